package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Claims;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.NullInNonNullableFieldException;
import com.ibm.wbimonitor.server.common.exception.NumberOutOfRangeException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * This concrete bean extends abstract bean BaseBeanProcess_Claims and provides all functionality
 * related to getting and setting all fields of model class Process Claims.
 */
public class BeanProcess_Claims 
        extends
            BaseBeanProcess_Claims
        implements
            Process_Claims
{

    public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";    

    public final static long serialVersionUID = 610L;

    /**
     * Shared by all instances and incremented once per construction. Each bean copies the current
     * value before the increment.
     */
    public static int counter = 1;

    /**
     * Gives each bean its own number, which is appended to LOGGER_NAME so that log entries from
     * different beans can be told apart.
     */
    private int beanCount = counter++;

    /**
     * name of the logger associated with the package of this class
     */
    private String LOGGER_NAME =
            "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.persistence.BeanProcess_Claims:" + beanCount;

    /**
     * logger associated to the package of this class
     */
    private static Logger logger =
            Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.persistence.BeanProcess_Claims",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * variable holding this component's id
     */
    public static final String MC_DEF_ID = "PROCESSCLMS";

    /**
     * internal model id of this MC
     */
    private long instanceID = -1L;

    /**
     * model id of this MC
     */
    private XsInteger contextInstanceID = null;

    /**
     * persistence manager used to load the instance data
     */
    private MonitorPersistentManager mpm = null;

    /**
     * timestamp stored as termination time while the instance is not terminated
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);

    /**
     * AlphaBlox date stored in place of a null date
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    /**
     * Column names of the MC instance table, in slot order. The index constants MCIID to
     * LE_PROCESS_TRMNTNTRGGR address these slots by position. Adding or moving a name needs the
     * same change in metricUsage, metricTypes and those constants. There are 32 entries, at
     * positions 0 to 31.
     */
    private static final String[] fieldNames = new String[] {"MCIID", "PARENT_MCIID", "CREATION_TIME",
            "AB_CREATION_TIME", "TERMINATION_TIME", "AB_TERMINATION_TIME", "READY_FOR_DELETE",
            "M_PROCESS_CLAIMS_INSTANCE_ID", "M_CLAIM837DATA", "M_CLAIM_STATUS_INDICATOR", "M_CLAIM835DATA",
            "M_FORMAT", "M_STATE", "M_DATETIME", "TZ_DATETIME", "AB_DATETIME", "M_CLAIM_STATUS", "M_CORRECT_CLAIM",
            "M_LINE_OF_BUSINESS", "M_CLAIM_AMOUNT", "C_ACCEPTED_CLAIM_COUNTER", "C_REJECTED_CLAIM_COUNTER",
            "C_DENTAL_CLAIMS_COUNTER", "C_MEDICARE_CLAIMS_COUNTER", "C_INDIVIDUAL_CLAIMS_COUNTER",
            "C_GROUP_CLAIMS_COUNTER", "LE_CLAIM_REQUEST_TRGGR", "LE_CLAIM_DATA_TRIGGER", "LE_CLAIM_RESPONSETRGGR",
            "LE_GENERATE_835_DOC", "LE_INVALID_CLAIM_TRIGR", "LE_PROCESS_TRMNTNTRGGR"};

    /**
     * Parallel to fieldNames: entry i belongs to column i, as the trailing comments show. The
     * length must stay 32.
     */
    private static final int[] metricUsage = new int[] {0, // MCIID
            2, // PARENT_MCIID
            1, // CREATION_TIME
            3, // AB_CREATION_TIME
            2, // TERMINATION_TIME
            3, // AB_TERMINATION_TIME
            2, // READY_FOR_DELETE
            2, // M_PROCESS_CLAIMS_INSTANCE_ID
            2, // M_CLAIM837DATA
            2, // M_CLAIM_STATUS_INDICATOR
            2, // M_CLAIM835DATA
            2, // M_FORMAT
            4, // M_STATE
            2, // M_DATETIME
            2, // TZ_DATETIME
            3, // AB_DATETIME
            4, // M_CLAIM_STATUS
            2, // M_CORRECT_CLAIM
            4, // M_LINE_OF_BUSINESS
            2, // M_CLAIM_AMOUNT
            2, // C_ACCEPTED_CLAIM_COUNTER
            2, // C_REJECTED_CLAIM_COUNTER
            2, // C_DENTAL_CLAIMS_COUNTER
            2, // C_MEDICARE_CLAIMS_COUNTER
            2, // C_INDIVIDUAL_CLAIMS_COUNTER
            2, // C_GROUP_CLAIMS_COUNTER
            2, // LE_CLAIM_REQUEST_TRGGR
            2, // LE_CLAIM_DATA_TRIGGER
            2, // LE_CLAIM_RESPONSETRGGR
            2, // LE_GENERATE_835_DOC
            2, // LE_INVALID_CLAIM_TRIGR
            2}; // LE_PROCESS_TRMNTNTRGGR

    /**
     * Parallel to fieldNames and metricUsage under the same rule: one entry per column, in the
     * same order, 32 in all.
     */
    private static final int[] metricTypes = new int[] {2, // MCIID
            2, // PARENT_MCIID
            3, // CREATION_TIME
            7, // AB_CREATION_TIME
            3, // TERMINATION_TIME
            7, // AB_TERMINATION_TIME
            2, // READY_FOR_DELETE
            1, // M_PROCESS_CLAIMS_INSTANCE_ID
            1, // M_CLAIM837DATA
            1, // M_CLAIM_STATUS_INDICATOR
            1, // M_CLAIM835DATA
            1, // M_FORMAT
            1, // M_STATE
            6, // M_DATETIME
            2, // TZ_DATETIME
            7, // AB_DATETIME
            1, // M_CLAIM_STATUS
            1, // M_CORRECT_CLAIM
            1, // M_LINE_OF_BUSINESS
            4, // M_CLAIM_AMOUNT
            2, // C_ACCEPTED_CLAIM_COUNTER
            2, // C_REJECTED_CLAIM_COUNTER
            2, // C_DENTAL_CLAIMS_COUNTER
            2, // C_MEDICARE_CLAIMS_COUNTER
            2, // C_INDIVIDUAL_CLAIMS_COUNTER
            2, // C_GROUP_CLAIMS_COUNTER
            2, // LE_CLAIM_REQUEST_TRGGR
            2, // LE_CLAIM_DATA_TRIGGER
            2, // LE_CLAIM_RESPONSETRGGR
            2, // LE_GENERATE_835_DOC
            2, // LE_INVALID_CLAIM_TRIGR
            2}; // LE_PROCESS_TRMNTNTRGGR
    /**
     * The MonitorContext holding the field values of this instance's row in the MC instance table.
     */
    private MonitorContext mc = new MonitorContext("PROCESSCLAIM", // componentType
            "MCT_PROCESSCLMS_20091031000434", // tableName
            fieldNames, metricUsage, metricTypes);

    /**
     * Constructor
     * 
     * @param config
     *            the Config assigned for this bean.
     */
    public BeanProcess_Claims(Config config) {
        // The Config passed here is what getConfig() returns, and the string setters read their
        // byte-length setting from it.
        super(config);
    }

    /**
     * Positions into fieldNames, metricUsage and metricTypes. Each constant must equal its
     * column's place in fieldNames.
     */
    private final static int MCIID = 0;
    private final static int PARENT_MCIID = 1;
    private final static int CREATION_TIME = 2;
    private final static int AB_CREATION_TIME = 3;
    private final static int TERMINATION_TIME = 4;
    private final static int AB_TERMINATION_TIME = 5;
    private final static int READY_FOR_DELETE = 6;
    private final static int M_PROCESS_CLAIMS_INSTANCE_ID = 7;
    private final static int M_CLAIM837DATA = 8;
    private final static int M_CLAIM_STATUS_INDICATOR = 9;
    private final static int M_CLAIM835DATA = 10;
    private final static int M_FORMAT = 11;
    private final static int M_STATE = 12;
    private final static int M_DATETIME = 13;
    private final static int TZ_DATETIME = 14;
    private final static int AB_DATETIME = 15;
    private final static int M_CLAIM_STATUS = 16;
    private final static int M_CORRECT_CLAIM = 17;
    private final static int M_LINE_OF_BUSINESS = 18;
    private final static int M_CLAIM_AMOUNT = 19;
    private final static int C_ACCEPTED_CLAIM_COUNTER = 20;
    private final static int C_REJECTED_CLAIM_COUNTER = 21;
    private final static int C_DENTAL_CLAIMS_COUNTER = 22;
    private final static int C_MEDICARE_CLAIMS_COUNTER = 23;
    private final static int C_INDIVIDUAL_CLAIMS_COUNTER = 24;
    private final static int C_GROUP_CLAIMS_COUNTER = 25;
    private final static int LE_CLAIM_REQUEST_TRGGR = 26;
    private final static int LE_CLAIM_DATA_TRIGGER = 27;
    private final static int LE_CLAIM_RESPONSETRGGR = 28;
    private final static int LE_GENERATE_835_DOC = 29;
    private final static int LE_INVALID_CLAIM_TRIGR = 30;
    private final static int LE_PROCESS_TRMNTNTRGGR = 31;

    /**
     * Sets the value of the M_Process_Claims_Instance_ID attribute (encapsulated as a XsString)
     * 
     * @param value
     *            the XsString instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_Process_Claims_Instance_ID(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "setM_Process_Claims_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }

        int index = M_PROCESS_CLAIMS_INSTANCE_ID;

        // A null argument clears the field to SQL null of type VARCHAR. The getter returns null
        // both for that and for a field that was never set.
        if (value != null) {
            // The first limit counts UTF-16 chars: a 300-char value always throws, whatever the
            // configuration.
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Process Claims Instance ID", value.toString());
            }

            // The byte check runs only when the error-handling configuration asks for it. It can
            // reject a value that passed the char check: 100 chars of two bytes each in UTF-8 give
            // 200 bytes and pass, but 100 chars of three bytes each give 300 bytes and throw.
            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Process Claims Instance ID", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e) {
                    // UTF-8 must be supported on every Java platform. This wrap only turns the
                    // checked exception into an unchecked one.
                    throw new OMRuntimeException(e);
                }
            }

            // Stored as a plain String; the getter casts it straight back to String.
            mc.setFieldValue(index, value.toString());
        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_Process_Claims_Instance_ID (XsString)

    /**
     * Similar to the setM_Process_Claims_Instance_ID(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsString instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_Process_Claims_Instance_ID(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "createM_Process_Claims_Instance_ID()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            // Returning early leaves any earlier value of the field in place, instead of
            // overwriting it with SQL null as the setter would.
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_Process_Claims_Instance_ID(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_Process_Claims_Instance_ID attribute (encapsulated as a XsString)
     * 
     * @return the XsString, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsString getM_Process_Claims_Instance_ID() throws OMRuntimeException
    {

        String METHOD = "getM_Process_Claims_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_PROCESS_CLAIMS_INSTANCE_ID;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        // SQL null and an unset field both come back as null.
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // Any other value must be a String, as the setter stores it.
        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Sets the value of the M_Claim837Data attribute (encapsulated as a XsString)
     * 
     * @param value
     *            the XsString instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_Claim837Data(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "setM_Claim837Data";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }

        int index = M_CLAIM837DATA;

        if (value != null) {
            // This field allows 2560 chars, ten times the 256 used by the shorter string fields.
            // The byte check below uses the same figure.
            if (value.toString().length() > 2560) {
                throw new StringTooLongException("claim837data", value.toString());
            }

            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    // A value within 2560 chars can still exceed 2560 UTF-8 bytes, for example
                    // 2000 chars of two bytes each, which give 4000 bytes.
                    if (serializedLength > 2560) {
                        throw new StringTooLongException("claim837data", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_Claim837Data (XsString)

    /**
     * Similar to the setM_Claim837Data(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsString instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_Claim837Data(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "createM_Claim837Data()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            // Returning early leaves any earlier value of the field in place.
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_Claim837Data(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_Claim837Data attribute (encapsulated as a XsString)
     * 
     * @return the XsString, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsString getM_Claim837Data() throws OMRuntimeException
    {

        String METHOD = "getM_Claim837Data";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_CLAIM837DATA;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Sets the value of the M_Claim_Status_Indicator attribute (encapsulated as a XsString)
     * 
     * @param value
     *            the XsString instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_Claim_Status_Indicator(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "setM_Claim_Status_Indicator";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }

        int index = M_CLAIM_STATUS_INDICATOR;

        if (value != null) {
            // The limit is 256 for both the char count and, when enabled, the UTF-8 byte count.
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Claim Status_Indicator", value.toString());
            }

            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Claim Status_Indicator", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_Claim_Status_Indicator (XsString)

    /**
     * Similar to the setM_Claim_Status_Indicator(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsString instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_Claim_Status_Indicator(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "createM_Claim_Status_Indicator()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            // Returning early leaves any earlier value of the field in place.
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_Claim_Status_Indicator(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_Claim_Status_Indicator attribute (encapsulated as a XsString)
     * 
     * @return the XsString, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsString getM_Claim_Status_Indicator() throws OMRuntimeException
    {

        String METHOD = "getM_Claim_Status_Indicator";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_CLAIM_STATUS_INDICATOR;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Sets the value of the M_Claim835Data attribute (encapsulated as a XsString)
     * 
     * @param value
     *            the XsString instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_Claim835Data(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "setM_Claim835Data";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }

        int index = M_CLAIM835DATA;

        if (value != null) {
            // This field also allows 2560 chars and, when the byte check is enabled, 2560 UTF-8
            // bytes.
            if (value.toString().length() > 2560) {
                throw new StringTooLongException("claim835Data", value.toString());
            }

            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 2560) {
                        throw new StringTooLongException("claim835Data", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_Claim835Data (XsString)

    /**
     * Similar to the setM_Claim835Data(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsString instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_Claim835Data(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "createM_Claim835Data()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            // Returning early leaves any earlier value of the field in place.
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_Claim835Data(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_Claim835Data attribute (encapsulated as a XsString)
     * 
     * @return the XsString, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsString getM_Claim835Data() throws OMRuntimeException
    {

        String METHOD = "getM_Claim835Data";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_CLAIM835DATA;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Sets the value of the M_Format attribute (encapsulated as a XsString)
     * 
     * @param value
     *            the XsString instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_Format(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "setM_Format";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }

        int index = M_FORMAT;

        if (value != null) {
            // The limit is 256 for both the char count and, when enabled, the UTF-8 byte count.
            if (value.toString().length() > 256) {
                throw new StringTooLongException("format", value.toString());
            }

            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("format", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_Format (XsString)

    /**
     * Similar to the setM_Format(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsString instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_Format(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "createM_Format()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            // Returning early leaves any earlier value of the field in place.
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_Format(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_Format attribute (encapsulated as a XsString)
     * 
     * @return the XsString, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsString getM_Format() throws OMRuntimeException
    {

        String METHOD = "getM_Format";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_FORMAT;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Sets the value of the M_State attribute (encapsulated as a XsString)
     * 
     * @param value
     *            the XsString instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_State(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "setM_State";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }

        int index = M_STATE;

        // The field is non-nullable. A null argument throws before anything is written, so the
        // field keeps its last value.
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }

        if (value != null) {
            if (value.toString().length() > 256) {
                throw new StringTooLongException("State", value.toString());
            }

            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("State", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_State (XsString)

    /**
     * Similar to the setM_State(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsString instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_State(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "createM_State()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            // Because null returns here, createM_State never raises the non-nullable exception
            // that setM_State would.
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_State(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_State attribute (encapsulated as a XsString)
     * 
     * @return the XsString, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsString getM_State() throws OMRuntimeException
    {

        String METHOD = "getM_State";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_STATE;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Sets the value of the M_DateTime attribute (encapsulated as a XsDateTime)
     * 
     * @param value
     *            the XsDateTime instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_DateTime(XsDateTime value)
            throws OMRuntimeException
    {
        String METHOD = "setM_DateTime";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsDateTime  value: " + value);
        }

        int index = M_DATETIME;

        if (value != null) {
            Timestamp timestamp = value.getTimestamp();
            // Save the actual timestamp in M_DATETIME
            if (value.isTimezoned().toBoolean()) {
                // Now save the timezone offset in the helper column
                long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
                // The XsDuration offset is cut to whole minutes by integer division: +05:30 is
                // 19,800,000 ms and is stored as 330. Any seconds in an offset are dropped. The
                // minutes travel inside TimestampZoned and also go into TZ_DATETIME.
                mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
                // TZ_DATETIME is written on every path of this setter, so it never keeps the
                // offset of an earlier value.
                mc.setFieldValue(TZ_DATETIME, new Long(timeZoneOffset));
            }
            else {
                // A value without a zone is stored with a null offset. getM_DateTime reads that
                // null and rebuilds the value without a zone, and TZ_DATETIME is set to SQL null
                // to match.
                mc.setFieldValue(index, new TimestampZoned(timestamp, null));
                mc.setFieldValue(TZ_DATETIME, new SQLNull(java.sql.Types.BIGINT));
            }

            // AB_DATETIME is kept in step with M_DATETIME from the same instant, whether or not
            // the value carries a zone.
            mc.setFieldValue(AB_DATETIME, this.getAlphaBloxDateValue(timestamp.getTime()));

        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
            // A null value clears all three related columns together, but AB_DATETIME gets the
            // placeholder date instead of SQL null.
            mc.setFieldValue(TZ_DATETIME, new SQLNull(java.sql.Types.BIGINT));
            // Cloned so that the stored Date is a separate object from the shared AB_NULL_DATE.
            mc.setFieldValue(AB_DATETIME, AB_NULL_DATE.clone());
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_DateTime (XsDateTime)

    /**
     * Similar to the setM_DateTime(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsDateTime instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_DateTime(XsDateTime value)
            throws OMRuntimeException
    {
        String METHOD = "createM_DateTime()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsDateTime  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            }
            // Unlike the other create methods, a null here still writes the placeholder date into
            // AB_DATETIME. M_DATETIME and TZ_DATETIME are left as they were.
            mc.setFieldValue(AB_DATETIME, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_DateTime(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_DateTime attribute (encapsulated as a XsDateTime)
     * 
     * @return the XsDateTime, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsDateTime getM_DateTime() throws OMRuntimeException
    {

        String METHOD = "getM_DateTime";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_DATETIME;
        XsDateTime valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // Any non-null, non-SQLNull field value is taken to be a TimestampZoned. A TimestampZoned
        // with no timestamp yields null, the same as an unset field.
        if (value != null && ((TimestampZoned) value).timestamp != null) {
            Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
            // See if we have a zoned date stored in this column.
            if (timezoneOffsetInMinutes != null) {
                // The stored minutes are turned back into milliseconds: 330 becomes 330 × 60 ×
                // 1000 = 19,800,000 ms, which is +05:30.
                valueToReturn =
                        new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                            new XsDuration(timezoneOffsetInMinutes.longValue() * 60 * 1000));
            }
            else {
                // No stored offset gives a value with no zone, matching what setM_DateTime wrote
                // for an unzoned input.
                valueToReturn =
                        new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()),
                            (XsDuration) null);
            }
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Sets the value of the M_Claim_Status attribute (encapsulated as a XsString)
     * 
     * @param value
     *            the XsString instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_Claim_Status(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "setM_Claim_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }

        int index = M_CLAIM_STATUS;

        // The field is non-nullable. A null argument throws before anything is written.
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }

        if (value != null) {
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Claim Status", value.toString());
            }

            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Claim Status", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_Claim_Status (XsString)

    /**
     * Similar to the setM_Claim_Status(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsString instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_Claim_Status(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "createM_Claim_Status()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            // Because null returns here, createM_Claim_Status never raises the non-nullable
            // exception.
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_Claim_Status(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_Claim_Status attribute (encapsulated as a XsString)
     * 
     * @return the XsString, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsString getM_Claim_Status() throws OMRuntimeException
    {

        String METHOD = "getM_Claim_Status";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_CLAIM_STATUS;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Sets the value of the M_Correct_Claim attribute (encapsulated as a XsString)
     * 
     * @param value
     *            the XsString instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_Correct_Claim(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "setM_Correct_Claim";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }

        int index = M_CORRECT_CLAIM;

        if (value != null) {
            // The limit is 256 for both the char count and, when enabled, the UTF-8 byte count.
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Correct Claim", value.toString());
            }

            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Correct Claim", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_Correct_Claim (XsString)

    /**
     * Similar to the setM_Correct_Claim(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsString instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_Correct_Claim(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "createM_Correct_Claim()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            // Returning early leaves any earlier value of the field in place.
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_Correct_Claim(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_Correct_Claim attribute (encapsulated as a XsString)
     * 
     * @return the XsString, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsString getM_Correct_Claim() throws OMRuntimeException
    {

        String METHOD = "getM_Correct_Claim";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_CORRECT_CLAIM;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Sets the value of the M_Line_Of_Business attribute (encapsulated as a XsString)
     * 
     * @param value
     *            the XsString instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_Line_Of_Business(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "setM_Line_Of_Business";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }

        int index = M_LINE_OF_BUSINESS;

        // The field is non-nullable. A null argument throws before anything is written.
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }

        if (value != null) {
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Line Of Business", value.toString());
            }

            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Line Of Business", value.toString());
                    }
                }
                catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }

            mc.setFieldValue(index, value.toString());
        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_Line_Of_Business (XsString)

    /**
     * Similar to the setM_Line_Of_Business(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsString instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_Line_Of_Business(XsString value)
            throws OMRuntimeException
    {
        String METHOD = "createM_Line_Of_Business()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsString  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            // Because null returns here, createM_Line_Of_Business never raises the non-nullable
            // exception.
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_Line_Of_Business(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_Line_Of_Business attribute (encapsulated as a XsString)
     * 
     * @return the XsString, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsString getM_Line_Of_Business() throws OMRuntimeException
    {

        String METHOD = "getM_Line_Of_Business";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_LINE_OF_BUSINESS;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        valueToReturn = (value == null) ? null : new XsString((String) value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Sets the value of the M_Claim_Amount attribute (encapsulated as a XsDecimal)
     * 
     * @param value
     *            the XsDecimal instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setM_Claim_Amount(XsDecimal value)
            throws OMRuntimeException
    {
        String METHOD = "setM_Claim_Amount";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsDecimal  value: " + value);
        }

        int index = M_CLAIM_AMOUNT;

        /*
         * check if out of range
         */
        if (value != null) {
            // The range is checked against XsDecimal.MAX and XsDecimal.MIN before conversion.
            // Out-of-range input throws and leaves the stored value unchanged.
            if (((XsDecimal) value).greaterThan(XsDecimal.MAX).toBoolean()
                    || ((XsDecimal) value).lessThan(XsDecimal.MIN).toBoolean()) {
                throw new NumberOutOfRangeException("Claim Amount", value.toString());
            }

            // Sets the value
            mc.setFieldValue(index, new Double(((XsDecimal) value).toDouble()));
        }
        else {
            // Sets a null value
            mc.setFieldValue(index, new SQLNull(java.sql.Types.DOUBLE));
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    } // setM_Claim_Amount (XsDecimal)

    /**
     * Similar to the setM_Claim_Amount(), but will not set the value if it is a null
     * 
     * @param value
     *            the XsDecimal instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createM_Claim_Amount(XsDecimal value)
            throws OMRuntimeException
    {
        String METHOD = "createM_Claim_Amount()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry with XsDecimal  value: " + value);
        }
        /*
         * do not update if value is null
         */
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    "Exit - not create - value is null");
            }
            // A null amount leaves the column as it was; only setM_Claim_Amount writes SQL null of
            // type DOUBLE.
            return;
        }

        // We are in create mode an therefore we do not update if it is a null.
        this.setM_Claim_Amount(value);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the M_Claim_Amount attribute (encapsulated as a XsDecimal)
     * 
     * @return the XsDecimal, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsDecimal getM_Claim_Amount() throws OMRuntimeException
    {

        String METHOD = "getM_Claim_Amount";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        int index = M_CLAIM_AMOUNT;
        XsDecimal valueToReturn = null;

        Object value = mc.getFieldValue(index);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }

        // Read back from the stored Double, so the result is the double approximation of what was
        // set, not necessarily the exact decimal.
        valueToReturn = (value == null) ? null : new XsDecimal(((Double) value).doubleValue());

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;

    }

    /**
     * Returns the value of the C_Accepted_Claim_Counter attribute (encapsulated as a XsInteger)
     * 
     * @return value the value of the C_Accepted_Claim_Counter attribute
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsInteger getC_Accepted_Claim_Counter() throws OMRuntimeException
    {
        String METHOD = "getC_Accepted_Claim_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = C_ACCEPTED_CLAIM_COUNTER;
        Long value = (Long) mc.getFieldValue(index);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // A counter that was never set reads as 0, never as null. The field must hold a Long when
        // set.
        return (value == null) ? new XsInteger(0) : new XsInteger(value.longValue());

    }

    /**
     * Sets the value of the C_Accepted_Claim_Counter attribute (encapsulated as a XsInteger)
     * 
     * @param value
     *            the XsInteger instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setC_Accepted_Claim_Counter(XsInteger value) throws OMRuntimeException
    {
        // The value must not be null; counters have no null branch and no SQL null form.
        String METHOD = "setC_Accepted_Claim_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_ACCEPTED_CLAIM_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Same as setC_Accepted_Claim_Counter()
     * 
     * @param value
     *            the XsInteger instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createC_Accepted_Claim_Counter(XsInteger value) throws OMRuntimeException
    {
        // Identical to setC_Accepted_Claim_Counter. Unlike the attribute create methods, this one
        // does not skip null.
        String METHOD = "createC_Accepted_Claim_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_ACCEPTED_CLAIM_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Returns the value of the C_Rejected_Claim_Counter attribute (encapsulated as a XsInteger)
     * 
     * @return value the value of the C_Rejected_Claim_Counter attribute
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsInteger getC_Rejected_Claim_Counter() throws OMRuntimeException
    {
        String METHOD = "getC_Rejected_Claim_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = C_REJECTED_CLAIM_COUNTER;
        Long value = (Long) mc.getFieldValue(index);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Same rule as the accepted counter: an unset field reads as 0.
        return (value == null) ? new XsInteger(0) : new XsInteger(value.longValue());

    }

    /**
     * Sets the value of the C_Rejected_Claim_Counter attribute (encapsulated as a XsInteger)
     * 
     * @param value
     *            the XsInteger instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setC_Rejected_Claim_Counter(XsInteger value) throws OMRuntimeException
    {
        // The value must not be null; there is no null branch for counters.
        String METHOD = "setC_Rejected_Claim_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_REJECTED_CLAIM_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Same as setC_Rejected_Claim_Counter()
     * 
     * @param value
     *            the XsInteger instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createC_Rejected_Claim_Counter(XsInteger value) throws OMRuntimeException
    {
        String METHOD = "createC_Rejected_Claim_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_REJECTED_CLAIM_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Returns the value of the C_Dental_Claims_Counter attribute (encapsulated as a XsInteger)
     * 
     * @return value the value of the C_Dental_Claims_Counter attribute
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsInteger getC_Dental_Claims_Counter() throws OMRuntimeException
    {
        String METHOD = "getC_Dental_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = C_DENTAL_CLAIMS_COUNTER;
        Long value = (Long) mc.getFieldValue(index);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Same rule as the accepted counter: an unset field reads as 0.
        return (value == null) ? new XsInteger(0) : new XsInteger(value.longValue());

    }

    /**
     * Sets the value of the C_Dental_Claims_Counter attribute (encapsulated as a XsInteger)
     * 
     * @param value
     *            the XsInteger instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setC_Dental_Claims_Counter(XsInteger value) throws OMRuntimeException
    {
        // The value must not be null; there is no null branch for counters.
        String METHOD = "setC_Dental_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_DENTAL_CLAIMS_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Same as setC_Dental_Claims_Counter()
     * 
     * @param value
     *            the XsInteger instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createC_Dental_Claims_Counter(XsInteger value) throws OMRuntimeException
    {
        String METHOD = "createC_Dental_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_DENTAL_CLAIMS_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Returns the value of the C_Medicare_Claims_Counter attribute (encapsulated as a XsInteger)
     * 
     * @return value the value of the C_Medicare_Claims_Counter attribute
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsInteger getC_Medicare_Claims_Counter() throws OMRuntimeException
    {
        String METHOD = "getC_Medicare_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = C_MEDICARE_CLAIMS_COUNTER;
        Long value = (Long) mc.getFieldValue(index);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Same rule as the accepted counter: an unset field reads as 0.
        return (value == null) ? new XsInteger(0) : new XsInteger(value.longValue());

    }

    /**
     * Sets the value of the C_Medicare_Claims_Counter attribute (encapsulated as a XsInteger)
     * 
     * @param value
     *            the XsInteger instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setC_Medicare_Claims_Counter(XsInteger value) throws OMRuntimeException
    {
        // The value must not be null; there is no null branch for counters.
        String METHOD = "setC_Medicare_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_MEDICARE_CLAIMS_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Same as setC_Medicare_Claims_Counter()
     * 
     * @param value
     *            the XsInteger instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createC_Medicare_Claims_Counter(XsInteger value) throws OMRuntimeException
    {
        String METHOD = "createC_Medicare_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_MEDICARE_CLAIMS_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Returns the value of the C_Individual_Claims_Counter attribute (encapsulated as a XsInteger)
     * 
     * @return value the value of the C_Individual_Claims_Counter attribute
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsInteger getC_Individual_Claims_Counter() throws OMRuntimeException
    {
        String METHOD = "getC_Individual_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = C_INDIVIDUAL_CLAIMS_COUNTER;
        Long value = (Long) mc.getFieldValue(index);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Same rule as the accepted counter: an unset field reads as 0.
        return (value == null) ? new XsInteger(0) : new XsInteger(value.longValue());

    }

    /**
     * Sets the value of the C_Individual_Claims_Counter attribute (encapsulated as a XsInteger)
     * 
     * @param value
     *            the XsInteger instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setC_Individual_Claims_Counter(XsInteger value) throws OMRuntimeException
    {
        // The value must not be null; there is no null branch for counters.
        String METHOD = "setC_Individual_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_INDIVIDUAL_CLAIMS_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Same as setC_Individual_Claims_Counter()
     * 
     * @param value
     *            the XsInteger instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createC_Individual_Claims_Counter(XsInteger value) throws OMRuntimeException
    {
        String METHOD = "createC_Individual_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_INDIVIDUAL_CLAIMS_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Returns the value of the C_Group_Claims_Counter attribute (encapsulated as a XsInteger)
     * 
     * @return value the value of the C_Group_Claims_Counter attribute
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsInteger getC_Group_Claims_Counter() throws OMRuntimeException
    {
        String METHOD = "getC_Group_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = C_GROUP_CLAIMS_COUNTER;
        Long value = (Long) mc.getFieldValue(index);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Same rule as the accepted counter: an unset field reads as 0.
        return (value == null) ? new XsInteger(0) : new XsInteger(value.longValue());

    }

    /**
     * Sets the value of the C_Group_Claims_Counter attribute (encapsulated as a XsInteger)
     * 
     * @param value
     *            the XsInteger instance to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setC_Group_Claims_Counter(XsInteger value) throws OMRuntimeException
    {
        // The value must not be null; there is no null branch for counters.
        String METHOD = "setC_Group_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_GROUP_CLAIMS_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Same as setC_Group_Claims_Counter()
     * 
     * @param value
     *            the XsInteger instance containing the value to be set
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createC_Group_Claims_Counter(XsInteger value) throws OMRuntimeException
    {
        String METHOD = "createC_Group_Claims_Counter()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Sets the value
        mc.setFieldValue(C_GROUP_CLAIMS_COUNTER, new Long(((XsInteger) value).toLong()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Sets the last evaluation result of the Claim_Request_Trigger trigger
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setLastEvaluationT_Claim_Request_Trigger(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "setLastEvaluationT_Claim_Request_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_CLAIM_REQUEST_TRGGR;
        /*
         * nullable Boolean
         */
        if (value != null) {
            // Booleans are stored as a Long, 1 or 0. A null argument is kept apart as SQL null of
            // type BIGINT rather than being folded into 0.
            mc.setFieldValue(index, new Long(((XsBoolean) value).toBoolean() ? 1 : 0));
        }
        else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Same as setLastEvaluationT_Claim_Request_Trigger()
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createLastEvaluationT_Claim_Request_Trigger(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "createLastEvaluationT_Claim_Request_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // For triggers, create behaves exactly like set: a null argument is stored as SQL null.
        // The attribute create methods differ, because they skip null.
        setLastEvaluationT_Claim_Request_Trigger(value);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the last evaluation result of the Claim_Request_Trigger trigger
     * 
     * @return null if stored as SQL null, false if not set, otherwise the stored value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsBoolean getLastEvaluationT_Claim_Request_Trigger()
            throws OMRuntimeException
    {
        String METHOD = "getLastEvaluationT_Claim_Request_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_CLAIM_REQUEST_TRGGR;

        /*
         * get value and if null return null
         */
        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            // SQL null, which a null argument to the setter writes, returns null. A field that was
            // never set returns false below instead. Returning here also skips the exit log entry.
            return null;
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Only a stored 1 reads as true; 0 or any other number reads as false.
        return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1);
    }

    /**
     * Sets the last evaluation result of the Claim_Data_Trigger trigger
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setLastEvaluationT_Claim_Data_Trigger(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "setLastEvaluationT_Claim_Data_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_CLAIM_DATA_TRIGGER;
        /*
         * nullable Boolean
         */
        if (value != null) {
            // Stored as a Long, 1 or 0; a null argument becomes SQL null of type BIGINT.
            mc.setFieldValue(index, new Long(((XsBoolean) value).toBoolean() ? 1 : 0));
        }
        else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Same as setLastEvaluationT_Claim_Data_Trigger()
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createLastEvaluationT_Claim_Data_Trigger(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "createLastEvaluationT_Claim_Data_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Same rule as the other trigger create methods: null is passed through and stored as SQL
        // null.
        setLastEvaluationT_Claim_Data_Trigger(value);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the last evaluation result of the Claim_Data_Trigger trigger
     * 
     * @return null if stored as SQL null, false if not set, otherwise the stored value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsBoolean getLastEvaluationT_Claim_Data_Trigger()
            throws OMRuntimeException
    {
        String METHOD = "getLastEvaluationT_Claim_Data_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_CLAIM_DATA_TRIGGER;

        /*
         * get value and if null return null
         */
        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            return null;
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Only a stored 1 reads as true. A field that was never set reads as false, unlike SQL
        // null, which returns null above.
        return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1);
    }

    /**
     * Sets the last evaluation result of the Claim_Response_Trigger trigger
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setLastEvaluationT_Claim_Response_Trigger(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "setLastEvaluationT_Claim_Response_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_CLAIM_RESPONSETRGGR;
        /*
         * nullable Boolean
         */
        if (value != null) {
            mc.setFieldValue(index, new Long(((XsBoolean) value).toBoolean() ? 1 : 0));
        }
        else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Same as setLastEvaluationT_Claim_Response_Trigger()
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createLastEvaluationT_Claim_Response_Trigger(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "createLastEvaluationT_Claim_Response_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Same rule as the other trigger create methods: null is passed through and stored as SQL
        // null.
        setLastEvaluationT_Claim_Response_Trigger(value);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the last evaluation result of the Claim_Response_Trigger trigger
     * 
     * @return null if stored as SQL null, false if not set, otherwise the stored value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsBoolean getLastEvaluationT_Claim_Response_Trigger()
            throws OMRuntimeException
    {
        String METHOD = "getLastEvaluationT_Claim_Response_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_CLAIM_RESPONSETRGGR;

        /*
         * get value and if null return null
         */
        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            return null;
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Only a stored 1 reads as true. A field that was never set reads as false, unlike SQL
        // null, which returns null above.
        return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1);
    }

    /**
     * Sets the last evaluation result of the Generate_835_Doc trigger
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setLastEvaluationT_Generate_835_Doc(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "setLastEvaluationT_Generate_835_Doc()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_GENERATE_835_DOC;
        /*
         * nullable Boolean
         */
        if (value != null) {
            mc.setFieldValue(index, new Long(((XsBoolean) value).toBoolean() ? 1 : 0));
        }
        else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Same as setLastEvaluationT_Generate_835_Doc()
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createLastEvaluationT_Generate_835_Doc(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "createLastEvaluationT_Generate_835_Doc()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Same rule as the other trigger create methods: null is passed through and stored as SQL
        // null.
        setLastEvaluationT_Generate_835_Doc(value);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the last evaluation result of the Generate_835_Doc trigger
     * 
     * @return null if stored as SQL null, false if not set, otherwise the stored value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsBoolean getLastEvaluationT_Generate_835_Doc()
            throws OMRuntimeException
    {
        String METHOD = "getLastEvaluationT_Generate_835_Doc()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_GENERATE_835_DOC;

        /*
         * get value and if null return null
         */
        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            return null;
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Only a stored 1 reads as true. A field that was never set reads as false, unlike SQL
        // null, which returns null above.
        return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1);
    }

    /**
     * Sets the last evaluation result of the Invalid_Claim_Triger trigger
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setLastEvaluationT_Invalid_Claim_Triger(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "setLastEvaluationT_Invalid_Claim_Triger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_INVALID_CLAIM_TRIGR;
        /*
         * nullable Boolean
         */
        if (value != null) {
            mc.setFieldValue(index, new Long(((XsBoolean) value).toBoolean() ? 1 : 0));
        }
        else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Same as setLastEvaluationT_Invalid_Claim_Triger()
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createLastEvaluationT_Invalid_Claim_Triger(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "createLastEvaluationT_Invalid_Claim_Triger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Same rule as the other trigger create methods: null is passed through and stored as SQL
        // null.
        setLastEvaluationT_Invalid_Claim_Triger(value);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the last evaluation result of the Invalid_Claim_Triger trigger
     * 
     * @return null if stored as SQL null, false if not set, otherwise the stored value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsBoolean getLastEvaluationT_Invalid_Claim_Triger()
            throws OMRuntimeException
    {
        String METHOD = "getLastEvaluationT_Invalid_Claim_Triger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_INVALID_CLAIM_TRIGR;

        /*
         * get value and if null return null
         */
        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            return null;
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Only a stored 1 reads as true. A field that was never set reads as false, unlike SQL
        // null, which returns null above.
        return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1);
    }

    /**
     * Sets the last evaluation result of the Process_Termination_Trigger trigger
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void setLastEvaluationT_Process_Termination_Trigger(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "setLastEvaluationT_Process_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_PROCESS_TRMNTNTRGGR;
        /*
         * nullable Boolean
         */
        if (value != null) {
            mc.setFieldValue(index, new Long(((XsBoolean) value).toBoolean() ? 1 : 0));
        }
        else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Same as setLastEvaluationT_Process_Termination_Trigger()
     * 
     * @param value
     *            the new value, may be null
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public void createLastEvaluationT_Process_Termination_Trigger(XsBoolean value)
            throws OMRuntimeException
    {
        String METHOD = "createLastEvaluationT_Process_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Same rule as the other trigger create methods: null is passed through and stored as SQL
        // null.
        setLastEvaluationT_Process_Termination_Trigger(value);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the last evaluation result of the Process_Termination_Trigger trigger
     * 
     * @return null if stored as SQL null, false if not set, otherwise the stored value
     * @throws OMRuntimeException
     *             if an unchecked exception was catched
     */
    public XsBoolean getLastEvaluationT_Process_Termination_Trigger()
            throws OMRuntimeException
    {
        String METHOD = "getLastEvaluationT_Process_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        int index = LE_PROCESS_TRMNTNTRGGR;

        /*
         * get value and if null return null
         */
        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            return null;
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Only a stored 1 reads as true. A field that was never set reads as false, unlike SQL
        // null, which returns null above.
        return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1);
    }

    /**
     * Update the monitoring context instance with property updates as a result of firing model logic for an incoming
     * event. A pending delayed insert is performed instead.
     * 
     * @param event
     *            The event causing the model logic/AP firing
     * @return the number of rows updated - negative numbers represent an error
     * @throws OMRuntimeException
     *             if an unchecked exception was caught
     */
    public int updateMonitoringContext(EventWrapper event)
            throws OMRuntimeException
    {
        String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
        }

        // -1 is only a default. The update result overwrites it, or the insert branch returns
        // before it is used.
        int result = -1;
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
        }

        // A delayed insert, set up by addMonitoringContext with upfrontAdd false, is carried out
        // here instead of an update. Its result, which is always 1, is returned.
        if (mc.isInsert()) {
            return insertMonitoringContext();
        }

        try {
            // mpm must have been set through setMonitorPersistentMgr before this call.
            result = mpm.updateMonitorContext(mc);
        }
        catch (SQLException sql) {
            // A database failure is rethrown unchecked, wrapping the SQLException.
            throw new OMRuntimeException(sql);
        }

        // -2 signals that there was nothing to update
        if (result == -2 &&
                logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
        }
        // Negative results are passed back unchanged. -2 is only logged here and is not turned
        // into an exception.
        return result;
    }

    /**
     * Process Claims does not have subcomponents so this method returns an empty list.
     * 
     * @return the collection of child instances at all levels (children, grand-children etc.)
     * @throws OMRuntimeException
     *             if an unchecked exception was caught
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
            throws OMRuntimeException

    {

        // No sub-components in package Process Claims
        // so we return empty list
        return Collections.emptyList();
    }

    /**
     * Add a new monitoring context instance
     * 
     * @param instanceCreationTime
     *            The time recorded at instance creation
     * @param parentQuery
     *            not used by this component
     * @param parentQueryParameters
     *            not used by this component
     * @param upfrontAdd
     *            If true, the instance is inserted immediately; otherwise the insert is delayed until the next
     *            update of the monitoring context
     * @throws OMRuntimeException
     *             if an unchecked exception was caught
     */
    public void addMonitoringContext(
                                     java.sql.Timestamp instanceCreationTime,
                                     String parentQuery,
                                     List<Object> parentQueryParameters,
                                     boolean upfrontAdd)
            throws OMRuntimeException

    {
        String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The creation columns use setFieldValueInit, unlike every other field in this class.
        // CREATION_TIME and AB_CREATION_TIME come from the same instant. instanceCreationTime must
        // not be null, since getTime() is called on it.
        mc.setFieldValueInit(CREATION_TIME, instanceCreationTime);
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(instanceCreationTime.getTime()));
        // A new instance starts with the termination placeholder rather than SQL null, and it
        // starts as not ready for deletion.
        this.setTerminationTime(null);
        mc.setReadyForDelete(false);

        // With upfrontAdd the row is inserted now, and instanceID is known on return. Otherwise
        // only the insert flag is set, and instanceID stays -1 until updateMonitoringContext
        // performs the insert.
        if (upfrontAdd) {
            insertMonitoringContext();
        }
        else {
            // This flag makes the next updateMonitoringContext call insert the row instead of
            // updating it.
            mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
            }
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    private int insertMonitoringContext()
            throws OMRuntimeException
    {
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        }
        // A missing required metric is only logged, the insert goes on
        String metricName = mc.checkRequired();
        // The message arguments are the model ID, the component name, the model version, "new" and
        // the metric name returned by checkRequired.
        if (metricName != null) {
            Object messageArgs[] =
                    new Object[] {getConfig().getModelID(), "Process Claims",
                            getConfig().getModelVersion(), "new", metricName};
            if (logger.isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD,
                    "CWMRT0073E", messageArgs);

            }
        }

        try {
            // mc is replaced by the object the manager returns. Later field access and getMciId
            // therefore go to that object, not to the one filled before the call.
            mc = mpm.insertMonitoringContext(mc);
        }
        catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        // Set the instanceID
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
        }
        // Always 1 once the insert has returned. Failures leave through the exception above
        // instead.
        return 1;
    }

    /**
     * Set the monitorContext instance of this component to newMC
     * 
     * @param newMC
     *            The new context instance
     */
    public void setMonitoringContext(MonitorContext newMC) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + newMC.getMciId());
        }

        // instanceID and mc are switched together so that getPersistentInstanceID matches the new
        // context. contextInstanceID, once built, is not reset here.
        instanceID = newMC.getMciId();
        mc = newMC;
    }

    /**
     * Get a reference to the MonitorContext instance
     * 
     * @return the context instance
     */
    public MonitorContext getMonitoringContext() {
        return mc;
    }

    /**
     * Get the monitor context template for the model
     * 
     * @return a template instance of this components MC
     */
    public static MonitorContext getMonitorContextTemplate() {

        // Each call returns a fresh MonitorContext, built from the same static arrays as the
        // instance field mc, so the template has the same column layout.
        return (new MonitorContext("PROCESSCLAIM", // componentType
                "MCT_PROCESSCLMS_20091031000434", // tableName
                fieldNames, metricUsage, metricTypes));
    }

    /*
     * If instanceID is not positive we are not initialized yet and return null.
     * Otherwise we return the instanceID
     */
    public XsInteger getContextInstanceID() {
        // Built lazily and cached. Before any insert or setMonitoringContext, instanceID is -1 and
        // null is returned. Once cached, a later change of instanceID does not change the returned
        // object.
        if (contextInstanceID == null && instanceID > 0) {
            contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }

    /*
     * Returns database key for instance
     */
    public long getPersistentInstanceID() {
        // -1 until the instance has been inserted or given a context through setMonitoringContext.
        return instanceID;
    }

    /**
     * @throws OMRuntimeException
     *             if an unchecked exception was caught
     */
    public void setIsReadyForDeletionWrapperToTrue()
            throws OMRuntimeException
    {
        // Always passes true; there is no matching wrapper for false.
        setIsReadyForDeletion(new XsBoolean(true));
    }

    /**
     * Gets the value of the _isReadyForDeletion reserved field in this MC instance
     * 
     * @return the XsBoolean, the attribute value
     * @throws OMRuntimeException
     *             if an unchecked exception was caught
     */
    public XsBoolean getIsReadyForDeletion()
            throws OMRuntimeException
    {
        String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Read directly from READY_FOR_DELETE as a Long. An unset field is false, and only a
        // stored 1 is true.
        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
        XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
        }

        return isReadyForDeletion;
    }

    /**
     * Sets the value of the _isReadyForDeletion reserved field in this MC instance - field encapsulated inside a
     * XsBoolean
     * 
     * @param isReadyForDeletion
     *            The new value
     * @throws OMRuntimeException
     *             if an unchecked exception was caught
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
            throws OMRuntimeException
    {
        String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // The argument must not be null. The flag is written through setReadyForDelete, not
        // setFieldValue.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * Gets the value of the termination time
     * 
     * @return the XsDateTime, the value, or null if the instance is not terminated
     * @throws OMRuntimeException
     *             if an unchecked exception was caught
     */
    public XsDateTime getTerminationTime()
            throws OMRuntimeException
    {
        String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // An unset column gives null here. The placeholder case is handled at the return.
        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
        XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // Both an unset column and the "not terminated" placeholder read as null. The placeholder
        // written by setTerminationTime(null) must keep a date component of "9999-01-01", or
        // instances that are still running will report that placeholder as their termination time.
        return (termination_time == null
                || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null
                                                                                    : termination_time;
    }

    /**
     * Sets the value of the _termination_time reserved field in this MC instance - XsDateTime input
     * 
     * @param value
     *            The new value
     * @throws OMRuntimeException
     *             if an unchecked exception was caught
     */
    public void setTerminationTime(XsDateTime value)
            throws OMRuntimeException
    {
        String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        Timestamp valueToSet;

        if (value != null) {
            // AB_TERMINATION_TIME is derived from the same instant, so both columns always
            // describe one termination.
            valueToSet = value.getTimestamp();
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        }
        else {
            // The termination column is never left SQL null. An instance that is not terminated
            // stores the placeholder timestamp, and AB_TERMINATION_TIME stores the matching
            // placeholder date. Cloning gives the stored Timestamp its own object, so a later
            // change to it cannot reach the shared final field.
            valueToSet = (Timestamp) TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }

        mc.setFieldValue(TERMINATION_TIME, valueToSet);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

    }

    /**
     * Gets the value of the creation_time reserved field in this MC instance
     * 
     * @return the XsDateTime of creation
     * @throws OMRuntimeException
     *             if an unchecked exception was caught
     */
    public XsDateTime getCreationTime()
            throws OMRuntimeException
    {
        String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
        // There is no placeholder handling for creation time; the result is null only while the
        // field is unset.
        XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        return creation_time;
    }

    /**
     * getParentMCIID - gets the parent MCI id if any
     * 
     * @return Long id of parent if it exists (longValue)
     * @throws OMRuntimeException
     *             if an unchecked exception was caught
     */
    public Long getParentMCIID()
            throws OMRuntimeException
    {
        String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // May be null. Nothing in this class writes PARENT_MCIID.
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }

        return value;
    }

    /**
     * Set the persistency manager to be used by this component instance
     * 
     * @param mpm
     *            the persistency manager
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
        // Must be called before updateMonitoringContext or any insert, both of which use mpm
        // directly.
        this.mpm = mpm;
    }

    /*
     * BEGIN UTILITY METHODS
     */
    protected long getServerTimeZoneOffset(long date) {
        // Offset of the JVM default zone at that instant, in milliseconds, with daylight saving
        // included. A zone one hour ahead of UTC at that instant gives 3,600,000.
        return TimeZone.getDefault().getOffset(date);
    }

    /**
     * Returns an AlphaBlox date based upon the incoming date
     * 
     * @param date
     *            the date in milliseconds
     * @return the date at midnight, shifted by the server time zone offset
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {

        // The calendar is pinned to UTC so that, after the shift below, its fields show
        // server-local wall-clock values whatever default zone the JVM has.
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        // The instant is shifted by the server zone offset before the UTC calendar is read, so the
        // day that survives is the server's local calendar day. With the server at UTC+2 (offset
        // 7,200,000 ms), 23:30 UTC on the 10th becomes 01:30 on the 11th, and the result is
        // midnight UTC of the 11th.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

        // Clearing every field below the day turns the result into a pure date at UTC midnight, so
        // two instants on the same server-local day give equal values.
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

        // Declared as java.util.Date but always built as a java.sql.Date; the callers store it
        // directly into the AB_ columns.
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Returns an AlphaBlox time based upon the incoming time
     * 
     * @param date
     *            the time in milliseconds
     * @return the time of day on January 1st of year 1
     */
    protected java.sql.Time getAlphaBloxTimeValue(long date) {
        Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));

        // The offset is taken for the given time, as in the date and timestamp variants.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

        // Year, month, day and era are overwritten, so only the time of day survives, pinned to 1
        // January of year 1 AD. Hour, minute and second stay as shifted. For example, 14:05:30.250
        // UTC with a +1 h server offset gives 15:05:30 on that fixed date.
        alphaBloxCalendar.set(Calendar.YEAR, 1);
        alphaBloxCalendar.set(Calendar.MONTH, 0);
        alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        // YEAR counts within an era, so the era is set explicitly to make year 1 mean AD.
        alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);

        return new Time(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Returns an AlphaBlox timestamp based upon the incoming date
     * 
     * @param date
     *            the date in milliseconds
     * @return the timestamp shifted by the server time zone offset
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
        // A plain shift with no truncation: 12:00 UTC with a server offset of +1 h is returned as
        // 13:00.
        return new Timestamp(date + getServerTimeZoneOffset(date));
    }
                   
    
    /*
     * END UTILITY METHODS
     */

} // End of: model BeanProcess_Claims
