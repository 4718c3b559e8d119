package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Event;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Migration;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_State_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Variable;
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
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

/**
 * Persists one Process_Execution monitoring context instance through a MonitorContext whose fields
 * are addressed by index. Field 1 holds the parent ID, 2 the creation time, 3 its day, 4 the
 * termination time, 5 its day and 6 the ready-for-deletion flag.
 */
public class BeanProcess_Execution extends BaseBeanProcess_Execution implements Process_Execution {
	//This variable holds the logger id for this instance
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution:" + beanCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Unique Context ID, with is used to identify for which monitoring context instance this monitoring context is
	 * responsible for persisting
	 */
	private long instanceID = -1;
	
	/**
	 * instanceID, but in XsInteger form, for schema type manipulation
	 */
	private XsInteger contextInstanceID = null;
	
	/**
	 * Interface used to manage persistence.
	 */
	private MonitorPersistentManager mpm = null;

	/**
	 * This is the value used for meaning null for the Termination_Time column in the data
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	
	/**
	 * This is the same instant as TERMINATION_NULL and is not truncated to midnight the way
	 * getAlphaBloxDateValue truncates real dates.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	private static final int[] metricUsage;
	private static final int[] metricTypes;

	/**
	 * This is a blank template until addMonitoringContext inserts it or setMonitoringContext
	 * replaces it. getMonitorContextTemplate builds the same schema and table names and must stay
	 * in step with this line.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PROCESSXCTN_20100428000000",
			BeanProcess_Execution.fieldNames, BeanProcess_Execution.metricUsage, BeanProcess_Execution.metricTypes);

	/**
	* Get methods to return all MCI's which have not been "terminated"
	*/
	public Collection<BaseProcess_Execution_Step> getNonTerminatedMCIs_Process_Execution_Step() throws OMRuntimeException {
		Collection<BaseProcess_Execution_Step> ret = new ArrayList<BaseProcess_Execution_Step>();
		List<MonitorContext> children;
		try {
			// Status 0 selects only children that are not terminated; the matching getAll methods
			// pass 2 to include terminated ones.
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Step.getMonitorContextTemplate(), instanceID, (short) 0);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc : children) {
			// Each child shares this bean's persistence manager. Setting its context also sets the
			// child's own instanceID.
			Process_Execution_Step instance = new BeanProcess_Execution_Step(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}
	/**
	* Get methods to return all MCI's including "terminated" MCI's
	*/
	public Collection<BaseProcess_Execution_Step> getAllMCIs_Process_Execution_Step() throws OMRuntimeException {
		Collection<BaseProcess_Execution_Step> ret = new ArrayList<BaseProcess_Execution_Step>();
		List<MonitorContext> children;
		try {
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Step.getMonitorContextTemplate(), instanceID, (short) 2);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc : children) {
			Process_Execution_Step instance = new BeanProcess_Execution_Step(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}
	/**
	* Get methods to return all MCI's which have not been "terminated"
	*/
	public Collection<BaseProcess_Execution_Variable> getNonTerminatedMCIs_Process_Execution_Variable() throws OMRuntimeException {
		Collection<BaseProcess_Execution_Variable> ret = new ArrayList<BaseProcess_Execution_Variable>();
		List<MonitorContext> children;
		try {
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Variable.getMonitorContextTemplate(), instanceID, (short) 0);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc : children) {
			Process_Execution_Variable instance = new BeanProcess_Execution_Variable(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}
	/**
	* Get methods to return all MCI's including "terminated" MCI's
	*/
	public Collection<BaseProcess_Execution_Variable> getAllMCIs_Process_Execution_Variable() throws OMRuntimeException {
		Collection<BaseProcess_Execution_Variable> ret = new ArrayList<BaseProcess_Execution_Variable>();
		List<MonitorContext> children;
		try {
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Variable.getMonitorContextTemplate(), instanceID, (short) 2);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc : children) {
			Process_Execution_Variable instance = new BeanProcess_Execution_Variable(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}
	/**
	* Get methods to return all MCI's which have not been "terminated"
	*/
	public Collection<BaseProcess_Execution_State_History> getNonTerminatedMCIs_Process_Execution_State_History() throws OMRuntimeException {
		Collection<BaseProcess_Execution_State_History> ret = new ArrayList<BaseProcess_Execution_State_History>();
		List<MonitorContext> children;
		try {
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_State_History.getMonitorContextTemplate(), instanceID, (short) 0);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc : children) {
			Process_Execution_State_History instance = new BeanProcess_Execution_State_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}
	/**
	* Get methods to return all MCI's including "terminated" MCI's
	*/
	public Collection<BaseProcess_Execution_State_History> getAllMCIs_Process_Execution_State_History() throws OMRuntimeException {
		Collection<BaseProcess_Execution_State_History> ret = new ArrayList<BaseProcess_Execution_State_History>();
		List<MonitorContext> children;
		try {
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_State_History.getMonitorContextTemplate(), instanceID, (short) 2);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc : children) {
			Process_Execution_State_History instance = new BeanProcess_Execution_State_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}
	/**
	* Get methods to return all MCI's which have not been "terminated"
	*/
	public Collection<BaseProcess_Execution_Event> getNonTerminatedMCIs_Process_Execution_Event() throws OMRuntimeException {
		Collection<BaseProcess_Execution_Event> ret = new ArrayList<BaseProcess_Execution_Event>();
		List<MonitorContext> children;
		try {
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Event.getMonitorContextTemplate(), instanceID, (short) 0);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc : children) {
			Process_Execution_Event instance = new BeanProcess_Execution_Event(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}
	/**
	* Get methods to return all MCI's including "terminated" MCI's
	*/
	public Collection<BaseProcess_Execution_Event> getAllMCIs_Process_Execution_Event() throws OMRuntimeException {
		Collection<BaseProcess_Execution_Event> ret = new ArrayList<BaseProcess_Execution_Event>();
		List<MonitorContext> children;
		try {
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Event.getMonitorContextTemplate(), instanceID, (short) 2);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc : children) {
			Process_Execution_Event instance = new BeanProcess_Execution_Event(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}
	/**
	* Get methods to return all MCI's which have not been "terminated"
	*/
	public Collection<BaseProcess_Execution_Migration> getNonTerminatedMCIs_Process_Execution_Migration() throws OMRuntimeException {
		Collection<BaseProcess_Execution_Migration> ret = new ArrayList<BaseProcess_Execution_Migration>();
		List<MonitorContext> children;
		try {
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Migration.getMonitorContextTemplate(), instanceID, (short) 0);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc : children) {
			Process_Execution_Migration instance = new BeanProcess_Execution_Migration(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}
	/**
	* Get methods to return all MCI's including "terminated" MCI's
	*/
	public Collection<BaseProcess_Execution_Migration> getAllMCIs_Process_Execution_Migration() throws OMRuntimeException {
		Collection<BaseProcess_Execution_Migration> ret = new ArrayList<BaseProcess_Execution_Migration>();
		List<MonitorContext> children;
		try {
			children = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Migration.getMonitorContextTemplate(), instanceID, (short) 2);
		} catch (SQLException sql) {
			throw new OMRuntimeException(sql);
		}
		for (MonitorContext mc : children) {
			Process_Execution_Migration instance = new BeanProcess_Execution_Migration(getConfig());
			instance.setMonitorPersistentMgr(mpm);
			instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;
	}

	/**
	 * @see com.ibm.wbimonitor.mc.persistence.Process_Execution#getAllNonTerminatedChildren()
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
		// Child types are concatenated in a fixed order: steps, variables, state history, events,
		// then migrations. A failed query for any type throws, and no partial list is returned.
		List<BaseMonitoringContextInterface> collection = new ArrayList<BaseMonitoringContextInterface>();
		collection.addAll(getNonTerminatedMCIs_Process_Execution_Step());
		collection.addAll(getNonTerminatedMCIs_Process_Execution_Variable());
		collection.addAll(getNonTerminatedMCIs_Process_Execution_State_History());
		collection.addAll(getNonTerminatedMCIs_Process_Execution_Event());
		collection.addAll(getNonTerminatedMCIs_Process_Execution_Migration());
		return collection;
	}
	/**
	 * Tells this monitoring context, that it can start collecting data.
	 * 
	 * @param creationTime
	 * 		This monitoring context's creation time, which should be based on the value of the creation time event, or some other starting point in time
	 * 
	 * @throws OMRuntimeException
	 * 		In case an unexpected error happened during the execution of this method. 
	 */
	public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
		final String METHOD = "addMonitoringContext()";
		//Entry
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// field 2: creation timestamp, field 3: its AlphaBlox date
		mc.setFieldValueInit(2, creationTime);
		mc.setFieldValueInit(3, getAlphaBloxDateValue(creationTime.getTime()));
		setTerminationTime(null);
		mc.setReadyForDelete(false);
		try  {
			// This call records its outcome in mc's status rather than returning it. Both failure
			// cases throw before any insert, so nothing is persisted for a context without exactly
			// one parent.
			mpm.getParentMCIID(mc,parentQuery,parentQueryParameters);
			// status 2: no parent found, status 3: multiple parents found
			if (mc.getStatus() == 2) {
               throw new NoParentFoundException("No Parent Monitoring Context was found for PROCESSXCTN");
		    } 
		    if (mc.getStatus() == 3) {
		    	MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(), "More then one Parent Monitoring Context was found for PROCESSXCTN");
		    	throw outError;
		    }
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		// With upfrontAdd the row is inserted now and instanceID becomes known. Otherwise the
		// context is only flagged for insert, and instanceID stays -1 until it is inserted
		// elsewhere. Meanwhile getContextInstanceID returns null.
		if (upfrontAdd) {
			insertMonitoringContext();
		} else {
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");			
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
	private int insertMonitoringContext() throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		// checkRequired names a required metric that has no value. That is only logged as severe,
		// and the insert still goes ahead.
		String metricName = mc.checkRequired();
		if (metricName != null) {
			Object [] t = { getConfig().getModelID(), "Process Execution", getConfig().getModelVersion(), "new", metricName };
			if (logger.isLoggable(WsLevel.SEVERE)) LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME,  METHOD, "CWMRT0073E", t);
		}
		try {
			// The manager returns the context to keep, so mc is replaced before instanceID is read
			// from it. Reversing these two lines would read the ID from the stale template.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
		instanceID = mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
		// Every path that reaches here returns 1; failures leave by exception instead.
		return 1;
	}

	/**
	 * This should be called when a new bean is instantiated/retrieved and the
	 * instanceID is not previously known.
	 * 
	 * @param context
	 * 		The monitoring context backing this bean
	 */	
	public void setMonitoringContext(MonitorContext context) {
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());
		// context must not be null. The bean's instanceID and field values come entirely from it,
		// and the default template built at construction is dropped.
		instanceID = context.getMciId();
		this.mc = context;
	}
	
	/**
	 * Accessors for the underlying MonitorContext information
	 * 
	 * @return underlying MonitorContext for this bean
	 */
	public MonitorContext getMonitoringContext() {
		return mc;
	}
	
	/**
	 * Method to get an un-initialized version of the MonitoringContext object
	 */
	public static MonitorContext getMonitorContextTemplate() {
		// A new object is returned on each call, so callers may fill it in without affecting other
		// beans.
		return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PROCESSXCTN_20100428000000", fieldNames, metricUsage, metricTypes);
}
	
	/**
	 * Unique ID of this monitoring context instance.
	 * 
	 * @return
	 * 		The ID, or <code>null</code> while the instance has no persistent ID.
	 */
	public XsInteger getContextInstanceID() {
		// The XsInteger is built lazily and cached. It stays null while instanceID is not
		// positive, which covers the initial -1 before insert.
		if (contextInstanceID == null && instanceID > 0) {
			contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}
	
	/**
	 * Gets the persistent context instance ID.
	 */
	public long getPersistentInstanceID() {
		return instanceID;
	}

	/**
	 * Sets <b>isReadyForDeletion</b> parameter to true
	 * @throws OMRuntimeException
	 * 		If an unexpected error happened while processing this call.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
		this.setIsReadyForDeletion(new XsBoolean(true));
	}	
	

	/**
	 * Specifies if this monitoring context instance can be deleted.
	 */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
		final String METHOD = "getIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		Long value = (Long)mc.getFieldValue(6);
		// A null field counts as false, and only the value 1 counts as true.
		XsBoolean isReadyForDeletion = (value == null) ? new XsBoolean(false) : new XsBoolean((value.intValue() == 1));
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" +isReadyForDeletion);
		return isReadyForDeletion;
	}

	/**
	 * Specifies if this monitoring context instance can be deleted.
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// isReadyForDeletion must not be null, since it is dereferenced without a check.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Moment in time in which this monitoring context is no longer producing
	 * data.
	 * 
	 * @return
	 * 		The termination time. When <code>null</code> it means the monitoring
	 * 		context is still a live entity.
	 * 
	 * @throws OMRuntimeException
	 * 		If an unexpected error happened while processing this call.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException { 
		final String METHOD = "getTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Field 4 is never null after addMonitoringContext, because a missing termination time is
		// stored as the sentinel.
		Timestamp value = (Timestamp)mc.getFieldValue(4);
		XsDateTime termination_time = (value == null) ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		// A stored value whose date part reads 9999-01-01 is the "not terminated" sentinel and is
		// reported as null. TERMINATION_NULL must keep that date, or a live context would appear
		// terminated.
		return (termination_time == null || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
	}
	
	/**
	 * Sets the termination time of this context.
	 * 
	 * @param value
	 * 		Moment in time in which this monitoring context is no longer producing
	 * 		data; <code>null</code> stores the 9999-01-01 placeholder.
	 */
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		Timestamp valueToSet;
		if (value != null) {
			  valueToSet = value.getTimestamp();
			  // Field 5 holds the day-truncated copy of the termination time in field 4. The two
			  // are always written together, so they never disagree.
			  mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
		} else {
               // The shared final sentinels are cloned because Timestamp and Date are mutable.
               // Handing out the instances themselves would let a later change to a field value
               // alter the sentinel for every later call.
               valueToSet = (Timestamp) TERMINATION_NULL.clone();
 		       mc.setFieldValue(5, AB_NULL_DATE.clone()); 
		}
		mc.setFieldValue(4, valueToSet);	
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");


	}

	/**
	 * Creation time of this context.
	 * 
	 * @return
	 * 		Creation time of this context
	 * 
	 * @throws OMRuntimeException
	 * 		If an unexpected error happened while processing this call.
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException {
		final String METHOD = "getCreationTime()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		Timestamp value = (Timestamp)mc.getFieldValue(2);
		XsDateTime creation_time = (value == null) ? null : new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		return creation_time;
	}
	
	/**
	 * Gets the MCI ID of the PROCESSXCTN (parent) MCI of this
	 * Monitoring Context Instance.
	 * 
	 * @return
	 * 		The longID for the PROCESSXCTN MCI ID that was the model dependent parent for this MCI
	 */
	public Long getParentMCIID() throws OMRuntimeException {
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		// This may be null when no parent ID has been stored in field 1.
		Long value = (Long)mc.getFieldValue(1);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		return value;
	}	
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		this.mpm = mpm;
	}


	/**
	 * Returns the server timezone offset to GMT
	 * @param date
	 */
	protected long getServerTimeZoneOffset(long date) {
		// TimeZone.getOffset includes any daylight-saving shift in force at that instant, not just
		// the raw offset.
		return  TimeZone.getDefault().getOffset(date);
	}
	
	/**
	 * Converts the Java date in long format to be used by AlphaBlox.
	 * 
	 * @param date
	 */
	protected java.util.Date getAlphaBloxDateValue(long date) {
		Calendar alphaBloxCalendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
		// The epoch millis are shifted by the server's offset at that same instant, so the UTC
		// calendar's fields show the server's local wall-clock time. Truncating to midnight then
		// gives the local day. For example, on a server at UTC+2 (offset 7,200,000 ms),
		// 2010-04-28T23:30Z becomes 2010-04-29T01:30 in UTC fields and is stored as
		// 2010-04-29T00:00Z.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date)/*relative to server time zone*/);
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		alphaBloxCalendar.set(Calendar.MINUTE, 0);
		alphaBloxCalendar.set(Calendar.SECOND, 0);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		return  new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
	}
	
	/**
	 * Converts the Java date in long format to be used by AlphaBlox.
	 * 
	 * @param date
	 */
	protected java.sql.Time getAlphaBloxTimeValue(long date) {
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
		// Only the time of day survives. Year, month and day are pinned to 1 January of year 1,
		// and the era is set to AD so year 1 cannot read as 1 BC. Milliseconds are dropped.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date)/*relative to server time zone*/);
		alphaBloxCalendar.set(Calendar.YEAR, 1);
	    alphaBloxCalendar.set(Calendar.MONTH, 0);
	    alphaBloxCalendar.set(Calendar.DATE, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		return  new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
	
	}
	
	protected java.sql.Timestamp getAlphaBloxTimestampValue(long date) {
		// This shifts by the server offset without truncating. For example, at UTC+2, 10:00Z is
		// stored as 12:00Z, which is the local wall time.
		return new java.sql.Timestamp(date + getServerTimeZoneOffset(date));
	}

	
}
