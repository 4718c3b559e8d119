/*
 * Keeps the metric values of one step-definition record in a MonitorContext, turning typed Xs
 * values into plain Java values at fixed field indexes and turning them back on read. Each setter
 * checks its input, converts it (durations to a long count of milliseconds, integers to Long,
 * strings after length limits) and writes an SQLNull of the matching JDBC type when given null.
 * Each create method drops a null input and otherwise hands off to its setter, so a create call
 * never writes SQLNull. Each getter reads the same index, returns null for SQLNull or an unset
 * field, and rebuilds the Xs type, so a setter and getter must agree on index and stored Java
 * type.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

public class BeanStep_Definition extends BaseBeanStep_Definition implements Step_Definition {
    /**
     * Used as the source-class argument of every logp call in this class; it is built once per
     * instance from beanCount as that value stands when the field initializer runs.
     */
    private String LOGGER_NAME = ("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition:" + beanCount);
    /**
     * Shared by all instances; every accessor checks isLoggable(WsLevel.FINER) before logging, so
     * the entry and exit message strings are only concatenated when tracing at that level is
     * enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * One context per instance holds the field values; the index constants in the accessors below
     * select positions in it, so changing an index in a setter without its getter makes them read
     * and write different fields.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_DEFNTN_20100428000000", fieldNames, metricUsage, metricTypes);

    /**
     * Accepts only day-time durations and stores them as milliseconds in a Long, for example
     * PT1M30S becomes 90000; a null input writes a BIGINT SQLNull so the field is marked null
     * instead of left unchanged.
     */
    public void setM_Avg_Working_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setM_Avg_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Avg_Working_Duration", "Entry with XsDuration  value: " + value);
        final int index = 18;
        if (value != null) {
            // A year-month duration such as P1M has no fixed length in milliseconds, so it is
            // refused with IllegalArgumentException rather than converted.
            if (value.isDayTimeDuration().toBoolean()) {
                long longToPutInSQL = value.getAsMillisecondsIfDayTimeDuration().toLong();
                // The stored type must be Long because the getter casts the field straight to
                // Long.
                mc.setFieldValue(index, new Long(longToPutInSQL));
            } else
                throw new IllegalArgumentException(new StringBuilder().append("Cannot persist duration ").append(value).append(", because it is not a day-time duration.").toString());
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Avg_Working_Duration", "Exit");
    }

    /**
     * Unlike the setter, a null input returns early and the field keeps whatever it held before;
     * any non-null value goes through the setter and so gets the same day-time check.
     */
    public void createM_Avg_Working_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "createM_Avg_Working_Duration()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Avg_Working_Duration()", "Entry with XsDuration  value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Avg_Working_Duration()", "Exit - not create - value is null");
            return;
        }
        setM_Avg_Working_Duration(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Avg_Working_Duration()", "Exit");
    }

    /**
     * Reverses the setter: the stored milliseconds are divided by 1000 as XsDecimal values to give
     * seconds, so 90000 yields 90 and 90500 yields 90.5, and that quotient builds the returned
     * duration.
     */
    public XsDuration getM_Avg_Working_Duration() throws OMRuntimeException {
        final String METHOD = "getM_Avg_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Avg_Working_Duration", "Entry");
        final int index = 18;
        XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(index);
        // An SQLNull in the field means the setter was given null, so null is returned without any
        // conversion.
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Avg_Working_Duration", "Exit -- value is null");
            return null;
        }
        // A field that was never written comes back as Java null and also yields null; any other
        // object is cast to Long, so only values stored by the setter are expected here.
        valueToReturn = (value == null) ? null : new XsDuration((new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L)));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Avg_Working_Duration", "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Same rules as the average setter but at index 19: day-time durations become milliseconds in
     * a Long, others throw IllegalArgumentException, and null stores a BIGINT SQLNull.
     */
    public void setM_Min_Working_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setM_Min_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Min_Working_Duration", "Entry with XsDuration  value: " + value);
        final int index = 19;
        if (value != null) {
            if (value.isDayTimeDuration().toBoolean()) {
                long longToPutInSQL = value.getAsMillisecondsIfDayTimeDuration().toLong();
                mc.setFieldValue(index, new Long(longToPutInSQL));
            } else
                throw new IllegalArgumentException(new StringBuilder().append("Cannot persist duration ").append(value).append(", because it is not a day-time duration.").toString());
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Min_Working_Duration", "Exit");
    }

    /**
     * Null is skipped so the field is left as it was; a non-null value is validated and stored by
     * the setter.
     */
    public void createM_Min_Working_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "createM_Min_Working_Duration()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Min_Working_Duration()", "Entry with XsDuration  value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Min_Working_Duration()", "Exit - not create - value is null");
            return;
        }
        setM_Min_Working_Duration(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Min_Working_Duration()", "Exit");
    }

    /**
     * Reads index 19 and converts milliseconds to seconds by dividing by 1000, for example 2500
     * becomes 2.5 seconds.
     */
    public XsDuration getM_Min_Working_Duration() throws OMRuntimeException {
        final String METHOD = "getM_Min_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Min_Working_Duration", "Entry");
        final int index = 19;
        XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(index);
        // SQLNull marks a stored null and short-circuits to a null return.
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Min_Working_Duration", "Exit -- value is null");
            return null;
        }
        valueToReturn = (value == null) ? null : new XsDuration((new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L)));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Min_Working_Duration", "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Stores the maximum working duration at index 20 with the same day-time check and millisecond
     * conversion as the other duration setters.
     */
    public void setM_Max_Working_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setM_Max_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Max_Working_Duration", "Entry with XsDuration  value: " + value);
        final int index = 20;
        if (value != null) {
            if (value.isDayTimeDuration().toBoolean()) {
                long longToPutInSQL = value.getAsMillisecondsIfDayTimeDuration().toLong();
                mc.setFieldValue(index, new Long(longToPutInSQL));
            } else
                throw new IllegalArgumentException(new StringBuilder().append("Cannot persist duration ").append(value).append(", because it is not a day-time duration.").toString());
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Max_Working_Duration", "Exit");
    }

    /**
     * A null input is ignored here, so creating with null never overwrites an existing value at
     * index 20.
     */
    public void createM_Max_Working_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "createM_Max_Working_Duration()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Max_Working_Duration()", "Entry with XsDuration  value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Max_Working_Duration()", "Exit - not create - value is null");
            return;
        }
        setM_Max_Working_Duration(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Max_Working_Duration()", "Exit");
    }

    /**
     * Reads index 20; an SQLNull or unset field gives null, otherwise the stored milliseconds are
     * divided by 1000 to rebuild the duration.
     */
    public XsDuration getM_Max_Working_Duration() throws OMRuntimeException {
        final String METHOD = "getM_Max_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Max_Working_Duration", "Entry");
        final int index = 20;
        XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Max_Working_Duration", "Exit -- value is null");
            return null;
        }
        valueToReturn = (value == null) ? null : new XsDuration((new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L)));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Max_Working_Duration", "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Stores the summed working duration at index 21 as milliseconds; the long holds the whole
     * sum, so it is limited to what toLong can return for that duration.
     */
    public void setM_Sum_Working_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setM_Sum_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Sum_Working_Duration", "Entry with XsDuration  value: " + value);
        final int index = 21;
        if (value != null) {
            if (value.isDayTimeDuration().toBoolean()) {
                long longToPutInSQL = value.getAsMillisecondsIfDayTimeDuration().toLong();
                mc.setFieldValue(index, new Long(longToPutInSQL));
            } else
                throw new IllegalArgumentException(new StringBuilder().append("Cannot persist duration ").append(value).append(", because it is not a day-time duration.").toString());
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Sum_Working_Duration", "Exit");
    }

    /**
     * Skips null and otherwise delegates to the setter, which may still throw
     * IllegalArgumentException for a year-month duration.
     */
    public void createM_Sum_Working_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "createM_Sum_Working_Duration()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Sum_Working_Duration()", "Entry with XsDuration  value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Sum_Working_Duration()", "Exit - not create - value is null");
            return;
        }
        setM_Sum_Working_Duration(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Sum_Working_Duration()", "Exit");
    }

    /**
     * Reads index 21 and turns milliseconds back into seconds, for example 3600000 becomes 3600,
     * one hour.
     */
    public XsDuration getM_Sum_Working_Duration() throws OMRuntimeException {
        final String METHOD = "getM_Sum_Working_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Sum_Working_Duration", "Entry");
        final int index = 21;
        XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Sum_Working_Duration", "Exit -- value is null");
            return null;
        }
        valueToReturn = (value == null) ? null : new XsDuration((new XsDecimal(((Long) value).longValue())).divide(new XsDecimal(1000L)));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Sum_Working_Duration", "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * The value is compared with XsInteger.MAX and XsInteger.MIN before toLong is called, so a
     * value outside that range raises NumberOutOfRangeException labelled In Progress instead of
     * being converted; null stores a BIGINT SQLNull.
     */
    public void setM_In_Progress(XsInteger value) throws OMRuntimeException {
        final String METHOD = "setM_In_Progress";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_In_Progress", "Entry with XsInteger  value: " + value);
        final int index = 22;
        if (value != null) {
            if (value.greaterThan(XsInteger.MAX).toBoolean() || value.lessThan(XsInteger.MIN).toBoolean()) {
                throw new NumberOutOfRangeException("In Progress", value.toString());
            }
            // Reached only after the range check passed, so the conversion to long is applied to
            // an in-range value.
            long longToPutInSQL = value.toLong();
            mc.setFieldValue(index, new Long(longToPutInSQL));
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_In_Progress", "Exit");
    }

    /**
     * Null returns early and leaves index 22 unchanged; a non-null value still faces the range
     * check in the setter.
     */
    public void createM_In_Progress(XsInteger value) throws OMRuntimeException {
        final String METHOD = "createM_In_Progress()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_In_Progress()", "Entry with XsInteger  value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_In_Progress()", "Exit - not create - value is null");
            return;
        }
        setM_In_Progress(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_In_Progress()", "Exit");
    }

    /**
     * Reads index 22, which the setter fills with a Long, and wraps it back into an XsInteger;
     * SQLNull or an unset field gives null.
     */
    public XsInteger getM_In_Progress() throws OMRuntimeException {
        final String METHOD = "getM_In_Progress";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_In_Progress", "Entry");
        final int index = 22;
        XsInteger valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_In_Progress", "Exit -- value is null");
            return null;
        }
        // The cast assumes the field holds a Long, as the setter writes one for every non-null
        // value.
        valueToReturn = (value == null) ? null : new XsInteger(((Long) value).longValue());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_In_Progress", "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * A non-null string must be at most 64 characters; when the error-handling configuration asks
     * for it, its UTF-8 encoding must also be at most 64 bytes, and either failure throws
     * StringTooLongException; null stores a VARCHAR SQLNull.
     */
    public void setM_Max_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Max_Total_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Max_Total_Duration_Xs_Format", "Entry with XsString  value: " + value);
        final int index = 23;
        if (value != null) {
            if (value.toString().length() > 64) {
                throw new StringTooLongException("Max Total Duration (xs format)", value.toString());
            }
            //              The following stanza of code is to detect the potential
            // for truncation in the case where all the characters in the strings
            // are multibyte.  
            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                // For example, 40 characters that each encode to three UTF-8 bytes pass the
                // character check (40 is at most 64) but give 120 bytes and are refused here.
                try {
                    byte[] valueBytes = value.toString().getBytes("UTF-8");
                    if (valueBytes.length > 64) {
                        throw new StringTooLongException("Max Total Duration (xs format)", value.toString());
                    }
                } catch (UnsupportedEncodingException uee) {
                    // UTF-8 is a charset every Java platform must support, so this branch wraps
                    // the checked exception only to satisfy the compiler's signature rules.
                    throw new OMRuntimeException(uee);
                }
            }
            String valueToPutInSQL = value.toString();
            // The plain String is stored, and the getter casts the field back to String.
            mc.setFieldValue(index, valueToPutInSQL);
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Max_Total_Duration_Xs_Format", "Exit");
    }

    /**
     * Null leaves index 23 untouched; any other value goes through both length checks in the
     * setter.
     */
    public void createM_Max_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Max_Total_Duration_Xs_Format()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Max_Total_Duration_Xs_Format()", "Entry with XsString  value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Max_Total_Duration_Xs_Format()", "Exit - not create - value is null");
            return;
        }
        setM_Max_Total_Duration_Xs_Format(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Max_Total_Duration_Xs_Format()", "Exit");
    }

    /**
     * Reads index 23; an SQLNull means a null was set and returns null, otherwise the stored
     * String is wrapped in an XsString.
     */
    public XsString getM_Max_Total_Duration_Xs_Format() throws OMRuntimeException {
        final String METHOD = "getM_Max_Total_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Max_Total_Duration_Xs_Format", "Entry");
        final int index = 23;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if ((value != null) && (value instanceof SQLNull)) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Max_Total_Duration_Xs_Format", "Exit -- value is null");
            return null;
        }
        // An unset field gives null; otherwise the cast to String relies on the setter having
        // stored a String.
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "getM_Max_Total_Duration_Xs_Format", "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Same two limits as the maximum variant, at index 24 with the label Min Total Duration (xs
     * format): at most 64 characters, and at most 64 UTF-8 bytes when the configuration enables
     * that check.
     */
    public void setM_Min_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Min_Total_Duration_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Min_Total_Duration_Xs_Format", "Entry with XsString  value: " + value);
        final int index = 24;
        if (value != null) {
            if (value.toString().length() > 64) {
                throw new StringTooLongException("Min Total Duration (xs format)", value.toString());
            }
            //              The following stanza of code is to detect the potential
            // for truncation in the case where all the characters in the strings
            // are multibyte.  
            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    // Encoding to UTF-8 exposes strings whose characters fit the 64-character
                    // limit but whose bytes do not, for example 30 four-byte characters give 120
                    // bytes.
                    byte[] valueBytes = value.toString().getBytes("UTF-8");
                    if (valueBytes.length > 64) {
                        throw new StringTooLongException("Min Total Duration (xs format)", value.toString());
                    }
                } catch (UnsupportedEncodingException uee) {
                    // Any encoding failure is rethrown as OMRuntimeException, so callers see only
                    // that exception type from this step.
                    throw new OMRuntimeException(uee);
                }
            }
            String valueToPutInSQL = value.toString();
            // The String written here is what a read of index 24 would find in the context.
            mc.setFieldValue(index, valueToPutInSQL);
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "setM_Min_Total_Duration_Xs_Format", "Exit");
    }

    /**
     * A null value returns before the setter runs, so index 24 keeps its earlier content;
     * otherwise the setter applies its length checks and stores the string.
     */
    public void createM_Min_Total_Duration_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Min_Total_Duration_Xs_Format()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Min_Total_Duration_Xs_Format()", "Entry with XsString  value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Min_Total_Duration_Xs_Format()", "Exit - not create - value is null");
            return;
        }
        setM_Min_Total_Duration_Xs_Format(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "createM_Min_Total_Duration_Xs_Format()", "Exit");
    }

}
