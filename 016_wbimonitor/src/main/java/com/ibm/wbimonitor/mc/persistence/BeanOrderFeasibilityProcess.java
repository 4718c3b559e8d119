package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanOrderFeasibilityProcess;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Persistence bean for one OrderFeasibilityProcess monitoring context. Typed getters and setters
 * check each value and convert it to a column value in mc, and the life-cycle methods insert or
 * update the row through mpm.
 */
public class BeanOrderFeasibilityProcess extends BaseBeanOrderFeasibilityProcess implements OrderFeasibilityProcess {

    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008.";

    /** Serialization version. */
    public static final long serialVersionUID = 610L;

    // Counter of the instances of this Bean
    public static int counter = 1;

    // Number of the instance for debugging purposes
    private int beanCount = counter++;

    /**
     * The bean's serial number is appended to the source class name given to logp, so that trace
     * lines from different instances can be told apart. The static logger below is shared by all
     * instances and uses the runtimeMessages bundle for message keys.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.persistence.BeanOrderFeasibilityProcess:"
            + beanCount;

    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.persistence.BeanOrderFeasibilityProcess",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * The MC Def id of the model metric.
     */
    public static final String MC_DEF_ID = "RDRFSBLTYPR";

    /**
     * -1 means the instance has not been written yet. Insert and setMonitoringContext replace it
     * with the persisted id.
     */
    private long instanceID = -1;

    /**
     * Cached XsInteger form of instanceID, created on first use by getContextInstanceID.
     */
    private XsInteger contextInstanceID = null;

    private MonitorPersistentManager mpm = null;

    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); // 9999-01-01 00:00:00 GMT, marks an unset termination time
    /**
     * The reporting-date sentinel uses the same milliseconds as TERMINATION_NULL, so "unset" reads
     * the same in the timestamp column and in the date-only reporting columns. It is cloned before
     * each store because java.sql.Date is mutable and this instance is shared.
     */
    private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

    /**
     * fieldNames, metricUsage and metricTypes are parallel arrays indexed by MC field number, and
     * they must keep the same length and order. The index constants below refer to these
     * positions. Inserting a field means renumbering all three arrays and every constant after it.
     */
    private static final String[] fieldNames = { "MCIID", // MC field 0 MCIID
            "PARENT_MCIID", // MC field 1 ParentMCIID
            "CREATION_TIME", // MC field 2 CreationTime
            "AB_CREATION_TIME", // MC field 3 AbCreationTime
            "TERMINATION_TIME", // MC field 4 TerminationTime
            "AB_TERMINATION_TIME", // MC field 5 AbTerminationTime
            "READY_FOR_DELETE", // MC field 6 IsInstanceReadyForDeletion
            "M_ORDERFEASIBILTYPRCSSNSTNCD", // MC field 7 M_OrderFeasibilityProcess_Instance_ID
            "M_LOB", // MC field 8 M_LOB
            "M_ORDER_FULFILLED", // MC field 9 M_Order_Fulfilled
            "M_ORDER_STATUS", // MC field 10 M_Order_Status
            "M_REQUESTED_DATETIME", // MC field 11 M_Requested_DateTime
            "TZ_REQUESTED_DATETIME", // MC field 12 M_Requested_DateTime Timezone offset in minutes
            "AB_REQUESTED_DATETIME", // MC field 13 Alphablox friendly M_Requested_DateTime
            "M_STATE", // MC field 14 M_State
            "M_PERFORMCSTMRRDRFSBLTYPRCSS", // MC field 15 M_performCustomerOrderFeasibilityProcess
            "M_VIEWCANCELORDERHT", // MC field 16 M_viewCancelOrderHT
            "M_VIEWDISPLAYORDERHT", // MC field 17 M_viewDisplayOrderHT
            "M_VIEWNOTIFYSERVICEAVLBLTYHT", // MC field 18 M_viewNotifyServiceAvailabilityHT
            "M_VIEWNOTIFYSERVICENVLBLTYHT", // MC field 19 M_viewNotifyServiceUnavailabilityHT
            "M_VIEWORDERSUMMARYHT", // MC field 20 M_viewOrderSummaryHT
            "M_VIEWRESOURCESELECTIONHT", // MC field 21 M_viewResourceSelectionHT
            "M_ORDERID", // MC field 22 M_OrderID
            "LE_RDRFSBLTYPRCSSTRMNT", // MC field 23 LastEvaluationT_OrderFeasibilityProcess_Termination_Trigger
            "LE_REPLY_EXIT_TRIGGER", // MC field 24 LastEvaluationT_Reply_Exit_Trigger
            "LE_PROCESS_START_TRGGR" // MC field 25 LastEvaluationT_Process_Start_Trigger

    };

    /**
     * Each entry's code is passed to MonitorContext together with the field at the same position.
     * Change the codes only together with the column they describe.
     */
    private static final int metricUsage[] = { 0, // MC field 0 MCIID
            2, // MC field 1 ParentMCIID
            1, // MC field 2 CreationTime
            3, // MC field 3 AbCreationTime
            2, // MC field 4 TerminationTime
            3, // MC field 5 AbTerminationTime
            2, // MC field 6 IsInstanceReadyForDeletion
            2, // MC field 7 M_OrderFeasibilityProcess_Instance_ID
            4, // MC field 8 M_LOB
            4, // MC field 9 M_Order_Fulfilled
            4, // MC field 10 M_Order_Status
            4, // MC field 11 M_Requested_DateTime
            2, // MC field 12 M_Requested_DateTime Timezone offset in minutes
            3, // MC field 13 Alphablox friendly M_Requested_DateTime
            4, // MC field 14 M_State
            2, // MC field 15 M_performCustomerOrderFeasibilityProcess
            2, // MC field 16 M_viewCancelOrderHT
            2, // MC field 17 M_viewDisplayOrderHT
            2, // MC field 18 M_viewNotifyServiceAvailabilityHT
            2, // MC field 19 M_viewNotifyServiceUnavailabilityHT
            2, // MC field 20 M_viewOrderSummaryHT
            2, // MC field 21 M_viewResourceSelectionHT
            2, // MC field 22 M_OrderID
            2, // MC field 23 LastEvaluationT_OrderFeasibilityProcess_Termination_Trigger
            2, // MC field 24 LastEvaluationT_Reply_Exit_Trigger
            2 // MC field 25 LastEvaluationT_Process_Start_Trigger
    };

    private static final int metricTypes[] = { 2, // MC field 0 MCIID
            2, // MC field 1 ParentMCIID
            3, // MC field 2 CreationTime
            7, // MC field 3 AbCreationTime
            3, // MC field 4 TerminationTime
            7, // MC field 5 AbTerminationTime
            2, // MC field 6 IsInstanceReadyForDeletion
            1, // MC field 7 M_OrderFeasibilityProcess_Instance_ID
            1, // MC field 8 M_LOB
            2, // MC field 9 M_Order_Fulfilled
            1, // MC field 10 M_Order_Status
            6, // MC field 11 M_Requested_DateTime
            2, // MC field 12 M_Requested_DateTime Timezone offset in minutes
            7, // MC field 13 Alphablox friendly M_Requested_DateTime
            1, // MC field 14 M_State
            1, // MC field 15 M_performCustomerOrderFeasibilityProcess
            1, // MC field 16 M_viewCancelOrderHT
            1, // MC field 17 M_viewDisplayOrderHT
            1, // MC field 18 M_viewNotifyServiceAvailabilityHT
            1, // MC field 19 M_viewNotifyServiceUnavailabilityHT
            1, // MC field 20 M_viewOrderSummaryHT
            1, // MC field 21 M_viewResourceSelectionHT
            2, // MC field 22 M_OrderID
            2, // MC field 23 LastEvaluationT_OrderFeasibilityProcess_Termination_Trigger
            2, // MC field 24 LastEvaluationT_Reply_Exit_Trigger
            2, // MC field 25 LastEvaluationT_Process_Start_Trigger
    };

    /**
     * This is a working construct for each Monitor Context instance
     */
    private MonitorContext mc = new MonitorContext("ORDERFEASIBILITYPROCESSMM", "MCT_RDRFSBLTYPR_20090622201150", fieldNames, metricUsage,
            metricTypes);

    /**
     * These indices must match positions in fieldNames. Every getter and setter reads and writes
     * through them.
     */
    private static final int MCIID = 0;
    private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;

    // MC field 7 M_OrderFeasibilityProcess_Instance_ID
    private static final int M_ORDERFEASIBILTYPRCSSNSTNCD = 7;
    // MC field 8 M_LOB
    private static final int M_LOB = 8;
    // MC field 9 M_Order_Fulfilled
    private static final int M_ORDER_FULFILLED = 9;
    // MC field 10 M_Order_Status
    private static final int M_ORDER_STATUS = 10;
    // MC field 11 M_Requested_DateTime
    private static final int M_REQUESTED_DATETIME = 11;
    // MC field 12 M_Requested_DateTime Timezone offset in minutes
    private static final int TZ_REQUESTED_DATETIME = 12;
    // MC field 13 M_Requested_DateTime alphablox friendly
    private static final int AB_REQUESTED_DATETIME = 13;
    // MC field 14 M_State
    private static final int M_STATE = 14;
    // MC field 15 M_performCustomerOrderFeasibilityProcess
    private static final int M_PERFORMCSTMRRDRFSBLTYPRCSS = 15;
    // MC field 16 M_viewCancelOrderHT
    private static final int M_VIEWCANCELORDERHT = 16;
    // MC field 17 M_viewDisplayOrderHT
    private static final int M_VIEWDISPLAYORDERHT = 17;
    // MC field 18 M_viewNotifyServiceAvailabilityHT
    private static final int M_VIEWNOTIFYSERVICEAVLBLTYHT = 18;
    // MC field 19 M_viewNotifyServiceUnavailabilityHT
    private static final int M_VIEWNOTIFYSERVICENVLBLTYHT = 19;
    // MC field 20 M_viewOrderSummaryHT
    private static final int M_VIEWORDERSUMMARYHT = 20;
    // MC field 21 M_viewResourceSelectionHT
    private static final int M_VIEWRESOURCESELECTIONHT = 21;
    // MC field 22 M_OrderID
    private static final int M_ORDERID = 22;

    // MC field 23 LastEvaluationT_OrderFeasibilityProcess_Termination_Trigger
    private static final int LE_RDRFSBLTYPRCSSTRMNT = 23;
    // MC field 24 LastEvaluationT_Reply_Exit_Trigger
    private static final int LE_REPLY_EXIT_TRIGGER = 24;
    // MC field 25 LastEvaluationT_Process_Start_Trigger
    private static final int LE_PROCESS_START_TRGGR = 25;

    /**
     * Constructor
     */
    public BeanOrderFeasibilityProcess(Config config) {
        super(config);
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (if null, then will be set as an SQL Null value)
     */
    public void setM_OrderFeasibilityProcess_Instance_ID(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_OrderFeasibilityProcess_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_ORDERFEASIBILTYPRCSSNSTNCD;

        if (value != null) {
            // The 256 limit applies to the string form of the value. Values that are too long are
            // rejected with an exception rather than truncated.
            if (value.toString().length() > 256)
                throw new StringTooLongException("OrderFeasibilityProcess Instance ID", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    // The first check counts UTF-16 chars, and this optional one counts UTF-8
                    // bytes, both against 256. For example, 200 accented characters pass the first
                    // check at 200 chars but fail here at 400 bytes. UTF-8 is required on every
                    // Java platform, so the catch only satisfies the checked exception.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("OrderFeasibilityProcess Instance ID", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_OrderFeasibilityProcess_Instance_ID(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_OrderFeasibilityProcess_Instance_ID()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        // The create methods skip a null value instead of storing it. For non-nullable fields this
        // avoids the exception the setter would throw, and the field stays unset.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_OrderFeasibilityProcess_Instance_ID(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_OrderFeasibilityProcess_Instance_ID() throws OMRuntimeException {
        final String METHOD = "getM_OrderFeasibilityProcess_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_ORDERFEASIBILTYPRCSSNSTNCD;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        // A getter can see three states. An SQLNull marker means it was explicitly set to null, a
        // Java null means it was never set, and anything else is a stored value. The first two
        // both return null.
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        // String fields are stored as plain Strings and wrapped again on each read, so changing
        // the returned XsString does not change the stored value.
        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (must not be null)
     */
    public void setM_LOB(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_LOB";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_LOB;
        // This field is non-nullable. A null argument throws before anything is stored, so the
        // SQL-null branch below is not reached from this method.
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }

        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("LOB", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("LOB", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_LOB(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_LOB()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_LOB(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_LOB() throws OMRuntimeException {
        final String METHOD = "getM_LOB";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_LOB;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsInteger object (must not be null)
     */
    public void setM_Order_Fulfilled(XsInteger value) throws OMRuntimeException {
        final String METHOD = "setM_Order_Fulfilled";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + (value));

        final int index = M_ORDER_FULFILLED;
        // This field is non-nullable, and null throws. Use createM_Order_Fulfilled to skip a null
        // value instead of failing.
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }

        if (value != null) {
            // Values outside XsInteger.MIN and XsInteger.MAX are rejected before toLong, so an
            // out-of-range value is never stored with wrapped or cut-off digits.
            if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
                throw new NumberOutOfRangeException("Order Fulfilled", value.toString());
            mc.setFieldValue(index, new Long(value.toLong()));
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsInteger object (if null, nothing is set)
     */
    public void createM_Order_Fulfilled(XsInteger value) throws OMRuntimeException {
        final String METHOD = "createM_Order_Fulfilled()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_Order_Fulfilled(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsInteger object (if null, then no value)
     */
    public XsInteger getM_Order_Fulfilled() throws OMRuntimeException {
        final String METHOD = "getM_Order_Fulfilled";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_ORDER_FULFILLED;
        XsInteger valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        // Integer fields are stored as Long. A value of a different type at this index would fail
        // the cast with a ClassCastException.
        valueToReturn = (value == null ? null : new XsInteger(((Long) value).longValue()));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (must not be null)
     */
    public void setM_Order_Status(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Order_Status";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_ORDER_STATUS;
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }

        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("Order Status", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("Order Status", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_Order_Status(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Order_Status()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_Order_Status(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_Order_Status() throws OMRuntimeException {
        final String METHOD = "getM_Order_Status";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_ORDER_STATUS;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsDateTime object (must not be null)
     */
    public void setM_Requested_DateTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_Requested_DateTime";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + (value));

        final int index = M_REQUESTED_DATETIME;

        // This field is non-nullable. A null argument throws, and the reporting-date sentinel is
        // then written only by createM_Requested_DateTime.
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }

        if (value != null) {
            // Three fields are kept in step on every set: the zoned timestamp, its offset in
            // minutes, and the date-only reporting value. Any path that writes one of them must
            // write all three.
            Timestamp timestamp = value.getTimestamp();
            // With a zone, the offset goes both into the TimestampZoned and into the separate TZ
            // column. Without a zone, the offset is null in the TimestampZoned and an SQL null of
            // type BIGINT in the TZ column, so a zoned value read back later is never mistaken for
            // an unzoned one.
            if (value.isTimezoned().toBoolean()) {
                long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong();
                // Converts the zone offset from milliseconds to whole minutes, the unit stored in
                // TZ_REQUESTED_DATETIME. For example, +05:30 is 19,800,000 ms, which becomes 330,
                // and -03:00 becomes -180. Integer division drops any seconds part of the offset.
                timeZoneOffset = (timeZoneOffset / 1000 / 60);
                mc.setFieldValue(index, new TimestampZoned(timestamp, timeZoneOffset));
                mc.setFieldValue(TZ_REQUESTED_DATETIME, new Long(timeZoneOffset));
            } else {
                // An unzoned value keeps its timestamp with a null offset. getM_Requested_DateTime
                // then returns an XsDateTime with no zone.
                mc.setFieldValue(index, new TimestampZoned(timestamp, null));
                mc.setFieldValue(TZ_REQUESTED_DATETIME, new SQLNull(java.sql.Types.BIGINT));
            }
            // The reporting date is derived from the raw timestamp using the server offset, not
            // the event's own zone. Two events with the same instant but different zones therefore
            // get the same reporting date.
            mc.setFieldValue(AB_REQUESTED_DATETIME, getAlphaBloxDateValue(timestamp.getTime()));
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
            mc.setFieldValue(TZ_REQUESTED_DATETIME, new SQLNull(java.sql.Types.BIGINT));
            mc.setFieldValue(AB_REQUESTED_DATETIME, AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsDateTime object (if null, only the Alphablox friendly date is reset)
     */
    public void createM_Requested_DateTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_Requested_DateTime()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + (value));

        // Even when no value is created, the reporting date is reset to the sentinel. The main and
        // TZ fields are left as they were.
        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
            mc.setFieldValue(AB_REQUESTED_DATETIME, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_Requested_DateTime(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsDateTime object (if null, then no value)
     */
    public XsDateTime getM_Requested_DateTime() throws OMRuntimeException {
        final String METHOD = "getM_Requested_DateTime";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_REQUESTED_DATETIME;
        XsDateTime valueToReturn = null; // Default is null

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        // The stored value is expected to be a TimestampZoned, since the setter writes only that
        // type. A TimestampZoned with a null timestamp gives a null result, just like an unset
        // field.
        if (value != null && ((TimestampZoned) value).timestamp != null) {
            Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes != null) {
                // Turns the stored minutes back into milliseconds for the zone. For example, 330
                // becomes 330 * 60 * 1000 = 19,800,000. This round trip is exact only for offsets
                // in whole minutes, which matches what the setter stores.
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), new XsDuration(
                        timezoneOffsetInMinutes.longValue() * 60 * 1000));
            } else {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), null);
            }
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (must not be null)
     */
    public void setM_State(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_State";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_STATE;
        if (value == null) {
            throw new NullInNonNullableFieldException();
        }

        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("State", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("State", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_State(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_State()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_State(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_State() throws OMRuntimeException {
        final String METHOD = "getM_State";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_STATE;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (if null, then will be set as an SQL Null value)
     */
    public void setM_PerformCustomerOrderFeasibilityProcess(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_PerformCustomerOrderFeasibilityProcess";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_PERFORMCSTMRRDRFSBLTYPRCSS;
        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("performCustomerOrderFeasibilityProcess", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("performCustomerOrderFeasibilityProcess", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_PerformCustomerOrderFeasibilityProcess(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_PerformCustomerOrderFeasibilityProcess()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_PerformCustomerOrderFeasibilityProcess(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_PerformCustomerOrderFeasibilityProcess() throws OMRuntimeException {
        final String METHOD = "getM_PerformCustomerOrderFeasibilityProcess";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_PERFORMCSTMRRDRFSBLTYPRCSS;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (if null, then will be set as an SQL Null value)
     */
    public void setM_ViewCancelOrderHT(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_ViewCancelOrderHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_VIEWCANCELORDERHT;
        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("viewCancelOrderHT", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("viewCancelOrderHT", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_ViewCancelOrderHT(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_ViewCancelOrderHT()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_ViewCancelOrderHT(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_ViewCancelOrderHT() throws OMRuntimeException {
        final String METHOD = "getM_ViewCancelOrderHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_VIEWCANCELORDERHT;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (if null, then will be set as an SQL Null value)
     */
    public void setM_ViewDisplayOrderHT(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_ViewDisplayOrderHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_VIEWDISPLAYORDERHT;
        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("viewDisplayOrderHT", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("viewDisplayOrderHT", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_ViewDisplayOrderHT(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_ViewDisplayOrderHT()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_ViewDisplayOrderHT(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_ViewDisplayOrderHT() throws OMRuntimeException {
        final String METHOD = "getM_ViewDisplayOrderHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_VIEWDISPLAYORDERHT;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (if null, then will be set as an SQL Null value)
     */
    public void setM_ViewNotifyServiceAvailabilityHT(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_ViewNotifyServiceAvailabilityHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_VIEWNOTIFYSERVICEAVLBLTYHT;
        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("viewNotifyServiceAvailabilityHT", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("viewNotifyServiceAvailabilityHT", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_ViewNotifyServiceAvailabilityHT(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_ViewNotifyServiceAvailabilityHT()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_ViewNotifyServiceAvailabilityHT(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_ViewNotifyServiceAvailabilityHT() throws OMRuntimeException {
        final String METHOD = "getM_ViewNotifyServiceAvailabilityHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_VIEWNOTIFYSERVICEAVLBLTYHT;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (if null, then will be set as an SQL Null value)
     */
    public void setM_ViewNotifyServiceUnavailabilityHT(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_ViewNotifyServiceUnavailabilityHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_VIEWNOTIFYSERVICENVLBLTYHT;
        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("viewNotifyServiceUnavailabilityHT", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("viewNotifyServiceUnavailabilityHT", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_ViewNotifyServiceUnavailabilityHT(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_ViewNotifyServiceUnavailabilityHT()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_ViewNotifyServiceUnavailabilityHT(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_ViewNotifyServiceUnavailabilityHT() throws OMRuntimeException {
        final String METHOD = "getM_ViewNotifyServiceUnavailabilityHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_VIEWNOTIFYSERVICENVLBLTYHT;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (if null, then will be set as an SQL Null value)
     */
    public void setM_ViewOrderSummaryHT(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_ViewOrderSummaryHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_VIEWORDERSUMMARYHT;
        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("viewOrderSummaryHT", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("viewOrderSummaryHT", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_ViewOrderSummaryHT(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_ViewOrderSummaryHT()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_ViewOrderSummaryHT(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_ViewOrderSummaryHT() throws OMRuntimeException {
        final String METHOD = "getM_ViewOrderSummaryHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_VIEWORDERSUMMARYHT;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsString object (if null, then will be set as an SQL Null value)
     */
    public void setM_ViewResourceSelectionHT(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_ViewResourceSelectionHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        final int index = M_VIEWRESOURCESELECTIONHT;
        if (value != null) {
            if (value.toString().length() > 256)
                throw new StringTooLongException("viewResourceSelectionHT", value.toString());
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("viewResourceSelectionHT", value.toString());
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(index, value.toString()); // For char type
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsString object (if null, nothing is set)
     */
    public void createM_ViewResourceSelectionHT(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_ViewResourceSelectionHT()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }
        setM_ViewResourceSelectionHT(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsString object (if null, then no value)
     */
    public XsString getM_ViewResourceSelectionHT() throws OMRuntimeException {
        final String METHOD = "getM_ViewResourceSelectionHT";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_VIEWRESOURCESELECTIONHT;
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsString((String) value));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsInteger object (if null, then will be set as an SQL Null value)
     */
    public void setM_OrderID(XsInteger value) throws OMRuntimeException {
        final String METHOD = "setM_OrderID";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + (value));

        final int index = M_ORDERID;

        if (value != null) {
            // Same range check as for Order Fulfilled. Unlike that field, a null here is stored as
            // an SQL null of type BIGINT instead of throwing.
            if ((value.greaterThan(XsInteger.MAX).toBoolean()) || (value.lessThan(XsInteger.MIN).toBoolean()))
                throw new NumberOutOfRangeException("Order Id", value.toString());
            mc.setFieldValue(index, new Long(value.toLong()));
        } else {
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsInteger object (if null, nothing is set)
     */
    public void createM_OrderID(XsInteger value) throws OMRuntimeException {
        final String METHOD = "createM_OrderID()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsInteger  value: " + (value));

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_OrderID(value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsInteger object (if null, then no value)
     */
    public XsInteger getM_OrderID() throws OMRuntimeException {
        final String METHOD = "getM_OrderID";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = M_ORDERID;
        XsInteger valueToReturn = null;

        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            return null;
        }

        valueToReturn = (value == null ? null : new XsInteger(((Long) value).longValue()));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        return valueToReturn;
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsBoolean object (if null, then will be set as an SQL Null value)
     */
    public void setLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "setLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        final int index = LE_RDRFSBLTYPRCSSTRMNT;

        if (value != null) {
            // Booleans are stored as Long 1 for true and 0 for false, in a BIGINT column.
            mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
        } else {
            // booleans are stored as numbers
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsBoolean object (if null, then will be set as an SQL Null value)
     */
    public void createLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Unlike the other create methods, the boolean ones pass null through, so creating with
        // null stores an SQL null.
        setLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsBoolean object (if null, then no value)
     */
    public XsBoolean getLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger() throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_OrderFeasibilityProcess_Termination_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        final int index = LE_RDRFSBLTYPRCSSTRMNT;
        Object value = mc.getFieldValue(index);

        // An explicit SQL null returns null and skips the exit trace.
        if (value != null && value instanceof SQLNull) {
            return null;
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        // A field that was never set reads as false, while an explicit SQL null reads as null.
        // Only exactly 1 counts as true.
        return (value == null ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1));
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsBoolean object (if null, then will be set as an SQL Null value)
     */
    public void setLastEvaluationT_Reply_Exit_Trigger(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "setLastEvaluationT_Reply_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        final int index = LE_REPLY_EXIT_TRIGGER;

        if (value != null) {
            mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
        } else {
            // booleans are stored as numbers
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsBoolean object (if null, then will be set as an SQL Null value)
     */
    public void createLastEvaluationT_Reply_Exit_Trigger(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_Reply_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        setLastEvaluationT_Reply_Exit_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsBoolean object (if null, then no value)
     */
    public XsBoolean getLastEvaluationT_Reply_Exit_Trigger() throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_Reply_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        final int index = LE_REPLY_EXIT_TRIGGER;
        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            return null;
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return (value == null ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1));
    }

    /**
     * Sets the value of this field.
     * 
     * @param value -
     *            XsBoolean object (if null, then will be set as an SQL Null value)
     */
    public void setLastEvaluationT_Process_Start_Trigger(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "setLastEvaluationT_Process_Start_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        final int index = LE_PROCESS_START_TRGGR;

        if (value != null) {
            mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
        } else {
            // booleans are stored as numbers
            mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Creates the value of this field.
     * 
     * @param value -
     *            XsBoolean object (if null, then will be set as an SQL Null value)
     */
    public void createLastEvaluationT_Process_Start_Trigger(XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_Process_Start_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        setLastEvaluationT_Process_Start_Trigger(value);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return;
    }

    /**
     * Gets the value of this field.
     * 
     * @return XsBoolean object (if null, then no value)
     */
    public XsBoolean getLastEvaluationT_Process_Start_Trigger() throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_Process_Start_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        final int index = LE_PROCESS_START_TRGGR;
        Object value = mc.getFieldValue(index);

        if (value != null && value instanceof SQLNull) {
            return null;
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return (value == null ? new XsBoolean(false) : new XsBoolean(((Long) value).intValue() == 1));
    }

    /**
     * Writes the monitoring context to the persistence store, inserting it first if the insert was delayed.
     * 
     * @param event
     *        not used
     * @return int value representing status of the update procedure
     * @throws OMRuntimeException
     *         if the persistence store reports an error
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
        final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" + " instanceID=" + mc.getMciId());
        // The -1 default is never returned, because each path that leaves this method either
        // overwrites it or throws.
        int result = -1;

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());

        // A deferred insert is completed here rather than updated, and the result of the insert is
        // returned instead. No update call is made on that path, even if fields were set after
        // addMonitoringContext.
        if (mc.isInsert()) {
            // This may log an error if a required metric is missing
            return insertMonitoringContext();
        }

        try {
            // mpm must have been set through setMonitorPersistentMgr before any update or insert.
            // Any SQLException is rethrown as an OMRuntimeException wrapping it, so callers see a
            // single exception type.
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        // A result of -2 means the manager had nothing to write. It is logged and still returned
        // to the caller unchanged.
        if (result == -2) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);

        return result;
    }

    // ////////////////////////////////////////////////BEGIN CHILDREN//////////////////////////////////////////////////////////////////
    /** Model is configured without children. returns an empty list. */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
        // This model has no child contexts. The returned list is shared and cannot be modified.
        return Collections.emptyList();
    }

    // //////////////////////////////////////////////BEGIN LIFE CYCLE//////////////////////////////////////////////////////////////////
    /**
     * Called to add a monitoring context to the DB.
     * 
     * @throws OMRuntimeException
     */
    public void addMonitoringContext(Timestamp creationTime, String parentQuery, java.util.List<Object> parentQueryParameters, boolean upfrontAdd)
            throws OMRuntimeException {
        // creationTime must not be null, because its milliseconds are read to build the reporting
        // date.
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Creation time, the termination sentinel and the not-ready-for-delete flag are set before
        // any insert, so the first row written already carries them. Both the immediate and the
        // deferred insert see these values.
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        setTerminationTime(null); // initialize to max_value
        mc.setReadyForDelete(false);

        // With upfrontAdd the row is written now. Otherwise only the insert flag is set, and the
        // insert happens on the next updateMonitoringContext call.
        if (upfrontAdd) {
            insertMonitoringContext();
        } else {
            mc.setInsert(true); // flag that insert must occur
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * The insert is not blocked by checkRequired. When a required metric is missing, the error
     * message is logged and the insert still goes ahead. This method returns 1 whenever no
     * exception is thrown.
     */
    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        int result;

        String metricName;
        // checkRequired returns the name of the first missing required metric, or null if none is
        // missing. That name is the last parameter of the logged message.
        if ((metricName = mc.checkRequired()) != null) {
            Object[] logParams = { getConfig().getModelID(), "OrderFeasibilityProcess", getConfig().getModelVersion(), "new", metricName };
            if (logger.isLoggable(WsLevel.SEVERE))
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", logParams);
        }

        try {
            // The manager returns the context to use from now on, and the field is replaced with
            // it. instanceID is then read from the returned object, not from the one that was
            // passed in.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);

        // A successful insert always reports 1. Failures surface only as the OMRuntimeException
        // above.
        result = 1;
        return result;
    }

    /**
     * Set a monitoring context object of this OM type after it is initialized.
     * 
     * @param context
     *        the monitoring context object to use.
     */
    public void setMonitoringContext(MonitorContext context) {
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
        // instanceID and mc are replaced together so that getPersistentInstanceID matches the
        // context in use. contextInstanceID is not touched here.
        instanceID = context.getMciId();
        mc = context;
    }

    /** @return the java class MonitorContext object which is a data wrapper/"cursor" for the monitoring context. */
    public MonitorContext getMonitoringContext() {
        return mc;
    }

    /**
     * This is for use when performing initialization in the static part of a class.
     * 
     * @return a MonitorContext object-- this is a utility and this object must not be held for any purpose.
     */
    public static MonitorContext getMonitorContextTemplate() {
        // Builds a context with the same schema, table and arrays as the instance field mc. Both
        // constructors must be kept in step.
        return new MonitorContext("ORDERFEASIBILITYPROCESSMM", "MCT_RDRFSBLTYPR_20090622201150", fieldNames, metricUsage, metricTypes);
    }

    /** @return the instance id as an XsInteger */
    public XsInteger getContextInstanceID() {
        // While instanceID is not positive (it starts at -1 until an insert or
        // setMonitoringContext), this returns null. The first positive value is cached, and later
        // changes to instanceID do not refresh the cached value.
        if (contextInstanceID == null && instanceID > 0) {
            contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }

    /** @return long value of instance ID */
    public long getPersistentInstanceID() {
        return instanceID;
    }

    /**
     * Marks the instance ready for deletion through the same path as setIsReadyForDeletion.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        setIsReadyForDeletion(new XsBoolean(true));
    }

    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The flag is read as a Long, where 1 means ready and a missing value means not ready.
        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
        // Only exactly 1 counts as ready.
        XsBoolean isReadyForDeletion = (value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1));

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
        return isReadyForDeletion;
    }

    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // The argument must not be null, because its value is read directly.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * @return date/time of the termination timestamp
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Unset termination is stored as the TERMINATION_NULL sentinel rather than as null. The
        // check below matches that sentinel only by its date text, so the text and the
        // TERMINATION_NULL constant must be changed together. Otherwise an unset termination would
        // be returned as a real date.
        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
        // The sentinel is wrapped here and only filtered out by the return below.
        XsDateTime termination_time = (value == null ? null : new XsDateTime(value));

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

        // 9999-01-01 marks an unset termination time
        return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null
                : termination_time;
    }

    /**
     * A null argument means "not terminated" and stores the far-future sentinel instead of an SQL
     * null. addMonitoringContext relies on this to initialise a new instance.
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        Timestamp valueToSet = null;

        if (value != null) {
            valueToSet = value.getTimestamp();
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
            // A clone is stored so that nothing holding the stored value can change the shared
            // sentinel through Timestamp's setters. Both the timestamp and its reporting date are
            // always written, whether the argument is null or not.
            valueToSet = (Timestamp) TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }

        mc.setFieldValue(TERMINATION_TIME, valueToSet);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * @return date/time of the creation timestamp
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Returns null until addMonitoringContext has set the creation time or a context that
        // holds one is supplied.
        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = (value == null ? null : new XsDateTime(value));

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        return creation_time;
    }

    /**
     * @return mciid of the parent
     */
    public Long getParentMCIID() throws OMRuntimeException {
        final String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        final int index = PARENT_MCIID;
        // The value is returned as stored in field 1, and null means no parent value is present.
        Long value = (Long) mc.getFieldValue(index);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return value;
    }

    /**
     * Sets the persistence manager for this instance
     * 
     * @param mpm
     *        the persistence manager to be set
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
        // This must be called before updateMonitoringContext or addMonitoringContext, because both
        // use mpm to write.
        this.mpm = mpm;
    }

    /**
     * Returns the server default zone's offset from UTC in milliseconds at the given instant,
     * daylight saving included. For example, UTC+2 gives 7,200,000. All three reporting-value
     * helpers depend on it, so overriding it changes how every reporting date and time is
     * computed.
     */
    protected long getServerTimeZoneOffset(long date) {
        return TimeZone.getDefault().getOffset(date);
    }

    /**
     * Builds the date-only reporting value for an instant. The instant is shifted by the server's
     * default zone offset and then read in UTC, so the calendar fields show the server-local wall
     * clock. For example, at UTC+2 the instant 2009-06-22T23:30Z becomes 2009-06-23T01:30 in UTC
     * terms, and truncating to midnight gives 2009-06-23. The offset is taken for that instant, so
     * daylight saving in force on that date is applied. The result is a java.sql.Date, even though
     * the declared return type is java.util.Date.
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        // calculate local time for this contextID
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        // zero out time attributes because this is really date information
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Builds a time-of-day value on the fixed date 1 January of year 1 AD. The shift uses the
     * server offset for the given instant, as getAlphaBloxDateValue does. Seconds are kept and
     * only milliseconds are cleared. For example,
     * 14:05:09.750 local gives 14:05:09.000.
     */
    protected Time getAlphaBloxTimeValue(long date) {
        Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));

        // calculate local time for this contextID
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        // set date segments to first day of first month of year 1
        alphaBloxCalendar.set(Calendar.YEAR, 1);
        alphaBloxCalendar.set(Calendar.MONTH, 0);
        alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // zero-out milliseconds
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        // set era to AD
        alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);

        return new Time(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Shifts the instant so that its UTC reading matches the server-local wall clock. For example,
     * at UTC-5 (offset -18,000,000 ms), 15:00Z becomes 10:00Z. The result is a relabelled value
     * and no longer the original instant.
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
        // shift by the server time zone offset
        return new Timestamp((date + getServerTimeZoneOffset(date)));
    }
}
