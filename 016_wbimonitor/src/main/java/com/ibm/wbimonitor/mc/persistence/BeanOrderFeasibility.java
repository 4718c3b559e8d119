/*
 * Keeps one monitoring-context instance's metrics in a MonitorContext row. The row's columns are
 * fixed by three parallel static arrays (names, usage codes, type codes) and addressed through the
 * index constants. Typed setters check XML-schema values (string length, integer range, required
 * fields) and store plain Strings, Longs, TimestampZoned pairs or typed SQLNull markers; getters
 * turn them back into Xs objects and read SQLNull as null. The persistence manager must be set
 * first; addMonitoringContext then fills the creation and termination fields and either inserts at
 * once or defers the insert, and updateMonitoringContext performs that deferred insert or
 * otherwise an update. Date values also fill a derived AB_ column holding the server-local day,
 * computed by getAlphaBloxDateValue.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanOrderFeasibility;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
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
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * A persistent OrderFeasibilityProcessMM monitoring context. The metric values are held in a
 * {@link MonitorContext} row that is written to the database through the persistence manager.
 */
public class BeanOrderFeasibility extends BaseBeanOrderFeasibility implements
                                                                  OrderFeasibility
{
    public static final String COPYRIGHT = "Copyright Example Corp 2006, 2008.";

    /**
     * Serialization version for this class; serialized instances can only be read back by a class
     * carrying the same value, so it has to change together with any incompatible change to the
     * serialized fields.
     */
    public static final long serialVersionUID = 610L;

    /*****************************************************************************************************************
     * set count for logger name
     ****************************************************************************************************************/
    public static int counter = 1;
    /*****************************************************************************************************************
     * set bean count
     ****************************************************************************************************************/
    private int beanCount = counter++;

    /*****************************************************************************************************************
     * logger name
     ****************************************************************************************************************/
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.persistence.BeanOrderFeasibility:"
                                 + beanCount;

    /*****************************************************************************************************************
     * Logger for this class
     ****************************************************************************************************************/
    private static Logger logger = Logger
                    .getLogger(
                               "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.persistence.BeanOrderFeasibility",
                               "com.ibm.wbimonitor.server.common.runtimeMessages");

    /*****************************************************************************************************************
     * Constant for Monitoring Context ID specified in the model definition file.
     ****************************************************************************************************************/
    public static final String MC_DEF_ID = "ORDERFSBLTY";

    /**
     * the id of the instance
     */
    private long instanceID = -1;

    /**
     * a wrapped java object for id
     */
    private XsInteger contextInstanceID = null;

    /**
     * The persistence manager used to read and write this context.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * The termination time stored for instances that are not terminated.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000l);

    /**
     * The AlphaBlox date stored for unset values; same instant as TERMINATION_NULL.
     */
    private final Date AB_NULL_DATE =
                                    new Date(TERMINATION_NULL.getTime());

    /**
     * Column names of the row, where position i is the field addressed by index constant i.
     * metricUsage and metricTypes below give the usage and type code for the same position, and
     * all three arrays go to MonitorContext together. A new column therefore has to be appended to
     * each array and given a matching constant, or names, codes and indexes fall out of step.
     */
    private static final String[] fieldNames = { "MCIID",
                    "PARENT_MCIID",
                    "CREATION_TIME",
                    "AB_CREATION_TIME",
                    "TERMINATION_TIME",
                    "AB_TERMINATION_TIME",
                    "READY_FOR_DELETE",
                    "M_REQUESTED_DATE_TIME",
                    "TZ_REQUESTED_DATE_TIME",
                    "AB_REQUESTED_DATE_TIME",
                    "M_RESOURCE_ORDER",
                    "M_PERFRMCSTMRRDRFSBLTYNSTNCD",
                    "M_ORDERTYPE",
                    "M_STATE_RESOURCES",
                    "M_PERFORMCUSTOMRRDRFSBLTYSTT",
                    "M_ORDER_DESCRIPTION",
                    "M_LOB_RESOURCES",
                    "M_ORDER_FULFILLED",
                    "M_RESOURCE_AVAILABILITY",
                    "LE_PROCESS_TERMNTTRGGR",
                    "LE_DECOMPOSERDRXTTRGGR",
                    "LE_REPLY_EXIT_TRIGGER",
                    "LE_PROCESS_START_TRGGR",
                    "LE_CHCKRSRCVLBLTYXTTRG", };

    // Per metric usage codes
    private static final int[] metricUsage = { 0,   // 0-MCIID
                    2,   // 1-PARENT_MCIID
                    1,   // 2-CREATION_TIME
                    3,   // 3-AB_CREATION_TIME
                    2,   // 4-TERMINATION_TIME
                    3,   // 5-AB_TERMINATION_TIME
                    2,   // 6-READY_FOR_DELETE
                    4,   // 7-M_REQUESTED_DATE_TIME
                    2,   // 8-TZ_REQUESTED_DATE_TIME
                    3,   // 9-AB_REQUESTED_DATE_TIME
                    2,   // 10-M_RESOURCE_ORDER
                    2,   // 11-M_PERFRMCSTMRRDRFSBLTYNSTNCD
                    2,   // 12-M_ORDERTYPE
                    4,   // 13-M_STATE_RESOURCES
                    2,   // 14-M_PERFORMCUSTOMRRDRFSBLTYSTT
                    2,   // 15-M_ORDER_DESCRIPTION
                    4,   // 16-M_LOB_RESOURCES
                    4,   // 17-M_ORDER_FULFILLED
                    2,   // 18-M_RESOURCE_AVAILABILITY
                    2,   // 19-LE_PROCESS_TERMNTTRGGR
                    2,   // 20-LE_DECOMPOSERDRXTTRGGR
                    2,   // 21-LE_REPLY_EXIT_TRIGGER
                    2,   // 22-LE_PROCESS_START_TRGGR
                    2,   // 23-LE_CHCKRSRCVLBLTYXTTRG
    };

    // Per metric type codes
    private static final int[] metricTypes = { 2,// 0-MCIID
                    2,// 1-PARENT_MCIID
                    3,// 2-CREATION_TIME
                    7,// 3-AB_CREATION_TIME
                    3,// 4-TERMINATION_TIME
                    7,// 5-AB_TERMINATION_TIME
                    2,// 6-READY_FOR_DELETE
                    6,// 7-M_REQUESTED_DATE_TIME
                    2,// 8-TZ_REQUESTED_DATE_TIME
                    7,// 9-AB_REQUESTED_DATE_TIME
                    2,// 10-M_RESOURCE_ORDER
                    1,// 11-M_PERFRMCSTMRRDRFSBLTYNSTNCD
                    1,// 12-M_ORDERTYPE
                    1,// 13-M_STATE_RESOURCES
                    1,// 14-M_PERFORMCUSTOMRRDRFSBLTYSTT
                    1,// 15-M_ORDER_DESCRIPTION
                    1,// 16-M_LOB_RESOURCES
                    2,// 17-M_ORDER_FULFILLED
                    2,// 18-M_RESOURCE_AVAILABILITY
                    2,// 19-LE_PROCESS_TERMNTTRGGR
                    2,// 20-LE_DECOMPOSERDRXTTRGGR
                    2,// 21-LE_REPLY_EXIT_TRIGGER
                    2,// 22-LE_PROCESS_START_TRGGR
                    2,// 23-LE_CHCKRSRCVLBLTYXTTRG
    };

    /**
     * The MonitoringContext object that carries the "database" row
     * associated with this context.
     */
    private MonitorContext mc = new MonitorContext("ORDERFEASIBILITYPROCESSMM",
                                                   "MCT_ORDERFSBLTY_20090622201150",
                                                   fieldNames, metricUsage,
                                                   metricTypes);

    /**
     * Indices of the metrics and fields
     */
    private static final int MCIID = 0;
    /**
     * Each constant is a position in fieldNames, metricUsage and metricTypes. For example,
     * M_ORDERTYPE = 12 picks the name M_ORDERTYPE, usage code 2 and type code 1, so renumbering
     * one constant without the arrays would read or write the wrong column.
     */
    private static final int PARENT_MCIID = 1;
    /**
     * CREATION_TIME and AB_CREATION_TIME are only written in addMonitoringContext, through
     * setFieldValueInit, and CREATION_TIME is read back by getCreationTime.
     */
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    /**
     * TERMINATION_TIME and AB_TERMINATION_TIME are written as a pair by setTerminationTime: the
     * first holds the instant and the second its derived day.
     */
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    /**
     * READY_FOR_DELETE is written through mc.setReadyForDelete rather than setFieldValue, and read
     * by getIsReadyForDeletion as a Long in which 1 means true.
     */
    private static final int READY_FOR_DELETE = 6;
    /**
     * Positions 7, 8 and 9 belong together: the requested dateTime as a TimestampZoned, its
     * timezone offset in minutes, and its derived day. setM_Requested_Date_Time writes all three
     * in one call.
     */
    private static final int M_REQUESTED_DATE_TIME = 7;
    private static final int TZ_REQUESTED_DATE_TIME = 8;
    private static final int AB_REQUESTED_DATE_TIME = 9;
    private static final int M_RESOURCE_ORDER = 10;
    private static final int M_PERFRMCSTMRRDRFSBLTYNSTNCD = 11;
    private static final int M_ORDERTYPE = 12;
    private static final int M_STATE_RESOURCES = 13;
    private static final int M_PERFORMCUSTOMRRDRFSBLTYSTT = 14;
    private static final int M_ORDER_DESCRIPTION = 15;
    private static final int M_LOB_RESOURCES = 16;
    private static final int M_ORDER_FULFILLED = 17;
    private static final int M_RESOURCE_AVAILABILITY = 18;
    /**
     * Positions 19 to 23 hold boolean trigger results, each stored as a Long 1 or 0 or as an SQL
     * NULL of type BIGINT.
     */
    private static final int LE_PROCESS_TERMNTTRGGR = 19;
    private static final int LE_DECOMPOSERDRXTTRGGR = 20;
    private static final int LE_REPLY_EXIT_TRIGGER = 21;
    private static final int LE_PROCESS_START_TRGGR = 22;
    private static final int LE_CHCKRSRCVLBLTYXTTRG = 23;

    /**
     * Constructor.
     * 
     * @param config
     *            The configuration data for the server instance
     */
    public BeanOrderFeasibility(Config config)
    {
        // The Config goes to the base class. This class reads it back through getConfig() for the
        // serialized-length flag in the string setters and for the model id and version in the
        // missing-metric log message.
        super(config);
    }

    // XSD Type: dateTime
    public void setM_Requested_Date_Time(XsDateTime value)
                    throws OMRuntimeException
    {
        // Required dateTime metric: a null value throws NullInNonNullableFieldException before any
        // field changes. Otherwise the instant, the timezone offset and the derived day are
        // written together.
        final String METHOD = "setM_Requested_Date_Time";
        // The isLoggable guard keeps the entry message, which concatenates the value, from being
        // built when FINER logging is off; every method here follows the same pattern.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsDateTime  value: " + value);

        int index = M_REQUESTED_DATE_TIME;
        // checking for non-nullability
        // for nullable field setting null works
        if (value == null)
            throw new NullInNonNullableFieldException();
        if (value != null)
        {
            // Value is good. Continue processing.
            Timestamp timestamp = value.getTimestamp();
            // If a Timezone is specified get the timezone offset (if the
            // timezone is a UTC offset) in milliseconds, and then convert
            // it to minutes. This value is stored in the database.
            if (value.isTimezoned().toBoolean())
            {
                // The zone, taken as a day-time duration in milliseconds, is divided by 60000 to
                // get whole minutes. For example, +05:30 is 19,800,000 ms and becomes 330, and
                // -08:00 becomes -480; integer division drops any leftover seconds.
                long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong() / 60000;
                // The offset is stored twice: inside the TimestampZoned, so
                // getM_Requested_Date_Time can rebuild the zone, and as a bare Long in the TZ_
                // column beside it.
                mc.setFieldValue(M_REQUESTED_DATE_TIME, new TimestampZoned(timestamp, timeZoneOffset));
                mc.setFieldValue(TZ_REQUESTED_DATE_TIME, new Long(timeZoneOffset));
            }
            else
            {
                // A value without a zone keeps a null offset inside TimestampZoned and an SQL NULL
                // of type BIGINT in the TZ_ column; getM_Requested_Date_Time then returns a
                // zone-less XsDateTime.
                mc.setFieldValue(M_REQUESTED_DATE_TIME, new TimestampZoned(timestamp, null));
                mc.setFieldValue(TZ_REQUESTED_DATE_TIME, new com.ibm.wbimonitor.persistence.SQLNull(Types.BIGINT));
            }
            // Both branches derive the day from the instant in milliseconds, using the server's
            // default time zone rather than the zone carried by the value; see
            // getAlphaBloxDateValue for the truncation.
            mc.setFieldValue(AB_REQUESTED_DATE_TIME, getAlphaBloxDateValue(timestamp.getTime()));
        }
        else
        {
            // Clears the three requested-date fields together: SQL NULL markers typed TIMESTAMP
            // and BIGINT, and a clone of AB_NULL_DATE for the derived day.
            mc.setFieldValue(M_REQUESTED_DATE_TIME,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.TIMESTAMP));
            mc
                            .setFieldValue(TZ_REQUESTED_DATE_TIME,
                                           new com.ibm.wbimonitor.persistence.SQLNull(
                                                                                      Types.BIGINT));
            mc.setFieldValue(AB_REQUESTED_DATE_TIME, AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Unlike the other create methods, a null value still writes something here. The derived day
     * is reset to a clone of AB_NULL_DATE, while the timestamp and offset fields keep their
     * previous contents. The setter is not called, so its NullInNonNullableFieldException is not
     * raised.
     */
    public void createM_Requested_Date_Time(XsDateTime value)
                    throws OMRuntimeException
    {
        final String METHOD = "createM_Requested_Date_Time()";
        if (logger.isLoggable(WsLevel.FINER))
            logger
                            .logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                  "Entry with XsDateTime  value: " + value);

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Setting AB_NULL - value is null");

            // The clone gives the row its own java.sql.Date. Date objects are mutable, so handing
            // over AB_NULL_DATE itself would let a change made through the row alter the
            // placeholder used by later calls.
            mc.setFieldValue(AB_REQUESTED_DATE_TIME,
                             AB_NULL_DATE.clone());

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Exit - not create - value is null");

            return;
        }

        // Non-null values go through the setter, so its timezone handling and derived-day update
        // apply unchanged.
        setM_Requested_Date_Time(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Rebuilds the XsDateTime from the stored TimestampZoned. An SQLNull marker returns null, and
     * so does an unset field or one whose timestamp is null; otherwise the instant is wrapped
     * together with its zone, if it has one.
     */
    public XsDateTime getM_Requested_Date_Time()
                    throws OMRuntimeException
    {
        final String METHOD = "getM_Requested_Date_Time";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_REQUESTED_DATE_TIME;

        XsDateTime valueToReturn = null;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
            {
                // SQLNull marks a field that was cleared or holds NULL; returning null here lets
                // callers tell it apart from a real value.
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Exit -- value is null");

                return null;
            }

        // non-null values are stored as TimestampZoned
        if (value != null && ((TimestampZoned)value).timestamp != null)
        {
            // The cast relies on non-SQLNull values in this field being TimestampZoned, which is
            // what setM_Requested_Date_Time writes.
            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            
            if (timezoneOffsetInMinutes != null)
            {
                // The stored minutes are turned back into milliseconds for XsDuration, the inverse
                // of the division in the setter: 330 minutes becomes 19,800,000 ms, that is
                // +05:30.
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                               new XsDuration(timezoneOffsetInMinutes.longValue() * 60000));              
            }
            else
            {
                // A null offset means the value was stored without a zone, so the XsDateTime is
                // built with a null duration.
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),
                                               null);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);

        // Still null here when the field was unset or held a TimestampZoned without a timestamp.
        return valueToReturn;
    }

    // XSD Type: integer
    public void setM_Resource_Order(XsInteger value)
                    throws OMRuntimeException
    {
        // Optional integer metric: null stores an SQL NULL of type BIGINT. Any other value must
        // lie between XsInteger.MIN and XsInteger.MAX before it is narrowed to a Long.
        final String METHOD = "setM_Resource_Order";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsInteger  value: " + value);

        int index = M_RESOURCE_ORDER;
        // checking for non-nullability
        // for nullable field setting null works
        if (value != null)
        {
            // For longs, make sure it will fit
            if (value.greaterThan(XsInteger.MAX).toBoolean()
                || value.lessThan(XsInteger.MIN).toBoolean())
                throw new NumberOutOfRangeException("Resource Order",
                                                    value.toString());

            // The range check runs before toLong(), so only values within XsInteger.MIN..MAX reach
            // the row. A value above MAX raises NumberOutOfRangeException and leaves the field
            // holding its earlier value.
            mc.setFieldValue(M_RESOURCE_ORDER, new Long(value.toLong()));
        }
        else
        {
            // A typed SQLNull is stored rather than Java null, so the row carries the JDBC type
            // BIGINT for the cleared field and getM_Resource_Order can report it as null.
            mc.setFieldValue(M_RESOURCE_ORDER,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Ignores null input, so this path leaves the field as it was, whereas
     * setM_Resource_Order(null) clears it. Only non-null values are validated and stored.
     */
    public void createM_Resource_Order(XsInteger value)
                    throws OMRuntimeException
    {
        final String METHOD = "createM_Resource_Order()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsInteger  value: " + value);

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Exit - not create - value is null");

            return;
        }

        setM_Resource_Order(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Returns null for an SQLNull marker and for an unset field alike; otherwise it wraps the
     * stored Long, which setM_Resource_Order keeps within the XsInteger range.
     */
    public XsInteger getM_Resource_Order()
                    throws OMRuntimeException
    {
        final String METHOD = "getM_Resource_Order";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_RESOURCE_ORDER;

        XsInteger valueToReturn = null;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Exit -- value is null");

                return null;
            }

        // Return a XsInteger object wrapping the value
        valueToReturn = (value == null) ? null
                                       : new XsInteger(((Long)value)
                                                                    .longValue());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }

    // XSD Type: string
    public void setM_PerformCustomerOrderFeasibility_Instance_ID(
                                                                 XsString value)
                    throws OMRuntimeException
    {
        // Optional string metric checked in two steps: the character count must be at most 256,
        // and when the error-handling config asks for it, the UTF-8 encoding must also fit in 256
        // bytes. Null clears the field.
        final String METHOD = "setM_PerformCustomerOrderFeasibility_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        int index = M_PERFRMCSTMRRDRFSBLTYNSTNCD;
        // checking for non-nullability
        // for nullable field setting null works

        if (value != null)
        {
            // Validate that value is not too long (max allowed by the DB).
            if (value.toString().length() > 256)
                throw new StringTooLongException(
                                                 "PerformCustomerOrderFeasibility Instance ID",
                                                 value.toString());

            // If flag is set, check the serialized length of the string
            // and make sure it is under 256 bytes.
            if (getConfig().getErrorHandlingConfig()
                            .checkSerializedStringForProperLength())
            {
                // getBytes(String) declares UnsupportedEncodingException. Every Java platform is
                // required to support UTF-8, so the catch below only turns that checked exception
                // into an OMRuntimeException.
                try
                {
                    // Characters and bytes differ for non-ASCII text. For example, 200 characters
                    // that each need two bytes in UTF-8 pass the first check (200 <= 256) but
                    // encode to 400 bytes and are rejected here when the flag is on.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException(
                                                         "PerformCustomerOrderFeasibility Instance ID",
                                                         value.toString());
                }
                catch (UnsupportedEncodingException e)
                {
                    // This should never happen - nothing to be done if it
                    // does.
                    throw new OMRuntimeException(e);
                }
            }
            // Value is good. Continue processing.
            mc.setFieldValue(M_PERFRMCSTMRRDRFSBLTYNSTNCD, value.toString());
        }
        else
        {
            // Null stores an SQL NULL of type VARCHAR; this field accepts null, unlike the state
            // and LOB resource fields.
            mc.setFieldValue(M_PERFRMCSTMRRDRFSBLTYNSTNCD,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Returns without writing on null, so creating with null leaves any earlier value in place;
     * other values go through the setter and its length checks.
     */
    public void createM_PerformCustomerOrderFeasibility_Instance_ID(
                                                                    XsString value)
                    throws OMRuntimeException
    {
        final String METHOD = "createM_PerformCustomerOrderFeasibility_Instance_ID()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Exit - not create - value is null");

            return;
        }

        setM_PerformCustomerOrderFeasibility_Instance_ID(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * An SQLNull marker and an unset field both come back as null; otherwise the stored String is
     * wrapped in a new XsString.
     */
    public XsString getM_PerformCustomerOrderFeasibility_Instance_ID()
                    throws OMRuntimeException
    {
        final String METHOD = "getM_PerformCustomerOrderFeasibility_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_PERFRMCSTMRRDRFSBLTYNSTNCD;

        XsString valueToReturn = null;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Exit -- value is null");

                return null;
            }

        // Return a XsString object wrapping the value
        valueToReturn = (value == null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }

    // XSD Type: string
    public void setM_OrderType(XsString value)
                    throws OMRuntimeException
    {
        // Same two-step length validation as the other string setters, here for the order type: at
        // most 256 characters, and at most 256 UTF-8 bytes when
        // checkSerializedStringForProperLength() is on. A rejected value leaves the field
        // unchanged.
        final String METHOD = "setM_OrderType";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        int index = M_ORDERTYPE;
        // checking for non-nullability
        // for nullable field setting null works

        if (value != null)
        {
            // Validate that value is not too long (max allowed by the DB).
            if (value.toString().length() > 256)
                throw new StringTooLongException("Order Type", value
                                .toString());

            // If flag is set, check the serialized length of the string
            // and make sure it is under 256 bytes.
            if (getConfig().getErrorHandlingConfig()
                            .checkSerializedStringForProperLength())
            {
                try
                {
                    // For example, a 150-character value made of three-byte UTF-8 characters is
                    // 450 bytes and fails this check, even though it passed the 256-character
                    // limit.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("Order Type", value
                                        .toString());
                }
                catch (UnsupportedEncodingException e)
                {
                    // This should never happen - nothing to be done if it
                    // does.
                    throw new OMRuntimeException(e);
                }
            }
            // Value is good. Continue processing.
            mc.setFieldValue(M_ORDERTYPE, value.toString());
        }
        else
        {
            // Null stores an SQL NULL of type VARCHAR, which getM_OrderType later reports as null.
            mc.setFieldValue(M_ORDERTYPE,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Only non-null values reach setM_OrderType; a null call is logged and does nothing else.
     */
    public void createM_OrderType(XsString value)
                    throws OMRuntimeException
    {
        final String METHOD = "createM_OrderType()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Exit - not create - value is null");

            return;
        }

        setM_OrderType(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Wraps the stored String in an XsString; a cleared or unset field gives null.
     */
    public XsString getM_OrderType()
                    throws OMRuntimeException
    {
        final String METHOD = "getM_OrderType";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_ORDERTYPE;

        XsString valueToReturn = null;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Exit -- value is null");

                return null;
            }

        // Return a XsString object wrapping the value
        valueToReturn = (value == null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }

    // XSD Type: string
    public void setM_State_Resources(XsString value)
                    throws OMRuntimeException
    {
        // Required string metric: null throws NullInNonNullableFieldException before any write.
        // After that the usual limits apply: 256 characters and, if configured, 256 UTF-8 bytes.
        final String METHOD = "setM_State_Resources";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        int index = M_STATE_RESOURCES;
        // checking for non-nullability
        // for nullable field setting null works
        if (value == null)
            throw new NullInNonNullableFieldException();
        if (value != null)
        {
            // Validate that value is not too long (max allowed by the DB).
            if (value.toString().length() > 256)
                throw new StringTooLongException("State", value.toString());

            // If flag is set, check the serialized length of the string
            // and make sure it is under 256 bytes.
            if (getConfig().getErrorHandlingConfig()
                            .checkSerializedStringForProperLength())
            {
                try
                {
                    // With the flag off, only the character limit applies, so a value of up to 256
                    // characters is stored whatever its encoded size.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("State", value
                                        .toString());
                }
                catch (UnsupportedEncodingException e)
                {
                    // This should never happen - nothing to be done if it
                    // does.
                    throw new OMRuntimeException(e);
                }
            }
            // Value is good. Continue processing.
            mc.setFieldValue(M_STATE_RESOURCES, value.toString());
        }
        else
        {
            mc.setFieldValue(M_STATE_RESOURCES,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Null returns quietly here, while setM_State_Resources would throw
     * NullInNonNullableFieldException for the same input; the field keeps whatever it held.
     */
    public void createM_State_Resources(XsString value)
                    throws OMRuntimeException
    {
        final String METHOD = "createM_State_Resources()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Exit - not create - value is null");

            return;
        }

        setM_State_Resources(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Returns the stored String wrapped in an XsString, or null when the field is unset or holds
     * an SQLNull marker.
     */
    public XsString getM_State_Resources()
                    throws OMRuntimeException
    {
        final String METHOD = "getM_State_Resources";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_STATE_RESOURCES;

        XsString valueToReturn = null;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Exit -- value is null");

                return null;
            }

        // Return a XsString object wrapping the value
        valueToReturn = (value == null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }

    // XSD Type: string
    public void setM_PerformCustomerOrderFeasibility_State(XsString value)
                    throws OMRuntimeException
    {
        // Optional string metric with the same limits as the other string setters: 256 characters
        // and, when configured, 256 UTF-8 bytes. The label passed to StringTooLongException names
        // the metric in the error.
        final String METHOD = "setM_PerformCustomerOrderFeasibility_State";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        int index = M_PERFORMCUSTOMRRDRFSBLTYSTT;
        // checking for non-nullability
        // for nullable field setting null works

        if (value != null)
        {
            // Validate that value is not too long (max allowed by the DB).
            if (value.toString().length() > 256)
                throw new StringTooLongException(
                                                 "PerformCustomerOrderFeasibility State",
                                                 value.toString());

            // If flag is set, check the serialized length of the string
            // and make sure it is under 256 bytes.
            if (getConfig().getErrorHandlingConfig()
                            .checkSerializedStringForProperLength())
            {
                try
                {
                    // The byte length is taken from the same toString() text that is stored below,
                    // so the text that is checked is exactly the text that reaches the row.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException(
                                                         "PerformCustomerOrderFeasibility State",
                                                         value.toString());
                }
                catch (UnsupportedEncodingException e)
                {
                    // This should never happen - nothing to be done if it
                    // does.
                    throw new OMRuntimeException(e);
                }
            }
            // Value is good. Continue processing.
            mc.setFieldValue(M_PERFORMCUSTOMRRDRFSBLTYSTT, value.toString());
        }
        else
        {
            // Clearing writes a VARCHAR-typed SQL NULL, not Java null, so the getter can report it
            // as null.
            mc.setFieldValue(M_PERFORMCUSTOMRRDRFSBLTYSTT,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Skips null, so a create with no value leaves the field untouched.
     */
    public void createM_PerformCustomerOrderFeasibility_State(XsString value)
                    throws OMRuntimeException
    {
        final String METHOD = "createM_PerformCustomerOrderFeasibility_State()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Exit - not create - value is null");

            return;
        }

        setM_PerformCustomerOrderFeasibility_State(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Converts the stored String back into an XsString; an SQLNull marker or an unset field gives
     * null.
     */
    public XsString getM_PerformCustomerOrderFeasibility_State()
                    throws OMRuntimeException
    {
        final String METHOD = "getM_PerformCustomerOrderFeasibility_State";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_PERFORMCUSTOMRRDRFSBLTYSTT;

        XsString valueToReturn = null;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Exit -- value is null");

                return null;
            }

        // Return a XsString object wrapping the value
        valueToReturn = (value == null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }

    // XSD Type: string
    public void setM_Order_Description(XsString value)
                    throws OMRuntimeException
    {
        // Optional order description, limited to 256 characters and, with
        // checkSerializedStringForProperLength() on, to 256 UTF-8 bytes. Exceeding either limit
        // raises StringTooLongException carrying the value.
        final String METHOD = "setM_Order_Description";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        int index = M_ORDER_DESCRIPTION;
        // checking for non-nullability
        // for nullable field setting null works

        if (value != null)
        {
            // Validate that value is not too long (max allowed by the DB).
            if (value.toString().length() > 256)
                throw new StringTooLongException("Order Description", value
                                .toString());

            // If flag is set, check the serialized length of the string
            // and make sure it is under 256 bytes.
            if (getConfig().getErrorHandlingConfig()
                            .checkSerializedStringForProperLength())
            {
                try
                {
                    // An ASCII-only value has as many bytes as characters, so for such a value
                    // this check can only fail if the character check already did.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("Order Description",
                                                         value.toString());
                }
                catch (UnsupportedEncodingException e)
                {
                    // This should never happen - nothing to be done if it
                    // does.
                    throw new OMRuntimeException(e);
                }
            }
            // Value is good. Continue processing.
            mc.setFieldValue(M_ORDER_DESCRIPTION, value.toString());
        }
        else
        {
            // Null clears the description to an SQL NULL of type VARCHAR.
            mc.setFieldValue(M_ORDER_DESCRIPTION,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * A null description is not written; non-null ones go through setM_Order_Description and its
     * checks.
     */
    public void createM_Order_Description(XsString value)
                    throws OMRuntimeException
    {
        final String METHOD = "createM_Order_Description()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Exit - not create - value is null");

            return;
        }

        setM_Order_Description(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Returns null for an SQLNull marker or an unset field; otherwise the stored String as an
     * XsString.
     */
    public XsString getM_Order_Description()
                    throws OMRuntimeException
    {
        final String METHOD = "getM_Order_Description";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_ORDER_DESCRIPTION;

        XsString valueToReturn = null;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Exit -- value is null");

                return null;
            }

        // Return a XsString object wrapping the value
        valueToReturn = (value == null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }

    // XSD Type: string
    public void setM_LOB_Resources(XsString value)
                    throws OMRuntimeException
    {
        // Required string metric: null raises NullInNonNullableFieldException. The length checks
        // match the other string setters, with "LOB" as the label in the error.
        final String METHOD = "setM_LOB_Resources";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        int index = M_LOB_RESOURCES;
        // checking for non-nullability
        // for nullable field setting null works
        if (value == null)
            throw new NullInNonNullableFieldException();
        if (value != null)
        {
            // Validate that value is not too long (max allowed by the DB).
            if (value.toString().length() > 256)
                throw new StringTooLongException("LOB", value.toString());

            // If flag is set, check the serialized length of the string
            // and make sure it is under 256 bytes.
            if (getConfig().getErrorHandlingConfig()
                            .checkSerializedStringForProperLength())
            {
                try
                {
                    // Fails only above 256 encoded bytes; exactly 256 bytes is still accepted, as
                    // is exactly 256 characters in the check above.
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256)
                        throw new StringTooLongException("LOB", value
                                        .toString());
                }
                catch (UnsupportedEncodingException e)
                {
                    // This should never happen - nothing to be done if it
                    // does.
                    throw new OMRuntimeException(e);
                }
            }
            // Value is good. Continue processing.
            mc.setFieldValue(M_LOB_RESOURCES, value.toString());
        }
        else
        {
            mc.setFieldValue(M_LOB_RESOURCES,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Null input is skipped silently instead of raising the exception that setM_LOB_Resources
     * throws for it.
     */
    public void createM_LOB_Resources(XsString value)
                    throws OMRuntimeException
    {
        final String METHOD = "createM_LOB_Resources()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsString  value: " + value);

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Exit - not create - value is null");

            return;
        }

        setM_LOB_Resources(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Wraps the stored String in an XsString; null when the field is unset or holds an SQLNull
     * marker.
     */
    public XsString getM_LOB_Resources()
                    throws OMRuntimeException
    {
        final String METHOD = "getM_LOB_Resources";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_LOB_RESOURCES;

        XsString valueToReturn = null;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Exit -- value is null");

                return null;
            }

        // Return a XsString object wrapping the value
        valueToReturn = (value == null) ? null : new XsString((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }

    // XSD Type: integer
    public void setM_Order_Fulfilled(XsInteger value)
                    throws OMRuntimeException
    {
        // Required integer metric: null raises NullInNonNullableFieldException, and values outside
        // XsInteger.MIN..MAX raise NumberOutOfRangeException, both before any write.
        final String METHOD = "setM_Order_Fulfilled";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsInteger  value: " + value);

        int index = M_ORDER_FULFILLED;
        // checking for non-nullability
        // for nullable field setting null works
        if (value == null)
            throw new NullInNonNullableFieldException();
        if (value != null)
        {
            // For longs, make sure it will fit
            if (value.greaterThan(XsInteger.MAX).toBoolean()
                || value.lessThan(XsInteger.MIN).toBoolean())
                throw new NumberOutOfRangeException("Order Fulfilled", value
                                .toString());

            // Reached only after both checks, so the Long holds the value passed in.
            mc.setFieldValue(M_ORDER_FULFILLED, new Long(value.toLong()));
        }
        else
        {
            mc.setFieldValue(M_ORDER_FULFILLED,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * A null value is ignored here rather than rejected as in setM_Order_Fulfilled.
     */
    public void createM_Order_Fulfilled(XsInteger value)
                    throws OMRuntimeException
    {
        final String METHOD = "createM_Order_Fulfilled()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsInteger  value: " + value);

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Exit - not create - value is null");

            return;
        }

        setM_Order_Fulfilled(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Converts the stored Long back into an XsInteger; null for an SQLNull marker or an unset
     * field.
     */
    public XsInteger getM_Order_Fulfilled()
                    throws OMRuntimeException
    {
        final String METHOD = "getM_Order_Fulfilled";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_ORDER_FULFILLED;

        XsInteger valueToReturn = null;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Exit -- value is null");

                return null;
            }

        // Return a XsInteger object wrapping the value
        valueToReturn = (value == null) ? null
                                       : new XsInteger(((Long)value)
                                                                    .longValue());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }

    // XSD Type: integer
    public void setM_Resource_Availability(XsInteger value)
                    throws OMRuntimeException
    {
        // Optional integer metric: the same XsInteger range check as the other integer setters
        // applies, and null clears the field to an SQL NULL of type BIGINT.
        final String METHOD = "setM_Resource_Availability";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsInteger  value: " + value);

        int index = M_RESOURCE_AVAILABILITY;
        // checking for non-nullability
        // for nullable field setting null works
        if (value != null)
        {
            // For longs, make sure it will fit
            if (value.greaterThan(XsInteger.MAX).toBoolean()
                || value.lessThan(XsInteger.MIN).toBoolean())
                throw new NumberOutOfRangeException("Resource Availability",
                                                    value.toString());

            // Narrowing to long happens only after the range check, so no out-of-range value is
            // truncated into the row.
            mc
                            .setFieldValue(M_RESOURCE_AVAILABILITY,
                                           new Long(value.toLong()));
        }
        else
        {
            mc.setFieldValue(M_RESOURCE_AVAILABILITY,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Null returns without touching the field; other values are range-checked by
     * setM_Resource_Availability.
     */
    public void createM_Resource_Availability(XsInteger value)
                    throws OMRuntimeException
    {
        final String METHOD = "createM_Resource_Availability()";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Entry with XsInteger  value: " + value);

        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                            "Exit - not create - value is null");

            return;
        }

        setM_Resource_Availability(value);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Null for a cleared or unset field; otherwise the stored Long as an XsInteger.
     */
    public XsInteger getM_Resource_Availability()
                    throws OMRuntimeException
    {
        final String METHOD = "getM_Resource_Availability";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        int index = M_RESOURCE_AVAILABILITY;

        XsInteger valueToReturn = null;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
            {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                                "Exit -- value is null");

                return null;
            }

        // Return a XsInteger object wrapping the value
        valueToReturn = (value == null) ? null
                                       : new XsInteger(((Long)value)
                                                                    .longValue());
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                        "Exit -- Return Value=" + valueToReturn);

        return valueToReturn;
    }

    // XSD Type: boolean
    public void setLastEvaluationT_Process_Terminate_Trigger(XsBoolean value)
                    throws OMRuntimeException
    {
        // Stores the last evaluation result of this trigger as a Long, 1 for true and 0 for false,
        // and a null value as an SQL NULL of type BIGINT. Logging here is at FINEST and leaves out
        // the value.
        final String METHOD = "setLastEvaluationT_Process_Terminate_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        int index = LE_PROCESS_TERMNTTRGGR;
        // checking for non-nullability
        // for nullable field setting null works

        if (value != null)
        {
            // For example, new XsBoolean(true) stores 1 and new XsBoolean(false) stores 0, the
            // values the matching getter compares against.
            mc.setFieldValue(LE_PROCESS_TERMNTTRGGR,
                             new Long(value.toBoolean()
                                                      ? 1
                                                      : 0));
        }
        else
        {
            mc.setFieldValue(LE_PROCESS_TERMNTTRGGR,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Unlike the metric create methods, this passes null straight on, so creating with null clears
     * the stored result to SQL NULL.
     */
    public void createLastEvaluationT_Process_Terminate_Trigger(
                                                                XsBoolean value)
                    throws OMRuntimeException
    {
        final String METHOD = "createLastEvaluationT_Process_Terminate_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        setLastEvaluationT_Process_Terminate_Trigger(value);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Three outcomes: an SQLNull marker gives null, an unset field gives false, and a stored Long
     * gives true only if its int value is exactly 1, so 0 and any other number read as false.
     */
    public XsBoolean getLastEvaluationT_Process_Terminate_Trigger()
                    throws OMRuntimeException
    {
        final String METHOD = "getLastEvaluationT_Process_Terminate_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        int index = LE_PROCESS_TERMNTTRGGR;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
                return null;

        // The SQLNull branch above returns before this exit log is written.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

        return (value == null)
                              ? new XsBoolean(false)
                              : new XsBoolean(((Long)value).intValue() == 1);

    }

    // XSD Type: boolean
    public void setLastEvaluationT_Decompose_Order_Exit_Trigger(
                                                                XsBoolean value)
                    throws OMRuntimeException
    {
        // Same storage as the other trigger results: a Long 1 or 0, or an SQL NULL of type BIGINT
        // when value is null.
        final String METHOD = "setLastEvaluationT_Decompose_Order_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        int index = LE_DECOMPOSERDRXTTRGGR;
        // checking for non-nullability
        // for nullable field setting null works

        if (value != null)
        {
            mc.setFieldValue(LE_DECOMPOSERDRXTTRGGR,
                             new Long(value.toBoolean()
                                                      ? 1
                                                      : 0));
        }
        else
        {
            mc.setFieldValue(LE_DECOMPOSERDRXTTRGGR,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Forwards every value, null included, to the setter.
     */
    public void createLastEvaluationT_Decompose_Order_Exit_Trigger(
                                                                   XsBoolean value)
                    throws OMRuntimeException
    {
        final String METHOD = "createLastEvaluationT_Decompose_Order_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        setLastEvaluationT_Decompose_Order_Exit_Trigger(value);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Returns null for an SQLNull marker, false for an unset field, and true only for a stored 1.
     */
    public XsBoolean getLastEvaluationT_Decompose_Order_Exit_Trigger()
                    throws OMRuntimeException
    {
        final String METHOD = "getLastEvaluationT_Decompose_Order_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        int index = LE_DECOMPOSERDRXTTRGGR;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
                return null;

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

        return (value == null)
                              ? new XsBoolean(false)
                              : new XsBoolean(((Long)value).intValue() == 1);

    }

    // XSD Type: boolean
    public void setLastEvaluationT_Reply_Exit_Trigger(XsBoolean value)
                    throws OMRuntimeException
    {
        // Writes the reply-exit trigger result as Long 1 or 0, or as an SQL NULL for null input.
        final String METHOD = "setLastEvaluationT_Reply_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        int index = LE_REPLY_EXIT_TRIGGER;
        // checking for non-nullability
        // for nullable field setting null works

        if (value != null)
        {
            mc.setFieldValue(LE_REPLY_EXIT_TRIGGER,
                             new Long(value.toBoolean()
                                                      ? 1
                                                      : 0));
        }
        else
        {
            mc.setFieldValue(LE_REPLY_EXIT_TRIGGER,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * No null filtering here: a null value clears the stored result through the setter.
     */
    public void createLastEvaluationT_Reply_Exit_Trigger(XsBoolean value)
                    throws OMRuntimeException
    {
        final String METHOD = "createLastEvaluationT_Reply_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        setLastEvaluationT_Reply_Exit_Trigger(value);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * An unset field reads as false, not null; only an SQLNull marker yields null.
     */
    public XsBoolean getLastEvaluationT_Reply_Exit_Trigger()
                    throws OMRuntimeException
    {
        final String METHOD = "getLastEvaluationT_Reply_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        int index = LE_REPLY_EXIT_TRIGGER;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
                return null;

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

        return (value == null)
                              ? new XsBoolean(false)
                              : new XsBoolean(((Long)value).intValue() == 1);

    }

    // XSD Type: boolean
    public void setLastEvaluationT_Process_Start_Trigger(XsBoolean value)
                    throws OMRuntimeException
    {
        // Process-start trigger result, stored in the same 1, 0 or SQL NULL form as the other
        // trigger fields.
        final String METHOD = "setLastEvaluationT_Process_Start_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        int index = LE_PROCESS_START_TRGGR;
        // checking for non-nullability
        // for nullable field setting null works

        if (value != null)
        {
            mc.setFieldValue(LE_PROCESS_START_TRGGR,
                             new Long(value.toBoolean()
                                                      ? 1
                                                      : 0));
        }
        else
        {
            mc.setFieldValue(LE_PROCESS_START_TRGGR,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Delegates directly, so a null value clears the stored result.
     */
    public void createLastEvaluationT_Process_Start_Trigger(XsBoolean value)
                    throws OMRuntimeException
    {
        final String METHOD = "createLastEvaluationT_Process_Start_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        setLastEvaluationT_Process_Start_Trigger(value);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Maps a stored 1 to true, any other stored number and an unset field to false, and an SQLNull
     * marker to null.
     */
    public XsBoolean getLastEvaluationT_Process_Start_Trigger()
                    throws OMRuntimeException
    {
        final String METHOD = "getLastEvaluationT_Process_Start_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        int index = LE_PROCESS_START_TRGGR;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
                return null;

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

        return (value == null)
                              ? new XsBoolean(false)
                              : new XsBoolean(((Long)value).intValue() == 1);

    }

    // XSD Type: boolean
    public void setLastEvaluationT_Check_Resource_Availability_Exit_Trigger(
                                                                            XsBoolean value)
                    throws OMRuntimeException
    {
        // Stores the check-resource-availability exit trigger result as Long 1 or 0, or as an SQL
        // NULL of type BIGINT for null.
        final String METHOD = "setLastEvaluationT_Check_Resource_Availability_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        int index = LE_CHCKRSRCVLBLTYXTTRG;
        // checking for non-nullability
        // for nullable field setting null works

        if (value != null)
        {
            mc.setFieldValue(LE_CHCKRSRCVLBLTYXTTRG,
                             new Long(value.toBoolean()
                                                      ? 1
                                                      : 0));
        }
        else
        {
            mc.setFieldValue(LE_CHCKRSRCVLBLTYXTTRG,
                             new com.ibm.wbimonitor.persistence.SQLNull(
                                                                        Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Hands any value, including null, to the setter.
     */
    public void createLastEvaluationT_Check_Resource_Availability_Exit_Trigger(
                                                                               XsBoolean value)
                    throws OMRuntimeException
    {
        final String METHOD = "createLastEvaluationT_Check_Resource_Availability_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        setLastEvaluationT_Check_Resource_Availability_Exit_Trigger(value);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Same decoding as the other trigger getters: an SQLNull marker gives null, an unset field
     * gives false, and only a stored 1 gives true.
     */
    public XsBoolean getLastEvaluationT_Check_Resource_Availability_Exit_Trigger()
                    throws OMRuntimeException
    {
        final String METHOD = "getLastEvaluationT_Check_Resource_Availability_Exit_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        int index = LE_CHCKRSRCVLBLTYXTTRG;

        // Get value of index field
        Object value = mc.getFieldValue(index);

        // check to see if we have a null.
        if (value != null)
            if (value instanceof com.ibm.wbimonitor.persistence.SQLNull)
                return null;

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

        return (value == null)
                              ? new XsBoolean(false)
                              : new XsBoolean(((Long)value).intValue() == 1);

    }

    /**
     * Update the monitoring context
     * 
     * @return the result of the update, or of the insert if the context has not been inserted yet
     */
    public int updateMonitoringContext(EventWrapper event)
                    throws OMRuntimeException
    {
        // Writes the pending changes of the row. A row marked for delayed insert is inserted
        // instead, and the insert's fixed 1 is returned. Otherwise the update result from the
        // persistence manager is returned, which is -2 when nothing was updated.
        final String METHOD = "updateMonitoringContext()";
        int result = -1;

        if (logger.isLoggable(WsLevel.FINEST))
            logger
                            .logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                                  "Entry instanceID="
                                                  + mc.getMciId());

        // update the instance in the db
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"
                                                             + mc.toString());

        // Before trying to update, we need to check if the context has
        // already be inserted. If it has not, just insert and return.
        if (mc.isInsert())
            return insertMonitoringContext();

        // By this point the row already exists, because the isInsert check above diverts a delayed
        // insert to insertMonitoringContext. mpm must have been set through
        // setMonitorPersistentMgr.
        try
        {
            // An SQLException from the update is wrapped in OMRuntimeException, so callers only
            // deal with that runtime type.
            result = mpm.updateMonitorContext(mc);
        }
        catch (SQLException sql)
        {
            throw new OMRuntimeException(sql);
        }

        // -2 is a return code that means that nothing was updated
        if (result == -2)
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                            "Nothing to update");

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Exit result:"
                                        + result);

        // A -2 result reaches the caller unchanged; apart from the FINEST message it gets no
        // special handling.
        return result;
    }

    /**
     * Reports no children in any state: the empty list is fixed and immutable, whatever the row
     * holds.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
                    throws OMRuntimeException
    {
        return Collections.emptyList();
    }

    /**
     * Initializes the creation and termination fields of a new instance and either inserts it
     * right away or marks it for a delayed insert.
     * 
     * @param creationTime
     *            Creation time of the instance
     * @param parentQuery
     *            the query to find the parent context, null if there is no parent query.
     * @param parentQueryParameters
     *            the list of parameters that make up the where clause part of the above query.
     * @param upfrontAdd
     *            if true, the context is inserted now; otherwise it is marked to be inserted
     *            on the next update.
     * 
     * @throws OMRuntimeException
     *             Thrown when there is a problem executing the insert
     */
    public void addMonitoringContext(Timestamp creationTime, String parentQuery,
                                     List<Object> parentQueryParameters,
                                     boolean upfrontAdd)
                    throws OMRuntimeException
    {
        // Fills the row's control fields before deciding whether to insert. An immediate insert
        // therefore already carries the creation time, its derived day, the placeholder
        // termination time and ready-for-delete set to false.
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // creationTime must not be null, because getTime() is called on it for the derived day on
        // the next line.
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        mc.setFieldValueInit(AB_CREATION_TIME,
                             getAlphaBloxDateValue(creationTime.getTime()));
        // Stores the TERMINATION_NULL placeholder and AB_NULL_DATE as the termination pair, which
        // is the not-terminated state.
        setTerminationTime(null);
        // Each new instance starts with the ready-for-delete flag cleared.
        mc.setReadyForDelete(false);

        // With upfrontAdd the row is inserted now and gets its id. Otherwise setInsert(true) marks
        // it, and the next updateMonitoringContext performs the insert in place of an update.
        if (upfrontAdd)
            insertMonitoringContext();
        else
        {
            mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                            " Delay instance insert");
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * Inserts the monitoring context into the database and records the new instance id.
     * 
     * @return 1
     */
    private int insertMonitoringContext()
                    throws OMRuntimeException
    {
        // Inserts the row through the persistence manager, replaces mc with the returned row and
        // copies its id into instanceID; a missing required metric is only logged.
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        " Adding new instance");

        // log a missing required metric, but insert anyway
        String metricName = mc.checkRequired();
        // checkRequired returns the name of a missing required metric, or null. The SEVERE log
        // with message key CWMRT0073E carries the model id, the context name, the model version,
        // the word "new" and that metric name, and the insert goes ahead regardless.
        if (metricName != null)
        {
            Object[] logParams = { getConfig().getModelID(),
                            "OrderFeasibility",
                            getConfig().getModelVersion(), "new", metricName };
            if (logger.isLoggable(WsLevel.SEVERE))
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME,
                                 METHOD, "CWMRT0073E", logParams);

        }
        
        try
        {
            // we have to reset the mc, which is returned from a successful
            // insert, since the instanceId has been updated.
            mc = mpm.insertMonitoringContext(mc);
        }
        catch (SQLException e)
        {
            throw new OMRuntimeException(e);
        }
        // Taking the id from the returned row updates getPersistentInstanceID.
        // getContextInstanceID caches only ids above 0, so a call made before the insert left its
        // cache empty, and the next call picks up this id.
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        " new instance=" + instanceID);
        
        // Fixed result, which updateMonitoringContext returns to its caller when it performs a
        // delayed insert.
        return 1;
    }

    /**
     * sets the monitoring context
     * 
     * @param context
     *            the MonitorContext
     */
    public void setMonitoringContext(MonitorContext context)
    {
        // Replaces the whole row and takes instanceID from it; context must not be null, since
        // getMciId() is called on it.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()",
                        "setting instanceID="
                                        + context.getMciId());

        instanceID = context.getMciId();
        mc = context;
    }

    /**
     * gets the monitoring context
     * 
     * @return the MonitorContext
     */
    public MonitorContext getMonitoringContext()
    {
        // Returns the live row, not a copy, so changes made through it change this context.
        return mc;
    }

    /**
     * gets an uninitialized Monitoring Context.
     */
    public static MonitorContext getMonitorContextTemplate()
    {
        // Static, so a row with the same model name, table name and metadata arrays as the
        // instance field mc can be made without an instance of this class.
        return new MonitorContext("ORDERFEASIBILITYPROCESSMM",
                                  "MCT_ORDERFSBLTY_20090622201150", fieldNames,
                                  metricUsage, metricTypes);
    }

    /**
     * gets the instanceID
     * 
     * @return the ID of this instance, or null if it has not been read/written to the db
     */
    public XsInteger getContextInstanceID()
    {
        // Built once and then cached. Ids of 0 or less are not wrapped, so while instanceID is
        // still -1 this returns null, and a later call tries again.
        if (contextInstanceID == null)
            if (instanceID > 0)
                contextInstanceID = new XsInteger(instanceID);
        return contextInstanceID;
    }

    /**
     * Returns the internal id of this instance or -1
     * if the instance has not yet been persisted.
     * 
     */
    public long getPersistentInstanceID()
    {
        // Stays -1 until insertMonitoringContext or setMonitoringContext assigns the row's id.
        return instanceID;
    }

    //******************************************************************************
    //*                             ControlFields                                  *
    //* Get/Set methods for pseudo-metrics that control the engine processing      *
    //******************************************************************************

    public void setIsReadyForDeletionWrapperToTrue()
                    throws OMRuntimeException
    {
        // Lets callers set the flag without building an XsBoolean; it goes through
        // setIsReadyForDeletion.
        setIsReadyForDeletion(new XsBoolean(true));
    }

    /**
     * Whether this instance is marked ready for deletion.
     */
    public XsBoolean getIsReadyForDeletion()
                    throws OMRuntimeException
    {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // An unset field reads as false and only a stored 1 reads as true; any other Long, such as
        // 0, is false.
        Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);

        XsBoolean isReadyForDeletion = value == null
                                                    ? new XsBoolean(false)
                                                    : new XsBoolean(value
                                                                                 .intValue() == 1);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                        "Exit :"
                                        + isReadyForDeletion);

        return isReadyForDeletion;
    }

    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion)
                    throws OMRuntimeException
    {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // isReadyForDeletion must not be null, since toBoolean() is called on it directly.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * The time, if any, of instance termination.
     * 
     * @return the instance termination time.
     * @throws OMRuntimeException
     */
    public XsDateTime getTerminationTime()
                    throws OMRuntimeException
    {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Read as a Timestamp; an unset field gives null before any comparison.
        Timestamp value = ((Timestamp)mc
                        .getFieldValue(TERMINATION_TIME));

        XsDateTime termination_time = (value == null)
                                                    ? null
                                                    : new XsDateTime(value);

        // Both an unset field and a date component of 9999-01-01 return null. The comparison uses
        // only the date text, so any time of day on that date counts as not terminated.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        // the placeholder date marks an instance that is not terminated
        return (termination_time == null || termination_time.getDateComponent().toString().equals(
                                                                     "9999-01-01"))
                                                                                  ? null
                                                                                  : termination_time;
    }

    /**
     * Sets the instance termination time; a null value stores the placeholder time used for
     * instances that are not terminated.
     * 
     * @param value
     *            The termination time, or null if the instance is not terminated.
     */
    public void setTerminationTime(XsDateTime value)
                    throws OMRuntimeException
    {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        Timestamp valueToSet;

        // The instant and its derived day are always written together, either both from value or
        // both from the placeholders.
        if (value != null)
        {
            valueToSet = ((Timestamp)value.getTimestamp());
            mc
                            .setFieldValue(AB_TERMINATION_TIME,
                                           getAlphaBloxDateValue(valueToSet
                                                                           .getTime()));

        }
        else
        {
            // Cloning gives the row its own Timestamp. Timestamp is mutable, so sharing
            // TERMINATION_NULL would let a change made through the row alter the placeholder for
            // later calls.
            valueToSet = (Timestamp)TERMINATION_NULL.clone();
            mc
                            .setFieldValue(AB_TERMINATION_TIME,
                                           AB_NULL_DATE.clone());
        }
        mc.setFieldValue(TERMINATION_TIME, valueToSet);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    public XsDateTime getCreationTime()
                    throws OMRuntimeException
    {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Reads the value written by addMonitoringContext; null if the row has none.
        Timestamp value = ((Timestamp)mc
                        .getFieldValue(CREATION_TIME));

        XsDateTime creation_time = (value == null)
                                                  ? null
                                                  : new XsDateTime(value);

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

        return creation_time;
    }

    /**
     * The instance id of the parent instance or null if this is the root instance.
     * 
     * @return the instance id of the parent instance or null
     * 
     * @throws OMRuntimeException
     */
    public Long getParentMCIID()
                    throws OMRuntimeException
    {
        final String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");

        // Returns the stored Long directly; null when the row holds no parent id.
        Long value = ((Long)mc.getFieldValue(PARENT_MCIID));

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

        return value;
    }

    /**
     * Sets the persistence manager used to insert and update this context.
     * 
     * @param mpm
     *            the persistence manager for model
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm)
    {
        // Must be called before addMonitoringContext with upfrontAdd true and before
        // updateMonitoringContext, since both reach mpm, which starts out null.
        this.mpm = mpm;
    }

    /*********************************************** AlphaBlox Date calculations *****************************************/

    /**
     * @param date a Unix datestamp in milliseconds
     * @return the offset of the server's default time zone from UTC at that instant, in milliseconds
     */
    protected long getServerTimeZoneOffset(long date)
    {
        // TimeZone.getOffset(long) includes any daylight saving in effect at that instant; for a
        // server at UTC+1 during summer time it returns 7,200,000 ms.
        return TimeZone.getDefault().getOffset(date);
    }

    protected java.util.Date getAlphaBloxDateValue(long date)
    {
        // Adds the server offset and reads the result in a UTC calendar, so the calendar fields
        // show the server's local wall-clock time; zeroing the time fields then keeps only the
        // local day. For example, 23:30 UTC on a server at UTC+2 becomes 01:30 the next day, which
        // is truncated to 00:00 and returned as a java.sql.Date at that UTC midnight.
        Calendar alphaBloxCalendar = Calendar
                        .getInstance(TimeZone
                                             .getTimeZone("UTC"));

        alphaBloxCalendar
                        .setTimeInMillis(date
                                         + getServerTimeZoneOffset(date));

        // truncate to midnight of the server-local day
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);

        // Two instants on the same server-local day give the same value, so this column groups
        // instants by local day.
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());

    }

    /**
     * Applies the same shift as getAlphaBloxDateValue, then forces the date to 1 January of year 1
     * in era 1 and clears the milliseconds, so only the local time of day to the second remains.
     * For example, a local 14:05:30.250 becomes 14:05:30 on that fixed day.
     */
    protected java.sql.Time getAlphaBloxTimeValue(long date)
    {
        Calendar alphaBloxCalendar = GregorianCalendar
                        .getInstance(TimeZone
                                             .getTimeZone("UTC"));

        // The offset used is the one in effect at date. Both this
        // method and getAlphaBloxDateValue rely on getServerTimeZoneOffset for their offsets.
        alphaBloxCalendar
                        .setTimeInMillis(date
                                         + getServerTimeZoneOffset(date));

        alphaBloxCalendar.set(Calendar.YEAR, 1);
        alphaBloxCalendar.set(Calendar.MONTH,
                              Calendar.JANUARY);
        alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        // Era 1 is GregorianCalendar.AD, so the year 1 set above is counted in the common era.
        alphaBloxCalendar.set(Calendar.ERA, 1);

        return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Shifts the instant by the server offset without truncating, so reading the result as UTC
     * shows the full local date and time.
     */
    protected java.sql.Timestamp getAlphaBloxTimestampValue(long date)
    {
        return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
    }
}
