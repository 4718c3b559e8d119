/*
 * Routes monitoring events to step-definition monitoring context instances and records the outcome
 * of each step in a result tree. filterAndHandle stores the config and current event, builds an MC
 * definition result with one "Exists" inbound event entry, and calls fh1. fh1 decides whether the
 * event matches and, if so, hands it to handleIE_Exists. handleIE_Exists asks the subclass for
 * correlated instances, then delivers the event to one instance, creates an instance when none
 * match, or reports several matches. filterAndHandleTimeBasedTriggers follows a parallel path that
 * delivers a timer event to every instance the subclass query returns. The handlers catch failures
 * and pass them to MCExceptionHandler instead of throwing, and they read the config field that the
 * two entry methods set first.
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base whose subclasses supply the correlation queries and instance creation used below
 * (queryOM_OnTimeEventEntry, queryIE_Exists, createIE_Exists).
 */
public abstract class BaseEventEntryStep_Definition extends EventEntryLogic {

    /**
     * Shared by all instances: each construction reads the current value and then increments it,
     * so the first object gets 1 and the second gets 2.
     */
    public static int counter = 1;

    /**
     * Per-object number, used only to make LOGGER_NAME different for each instance.
     */
    private int entryCount = counter++;

    /**
     * Passed as the source-class argument of logp, so log lines from different objects can be told
     * apart even though they share the one static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Definition:" + entryCount;

    /**
     * Single logger for all instances, bound to the runtime message bundle that the exception
     * handler's messages can be looked up in.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers stores its argument;
     * the handler methods pass this field to MCExceptionHandler, so those entry points must run
     * first.
     */
    private Config config = null;

    /**
     * Returns the config from the most recent entry call, or null if neither entry method has run
     * yet.
     */
    public Config getConfig() {
        return config;
    }

    @Override
    public String getMCDefinitionID() {
        // Matches the definition ID given to MCDefinitionExecutionInformation in both entry
        // methods.
        return "Step_Definition";
    }

    @Override
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }

    /**
     * Gives every metric, counter and timer field of a context its starting value; fields created
     * with null start empty, while the others take the given constant or zero.
     */
    protected void setMetricDefaults(BaseStep_Definition monitoringContext) throws OMRuntimeException {
        monitoringContext.createM_Identifier(null);
        monitoringContext.createM_Kind(Constants.constant6);

        monitoringContext.createM_Name(Constants.constant6);

        monitoringContext.createM_Avg_Total_Duration(null);
        monitoringContext.createM_Min_Total_Duration(null);
        monitoringContext.createM_Max_Total_Duration(null);
        // Each sum metric gets a constant starting value, while the average, minimum and maximum
        // next to it are created with null.
        monitoringContext.createM_Sum_Total_Duration(Constants.constant10);

        monitoringContext.createM_Avg_Waiting_Duration(null);
        monitoringContext.createM_Min_Waiting_Duration(null);
        monitoringContext.createM_Max_Waiting_Duration(null);
        monitoringContext.createM_Sum_Waiting_Duration(Constants.constant10);

        monitoringContext.createM_Avg_Working_Duration(null);
        monitoringContext.createM_Min_Working_Duration(null);
        monitoringContext.createM_Max_Working_Duration(null);
        monitoringContext.createM_Sum_Working_Duration(Constants.constant10);

        monitoringContext.createM_In_Progress(null);

        monitoringContext.createM_Max_Total_Duration_Xs_Format(null);
        monitoringContext.createM_Min_Total_Duration_Xs_Format(null);
        monitoringContext.createM_Avg_Total_Duration_Xs_Format(null);
        monitoringContext.createM_Sum_Total_Duration_Xs_Format(null);

        monitoringContext.createM_Max_Waiting_Duration_Xs_Format(null);
        monitoringContext.createM_Min_Waiting_Duration_Xs_Format(null);
        monitoringContext.createM_Avg_Waiting_Duration_Xs_Format(null);
        monitoringContext.createM_Sum_Waiting_Duration_Xs_Format(null);

        monitoringContext.createM_Max_Working_Duration_Xs_Format(null);
        monitoringContext.createM_Min_Working_Duration_Xs_Format(null);
        monitoringContext.createM_Avg_Working_Duration_Xs_Format(null);
        monitoringContext.createM_Sum_Working_Duration_Xs_Format(null);

        monitoringContext.createM_StdDev_Total_Duration(null);
        monitoringContext.createM_StdDev_Waiting_Duration(null);
        monitoringContext.createM_StdDev_Working_Duration(null);

        monitoringContext.createM_StdDev_Total_Duration_Xs_Format(null);
        monitoringContext.createM_StdDev_Waiting_Duration_Xs_Format(null);
        monitoringContext.createM_StdDev_Working_Duration_Xs_Format(null);

        // The three sum-of-squares fields share one starting constant, separate from the constant
        // used for the sums.
        monitoringContext.createM_Aux_Sum_Squares_Waiting_Duration(Constants.constant164);
        monitoringContext.createM_Aux_Sum_Squares_Total_Duration(Constants.constant164);
        monitoringContext.createM_Aux_Sum_Squares_Working_Duration(Constants.constant164);

        monitoringContext.createM_Qualified_Name(Constants.constant6);
        // The six candidate min/max fields all start from the same constant.
        monitoringContext.createM_Aux_Candidate_Max_Working_Durations(Constants.constant8);
        monitoringContext.createM_Aux_Candidate_Min_Waiting_Durations(Constants.constant8);
        monitoringContext.createM_Aux_Candidate_Max_Total_Durations(Constants.constant8);
        monitoringContext.createM_Aux_Candidate_Min_Working_Durations(Constants.constant8);
        monitoringContext.createM_Aux_Empty_Duration(null);
        monitoringContext.createM_Aux_Candidate_Min_Total_Durations(Constants.constant8);
        monitoringContext.createM_Aux_Candidate_Max_Waiting_Durations(Constants.constant8);
        monitoringContext.createM_Earliest_Audit_Event_Xs_Format(null);
        monitoringContext.createM_Latest_Audit_Event(null);
        monitoringContext.createM_Earliest_Audit_Event(null);
        monitoringContext.createM_Latest_Audit_Event_Xs_Format(null);
        monitoringContext.createM_Process_Definition_Identifier(Constants.constant6);
        monitoringContext.createM_Process_Definition_ID(Constants.constant6);
        monitoringContext.createM_Process_Definition_Name(Constants.constant6);
        // The started, finished and subtask counters begin at XsInteger.ZERO.
        monitoringContext.createC_Started(XsInteger.ZERO);
        monitoringContext.createC_Finished(XsInteger.ZERO);
        monitoringContext.createC_Subtasks(XsInteger.ZERO);

        // Timer bookkeeping starts with both last-evaluation flags false and a default XsDateTime
        // for the next evaluation time.
        monitoringContext.createLastEvaluationT_Aux_Never(new XsBoolean(false));
        monitoringContext.createNextEvalTime_1T_Aux_Never(new XsDateTime());
        monitoringContext.createLastEvaluationT_Aux_Exists(new XsBoolean(false));
    }

    /**
     * Entry point for an inbound event. It returns the result object even when filtering or
     * handling fails, because every Throwable from fh1 is recorded through MCExceptionHandler
     * rather than rethrown.
     */
    public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
        this.config = config;
        // The extension name is read from the first CommonBaseEvent's attribute before any
        // filtering, so it is set even when the event does not match.
        event.setExtensionName(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
        final String METHOD = "filterAndHandle";
        final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Step Definition", "Step_Definition", event.getEventBatchKey(), event.getEventDisplayKey()));

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
        }

        // Set before fh1 runs so that getCurrentEvent, which the exception handlers receive,
        // refers to this event.
        setCurrentEvent(event);
        // Stays NOT_COMPLETED if fh1 finds no match or throws before its status update runs.
        ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

        // The single "Exists" entry is attached to the result before filtering, so any error
        // recorded during fh1 lands under it.
        final IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Exists", "Exists");
        final IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);

        try {
            fh1(event, ieDefProcessingResult);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }

        return ret;
    }

    /**
     * Applies the filter of the "Exists" inbound event, using the prefilter result when one is present.
     */
    private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "fh1";
        final String inboundEventDefName = "[IE] Process_Definition/Step_Definition/Exists";
        boolean matched = false;
        // Nothing is filtered or handled if this result is already flagged for rollback.
        if (!ret.isForceRollback()) {
            // When a prefilter has already evaluated this filter key, its stored boolean replaces
            // the XPath test; on this branch only the creation time is copied, not the event
            // specified key.
            if (event.preFiltered("Process_Definition__Step_Definition__IE_Exists")) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
                }
                if (event.preFilteredResult("Process_Definition__Step_Definition__IE_Exists")) {
                    event.setCreationTime(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                    matched = true;
                    handleIE_Exists(event, ret);
                }
            } else {
                // The nested fnBoolean wrappers reduce to one conjunction: processTemplateName,
                // activityTemplateId, bpelId and activityKind must each have at least one text
                // value. Because && short-circuits, an event that lacks processTemplateName is
                // rejected without the other three paths being read. An event that has the first
                // three but no activityKind also fails, so matched stays false.
                if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()

                            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()

                        && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()

                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()) {

                    // Both values come from the first CommonBaseEvent and are set before
                    // handleIE_Exists, so correlation and the instance handlers can read them.
                    event.setEventSpecifiedKey(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                    event.setCreationTime(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                    matched = true;
                    handleIE_Exists(event, ret);
                }
            }
        }
        // The first match on the parent moves its status to ONE_MATCH, and a match arriving when
        // the status is already ONE_MATCH moves it to MULTIPLE_MATCHES. If handleIE_Exists throws,
        // this block is skipped and the status stays NOT_COMPLETED. Errors that handleIE_Exists
        // catches itself still count as a match.
        if (matched) {
            if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
            } else {
                ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD, "'filterAndHandle' processing for [IE] Process_Definition/Step_Definition/Exists" + " resulted in: " + matched);
        }
    }

    @Override
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList, List<Long> mciiList, Config config) {
        this.config = config;
        final String METHOD = "filterAndHandleTimeBasedTriggers";
        final MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("Step Definition", "Step_Definition", event.getEventBatchKey(), event.getEventDisplayKey()));
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
        }

        // Must run before the handler so that error reports carry this event.
        setCurrentEvent(event);
        final IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret.getMcDefinitionExecutionInformation(), "Time Based Triggers", "Time_Based_Triggers");
        final IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
        ret.addIEDefinitionResult(ieDefProcessingResult);

        try {
            handleOM_OnTimeEventEntry(event, rootList, mciiList, ieDefProcessingResult);
        } catch (Throwable t) {
            MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
        }
        return ret;
    }

    /**
     * Delivers the time based trigger event to every correlated instance; stops early when a rollback is forced.
     */
    protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "handleOM_OnTimeEventEntry";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry");
        }

        // If the query throws, the error is recorded and instances stays null, so control
        // continues into the no-match branch below.
        Collection instances = null;
        try {
            instances = queryOM_OnTimeEventEntry(event, rootList, mciiList);
        } catch (Throwable t) {
            final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryOM_OnTimeEventEntry", null, null, null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        // Null and empty results are treated alike: the timer event is dropped, and unlike the
        // Exists path no instance is created.
        if (instances == null || instances.size() == 0) {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleOM_OnTimeEventEntry", "Event OM_OnTimeEvent ignored in No Correlation Match");
            }
        } else {
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleOM_OnTimeEventEntry", "Event OM_OnTimeEvent found " + instances.size() + " Correlation Match");
            }
            // Each element is cast to BaseStep_Definition outside the per-instance try, so an
            // element of another type ends the loop and is reported by the caller's catch.
            Iterator i = instances.iterator();
            while (i.hasNext()) {
                BaseStep_Definition monitoringContext = (BaseStep_Definition) i.next();
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Each instance gets its own result entry before delivery, so a failure is
                // attached to that instance.
                ret.addMCInstanceResult(mcInstanceProcessingResult);

                try {
                    // complete runs only if onOM_OnTimeEventEntry returns normally.
                    monitoringContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                } catch (Throwable t) {
                    final IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionName(), ret.getIeDefinitionExecutionInformation().getInboundEventDefinitionID(), "onOM_OnTimeEventEntry");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);

                    // After an instance fails, the loop goes on to the next one unless ret now
                    // reports a forced rollback. For example, with three instances where the
                    // second fails: the third is still processed without a rollback, but is
                    // skipped with one.
                    if (ret.isForceRollback()) {
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Exit - many found - rollback forced");
                        }
                        break;
                    }
                }
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", " one or more found - delivered exception");
            }

        }
    }

    /**
     * Returns the instances correlated with the timer event; a raw Collection whose elements must
     * be BaseStep_Definition objects.
     */
    protected abstract Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList) throws OMRuntimeException;

    /**
     * Correlates the "Exists" event: delivers it to the single matching instance, creates a new instance
     * when none matches, and reports an error when several match.
     */
    protected void handleIE_Exists(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Entry");
        }

        BaseStep_Definition monitoringContext = null;
        Collection<? extends BaseStep_Definition> instances = null;
        CorrelationExecutionInformation executionInformation = null;

        // A failed query ends handling at once: without knowing the match count, the code can
        // neither create an instance nor deliver to one. The correlation predicate text is
        // recorded with the error.
        try {
            instances = queryIE_Exists(event);
        } catch (Throwable t) {
            final CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Exists", null, "Exists/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Exists/server ) = ../Deployed_At and Exists/eventPointData/bpc:bpelId = Identifier", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, correlationExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit: error.  we can't continue since we don't know what branch to take.");
            }

            return;
        }
        // Zero matches, or a null result, leads to creating a new instance for this event.
        if (instances == null || instances.size() == 0) {
            try {
                // If creation throws, the error is recorded and monitoringContext stays null, so
                // no delivery follows.
                monitoringContext = createIE_Exists(event);
            } catch (Throwable t) {
                final CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Exists", null, "Exists/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Exists/server ) = ../Deployed_At and Exists/eventPointData/bpc:bpelId = Identifier", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, correlationExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }

            // Checked after creation so that a rollback flagged by the creation error handler
            // stops processing before delivery.
            if (ret.isForceRollback()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit: flagged as force rollback");
                }
                return;
            }
            // Covers both a creation that failed without forcing rollback and a createIE_Exists
            // that returned null; in either case only the "none found" exit is logged.
            if (monitoringContext != null) {

                // The new instance needs the current event before onIE_Exists runs.
                monitoringContext.setCurrentEvent(event);
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    monitoringContext.onIE_Exists(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);

                    // The persistent ID is copied into the execution information only after
                    // onIE_Exists and complete both succeed; on failure it is not set here.
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit - none found - create-delivered");
                    }
                } catch (Throwable t) {
                    final IEExecutionInformation executionInformation2 = new IEExecutionInformation(mcInstanceExecutionInformation, "Exists", "Exists", "onIE_Exists");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation2, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }

            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit - none found");
            }
        } else {
            // More than one match is an error: the persistent IDs are collected into a
            // MultipleCorrelationMatchesException and no instance receives the event. For example,
            // matches with IDs 7 and 9 give the list ["7", "9"].
            if (instances.size() != 1) {
                final List<String> contextIds = new ArrayList<String>(instances.size());
                for (BaseStep_Definition instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }
                executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Exists", null, "Exists/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Exists/server ) = ../Deployed_At and Exists/eventPointData/bpc:bpelId = Identifier", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit - multiple found - raise exception");
                }
                return;
            } else {
                // Exactly one match: that instance receives the event.
                monitoringContext = instances.iterator().next();
            }
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // The result entry is added before delivery so that a failure in onIE_Exists or
            // complete is recorded against this instance.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Exists(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Exists", "Exit - one found - delivered");
                }
            } catch (Throwable t) {
                final IEExecutionInformation executionInformation2 = new IEExecutionInformation(mcInstanceExecutionInformation, "Exists", "Exists", "onIE_Exists");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation2, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }

    /**
     * May throw any Exception, which handleIE_Exists records before returning; null and empty
     * results are both treated as no match.
     */
    protected abstract Collection<? extends BaseStep_Definition> queryIE_Exists(EventWrapper event) throws Exception;

    /**
     * May return null, in which case handleIE_Exists creates nothing and delivers nothing.
     */
    protected abstract BaseStep_Definition createIE_Exists(EventWrapper event) throws Exception;

    /**
     * Sets the event on the given context, then calls fireMapMap_1220 with a new empty situation
     * list; this method neither reads nor returns the list afterwards.
     */
    protected void triggerKeysIE_Exists(BaseStep_Definition monitoringContext, EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Exists(EventWrapper event)", "Entry");
        }
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_1220(situationList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Exists(EventWrapper event)", "Exit");
        }
    }
}
