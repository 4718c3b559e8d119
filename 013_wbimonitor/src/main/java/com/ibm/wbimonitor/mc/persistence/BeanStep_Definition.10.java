/*
 * Stores and reads one step-definition monitoring-context instance, keeping its fields in a
 * MonitorContext addressed by numeric index and converting between the Xs* expression types and
 * JDBC values (Timestamp, Long 1/0, typed SQLNull). addMonitoringContext sets the creation fields,
 * resolves the parent id through the MonitorPersistentManager, then inserts at once or marks the
 * context for a later insert. updateMonitoringContext completes a loaded parent first, then
 * inserts or updates this context. Parent and child navigation load related contexts through the
 * same manager and wrap them in bean objects that share it. setMonitorPersistentMgr must be called
 * before any method that reaches the database.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Definition;
import com.ibm.wbimonitor.mc.BaseProcess_Definition;
import com.ibm.wbimonitor.mc.BaseStep_Execution;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

public class BeanStep_Definition extends BaseBeanStep_Definition implements
		Step_Definition {
	
	// Logger for tracing
	private String				LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition:" +
									beanCount;
	/**
	 * Shared by all instances and bound to a message bundle; each logp call passes the
	 * per-instance LOGGER_NAME as its source class.
	 */
	private static Logger		logger	= Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Definition",
														"com.ibm.wbimonitor.server.common.runtimeMessages"); 
	
	/**
	 * Stays -1 until insertMonitoringContext or setMonitoringContext supplies the persisted id;
	 * getContextInstanceID treats any value of 0 or below as having no id.
	 */
	private long instanceID = -1;
	
	// instance ID as XsInteger optimized layer on top of long instanceID
	private XsInteger		contextInstanceID = null;
	
	
	// MC specific variables
	private MonitorPersistentManager mpm = null;

	// marker value used for an unset termination time (9999-01-01)
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	/**
	 * Built from the same milliseconds as TERMINATION_NULL, so clearing the termination time gives
	 * the timestamp field and its date-only companion the same marker.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	/*
	 * Metric usages per field index
	 */
	private static final int [] metricUsage = new int [] {
			0, 2, 1, 3, 2, 3, 2, 2, 4, 4,
			2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
			2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
			2, 2, 2, 2, 2, 2, 2, 2, 2, 2,
			2, 2, 2, 2, 4, 2, 2, 2, 2, 2,
			2, 2, 2, 2, 2, 3, 2, 2, 3, 2,
			4, 4, 4, 2, 2, 2, 2, 2, 2,
	};

	/*
	 * Metric types per field index
	 */
	private static final int [] metricTypes = new int [] {
		2, 2, 3, 7, 3, 7, 2, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1,
		1, 1, 1, 1, 1, 1, 2, 2, 2, 1, 1, 1, 4, 4, 4, 1, 1, 1, 1, 1, 2, 1, 1, 1, 6, 2, 7, 6, 2, 7, 1, 1, 1, 1, 2,
		2, 2, 2, 3, 2,
	};

	/**
	 * Built from the same schema, table and arrays as getMonitorContextTemplate;
	 * setMonitoringContext and insertMonitoringContext may replace this reference with another
	 * object.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_STEP_DEFNTN_20100428000000",
			BeanStep_Definition.fieldNames, BeanStep_Definition.metricUsage, BeanStep_Definition.metricTypes);
		
	public void setNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException {

		final String METHOD = "setNextEvalTime_1T_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Slot 67 takes a Timestamp; a null argument is stored as an SQLNull tagged TIMESTAMP, so
		// the persistence layer still knows the column type.
		int index = 67;
		if (value != null) {
			mc.setFieldValue(index, value.getTimestamp());
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.TIMESTAMP));
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Delegates straight to the setter, so the create path writes exactly like a later update,
	 * through setFieldValue and not setFieldValueInit.
	 */
	public void createNextEvalTime_1T_Aux_Never(XsDateTime value) throws OMRuntimeException {
		
		final String METHOD = "createNextEvalTime_1T_Aux_Never()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		setNextEvalTime_1T_Aux_Never(value);
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public void setLastEvaluationT_Aux_Exists(XsBoolean value) throws OMRuntimeException {

		final String METHOD = "setLastEvaluationT_Aux_Exists()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Booleans are kept as Long 1 or 0 for a BIGINT column; getLastEvaluationT_Aux_Exists
		// decodes the same encoding.
		int index = 68;
		if (value != null) {
			mc.setFieldValue(index, new Long(value.toBoolean() ? 1 : 0));
		} else {
			mc.setFieldValue(index, new SQLNull(java.sql.Types.BIGINT));
		}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public void createLastEvaluationT_Aux_Exists(XsBoolean value) throws OMRuntimeException {
		
		final String METHOD = "createLastEvaluationT_Aux_Exists()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		setLastEvaluationT_Aux_Exists(value);
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	public XsBoolean getLastEvaluationT_Aux_Exists() throws OMRuntimeException {

		final String METHOD = "getLastEvaluationT_Aux_Exists()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		int index = 68;
		Object value = mc.getFieldValue(index);
		// An explicit SQLNull gives a null result and returns before the exit trace; a slot never
		// set (plain null) falls through to false below.
		if (value != null && value instanceof SQLNull){
				return null;
			}
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		// For example, a stored Long 1 gives true, Long 0 or any other number gives false, and an
		// unset slot gives false.
		return (value == null) ? new XsBoolean(false) : new XsBoolean(((Long)value).intValue() == 1 ? true : false);


	}
	
	public int updateMonitoringContext(EventWrapper event) throws OMRuntimeException {
		
		final String METHOD = "updateMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry instanceID=" + mc.getMciId());
		}

		// parent is filled only by getParentMC, so a parent that was never loaded in this bean is
		// not completed here.
		if (parent != null) {
			// if we have a parent, trigger an update of the parent first.
			// This ensures that the parent MC is updated before this one gets updated in the DB.

			if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Parent needs to complete");
			}
			parent.complete(event);
		}
		
		int result = -1; 
		
		if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "cache:"+mc.toString());
		}
		
		// check if this is the first save in current instance and insert the new instance
		if (mc.isInsert()){
			
			// A delayed insert from addMonitoringContext becomes the real insert on the first
			// save; its result is always 1, and the update and the -2 check are skipped.
			return insertMonitoringContext();
		}

		// update existing instance
		try {
			// The manager's return code goes back to the caller unchanged; -2 is the "nothing
			// changed" case checked below.
			result = mpm.updateMonitorContext(mc);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		
		// -2: nothing was changed
		if (result == -2) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Nothing to update");
			}
		}			

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit result:"+result);
		}

		return result;
	}
	
	/**
	 * Lazily cached parent bean, filled by getParentMC and reused by updateMonitoringContext.
	 */
	private Process_Definition parent = null;

	public BaseProcess_Definition getParentMC() throws OMRuntimeException {
		final String METHOD = "getParentMC";

		// Once loaded, the cached parent is returned without another query, even if the parent id
		// field changes later.
		if (parent != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: "+ parent.getPersistentInstanceID());
			}
			return parent;
		}
		
		// didn't have it cached, try and get it from the DB.
		if (mc.hasParent()) {
			// The parent is looked up by the id in field 1 (getParentMCIID) against a fresh
			// process-definition template.
			try {
				// Load parent Monitoring Context
				MonitorContext context = mpm.getParentMonitorContext(
						BeanProcess_Definition.getMonitorContextTemplate(), 
						getParentMCIID());
				if (context != null) {
					// found parent record
					parent = new BeanProcess_Definition(getConfig());
					// The new parent shares this bean's persistence manager and current event, so
					// it can be saved and navigated the same way.
					parent.setMonitoringContext(context);
					parent.setMonitorPersistentMgr(mpm);
					parent.setCurrentEvent(currentEvent);	// copy over the current event
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: "+ parent.getPersistentInstanceID());
					}
					return parent;
				}
			} catch (SQLException sql) {
				throw new OMRuntimeException(sql);
			}			
		}
			
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");
		}
		// Reached when the context has no parent or the query found no record.
		return null;
	}
	
	@SuppressWarnings("unchecked")
	public Collection<BaseStep_Execution> getNonTerminatedMCIs_Step_Execution() throws OMRuntimeException {
		
		Collection<BaseStep_Execution> ret = new ArrayList<BaseStep_Execution>();
		
		List<MonitorContext> children;
		// Filter code 0 selects non-terminated children only; getAllMCIs_Step_Execution uses 2 for
		// all children. Both query by instanceID, so they assume this context already has its
		// persisted id.
		try {
			// 0: non-terminated context instances only
			children = mpm.getChildrenMonitorContexts(
					BeanStep_Execution.getMonitorContextTemplate(), 
					instanceID,
					(short) 0);
			
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		
		// The loop variable shadows the mc field; each child bean gets its own loaded context and
		// this bean's manager.
		for (MonitorContext mc : children) {
			Step_Execution instance = new BeanStep_Execution(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		
		return ret;
	}
	
	@SuppressWarnings("unchecked")
	public Collection<BaseStep_Execution> getAllMCIs_Step_Execution() throws OMRuntimeException {
		
		Collection<BaseStep_Execution> ret = new ArrayList<BaseStep_Execution>();
		
		List<MonitorContext> children;
		try {
			// 2: all context instances
			children = mpm.getChildrenMonitorContexts(
					BeanStep_Execution.getMonitorContextTemplate(), 
					instanceID,
					(short) 2);
			
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		
		for (MonitorContext mc : children) {
			Step_Execution instance = new BeanStep_Execution(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		
		return ret;
	}
	
	// Create Navigation method for the monitoring server runtime processing
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
													
		// Holds step-execution children only, because that is the one child type this definition
		// navigates to.
		List<BaseMonitoringContextInterface> collection = 
			new ArrayList<BaseMonitoringContextInterface>();
			collection.addAll(getNonTerminatedMCIs_Step_Execution());
		// child context 
		return collection;
	}
	
	
	/**
	 * Register a creation event that causes a creation of a new MCI
	 * @param creationTime 
	 * @param parentQuery
	 * @param parentQueryParameters
	 * @param upfrontAdd 
	 */
	public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd)
						throws OMRuntimeException{
		
		// creationTime must be non-null because getTime is called on it to derive the date-only
		// value in field 3.
		final String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Set creation time in the mc
		mc.setFieldValueInit(2, creationTime);
		// Set AlphaBlox value
		mc.setFieldValueInit(3, getAlphaBloxDateValue(creationTime.getTime()));
		
		// update termination time to NULL
		setTerminationTime(null);
		// A newly added context starts out not marked for deletion, whatever the reused
		// MonitorContext held before.
		mc.setReadyForDelete(false);

		try {
			// The manager runs the parent query and records the outcome in mc: status 2 means no
			// parent matched and status 3 means several did, and each of these aborts the add with
			// its own exception.
			mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
			if (mc.getStatus() == 2){
				// no parent MC found
				throw new NoParentFoundException("No Parent Monitoring Context was found for STEP_DEFNTN");
			}
			if (mc.getStatus() == 3){
				// multiple parent MCs found
				MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for STEP_DEFNTN");
				// The exception carries mc.getContextIds(), the candidate ids the query matched.
				throw outError;
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}				

		// check if this should be a delayed insert of context instance
		if(upfrontAdd){
		// upfront insert 
		insertMonitoringContext();
		}
		// 	delay insert of the MCI to monitoring server
		else{
			// Only a flag is set here; the row is written by the next updateMonitoringContext
			// call.
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)){
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
			}
		}
		

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Insert new MCI 
	 */
	private int insertMonitoringContext() throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext";
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		}
		// checkRequired returns the name of a required metric that has no value; this is logged as
		// severe, but the insert still goes ahead.
		String metricName = mc.checkRequired();
		if (metricName != null){
			Object[] logArgs = {getConfig().getModelID(), "Step Definition", getConfig().getModelVersion(), "new", metricName};
			if (logger.isLoggable(WsLevel.SEVERE)){
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", logArgs);
			}
		}
		try {
			// The manager returns the context to use from now on, and the new instance id is read
			// from it.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		
		instanceID = mc.getMciId();
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);
		}
		
		return 1;
	}

	/**
	 * context must be non-null because its id is read first; the bean then adopts this context and
	 * its id.
	 */
	public void setMonitoringContext(MonitorContext context) {
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="+context.getMciId());
		}		
		// Extract the ID from the context
		instanceID = context.getMciId();
		
		// set the MC
		mc = context;
	}
	
	public MonitorContext getMonitoringContext(){
		return mc;
	}
	
	/**
	 * Returns a new empty template on each call; the navigation loaders use it to tell the manager
	 * which table and field layout to read.
	 */
	public static MonitorContext getMonitorContextTemplate() {
		return new MonitorContext(
				"GLOBAL_PROCESS_MONITOR",
				"MCT_STEP_DEFNTN_20100428000000",
				fieldNames,
				metricUsage,
				metricTypes
				);
	}
	
	public XsInteger getContextInstanceID() {
		// Only construct the integer form if we don't have it
		if (contextInstanceID == null && instanceID > 0) {
			contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}
	
	public long getPersistentInstanceID(){
		return instanceID;
	}

	/**
	 * Convenience form for callers that can only trigger a no-argument action.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		setIsReadyForDeletion(new XsBoolean(true));
	}	
	
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		final String METHOD = "getIsReadyForDeletion()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// get the READY_FOR_DELETE value
		Long value = (Long)mc.getFieldValue(6);
		// Field 6 holds the flag as a Long: 1 gives true, and any other value or an unset field
		// gives false. The setter below writes it through mc.setReadyForDelete, not through field
		// 6 directly.
		XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
		}
		
		return isReadyForDeletion;
	}  
	
	/**
	 * Controls whether the MC will be deleted as soon as all its children are deleted
	 * or it has been terminated
	 * @param isReadyForDeletion - true=delete, false=do not delete
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// isReadyForDeletion must be non-null, since toBoolean is called on it.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/**
	 * 
	 * @return TerminationTime
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		Timestamp value = (Timestamp) mc.getFieldValue(4);
		// Field 4 holds either a real time or the far-future marker written by
		// setTerminationTime(null).
		XsDateTime termination_time = value == null ? null : new XsDateTime(value);

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		//if Termination time is 9999-01-01- we return a null
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
	}
	
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		Timestamp valueToSet;
		
		// if setting termination time need to set alphablox value also
		if (value != null) {  // not null so set correctly
			// A real termination time also updates field 5 with its UTC midnight date from
			// getAlphaBloxDateValue, so both fields always change together.
			valueToSet = value.getTimestamp();
			// set AlphaBlox value
			mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
		} else { // NULL so set AB values to NULL as well
			// Clones are stored so that no MonitorContext holds the final marker objects
			// themselves, and a later change to a stored value cannot alter the markers.
			valueToSet = (Timestamp) TERMINATION_NULL.clone();
			// set AlphaBlox value to the null marker date
			mc.setFieldValue(5, AB_NULL_DATE.clone());
		}
		
		// Field 4 is written after field 5, in both branches.
		mc.setFieldValue(4, valueToSet);

		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * 
	 * @return CreationTime
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException {
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		Timestamp value = (Timestamp) mc.getFieldValue(2);
		XsDateTime creation_time = value == null ? null : new XsDateTime(value);
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		
		return creation_time;
	}
	
	/**
	 * 
	 * @return ParentMCIID
	 */
	public Long getParentMCIID()
			throws OMRuntimeException {
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		
		Long value = (Long) mc.getFieldValue(1);
		
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}

		return value;
	}

	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;		
	}

	protected long getServerTimeZoneOffset(long date){

		TimeZone defaultTimeZone = TimeZone.getDefault();
	 	// getOffset is taken for the given instant, so daylight saving in force at that moment is
	 	// included.
	 	int serverOffset = defaultTimeZone.getOffset(date);
		
	 	return serverOffset;
	 }
	 
	 /**
	  * Returns the server-local calendar day as UTC midnight. For example, with a server offset of
	  * +2 hours, an instant of 23:30 UTC becomes 01:30 the next day after the shift, and that next
	  * day's 00:00 UTC is returned.
	  */
	 protected java.util.Date getAlphaBloxDateValue(long	 date) {
		// Set time zone to UTC so AlphaBlox does the right thing
		 Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Set value without the time set by the server
		 alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		 // set time in the day as 0
		 alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0 );
		 alphaBloxCalendar.set(Calendar.MINUTE, 0);
		 alphaBloxCalendar.set(Calendar.SECOND, 0);
		 alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		 
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}
	 
	protected Time getAlphaBloxTimeValue(long date) {
		// Set time zone to UTC so AlphaBlox does the right thing
		 Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Set value without the time set by the server
		 alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		 // set Date as 0001-01-01 AD
		 alphaBloxCalendar.set(Calendar.YEAR, 1 );
		 alphaBloxCalendar.set(Calendar.MONTH, 0);
		 alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
		 alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		 alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		 
		return  new Time(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * The same server-offset shift without truncation, so the full local date and time are kept as
	 * if they were UTC.
	 */
	protected Timestamp getAlphaBloxTimestampValue(long date){
		// Set time zone to UTC so AlphaBlox does the right thing
		 return new Timestamp( date + getServerTimeZoneOffset(date));
			 
	}	 

}
