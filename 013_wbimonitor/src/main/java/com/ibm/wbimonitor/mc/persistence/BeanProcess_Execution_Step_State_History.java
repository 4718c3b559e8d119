/*
 * Keeps the fields of one state-history row of a process-execution-step monitoring context in a
 * MonitorContext cache, which a MonitorPersistentManager writes to and reads from the database.
 * The setters turn Xs values into column values and add derived columns, such as the timezone
 * offset in minutes and day-truncated dates. They store typed SQLNull markers for absent values,
 * and the getters reverse that mapping. addMonitoringContext starts a row by resolving its parent,
 * then either inserts the row at once or marks the cache for insert. updateMonitoringContext later
 * completes any loaded parent and then inserts or updates, and all these database paths need
 * setMonitorPersistentMgr to have been called first.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step_State_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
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
import java.sql.Time;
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
 * Persistent Bean class which sets and gets attributes in the
 * Monitoring Context DB table for the monitoring context
 * <code> STATE_HISTORY </code> of the
 * monitoring context type <code> PROCESS_EXECUTION_STEP </code> .
 */
public class BeanProcess_Execution_Step_State_History extends BaseBeanProcess_Execution_Step_State_History implements Process_Execution_Step_State_History {

    public final static String COPYRIGHT = "Copyright IBM Corporation 2006, 2008.";
    public final static long serialVersionUID = 610L;
    /**
     * Shared by every bean of this class: each construction takes the current value and then
     * increments it, so the first bean gets 1, the second 2, and so on.
     */
    public static int counter = 1;       // running number for each bean instantiated
    /**
     * Taken from counter while fields are initialised, so beans are numbered in the order they are
     * constructed.
     */
    private int beanCount = counter++;   // # of this bean, used when logging
    /**
     * The bean number appended after the colon lets log lines from several beans of this type be
     * told apart; the static logger below is created with the same name without that suffix.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step_State_History"+":"+beanCount;
    private static Logger logger = Logger.getLogger(
        "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step_State_History",
        "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Identifier of this context type; the same text appears in the parent-lookup error messages
     * of addMonitoringContext.
     */
    public static final String MC_DEF_ID = "PRCSSXCTNS3";
    /**
     * Surrogate key of the stored row; stays -1 until insertMonitoringContext or
     * setMonitoringContext supplies a key from a MonitorContext.
     */
    private long instanceID = -1;
    /**
     * Built lazily by getContextInstanceID from instanceID.
     */
    private XsInteger contextInstanceID = null;
    /**
     * getParentMC, addMonitoringContext, insertMonitoringContext and updateMonitoringContext all
     * dereference this, so setMonitorPersistentMgr must be called before any of them.
     */
    private MonitorPersistentManager mpm = null;

    /**
     * Stored by setTerminationTime(null) in place of a null termination time; getTerminationTime
     * recognises its date and reports null.
     */
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L); // 9999-01-01 00:00:00 GMT
    /**
     * The same instant as a java.sql.Date, written to the AB_ date columns when the source value
     * is absent; each write stores a clone, so every column gets its own object.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    public BeanProcess_Execution_Step_State_History(Config config) {
        super(config);
    }

    /**
     * Column names of the row; the position of each name is the index passed to every
     * getFieldValue and setFieldValue call through the constants below.
     */
    private static final String[] fieldNames = {"MCIID","PARENT_MCIID","CREATION_TIME","AB_CREATION_TIME","TERMINATION_TIME","AB_TERMINATION_TIME","READY_FOR_DELETE",
        "M_TIME","TZ_TIME","AB_TIME",
        "M_STATE","M_TIME_XS_FORMAT","M_PRINCIPAL"};

    /**
     * Parallel to fieldNames: entry i describes column i, and this array is passed unchanged to
     * the MonitorContext constructor here and in getMonitorContextTemplate.
     */
    private static final int [] metricUsage = {0, 2, 1, 3, 2, 3, 2,
        2, 2, 3,
        2, 2, 2};
    /**
     * Also parallel to fieldNames, so all three arrays must keep the same length and order, or the
     * column metadata no longer lines up.
     */
    private static final int[] metricTypes =    {2, 2, 3, 7, 3, 7, 2,
        6, 2, 7,
        1, 1, 1};
    /**
     * Empty cache for a new bean; setMonitoringContext replaces it with a context read from the
     * database, and insertMonitoringContext replaces it with the context the persistent manager
     * returns.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_PRCSSXCTNS3_20100428000000",
        fieldNames, metricUsage, metricTypes);


    /**
     * Indexes into fieldNames; each must equal the position of its column name in that array.
     */
    private static final int MCIID = 0;
    private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;

    /**
     * Indexes of the step-specific columns, which follow the seven common columns.
     */
    private static final int M_TIME = 7;
    private static final int TZ_TIME = 8;
    private static final int AB_TIME = 9;
    private static final int M_STATE = 10;
    private static final int M_TIME_XS_FORMAT = 11;
    private static final int M_PRINCIPAL = 12;

    /**
     * Set the value of attribute <code>m_Time</code>
     * @param value  The value to
     * be set to attribute <code>m_Time</code>
     * @throws OMRuntimeException
     */
    public void setM_Time(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_Time";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                "Entry with XsDateTime  value: " + value);
        }
        final int index = M_TIME;
        if (value != null) {
            Timestamp timestamp = value.getTimestamp();
            // A timezoned value stores its offset in minutes, both inside the TimestampZoned and
            // in TZ_TIME: an offset of +02:00 is 7,200,000 ms, and dividing by 60000 gives 120. An
            // untimezoned value stores a null offset and a BIGINT SQL null.
            if (value.isTimezoned().toBoolean()) {
                long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;
                mc.setFieldValue(M_TIME, new TimestampZoned(timestamp,timeZoneOffset));
                mc.setFieldValue(TZ_TIME, new Long(timeZoneOffset));
            } else {
                mc.setFieldValue(M_TIME, new TimestampZoned(timestamp,null));
                mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
            }
            // AB_TIME holds the server-local, day-truncated date of the same instant, so it is
            // recomputed on every non-null set.
            mc.setFieldValue(AB_TIME, getAlphaBloxDateValue(timestamp.getTime()));
        } else {
            // A null value clears M_TIME and TZ_TIME with typed SQL nulls but writes the
            // placeholder date into AB_TIME, the same way setTerminationTime handles null.
            mc.setFieldValue(M_TIME, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
            mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
    }

    /**
     * Create the value of attribute <code>m_Time</code>
     * @param value  The value to
     * be set to attribute <code>m_Time</code>
     * @throws OMRuntimeException
     */
    public void createM_Time(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_Time()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                "Entry with XsDateTime  value: " + value);
        }
        // Unlike setM_Time(null), a null here only writes the placeholder date into AB_TIME;
        // M_TIME and TZ_TIME keep whatever they held.
        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                        "Setting AB_NULL - value is null");
            }
            mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                        "Exit - not create - value is null");
            }
            return;
        }

        // Non-null values go through the full setM_Time path, so TZ_TIME and AB_TIME are derived
        // exactly as they are for an update.
        setM_Time(value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
        return;
    }

    /**
     * Get the value of attribute <code>m_Time</code>
     * @return The value of attribute <code>m_Time</code>
     * @throws OMRuntimeException
     */
    public XsDateTime getM_Time() throws OMRuntimeException {
        final String METHOD = "getM_Time";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
        }
        final int index = M_TIME;

        XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(M_TIME);
        // The SQLNull marker written by setM_Time(null) reads back as null.
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
            }
            return null;
        }

        // The cached value is cast to TimestampZoned; a missing field, or one whose timestamp is
        // null, also yields null.
        if (value != null && ((TimestampZoned)value).timestamp != null) {
            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes != null) {
                // The stored minutes are turned back into milliseconds for the XsDuration, so 120
                // becomes 7,200,000 and the offset written by setM_Time round-trips.
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),new XsDuration(timezoneOffsetInMinutes.longValue()*60000));
            } else {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()),null);
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+ valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Set the value of attribute <code>m_State</code>
     * @param value  The value to
     * be set to attribute <code>m_State</code>
     * @throws OMRuntimeException
     */
    public void setM_State(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_State";

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                "Entry with XsString  value: " + value);
        }
        final int index = M_STATE;
        if (value != null) {
            // The first limit counts characters: more than 256 is rejected before anything is
            // stored.
            if (value.toString().length()>256) {
                throw new StringTooLongException("State", value.toString());
            }
            // When the configuration enables it, a second check counts UTF-8 bytes. This catches
            // text that fits in characters but not in bytes: 200 characters of two bytes each pass
            // the first check but are 400 bytes, so they are rejected here.
            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;

                    if (serializedLength>256) {
                        throw new StringTooLongException("State", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 support is required of every Java platform; any failure to encode is
                    // still rethrown as OMRuntimeException.
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(M_STATE, value.toString());
        } else {
            // A null value is stored as a typed VARCHAR null marker rather than skipped, so it
            // overwrites any earlier state.
            mc.setFieldValue(M_STATE, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
    }

    /**
     * Create the value of attribute <code>m_State</code>
     * @param value  The value to
     * be set to attribute <code>m_State</code>
     * @throws OMRuntimeException
     */
    public void createM_State(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_State()";

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                "Entry with XsString  value: " + value);
        }
        // On create, a null writes nothing, whereas setM_State(null) would store an SQL null.
        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                        "Exit - not create - value is null");
            }
            return;
        }
        setM_State(value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
        return;
    }

    /**
     * Get the value of attribute <code>m_State</code>
     * @return The value of attribute <code>m_State</code>
     * @throws OMRuntimeException
     */
    public XsString getM_State() throws OMRuntimeException {
        final String METHOD = "getM_State";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
        }
        final int index = M_STATE;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_STATE);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
            }
            return null;
        }

        // An SQLNull has already returned above; a missing field also reads as null, and any other
        // value is cast to String and wrapped.
        valueToReturn = (value==null)?null:new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+ valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Set the value of attribute <code>m_Time_Xs_Format</code>
     * @param value  The value to
     * be set to attribute <code>m_Time_Xs_Format</code>
     * @throws OMRuntimeException
     */
    public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Time_Xs_Format";

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                "Entry with XsString  value: " + value);
        }
        final int index = M_TIME_XS_FORMAT;
        if (value != null) {
            // Same two-stage rule as setM_State, a character count and then an optional UTF-8 byte
            // count, both limited to 256. The label given to StringTooLongException names this
            // attribute.
            if (value.toString().length()>256) {
                throw new StringTooLongException("Time (xs format)", value.toString());
            }
            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;

                    if (serializedLength>256) {
                        throw new StringTooLongException("Time (xs format)", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(M_TIME_XS_FORMAT, value.toString());
        } else {
            mc.setFieldValue(M_TIME_XS_FORMAT, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
    }

    /**
     * Create the value of attribute <code>m_Time_Xs_Format</code>
     * @param value  The value to
     * be set to attribute <code>m_Time_Xs_Format</code>
     * @throws OMRuntimeException
     */
    public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Time_Xs_Format()";

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                "Entry with XsString  value: " + value);
        }
        // A null leaves the column untouched; only non-null values reach the setter and its length
        // checks.
        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                        "Exit - not create - value is null");
            }
            return;
        }
        setM_Time_Xs_Format(value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
        return;
    }

    /**
     * Get the value of attribute <code>m_Time_Xs_Format</code>
     * @return The value of attribute <code>m_Time_Xs_Format</code>
     * @throws OMRuntimeException
     */
    public XsString getM_Time_Xs_Format() throws OMRuntimeException {
        final String METHOD = "getM_Time_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
        }
        final int index = M_TIME_XS_FORMAT;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_TIME_XS_FORMAT);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
            }
            return null;
        }

        // Mirrors getM_State: an SQLNull or missing field gives null, and otherwise the cached
        // String is wrapped.
        valueToReturn = (value==null)?null:new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+ valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Set the value of attribute <code>m_Principal</code>
     * @param value  The value to
     * be set to attribute <code>m_Principal</code>
     * @throws OMRuntimeException
     */
    public void setM_Principal(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Principal";

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                "Entry with XsString  value: " + value);
        }
        final int index = M_PRINCIPAL;
        if (value != null) {
            // Same 256-character and optional 256-byte limits as the other string attributes,
            // reported under its own label.
            if (value.toString().length()>256) {
                throw new StringTooLongException("Principal", value.toString());
            }
            if(getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength())
            {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;

                    if (serializedLength>256) {
                        throw new StringTooLongException("Principal", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(M_PRINCIPAL, value.toString());
        } else {
            mc.setFieldValue(M_PRINCIPAL, new SQLNull(Types.VARCHAR));
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
    }

    /**
     * Create the value of attribute <code>m_Principal</code>
     * @param value  The value to
     * be set to attribute <code>m_Principal</code>
     * @throws OMRuntimeException
     */
    public void createM_Principal(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Principal()";

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                "Entry with XsString  value: " + value);
        }
        // As with the other create methods, a null is ignored instead of being written as an SQL
        // null.
        if (value == null)
        {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,
                        "Exit - not create - value is null");
            }
            return;
        }
        setM_Principal(value);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
        return;
    }

    /**
     * Get the value of attribute <code>m_Principal</code>
     * @return The value of attribute <code>m_Principal</code>
     * @throws OMRuntimeException
     */
    public XsString getM_Principal() throws OMRuntimeException {
        final String METHOD = "getM_Principal";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
        }
        final int index = M_PRINCIPAL;

        XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_PRINCIPAL);
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
            }
            return null;
        }

        // The cached value is expected to be the String stored by setM_Principal.
        valueToReturn = (value==null)?null:new XsString((String)value);

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+ valueToReturn);
        }
        return valueToReturn;
    }

    /**
     * Writes the cached context: inserts it if it is marked for insert,
     * otherwise updates it.
     */
    public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
        // parent is set only if getParentMC loaded it earlier on this bean; in that case the
        // parent is completed with the event before this row is written.
        final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry instanceID="+mc.getMciId());
        }

        // force completion of parent
        if( parent  != null) {
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Parent needs to complete");
            }
            parent.complete(event);
        }

        int result = -1;

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"cache:"+mc.toString());
        }

        // A context flagged by addMonitoringContext with upfrontAdd false is inserted here
        // instead. That path returns 1 and skips the update entirely.
        if (mc.isInsert()) { // we have to insert a new instance
            return insertMonitoringContext();
        }

        try {
            // Database errors are wrapped in OMRuntimeException; the manager's result code is
            // passed back to the caller.
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        // -2 is only logged; it is returned to the caller like any other result.
        if (result == -2) { // nothing to update messages
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Nothing to update");
            }
        }

        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit result:"+ result);
        }
        return result;
    }

    /**
     * the parent (gets set if getParentMC is called).
     */
    private Process_Execution_Step parent = null;

    public BaseProcess_Execution_Step getParentMC() throws OMRuntimeException {
        final String METHOD = "getParentMC";
        // After the first successful lookup the parent bean is cached, so later calls, including
        // the completion step in updateMonitoringContext, reuse the same object.
        if (parent != null) { // if already obtained, just return the parent
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning cached parent MCIID: "+ parent.getPersistentInstanceID());
            }
            return parent;
        }
        MonitorContext context;
        // Only a context with a parent link is queried. The parent row is looked up by
        // getParentMCIID() using an empty template of the parent context type.
        if (mc.hasParent()) {
            try {
                context = mpm.getParentMonitorContext(BeanProcess_Execution_Step.getMonitorContextTemplate(), getParentMCIID());
                if (context != null) {
                    // The new parent bean gets this bean's config, persistent manager and current
                    // event, so it can be read, completed and written the same way.
                    parent = new BeanProcess_Execution_Step(getConfig());
                    parent.setMonitoringContext(context);
                    parent.setMonitorPersistentMgr(mpm);
                    parent.setCurrentEvent(currentEvent);
                    if (logger.isLoggable(WsLevel.FINER))
                    {
                        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning new parent MCIID: "+ parent.getPersistentInstanceID());
                    }
                    return parent;
                }
            } catch (SQLException sql) {
                throw new OMRuntimeException(sql);
            }
        }
        // Reached when there is no parent link or the lookup returned no row. parent stays null,
        // so a later call queries again.
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning null parent");
        }
        return null;
    }

    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
        // This context type reports no child contexts, so an immutable empty list is returned.
        return Collections.emptyList();
    }

    public void addMonitoringContext(Timestamp creationTime, String parentQuery,List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        // creationTime must not be null, because its getTime() is read for the AB creation date on
        // the next line.
        mc.setFieldValueInit(CREATION_TIME, creationTime);
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        // Passing null writes the termination placeholder and its placeholder date, so the new
        // context reads as not terminated.
        setTerminationTime(null);
        mc.setReadyForDelete(false);

        // Search for parent Monitoring Context
        try {
            // The manager runs the parent query against the cache and records the outcome in its
            // status, which the checks below turn into exceptions.
            mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
            if (mc.getStatus()==2) { // no parent found
                throw new NoParentFoundException("No Parent Monitoring Context was found for PRCSSXCTNS3");
            } else if (mc.getStatus()==3) { // multiple parents found
                MultipleParentsFoundException outError
                        = new MultipleParentsFoundException(mc.getContextIds(),
                        "More then one Parent Monitoring Context was found for PRCSSXCTNS3");
                throw outError;
            }
        } catch (SQLException e)
        {
            throw new OMRuntimeException(e);
        }

        // With upfrontAdd the row is written immediately; otherwise it is only flagged, and the
        // next updateMonitoringContext performs the insert.
        if (upfrontAdd) {
            insertMonitoringContext();
        } else {
            mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," Delay instance insert");
            }
        }
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
    }

    /**
     * Inserts the monitoring context through the persistent manager.
     * @return 1
     */
    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," Adding new instance");
        }

        // checkRequired returns the name of an unset required metric, or null. A non-null result
        // is only logged as severe, and the insert is still attempted.
        String metricName = mc.checkRequired(); // check required before trying to write to DB
        if (metricName!=null) {
            Object[] messageArgs = {getConfig().getModelID(), "State History", getConfig().getModelVersion(), "new", metricName};
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                LoggingUtil.logp(
                        logger,WsLevel.SEVERE,
                        LOGGER_NAME,METHOD,
                        "CWMRT0073E", // non-nullable on insert
                        messageArgs);
            }
        }

        try {
            // The context returned by the manager replaces the cache, so the key and values of the
            // stored row are used from here on.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," new instance="+instanceID);
        }
        // Always 1, which updateMonitoringContext passes on for the insert path.
        return 1;
    }

    public void setMonitoringContext(MonitorContext mc) {
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"setMonitoringContext()","setting instanceID="+mc.getMciId());
        }
        // instanceID is taken from the supplied context, so getPersistentInstanceID matches the
        // cache; getParentMC uses this to load a parent bean.
        instanceID = mc.getMciId();
        this.mc = mc;
    }
    /**
     * Get the monitoring context held by this bean.
     *
     * @return MonitorContext
     */
    public MonitorContext getMonitoringContext() {
        // Returns the live cache rather than a copy, so changes made by the caller show up in
        // later reads and writes of this bean.
        return mc;
    }

    /**
     * Get a new context of this type without any field values set. <br>
     *
     * Returned object could be modified with local params and could be used a template for
     * for query.
     *
     * @return MonitorContext
     */
    public static MonitorContext getMonitorContextTemplate() {
        // Each call builds a new empty context with the same table name and column metadata as a
        // bean's own cache, so callers may change it without affecting any bean.
        return new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_PRCSSXCTNS3_20100428000000",
            fieldNames, metricUsage, metricTypes);
    }
    /**
     * retrieve the auto-generated surrogate key
     * @return XsInteger, or null if no instance ID has been assigned yet
     */
    public XsInteger getContextInstanceID() {
        // Built once from instanceID when it is positive; before a key is assigned, instanceID is
        // -1 and null is returned.
        if (contextInstanceID == null && instanceID > 0) {
            contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }

    /**
     * @return long
     */
    public long getPersistentInstanceID() {
        return instanceID;
    }

    /**
     * Same as {@code setIsReadyForDeletion(new XsBoolean(true))}.
     * @throws OMRuntimeException
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        // Marks this context ready for deletion through the same path as setIsReadyForDeletion.
        setIsReadyForDeletion(new XsBoolean(true));
    }

    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        // READY_FOR_DELETE is held as a Long: 1 reads as true, and null or any other number reads
        // as false.
        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
        XsBoolean isReadyForDeletion = (value == null)? new XsBoolean(false):new XsBoolean(value.intValue()==1);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit :"+isReadyForDeletion);
        }
        return isReadyForDeletion;
    }

    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        // The flag is written through the context's own setter rather than by field index, as
        // addMonitoringContext also does when it starts a context.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
    }

    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        // A null column gives null; the check below also turns the stored placeholder into null.
        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
        XsDateTime termination_time = (value==null)?null:new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }

        // the 9999-01-01 placeholder means "not terminated"
        return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
    }

    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        Timestamp valueToSet;
        // A real time writes its timestamp and its day-truncated date. Null writes clones of the
        // two placeholders, which getTerminationTime reports as null.
        if (value != null)
        {
            valueToSet = value.getTimestamp();
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
            valueToSet = (Timestamp) TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }
        mc.setFieldValue(TERMINATION_TIME, valueToSet);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
    }

    public XsDateTime getCreationTime() throws OMRuntimeException {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        // Reads the value that addMonitoringContext wrote with setFieldValueInit; a missing field
        // gives null.
        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = (value==null)?null:new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST))
        {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
        return creation_time;
    }

    /**
     * Get the value of attribute <code>parent_mciid</code>
     * @return The value of attribute <code>parent_mciid</code>
     * @throws OMRuntimeException
     */
    public Long getParentMCIID() throws OMRuntimeException {
        final String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
        }
        // getParentMC passes this value as the key of its parent lookup; null is returned
        // unchanged when the field is unset.
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
        return value;
    }

    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
        // Must be called before any database access, since the persistent-manager paths
        // dereference this field without a null check.
        this.mpm = mpm;
    }

    /**
     * @return offset of the server's default timezone from UTC at the given date, in milliseconds.
     */
    protected long getServerTimeZoneOffset(long date) {
        // TimeZone.getOffset includes any daylight-saving shift in force at that instant.
        // Overriding this method changes the shift used by all three conversion helpers below.
        return TimeZone.getDefault().getOffset(date);
    }

    /**
     * All AlphaBlox Date values are marked GMT, but represent Server's Local time
     * As a result this Method will adjust a GMT time to server Timezone time
     * and will set Hours/Minutes/Seconds to '0'
     * @param date to adjust
     * @return adjusted date
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {
        // Example: on a server at UTC+2, an instant at 23:30 UTC is shifted to 01:30 of the next
        // day on the UTC calendar, then truncated to that day's midnight, so the stored date is
        // the server's local day.
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
        alphaBloxCalendar.set(GregorianCalendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(GregorianCalendar.MINUTE, 0);
        alphaBloxCalendar.set(GregorianCalendar.SECOND, 0);
        alphaBloxCalendar.set(GregorianCalendar.MILLISECOND, 0);

        // Built from a UTC calendar at midnight, so the value is a day boundary in UTC that
        // carries the server's local date.
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * All AlphaBlox Time values are marked GMT, but represent Server's Local time
     * As a result this Method will adjust a GMT time to server Timezone time
     * @param date to adjust
     * @return adjusted time value
     */
    protected Time getAlphaBloxTimeValue(long date) {
        Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The offset is taken for the given date, with the daylight-saving state in force then.
        alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
        // Moving the date to January 1 of year 1 keeps only hours, minutes and seconds, and
        // setting the era keeps that year in AD. For example, 10:15:30.250 UTC on a server at
        // UTC-5 becomes 05:15:30 with the milliseconds dropped.
        alphaBloxCalendar.set(GregorianCalendar.YEAR, 1);
        alphaBloxCalendar.set(GregorianCalendar.MONTH, 0);
        alphaBloxCalendar.set(GregorianCalendar.DATE, 1);
        alphaBloxCalendar.set(GregorianCalendar.MILLISECOND, 0);
        alphaBloxCalendar.set(GregorianCalendar.ERA, GregorianCalendar.AD);
        return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * All AlphaBlox Timestamp values are marked GMT, but represent Server's Local time
     * As a result this Method will adjust a GMT time to server Timezone time
     * @param date to adjust
     * @return adjusted timestamp value
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
        // Adds the server offset without truncating: at UTC+1, 3,600,000 ms are added, so 12:00
        // UTC is stored as 13:00.
        return new Timestamp(date+getServerTimeZoneOffset(date));
    }
}
