/*
 * Holds the string metrics of one process execution step in a MonitorContext, where each metric
 * has its own numbered field slot (56 to 62 here). Each set method checks the value's length: it
 * always counts characters, and it also counts UTF-8 bytes when the error-handling config asks for
 * that. It then stores the plain String, or a VARCHAR-typed SQLNull when given null. Each create
 * method ignores null and otherwise calls the matching set method. Each get method turns an
 * SQLNull marker or an empty slot into null and otherwise wraps the stored String in a new
 * XsString. Every method logs entry and exit at FINER.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanProcess_Execution_Step extends BaseBeanProcess_Execution_Step 
implements Process_Execution_Step {

        /**
         * Per-instance source-class name passed to logp: the class's logger name with beanCount
         * appended after a colon.
         */
        private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step:" + beanCount;
        /**
         * One logger is shared by all instances and bound to the runtimeMessages resource bundle.
         * Every log call is wrapped in isLoggable(FINER), so the message strings are only built
         * when tracing is on.
         */
        private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step",
                        "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Backing store for this bean's metric values, built from the model and table names and this
	 * class's fieldNames, metricUsage and metricTypes arrays. Each accessor below reads or writes
	 * one slot by its fixed index, so an index must match the position of the metric in those
	 * arrays.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS2_20100428000000",
			BeanProcess_Execution_Step.fieldNames, BeanProcess_Execution_Step.metricUsage,
			BeanProcess_Execution_Step.metricTypes);

	/**
	 * Returns without writing when value is null, so a value already in the slot is kept.
	 * Otherwise it passes the value on to setM_State_Timestamp_Xs_Format, which writes slot 56.
	 */
	public void createM_State_Timestamp_Xs_Format(
		XsString value
	) throws OMRuntimeException {
		String METHOD = "createM_State_Timestamp_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}

		// Unlike the set methods, a null here does not store an SQLNull marker; the call simply
		// does nothing.
		if (value == null) {
			// value was null, so cannot create the metric anyway
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null"
				);
			}
			return;
		}

		// Put the value in the monitor context
    	this.setM_State_Timestamp_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Reads slot 56, where the state timestamp text is kept, and gives it back as an XsString, or
	 * null when nothing usable is stored.
	 */
	public XsString getM_State_Timestamp_Xs_Format() throws OMRuntimeException {
		String METHOD = "getM_State_Timestamp_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		final int index = 56;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(56);
		// An SQLNull in the slot means the metric was explicitly set to null; the caller gets
		// plain null rather than the marker object.
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null"
				);
			}
			return null;
		}

		// A slot never written yields null. Otherwise the cast expects a String, which is what the
		// set methods store; any other stored type would throw ClassCastException here.
		valueToReturn = (value==null) ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn
			);
		}
		return valueToReturn;
    }

    /**
     * Validates and stores the fault name in slot 57, with a limit of 256. Example: 200 copies of
     * "é" is 200 characters and passes the first check, but it is 400 UTF-8 bytes, so it is
     * rejected only when the byte check is enabled.
     */
    public void setM_Fault_Name(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Fault_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}
		final int index = 57;
		if (value != null) {
			// Check the string and, if configured, its UTF-8 size for proper length
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Fault Name", value.toString());
			}
			// The byte check matters for non-ASCII text, since a UTF-8 character can take up to
			// four bytes; a string within the character limit can still exceed it in bytes.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Fault Name", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// getBytes("UTF-8") declares this checked exception, so it is rethrown wrapped
					// as the method's runtime exception type. Java platforms are required to
					// support UTF-8.
					throw new OMRuntimeException(e);
				}
			}
			// Stores the String form rather than the XsString, which is why the getter builds a
			// new XsString on every read.
			mc.setFieldValue(57, value.toString());
		} else {
			// A null argument clears the metric by storing a marker that carries the VARCHAR SQL
			// type, instead of leaving the slot empty.
			mc.setFieldValue(57, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Null is skipped, so a fault name already set is not cleared. Use setM_Fault_Name(null) to
	 * store an SQL null instead.
	 */
	public void createM_Fault_Name(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Fault_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}

		if (value == null) {
			// value was null, so cannot create the metric anyway
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null"
				);
			}
			return;
		}
    	this.setM_Fault_Name(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Returns slot 57 as a new XsString. Both an SQLNull marker and a slot never written give
	 * null.
	 */
	public XsString getM_Fault_Name() throws OMRuntimeException {
		String METHOD = "getM_Fault_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		final int index = 57;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(57);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null"
				);
			}
			return null;
		}

		valueToReturn = (value==null) ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn
			);
		}
		return valueToReturn;
    }

    /**
     * Validates and stores the fault message in slot 58, allowing up to 4000 characters and, when
     * configured, 4000 UTF-8 bytes. Example: 1500 Chinese characters pass the character check, but
     * at 3 bytes each (4500 bytes) they fail the byte check.
     */
    public void setM_Fault_Message(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Fault_Message";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}
		final int index = 58;
		if (value != null) {
			// Check the string and, if configured, its UTF-8 size for proper length
			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Fault Message", value.toString());
			}
			// Only runs when the error-handling config enables serialized-length checks; otherwise
			// only the character count is limited.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 4000) {
						throw new StringTooLongException("Fault Message", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(58, value.toString());
		} else {
			// Null is recorded as a VARCHAR-typed SQLNull, which getM_Fault_Message later reports
			// as null.
			mc.setFieldValue(58, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Forwards a non-null fault message to setM_Fault_Message, so the same length checks and
	 * exceptions apply. A null value leaves slot 58 unchanged.
	 */
	public void createM_Fault_Message(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Fault_Message()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}

		if (value == null) {
			// value was null, so cannot create the metric anyway
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null"
				);
			}
			return;
		}
    	this.setM_Fault_Message(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Reads slot 58 and converts it the same way as the other getters: a marker or an empty slot
	 * gives null, and a String is wrapped in XsString.
	 */
	public XsString getM_Fault_Message() throws OMRuntimeException {
		String METHOD = "getM_Fault_Message";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		final int index = 58;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(58);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null"
				);
			}
			return null;
		}

		valueToReturn = (value==null) ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn
			);
		}
		return valueToReturn;
    }

    /**
     * Validates and stores the description in slot 59, with the same 4000-character and optional
     * 4000-byte limits as the fault message. An over-long value throws StringTooLongException
     * before anything is written, so the old value stays.
     */
    public void setM_Description(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Description";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}
		final int index = 59;
		if (value != null) {
			// Check the string and, if configured, its UTF-8 size for proper length
			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Description", value.toString());
			}
			// Encoding the whole string to count bytes costs time proportional to its length,
			// which is why it is behind a config switch.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 4000) {
						throw new StringTooLongException("Description", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(59, value.toString());
		} else {
			mc.setFieldValue(59, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Ignores null. Otherwise it goes through setM_Description, so a too-long description throws
	 * from here as well.
	 */
	public void createM_Description(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Description()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}

		if (value == null) {
			// value was null, so cannot create the metric anyway
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null"
				);
			}
			return;
		}
    	this.setM_Description(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Returns the description from slot 59, or null when it was cleared or never set.
	 */
	public XsString getM_Description() throws OMRuntimeException {
		String METHOD = "getM_Description";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		final int index = 59;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(59);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null"
				);
			}
			return null;
		}

		valueToReturn = (value==null) ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn
			);
		}
		return valueToReturn;
    }

    /**
     * Stores the related task execution identifier in slot 60 with a limit of 128. Example: 100
     * ASCII characters pass both checks, because each is one UTF-8 byte, giving 100 bytes.
     */
    public void setM_Related_Task_Execution_Identifier(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Related_Task_Execution_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}
		final int index = 60;
		if (value != null) {
			// Check the string and, if configured, its UTF-8 size for proper length
			if (value.toString().length() > 128) {
				throw new StringTooLongException("Related Task Execution Identifier", value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 128) {
						throw new StringTooLongException("Related Task Execution Identifier", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			// Only reached after both checks passed or were skipped, so the slot never holds a
			// value that exceeds the limits that were applied.
			mc.setFieldValue(60, value.toString());
		} else {
			mc.setFieldValue(60, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Skips null, so an existing identifier survives; otherwise it delegates to
	 * setM_Related_Task_Execution_Identifier.
	 */
	public void createM_Related_Task_Execution_Identifier(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Related_Task_Execution_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}

		if (value == null) {
			// value was null, so cannot create the metric anyway
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null"
				);
			}
			return;
		}
    	this.setM_Related_Task_Execution_Identifier(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Reads slot 60 and returns null for an SQLNull marker or an empty slot; otherwise it returns
	 * the stored String wrapped in XsString.
	 */
	public XsString getM_Related_Task_Execution_Identifier() throws OMRuntimeException {
		String METHOD = "getM_Related_Task_Execution_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		final int index = 60;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(60);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null"
				);
			}
			return null;
		}

		valueToReturn = (value==null) ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn
			);
		}
		return valueToReturn;
    }

    /**
     * Stores the step definition identifier in slot 61, with the same 128 limit as the related
     * task identifier. The label passed to StringTooLongException names the metric for the error
     * report.
     */
    public void setM_Step_Definition_Identifier(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Step_Definition_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}
		final int index = 61;
		if (value != null) {
			// Check the string and, if configured, its UTF-8 size for proper length
			if (value.toString().length() > 128) {
				throw new StringTooLongException("Step Definition Identifier", value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 128) {
						throw new StringTooLongException("Step Definition Identifier", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(61, value.toString());
		} else {
			// Clearing stores a VARCHAR-typed SQLNull rather than removing the entry, so a later
			// read can tell the value was set to null.
			mc.setFieldValue(61, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Does nothing for null. Otherwise it calls setM_Step_Definition_Identifier, whose length
	 * checks may throw.
	 */
	public void createM_Step_Definition_Identifier(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Step_Definition_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}

		if (value == null) {
			// value was null, so cannot create the metric anyway
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null"
				);
			}
			return;
		}
    	this.setM_Step_Definition_Identifier(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * Returns the step definition identifier from slot 61, with the same null handling as the
	 * other getters.
	 */
	public XsString getM_Step_Definition_Identifier() throws OMRuntimeException {
		String METHOD = "getM_Step_Definition_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry"
			);
		}
		final int index = 61;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(61);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit -- value is null"
				);
			}
			return null;
		}

		valueToReturn = (value==null) ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit -- Return Value=" + valueToReturn
			);
		}
		return valueToReturn;
    }

    /**
     * Stores the waiting-for-subtask duration text in slot 62 with the smallest limit here, 64.
     * Example: a 70-character string throws at the character check before the config is even
     * consulted.
     */
    public void setM_Waiting_For_Subtask_Duration_Xs_Format(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Waiting_For_Subtask_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}
		final int index = 62;
		if (value != null) {
			// Check the string and, if configured, its UTF-8 size for proper length
			if (value.toString().length() > 64) {
				throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64) {
						throw new StringTooLongException("Waiting For Subtask Duration (xs format)", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			// The text is stored exactly as given; apart from its length, nothing checks its
			// format.
			mc.setFieldValue(62, value.toString());
		} else {
			mc.setFieldValue(62, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

	/**
	 * A null value leaves slot 62 untouched. Otherwise the value goes through
	 * setM_Waiting_For_Subtask_Duration_Xs_Format and its 64 limit.
	 */
	public void createM_Waiting_For_Subtask_Duration_Xs_Format(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Waiting_For_Subtask_Duration_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value
			);
		}

		if (value == null) {
			// value was null, so cannot create the metric anyway
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Exit - not create - value is null"
				);
			}
			return;
		}
    	this.setM_Waiting_For_Subtask_Duration_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Exit"
			);
		}
	}

}
