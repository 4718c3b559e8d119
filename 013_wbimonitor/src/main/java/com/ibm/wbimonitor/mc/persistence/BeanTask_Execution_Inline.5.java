/*
 * Stores one task-execution record's measure values in a shared MonitorContext, with each field
 * kept in a fixed numbered slot. Each setter turns an Xs-typed value into a storable form and
 * writes it by index. String setters first enforce a length limit, date-time values become a
 * TimestampZoned plus extra slots, and booleans become Long 1 or 0. Each create method ignores
 * null input and otherwise passes the value to its setter. Getters read a slot back, map an
 * SQLNull marker to Java null and rebuild the Xs value, so getter and setter indices must always
 * agree.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.util.logging.Logger;

public class BeanTask_Execution_Inline extends BaseBeanTask_Execution_Inline implements Task_Execution_Inline
{

	/**
	 * Per-instance source name for every logp call; appending the inherited beanCount lets trace
	 * lines from different bean instances be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline:" + beanCount;

	/**
	 * Static logger with a resource bundle for message lookup; every trace call is guarded by
	 * isLoggable(FINER), so message strings are only concatenated when FINER tracing is on.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// AlphaBlox date stored in the derived field when the value is null
	private final Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

	/**
	 * Holds the field values for this record; slot numbers used below are positions that must line
	 * up with the inherited fieldNames, metricUsage and metricTypes arrays passed here.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASKXCTNNLN_20100428000000", BeanTask_Execution_Inline.fieldNames, BeanTask_Execution_Inline.metricUsage, BeanTask_Execution_Inline.metricTypes);


	/**
	 * Validates and stores slot 36; a null argument throws NullInNonNullableFieldException, and
	 * because every check runs before setFieldValue, a rejected value leaves the slot unchanged.
	 */
	public void setM_Task_Definition_Identifier_Inline(XsString M_Task_Definition_Identifier_Inline) throws OMRuntimeException
	{
		String METHOD = "setM_Task_Definition_Identifier_Inline";
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "
					+ " value: " + M_Task_Definition_Identifier_Inline);
		}

		// Same slot the matching getter reads; changing one without the other breaks the round
		// trip.
		int index = 36;

		if (M_Task_Definition_Identifier_Inline == null)
		{
			throw new NullInNonNullableFieldException();
		}
		if ( M_Task_Definition_Identifier_Inline != null )
		{
			// First check counts UTF-16 characters, so a 257-character string fails here whatever
			// the configuration says.
			if (M_Task_Definition_Identifier_Inline.toString().length() > 256)
			{
				throw new StringTooLongException("Task Definition Identifier Inline", M_Task_Definition_Identifier_Inline.toString());
			}
			// Optional second check counts UTF-8 bytes, which can exceed the character count: 200
			// characters that each encode to 2 bytes pass the first check but give 400 bytes and
			// fail here.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try
                {
					int serializedLength = M_Task_Definition_Identifier_Inline.toString().getBytes("UTF-8").length;
					if (serializedLength > 256)
					{
						throw new StringTooLongException("Task Definition Identifier Inline", M_Task_Definition_Identifier_Inline.toString());
					}
                }
                catch (UnsupportedEncodingException e)
                {
                	// The checked encoding exception is wrapped so callers only deal with the
                	// declared OMRuntimeException.
                	OMRuntimeException ex = new OMRuntimeException(e);
                	throw ex;
                }
			}
			mc.setFieldValue(index, M_Task_Definition_Identifier_Inline.toString());
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Unlike the setter, a null argument is not an error here: the method returns without touching
	 * the context, so slot 36 keeps whatever it held before.
	 */
	public void createM_Task_Definition_Identifier_Inline(XsString M_Task_Definition_Identifier_Inline) throws OMRuntimeException
	{

		String METHOD = "createM_Task_Definition_Identifier_Inline()";

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "
					+ " value: " + M_Task_Definition_Identifier_Inline);
		}

		if (M_Task_Definition_Identifier_Inline == null)
		{

			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Task_Definition_Identifier_Inline(M_Task_Definition_Identifier_Inline);

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns null both for an SQLNull marker and for a slot that was never written; otherwise the
	 * slot must hold a String, which is wrapped in a new XsString.
	 */
	public XsString getM_Task_Definition_Identifier_Inline() throws OMRuntimeException
	{
		String METHOD = "getM_Task_Definition_Identifier_Inline";
		
		if ( logger.isLoggable(WsLevel.FINER) )
		{		
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		int index = 36;
		
		XsString valueToReturn;
		
		Object value = mc.getFieldValue(index);
		
		// SQLNull marks an explicit database null written by a setter, distinct from an unset
		// slot.
		if ( value != null && value instanceof SQLNull )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		valueToReturn = (XsString)( value == null ? null : new XsString((String)value) );
		
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}
	/**
	 * Stores slot 37 with a 256-character limit; here null is allowed and writes an SQLNull of
	 * type VARCHAR, so this field can be cleared.
	 */
	public void setM_Last_Work_Item_Update(XsString M_Last_Work_Item_Update) throws OMRuntimeException
	{
		String METHOD = "setM_Last_Work_Item_Update";
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "
					+ " value: " + M_Last_Work_Item_Update);
		}

		int index = 37;

		
		if ( M_Last_Work_Item_Update != null )
		{
			if (M_Last_Work_Item_Update.toString().length() > 256)
			{
				throw new StringTooLongException("Last Work Item Update", M_Last_Work_Item_Update.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try
                {
					int serializedLength = M_Last_Work_Item_Update.toString().getBytes("UTF-8").length;
					if (serializedLength > 256)
					{
						throw new StringTooLongException("Last Work Item Update", M_Last_Work_Item_Update.toString());
					}
                }
                catch (UnsupportedEncodingException e)
                {
                	OMRuntimeException ex = new OMRuntimeException(e);
                	throw ex;
                }
			}
			mc.setFieldValue(index, M_Last_Work_Item_Update.toString());
		}
		else
		{
			// The SQL type on the marker tells persistence which column type the null is for.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Because null returns early, create cannot clear slot 37; only the setter can.
	 */
	public void createM_Last_Work_Item_Update(XsString M_Last_Work_Item_Update) throws OMRuntimeException
	{

		String METHOD = "createM_Last_Work_Item_Update()";

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "
					+ " value: " + M_Last_Work_Item_Update);
		}

		if (M_Last_Work_Item_Update == null)
		{

			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Last_Work_Item_Update(M_Last_Work_Item_Update);

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Reverses setM_Last_Work_Item_Update: SQLNull or unset gives null, a String gives a new
	 * XsString.
	 */
	public XsString getM_Last_Work_Item_Update() throws OMRuntimeException
	{
		String METHOD = "getM_Last_Work_Item_Update";
		
		if ( logger.isLoggable(WsLevel.FINER) )
		{		
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		int index = 37;
		
		XsString valueToReturn;
		
		Object value = mc.getFieldValue(index);
		
		if ( value != null && value instanceof SQLNull )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		valueToReturn = (XsString)( value == null ? null : new XsString((String)value) );
		
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}
	/**
	 * Same pattern as the other strings but limited to 8: a 9-character code such as "ABCDEFGHI"
	 * is rejected with StringTooLongException.
	 */
	public void setM_Aux_Last_Event_Code(XsString M_Aux_Last_Event_Code) throws OMRuntimeException
	{
		String METHOD = "setM_Aux_Last_Event_Code";
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "
					+ " value: " + M_Aux_Last_Event_Code);
		}

		int index = 38;

		
		if ( M_Aux_Last_Event_Code != null )
		{
			if (M_Aux_Last_Event_Code.toString().length() > 8)
			{
				throw new StringTooLongException("Aux Last Event Code", M_Aux_Last_Event_Code.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try
                {
					int serializedLength = M_Aux_Last_Event_Code.toString().getBytes("UTF-8").length;
					// With the byte check on, 8 characters may still fail if any of them needs
					// more than one byte in UTF-8.
					if (serializedLength > 8)
					{
						throw new StringTooLongException("Aux Last Event Code", M_Aux_Last_Event_Code.toString());
					}
                }
                catch (UnsupportedEncodingException e)
                {
                	OMRuntimeException ex = new OMRuntimeException(e);
                	throw ex;
                }
			}
			mc.setFieldValue(index, M_Aux_Last_Event_Code.toString());
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Skips null so an earlier code in slot 38 is kept; non-null input goes through the setter's
	 * checks.
	 */
	public void createM_Aux_Last_Event_Code(XsString M_Aux_Last_Event_Code) throws OMRuntimeException
	{

		String METHOD = "createM_Aux_Last_Event_Code()";

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "
					+ " value: " + M_Aux_Last_Event_Code);
		}

		if (M_Aux_Last_Event_Code == null)
		{

			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Aux_Last_Event_Code(M_Aux_Last_Event_Code);

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Slot 38 is read back as a String; SQLNull and unset both yield null.
	 */
	public XsString getM_Aux_Last_Event_Code() throws OMRuntimeException
	{
		String METHOD = "getM_Aux_Last_Event_Code";
		
		if ( logger.isLoggable(WsLevel.FINER) )
		{		
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		int index = 38;
		
		XsString valueToReturn;
		
		Object value = mc.getFieldValue(index);
		
		if ( value != null && value instanceof SQLNull )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		valueToReturn = (XsString)( value == null ? null : new XsString((String)value) );
		
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}
	/**
	 * Writes three consecutive slots: 39 holds the TimestampZoned, 40 the zone offset in minutes
	 * as a Long, 41 a derived date from the inherited date helper; a null argument sets SQL nulls
	 * in 39 and 40 and a copy of the null-date marker in 41.
	 */
	public void setM_Aux_Empty_DateTime(XsDateTime M_Aux_Empty_DateTime) throws OMRuntimeException
	{
		String METHOD = "setM_Aux_Empty_DateTime";
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "
					+ " value: " + M_Aux_Empty_DateTime);
		}

		int index = 39;

		
		if ( M_Aux_Empty_DateTime != null )
		{
			java.sql.Timestamp timestamp = M_Aux_Empty_DateTime.getTimestamp();

			// Only a time-zoned value keeps an offset; an unzoned one stores a null offset inside
			// TimestampZoned and SQLNull in slot 40.
			if ( M_Aux_Empty_DateTime.isTimezoned().toBoolean() )
			{
				// offset is stored in minutes
				Long timezoneOffset = M_Aux_Empty_DateTime.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
				// Offset milliseconds become minutes by integer division: a +05:30 zone gives
				// 19,800,000 ms, then 19,800 s, then 330 minutes, stored both inside the
				// TimestampZoned and in slot 40; any leftover seconds are truncated.
				mc.setFieldValue(index, new TimestampZoned(timestamp, timezoneOffset/1000/60));
				mc.setFieldValue(index+1, new Long(timezoneOffset/1000/60));
			}
			else
			{
				mc.setFieldValue(index, new TimestampZoned(timestamp, null));
				mc.setFieldValue(index+1, new SQLNull(java.sql.Types.BIGINT));
			}

			// The derived date is computed from the timestamp's epoch milliseconds, so slot 41
			// follows slot 39 on every non-null set.
			java.util.Date deriveDate = getAlphaBloxDateValue(timestamp.getTime());
			mc.setFieldValue(index+2, deriveDate);
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
			mc.setFieldValue(index+1, new SQLNull(java.sql.Types.BIGINT)); 
			// Each store gets its own clone of the marker date, so the final field's Date object
			// is never handed to the context and cannot be mutated through it.
			mc.setFieldValue(index+2, AB_NULL_DATE.clone());
		}

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * On null, only slot 41 is set to the null-date marker and slots 39 and 40 are left untouched,
	 * which differs from setM_Aux_Empty_DateTime(null) clearing all three.
	 */
	public void createM_Aux_Empty_DateTime(XsDateTime M_Aux_Empty_DateTime) throws OMRuntimeException
	{

		String METHOD = "createM_Aux_Empty_DateTime()";

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime "
					+ " value: " + M_Aux_Empty_DateTime);
		}

		if (M_Aux_Empty_DateTime == null)
		{
			int index = 41;
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			}
			// Cloned for the same reason as in the setter: the stored Date must not be the shared
			// final instance.
			mc.setFieldValue(index, AB_NULL_DATE.clone());
			
			

			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Aux_Empty_DateTime(M_Aux_Empty_DateTime);

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Rebuilds the value from slot 39 alone; slots 40 and 41 are not read, and any non-SQLNull
	 * value is assumed to be a TimestampZoned.
	 */
	public XsDateTime getM_Aux_Empty_DateTime() throws OMRuntimeException
	{
		String METHOD = "getM_Aux_Empty_DateTime";
		
		if ( logger.isLoggable(WsLevel.FINER) )
		{		
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		int index = 39;
		
		XsDateTime valueToReturn = null;
		
		Object value = mc.getFieldValue(index);
		
		if ( value != null && value instanceof SQLNull )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		// A TimestampZoned whose timestamp is null falls through and returns null, as does an
		// unset slot.
		if ( value != null && ((TimestampZoned)value).timestamp != null )
		{
			Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
			
			if ( timezoneOffsetInMinutes != null )
			{
				// Minutes go back to milliseconds: 330 times 60000 gives 19,800,000 ms, matching
				// the offset the setter was given when it was a whole number of minutes.
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue()*60000));
			}
			else
			{
				valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
			}
		}
		
		
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}
	/**
	 * Stores slot 42 with a 128-character limit, with the same optional UTF-8 byte check and
	 * SQLNull on null as the other nullable strings.
	 */
	public void setM_Aux_Saved_Last_State_Reported(XsString M_Aux_Saved_Last_State_Reported) throws OMRuntimeException
	{
		String METHOD = "setM_Aux_Saved_Last_State_Reported";
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "
					+ " value: " + M_Aux_Saved_Last_State_Reported);
		}

		int index = 42;

		
		if ( M_Aux_Saved_Last_State_Reported != null )
		{
			if (M_Aux_Saved_Last_State_Reported.toString().length() > 128)
			{
				throw new StringTooLongException("Aux Saved Last State Reported", M_Aux_Saved_Last_State_Reported.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try
                {
					int serializedLength = M_Aux_Saved_Last_State_Reported.toString().getBytes("UTF-8").length;
					if (serializedLength > 128)
					{
						throw new StringTooLongException("Aux Saved Last State Reported", M_Aux_Saved_Last_State_Reported.toString());
					}
                }
                catch (UnsupportedEncodingException e)
                {
                	OMRuntimeException ex = new OMRuntimeException(e);
                	throw ex;
                }
			}
			mc.setFieldValue(index, M_Aux_Saved_Last_State_Reported.toString());
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Null input leaves slot 42 as it was; other values are validated and stored by the setter.
	 */
	public void createM_Aux_Saved_Last_State_Reported(XsString M_Aux_Saved_Last_State_Reported) throws OMRuntimeException
	{

		String METHOD = "createM_Aux_Saved_Last_State_Reported()";

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString "
					+ " value: " + M_Aux_Saved_Last_State_Reported);
		}

		if (M_Aux_Saved_Last_State_Reported == null)
		{

			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Aux_Saved_Last_State_Reported(M_Aux_Saved_Last_State_Reported);

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Reads slot 42 back, mapping SQLNull and unset slots to null and a stored String to a new
	 * XsString.
	 */
	public XsString getM_Aux_Saved_Last_State_Reported() throws OMRuntimeException
	{
		String METHOD = "getM_Aux_Saved_Last_State_Reported";
		
		if ( logger.isLoggable(WsLevel.FINER) )
		{		
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		int index = 42;
		
		XsString valueToReturn;
		
		Object value = mc.getFieldValue(index);
		
		if ( value != null && value instanceof SQLNull )
		{
			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		
		valueToReturn = (XsString)( value == null ? null : new XsString((String)value) );
		
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}
		
		return valueToReturn;
	}
	/**
	 * Stores the boolean in slot 43 as a number rather than a boolean, with SQLNull of type BIGINT
	 * for null.
	 */
	public void setM_Aux_Has_Ended_At_Least_Once(XsBoolean M_Aux_Has_Ended_At_Least_Once) throws OMRuntimeException
	{
		String METHOD = "setM_Aux_Has_Ended_At_Least_Once";
		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean "
					+ " value: " + M_Aux_Has_Ended_At_Least_Once);
		}

		int index = 43;

		if ( M_Aux_Has_Ended_At_Least_Once != null )
		{
			// true becomes Long 1 and false becomes Long 0, so readers of slot 43 must compare
			// against these two values.
			mc.setFieldValue(index, M_Aux_Has_Ended_At_Least_Once.toBoolean() ? new Long(1) : new Long(0));
		}
		else
		{
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Skips null so create cannot clear slot 43; a non-null value is stored as 1 or 0 by the
	 * setter.
	 */
	public void createM_Aux_Has_Ended_At_Least_Once(XsBoolean M_Aux_Has_Ended_At_Least_Once) throws OMRuntimeException
	{

		String METHOD = "createM_Aux_Has_Ended_At_Least_Once()";

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean "
					+ " value: " + M_Aux_Has_Ended_At_Least_Once);
		}

		if (M_Aux_Has_Ended_At_Least_Once == null)
		{

			if ( logger.isLoggable(WsLevel.FINER) )
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Aux_Has_Ended_At_Least_Once(M_Aux_Has_Ended_At_Least_Once);

		if ( logger.isLoggable(WsLevel.FINER) )
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
