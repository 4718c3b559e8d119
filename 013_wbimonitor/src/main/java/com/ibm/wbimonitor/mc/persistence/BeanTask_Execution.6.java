/*
 * Stores the fields of a task-execution record through a MonitorContext. It converts the XML
 * schema values used by the model (date-times, strings, booleans and durations) into column values
 * at fixed field indexes, and converts them back on read. Each field has three methods: a set
 * method that writes a typed SQL null for null input, a create method that stores nothing on null,
 * and a get method that rebuilds the schema type from the stored column. A date-time field uses
 * three consecutive indexes: a TimestampZoned, the timezone offset in minutes, and a date column.
 * The indexes used here are 41 to 43, 44, 45, 46 to 48, 49 and 50, and each getter must read the
 * same index its setter writes.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Names not declared here, such as beanCount, TERMINATION_NULL, fieldNames, metricUsage,
 * metricTypes, getConfig and getAlphaBloxDateValue, come from the supertypes.
 */
public class BeanTask_Execution
extends BaseBeanTask_Execution
implements Task_Execution
{
	/**
	 * Source-class name passed to every logp call; appending beanCount lets trace lines from
	 * different instances be told apart, while the shared logger itself is looked up by the bare
	 * class name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:" + beanCount;
	/**
	 * Static, so all instances share one logger with a message resource bundle; every trace call
	 * is guarded by isLoggable(FINER), so the concatenated message strings are built only when
	 * tracing is on.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	// AlphaBlox null date value, derived from TERMINATION_NULL
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	// Pass the field names, metric usages and metric types to the monitor context
	private MonitorContext mc= new MonitorContext(
			"GLOBAL_PROCESS_MONITOR",
			"MCT_TASK_EXECTN_" + "20100428000000",
			fieldNames,
			metricUsage,
			metricTypes);

	/**
	 * Writes a three-column group starting at 41; a null value clears all three columns instead of
	 * leaving old values in place.
	 */
	public void setM_Aux_Empty_DateTime( com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value )
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setM_Aux_Empty_DateTime";

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);

		// Base of the group: 41 holds the TimestampZoned, 42 the offset in minutes, 43 the date
		// column.
		final int index = 41;

		if (value != null)
		{
			Timestamp timestamp = value.getTimestamp();

			// Only a timezoned value gets an offset; otherwise the TimestampZoned carries a null
			// offset, and that null is how the getter knows to rebuild the value without a
			// timezone.
			if (value.isTimezoned().toBoolean() == true)
			{
				XsDuration timezoneDuration = value.getTimezoneAsXsDuration();

				// The offset is the timezone duration in milliseconds divided by 60,000; for
				// +05:30 that is 19,800,000 / 60,000 = 330, and for -08:00 it is -480. Integer
				// division drops any seconds part.
				long timezoneOffsetInMinutes = timezoneDuration.getAsMillisecondsIfDayTimeDuration().toLong() / (1000 * 60);

				// timezone extract
				mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffsetInMinutes));

				// Column 42 repeats the same offset as a plain Long next to the zoned timestamp.
				mc.setFieldValue(index + 1, new Long(timezoneOffsetInMinutes));
			}
			else
			{
				// An untimezoned value still goes through TimestampZoned so the getter can cast
				// the stored value the same way in both cases.
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));

				mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
			}

			// The date column is derived from the same epoch milliseconds as the timestamp, so the
			// three columns stay consistent within one write.
			mc.setFieldValue(index + 2, getAlphaBloxDateValue(timestamp.getTime()) );
		}
		else
		{
			// The date column gets AB_NULL_DATE instead of an SQL null, so that column is never
			// null after this setter runs.
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
			// java.sql.Date is mutable, so each write stores its own clone and the shared
			// AB_NULL_DATE instance is never handed out.
			mc.setFieldValue(index + 2, (Date) AB_NULL_DATE.clone());

		}

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}

	/**
	 * With a non-null value this behaves exactly like setM_Aux_Empty_DateTime; with null, 41 and
	 * 42 are left untouched and only the date column is set.
	 */
	public void createM_Aux_Empty_DateTime( com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value ) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "createM_Aux_Empty_DateTime()";

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);
		
		// Create semantics for null -- Don't store; just set AlphaBlox Null value

		if (value == null)
		{
			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");

			// Index 43 is the date column of the group at 41; it has to be written here because
			// the setter is skipped on this path.
			mc.setFieldValue(43, (Date) AB_NULL_DATE.clone());

			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");

			return;
		}

		setM_Aux_Empty_DateTime ( value);

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}

	/**
	 * Reads only the TimestampZoned at 41; the offset comes from that object, not from column 42.
	 */
	public XsDateTime getM_Aux_Empty_DateTime()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "getM_Aux_Empty_DateTime";
		
		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 41;

		XsDateTime valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		// An SQLNull written by the setter and a field never set both lead to a null return.
		if ( value != null && value instanceof SQLNull )
		{
			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			
			return null;
		}

		// A TimestampZoned whose timestamp is null also skips the rebuild, so null is returned.
		if (value != null && ((TimestampZoned) value).timestamp != null)
		{
		
			Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
			
			if (timezoneOffsetInMinutes != null)
			{
				// Reverses the setter's division: 330 minutes * 60,000 gives a 19,800,000 ms
				// timezone duration on the rebuilt value.
				valueToReturn = new XsDateTime(
						new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(((TimestampZoned) value).timestamp.getTime()),
						new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(timezoneOffsetInMinutes.longValue() * ((long) (1000 * 60))));				
			}
			else
			{
				// A null offset means the value was stored without a timezone, so it is rebuilt
				// without one.
				valueToReturn = new XsDateTime(
						new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(((TimestampZoned) value).timestamp.getTime()),
						null);
			}
		}
		
		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;

	}

	/**
	 * Rejects strings that are too long by throwing StringTooLongException before anything is
	 * written, so a failed call leaves field 44 unchanged.
	 */
	public void setM_Aux_Saved_Last_State_Reported( com.ibm.wbimonitor.xml.server.gen.exp.XsString value ) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setM_Aux_Saved_Last_State_Reported";

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);

		final int index = 44;
		
		if (value != null)
		{
			// The first check counts Java chars (UTF-16 units) and always runs; the byte check
			// below uses the same limit of 128.
			if (value.toString().length() > 128)
			{
				throw new StringTooLongException("Aux Saved Last State Reported", value.toString());
			}
			else
			{
				// The byte-length check is optional and is read from the error-handling
				// configuration on every call. It catches text within 128 chars but over 128
				// bytes: 100 copies of 'é' are 100 chars but 200 UTF-8 bytes, so they are
				// rejected.
				boolean checkSerializedLengthOfStrings = getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength();

				if (checkSerializedLengthOfStrings == true)
				{
					try
					{
						int serializedLength = value.toString().getBytes("UTF-8").length;
						if (serializedLength > 128)
						{
							throw new StringTooLongException("Aux Saved Last State Reported", value.toString());
						}
					}
					catch (UnsupportedEncodingException e)
					{
						// UTF-8 is a charset every Java platform must support; this branch only
						// turns the checked exception into an OMRuntimeException.
						throw new OMRuntimeException(e);
					}
				}
			}

			// Stored as a plain String, which the getter casts back.
			mc.setFieldValue(index, value.toString());
		}
		else
		{
			// A typed VARCHAR null marks the field as explicitly cleared, which the getter tells
			// apart only by its SQLNull type.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); }

	/**
	 * A null value writes nothing, so whatever field 44 held before stays; a non-null value goes
	 * through the setter and its length checks.
	 */
	public void createM_Aux_Saved_Last_State_Reported( com.ibm.wbimonitor.xml.server.gen.exp.XsString value ) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "createM_Aux_Saved_Last_State_Reported()";

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
		
		// Create semantics for null -- Don't store

		if (value == null)
		{
			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");

			return;
		}

		setM_Aux_Saved_Last_State_Reported ( value);

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}

	public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Aux_Saved_Last_State_Reported()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "getM_Aux_Saved_Last_State_Reported";
		
		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 44;

		XsString valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		if ( value != null && value instanceof SQLNull )
		{
			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			
			return null;
		}

		// Wraps the stored String; a field never set gives null.
		valueToReturn = value == null ? null : new XsString((String) value);
		
		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;

	}

	/**
	 * Stores a boolean in a BIGINT column at 45.
	 */
	public void setM_Aux_Has_Ended_At_Least_Once( com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value ) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setM_Aux_Has_Ended_At_Least_Once";

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean " + " value: " + value);

		final int index = 45;
		if (value != null)
		{
			// true is stored as 1 and false as 0.
			mc.setFieldValue(index + 0, new Long(value.toBoolean() == true ? 1 : 0));
		}
		else
		{
			// Null is kept distinct from false by writing a typed BIGINT null instead of 0.
			mc.setFieldValue(index + 0, new SQLNull(Types.BIGINT));
		}

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); }

	/**
	 * A null value writes nothing, so field 45 keeps its previous content.
	 */
	public void createM_Aux_Has_Ended_At_Least_Once( com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value ) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "createM_Aux_Has_Ended_At_Least_Once()";

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean " + " value: " + value);
		
		// Create semantics for null -- Don't store

		if (value == null)
		{
			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");

			return;
		}

		setM_Aux_Has_Ended_At_Least_Once ( value);

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}

	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getM_Aux_Has_Ended_At_Least_Once()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "getM_Aux_Has_Ended_At_Least_Once";
		
		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 45;

		XsBoolean valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		if ( value != null && value instanceof SQLNull )
		{
			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			
			return null;
		}

		// Only a stored 1 reads as true; 0 or any other number reads as false.
		valueToReturn = value == null ? null : new XsBoolean(((Long) value).longValue() == 1);
		
		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;

	}

	/**
	 * Same three-column layout and rules as setM_Aux_Empty_DateTime, at 46 (timestamp), 47 (offset
	 * in minutes) and 48 (date column).
	 */
	public void setM_State_Timestamp( com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value )
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setM_State_Timestamp";

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);

		final int index = 46;

		if (value != null)
		{
			Timestamp timestamp = value.getTimestamp();

			if (value.isTimezoned().toBoolean() == true)
			{
				XsDuration timezoneDuration = value.getTimezoneAsXsDuration();

				// Same conversion as the other date-time setter: a -08:00 timezone gives
				// -28,800,000 ms, which becomes -480 minutes.
				long timezoneOffsetInMinutes = timezoneDuration.getAsMillisecondsIfDayTimeDuration().toLong() / (1000 * 60);

				// timezone extract
				mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffsetInMinutes));

				mc.setFieldValue(index + 1, new Long(timezoneOffsetInMinutes));
			}
			else
			{
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));

				mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));
			}

			mc.setFieldValue(index + 2, getAlphaBloxDateValue(timestamp.getTime()) );
		}
		else
		{
			// Null clears all three columns; the date column again gets a clone of AB_NULL_DATE
			// rather than an SQL null.
			mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
			mc.setFieldValue(index + 1, new SQLNull(Types.BIGINT));

			mc.setFieldValue(index + 2, (Date) AB_NULL_DATE.clone());
		}

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); }

	/**
	 * On null only the date column 48 is written; 46 and 47 keep whatever they held.
	 */
	public void createM_State_Timestamp( com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime value ) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "createM_State_Timestamp()";

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime " + " value: " + value);
		
		// Create semantics for null -- Don't store; just set AlphaBlox Null value

		if (value == null)
		{
			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");

			// Index 48 is the date column of the group at 46.
			mc.setFieldValue(48, (Date) AB_NULL_DATE.clone());

			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");

			return;
		}

		setM_State_Timestamp ( value);

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}

	/**
	 * Same rebuild as getM_Aux_Empty_DateTime, reading the TimestampZoned at 46.
	 */
	public XsDateTime getM_State_Timestamp()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "getM_State_Timestamp";
		
		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 46;

		XsDateTime valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		if ( value != null && value instanceof SQLNull )
		{
			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			
			return null;
		}

		if (value != null && ((TimestampZoned) value).timestamp != null)
		{
		
			Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
			
			if (timezoneOffsetInMinutes != null)
			{
				// 60,000 ms per minute times the stored offset gives the timezone duration, the
				// reverse of the setter.
				valueToReturn = new XsDateTime(
						new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(((TimestampZoned) value).timestamp.getTime()),
						new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(timezoneOffsetInMinutes.longValue() * ((long) (1000 * 60))));				
			}
			else
			{
				valueToReturn = new XsDateTime(
						new com.ibm.wbimonitor.xml.server.gen.exp.XsInteger(((TimestampZoned) value).timestamp.getTime()),
						null);
			}
		}
		
		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;

	}

	/**
	 * Stores a duration as a millisecond count in field 49.
	 */
	public void setM_Aux_Saved_Working_Duration( com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value )
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "setM_Aux_Saved_Working_Duration";

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);

		final int index = 49;

		if (value != null)
		{
			// Only day-time durations are converted to milliseconds here; a year-month duration
			// such as P1M is rejected with IllegalArgumentException and nothing is stored.
			if (value.isDayTimeDuration().toBoolean())
			{
				// Stored as milliseconds: PT1M30.5S is written as 90,500.
				mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
			}
			else
			{
				throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
			}
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		

	// Standard entry and exit logs
	if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}

	/**
	 * A null value writes nothing, so field 49 keeps its previous content; a non-null value still
	 * goes through the day-time check.
	 */
	public void createM_Aux_Saved_Working_Duration( com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value ) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "createM_Aux_Saved_Working_Duration()";

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);
		
		// Create semantics for null -- Don't store

		if (value == null)
		{
			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");

			return;
		}

		setM_Aux_Saved_Working_Duration ( value);

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}

	public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Aux_Saved_Working_Duration()
	throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
		final String METHOD = "getM_Aux_Saved_Working_Duration";
		
		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

		final int index = 49;

		XsDuration valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		if ( value != null && value instanceof SQLNull )
		{
			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			
			return null;
		}

		// Divides the stored value by 1000 as a decimal so fractions survive: 90,500 becomes 90.5
		// before the XsDuration is built.
		valueToReturn = value == null ? null 
									  : new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(
											  new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(((Long) value).longValue())
										                   .divide(new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(1000L))); // dateTimeDuration is stored as a long representing milliseconds
		
		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);

		return valueToReturn;

	}

		/**
		 * Same rules as setM_Aux_Saved_Working_Duration, but writes field 50.
		 */
		public void setM_Aux_Saved_Waiting_Duration( com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value )
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{
			final String METHOD = "setM_Aux_Saved_Waiting_Duration";

			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);

			final int index = 50;

			if (value != null)
			{
				// A year-month duration is rejected here too, before anything is written to field
				// 50.
				if (value.isDayTimeDuration().toBoolean())
				{
					mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
				}
				else
				{
					throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
				}
			}
			else
			{
				// A typed BIGINT null clears the field.
				mc.setFieldValue(index, new SQLNull(Types.BIGINT));
			}

		// Standard entry and exit logs
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}

		/**
		 * A null value skips the write, so field 50 keeps whatever it held; a non-null value goes
		 * through the setter and its day-time check.
		 */
		public void createM_Aux_Saved_Waiting_Duration( com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value ) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
		{
			final String METHOD = "createM_Aux_Saved_Waiting_Duration()";

			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);
			
			// Create semantics for null -- Don't store

			if (value == null)
			{
				// Standard entry and exit logs
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");

				return;
			}

			setM_Aux_Saved_Waiting_Duration ( value);

			// Standard entry and exit logs
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");}
}
