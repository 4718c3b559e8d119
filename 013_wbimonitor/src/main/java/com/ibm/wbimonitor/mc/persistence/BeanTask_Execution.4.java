/*
 * Stores task-execution metric values in one monitoring-context record, held in the field mc, with
 * each metric at a fixed slot index from 28 through 34. String setters reject text over 64
 * characters. When the error-handling configuration asks for it, they also reject text over 64
 * UTF-8 bytes, then store the plain string, or an SQLNull marker for null. Duration setters accept
 * only day-time durations and store them as a Long count of milliseconds. Getters read a slot
 * back, map an SQLNull marker or an empty slot to null, and rewrap the raw value. Each create
 * method ignores null input and otherwise calls the matching setter.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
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

/**
 * Each instance owns its own MonitorContext in mc, built from fieldNames, metricUsage and
 * metricTypes, which come from the supertypes. Every accessor below reads or writes one slot of it
 * by a hard-coded index. LOGGER_NAME tags trace output with this bean's beanCount.
 */
public class BeanTask_Execution extends BaseBeanTask_Execution implements Task_Execution
{

	/**
	 * Source class name used in trace entries; it ends with ":" followed by
	 * the value of beanCount.
	 **/
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:"
			+ beanCount; //$NON-NLS-1$

	/** The trace logger **/
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution", //$NON-NLS-1$
					"com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

	/** The corresponding monitoring context. **/
	private MonitorContext mc = new MonitorContext( "GLOBAL_PROCESS_MONITOR", //$NON-NLS-1$
			"MCT_TASK_EXECTN_20100428000000", fieldNames, metricUsage, metricTypes); //$NON-NLS-1$

	public void setM_Time_Ended_Xs_Format(XsString value)
			throws OMRuntimeException
	{
		final String METHOD = "setM_Time_Ended_Xs_Format"; //$NON-NLS-1$
		// The isLoggable guard stops the entry message, which joins in value's string form, from
		// being built when FINER tracing is off; every method repeats the guard at entry and exit.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value); //$NON-NLS-1$
		}

        // Slot 28 is shared with getM_Time_Ended_Xs_Format; if the two numbers drift apart, a
        // value written here would be read back as a different metric.
        final int index = 28;
		if (value != null) {
			// The character count is checked first for any non-null value: a 65-character string
			// throws StringTooLongException before anything is written, so the slot keeps its
			// previous content.
			if (value.toString().length() > 64) {
				throw new StringTooLongException("Time Ended (xs format)", value //$NON-NLS-1$
						.toString());
			}
			// The byte check runs only when the error-handling configuration enables it. It
			// catches strings that fit in 64 characters but not in 64 UTF-8 bytes: 60 characters
			// of which 5 take two bytes give 55 + 10 = 65 bytes and are rejected, while 3 such
			// characters give 63 bytes and pass.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try {
					// The string is encoded here only to measure it; the bytes are discarded and
					// the String itself is what gets stored.
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 64)
					{
						throw new StringTooLongException("Time Ended (xs format)", value //$NON-NLS-1$
								.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// Should never happen, as UTF-8 is a required Charset for
					// the Java platform
					throw new OMRuntimeException(
							e);
				}
			}
			// The plain String, not the XsString wrapper, goes into the context; the getter
			// depends on this when it casts the slot back to String.
			mc.setFieldValue(index, value.toString());
		} else {
			// A null value is written as an SQLNull carrying the VARCHAR type rather than as a
			// Java null, so the slot is explicitly cleared; the getter turns this marker back into
			// null.
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

	/**
	 * One of the method to support auto-create
	 * 
	 * @throws OMRuntimeException
	 */
	public void createM_Time_Ended_Xs_Format(XsString value)
			throws OMRuntimeException
	{
		final String METHOD = "createM_Time_Ended_Xs_Format()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value); //$NON-NLS-1$
		}

		// Do not create if value is null
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null"); //$NON-NLS-1$
			}
			// Returning here leaves the slot untouched, whereas calling the setter with null would
			// overwrite any existing value with an SQLNull marker.
			return;
		}

        // A non-null value goes through the setter, so creation is subject to the same length
        // checks and can throw the same StringTooLongException.
        this.setM_Time_Ended_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

	public XsString getM_Time_Ended_Xs_Format()
			throws OMRuntimeException
	{
		final String METHOD = "getM_Time_Ended_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

        final int index = 28;
		XsString valueToReturn = null;

		// The slot holds one of three things: the String stored by the setter, an SQLNull marker,
		// or null if nothing was ever written.
		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null"); //$NON-NLS-1$
			}
			return null;
		}

		// An empty slot and an SQLNull marker both end as null, so callers cannot tell a value
		// that was never set from one set to null. Anything else is cast to String, which holds as
		// long as only the setter writes this slot.
		valueToReturn = (value == null ? null : new XsString((String) value));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}

	public void setM_Time_Started_Xs_Format(XsString value)
			throws OMRuntimeException
	{
		final String METHOD = "setM_Time_Started_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value); //$NON-NLS-1$
		}

        // Slot 29 pairs with getM_Time_Started_Xs_Format; apart from the field label passed to
        // StringTooLongException, the checks below match the time-ended setter.
        final int index = 29;
		if (value != null) {
			if (value.toString().length() > 64) {
				throw new StringTooLongException("Time Started (xs format)", //$NON-NLS-1$
						value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 64)
					{
						throw new StringTooLongException("Time Started (xs format)", //$NON-NLS-1$
								value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// Should never happen, as UTF-8 is a required Charset for
					// the Java platform
					throw new OMRuntimeException(
							e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

	/**
	 * One of the method to support auto-create
	 * 
	 * @throws OMRuntimeException
	 */
	public void createM_Time_Started_Xs_Format(XsString value)
			throws OMRuntimeException
	{
		final String METHOD = "createM_Time_Started_Xs_Format()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value); //$NON-NLS-1$
		}

		// Do not create if value is null
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null"); //$NON-NLS-1$
			}
			// As with the other create methods, null input leaves any stored start time in place
			// instead of clearing it.
			return;
		}

        this.setM_Time_Started_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

	public XsString getM_Time_Started_Xs_Format()
			throws OMRuntimeException
	{
		final String METHOD = "getM_Time_Started_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

        final int index = 29;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null"); //$NON-NLS-1$
			}
			return null;
		}

		// A non-String object in slot 29 would raise ClassCastException here, so writes to this
		// slot must go through the setter.
		valueToReturn = (value == null ? null : new XsString((String) value));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}

    public void setM_Waiting_Duration(XsDuration value)
            throws OMRuntimeException
    {
		final String METHOD = "setM_Waiting_Duration"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + value); //$NON-NLS-1$
		}

        // Slot 30 holds a BIGINT count of milliseconds rather than text, which is why there are no
        // length checks and why a null is stored as SQLNull typed BIGINT.
        final int index = 30;
        if (value != null) {
        	// Only day-time durations are accepted, since a duration with years or months has no
        	// fixed length in milliseconds. Such input throws IllegalArgumentException before the
        	// slot is touched.
        	if (!value.isDayTimeDuration().toBoolean())
        	{
        		throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
        	}
            // The duration is reduced to milliseconds and boxed as a Long; one minute thirty
            // seconds, for example, becomes 90000. The getter casts the slot to Long, so the boxed
            // type must stay Long.
            mc.setFieldValue(index,
                    new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        } else {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
    }

	/**
	 * One of the method to support auto-create
	 * 
	 * @throws OMRuntimeException
	 */
    public void createM_Waiting_Duration(XsDuration value)
            throws OMRuntimeException
    {
		final String METHOD = "createM_Waiting_Duration()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + value); //$NON-NLS-1$
		}

		// Do not create if value is null
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null"); //$NON-NLS-1$
			}
			// Null input is ignored, so creating never clears a waiting duration that was already
			// set.
			return;
		}

        // A non-null year-month duration is not skipped here; it reaches the setter and fails
        // there with IllegalArgumentException.
        this.setM_Waiting_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
    }

    public XsDuration getM_Waiting_Duration()
            throws OMRuntimeException
    {
		final String METHOD = "getM_Waiting_Duration"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

        final int index = 30;
        XsDuration valueToReturn = null;

        // The getter reverses the setter's conversion. A stored 90000 is divided by 1000 as an
        // XsDecimal to give 90, and 1500 gives 1.5, so milliseconds come back as a fractional part
        // of the seconds.
        Object value = mc.getFieldValue(index);
        // An SQLNull marker here is the BIGINT-typed one written by the setter for a null
        // duration.
        if ((value != null) && (value instanceof SQLNull)) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null"); //$NON-NLS-1$
			}
            return null;
        }

        // stored as milliseconds, converted back to seconds
        valueToReturn = 
            (value == null ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L))));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

        return valueToReturn;
    }

	public void setM_Working_Duration_Xs_Format(XsString value)
			throws OMRuntimeException
	{
		final String METHOD = "setM_Working_Duration_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value); //$NON-NLS-1$
		}

        // Slot 31 stores the working duration as text; only its length is checked, not whether it
        // is a well-formed duration.
        final int index = 31;
		if (value != null) {
			if (value.toString().length() > 64) {
				throw new StringTooLongException("Working Duration (xs format)", //$NON-NLS-1$
						value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 64)
					{
						throw new StringTooLongException("Working Duration (xs format)", //$NON-NLS-1$
								value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// Should never happen, as UTF-8 is a required Charset for
					// the Java platform
					throw new OMRuntimeException(
							e);
				}
			}
			// The string is stored exactly as given, without trimming or normalizing, so
			// getM_Working_Duration_Xs_Format returns the same text.
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

	/**
	 * One of the method to support auto-create
	 * 
	 * @throws OMRuntimeException
	 */
	public void createM_Working_Duration_Xs_Format(XsString value)
			throws OMRuntimeException
	{
		final String METHOD = "createM_Working_Duration_Xs_Format()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value); //$NON-NLS-1$
		}

		// Do not create if value is null
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null"); //$NON-NLS-1$
			}
			return;
		}

        this.setM_Working_Duration_Xs_Format(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

	public XsString getM_Working_Duration_Xs_Format()
			throws OMRuntimeException
	{
		final String METHOD = "getM_Working_Duration_Xs_Format"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

        final int index = 31;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null"); //$NON-NLS-1$
			}
			return null;
		}

		// The same cast rule applies: a non-String in slot 31 would raise ClassCastException here.
		valueToReturn = (value == null ? null : new XsString((String) value));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}

    public void setM_Total_Duration_Xs(XsString value)
            throws OMRuntimeException
    {
		final String METHOD = "setM_Total_Duration_Xs"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value); //$NON-NLS-1$
		}

        // Despite the duration name, slot 32 is a string field with the same 64-character limit
        // and optional 64-byte limit as the other text metrics.
        final int index = 32;
        if (value != null) {
			if (value.toString().length() > 64) {
				throw new StringTooLongException("Total Duration (xs format)", //$NON-NLS-1$
						value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 64)
					{
						throw new StringTooLongException("Total Duration (xs format)", //$NON-NLS-1$
								value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// Should never happen, as UTF-8 is a required Charset for
					// the Java platform
					throw new OMRuntimeException(
							e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
    }

	/**
	 * One of the method to support auto-create
	 * 
	 * @throws OMRuntimeException
	 */
    public void createM_Total_Duration_Xs(XsString value)
            throws OMRuntimeException
    {
		final String METHOD = "createM_Total_Duration_Xs()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value); //$NON-NLS-1$
		}

		// Do not create if value is null
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null"); //$NON-NLS-1$
			}
			return;
		}

        // A non-null value goes through the setter, so its length checks apply on creation as
        // well.
        this.setM_Total_Duration_Xs(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
    }

    public XsString getM_Total_Duration_Xs()
            throws OMRuntimeException
    {
		final String METHOD = "getM_Total_Duration_Xs"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

        final int index = 32;
        XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null"); //$NON-NLS-1$
			}
			return null;
		}

		valueToReturn = (value == null ? null : new XsString((String) value));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
    }

	public void setM_Waiting_Duration_Full(XsString value)
			throws OMRuntimeException
	{
		final String METHOD = "setM_Waiting_Duration_Full"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value); //$NON-NLS-1$
		}

        // Slot 33 holds a text form of the waiting duration, separate from the millisecond value
        // in slot 30; setting one does not update the other.
        final int index = 33;
		if (value != null) {
			if (value.toString().length() > 64) {
				// The label passed to StringTooLongException identifies the field in the
				// exception.
				throw new StringTooLongException("Waiting Duration (xs format)", //$NON-NLS-1$
						value.toString());
			}
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
			{
				try {
					int serializedLength = value.toString().getBytes("UTF-8").length; //$NON-NLS-1$
					if (serializedLength > 64)
					{
						throw new StringTooLongException("Waiting Duration (xs format)", //$NON-NLS-1$
								value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// Should never happen, as UTF-8 is a required Charset for
					// the Java platform
					throw new OMRuntimeException(
							e);
				}
			}
			mc.setFieldValue(index, value.toString());
		} else {
			mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

	/**
	 * One of the method to support auto-create
	 * 
	 * @throws OMRuntimeException
	 */
	public void createM_Waiting_Duration_Full(XsString value)
			throws OMRuntimeException
	{
		final String METHOD = "createM_Waiting_Duration_Full()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsString  value: " + value); //$NON-NLS-1$
		}

		// Do not create if value is null
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null"); //$NON-NLS-1$
			}
			return;
		}

        this.setM_Waiting_Duration_Full(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

	public XsString getM_Waiting_Duration_Full()
			throws OMRuntimeException
	{
		final String METHOD = "getM_Waiting_Duration_Full"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

        final int index = 33;
		XsString valueToReturn = null;

		Object value = mc.getFieldValue(index);
		if (value != null && value instanceof SQLNull) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit -- value is null"); //$NON-NLS-1$
			}
			return null;
		}

		valueToReturn = (value == null ? null : new XsString((String) value));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit -- Return Value=" + valueToReturn); //$NON-NLS-1$
		}

		return valueToReturn;
	}

    public void setM_Total_Duration(XsDuration value)
            throws OMRuntimeException
    {
		final String METHOD = "setM_Total_Duration"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + value); //$NON-NLS-1$
		}

        // Slot 34 follows the same millisecond BIGINT scheme as slot 30, so a total duration of
        // two hours is stored as 7200000.
        final int index = 34;
        if (value != null) {
        	// As in setM_Waiting_Duration, a duration with a year or month part is rejected here
        	// and nothing is written.
        	if (!value.isDayTimeDuration().toBoolean())
        	{
        		throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
        	}
            mc.setFieldValue(index,
                    new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        } else {
            mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
    }

	/**
	 * One of the method to support auto-create
	 * 
	 * @throws OMRuntimeException
	 */
    public void createM_Total_Duration(XsDuration value)
            throws OMRuntimeException
    {
		final String METHOD = "createM_Total_Duration()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry with XsDuration  value: " + value); //$NON-NLS-1$
		}

		// Do not create if value is null
		if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Exit - not create - value is null"); //$NON-NLS-1$
			}
			return;
		}

        // Delegating means a year-month total duration still fails with IllegalArgumentException
        // during creation; only a null value is skipped.
        this.setM_Total_Duration(value);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
    }

}
