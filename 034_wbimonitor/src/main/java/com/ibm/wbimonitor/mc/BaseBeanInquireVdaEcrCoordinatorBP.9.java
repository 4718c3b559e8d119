/*
 * Serves as the abstract monitoring-context base for one inquiry business process: it reacts to
 * completion events, dispatches numbered situations to trigger methods, and tears the instance
 * down on termination. Triggers are gated by a stored last evaluation, so a trigger fires only on
 * the call where that stored value flips to TRUE. The Exit trigger queues this instance on the
 * caller's terminate list, while the HT exit trigger runs a map. Every stopwatch, trigger and map
 * call is wrapped so that a Throwable goes to MCExceptionHandler with a descriptor. The shared
 * MCInstanceProcessingResult carries the stop flag that is checked before each step.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanInquireVdaEcrCoordinatorBP extends BaseMonitoringContext implements BaseInquireVdaEcrCoordinatorBP {

    /**
     * Per-instance source-class name for logp calls: the fixed model prefix with a colon and the
     * inherited beanCount value appended, so log lines from different beans can be told apart
     * while they share one static Logger.
     */
    private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP:")
            .append(beanCount).toString();

    /**
     * One Logger for all instances, bound to the runtime message bundle so message keys in handler
     * log calls can be resolved.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Returned by getConfig and passed to every MCExceptionHandler call, so exception handling for
     * stopwatches, triggers and maps all runs under this same configuration.
     */
    private final Config CONFIG;

    /**
     * Entry point for a completion event: all the work is delegated to the inherited
     * updateMonitoringContext, and its int result is used only in the FINEST exit log, never
     * returned.
     */
    public void complete(EventWrapper event) throws OMRuntimeException {
        String METHOD = "complete()";
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        int result = updateMonitoringContext(event);
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
                new StringBuilder().append("Exit: result=").append(result).toString());
    }

    /**
     * Ordering matters here: stopwatches are stopped first, then the termination time is stamped,
     * then the deletion flag is set, and only then is the result marked terminated.
     */
    public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
        final String METHOD = "terminate";
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());

        // Each stopwatch failure is absorbed inside terminateTimers, so termination goes on to
        // mark the instance unless the exception handler itself throws.
        terminateTimers(ret);
// We're done. Mark ourselves as eligible for deletion from the map.
        XsDateTime currentTime = null;
        // Termination time comes from the triggering event's creation time; any exception, such as
        // a null currentEvent or an unusable creation time, falls back to the no-argument
        // XsDateTime value, so a termination time is always set.
        try {
            currentTime = new XsDateTime(currentEvent.getCreationTime());
        } catch (Exception e) {
            currentTime = new XsDateTime();
        }
        setTerminationTime(currentTime);
        // Only after this flag is set is the instance eligible to be removed from the map.
        setIsReadyForDeletionWrapperToTrue();
        ret.setTerminated(true);
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
                new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).toString());
    }

    /**
     * Stops the four stopwatches in a fixed order, each in its own try block, so a failure in one
     * does not skip the others. The descriptor passed to the handler names the stopwatch's display
     * name, its id, the failing method and the TERMINATE phase.
     */
    public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {
// Terminate stopwatches
        try {
            terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI();
        } catch (Throwable e) {
            StopwatchExecutionInformation mcIEI = new StopwatchExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for KPI",
                "Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI",
                "terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "TERMINATE");
            MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), e, mcIEI, ret,
                getCurrentEvent(), logger, LOGGER_NAME);
        }
        try {
            // The second stopwatch runs even if the first one failed and its error was handled.
            terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure();
        } catch (Throwable e) {
            StopwatchExecutionInformation mcIEI = new StopwatchExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for Measure",
                "Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure",
                "terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "TERMINATE");
            MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), e, mcIEI, ret,
                getCurrentEvent(), logger, LOGGER_NAME);
        }
        try {
            terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration();
        } catch (Throwable e) {
            StopwatchExecutionInformation mcIEI = new StopwatchExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration",
                "Inquire_VDA_ECR_HT_Elapsed_Duration", "terminateSW_Inquire_VDA_ECR_HT_Elapsed_Duration",
                "TERMINATE");
            MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), e, mcIEI, ret,
                getCurrentEvent(), logger, LOGGER_NAME);
        }
        try {
            // The display name here keeps its trailing space, and the id keeps its trailing
            // underscore, so the descriptor matches that stopwatch as written.
            terminateSW_Pending_Duration_For_KPI_();
        } catch (Throwable e) {
            StopwatchExecutionInformation mcIEI = new StopwatchExecutionInformation(ret
                    .getMcInstanceExecutionInformation(), "Pending Duration for KPI ",
                "Pending_Duration_for_KPI_", "terminateSW_Pending_Duration_For_KPI_", "TERMINATE");
            MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), e, mcIEI, ret,
                getCurrentEvent(), logger, LOGGER_NAME);
        }
    }

    /**
     * Maps situationID 0 to Reply, 1 to Request, 2 to Exit and 3 to Exit for HT. Any other ID
     * falls through the switch and does nothing. In every case the stop flag on ret is checked
     * first, and the method returns without calling the trigger.
     */
    public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList,
            int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException {
// Dispatch the situation to the trigger it identifies.
        switch (situationID) {
            case 0:
                if (ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_REPLY_TRIGGER",
                            new StringBuilder().append("Cancel: MCIID=").append(getInstanceID()).append(
                                    "  We're supposed to stop execution.").toString());
                    // Returning here skips the trigger entirely; ret is left unchanged apart from
                    // the log message.
                    return;
                }
                // The trigger's boolean result is discarded; any Throwable is turned into a
                // TriggerExecutionInformation with a null last argument and handed to the handler
                // instead of propagating.
                try {
                    triggerT_Reply_Trigger(situationList, terminateList, ret);
                } catch (Throwable e) {
                    TriggerExecutionInformation mcIEI = new TriggerExecutionInformation(ret
                            .getMcInstanceExecutionInformation(), "Reply_trigger", "Reply_trigger",
                        "triggerT_Reply_Trigger", null);
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), e, mcIEI, ret,
                        getCurrentEvent(), logger, LOGGER_NAME);
                }
                break;
            case 1:
                if (ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_REQUEST_TRIGGER",
                            new StringBuilder().append("Cancel: MCIID=").append(getInstanceID()).append(
                                    "  We're supposed to stop execution.").toString());
                    return;
                }
                try {
                    // Same pattern as case 0: the descriptor carries the display name, id and
                    // method name so the handler can report which trigger failed.
                    triggerT_Request_Trigger(situationList, terminateList, ret);
                } catch (Throwable e) {
                    TriggerExecutionInformation mcIEI = new TriggerExecutionInformation(ret
                            .getMcInstanceExecutionInformation(), "Request trigger", "Request_trigger",
                        "triggerT_Request_Trigger", null);
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), e, mcIEI, ret,
                        getCurrentEvent(), logger, LOGGER_NAME);
                }
                break;
            case 2:
                if (ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_EXIT_TRIGGER",
                            new StringBuilder().append("Cancel: MCIID=").append(getInstanceID()).append(
                                    "  We're supposed to stop execution.").toString());
                    return;
                }
                try {
                    // Exit trigger: when it fires, this instance lands on terminateList for the
                    // caller to act on.
                    triggerT_Exit_Trigger(situationList, terminateList, ret);
                } catch (Throwable e) {
                    TriggerExecutionInformation mcIEI = new TriggerExecutionInformation(ret
                            .getMcInstanceExecutionInformation(), "Exit Trigger", "Exit_Trigger",
                        "triggerT_Exit_Trigger", null);
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), e, mcIEI, ret,
                        getCurrentEvent(), logger, LOGGER_NAME);
                }
                break;
            case 3:
                if (ret.isStopFurtherExecution()) {
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_EXIT_TRIGGER_FOR_HT",
                            new StringBuilder().append("Cancel: MCIID=").append(getInstanceID()).append(
                                    "  We're supposed to stop execution.").toString());
                    return;
                }
                try {
                    // HT exit trigger: when it fires, it runs a map rather than queueing
                    // termination.
                    triggerT_Exit_Trigger_For_HT(situationList, terminateList, ret);
                } catch (Throwable e) {
                    TriggerExecutionInformation mcIEI = new TriggerExecutionInformation(ret
                            .getMcInstanceExecutionInformation(), "Exit_trigger for HT", "Exit_trigger_for_HT",
                        "triggerT_Exit_Trigger_For_HT", null);
                    MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), e, mcIEI, ret,
                        getCurrentEvent(), logger, LOGGER_NAME);
                }
                break;
        }
    }

// Generated methods to evalute trigger conditions.

    public XsBoolean triggerT_Exit_Trigger(List<SituationReference> situationList,
            List<SituationReference> terminateList, MCInstanceProcessingResult ret)
            throws OMRuntimeException {
        // Returns TRUE only when the gate flips this call. In that case it adds a
        // SituationReference for this instance and ret to terminateList; termination itself is
        // left to whoever processes that list.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Exit_Trigger(List situationList, List terminateList)",
                new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
        XsBoolean returnValue = XsBoolean.FALSE;
        // A stop request already recorded on ret short-circuits before the gate is evaluated, so
        // the stored last evaluation stays untouched.
        if (ret.isStopFurtherExecution()) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Exit_Trigger(List situationList, List terminateList)",
                    new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).append(
                        "  We're supposed to stop execution.").toString());
            return XsBoolean.FALSE;
        }
        // The gate both tests and updates state: a TRUE here has already latched the stored
        // evaluation to TRUE.
        if (evaluteGatingConditionT_Exit_Trigger().toBoolean()) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Exit_Trigger(List situationList, List terminateList)",
                    new StringBuilder().append("MCIID=").append(getInstanceID()).append(
                        "Firing trigger : [TG] InquireVdaEcrCoordinatorBP/Exit_Trigger").toString());
// Queue this instance for termination.
            terminateList.add(new SituationReference(this, ret));
            returnValue = XsBoolean.TRUE;
        } else {
// Evaluation of gated condition returned FALSE. Do not fire trigger
            returnValue = XsBoolean.FALSE;
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Exit_Trigger(List situationList, List terminateList)",
                new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).append(" retVal=")
                        .append(returnValue).toString());
        return returnValue;
    }

// Returns a TRUE result if we need to take action, FALSE if we do not.
// It will throw an exception if anything unexpected happened.
    private XsBoolean evaluteGatingConditionT_Exit_Trigger() throws OMRuntimeException {
        // Edge-triggered gate: for example, stored FALSE and current TRUE differ, so TRUE is
        // stored and returned. On the next call stored TRUE equals current TRUE, so FALSE is
        // returned. The trigger therefore fires at most once unless the stored value is reset
        // elsewhere.
        try {
            XsBoolean previousEvaluation = getLastEvaluationT_Exit_Trigger();
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Exit_Trigger()",
                    new StringBuilder().append("previousEvaluation is ").append(previousEvaluation).toString());
// The condition is always true; it only fires when the stored evaluation changes.
            XsBoolean currentEvaluation = XsBoolean.TRUE;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Exit_Trigger()",
                    new StringBuilder().append("currentEvaluation is ").append(currentEvaluation).toString());
            // A null stored evaluation makes toBoolean throw; that exception is caught below and
            // rethrown wrapped in OMRuntimeException.
            if ((currentEvaluation != null)
                    && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Exit_Trigger()",
                        new StringBuilder().append("setting previousEvaluation to ").append(
                                currentEvaluation).toString());
                // The new value is stored before returning, so repeated calls with the same
                // evaluation do not fire again.
                setLastEvaluationT_Exit_Trigger(currentEvaluation);
                if (currentEvaluation.toBoolean() == true) {
                    return XsBoolean.TRUE;
                }
            }
        } catch (Exception e) {
            // OMRuntimeException passes through unchanged so its details are kept; any other
            // Exception is wrapped so callers see only OMRuntimeException.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        }
        return XsBoolean.FALSE;
    }

    /**
     * Fires when its gate flips to TRUE and then runs map 42 with the situation list. A map
     * failure is handled, but the method still returns TRUE.
     */
    public XsBoolean triggerT_Exit_Trigger_For_HT(List<SituationReference> situationList,
            List<SituationReference> terminateList, MCInstanceProcessingResult ret)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerT_Exit_Trigger_For_HT(List situationList, List terminateList)",
                new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
        XsBoolean returnValue = XsBoolean.FALSE;
        if (ret.isStopFurtherExecution()) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "triggerT_Exit_Trigger_For_HT(List situationList, List terminateList)",
                    new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).append(
                            "  We're supposed to stop execution.").toString());
            return XsBoolean.FALSE;
        }
        // Evaluating the gate latches the stored value, so if the stop check below returns early,
        // this firing is consumed and the map does not run on later calls either.
        if (evaluteGatingConditionT_Exit_Trigger_For_HT().toBoolean()) {
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "triggerT_Exit_Trigger_For_HT(List situationList, List terminateList)",
                    new StringBuilder().append("MCIID=").append(getInstanceID()).append(
                            "Firing trigger : [TG] InquireVdaEcrCoordinatorBP/Exit_trigger_for_HT").toString());
            // The stop flag is checked again after the gate, so a stop set between entry and
            // firing still prevents the map from running.
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "triggerT_Exit_Trigger_For_HT(List situationList, List terminateList)",
                        new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).append(
                                "  We're supposed to stop execution.").toString());
                return XsBoolean.FALSE;
            }
// Start Map Action Statement
            try {
                // The map receives situationList and may add to it; its effect on this instance's
                // data comes from the unshown fireMapMap_42.
                fireMapMap_42(situationList);
            } catch (Throwable t) {
                // The descriptor records the map's display name, id, method and source expression
                // text, so the handler can report which mapping failed.
                MapExecutionInformation mcIEI =
                    new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "start time for HT", "start_time_for_HT", "fireMapMap_42", "xs:date(Inquire_VDA_ECR_HTCREATED/predefinedData/creationTime)", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, mcIEI, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Set regardless of the map outcome: TRUE means the gate fired, not that the map
            // succeeded.
            returnValue = XsBoolean.TRUE;
        } else {
// Evaluation of gated condition returned FALSE. Do not fire trigger
            returnValue = XsBoolean.FALSE;
        }
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                "triggerT_Exit_Trigger_For_HT(List situationList, List terminateList)",
                new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).append(" retVal=").append(
                        returnValue).toString());
        return returnValue;
    }

// Returns a TRUE result if we need to take action, FALSE if we do not.
// It will throw an exception if anything unexpected happened.
    private XsBoolean evaluteGatingConditionT_Exit_Trigger_For_HT() throws OMRuntimeException {
        try {
            // Same latch as the Exit trigger, but it keeps its own stored value, so the two exit
            // triggers fire independently of each other.
            XsBoolean previousEvaluation = getLastEvaluationT_Exit_Trigger_For_HT();
            if (logger.isLoggable(WsLevel.FINEST))
                logger
                    .logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Exit_Trigger_For_HT()",
                        new StringBuilder().append("previousEvaluation is ").append(previousEvaluation)
                                .toString());
// The condition is always true; it only fires when the stored evaluation changes.
            XsBoolean currentEvaluation = XsBoolean.TRUE;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                    "evaluteGatingConditionT_Exit_Trigger_For_HT()", new StringBuilder().append(
                        "currentEvaluation is ").append(currentEvaluation).toString());
            // Only a change of value is stored; when the stored value is already TRUE, nothing is
            // written and FALSE is returned.
            if ((currentEvaluation != null)
                    && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
                if (logger.isLoggable(WsLevel.FINEST))
                    logger.logp(WsLevel.FINEST, LOGGER_NAME,
                        "evaluteGatingConditionT_Exit_Trigger_For_HT()", new StringBuilder().append(
                            "setting previousEvaluation to ").append(currentEvaluation).toString());
                setLastEvaluationT_Exit_Trigger_For_HT(currentEvaluation);
                if (currentEvaluation.toBoolean() == true) {
                    return XsBoolean.TRUE;
                }
            }
        } catch (Exception e) {
            // Same exception policy as the other gate: OMRuntimeException unchanged, everything
            // else wrapped.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        }
        return XsBoolean.FALSE;
    }

    public Config getConfig() {
        return CONFIG;
    }

// Meta data methods
    public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
        // Refreshes the instance ID on the single shared metadata object each time before
        // returning it. Callers all get the same object, so they see the latest persistent ID.
        staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
        return staticMCInstanceMetadata;
    }

    /**
     * Built once per instance with fixed model and table identifiers plus a true flag; only the
     * MCI ID changes afterwards, through getStaticMCInstanceMetadata.
     */
    private final StaticMCInstanceMetadata staticMCInstanceMetadata = new
        StaticMCInstanceMetadata("InquireVdaEcrCoordinatorBP", "InquireVdaEcrCoordinatorBP", true,
        "ENGINEERINGCHANGEREQSTMMDL", "DCL_NQRVDCRCRDN_20090706125716");

    public String getInstanceID() {
        // Decimal string of the persistent ID; this is the MCIID value shown in every log message
        // in this class.
        return Long.toString(getPersistentInstanceID());
    }

    public String getFrameworkInstanceID() {
        // The framework sees the same identifier as the logs.
        return getInstanceID();
    }

    public String getLoggerPrefix() {
        // Matches the prefix used in LOGGER_NAME and the static logger name.
        return "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716";
    }

}
