/*
 * Holds one row of step-definition data in a MonitorContext and moves typed values in and out of
 * it by column position. Each set method checks its input, turns it into a plain column value (a
 * String, or a Long of milliseconds) and writes it at a fixed index; a null becomes a typed
 * SQLNull, or an exception for required columns. Each create method skips null and otherwise
 * delegates to the matching set method, so a null never overwrites a stored value. Each get method
 * reads the same index and rebuilds the typed value, mapping both SQLNull and a never-written
 * field to null.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Definition;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.logging.Logger;

/**
 * Every accessor reads and writes the instance's own MonitorContext through column indexes fixed
 * by the fieldNames order.
 */
public class BeanStep_Definition extends BaseBeanStep_Definition implements Step_Definition {
    public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2008.";
    public static final long serialVersionUID = 610L;

    /**
     * Shared by all instances and incremented once per construction, so instances get the numbers
     * 1, 2, 3 and so on in creation order.
     */
    public static int counter = 1;

    /**
     * Taken from counter when the field initializer runs, so it is fixed for the life of the
     * instance.
     */
    private int beanCount = counter++;

    /**
     * Passed as the source-class argument of each logp call, so trace lines from different
     * instances can be told apart; the third instance created logs under this class path followed
     * by ":3".
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition"
            + ":" + beanCount;

    /**
     * One logger for all instances, named without the instance suffix and bound to a message
     * resource bundle; per-instance detail travels only through LOGGER_NAME.
     */
    private static Logger logger = Logger
            .getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * The same text appears inside the table name passed to the MonitorContext below.
     */
    public static final String MC_DEF_ID = "STEP_DEFNTN";

    /**
     * Array order defines the column indexes: position 0 is MCIID and position 68 is
     * LE_AUX_EXISTS, 69 names in all. The index constants and the literal indexes in the accessors
     * must match these positions, so inserting or reordering a name shifts every later index.
     */
    private static final String[] fieldNames = new String[] { "".concat("MCIID"), "".concat("PARENT_MCIID"),
                                "".concat("CREATION_TIME"), "".concat("AB_CREATION_TIME"), "".concat("TERMINATION_TIME"),
                                "".concat("AB_TERMINATION_TIME"), "".concat("READY_FOR_DELETE"),
                                "".concat("M_IDENTIFIER"), "".concat("M_KIND"), "".concat("M_NAME"),
                                "".concat("M_AVG_TOTAL_DURATION"), "".concat("M_MIN_TOTAL_DURATION"),
                                "".concat("M_MAX_TOTAL_DURATION"), "".concat("M_SUM_TOTAL_DURATION"),
                                "".concat("M_AVG_WAITING_DURATION"), "".concat("M_MIN_WAITING_DURATION"),
                                "".concat("M_MAX_WAITING_DURATION"), "".concat("M_SUM_WAITING_DURATION"),
                                "".concat("M_AVG_WORKING_DURATION"), "".concat("M_MIN_WORKING_DURATION"),
                                "".concat("M_MAX_WORKING_DURATION"), "".concat("M_SUM_WORKING_DURATION"),
                                "".concat("M_IN_PROGRESS"), "".concat("M_MAX_TOTAL_DURATION_XS_FRMT"),
                                "".concat("M_MIN_TOTAL_DURATION_XS_FRMT"), "".concat("M_AVG_TOTAL_DURATION_XS_FRMT"),
                                "".concat("M_SUM_TOTAL_DURATION_XS_FRMT"), "".concat("M_MAX_WAITING_DURATIONXSFRMT"),
                                "".concat("M_MIN_WAITING_DURATIONXSFRMT"), "".concat("M_AVG_WAITING_DURATIONXSFRMT"),
                                "".concat("M_SUM_WAITING_DURATIONXSFRMT"), "".concat("M_MAX_WORKING_DURATIONXSFRMT"),
                                "".concat("M_MIN_WORKING_DURATIONXSFRMT"), "".concat("M_AVG_WORKING_DURATIONXSFRMT"),
                                "".concat("M_SUM_WORKING_DURATIONXSFRMT"), "".concat("M_STDDEV_TOTAL_DURATION"),
                                "".concat("M_STDDEV_WAITING_DURATION"), "".concat("M_STDDEV_WORKING_DURATION"),
                                "".concat("M_STDDEV_TOTAL_DURATINXSFRMT"), "".concat("M_STDDEV_WAITING_DURTNXSFRMT"),
                                "".concat("M_STDDEV_WORKING_DURTNXSFRMT"),
                                "".concat("M_AUX_SUM_SQUARES_WAITNGDRTN"), "".concat("M_AUX_SUM_SQUARES_TOTAL_DRTN"),
                                "".concat("M_AUX_SUM_SQUARES_WORKNGDRTN"), "".concat("M_QUALIFIED_NAME"),
                                "".concat("M_AUX_CANDIDATE_MXWRKNGDRTNS"), "".concat("M_AUX_CANDIDATE_MINWTNGDRTNS"),
                                "".concat("M_AUX_CANDIDATE_MAX_TTLDRTNS"), "".concat("M_AUX_CANDIDATE_MNWRKNGDRTNS"),
                                "".concat("M_AUX_EMPTY_DURATION"), "".concat("M_AUX_CANDIDATE_MIN_TTLDRTNS"),
                                "".concat("M_AUX_CANDIDATE_MAXWTNGDRTNS"), "".concat("M_EARLIEST_AUDIT_EVENTXSFRMT"),
                                "".concat("M_LATEST_AUDIT_EVENT"), "".concat("TZ_LATEST_AUDIT_EVENT"),
                                "".concat("AB_LATEST_AUDIT_EVENT"), "".concat("M_EARLIEST_AUDIT_EVENT"),
                                "".concat("TZ_EARLIEST_AUDIT_EVENT"), "".concat("AB_EARLIEST_AUDIT_EVENT"),
                                "".concat("M_LATEST_AUDIT_EVENT_XS_FRMT"), "".concat("M_PROCESS_DEFINITION_IDENTFR"),
                                "".concat("M_PROCESS_DEFINITION_ID"), "".concat("M_PROCESS_DEFINITION_NAME"),
                                "".concat("C_STARTED"), "".concat("C_FINISHED"), "".concat("C_SUBTASKS"),
                                "".concat("LE_AUX_NEVER"), "".concat("NE_AUX_NEVER_1"), "".concat("LE_AUX_EXISTS") };

    private static final int[] metricUsage;

    private static final int[] metricTypes;

    private long instanceID = -1L;

    private XsInteger contextInstanceID = null;

    private MonitorPersistentManager mpm = null;

    // 9999-01-01 00:00:00 UTC, stands in for "not terminated"
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    /**
     * A java.sql.Date built from the same millisecond instant as TERMINATION_NULL, giving
     * date-typed columns a counterpart to that timestamp.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    /**
     * Instance initializers run after static ones, so fieldNames is already filled when this
     * context is built. Every accessor stores and fetches its value here by index.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_DEFNTN_20100428000000",
            fieldNames, metricUsage, metricTypes);

    // column indexes into fieldNames
    private static final int MCIID = 0;
    private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;
    /**
     * Positions 7 to 9 are the ones setM_Identifier, setM_Kind and setM_Name and their getters
     * address, though those methods use the literals 7, 8 and 9 rather than these constants.
     */
    private static final int M_IDENTIFIER = 7;
    private static final int M_KIND = 8;
    private static final int M_NAME = 9;
    /**
     * setM_Avg_Total_Duration and getM_Avg_Total_Duration address this position with the literal
     * 10, so a change here must be matched there.
     */
    private static final int M_AVG_TOTAL_DURATION = 10;
    private static final int M_MIN_TOTAL_DURATION = 11;
    private static final int M_MAX_TOTAL_DURATION = 12;
    private static final int M_SUM_TOTAL_DURATION = 13;
    private static final int M_AVG_WAITING_DURATION = 14;
    private static final int M_MIN_WAITING_DURATION = 15;
    private static final int M_MAX_WAITING_DURATION = 16;
    private static final int M_SUM_WAITING_DURATION = 17;
    private static final int M_AVG_WORKING_DURATION = 18;
    private static final int M_MIN_WORKING_DURATION = 19;
    private static final int M_MAX_WORKING_DURATION = 20;
    private static final int M_SUM_WORKING_DURATION = 21;
    private static final int M_IN_PROGRESS = 22;
    private static final int M_MAX_TOTAL_DURATION_XS_FRMT = 23;
    private static final int M_MIN_TOTAL_DURATION_XS_FRMT = 24;
    private static final int M_AVG_TOTAL_DURATION_XS_FRMT = 25;
    private static final int M_SUM_TOTAL_DURATION_XS_FRMT = 26;
    private static final int M_MAX_WAITING_DURATIONXSFRMT = 27;
    private static final int M_MIN_WAITING_DURATIONXSFRMT = 28;
    private static final int M_AVG_WAITING_DURATIONXSFRMT = 29;
    private static final int M_SUM_WAITING_DURATIONXSFRMT = 30;
    private static final int M_MAX_WORKING_DURATIONXSFRMT = 31;
    private static final int M_MIN_WORKING_DURATIONXSFRMT = 32;
    private static final int M_AVG_WORKING_DURATIONXSFRMT = 33;
    private static final int M_SUM_WORKING_DURATIONXSFRMT = 34;
    private static final int M_STDDEV_TOTAL_DURATION = 35;
    private static final int M_STDDEV_WAITING_DURATION = 36;
    private static final int M_STDDEV_WORKING_DURATION = 37;
    private static final int M_STDDEV_TOTAL_DURATINXSFRMT = 38;
    private static final int M_STDDEV_WAITING_DURTNXSFRMT = 39;
    private static final int M_STDDEV_WORKING_DURTNXSFRMT = 40;
    private static final int M_AUX_SUM_SQUARES_WAITNGDRTN = 41;
    private static final int M_AUX_SUM_SQUARES_TOTAL_DRTN = 42;
    private static final int M_AUX_SUM_SQUARES_WORKNGDRTN = 43;
    private static final int M_QUALIFIED_NAME = 44;
    private static final int M_AUX_CANDIDATE_MXWRKNGDRTNS = 45;
    private static final int M_AUX_CANDIDATE_MINWTNGDRTNS = 46;
    private static final int M_AUX_CANDIDATE_MAX_TTLDRTNS = 47;
    private static final int M_AUX_CANDIDATE_MNWRKNGDRTNS = 48;
    private static final int M_AUX_EMPTY_DURATION = 49;
    private static final int M_AUX_CANDIDATE_MIN_TTLDRTNS = 50;
    private static final int M_AUX_CANDIDATE_MAXWTNGDRTNS = 51;
    private static final int M_EARLIEST_AUDIT_EVENTXSFRMT = 52;
    private static final int M_LATEST_AUDIT_EVENT = 53;
    private static final int TZ_LATEST_AUDIT_EVENT = 54;
    private static final int AB_LATEST_AUDIT_EVENT = 55;
    private static final int M_EARLIEST_AUDIT_EVENT = 56;
    private static final int TZ_EARLIEST_AUDIT_EVENT = 57;
    private static final int AB_EARLIEST_AUDIT_EVENT = 58;
    private static final int M_LATEST_AUDIT_EVENT_XS_FRMT = 59;
    private static final int M_PROCESS_DEFINITION_IDENTFR = 60;
    private static final int M_PROCESS_DEFINITION_ID = 61;
    private static final int M_PROCESS_DEFINITION_NAME = 62;
    private static final int C_STARTED = 63;
    private static final int C_FINISHED = 64;
    private static final int C_SUBTASKS = 65;
    private static final int LE_AUX_NEVER = 66;
    private static final int NE_AUX_NEVER_1 = 67;
    private static final int LE_AUX_EXISTS = 68;

    /**
     * The config passed up is what getConfig() returns later, when the string setters decide
     * whether to run the UTF-8 byte-length check.
     */
    public BeanStep_Definition(com.ibm.wbimonitor.server.common.Config config) {
        super(config);
    }

    /**
     * Accepts null and stores it as a VARCHAR SQLNull. A non-null value must pass up to two limits
     * of 256: its character count, and, when the error-handling config asks for it, its UTF-8 byte
     * count.
     */
    public void setM_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException {
        String METHOD = "setM_Identifier";
        // The isLoggable guard skips building the message string when FINER is off; every log call
        // in the class follows this pattern.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
        // Literal position of M_IDENTIFIER in fieldNames.
        int index = 7;
        if (value != null) {
            // Counts UTF-16 chars, so a 200-character string of two-byte characters such as "é"
            // passes here even though it serializes to 400 bytes.
            if (value.toString().length() > 256)
                throw new StringTooLongException("Identifier", value.toString());
            // Only when this option is on does the 400-byte example above get rejected, before
            // anything is written.
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Identifier", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this wrapping branch is not
                    // expected to run in practice.
                    throw new OMRuntimeException(e);
                }
            }
            // The plain String is stored, not the XsString wrapper; the getter relies on this when
            // it casts back to String.
            mc.setFieldValue(index, value.toString());
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Unlike setM_Identifier, a null here leaves whatever the field already holds untouched
     * instead of writing SQLNull.
     */
    public void createM_Identifier(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException {
        String METHOD = "createM_Identifier()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Identifier(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Three outcomes: a stored SQLNull gives null, a never-set field (Java null) also gives null,
     * and a stored String is wrapped in a new XsString.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Identifier() throws OMRuntimeException {
        String METHOD = "getM_Identifier";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        int index = 7;
        com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        // The cast assumes only setM_Identifier wrote this index; any other stored type would fail
        // with ClassCastException.
        valueToReturn = value == null ? null
                : new com.ibm.wbimonitor.xml.server.gen.exp.XsString(
                        (java.lang.String) value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Required column: null is rejected with NullInNonNullableFieldException before anything is
     * written, so the field keeps its previous value. Non-null values face a 64-character limit
     * and the optional 64-byte UTF-8 limit.
     */
    public void setM_Kind(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException {
        String METHOD = "setM_Kind";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
        int index = 8;
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }
        if (value != null) {
            // The limit for this column is 64, not the 256 used by Identifier and Name.
            if (value.toString().length() > 64)
                throw new StringTooLongException("Kind", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 64) {
                        throw new StringTooLongException("Kind", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * A null returns quietly here, whereas passing null to setM_Kind throws
     * NullInNonNullableFieldException.
     */
    public void createM_Kind(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException {
        String METHOD = "createM_Kind()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Kind(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Same read logic as getM_Identifier, applied to index 8.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Kind() throws OMRuntimeException {
        String METHOD = "getM_Kind";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        int index = 8;
        com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        valueToReturn = value == null ? null
                : new com.ibm.wbimonitor.xml.server.gen.exp.XsString(
                        (java.lang.String) value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Required like Kind, with the 256 limit of Identifier: null throws, more than 256 characters
     * throws, and with the config option on, more than 256 UTF-8 bytes also throws.
     */
    public void setM_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException {
        String METHOD = "setM_Name";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
        int index = 9;
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }
        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("Name", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Name", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString());
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Skipping null here is what keeps this call from reaching the NullInNonNullableFieldException
     * in setM_Name.
     */
    public void createM_Name(com.ibm.wbimonitor.xml.server.gen.exp.XsString value) throws OMRuntimeException {
        String METHOD = "createM_Name()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString " + " value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Name(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Returns null for both SQLNull and a never-set field, so callers cannot tell these two cases
     * apart.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsString getM_Name() throws OMRuntimeException {
        String METHOD = "getM_Name";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        int index = 9;
        com.ibm.wbimonitor.xml.server.gen.exp.XsString valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        valueToReturn = value == null ? null
                : new com.ibm.wbimonitor.xml.server.gen.exp.XsString(
                        (java.lang.String) value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Only durations that report themselves as day-time are accepted, because the column holds a
     * single millisecond count. For example, 1 day 2 hours is stored as 26 × 3,600,000 =
     * 93,600,000. Any other duration throws IllegalArgumentException and nothing is written.
     */
    public void setM_Avg_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException {
        String METHOD = "setM_Avg_Total_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);
        int index = 10;
        if (value != null) {
            if (!value.isDayTimeDuration().toBoolean())
                throw new IllegalArgumentException("Cannot persist duration " + value
                        + ", because it is not a day-time duration.");
            // Boxed as a Long, which is the type the getter casts back to.
            mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration().toLong()));
        } else
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * A null leaves the stored average untouched; only setM_Avg_Total_Duration can clear it to
     * SQLNull.
     */
    public void createM_Avg_Total_Duration(com.ibm.wbimonitor.xml.server.gen.exp.XsDuration value) throws OMRuntimeException {
        String METHOD = "createM_Avg_Total_Duration()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration " + " value: " + value);
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Avg_Total_Duration(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * The stored Long is divided by 1000 as an XsDecimal before it is wrapped, so the 93,600,000
     * stored in the example above comes back as a duration of 93,600 seconds.
     */
    public com.ibm.wbimonitor.xml.server.gen.exp.XsDuration getM_Avg_Total_Duration() throws OMRuntimeException {
        String METHOD = "getM_Avg_Total_Duration";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        int index = 10;
        com.ibm.wbimonitor.xml.server.gen.exp.XsDuration valueToReturn = null;
        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }
        // stored as milliseconds, XsDuration takes seconds
        valueToReturn = value == null ? null
                : new com.ibm.wbimonitor.xml.server.gen.exp.XsDuration(new XsDecimal(((Long) value).longValue()).divide(new XsDecimal(1000L)));
        // The logged and returned value is a new XsDuration built on each call; nothing is cached
        // between reads.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }
}
