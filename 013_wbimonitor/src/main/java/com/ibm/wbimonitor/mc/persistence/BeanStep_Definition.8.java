/*
 * Typed accessors over a MonitorContext that holds one step-definition row as values addressed by
 * field position. Each setter checks and converts an Xs value into its stored form and writes it
 * at a fixed index. Each getter reads the same index, turns an SQLNull marker into a Java null and
 * rebuilds the Xs value. The date-time members each span three consecutive slots: a
 * TimestampZoned, its offset in minutes, and an AlphaBlox date. The create methods forward to the
 * setters only for non-null input, so the index constants in matching get, set and create methods
 * must stay aligned.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Definition;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.logging.Logger;

public class BeanStep_Definition extends BaseBeanStep_Definition implements Step_Definition {

	/**
	 * Source-class name passed to every logp call: the class name plus ":" and beanCount, so trace
	 * lines from different instances can be told apart when their beanCount differs.
	 */
	private String LOGGER_NAME =  "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition" + ":" +  beanCount;
	/**
	 * One static logger shared by all instances; the second argument names the resource bundle
	 * used for its localized messages.
	 */
	private static Logger logger = 
    Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Date form of TERMINATION_NULL, written into an AlphaBlox slot whenever a date-time member is
	 * null. It is cloned at each use because java.sql.Date is mutable, so no stored slot shares
	 * this instance.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime()); 
	
	/**
	 * Backing store for every field; the index constants below are positions in the fieldNames,
	 * metricUsage and metricTypes arrays given here, for the named schema and table.
	 */
	private MonitorContext mc = new MonitorContext(
			"GLOBAL_PROCESS_MONITOR",
			"MCT_STEP_DEFNTN_20100428000000",
			fieldNames,
			metricUsage,
			metricTypes);

	/**
	 * Get method for member Aux Empty Duration.
	 * The stored value is in milliseconds and is returned as a duration in seconds.
	 */
	public XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException {

		String METHOD = "getM_Aux_Empty_Duration";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		// Slot 49 has only this getter here; it expects a Long count of milliseconds.
		final int index = 49;
		
		XsDuration valueToReturn = null;

		Object value = mc.getFieldValue(index);

		// An SQLNull marker means the column holds SQL NULL, which is reported to callers as a
		// Java null.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		// A plain null means the slot was never written and also gives null. Otherwise the Long is
		// divided by 1000 as a decimal, so a stored 90500 is returned as a duration of 90.5
		// seconds.
		valueToReturn = value == null ? null:  new XsDuration(new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * Set method for member Aux Candidate Min Total Durations.
	 * Rejects values longer than 4000 characters and, if configured, longer than 4000 bytes in UTF-8.
	 */
	public void setM_Aux_Candidate_Min_Total_Durations(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Aux_Candidate_Min_Total_Durations";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		final int index = 50;
	
		if (value != null) {
			// The first limit counts Java chars, which are UTF-16 units, not bytes.
			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Aux Candidate Min Total Durations", value.toString());
			}
			// The optional byte check catches multi-byte text: 1500 characters of 3 bytes each
			// pass the 4000-char test but come to 4500 UTF-8 bytes and are rejected.
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int length = value.toString().getBytes("UTF-8").length;
					if (length > 4000) {
						throw new StringTooLongException("Aux Candidate Min Total Durations", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// Every Java platform must support UTF-8, so this branch only wraps the
					// checked exception.
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index,value.toString());
		} else {
	    	// A null argument is stored as an SQLNull marker tagged VARCHAR rather than as a plain
	    	// null, which the getter later reports as null.
	    	mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
	    }

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	public void createM_Aux_Candidate_Min_Total_Durations(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Aux_Candidate_Min_Total_Durations()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
	    // Unlike the setter, a null here leaves the slot untouched instead of writing SQLNull, so
	    // a field that was never created stays unset.
	    if (value == null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
		return;
	    }
	    setM_Aux_Candidate_Min_Total_Durations(value);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Get method for member Aux Candidate Min Total Durations.
	 */
	public XsString getM_Aux_Candidate_Min_Total_Durations() throws OMRuntimeException {

		String METHOD = "getM_Aux_Candidate_Min_Total_Durations";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = 50;
		
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		// The slot holds the String that the setter stored, so it is wrapped again without further
		// conversion.
		valueToReturn = value == null ? null:  new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}
	
	/**
	 * Set method for member Aux Candidate Max Waiting Durations.
	 */
	public void setM_Aux_Candidate_Max_Waiting_Durations(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Aux_Candidate_Max_Waiting_Durations";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		final int index = 51;
	
		if (value != null) {
			// Same two-stage length rule as the min-total setter, with the same 4000 limit,
			// applied to slot 51.
			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Aux Candidate Max Waiting Durations", value.toString());
			}
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int length = value.toString().getBytes("UTF-8").length;
					if (length > 4000) {
						throw new StringTooLongException("Aux Candidate Max Waiting Durations", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index,value.toString());
		} else {
	    	mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
	    }

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	public void createM_Aux_Candidate_Max_Waiting_Durations(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Aux_Candidate_Max_Waiting_Durations()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
	    // As with the other create methods, null input writes nothing.
	    if (value == null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
		return;
	    }
	    setM_Aux_Candidate_Max_Waiting_Durations(value);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Get method for member Aux Candidate Max Waiting Durations.
	 */
	public XsString getM_Aux_Candidate_Max_Waiting_Durations() throws OMRuntimeException {

		String METHOD = "getM_Aux_Candidate_Max_Waiting_Durations";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = 51;
		
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		// Returns null both for SQLNull and for a slot that was never set.
		valueToReturn = value == null ? null:  new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}
	
	/**
	 * Set method for member Earliest Audit Event (xs format).
	 */
	public void setM_Earliest_Audit_Event_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Earliest_Audit_Event_Xs_Format";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		final int index = 52;
	
		if (value != null) {
			// This member allows only 64 characters, and only 64 UTF-8 bytes when the byte check
			// is enabled.
			if (value.toString().length() > 64) {
				throw new StringTooLongException("Earliest Audit Event (xs format)", value.toString());
			}
			if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int length = value.toString().getBytes("UTF-8").length;
					if (length > 64) {
						throw new StringTooLongException("Earliest Audit Event (xs format)", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index,value.toString());
		} else {
	    	mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
	    }

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	public void createM_Earliest_Audit_Event_Xs_Format(XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Earliest_Audit_Event_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
	    // Null input leaves slot 52 as it was.
	    if (value == null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
		return;
	    }
	    setM_Earliest_Audit_Event_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Get method for member Earliest Audit Event (xs format).
	 */
	public XsString getM_Earliest_Audit_Event_Xs_Format() throws OMRuntimeException {

		String METHOD = "getM_Earliest_Audit_Event_Xs_Format";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = 52;
		
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}
		// The stored String is wrapped as is.
		valueToReturn = value == null ? null:  new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}
	
	/**
	 * Set method for member Latest Audit Event.
	 * Stores the timestamp, its timezone offset in minutes and the AlphaBlox date.
	 */
	public void setM_Latest_Audit_Event(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setM_Latest_Audit_Event";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		// The member uses slots 53 to 55: the timestamp at index, the offset at index+1 and the
		// AlphaBlox date at index+2.
		final int index = 53;
	
		if (value != null) {
			Timestamp timestamp = value.getTimestamp();

			// Only a timezoned value records an offset. For +05:30 the duration is 19,800,000 ms,
			// and dividing by 60,000 gives 330 minutes. Integer division drops any leftover
			// seconds.
			if (value.isTimezoned().toBoolean()) {

			  // convert timezone duration to minutes
			  long offset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / (1000 * 60);
			  mc.setFieldValue(index,new TimestampZoned(timestamp, offset));
			  mc.setFieldValue(index+1,new Long(offset));
			} else  {
			  // With no timezone, the TimestampZoned carries a null offset and the offset column
			  // gets a BIGINT SQLNull, which the getter reads as "no timezone".
			  mc.setFieldValue(index,new TimestampZoned(timestamp, null));
			  mc.setFieldValue(index+1,new SQLNull(java.sql.Types.BIGINT));
			}
			// The AlphaBlox date is derived from the same epoch milliseconds through the inherited
			// getAlphaBloxDateValue.
			mc.setFieldValue(index+2,getAlphaBloxDateValue(timestamp.getTime()));
		} else {
	    	mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
	    	mc.setFieldValue(index+1, new SQLNull(java.sql.Types.BIGINT));
			// The AlphaBlox column gets the sentinel date rather than SQLNull, while the other two
			// slots get typed SQL nulls.
			mc.setFieldValue(index+2, AB_NULL_DATE.clone()); 
	    }
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	public void createM_Latest_Audit_Event(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "createM_Latest_Audit_Event()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			// Null input writes only slot 55, which is index+2 of the setter, and leaves slots 53
			// and 54 unchanged. This literal must move if the setter's index changes.
			mc.setFieldValue(55,AB_NULL_DATE.clone()); // set the alpha blox null date

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
	    }
	    setM_Latest_Audit_Event(value);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Get method for member Latest Audit Event.
	 */
	public XsDateTime getM_Latest_Audit_Event() throws OMRuntimeException {

		String METHOD = "getM_Latest_Audit_Event";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = 53;
		
		XsDateTime valueToReturn = null;

		Object value = mc.getFieldValue(index);

		// SQLNull is checked first because the cast below assumes any other non-null value is a
		// TimestampZoned.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// Returns null when the slot is unset or the TimestampZoned holds no timestamp.
		if (value != null && ((TimestampZoned)value).timestamp != null) {

		  Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
		  if (timezoneOffsetInMinutes != null) {
			  // Reverses the setter's conversion: 330 minutes times 60,000 gives 19,800,000 ms
			  // again. The instant is passed as epoch milliseconds.
			  valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), 
					  						(new XsDuration(timezoneOffsetInMinutes.longValue() * 1000 * 60)));
		  } else {
			  // A null offset rebuilds a date-time with no timezone, matching the setter's
			  // non-timezoned branch.
			  valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
		  }
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}
	
	/**
	 * Set method for member Earliest Audit Event.
	 * Stores the timestamp, its timezone offset in minutes and the AlphaBlox date.
	 */
	public void setM_Earliest_Audit_Event(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setM_Earliest_Audit_Event";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
		// The member uses slots 56 to 58, directly after the three Latest Audit Event slots.
		final int index = 56;
	
		if (value != null) {
			Timestamp timestamp = value.getTimestamp();

			// Same offset rule as the latest-event setter: a duration in milliseconds divided by
			// 60,000 and truncated to whole minutes.
			if (value.isTimezoned().toBoolean()) {

			  // convert timezone duration to minutes
			  long offset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / (1000 * 60);
			  mc.setFieldValue(index,new TimestampZoned(timestamp, offset));
			  mc.setFieldValue(index+1,new Long(offset));
			} else  {
			  mc.setFieldValue(index,new TimestampZoned(timestamp, null));
			  mc.setFieldValue(index+1,new SQLNull(java.sql.Types.BIGINT));
			}
			// Slot 58 always receives a date, either derived from the timestamp here or the
			// sentinel in the null branch.
			mc.setFieldValue(index+2,getAlphaBloxDateValue(timestamp.getTime()));
		} else {
	    	mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
	    	mc.setFieldValue(index+1, new SQLNull(java.sql.Types.BIGINT));
			// The null path stores typed SQL nulls in slots 56 and 57 and a fresh copy of the
			// sentinel in slot 58.
			mc.setFieldValue(index+2, AB_NULL_DATE.clone()); 
	    }
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	}

	public void createM_Earliest_Audit_Event(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "createM_Earliest_Audit_Event()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
	    if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			// Slot 58 is index+2 of setM_Earliest_Audit_Event, so only the AlphaBlox date is
			// written for null input.
			mc.setFieldValue(58,AB_NULL_DATE.clone()); // set the alpha blox null date

			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			return;
	    }
	    setM_Earliest_Audit_Event(value);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Get method for member Earliest Audit Event.
	 */
	public XsDateTime getM_Earliest_Audit_Event() throws OMRuntimeException {

		String METHOD = "getM_Earliest_Audit_Event";

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		final int index = 56;
		
		XsDateTime valueToReturn = null;

		Object value = mc.getFieldValue(index);

		// An SQL NULL in slot 56 is reported as null before the TimestampZoned cast.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			return null;
		}

		// Mirrors getM_Latest_Audit_Event, reading slot 56 instead of 53.
		if (value != null && ((TimestampZoned)value).timestamp != null) {

		  Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
		  if (timezoneOffsetInMinutes != null) {
			  // The offset in minutes is multiplied back to milliseconds for the XsDuration
			  // timezone.
			  valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), 
					  						(new XsDuration(timezoneOffsetInMinutes.longValue() * 1000 * 60)));
		  } else {
			  valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), null);
		  }
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}
	
}
