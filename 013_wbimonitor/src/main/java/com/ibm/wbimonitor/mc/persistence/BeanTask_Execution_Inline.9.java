/*
 * Wraps one persisted task-execution monitoring context (a MonitorContext row reached through a
 * MonitorPersistentManager) and exposes its parent, its three child history kinds, and its
 * lifecycle fields: creation time, termination time and ready-for-deletion. A new instance goes
 * through addMonitoringContext, which fills the hidden fields, resolves the parent row and then
 * inserts at once or flags a delayed insert; loaded instances are bound instead with
 * setMonitoringContext. Every persistence call needs the manager set first through
 * setMonitorPersistentMgr, and SQL failures surface as OMRuntimeException. Timestamps are also
 * stored as server-local calendar values by the getAlphaBlox helpers.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanTask_Execution_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Definition_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Potential_Owners_History_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Execution_State_History_Inline;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Work_Item_Update_History_Inline;
import com.ibm.wbimonitor.persistence.MonitorContext;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.MultipleParentsFoundException;
import com.ibm.wbimonitor.server.common.exception.NoParentFoundException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

@SuppressWarnings("unchecked")
public class BeanTask_Execution_Inline extends BaseBeanTask_Execution_Inline  implements Task_Execution_Inline {
	
	/**
	 * Per-instance logger label: the shared class name plus the inherited beanCount, so log lines
	 * from different beans of this class can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline" + ":" + beanCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Stays -1 until the row is inserted or a loaded context is bound; getContextInstanceID treats
	 * any value of 0 or less as having no ID yet.
	 */
	private long instanceID = -1;

	/**
	 * Built lazily from instanceID by getContextInstanceID and then kept.
	 */
	private XsInteger contextInstanceID = null;
    private MonitorPersistentManager mpm = null;
    
    // marker timestamp stored in place of a null termination time
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    /**
     * Date form of the termination marker, written to the termination date field whenever
     * termination time is set to null.
     */
    private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());
    
	//Metric usage and type definitions
	private static final int[] metricUsage  = {
		0, 2, 1, 3, 2, 3, 2, 2, 2, 2,
		2, 3, 2, 2, 2, 2, 3, 2, 2, 2,
		3, 2, 2, 2, 4, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 4, 2, 4, 2, 2, 2,
		2, 3, 2, 2, 2, 2, 3, 2, 2, 2,
		2, 2, 4, 2, 2, 2, 2, 2, 2, 2,
		2, 2, 2, 2, 2, 2
	};

	/**
	 * Passed with metricUsage and the inherited fieldNames to every MonitorContext this class
	 * builds, here and in getMonitorContextTemplate, so both describe the same row layout.
	 */
	private static final int[] metricTypes  = {
		2, 2, 3, 7, 3, 7, 2, 1, 1, 6,
		2, 7, 1, 1, 6, 2, 7, 2, 6, 2,
		7, 1, 1, 1, 1, 1, 1, 1, 2, 1,
		1, 1, 2, 2, 1, 1, 1, 1, 1, 6,
		2, 7, 1, 2, 6, 2, 7, 2, 2, 2,
		2, 1, 1, 1, 1, 1, 1, 1, 1, 1,
		2, 2, 3, 2, 2, 2
	};


	/**
	 * Starts as an empty context for a new instance; insertMonitoringContext and
	 * setMonitoringContext replace it with the persisted one.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASKXCTNNLN_20100428000000", fieldNames, metricUsage, metricTypes);  

	/**
	 * Cache for getParentMC; it is filled on first successful lookup and never cleared, even when
	 * setMonitoringContext binds a different context.
	 */
	private Task_Definition_Inline parent = null;
	
	/** 
	* This method gets the enclosing monitoring context interface for this 
	* monitoring context interface. 
	* 
	*/ 
	public BaseTask_Definition_Inline getParentMC() throws OMRuntimeException {
		final String METHOD = "getParentMC";
		//
		//	Only retrieve the parent if there is an actual parent.
		if (parent != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: "+parent.getPersistentInstanceID());
			return parent;
		} else if (mc.hasParent()) {
			try {
				// The parent ID is read from field 1 of this context; a null result from the
				// manager falls through to the null return below.
				MonitorContext parentMC = mpm.getParentMonitorContext(BeanTask_Definition_Inline.getMonitorContextTemplate(), getParentMCIID());
				if (parentMC != null) {
					parent = new BeanTask_Definition_Inline(getConfig());
					parent.setMonitoringContext(parentMC);
					parent.setMonitorPersistentMgr(mpm);
					// The parent shares this bean's persistence manager and current event, so work
					// done on it belongs to the same event handling.
					parent.setCurrentEvent(currentEvent);
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: "+parent.getPersistentInstanceID());
					return parent;
				}
			} catch (SQLException sql) {
				throw new OMRuntimeException(sql);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");
		return null;
	}

/** 
 * This method gets all not terminated collection of child monitoring context interface "Task_Execution_State_History_Inline". 
 * 
 */ 
public Collection<BaseTask_Execution_State_History_Inline> getNonTerminatedMCIs_Task_Execution_State_History_Inline() throws OMRuntimeException {
	// The three getNonTerminated and three getAll child methods share one pattern: query child
	// rows of a template whose parent is instanceID, then wrap each in a new bean that shares this
	// manager. Only the selector differs, 0 here and 2 in the getAll variants; an empty query
	// result gives an empty collection.
	Collection<BaseTask_Execution_State_History_Inline> ret = new ArrayList<BaseTask_Execution_State_History_Inline>();

	List<MonitorContext> children;
	try {
		// Called before insert, instanceID is still -1, so the query is made with that ID.
		children = mpm.getChildrenMonitorContexts(BeanTask_Execution_State_History_Inline.getMonitorContextTemplate(), instanceID, (short) 0);
	} catch (SQLException sql) {
		throw new OMRuntimeException(sql);
	} 
	
	for (MonitorContext mc : children) {
		Task_Execution_State_History_Inline instance = new BeanTask_Execution_State_History_Inline(getConfig());	
		instance.setMonitorPersistentMgr(mpm);
		// The manager is set before the context; the children do not get the current event, unlike
		// the parent in getParentMC.
		instance.setMonitoringContext(mc);
		ret.add(instance);
	}
	
	return ret;
} 

/** 
 * This method gets the collection of all child monitoring context interfaces "Task_Execution_State_History_Inline". 
 * 
 */
public Collection<BaseTask_Execution_State_History_Inline> getAllMCIs_Task_Execution_State_History_Inline() throws OMRuntimeException {
	Collection<BaseTask_Execution_State_History_Inline> ret = new ArrayList<BaseTask_Execution_State_History_Inline>();

	List<MonitorContext> children;
	try {
		children = mpm.getChildrenMonitorContexts(BeanTask_Execution_State_History_Inline.getMonitorContextTemplate(), instanceID, (short) 2);
	} catch (SQLException sql) {
		throw new OMRuntimeException(sql);
	} 
	
	for (MonitorContext mc : children) {
		Task_Execution_State_History_Inline instance = new BeanTask_Execution_State_History_Inline(getConfig());	
		instance.setMonitorPersistentMgr(mpm);
		instance.setMonitoringContext(mc);
		ret.add(instance);
	}
	
	return ret;
} 

/** 
 * This method gets all not terminated collection of child monitoring context interface "Task_Execution_Potential_Owners_History_Inline". 
 * 
 */ 
public Collection<BaseTask_Execution_Potential_Owners_History_Inline> getNonTerminatedMCIs_Task_Execution_Potential_Owners_History_Inline() throws OMRuntimeException {
	Collection<BaseTask_Execution_Potential_Owners_History_Inline> ret = new ArrayList<BaseTask_Execution_Potential_Owners_History_Inline>();

	List<MonitorContext> children;
	try {
		children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Potential_Owners_History_Inline.getMonitorContextTemplate(), instanceID, (short) 0);
	} catch (SQLException sql) {
		throw new OMRuntimeException(sql);
	} 
	
	for (MonitorContext mc : children) {
		Task_Execution_Potential_Owners_History_Inline instance = new BeanTask_Execution_Potential_Owners_History_Inline(getConfig());	
		instance.setMonitorPersistentMgr(mpm);
		instance.setMonitoringContext(mc);
		ret.add(instance);
	}
	
	return ret;
} 

/** 
 * This method gets the collection of all child monitoring context interfaces "Task_Execution_Potential_Owners_History_Inline". 
 * 
 */
public Collection<BaseTask_Execution_Potential_Owners_History_Inline> getAllMCIs_Task_Execution_Potential_Owners_History_Inline() throws OMRuntimeException {
	Collection<BaseTask_Execution_Potential_Owners_History_Inline> ret = new ArrayList<BaseTask_Execution_Potential_Owners_History_Inline>();

	List<MonitorContext> children;
	try {
		children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Potential_Owners_History_Inline.getMonitorContextTemplate(), instanceID, (short) 2);
	} catch (SQLException sql) {
		throw new OMRuntimeException(sql);
	} 
	
	for (MonitorContext mc : children) {
		Task_Execution_Potential_Owners_History_Inline instance = new BeanTask_Execution_Potential_Owners_History_Inline(getConfig());	
		instance.setMonitorPersistentMgr(mpm);
		instance.setMonitoringContext(mc);
		ret.add(instance);
	}
	
	return ret;
} 

/** 
 * This method gets all not terminated collection of child monitoring context interface "Task_Execution_Work_Item_Update_History_Inline". 
 * 
 */ 
public Collection<BaseTask_Execution_Work_Item_Update_History_Inline> getNonTerminatedMCIs_Task_Execution_Work_Item_Update_History_Inline() throws OMRuntimeException {
	Collection<BaseTask_Execution_Work_Item_Update_History_Inline> ret = new ArrayList<BaseTask_Execution_Work_Item_Update_History_Inline>();

	List<MonitorContext> children;
	try {
		children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Work_Item_Update_History_Inline.getMonitorContextTemplate(), instanceID, (short) 0);
	} catch (SQLException sql) {
		throw new OMRuntimeException(sql);
	} 
	
	for (MonitorContext mc : children) {
		Task_Execution_Work_Item_Update_History_Inline instance = new BeanTask_Execution_Work_Item_Update_History_Inline(getConfig());	
		instance.setMonitorPersistentMgr(mpm);
		instance.setMonitoringContext(mc);
		ret.add(instance);
	}
	
	return ret;
} 

/** 
 * This method gets the collection of all child monitoring context interfaces "Task_Execution_Work_Item_Update_History_Inline". 
 * 
 */
public Collection<BaseTask_Execution_Work_Item_Update_History_Inline> getAllMCIs_Task_Execution_Work_Item_Update_History_Inline() throws OMRuntimeException {
	Collection<BaseTask_Execution_Work_Item_Update_History_Inline> ret = new ArrayList<BaseTask_Execution_Work_Item_Update_History_Inline>();

	List<MonitorContext> children;
	try {
		children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Work_Item_Update_History_Inline.getMonitorContextTemplate(), instanceID, (short) 2);
	} catch (SQLException sql) {
		throw new OMRuntimeException(sql);
	} 
	
	for (MonitorContext mc : children) {
		Task_Execution_Work_Item_Update_History_Inline instance = new BeanTask_Execution_Work_Item_Update_History_Inline(getConfig());	
		instance.setMonitorPersistentMgr(mpm);
		instance.setMonitoringContext(mc);
		ret.add(instance);
	}
	
	return ret;
} 

public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException { 

	// Results are concatenated in a fixed order, state history, then potential owners, then work
	// item updates, each costing its own query; a failure in any one aborts the whole call.
	List<BaseMonitoringContextInterface> collection = new ArrayList<BaseMonitoringContextInterface>();
	collection.addAll(getNonTerminatedMCIs_Task_Execution_State_History_Inline());
	collection.addAll(getNonTerminatedMCIs_Task_Execution_Potential_Owners_History_Inline());
	collection.addAll(getNonTerminatedMCIs_Task_Execution_Work_Item_Update_History_Inline());
	return collection; 
} 

 /** 
 * This method initializes a new monitoring context instance, resolves its parent 
 * and either inserts it right away or marks it for a delayed insert. 
 * 
 */ 

public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException { 
		// Steps run in a fixed order: hidden fields first, then parent resolution (which reads and
		// updates this same context), then insert or delayed insert. creationTime must be
		// non-null, since getTime is called on it.
		final String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST))   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// set the hidden field values of creation field and the alphablox creation field
		mc.setFieldValueInit(2, creationTime);
		// Field 3 holds the server-local calendar day of creation, truncated to midnight by
		// getAlphaBloxDateValue.
		mc.setFieldValueInit(3, getAlphaBloxDateValue(creationTime.getTime()));
		
		// set termination field in the hidden value to the null marker
		setTerminationTime(null);

		// now set the isReadyForDeletion field
		mc.setReadyForDelete(false);
		
		// resolve the parent
		try {
			// The manager records the lookup outcome on mc itself; the status checks below read it
			// back, and other statuses continue normally.
			mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
			
			if (mc.getStatus() == 2) {
				// A status of 2 aborts creation here, so no insert happens and no insert flag is
				// set.
				throw new NoParentFoundException("No Parent Monitoring Context was found for TASKXCTNNLN"); 
			} else if (mc.getStatus() == 3) {
				// A status of 3 carries the candidate context IDs from mc into the exception.
				MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for TASKXCTNNLN");
				throw outError;
			} 			
		} catch (SQLException e) { 
			throw new OMRuntimeException(e); 
		}
		
		if (upfrontAdd) {
			insertMonitoringContext();
		}
		else {
			// Delayed path: the row is only flagged on the context and instanceID stays -1 until
			// some later step persists it.
			this.mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST))   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
		}
		
		if (logger.isLoggable(WsLevel.FINEST))   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		
		return;
}

/**
 * Persists the context right away and adopts the ID the manager assigns; always returns 1 when it
 * returns at all.
 */
private int insertMonitoringContext() throws OMRuntimeException {

	final String METHOD = "insertMonitoringContext";

	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");

	//First check whether mandatory fields are set.
	String metricName = mc.checkRequired();

	// checkRequired returns the name of a required metric with no value, or null; the result is
	// only logged at SEVERE with message CWMRT0073E, and the insert below still runs.
	if (metricName != null) {
		Object[] args = new Object[]{getConfig().getModelID(), "Task Execution Inline", getConfig().getModelVersion(),"new",metricName};
		if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", args);
	}


	try {
		// The manager's returned context replaces the local one, so later field reads and writes
		// use the persisted object.
		mc = mpm.insertMonitoringContext(mc);
	} catch (SQLException e) {
		throw new OMRuntimeException(e);
	}
	// From here getContextInstanceID and the child queries use the new ID.
	this.instanceID = mc.getMciId();
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);

	return 1;
}

/** 
 * This method sets the monitoring context instance associated with the interface. 
 * 
 */
public void setMonitoringContext(MonitorContext context) { 
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="+context.getMciId());
	// context must be non-null; its ID is copied before the field is replaced.
	this.instanceID = context.getMciId();
	mc = context;
	
}

public MonitorContext getMonitoringContext() {
	return (mc);
}
	
/** 
 * This method creates a new monitoring context template for "Task_Execution_Inline". 
 * 
 */   
public static MonitorContext getMonitorContextTemplate() {
	// Builds a fresh empty context on every call; other beans pass it as a query template when
	// looking up parent or child rows of this type.
	MonitorContext template = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASKXCTNNLN_20100428000000", fieldNames, metricUsage, metricTypes);
	return template;
}  

/** 
 * This method gets the runtime instance ID for the monitoring context. 
 * 
 */ 
public XsInteger getContextInstanceID() {
	// Example: before insert instanceID is -1, so null is returned; after insert with ID 42 an
	// XsInteger of 42 is built once and reused on later calls.
	if (contextInstanceID == null && instanceID > 0)
		contextInstanceID = new XsInteger(instanceID);
	return contextInstanceID;
}

public long getPersistentInstanceID() {
	return this.instanceID;
}

/** 
 * This method sets the isReadyForDeletion property value to true 
 * 
 */
public void  setIsReadyForDeletionWrapperToTrue()  throws OMRuntimeException  {
	setIsReadyForDeletion(new XsBoolean(true));
}

/** 
 * This method gets the isreadyForDeletion property value for the monitoring context instance. 
 * 
 */ 
public XsBoolean getIsReadyForDeletion() throws OMRuntimeException { 
	final String METHOD = "getIsReadyForDeletion()";
	if (logger.isLoggable(WsLevel.FINEST))   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
	// Field 6 is read as a Long even though setIsReadyForDeletion writes through
	// mc.setReadyForDelete; a null value reads as false and only the value 1 reads as true.
	Long value = (Long)mc.getFieldValue(6);
	XsBoolean isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue()==1);
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :"+isReadyForDeletion);
	return isReadyForDeletion;
			
}                    

/** 
 * This method sets the isReadyForDeletion property value. 
 * 
 */ 
public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException { 
	final String METHOD = "setIsReadyForDeletion()";
	if (logger.isLoggable(WsLevel.FINEST))   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
	// isReadyForDeletion must be non-null, since toBoolean is called on it.
	mc.setReadyForDelete(isReadyForDeletion.toBoolean());
	if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return; 
}                    

/** 
 * This method gets the termination time for the monitoring context instance. 
 * 
 */ 
public XsDateTime getTerminationTime() throws OMRuntimeException { 
	final String METHOD = "getTerminationTime()";
	if (logger.isLoggable(WsLevel.FINEST))   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	// Field 4 always holds a value once addMonitoringContext or setTerminationTime has run,
	// because null is stored as the TERMINATION_NULL marker.
	Timestamp value = (Timestamp)mc.getFieldValue(4);
	XsDateTime termination_time = value == null ? null : new XsDateTime(value);
	
	if (logger.isLoggable(WsLevel.FINEST))   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	// convert a date of 9999-01-01 to null.
	
	return termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01") ? null : termination_time;
		
}                    

/** 
 * This method sets the termination time for the monitoring context instance if set. 
 * 
 */ 
public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
	final String METHOD = "setTerminationTime()"; 
	if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	// if the supplied value is null then use the null marker timestamp.
	
	Timestamp valueToSet;
	
	if (value !=  null) {
		valueToSet = value.getTimestamp();
		// Field 5 gets the server-local day of the given termination instant, computed the same
		// way as the creation date in field 3.
		mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
	}
	else {
		// Clones are stored so that changes to a stored value cannot reach the shared marker
		// instances.
		valueToSet = (Timestamp)TERMINATION_NULL.clone();
		mc.setFieldValue(5, AB_NULL_DATE.clone());
	}
	// Field 4 is written after field 5; the two fields are always written together.
	mc.setFieldValue(4, valueToSet);
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	return; 
}                    

/** 
 * This method gets the creation time for the monitoring context instance. 
 * 
 */ 
public XsDateTime getCreationTime() throws OMRuntimeException { 
	final String METHOD = "getCreationTime()"; 
	if (logger.isLoggable(WsLevel.FINEST))   logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
	// Returns whatever field 2 holds; for a new instance that is the creationTime given to
	// addMonitoringContext.
	Timestamp value = (Timestamp)mc.getFieldValue(2);
	XsDateTime creation_time = value == null ? null : new XsDateTime(value);
	
	if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	return creation_time; 
}                    

public Long getParentMCIID() throws OMRuntimeException {
	final String METHOD = "getParentMCIID";
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
	// Field 1 holds the resolved parent's ID; null means no parent ID is stored.
	Long value = (Long)mc.getFieldValue(1);
	if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
	return value;
}

/**
 * Needs to be called before any method that queries, inserts or resolves a parent, since mpm
 * starts as null.
 */
public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
    this.mpm = mpm;
}

/**
 * Offset of the JVM default zone at that instant, so daylight saving is taken into account;
 * protected so a subclass can supply a different offset.
 */
protected long getServerTimeZoneOffset(long date) {
	return TimeZone.getDefault().getOffset(date);
}

/**
 * The instant is shifted by the server offset and read in a UTC calendar, so the fields seen are
 * server-local wall-clock values, then truncated to midnight. Example: 23:30 UTC with a +02:00
 * server offset becomes 01:30 of the next day, which gives midnight of that next day.
 */
protected java.util.Date getAlphaBloxDateValue(long date) {
	Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	alphaBloxCalendar.setTimeInMillis(date+getServerTimeZoneOffset(date));
	alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
	alphaBloxCalendar.set(Calendar.MINUTE, 0);
	alphaBloxCalendar.set(Calendar.SECOND, 0);
	alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
	return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
}

/**
 * Example: 23:30 UTC with a +02:00 offset keeps 01:30:00 on the fixed day; the seconds are kept
 * and only milliseconds are dropped.
 */
protected java.sql.Time getAlphaBloxTimeValue(long date) {
	Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
	// The year, month and day are forced to year 1, January 1 in the AD era, so only the
	// server-local time of day remains. The offset here is taken at the given instant.
	alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
	alphaBloxCalendar.set(Calendar.YEAR, 1);
	alphaBloxCalendar.set(Calendar.MONTH, 0);
	alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
	alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
	alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
	return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
}

/**
 * Shifts the instant by the server offset, so the UTC reading of the result shows server
 * wall-clock time; for example 10:00 UTC with a -05:00 offset becomes 05:00.
 */
protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
	return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
}  

}
