/*
 * Holds one sendProductDataProcessBpel monitoring-context instance as a row of eleven fields in a
 * MonitorContext cache, and moves it to and from the database through a MonitorPersistentManager.
 * Typed setters and getters convert between XML-schema values and the SQL-side values in the field
 * slots. Each timestamp field also writes a companion day value, taken from the server's time
 * zone. addMonitoringContext seeds creation time, the termination sentinel and the delete flag,
 * then either inserts at once or flags the cache for insert. updateMonitoringContext later does
 * that pending insert or an update, and setMonitorPersistentMgr must be called before any database
 * step.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanSendProductDataProcessBpel;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.persistence.TimestampZoned;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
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
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.logging.Logger;

public class BeanSendProductDataProcessBpel extends BaseBeanSendProductDataProcessBpel implements SendProductDataProcessBpel{




    public static final long serialVersionUID = 610L;
    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008.";
    /**
     * Shared by all instances: each new bean takes the current value and increments it, so the log
     * source name of each created instance ends in 1, 2, 3 and so on.
     */
    public static int counter = 1;
    private int beanCount = counter++;
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.persistence.BeanSendProductDataProcessBpel:"+beanCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.persistence.BeanSendProductDataProcessBpel","com.ibm.wbimonitor.server.common.runtimeMessages");


    public static final String MC_DEF_ID = "SNDPRDCTDTP";

    /**
     * Database id of this instance; it stays -1 until an insert or setMonitoringContext supplies
     * the id from the context.
     */
    private long instanceID = -1;
    /**
     * Built lazily from instanceID by getContextInstanceID and not rebuilt afterwards.
     */
    private XsInteger contextInstanceID = null;
    /**
     * Must be set through setMonitorPersistentMgr before updateMonitoringContext or an insert,
     * because both call it directly.
     */
    private MonitorPersistentManager mpm = null;
	// sentinel meaning "not terminated" (9999-01-01)
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Day-value counterpart of the termination sentinel, written into AB_ slots when a date is
	 * absent; every write stores a clone, so no slot holds this shared instance.
	 */
	private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());


 	/**
 	 * Column names of the context row. The position of each name is the slot index held by the
 	 * constants below, and metricUsage and metricTypes hold one entry per name in the same order,
 	 * eleven each.
 	 */
 	private static final String[] fieldNames = new String[] {
              "MCIID"
            , "PARENT_MCIID"
            , "CREATION_TIME"
            , "AB_CREATION_TIME"
            , "TERMINATION_TIME"
            , "AB_TERMINATION_TIME"
            , "READY_FOR_DELETE"
            , "M_SENDPRODCTDTPRCSSBPLNSTNCD"
            , "M_RECEIVE_TIME"
            , "TZ_RECEIVE_TIME"
            , "AB_RECEIVE_TIME"
            };

    private static final int [] metricUsage = {0,2,1,3,2,3,2,2,2,2,3};

 	private static final int[] metricTypes = {2,
                                            2,
                                            3,
                                            7,
                                            3,
                                            7,
                                            2,
                                            1,
                                            6,
                                            2,
                                            7
                                          };
	/**
	 * Working cache for this instance; its model name, table name and three arrays must match
	 * getMonitorContextTemplate. It is replaced whole by setMonitoringContext and by the object
	 * returned from an insert.
	 */
	private MonitorContext mc = new MonitorContext("PRODUCTDATAEXCHANGEMMODEL",
													 "MCT_SNDPRDCTDTP_20091027201113",
													 BeanSendProductDataProcessBpel.fieldNames,
													 BeanSendProductDataProcessBpel.metricUsage,
													 BeanSendProductDataProcessBpel.metricTypes);




	/**
	 * Slot indexes into fieldNames. setM_Receive_Time relies on TZ_RECEIVE_TIME and
	 * AB_RECEIVE_TIME directly following M_RECEIVE_TIME, because it writes index + 1 and index +
	 * 2.
	 */
	private static final int MCIID  = 0;
	private static final int PARENT_MCIID  = 1;
	private static final int CREATION_TIME  = 2;
	private static final int AB_CREATION_TIME  = 3;
	private static final int TERMINATION_TIME  = 4;
	private static final int AB_TERMINATION_TIME  = 5;
	private static final int READY_FOR_DELETE  = 6;
	private static final int M_SENDPRODCTDTPRCSSBPLNSTNCD  = 7;
	private static final int M_RECEIVE_TIME  = 8;
	private static final int TZ_RECEIVE_TIME  = 9;
	private static final int AB_RECEIVE_TIME  = 10;


    public BeanSendProductDataProcessBpel( Config config) {
         super(config );
    }
	

    /**
     * Stores the instance id string, or an SQL VARCHAR null when value is null. It rejects strings
     * over 256 characters and, when the error-handling config asks for it, over 256 UTF-8 bytes:
     * 200 two-byte characters pass the first check (200) but fail the second (400).
     */
    public void setM_SendProductDataProcessBpel_Instance_ID(final XsString value) throws OMRuntimeException
    {
        final String METHOD = "setM_SendProductDataProcessBpel_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }
        int index = M_SENDPRODCTDTPRCSSBPLNSTNCD;
        if (value != null) {
            if (value.toString().length() > 256) {
                throw new StringTooLongException("sendProductDataProcessBpel Instance ID", value.toString());
            }
            if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength() == true) {
                try {
                    int serializedLength = value.toString().getBytes("UTF-8").length;
                    if (serializedLength > 256) {
                        throw new StringTooLongException("sendProductDataProcessBpel Instance ID", value.toString());
                    }
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform must support UTF-8, so this branch exists only to
                    // satisfy the checked exception.
                    throw new OMRuntimeException(e);
                }
            }
            mc.setFieldValue(M_SENDPRODCTDTPRCSSBPLNSTNCD,(String) value.toString());
        } else {
            mc.setFieldValue(M_SENDPRODCTDTPRCSSBPLNSTNCD,new SQLNull(java.sql.Types.VARCHAR));
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
	

    /**
     * Unlike the setter, a null value leaves the stored slot as it was instead of writing an SQL
     * null.
     */
    public void createM_SendProductDataProcessBpel_Instance_ID(XsString value) throws OMRuntimeException
    {
		final String METHOD = "createM_SendProductDataProcessBpel_Instance_ID()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsString  value: " + value);
        }

        // First let's check the value to see if we need to do anything

        if (value == null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        // Looks like we'll need to use the value, so call the real set method
        setM_SendProductDataProcessBpel_Instance_ID(value);


        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
	

    /**
     * Returns null both for a stored SQL null and for a slot never written; otherwise it wraps the
     * stored String.
     */
    public XsString getM_SendProductDataProcessBpel_Instance_ID() throws OMRuntimeException
    {
        final String METHOD = "getM_SendProductDataProcessBpel_Instance_ID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = M_SENDPRODCTDTPRCSSBPLNSTNCD;
        XsString valueToReturn = null;
        Object value = mc.getFieldValue(M_SENDPRODCTDTPRCSSBPLNSTNCD);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        valueToReturn = (value == null) ? null :
                            new XsString((String) value);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }
	

    /**
     * Writes three adjacent slots: the zoned timestamp, its offset in minutes, and the
     * server-local day from getAlphaBloxDateValue. An offset of +05:30 is 19,800,000 ms, stored as
     * 330 minutes. A null value writes SQL nulls to the first two slots and the sentinel date to
     * the third.
     */
    public void setM_Receive_Time(final XsDateTime value) throws OMRuntimeException
    {
        final String METHOD = "setM_Receive_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }      int index = M_RECEIVE_TIME;
        if (value != null) {
            java.sql.Timestamp timestamp = value.getTimestamp(); 
            if (value.isTimezoned().toBoolean()) {
                // Integer division drops any seconds in the offset; whole-minute offsets convert
                // exactly.
                long timeZoneOffset = value.getTimezoneAsXsDuration().getAsMillisecondsIfDayTimeDuration().toLong()/60000;
                mc.setFieldValue(M_RECEIVE_TIME, new TimestampZoned(timestamp,timeZoneOffset));
                mc.setFieldValue(index + 1, new Long(timeZoneOffset));
            } else {
                mc.setFieldValue(M_RECEIVE_TIME, new TimestampZoned(timestamp,null));
                mc.setFieldValue(index + 1, new SQLNull(java.sql.Types.BIGINT));
            }
            // The day value uses only the instant, so the event's own offset plays no part; the
            // server's zone decides the day.
            mc.setFieldValue(index + 2, getAlphaBloxDateValue(timestamp.getTime()));
        } else {
            mc.setFieldValue(M_RECEIVE_TIME, new SQLNull(java.sql.Types.TIMESTAMP));
            mc.setFieldValue(index + 1, new SQLNull(java.sql.Types.BIGINT));
            mc.setFieldValue(index+2,AB_NULL_DATE.clone());
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
	

    /**
     * A null value only resets AB_RECEIVE_TIME to the sentinel date and leaves the timestamp and
     * offset slots untouched, unlike setM_Receive_Time(null).
     */
    public void createM_Receive_Time(XsDateTime value) throws OMRuntimeException
    {
		final String METHOD = "createM_Receive_Time()";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with XsDateTime  value: " + value);
        }

        // First let's check the value to see if we need to do anything

        if (value == null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Setting AB_NULL - value is null");
			}
			mc.setFieldValue(AB_RECEIVE_TIME,AB_NULL_DATE.clone());
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            }
            return;
        }

        // Looks like we'll need to use the value, so call the real set method
        setM_Receive_Time(value);


        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
    }
	

    /**
     * Rebuilds an XsDateTime from the cached TimestampZoned, turning stored minutes back into
     * milliseconds (330 becomes 19,800,000). It returns null for an SQL null, an unset slot or a
     * TimestampZoned with no timestamp, and a null offset gives an unzoned value. Any other
     * non-null slot content must be a TimestampZoned, or the cast fails.
     */
    public XsDateTime getM_Receive_Time() throws OMRuntimeException
    {
        final String METHOD = "getM_Receive_Time";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        int index = M_RECEIVE_TIME;
        XsDateTime valueToReturn = null;
        Object value = mc.getFieldValue(M_RECEIVE_TIME);
        if (value != null && value instanceof SQLNull)
        {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");
            }
            return null;
        }
        if (value != null && ((TimestampZoned) value).timestamp != null) {
            Long timezoneOffsetInMinutes = ((TimestampZoned) value).timezoneOffsetInMinutes;
            if (timezoneOffsetInMinutes != null) {
                valueToReturn = 
                    new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), 
                                   new XsDuration(timezoneOffsetInMinutes*60000));
            } else {
                valueToReturn = 
                    new XsDateTime(new XsInteger(((TimestampZoned) value).timestamp.getTime()), 
                                   null);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);
        }
        return valueToReturn;
    }
	
	


   /**
    * Flushes the cache. A pending insert left by addMonitoringContext(..., false) is done here and
    * returns 1; otherwise the manager's update result is returned as is, with -2 meaning nothing
    * changed. SQL errors surface as OMRuntimeException.
    */
   public int updateMonitoringContext( EventWrapper event) throws OMRuntimeException {
        final String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
        }
        int result = -1;
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + mc.toString());
        }
        if (mc.isInsert() == true) {
            // Note that we don't bother using event because we're going to
            // go to the DB anyway
            return insertMonitoringContext();
        }

        try {
             // Note that we don't bother using event because we're going to
            // go to the DB anyway
            result = mpm.updateMonitorContext(mc);
        } catch(java.sql.SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        if (result == -2) { // value meaning nothing to change
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");
            }
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
        }
        return result;
   }
	
	

    /**
     * Always returns an immutable empty list, so no children are reported for this context.
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren()
                    throws OMRuntimeException {
        return Collections.emptyList();
    }


    /**
     * Seeds CREATION_TIME and its day value with setFieldValueInit, sets termination to the
     * sentinel and the delete flag to false. It then inserts now when upfrontAdd is true, or marks
     * the cache so the next updateMonitoringContext inserts it. creationTime must be non-null,
     * since its getTime is called.
     */
    public void addMonitoringContext( Timestamp creationTime, String parentQuery, java.util.List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // initialise creation time

        mc.setFieldValueInit(CREATION_TIME, creationTime);
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        // Passing null stores the sentinel termination time and sentinel day, which
        // getTerminationTime maps back to null.
        setTerminationTime(null);
        mc.setReadyForDelete(false);
        // add to db
          if (upfrontAdd) {
            insertMonitoringContext();
          } else {
            mc.setInsert(true);
             if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
            }
          }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * checkRequired names a required field that was left empty; this is only logged as severe, and
     * the insert still goes ahead. The returned context replaces mc, and its id becomes
     * instanceID. Always returns 1.
     */
    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        }
        String metricName = mc.checkRequired();
        if (metricName != null) {
            Object[] messageParams = {getConfig().getModelID(),"sendProductDataProcessBpel",getConfig().getModelVersion(),"new",metricName};
            if (logger.isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(logger,WsLevel.SEVERE,LOGGER_NAME,METHOD,"CWMRT0073E",messageParams);
            }
        }
        try {
            mc = mpm.insertMonitoringContext(mc);
        } catch(java.sql.SQLException e) {
            throw new OMRuntimeException(e);
        }
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD," new instance=" + instanceID);
        }
        return 1;
    }

    /**
     * Attaches a context loaded elsewhere and takes its id; contextInstanceID, if already built,
     * is not rebuilt.
     */
    public void setMonitoringContext(com.ibm.wbimonitor.persistence.MonitorContext context) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
        }
        instanceID = context.getMciId();
        // Need to remember to associate ourselves with the context
        mc = context;
    }


    public MonitorContext getMonitoringContext() {
        return mc;
    }

    /**
     * This method generates a MonitorContext of the correct type that is
     * associated with this class.
     * This method is needed so that we can avoid having string literals containing
     * monitor context names spread all around. For the same reason, this method
     * is static. This means that instead of creating an instance of the appropriate
     * mc in order to retrieve the name, we can just call the static function.
     *
     * @return This method returns a monitor context template that is intended to be
     * used as a reference only.
     */
    public static MonitorContext getMonitorContextTemplate() {
        // Built from the same names and arrays as the mc field initializer, so a change to one
        // must be made to the other.
        return new MonitorContext("PRODUCTDATAEXCHANGEMMODEL",
                                  "MCT_SNDPRDCTDTP_20091027201113",
                                  fieldNames,
                                  metricUsage,
                                  BeanSendProductDataProcessBpel.metricTypes);
    }

    /**
     * Returns null while instanceID is not positive, that is, before the first insert or
     * setMonitoringContext. After that, the first wrapped id is cached and returned on every later
     * call.
     */
    public XsInteger getContextInstanceID() {
        if (contextInstanceID == null) {
			if (instanceID > 0) {
                contextInstanceID = new XsInteger(instanceID);
			}
        }
        return contextInstanceID;
    }


    public long getPersistentInstanceID() {
        return instanceID;
    }

   
   public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {

        setIsReadyForDeletion(new XsBoolean(true) );
    }

    /**
     * This method retrieves the ready-for-deletion flag for the current monitor context
     * @return This method returns a single <code>XsBoolean</code> object that
     * reflects the ready-for-deletion flag set for this monitor context. If the flag
     * is not set then this method returns false.
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        XsBoolean isReadyForDeletion = null;
        // The flag is stored as a Long: 1 maps to true, any other number to false, and an unset
        // slot to false.
        Long value = (Long) mc.getFieldValue(READY_FOR_DELETE);
        isReadyForDeletion = (value == null)?new XsBoolean(false):new XsBoolean(value.intValue()==1);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
        }
        return isReadyForDeletion;
    }

    /**
     * isReadyForDeletion must be non-null, because toBoolean is called on it.
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        mc.setReadyForDelete(isReadyForDeletion.toBoolean());
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }


    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        Timestamp value = (Timestamp) mc.getFieldValue(TERMINATION_TIME);
        XsDateTime termination_time = (value == null)?null:new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        // The date-part check turns the stored sentinel back into null, so callers only see real
        // termination times.
        return ((termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01"))?null:termination_time);
    }

    /**
     * A null value stores a clone of the sentinel and the sentinel day, marking the context as not
     * terminated. Otherwise the timestamp and its server-local day are written together, so the
     * two slots stay in step.
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		Timestamp valueToSet;
        if (value != null) {
            valueToSet = value.getTimestamp();
			mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
            valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(AB_TERMINATION_TIME, AB_NULL_DATE.clone());
        }
        mc.setFieldValue(TERMINATION_TIME,valueToSet);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

   public XsDateTime getCreationTime() throws OMRuntimeException {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        Timestamp value = (Timestamp) mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = (value == null)?null:new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        return creation_time;
    }

    public Long getParentMCIID() throws OMRuntimeException
    {
        final String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }
        
        // Returns the stored Long directly, without wrapping or conversion.
        Long value = (Long) mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return value;
    }   	

    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
        this.mpm = mpm;
    }

	/**
	 * Offset in milliseconds of the JVM default zone at that instant, daylight saving included.
	 * Being protected, it can be overridden to change the zone used by the three helpers below.
	 */
	protected long getServerTimeZoneOffset(long date) {
		return TimeZone.getDefault().getOffset(date);
	}	
	
	/**
	 * Gives the server-local calendar day as a date at 00:00 UTC: the instant is shifted by the
	 * local offset, then the time fields are zeroed in a UTC calendar. With the server at UTC-5,
	 * 02:00 UTC on day D shifts to 21:00 on day D-1, so the result is D-1.
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY,0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);		
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * Keeps only the server-local time of day. After the same shift, the date is forced to 1
	 * January of year 1 AD and milliseconds are dropped, so 14:30:15.250 local becomes 14:30:15 on
	 * that fixed date.
	 */
	protected java.sql.Time getAlphaBloxTimeValue(long date) {
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// The offset used here is the one in effect at date.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		alphaBloxCalendar.set(Calendar.YEAR,1);
		alphaBloxCalendar.set(Calendar.MONTH, Calendar.JANUARY);
		alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
        return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
	}

	
	/**
	 * Shifts the instant by the local offset so that a UTC reading of the result shows server
	 * wall-clock time; at UTC+2 this adds 7,200,000 ms.
	 */
	protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
        return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
	}
	

}
