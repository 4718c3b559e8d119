package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution_State_History;
import com.ibm.wbimonitor.mc.BaseStep_Execution;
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

public class BeanStep_Execution_State_History
        extends BaseBeanStep_Execution_State_History
        implements Step_Execution_State_History {

    public static final String COPYRIGHT =
         "Copyright IBM Corporation 2006, 2008.";

    /** uniquely identify the class for serialization */
    public static final long serialVersionUID = 610L;

    public static int counter = 1;
    /**
     * Each bean takes the next number from the shared counter. The number is appended to
     * LOGGER_NAME so that log lines from different instances can be told apart.
     */
    private int beanCount = counter++;

    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution_State_History:"+beanCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution_State_History", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * This id appears in the missing- and multiple-parent exception messages.
     */
    public static final String MC_DEF_ID = "STPXCTNSTTH";

    private long instanceID = -1;
    private XsInteger contextInstanceID = null;

    /** Monitor Context persistence manager */
    private MonitorPersistentManager mpm = null;

    public BeanStep_Execution_State_History ( Config theConfig ) {
        super( theConfig );
    }  

    // This value is used when our entity time is null but we still have to set the Alpha Blox time
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    /**
     * This uses the same milliseconds as TERMINATION_NULL and is cloned on every use for the same
     * reason.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    

    /** fieldNames and metricUsage are used to create a MonitorContext instance */
    private static final String[] fieldNames = { 
        "MCIID",
        "PARENT_MCIID",
        "CREATION_TIME",
        "AB_CREATION_TIME",
        "TERMINATION_TIME",
        "AB_TERMINATION_TIME",
        "READY_FOR_DELETE",
        "M_TIME",
        "TZ_TIME",
        "AB_TIME",
        "M_STATE",
        "M_TIME_XS_FORMAT",
        "M_PRINCIPAL",
    };

    /** metricUsage index is based off of the metric instance data index */
    private static final int[] metricUsage = { 
        /* MCIID */ 0,
        /* PARENT_MCIID */ 2,
        /* CREATION_TIME */ 1,
        /* AB_CREATION_TIME */ 3,
        /* TERMINATION_TIME */ 2,
        /* AB_TERMINATION_TIME */ 3,
        /* READY_FOR_DELETE */ 2,
        /* M_TIME */ 2,
        /* TZ_TIME */ 2,
        /* AB_TIME */ 3,
        /* M_STATE */ 2,
        /* M_TIME_XS_FORMAT */ 2,
        /* M_PRINCIPAL */ 2,
    };

    /**
     * fieldNames, metricUsage and metricTypes are parallel arrays read by position. The index
     * constants below must match those positions. Adding or reordering a field means changing all
     * three arrays and the constants together; getMonitorContextTemplate uses the same arrays.
     */
    private static final int[] metricTypes = {
        /* MCIID */ 2,
        /* PARENT_MCIID */ 2,
        /* CREATION_TIME */ 3,
        /* AB_CREATION_TIME */ 7,
        /* TERMINATION_TIME */ 3,
        /* AB_TERMINATION_TIME */ 7,
        /* READY_FOR_DELETE */ 2,
        /* M_TIME */ 6,
        /* TZ_TIME */ 2,
        /* AB_TIME */ 7,
        /* M_STATE */ 1,
        /* M_TIME_XS_FORMAT */ 1,
        /* M_PRINCIPAL */ 1,
    };

    /* Monitoring context wrapper */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STPXCTNSTTH_20100428000000", fieldNames, metricUsage, metricTypes);

    private static final int MCIID = 0;
    private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;

    private static final int M_TIME = 7;
    private static final int TZ_TIME = 8;
    private static final int AB_TIME = 9;
    private static final int M_STATE = 10;
    private static final int M_TIME_XS_FORMAT = 11;
    private static final int M_PRINCIPAL = 12;



    public void setM_Time(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setM_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: " + value);
        }
        int index = M_TIME;

        if (value != null) {
            Timestamp timestamp = value.getTimestamp();

            if (value.isTimezoned().toBoolean()) {
                // The default value is minutes, so we just extract the # of minutes
                long timeZoneOffset = value.getTimezoneAsXsDuration()
                        .getAsMillisecondsIfDayTimeDuration().toLong() / 60000L;
                mc.setFieldValue(M_TIME, new TimestampZoned(timestamp, timeZoneOffset));
                // TZ_TIME is set
                mc.setFieldValue(TZ_TIME, new Long(timeZoneOffset));
            } else {
                // The timezone offset is null so we set the DB value properly
                mc.setFieldValue(M_TIME, new TimestampZoned(timestamp, null));
                // Even is the entity's timezone is not set we still need to set the correct type
                // to the the DB value.
                mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
            }
            // AB_TIME holds the date with its time fields set to zero
            mc.setFieldValue(AB_TIME, this.getAlphaBloxDateValue(timestamp.getTime()));

        } else {
            // The typed nulls keep the column types known even though no value is present.
            mc.setFieldValue(M_TIME, new SQLNull(Types.TIMESTAMP));
            mc.setFieldValue(TZ_TIME, new SQLNull(Types.BIGINT));
            // This is used for constraint indexes -- so no no null values may exist
            mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }

        return;
    }

    public void createM_Time(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "createM_Time()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsDateTime  value: " + value);
        }

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Setting AB_NULL - value is null");
            }
            // This is used for constraint indexes -- so no no null values may exist
            mc.setFieldValue(AB_TIME, AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
            }
            return;
        }

        setM_Time(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }

        return;
    }

    public XsDateTime getM_Time() throws OMRuntimeException {
        final String METHOD = "getM_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
        }
        int index = M_TIME;
        
        XsDateTime valueToReturn = null;

        Object value = mc.getFieldValue(M_TIME);
        
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
            }
            return null;
        }
        
        // Any stored value that is not SQLNull is assumed to be a TimestampZoned. A TimestampZoned
        // with a null timestamp yields null, the same as an SQLNull.
        if (value != null && ((TimestampZoned)value).timestamp != null) {
            Long timezoneOffsetInMinutes = ((TimestampZoned)value).timezoneOffsetInMinutes;
            
            if (timezoneOffsetInMinutes != null) {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), 
                                                new XsDuration(timezoneOffsetInMinutes.longValue()*60*1000)
                                            );
            } else {
                valueToReturn = new XsDateTime(new XsInteger(((TimestampZoned)value).timestamp.getTime()), 
                                               null);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
        }

        return valueToReturn;
    }

    public void setM_State(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_State";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
        }
        int index = M_STATE;

        if (value != null) {
            // length() counts UTF-16 chars, not bytes. 200 characters that each take two bytes in
            // UTF-8 pass this check at 200 but are 400 bytes, so only the optional check below
            // rejects them.
            if (value.toString().length() > 256) {
                throw new StringTooLongException("State",
                                                   value.toString()
                                                  );
            }
            // Only check length if requested to do so
            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("State",
                                                           value.toString()
                                                           );
                    }
                } catch (UnsupportedEncodingException e) {
                    // Not going to happen
                    throw new OMRuntimeException(e);
                }
             }
            mc.setFieldValue(M_STATE, value.toString());
        } else {
            // A null value is stored as a typed VARCHAR null so the column type is still known
            // when writing.
            mc.setFieldValue(M_STATE, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }

        return;
    }

    public void createM_State(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_State()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
        }

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
            }
            return;
        }

        setM_State(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }

        return;
    }

    public XsString getM_State() throws OMRuntimeException {
        final String METHOD = "getM_State";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
        }
        int index = M_STATE;
        
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(M_STATE);
        
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
            }
            return null;
        }
        
        // A Java null is returned as null, like an SQLNull.
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
        }

        return valueToReturn;
    }

    public void setM_Time_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Time_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
        }
        int index = M_TIME_XS_FORMAT;

        if (value != null) {
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Time (xs format)",
                                                   value.toString()
                                                  );
            }
            // Only check length if requested to do so
            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Time (xs format)",
                                                           value.toString()
                                                           );
                    }
                } catch (UnsupportedEncodingException e) {
                    // Not going to happen
                    throw new OMRuntimeException(e);
                }
             }
            mc.setFieldValue(M_TIME_XS_FORMAT, value.toString());
        } else {
            mc.setFieldValue(M_TIME_XS_FORMAT, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }

        return;
    }

    public void createM_Time_Xs_Format(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Time_Xs_Format()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
        }

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
            }
            return;
        }

        setM_Time_Xs_Format(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }

        return;
    }

    public XsString getM_Time_Xs_Format() throws OMRuntimeException {
        final String METHOD = "getM_Time_Xs_Format";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
        }
        int index = M_TIME_XS_FORMAT;
        
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(M_TIME_XS_FORMAT);
        
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
            }
            return null;
        }
        
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
        }

        return valueToReturn;
    }

    public void setM_Principal(XsString value) throws OMRuntimeException {
        final String METHOD = "setM_Principal";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
        }
        int index = M_PRINCIPAL;

        if (value != null) {
            if (value.toString().length() > 256) {
                throw new StringTooLongException("Principal",
                                                   value.toString()
                                                  );
            }
            // Only check length if requested to do so
            if (this.getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("Principal",
                                                           value.toString()
                                                           );
                    }
                } catch (UnsupportedEncodingException e) {
                    // Not going to happen
                    throw new OMRuntimeException(e);
                }
             }
            mc.setFieldValue(M_PRINCIPAL, value.toString());
        } else {
            mc.setFieldValue(M_PRINCIPAL, new SQLNull(Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }

        return;
    }

    public void createM_Principal(XsString value) throws OMRuntimeException {
        final String METHOD = "createM_Principal()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry with XsString  value: " + value);
        }

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - not create - value is null");
            }
            return;
        }

        setM_Principal(value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }

        return;
    }

    public XsString getM_Principal() throws OMRuntimeException {
        final String METHOD = "getM_Principal";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
        }
        int index = M_PRINCIPAL;
        
        XsString valueToReturn = null;

        Object value = mc.getFieldValue(M_PRINCIPAL);
        
        if (value != null && value instanceof SQLNull) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- value is null");
            }
            return null;
        }
        
        valueToReturn = (value == null) ? null : new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit -- Return Value="+valueToReturn);
        }

        return valueToReturn;
    }


    /**
     * Update the database with the state of the monitoring context.
     */
    public int updateMonitoringContext(
            EventWrapper event
            ) throws OMRuntimeException {
       
        final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry instanceID="+ mc.getMciId());
        }

        /**
         * If the parent exists, then call complete on it...
         */
        if (parent != null) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Parent needs to complete");
            }
            // The parent is completed before this context is written, including when the insert
            // was deferred.
            parent.complete(event);
        }
 
        int result = -1;
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"cache:"+mc.toString() );
        }
        // This applies to an instance added with upfrontAdd false. Its first update performs the
        // insert and returns 1 instead of the update count.
        if (mc.isInsert())
            /* This instance does not exist in the database--it needs to be
             * inserted.
             */
            return insertMonitoringContext(); 
        
        try {
            /* This instance already exists in the database and we will only
             * perform an update based on the what has been modified
             */
            result = mpm.updateMonitorContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        // -2 means nothing had to be updated
        if (result == -2) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Nothing to update");
            }
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit result:"+result);
        }
        return result;
    }


    private Step_Execution parent = null;

    /**
     * Clients use this method to retrieve the parent MC.
     * If the parent does not currently reside in memory
     * then it will be retrieved from the database.
     * 
     * @return null if no parent is found. Otherwise the parent MC
     * @throws OMRuntimeException 
     */
    public BaseStep_Execution getParentMC()  throws OMRuntimeException {
        final String METHOD = "getParentMC";
        // A found parent is cached for the life of this bean. A miss caches nothing, so every
        // later call queries the database again.
        if (parent != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning cached parent MCIID: "+parent.getPersistentInstanceID());
            }
            return parent;
        }
        if (mc.hasParent()) {
            // This is a monitoring context with a PARENT_MCIID already
            try {
                // This returns a MonitorContext instance
                MonitorContext internalParent = mpm.getParentMonitorContext(BeanStep_Execution.getMonitorContextTemplate(), this.getParentMCIID());
                // We found one -- we need to wrap it in a MonitoringContext
                if (internalParent != null) {
                    // The wrapper shares this bean's config, persistence manager and current
                    // event, so work done through the parent uses the same manager.
                    parent = new BeanStep_Execution(getConfig());
                    parent.setMonitoringContext(internalParent);
                    parent.setMonitorPersistentMgr(mpm);
                    parent.setCurrentEvent(currentEvent);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning new parent MCIID: "+parent.getPersistentInstanceID());
                    }
                    return parent;
                }
            } catch (SQLException sql) {
                throw new OMRuntimeException(sql);
            }
        }
        // no parent was present
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Returning null parent");
        }
        return null;
        
    }


    /* 
     * This monitoring context has no children.
     * See {@link BaseMonitoringContextInterface}
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {        
        // This is always an empty list.
        return Collections.emptyList();
    }
    /**
     * Initializes a new monitoring context instance, resolves its parent
     * and either inserts it right away or marks it for a later insert.
     * 
     * @throws OMRuntimeException 
     */
    public void addMonitoringContext(
            Timestamp creationTime,
            String parentQuery,
            List<Object> parentQueryParameters,
            boolean upfrontAdd
            ) throws OMRuntimeException {
        
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }

        // The literal 2 and 3 are the CREATION_TIME and AB_CREATION_TIME positions. creationTime
        // must not be null, because its getTime() is read on the next line.
        mc.setFieldValueInit(2, creationTime); 
        mc.setFieldValueInit(3, this.getAlphaBloxDateValue(creationTime.getTime()));
        // Passing null stores the TERMINATION_NULL sentinel and AB_NULL_DATE rather than SQL
        // nulls. A new instance therefore never has empty termination columns.
        setTerminationTime((XsDateTime)null);
        mc.setReadyForDelete(false);

        // Make sure we have a parent!!!
        try {
            // The lookup takes mc itself and reports its outcome through mc.getStatus(), so the
            // fields above are set first. mpm must already be set through setMonitorPersistentMgr,
            // because it starts out null.
            mpm.getParentMCIID(
                    mc,
                    parentQuery,
                    parentQueryParameters
            );
            // status 2: no parent found
            if (mc.getStatus() == 2) {
                // A failed parent lookup leaves the creation and termination fields set on mc, but
                // nothing is inserted.
                throw new NoParentFoundException("No Parent Monitoring Context was found for "+ MC_DEF_ID);
            }
            // status 3: more than one parent found
            if (mc.getStatus() == 3) {
                MultipleParentsFoundException outError = new MultipleParentsFoundException(
                                       mc.getContextIds(), 
                                       "More then one Parent Monitoring Context was found for "
                                              +MC_DEF_ID);
                throw outError;
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        
        /* 
         * Insert now, or defer the insert until the next update.
         */
        
        if (upfrontAdd)
            insertMonitoringContext();
        else {
            // The row is written by the next updateMonitoringContext call. Until then instanceID
            // stays -1.
            mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," Delay instance insert");
            }
        }
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
    }


    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," Adding new instance");
        }
        // A missing required metric is only logged, and the insert still goes ahead.
        String metricName = mc.checkRequired();

        if (metricName != null) {
            Object[] t = {this.getConfig().getModelID(),"State History", this.getConfig().getModelVersion(), 
            "new", metricName};
            if (logger.isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(logger, WsLevel.SEVERE,LOGGER_NAME,METHOD,"CWMRT0073E",t);
            }
        }
        try {
            // mc is replaced by the instance the manager returns, and instanceID is read from that
            // replacement.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD," new instance="+instanceID);
        }
        return 1;
    }
    
    /**
     * The substantiated MCiD sets a monitor context to this instance
     * so that the data is in the proper structure
     */
    public void setMonitoringContext(MonitorContext context) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"setMonitoringContext()","setting instanceID="+context.getMciId());
        }
        // instanceID and mc are kept in step. The whole context is replaced, not merged, so
        // earlier field changes on the old mc are dropped.
        instanceID = context.getMciId();
        mc = context;
     }

    /** 
     * This is used by external classes to see
     * the information contained by the MC. 
     * @return the MC so that it can be printed.
     */
    public MonitorContext getMonitoringContext() {
        return mc;
    }

    /**
     * Creates a new template that lists the fields
     * this monitoring context stores.
     * 
     * @return the template for use
     */
    public static MonitorContext getMonitorContextTemplate() {
        return new MonitorContext( "GLOBAL_PROCESS_MONITOR",
                "MCT_STPXCTNSTTH_20100428000000",
                fieldNames,
                metricUsage,
                metricTypes);
    }

    /**
     * This returns the Xs Type instance ID of this context
     */
    public XsInteger getContextInstanceID() {
        // This stays null while instanceID is still -1 or zero, that is, before an insert or a
        // setMonitoringContext call.
        if (contextInstanceID == null && instanceID > 0) {
            contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }

    public long getPersistentInstanceID() {
        return instanceID;
    }
    /**
     * This method simply sets the ready_for_deletion flag to "true".
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        // This always sets the flag to true; there is no matching reset to false here.
        setIsReadyForDeletion(new XsBoolean(true));
      }

    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        // A null field reads as false, and only the stored value 1 reads as true.
        Long value = ((Long)mc.getFieldValue(READY_FOR_DELETE));
        XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue()==1);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit :"+isReadyForDeletion);
        }
        
      return isReadyForDeletion;
    }


   
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        // The argument must not be null, because toBoolean() is called on it directly.
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
    }

    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }
        
        // TERMINATION_TIME is expected to hold a Timestamp. The sentinel comes back from the field
        // as a real date and is filtered out below.
        Timestamp value = ((Timestamp)mc.getFieldValue(TERMINATION_TIME));
        XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
        // Only a stored date component of exactly "9999-01-01" is hidden as "no termination time".
        // If TERMINATION_NULL changes, this comparison must change with it, or the sentinel leaks
        // out as a real time.
        return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
    }

    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }

        Timestamp valueToSet;
        if (value != null) {
            valueToSet = value.getTimestamp();
            // The Alpha Blox value only keeps the date part
             mc.setFieldValue(AB_TERMINATION_TIME,getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
        // This is the maximum value.
            valueToSet = (Timestamp)TERMINATION_NULL.clone();
            mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }
        mc.setFieldValue(TERMINATION_TIME, valueToSet);
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
    }



    public XsDateTime getCreationTime() throws OMRuntimeException {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
        }

        Timestamp value = ((Timestamp)mc.getFieldValue(CREATION_TIME));
        XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);
        
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
        }
        return creation_time;
    }

    public Long getParentMCIID() throws OMRuntimeException {
        final String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");
        }

        // This is null when the field has not been set. getParentMC uses this value only after
        // mc.hasParent() is true.
        Long value = ((Long)mc.getFieldValue(PARENT_MCIID));
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");
        }
        return value;
    }


    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
        this.mpm = mpm;
    }

    /**
     * A helper method that returns the offset between UTC and the server's local time zone
     * @param date The date --now() or the date of timestamp to be stored in Alpha Blox Date( timestamp)
     * @return The offset in time in milliseconds between UTC and the server's local time zone
     */
    protected long getServerTimeZoneOffset(long date) {
        // We just need to store the value Just like the server reports
    	return TimeZone.getDefault().getOffset(date);
    }


    /**
     * Helper method to set Alpha Blox Date to the provided time in UTC
     * @return The time Alpha Blox date needs to report.  This will zero all non-date values
     * of the Calendar.  There will be a discrepancy between what Alpha Blox reports and
     * what the database reports.  This is only experienced when you ask for timezoned 
     * attributes.  The database will return "2008-01-01-05:00" as the timestamp and
     * Alpha Blox would return "2008-01-01-07:00" if the server returns "GMT+02:00"
     * timezone values.  All date values are therefore reported and set in UTC.
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {
    	// The server offset is added before the fields are cleared, so the day kept is the
    	// server's local day, stored as a UTC midnight. For example, an instant at 23:30 UTC on a
    	// server at GMT+02:00 becomes 01:30 of the next UTC day and is then cut to 00:00 of that
    	// next day.
    	Calendar d = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    	d.setTimeInMillis(date + getServerTimeZoneOffset(date));
    	d.set(Calendar.HOUR_OF_DAY,0);
		d.set(Calendar.MINUTE,0);
		d.set(Calendar.SECOND,0);
		d.set(Calendar.MILLISECOND,0);
		return new java.sql.Date(d.getTimeInMillis());
    }

    /**
     * Helper method to set Alpha Blox Time to the provided time in server's local time zone
     * @return The time Alpha Blox time needs to report.  This will reset all non-time values
     * of the Calendar.  There will be a discrepancy between what Alpha Blox reports and
     * what the database reports.  This is only experienced when you ask for timezoned 
     * attributes.  The database will return "2008-01-01-05:00" as the timestamp and
     * Alpha Blox would return "2008-01-01-07:00" if the server returns "GMT+02:00"
     * timezone values.
     */
    protected Time getAlphaBloxTimeValue(long date) {
    	// Alpha Blox Time is January 1st of year 1 AD + (time part)
    	Calendar d = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
    	// The offset is taken at date. The year, month, day
    	// and era are then forced to 1 January of year 1 AD, keeping only the shifted time of day,
    	// with milliseconds cleared. For example, 14:05:30.250 at GMT+02:00 becomes 16:05:30.000.
    	d.setTimeInMillis(date + getServerTimeZoneOffset(date));
    	d.set(Calendar.YEAR,1);
    	d.set(Calendar.MONTH,Calendar.JANUARY);
    	d.set(Calendar.DATE,1);
    	d.set(Calendar.ERA,GregorianCalendar.AD);
    	d.set(Calendar.MILLISECOND,0);
    	return new Time(d.getTimeInMillis());
    }

    /**
     * Helper method to set Alpha Blox Timestamp in server's local time zone
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
    	// For time stamps we always use the current time zone
    	return new Timestamp(date + getServerTimeZoneOffset(date));
    }	
}
