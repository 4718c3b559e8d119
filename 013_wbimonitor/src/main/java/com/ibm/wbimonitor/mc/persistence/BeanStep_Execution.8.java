/*
 * Reads and writes step-execution fields held in a MonitorContext, where each field lives in a
 * numbered slot (58 to 64 here) and every getter and setter pair for a field must use the same
 * slot number. String setters check the value's character count and, if configured, its UTF-8 byte
 * count against a per-field limit, then store a plain String. The duration setter stores a
 * day-time duration as a Long millisecond count. A null argument is stored as an SQLNull tagged
 * with the column's SQL type. Getters turn the stored object back into XsString or XsDuration and
 * return null for both SQLNull and an empty slot. Each create method ignores null and otherwise
 * hands the value to the matching setter.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanStep_Execution extends BaseBeanStep_Execution implements Step_Execution {

	/**
	 * Per-instance source-class name for log records, formed from the shared logger's name plus a
	 * colon and the inherited beanCount. Instance initializers run after the superclass
	 * constructor, so beanCount has its value by the time this string is built. Every logp call
	 * below passes this as the source class.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm."
			+ "Global_Process_Monitor" + "."
			+ "20100428000000"
			+ ".mc.persistence.BeanStep_Execution" + ":" + beanCount;

	/**
	 * One logger is shared by all instances and named without the instance suffix. The second
	 * argument names the resource bundle the logger uses to localize messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm."
							+ "Global_Process_Monitor"
							+ "."
							+ "20100428000000"
							+ ".mc.persistence.BeanStep_Execution",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Maps an instance of this monitor type to a MonitorContext.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR",
			"MCT_STEP_EXECTN_20100428000000", fieldNames, metricUsage,
			metricTypes);

	/**
	 * This creates the m_Aux_Empty_Duration field.
	 * 
	 * @param value
	 *            is a day-time duration to be persisted in the field
	 *            m_Aux_Empty_Duration
	 * @throws OMRuntimeException
	 */
	public void createM_Aux_Empty_Duration(XsDuration value)
			throws OMRuntimeException {
		// The method name is used only as the source-method argument of log records.
		String METHOD = "createM_Aux_Empty_Duration()";
		// The level is checked first so the entry message, which joins strings and calls
		// value.toString(), is built only when FINER logging is on.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  "
					+ "value" + ": " + value);
		}
		// A null argument leaves the slot as it was. Calling the setter with null would instead
		// overwrite the slot with SQLNull, so the two kinds of method differ only on null.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		// The matching setter does all validation and conversion to the stored form, so create
		// adds only the null skip.
		setM_Aux_Empty_Duration(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This returns the m_Aux_Empty_Duration field.
	 * 
	 * @return m_Aux_Empty_Duration as a day-time duration.
	 * @throws OMRuntimeException
	 */
	public XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException {
		String METHOD = "getM_Aux_Empty_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		// Slot number for this field in the MonitorContext. It must equal the index the matching
		// setter writes, or the getter reads another field.
		int index = 58;
		XsDuration valueToReturn = null;
		Object value = mc.getFieldValue(index);
		// An explicit SQLNull marker returns early. A Java null from the context falls through to
		// the else branch and also yields null, so callers cannot tell the two cases apart.
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			return null;
		} else {
			if (value == null) {
				valueToReturn = null;
			} else {
				// The slot holds milliseconds as a Long, the form the duration setters store.
				// Dividing by 1000 gives seconds with a fraction, so 90500 becomes 90.5 before the
				// duration is built. Any object other than a Long in this slot would fail the cast
				// with ClassCastException.
				valueToReturn = new XsDuration(new XsDecimal(
						((Long) value).longValue())
						.divide(new XsDecimal(1000L)));
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- "
					+ "Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * This modifies the m_State_Timestamp_Xs_Format field.
	 * 
	 * @param value
	 *            is a string to be persisted in the field
	 *            m_State_Timestamp_Xs_Format
	 * @throws OMRuntimeException
	 */
	public void setM_State_Timestamp_Xs_Format(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_State_Timestamp_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  "
					+ "value" + ": " + value);

		// Slot 59 holds the timestamp text, and getM_State_Timestamp_Xs_Format reads the same
		// slot.
		int index = 59;
		if (value != null) {

			// The first limit counts UTF-16 characters and always applies. A value of 65
			// characters is rejected before anything is stored.
			if (value.toString().length() > 64) {
				throw new StringTooLongException(
						"State Timestamp (xs format)", value.toString());
			}
			// When the configuration asks for it, the UTF-8 byte length is checked against the
			// same limit. Example: 40 characters that each take two bytes in UTF-8 make 80 bytes,
			// so they pass the character check but fail here because 80 > 64.
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					// toString() is called again here and on every check, so the XsString must
					// give the same text on each call for the checks to match what is stored.
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 64) {
						throw new StringTooLongException(
								"State Timestamp (xs format)", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support, so this branch wraps
					// the checked exception in the unchecked domain exception and does not require
					// callers to handle it.
					throw new OMRuntimeException(e);
				}
			}
			// The slot stores a plain String, not the XsString wrapper, and the getter wraps it
			// again on read.
			mc.setFieldValue(index, value.toString());
		} else {
			// Null is stored as an SQLNull typed VARCHAR so the null keeps the column's SQL type,
			// matching the String stored in the other branch.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This creates the m_State_Timestamp_Xs_Format field.
	 * 
	 * @param value
	 *            is a string to be persisted in the field
	 *            m_State_Timestamp_Xs_Format
	 * @throws OMRuntimeException
	 */
	public void createM_State_Timestamp_Xs_Format(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_State_Timestamp_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  "
					+ "value" + ": " + value);
		}
		// As with the other create methods, null means "do not set" rather than "set to SQL null".
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		// Validation and the StringTooLongException it may throw come from the setter, so create
		// fails the same way set does for a value that is too long.
		setM_State_Timestamp_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This returns the m_State_Timestamp_Xs_Format field.
	 * 
	 * @return m_State_Timestamp_Xs_Format as a string
	 * @throws OMRuntimeException
	 */
	public XsString getM_State_Timestamp_Xs_Format()
			throws OMRuntimeException {
		String METHOD = "getM_State_Timestamp_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		// Must stay equal to the index in setM_State_Timestamp_Xs_Format.
		int index = 59;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			return null;
		} else {
			if (value == null) {
				valueToReturn = null;
			} else {
				// The cast relies on the setter having stored a String in this slot.
				valueToReturn = new XsString((String) value);
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- "
					+ "Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * This modifies the m_Fault_Name field.
	 * 
	 * @param value
	 *            is a string to be persisted in the field m_Fault_Name
	 * @throws OMRuntimeException
	 */
	public void setM_Fault_Name(XsString value) throws OMRuntimeException {

		String METHOD = "setM_Fault_Name";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  "
					+ "value" + ": " + value);

		// Slot 60 holds the fault name, which is limited to 256 characters and, when configured,
		// to 256 UTF-8 bytes.
		int index = 60;
		if (value != null) {

			// The label passed to StringTooLongException names the field, so error text identifies
			// which field was too long.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Fault Name", value.toString());
			}
			// The byte check can reject text that passed the character check, for example 200
			// three-byte UTF-8 characters, which make 600 bytes.
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 256) {
						throw new StringTooLongException("Fault Name", value
								.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			// Passing null clears the field to a typed SQL null, unlike createM_Fault_Name, which
			// ignores null.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This creates the m_Fault_Name field.
	 * 
	 * @param value
	 *            is a string to be persisted in the field m_Fault_Name
	 * @throws OMRuntimeException
	 */
	public void createM_Fault_Name(XsString value) throws OMRuntimeException {
		String METHOD = "createM_Fault_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  "
					+ "value" + ": " + value);
		}
		// A null fault name leaves any value already set in slot 60 untouched.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Fault_Name(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This returns the m_Fault_Name field.
	 * 
	 * @return m_Fault_Name as a string
	 * @throws OMRuntimeException
	 */
	public XsString getM_Fault_Name() throws OMRuntimeException {
		String METHOD = "getM_Fault_Name";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		// Same slot as setM_Fault_Name.
		int index = 60;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			return null;
		} else {
			if (value == null) {
				valueToReturn = null;
			} else {
				valueToReturn = new XsString((String) value);
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- "
					+ "Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * This modifies the m_Fault_Message field.
	 * 
	 * @param value
	 *            is a string to be persisted in the field m_Fault_Message
	 * @throws OMRuntimeException
	 */
	public void setM_Fault_Message(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Fault_Message";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  "
					+ "value" + ": " + value);

		// Slot 61 holds the fault message, with a limit of 4000 characters and, when configured,
		// 4000 UTF-8 bytes.
		int index = 61;
		if (value != null) {

			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Fault Message", value
						.toString());
			}
			// With the byte check on, a message of 2500 two-byte UTF-8 characters (5000 bytes) is
			// rejected even though 2500 is under the character limit.
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 4000) {
						throw new StringTooLongException("Fault Message",
								value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			// Null is stored as a VARCHAR-typed SQLNull, which the getter maps back to null.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This creates the m_Fault_Message field.
	 * 
	 * @param value
	 *            is a string to be persisted in the field m_Fault_Message
	 * @throws OMRuntimeException
	 */
	public void createM_Fault_Message(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Fault_Message()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  "
					+ "value" + ": " + value);
		}
		// A null message is skipped rather than cleared.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Fault_Message(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This returns the m_Fault_Message field.
	 * 
	 * @return m_Fault_Message as a string
	 * @throws OMRuntimeException
	 */
	public XsString getM_Fault_Message() throws OMRuntimeException {
		String METHOD = "getM_Fault_Message";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		// Must match the index used by setM_Fault_Message.
		int index = 61;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			return null;
		} else {
			if (value == null) {
				valueToReturn = null;
			} else {
				valueToReturn = new XsString((String) value);
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- "
					+ "Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * This modifies the m_Description field.
	 * 
	 * @param value
	 *            is a string to be persisted in the field m_Description
	 * @throws OMRuntimeException
	 */
	public void setM_Description(XsString value) throws OMRuntimeException {

		String METHOD = "setM_Description";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  "
					+ "value" + ": " + value);

		// Slot 62 holds the description, with the same 4000 limit as the fault message.
		int index = 62;
		if (value != null) {

			if (value.toString().length() > 4000) {
				throw new StringTooLongException("Description", value
						.toString());
			}
			// The byte check runs only when the error-handling configuration enables it. When it
			// is off, the character check alone decides.
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 4000) {
						throw new StringTooLongException("Description", value
								.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			// Clearing the description stores a typed SQLNull rather than removing the slot value.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This creates the m_Description field.
	 * 
	 * @param value
	 *            is a string to be persisted in the field m_Description
	 * @throws OMRuntimeException
	 */
	public void createM_Description(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Description()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  "
					+ "value" + ": " + value);
		}
		// Null input returns before the setter, so no length check or store happens.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Description(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This returns the m_Description field.
	 * 
	 * @return m_Description as a string
	 * @throws OMRuntimeException
	 */
	public XsString getM_Description() throws OMRuntimeException {
		String METHOD = "getM_Description";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		// Same slot as setM_Description.
		int index = 62;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			return null;
		} else {
			if (value == null) {
				valueToReturn = null;
			} else {
				valueToReturn = new XsString((String) value);
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- "
					+ "Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * This modifies the m_Related_Task_Execution_Identifier field.
	 * 
	 * @param value
	 *            is a string to be persisted in the field
	 *            m_Related_Task_Execution_Identifier
	 * @throws OMRuntimeException
	 */
	public void setM_Related_Task_Execution_Identifier(XsString value)
			throws OMRuntimeException {

		String METHOD = "setM_Related_Task_Execution_Identifier";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  "
					+ "value" + ": " + value);

		// Slot 63 holds the related task execution identifier, limited to 128 characters and, when
		// configured, 128 UTF-8 bytes.
		int index = 63;
		if (value != null) {

			if (value.toString().length() > 128) {
				throw new StringTooLongException(
						"Related Task Execution Identifier", value.toString());
			}
			// Identifiers of plain ASCII take one byte per character, so for them the byte check
			// gives the same result as the character check.
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;
					if (serializedLength > 128) {
						throw new StringTooLongException(
								"Related Task Execution Identifier", value
										.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			// A null identifier is stored as a VARCHAR-typed SQLNull.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This creates the m_Related_Task_Execution_Identifier field.
	 * 
	 * @param value
	 *            is a string to be persisted in the field
	 *            m_Related_Task_Execution_Identifier
	 * @throws OMRuntimeException
	 */
	public void createM_Related_Task_Execution_Identifier(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Related_Task_Execution_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  "
					+ "value" + ": " + value);
		}
		// Null is ignored, so an existing identifier is not cleared through create.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		setM_Related_Task_Execution_Identifier(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This returns the m_Related_Task_Execution_Identifier field.
	 * 
	 * @return m_Related_Task_Execution_Identifier as a string
	 * @throws OMRuntimeException
	 */
	public XsString getM_Related_Task_Execution_Identifier()
			throws OMRuntimeException {
		String METHOD = "getM_Related_Task_Execution_Identifier";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		// Must equal the index in setM_Related_Task_Execution_Identifier.
		int index = 63;
		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			return null;
		} else {
			if (value == null) {
				valueToReturn = null;
			} else {
				valueToReturn = new XsString((String) value);
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- "
					+ "Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * This modifies the m_Waiting_For_Subtask_Duration field.
	 * 
	 * @param value
	 *            is a day-time duration to be persisted in the field
	 *            m_Waiting_For_Subtask_Duration
	 * @throws OMRuntimeException
	 */
	public void setM_Waiting_For_Subtask_Duration(
			XsDuration value) throws OMRuntimeException {

		String METHOD = "setM_Waiting_For_Subtask_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  " + "value" + ": " + value);

		// Slot 64 holds the waiting-for-subtask duration as a millisecond count.
		int index = 64;
		if (value != null) {

			// Only a day-time duration has a fixed length in milliseconds. A duration with year or
			// month parts is rejected with IllegalArgumentException before the slot is touched.
			if (!value.isDayTimeDuration().toBoolean()) {
				throw new IllegalArgumentException("Cannot persist duration "
						+ value + ", because it is not a day-time duration.");
			}
			// The duration is stored as whole milliseconds in a Long. Example: one minute 30.5
			// seconds becomes 90500, which the getter turns back into 90.5 seconds.
			mc.setFieldValue(index, new Long(value
					.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// The null marker is typed BIGINT to match the Long stored for non-null durations.
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This creates the m_Waiting_For_Subtask_Duration field.
	 * 
	 * @param value
	 *            is a day-time duration to be persisted in the field
	 *            m_Waiting_For_Subtask_Duration
	 * @throws OMRuntimeException
	 */
	public void createM_Waiting_For_Subtask_Duration(
			XsDuration value) throws OMRuntimeException {
		String METHOD = "createM_Waiting_For_Subtask_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  " + "value" + ": " + value);
		}
		// A null duration is skipped, so the earlier stored value remains.
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
			}
			return;
		}

		// A duration that is not day-time reaches the setter and makes it throw, so create fails
		// the same way set does.
		setM_Waiting_For_Subtask_Duration(value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * This returns the m_Waiting_For_Subtask_Duration field.
	 * 
	 * @return m_Waiting_For_Subtask_Duration as a day-time duration.
	 * @throws OMRuntimeException
	 */
	public XsDuration getM_Waiting_For_Subtask_Duration()
			throws OMRuntimeException {
		String METHOD = "getM_Waiting_For_Subtask_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		// Must match the index written by setM_Waiting_For_Subtask_Duration.
		int index = 64;
		XsDuration valueToReturn = null;
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			return null;
		} else {
			if (value == null) {
				valueToReturn = null;
			} else {
				// Reverses the setter's conversion by dividing the stored milliseconds by 1000, so
				// 90500 becomes 90.5 seconds.
				valueToReturn = new XsDuration(new XsDecimal(
						((Long) value).longValue())
						.divide(new XsDecimal(1000L)));
			}

		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit" + " -- "
					+ "Return Value=" + valueToReturn);
		return valueToReturn;
	}

}
