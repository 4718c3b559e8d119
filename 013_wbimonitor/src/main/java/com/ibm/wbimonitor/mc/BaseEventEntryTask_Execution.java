package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnContains;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnEmpty;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnExists;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.listOfXsString_from_ListOfString;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Base event entry logic for the 'Task Execution' monitoring context.
 */
@SuppressWarnings("unchecked")
public abstract class BaseEventEntryTask_Execution extends EventEntryLogic {

	/** Define the entry count for use with logger ID specialization */
    public static int counter = 1;
    /**
     * Each instance takes the next value of the shared counter, starting at 1. The first object
     * logs as ...:1, the second as ...:2.
     */
    private int entryCount = counter++;
    /**
     * This per-instance name is passed as the source class in logp calls. Every instance shares
     * the one static logger, so this suffix is what tells their trace lines apart.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" + ".mc.BaseEventEntryTask_Execution:"
            + entryCount;

    /**
     * One logger serves all instances, with messages resolved from the runtimeMessages bundle. Its
     * name is LOGGER_NAME without the ":n" suffix.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000" + ".mc.BaseEventEntryTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * The config stays null until filterAndHandle or filterAndHandleTimeBasedTriggers runs.
     * Handlers read this field, so they depend on one of those having been called first.
     */
    private Config config = null;

    /**
     * Return the Configuration information for the engine supporting this monitoring model
     */
    public Config getConfig() {
        // This returns null before the first filterAndHandle call on this object.
        return config;
    }

    /**
     * Return the Monitoring Context ID for the event entry type.
     * 
     * @return The ID of the monitoring context definition.
     */
    public String getMCDefinitionID() {
        // The ID must equal the one passed to MCDefinitionExecutionInformation in both entry
        // methods.
        return "Task_Execution";
    }

    /**
     * Return a string that can be used for creating logger names.
     * 
     * @return A string suitable for use as a prefix when creating log names
     */
    public String getLoggerPrefix() {
        // The prefix must match the start of the logger names built above, or loggers made from it
        // fall outside that hierarchy.
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }

    /**
     * Assigns default values for attributes assigned to instances of 'Task
     * Execution'.
     */
    protected void setMetricDefaults(BaseTask_Execution monitoringContext) throws OMRuntimeException {
        // Defaults are set one metric at a time. Those given null start with no value, and the
        // others start from the shared Constants values.
        monitoringContext.createM_Aux_Last_State_Reported(Constants.constant205);
        monitoringContext.createM_Caller_Identifier(null);
        monitoringContext.createM_Time_Started(null);
        monitoringContext.createM_Identifier(null);
        monitoringContext.createM_State_History(Constants.constant8);
        monitoringContext.createM_Time_Ended(null);
        monitoringContext.createM_Has_Ended(Constants.constant118);
        monitoringContext.createM_Aux_Last_Event_Timestamp(null);
        monitoringContext.createM_Aux_Last_Event_Timestamp_Xs_Format(null);
        monitoringContext.createM_Potential_Owners_History(Constants.constant8);
        monitoringContext.createM_Work_Item_Update_History(Constants.constant8);
        monitoringContext.createM_Potential_Owners(Constants.constant8);
        monitoringContext.createM_Owner(Constants.constant6);
        monitoringContext.createM_Description(null);
        monitoringContext.createM_Escalation_History(Constants.constant8);
        monitoringContext.createM_Time_Ended_Xs_Format(null);
        monitoringContext.createM_Time_Started_Xs_Format(null);
        monitoringContext.createM_Waiting_Duration(null);
        monitoringContext.createM_Working_Duration_Xs_Format(null);
        monitoringContext.createM_Total_Duration_Xs(null);
        monitoringContext.createM_Waiting_Duration_Full(null);
        monitoringContext.createM_Total_Duration(null);
        monitoringContext.createM_Working_Duration(null);
        monitoringContext.createM_State(Constants.constant6);
        monitoringContext.createM_Escalations(Constants.constant4);
        monitoringContext.createM_Task_Definition_Identifier(Constants.constant6);
        monitoringContext.createM_Last_Work_Item_Update(null);
        monitoringContext.createM_Aux_Last_Event_Code(null);
        monitoringContext.createM_Aux_Empty_DateTime(null);
        monitoringContext.createM_Aux_Saved_Last_State_Reported(Constants.constant8);
        monitoringContext.createM_Aux_Has_Ended_At_Least_Once(Constants.constant118);
        monitoringContext.createM_State_Timestamp(null);
        monitoringContext.createM_Aux_Saved_Working_Duration(null);
        monitoringContext.createM_Aux_Saved_Waiting_Duration(null);
        monitoringContext.createM_Aux_Saved_Total_Duration(null);
        monitoringContext.createM_Aux_Empty_Duration(null);
        monitoringContext.createM_State_Timestamp_Xs_Format(null);
        monitoringContext.createM_Task_Definition_Name(Constants.constant6);
        monitoringContext.createM_Fault_Name(null);
        monitoringContext.createM_Fault_Message(null);
        monitoringContext.createM_ID(Constants.constant6);
        monitoringContext.createM_Related_Process_Execution_Identifier(null);
        monitoringContext.createM_Related_Staff_Activity_Execution_Identifier(null);
        monitoringContext.createM_Name(Constants.constant6);
        monitoringContext.createM_Is_Subtask(Constants.constant118);
        monitoringContext.createM_Is_Waiting_For_Subtask(Constants.constant118);
        monitoringContext.createM_Aux_Last_Principal(null);
        monitoringContext.createM_Parent_Task_Identifier(null);
        monitoringContext.createM_Task_Instance_Name(null);
        monitoringContext.createM_Aux_Start_Times_Hierarchy(null);
        monitoringContext.createM_Nesting_Depth(Constants.constant4);
        monitoringContext.createM_Aux_Known_Subtask_Identifiers(Constants.constant8);
        monitoringContext.createM_Aux_Saved_Nesting_Depth(Constants.constant4);
        monitoringContext.createM_Task_Structure(null);
        monitoringContext.createM_Related_Process_Execution_Name(null);
        monitoringContext.createM_Related_Process_Execution_Description(null);
        monitoringContext.createM_Related_Process_Definition_Name(null);
        monitoringContext.createM_Related_Process_Definition_Version(null);
        monitoringContext.createM_Related_Process_Definition_Version_No_Blanks(null);
        monitoringContext.createM_Related_Process_Definition_Deployed_At(null);
        monitoringContext.createM_Related_Process_Definition_Name_Indented(null);
        monitoringContext.createM_Related_Process_Definition_Identifier(Constants.constant6);
        monitoringContext.createM_Related_Process_Definition_ID(null);
        monitoringContext.createM_Qualified_Name(Constants.constant6);
        monitoringContext.createM_Top_Level_Task_Qualified_Name(Constants.constant6);
        monitoringContext.createM_Top_Level_Task_Name(Constants.constant6);
        monitoringContext.createM_Top_Level_Task_Execution_Identifier(Constants.constant6);
        monitoringContext.createM_Related_Step_Definition_Qualified_Name(null);
        monitoringContext.createM_Related_Step_Definition_Identifier(null);
        monitoringContext.createM_Related_Step_Execution_Identifier(null);
        monitoringContext.createM_Waiting_For_Subtask_Duration(null);
        monitoringContext.createM_Waiting_For_Subtask_Duration_Xs_Format(null);
        // Counters start at zero, not null, unlike most metrics above.
        monitoringContext.createC_Audit_Events(XsInteger.ZERO);
        monitoringContext.createC_Subtasks(XsInteger.ZERO);
        // Each trigger's last evaluation result starts false. Every call makes its own XsBoolean,
        // so no two contexts share one flag object.
        monitoringContext.createLastEvaluationT_Aux_Never(new XsBoolean(false));
        monitoringContext.createNextEvalTime_1T_Aux_Never(new XsDateTime());
        monitoringContext.createLastEvaluationT_Aux_Retried(new XsBoolean(false));
        monitoringContext.createLastEvaluationT_Aux_Started(new XsBoolean(false));
        monitoringContext.createLastEvaluationT_Aux_Ended(new XsBoolean(false));
    }

    /**
     * Evaluates the event against each Inbound Event Filter of the 'Task
     * Execution' Monitoring Context template in turn and collects the
     * results. Errors of a single filter are recorded and do not stop the
     * remaining filters.
     * 
     * @param event
     *            The EventWrapper object for the event instance.
     * @param config
     *            The configuration of the engine.
     * @return The Monitoring Context Definition Processing Result.
     */
    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
        // This field is set before any filter runs because the handlers and every
        // MCExceptionHandler call read it. The config from the latest call on this object is the
        // one used.
        this.config = config;
        // The extension name is taken from the first CommonBaseEvent before any filter is
        // evaluated, so filters and handlers all see it on the event.
        event.setExtensionName((String) event.getScalarValueOf(
          "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
          "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
        final String METHOD = "filterAndHandle";
        // The definition ID passed here must stay equal to getMCDefinitionID(). All six filter
        // results are appended to this object in the order they run.
        final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
          new MCDefinitionExecutionInformation("Task Execution",
          "Task_Execution",event.getEventBatchKey(),
          event.getEventDisplayKey()));
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
        // The current event is stored before any filter runs because every error handler below
        // takes getCurrentEvent().
        setCurrentEvent(event);
        // Status starts as NOT_COMPLETED. Only the per-filter methods may change it afterwards.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
        
        // These two variables are reassigned at the top of each block. Each catch therefore
        // reports against the filter that was running.
        IEDefinitionExecutionInformation executionInformation;
        IEDefinitionProcessingResult ieDefProcessingResult;
        /*--------------------------------------------------------------------
         * Filtering for 'Deleted'
         *------------------------------------------------------------------*/
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
            "Deleted","Deleted");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        // The result is added before the filter runs so that a failure is still recorded in ret.
        ret.addIEDefinitionResult(ieDefProcessingResult);
        // Each filter has its own try catching Throwable, so an Error or exception in one filter
        // is recorded in its result and the next filter still runs. One event can match several
        // filters and reach their handlers in the order of the blocks below.
        try {
            fh1(event,ieDefProcessingResult);
        }  catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(
              config,t,executionInformation,ieDefProcessingResult,
              getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        /*--------------------------------------------------------------------
         * Filtering for 'State Changed'
         *------------------------------------------------------------------*/
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
            "State Changed","State_Changed");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh2(event,ieDefProcessingResult);
        }  catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(
              config,t,executionInformation,ieDefProcessingResult,
              getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        /*--------------------------------------------------------------------
         * Filtering for 'Escalation State Changed'
         *------------------------------------------------------------------*/
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
            "Escalation State Changed","Escalation_State_Changed");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh3(event,ieDefProcessingResult);
        }  catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(
              config,t,executionInformation,ieDefProcessingResult,
              getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        /*--------------------------------------------------------------------
         * Filtering for 'Subtask Execution Exists'
         *------------------------------------------------------------------*/
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
            "Subtask Execution Exists","Subtask_Execution_Exists");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh4(event,ieDefProcessingResult);
        }  catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(
              config,t,executionInformation,ieDefProcessingResult,
              getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        /*--------------------------------------------------------------------
         * Filtering for 'Aux Report From Parent Task'
         *------------------------------------------------------------------*/
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
            "Aux Report From Parent Task","Aux_Report_From_Parent_Task");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh5(event,ieDefProcessingResult);
        }  catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(
              config,t,executionInformation,ieDefProcessingResult,
              getCurrentEvent(),logger,LOGGER_NAME);
        }
        
        /*--------------------------------------------------------------------
         * Filtering for 'Aux Related Process Execution Information'
         *------------------------------------------------------------------*/
        executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(),
            "Aux Related Process Execution Information","Aux_Related_Process_Execution_Information");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        try {
            fh6(event,ieDefProcessingResult);
        }  catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(
              config,t,executionInformation,ieDefProcessingResult,
              getCurrentEvent(),logger,LOGGER_NAME);
        }
        // The caller always gets ret back. Filter failures are recorded inside it and never
        // thrown.
        return ret;
    }
    
    /**
     * Filtering processing for Inbound Event Filter 'Deleted'.
     * 
     * Uses the prefilter result when one is available, otherwise evaluates
     * the filter expression; matching events are handed on to
     * handleIE_Deleted.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param ret The IEDefinitionProcessingResult that gathers together all the match data
     *            and work tracking data that occurs during processing for this Inbound Event
     */
    private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {
        final String METHOD = "fh1";
        final String inboundEventDefName = "[IE] Task_Definition/Task_Execution/Deleted";
        boolean matched = false;
        // Neither filtering nor handling happens once this result already asks for a rollback.
        if (!ret.isForceRollback()) {
            if (event.preFiltered("Task_Definition__Task_Execution__IE_Deleted")) {
                /*
                 * The prefilter has already evaluated the filter for this event.
                 */
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // A false verdict from the prefilter ends this filter without calling the handler.
                if (event.preFilteredResult("Task_Definition__Task_Execution__IE_Deleted")) {
                    // The creation time must be on the event before the handler reads it.
                    event.setCreationTime(((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                    matched = true;
                    handleIE_Deleted(event, ret);
                }
            } else if (fnBoolean(
                new XsBoolean(
                  fnBoolean(
                    new XsBoolean(
                      fnBoolean(fnExists(listOfXsString_from_ListOfString(
                        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                      &&
                      fnBoolean(generalCompEq(xsString_PreservingNull(
                        (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
                        Constants.constant195)).toBoolean())).toBoolean()
                  &&
                  fnBoolean(fnEmpty(listOfXsString_from_ListOfString(
                    event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()) {
                // The key and the creation time are set on the event before the handler runs,
                // because the handler and the contexts work on this same event object. Only the
                // first CommonBaseEvent ([1]) supplies them.
                event.setEventSpecifiedKey(
                  (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                event.setCreationTime(((String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                matched = true;
                handleIE_Deleted(event, ret);
            }
        }
        // This status update happens only when matched is true.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing" +
                    " for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filtering processing for Inbound Event Filter 'State Changed'.
     * 
     * Uses the prefilter result when one is available, otherwise evaluates
     * the filter expression; matching events are handed on to
     * handleIE_State_Changed.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param ret The IEDefinitionProcessingResult that gathers together all the match data
     *            and work tracking data that occurs during processing for this Inbound Event
     */
    private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {
        final String METHOD = "fh2";
        final String inboundEventDefName = "[IE] Task_Definition/Task_Execution/State_Changed";
        boolean matched = false;
        if (!ret.isForceRollback()) {
            // The prefilter key must name this filter exactly. When the prefilter has already
            // decided, the expression in the else branch is not evaluated, and this branch sets
            // the creation time but not the event specified key.
            if (event.preFiltered("Task_Definition__Task_Execution__IE_State_Changed")) {
                /*
                 * The prefilter has already evaluated the filter for this event.
                 */
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // A false prefilter verdict skips handleIE_State_Changed altogether.
                if (event.preFilteredResult("Task_Definition__Task_Execution__IE_State_Changed")) {
                    event.setCreationTime(((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                    matched = true;
                    handleIE_State_Changed(event, ret);
                }
            } else if (fnBoolean(
                new XsBoolean(
                  fnBoolean(
                    new XsBoolean(
                      fnBoolean(
                        new XsBoolean(
                          fnBoolean(fnExists(listOfXsString_from_ListOfString(
                            event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                          &&
                          fnBoolean(generalCompEq(fnStringLength(xsString_PreservingNull(
                            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))),
                            Constants.constant90)).toBoolean())).toBoolean()
                      &&
                      fnBoolean(fnContains(Constants.constant206,
                        fnConcat(
                          (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class),
                          (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            Constants.constant5, XsAnyAtomicType.class)))).toBoolean())).toBoolean()
                  &&
                  fnBoolean(fnEmpty(listOfXsString_from_ListOfString(
                    event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()) {
                // This branch is reached only when the expression held: ECSCurrentID present, the
                // HTM event code exactly constant90 characters long, constant206 containing the
                // code with constant5 appended, and no topLevelTaskTemplateName. The Java &&
                // operators short-circuit, so later paths are not read once an earlier test fails.
                event.setEventSpecifiedKey(
                  (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                event.setCreationTime(((String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                matched = true;
                handleIE_State_Changed(event, ret);
            }
        }
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing" +
                    " for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filtering processing for Inbound Event Filter 'Escalation State Changed'.
     * 
     * Uses the prefilter result when one is available, otherwise evaluates
     * the filter expression; matching events are handed on to
     * handleIE_Escalation_State_Changed.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param ret The IEDefinitionProcessingResult that gathers together all the match data
     *            and work tracking data that occurs during processing for this Inbound Event
     */
    private void fh3(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {
        final String METHOD = "fh3";
        final String inboundEventDefName = "[IE] Task_Definition/Task_Execution/Escalation_State_Changed";
        boolean matched = false;
        if (!ret.isForceRollback()) {
            // The prefilter key must match this filter's name. A stored verdict replaces the
            // expression in the else branch.
            if (event.preFiltered("Task_Definition__Task_Execution__IE_Escalation_State_Changed")) {
                /*
                 * The prefilter has already evaluated the filter for this event.
                 */
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                // Only a true prefilter verdict reaches the handler.
                if (event.preFilteredResult("Task_Definition__Task_Execution__IE_Escalation_State_Changed")) {
                    event.setCreationTime(((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                    matched = true;
                    handleIE_Escalation_State_Changed(event, ret);
                }
            } else if (fnBoolean(
                new XsBoolean(
                  fnBoolean(
                    new XsBoolean(
                      fnBoolean(
                        new XsBoolean(
                          fnBoolean(fnExists(listOfXsString_from_ListOfString(
                            event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                          &&
                          fnBoolean(generalCompEq(fnStringLength(xsString_PreservingNull(
                            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))),
                            Constants.constant90)).toBoolean())).toBoolean()
                      &&
                      fnBoolean(fnContains(Constants.constant176,
                        fnConcat(
                          (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), XsAnyAtomicType.class),
                          (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            Constants.constant5, XsAnyAtomicType.class)))).toBoolean())).toBoolean()
                  &&
                  fnBoolean(fnEmpty(listOfXsString_from_ListOfString(
                    event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()) {
                // This branch is reached when ECSParentID is present, the event code has the
                // constant90 length, constant176 contains the code followed by constant5, and
                // there is no topLevelTaskTemplateName. The parent ID is the field the correlation
                // in handleIE_Escalation_State_Changed compares with Identifier, so the filter and
                // the query must use the same header field.
                event.setEventSpecifiedKey(
                  (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                event.setCreationTime(((String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                matched = true;
                handleIE_Escalation_State_Changed(event, ret);
            }
        }
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing" +
                    " for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filtering processing for Inbound Event Filter 'Subtask Execution Exists'.
     * 
     * Uses the prefilter result when one is available, otherwise evaluates
     * the filter expression; matching events are handed on to
     * handleIE_Subtask_Execution_Exists.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param ret The IEDefinitionProcessingResult that gathers together all the match data
     *            and work tracking data that occurs during processing for this Inbound Event
     */
    private void fh4(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {
        final String METHOD = "fh4";
        final String inboundEventDefName = "[IE] Task_Definition/Task_Execution/Subtask_Execution_Exists";
        boolean matched = false;
        if (!ret.isForceRollback()) {
            // When the prefilter has decided, parentTaskId and ECSCurrentID are not read here.
            if (event.preFiltered("Task_Definition__Task_Execution__IE_Subtask_Execution_Exists")) {
                /*
                 * The prefilter has already evaluated the filter for this event.
                 */
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("Task_Definition__Task_Execution__IE_Subtask_Execution_Exists")) {
                    event.setCreationTime(((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                    matched = true;
                    handleIE_Subtask_Execution_Exists(event, ret);
                }
            } else if (fnBoolean(
                new XsBoolean(
                  fnBoolean(
                    new XsBoolean(
                      fnBoolean(fnExists(listOfXsString_from_ListOfString(
                        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                      &&
                      fnBoolean(fnExists(listOfXsString_from_ListOfString(
                        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:parentTaskId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
                  &&
                  fnBoolean(fnEmpty(listOfXsString_from_ListOfString(
                    event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()) {
                // This branch is reached when both ECSCurrentID and parentTaskId are present and
                // there is no topLevelTaskTemplateName. The correlation in
                // handleIE_Subtask_Execution_Exists matches on parentTaskId, so the event reaches
                // the parent task's context, not the subtask's.
                event.setEventSpecifiedKey(
                  (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                event.setCreationTime(((String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                matched = true;
                handleIE_Subtask_Execution_Exists(event, ret);
            }
        }
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing" +
                    " for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filtering processing for Inbound Event Filter 'Aux Report From Parent Task'.
     * 
     * Uses the prefilter result when one is available, otherwise evaluates
     * the filter expression; matching events are handed on to
     * handleIE_Aux_Report_From_Parent_Task.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param ret The IEDefinitionProcessingResult that gathers together all the match data
     *            and work tracking data that occurs during processing for this Inbound Event
     */
    private void fh5(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {
        final String METHOD = "fh5";
        final String inboundEventDefName = "[IE] Task_Definition/Task_Execution/Aux_Report_From_Parent_Task";
        boolean matched = false;
        if (!ret.isForceRollback()) {
            // When the prefilter has decided, the MonitoringModelID comparison is not evaluated.
            if (event.preFiltered("Task_Definition__Task_Execution__IE_Aux_Report_From_Parent_Task")) {
                /*
                 * The prefilter has already evaluated the filter for this event.
                 */
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("Task_Definition__Task_Execution__IE_Aux_Report_From_Parent_Task")) {
                    event.setCreationTime(((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                    matched = true;
                    handleIE_Aux_Report_From_Parent_Task(event, ret);
                }
            } else if (fnBoolean(
                new XsBoolean(
                  fnBoolean(
                    new XsBoolean(
                      fnBoolean(fnExists(listOfXsString_from_ListOfString(
                        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                      &&
                      fnBoolean(fnExists(listOfXsString_from_ListOfString(
                        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
                  &&
                  fnBoolean(generalCompEq(xsString_PreservingNull(
                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
                    Constants.constant1)).toBoolean())).toBoolean()) {
                // This branch is reached when both execution identifiers are present and the
                // MonitoringModelID context value equals constant1. The handler then correlates on
                // taskExecutionIdentifier = Parent_Task_Identifier.
                event.setEventSpecifiedKey(
                  (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                event.setCreationTime(((String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                matched = true;
                handleIE_Aux_Report_From_Parent_Task(event, ret);
            }
        }
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing" +
                    " for " + inboundEventDefName + " resulted in: " + matched);
    }
    
    /**
     * Filtering processing for Inbound Event Filter 'Aux Related Process Execution Information'.
     * 
     * Uses the prefilter result when one is available, otherwise evaluates
     * the filter expression; matching events are handed on to
     * handleIE_Aux_Related_Process_Execution_Information.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param ret The IEDefinitionProcessingResult that gathers together all the match data
     *            and work tracking data that occurs during processing for this Inbound Event
     */
    private void fh6(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException  {
        final String METHOD = "fh6";
        final String inboundEventDefName = "[IE] Task_Definition/Task_Execution/Aux_Related_Process_Execution_Information";
        boolean matched = false;
        if (!ret.isForceRollback()) {
            // When the prefilter has decided, calledExecutionIdentifier is not read here.
            if (event.preFiltered("Task_Definition__Task_Execution__IE_Aux_Related_Process_Execution_Information")) {
                /*
                 * The prefilter has already evaluated the filter for this event.
                 */
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                if (event.preFilteredResult("Task_Definition__Task_Execution__IE_Aux_Related_Process_Execution_Information")) {
                    event.setCreationTime(((String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                        "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                    matched = true;
                    handleIE_Aux_Related_Process_Execution_Information(event, ret);
                }
            } else if (fnBoolean(
                new XsBoolean(
                  fnBoolean(fnExists(listOfXsString_from_ListOfString(
                    event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:calledExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                  &&
                  fnBoolean(generalCompEq(xsString_PreservingNull(
                    (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
                    Constants.constant1)).toBoolean())).toBoolean()) {
                // This branch is reached when calledExecutionIdentifier is present and the
                // MonitoringModelID context value equals constant1.
                event.setEventSpecifiedKey(
                  (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                event.setCreationTime(((String)event.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                    "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                matched = true;
                handleIE_Aux_Related_Process_Execution_Information(event, ret);
            }
        }
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            else
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing" +
                    " for " + inboundEventDefName + " resulted in: " + matched);
    }

    /**
     * Runs the time based triggers for the monitoring context instances
     * selected by the given lists.
     * 
     * @param event
     *            Event for which the time based triggers are run
     * @param rootList
     *            List of root Monitoring Context Definition IDs
     * @param mciiList
     *            List of Monitoring Context Instance IDs
     * @param config
     *            The configuration of the engine.
     * @return The Monitoring Context Definition Processing Result.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
        EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
        // This config replaces any earlier one. The handlers and error reporting read the field.
        this.config = config;
        final String METHOD = "filterAndHandleTimeBasedTriggers";
        final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
        		new MCDefinitionExecutionInformation("Task Execution","Task_Execution",event.getEventBatchKey(),event.getEventDisplayKey()));
        IEDefinitionExecutionInformation executionInformation;
        IEDefinitionProcessingResult ieDefProcessingResult;
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry");
        // The current event must be set before the handler, because the catch below reports
        // getCurrentEvent().
        setCurrentEvent(event);
        
        // Time based processing is recorded under a single pseudo filter named "Time Based
        // Triggers".
        executionInformation = new IEDefinitionExecutionInformation(
          ret.getMcDefinitionExecutionInformation(),
          "Time Based Triggers","Time_Based_Triggers");
        ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);
        // Throwable is caught so that the method always returns its result instead of propagating
        // a failure.
        try {
            handleOM_OnTimeEventEntry(event, rootList, mciiList, ieDefProcessingResult);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(
                config, t, executionInformation, ieDefProcessingResult,
                getCurrentEvent(), logger, LOGGER_NAME);
          }
    
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Exit ");
        return ret;
    }

    /**
     * The following methods are for the On Time Event Entry Condition.
     */
    
    /**
     * Delivers the time based event to every matching monitoring context
     * instance; stops when a failing instance forces a rollback.
     * 
     * @param event
     *            Event that is used for determination of Context Reference key values
     * @param rootList
     *            The list of root Monitoring Context IDs
     * @param mciiList
     *            The list of Monitoring Context Instance IDs
     * @param ret
     *            The IEDefinitionProcessingResult Object that represents all the processing
     *            results of this Inbound Event Filter
     */
    protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "handleOM_OnTimeEventEntry";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                "Entry");
        Collection instances = null;
        try {
            // If the query throws, instances stays null. The failure is reported, and the null is
            // then treated as "no correlation match" below.
            instances = queryOM_OnTimeEventEntry(event, rootList, mciiList);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryOM_OnTimeEventEntry",
                null,null,null,null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                config,t,executionInformation,ret,
                getCurrentEvent(),logger,LOGGER_NAME);
        }
        // Null and empty results are both ignored. No context is created for a time based event.
        if (instances == null || instances.size() == 0) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD, "Event " + "OM_OnTimeEvent" + " ignored in No Correlation Match");
        } else {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, this.getClass().getName(), METHOD, "Event " + "OM_OnTimeEvent" + " found " + instances.size() + " Correlation Match");
            Iterator i = instances.iterator();
            while (i.hasNext()) {
                // This cast is outside the per-instance try. An element of another type ends the
                // loop, and the exception is caught in filterAndHandleTimeBasedTriggers.
                BaseTask_Execution monitoringContext = (BaseTask_Execution)i.next();
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    monitoringContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
                    // The complete call runs only when onOM_OnTimeEventEntry returns normally.
                    monitoringContext.complete(event);
                } catch (Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation,
                        ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(),
                        ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(),
                        "onOM_OnTimeEventEntry");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(
                        config,t,executionInformation,mcInstanceProcessingResult,
                        getCurrentEvent(),logger,LOGGER_NAME);
                    // Delivery stops at the first failure that forces a rollback. Contexts
                    // processed earlier keep their results, and the rest are not visited.
                    if (ret.isForceRollback()) {
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "Exit - many found - rollback forced");
                        break;
                    }
                }
            }
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                    " one or more found - delivered exception");
        }
    }
    
    /**
     * Finds the monitoring context instances the time based triggers are
     * run for.
     * 
     * @param event
     *            The event being processed
     * @param rootList
     *            The list of root Monitoring Context IDs
     * @param mciiList
     *            The list of Monitoring Context Instance IDs
     * @return The matching monitoring context instances.
     * @throws OMRuntimeException
     */
    protected abstract Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList) throws OMRuntimeException;


    /**
     * The following methods are for the Deleted Inbound Event Filter
     */
    
    /**
     * This method handles Inbound Events routed to the Deleted Inbound
     * Event Filter of the Task Execution Monitoring Context template.
     * 
     * The correlated instances are queried first. With no match a new
     * instance is created and the event delivered to it; with exactly one
     * match the event is delivered to that instance; more than one match is
     * reported as a correlation error.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param  ret
     *            The IEDefinitionProcessingResult for communicating
     *            processing results.
     */
    protected void handleIE_Deleted(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted",
                "Entry");
        MCInstanceExecutionInformation mcInstanceExecutionInformation;
        MCInstanceProcessingResult mcInstanceProcessingResult;
        // This information is built once and reused for query failures, create failures and
        // multiple-match errors. The expression text only labels error reports. It describes how
        // queryIE_Deleted correlates, so it must be kept in step with that query.
        final CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(
              ret.getIeDefinitionExecutionInformation(),
              "queryIE_Deleted",
              null,
              "fn:concat( ( if ( fn:exists(Deleted/eventPointData/htm:taskTemplateName) ) then Deleted/eventPointData/htm:taskTemplateName else 'FREE-FORM' ), ' -- deployed at ', fct:logical-deployment-location( Deleted/server ) ) = ../Identifier and Deleted/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier",
              null,null);
        BaseTask_Execution monitoringContext;
        Collection<? extends BaseTask_Execution> instances = null;
        try {
            // If the correlation query throws, the method returns without creating anything.
            // Without a query result it is unknown whether a context already exists, so creating
            // one could duplicate it.
            instances = queryIE_Deleted(event);
        } catch (Throwable t) {
            MCExceptionHandler.handleCorrelationExecutionThrowable(
              config, t, executionInformation, ret,
              getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // A null collection counts as zero matches. For this filter that means a new context is
        // created, the same as for an empty result.
        switch(instances==null?0:instances.size()) {
          case 0:
              /**
               * No match: create a new context and deliver the event to it.
               */
              try {
                  // The create method may return null as well as throw. Either way nothing is
                  // delivered, and control still reaches the "none found" trace and the break.
                  monitoringContext = createIE_Deleted(event);
              } catch (Throwable t) {
                  MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
                  monitoringContext = null;
              }
              // A failed create may have made the exception handler force a rollback. The check
              // comes before delivery so that no work is done inside a transaction that will be
              // undone.
              if (ret.isForceRollback()) {
                  if (logger.isLoggable(WsLevel.FINER))
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted",
                          "Exit: flagged as force rollback");
                  break;
              }
              if (monitoringContext != null) {
                  // The freshly created context is given the event before its 'on' processing
                  // runs.
                  monitoringContext.setCurrentEvent(event);
                  mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
                  mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                  // The instance result is added before the 'on' call so that a failure inside it
                  // is still reported under this instance.
                  ret.addMCInstanceResult(mcInstanceProcessingResult);
                  try {
                      // The complete call follows only a successful 'on' call. If onIE_Deleted
                      // throws, complete is skipped and the failure is recorded against this
                      // instance's result.
                      monitoringContext.onIE_Deleted(event, mcInstanceProcessingResult);
                      monitoringContext.complete(event);
                      // The created instance's persistent ID is recorded only after onIE_Deleted
                      // and complete both return. If either throws, the result keeps no ID.
                      mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                      if (logger.isLoggable(WsLevel.FINER))
                          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted",
                              "Exit - none found - create-delivered");
                  } catch (Throwable t) {
                      IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                        mcInstanceExecutionInformation,
                        "Deleted",
                        "Deleted",
                        "onIE_Deleted");
                      MCExceptionHandler.handleInboundEventExecutionThrowable(
                        config,t,executionInformation2,mcInstanceProcessingResult,
                        getCurrentEvent(),logger,LOGGER_NAME);
                  }
              }
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted",
                      "Exit - none found");
              break;
          case 1:
              /**
               * If there is exactly one match, simply do the 'on' processing.
               */
              monitoringContext = instances.iterator().next();
              mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
              mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              ret.addMCInstanceResult(mcInstanceProcessingResult);
              try {
                  monitoringContext.onIE_Deleted(event, mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  if (logger.isLoggable(WsLevel.FINER))
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted",
                          "Exit - one found - delivered");
              } catch (Throwable t) {
                  IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Deleted", "Deleted", "onIE_Deleted");
                  MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config,t,executionInformation2,mcInstanceProcessingResult,
                    getCurrentEvent(),logger,LOGGER_NAME);
              }
              break;
          // With several matching contexts the event is delivered to none of them. Their
          // persistent IDs go into the exception for the report, so IDs 17 and 42 give the list
          // ["17", "42"].
          default:
              /**
               * More than one match on the correlation query is reported as an error.
               */
              List<String> contextIds = new ArrayList<String>(instances.size());
              for (BaseTask_Execution instance : instances) {
                  contextIds.add(Long.toString(instance.getPersistentInstanceID()));
              }
              MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
                getCurrentEvent(), logger, LOGGER_NAME);
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Deleted",
                      "Exit - multiple found - raise exception");
        }
    }
    
    /**
     * Finds the monitoring context instances correlated with a 'Deleted' event.
     * @param event 
     *              The EventWrapper representing the CBE event being
     *              processed.
	 * @return The Monitoring Context Instance Objects that match the event
     */
    protected abstract Collection<? extends BaseTask_Execution> queryIE_Deleted(EventWrapper event) throws Exception;
    
    /**
     * Creates a new instance of the monitoring context for a 'Deleted' event.
     * @param event 
     *              The EventWrapper representing the CBE event being
     *              processed.
	 * @return A newly constructed context instance, or null.
     */
    protected abstract BaseTask_Execution createIE_Deleted(EventWrapper event) throws Exception;

    /**
     * Fires the map triggered by the 'Deleted' Inbound Event Filter.
     * @param  monitoringContext
     *              The Monitoring Context on which the map is fired
     * @param  event 
     *              The EventWrapper representing the CBE event being
     *              processed.
     */
    protected void triggerKeysIE_Deleted(BaseTask_Execution monitoringContext, EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Deleted(EventWrapper event)",
                "Entry");
        // The situation list is a new one for each call and local to this method.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The event is stored on the context before the map fires so that the map sees this event.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_1707(situationList);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Deleted(EventWrapper event)",
                "Exit");
    }


    /**
     * The following methods are for the State Changed Inbound Event Filter
     */
    
    /**
     * This method handles Inbound Events routed to the State Changed Inbound
     * Event Filter of the Task Execution Monitoring Context template.
     * 
     * The correlated instances are queried first. With no match a new
     * instance is created and the event delivered to it; with exactly one
     * match the event is delivered to that instance; more than one match is
     * reported as a correlation error.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param  ret
     *            The IEDefinitionProcessingResult for communicating
     *            processing results.
     */
    protected void handleIE_State_Changed(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed",
                "Entry");
        MCInstanceExecutionInformation mcInstanceExecutionInformation;
        MCInstanceProcessingResult mcInstanceProcessingResult;
        // The expression string is used only in error reports. It must describe what
        // queryIE_State_Changed actually matches.
        final CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(
              ret.getIeDefinitionExecutionInformation(),
              "queryIE_State_Changed",
              null,
              "fn:concat( ( if ( fn:exists(State_Changed/eventPointData/htm:taskTemplateName) ) then State_Changed/eventPointData/htm:taskTemplateName else 'FREE-FORM' ), ' -- deployed at ', fct:logical-deployment-location( State_Changed/server ) ) = ../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier",
              null,null);
        BaseTask_Execution monitoringContext;
        Collection<? extends BaseTask_Execution> instances = null;
        try {
            // On a query failure the method returns at once and does not create a context, since
            // an existing one might be duplicated.
            instances = queryIE_State_Changed(event);
        } catch (Throwable t) {
            MCExceptionHandler.handleCorrelationExecutionThrowable(
              config, t, executionInformation, ret,
              getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // A null result is treated as zero, which leads to creating a new context for a State
        // Changed event.
        switch(instances==null?0:instances.size()) {
          case 0:
              /**
               * No match: create a new context and deliver the event to it.
               */
              try {
                  // A null return or a thrown failure leaves monitoringContext null, so no event
                  // is delivered.
                  monitoringContext = createIE_State_Changed(event);
              } catch (Throwable t) {
                  MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
                  monitoringContext = null;
              }
              // A create failure may have forced a rollback. Delivery is skipped in that case.
              if (ret.isForceRollback()) {
                  if (logger.isLoggable(WsLevel.FINER))
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed",
                          "Exit: flagged as force rollback");
                  break;
              }
              if (monitoringContext != null) {
                  monitoringContext.setCurrentEvent(event);
                  mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
                  mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                  ret.addMCInstanceResult(mcInstanceProcessingResult);
                  try {
                      monitoringContext.onIE_State_Changed(event, mcInstanceProcessingResult);
                      monitoringContext.complete(event);
                      // The ID is set only for a newly created instance, and only after complete
                      // succeeds.
                      mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                      if (logger.isLoggable(WsLevel.FINER))
                          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed",
                              "Exit - none found - create-delivered");
                  } catch (Throwable t) {
                      IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                        mcInstanceExecutionInformation,
                        "State Changed",
                        "State_Changed",
                        "onIE_State_Changed");
                      MCExceptionHandler.handleInboundEventExecutionThrowable(
                        config,t,executionInformation2,mcInstanceProcessingResult,
                        getCurrentEvent(),logger,LOGGER_NAME);
                  }
              }
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed",
                      "Exit - none found");
              break;
          case 1:
              /**
               * If there is exactly one match, simply do the 'on' processing.
               */
              monitoringContext = instances.iterator().next();
              mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
              mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              ret.addMCInstanceResult(mcInstanceProcessingResult);
              try {
                  monitoringContext.onIE_State_Changed(event, mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  if (logger.isLoggable(WsLevel.FINER))
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed",
                          "Exit - one found - delivered");
              } catch (Throwable t) {
                  IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "State Changed", "State_Changed", "onIE_State_Changed");
                  MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config,t,executionInformation2,mcInstanceProcessingResult,
                    getCurrentEvent(),logger,LOGGER_NAME);
              }
              break;
          // With more than one match, no context receives the event, and the IDs are listed in the
          // exception.
          default:
              /**
               * More than one match on the correlation query is reported as an error.
               */
              List<String> contextIds = new ArrayList<String>(instances.size());
              for (BaseTask_Execution instance : instances) {
                  contextIds.add(Long.toString(instance.getPersistentInstanceID()));
              }
              MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
                getCurrentEvent(), logger, LOGGER_NAME);
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed",
                      "Exit - multiple found - raise exception");
        }
    }
    
    /**
     * Finds the monitoring context instances correlated with a 'State Changed' event.
     * @param event 
     *              The EventWrapper representing the CBE event being
     *              processed.
	 * @return The Monitoring Context Instance Objects that match the event
     */
    protected abstract Collection<? extends BaseTask_Execution> queryIE_State_Changed(EventWrapper event) throws Exception;
    
    /**
     * Creates a new instance of the monitoring context for a 'State Changed' event.
     * @param event 
     *              The EventWrapper representing the CBE event being
     *              processed.
	 * @return A newly constructed context instance, or null.
     */
    protected abstract BaseTask_Execution createIE_State_Changed(EventWrapper event) throws Exception;

    /**
     * Fires the map triggered by the 'State Changed' Inbound Event Filter.
     * @param  monitoringContext
     *              The Monitoring Context on which the map is fired
     * @param  event 
     *              The EventWrapper representing the CBE event being
     *              processed.
     */
    protected void triggerKeysIE_State_Changed(BaseTask_Execution monitoringContext, EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_State_Changed(EventWrapper event)",
                "Entry");
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The event is stored on the context first so that the map fires against it.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_1743(situationList);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_State_Changed(EventWrapper event)",
                "Exit");
    }


    /**
     * The following methods are for the Escalation State Changed Inbound Event Filter
     */
    
    /**
     * This method handles Inbound Events routed to the Escalation State Changed Inbound
     * Event Filter of the Task Execution Monitoring Context template.
     * 
     * The correlated instances are queried first. With no match a new
     * instance is created and the event delivered to it; with exactly one
     * match the event is delivered to that instance; more than one match is
     * reported as a correlation error.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param  ret
     *            The IEDefinitionProcessingResult for communicating
     *            processing results.
     */
    protected void handleIE_Escalation_State_Changed(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Escalation_State_Changed",
                "Entry");
        MCInstanceExecutionInformation mcInstanceExecutionInformation;
        MCInstanceProcessingResult mcInstanceProcessingResult;
        // The expression correlates on ECSParentID rather than ECSCurrentID, matching the field
        // that fh3 requires.
        final CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(
              ret.getIeDefinitionExecutionInformation(),
              "queryIE_Escalation_State_Changed",
              null,
              "fn:concat( ( if ( fn:exists(Escalation_State_Changed/eventPointData/htm:taskTemplateName) ) then Escalation_State_Changed/eventPointData/htm:taskTemplateName else 'FREE-FORM' ), ' -- deployed at ', fct:logical-deployment-location( Escalation_State_Changed/server ) ) = ../Identifier and Escalation_State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID = Identifier",
              null,null);
        BaseTask_Execution monitoringContext;
        Collection<? extends BaseTask_Execution> instances = null;
        try {
            // On a query failure the method returns and does not create a context, since an
            // existing one might be duplicated.
            instances = queryIE_Escalation_State_Changed(event);
        } catch (Throwable t) {
            MCExceptionHandler.handleCorrelationExecutionThrowable(
              config, t, executionInformation, ret,
              getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Escalation_State_Changed",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // A null result counts as no match and leads to creation.
        switch(instances==null?0:instances.size()) {
          case 0:
              /**
               * No match: create a new context and deliver the event to it.
               */
              try {
                  monitoringContext = createIE_Escalation_State_Changed(event);
              } catch (Throwable t) {
                  MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
                  monitoringContext = null;
              }
              // Delivery is skipped when the failed create forced a rollback.
              if (ret.isForceRollback()) {
                  if (logger.isLoggable(WsLevel.FINER))
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Escalation_State_Changed",
                          "Exit: flagged as force rollback");
                  break;
              }
              if (monitoringContext != null) {
                  monitoringContext.setCurrentEvent(event);
                  mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
                  mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                  ret.addMCInstanceResult(mcInstanceProcessingResult);
                  try {
                      monitoringContext.onIE_Escalation_State_Changed(event, mcInstanceProcessingResult);
                      monitoringContext.complete(event);
                      // The ID is recorded only after the new instance has been handled and
                      // completed without error.
                      mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                      if (logger.isLoggable(WsLevel.FINER))
                          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Escalation_State_Changed",
                              "Exit - none found - create-delivered");
                  } catch (Throwable t) {
                      IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                        mcInstanceExecutionInformation,
                        "Escalation State Changed",
                        "Escalation_State_Changed",
                        "onIE_Escalation_State_Changed");
                      MCExceptionHandler.handleInboundEventExecutionThrowable(
                        config,t,executionInformation2,mcInstanceProcessingResult,
                        getCurrentEvent(),logger,LOGGER_NAME);
                  }
              }
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Escalation_State_Changed",
                      "Exit - none found");
              break;
          case 1:
              /**
               * If there is exactly one match, simply do the 'on' processing.
               */
              monitoringContext = instances.iterator().next();
              mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
              mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              ret.addMCInstanceResult(mcInstanceProcessingResult);
              try {
                  monitoringContext.onIE_Escalation_State_Changed(event, mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  if (logger.isLoggable(WsLevel.FINER))
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Escalation_State_Changed",
                          "Exit - one found - delivered");
              } catch (Throwable t) {
                  IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Escalation State Changed", "Escalation_State_Changed", "onIE_Escalation_State_Changed");
                  MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config,t,executionInformation2,mcInstanceProcessingResult,
                    getCurrentEvent(),logger,LOGGER_NAME);
              }
              break;
          // Multiple matches are reported and no instance receives the event.
          default:
              /**
               * More than one match on the correlation query is reported as an error.
               */
              List<String> contextIds = new ArrayList<String>(instances.size());
              for (BaseTask_Execution instance : instances) {
                  contextIds.add(Long.toString(instance.getPersistentInstanceID()));
              }
              MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
                getCurrentEvent(), logger, LOGGER_NAME);
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Escalation_State_Changed",
                      "Exit - multiple found - raise exception");
        }
    }
    
    /**
     * Finds the monitoring context instances correlated with an 'Escalation State Changed' event.
     * @param event 
     *              The EventWrapper representing the CBE event being
     *              processed.
	 * @return The Monitoring Context Instance Objects that match the event
     */
    protected abstract Collection<? extends BaseTask_Execution> queryIE_Escalation_State_Changed(EventWrapper event) throws Exception;
    
    /**
     * Creates a new instance of the monitoring context for an 'Escalation State Changed' event.
     * @param event 
     *              The EventWrapper representing the CBE event being
     *              processed.
	 * @return A newly constructed context instance, or null.
     */
    protected abstract BaseTask_Execution createIE_Escalation_State_Changed(EventWrapper event) throws Exception;

    /**
     * Fires the map triggered by the 'Escalation State Changed' Inbound Event Filter.
     * @param  monitoringContext
     *              The Monitoring Context on which the map is fired
     * @param  event 
     *              The EventWrapper representing the CBE event being
     *              processed.
     */
    protected void triggerKeysIE_Escalation_State_Changed(BaseTask_Execution monitoringContext, EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Escalation_State_Changed(EventWrapper event)",
                "Entry");
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The context receives the event before the map fires.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_1785(situationList);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Escalation_State_Changed(EventWrapper event)",
                "Exit");
    }


    /**
     * The following methods are for the Subtask Execution Exists Inbound Event Filter
     */
    
    /**
     * This method handles Inbound Events routed to the Subtask Execution Exists Inbound
     * Event Filter of the Task Execution Monitoring Context template.
     * 
     * Without a correlated instance the event is ignored; with exactly one
     * the event is delivered to it; more than one match is reported as a
     * correlation error.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param  ret
     *            The IEDefinitionProcessingResult for communicating
     *            processing results.
     */
    protected void handleIE_Subtask_Execution_Exists(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Subtask_Execution_Exists",
                "Entry");
        MCInstanceExecutionInformation mcInstanceExecutionInformation;
        MCInstanceProcessingResult mcInstanceProcessingResult;
        // This correlation expression compares the event's parentTaskId with the context's
        // Identifier.
        final CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(
              ret.getIeDefinitionExecutionInformation(),
              "queryIE_Subtask_Execution_Exists",
              null,
              "Subtask_Execution_Exists/eventPointData/htm:baseExt/htm:parentTaskId = Identifier",
              null,null);
        BaseTask_Execution monitoringContext;
        Collection<? extends BaseTask_Execution> instances = null;
        try {
            instances = queryIE_Subtask_Execution_Exists(event);
        } catch (Throwable t) {
            MCExceptionHandler.handleCorrelationExecutionThrowable(
              config, t, executionInformation, ret,
              getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Subtask_Execution_Exists",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // Without a correlated context the event is dropped. This filter has no create method, so
        // it can only update an existing context.
        switch(instances==null?0:instances.size()) {
          case 0:
              // No context is created. Only the trace records that this event was dropped.
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Subtask_Execution_Exists",
                      "Exit - none found - ignore");
              break;
          case 1:
              /**
               * If there is exactly one match, simply do the 'on' processing.
               */
              monitoringContext = instances.iterator().next();
              mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
              mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              ret.addMCInstanceResult(mcInstanceProcessingResult);
              try {
                  monitoringContext.onIE_Subtask_Execution_Exists(event, mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  if (logger.isLoggable(WsLevel.FINER))
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Subtask_Execution_Exists",
                          "Exit - one found - delivered");
              } catch (Throwable t) {
                  IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Subtask Execution Exists", "Subtask_Execution_Exists", "onIE_Subtask_Execution_Exists");
                  MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config,t,executionInformation2,mcInstanceProcessingResult,
                    getCurrentEvent(),logger,LOGGER_NAME);
              }
              break;
          // Two or more contexts with the same Identifier make the correlation ambiguous. None
          // receives the event, and the IDs are reported.
          default:
              /**
               * More than one match on the correlation query is reported as an error.
               */
              List<String> contextIds = new ArrayList<String>(instances.size());
              for (BaseTask_Execution instance : instances) {
                  contextIds.add(Long.toString(instance.getPersistentInstanceID()));
              }
              MCExceptionHandler.handleCorrelationExecutionThrowable(
                config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
                getCurrentEvent(), logger, LOGGER_NAME);
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Subtask_Execution_Exists",
                      "Exit - multiple found - raise exception");
        }
    }
    
    /**
     * Finds the monitoring context instances correlated with a 'Subtask Execution Exists' event.
     * @param event 
     *              The EventWrapper representing the CBE event being
     *              processed.
	 * @return The Monitoring Context Instance Objects that match the event
     */
    protected abstract Collection<? extends BaseTask_Execution> queryIE_Subtask_Execution_Exists(EventWrapper event) throws Exception;

    /**
     * The following methods are for the Aux Report From Parent Task Inbound Event Filter
     */
    
    /**
     * This method handles Inbound Events routed to the Aux Report From Parent Task Inbound
     * Event Filter of the Task Execution Monitoring Context template.
     * 
     * Without a correlated instance the event is ignored; otherwise it is
     * delivered to every correlated instance, stopping when a rollback is
     * forced.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param  ret
     *            The IEDefinitionProcessingResult for communicating
     *            processing results.
     */
    protected void handleIE_Aux_Report_From_Parent_Task(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_From_Parent_Task",
                "Entry");
        MCInstanceExecutionInformation mcInstanceExecutionInformation;
        MCInstanceProcessingResult mcInstanceProcessingResult;
        // The correlation compares the event's taskExecutionIdentifier with the context's
        // Parent_Task_Identifier.
        final CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(
              ret.getIeDefinitionExecutionInformation(),
              "queryIE_Aux_Report_From_Parent_Task",
              null,
              "Aux_Report_From_Parent_Task/taskExecutionIdentifier = Parent_Task_Identifier",
              null,null);
        BaseTask_Execution monitoringContext;
        Collection<? extends BaseTask_Execution> instances = null;
        try {
            instances = queryIE_Aux_Report_From_Parent_Task(event);
        } catch (Throwable t) {
            MCExceptionHandler.handleCorrelationExecutionThrowable(
              config, t, executionInformation, ret,
              getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_From_Parent_Task",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // Zero matches are ignored, because no context is created for this filter.
        switch(instances==null?0:instances.size()) {
          case 0:
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_From_Parent_Task",
                      "Exit - none found - ignore");
              // The event is dropped when no context holds this parent identifier.
              break;
          case 1:
              /**
               * If there is exactly one match, simply do the 'on' processing.
               */
              monitoringContext = instances.iterator().next();
              mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
              mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              ret.addMCInstanceResult(mcInstanceProcessingResult);
              try {
                  monitoringContext.onIE_Aux_Report_From_Parent_Task(event, mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  if (logger.isLoggable(WsLevel.FINER))
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_From_Parent_Task",
                          "Exit - one found - delivered");
              } catch (Throwable t) {
                  IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Aux Report From Parent Task",
                    "Aux_Report_From_Parent_Task",
                    "onIE_Aux_Report_From_Parent_Task");
                  MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config,t,executionInformation2,mcInstanceProcessingResult,
                    getCurrentEvent(),logger,LOGGER_NAME);
              }
              break;
          default:
              /**
               * If there is more than one match on the query for correlation, handle all of them...
               */
              Iterator i = instances.iterator();
              while (i.hasNext()) {
                  // The cast assumes the query returns BaseTask_Execution objects, as its declared
                  // type requires.
                  monitoringContext = (BaseTask_Execution)i.next();
                  mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
                  mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                  ret.addMCInstanceResult(mcInstanceProcessingResult);
                  try {
                      monitoringContext.onIE_Aux_Report_From_Parent_Task(event, mcInstanceProcessingResult);
                      monitoringContext.complete(event);
                  } catch (Throwable t) {
                      IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                        mcInstanceExecutionInformation,
                        "Aux Report From Parent Task",
                        "Aux_Report_From_Parent_Task",
                        "onIE_Aux_Report_From_Parent_Task");
                      MCExceptionHandler.handleInboundEventExecutionThrowable(
                        config,t,executionInformation2,mcInstanceProcessingResult,
                        getCurrentEvent(),logger,LOGGER_NAME);
                  }
                  // The rollback check runs after every instance, whether it succeeded or failed.
                  // Once a rollback is forced, the remaining instances get no result entry.
                  if (ret.isForceRollback()) {
                      if (logger.isLoggable(WsLevel.FINER))
                          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_From_Parent_Task", "Exit - many found - rollback forced");
                      break;
                  }
              }
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_From_Parent_Task",
                      "Exit many found - delivered");
        }
    }
    /**
     * Finds the monitoring context instances correlated with an 'Aux Report From Parent Task' event.
     * @param event 
     *              The EventWrapper representing the CBE event being
     *              processed.
	 * @return The Monitoring Context Instance Objects that match the event
     */
    protected abstract Collection<? extends BaseTask_Execution> queryIE_Aux_Report_From_Parent_Task(EventWrapper event) throws Exception;

    /**
     * The following methods are for the Aux Related Process Execution Information Inbound Event Filter
     */
    
    /**
     * This method handles Inbound Events routed to the Aux Related Process Execution Information Inbound
     * Event Filter of the Task Execution Monitoring Context template.
     * 
     * Without a correlated instance the event is ignored; otherwise it is
     * delivered to every correlated instance, stopping when a rollback is
     * forced.
     * @param event 
     *            The EventWrapper representing the CBE event being processed.
     * @param  ret
     *            The IEDefinitionProcessingResult for communicating
     *            processing results.
     */
    protected void handleIE_Aux_Related_Process_Execution_Information(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Process_Execution_Information",
                "Entry");
        MCInstanceExecutionInformation mcInstanceExecutionInformation;
        MCInstanceProcessingResult mcInstanceProcessingResult;
        // The correlation compares calledExecutionIdentifier with the context's Identifier.
        final CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(
              ret.getIeDefinitionExecutionInformation(),
              "queryIE_Aux_Related_Process_Execution_Information",
              null,
              "Aux_Related_Process_Execution_Information/calledExecutionIdentifier = Identifier",
              null,null);
        BaseTask_Execution monitoringContext;
        Collection<? extends BaseTask_Execution> instances = null;
        try {
            instances = queryIE_Aux_Related_Process_Execution_Information(event);
        } catch (Throwable t) {
            MCExceptionHandler.handleCorrelationExecutionThrowable(
              config, t, executionInformation, ret,
              getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Process_Execution_Information",
                    "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // Zero matches are ignored, because there is no create method for this filter.
        switch(instances==null?0:instances.size()) {
          case 0:
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Process_Execution_Information",
                      "Exit - none found - ignore");
              // The event is dropped when no context holds this called execution identifier.
              break;
          case 1:
              /**
               * If there is exactly one match, simply do the 'on' processing.
               */
              monitoringContext = instances.iterator().next();
              mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
              mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
              ret.addMCInstanceResult(mcInstanceProcessingResult);
              try {
                  monitoringContext.onIE_Aux_Related_Process_Execution_Information(event, mcInstanceProcessingResult);
                  monitoringContext.complete(event);
                  if (logger.isLoggable(WsLevel.FINER))
                      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Process_Execution_Information",
                          "Exit - one found - delivered");
              } catch (Throwable t) {
                  IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Aux Related Process Execution Information",
                    "Aux_Related_Process_Execution_Information",
                    "onIE_Aux_Related_Process_Execution_Information");
                  MCExceptionHandler.handleInboundEventExecutionThrowable(
                    config,t,executionInformation2,mcInstanceProcessingResult,
                    getCurrentEvent(),logger,LOGGER_NAME);
              }
              break;
          default:
              /**
               * If there is more than one match on the query for correlation, handle all of them...
               */
              Iterator i = instances.iterator();
              while (i.hasNext()) {
                  // The cast is unchecked at compile time. The query's declared element type
                  // guarantees it.
                  monitoringContext = (BaseTask_Execution)i.next();
                  mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
                  mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                  ret.addMCInstanceResult(mcInstanceProcessingResult);
                  try {
                      monitoringContext.onIE_Aux_Related_Process_Execution_Information(event, mcInstanceProcessingResult);
                      monitoringContext.complete(event);
                  } catch (Throwable t) {
                      IEExecutionInformation executionInformation2 = new IEExecutionInformation(
                        mcInstanceExecutionInformation,
                        "Aux Related Process Execution Information",
                        "Aux_Related_Process_Execution_Information",
                        "onIE_Aux_Related_Process_Execution_Information");
                      MCExceptionHandler.handleInboundEventExecutionThrowable(
                        config,t,executionInformation2,mcInstanceProcessingResult,
                        getCurrentEvent(),logger,LOGGER_NAME);
                  }
                  // The rollback check runs after each instance. Instances already handled keep
                  // their results in ret, and later ones are skipped.
                  if (ret.isForceRollback()) {
                      if (logger.isLoggable(WsLevel.FINER))
                          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Process_Execution_Information", "Exit - many found - rollback forced");
                      break;
                  }
              }
              if (logger.isLoggable(WsLevel.FINER))
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Related_Process_Execution_Information",
                      "Exit many found - delivered");
        }
    }
    /**
     * Finds the monitoring context instances correlated with an 'Aux Related Process Execution Information' event.
     * @param event 
     *              The EventWrapper representing the CBE event being
     *              processed.
	 * @return The Monitoring Context Instance Objects that match the event
     */
    protected abstract Collection<? extends BaseTask_Execution> queryIE_Aux_Related_Process_Execution_Information(EventWrapper event) throws Exception;

}
