/*
 * Keeps one stopwatch and two fire-once triggers for a monitoring context instance, all driven by
 * the event being processed. The stopwatch methods take the current event's creation time as
 * "now", read it as UTC when it has no zone, and fall back to server time if reading it fails.
 * They then update a start snapshot and an accumulated duration through accessors. Each trigger
 * method checks the shared stop-execution flag in the processing result, runs a gating check that
 * stores its last result, and then runs two maps in a fixed order. A map failure goes to the
 * exception handler and does not abort the trigger.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds no stopwatch or trigger state in fields of its own. Every read and write goes through the
 * get/set accessors for the snapshot, the accumulated duration and the last trigger evaluations,
 * on top of the event, config and instance ID that BaseMonitoringContext provides.
 */
public abstract class BaseBeanInquireVdaEcrCoordinatorBP extends BaseMonitoringContext implements BaseInquireVdaEcrCoordinatorBP {
	
	/**
	 * Static, so all instances share it; the resource bundle name lets the logging framework
	 * resolve keyed runtime messages.
	 */
	private static Logger logger =
		Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	// Include the bean count so that logger names are unique.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP" + ":" + beanCount;
		
	
	/* Misc methods to support particular capabilities such as stopwatches, etc. */
	

    // ==========================================================
	// Non-accumulating stopwatch for Pending_Duration_for_KPI_.
	// See [SW] Pending_Duration_for_KPI_ stopwatch in the model.
	// ==========================================================
	
	public void startSW_Pending_Duration_For_KPI_() throws OMRuntimeException {
		// The isLoggable guards throughout keep the message strings from being built when the
		// level is off.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Pending_Duration_For_KPI_", "Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			// The event's creation time, not the processing time, is the clock, so measured
			// durations reflect when events were created.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// For example, a creation time of 10:00:00 with no zone becomes 10:00:00Z, so
				// later subtraction against zoned values stays consistent.
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Pending_Duration_For_KPI_", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Pending_Duration_for_KPI_.");
			}
		} catch(Exception e) {
			// Any exception from the block above lands here, including the NullPointerException
			// thrown when currentEvent is null.
			currentTime = new XsDateTime(); // revert to server time
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Pending_Duration_For_KPI_", "WARNING: Reverted to local (server) time to start stopwatch [SW] InquireVdaEcrCoordinatorBP/Pending_Duration_for_KPI_.");
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Pending_Duration_For_KPI_", "currentTime: " + currentTime);
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Pending_Duration_For_KPI_", "Non-accumulating stopwatch before modification: snapshot=" + getLastStartedSW_Pending_Duration_For_KPI_() + " accumulated=" + getAccumulatedSW_Pending_Duration_For_KPI_());
		// A snapshot equal to XsDateTime.ZERO means stopped. A second start while running keeps
		// the first snapshot, so the running interval is not shortened.
		if (getLastStartedSW_Pending_Duration_For_KPI_().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Pending_Duration_For_KPI_", "Non-accumulating stopwatch is not currently running. It will be started now. Current time: " + currentTime);
			// Only the snapshot changes here; the accumulated duration is left as it was.
			setLastStartedSW_Pending_Duration_For_KPI_(currentTime);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Pending_Duration_For_KPI_", "Non-accumulating stopwatch is currently running. The start request is being discarded.");
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Pending_Duration_For_KPI_", "Non-accumulating stopwatch after modification: snapshot=" + getLastStartedSW_Pending_Duration_For_KPI_() + " accumulated=" + getAccumulatedSW_Pending_Duration_For_KPI_());
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Pending_Duration_For_KPI_", "Exit: MCIID="+getInstanceID());
	}
	
	public void stopSW_Pending_Duration_For_KPI_() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Pending_Duration_For_KPI_", "Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Pending_Duration_For_KPI_", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] InquireVdaEcrCoordinatorBP/Pending_Duration_for_KPI_.");
			}
		} catch(Exception e) {
			currentTime = new XsDateTime(); // revert to server time
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Pending_Duration_For_KPI_", "WARNING: Reverted to local (server) time to stop stopwatch [SW] InquireVdaEcrCoordinatorBP/Pending_Duration_for_KPI_.");
		}
		// Stopping a watch that is already stopped changes nothing and returns early.
		if (getLastStartedSW_Pending_Duration_For_KPI_().equal(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Pending_Duration_For_KPI_", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
			return;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Pending_Duration_For_KPI_", "Non-accumulating stopwatch is currently running. It will be stoped now. Current time: " + currentTime);
		// The running interval is added to the total. For example, accumulated PT0S, snapshot
		// 10:00:00Z and stop time 10:05:30Z give PT5M30S.
		setAccumulatedSW_Pending_Duration_For_KPI_(getAccumulatedSW_Pending_Duration_For_KPI_().add(currentTime.subtract(getLastStartedSW_Pending_Duration_For_KPI_())));
		// Setting the snapshot back to the ZERO sentinel marks the watch stopped, so a repeated
		// stop is discarded instead of counting the interval twice.
		setLastStartedSW_Pending_Duration_For_KPI_(XsDateTime.ZERO); 
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Pending_Duration_For_KPI_", "Non-accumulating stopwatch after modification: " + " accumulated=" + getAccumulatedSW_Pending_Duration_For_KPI_());
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Pending_Duration_For_KPI_", "Exit: MCIID="+getInstanceID());
	}
	
	public void resetSW_Pending_Duration_For_KPI_() throws OMRuntimeException {
		// The total is cleared in both branches below, whether or not the watch is running.
		setAccumulatedSW_Pending_Duration_For_KPI_(XsDuration.ZERO);
		// A snapshot later than ZERO means running. In that case the snapshot moves to now, so the
		// watch keeps running but counts from zero again.
		if (getLastStartedSW_Pending_Duration_For_KPI_().greaterThan(XsDateTime.ZERO).toBoolean()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Pending_Duration_For_KPI_", "Non-accumulating stopwatch is being reset.");
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Pending_Duration_For_KPI_", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] InquireVdaEcrCoordinatorBP/Pending_Duration_for_KPI_.");
				}
			} catch(Exception e) {
				currentTime = new XsDateTime(); // revert to server time
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Pending_Duration_For_KPI_", "WARNING: Reverted to local (server) time to reset stopwatch [SW] InquireVdaEcrCoordinatorBP/Pending_Duration_for_KPI_.");
			}
			// For example, a watch started at 09:00:00Z and reset by an event at 09:20:00Z ends
			// with accumulated PT0S and snapshot 09:20:00Z.
			setLastStartedSW_Pending_Duration_For_KPI_(currentTime);
		} else {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Pending_Duration_For_KPI_", "Non-accumulating stopwatch is already reset.");
		}
	}
	
	public void terminateSW_Pending_Duration_For_KPI_() throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Pending_Duration_For_KPI_", "Non-accumulating stopwatch is being terminated.");
		// Termination is a plain stop, so the accumulated duration is kept and not cleared.
		stopSW_Pending_Duration_For_KPI_();
	}
	
	
    // ==========================================================
	// Trigger: Reply_trigger
	// See Reply_trigger trigger in the model.
	// ==========================================================
	 
	/** Execute trigger Reply_trigger, without parametric data. */
	public XsBoolean triggerT_Reply_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) 
						throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		// Checked before the gating call, so a stopped run leaves the trigger's stored evaluation
		// untouched and the trigger can still fire on a later event.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		// The gating call stores its result as a side effect, so it runs once per call and before
		// any map. Once it returns TRUE, later calls return FALSE even if the stop checks below
		// skip the maps.
		if (evaluteGatingConditionT_Reply_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+
				"Firing trigger : [TG] InquireVdaEcrCoordinatorBP/Reply_trigger");
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			// Catching Throwable keeps a failure in this map from skipping the next one. The
			// handler receives the target name, field, map method and expression text, and records
			// the outcome in ret.
			try { fireMapMap_40(situationList); } catch (Throwable t) { // keep going
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "acceptance time", "acceptance_time", "fireMapMap_40", "xs:date(ReplyEXIT/predefinedData/creationTime)", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
			// ret was handed to the exception handler above, so the stop flag can now be set. If
			// it is, the second map is skipped.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			// This map runs second because its recorded expression subtracts start_time from
			// acceptance_time, and the map before it sets acceptance_time.
			try { fireMapMap_41(situationList); } catch (Throwable t) { // keep going
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "acceptance_duration", "acceptance_duration", "fireMapMap_41", "fn:days-from-duration(acceptance_time - start_time)", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
			// TRUE reports that the trigger fired, even when one or both maps failed and were
			// handled.
			returnValue =  XsBoolean.TRUE;
		} else {
			returnValue =  XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Reply_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}
	/** Gating condition: always true; fires only when the evaluation changes. */
	private XsBoolean evaluteGatingConditionT_Reply_Trigger() throws OMRuntimeException {
		try {
			// If the stored evaluation is null, the toBoolean call below throws, and the catch
			// block wraps that in OMRuntimeException.
			XsBoolean previousEvaluation = this.getLastEvaluationT_Reply_Trigger();
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Trigger()", "previousEvaluation is " + previousEvaluation);
			// With the constant TRUE the outcome depends only on the stored value. A stored FALSE
			// leads to storing TRUE and returning TRUE; a stored TRUE leaves everything as is and
			// returns FALSE.
			XsBoolean currentEvaluation = XsBoolean.TRUE;
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Trigger()", "currentEvaluation is " + currentEvaluation);
			if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Reply_Trigger()", "setting previousEvaluation to " + currentEvaluation);
				// The new value is stored before returning, so the next call compares against it.
				this.setLastEvaluationT_Reply_Trigger(currentEvaluation);
				if (currentEvaluation.toBoolean()) {
					return XsBoolean.TRUE;
				} else {
					return XsBoolean.FALSE;
				}
			} else {
				return XsBoolean.FALSE;
			}
		} catch(Exception e) {
			// OMRuntimeException passes through unchanged; any other exception is wrapped so the
			// method only ever throws its declared type.
			if (e instanceof OMRuntimeException) {
				throw(OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}

    // ==========================================================
	// Trigger: Request_trigger
	// See Request_trigger trigger in the model.
	// ==========================================================
	 
	/** Execute trigger Request_trigger, without parametric data. */
	public XsBoolean triggerT_Request_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) 
						throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Request_Trigger(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		// Same early exit as in the Reply trigger: a stopped run returns FALSE before the gating
		// state is touched.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Request_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		// As with Reply_trigger, the first TRUE from this check is stored, and later calls skip
		// both maps below.
		if (evaluteGatingConditionT_Request_Trigger().toBoolean()) {
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Request_Trigger(List situationList, List terminateList)", "MCIID="+getInstanceID()+
				"Firing trigger : [TG] InquireVdaEcrCoordinatorBP/Request_trigger");
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Request_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			// A failure here, such as a missing ID element in the event, goes to the handler and
			// does not prevent start_time from being set next.
			try { fireMapMap_38(situationList); } catch (Throwable t) { // keep going
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ECR ID", "ECR_ID", "fireMapMap_38", "ReceiveEXIT/container/bo7:EcrId[1]/bo7:Id ", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
			// The handler above can set the stop flag in ret, and that is checked before the next
			// map runs.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Request_Trigger(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			// Per the recorded expression, this sets start_time from the event's creation date.
			// The Reply trigger's duration expression subtracts that value.
			try { fireMapMap_39(situationList); } catch (Throwable t) { // keep going
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "start time", "start_time", "fireMapMap_39", "xs:date(ReceiveEXIT/predefinedData/creationTime )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			} 
			// TRUE means the trigger fired, whatever the outcome of the two maps.
			returnValue =  XsBoolean.TRUE;
		} else {
			returnValue =  XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Request_Trigger(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}
	/** Gating condition: always true; fires only when the evaluation changes. */
	private XsBoolean evaluteGatingConditionT_Request_Trigger() throws OMRuntimeException {
		try {
			// A null stored value makes toBoolean throw, and the catch block wraps that in
			// OMRuntimeException.
			XsBoolean previousEvaluation = this.getLastEvaluationT_Request_Trigger();
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Request_Trigger()", "previousEvaluation is " + previousEvaluation);
			XsBoolean currentEvaluation = XsBoolean.TRUE;
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Request_Trigger()", "currentEvaluation is " + currentEvaluation);
			// A stored FALSE differs from the constant TRUE, so it is overwritten and the trigger
			// fires. A stored TRUE falls to the else branch and returns FALSE.
			if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
				if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Request_Trigger()", "setting previousEvaluation to " + currentEvaluation);
				// The value is stored before returning, so the next evaluation sees TRUE and does
				// not fire again.
				this.setLastEvaluationT_Request_Trigger(currentEvaluation);
				if (currentEvaluation.toBoolean()) {
					return XsBoolean.TRUE;
				} else {
					return XsBoolean.FALSE;
				}
			} else {
				return XsBoolean.FALSE;
			}
		} catch(Exception e) {
			// Only OMRuntimeException leaves the method: it is rethrown as is, and any other
			// exception is wrapped.
			if (e instanceof OMRuntimeException) {
				throw(OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		}
	}
}
