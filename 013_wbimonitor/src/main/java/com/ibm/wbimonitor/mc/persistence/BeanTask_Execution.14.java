/*
 * Wraps one persisted monitoring-context record for a task execution and exposes its fields and
 * related records through typed getters and setters. Each instance holds a MonitorContext row
 * buffer and a MonitorPersistentManager; reads and writes go through numbered field slots in that
 * buffer. A new record is built by addMonitoringContext, which fills the creation and termination
 * slots, resolves the parent through the manager and then either inserts at once or flags the row
 * for a later insert. Parent and child lookups need the manager to be set, and child lookups need
 * the instance ID that is set by an insert or by setMonitoringContext.
 */
package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseAux_Task_Escalation;
import com.ibm.wbimonitor.mc.BaseBeanTask_Execution;
import com.ibm.wbimonitor.mc.BaseTask_Definition;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Escalation_History;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Potential_Owners_History;
import com.ibm.wbimonitor.mc.BaseTask_Execution_State_History;
import com.ibm.wbimonitor.mc.BaseTask_Execution_Work_Item_Update_History;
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

public class BeanTask_Execution extends BaseBeanTask_Execution
implements Task_Execution { 

    /**
     * Per-instance logger source name; the inherited beanCount suffix tells apart log lines from
     * different beans that share the one static logger below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution:"+ beanCount;

    /**
     * Shared by every instance and bound to a message bundle, which lets LoggingUtil turn keys
     * such as CWMRT0073E into text.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanTask_Execution",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Stays -1 until insertMonitoringContext or setMonitoringContext supplies the persisted ID;
     * the child queries pass this value as the parent key, so they must not run before then.
     */
    private long instanceID = -1;
    /**
     * Built lazily by getContextInstanceID and then kept.
     */
    private XsInteger contextInstanceID = null;

    /**
     * Must be set through setMonitorPersistentMgr before any parent lookup, child lookup, add or
     * insert, because each of those calls it directly.
     */
    private MonitorPersistentManager mpm = null;

    // 9999-01-01, stored in place of a null termination time
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    /**
     * Day-level twin of TERMINATION_NULL, written to the date slot beside the termination
     * timestamp when no termination time is given.
     */
    private final Date AB_NULL_DATE = new Date(TERMINATION_NULL.getTime());

    private static final int[] metricUsage;
    private static final int[] metricTypes;

    /**
     * Starts as an empty row of the same shape getMonitorContextTemplate builds; it is replaced
     * wholesale by setMonitoringContext or by the object the manager returns on insert.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASK_EXECTN_20100428000000", fieldNames, metricUsage, metricTypes);

    /**
     * Cache for getParentMC; it is set only when a parent row was actually found.
     */
    private Task_Definition parent = null;

    /**
     * Returns the cached parent, or loads it from the persistence layer if this context has one.
     */
    @SuppressWarnings("unchecked")
    public BaseTask_Definition getParentMC() throws OMRuntimeException {
        final String METHOD = "getParentMC";
        // Once a parent has been loaded, later calls return the same object without touching the
        // database.
        if(parent != null){
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning cached parent MCIID: " + parent.getPersistentInstanceID());
            return parent;
        }
        
        // With no parent flagged on the row, or no row found, nothing is cached, so each later
        // call queries again.
        if(mc.hasParent()){
            try {
				// Uses the parent ID held in field slot 1 of this row; the parent template tells
				// the manager which table and columns to read.
				MonitorContext context = mpm.getParentMonitorContext(BeanTask_Definition.getMonitorContextTemplate(), this.getParentMCIID());
				if(context != null){
					parent = new BeanTask_Definition(getConfig());
					parent.setMonitoringContext(context);
					parent.setMonitorPersistentMgr(mpm);
					// The parent gets the same manager and the current event so its own lookups
					// and updates run in the same context as this bean.
					parent.setCurrentEvent(currentEvent);
					if(logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning new parent MCIID: " + parent.getPersistentInstanceID());
					return parent;
				}
				
			} catch (SQLException e) {
				// SQL failures are rethrown unchecked as OMRuntimeException with the cause kept.
				throw new OMRuntimeException(e);
			}
        }
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Returning null parent");        
        return null;
    }

	/**
     * get non-terminated list of MonitorContext Interfaces of same type
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseAux_Task_Escalation> getNonTerminatedMCIs_Aux_Task_Escalation() throws OMRuntimeException {

        Collection <BaseAux_Task_Escalation> ret = new ArrayList<BaseAux_Task_Escalation>();
        List<MonitorContext> children;
        try {
            // Passes this row's persisted ID as the parent key with filter flag 0, where the
            // matching all-records method passes 2; each returned row is wrapped in a new bean
            // sharing this bean's config and manager.
            children = mpm.getChildrenMonitorContexts(BeanAux_Task_Escalation.getMonitorContextTemplate(), this.instanceID,
                                                    (short) 0);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        // An empty result gives an empty list, never null.
        for (MonitorContext mc2 : children) {
        	BeanAux_Task_Escalation instance = new BeanAux_Task_Escalation(getConfig());
        	instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc2);
            ret.add(instance);
        }

        return ret;
    }

	/**
     * get all list of MonitorContext Interfaces of same type
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseAux_Task_Escalation> getAllMCIs_Aux_Task_Escalation() throws OMRuntimeException {

        Collection <BaseAux_Task_Escalation> ret = new ArrayList<BaseAux_Task_Escalation>();
        List<MonitorContext> children;
        try {
            // Same query as the flag-0 variant above except for filter flag 2.
            children = mpm.getChildrenMonitorContexts(BeanAux_Task_Escalation.getMonitorContextTemplate(), this.instanceID,
                                                    (short) 2);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        for (MonitorContext mc2 : children) {
        	BeanAux_Task_Escalation instance = new BeanAux_Task_Escalation(getConfig());
        	instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc2);
            ret.add(instance);
        }

        return ret;
    }

	/**
     * get non-terminated list of MonitorContext Interfaces of same type
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseTask_Execution_State_History> getNonTerminatedMCIs_Task_Execution_State_History() throws OMRuntimeException {

        Collection <BaseTask_Execution_State_History> ret = new ArrayList<BaseTask_Execution_State_History>();
        List<MonitorContext> children;
        try {
            // Same pattern as the escalation lookups, for state-history rows, with filter flag 0.
            children = mpm.getChildrenMonitorContexts(BeanTask_Execution_State_History.getMonitorContextTemplate(), this.instanceID,
                                                    (short) 0);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        for (MonitorContext mc2 : children) {
        	BeanTask_Execution_State_History instance = new BeanTask_Execution_State_History(getConfig());
        	instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc2);
            ret.add(instance);
        }

        return ret;
    }

	/**
     * get all list of MonitorContext Interfaces of same type
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseTask_Execution_State_History> getAllMCIs_Task_Execution_State_History() throws OMRuntimeException {

        Collection <BaseTask_Execution_State_History> ret = new ArrayList<BaseTask_Execution_State_History>();
        List<MonitorContext> children;
        try {
            // Flag 2 variant for state-history rows.
            children = mpm.getChildrenMonitorContexts(BeanTask_Execution_State_History.getMonitorContextTemplate(), this.instanceID,
                                                    (short) 2);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        for (MonitorContext mc2 : children) {
        	BeanTask_Execution_State_History instance = new BeanTask_Execution_State_History(getConfig());
        	instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc2);
            ret.add(instance);
        }

        return ret;
    }

	/**
     * get non-terminated list of MonitorContext Interfaces of same type
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseTask_Execution_Escalation_History> getNonTerminatedMCIs_Task_Execution_Escalation_History() throws OMRuntimeException {

        Collection <BaseTask_Execution_Escalation_History> ret = new ArrayList<BaseTask_Execution_Escalation_History>();
        List<MonitorContext> children;
        try {
            // Escalation-history rows with filter flag 0; the wrapping and exception handling
            // match the other child lookups.
            children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Escalation_History.getMonitorContextTemplate(), this.instanceID,
                                                    (short) 0);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        for (MonitorContext mc2 : children) {
        	BeanTask_Execution_Escalation_History instance = new BeanTask_Execution_Escalation_History(getConfig());
        	instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc2);
            ret.add(instance);
        }

        return ret;
    }

	/**
     * get all list of MonitorContext Interfaces of same type
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseTask_Execution_Escalation_History> getAllMCIs_Task_Execution_Escalation_History() throws OMRuntimeException {

        Collection <BaseTask_Execution_Escalation_History> ret = new ArrayList<BaseTask_Execution_Escalation_History>();
        List<MonitorContext> children;
        try {
            // Flag 2 variant for escalation-history rows.
            children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Escalation_History.getMonitorContextTemplate(), this.instanceID,
                                                    (short) 2);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        for (MonitorContext mc2 : children) {
        	BeanTask_Execution_Escalation_History instance = new BeanTask_Execution_Escalation_History(getConfig());
        	instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc2);
            ret.add(instance);
        }

        return ret;
    }

	/**
     * get non-terminated list of MonitorContext Interfaces of same type
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseTask_Execution_Potential_Owners_History> getNonTerminatedMCIs_Task_Execution_Potential_Owners_History() throws OMRuntimeException {

        Collection <BaseTask_Execution_Potential_Owners_History> ret = new ArrayList<BaseTask_Execution_Potential_Owners_History>();
        List<MonitorContext> children;
        try {
            // Potential-owners-history rows with filter flag 0.
            children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Potential_Owners_History.getMonitorContextTemplate(), this.instanceID,
                                                    (short) 0);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        for (MonitorContext mc2 : children) {
        	BeanTask_Execution_Potential_Owners_History instance = new BeanTask_Execution_Potential_Owners_History(getConfig());
        	instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc2);
            ret.add(instance);
        }

        return ret;
    }

	/**
     * get all list of MonitorContext Interfaces of same type
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseTask_Execution_Potential_Owners_History> getAllMCIs_Task_Execution_Potential_Owners_History() throws OMRuntimeException {

        Collection <BaseTask_Execution_Potential_Owners_History> ret = new ArrayList<BaseTask_Execution_Potential_Owners_History>();
        List<MonitorContext> children;
        try {
            // Flag 2 variant for potential-owners-history rows.
            children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Potential_Owners_History.getMonitorContextTemplate(), this.instanceID,
                                                    (short) 2);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        for (MonitorContext mc2 : children) {
        	BeanTask_Execution_Potential_Owners_History instance = new BeanTask_Execution_Potential_Owners_History(getConfig());
        	instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc2);
            ret.add(instance);
        }

        return ret;
    }

	/**
     * get non-terminated list of MonitorContext Interfaces of same type
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseTask_Execution_Work_Item_Update_History> getNonTerminatedMCIs_Task_Execution_Work_Item_Update_History() throws OMRuntimeException {

        Collection <BaseTask_Execution_Work_Item_Update_History> ret = new ArrayList<BaseTask_Execution_Work_Item_Update_History>();
        List<MonitorContext> children;
        try {
            // Work-item-update-history rows with filter flag 0.
            children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Work_Item_Update_History.getMonitorContextTemplate(), this.instanceID,
                                                    (short) 0);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        for (MonitorContext mc2 : children) {
        	BeanTask_Execution_Work_Item_Update_History instance = new BeanTask_Execution_Work_Item_Update_History(getConfig());
        	instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc2);
            ret.add(instance);
        }

        return ret;
    }

	/**
     * get all list of MonitorContext Interfaces of same type
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseTask_Execution_Work_Item_Update_History> getAllMCIs_Task_Execution_Work_Item_Update_History() throws OMRuntimeException {

        Collection <BaseTask_Execution_Work_Item_Update_History> ret = new ArrayList<BaseTask_Execution_Work_Item_Update_History>();
        List<MonitorContext> children;
        try {
            // Flag 2 variant for work-item-update-history rows.
            children = mpm.getChildrenMonitorContexts(BeanTask_Execution_Work_Item_Update_History.getMonitorContextTemplate(), this.instanceID,
                                                    (short) 2);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }
        for (MonitorContext mc2 : children) {
        	BeanTask_Execution_Work_Item_Update_History instance = new BeanTask_Execution_Work_Item_Update_History(getConfig());
        	instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc2);
            ret.add(instance);
        }

        return ret;
    }

    /**
     * Concatenates the five flag-0 child lookups in a fixed order, grouped by type; one query per
     * child type runs, and a failure in any of them throws and discards the partial list.
     */
    @SuppressWarnings("unchecked")
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException{

        List<BaseMonitoringContextInterface> collection = new ArrayList<BaseMonitoringContextInterface>();
        collection.addAll(getNonTerminatedMCIs_Aux_Task_Escalation());
        collection.addAll(getNonTerminatedMCIs_Task_Execution_State_History());
        collection.addAll(getNonTerminatedMCIs_Task_Execution_Escalation_History());
        collection.addAll(getNonTerminatedMCIs_Task_Execution_Potential_Owners_History());
        collection.addAll(getNonTerminatedMCIs_Task_Execution_Work_Item_Update_History());
        return collection;
    }

    /**
     * Precondition: creationTime must be non-null, since its getTime() is called, and the manager
     * must already be set; when upfrontAdd is false the row is only flagged for insert and
     * instanceID stays -1.
     */
    public void addMonitoringContext(Timestamp creationTime, String parentQuery, List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {

        final String METHOD = "addMonitoringContext()";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Slot 2 holds the exact creation timestamp and slot 3 its day-truncated, zone-shifted
        // date from getAlphaBloxDateValue.
        mc.setFieldValueInit(2, creationTime);
        mc.setFieldValueInit(3, getAlphaBloxDateValue(creationTime.getTime()));
        // A new row starts with the far-future placeholder in the termination slots rather than
        // null.
        setTerminationTime(null);
        this.mc.setReadyForDelete(false);

        try {
			// The manager runs the parent query and records its outcome in the row's status; the
			// two checks below turn status 2 and status 3 into NoParentFoundException and
			// MultipleParentsFoundException, and any other status goes ahead.
			mpm.getParentMCIID(this.mc, parentQuery, parentQueryParameters);
			if(this.mc.getStatus() == 2)
				throw new NoParentFoundException("No Parent Monitoring Context was found for TASK_EXECTN");
			if(this.mc.getStatus() == 3){
				// The exception carries the context IDs the manager collected, so callers can see
				// which candidate parents matched.
				MultipleParentsFoundException outError = new MultipleParentsFoundException(this.mc.getContextIds(), "More then one Parent Monitoring Context was found for TASK_EXECTN");
				throw outError;
			}
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
        
        // Either way the parent check has already passed, so a row is never inserted or flagged
        // without exactly one parent.
        if (upfrontAdd)
            insertMonitoringContext();
        else {
            // Only marks the row; the write itself happens later, outside this method.
            mc.setInsert(true);
            if(logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
        }
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Writes the row now, after logging which required metric, if any, checkRequired reports as
     * missing; the insert still goes ahead after that log.
     */
    @SuppressWarnings("unchecked")
    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");

        String metricName = mc.checkRequired();
		if (metricName != null) {
			// Message arguments: model ID, the display name "Task Execution", model version, the
			// word "new" and the missing metric name.
			Object[] t = { getConfig().getModelID(), "Task Execution",
					getConfig().getModelVersion(), "new", metricName};
			if (logger.isLoggable(WsLevel.SEVERE))
				LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", t);
		}

        try {
			// The manager returns the row object to keep from now on, so the field is reassigned
			// rather than the old buffer being reused.
			mc = mpm.insertMonitoringContext(mc);
		} catch (SQLException e) {
			throw new OMRuntimeException(e);
		}
        // From here the child lookups and getContextInstanceID see the real ID.
        instanceID = mc.getMciId();

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);

        return 1;
    }

    /**
     * Adopts an already loaded row, as getParentMC and the child lookups do for the beans they
     * create; the instance ID is copied so child queries key on this row.
     */
    public void setMonitoringContext(MonitorContext context){
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID=" + context.getMciId());  
    	
        this.instanceID = context.getMciId();
    	this.mc = context;
    }

    public MonitorContext getMonitoringContext(){
        return this.mc;
    }

    /**
     * Returns a fresh empty row each call, so callers can pass it to the manager as a table
     * description without sharing state.
     */
    public static MonitorContext getMonitorContextTemplate(){
        return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_TASK_EXECTN_20100428000000", fieldNames, metricUsage, metricTypes);
    }

    public XsInteger getContextInstanceID(){
        // Created only once the ID is positive; while it is still -1 this returns null. After
        // creation the cached object is returned even if a later setMonitoringContext changes
        // instanceID.
        if(contextInstanceID == null){
            if(instanceID > 0)
                contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }
    /**
     * Returns -1 for a row that has not been inserted or loaded yet.
     */
    public long getPersistentInstanceID(){
        return this.instanceID;
    }

    /**
     * Convenience entry that routes through setIsReadyForDeletion with true.
     */
    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        setIsReadyForDeletion(new XsBoolean(true));
    }

    /**
     * Returns the isReadyForDeletion attribute value from the MonitorContext
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException{
        String METHOD = "getIsReadyForDeletion()"; 

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Slot 6 is read as a Long; a null slot reads as false.
        Long value = (Long) this.mc.getFieldValue(6);
        // Only the value 1 maps to true; 0 or any other value maps to false.
        XsBoolean isReadyForDeletion = value == null?new XsBoolean(false):new XsBoolean((value.intValue() ==1)?true:false);

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" +isReadyForDeletion);

        return isReadyForDeletion;
    }

    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        String METHOD = "setIsReadyForDeletion()"; 

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // A null argument fails here with NullPointerException, since toBoolean() is called on it.
        this.mc.setReadyForDelete(isReadyForDeletion.toBoolean());

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    /**
     * If the termination date is Jan 01, 9999 then this returns null
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException{
        final String METHOD = "getTerminationTime()"; 
        
		if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
 
	    // Slot 4 holds the termination timestamp; an empty slot gives null.
	    Timestamp value = (Timestamp)mc.getFieldValue(4);	
	    XsDateTime termination_time = (value == null)? null: new XsDateTime(value);

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
        // 9999-01-01 is stored in place of null
        if (termination_time != null && termination_time.getDateComponent().toString().equals("9999-01-01")) {
        	// Any time on the placeholder day reads back as null, so a caller cannot tell "not
        	// terminated" from a real termination on that day.
        	termination_time = null;
        }

	return termination_time;
    }

    /**
     * If the termination date value is null then the value is set to 9999-01-01
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException{
        final String METHOD = "setTerminationTime()"; 
        
    	if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    	
    	Timestamp valueToSet;
    	// For a real value, slot 5 gets its day-truncated, zone-shifted date.
    	if (value != null)
    	{
    		// use value sent to the interface
    		valueToSet = value.getTimestamp();
    		mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
    	}
    	else 
    	{
    		// use the Null value 
    		valueToSet = (Timestamp)TERMINATION_NULL.clone();
    		// Clones keep the two final placeholder objects out of the row, so no later change to
    		// a stored value can alter them.
    		mc.setFieldValue(5, (Date)(AB_NULL_DATE.clone()));
    	}
    	
    	// Slot 4 is written last, after its companion date slot.
    	mc.setFieldValue(4,valueToSet);
        
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }

    public XsDateTime getCreationTime() throws OMRuntimeException{
        final String METHOD = "getCreationTime()"; 
        
        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
 
        // Slot 2, filled by addMonitoringContext; a row loaded without it gives null.
        Timestamp value = (Timestamp)mc.getFieldValue(2);	
        XsDateTime creation_time = (value == null)? null: new XsDateTime(value);

        if(logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        
        return creation_time;
    }

    public Long getParentMCIID() throws OMRuntimeException{
    	final String METHOD = "getParentMCIID"; 
        
    	if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        
    	// Slot 1 is read as a Long; null when the row carries no parent ID, and getParentMC passes
    	// it to the manager unchecked.
    	Long value = (Long)mc.getFieldValue(1);
  	    
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");

        return value;
    }

    /**
     * Plain setter with no null check; call it before any method that queries or inserts.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm){
        this.mpm = mpm;
    }

    /**
     * Return the offset of the server's default TimeZone from UTC at the specified date
     * @return the Server TimeZone offset, in milliseconds from UTC
     */
    protected long getServerTimeZoneOffset(long date) {
        long currentTimeInMillis = date;
        TimeZone timeZone = TimeZone.getDefault();
        // TimeZone.getOffset(long) includes daylight saving in effect at that instant, so a zone
        // at UTC-5 in winter returns -18,000,000 and in summer -14,400,000.
        int timeZoneOffsetInMillis = timeZone.getOffset(currentTimeInMillis);
        return timeZoneOffsetInMillis;
    }
    
    /**
     * Return the date in 'Alpha Blox' format i.e. shifted by the server TimeZone offset,
     * with Hour, Minute, Seconds and Milliseconds set to Zero
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {

        // A UTC calendar is used so the shifted millisecond value can be cut to midnight without a
        // second zone adjustment.
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        // Shifting first moves the instant onto the server's local wall-clock day: 23:30 UTC with
        // a +2 hour offset becomes 01:30 of the next day, which the truncation below turns into
        // 00:00 of that next day.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        
        // Set to Zero all the time components
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        
        // The truncated value is returned as a java.sql.Date.
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }
    
    /**
     * Return only the 'time' component, shifted by the server TimeZone offset at date,
     * on January 1 of year 1 AD
     */    
    protected Time getAlphaBloxTimeValue(long date) {
    	// Keeps the server-local time of day on one fixed day: 14:45:30.250 UTC with a -5 hour
    	// offset becomes 09:45:30 after the day fields are replaced and the milliseconds are
    	// cleared.
    	Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        // As in the date and timestamp variants, the offset here is the one in effect at date.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        
        // Replace the day components with January 1 of year 1
        alphaBloxCalendar.set(Calendar.YEAR, 1);
        // Calendar months count from 0, so 0 is January.
        alphaBloxCalendar.set(Calendar.MONTH, 0); //This is COUNTING MONTHS!
        alphaBloxCalendar.set(Calendar.DATE, 1);
          
        // Clear millis
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        
        // Setting the era pins year 1 to AD; without it the year field could mean 1 BC after the
        // earlier field changes.
        alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
        
        // Only the time of day matters in the result; the fixed day makes equal times compare
        // equal.
        return new java.sql.Time(alphaBloxCalendar.getTimeInMillis());
    }
    
    /**
     * Return a timestamp shifted by the Server TimeZone Offset at the given date,
     * keeping all time components
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
    	// No truncation: both date and time keep their fields and are shifted by the offset, so 0
    	// ms with a +1 hour offset gives 3,600,000 ms.
    	return new Timestamp(date + getServerTimeZoneOffset(date));
    }
}
