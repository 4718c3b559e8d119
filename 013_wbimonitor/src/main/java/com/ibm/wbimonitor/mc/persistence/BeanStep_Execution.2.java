/*
 * Holds the column values of one step-execution record in a MonitorContext, addressing each column
 * by a fixed field index from 11 to 20. Setters check the typed XML-schema value they receive,
 * convert it to a column value and write it. Strings are length-checked, booleans become Long 1 or
 * 0, and date-times fill three columns: a zoned timestamp, an offset in minutes and a date.
 * Getters read the column back and rebuild the typed value, returning null for both an SQLNull
 * marker and a field never written. Each create method skips null input and otherwise delegates to
 * its setter, so creating leaves unset fields untouched.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution;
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
import java.sql.Timestamp;
import java.util.logging.Logger;

public class BeanStep_Execution extends BaseBeanStep_Execution implements Step_Execution {

	/**
	 * Per-instance source-class name for every logp call, suffixed with ":" and the beanCount
	 * inherited from the base class, so trace lines from different beans can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution" + ":" + beanCount;
	/**
	 * One logger shared by all instances, bound to the runtime message bundle; each trace call
	 * checks isLoggable(FINER) first, so the message strings are built only when FINER tracing is
	 * enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Date written into a date column when its timestamp is null; it is built from the inherited
	 * TERMINATION_NULL time, and callers store a clone so no two fields share one mutable Date.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());
	/**
	 * Per-bean store of column values keyed by index; every getter and setter here reads or writes
	 * it through the fixed indexes, using the inherited field names, metric usage and metric
	 * types.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_EXECTN_20100428000000", fieldNames, metricUsage, metricTypes);

	public void setM_State_History(XsString value) throws OMRuntimeException {

		String METHOD = "setM_State_History";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Field 11 holds State History; the writes below use the literal 11, so a renumbering must
		// change them as well.
		int index = 11;

		if (value != null) {
			// The character count is checked first; with the optional byte check, 2000 characters
			// that each take 3 bytes in UTF-8 pass here (2000 ≤ 4000) but fail below (6000 >
			// 4000).
			if (value.toString().length() > 4000) {
				throw new StringTooLongException("State History", value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 4000) {
						throw new StringTooLongException("State History", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support, so this wrapped
					// exception is not expected in practice.
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(11, value.toString());
		} else {
			// An explicit null is stored as an SQLNull marker, code 12 as for every string field
			// here, rather than as a Java null; the getter recognizes the marker and returns null.
			mc.setFieldValue(11, new SQLNull(12));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createM_State_History(XsString value) throws OMRuntimeException {

		String METHOD = "createM_State_History()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// A null input returns without touching field 11, whereas setM_State_History(null) would
		// write the SQLNull marker.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_State_History(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsString getM_State_History() throws OMRuntimeException {

		String METHOD = "getM_State_History";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 11;
		XsString valueToReturn = null;
		// getFieldValue yields Java null when the field was never written, and an SQLNull marker
		// when it was written as null; both paths return null.
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			// This is a Null Value -- The value was set to null
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		} else {
			// Any other stored value is cast to String, so a value of another type in field 11
			// would raise ClassCastException here.
			valueToReturn = (value == null) ? null : new XsString((String) value);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	public void setM_Called_Execution_Identifier(XsString value) throws OMRuntimeException {

		String METHOD = "setM_Called_Execution_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Field 12 holds Called Execution Identifier, with a limit of 128 characters and, when
		// serialized checking is on, 128 UTF-8 bytes.
		int index = 12;

		if (value != null) {
			if (value.toString().length() > 128) {
				throw new StringTooLongException("Called Execution Identifier", value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 128) {
						throw new StringTooLongException("Called Execution Identifier", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(12, value.toString());
		} else {
			mc.setFieldValue(12, new SQLNull(12));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createM_Called_Execution_Identifier(XsString value) throws OMRuntimeException {

		String METHOD = "createM_Called_Execution_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Called_Execution_Identifier(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsString getM_Called_Execution_Identifier() throws OMRuntimeException {

		String METHOD = "getM_Called_Execution_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 12;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			// This is a Null Value -- The value was set to null
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		} else {
			// Same mapping as the other string getters: SQLNull or never written gives null, and a
			// stored String is wrapped in a new XsString.
			valueToReturn = (value == null) ? null : new XsString((String) value);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	public void setM_Owner(XsString value) throws OMRuntimeException {

		String METHOD = "setM_Owner";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Field 13 holds Owner, which is non-nullable: a null input throws before any write, so
		// the field keeps whatever value it had before.
		int index = 13;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		}

		if (value != null) {
			// Owner allows up to 256 characters and, when serialized checking is on, 256 UTF-8
			// bytes.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Owner", value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Owner", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(13, value.toString());
		} else {
			mc.setFieldValue(13, new SQLNull(12));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createM_Owner(XsString value) throws OMRuntimeException {

		String METHOD = "createM_Owner()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Unlike setM_Owner, which throws on null, this returns quietly and leaves field 13 unset.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Owner(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsString getM_Owner() throws OMRuntimeException {

		String METHOD = "getM_Owner";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 13;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			// This is a Null Value -- The value was set to null
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		} else {
			valueToReturn = (value == null) ? null : new XsString((String) value);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	public void setM_Time_Ended(XsDateTime value) throws OMRuntimeException {

		String METHOD = "setM_Time_Ended";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		}

		// Time Ended spans three fields written together: 14 holds the zoned timestamp, 15 the
		// offset in minutes and 16 the date derived from the timestamp.
		int index = 14;

		if (value != null) {
			Timestamp timestamp = value.getTimestamp();
			if (value.isTimezoned().toBoolean()) {
				// The offset in milliseconds is divided by 60000 to give minutes: +05:30 is
				// 19,800,000 ms, giving 330, and -08:00 gives -480; integer division drops any
				// seconds in the offset.
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / (1000 * 60);
				mc.setFieldValue(14, new TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(15, new Long(timeZoneOffset));
			} else {
				// With no timezone, the timestamp is stored with a null offset and field 15 gets
				// an SQLNull marker, code -5 as for the other Long fields.
				mc.setFieldValue(14, new TimestampZoned(timestamp, null));
				mc.setFieldValue(15, new SQLNull(-5));
			}
			// The date column is computed from the timestamp's epoch milliseconds by the inherited
			// getAlphaBloxDateValue, so it always follows the stored timestamp.
			mc.setFieldValue(16, getAlphaBloxDateValue(timestamp.getTime()));			
		} else {
			// A null clears all three fields together: both timestamp and offset become SQLNull,
			// and the date gets a copy of AB_NULL_DATE.
			mc.setFieldValue(14, new SQLNull(93));
			mc.setFieldValue(15, new SQLNull(-5));
			mc.setFieldValue(16, AB_NULL_DATE.clone());
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createM_Time_Ended(XsDateTime value) throws OMRuntimeException {

		String METHOD = "createM_Time_Ended()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			}
			// On null, only the date field 16 is set to the null date; fields 14 and 15 are left
			// unwritten, unlike setM_Time_Ended(null), which marks them SQLNull.
			mc.setFieldValue(16, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Time_Ended(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsDateTime getM_Time_Ended() throws OMRuntimeException {

		String METHOD = "getM_Time_Ended";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 14;
		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			// This is a Null Value -- The value was set to null
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		} else {
			// A non-SQLNull value is taken to be a TimestampZoned; if its timestamp is null, or
			// nothing was stored, the result stays null.
			if ((value != null) && (((TimestampZoned)value).timestamp != null)) {
				Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
				if (timezoneOffsetInMinutes != null) {
					// The offset goes back to milliseconds: a stored 330 gives an XsDuration of
					// 19,800,000 ms, the reverse of the division in the setter.
					valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue() * 1000 * 60));				
				} else {
					// A null offset means the time was stored without a timezone, so the
					// XsDateTime is rebuilt without one.
					valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);				}
			}			
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	public void setM_Has_Ended(XsBoolean value) throws OMRuntimeException {

		String METHOD = "setM_Has_Ended";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean  value: " + value);
		}

		// Field 17 holds Has Ended, which is non-nullable: a null input throws before any write.
		int index = 17;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		}

		if (value != null) {

			// The boolean is stored as Long 1 for true and Long 0 for false.
			mc.setFieldValue(17, (value.toBoolean()) ? new Long(1) : new Long(0));
		} else {
			mc.setFieldValue(17, new SQLNull(-5));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createM_Has_Ended(XsBoolean value) throws OMRuntimeException {

		String METHOD = "createM_Has_Ended()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsBoolean  value: " + value);
		}

		// A null input returns without calling setM_Has_Ended, so no exception is thrown and field
		// 17 stays as it was.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Has_Ended(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsBoolean getM_Has_Ended() throws OMRuntimeException {

		String METHOD = "getM_Has_Ended";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 17;
		XsBoolean valueToReturn = null;
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			// This is a Null Value -- The value was set to null
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		} else {
			// Only a stored 1 maps to true; 0, or any other Long such as 2, maps to false, and a
			// non-Long value would raise ClassCastException.
			valueToReturn = (value == null) ? null : new XsBoolean(((Long) value).longValue() == 1 ? true : false);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	public void setM_Aux_Last_Event_Timestamp(XsDateTime value) throws OMRuntimeException {

		String METHOD = "setM_Aux_Last_Event_Timestamp";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		}

		// Aux Last Event Timestamp uses the same three-column layout as Time Ended: 18 holds the
		// zoned timestamp, 19 the offset in minutes and 20 the date.
		int index = 18;

		if (value != null) {
			Timestamp timestamp = value.getTimestamp();
			if (value.isTimezoned().toBoolean()) {
				// Offset minutes come from the timezone in milliseconds divided by 60000, for
				// example -03:00 is -10,800,000 ms, giving -180.
				long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / (1000 * 60);
				mc.setFieldValue(18, new TimestampZoned(timestamp, timeZoneOffset));
				mc.setFieldValue(19, new Long(timeZoneOffset));
			} else {
				mc.setFieldValue(18, new TimestampZoned(timestamp, null));
				mc.setFieldValue(19, new SQLNull(-5));
			}
			// Field 20 is recomputed from the same timestamp whenever field 18 is written, keeping
			// the two consistent.
			mc.setFieldValue(20, getAlphaBloxDateValue(timestamp.getTime()));			
		} else {
			// All three fields are cleared together so that no stale offset or date outlives a
			// null timestamp.
			mc.setFieldValue(18, new SQLNull(93));
			mc.setFieldValue(19, new SQLNull(-5));
			mc.setFieldValue(20, AB_NULL_DATE.clone());
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createM_Aux_Last_Event_Timestamp(XsDateTime value) throws OMRuntimeException {

		String METHOD = "createM_Aux_Last_Event_Timestamp()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			}
			// As in createM_Time_Ended, only the date field is set to the null date; the timestamp
			// and offset fields are not written.
			mc.setFieldValue(20, AB_NULL_DATE.clone());
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Aux_Last_Event_Timestamp(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsDateTime getM_Aux_Last_Event_Timestamp() throws OMRuntimeException {

		String METHOD = "getM_Aux_Last_Event_Timestamp";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 18;
		XsDateTime valueToReturn = null;
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			// This is a Null Value -- The value was set to null
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		} else {
			// Rebuilds the XsDateTime from epoch milliseconds and the stored offset minutes,
			// multiplied back by 60000 when present; a timestamp stored without an offset comes
			// back without a timezone.
			if ((value != null) && (((TimestampZoned)value).timestamp != null)) {
				Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
				if (timezoneOffsetInMinutes != null) {
					valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), new XsDuration(timezoneOffsetInMinutes.longValue() * 1000 * 60));				
				} else {
					valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);				}
			}			
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}
}
