/*
 * Keeps the evaluation state of two KPI triggers, a last-evaluation flag and a next-evaluation
 * time, in fields of a trigger table reached through a MonitorPersistentManager, and holds refresh
 * flags for the KPI beans of this context. The create methods look a field up first and add it
 * only when the lookup returns null, so a repeated call leaves a stored value alone. The set
 * methods update without looking, and the get methods turn a missing value into a default.
 * setMonitorPersistentMgr has to run before any trigger method, since the manager field starts
 * null and each of them uses it. In the trigger methods a SQLException is logged at FINE and
 * rethrown wrapped in OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.KPIContextDefinitionExecutionInformation;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Bean class Approve_KPI_Context.
 */
public class BeanApprove_KPI_Context
        extends BaseBeanApprove_KPI_Context
        implements Approve_KPI_Context {

    /**
     * Taken from the runtime class, so when a subclass is instantiated the log records carry the
     * subclass name rather than this one.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source class name only by the Entry and Exit records of setKpiDefaults; every
     * other method logs under CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";
    /**
     * One logger is shared by all instances, and its messages are resolved against the resource
     * bundle named in the second argument.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**************************************************/
    // Trigger methods
    /**************************************************/
    private MonitorPersistentManager mpm = null;

    // Start of trigger 1T Too Many Rejected ECRs

	/** 
	 * Creates the next evaluation time field NE_TOOMNYRJCTDCRSTRGGR_1 of trigger 1T Too Many
	 * Rejected ECRs in the KCT_KPI_TRIGGER_20090706125716 table, unless it already exists.
	 * A null time is stored as a SQL null.
	 */
        public void createNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime time) throws OMRuntimeException {
    	final String METHOD = "createNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger(XsDateTime time)";
    	// Each log call is guarded by isLoggable, so the message string is not built when FINER is
    	// off.
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
    	Timestamp dbTime = null;
    	// A non-null Timestamp means the field already exists, and this lookup is what makes the
    	// method repeatable: a second call with a different time does not replace the first.
    	try {
    	    // look up the field; ideally, the field will not be there
    	    dbTime = mpm.findKpiNextEvalByPrimaryKey("NE_TOOMNYRJCTDCRSTRGGR_1","TRIGGER_NEXT_EVALUATION","KCT_KPI_TRIGGER_20090706125716");
    	}
    	catch (SQLException sql) {
    	    if (logger.isLoggable(WsLevel.FINE))
    		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
    	    // The checked SQLException is wrapped so it leaves as OMRuntimeException, the only
    	    // exception this method declares; nothing has been written at this point.
    	    throw new OMRuntimeException(sql);
    	}
    
    	if (dbTime != null) {  // do nothing, field already exists
    	    if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "NE_TOOMNYRJCTDCRSTRGGR_1 already exists - therefore no need to create.");
    	}
    	else { // need to create the field
    	    Object objectToWrite=null;
    	    // A null time cannot be converted, so it is written as a typed SQL null; the
    	    // Types.TIMESTAMP tag tells the persistence layer which column type the null has.
    	    if (time != null) {
    	        // Timestamp(long) reads its argument as milliseconds since the Java epoch, so the
    	        // point on the timeline is handed over on that scale with no conversion.
    	        objectToWrite = new Timestamp(time.getPointOnTimeline().toLong());
    	    }
    	    else {
    	        // need to create a SQL Null
    	        objectToWrite = new SQLNull(Types.TIMESTAMP);
    	    }

            // The field name here must match the one in the lookup above, or the existence check
            // would guard a different field than the one written.
            try {
                    // add the trigger field NE_TOOMNYRJCTDCRSTRGGR_1
                    mpm.addKpiTriggerField("NE_TOOMNYRJCTDCRSTRGGR_1",objectToWrite,"KCT_KPI_TRIGGER_20090706125716");
    	    }
    	    catch (SQLException sql) {
        		if (logger.isLoggable(WsLevel.FINE))
        		    logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
        		throw new OMRuntimeException(sql);
    	    }
    	    if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added NE_TOOMNYRJCTDCRSTRGGR_1 value="+objectToWrite );    
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
        }
        // End of trigger 1T Too Many Rejected ECRs

        // Start of trigger Too Many Pending ECRs 

    /** 
     * Updates the "Last Evaluation" field LE_TOOMNYPNDNGCRSTRGGR of trigger Too Many Pending ECRs,
     * stored as 1 for true and 0 for false.
     */
        @Override
        public void setLastEvaluationT_Too_Many_Pending_ECRs_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException {
    	final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
    	// The update does not check first that the field exists; createLastEvaluation is the
    	// method that adds it. True is stored as Long 1 and false as Long 0, the encoding the
    	// getter reads back.
    	try {
    	    // trigger field, column, new value, table
    	    mpm.updateKpiTriggerField("LE_TOOMNYPNDNGCRSTRGGR", "TRIGGER_LAST_EVALUATION", new Long(value.toBoolean()?1:0),"KCT_KPI_TRIGGER_20090706125716");
    	}
    	catch (SQLException sql) {
    	    if (logger.isLoggable(WsLevel.FINE))
    		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
    	    throw new OMRuntimeException(sql);
    	}
    	// The stored number is recomputed from value for the log, giving the same 1 or 0 that was
    	// written.
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated LE_TOOMNYPNDNGCRSTRGGR value="+new Long(value.toBoolean()?1:0) );    
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");   
        }

	/** 
	 * Creates the "Last Evaluation" field LE_TOOMNYPNDNGCRSTRGGR with the given value,
	 * unless it already exists.
	 */
        public void createLastEvaluationT_Too_Many_Pending_ECRs_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean value) throws OMRuntimeException {
        final String METHOD = "createLastEvaluationT_Too_Many_Pending_ECRs_Trigger(XsBoolean value)";
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
    
    	Long booleanValue = null;
    	// Any non-null Long from this lookup, 0 as well as 1, means the field exists, so a stored
    	// false is kept instead of being overwritten with the given value.
    	try {
    	    // look up the field; ideally, the field will not be there
    	    booleanValue = mpm.findKpiLastEvalByPrimaryKey("LE_TOOMNYPNDNGCRSTRGGR","TRIGGER_LAST_EVALUATION","KCT_KPI_TRIGGER_20090706125716");
    	}
    	catch (SQLException sql) {
    	    if (logger.isLoggable(WsLevel.FINE))
    		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
    	    throw new OMRuntimeException(sql);
    	}
    
    	if (booleanValue != null) {  // do nothing, field already exists
    	    if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "LE_TOOMNYPNDNGCRSTRGGR already exists - therefore no need to create.");
    	}
    	else { // need to create the field
    	    
        	    // Same encoding as the setter: for example new XsBoolean(false), as passed by
        	    // setKpiDefaults, is added as Long 0.
        	    try {
        	        // add the trigger field LE_TOOMNYPNDNGCRSTRGGR
        		mpm.addKpiTriggerField("LE_TOOMNYPNDNGCRSTRGGR",new Long(value.toBoolean() ? 1 : 0),"KCT_KPI_TRIGGER_20090706125716");
            	    }
    	    catch (SQLException sql) {
    		if (logger.isLoggable(WsLevel.FINE))
    		    logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
    		throw new OMRuntimeException(sql);
    	    }
    	    if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added LE_TOOMNYPNDNGCRSTRGGR value="+new Long(value.toBoolean() ? 1 : 0) );    
    	}
    	if (logger.isLoggable(WsLevel.FINER))
        	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
        }

	/** 
	 * Reads the "Last Evaluation" status from the database; false if the field is missing.
	 */
        @Override
        public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean getLastEvaluationT_Too_Many_Pending_ECRs_Trigger() throws OMRuntimeException {
        final String METHOD = "getLastEvaluationT_Too_Many_Pending_ECRs_Trigger()";
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
    
    	// Default kept when the lookup returns null, so a trigger with no stored field reads as
    	// false.
    	XsBoolean lastEvaluationT_Too_Many_Pending_ECRs_Trigger = new XsBoolean(false);
    
    	try {
    		
    		Long booleanValue = mpm.findKpiLastEvalByPrimaryKey("LE_TOOMNYPNDNGCRSTRGGR","TRIGGER_LAST_EVALUATION","KCT_KPI_TRIGGER_20090706125716");
    		if(null!= booleanValue){
    			// Only a stored 1 maps to true: 1 gives true, 0 gives false, and any other number
    			// such as 2 also gives false.
    			lastEvaluationT_Too_Many_Pending_ECRs_Trigger = new XsBoolean(booleanValue.intValue() == 1);
    		}
    	}
    	catch (SQLException sql) {
    	    if (logger.isLoggable(WsLevel.FINE))
    		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
    	    throw new OMRuntimeException(sql);
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found LE_TOOMNYPNDNGCRSTRGGR value="+lastEvaluationT_Too_Many_Pending_ECRs_Trigger );    
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");   
    	return lastEvaluationT_Too_Many_Pending_ECRs_Trigger;
        }

    	/** 
    * Reads the "Next Evaluation" time from the database; time zero if the field is missing.
    */
        @Override
        public com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime getNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger() throws OMRuntimeException {
    	final String METHOD = "getNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger()";
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
    
    	Timestamp tsValue = null;
    	try {
    	    // look up the field
    	    tsValue = mpm.findKpiNextEvalByPrimaryKey("NE_TOOMNYPNDNGCRSTRGGR_1","TRIGGER_NEXT_EVALUATION","KCT_KPI_TRIGGER_20090706125716");
    	}
    	catch (SQLException sql) {
    	    if (logger.isLoggable(WsLevel.FINE))
    		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
    	    throw new OMRuntimeException(sql);
    	}
    	XsDateTime nextEvalT_Too_Many_Pending_ECRs_Trigger = null;
    	// A missing value is not passed on as null; the caller gets an XsDateTime built from
    	// integer 0 and a zero duration, the time zero of the javadoc.
    	if (tsValue == null) {
    	    nextEvalT_Too_Many_Pending_ECRs_Trigger  = new XsDateTime(new XsInteger(0),XsDuration.ZERO);
    	}
    	else {
    	    // Otherwise the stored Timestamp is wrapped as it was read.
    	    nextEvalT_Too_Many_Pending_ECRs_Trigger = new XsDateTime(tsValue);
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found NE_TOOMNYPNDNGCRSTRGGR_1 value="+nextEvalT_Too_Many_Pending_ECRs_Trigger);    	
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");    
    	return nextEvalT_Too_Many_Pending_ECRs_Trigger;
        }

        /** 
     * Updates the "Next Evaluation" time; a null time is stored as a SQL null.
     */
        @Override
        public void setNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime time) throws OMRuntimeException {
    	final String METHOD = "setNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger(XsDateTime time)";
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
    	// Same conversion as in the create methods: a non-null time becomes a Timestamp in
    	// milliseconds and a null time a SQL null of type TIMESTAMP, so clearing the next
    	// evaluation is done by passing null.
    	Object objectToWrite=null;
    	if (time != null) {
    	    objectToWrite = new Timestamp(time.getPointOnTimeline().toLong());
    	}
    	else { 
    	    // need to create a SQL Null
    	    objectToWrite = new SQLNull(Types.TIMESTAMP);
    	}
    	// Unlike the create method, this writes in every case, so it replaces whatever time the
    	// creator or an earlier call stored.
    	try {
    	    // update the trigger field NE_TOOMNYPNDNGCRSTRGGR_1
    	    mpm.updateKpiTriggerField("NE_TOOMNYPNDNGCRSTRGGR_1","TRIGGER_NEXT_EVALUATION",objectToWrite,"KCT_KPI_TRIGGER_20090706125716");
        }
    	catch (SQLException sql) {
    	    if (logger.isLoggable(WsLevel.FINE))
    		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
    	    throw new OMRuntimeException(sql);
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated NE_TOOMNYPNDNGCRSTRGGR_1 value="+objectToWrite );
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");   
        }

    	/** 
    * Creates the "Next Evaluation" time field if it does not exist in the database yet.
    	*/
        public void createNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger(com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime time) throws OMRuntimeException {
    	final String METHOD = "createNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger(XsDateTime time)";
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
    	// Mirrors the Rejected ECRs creator for the Pending ECRs field; the field name must stay
    	// the same in this lookup, the add, the getter and the setter, since all of them address
    	// one stored value.
    	Timestamp dbTime = null;
    	try {
    	    // look up the field; ideally, the field will not be there
    	    dbTime = mpm.findKpiNextEvalByPrimaryKey("NE_TOOMNYPNDNGCRSTRGGR_1","TRIGGER_NEXT_EVALUATION","KCT_KPI_TRIGGER_20090706125716");
    	}
    	catch (SQLException sql) {
    	    if (logger.isLoggable(WsLevel.FINE))
    		logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
    	    throw new OMRuntimeException(sql);
    	}
    
    	// Skipping the write here is why setKpiDefaults can run again without resetting a stored
    	// next evaluation time to a fresh XsDateTime.
    	if (dbTime != null) {  // do nothing, field already exists
    	    if (logger.isLoggable(WsLevel.FINER))
    		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "NE_TOOMNYPNDNGCRSTRGGR_1 already exists - therefore no need to create.");
    	}
    	else { // need to create the field
    	    Object objectToWrite=null;
    	    if (time != null) {
    	        objectToWrite = new Timestamp(time.getPointOnTimeline().toLong());
    	    }
    	    else {
    	        // need to create a SQL Null
    	        objectToWrite = new SQLNull(Types.TIMESTAMP);
    	    }

    	    try {
    	        // add the trigger field NE_TOOMNYPNDNGCRSTRGGR_1
    		mpm.addKpiTriggerField("NE_TOOMNYPNDNGCRSTRGGR_1",objectToWrite,"KCT_KPI_TRIGGER_20090706125716");
    	    }
    	    catch (SQLException sql) {
    		if (logger.isLoggable(WsLevel.FINE))
    		    logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception="+sql.toString());
    		throw new OMRuntimeException(sql);
    	    }
    	    if (logger.isLoggable(WsLevel.FINER))
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added NE_TOOMNYPNDNGCRSTRGGR_1 value="+objectToWrite );    
    	}
    	if (logger.isLoggable(WsLevel.FINER))
    	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
        }
    // End of trigger Too Many Pending ECRs 

    public void setMonitorPersistentMgr(com.ibm.wbimonitor.persistence.MonitorPersistentManager mpm){
    	// Until this is called the field is null, and every trigger method would throw
    	// NullPointerException at its first persistence call, so it must be set before
    	// setKpiDefaults or any getter or setter runs.
    	this.mpm = mpm;
    }

    /**
     * Seeds both triggers with a false last evaluation and a newly constructed XsDateTime as next
     * evaluation; since every call goes through a create method, fields that already exist keep
     * their values.
     */
    protected void setKpiDefaults() throws OMRuntimeException {
    	final String METHOD = "setKpiDefaults()";
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	// Entry and Exit are logged at FINEST here, a finer level than the FINER used by the
    	// trigger methods.
    	try {
    	
    	    // Start of defaults for trigger 1T Too Many Rejected ECRs
    	    createLastEvaluationT_Too_Many_Rejected_ECRs_Trigger(new XsBoolean(false)); 
    	    createNextEvalTime_1T_Too_Many_Rejected_ECRs_Trigger(new XsDateTime());
    	    // End of defaults for trigger 1T Too Many Rejected ECRs
    

    	// Start of defaults for trigger Too Many Pending ECRs 
    	    createLastEvaluationT_Too_Many_Pending_ECRs_Trigger(new XsBoolean(false));
    	    createNextEvalTime_1T_Too_Many_Pending_ECRs_Trigger(new XsDateTime());
    	// End of defaults for trigger Too Many Pending ECRs 
    	}
    	catch (Exception e) {
    		// Any exception from the four calls, an OMRuntimeException from a creator included, is
    		// wrapped once more, so callers get an OMRuntimeException whose cause may itself be
    		// one; the calls after the first failure do not run.
    		throw new OMRuntimeException (e);
    	}
    	if (logger.isLoggable(WsLevel.FINEST))
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    ///////////////////////////////////////////////////////////////////////////////////
    // Refresh flags for the KPI beans
    ///////////////////////////////////////////////////////////////////////////////////
    private Boolean K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh = true;
    /**
     * Each refresh flag starts true, and as a boxed Boolean it holds whatever its setter is given,
     * null included.
     */
    private Boolean K_Total_Approved_ECRsKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Rejected_ECRsKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Processed_ECRsKpiBeanNeedsRefresh = true;
    private Boolean K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = true;
    private Boolean K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = true;
    private Boolean K_Total_Pending_ECRsKpiBeanNeedsRefresh = true;

    /**
     * Plain accessors: the getter returns the stored Boolean as it is, and the setter stores its
     * argument without checks.
     */
    public Boolean getK_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh(){
            return K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh;
    }

    public void setK_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh(Boolean newValue) {
             this.K_Approve_VDA_ECR_HT_Average_Elapsed_DurationKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Approved_ECRsKpiBeanNeedsRefresh(){
            return K_Total_Approved_ECRsKpiBeanNeedsRefresh;
    }

    public void setK_Total_Approved_ECRsKpiBeanNeedsRefresh(Boolean newValue) {
             this.K_Total_Approved_ECRsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Rejected_ECRsKpiBeanNeedsRefresh(){
            return K_Total_Rejected_ECRsKpiBeanNeedsRefresh;
    }

    public void setK_Total_Rejected_ECRsKpiBeanNeedsRefresh(Boolean newValue) {
             this.K_Total_Rejected_ECRsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Processed_ECRsKpiBeanNeedsRefresh(){
            return K_Total_Processed_ECRsKpiBeanNeedsRefresh;
    }

    public void setK_Total_Processed_ECRsKpiBeanNeedsRefresh(Boolean newValue) {
             this.K_Total_Processed_ECRsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh(){
            return K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh;
    }

    public void setK_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh(Boolean newValue) {
             this.K_Percentage_Of_Approved_ECRsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh(){
            return K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh;
    }

    public void setK_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh(Boolean newValue) {
             this.K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = newValue;
    }

    public Boolean getK_Total_Pending_ECRsKpiBeanNeedsRefresh(){
            return K_Total_Pending_ECRsKpiBeanNeedsRefresh;
    }

    public void setK_Total_Pending_ECRsKpiBeanNeedsRefresh(Boolean newValue) {
             this.K_Total_Pending_ECRsKpiBeanNeedsRefresh = newValue;
    }

    /**
     * Static and final, so every instance of this class shares one object, built from a display
     * name and an identifier for this KPI context.
     */
    private final static KPIContextDefinitionExecutionInformation 
    	kpiContextDefinitionExecutionInformation = 
    		new KPIContextDefinitionExecutionInformation("Approve KPI Context", "Approve_KPI_Context");	    

    /**
     * Returns the shared static object itself, the same one for every instance.
     */
    public KPIContextDefinitionExecutionInformation getKPIContextDefinitionExecutionInformation(){
    	return kpiContextDefinitionExecutionInformation;
    }
}
