/*
 * Runs the 'Aux Never' trigger for one monitoring-context instance. A gating check decides whether
 * the trigger fires, and when it does, a fixed sequence of maps recomputes metrics on this
 * instance and on its parent context. Parent-owned maps are called through getParentMC() with this
 * instance as an argument, and their failures are recorded in a child processing result created
 * for the parent. Maps owned here record failures in the caller's result. That caller-supplied
 * MCInstanceProcessingResult is shared state: the method checks its stop flag before each map and
 * returns FALSE as soon as the flag is set.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract, so only concrete subclasses are instantiated. Each instance is a
 * BaseMonitoringContext and implements BaseTask_Execution_Inline, whose trigger entry point is
 * triggerT_Aux_Never.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline {

    /**
     * Per-instance source name made of the category name, a colon and beanCount. It is passed as
     * the source-class argument of every logp call, so each record carries that value.
     */
    private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:").append(beanCount).toString();

    /**
     * One logger shared by all instances and bound to the runtime messages resource bundle. Each
     * message is built only after an isLoggable check, so the string concatenation is skipped when
     * FINER or FINEST is off.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline",
                                                       "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Called to trigger the 'Aux Never' trigger.
     * 
     * @param situationList List of SituationReference objects
     * @param terminateList List of SituationReference objects
     * @param ret MCInstanceProcessingResult of this MC instance during processing of an event
     * @return XsBoolean TRUE if the trigger fired, FALSE otherwise.
     * @exception OMRuntimeException Thrown if an internal error occurs invoking this operation.
     */
    public XsBoolean triggerT_Aux_Never(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
        // Entry and every exit path are logged at FINER with the instance id, so a trace shows
        // whether the method returned early on a stop request or ran to the end.
        if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Entry: MCIID=" + this.getInstanceID());
    	}
    	// Stays FALSE on every early return. A stop request therefore always reports the trigger
    	// as not fired, even when some maps have already run and changed values.
    	XsBoolean retVal = XsBoolean.FALSE;  
    	XsBoolean currentEvalution = null;


        // Honours a stop already requested by earlier processing of the same event before the gate
        // is evaluated, so the gate's stored last evaluation is not updated in that case.
        if (ret.isStopFurtherExecution()) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
            }
            return retVal;
        }

        // The gate both reads and updates the stored last evaluation, so it must be called exactly
        // once per attempt. With stored false and current true it gives TRUE and stores true. A
        // second call that again sees true gives FALSE.
        if ( evaluteGatingConditionT_Aux_Never().toBoolean() ) { 
            if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "MCIID=" + this.getInstanceID()  + "Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Never"); }
            // The same stop check comes before each map below, so no further map runs once the
            // flag has been set on ret.
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            // This map belongs to the parent context. The parent is fetched again for each
            // parent-owned map, each with its own local variable.
            BaseTask_Definition_Inline mapOwner = getParentMC();
            // Failures of a parent-owned map are reported against a result for the parent, looked
            // up or created under ret using the parent's static metadata, rather than against ret
            // itself.
            MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
            // Each map runs in its own try block that catches Throwable, so a failing map does not
            // skip the maps after it unless the handler throws or sets the stop flag.
            try {
                mapOwner.fireMapMap_2581(situationList, this);
            } catch (Throwable t) {
                // Describes the failed map for the handler: display name, target id, map method
                // name and the source expression text. The final argument is null here and in
                // every other block.
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
                    "Aux Empty Duration",
                    "Aux_Empty_Duration",
                    "fireMapMap_2581",
                    "xs:dayTimeDuration(\"PT0S\")",
                    null);
                // The handler receives the configuration, the failure, the map description, the
                // parent's child result, the current event, the logger and the source name.
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // The flag read here is ret's, not the child result's, even though the map just run
            // reported into the child result.
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            // Owned by this instance, so a failure is recorded directly in ret. It sets
            // Aux_Empty_DateTime, which the Time_Ended map later takes as its value while
            // Has_Ended is false, so it must run before that map.
            try {
                fireMapMap_2522(situationList);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Aux Empty DateTime",
                    "Aux_Empty_DateTime",
                    "fireMapMap_2522",
                    "Aux_Empty_DateTime",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            // According to its recorded expression, this map sets Aux_Empty_Duration to a zero
            // duration. That value is the fallback for the three average maps that follow, so it
            // must run before them.
            try {
                fireMapMap_2532(situationList);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Aux Empty Duration",
                    "Aux_Empty_Duration",
                    "fireMapMap_2532",
                    "xs:dayTimeDuration(\"PT0S\")",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            BaseTask_Definition_Inline mapOwner1 = getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResult1 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
            // Average total duration over finished instances. With Finished = 4 and
            // Sum_Total_Duration = PT8M the result is PT2M. With Finished = 0 it falls back to
            // Aux_Empty_Duration instead of dividing by zero.
            try {
                mapOwner1.fireMapMap_2558(situationList, this);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    mcInstanceProcessingResult1.getMcInstanceExecutionInformation(),
                    "Avg Total Duration",
                    "Avg_Total_Duration",
                    "fireMapMap_2558",
                    "if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            BaseTask_Definition_Inline mapOwner2 = getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner2.getStaticMCInstanceMetadata());
            try {
                // Same rule for working time. With Finished = 2 and Sum_Working_Duration = PT10M
                // the result is PT5M.
                mapOwner2.fireMapMap_2562(situationList, this);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),
                    "Avg Working Duration",
                    "Avg_Working_Duration",
                    "fireMapMap_2562",
                    "if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            BaseTask_Definition_Inline mapOwner3 = getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResult3 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner3.getStaticMCInstanceMetadata());
            try {
                // Same rule for waiting time. Like the other two averages, it yields the
                // zero-duration fallback while no instance has finished.
                mapOwner3.fireMapMap_2566(situationList, this);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    mcInstanceProcessingResult3.getMcInstanceExecutionInformation(),
                    "Avg Waiting Duration",
                    "Avg_Waiting_Duration",
                    "fireMapMap_2566",
                    "if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult3, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            // Time_Ended is Aux_Empty_DateTime while Has_Ended is false. It takes State_Timestamp
            // when Has_Ended first holds, and keeps its existing value after that. It must precede
            // the Time_Ended format map and the Total_Duration map, both of which read it.
            try {
                fireMapMap_2454(situationList);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Time Ended",
                    "Time_Ended",
                    "fireMapMap_2454",
                    "if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            // The three string-format maps run after the averages they convert, so they see the
            // values computed just above rather than the values from the previous event.
            BaseTask_Definition_Inline mapOwner4 = getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResult4 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner4.getStaticMCInstanceMetadata());
            try {
                mapOwner4.fireMapMap_2572(situationList, this);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    mcInstanceProcessingResult4.getMcInstanceExecutionInformation(),
                    "Avg Working Duration (xs format)",
                    "Avg_Working_Duration_xs_format",
                    "fireMapMap_2572",
                    "xs:string( Avg_Working_Duration )",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult4, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            BaseTask_Definition_Inline mapOwner5 = getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResult5 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner5.getStaticMCInstanceMetadata());
            try {
                mapOwner5.fireMapMap_2575(situationList, this);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    mcInstanceProcessingResult5.getMcInstanceExecutionInformation(),
                    "Avg Total Duration (xs format)",
                    "Avg_Total_Duration_xs_format",
                    "fireMapMap_2575",
                    "xs:string( Avg_Total_Duration )",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult5, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            BaseTask_Definition_Inline mapOwner6 = getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResult6 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner6.getStaticMCInstanceMetadata());
            try {
                mapOwner6.fireMapMap_2578(situationList, this);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    mcInstanceProcessingResult6.getMcInstanceExecutionInformation(),
                    "Avg Waiting Duration (xs format)",
                    "Avg_Waiting_Duration_xs_format",
                    "fireMapMap_2578",
                    "xs:string( Avg_Waiting_Duration )",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult6, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            // Formats Time_Ended after adjusting it to the implicit timezone, so it depends on the
            // Time_Ended map having run first.
            try {
                fireMapMap_2456(situationList);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Time Ended (xs format)",
                    "Time_Ended_xs_format",
                    "fireMapMap_2456",
                    "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) )",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            // With Time_Started 10:00 and Time_Ended 10:30 the result is PT30M. With no Time_Ended
            // it measures up to Aux_Last_Event_Timestamp. With no Time_Started it keeps its
            // previous value.
            try {
                fireMapMap_2457(situationList);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Total Duration",
                    "Total_Duration",
                    "fireMapMap_2457",
                    "if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            if (ret.isStopFurtherExecution()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");
                }
                return retVal;
            }
            // Last map, converting Total_Duration to a string. It runs after the map that computes
            // Total_Duration. No stop check follows it, so the trigger is recorded as fired even
            // if this map's handler sets the flag.
            try {
                fireMapMap_2458(situationList);
            } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Total Duration (xs format)",
                    "Total_Duration_xs",
                    "fireMapMap_2458",
                    "xs:string( Total_Duration )",
                    null);
                MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Records this trigger as fired in ret, passing the situation list, this instance and
            // index 0. It is reached only when every stop check before the last map passed.
            addTriggeredElement(situationList, this, 0, ret);
            currentEvalution = XsBoolean.TRUE;
        } else { 
            // Gate closed: no map runs, nothing is recorded in ret, and the trigger reports FALSE.
            currentEvalution = XsBoolean.FALSE; 
        } 

        retVal = currentEvalution;

        if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + retVal);
    	}
        return retVal;
    }

    /**
     * Called to evaluate the 'Aux Never' trigger's gating condition.
     * Returns TRUE only when the evaluation changes from false to true.
     * 
     * @exception OMRuntimeException Thrown if an internal error occurs invoking this operation.  The underlying cause is a chained exception.
     */
    private XsBoolean evaluteGatingConditionT_Aux_Never() throws OMRuntimeException {
        // Any exception raised while reading the stored value or evaluating the condition surfaces
        // as OMRuntimeException. An existing one is rethrown as it is, so it is not wrapped a
        // second time.
        try {
            // Expected to be non-null. A null here throws NullPointerException on toBoolean, and
            // the catch below wraps that in OMRuntimeException.
            XsBoolean previousEvaluation = getLastEvaluationT_Aux_Never();
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()", 
                            "previousEvaluation is " + previousEvaluation);
            }
            // Applies XPath fn:boolean to a fixed model constant. The outcome therefore depends
            // only on that constant and on the stored previous evaluation.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(Constants.constant118
                                         );
            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()", 
                            "currentEvaluation is " + currentEvaluation);
            }
            // A null current result leaves the stored state unchanged and gives FALSE. A change
            // from true to false is stored but still returns FALSE, so a later true can fire
            // again.
            if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()", 
                                "setting previousEvaluation to " + currentEvaluation);
                }
                // Stored before returning, so the next call compares against this value and the
                // same true result cannot fire twice in a row.
                setLastEvaluationT_Aux_Never(currentEvaluation);
                if (currentEvaluation.toBoolean()) {
                    return XsBoolean.TRUE;
                }
            }
            // Reached when the value has not changed, when it changed to false, or when evaluation
            // gave null.
            return XsBoolean.FALSE;
        } catch (Exception e) {
            // Passed through untouched so callers see the original internal error and its chained
            // cause. Other checked or runtime exceptions are wrapped below.
            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        }
    }
}
