package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanStep_Execution;
import com.ibm.wbimonitor.mc.BaseStep_Execution_Escalation_History;
import com.ibm.wbimonitor.mc.BaseStep_Execution_Potential_Owners_History;
import com.ibm.wbimonitor.mc.BaseStep_Execution_Related_Task_Execution;
import com.ibm.wbimonitor.mc.BaseStep_Execution_State_History;
import com.ibm.wbimonitor.mc.BaseStep_Execution_Work_Item_Update_History;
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
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

public class BeanStep_Execution extends BaseBeanStep_Execution implements Step_Execution  {
	
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution:" + beanCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");	  
	
	/**
	 * instance ID
	 */
	private long instanceID = -1;

	/**
	 * wrapper object for instance id
	 */
	private XsInteger contextInstanceID = null;
	
	/**
	 * MonitorPersistentManager
	 */
	private MonitorPersistentManager mpm = null;
	
	/** 
	 * Timestamp representing a date of 01-Jan-9999 which is used to represent a Null termination date.
	 */
	private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
	
	/** 
	 * java.sql.Date representing a date of 01-Jan-9999 which is used to represent a Null termination date in AlphaBlox.
	 */
	private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

	/** 
	 * The usage types of the fields, in field ordinal order.
	 */
	private static final int[] metricUsage;

	/** 
	 * The data types of the fields, in field ordinal order.
	 */
	private static final int[] metricTypes;

	/** 
	 * holds ordinal to field mappings.
	 */
	private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_STEP_EXECTN_20100428000000",fieldNames,metricUsage,metricTypes);

	/** 
	 * Returns the non-terminated Potential Owners History child MCIs.
	 */
	public Collection<BaseStep_Execution_Potential_Owners_History> getNonTerminatedMCIs_Step_Execution_Potential_Owners_History()  throws OMRuntimeException{
		Collection<BaseStep_Execution_Potential_Owners_History>  ret = new ArrayList<BaseStep_Execution_Potential_Owners_History>();
		Step_Execution_Potential_Owners_History instance;
		List<MonitorContext> children;
		try{
			// Flag 0 limits the lookup to non-terminated children of this instance, and flag 2
			// returns all of them. SQL failures are rethrown as OMRuntimeException. Every call
			// queries again and builds fresh wrappers that share this bean's mpm and config.
			children = mpm.getChildrenMonitorContexts(BeanStep_Execution_Potential_Owners_History.getMonitorContextTemplate(),instanceID,(short) 0);
		}catch(SQLException sql){
			throw new OMRuntimeException(sql);
		}
		for(MonitorContext mc :children){
			instance = new BeanStep_Execution_Potential_Owners_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
	        instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;			
	}
	
	/** 
	 * Returns all Potential Owners History child MCIs.
	 */
	public Collection<BaseStep_Execution_Potential_Owners_History> getAllMCIs_Step_Execution_Potential_Owners_History()  throws OMRuntimeException{
		Collection<BaseStep_Execution_Potential_Owners_History> ret = new ArrayList<BaseStep_Execution_Potential_Owners_History>();
		Step_Execution_Potential_Owners_History instance;
		List<MonitorContext> children;
		try{
			// Flag 2 returns every child, terminated or not.
			children = mpm.getChildrenMonitorContexts(BeanStep_Execution_Potential_Owners_History.getMonitorContextTemplate(),instanceID,(short) 2);
		}catch(SQLException sql){
			throw new OMRuntimeException(sql);
		}
		for(MonitorContext mc :children){
			instance = new BeanStep_Execution_Potential_Owners_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
	        instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;			
	}
	/** 
	 * Returns the non-terminated State History child MCIs.
	 */
	public Collection<BaseStep_Execution_State_History> getNonTerminatedMCIs_Step_Execution_State_History()  throws OMRuntimeException{
		Collection<BaseStep_Execution_State_History>  ret = new ArrayList<BaseStep_Execution_State_History>();
		Step_Execution_State_History instance;
		List<MonitorContext> children;
		try{
			children = mpm.getChildrenMonitorContexts(BeanStep_Execution_State_History.getMonitorContextTemplate(),instanceID,(short) 0);
		}catch(SQLException sql){
			throw new OMRuntimeException(sql);
		}
		for(MonitorContext mc :children){
			instance = new BeanStep_Execution_State_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
	        instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;			
	}
	
	/** 
	 * Returns all State History child MCIs.
	 */
	public Collection<BaseStep_Execution_State_History> getAllMCIs_Step_Execution_State_History()  throws OMRuntimeException{
		Collection<BaseStep_Execution_State_History> ret = new ArrayList<BaseStep_Execution_State_History>();
		Step_Execution_State_History instance;
		List<MonitorContext> children;
		try{
			children = mpm.getChildrenMonitorContexts(BeanStep_Execution_State_History.getMonitorContextTemplate(),instanceID,(short) 2);
		}catch(SQLException sql){
			throw new OMRuntimeException(sql);
		}
		for(MonitorContext mc :children){
			instance = new BeanStep_Execution_State_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
	        instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;			
	}
	/** 
	 * Returns the non-terminated Escalation History child MCIs.
	 */
	public Collection<BaseStep_Execution_Escalation_History> getNonTerminatedMCIs_Step_Execution_Escalation_History()  throws OMRuntimeException{
		Collection<BaseStep_Execution_Escalation_History>  ret = new ArrayList<BaseStep_Execution_Escalation_History>();
		Step_Execution_Escalation_History instance;
		List<MonitorContext> children;
		try{
			children = mpm.getChildrenMonitorContexts(BeanStep_Execution_Escalation_History.getMonitorContextTemplate(),instanceID,(short) 0);
		}catch(SQLException sql){
			throw new OMRuntimeException(sql);
		}
		for(MonitorContext mc :children){
			instance = new BeanStep_Execution_Escalation_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
	        instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;			
	}
	
	/** 
	 * Returns all Escalation History child MCIs.
	 */
	public Collection<BaseStep_Execution_Escalation_History> getAllMCIs_Step_Execution_Escalation_History()  throws OMRuntimeException{
		Collection<BaseStep_Execution_Escalation_History> ret = new ArrayList<BaseStep_Execution_Escalation_History>();
		Step_Execution_Escalation_History instance;
		List<MonitorContext> children;
		try{
			children = mpm.getChildrenMonitorContexts(BeanStep_Execution_Escalation_History.getMonitorContextTemplate(),instanceID,(short) 2);
		}catch(SQLException sql){
			throw new OMRuntimeException(sql);
		}
		for(MonitorContext mc :children){
			instance = new BeanStep_Execution_Escalation_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
	        instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;			
	}
	/** 
	 * Returns the non-terminated Work Item Update History child MCIs.
	 */
	public Collection<BaseStep_Execution_Work_Item_Update_History> getNonTerminatedMCIs_Step_Execution_Work_Item_Update_History()  throws OMRuntimeException{
		Collection<BaseStep_Execution_Work_Item_Update_History>  ret = new ArrayList<BaseStep_Execution_Work_Item_Update_History>();
		Step_Execution_Work_Item_Update_History instance;
		List<MonitorContext> children;
		try{
			children = mpm.getChildrenMonitorContexts(BeanStep_Execution_Work_Item_Update_History.getMonitorContextTemplate(),instanceID,(short) 0);
		}catch(SQLException sql){
			throw new OMRuntimeException(sql);
		}
		for(MonitorContext mc :children){
			instance = new BeanStep_Execution_Work_Item_Update_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
	        instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;			
	}
	
	/** 
	 * Returns all Work Item Update History child MCIs.
	 */
	public Collection<BaseStep_Execution_Work_Item_Update_History> getAllMCIs_Step_Execution_Work_Item_Update_History()  throws OMRuntimeException{
		Collection<BaseStep_Execution_Work_Item_Update_History> ret = new ArrayList<BaseStep_Execution_Work_Item_Update_History>();
		Step_Execution_Work_Item_Update_History instance;
		List<MonitorContext> children;
		try{
			children = mpm.getChildrenMonitorContexts(BeanStep_Execution_Work_Item_Update_History.getMonitorContextTemplate(),instanceID,(short) 2);
		}catch(SQLException sql){
			throw new OMRuntimeException(sql);
		}
		for(MonitorContext mc :children){
			instance = new BeanStep_Execution_Work_Item_Update_History(getConfig());
			instance.setMonitorPersistentMgr(mpm);
	        instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;			
	}
	/** 
	 * Returns the non-terminated Related Task Execution child MCIs.
	 */
	public Collection<BaseStep_Execution_Related_Task_Execution> getNonTerminatedMCIs_Step_Execution_Related_Task_Execution()  throws OMRuntimeException{
		Collection<BaseStep_Execution_Related_Task_Execution>  ret = new ArrayList<BaseStep_Execution_Related_Task_Execution>();
		Step_Execution_Related_Task_Execution instance;
		List<MonitorContext> children;
		try{
			children = mpm.getChildrenMonitorContexts(BeanStep_Execution_Related_Task_Execution.getMonitorContextTemplate(),instanceID,(short) 0);
		}catch(SQLException sql){
			throw new OMRuntimeException(sql);
		}
		for(MonitorContext mc :children){
			instance = new BeanStep_Execution_Related_Task_Execution(getConfig());
			instance.setMonitorPersistentMgr(mpm);
	        instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;			
	}
	
	/** 
	 * Returns all Related Task Execution child MCIs.
	 */
	public Collection<BaseStep_Execution_Related_Task_Execution> getAllMCIs_Step_Execution_Related_Task_Execution()  throws OMRuntimeException{
		Collection<BaseStep_Execution_Related_Task_Execution> ret = new ArrayList<BaseStep_Execution_Related_Task_Execution>();
		Step_Execution_Related_Task_Execution instance;
		List<MonitorContext> children;
		try{
			children = mpm.getChildrenMonitorContexts(BeanStep_Execution_Related_Task_Execution.getMonitorContextTemplate(),instanceID,(short) 2);
		}catch(SQLException sql){
			throw new OMRuntimeException(sql);
		}
		for(MonitorContext mc :children){
			instance = new BeanStep_Execution_Related_Task_Execution(getConfig());
			instance.setMonitorPersistentMgr(mpm);
	        instance.setMonitoringContext(mc);
			ret.add(instance);
		}
		return ret;			
	}
	/** 
	 * Returns the non-terminated child MCIs of all child types.
	 */
	public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
		// The child types are queried in a fixed order. A failure in any query propagates, and the
		// partly filled list is discarded.
		List<BaseMonitoringContextInterface> collection = new ArrayList<BaseMonitoringContextInterface>();

		collection.addAll(getNonTerminatedMCIs_Step_Execution_Potential_Owners_History());
		collection.addAll(getNonTerminatedMCIs_Step_Execution_State_History());
		collection.addAll(getNonTerminatedMCIs_Step_Execution_Escalation_History());
		collection.addAll(getNonTerminatedMCIs_Step_Execution_Work_Item_Update_History());
		collection.addAll(getNonTerminatedMCIs_Step_Execution_Related_Task_Execution());
		return collection;
	}

	/** 
	 * Adds a new monitoring context and resolves its parent.
	 * Throws NoParentFoundException or MultipleParentsFoundException if the parent cannot be resolved uniquely.
	 * The context is inserted immediately when upfrontAdd is set, otherwise it is marked for a delayed insert.
	 */
	public void addMonitoringContext(Timestamp creationTime,String parentQuery, List<Object> parentQueryParameters,boolean upfrontAdd) throws OMRuntimeException{
		final String METHOD = "addMonitoringContext()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		//set up context time fields from the creation time
		mc.setFieldValueInit(2
		                 , creationTime);
		// Field 3 is the server-local calendar day of the creation time. It must come from the
		// same value as field 2.
		mc.setFieldValueInit(3
						, getAlphaBloxDateValue(creationTime.getTime()));
		//reset termination time to the open-ended value
		setTerminationTime(null);
		// A newly added context starts as not ready for deletion, whatever the reused
		// MonitorContext held before.
		mc.setReadyForDelete(false);

		//set parent MCI ID
		try{
			mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
			// getParentMCIID reports its outcome through the context status: 2 means no parent and
			// 3 means several. The checks throw before any insert, so an unresolved parent never
			// leads to a stored context.
			if(mc.getStatus()==2)
				throw new NoParentFoundException("No Parent Monitoring Context was found for STEP_EXECTN");
			else if(mc.getStatus()==3)
			{
				MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(),"More then one Parent Monitoring Context was found for STEP_EXECTN");
				throw outError;
			}			
		}catch(SQLException e){
			throw new OMRuntimeException(e);
		}
		//check force insert
		if(upfrontAdd) {
			insertMonitoringContext();
		}
		else {
			mc.setInsert(true);
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
			}			
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
		return;
	}

	/** 
	 * Insert monitoring context.
	 */
	private int insertMonitoringContext() throws OMRuntimeException {
		final String METHOD = "insertMonitoringContext";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
		}

		// A non-null result names a missing required metric. It is only logged, and the insert
		// still proceeds.
		String metricName = mc.checkRequired();
		if (metricName != null) {
			Object[] t = new Object[] { this.getConfig().getModelID(), "Step Execution",this.getConfig().getModelVersion(), "new", metricName};
			if (logger.isLoggable(WsLevel.SEVERE)) {
				LoggingUtil.logp(
				        logger,
				        WsLevel.SEVERE,
				        LOGGER_NAME,
				        METHOD,
				        "CWMRT0073E",
				        t);
			}
		}
		
		try{
			// The returned context replaces mc, and the new ID is read from that returned object.
			mc=mpm.insertMonitoringContext(mc);								
		}catch(SQLException e){
			throw new OMRuntimeException(e);
		}
		instanceID=mc.getMciId();
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance="+instanceID);
		}

		// The return value is always 1.
		return 1;
	}


	/** 
	 * set monitoringContext.<p>
	 */

	public void setMonitoringContext(MonitorContext context) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()","setting instanceID="+context.getMciId());
		}

		// The context must be non-null. instanceID and mc are switched together, so child lookups
		// use the new context's ID.
		instanceID=context.getMciId();									  
		mc = context;
	}                                                                                     

	/** 
	 * get monitoringContext.<p>
	 */
	public MonitorContext getMonitoringContext() {
		return mc;
	}

	/** 
	 * get monitoringContext Template Object.<p>
	 */
	public static MonitorContext getMonitorContextTemplate() {
		// A new template is built on every call, so callers never share a mutable MonitorContext.
		return new MonitorContext("GLOBAL_PROCESS_MONITOR","MCT_STEP_EXECTN_20100428000000",fieldNames,metricUsage,metricTypes);
	}    

	/** 
	 * Get the context instance ID.
	 */
	public XsInteger getContextInstanceID() {
		// The wrapper is built once and cached. It stays null while instanceID is not positive,
		// such as -1 before insert, and it is not rebuilt if instanceID changes later.
		if (contextInstanceID == null) {
			if(instanceID > 0)
				contextInstanceID = new XsInteger(instanceID);
		}
		return contextInstanceID;
	}                                      

	/**
	 * Get INSTANCE_ID.
	 */
	public long getPersistentInstanceID() {
		return instanceID;
	}
	
	/** 
	 * Wrapper to set isReadyToDelete to be true.
	 */
	public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException{
		setIsReadyForDeletion(new XsBoolean(true));
	}

	/** 
	 * Get ready for deletion flag.
	 */
	public XsBoolean getIsReadyForDeletion() throws OMRuntimeException{
		final String METHOD = "getIsReadyForDeletion()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Field 6 is read as a Long. Null reads as false, and only the value 1 reads as true.
		Long value = (Long) mc.getFieldValue(6);
		XsBoolean isReadyForDeletion = value == null? new XsBoolean(false):new XsBoolean(value.intValue() == 1);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
		}
		return isReadyForDeletion; 
	}

	/** 
	 * Set ready for deletion flag.
	 */
	public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException{			
		final String METHOD = "setIsReadyForDeletion()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// A null argument throws NullPointerException here.
		mc.setReadyForDelete(isReadyForDeletion.toBoolean());
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Get TERMINATION_TIME.
	 */
	public XsDateTime getTerminationTime() throws OMRuntimeException {
		final String METHOD = "getTerminationTime()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		Timestamp value = (Timestamp) mc.getFieldValue(4);
		XsDateTime termination_time = value == null?null:new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		// the 01-Jan-9999 placeholder stands for an open-ended context
		return (termination_time == null  || termination_time.getDateComponent().toString().equals("9999-01-01")) ? null : termination_time;
	}

	/**
	 * Set TERMINATION_TIME.
	 */
	public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
		final String METHOD = "setTerminationTime()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// a null value is stored as the 01-Jan-9999 placeholder
		Timestamp valueToSet; 
		// Field 5 holds the date-only copy of field 4. Both are written on every call so they
		// always describe the same termination.
		if(value != null) {
			valueToSet = value.getTimestamp();
			mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
		}
		else {
			// Clones are stored so that later changes to the stored Timestamp or Date never alter
			// the shared placeholder constants.
			valueToSet = (Timestamp)TERMINATION_NULL.clone();
			mc.setFieldValue(5, AB_NULL_DATE.clone());
		}
		mc.setFieldValue(4
				,valueToSet);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Get CREATION_TIME.
	 */
	public XsDateTime getCreationTime() throws OMRuntimeException {
		final String METHOD = "getCreationTime()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// Field 2 is the creation time written by addMonitoringContext. Null passes through as
		// null.
		Timestamp value = (Timestamp) mc.getFieldValue(2);
		XsDateTime creation_time = value == null?null:new XsDateTime(value);
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return creation_time;
	}

	/** 
	 * get the parent MCI ID
	 */
	public Long getParentMCIID() throws OMRuntimeException{
		final String METHOD = "getParentMCIID";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
		}
		// Field 1 holds the parent ID that was resolved when the context was added. It can be null
		// if nothing set it.
		Long value = (Long) mc.getFieldValue(1);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
		}
		return value;
	}

	/**
	 * set Monitor Persistent Manager
	 */
	public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
		// This must be set before any child lookup or insert, because those calls use mpm
		// directly.
		this.mpm = mpm;

	}

	/** 
	 * Obtains the server's GMT offset for the specified date time stamp taking into account 
	 * any daylight savings time offset.
	 * 
	 * @param date The date time stamp.
	 * @return The GMT offset for the specified date taking into account any daylight savings 
	 * time offset.
	 */
	protected long getServerTimeZoneOffset(long date)
	{
		// This is the offset at the given instant, including daylight saving. A zone at UTC+1 that
		// observes summer time returns 7,200,000 ms in summer and 3,600,000 ms in winter.
		return TimeZone.getDefault().getOffset(date);
	}

	/** 
	 * This method converts the incoming date (in the form of a date/time stamp) to an object 
	 * of type Date which only contains the Day, Month and Year of the date in the server's
	 * local time zone.
	 * 
	 * @param date The date value that is to be converted into an AlphaBlox compatible date 
	 * value.
	 * 
	 * @return The newly created AlphaBlox date value that represents the incoming date in the
	 * form of a date time stamp.
	 */
	protected java.util.Date getAlphaBloxDateValue(long date)
	{
		// Shift the supplied date value by the server timezone GMT offset, including any
		// daylight savings that applies to it.
		Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// The offset is added before the time of day is cleared in a UTC calendar, so UTC midnight
		// of the result is the server's local calendar day. For a zone fixed at UTC+2, 23:30 UTC
		// on 1 March becomes 01:30 on 2 March and yields midnight of 2 March.
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));

		// Clear the time of day
		alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0); 
		alphaBloxCalendar.set(Calendar.MINUTE, 0); 
		alphaBloxCalendar.set(Calendar.SECOND, 0); 
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0); 

		// Return the AlphaBlox date value.
		return new Date(alphaBloxCalendar.getTimeInMillis());
	}

	/** 
	 * This method converts the incoming time (in the form of a date/time stamp) to an object 
	 * of type Time which only contains the Hour, Minute and Second values in the server's
	 * local time zone.
	 * 
	 * @param date The date that is to be converted into an AlphaBlox compatible time stamp.
	 * 
	 * @return The AlphaBlox time representation of the incoming date.
	 */
	protected Time getAlphaBloxTimeValue(long date)
	{
		// Shift the supplied value by the server timezone GMT offset that applies at the
		// supplied time.
		Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
		alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
		
		// Set the correct date information.
		alphaBloxCalendar.set(Calendar.YEAR, 1);
		// Only the time of day survives: the date is pinned to 1 January of year 1. Milliseconds
		// are cleared, so precision is whole seconds.
		alphaBloxCalendar.set(Calendar.MONTH, Calendar.JANUARY);
		alphaBloxCalendar.set(Calendar.DATE, 1);
		alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
		// Setting the era keeps year 1 in AD even when the shifted input fell in the BC era.
		alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
		
		// Return the AlphaBlox time value.
		return new Time(alphaBloxCalendar.getTimeInMillis());
	}

	/** 
	 * This method converts the incoming date representation into an AlphaBlox Timestamp 
	 * representation shifted by the server timezone GMT offset.
	 *  
	 * @param date The date that is to be converted into an AlphaBlox compatible Timestamp.
	 * 
	 * @return The AlphaBlox timestamp representation of the supplied date.
	 */
	protected Timestamp getAlphaBloxTimestampValue(long date)
	{
		// This shifts the UTC instant to server wall-clock time. At UTC-5, 12:00 UTC is stored as
		// 07:00.
		return new Timestamp(date + getServerTimeZoneOffset(date));
	}

}
