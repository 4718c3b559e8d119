/*
 * Moves typed values for a group of task-definition fields, at indices 15 to 21, in and out of one
 * MonitorContext row. Each setter validates its input and then writes a storage form: a String for
 * the string fields, or a millisecond Long for the duration fields. A null input is written as an
 * SQLNull tagged with the column's JDBC type. Each create method ignores null and otherwise
 * delegates to its setter, so a create can never write an SQL null. Each getter reverses the
 * mapping, returning null both for SQLNull and for a field that holds no value.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Definition_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

public class BeanTask_Definition_Inline
extends BaseBeanTask_Definition_Inline 
implements Task_Definition_Inline {

	/**
	 * Per-instance trace source name; the inherited beanCount is appended as a suffix, so the
	 * instance's trace lines carry that count alongside the class name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline:"
			+ beanCount;
	/**
	 * Shared by all instances and bound to the runtime message bundle; every logp call below is
	 * guarded by an isLoggable(FINER) check, so the message strings are only built when tracing is
	 * on.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Definition_Inline",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Holds every field value of this bean, addressed by integer index; the inherited fieldNames,
	 * metricUsage and metricTypes arrays describe those slots. The hard-coded index in each
	 * accessor below must match the slot's position in those arrays.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
			"MCT_TSKDFNTNNLN_20100428000000", fieldNames, metricUsage,
			metricTypes);

	/*************************************************************************/
	/**** Setter for Defining Process Name (field index 15) ****/
	public void setM_Defining_Process_Name(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Defining_Process_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsString " + " value: " + value);
		}
		// Slot 15 is shared with getM_Defining_Process_Name, and both methods must use the same
		// index.
		final int index = 15; // Defining Process Name
		if (value != null) {
			// This limit counts UTF-16 chars, not bytes, so a 256-char value passes it even when
			// it needs more than 256 bytes when encoded.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Defining Process Name", value
						.toString());
			}
			// Optional second check on the encoded size: 200 characters that each take two UTF-8
			// bytes pass the char check above but give 400 bytes and are rejected here. When the
			// config flag is off, only the char count is enforced.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Defining Process Name", value.toString());
					}
				} catch (UnsupportedEncodingException ue) {
					// UTF-8 is a charset every Java platform must provide, so this wrapper turns a
					// checked exception into the method's declared OMRuntimeException.
					throw new OMRuntimeException(ue);
				}
			}
			// The plain String is stored rather than the XsString wrapper; the getter relies on
			// this when it casts the slot back to String.
			mc.setFieldValue(index, value.toString());
		} else {
			// An explicit null is stored as a typed SQLNull, not as Java null, so the VARCHAR type
			// travels with the cleared value.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Creator for Defining Process Name (field index 15) ****/
	public void createM_Defining_Process_Name(XsString value)
			throws OMRuntimeException {
		final String METHOD = "createM_Defining_Process_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsString " + " value: " + value);
		}
		// Unlike the setter, a null here leaves the slot unchanged instead of clearing it, so
		// create only ever adds a value.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}
		// Delegating keeps create and set under the same length checks and the same storage form.
		setM_Defining_Process_Name(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Getter for Defining Process Name (field index 15) ****/
	public XsString getM_Defining_Process_Name() throws OMRuntimeException {
		final String METHOD = "getM_Defining_Process_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = 15; // Defining Process Name
		XsString valueToReturn = null;
		// The slot can hold a String, an SQLNull written by the setter, or Java null when nothing
		// has been stored.
		Object value = mc.getFieldValue(index);
		// An SQLNull marker means the field was explicitly cleared; callers see the same null as
		// for a field that was never set.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// Wraps the stored String back into an XsString. A slot holding any other type would fail
		// the cast with a ClassCastException.
		valueToReturn = (value == null) ? null : new XsString(
				(String) value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- "
					+ "Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/*************************************************************************/
	/**** Setter for Sum Waiting Duration (xs format) (field index 16) ****/
	public void setM_Sum_Waiting_Duration_Xs_Format(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Sum_Waiting_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsString " + " value: " + value);
		}
		// Index 16 has the same string handling as index 15, but with a 64-character limit instead
		// of 256.
		final int index = 16; // Sum Waiting Duration (xs format)
		if (value != null) {
			// For example, a 65-character duration literal is rejected here before the byte check
			// is reached.
			if (value.toString().length() > 64) {
				throw new StringTooLongException(
						"Sum Waiting Duration (xs format)", value.toString());
			}
			// Under the byte check, a 40-character value made of two-byte characters is 80 bytes
			// and fails, even though it passed the 64-char limit.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64) {
						throw new StringTooLongException("Sum Waiting Duration (xs format)", value.toString());
					}
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			// Clearing writes the same VARCHAR-typed SQLNull as the other string slots, which the
			// getter maps back to null.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Creator for Sum Waiting Duration (xs format) (field index 16) ****/
	public void createM_Sum_Waiting_Duration_Xs_Format(XsString value)
			throws OMRuntimeException {
		final String METHOD = "createM_Sum_Waiting_Duration_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsString " + " value: " + value);
		}
		// A null argument returns early, so slot 16 keeps its earlier content, which may be a
		// previously set string or an SQLNull.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}
		setM_Sum_Waiting_Duration_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Getter for Sum Waiting Duration (xs format) (field index 16) ****/
	public XsString getM_Sum_Waiting_Duration_Xs_Format()
			throws OMRuntimeException {
		final String METHOD = "getM_Sum_Waiting_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = 16; // Sum Waiting Duration (xs format)
		XsString valueToReturn = null;
		// Reads slot 16 directly; the value is whatever setM_Sum_Waiting_Duration_Xs_Format last
		// stored, with no re-validation on read.
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// A Java null, meaning the slot was never written, and an SQLNull both end up as a null
		// return.
		valueToReturn = (value == null) ? null : new XsString(
				(String) value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- "
					+ "Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/*************************************************************************/
	/**** Setter for Min Total Duration (field index 17) ****/
	public void setM_Min_Total_Duration(XsDuration value)
			throws OMRuntimeException {
		final String METHOD = "setM_Min_Total_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsDuration " + " value: " + value);
		}
		// Index 17 is stored numerically, unlike the string slots, so its null form below uses
		// BIGINT.
		final int index = 17; // Min Total Duration
		if (value != null) {
			// Only day-time durations are accepted, because a year or month has no fixed number of
			// milliseconds. A value such as P1M is refused here with an IllegalArgumentException
			// rather than OMRuntimeException.
			if (!value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration "
						+ value + ", because it is not a day-time duration.");
			}
			// Stored as total milliseconds; for example, PT1M30S becomes 90000.
			mc.setFieldValue(index, new Long(value
					.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// The BIGINT type on the SQLNull matches the Long stored for non-null values in this
			// slot.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Creator for Min Total Duration (field index 17) ****/
	public void createM_Min_Total_Duration(XsDuration value)
			throws OMRuntimeException {
		final String METHOD = "createM_Min_Total_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsDuration " + " value: " + value);
		}
		// A null input is skipped rather than cleared, matching the string creators, so the stored
		// Long or SQLNull stays as it was.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}
		// Routing through the setter means a year-month duration passed to create is also
		// rejected.
		setM_Min_Total_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Getter for Min Total Duration (field index 17) ****/
	public XsDuration getM_Min_Total_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Min_Total_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = 17; // Min Total Duration
		XsDuration valueToReturn = null;
		// For this slot the stored object is a Long of milliseconds, an SQLNull, or Java null.
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// Converts the stored milliseconds back into a decimal count of seconds for XsDuration.
		// For example, 1500 becomes 1.5, and 90000 becomes 90, which gives back the value set as
		// PT1M30S.
		valueToReturn = (value == null) ? null : new XsDuration(
				(new XsDecimal(((Long) value).longValue()))
						.divide(new XsDecimal(1000L)));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- "
					+ "Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/*************************************************************************/
	/**** Setter for Min Waiting Duration (xs format) (field index 18) ****/
	public void setM_Min_Waiting_Duration_Xs_Format(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Min_Waiting_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsString " + " value: " + value);
		}
		// Index 18 follows the same 64-character rule as index 16; the name passed to
		// StringTooLongException tells the caller which field failed.
		final int index = 18; // Min Waiting Duration (xs format)
		if (value != null) {
			if (value.toString().length() > 64) {
				throw new StringTooLongException(
						"Min Waiting Duration (xs format)", value.toString());
			}
			// The byte-length check reads the config on every call, so changing the setting
			// affects later sets without rebuilding the bean.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64) {
						throw new StringTooLongException("Min Waiting Duration (xs format)", value.toString());
					}
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			// Storing a VARCHAR-typed SQLNull here is what makes
			// getM_Min_Waiting_Duration_Xs_Format later return null.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Creator for Min Waiting Duration (xs format) (field index 18) ****/
	public void createM_Min_Waiting_Duration_Xs_Format(XsString value)
			throws OMRuntimeException {
		final String METHOD = "createM_Min_Waiting_Duration_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsString " + " value: " + value);
		}
		// A null argument leaves slot 18 untouched; call the setter with null to clear it.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}
		setM_Min_Waiting_Duration_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Getter for Min Waiting Duration (xs format) (field index 18) ****/
	public XsString getM_Min_Waiting_Duration_Xs_Format()
			throws OMRuntimeException {
		final String METHOD = "getM_Min_Waiting_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = 18; // Min Waiting Duration (xs format)
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		// The SQLNull test must come before the String cast below, which would otherwise fail on
		// the marker object.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		valueToReturn = (value == null) ? null : new XsString(
				(String) value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- "
					+ "Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/*************************************************************************/
	/**** Setter for Min Working Duration (field index 19) ****/
	public void setM_Min_Working_Duration(XsDuration value)
			throws OMRuntimeException {
		final String METHOD = "setM_Min_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsDuration " + " value: " + value);
		}
		// Index 19 uses the millisecond Long storage, like index 17.
		final int index = 19; // Min Working Duration
		if (value != null) {
			// The check runs before anything is written, so a rejected duration leaves the
			// previous value of slot 19 in place.
			if (!value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration "
						+ value + ", because it is not a day-time duration.");
			}
			// For example, P1DT2H is 26 hours, which is stored as 93600000 milliseconds.
			mc.setFieldValue(index, new Long(value
					.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// A null input clears the slot with a BIGINT-typed SQLNull, keeping the numeric column
			// type.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Creator for Min Working Duration (field index 19) ****/
	public void createM_Min_Working_Duration(XsDuration value)
			throws OMRuntimeException {
		final String METHOD = "createM_Min_Working_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsDuration " + " value: " + value);
		}
		// The early return for null means create never clears slot 19.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}
		// The day-time check happens inside the setter, so this method adds only the null guard.
		setM_Min_Working_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Getter for Min Working Duration (field index 19) ****/
	public XsDuration getM_Min_Working_Duration() throws OMRuntimeException {
		final String METHOD = "getM_Min_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = 19; // Min Working Duration
		XsDuration valueToReturn = null;
		// The stored value is the millisecond Long, or an SQLNull, written by
		// setM_Min_Working_Duration.
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// The division by 1000 reverses the setter's conversion to milliseconds; for example,
		// 93600000 becomes 93600 seconds.
		valueToReturn = (value == null) ? null : new XsDuration(
				(new XsDecimal(((Long) value).longValue()))
						.divide(new XsDecimal(1000L)));
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- "
					+ "Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/*************************************************************************/
	/**** Setter for Max Total Duration (xs format) (field index 20) ****/
	public void setM_Max_Total_Duration_Xs_Format(XsString value)
			throws OMRuntimeException {
		final String METHOD = "setM_Max_Total_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsString " + " value: " + value);
		}
		// Index 20 follows the same 64-character string rules as indices 16 and 18.
		final int index = 20; // Max Total Duration (xs format)
		if (value != null) {
			if (value.toString().length() > 64) {
				throw new StringTooLongException(
						"Max Total Duration (xs format)", value.toString());
			}
			// When the flag is on, a value that passes the char count can still fail here once its
			// UTF-8 encoding exceeds 64 bytes.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64) {
						throw new StringTooLongException("Max Total Duration (xs format)", value.toString());
					}
				} catch (UnsupportedEncodingException ue) {
					throw new OMRuntimeException(ue);
				}
			}
			// Only the String form is stored, so the getter for slot 20 rebuilds a new XsString
			// each time it is called.
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Creator for Max Total Duration (xs format) (field index 20) ****/
	public void createM_Max_Total_Duration_Xs_Format(XsString value)
			throws OMRuntimeException {
		final String METHOD = "createM_Max_Total_Duration_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsString " + " value: " + value);
		}
		// A null argument is ignored, so slot 20 keeps its earlier value.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}
		setM_Max_Total_Duration_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**** Getter for Max Total Duration (xs format) (field index 20) ****/
	public XsString getM_Max_Total_Duration_Xs_Format()
			throws OMRuntimeException {
		final String METHOD = "getM_Max_Total_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		final int index = 20; // Max Total Duration (xs format)
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		// The SQLNull marker in slot 20 comes only from setting a null value, and reads back as
		// null.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// As in the other string getters, a slot that was never written also yields null.
		valueToReturn = (value == null) ? null : new XsString(
				(String) value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- "
					+ "Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	/*************************************************************************/
	/**** Setter for StdDev Working Duration (field index 21) ****/
	public void setM_StdDev_Working_Duration(XsDuration value)
			throws OMRuntimeException {
		final String METHOD = "setM_StdDev_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with "
					+ "XsDuration " + " value: " + value);
		}
		// Index 21 is stored as milliseconds like indices 17 and 19.
		final int index = 21; // StdDev Working Duration
		if (value != null) {
			// A year-month value such as P2Y is rejected before any write, so slot 21 keeps its
			// prior content.
			if (!value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration "
						+ value + ", because it is not a day-time duration.");
			}
			// For example, PT0.25S is stored as 250 milliseconds.
			mc.setFieldValue(index, new Long(value
					.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// Clearing with a BIGINT-typed SQLNull keeps this slot consistent with the other
			// duration slots.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
