/*
 * Keeps one row's worth of typed field values in a MonitorContext and offers a set, create and get
 * accessor for each field, each addressing a fixed column index. Setters check the input, convert
 * it to a plain JDBC-style value (String, or Long milliseconds for durations) and store it with
 * mc.setFieldValue; a null argument stores an SQLNull marker typed VARCHAR or BIGINT instead.
 * Getters read the same column back, map an SQLNull marker or an unset slot to null, and rebuild
 * the XML-schema wrapper type. Create methods ignore null and otherwise delegate to the matching
 * setter, so an accessor pair must always agree on its column number.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Each setter here writes mc only after all its checks pass, so a thrown StringTooLongException,
 * NullInNonNullableFieldException or IllegalArgumentException leaves the previously stored column
 * value unchanged.
 */
public class BeanProcess_Execution_Step extends BaseBeanProcess_Execution_Step implements Process_Execution_Step {
   /**
    * Instance-level source-class name passed to every logp call: the fixed prefix plus the
    * inherited beanCount value read when this field is initialized, so trace lines can be told
    * apart per bean when that value differs.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step:" + beanCount ;
	/**
	 * Shared by all instances and bound to the runtime-messages resource bundle; unlike
	 * LOGGER_NAME its name has no count suffix.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Holds this bean's column values; it is built from the two identifiers plus the class's
	 * static fieldNames, metricUsage and metricTypes arrays, and the column numbers used by the
	 * accessors below index into that row.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS2_20100428000000",
		BeanProcess_Execution_Step.fieldNames, BeanProcess_Execution_Step.metricUsage,
		BeanProcess_Execution_Step.metricTypes);

	/**
	 * A null argument is a no-op that keeps whatever column 42 already holds, unlike a setter
	 * called with null, which stores an SQLNull marker.
	 */
	public void createM_Escalations(
		XsInteger value) throws OMRuntimeException {
		final String METHOD = "createM_Escalations()";
		// The isLoggable guard keeps the string concatenation of the trace message from running
		// when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsInteger  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit - not create - value is null");
			}
			return;
		}

		setM_Escalations(value);
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public XsInteger getM_Escalations() throws OMRuntimeException {
		final String METHOD = "getM_Escalations";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry");
		}

			// Must match the column that setM_Escalations writes.
			final int column = 42;
		XsInteger valueToReturn = null;
	       Object value = mc.getFieldValue(column);
		// An SQLNull marker means the column was explicitly set to database null, so callers get
		// null just as they do for a slot that was never set.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(
	          WsLevel.FINER,
	          LOGGER_NAME,
	          METHOD,
	          "Exit -- value is null");
			}
			return null;
		}

		// A stored value must be a Long or the cast throws ClassCastException; for example Long 3
		// becomes an XsInteger holding 3.
		valueToReturn = (value == null) ? null : new XsInteger(((Long)value).longValue());
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	public void setM_Escalation_History(
		XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Escalation_History";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsString  value: " + value);
		}

		// Column 43 is shared with getM_Escalation_History.
		final int column = 43;

		if (value != null) {
	           // First limit counts UTF-16 chars: a 4001-char string fails here before any byte
	           // encoding is done.
	           if (value.toString().length() > 4000) {
	                throw new StringTooLongException("Escalation History", value.toString()); 
	           }
	           
	           // The optional byte check catches strings that fit in chars but not in UTF-8 bytes;
	           // for example 3000 chars that each encode to two bytes give 6000 bytes, which
	           // passes the check above but fails this one.
	           if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
		           try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
						if (serializedLength > 4000) {
							throw new StringTooLongException("Escalation History", value.toString()); 
						}
					} catch (UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
	           }
		    mc.setFieldValue(column, value.toString());
		} else {
			// Null clears the column with a VARCHAR-typed SQLNull rather than leaving the old text
			// in place.
			mc.setFieldValue(column, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public void createM_Escalation_History(
		XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Escalation_History()";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsString  value: " + value);
		}

		// Skipping null here means create can only add or replace text, never clear it.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit - not create - value is null");
			}
			return;
		}

		setM_Escalation_History(value);
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public XsString getM_Escalation_History() throws OMRuntimeException {
		final String METHOD = "getM_Escalation_History";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry");
		}

			final int column = 43;
		XsString valueToReturn = null;
	       Object value = mc.getFieldValue(column);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(
	          WsLevel.FINER,
	          LOGGER_NAME,
	          METHOD,
	          "Exit -- value is null");
			}
			return null;
		}

		// Column 43 holds a String when set through setM_Escalation_History, so the cast matches
		// what the setter stores.
		valueToReturn = (value == null) ? null : new XsString((String)value);
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	public void setM_Qualified_Name(
		XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Qualified_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsString  value: " + value);
		}

		final int column = 44;
       // Qualified Name may not be null: the check comes before the length limits and before any
       // write to column 44.
       if (value == null) {
	           throw new NullInNonNullableFieldException();
       }


		if (value != null) {
	           // Limit is 256 chars, then 256 UTF-8 bytes if the configured byte check is on.
	           if (value.toString().length() > 256) {
	                throw new StringTooLongException("Qualified Name", value.toString()); 
	           }
	           
	           // Same optional byte-length check as for Escalation History, with 256 as the bound.
	           if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
		           try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
						if (serializedLength > 256) {
							throw new StringTooLongException("Qualified Name", value.toString()); 
						}
					} catch (UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
	           }
		    mc.setFieldValue(column, value.toString());
		} else {
			mc.setFieldValue(column, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public void createM_Qualified_Name(
		XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Qualified_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsString  value: " + value);
		}

		// Because null is filtered here, setM_Qualified_Name never throws
		// NullInNonNullableFieldException when reached through create.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit - not create - value is null");
			}
			return;
		}

		setM_Qualified_Name(value);
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public XsString getM_Qualified_Name() throws OMRuntimeException {
		final String METHOD = "getM_Qualified_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry");
		}

			final int column = 44;
		XsString valueToReturn = null;
	       Object value = mc.getFieldValue(column);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(
	          WsLevel.FINER,
	          LOGGER_NAME,
	          METHOD,
	          "Exit -- value is null");
			}
			return null;
		}

		// Returns null both for an SQLNull marker and for a slot that holds nothing yet, even
		// though the setter never stores null for this field.
		valueToReturn = (value == null) ? null : new XsString((String)value);
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	public void setM_Called_Execution_Identifier(
		XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Called_Execution_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsString  value: " + value);
		}

		// Column 45 holds at most 128 chars and, with the byte check on, at most 128 UTF-8 bytes.
		final int column = 45;

		if (value != null) {
	           // A 129-char identifier is rejected here with the field label used in the
	           // exception.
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
		    mc.setFieldValue(column, value.toString());
		} else {
			mc.setFieldValue(column, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public void createM_Called_Execution_Identifier(
		XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Called_Execution_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsString  value: " + value);
		}

		// Null input leaves column 45 unchanged; an explicit clear needs
		// setM_Called_Execution_Identifier(null).
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit - not create - value is null");
			}
			return;
		}

		setM_Called_Execution_Identifier(value);
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public XsString getM_Called_Execution_Identifier() throws OMRuntimeException {
		final String METHOD = "getM_Called_Execution_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry");
		}

			final int column = 45;
		XsString valueToReturn = null;
	       Object value = mc.getFieldValue(column);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(
	          WsLevel.FINER,
	          LOGGER_NAME,
	          METHOD,
	          "Exit -- value is null");
			}
			return null;
		}

		valueToReturn = (value == null) ? null : new XsString((String)value);
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	public void setM_Aux_Called_Execution_Waiting_Duration(
		XsDuration value) throws OMRuntimeException {
		final String METHOD = "setM_Aux_Called_Execution_Waiting_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsDuration  value: " + value);
		}

		// Column 46 stores the duration as a Long count of milliseconds so it can sit in a BIGINT
		// column.
		final int column = 46;

		if (value != null) {
			// Only day-time durations (days, hours, minutes, seconds) have a fixed length in
			// milliseconds; a year-month duration such as one month is rejected with
			// IllegalArgumentException before anything is stored.
			if (!value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
			}
		    // For example PT1M30S converts to 90000 milliseconds, stored as a Long.
		    mc.setFieldValue(column, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// Null becomes a BIGINT-typed SQLNull, matching the numeric column type used for set
			// values.
			mc.setFieldValue(column, new SQLNull(Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public void createM_Aux_Called_Execution_Waiting_Duration(
		XsDuration value) throws OMRuntimeException {
		final String METHOD = "createM_Aux_Called_Execution_Waiting_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsDuration  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit - not create - value is null");
			}
			return;
		}

		// Reached only with a non-null duration, so the day-time check in the setter still applies
		// to create.
		setM_Aux_Called_Execution_Waiting_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public XsDuration getM_Aux_Called_Execution_Waiting_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Aux_Called_Execution_Waiting_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry");
		}

			// Must equal the column written by setM_Aux_Called_Execution_Waiting_Duration.
			final int column = 46;
		XsDuration valueToReturn = null;
	       Object value = mc.getFieldValue(column);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(
	          WsLevel.FINER,
	          LOGGER_NAME,
	          METHOD,
	          "Exit -- value is null");
			}
			return null;
		}

		// Reverses the setter's conversion by dividing milliseconds by 1000 as decimals, keeping
		// fractions: 90000 becomes 90 seconds and 1500 becomes 1.5 seconds, so sub-second
		// precision survives the round trip.
		valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide( new XsDecimal( 1000L ) ) );
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	public void setM_Aux_Called_Execution_Working_Duration(
		XsDuration value) throws OMRuntimeException {
		final String METHOD = "setM_Aux_Called_Execution_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsDuration  value: " + value);
		}

		// Column 47 uses the same millisecond encoding and day-time rule as the waiting duration
		// in column 46.
		final int column = 47;

		if (value != null) {
			if (!value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
			}
		    // A value of PT2H, for example, is stored as 7200000 milliseconds.
		    mc.setFieldValue(column, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			mc.setFieldValue(column, new SQLNull(Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public void createM_Aux_Called_Execution_Working_Duration(
		XsDuration value) throws OMRuntimeException {
		final String METHOD = "createM_Aux_Called_Execution_Working_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsDuration  value: " + value);
		}

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit - not create - value is null");
			}
			// Returning early keeps a null from reaching the setter, which would otherwise store a
			// BIGINT SQLNull.
			return;
		}

		setM_Aux_Called_Execution_Working_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public XsDuration getM_Aux_Called_Execution_Working_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Aux_Called_Execution_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry");
		}

			final int column = 47;
		XsDuration valueToReturn = null;
	       Object value = mc.getFieldValue(column);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
	        logger.logp(
	          WsLevel.FINER,
	          LOGGER_NAME,
	          METHOD,
	          "Exit -- value is null");
			}
			return null;
		}

		// Same decimal-seconds rebuild as the waiting duration; a stored 250 comes back as 0.25
		// seconds.
		valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((Long)value).longValue()).divide( new XsDecimal( 1000L ) ) );
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	public void setM_Last_Work_Item_Update(
		XsString value) throws OMRuntimeException {
		final String METHOD = "setM_Last_Work_Item_Update";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsString  value: " + value);
		}

		// Column 48 holds text of at most 256 chars, and at most 256 UTF-8 bytes when the
		// configured byte check is enabled.
		final int column = 48;

		if (value != null) {
	           if (value.toString().length() > 256) {
	                throw new StringTooLongException("Last Work Item Update", value.toString()); 
	           }
	           
	           // The byte check runs only when the error-handling config asks for it, so without
	           // it a 256-char string of multi-byte chars is accepted and stored.
	           if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
		           try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
						if (serializedLength > 256) {
							throw new StringTooLongException("Last Work Item Update", value.toString()); 
						}
					} catch (UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
	           }
		    mc.setFieldValue(column, value.toString());
		} else {
			// Null clears column 48 with a VARCHAR-typed SQLNull.
			mc.setFieldValue(column, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

	public void createM_Last_Work_Item_Update(
		XsString value) throws OMRuntimeException {
		final String METHOD = "createM_Last_Work_Item_Update()";
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Entry with XsString  value: " + value);
		}

		// As with the other create methods, null input is ignored and leaves column 48 as it was.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit - not create - value is null");
			}
			return;
		}

		// Any StringTooLongException from the setter passes through to the caller, and the Exit
		// trace below is then skipped.
		setM_Last_Work_Item_Update(value);
		if (logger.isLoggable(WsLevel.FINER)) {
    	logger.logp(
  		  	WsLevel.FINER, 
	    		LOGGER_NAME,
	    		METHOD,
	    		"Exit");
		}
	}

}
