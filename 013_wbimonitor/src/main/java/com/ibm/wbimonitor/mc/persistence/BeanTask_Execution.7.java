/*
 * Maps metric slots 50 to 56 of the MonitorContext held in mc to typed get, set and create
 * methods, each working on one fixed slot index. Durations are stored as Long millisecond counts
 * and strings as plain Strings, while an SQLNull marker carrying the column's SQL type stands for
 * a database NULL. Setters check their input before writing: durations must be day-time durations,
 * and strings must fit a limit in characters and, when the error-handling config asks for it, in
 * UTF-8 bytes. Create methods ignore null and otherwise delegate to the matching setter, so they
 * never write SQLNull. Methods log entry and exit at FINER through one shared static logger.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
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
 * beanCount, fieldNames, metricUsage, metricTypes and getConfig are used here but not declared in
 * this class, so they come from a supertype; the generated accessors only add typed conversion and
 * validation on top of them.
 */
public class BeanTask_Execution extends BaseBeanTask_Execution implements Task_Execution {

    /**
     * Per-instance logging source name: appending beanCount lets FINER records from different bean
     * instances be told apart, while the shared logger below stays one per class.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:" + beanCount;

    private static Logger logger;

    static {
        // Static so every instance shares one logger; the second argument names the resource
        // bundle that java.util.logging uses to localize message keys.
        logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution",
                                  "com.ibm.wbimonitor.server.common.runtimeMessages");
    }

    /**
     * Holds the current values of all fields; every accessor below reads or writes it only by
     * numeric index, so an index must match the position of the field in fieldNames and
     * metricTypes passed here.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASK_EXECTN_20100428000000", fieldNames, metricUsage, metricTypes);

    /**
     * Get the M_Aux_Saved_Waiting_Duration (DURATION) value.
     */
    public XsDuration getM_Aux_Saved_Waiting_Duration() throws OMRuntimeException {

        final String METHOD = "getM_Aux_Saved_Waiting_Duration";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // Slot 50 is only read in this class; no setter for it appears here.
        int index = 50;

        XsDuration valueToReturn = null;

        // The slot may hold a Long, an SQLNull marker, or Java null if nothing was ever written.
        Object value = mc.getFieldValue(index);
        // An SQLNull means the field was explicitly cleared by a setter, and it is returned as
        // null without attempting the Long cast.
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // The stored count is in milliseconds and is divided by 1000 before wrapping, e.g. a
        // stored 90500 becomes the decimal 90.5; a raw Java null, meaning never set, also yields
        // null.
        valueToReturn = (value == null ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L))));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;

    }

    /**
     * Set the M_Aux_Saved_Total_Duration (DURATION) value.
     */
    public void setM_Aux_Saved_Total_Duration(XsDuration value) throws OMRuntimeException {

        final String METHOD = "setM_Aux_Saved_Total_Duration";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
        }

        // Must match the slot read by getM_Aux_Saved_Total_Duration, or values written here would
        // not be read back.
        int index = 51;

        if (value != null) {
            // Only day-time durations are accepted because year and month components have no fixed
            // length in milliseconds, so a value such as one month cannot be stored as a single
            // count.
            if (!value.isDayTimeDuration().toBoolean()) {
                throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
            }
            // Stored as milliseconds so the getter's division by 1000 restores the value; a
            // duration of 2.5 seconds is stored as 2500.
            mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        } else {
            // Null is recorded as an explicit SQL NULL typed as BIGINT, the column type used for
            // these millisecond counts, rather than leaving the slot empty.
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Create the M_Aux_Saved_Total_Duration (DURATION) value.
     */
    public void createM_Aux_Saved_Total_Duration(XsDuration value) throws OMRuntimeException {

        final String METHOD = "createM_Aux_Saved_Total_Duration()";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
        }

        // Unlike the setter, a null here leaves the slot untouched instead of writing an SQLNull,
        // so a create call cannot clear a value already present.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        // All validation, including the day-time check and its IllegalArgumentException, happens
        // in the setter.
        setM_Aux_Saved_Total_Duration(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Get the M_Aux_Saved_Total_Duration (DURATION) value.
     */
    public XsDuration getM_Aux_Saved_Total_Duration() throws OMRuntimeException {

        final String METHOD = "getM_Aux_Saved_Total_Duration";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = 51;

        XsDuration valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // Same millisecond-to-value conversion as the other duration getters; a value stored from
        // a setter round-trips, for example 2500 back to 2.5.
        valueToReturn = (value == null ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L))));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;

    }

    /**
     * Set the M_Aux_Empty_Duration (DURATION) value.
     */
    public void setM_Aux_Empty_Duration(XsDuration value) throws OMRuntimeException {

        final String METHOD = "setM_Aux_Empty_Duration";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
        }

        // Slot 52 is shared by setM_Aux_Empty_Duration, createM_Aux_Empty_Duration and
        // getM_Aux_Empty_Duration.
        int index = 52;

        if (value != null) {
            if (!value.isDayTimeDuration().toBoolean()) {
                throw new IllegalArgumentException("Cannot persist duration " + value + ", because it is not a day-time duration.");
            }
            // getAsMillisecondsIfDayTimeDuration is safe to call only after the day-time check
            // above has passed.
            mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Create the M_Aux_Empty_Duration (DURATION) value.
     */
    public void createM_Aux_Empty_Duration(XsDuration value) throws OMRuntimeException {

        final String METHOD = "createM_Aux_Empty_Duration()";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: " + value);
        }

        // A null argument is a silent no-op, so callers cannot use create to reset this field to
        // NULL; they must call the setter.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Aux_Empty_Duration(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Get the M_Aux_Empty_Duration (DURATION) value.
     */
    public XsDuration getM_Aux_Empty_Duration() throws OMRuntimeException {

        final String METHOD = "getM_Aux_Empty_Duration";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = 52;

        XsDuration valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // Throws ClassCastException if slot 52 holds anything other than a Long or SQLNull, so
        // writers of this slot must store Long values.
        valueToReturn = (value == null ? null : new XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L))));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;

    }

    /**
     * Set the M_State_Timestamp_Xs_Format (STRING) value.
     */
    public void setM_State_Timestamp_Xs_Format(XsString value) throws OMRuntimeException {

        final String METHOD = "setM_State_Timestamp_Xs_Format";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        int index = 53;

        if (value != null) {
            // First limit is on Java characters (UTF-16 code units): a 65-character string is
            // rejected even when the byte check is switched off.
            if (value.toString().length() > 64) {
                throw new StringTooLongException("State Timestamp (xs format)", value.toString());
            }
            // The byte check runs only when the error-handling config enables it, because a string
            // within 64 characters can still exceed 64 bytes once encoded.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    // Multi-byte characters make the encoded form longer than the character count,
                    // e.g. 40 characters that each take 2 bytes in UTF-8 pass the first check but
                    // give 80 bytes and are rejected here.
                    int serializedLength = (value.toString().getBytes("UTF-8").length);
                    if (serializedLength > 64) {
                        throw new StringTooLongException("State Timestamp (xs format)", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this branch is not
                    // expected to run; it turns the checked exception into the unchecked
                    // OMRuntimeException the method declares.
                    throw new OMRuntimeException(e);
                }
            }
            // The plain String is stored, not the XsString wrapper, so the getter must rebuild an
            // XsString from it.
            mc.setFieldValue(index, value.toString());
        } else {
            // Null is recorded as an SQL NULL of type VARCHAR, the type used for every string slot
            // in this class.
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Create the M_State_Timestamp_Xs_Format (STRING) value.
     */
    public void createM_State_Timestamp_Xs_Format(XsString value) throws OMRuntimeException {

        final String METHOD = "createM_State_Timestamp_Xs_Format()";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Skips null so an optional timestamp string is never cleared by a create call.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_State_Timestamp_Xs_Format(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Get the M_State_Timestamp_Xs_Format (STRING) value.
     */
    public XsString getM_State_Timestamp_Xs_Format() throws OMRuntimeException {

        final String METHOD = "getM_State_Timestamp_Xs_Format";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = 53;

        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // Wraps the stored String in a new XsString on every call; a field never written returns
        // null.
        valueToReturn = (value == null ? null : new XsString((String) value));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;

    }

    /**
     * Set the M_Task_Definition_Name (STRING) value.
     */
    public void setM_Task_Definition_Name(XsString value) throws OMRuntimeException {

        final String METHOD = "setM_Task_Definition_Name";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        int index = 54;

        // Task Definition Name is the only non-nullable field here: a null setter argument throws
        // NullInNonNullableFieldException and nothing is written.
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }

        if (value != null) {
            // Limit is 256 characters, with an optional 256-byte UTF-8 check below when the config
            // enables it.
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Task Definition Name", value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = (value.toString().getBytes("UTF-8").length);
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Task Definition Name", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Create the M_Task_Definition_Name (STRING) value.
     */
    public void createM_Task_Definition_Name(XsString value) throws OMRuntimeException {

        final String METHOD = "createM_Task_Definition_Name()";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // Returning early here means a null passed to create does not reach the non-null check in
        // the setter and raises no exception.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Task_Definition_Name(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Get the M_Task_Definition_Name (STRING) value.
     */
    public XsString getM_Task_Definition_Name() throws OMRuntimeException {

        final String METHOD = "getM_Task_Definition_Name";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = 54;

        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;

    }

    /**
     * Set the M_Fault_Name (STRING) value.
     */
    public void setM_Fault_Name(XsString value) throws OMRuntimeException {

        final String METHOD = "setM_Fault_Name";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        int index = 55;

        if (value != null) {
            // Fault Name accepts up to 256 characters, and null is allowed and stored as an SQL
            // NULL.
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Fault Name", value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = (value.toString().getBytes("UTF-8").length);
                    // Runs only when enabled in the config; a 200-character name made of 2-byte
                    // characters is 400 bytes and is rejected here.
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Fault Name", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Create the M_Fault_Name (STRING) value.
     */
    public void createM_Fault_Name(XsString value) throws OMRuntimeException {

        final String METHOD = "createM_Fault_Name()";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Fault_Name(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Get the M_Fault_Name (STRING) value.
     */
    public XsString getM_Fault_Name() throws OMRuntimeException {

        final String METHOD = "getM_Fault_Name";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = 55;

        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;

    }

    /**
     * Set the M_Fault_Message (STRING) value.
     */
    public void setM_Fault_Message(XsString value) throws OMRuntimeException {

        final String METHOD = "setM_Fault_Message";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        int index = 56;

        if (value != null) {
            // Fault Message has the largest limit in this class, 4000 characters, and is checked
            // again in UTF-8 bytes when the config enables it.
            if (value.toString().length() > 4000) {
                throw new StringTooLongException("Fault Message", value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = (value.toString().getBytes("UTF-8").length);
                    // A 4000-character message containing any multi-byte character exceeds 4000
                    // bytes and fails here even though it passed the character check.
                    if (serializedLength > 4000) {
                        throw new StringTooLongException("Fault Message", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Create the M_Fault_Message (STRING) value.
     */
    public void createM_Fault_Message(XsString value) throws OMRuntimeException {

        final String METHOD = "createM_Fault_Message()";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // As with the other create methods, null is ignored rather than stored as an SQL NULL.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        setM_Fault_Message(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Get the M_Fault_Message (STRING) value.
     */
    public XsString getM_Fault_Message() throws OMRuntimeException {

        final String METHOD = "getM_Fault_Message";

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = 56;

        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        // An explicitly cleared message returns null here, the same result as a message that was
        // never set.
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // Slot 56 must hold a String if it is not SQLNull or null, otherwise the cast throws
        // ClassCastException.
        valueToReturn = (value == null ? null : new XsString((String) value));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }

        return valueToReturn;

    }

}
