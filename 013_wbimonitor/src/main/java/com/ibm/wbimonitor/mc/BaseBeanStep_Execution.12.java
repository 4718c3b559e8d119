/*
 * Runs the Aux_Started trigger for a step-execution monitoring context. A gate decides whether the
 * trigger fires; if it does, the parent definition's Started counter is incremented, eleven maps
 * run in a fixed order, and triggered elements are recorded. The gate keeps its last result
 * through getLastEvaluationT_Aux_Started and setLastEvaluationT_Aux_Started, so whether it fires
 * depends on that stored state and not on the call alone. Every step catches any Throwable and
 * hands it to MCExceptionHandler with a description of the counter or map. The shared
 * MCInstanceProcessingResult is checked between steps, so a requested stop ends the trigger with
 * FALSE.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanStep_Execution extends
		BaseMonitoringContext implements BaseStep_Execution  {

	/** Logger name for this instance, suffixed with the bean count. */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" + beanCount;
	/**
	 * Static and shared by all instances. The second argument names the resource bundle for
	 * localized messages. LOGGER_NAME, which carries the bean count, is passed as the source class
	 * to each logp call so entries from different instances can be told apart.
	 */
	private static Logger logger =
		Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Fires the Aux_Started trigger: increments the parent's Started counter,
	 * runs the maps in order and records the triggered elements. Stops early
	 * and returns false whenever further execution is to be stopped.
	 */
	public XsBoolean triggerT_Aux_Started(final List<SituationReference> situationList, final List<SituationReference> terminateList,
			final MCInstanceProcessingResult ret)
			throws OMRuntimeException {

		// The level check comes first so the entry string, with its instance ID, is only built
		// when FINER output is enabled.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Entry: MCIID=" + getInstanceID());
		}
		// default return value when we have a problem
		XsBoolean returnValue = XsBoolean.FALSE;
		// A stop may already be requested before this trigger runs. Returning here skips the gate
		// entirely, so the stored last evaluation is left unchanged and the trigger can still fire
		// on a later call.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// The gate reads and may update stored state, so calling it has side effects. A TRUE
		// result means the stored value has just switched from false to true.
		XsBoolean currentEvaluation = evaluteGatingConditionT_Aux_Started();
		if (currentEvaluation.toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","MCIID="+getInstanceID()+"Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Aux_Started");
			}
			// This check runs after the gate. If execution stops here, the gate has already stored
			// TRUE, so later calls will not fire while that stored value stays true.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// The counter belongs to the parent step definition, so its failures are recorded in a
			// child result that ret provides for the parent's metadata, not in ret itself.
			BaseStep_Definition owner = this.getParentMC();
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
			// Catching Throwable keeps a failing counter from aborting the trigger outright.
			// Whether execution continues is decided by the stop check that follows.
			try {
				owner.incrementC_Started();
			} catch (Throwable t) {
				CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
						"Started", "Started", "incrementC_Started", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Each stop check after a step ends the trigger with FALSE if a stop was requested
			// while that step ran. The remaining maps are then not run.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// Map 1057 is also owned by the parent and receives this context as an argument. Its
			// child result is looked up with the same parent metadata used for the counter.
			BaseStep_Definition mapOwner = this.getParentMC();
			MCInstanceProcessingResult mapOwnerProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				mapOwner.fireMapMap_1057(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(mapOwnerProcessingResult.getMcInstanceExecutionInformation(),
						"In Progress", "In_Progress", "fireMapMap_1057", "Started - Finished", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, mapOwnerProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// From here on the maps belong to this context, so their failures are recorded
			// directly in ret.
			try {	
				// According to the expression recorded on failure, Name takes the parent's Name
				// when that is non-empty and otherwise keeps its own value. Map 1015 treats Kind
				// the same way.
				fireMapMap_1014(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Name", "Name", "fireMapMap_1014", "if ( fn:string-length(../Name) > 0 ) then ../Name else Name", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {	
				fireMapMap_1015(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Kind", "Kind", "fireMapMap_1015", "if ( fn:string-length(../Kind) > 0 ) then ../Kind else Kind", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {	
				// The grandparent's Identifier and Name are copied the same way, keeping the
				// current value when the source string is empty.
				fireMapMap_1039(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Process Definition Identifier", "Process_Definition_Identifier", "fireMapMap_1039", "if ( fn:string-length(../../Identifier) > 0 ) then ../../Identifier else Process_Definition_Identifier", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {	
				fireMapMap_1040(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Process Definition Name", "Process_Definition_Name", "fireMapMap_1040", "if ( fn:string-length(../../Name) > 0 ) then ../../Name else Process_Definition_Name", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {	
				// Has_Ended must be computed before maps 989 and 990, whose recorded expressions
				// read it. Reordering these calls would let them read Has_Ended before this call
				// updates it.
				fireMapMap_988(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Has Ended", "Has_Ended", "fireMapMap_988", "fn:starts-with( State, 'FINISHED' ) or fn:starts-with( State, 'SKIPPED' ) or fn:starts-with( State, 'FAILED' ) or fn:starts-with( State, 'TERMINATED' ) or fn:starts-with( State, 'EXPIRED' ) or fn:starts-with( State, 'COMPENSATED' ) or fn:starts-with( State, 'COMPFAILED' ) or State = 'LOOP_CONDITION_TRUE' and Kind = 'KIND_REPEAT_UNTIL' or State = 'LOOP_CONDITION_FALSE' and Kind = 'KIND_WHILE'", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {	
				// Time_Ended becomes Aux_Empty_DateTime while the step has not ended, keeps an
				// existing end time, and otherwise takes State_Timestamp.
				fireMapMap_989(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Time Ended", "Time_Ended", "fireMapMap_989", "if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {	
				// Once Has_Ended has been true, this flag stays true, because the expression ORs
				// Has_Ended with the flag's own earlier value.
				fireMapMap_990(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Aux Has Ended At Least Once", "Aux_Has_Ended_At_Least_Once", "fireMapMap_990", "Has_Ended or Aux_Has_Ended_At_Least_Once", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {	
				// This map depends on Time_Ended from map 989. With Time_Started 10:00 and
				// Time_Ended 10:05, the duration is five minutes. With no Time_Ended, it is
				// measured up to Aux_Last_Event_Timestamp, and with no Time_Started it is left
				// unchanged.
				fireMapMap_991(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Total Duration", "Total_Duration", "fireMapMap_991", "if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {	
				// The two formatting maps run last because they turn Time_Ended and
				// Total_Duration, set by the maps before them, into strings.
				fireMapMap_992(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Time Ended (xs format)", "Time_Ended_xs_format", "fireMapMap_992", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) ) ", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			try {	
				fireMapMap_993(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Total Duration (xs format)", "Total_Duration_xs_format", "fireMapMap_993", "xs:string( Total_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			// This is reached after every map has been attempted. No stop check follows map 993,
			// so these calls run even if a stop was requested while that map ran. The values 1, 3
			// and 5 are passed as given, together with this context and ret.
			addTriggeredElement(situationList, this, 1, ret);
			addTriggeredElement(situationList, this, 3, ret);
			addTriggeredElement(situationList, this, 5, ret);
			// TRUE tells the caller that the gate passed and all steps ran without a stop being
			// requested between them.
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}
		// The exit entry logs the final return value, which distinguishes a closed gate from a
		// completed firing.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID=" + getInstanceID() + " retVal=" +returnValue);
		}
		return returnValue;
	}
	

	/**
	 * This is the gating condition for the trigger. It reads the previous
	 * evaluation, evaluates the current expression and, when the two differ,
	 * stores the current one. Returns true only when the evaluation has
	 * changed to true.
	 * @throws OMRuntimeException 
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Started() throws OMRuntimeException {
		try {
			// This value is read first so the comparison below uses the stored state. If the
			// stored value is null, toBoolean fails and the error is wrapped as an
			// OMRuntimeException below.
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Started();
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"evaluteGatingConditionT_Aux_Started()",
						"previousEvaluation " + "is " + previousEvaluation);
			}
			// No gating expression: the current evaluation is always true.
			XsBoolean currentEvaluation = XsBoolean.TRUE;

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME,
						"evaluteGatingConditionT_Aux_Started()",
						"currentEvaluation " + "is " + currentEvaluation);
			}
			// Worked cases: stored false with current TRUE stores TRUE and returns TRUE. Stored
			// TRUE with current TRUE leaves state alone and returns FALSE.
			if (currentEvaluation != null
					&& previousEvaluation.toBoolean() != currentEvaluation
							.toBoolean()) {
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"evaluteGatingConditionT_Aux_Started()",
							"setting " + "previousEvaluation " + "to "
									+ currentEvaluation);
				}

				// The value is written only on a change, so repeated TRUE evaluations do not
				// rewrite the stored state.
				setLastEvaluationT_Aux_Started(currentEvaluation);
				if (currentEvaluation.toBoolean()) {
					return XsBoolean.TRUE;
				}
			}
			// FALSE covers both no change and a change to false. Because the current value is
			// fixed at TRUE, only the no-change case arises here.
			return XsBoolean.FALSE;
		} catch (Exception e ) {
			// An OMRuntimeException is rethrown as it is, so it is not nested inside another. Any
			// other Exception, including a runtime one such as NullPointerException, is wrapped so
			// that callers only see OMRuntimeException. Errors are not caught here.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}
	


}
