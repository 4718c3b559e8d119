/*
 * Keeps step-definition metric values in a per-bean MonitorContext, one numbered slot per metric,
 * using slots 37 to 43 here. Each setter checks its typed argument, turns it into a plain Java
 * value (Long milliseconds, String or Double) and writes it to its slot; a null argument writes an
 * SQLNull tagged with the matching java.sql.Types code. Each create method returns without writing
 * when given null and otherwise calls the matching setter, so it never writes SQLNull. Each getter
 * reads its slot, returns null for SQLNull or a null value, and otherwise converts the Java value
 * back to the typed form. Entry and exit are logged at FINER only when that level is enabled.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Definition;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

/**
 * Slot numbers are written out separately in each setter and getter, so a metric's setter and
 * getter must use the same number or the getter reads another metric's slot. fieldNames,
 * metricUsage, metricTypes, beanCount and getConfig are not declared here and come from the
 * supertype or the interface.
 */
public class BeanStep_Definition extends BaseBeanStep_Definition implements
		Step_Definition {

	/**
	 * Per-instance source name used in every log call; adding beanCount lets log records from
	 * different bean instances be told apart, while the static logger below is looked up under the
	 * name without it.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm."
			+ "Global_Process_Monitor" + ".20100428000000.mc.persistence.BeanStep_Definition:"
			+ beanCount;

	/**
	 * One logger shared by all instances, tied to a runtime message resource bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Created once per bean instance, so values set on one bean are not seen by another; every
	 * setter and getter in this class reads or writes it by slot index.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_DEFNTN_20100428000000",fieldNames,metricUsage,metricTypes);

	@Override
	public void setM_StdDev_Working_Duration(
			XsDuration m_StdDev_Working_Duration) throws OMRuntimeException {

		final String METHOD = "setM_StdDev_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + m_StdDev_Working_Duration);
		}

		// Slot 37 holds this duration as a Long count of milliseconds; the getter below must read
		// the same slot.
		final int index = 37;
		
		
		// Null is stored as SQLNull typed BIGINT so the slot still carries the SQL type of the
		// non-null Long form.
		if (m_StdDev_Working_Duration != null) {
		    // Only day-time durations (days, hours, minutes, seconds) have a fixed length in
		    // milliseconds; a duration with year or month parts is rejected with an unchecked
		    // IllegalArgumentException before anything is written.
		    if (m_StdDev_Working_Duration.isDayTimeDuration().toBoolean()==false) {
		        throw new IllegalArgumentException("Cannot persist duration "+m_StdDev_Working_Duration+", because it is not a day-time duration.");
		    }
		    // Stored as a Long of milliseconds, e.g. PT1M30S becomes 90000; the getter divides by
		    // 1000 to rebuild the duration.
		    mc.setFieldValue(index, Long.valueOf(m_StdDev_Working_Duration.getAsMillisecondsIfDayTimeDuration().toLong()));
		} else {
		    mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	@Override
	public void createM_StdDev_Working_Duration(
			XsDuration m_StdDev_Working_Duration) throws OMRuntimeException {
		final String METHOD = "createM_StdDev_Working_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + m_StdDev_Working_Duration);
		}

		// Unlike the setter, a null argument leaves slot 37 as it was instead of writing SQLNull,
		// so create can be called for every metric without blanking the ones that have no value.
		if (m_StdDev_Working_Duration == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		// All checks and the conversion to milliseconds happen in the setter, so a non-day-time
		// duration throws here as well.
		setM_StdDev_Working_Duration(m_StdDev_Working_Duration);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	@Override
	public XsDuration getM_StdDev_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "getM_StdDev_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// Must match the slot number used by setM_StdDev_Working_Duration.
		final int index = 37;
		XsDuration valueToReturn = null;

		// The slot holds a Long of milliseconds; it is rebuilt by dividing by 1000 as an XsDecimal
		// and wrapping the result, e.g. 90000 becomes 90. A null value, not only SQLNull, also
		// yields null.
		Object value = mc.getFieldValue(index);
		// The SQLNull test must come before the Long cast, or an SQLNull value would throw
		// ClassCastException.
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// conversion, if needed:
		valueToReturn = (value == null) ? null : new XsDuration(new XsDecimal(((java.lang.Long)value).longValue()).divide(new XsDecimal(1000L)));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	@Override
	public void setM_StdDev_Total_Duration_Xs_Format(
			XsString m_StdDev_Total_Duration_Xs_Format)
			throws OMRuntimeException {

		final String METHOD = "setM_StdDev_Total_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_StdDev_Total_Duration_Xs_Format);
		}

		// Slot 38 holds this value as a plain String limited to 256 characters or, when enabled,
		// 256 UTF-8 bytes.
		final int index = 38;
		
		
		// Null is stored as SQLNull typed VARCHAR so the slot keeps the String column's SQL type.
		if (m_StdDev_Total_Duration_Xs_Format != null) {
			//Check a valid length
			final int maxStringLength = 256;
			
			// The character count is always checked, so a string longer than 256 characters is
			// rejected whatever the configuration says.
			if ( m_StdDev_Total_Duration_Xs_Format.toString().length() > maxStringLength){
					throw new StringTooLongException("StdDev Total Duration (xs format)",m_StdDev_Total_Duration_Xs_Format.toString());
			}
			
			// The byte-length check runs only when the error-handling configuration asks for it.
			// For example, 200 copies of "é" pass the character check (200 is at most 256) but
			// take 400 bytes in UTF-8, so they are rejected only when this check is on.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        			try {
                                        final int serializedLength = m_StdDev_Total_Duration_Xs_Format.toString().getBytes("UTF-8").length;
                                        
                                        if (serializedLength > maxStringLength){
                                                throw new StringTooLongException("StdDev Total Duration (xs format)",m_StdDev_Total_Duration_Xs_Format.toString());
                                        }
                                } catch (UnsupportedEncodingException e) {
                                        // Wraps the checked encoding exception in the
                                        // OMRuntimeException that this method declares, so callers
                                        // handle one exception type.
                                        throw new OMRuntimeException(e);
                                }
			}
			// The XsString is stored through toString, so the getter rebuilds a new XsString from
			// the stored text.
			mc.setFieldValue(index, m_StdDev_Total_Duration_Xs_Format.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	@Override
	public void createM_StdDev_Total_Duration_Xs_Format(
			XsString m_StdDev_Total_Duration_Xs_Format)
			throws OMRuntimeException {
		final String METHOD = "createM_StdDev_Total_Duration_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_StdDev_Total_Duration_Xs_Format);
		}

		// A null argument returns early and leaves slot 38 unchanged; only the setter writes
		// SQLNull.
		if (m_StdDev_Total_Duration_Xs_Format == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		// Length validation happens inside the setter, so StringTooLongException can come from
		// this call too.
		setM_StdDev_Total_Duration_Xs_Format(m_StdDev_Total_Duration_Xs_Format);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	@Override
	public XsString getM_StdDev_Total_Duration_Xs_Format()
			throws OMRuntimeException {
		final String METHOD = "getM_StdDev_Total_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// Must match the slot number used by setM_StdDev_Total_Duration_Xs_Format.
		final int index = 38;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		// SQLNull is tested before the String cast because an SQLNull value cannot be cast to
		// String.
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// conversion, if needed:
		valueToReturn = (value == null) ? null : new XsString((java.lang.String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	@Override
	public void setM_StdDev_Waiting_Duration_Xs_Format(
			XsString m_StdDev_Waiting_Duration_Xs_Format)
			throws OMRuntimeException {

		final String METHOD = "setM_StdDev_Waiting_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_StdDev_Waiting_Duration_Xs_Format);
		}

		// Same checks and storage as the total-duration string, but in slot 39 and with its own
		// label in the exception.
		final int index = 39;
		
		
		if (m_StdDev_Waiting_Duration_Xs_Format != null) {
			//Check a valid length
			final int maxStringLength = 256;
			
			if ( m_StdDev_Waiting_Duration_Xs_Format.toString().length() > maxStringLength){
					throw new StringTooLongException("StdDev Waiting Duration (xs format)",m_StdDev_Waiting_Duration_Xs_Format.toString());
			}
			
			// As above, the UTF-8 byte count is checked only when the configuration asks for it;
			// the character-count check above always runs.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        			try {
                                        final int serializedLength = m_StdDev_Waiting_Duration_Xs_Format.toString().getBytes("UTF-8").length;
                                        
                                        if (serializedLength > maxStringLength){
                                                throw new StringTooLongException("StdDev Waiting Duration (xs format)",m_StdDev_Waiting_Duration_Xs_Format.toString());
                                        }
                                } catch (UnsupportedEncodingException e) {
                                        // The checked encoding exception is rethrown wrapped so
                                        // the method signature stays limited to
                                        // OMRuntimeException.
                                        throw new OMRuntimeException(e);
                                }
			}
			mc.setFieldValue(index, m_StdDev_Waiting_Duration_Xs_Format.toString());
		} else {
		    // A null argument writes SQLNull typed VARCHAR, clearing the slot.
		    mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	@Override
	public void createM_StdDev_Waiting_Duration_Xs_Format(
			XsString m_StdDev_Waiting_Duration_Xs_Format)
			throws OMRuntimeException {
		final String METHOD = "createM_StdDev_Waiting_Duration_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_StdDev_Waiting_Duration_Xs_Format);
		}

		// Returns without touching slot 39, so a previously stored value survives a create call
		// with null.
		if (m_StdDev_Waiting_Duration_Xs_Format == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		setM_StdDev_Waiting_Duration_Xs_Format(m_StdDev_Waiting_Duration_Xs_Format);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	@Override
	public XsString getM_StdDev_Waiting_Duration_Xs_Format()
			throws OMRuntimeException {
		final String METHOD = "getM_StdDev_Waiting_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// Must match the slot number used by setM_StdDev_Waiting_Duration_Xs_Format.
		final int index = 39;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		// Checked before the cast; both SQLNull and a null value end up as a null return.
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// conversion, if needed:
		valueToReturn = (value == null) ? null : new XsString((java.lang.String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	@Override
	public void setM_StdDev_Working_Duration_Xs_Format(
			XsString m_StdDev_Working_Duration_Xs_Format)
			throws OMRuntimeException {

		final String METHOD = "setM_StdDev_Working_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_StdDev_Working_Duration_Xs_Format);
		}

		// Slot 40 gets the same 256-character and optional 256-byte limits as slots 38 and 39.
		final int index = 40;
		
		
		if (m_StdDev_Working_Duration_Xs_Format != null) {
			//Check a valid length
			final int maxStringLength = 256;
			
			// Character count is checked first, so the UTF-8 encoding below is done only for
			// strings of at most 256 characters.
			if ( m_StdDev_Working_Duration_Xs_Format.toString().length() > maxStringLength){
					throw new StringTooLongException("StdDev Working Duration (xs format)",m_StdDev_Working_Duration_Xs_Format.toString());
			}
			
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
        			try {
                                        final int serializedLength = m_StdDev_Working_Duration_Xs_Format.toString().getBytes("UTF-8").length;
                                        
                                        if (serializedLength > maxStringLength){
                                                throw new StringTooLongException("StdDev Working Duration (xs format)",m_StdDev_Working_Duration_Xs_Format.toString());
                                        }
                                } catch (UnsupportedEncodingException e) {
                                        throw new OMRuntimeException(e);
                                }
			}
			// Written only after both length checks pass, so a rejected value leaves the slot's
			// earlier contents in place.
			mc.setFieldValue(index, m_StdDev_Working_Duration_Xs_Format.toString());
		} else {
		    mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	@Override
	public void createM_StdDev_Working_Duration_Xs_Format(
			XsString m_StdDev_Working_Duration_Xs_Format)
			throws OMRuntimeException {
		final String METHOD = "createM_StdDev_Working_Duration_Xs_Format()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + m_StdDev_Working_Duration_Xs_Format);
		}

		// Null is skipped here rather than stored, unlike setM_StdDev_Working_Duration_Xs_Format,
		// which writes SQLNull.
		if (m_StdDev_Working_Duration_Xs_Format == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		setM_StdDev_Working_Duration_Xs_Format(m_StdDev_Working_Duration_Xs_Format);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	@Override
	public XsString getM_StdDev_Working_Duration_Xs_Format()
			throws OMRuntimeException {
		final String METHOD = "getM_StdDev_Working_Duration_Xs_Format";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// Must match the slot number used by setM_StdDev_Working_Duration_Xs_Format.
		final int index = 40;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		// SQLNull marks a value explicitly set to null; it is turned into a null return before the
		// String cast.
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// conversion, if needed:
		valueToReturn = (value == null) ? null : new XsString((java.lang.String)value);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	@Override
	public void setM_Aux_Sum_Squares_Waiting_Duration(
			XsDecimal m_Aux_Sum_Squares_Waiting_Duration)
			throws OMRuntimeException {

		final String METHOD = "setM_Aux_Sum_Squares_Waiting_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Aux_Sum_Squares_Waiting_Duration);
		}

		// Slot 41 holds this sum as a Double.
		final int index = 41;
		
		// Null is stored as SQLNull typed DOUBLE, matching the Double stored for non-null values.
		if (m_Aux_Sum_Squares_Waiting_Duration != null) {			
			// Values above XsDecimal.MAX or below XsDecimal.MIN are rejected with
			// NumberOutOfRangeException before anything is written; the bounds themselves are
			// inclusive.
			if(m_Aux_Sum_Squares_Waiting_Duration.greaterThan(XsDecimal.MAX).toBoolean() ||
				m_Aux_Sum_Squares_Waiting_Duration.lessThan(XsDecimal.MIN).toBoolean()
				) {
				throw new NumberOutOfRangeException("Aux Sum Squares Waiting Duration",m_Aux_Sum_Squares_Waiting_Duration.toString());
			}
			// Stored as a double, which keeps only about 15 to 17 significant decimal digits, so
			// the XsDecimal the getter rebuilds from it may differ in its last digits from the one
			// passed in.
			mc.setFieldValue(index, Double.valueOf(m_Aux_Sum_Squares_Waiting_Duration.toDouble()));
		} else {
		    mc.setFieldValue(index, new SQLNull(java.sql.Types.DOUBLE));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	@Override
	public void createM_Aux_Sum_Squares_Waiting_Duration(
			XsDecimal m_Aux_Sum_Squares_Waiting_Duration)
			throws OMRuntimeException {
		final String METHOD = "createM_Aux_Sum_Squares_Waiting_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Aux_Sum_Squares_Waiting_Duration);
		}

		// A null argument writes nothing, so slot 41 keeps whatever it held before.
		if (m_Aux_Sum_Squares_Waiting_Duration == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		// The range check happens in the setter, so NumberOutOfRangeException can come from this
		// call.
		setM_Aux_Sum_Squares_Waiting_Duration(m_Aux_Sum_Squares_Waiting_Duration);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	@Override
	public XsDecimal getM_Aux_Sum_Squares_Waiting_Duration()
			throws OMRuntimeException {
		final String METHOD = "getM_Aux_Sum_Squares_Waiting_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// Must match the slot number used by setM_Aux_Sum_Squares_Waiting_Duration.
		final int index = 41;
		XsDecimal valueToReturn = null;

		// The stored Double is rebuilt into an XsDecimal from its double value; SQLNull is tested
		// first because it cannot be cast to Double.
		Object value = mc.getFieldValue(index);
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// conversion, if needed:
		valueToReturn = (value == null) ? null : new XsDecimal(((java.lang.Double)value).doubleValue());

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	@Override
	public void setM_Aux_Sum_Squares_Total_Duration(
			XsDecimal m_Aux_Sum_Squares_Total_Duration)
			throws OMRuntimeException {

		final String METHOD = "setM_Aux_Sum_Squares_Total_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Aux_Sum_Squares_Total_Duration);
		}

		// Slot 42 uses the same range check and Double storage as slot 41.
		final int index = 42;
		
		if (m_Aux_Sum_Squares_Total_Duration != null) {			
			if(m_Aux_Sum_Squares_Total_Duration.greaterThan(XsDecimal.MAX).toBoolean() ||
				m_Aux_Sum_Squares_Total_Duration.lessThan(XsDecimal.MIN).toBoolean()
				) {
				// The exception carries the label and the rejected value's text, and nothing is
				// written to the slot.
				throw new NumberOutOfRangeException("Aux Sum Squares Total Duration",m_Aux_Sum_Squares_Total_Duration.toString());
			}
			mc.setFieldValue(index, Double.valueOf(m_Aux_Sum_Squares_Total_Duration.toDouble()));
		} else {
		    // A null argument clears the slot with SQLNull typed DOUBLE.
		    mc.setFieldValue(index, new SQLNull(java.sql.Types.DOUBLE));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

	@Override
	public void createM_Aux_Sum_Squares_Total_Duration(
			XsDecimal m_Aux_Sum_Squares_Total_Duration)
			throws OMRuntimeException {
		final String METHOD = "createM_Aux_Sum_Squares_Total_Duration()";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Aux_Sum_Squares_Total_Duration);
		}

		// Skipping null here means create never clears slot 42, unlike the setter.
		if (m_Aux_Sum_Squares_Total_Duration == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null");
			}
			return;
		}

		setM_Aux_Sum_Squares_Total_Duration(m_Aux_Sum_Squares_Total_Duration);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
	}

	@Override
	public XsDecimal getM_Aux_Sum_Squares_Total_Duration()
			throws OMRuntimeException {
		final String METHOD = "getM_Aux_Sum_Squares_Total_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}

		// Must match the slot number used by setM_Aux_Sum_Squares_Total_Duration.
		final int index = 42;
		XsDecimal valueToReturn = null;

		Object value = mc.getFieldValue(index);
		// Both SQLNull and a null value give a null return; any other value is cast to Double.
		if (value != null && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null");
			}
			return null;
		}
		// conversion, if needed:
		valueToReturn = (value == null) ? null : new XsDecimal(((java.lang.Double)value).doubleValue());

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn);
		}
		return valueToReturn;
	}

	@Override
	public void setM_Aux_Sum_Squares_Working_Duration(
			XsDecimal m_Aux_Sum_Squares_Working_Duration)
			throws OMRuntimeException {

		final String METHOD = "setM_Aux_Sum_Squares_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDecimal  value: " + m_Aux_Sum_Squares_Working_Duration);
		}

		// Slot 43 uses the same range check and Double storage as slots 41 and 42.
		final int index = 43;
		
		// A null argument skips the range check and writes SQLNull typed DOUBLE.
		if (m_Aux_Sum_Squares_Working_Duration != null) {			
			if(m_Aux_Sum_Squares_Working_Duration.greaterThan(XsDecimal.MAX).toBoolean() ||
				m_Aux_Sum_Squares_Working_Duration.lessThan(XsDecimal.MIN).toBoolean()
				) {
				throw new NumberOutOfRangeException("Aux Sum Squares Working Duration",m_Aux_Sum_Squares_Working_Duration.toString());
			}
			mc.setFieldValue(index, Double.valueOf(m_Aux_Sum_Squares_Working_Duration.toDouble()));
		} else {
		    mc.setFieldValue(index, new SQLNull(java.sql.Types.DOUBLE));
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}		
	}

}
