/*
 * Routes one inbound event to instances of the "Related Task Execution" monitoring context.
 * filterAndHandle builds the result tree, and filterAndHandleIE_Aux_Related_Task_Execution_Update
 * decides whether the event matches, using either a stored prefilter verdict or an XPath test on
 * the event. A match reaches handleIE_Aux_Related_Task_Execution_Update. It correlates through the
 * abstract query, delivers to a single found instance, or creates one through the abstract factory
 * when none is found. At each stage a failure goes to MCExceptionHandler, which records it on the
 * matching result object instead of letting it propagate. Each public entry point stores config
 * and the current event before any work, and later steps read that shared state.
 */
package com.ibm.wbimonitor.mc;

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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryProcess_Execution_Step_Related_Task_Execution extends EventEntryLogic {

    // numbering the instances of the EventEntry classes
    public static int counter = 1;
    /**
     * Each new instance takes the current static counter value and then increments it, so the
     * first instance gets 1 and the second gets 2. LOGGER_NAME appends this number, so log records
     * from different instances can be told apart.
     */
    private int entryCount = counter++;
    private String LOGGER_NAME =
        "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step_Related_Task_Execution:" + entryCount
        ;
    /**
     * One static logger is shared by all instances. The per-instance LOGGER_NAME is only passed as
     * the source-class argument of logp.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution_Step_Related_Task_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Both entry methods overwrite this on every call, so it is null until one of them has run,
     * and getConfig returns null before then.
     */
    private Config config = null;

    public Config getConfig() {
        return config;
    }

    public String getMCDefinitionID() {
        return "Process_Execution_Step_Related_Task_Execution";
    }

    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }

    /**
     * Gives every metric of a context its starting value: null for most, and a shared constant for
     * the others. The last two calls seed the remembered last-evaluation value of two triggers
     * with false.
     */
    protected void setMetricDefaults(BaseProcess_Execution_Step_Related_Task_Execution mc) throws OMRuntimeException {

        mc.createM_Total_Duration(null);
        mc.createM_Time_Started(null);
        mc.createM_Fault_Name(null);
        mc.createM_Time_Ended(null);
        mc.createM_Aux_Start_Times_Hierarchy(null);
        mc.createM_Waiting_Duration(null);
        mc.createM_Escalations(Constants.constant4);
        mc.createM_Waiting_For_Subtask_Duration(null);
        mc.createM_Name(Constants.constant6);
        mc.createM_Potential_Owners(Constants.constant8);
        mc.createM_State_History(Constants.constant8);
        mc.createM_ID(Constants.constant6);
        mc.createM_Waiting_Duration_Full(null);
        mc.createM_Qualified_Name(Constants.constant6);
        mc.createM_Task_Definition_Name(Constants.constant6);
        mc.createM_Total_Duration_Xs(null);
        mc.createM_Task_Instance_Name(null);
        mc.createM_Time_Started_Xs_Format(null);
        mc.createM_State(Constants.constant6);
        mc.createM_Description(null);
        mc.createM_Working_Duration(null);
        mc.createM_Identifier(null);
        mc.createM_State_Timestamp(null);
        mc.createM_Fault_Message(null);
        mc.createM_Nesting_Depth(Constants.constant4);
        mc.createM_State_Timestamp_Xs_Format(null);
        mc.createM_Waiting_For_Subtask_Duration_Xs_Format(null);
        mc.createM_Working_Duration_Xs_Format(null);
        mc.createM_Parent_Task_Identifier(null);
        mc.createM_Task_Definition_Identifier(Constants.constant6);
        mc.createM_Time_Ended_Xs_Format(null);
        mc.createM_Owner(Constants.constant6);
        mc.createM_Task_Structure(null);
        mc.createM_Subtasks(null);
        mc.createM_Process_Definition_Identifier(Constants.constant6);
        mc.createM_Step_Definition_Qualified_Name(Constants.constant6);
        mc.createM_Aux_Saved_Waiting_For_Subtask_Duration(Constants.constant10);
        mc.createLastEvaluationT_Aux_Created(new XsBoolean(false));
        mc.createLastEvaluationT_Aux_Nested_Subtask_Exists(new XsBoolean(false));
    }

    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
        this.config = config;

        // Override any extension name property that came with the event with the one from the MM version we're running...
        event.setExtensionName((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

        String METHOD = "filterAndHandle";
        final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Related Task Execution", "Process_Execution_Step_Related_Task_Execution", event.getEventBatchKey(), event.getEventDisplayKey()));
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
        setCurrentEvent(event);
        // The status starts at NOT_COMPLETED. The filter step raises it only when the event
        // matches, so an event that matches nothing returns with NOT_COMPLETED.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

        // This is before we run any metric functions on this event.  If something goes wrong filtering the event we'll wrap it so we can show where it failed.
        final IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Aux Related Task Execution Update", "Aux_Related_Task_Execution_Update");
        final IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        // The IE result is attached to ret before filtering starts, so a failure during filtering
        // is still reported under the right inbound event definition.
        ret.addIEDefinitionResult(ieDefProcessingResult);

        try {

            filterAndHandleIE_Aux_Related_Task_Execution_Update(event, ieDefProcessingResult);
            
        } catch (final Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        return ret;

    }

    private void filterAndHandleIE_Aux_Related_Task_Execution_Update(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        String METHOD = "fh1";
        String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Process_Execution_Step/Process_Execution_Step_Related_Task_Execution/Aux_Related_Task_Execution_Update";
        // This stays false unless one of the two branches below delivers the event. It controls
        // the status update after the branches.
        boolean matched = false;

		// If an earlier step has already forced a rollback, filtering is skipped entirely, and the
		// parent status is left unchanged because matched stays false.
		if (!ret.isForceRollback()) {
	        // When a prefilter has already evaluated this inbound event key, its stored boolean
	        // decides the match and the XPath test below is not run again. This branch sets the
	        // creation time but not the event-specified key.
	        if (event.preFiltered("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Related_Task_Execution__IE_Aux_Related_Task_Execution_Update")) {
	            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, this.LOGGER_NAME, METHOD, "using filtering results from prefilter");
	            if (event.preFilteredResult("Process_Definition__Process_Execution__Process_Execution_Step__Process_Execution_Step_Related_Task_Execution__IE_Aux_Related_Task_Execution_Update")) {
	                event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	                matched = true;
	                handleIE_Aux_Related_Task_Execution_Update(event, ret);
	            }
	        } else if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionQualifiedName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) {
	            // On this branch only, the event key is taken from the first event's
	            // globalInstanceId before the creation time is set.
	            event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
	            matched = true;
	            handleIE_Aux_Related_Task_Execution_Update(event, ret);
	        }
		}
        
        // The parent status starts at NOT_COMPLETED, so the first match sets ONE_MATCH. A later
        // match on the same parent result, when it already shows ONE_MATCH, raises it to
        // MULTIPLE_MATCHES.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, METHOD, "'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
    }

    /**
     * This only stores config and the current event, logs entry and exit, and returns a result to
     * which no IE definition results have been added.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> timeBasedTriggerKeyTypes, List<Long> timeBasedTriggerMciIds, Config config) {
        this.config = config;
        String METHOD = "filterAndHandleTimeBasedTriggers";
        final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Related Task Execution", "Process_Execution_Step_Related_Task_Execution", event.getEventBatchKey(), event.getEventDisplayKey()));
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
        setCurrentEvent(event);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
        return ret;
    }

    /**
     * The event is delivered to at most one instance. Exactly one correlated instance receives it,
     * several correlated instances cause an error to be recorded, and no correlated instance
     * causes a new one to be created and given the event.
     */
    protected void handleIE_Aux_Related_Task_Execution_Update(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

        // Log that we're handling this event.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Entry");

        // Query for any monitoring context instances that should be recipients of this event
        Collection<? extends BaseProcess_Execution_Step_Related_Task_Execution> correlatedMonitoringContexts = null;
        try {
            // If the query throws, the error is recorded against the correlation predicate and the
            // method returns. No instance is created, because it is unknown whether one already
            // exists.
            correlatedMonitoringContexts = queryIE_Aux_Related_Task_Execution_Update(event);
        } catch (Throwable t) {
            final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Related_Task_Execution_Update", null, "Aux_Related_Task_Execution_Update/taskExecutionRelatedProcessDefinitionIdentifier = ../../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedProcessExecutionIdentifier = ../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedStepExecutionIdentifier = ../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionIdentifier = Identifier", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            
            // We're not going to know what to do without fuller information
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        // A null result and an empty collection are handled alike: both fall through to the
        // creation path below.
        if ( (correlatedMonitoringContexts != null) && (correlatedMonitoringContexts.size() != 0) ) {
                         	
        	// Make sure we found exactly one, if not...
            if (correlatedMonitoringContexts.size() != 1) {
                List<String> contextIds = new ArrayList<String>(correlatedMonitoringContexts.size());
                for (BaseProcess_Execution_Step_Related_Task_Execution context : correlatedMonitoringContexts) {
                    contextIds.add(Long.toString(context.getPersistentInstanceID()));
                }
                
                final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Related_Task_Execution_Update", null, "Aux_Related_Task_Execution_Update/taskExecutionRelatedProcessDefinitionIdentifier = ../../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedProcessExecutionIdentifier = ../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedStepExecutionIdentifier = ../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionIdentifier = Identifier", null, null);
                final MultipleCorrelationMatchesException e = new MultipleCorrelationMatchesException(contextIds);
               	
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, e, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit - multiple found - raise exception");
                return;
            }

            // Exactly one instance correlated, so it is the only element of the collection.
            final BaseProcess_Execution_Step_Related_Task_Execution monitoringContext = correlatedMonitoringContexts.iterator().next();
            final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),  monitoringContext.getStaticMCInstanceMetadata());
            final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // The instance result is attached to ret before delivery, so a failure inside onIE or
            // complete is recorded under this instance.
            ret.addMCInstanceResult(mcInstanceProcessingResult);

            try {
                // onIE applies the event to the instance and complete runs afterwards. If onIE
                // throws, complete is skipped and the handler records the failure instead.
                monitoringContext.onIE_Aux_Related_Task_Execution_Update(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit - one found - delivered");
            } catch (Throwable t) {
                final IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Related Task Execution Update", "Aux_Related_Task_Execution_Update", "onIE_Aux_Related_Task_Execution_Update");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
            return;

        }
        
        // We need to create an instance
        BaseProcess_Execution_Step_Related_Task_Execution monitoringContext = null;
        try {
            // A failure while creating the instance is recorded under the same correlation
            // information as a failed query, and monitoringContext stays null.
            monitoringContext = createIE_Aux_Related_Task_Execution_Update(event);
        } catch (Throwable t) {
            final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Related_Task_Execution_Update", null, "Aux_Related_Task_Execution_Update/taskExecutionRelatedProcessDefinitionIdentifier = ../../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedProcessExecutionIdentifier = ../../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionRelatedStepExecutionIdentifier = ../Identifier and  Aux_Related_Task_Execution_Update/taskExecutionIdentifier = Identifier", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        // This check runs after creation because the exception handler may have flagged ret for
        // rollback. In that case nothing is delivered.
        if (ret.isForceRollback()) {
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit: flagged as force rollback");
            return;
        }
        
        // If creation returned null without a rollback, no instance is delivered to, and only the
        // final "none found" exit is logged.
        if (monitoringContext != null) {
            // The newly created instance is given the current event before onIE runs. The
            // found-instance path above does not make this call.
            monitoringContext.setCurrentEvent(event);
            final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Aux_Related_Task_Execution_Update(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                // The persistent ID is read only after complete succeeds. If onIE or complete
                // throws, this line is skipped and the instance information carries no ID.
                mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit - none found - create-delivered");
            } catch (Throwable t) {
                final IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Aux Related Task Execution Update", "Aux_Related_Task_Execution_Update", "onIE_Aux_Related_Task_Execution_Update");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "handleIE_Aux_Related_Task_Execution_Update", "Exit - none found");
    }

    /**
     * A subclass returns the instances that correlate with the event. Null or an empty collection
     * leads to creation, and a size above one is reported as multiple matches.
     */
    protected abstract Collection<? extends BaseProcess_Execution_Step_Related_Task_Execution> queryIE_Aux_Related_Task_Execution_Update(EventWrapper event) throws Exception;

    /**
     * A subclass builds a new instance for the event. Returning null, or throwing, means the event
     * is delivered to no instance.
     */
    protected abstract BaseProcess_Execution_Step_Related_Task_Execution createIE_Aux_Related_Task_Execution_Update(EventWrapper event) throws Exception;

    /**
     * Sets the event on mc and then passes a fresh, empty situation list to fireMapMap_70. The
     * list is local, so whatever that call adds to it is not returned from this method.
     */
    protected void triggerKeysIE_Aux_Related_Task_Execution_Update(BaseProcess_Execution_Step_Related_Task_Execution mc, EventWrapper event) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerKeysIE_Aux_Related_Task_Execution_Update(EventWrapper event)", "Entry");

        List<SituationReference> situations = new ArrayList<SituationReference>();
        mc.setCurrentEvent(event);
        mc.fireMapMap_70(situations);

        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, this.LOGGER_NAME, "triggerKeysIE_Aux_Related_Task_Execution_Update(EventWrapper event)", "Exit");

    }
    
}
