package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution;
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
import java.util.logging.Logger;

/**
 * This bean holds the monitoring values of one process execution. Each attribute is read and
 * written through a fixed field index in the MonitorContext. Strings and durations use SQLNull for
 * null, while the integer counters fall back to 0.
 */
public class BeanProcess_Execution extends BaseBeanProcess_Execution implements Process_Execution {

	/**
	 * The source name used in trace entries, including the bean count.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution:" + beanCount;

	/**
	 * The logger for the trace output of this class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution",
	"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Accessors address fields by the fixed indexes 57 to 64 used below. Those indexes must stay
	 * in step with the field name, usage and type arrays passed here.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PROCESSXCTN_20100428000000", fieldNames, metricUsage, metricTypes);





	/**
	 * Create the persistent (FIRST WRITE) value for the String Attribute of type NLS
	 * @param value Process_Execution_Description of type String
	 */
	public void createM_Process_Execution_Description(XsString value)
		throws OMRuntimeException {
		final String METHOD="createM_Process_Execution_Description()";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " +  value);

		// A null first write is skipped, so the field keeps whatever it held before.
		if(value == null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			return;
		}

		// The first write is delegated to the setter.
		setM_Process_Execution_Description(value);

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");

		return;
	}

	/**
	 * Return the value of a String Attribute of type NLS
	 * @return Process_Execution_Description of type String
	 */
	public XsString getM_Process_Execution_Description()
		throws OMRuntimeException {

		final String METHOD="getM_Process_Execution_Description";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");

        // This index must match the position of this field in the MonitorContext arrays. The
        // description shares no index with other attributes.
        final int index = 57;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);


		// Explicitly stored nulls and never-written fields both return null.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;

	}





	/**
	 * Sets the value for a String Attribute
	 * @param value Fault_Name of type String,
	 *			with length constrained to a maximum of 256 characters.
	 */
	public void setM_Fault_Name(XsString value)
		throws OMRuntimeException {
		final String METHOD="setM_Fault_Name";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);

        // The setter and getM_Fault_Name must both use index 58.
        final int index = 58;
        // A null value is stored as a VARCHAR SQLNull rather than a Java null. The getter returns
        // null for both, but a set null is recorded as a typed null while an unset field is not.
        if(value != null) {
			if (value.toString().length() > 256)
				throw new StringTooLongException("Fault Name", value.toString());
			// A string within the 256-character limit can still exceed 256 bytes in UTF-8. For
			// example, 200 characters that take two bytes each serialize to 400 bytes. This byte
			// check runs only when the error-handling config asks for it.
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					final int serializedLength = 
						value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256)
						throw new StringTooLongException("Fault Name", value.toString());
				} catch (final UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Create the persistent (FIRST WRITE) value for a String Attribute
	 * @param value Fault_Name of type String,
	 *			with length constrained to a maximum of 256 characters.
	 */
	public void createM_Fault_Name(XsString value)
		throws OMRuntimeException {
		final String METHOD="createM_Fault_Name()";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " +  value);

		// A null first write leaves the field untouched instead of storing an SQLNull. Only
		// setM_Fault_Name(null) records an explicit null.
		if(value == null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			return;
		}

		// The first write goes through the setter, so both the character limit and the byte limit
		// apply to creation as well.
		setM_Fault_Name(value);

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");

		return;
	}

	/**
	 * Returns the value of a String Attribute
	 * @return Fault_Name of type String,
	 *			with length constrained to a maximum of 256 characters.
	 */
	public XsString getM_Fault_Name() throws OMRuntimeException {

		final String METHOD="getM_Fault_Name";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");

        final int index = 58;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);


		// SQLNull marks a field that was explicitly set to null, while a Java null means the field
		// was never written. Both come back as null.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		// This cast relies on the setter having stored a String at this index.
		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;

	}





	/**
	 * Sets the value for a String Attribute
	 * @param value Fault_Message of type String,
	 *			with length constrained to a maximum of 4000 characters.
	 */
	public void setM_Fault_Message(XsString value)
		throws OMRuntimeException {
		final String METHOD="setM_Fault_Message";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);

        // The setter and getM_Fault_Message must both use index 59.
        final int index = 59;
        if(value != null) {
			// The limit here is 4000 characters. With the byte check enabled, 3000 two-byte
			// characters (6000 bytes) are rejected even though they pass the character check.
			if (value.toString().length() > 4000)
				throw new StringTooLongException("Fault Message", value.toString());
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					final int serializedLength = 
						value.toString().getBytes("UTF-8").length;
					if (serializedLength > 4000)
						throw new StringTooLongException("Fault Message", value.toString());
				} catch (final UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Create the persistent (FIRST WRITE) value for a String Attribute
	 * @param value Fault_Message of type String,
	 *			with length constrained to a maximum of 4000 characters.
	 */
	public void createM_Fault_Message(XsString value)
		throws OMRuntimeException {
		final String METHOD="createM_Fault_Message()";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " +  value);

		if(value == null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			return;
		}

		// The first write reuses the setter, so the 4000 limits apply.
		setM_Fault_Message(value);

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");

		return;
	}

	/**
	 * Returns the value of a String Attribute
	 * @return Fault_Message of type String,
	 *			with length constrained to a maximum of 4000 characters.
	 */
	public XsString getM_Fault_Message() throws OMRuntimeException {

		final String METHOD="getM_Fault_Message";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");

        final int index = 59;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);


		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;

	}





	/**
	 * Sets the value for a String Attribute
	 * @param value ID of type String,
	 *			with length constrained to a maximum of 128 characters.
	 */
	public void setM_ID(XsString value)
		throws OMRuntimeException {
		final String METHOD="setM_ID";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);

        // The setter and getM_ID must both use index 60.
        final int index = 60;
		// ID is not nullable, so a null here throws before anything is stored. Note that
		// createM_ID skips null values without reaching this check.
		if(value == null)   throw new NullInNonNullableFieldException();
        if(value != null) {
			if (value.toString().length() > 128)
				throw new StringTooLongException("ID", value.toString());
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					final int serializedLength = 
						value.toString().getBytes("UTF-8").length;
					if (serializedLength > 128)
						throw new StringTooLongException("ID", value.toString());
				} catch (final UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Create the persistent (FIRST WRITE) value for a String Attribute
	 * @param value ID of type String,
	 *			with length constrained to a maximum of 128 characters.
	 */
	public void createM_ID(XsString value)
		throws OMRuntimeException {
		final String METHOD="createM_ID()";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " +  value);

		// Unlike setM_ID, a null passed to this method is ignored silently instead of throwing
		// NullInNonNullableFieldException.
		if(value == null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			return;
		}

		setM_ID(value);

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");

		return;
	}

	/**
	 * Returns the value of a String Attribute
	 * @return ID of type String,
	 *			with length constrained to a maximum of 128 characters.
	 */
	public XsString getM_ID() throws OMRuntimeException {

		final String METHOD="getM_ID";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");

        final int index = 60;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);


		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;

	}





	/**
	 * Sets the value for a Duration Attribute
	 * @param value Waiting_For_Subtask_Duration
	 */
	public void setM_Waiting_For_Subtask_Duration(XsDuration value)
		throws OMRuntimeException {
		final String METHOD="setM_Waiting_For_Subtask_Duration";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: " + value);

        // The setter and getM_Waiting_For_Subtask_Duration must both use index 61.
        final int index = 61;
        if(value != null) {
			// Only day-time durations can be stored, as milliseconds.
			if (! value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is " +
				"not a day-time duration.");
			}
			// The duration is stored as a Long count of milliseconds. For example, PT1M30S is
			// stored as 90000.
			mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// A null is stored as a BIGINT SQLNull, matching the Long written for real values.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit");
		}
	}

	/**
	 * Create the persistent (FIRST WRITE) value for a Duration Attribute
	 * @param value Waiting_For_Subtask_Duration
	 */
	public void createM_Waiting_For_Subtask_Duration(XsDuration value)
		throws OMRuntimeException {
		final String METHOD="createM_Waiting_For_Subtask_Duration()";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDuration  value: " +  value);

		if(value == null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			return;
		}
		// The first write reuses the setter, so non-day-time durations are rejected here as well.
		setM_Waiting_For_Subtask_Duration(value);
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");

		return;
	}

	/**
	 * Returns the value of a Duration Attribute
	 * @return Waiting_For_Subtask_Duration
	 */
	public XsDuration getM_Waiting_For_Subtask_Duration()
		throws OMRuntimeException {
		final String METHOD="getM_Waiting_For_Subtask_Duration";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");

        // The stored milliseconds are divided by 1000 to rebuild the duration in seconds. For
        // example, 90000 becomes a 90-second duration.
        final int index = 61;
        
        XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(index);

		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		// Stored as milliseconds; the duration is built from seconds.
		valueToReturn = value == null ? null : new XsDuration(
						new XsDecimal(((Long)value).longValue()).divide(new XsDecimal(1000L)));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value="
					+ (valueToReturn));
		}

		return valueToReturn;
	}





	/**
	 * Sets the value for a String Attribute
	 * @param value Waiting_For_Subtask_Duration__xs_format__ of type String,
	 *			with length constrained to a maximum of 64 characters.
	 */
	public void setM_Waiting_For_Subtask_Duration_Xs_Format(XsString value)
		throws OMRuntimeException {
		final String METHOD="setM_Waiting_For_Subtask_Duration_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);

        // This index differs from the duration field at 61. The text form and the milliseconds are
        // stored separately.
        final int index = 62;
        if(value != null) {
			// This field holds the text form of the duration and is capped at 64 characters and,
			// if checked, at 64 bytes.
			if (value.toString().length() > 64)
				throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString());
			if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					final int serializedLength = 
						value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64)
						throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString());
				} catch (final UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Create the persistent (FIRST WRITE) value for a String Attribute
	 * @param value Waiting_For_Subtask_Duration__xs_format__ of type String,
	 *			with length constrained to a maximum of 64 characters.
	 */
	public void createM_Waiting_For_Subtask_Duration_Xs_Format(XsString value)
		throws OMRuntimeException {
		final String METHOD="createM_Waiting_For_Subtask_Duration_Xs_Format()";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " +  value);

		if(value == null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
			return;
		}

		// The first write reuses the setter, so the 64 limits apply.
		setM_Waiting_For_Subtask_Duration_Xs_Format(value);

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");

		return;
	}

	/**
	 * Returns the value of a String Attribute
	 * @return Waiting_For_Subtask_Duration__xs_format__ of type String,
	 *			with length constrained to a maximum of 64 characters.
	 */
	public XsString getM_Waiting_For_Subtask_Duration_Xs_Format() throws OMRuntimeException {

		final String METHOD="getM_Waiting_For_Subtask_Duration_Xs_Format";
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");

        final int index = 62;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);


		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}

		valueToReturn = value == null ? null : new XsString((String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;

	}





	/**
	 * Sets the value for a Integer Attribute
	 * @param value Steps
	 */
	public void setC_Steps(XsInteger value) throws OMRuntimeException{
		final String METHOD="setC_Steps()";		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		// This index is also used by createC_Steps and getC_Steps.
		int index = 63;
		// There is no null handling for this counter, so a null value fails on toLong(). No
		// SQLNull is ever stored here.
		mc.setFieldValue(index, new Long(value.toLong()));
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Create the persistent (FIRST WRITE) value for a Integer Attribute
	 * @param value Steps
	 */
	public void createC_Steps(XsInteger value) throws OMRuntimeException {
		final String METHOD="createC_Steps()";		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		int index = 63;
        // Unlike the other create methods, this one does not skip null. It writes exactly as
        // setC_Steps does.
        mc.setFieldValue(index, new Long(value.toLong()));
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}

	/**
	 * Returns the value of a Integer Attribute
	 * @return Steps
	 */
	public XsInteger getC_Steps() throws OMRuntimeException{
		final String METHOD="getC_Steps()";		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		
		final int index = 63;
		final Long value = (Long)mc.getFieldValue(index);		
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
			
		// A counter that was never written reads as 0. The cast to Long relies on only Longs being
		// stored at index 63.
		return value == null ? new XsInteger(0) : new XsInteger(value.longValue());
	}





	/**
	 * Sets the value for a Integer Attribute
	 * @param value Variables
	 */
	public void setC_Variables(XsInteger value) throws OMRuntimeException{
		final String METHOD="setC_Variables()";		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		// This index is also used by getC_Variables.
		int index = 64;
		// This is the same contract as setC_Steps: value must be non-null and is stored as a Long.
		mc.setFieldValue(index, new Long(value.toLong()));
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
	}





	/**
	 * Returns the value of a Integer Attribute
	 * @return Variables
	 */
	public XsInteger getC_Variables() throws OMRuntimeException{
		final String METHOD="getC_Variables()";		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		
		final int index = 64;
		final Long value = (Long)mc.getFieldValue(index);		
		
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
			
		// An unset Variables count reads as 0, the same as Steps.
		return value == null ? new XsInteger(0) : new XsInteger(value.longValue());
	}



}
