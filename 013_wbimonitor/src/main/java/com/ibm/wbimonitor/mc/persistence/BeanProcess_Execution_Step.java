package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

public class BeanProcess_Execution_Step extends BaseBeanProcess_Execution_Step implements
        Process_Execution_Step {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";

    public static final long serialVersionUID = 610L;

    /**
     * @param config
     */
    public BeanProcess_Execution_Step(Config config) {
        super(config);
    }

    /**
     * List of names to use as HashMap keys for values extracted from the
     * Monitoring Event. Order must match the field indices below
     * 
     */

    private final static String[] fieldNames = { "MCIID", "PARENT_MCIID", "CREATION_TIME",
            "AB_CREATION_TIME", "TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE",
            "M_IDENTIFIER", "M_AUX_LAST_STATE_REPORTED", "M_TOTAL_DURATION", "M_TIME_STARTED",
            "TZ_TIME_STARTED", "AB_TIME_STARTED", "M_TIME_ENDED", "TZ_TIME_ENDED", "AB_TIME_ENDED",
            "M_STATE_HISTORY", "M_AUX_SAVED_LAST_STATE_RPRTD", "M_KIND", "M_NAME",
            "M_STATE_TIMESTAMP", "TZ_STATE_TIMESTAMP", "AB_STATE_TIMESTAMP",
            "M_WORK_ITEM_UPDATE_HISTORY", "M_OWNER", "M_POTENTIAL_OWNERS",
            "M_POTENTIAL_OWNERS_HISTORY", "M_HAS_ENDED", "M_AUX_LAST_EVENT_TIMESTAMP",
            "TZ_AUX_LAST_EVENT_TIMESTAMP", "AB_AUX_LAST_EVENT_TIMESTAMP",
            "M_TOTAL_DURATION_XS_FORMAT", "M_TIME_STARTED_XS_FORMAT", "M_TIME_ENDED_XS_FORMAT",
            "M_WAITING_DURATION", "M_WORKING_DURATION_XS_FORMAT", "M_WAITING_DURATION_XS_FORMAT",
            "M_WORKING_DURATION", "M_AUX_SAVED_WAITING_DURATION",
            "M_AUX_SAVED_WORKING_DURATION", "M_STATE", "M_AUX_LAST_EVENTTMSTMPXSFRMT",
            "M_ESCALATIONS", "M_ESCALATION_HISTORY", "M_QUALIFIED_NAME",
            "M_CALLED_EXECUTION_IDENTIFIR", "M_AUX_CALLED_EXECUTNWTNGDRTN",
            "M_AUX_CALLED_EXECTNWRKNGDRTN", "M_LAST_WORK_ITEM_UPDATE",
            "M_PROCESS_DEFINITION_IDENTFR", "M_PROCESS_DEFINITION_NAME",
            "M_PROCESS_DEFINITION_VERSION", "M_AUX_LAST_EVENT_PRINCIPAL", "M_AUX_EMPTY_DATETIME",
            "TZ_AUX_EMPTY_DATETIME", "AB_AUX_EMPTY_DATETIME", "M_STATE_TIMESTAMP_XS_FORMAT", "M_FAULT_NAME",
            "M_FAULT_MESSAGE", "M_DESCRIPTION", "M_RELATED_TASK_EXECUTINDNTFR",
            "M_STEP_DEFINITION_IDENTIFIER", "M_WAITING_FORSBTSKDRTNXSFRMT",
            "M_WAITING_FOR_SUBTASK_DURATN", "C_SUBTASKS", "LE_AUX_STARTED", "NE_AUX_NEVER_1",
            "LE_AUX_DDCLLDXCTNDNTFR" };

    /**
     * List of whether metrics are used or not
     * 
     */
    private static final int[] metricUsage;

    /**
     * Types of the fields, in the order of the field names
     * 
     */
    private final static int[] metricTypes;
    /**
     * Implementation for persisting the data
     * 
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS2_20100428000000", fieldNames, metricUsage, metricTypes);

    /* Indices for each field/metric used in field array. */
    private final static int MCIID = 0;
    private final static int PARENT_MCIID = 1;
    private final static int CREATION_TIME = 2;
    private final static int AB_CREATION_TIME = 3;
    private final static int TERMINATION_TIME = 4;
    private final static int AB_TERMINATION_TIME = 5;
    private final static int READY_FOR_DELETE = 6;
    private final static int M_IDENTIFIER = 7;
    private final static int M_AUX_LAST_STATE_REPORTED = 8;
    private final static int M_TOTAL_DURATION = 9;
    private final static int M_TIME_STARTED = 10;
    private final static int TZ_TIME_STARTED = 11;
    private final static int AB_TIME_STARTED = 12;
    private final static int M_TIME_ENDED = 13;
    private final static int TZ_TIME_ENDED = 14;
    private final static int AB_TIME_ENDED = 15;
    private final static int M_STATE_HISTORY = 16;
    private final static int M_AUX_SAVED_LAST_STATE_RPRTD = 17;
    private final static int M_KIND = 18;
    private final static int M_NAME = 19;
    private final static int M_STATE_TIMESTAMP = 20;
    private final static int TZ_STATE_TIMESTAMP = 21;
    private final static int AB_STATE_TIMESTAMP = 22;
    private final static int M_WORK_ITEM_UPDATE_HISTORY = 23;
    private final static int M_OWNER = 24;
    private final static int M_POTENTIAL_OWNERS = 25;
    private final static int M_POTENTIAL_OWNERS_HISTORY = 26;
    private final static int M_HAS_ENDED = 27;
    private final static int M_AUX_LAST_EVENT_TIMESTAMP = 28;
    private final static int TZ_AUX_LAST_EVENT_TIMESTAMP = 29;
    private final static int AB_AUX_LAST_EVENT_TIMESTAMP = 30;
    private final static int M_TOTAL_DURATION_XS_FORMAT = 31;
    private final static int M_TIME_STARTED_XS_FORMAT = 32;
    private final static int M_TIME_ENDED_XS_FORMAT = 33;
    private final static int M_WAITING_DURATION = 34;
    private final static int M_WORKING_DURATION_XS_FORMAT = 35;
    private final static int M_WAITING_DURATION_XS_FORMAT = 36;
    private final static int M_WORKING_DURATION = 37;
    private final static int M_AUX_SAVED_WAITING_DURATION = 38;
    private final static int M_AUX_SAVED_WORKING_DURATION = 39;
    private final static int M_STATE = 40;
    private final static int M_AUX_LAST_EVENTTMSTMPXSFRMT = 41;
    private final static int M_ESCALATIONS = 42;
    private final static int M_ESCALATION_HISTORY = 43;
    private final static int M_QUALIFIED_NAME = 44;
    private final static int M_CALLED_EXECUTION_IDENTIFIR = 45;
    private final static int M_AUX_CALLED_EXECUTNWTNGDRTN = 46;
    private final static int M_AUX_CALLED_EXECTNWRKNGDRTN = 47;
    private final static int M_LAST_WORK_ITEM_UPDATE = 48;
    private final static int M_PROCESS_DEFINITION_IDENTFR = 49;
    private final static int M_PROCESS_DEFINITION_NAME = 50;
    private final static int M_PROCESS_DEFINITION_VERSION = 51;
    private final static int M_AUX_LAST_EVENT_PRINCIPAL = 52;
    private final static int M_AUX_EMPTY_DATETIME = 53;
    private final static int TZ_AUX_EMPTY_DATETIME = 54;
    private final static int AB_AUX_EMPTY_DATETIME = 55;
    private final static int M_STATE_TIMESTAMP_XS_FORMAT = 56;
    private final static int M_FAULT_NAME = 57;
    private final static int M_FAULT_MESSAGE = 58;
    private final static int M_DESCRIPTION = 59;
    private final static int M_RELATED_TASK_EXECUTINDNTFR = 60;
    private final static int M_STEP_DEFINITION_IDENTIFIER = 61;
    private final static int M_WAITING_FORSBTSKDRTNXSFRMT = 62;
    private final static int M_WAITING_FOR_SUBTASK_DURATN = 63;
    private final static int C_SUBTASKS = 64;
    private final static int LE_AUX_STARTED = 65;
    private final static int NE_AUX_NEVER_1 = 66;
    private final static int LE_AUX_DDCLLDXCTNDNTFR = 67;

    /**
     * Method to set the value of M_Identifier
     * 
     * @param value
     *            The value to set
     * @internal @generated
     */
    public void setM_Identifier(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Identifier";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        // ------------------------------------------------------------
        // Since theres no AlphaBlox field for this field, just set
        // the regualar field value.
        // ------------------------------------------------------------
        final int index = M_IDENTIFIER;
        if (value != null) {
            if (value.toString().length() > 128) {
                throw new StringTooLongException("Identifier", value.toString());
            }
            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 128) {
                        throw new StringTooLongException("Identifier", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // Should never happen since "UTF-8" is guaranteed to be supported by the JVM.
                    throw new OMRuntimeException(e);
                }
            }
            this.mc.setFieldValue(index, value.toString());
        } else {
            // ------------------------------------------------------------
            // Since theres no AlphaBlox field for this field, just set
            // the regualar field value to SQL NULL.
            // ------------------------------------------------------------
            this.mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Method to set the value of M_Identifier
     * 
     * @param value
     *            The value to set
     * @internal @generated
     */
    public void createM_Identifier(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Identifier()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger
                    .logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: "
                                                              + value);
        }
        if (value == null) {
            // --------------------------------------------------
            // For new field creation instances, if the value
            // is NULL, don't persist anything whatsoever,
            // not even our known NULL.
            // --------------------------------------------------
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        this.setM_Identifier(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Method to get the value of M_Identifier
     * 
     * @return The value of M_Identifier
     * @internal @generated
     */
    public XsString getM_Identifier() throws OMRuntimeException {
        final String METHOD = "getM_Identifier";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = M_IDENTIFIER;

        XsString valueToReturn = null;
        Object value = this.mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null
                : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Method to set the value of M_Aux_Last_State_Reported
     * 
     * @param value
     *            The value to set
     * @internal @generated
     */
    public void setM_Aux_Last_State_Reported(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Aux_Last_State_Reported";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        // ------------------------------------------------------------
        // Since theres no AlphaBlox field for this field, just set
        // the regualar field value.
        // ------------------------------------------------------------
        final int index = M_AUX_LAST_STATE_REPORTED;
        if (value != null) {
            if (value.toString().length() > 128) {
                throw new StringTooLongException("Aux Last State Reported", value.toString());
            }
            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    final int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 128) {
                        throw new StringTooLongException("Aux Last State Reported", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // Should never happen since "UTF-8" is guaranteed to be supported by the JVM.
                    throw new OMRuntimeException(e);
                }
            }
            this.mc.setFieldValue(index, value.toString());
        } else {
            // ------------------------------------------------------------
            // Since theres no AlphaBlox field for this field, just set
            // the regualar field value to SQL NULL.
            // ------------------------------------------------------------
            this.mc.setFieldValue(index, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Method to set the value of M_Aux_Last_State_Reported
     * 
     * @param value
     *            The value to set
     * @internal @generated
     */
    public void createM_Aux_Last_State_Reported(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Aux_Last_State_Reported()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        if (value == null) {
            // --------------------------------------------------
            // For new field creation instances, if the value
            // is NULL, don't persist anything whatsoever,
            // not even our known NULL.
            // --------------------------------------------------
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        this.setM_Aux_Last_State_Reported(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Method to get the value of M_Aux_Last_State_Reported
     * 
     * @return The value of M_Aux_Last_State_Reported
     * @internal @generated
     */
    public XsString getM_Aux_Last_State_Reported() throws OMRuntimeException {
        final String METHOD = "getM_Aux_Last_State_Reported";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = M_AUX_LAST_STATE_REPORTED;

        XsString valueToReturn = null;
        Object value = this.mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null
                : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Method to set the value of M_Total_Duration
     * 
     * @param value
     *            The value to set
     * @internal @generated
     */
    public void setM_Total_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "setM_Total_Duration";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: "
                                                            + value);
        }
        // ------------------------------------------------------------
        // Since theres no AlphaBlox field for this field, just set
        // the regualar field value.
        // ------------------------------------------------------------
        final int index = M_TOTAL_DURATION;
        if (value != null) {
            if (!value.isDayTimeDuration().toBoolean()) {
                throw new IllegalArgumentException("Cannot persist duration " + value
                                                   + ", because it is not a day-time duration.");
            }
            this.mc.setFieldValue(index, new Long(value.getAsMillisecondsIfDayTimeDuration()
                    .toLong()));
        } else {
            // ------------------------------------------------------------
            // Since theres no AlphaBlox field for this field, just set
            // the regualar field value to SQL NULL.
            // ------------------------------------------------------------
            this.mc.setFieldValue(index, new SQLNull(Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Method to set the value of M_Total_Duration
     * 
     * @param value
     *            The value to set
     * @internal @generated
     */
    public void createM_Total_Duration(XsDuration value) throws OMRuntimeException {
        final String METHOD = "createM_Total_Duration()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDuration  value: "
                                                            + value);
        }
        if (value == null) {
            // --------------------------------------------------
            // For new field creation instances, if the value
            // is NULL, don't persist anything whatsoever,
            // not even our known NULL.
            // --------------------------------------------------
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        this.setM_Total_Duration(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Method to get the value of M_Total_Duration
     * 
     * @return The value of M_Total_Duration
     * @internal @generated
     */
    public XsDuration getM_Total_Duration() throws OMRuntimeException {
        final String METHOD = "getM_Total_Duration";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        final int index = M_TOTAL_DURATION;

        XsDuration valueToReturn = null;
        Object value = this.mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null
                : new XsDuration(new XsDecimal(((Long) value).longValue())
                        .divide(new XsDecimal(1000L)));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Method to set the value of M_Time_Started
     * 
     * @param value
     *            The value to set
     * @internal @generated
     */
    public void setM_Time_Started(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_Time_Started";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: "
                                                            + value);
        }
        // ---------------------------------------------------------------------
        // This XsDateTime field is stored in three fields:
        // 1. TIMESTAMP - the value of the Date/Time
        // 2. TZ_FIELD_NAME - the number of minutes offset from UTC,
        //    or SQL NULL when the value has no timezone.
        // 3. AB_FIELD_NAME - the AlphaBlox date derived from the timestamp.
        // ---------------------------------------------------------------------

        final int index = M_TIME_STARTED;
        if (value != null) {
            Timestamp timestamp = value.getTimestamp();
            if (value.isTimezoned().toBoolean()) {
                long timeZoneOffset = (value.getTimezoneAsXsDuration()
                        .getAsMillisecondsIfDayTimeDuration().toLong() / 60000L);
                this.mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
                this.mc.setFieldValue(TZ_TIME_STARTED, new Long(timeZoneOffset));
            } else {
                this.mc.setFieldValue(index, new TimestampZoned(timestamp, null));
                this.mc.setFieldValue(TZ_TIME_STARTED, new SQLNull(Types.BIGINT));
            }
            this.mc.setFieldValue(AB_TIME_STARTED, getAlphaBloxDateValue(timestamp.getTime()));
        } else {
            // ------------------------------------------------------------
            // If value==null, set the field and its timezone to SQL NULL
            // and the cooresponding AlphaBlox (AB) field value to a
            // VERY HIGH date.
            // ------------------------------------------------------------
            this.mc.setFieldValue(index, new SQLNull(Types.TIMESTAMP));
            this.mc.setFieldValue(TZ_TIME_STARTED, new SQLNull(Types.BIGINT));
            this.mc.setFieldValue(AB_TIME_STARTED, this.AB_NULL_DATE.clone());
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Method to set the value of M_Time_Started
     * 
     * @param value
     *            The value to set
     * @internal @generated
     */
    public void createM_Time_Started(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_Time_Started()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: "
                                                            + value);
        }
        if (value == null) {
            // --------------------------------------------------
            // Since there's an AlphaBlox field for this date-field,
            // if value==null, set only the cooresponding
            // AlphaBlox (AB) field value to a VERY HIGH date.
            // --------------------------------------------------
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
            this.mc.setFieldValue(AB_TIME_STARTED, this.AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }
        this.setM_Time_Started(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }

	public static int counter =1;
    private int beanCount = BeanProcess_Execution_Step.counter++;
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" + ".mc.persistence.BeanProcess_Execution_Step:" + beanCount;
    /**
     * Logger- Messages will be loaded from this message bundle.
     * 
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step",
                                    "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * The Monitoring Context definition ID.
     * 
     * @internal @generated
     */
    public static final String MC_DEF_ID = "PRCSSXCTNS2";

    /**
     * The persisted instance ID associated with this persisted object.
     * 
     * @generated
     */
    private long instanceID = -1;

    /**
     * The instance ID of the Monitoring Context instance related to this
     * persisted object.
     */
    @SuppressWarnings("unused")
	private XsInteger contextInstanceID = null;

    /**
     * The persistent manager used by this bean.
     * 
     */
    private MonitorPersistentManager mpm = null;

    // --------------------------------------------------------------
    // Special value for null/none - created once per bean
    // so we don't have to re-create it frequently.
    // --------------------------------------------------------------
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

}
