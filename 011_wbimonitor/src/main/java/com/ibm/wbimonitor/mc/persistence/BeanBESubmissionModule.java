/*
 * Holds one monitoring context instance as a MonitorContext of nine fields and exposes its metrics
 * and metadata as typed Xs values. Setters turn Xs values into stored forms (String, Long 1 or 0,
 * Timestamp, day-truncated Date) or into SQLNull, and getters turn them back, mostly reporting
 * SQLNull as null. A MonitorPersistentManager must be supplied through setMonitorPersistentMgr
 * before addMonitoringContext, updateMonitoringContext or the child queries run.
 * addMonitoringContext either inserts at once or marks the context so that the next
 * updateMonitoringContext inserts it. Child lookups wrap each returned context in a new
 * BeanBuild271ServiceInvoke that shares this bean's config and manager.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanBESubmissionModule;
import com.ibm.wbimonitor.mc.BaseBuild271ServiceInvoke;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StringTooLongException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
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
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * BESubmissionModule
 * 
 * Monitoring Context Class for Monitoring Context BESubmissionModule.
 */
public class BeanBESubmissionModule extends BaseBeanBESubmissionModule  implements BESubmissionModule{

    public static final long serialVersionUID = 610L;
    public static final String COPYRIGHT = "Copyright Example Ltd. 2006, 2008.";
    
    /**
     * Shared by all beans of this class; each new bean takes the current value and advances it,
     * starting from 1.
     */
    public static int counter=1;
    private int beanCount = counter++;
    /**
     * Per-bean logger name with the beanCount suffix, so log lines from different beans can be
     * told apart; the shared logger below uses the name without the suffix.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.BeanBESubmissionModule:" + beanCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.mc.persistence.BeanBESubmissionModule", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    public static final String MC_DEF_ID = "BESBMSSNMDL";

    /**
     * Persistent MCIID of this instance; -1 until insertMonitoringContext or setMonitoringContext
     * supplies one, and used as the parent id in the child queries.
     */
    private long instanceID = -1;
    private XsInteger contextInstanceID = null;
    /**
     * Null until setMonitorPersistentMgr is called; every database call in this class goes through
     * it.
     */
    private MonitorPersistentManager mpm = null;
    
    /**
     * Sentinel stored in TERMINATION_TIME instead of a null while the instance has no termination
     * time; getTerminationTime checks the date component and reports this case as null.
     */
    private final java.sql.Timestamp TERMINATION_NULL = new java.sql.Timestamp(Long.valueOf(253370764800000L));
    /**
     * Date counterpart of the sentinel, written to AB_TERMINATION_TIME together with it.
     */
    private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

    /**
     * fieldNames, metricUsage and metricTypes are parallel arrays of nine entries each, and the
     * index constants below address positions in them, so all four must change together.
     */
    private static final String[] fieldNames = new String[] { "MCIID", "PARENT_MCIID", "CREATION_TIME", "AB_CREATION_TIME", "TERMINATION_TIME",
                                "AB_TERMINATION_TIME", "READY_FOR_DELETE", "M_WBISESSION_ID", "LE_BE_FINISH_TRIGGER" };
        
    private static final int[] metricUsage = new int[] { 0, 2, 1, 3, 2, 3, 2, 2, 2 };
    
    private static final int[] metricTypes = new int[] { 2, 2, 3, 7, 3, 7, 2, 1, 2 };

    /**
     * Working copy of this instance's fields; setMonitoringContext and insertMonitoringContext
     * replace it outright, so other code must not hold on to an earlier mc.
     */
    private MonitorContext mc = new MonitorContext("HEALTHCAREPAYER",
									"MCT_BESBMSSNMDL_20080730120502",
									fieldNames, metricUsage, metricTypes);
    /**
     * Positions in fieldNames for MonitorContext get and set calls; for example, M_WBISESSION_ID
     * is 7 because it is the eighth name.
     */
    private static final int MCIID = 0;
    private static final int PARENT_MCIID = 1;
    private static final int CREATION_TIME = 2;
    private static final int AB_CREATION_TIME = 3;
    private static final int TERMINATION_TIME = 4;
    private static final int AB_TERMINATION_TIME = 5;
    private static final int READY_FOR_DELETE = 6;
    private static final int M_WBISESSION_ID = 7;
    private static final int LE_BE_FINISH_TRIGGER = 8;

    /**
     * The config supplies the error-handling switch and the model id and version used in this
     * class, and it is passed on to every child bean built here.
     */
    public BeanBESubmissionModule(Config config){
        super(config);
    }
    
    /**
     * Sets the wbi session id metric. An exception is thrown if the string, or its UTF-8 form
     * when that check is enabled, is longer than 256.
     * 		
     * @param value
     * @throws OMRuntimeException
     */
    public void setM_WBISESSION_ID(XsString value) throws OMRuntimeException{
        String METHOD = "setM_WBISESSION_ID";
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with " + "XsString "+" value: " + value);
        final int iD = M_WBISESSION_ID;
		if (value != null){
			// This counts UTF-16 characters, so multi-byte characters are not caught by this
			// check.
			if (value.toString().length() > 256 /*WBISESSION_ID_LENGTH*/){
				throw new StringTooLongException("WBISESSION_ID", value.toString());
			}
			// The byte check runs only when the config enables it: a 200-character value of
			// two-byte characters (400 bytes) passes the check above and fails only this one.
			if (getConfig().getErrorHandlingConfig().checkSerializedStringForProperLength()) {
				try {
					int sLength = value.toString().getBytes("UTF-8").length;
					if (sLength > 256 /*WBISESSION_ID_LENGTH*/){
						throw new StringTooLongException("WBISESSION_ID", value.toString());
					}
				} catch (UnsupportedEncodingException e) {
					// Every Java platform supports UTF-8, so this branch is not expected to run.
					throw new OMRuntimeException (e);
				}
			}	
 	        mc.setFieldValue(iD, value.toString());
		}else{
			// Null writes an explicit VARCHAR SQLNull instead of leaving the field untouched.
			mc.setFieldValue(iD, new SQLNull (java.sql.Types.VARCHAR));
		}
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");                
    }

    /**
     * Creates the wbi session id metric by calling the setter; a null value is ignored.
     * @param value
     * @throws OMRuntimeException
     */
    public void createM_WBISESSION_ID(XsString value) throws OMRuntimeException{
        // Unlike the setter, a null argument leaves the stored value as it was instead of writing
        // SQLNull.
        String METHOD = "createM_WBISESSION_ID()";
		
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry with " +"XsString "+" value: " + value);

        if ( value == null ){
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - not create - value is null");
            return;
        }

        setM_WBISESSION_ID(value);
                        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");                
	                
    }
    
    /**
     * Gets the wbi session id metric. 
     * @return XsString
     * @throws OMRuntimeException
     */
    public XsString getM_WBISESSION_ID() throws OMRuntimeException{
        final String METHOD = "getM_WBISESSION_ID";
    	XsString valueToReturn = null;
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        final int iD = M_WBISESSION_ID;
        // The field may hold nothing (never set), an SQLNull (cleared) or a String; both empty
        // cases end in a null return.
        Object value = mc.getFieldValue(iD);
        if ( value != null ) {
            if ( value instanceof SQLNull ) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- value is null");                                	    
                return null;
            }
        }
		// The cast relies on the setter having stored a String in this field.
		valueToReturn = (value == null) ? null : new XsString ((String)value);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit -- Return Value=" + valueToReturn);                
        return valueToReturn;
    }
    

    /**
     * Sets the last evaluation (BE Finish) trigger metric.
     * 		
     * @param value
     * @throws OMRuntimeException
     */
    public void setLastEvaluationT_BE_Finish_Trigger(XsBoolean value) throws OMRuntimeException{
        String METHOD = "setLastEvaluationT_BE_Finish_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
        final int iD = LE_BE_FINISH_TRIGGER;
        if (value != null) {
            // Stored as Long 1 or 0 to fit the BIGINT field; the getter reads only 1 back as true.
            mc.setFieldValue(iD, new Long((value.toBoolean()) ? 1:0));
        } else {
            mc.setFieldValue(iD, new SQLNull(java.sql.Types.BIGINT));
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 
    }

    /**
     * Creates the last evaluation (BE Finish) trigger metric by calling the setter.
     * 		
     * @param value
     * @throws OMRuntimeException
     */
    public void createLastEvaluationT_BE_Finish_Trigger(XsBoolean value) throws OMRuntimeException{
        String METHOD = "createLastEvaluationT_BE_Finish_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
        // Null is passed straight through, so unlike createM_WBISESSION_ID a null here clears the
        // field to SQLNull.
        setLastEvaluationT_BE_Finish_Trigger(value);        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 
    }

    /**
     * Gets the last evaluation (BE Finish) trigger metric. 
     * @return XsBoolean
     * @throws OMRuntimeException
     */
    public XsBoolean getLastEvaluationT_BE_Finish_Trigger()throws OMRuntimeException{    
        final String METHOD = "getLastEvaluationT_BE_Finish_Trigger()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
        final int iD = LE_BE_FINISH_TRIGGER;
        Object value = mc.getFieldValue(iD);
        // A cleared field returns null and skips the exit log, while a field that was never set
        // reads as false below.
        if ( ( value != null ) && (value instanceof SQLNull)) {
            return null;
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 
        
        // Only a stored 1 gives true; 0 or any other number gives false.
        return ( value == null ) ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1);
    }
    
	
	/**
	 * Writes the in-memory fields to the store, and mpm must already be set. The result comes from
	 * the manager, except for a pending insert, which returns the 1 from insertMonitoringContext.
	 */
	public int updateMonitoringContext(EventWrapper event)  throws OMRuntimeException{
        String METHOD = "updateMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + this.mc.getMciId());
        int result = -1;
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:" + this.mc.toString());        
    
        // Update if it is insert then use insert
        if (mc.isInsert()){
            // addMonitoringContext sets this flag when upfrontAdd is false, so the first update
            // after a delayed add becomes the insert.
            return insertMonitoringContext();
        }
    
        // Run an update.
        try {
            result = mpm.updateMonitorContext(mc);
        }catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        // -2 is only logged here and is still returned to the caller unchanged.
        if (result == -2) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Nothing to update");      
        }
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:" + result);
        return result;
    }
    
    
	/**
	 * Loads Build271ServiceInvoke contexts whose parent is instanceID, using that type's template
	 * as the layout. This method differs from getAllMCIs_Build271ServiceInvoke only in passing 0
	 * instead of 2 as the last argument. Before any insert, the query runs with -1 as the parent
	 * id.
	 */
	@SuppressWarnings("unchecked")
	public Collection<BaseBuild271ServiceInvoke> getNonTerminatedMCIs_Build271ServiceInvoke() throws OMRuntimeException {
		Collection<BaseBuild271ServiceInvoke> ret = new java.util.ArrayList<BaseBuild271ServiceInvoke>();
		List<MonitorContext> children = null;
		
		try {
            children = mpm.getChildrenMonitorContexts(BeanBuild271ServiceInvoke.getMonitorContextTemplate(),
                                                  instanceID, (short) 0 ); 
		}catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}

		// The loop variable shadows the mc field, so inside the loop mc is the child's context.
		// Each child becomes a new bean with this bean's config and manager, added in the order
		// the manager returned them.
		for (MonitorContext mc: children){
		    Build271ServiceInvoke instance = new BeanBuild271ServiceInvoke(getConfig());
		    instance.setMonitorPersistentMgr(this.mpm);
		    instance.setMonitoringContext(mc);
			ret.add(instance);
		}
        return ret;		
	}
	

    @SuppressWarnings("unchecked")
	public Collection<BaseBuild271ServiceInvoke> getAllMCIs_Build271ServiceInvoke() throws OMRuntimeException {
		Collection<BaseBuild271ServiceInvoke> ret = new java.util.ArrayList<BaseBuild271ServiceInvoke>();
		List<MonitorContext> children = null;
		
		try {
            // Same query as the method above, except that the last argument is 2.
            children = mpm.getChildrenMonitorContexts(BeanBuild271ServiceInvoke.getMonitorContextTemplate(),
                                                  instanceID, (short) 2 ); 
		}catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}

		for (MonitorContext mc: children){
		    Build271ServiceInvoke instance = new BeanBuild271ServiceInvoke(getConfig());
		    instance.setMonitorPersistentMgr(this.mpm);
		    instance.setMonitoringContext(mc);
			ret.add(instance);
		}
        return ret;		
	}
	
	/**
	 * Gathers children only from getNonTerminatedMCIs_Build271ServiceInvoke, the single child type
	 * queried in this class; a new child type needs its own call added here.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
		java.util.List<BaseMonitoringContextInterface> collection = new java.util.ArrayList<BaseMonitoringContextInterface>();
		
		collection.addAll(getNonTerminatedMCIs_Build271ServiceInvoke());
		return collection;	
	}
	
	/**
	 * Prepares a new instance in memory: it sets the creation time in full and day-truncated
	 * forms, stores the termination sentinels and clears ready-for-delete. creationTime must be
	 * non-null because getTime is called on it. The insert runs now when upfrontAdd is true;
	 * otherwise it waits for updateMonitoringContext.
	 */
	public void addMonitoringContext(java.sql.Timestamp creationTime,
                                     String parentQuery,
                                     java.util.List<Object> parentQueryParameters,
                                     boolean upfrontAdd) throws OMRuntimeException{
		String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        
        // Initialize metrics
		mc.setFieldValueInit(CREATION_TIME, creationTime);
        // AB_CREATION_TIME holds the server-local calendar day of creationTime at midnight; see
        // getAlphaBloxDateValue.
        mc.setFieldValueInit(AB_CREATION_TIME, getAlphaBloxDateValue(creationTime.getTime()));
        // Null stores both termination sentinels, so a new instance reads as not terminated.
        setTerminationTime(null);
        mc.setReadyForDelete(false);
    
        
        // Add instance
		if (upfrontAdd) {
            // This sets instanceID at once, so child queries and getContextInstanceID work right
            // after the add.
            insertMonitoringContext();
        }else {
            mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
        }
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}//addMonitoringContext()
	

    /**
     * Returns 1 after every successful insert; an SQLException is rethrown as OMRuntimeException.
     */
    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        // checkRequired gives the name of a required metric that has no value, or null. A missing
        // metric is logged as SEVERE, but the insert still goes ahead.
        String metricName = mc.checkRequired();
        if (metricName != null){
            Object[] t = new Object[] {getConfig().getModelID(), "BESubmissionModule", getConfig().getModelVersion(),
                                        "new", metricName};
            if (logger.isLoggable(WsLevel.SEVERE))
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", t);
        }
        try {
            // The context returned by the manager replaces mc, and instanceID is then read from
            // it.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
        return 1;
    }//insertMonitoringContext()
	
	
	
     /** 
  	 * Set the Monitoring Context instance (mci) for this BESubmissionModule.
  	 * 
  	 * @param mci This is the mci for the context associated with the 
  	 * BESubmissionModule
  	 */
	public void setMonitoringContext(MonitorContext mci){
        // mci must be non-null, since its id is read unconditionally below.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" 
					+ mci.getMciId());
		instanceID = mci.getMciId();
        mc = mci;
	}

     /** 
  	 * Returns the Monitoring Context instance (mci) for this BESubmissionModule.
  	 */
	public MonitorContext getMonitoringContext(){
		return mc;
	}

    /**
     * Builds a new, empty context with the same names and arrays as the mc field. Because it is
     * static, it describes this type's layout without a bean, in the same way
     * BeanBuild271ServiceInvoke's template serves the child queries above.
     */
    public static MonitorContext getMonitorContextTemplate() {
		return new MonitorContext("HEALTHCAREPAYER",
								"MCT_BESBMSSNMDL_20080730120502",
								fieldNames, metricUsage, metricTypes);
	}
	
    /**
     * Stays null while instanceID is not positive, for example -1 before the first insert; once
     * built, the same wrapper is returned on later calls.
     */
    public XsInteger getContextInstanceID() {
        if (contextInstanceID == null && instanceID > 0){
			contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }

    /**
     * Raw id, or -1 when none has been assigned.
     */
    public long getPersistentInstanceID() {
        return instanceID;
    }
    
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        setIsReadyForDeletion(new XsBoolean(true));
    }
    
	/**
	 * Returns whether this mci is ready for deletion.
	 * <pre>
     * @return XsBoolean
     * @throws OMRuntimeException
	 * 
	 * </pre>
	 */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
	    String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    // A missing value counts as false, and only a stored 1 counts as true.
	    Long value = (Long)mc.getFieldValue(READY_FOR_DELETE);
	    XsBoolean isReadyForDeletion = ( value == null )? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);

	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);

	    return isReadyForDeletion;
	}

    /**
     * Sets the ready for deletion meta data.
     * <pre>
     * @param isReadyForDeletion
     * @throws OMRuntimeException
     * </pre>
     */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
	    String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        // isReadyForDeletion must be non-null; the flag goes through mc.setReadyForDelete rather
        // than a write by field index.
        mc.setReadyForDelete (isReadyForDeletion.toBoolean());
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * Get the mci termination time.
	 * <pre>
     * @return XsDateTime
     * @throws OMRuntimeException
	 * </pre>
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException {
	    String METHOD = "getTerminationTime()";
	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    Timestamp value = (Timestamp)mc.getFieldValue(TERMINATION_TIME);
	    XsDateTime termination_time = null;
	    // The sentinel is wrapped like any other value here and filtered out at the return.
	    termination_time = (value == null)? null : new XsDateTime (value);
	    
	    if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	   
	    // 9999-01-01 marks a termination time that has not been set
	    return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
	}
	/**
	 * Set the mci termination time.
	 * <pre>
     * @param value XsDateTime
     * @throws OMRuntimeException
	 * </pre>
	 */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException{
        // Keeps TERMINATION_TIME and AB_TERMINATION_TIME in step. A value stores its timestamp
        // plus its day-truncated date, and null stores copies of the two sentinels.
        String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");        
        java.sql.Timestamp valueToSet;
        if (value != null){
            valueToSet = value.getTimestamp(); 
            mc.setFieldValue(AB_TERMINATION_TIME, getAlphaBloxDateValue(valueToSet.getTime()));
        }else{
            // Copies are stored so the shared final sentinels cannot be changed through the
            // mutable Timestamp and Date objects held by the context.
            valueToSet = (java.sql.Timestamp)TERMINATION_NULL.clone(); 
            mc.setFieldValue(AB_TERMINATION_TIME, (java.sql.Date)AB_NULL_DATE.clone());
        }        
        mc.setFieldValue(TERMINATION_TIME, valueToSet);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");        
    }
	
    /**
	 * Gets the creation time.
	 * <pre>
     * @return XsDateTime
     * @throws OMRuntimeException
     * </pre>
	 */    
	public XsDateTime getCreationTime() throws OMRuntimeException {
	    String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    Timestamp value = (Timestamp)mc.getFieldValue(CREATION_TIME);
        XsDateTime creation_time = null;
        creation_time = (value == null)? null : new XsDateTime (value);
        
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    return creation_time;
	}

    /**
	 * Returns the MCIID of the parent of this monitoring context instance (mci).
	 * <pre>
     * @return Long
     * @throws OMRuntimeException
     * </pre>
	 */  
	public Long getParentMCIID() throws OMRuntimeException{
	    String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
	    // The stored Long is returned as it is, without wrapping it in an Xs type.
	    Long value = (Long)mc.getFieldValue(PARENT_MCIID);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        return value; 
	}
	
	/**
	 * Call this before any method that touches the database; child beans built here receive this
	 * same manager.
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
		this.mpm = mpm;
	}
	
	/**
     * Get the TimeZoneOffset of the passed date.
     * @param date The date for which TimeZoneOffset has to be found out.
     * @return The TimeZoneOffset from UTC. 
     */
    protected long getServerTimeZoneOffset(long date){
        // Offset in milliseconds of the JVM default zone from UTC at that instant, daylight saving
        // included; for example, 7,200,000 for a zone two hours ahead.
        return TimeZone.getDefault().getOffset(date);
    }
	
    /**
     * Converts the server time to Java Date considering the offset from UTC.
     * @param date
     * @return the Date stored in UTC time as interpreted by AlphaBlox.
     */
    protected java.util.Date getAlphaBloxDateValue(long date){
        // Convert the date from the server timezone to UTC. 
        Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Adding the offset makes the UTC calendar's fields equal the server's local clock. At
        // local 01:30 in a zone two hours ahead, the instant is 23:30 UTC on the previous day.
        // After the shift the calendar reads 01:30 of the local day, so the truncation below keeps
        // the local day.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        // Clear time component
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        // The result is midnight UTC of the server-local day, returned as a java.sql.Date.
        return new Date(alphaBloxCalendar.getTimeInMillis());  
    }
    
    /**
     * Converts the server time to Java Time considering the offset from UTC.
     * @param date
     * @return the Time stored in UTC time as interpreted by AlphaBlox.
     */
    protected Time getAlphaBloxTimeValue(long date) {
        // Convert the time from the server timezone to UTC. 
        Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The offset is taken at date itself, including any daylight saving in force then.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        // Clear date component
        alphaBloxCalendar.set(Calendar.YEAR, 1);
        // Year, month and day are forced to the first day of year 1 AD, keeping only the local
        // time of day; for example, local 14:05:30.250 becomes 14:05:30 on that fixed day once
        // milliseconds are cleared.
        alphaBloxCalendar.set(Calendar.MONTH, 0);
        alphaBloxCalendar.set(Calendar.DATE, 1);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        // The era is set explicitly so that year 1 is read as AD.
        alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
        return new Time(alphaBloxCalendar.getTimeInMillis());  
    }
    
    /**
     * Converts the server time to Timestamp considering the offset from UTC.
     * @param date
     * @return the Timestamp stored in UTC time as interpreted by AlphaBlox.
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
        // Shift the time by the server's offset from UTC. 
        return new Timestamp (date + getServerTimeZoneOffset(date));  
    }

}
