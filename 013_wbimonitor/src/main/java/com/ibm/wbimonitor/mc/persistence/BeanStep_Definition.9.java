/*
 * Holds one step-definition record's values in a MonitorContext, with a fixed slot index for each
 * field (59 to 67), and converts between the XML-schema value types callers use and the Java
 * values kept in those slots. Setters validate a value, then store a String, a Long or a typed
 * SQLNull in its slot. Getters read the slot back and wrap it, mapping SQLNull to null and an
 * unset slot to null or a default. The create methods either delegate to a setter or write the
 * slot directly, and their null handling differs between string, boolean and counter fields. All
 * methods share the single mc instance, so a value written through a setter is what the matching
 * getter later returns.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Definition;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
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
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanStep_Definition
	extends BaseBeanStep_Definition
	implements Step_Definition {

	/**
	 * Passed as the source-class argument of every logp call; appending beanCount makes this
	 * per-instance name differ from the static logger's own name.
	 */
	private String LOGGER_NAME =
		"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition:"
			+ beanCount;

	/**
	 * One logger shared by all instances; the second argument names the resource bundle used for
	 * its messages.
	 */
	private static Logger logger = Logger.getLogger(
		"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition",
		"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Per-instance store for every field value; each index used below must match that field's
	 * position in the fieldNames, metricUsage and metricTypes arrays passed here, or values land
	 * in the wrong column.
	 */
	private MonitorContext mc = new MonitorContext(
		"GLOBAL_PROCESS_MONITOR", "MCT_STEP_DEFNTN_20100428000000",
		BeanStep_Definition.fieldNames, BeanStep_Definition.metricUsage, BeanStep_Definition.metricTypes);

	public void setM_Latest_Audit_Event_Xs_Format(XsString value)
		throws OMRuntimeException {

		final String METHOD =
			"setM_Latest_Audit_Event_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Slot for this field; getM_Latest_Audit_Event_Xs_Format reads the same index, so both
		// must change together.
		int index = 59;
		if (value != null) {
			// The character count is checked first and always; a value of 65 characters fails here
			// whatever the configuration.
			if (value.toString().length() > 64) {
				throw new StringTooLongException("Latest Audit Event (xs format)", value.toString());
			}
			// The byte check runs only when the error-handling configuration asks for it, because
			// UTF-8 length can exceed character length: 40 characters of three-byte UTF-8 text
			// pass the 64-character test but make 120 bytes and fail here.
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int stringLength =
						((value.toString()).getBytes(
							"UTF-8"))
							.length;
					if (stringLength > 64) {
						throw new StringTooLongException("Latest Audit Event (xs format)", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support; the checked exception
					// is wrapped in OMRuntimeException, the one exception type this method
					// declares.
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(
				index, value.toString());
		} else {
			// Null is kept as an SQLNull tagged with the VARCHAR type rather than a Java null, so
			// the getter can tell an explicit null from a slot that was never written.
			mc.setFieldValue(
				index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createM_Latest_Audit_Event_Xs_Format(XsString value)
		throws OMRuntimeException {
		final String METHOD =
			"createM_Latest_Audit_Event_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
		}

		// Unlike the setter, create ignores null and leaves the slot as it was instead of writing
		// SQLNull, so a create call with null never clears an earlier value.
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

		this.setM_Latest_Audit_Event_Xs_Format(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsString getM_Latest_Audit_Event_Xs_Format()
		throws OMRuntimeException {
		final String METHOD =
			"getM_Latest_Audit_Event_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		XsString valueToReturn = null;

		int index = 59;

		// The slot can hold an SQLNull, a String, or nothing if it was never set; each case is
		// handled below.
		Object value = mc.getFieldValue(index);
		// An explicit SQL null returns early with its own log message; the instanceof test alone
		// would already be false for null.
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
					LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		// A never-written slot also yields null, so callers cannot tell it from an explicit SQL
		// null; any other content is assumed to be the String the setter stored.
		valueToReturn =
			(value == null)
				? null
				: new XsString(((String) value));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
				LOGGER_NAME, METHOD,
				"Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	public void setM_Process_Definition_Identifier(XsString value)
		throws OMRuntimeException {
		final String METHOD =
			"setM_Process_Definition_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Slot 60 must match the index in getM_Process_Definition_Identifier.
		int index = 60;

		// This field is required: null is rejected with NullInNonNullableFieldException before any
		// length check or store, so the slot keeps its prior content.
		if (value == null) {
			throw new NullInNonNullableFieldException();
		}

		if (value != null) {
			// Identifier values allow up to 256 characters, four times the audit-event limit; a
			// 256-character value passes and a 257-character one throws.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Process Definition Identifier", value.toString());
			}
			// As with the audit event, the optional UTF-8 byte check can reject values that passed
			// the character check, such as 200 two-byte characters that make 400 bytes.
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int stringLength =
						((value.toString()).getBytes(
							"UTF-8"))
							.length;
					if (stringLength > 256) {
						throw new StringTooLongException("Process Definition Identifier", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(
				index, value.toString());
		} else {
			mc.setFieldValue(
				index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public void createM_Process_Definition_Identifier(XsString value)
		throws OMRuntimeException {
		final String METHOD =
			"createM_Process_Definition_Identifier()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
		}

		// Create returns quietly on null, so it never raises the NullInNonNullableFieldException
		// the setter would throw for the same input.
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
		this.setM_Process_Definition_Identifier(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsString getM_Process_Definition_Identifier()
		throws OMRuntimeException {
		final String METHOD =
			"getM_Process_Definition_Identifier";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		XsString valueToReturn = null;

		int index = 60;

		// Read back from slot 60, where the setter stores the identifier's plain string form.
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
					LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		valueToReturn =
			(value == null)
				? null
				: new XsString(((String) value));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
				LOGGER_NAME, METHOD,
				"Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}
	
	public void setM_Process_Definition_ID(XsString value)
			throws OMRuntimeException {
			final String METHOD =
				"setM_Process_Definition_ID";
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
			}

			// Slot 61 is shared with getM_Process_Definition_ID below.
			int index = 61;

			// Required field: null fails fast before any validation or write.
			if (value == null) {
				throw new NullInNonNullableFieldException();
			}

			if (value != null) {
				if (value.toString().length() > 256) {
					throw new StringTooLongException("Process Definition ID", value.toString());
				}
				// Whether bytes are counted is decided per call from the current configuration, so
				// changing the setting affects later sets at once.
				if (this.getConfig().getErrorHandlingConfig()
						.checkSerializedStringForProperLength()) {
					try {
						int stringLength =
							((value.toString()).getBytes(
								"UTF-8"))
								.length;
						if (stringLength > 256) {
							throw new StringTooLongException("Process Definition ID", value.toString());
						}
					} catch (UnsupportedEncodingException e) {
						throw new OMRuntimeException(e);
					}
				}
				mc.setFieldValue(
					index, value.toString());
			} else {
				mc.setFieldValue(
					index, new SQLNull(Types.VARCHAR));
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME, METHOD, "Exit");
			}
		}
		
		/**
		 * Skips null instead of letting setM_Process_Definition_ID throw, so a missing ID during
		 * creation leaves the slot untouched.
		 */
		public void createM_Process_Definition_ID(XsString value)
			throws OMRuntimeException {
			final String METHOD =
				"createM_Process_Definition_ID()";
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
					WsLevel.FINER,
					LOGGER_NAME,
					METHOD,
					"Entry with XsString  value: " + value);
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

			this.setM_Process_Definition_ID(value);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
			}
		}

		public XsString getM_Process_Definition_ID()
			throws OMRuntimeException {
			final String METHOD =
				"getM_Process_Definition_ID";
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
			}

			XsString valueToReturn = null;

			int index = 61;

			// Slot 61 holds either the String from the setter, an SQLNull, or nothing; the latter
			// two both give null.
			Object value = mc.getFieldValue(index);
			if ((value != null) && (value instanceof SQLNull)) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,
						LOGGER_NAME, METHOD, "Exit -- value is null");
				}
				return null;
			}
			valueToReturn =
				(value == null)
					? null
					: new XsString(((String) value));

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
					LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
			}

			return valueToReturn;
		}


	public void setM_Process_Definition_Name(XsString value)
		throws OMRuntimeException {
		final String METHOD =
			"setM_Process_Definition_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
		}

		// Slot 62, read back by getM_Process_Definition_Name.
		int index = 62;

		// Required field: a null name throws rather than storing SQLNull.
		if (value == null) {
			throw new NullInNonNullableFieldException();
		}

		if (value != null) {
			// Same 256-character limit as the identifier and ID fields; the exception carries the
			// field label and the rejected text.
			if (value.toString().length() > 256) {
				throw new StringTooLongException("Process Definition Name", value.toString());
			}
			if (this.getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int stringLength =
						((value.toString()).getBytes(
							"UTF-8"))
							.length;
					if (stringLength > 256) {
						throw new StringTooLongException("Process Definition Name", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					throw new OMRuntimeException(e);
				}
			}
			mc.setFieldValue(
				index, value.toString());
		} else {
			mc.setFieldValue(
				index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createM_Process_Definition_Name(XsString value)
		throws OMRuntimeException {
		final String METHOD =
			"createM_Process_Definition_Name()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"Entry with XsString  value: " + value);
		}

		// Null input is skipped, so only non-null names reach the setter's validation.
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
		this.setM_Process_Definition_Name(value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsString getM_Process_Definition_Name()
		throws OMRuntimeException {
		final String METHOD =
			"getM_Process_Definition_Name";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		XsString valueToReturn = null;

		int index = 62;

		// Returns the stored name wrapped in a new XsString, or null for an explicit SQL null or
		// an unset slot.
		Object value = mc.getFieldValue(index);
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
					LOGGER_NAME, METHOD, "Exit -- value is null");
			}
			return null;
		}
		valueToReturn =
			(value == null)
				? null
				: new XsString(((String) value));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
				LOGGER_NAME, METHOD,
				"Exit -- Return Value=" + valueToReturn);
		}

		return valueToReturn;
	}

	public XsInteger getC_Started() throws OMRuntimeException {

		final String METHOD = "getC_Started()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		// Counter slot 63 is expected to hold a Long; only a Java null is handled specially.
		int index = 63;
		Long value = (Long) mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
		// An unset counter reads as zero, so a fresh record reports 0 without any create call.
		return value == null ? new XsInteger(0) : new XsInteger(value.longValue());
	}

	public void setC_Started(XsInteger value) throws OMRuntimeException {
		final String METHOD = "setC_Started()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		// The value must be non-null, since toLong is called on it directly; counters are always
		// stored as a Long and never as SQLNull.
		mc.setFieldValue(63, new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createC_Started(XsInteger value)
		throws OMRuntimeException {

		final String METHOD = "createC_Started()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		// Unlike the string create methods there is no null skip: create writes slot 63 exactly as
		// the setter does.
		mc.setFieldValue(63, new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsInteger getC_Finished() throws OMRuntimeException {

		final String METHOD = "getC_Finished()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		int index = 64;
		// Slot 64 holds the finished counter as a Long.
		Long value = (Long) mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
		// Unset means zero, matching getC_Started, so both counters start at 0.
		return value == null ? new XsInteger(0) : new XsInteger(value.longValue());
	}

	public void setC_Finished(XsInteger value) throws OMRuntimeException {
		final String METHOD = "setC_Finished()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		// A null argument fails inside toLong rather than being stored as SQL null.
		mc.setFieldValue(64, new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createC_Finished(XsInteger value)
		throws OMRuntimeException {

		final String METHOD = "createC_Finished()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		// Create and set write the same Long to slot 64 with no extra checks.
		mc.setFieldValue(64, new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsInteger getC_Subtasks() throws OMRuntimeException {

		final String METHOD = "getC_Subtasks()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		// Slot 65 holds the subtask count as a Long.
		int index = 65;
		Long value = (Long) mc.getFieldValue(index);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
		// A missing value reads as 0; a stored 7 comes back as an XsInteger of 7.
		return value == null ? new XsInteger(0) : new XsInteger(value.longValue());
	}

	public void setC_Subtasks(XsInteger value) throws OMRuntimeException {
		final String METHOD = "setC_Subtasks()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		// Overwrites the current subtask count with whatever value is given.
		mc.setFieldValue(65, new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createC_Subtasks(XsInteger value)
		throws OMRuntimeException {

		final String METHOD = "createC_Subtasks()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		// Same write as setC_Subtasks, without a null guard.
		mc.setFieldValue(65, new Long(value.toLong()));
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void setLastEvaluationT_Aux_Never(XsBoolean value)
		throws OMRuntimeException {

		final String METHOD = "setLastEvaluationT_Aux_Never()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		// Slot 66 is shared with getLastEvaluationT_Aux_Never, which decodes the 1/0 encoding
		// written below.
		int index = 66;

		// booleans are stored as 1/0 in a BIGINT column
		if (value != null) {
			mc.setFieldValue(index, new Long((value.toBoolean() ? 1 : 0)));
		} else {
			// Null is stored as an SQLNull of the BIGINT type used for this column.
			mc.setFieldValue(index, new SQLNull(Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
	}

	public void createLastEvaluationT_Aux_Never(XsBoolean value)
		throws OMRuntimeException {

		final String METHOD = "createLastEvaluationT_Aux_Never()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		// Delegates even when value is null, so creating with null stores SQLNull here, unlike the
		// string create methods, which skip null.
		this.setLastEvaluationT_Aux_Never(value);

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}
	}

	public XsBoolean getLastEvaluationT_Aux_Never()
		throws OMRuntimeException {

		final String METHOD = "getLastEvaluationT_Aux_Never()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Entry");
		}

		int index = 66;
		Object value = mc.getFieldValue(index);
		// An explicit SQL null returns null at once, before the exit log.
		if ((value != null) && (value instanceof SQLNull)) {
			return null;
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(
				WsLevel.FINEST,
				LOGGER_NAME, METHOD, "Exit");
		}

		// Only a stored 1 decodes as true; 0, or any other number such as 2, gives false, and an
		// unset slot also reads as false.
		return value == null
			? new XsBoolean(false)
			: new XsBoolean((((Long) value).intValue() == 1 ? true : false));
	}

	public XsDateTime getNextEvalTime_1T_Aux_Never()
		throws OMRuntimeException {
		final String METHOD = "getNextEvalTime_1T_Aux_Never()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Slot 67 is read here as either SQLNull, a Timestamp, or nothing.
		int index = 67;
		Object value = mc.getFieldValue(index);
		// An explicit SQL null gives null and exits without the exit log.
		if ((value != null) && (value instanceof SQLNull)) {
			return null;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		// An unset slot yields an XsDateTime built from integer 0 and a zero duration instead of
		// null; otherwise the slot content is cast to a Timestamp and wrapped.
		return value == null
			? new XsDateTime(new XsInteger(0), XsDuration.ZERO)
			: new XsDateTime((Timestamp) value);

	}
}
