package com.ibm.wbimonitor.mc.persistence;

import com.ibm.wbimonitor.mc.BaseBeanProcess_Execution_Step;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_Escalation_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_Potential_Owners_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_Related_Task_Execution;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_State_History;
import com.ibm.wbimonitor.mc.BaseProcess_Execution_Step_Work_Item_Update_History;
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
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Logger;

public class BeanProcess_Execution_Step extends BaseBeanProcess_Execution_Step implements Process_Execution_Step {

    /**
     * The class name handed to logp carries beanCount as a suffix, so log entries from different
     * beans of this class can be told apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step:"
            + beanCount;
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.persistence.BeanProcess_Execution_Step",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * -1 means no MCI ID has been assigned yet. insertMonitoringContext and setMonitoringContext
     * are the only places that replace it.
     */
    private long instanceID = -1;

    private XsInteger contextInstanceID = null;

    private MonitorPersistentManager mpm = null;

    // Placeholder (9999-01-01) stored in place of a null termination time
    private final Timestamp TERMINATION_NULL = new Timestamp(253370764800000L);
    /**
     * This is built from the same raw milliseconds as TERMINATION_NULL and is not passed through
     * getAlphaBloxDateValue, so the placeholder date gets no time zone shift.
     */
    private final java.sql.Date AB_NULL_DATE = new java.sql.Date(TERMINATION_NULL.getTime());

    private static final int[] metricUsage;

    private static final int[] metricTypes;

    /**
     * This uses the same model name, table name and field arrays as getMonitorContextTemplate, and
     * the two must be kept in step.
     */
    private MonitorContext mc = new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS2_20100428000000", fieldNames,
            metricUsage, metricTypes);

    /**
     * Gets all the persistent instances of MCT Process_Execution_Step_State_History associated with <this> instance of MCT
     * Process_Execution_Step.
     * 
     * @throws OMRuntimeException
     */
    public java.util.Collection<BaseProcess_Execution_Step_State_History> getAllMCIs_Process_Execution_Step_State_History()
            throws OMRuntimeException {
        java.util.Collection<BaseProcess_Execution_Step_State_History> ret = new ArrayList<BaseProcess_Execution_Step_State_History>();
        List<MonitorContext> cList;
        // Before an insert, instanceID is -1, so the child query runs with -1.
        try {
            // 2: all child contexts
            cList = mpm.getChildrenMonitorContexts(BeanProcess_Execution_Step_State_History.getMonitorContextTemplate(),
                    instanceID, (short) 2);
        } catch (SQLException sql) {
            // SQL failures are wrapped in the unchecked-style OMRuntimeException, and the partial
            // list is discarded.
            throw new OMRuntimeException(sql);
        }

        for (MonitorContext mc : cList) {
            // create the impls of the interface around the MCs
            Process_Execution_Step_State_History instance = new BeanProcess_Execution_Step_State_History(getConfig());
            // Each child bean shares this bean's persistence manager and config, and is bound to
            // one child context.
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            ret.add(instance);
        }
        return ret;
    }

    /**
     * Gets all the persistent instances of MCT Process_Execution_Step_Potential_Owners_History associated with <this>
     * instance of MCT Process_Execution_Step that are not terminated.
     * 
     * @throws OMRuntimeException
     */
    public java.util.Collection<BaseProcess_Execution_Step_Potential_Owners_History> getNonTerminatedMCIs_Process_Execution_Step_Potential_Owners_History()
            throws OMRuntimeException {
        java.util.Collection<BaseProcess_Execution_Step_Potential_Owners_History> ret = new ArrayList<BaseProcess_Execution_Step_Potential_Owners_History>();
        List<MonitorContext> cList;
        try {
            // 0: non-terminated child contexts only
            cList = mpm.getChildrenMonitorContexts(
                    BeanProcess_Execution_Step_Potential_Owners_History.getMonitorContextTemplate(), instanceID,
                    (short) 0);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        for (MonitorContext mc : cList) {
            // create the impls of the interface around the MCs
            Process_Execution_Step_Potential_Owners_History instance = new BeanProcess_Execution_Step_Potential_Owners_History(
                    getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            ret.add(instance);
        }
        return ret;
    }

    /**
     * Gets all the persistent instances of MCT Process_Execution_Step_Potential_Owners_History associated with <this>
     * instance of MCT Process_Execution_Step.
     * 
     * @throws OMRuntimeException
     */
    public java.util.Collection<BaseProcess_Execution_Step_Potential_Owners_History> getAllMCIs_Process_Execution_Step_Potential_Owners_History()
            throws OMRuntimeException {
        java.util.Collection<BaseProcess_Execution_Step_Potential_Owners_History> ret = new ArrayList<BaseProcess_Execution_Step_Potential_Owners_History>();
        List<MonitorContext> cList;
        try {
            cList = mpm.getChildrenMonitorContexts(
                    BeanProcess_Execution_Step_Potential_Owners_History.getMonitorContextTemplate(), instanceID,
                    (short) 2);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        for (MonitorContext mc : cList) {
            // create the impls of the interface around the MCs
            Process_Execution_Step_Potential_Owners_History instance = new BeanProcess_Execution_Step_Potential_Owners_History(
                    getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            ret.add(instance);
        }
        return ret;
    }

    /**
     * Gets all the persistent instances of MCT Process_Execution_Step_Work_Item_Update_History associated with <this>
     * instance of MCT Process_Execution_Step that are not terminated.
     * 
     * @throws OMRuntimeException
     */
    public java.util.Collection<BaseProcess_Execution_Step_Work_Item_Update_History> getNonTerminatedMCIs_Process_Execution_Step_Work_Item_Update_History()
            throws OMRuntimeException {
        java.util.Collection<BaseProcess_Execution_Step_Work_Item_Update_History> ret = new ArrayList<BaseProcess_Execution_Step_Work_Item_Update_History>();
        List<MonitorContext> cList;
        try {
            cList = mpm.getChildrenMonitorContexts(
                    BeanProcess_Execution_Step_Work_Item_Update_History.getMonitorContextTemplate(), instanceID,
                    (short) 0);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        for (MonitorContext mc : cList) {
            // create the impls of the interface around the MCs
            Process_Execution_Step_Work_Item_Update_History instance = new BeanProcess_Execution_Step_Work_Item_Update_History(
                    getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            ret.add(instance);
        }
        return ret;
    }

    /**
     * Gets all the persistent instances of MCT Process_Execution_Step_Work_Item_Update_History associated with <this>
     * instance of MCT Process_Execution_Step.
     * 
     * @throws OMRuntimeException
     */
    public java.util.Collection<BaseProcess_Execution_Step_Work_Item_Update_History> getAllMCIs_Process_Execution_Step_Work_Item_Update_History()
            throws OMRuntimeException {
        java.util.Collection<BaseProcess_Execution_Step_Work_Item_Update_History> ret = new ArrayList<BaseProcess_Execution_Step_Work_Item_Update_History>();
        List<MonitorContext> cList;
        try {
            cList = mpm.getChildrenMonitorContexts(
                    BeanProcess_Execution_Step_Work_Item_Update_History.getMonitorContextTemplate(), instanceID,
                    (short) 2);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        for (MonitorContext mc : cList) {
            // create the impls of the interface around the MCs
            Process_Execution_Step_Work_Item_Update_History instance = new BeanProcess_Execution_Step_Work_Item_Update_History(
                    getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            ret.add(instance);
        }
        return ret;
    }

    /**
     * Gets all the persistent instances of MCT Process_Execution_Step_Escalation_History associated with <this> instance
     * of MCT Process_Execution_Step that are not terminated.
     * 
     * @throws OMRuntimeException
     */
    public java.util.Collection<BaseProcess_Execution_Step_Escalation_History> getNonTerminatedMCIs_Process_Execution_Step_Escalation_History()
            throws OMRuntimeException {
        java.util.Collection<BaseProcess_Execution_Step_Escalation_History> ret = new ArrayList<BaseProcess_Execution_Step_Escalation_History>();
        List<MonitorContext> cList;
        try {
            cList = mpm.getChildrenMonitorContexts(
                    BeanProcess_Execution_Step_Escalation_History.getMonitorContextTemplate(), instanceID,
                    (short) 0);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        for (MonitorContext mc : cList) {
            // create the impls of the interface around the MCs
            Process_Execution_Step_Escalation_History instance = new BeanProcess_Execution_Step_Escalation_History(
                    getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            ret.add(instance);
        }
        return ret;
    }

    /**
     * Gets all the persistent instances of MCT Process_Execution_Step_Escalation_History associated with <this> instance
     * of MCT Process_Execution_Step.
     * 
     * @throws OMRuntimeException
     */
    public java.util.Collection<BaseProcess_Execution_Step_Escalation_History> getAllMCIs_Process_Execution_Step_Escalation_History()
            throws OMRuntimeException {
        java.util.Collection<BaseProcess_Execution_Step_Escalation_History> ret = new ArrayList<BaseProcess_Execution_Step_Escalation_History>();
        List<MonitorContext> cList;
        try {
            cList = mpm.getChildrenMonitorContexts(
                    BeanProcess_Execution_Step_Escalation_History.getMonitorContextTemplate(), instanceID,
                    (short) 2);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        for (MonitorContext mc : cList) {
            // create the impls of the interface around the MCs
            Process_Execution_Step_Escalation_History instance = new BeanProcess_Execution_Step_Escalation_History(
                    getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            ret.add(instance);
        }
        return ret;
    }

    /**
     * Gets all the persistent instances of MCT Process_Execution_Step_Related_Task_Execution associated with <this>
     * instance of MCT Process_Execution_Step that are not terminated.
     * 
     * @throws OMRuntimeException
     */
    public java.util.Collection<BaseProcess_Execution_Step_Related_Task_Execution> getNonTerminatedMCIs_Process_Execution_Step_Related_Task_Execution()
            throws OMRuntimeException {
        java.util.Collection<BaseProcess_Execution_Step_Related_Task_Execution> ret = new ArrayList<BaseProcess_Execution_Step_Related_Task_Execution>();
        List<MonitorContext> cList;
        try {
            cList = mpm.getChildrenMonitorContexts(
                    BeanProcess_Execution_Step_Related_Task_Execution.getMonitorContextTemplate(), instanceID,
                    (short) 0);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        for (MonitorContext mc : cList) {
            // create the impls of the interface around the MCs
            Process_Execution_Step_Related_Task_Execution instance = new BeanProcess_Execution_Step_Related_Task_Execution(
                    getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            ret.add(instance);
        }
        return ret;
    }

    /**
     * Gets all the persistent instances of MCT Process_Execution_Step_Related_Task_Execution associated with <this>
     * instance of MCT Process_Execution_Step.
     * 
     * @throws OMRuntimeException
     */
    public java.util.Collection<BaseProcess_Execution_Step_Related_Task_Execution> getAllMCIs_Process_Execution_Step_Related_Task_Execution()
            throws OMRuntimeException {
        java.util.Collection<BaseProcess_Execution_Step_Related_Task_Execution> ret = new ArrayList<BaseProcess_Execution_Step_Related_Task_Execution>();
        List<MonitorContext> cList;
        try {
            cList = mpm.getChildrenMonitorContexts(
                    BeanProcess_Execution_Step_Related_Task_Execution.getMonitorContextTemplate(), instanceID,
                    (short) 2);
        } catch (SQLException sql) {
            throw new OMRuntimeException(sql);
        }

        for (MonitorContext mc : cList) {
            // create the impls of the interface around the MCs
            Process_Execution_Step_Related_Task_Execution instance = new BeanProcess_Execution_Step_Related_Task_Execution(
                    getConfig());
            instance.setMonitorPersistentMgr(mpm);
            instance.setMonitoringContext(mc);
            ret.add(instance);
        }
        return ret;
    }

    /**
     * Returns the collection of all MCIs that are directly contained by <this> persistent instance of MCT
     * Process_Execution_Step and are not terminated.
     * 
     * @throws OMRuntimeException
     * @return a <code>Collection</code> of <code>BaseMonitoringContextInterface</code>s of mcis
     */
    public Collection<BaseMonitoringContextInterface> getAllNonTerminatedChildren() throws OMRuntimeException {
        // Each call below queries the database separately. If one of them fails, no list is
        // returned. The result holds the child types in the order added, with no de-duplication.
        List<BaseMonitoringContextInterface> collection = new ArrayList<BaseMonitoringContextInterface>();
        collection.addAll(getNonTerminatedMCIs_Process_Execution_Step_State_History());
        collection.addAll(getNonTerminatedMCIs_Process_Execution_Step_Potential_Owners_History());
        collection.addAll(getNonTerminatedMCIs_Process_Execution_Step_Work_Item_Update_History());
        collection.addAll(getNonTerminatedMCIs_Process_Execution_Step_Escalation_History());
        collection.addAll(getNonTerminatedMCIs_Process_Execution_Step_Related_Task_Execution());
        return collection;
    }

    /**
     * Initializes a new monitoring context created at creationTime, resolves its parent and either inserts it at once
     * or marks it for a later insert.
     * 
     * @param creationTime
     *            the creation time of this monitoring context
     * @param parentQuery
     *            the query used to find the parent monitoring context
     * @param parentQueryParameters
     *            the parameters of the parent query
     * @param upfrontAdd
     *            if true perform the insert at once
     * @throws OMRuntimeException
     */
    public void addMonitoringContext(java.sql.Timestamp creationTime, String parentQuery,
            List<Object> parentQueryParameters, boolean upfrontAdd) throws OMRuntimeException {
        final String METHOD = "addMonitoringContext()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Field indices used in this class: 1 parent MCI ID, 2 creation time, 3 creation date, 4
        // termination time, 5 termination date, 6 ready for delete.
        mc.setFieldValueInit(2, creationTime); // creation time 
        // creationTime must not be null, because getTime is called on it here. Field 2 holds the
        // exact time, and field 3 holds the server-local day.
        mc.setFieldValueInit(3, getAlphaBloxDateValue(creationTime.getTime())); // Creation Date 
        // A new context starts with the placeholder termination values, which getTerminationTime
        // reports as null.
        setTerminationTime(null);
        // A new context always starts as not ready for delete.
        mc.setReadyForDelete(false);

        // Retrieve the parent instance id
        try {
            // This fills in the parent of mc and sets its status, which the checks below read.
            mpm.getParentMCIID(mc, parentQuery, parentQueryParameters);
            // 2: no parent found
            if (mc.getStatus() == 2) {
                // The exception is thrown before any insert, so nothing is stored for this
                // context.
                throw new NoParentFoundException("No Parent Monitoring Context was found for PRCSSXCTNS2");
            } else if (mc.getStatus() == 3) {
                // 3: more than one parent found
                MultipleParentsFoundException outError = new MultipleParentsFoundException(mc.getContextIds(),
                        "More then one Parent Monitoring Context was found for PRCSSXCTNS2");
                throw outError;
            }
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }

        // insert now or delay the insert
        if (upfrontAdd) {
            // Only the immediate insert assigns instanceID here. On the delayed path the ID stays
            // -1 until the context is inserted elsewhere.
            insertMonitoringContext();
        } else {
            // mark this as a new insert
            mc.setInsert(true);
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Delay instance insert");
            }

        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    private int insertMonitoringContext() throws OMRuntimeException {
        final String METHOD = "insertMonitoringContext";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " Adding new instance");
        }

        // check that all required value are set
        String metricName = mc.checkRequired();
        if (metricName != null) {
            // something was not set that should have been set when creating an instance
            Object[] t = { getConfig().getModelID(), "Process Execution Step", getConfig().getModelVersion(), "new",
                    metricName };
            if (logger.isLoggable(WsLevel.SEVERE)) {
                LoggingUtil.logp(logger, WsLevel.SEVERE, LOGGER_NAME, METHOD, "CWMRT0073E", t);
            }
        }
        // insert the MC
        try {
            // mc is replaced by the returned context, and the MCI ID is read from that returned
            // object.
            mc = mpm.insertMonitoringContext(mc);
        } catch (SQLException e) {
            throw new OMRuntimeException(e);
        }
        // assign the instance id
        instanceID = mc.getMciId();
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, " new instance=" + instanceID);
        }
        // This always returns 1. Failures surface only as OMRuntimeException.
        return 1;
    }

    /**
     * Sets the monitoring context of <this> persistent instance of MCT Process_Execution_Step and takes over its MCI ID.
     * 
     * @param context
     *            monitoring context for <this> Process_Execution_Step.
     */
    public void setMonitoringContext(MonitorContext context) {
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, "setMonitoringContext()", "setting instanceID="
                    + context.getMciId());
        }
        // context must not be null. The MCI ID is taken from it, so this bean then refers to that
        // stored instance.
        instanceID = context.getMciId();
        mc = context;
    }

    /**
     * Gets the monitoring context used by <this> persistent instance of MCT Process_Execution_Step.
     * 
     * @return the monitoring context used by <this> persistent instance of MCT Process_Execution_Step.
     */
    public MonitorContext getMonitoringContext() {
        return mc;
    }

    /**
     * Returns a new MonitorContext template for this MCT, used to query parent and child mcis.
     */
    public static MonitorContext getMonitorContextTemplate() {
        // A new template is returned on each call, so callers can fill it without affecting one
        // another.
        return new MonitorContext("GLOBAL_PROCESS_MONITOR", "MCT_PRCSSXCTNS2_20100428000000", fieldNames, metricUsage,
                metricTypes);
    }

    /**
     * Returns the context ID corresponding to <this> persistent instance of MCT Process_Execution_Step, or null if
     * none exists.
     * 
     * @return the internal Context ID corresponding to <this> persistent instance of MCT Process_Execution_Step, or
     *         <code>null</code> if none exists.
     */
    public XsInteger getContextInstanceID() {
        // The wrapper is created on the first call that sees a positive ID and is then cached. A
        // later change to instanceID does not replace it.
        if (contextInstanceID == null && instanceID > 0) {
            contextInstanceID = new XsInteger(instanceID);
        }
        return contextInstanceID;
    }

    /**
     * Returns the MCI ID corresponding to <this> persistent instance of MCT Process_Execution_Step, or -1 if
     * none exists.
     * 
     * @return the MCI ID corresponding to <this> persistent instance of MCT Process_Execution_Step, or -1 if none
     *         exists.
     */
    public long getPersistentInstanceID() {
        return instanceID;
    }

    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {
        // This always sets the flag to true. There is no matching wrapper that clears it.
        setIsReadyForDeletion(new XsBoolean(true));
    }

    /**
     * @return the isreadyfordelete
     * @throws OMRuntimeException
     */
    public XsBoolean getIsReadyForDeletion() throws OMRuntimeException {
        final String METHOD = "getIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        XsBoolean isReadyForDeletion;

        // Field 6 is read as a Long. A null value counts as false, and only 1 counts as true.
        Long value = (Long) mc.getFieldValue(6);
        isReadyForDeletion = value == null ? new XsBoolean(false) : new XsBoolean(value.intValue() == 1);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit :" + isReadyForDeletion);
        }

        return isReadyForDeletion;
    }

    /**
     * @param isReadyForDeletion
     *            The isReadyForDeletion attribute being set.
     * @throws OMRuntimeException
     */
    public void setIsReadyForDeletion(XsBoolean isReadyForDeletion) throws OMRuntimeException {
        final String METHOD = "setIsReadyForDeletion()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // isReadyForDeletion must not be null.
        mc.setReadyForDelete((isReadyForDeletion.toBoolean()));

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * @return the termination time
     * @throws OMRuntimeException
     */
    public XsDateTime getTerminationTime() throws OMRuntimeException {
        final String METHOD = "getTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        Timestamp value = (Timestamp) mc.getFieldValue(4);
        // A null stored value is returned as null, with no placeholder check needed.
        XsDateTime termination_time = value == null ? null : new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

        // the 9999-01-01 placeholder stands for no termination time
        if (termination_time != null && termination_time.getDateComponent().toString().equals("9999-01-01")) {
            return null;
        }

        return termination_time;
    }

    /**
     * @param value
     *            the termination time, or null for none
     * @throws OMRuntimeException
     */
    public void setTerminationTime(XsDateTime value) throws OMRuntimeException {
        final String METHOD = "setTerminationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        final Timestamp valueToSet;
        if (value != null) {
            valueToSet = value.getTimestamp();
            // The termination date in field 5 is the server-local day of the termination time,
            // written as midnight UTC.
            mc.setFieldValue(5, getAlphaBloxDateValue(valueToSet.getTime()));
        } else {
            // no termination time: store the placeholder values
            valueToSet = (Timestamp) TERMINATION_NULL.clone();
            mc.setFieldValue(5, AB_NULL_DATE.clone());
        }
        // Field 4 holds the termination time. It is never left null: either the given time or the
        // placeholder is written.
        mc.setFieldValue(4, valueToSet);

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }

    /**
     * @return the creationTime
     * @throws OMRuntimeException
     */
    public XsDateTime getCreationTime() throws OMRuntimeException {
        final String METHOD = "getCreationTime()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        Timestamp value = (Timestamp) mc.getFieldValue(2);

        // Creation time is set only by addMonitoringContext or by the context that was passed in,
        // so this returns null if neither has set it.
        XsDateTime creation_time = value == null ? null : new XsDateTime(value);
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
        return creation_time;
    }

    public Long getParentMCIID() throws OMRuntimeException {
        final String METHOD = "getParentMCIID";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Entry");
        }

        // Field 1 holds the parent MCI ID and may be null if it was never set.
        Long value = (Long) mc.getFieldValue(1);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit");
        }
        return value;

    }

    /**
     * This must be called before any child query, parent lookup or insert, because they all go
     * through mpm.
     */
    public void setMonitorPersistentMgr(MonitorPersistentManager mpm) {
        this.mpm = mpm;
    }

    /**
     * @return the offset of the default time zone from UTC at the given time.
     */
    protected long getServerTimeZoneOffset(long date) {
        // The offset is taken at the given instant, so it includes any daylight saving shift in
        // force at that moment.
        return TimeZone.getDefault().getOffset(date);
    }

    /**
     * Shifts the given time by the server time zone offset and truncates it to midnight UTC.
     */
    protected java.util.Date getAlphaBloxDateValue(long date) {
        // Worked example with the server at UTC+2: 2010-04-28T23:30Z becomes 2010-04-29T01:30 and
        // is then truncated to 2010-04-29T00:00Z. The result is the server's local calendar day,
        // stored as midnight UTC.
        Calendar alphaBloxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        alphaBloxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        alphaBloxCalendar.set(Calendar.MINUTE, 0);
        alphaBloxCalendar.set(Calendar.SECOND, 0);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        return new java.sql.Date(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Shifts the given time by the server time zone offset at that time and keeps only its time of day, on 0001-01-01 AD
     * UTC.
     */
    protected Time getAlphaBloxTimeValue(long date) {
        Calendar alphaBloxCalendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The offset used is the one in force at date, as in getAlphaBloxDateValue.
        alphaBloxCalendar.setTimeInMillis(date + getServerTimeZoneOffset(date));
        // Worked example: 14:05:30.250 UTC with a +1h offset gives 15:05:30 on 0001-01-01. The
        // milliseconds are dropped, and only the time of day carries meaning.
        alphaBloxCalendar.set(Calendar.YEAR, 1);
        alphaBloxCalendar.set(Calendar.MONTH, 0);
        alphaBloxCalendar.set(Calendar.DAY_OF_MONTH, 1);
        alphaBloxCalendar.set(Calendar.MILLISECOND, 0);
        // The era is set explicitly so that year 1 is read as AD.
        alphaBloxCalendar.set(Calendar.ERA, GregorianCalendar.AD);
        return new Time(alphaBloxCalendar.getTimeInMillis());
    }

    /**
     * Shifts the given time by the server time zone offset.
     */
    protected Timestamp getAlphaBloxTimestampValue(long date) {
        // Worked example: 2010-04-28T10:00Z on a UTC+2 server gives a Timestamp holding 12:00. The
        // value is shifted, not converted.
        return new Timestamp(date + getServerTimeZoneOffset(date));
    }

}
