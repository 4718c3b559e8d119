/*
 * Stores and reads the typed values of one step-definition record in numbered slots of a
 * MonitorContext. It converts between the Xs wrapper types and plain Java values, and marks SQL
 * null with SQLNull. Each field has up to three methods that work together. Create ignores a null
 * and otherwise hands the value to set. Set checks the value and writes its slot. Get reads the
 * slot back, turns SQLNull or a raw null into null, and rewraps anything else. Strings are limited
 * by character count and, when the error-handling configuration asks for it, also by UTF-8 byte
 * count; durations are stored as millisecond longs.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

/**
 * getConfig, beanCount and the fieldNames, metricUsage and metricTypes arrays are used here but
 * not declared, so they come from the supertypes.
 */
public class BeanStep_Definition extends
															com.ibm.wbimonitor.mc.BaseBeanStep_Definition implements
		Step_Definition {

	/**
	 * Source-class name passed to every logp call; appending beanCount lets FINER traces from
	 * different instances be told apart even though they share one static Logger. It is evaluated
	 * before the initializer block below because field initializers and instance blocks run in
	 * textual order.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition:"
			+ beanCount;

	/**
	 * One Logger shared by all instances; the second argument names the resource bundle used for
	 * its messages. Every log call in this class is guarded by isLoggable, so the message strings
	 * are only concatenated when FINER tracing is on.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Backing store for all field values; every accessor below reads or writes it through a fixed
	 * integer slot index rather than through a field of its own.
	 */
	private com.ibm.wbimonitor.persistence.MonitorContext mc;

	{
		// Instance initializer: runs once per bean, after the superclass constructor, building the
		// context from two fixed identifiers and the inherited field name, usage and type arrays.
		mc = new com.ibm.wbimonitor.persistence.MonitorContext(
				"GLOBAL_PROCESS_MONITOR", "MCT_STEP_DEFNTN_20100428000000",
				fieldNames, metricUsage, metricTypes);
	}

	/**
	 * A null argument is a no-op: it is logged and never passed to the setter, so whatever the
	 * slot already held stays in place.
	 */
	public void createM_Aux_Sum_Squares_Working_Duration(XsDecimal value)
			throws OMRuntimeException {
		String METHOD = "createM_Aux_Sum_Squares_Working_Duration()";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"createM_Aux_Sum_Squares_Working_Duration()",
					"Entry with XsDecimal  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Sum_Squares_Working_Duration()",
						"Exit - not create - value is null");
		} else {
			setM_Aux_Sum_Squares_Working_Duration(value);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Sum_Squares_Working_Duration()", "Exit");
		}
	}

	/**
	 * Reads slot 43, which this getter expects to hold a Double, and rewraps it as an XsDecimal.
	 */
	public XsDecimal getM_Aux_Sum_Squares_Working_Duration()
			throws OMRuntimeException {
		String METHOD = "getM_Aux_Sum_Squares_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getM_Aux_Sum_Squares_Working_Duration", "Entry");
		// Slot 43 is this field's position in the context; the create method above writes it only
		// through the setter.
		int index = 43;

		XsDecimal valueToReturn = null;
		Object value = mc.getFieldValue(index);

		// SQLNull marks a value stored deliberately as SQL null; callers see it as a plain null.
		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"getM_Aux_Sum_Squares_Working_Duration",
						"Exit -- value is null");
			return null;
		}

		// The raw object is cast to Double, so any other type in slot 43 raises
		// ClassCastException. For example, a stored 2.5 comes back as an XsDecimal built from 2.5.
		// A raw null, such as a slot never written, also returns null.
		valueToReturn = value == null ? null : new XsDecimal(
				((Double) value).doubleValue());

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getM_Aux_Sum_Squares_Working_Duration",
					"Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * Unlike the other string setters in this class, a null qualified name is rejected with
	 * NullInNonNullableFieldException instead of being stored as SQL null. A non-null name must
	 * fit in 256 characters.
	 */
	public void setM_Qualified_Name(XsString value) throws OMRuntimeException {
		String METHOD = "setM_Qualified_Name";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Qualified_Name",
					"Entry with XsString  value: " + value);

		// Same slot that getM_Qualified_Name reads back.
		int index = 44;

		if (value == null) {
			throw new NullInNonNullableFieldException();
		} else if (value != null) {

			//
			// Do Character Length check
			//
			if (value.toString().length() > 256)
				throw new StringTooLongException("Qualified Name", value
						.toString());

			//
			// Do Serialized Length check
			//
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				// Second check, run only when the error-handling config enables it. Character
				// count and byte count differ for non-ASCII text. For example, 200 characters that
				// each take two bytes in UTF-8 pass the 256-character test above but encode to 400
				// bytes and fail here. The character test runs first, so a 300-character string
				// fails without being encoded at all.
				try {
					// getBytes with a charset name declares UnsupportedEncodingException; UTF-8
					// must be supported by every Java platform, so the catch below only turns that
					// checked exception into OMRuntimeException.
					int serializedLength = value.toString().getBytes("UTF-8").length;

					if (serializedLength > 256)
						throw new StringTooLongException("Qualified Name",
								value.toString());
				} catch (UnsupportedEncodingException e) {
					// unlikely to ever happen
					throw new OMRuntimeException(e);
				}
			}

			// Stored as a plain String; getM_Qualified_Name later casts it back to String.
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Qualified_Name",
					"Exit");
	}

	/**
	 * Null is skipped without error, so this method never triggers the setter's null exception; a
	 * non-null value still goes through both length checks.
	 */
	public void createM_Qualified_Name(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Qualified_Name()";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"createM_Qualified_Name()",
					"Entry with XsString  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Qualified_Name()",
						"Exit - not create - value is null");
		} else {
			setM_Qualified_Name(value);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Qualified_Name()", "Exit");
		}
	}

	/**
	 * Reads slot 44. An SQLNull or an unset slot yields null; otherwise the stored String is
	 * rewrapped as an XsString.
	 */
	public XsString getM_Qualified_Name() throws OMRuntimeException {
		String METHOD = "getM_Qualified_Name";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Qualified_Name",
					"Entry");
		int index = 44;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Qualified_Name",
						"Exit -- value is null");
			return null;
		}

		valueToReturn = value == null ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Qualified_Name",
					"Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * Nullable string field limited to 4000. A null is stored as SQLNull typed VARCHAR, so the
	 * slot records SQL null instead of staying empty.
	 */
	public void setM_Aux_Candidate_Max_Working_Durations(XsString value)
			throws OMRuntimeException {
		String METHOD = "setM_Aux_Candidate_Max_Working_Durations";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"setM_Aux_Candidate_Max_Working_Durations",
					"Entry with XsString  value: " + value);

		int index = 45;

		// Example: a 3000-character string passes the character check, but if each character takes
		// two bytes in UTF-8 it encodes to 6000 bytes and is rejected when the serialized check is
		// enabled.
		if (value != null) {

			//
			// Do Character Length check
			//
			if (value.toString().length() > 4000)
				throw new StringTooLongException(
						"Aux Candidate Max Working Durations", value.toString());

			//
			// Do Serialized Length check
			//
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					// Byte limit equals the character limit of 4000, so pure ASCII text that
					// passed the first check always passes this one too.
					int serializedLength = value.toString().getBytes("UTF-8").length;

					if (serializedLength > 4000)
						throw new StringTooLongException(
								"Aux Candidate Max Working Durations", value
										.toString());
				} catch (UnsupportedEncodingException e) {
					// unlikely to ever happen
					throw new OMRuntimeException(e);
				}
			}

			// Stored as a String so the getter's String cast succeeds.
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"setM_Aux_Candidate_Max_Working_Durations", "Exit");
	}

	/**
	 * Null is ignored here, whereas passing null straight to the setter would overwrite slot 45
	 * with SQL null.
	 */
	public void createM_Aux_Candidate_Max_Working_Durations(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Aux_Candidate_Max_Working_Durations()";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"createM_Aux_Candidate_Max_Working_Durations()",
					"Entry with XsString  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Candidate_Max_Working_Durations()",
						"Exit - not create - value is null");
		} else {
			setM_Aux_Candidate_Max_Working_Durations(value);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Candidate_Max_Working_Durations()", "Exit");
		}
	}

	/**
	 * Slot 45 returns the String written by setM_Aux_Candidate_Max_Working_Durations; an object of
	 * any other type except SQLNull would fail the cast below.
	 */
	public XsString getM_Aux_Candidate_Max_Working_Durations()
			throws OMRuntimeException {
		String METHOD = "getM_Aux_Candidate_Max_Working_Durations";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getM_Aux_Candidate_Max_Working_Durations", "Entry");
		int index = 45;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"getM_Aux_Candidate_Max_Working_Durations",
						"Exit -- value is null");
			return null;
		}

		valueToReturn = value == null ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getM_Aux_Candidate_Max_Working_Durations",
					"Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * Same validation as the slot 45 setter, applied to slot 46 with the same 4000-character and
	 * 4000-byte limits and the same VARCHAR SQLNull for null.
	 */
	public void setM_Aux_Candidate_Min_Waiting_Durations(XsString value)
			throws OMRuntimeException {
		String METHOD = "setM_Aux_Candidate_Min_Waiting_Durations";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"setM_Aux_Candidate_Min_Waiting_Durations",
					"Entry with XsString  value: " + value);

		int index = 46;

		if (value != null) {

			//
			// Do Character Length check
			//
			if (value.toString().length() > 4000)
				throw new StringTooLongException(
						"Aux Candidate Min Waiting Durations", value.toString());

			//
			// Do Serialized Length check
			//
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;

					if (serializedLength > 4000)
						throw new StringTooLongException(
								"Aux Candidate Min Waiting Durations", value
										.toString());
				} catch (UnsupportedEncodingException e) {
					// unlikely to ever happen
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"setM_Aux_Candidate_Min_Waiting_Durations", "Exit");
	}

	/**
	 * Null leaves slot 46 untouched; a non-null value may still throw StringTooLongException from
	 * the setter.
	 */
	public void createM_Aux_Candidate_Min_Waiting_Durations(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Aux_Candidate_Min_Waiting_Durations()";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"createM_Aux_Candidate_Min_Waiting_Durations()",
					"Entry with XsString  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Candidate_Min_Waiting_Durations()",
						"Exit - not create - value is null");
		} else {
			setM_Aux_Candidate_Min_Waiting_Durations(value);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Candidate_Min_Waiting_Durations()", "Exit");
		}
	}

	/**
	 * Reads slot 46. SQL null and an unset slot both return null, so callers cannot tell the two
	 * apart.
	 */
	public XsString getM_Aux_Candidate_Min_Waiting_Durations()
			throws OMRuntimeException {
		String METHOD = "getM_Aux_Candidate_Min_Waiting_Durations";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getM_Aux_Candidate_Min_Waiting_Durations", "Entry");
		int index = 46;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"getM_Aux_Candidate_Min_Waiting_Durations",
						"Exit -- value is null");
			return null;
		}

		valueToReturn = value == null ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getM_Aux_Candidate_Min_Waiting_Durations",
					"Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * Slot 47 version of the 4000-limit string setter; the checks and the null handling match
	 * slots 45 and 46.
	 */
	public void setM_Aux_Candidate_Max_Total_Durations(XsString value)
			throws OMRuntimeException {
		String METHOD = "setM_Aux_Candidate_Max_Total_Durations";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"setM_Aux_Candidate_Max_Total_Durations",
					"Entry with XsString  value: " + value);

		int index = 47;

		if (value != null) {

			//
			// Do Character Length check
			//
			if (value.toString().length() > 4000)
				throw new StringTooLongException(
						"Aux Candidate Max Total Durations", value.toString());

			//
			// Do Serialized Length check
			//
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;

					if (serializedLength > 4000)
						throw new StringTooLongException(
								"Aux Candidate Max Total Durations", value
										.toString());
				} catch (UnsupportedEncodingException e) {
					// unlikely to ever happen
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"setM_Aux_Candidate_Max_Total_Durations", "Exit");
	}

	/**
	 * Null skips the setter entirely, so an earlier value in slot 47 survives.
	 */
	public void createM_Aux_Candidate_Max_Total_Durations(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Aux_Candidate_Max_Total_Durations()";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"createM_Aux_Candidate_Max_Total_Durations()",
					"Entry with XsString  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Candidate_Max_Total_Durations()",
						"Exit - not create - value is null");
		} else {
			setM_Aux_Candidate_Max_Total_Durations(value);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Candidate_Max_Total_Durations()", "Exit");
		}
	}

	/**
	 * Reads slot 47 and rewraps the stored String; SQLNull becomes null.
	 */
	public XsString getM_Aux_Candidate_Max_Total_Durations()
			throws OMRuntimeException {
		String METHOD = "getM_Aux_Candidate_Max_Total_Durations";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getM_Aux_Candidate_Max_Total_Durations", "Entry");
		int index = 47;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"getM_Aux_Candidate_Max_Total_Durations",
						"Exit -- value is null");
			return null;
		}

		valueToReturn = value == null ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getM_Aux_Candidate_Max_Total_Durations",
					"Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * Slot 48 version of the 4000-limit string setter, with the same two checks and the same
	 * VARCHAR SQLNull for null.
	 */
	public void setM_Aux_Candidate_Min_Working_Durations(XsString value)
			throws OMRuntimeException {
		String METHOD = "setM_Aux_Candidate_Min_Working_Durations";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"setM_Aux_Candidate_Min_Working_Durations",
					"Entry with XsString  value: " + value);

		int index = 48;

		if (value != null) {

			//
			// Do Character Length check
			//
			if (value.toString().length() > 4000)
				throw new StringTooLongException(
						"Aux Candidate Min Working Durations", value.toString());

			//
			// Do Serialized Length check
			//
			if (getConfig().getErrorHandlingConfig()
					.checkSerializedStringForProperLength()) {
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length;

					if (serializedLength > 4000)
						throw new StringTooLongException(
								"Aux Candidate Min Working Durations", value
										.toString());
				} catch (UnsupportedEncodingException e) {
					// unlikely to ever happen
					throw new OMRuntimeException(e);
				}
			}

			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"setM_Aux_Candidate_Min_Working_Durations", "Exit");
	}

	/**
	 * Null skips the write to slot 48; any other value goes through the full validation in the
	 * setter.
	 */
	public void createM_Aux_Candidate_Min_Working_Durations(XsString value)
			throws OMRuntimeException {
		String METHOD = "createM_Aux_Candidate_Min_Working_Durations()";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"createM_Aux_Candidate_Min_Working_Durations()",
					"Entry with XsString  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Candidate_Min_Working_Durations()",
						"Exit - not create - value is null");
		} else {
			setM_Aux_Candidate_Min_Working_Durations(value);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Candidate_Min_Working_Durations()", "Exit");
		}
	}

	/**
	 * Reads slot 48 with the same SQLNull-to-null mapping as the other string getters.
	 */
	public XsString getM_Aux_Candidate_Min_Working_Durations()
			throws OMRuntimeException {
		String METHOD = "getM_Aux_Candidate_Min_Working_Durations";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getM_Aux_Candidate_Min_Working_Durations", "Entry");
		int index = 48;

		XsString valueToReturn = null;
		Object value = mc.getFieldValue(index);

		if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"getM_Aux_Candidate_Min_Working_Durations",
						"Exit -- value is null");
			return null;
		}

		valueToReturn = value == null ? null : new XsString((String) value);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"getM_Aux_Candidate_Min_Working_Durations",
					"Exit -- Return Value=" + valueToReturn);
		return valueToReturn;
	}

	/**
	 * Stores the duration as a millisecond count in slot 49, so only day-time durations are
	 * accepted. A year-month duration such as one month has no fixed length in milliseconds.
	 */
	public void setM_Aux_Empty_Duration(XsDuration value)
			throws OMRuntimeException {
		String METHOD = "setM_Aux_Empty_Duration";
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Empty_Duration",
					"Entry with XsDuration  value: " + value);

		int index = 49;

		if (value != null) {
			// Example: a duration of 1 minute 30 seconds is a day-time duration and is stored as
			// 90000. One that contains months fails here with IllegalArgumentException, before the
			// slot is touched.
			if (!value.isDayTimeDuration().toBoolean())
				throw new IllegalArgumentException(
						"Cannot persist duration "
								+ value
								+ ", because it is not a day-time duration.");
			// The millisecond result is boxed as a Long, matching the BIGINT type used for SQL
			// null below.
			mc.setFieldValue(index, new Long(value
					.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
			// A typed SQL null keeps the slot's BIGINT column type even when there is no value.
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Aux_Empty_Duration",
					"Exit");
	}

	/**
	 * Null skips the write, so an existing value in slot 49 stays. Only non-null durations reach
	 * the day-time check in the setter.
	 */
	public void createM_Aux_Empty_Duration(XsDuration value)
			throws OMRuntimeException {
		String METHOD = "createM_Aux_Empty_Duration()";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"createM_Aux_Empty_Duration()",
					"Entry with XsDuration  value: " + value);

		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Empty_Duration()",
						"Exit - not create - value is null");
		} else {
			setM_Aux_Empty_Duration(value);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"createM_Aux_Empty_Duration()", "Exit");
		}
	}

}
