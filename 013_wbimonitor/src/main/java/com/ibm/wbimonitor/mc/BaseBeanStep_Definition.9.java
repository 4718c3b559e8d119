/*
 * Implements the monitoring context for a step definition. triggerSituation maps situation IDs 0,
 * 1 and 2 to their trigger methods. It skips each one when the shared processing result says to
 * stop, and hands any Throwable to MCExceptionHandler instead of letting it propagate. The
 * Aux_Exists trigger fires only when its stored gating evaluation flips to true, and each firing
 * increments the parent process definition's Steps counter. terminate tears down the instance in a
 * fixed order: children, then timers, then termination time, then the deletion flag, and finally
 * the result's terminated flag.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanStep_Definition extends BaseMonitoringContext
implements BaseStep_Definition  {

	/**
	 * Per-instance source-class name used in every logp call, suffixed with beanCount as read when
	 * this instance is created.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition:" + beanCount;

	//MEMBER VARIABLES
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Returned by getConfig and passed to MCExceptionHandler so it can decide how trigger and
	 * counter failures are handled.
	 */
	private final Config CONFIG;

	//METHODS

	private XsBoolean evaluteGatingConditionT_Aux_Update_StdDev() throws OMRuntimeException {
		// The condition is the constant true, so this returns XsBoolean.TRUE on every call; the
		// catch only normalises any exception to OMRuntimeException.
		try {
			boolean retVal = true;

			return retVal ? XsBoolean.TRUE : XsBoolean.FALSE;
		} catch (Exception e) {
			if(e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Returns TRUE only when the gating condition reports a false-to-true change and the stop flag
	 * is not set; situationList and terminateList are not read here.
	 */
	public XsBoolean triggerT_Aux_Exists(List<SituationReference> situationList,
			List<SituationReference> terminateList,
			com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult ret) throws OMRuntimeException {

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Exists(List situationList, List terminateList)" ,
					"Entry: MCIID=" + getInstanceID()); //$NON-NLS-1$

		}

		XsBoolean returnValue = XsBoolean.FALSE;

		// Checked before the gating condition is evaluated, so a stopped result leaves the stored
		// last evaluation untouched and a pending change is not consumed.
		if (ret.isStopFurtherExecution()) {
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Exists(List situationList, List terminateList)" ,
						"Exit: MCIID=" + getInstanceID() //$NON-NLS-1$
						+ "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}

		if (evaluteGatingConditionT_Aux_Exists().toBoolean()) {
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Exists(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Step_Definition/Aux_Exists");  //$NON-NLS-1$
			}
			if (ret.isStopFurtherExecution()) {
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Exists(List situationList, List terminateList)" ,
							"Exit: MCIID=" + getInstanceID() //$NON-NLS-1$
							+ "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// Count this step in the owning process definition
			BaseProcess_Definition owner = getParentMC();
			// Counter failures are recorded in the owner's child processing result rather than
			// this step's, so errors show against the process definition that holds the counter.
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
			// Throwable is caught so a failed increment still lets the trigger report TRUE;
			// MCExceptionHandler decides what is recorded or rethrown.
			try {
				owner.incrementC_Steps();
			} catch(Throwable t) {
				CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
						"Steps", "Steps", "incrementC_Steps", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation,
						mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			returnValue = XsBoolean.TRUE;
		} else {
			returnValue = XsBoolean.FALSE;
		}

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Exists(List situationList, List terminateList)" ,
					"Exit: MCIID=" + getInstanceID() //$NON-NLS-1$
					+ " retVal=" + returnValue //$NON-NLS-1$
			);
		}
		return returnValue;
	}

	/**
	 * Edge-triggered: current evaluation is always TRUE, so the result depends only on the stored
	 * previous value. Example: stored FALSE → stores TRUE and returns TRUE; next call stored TRUE
	 * → returns FALSE, and every later call returns FALSE until something resets the stored value.
	 */
	private XsBoolean  evaluteGatingConditionT_Aux_Exists() throws OMRuntimeException {
		try {
			XsBoolean retObj = XsBoolean.TRUE;
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Exists();
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Exists()", "previousEvaluation is " + previousEvaluation); //$NON-NLS-1$
			}
			XsBoolean currentEvaluation = retObj;
			if(logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Exists()", "currentEvaluation is " + currentEvaluation); //$NON-NLS-1$
			}
			
			if (currentEvaluation != null) {
				if (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
					//  The previous evaluation was unequal to the current so the trigger value is updated
					if(logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Exists()", "setting previousEvaluation to " + currentEvaluation); //$NON-NLS-1$
					}
					// Storing the new value before returning is what makes the next call see no
					// change and not fire again.
					setLastEvaluationT_Aux_Exists(currentEvaluation);
	
					// Only fire on a change to true
					if (currentEvaluation.toBoolean()) {
						return XsBoolean.TRUE;
					} else {
						return XsBoolean.FALSE;
					}
				} else{
					// Unchanged evaluation: do not fire
					return XsBoolean.FALSE;
				}
			}
	
			return XsBoolean.FALSE;
		} catch (Exception e) {
			if(e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}
	}

	/**
	 * Applies the event to this context through updateMonitoringContext; the int result is only
	 * logged and not returned or acted on.
	 */
	@Override
	public void complete(EventWrapper event) throws OMRuntimeException {
		final String METHOD = "complete()"; 
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 
		}
		int result = updateMonitoringContext(event);
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result="+result);  
		}
		return; 
	}

	@Override
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate" ,
					"Entry: MCIID=" + getInstanceID()); //$NON-NLS-1$
		}
		// Only non-terminated children are cascaded to, so a child already terminated is not
		// terminated twice.
		Collection<BaseMonitoringContextInterface> children = getAllNonTerminatedChildren();
		if((logger.isLoggable(WsLevel.FINER)) && (children.size()==0)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate" ," No child MC's to teminate");
		}
		for (BaseMonitoringContextInterface bmci : children){
			MCInstanceProcessingResult childRet =  ret.getOrCreateChildMCInstanceProcessingResult(bmci.getStaticMCInstanceMetadata());
			// We need to ensure that the current event is correctly set.
			bmci.setCurrentEvent(currentEvent);
			// Each child gets its own processing result under ret, then is terminated and
			// completed in that order, before this context's own timers and state are touched.
			bmci.terminate(childRet);
			bmci.complete(currentEvent);
		}
		// Terminate any Monitoring context timers associated with this monitoring context.
		terminateTimers(ret);
		
		//Set the termination time
		XsDateTime currentTime = null;
		// Any exception here, including a null currentEvent or an unconvertible creation time,
		// falls back to a no-argument XsDateTime.
		try{
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		}catch(Exception e){
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		
		//Give control to Snapshot framework
		setIsReadyForDeletionWrapperToTrue();
		
		// Set last, after all teardown steps, so callers checking the flag see a fully terminated
		// instance.
		ret.setTerminated(true);

		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate" ,
					"Exit: MCIID=" + getInstanceID() //$NON-NLS-1$
			);
		}
	}

	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {

	}

	/**
	 * Dispatches by situationID: 0 Aux_Never, 1 Aux_Update_StdDev, 2 Aux_Exists; any other ID is
	 * ignored without logging. Each case checks the stop flag first and hands any Throwable from
	 * its trigger to MCExceptionHandler.
	 */
	public void triggerSituation(List<SituationReference> situationList,
			List<SituationReference> terminateList,
			int situationID,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		switch (situationID) {
		case 0 : { // Aux_Never
			if (ret.isStopFurtherExecution()) {
				// Either we're in a terminated state or we've been explicitly told to stop!
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerSituation::T_AUX_NEVER",
					"Cancel: MCIID=" + getInstanceID()
					+ "  We're supposed to stop execution.");
				}
				return;
			}

			try {
				triggerT_Aux_Never(situationList, terminateList,ret);
			}catch(Throwable t){
					
				// The last constructor argument carries the trigger's condition text for error
				// reporting; Aux_Never passes "fn:false()", the other cases pass null.
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Aux Never", "Aux_Never", "triggerT_Aux_Never", "fn:false()");
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation,
						ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		}
		case 1 : { // Aux_Update_StdDev
			if (ret.isStopFurtherExecution()) {
				// Either we're in a terminated state or we've been explicitly told to stop!
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerSituation::T_AUX_UPDATE_STDDEV",
					"Cancel: MCIID=" + getInstanceID()
					+ "  We're supposed to stop execution.");
				}
				return;
			}

			try {
				triggerT_Aux_Update_StdDev(situationList, terminateList,ret);
			}catch(Throwable t){
					
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Aux_Update_StdDev", "Aux_Update_StdDev", "triggerT_Aux_Update_StdDev", null);
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation,
						ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		}
		case 2 : { // Aux_Exists
			if (ret.isStopFurtherExecution()) {
				// Either we're in a terminated state or we've been explicitly told to stop!
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerSituation::T_AUX_EXISTS",
					"Cancel: MCIID=" + getInstanceID()
					+ "  We're supposed to stop execution.");
				}
				return;
			}

			try {
				triggerT_Aux_Exists(situationList, terminateList,ret);
			}catch(Throwable t){
					
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Aux_Exists", "Aux_Exists", "triggerT_Aux_Exists", null);
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation,
						ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		}
		default:
			break;

		}
	}

	public Config getConfig() {
		return CONFIG;
	}

	/**
	 * One metadata object per instance; getStaticMCInstanceMetadata rewrites its mciID on every
	 * call, so callers holding this object see the update.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Step Definition", "Step_Definition", false, "GLOBAL_PROCESS_MONITOR", "DCL_STEP_DEFNTN_20100428000000");
	@Override
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		// Refreshed on each call so the metadata always carries the current persistent ID, e.g. ID
		// 42 is written before the object is returned.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	@Override
	public String getInstanceID() {
		// Decimal form of the persistent ID, e.g. 42 gives "42"; getFrameworkInstanceID returns
		// the same string.
		return Long.toString(getPersistentInstanceID());
	}
	@Override
	public String getFrameworkInstanceID() {
		return getInstanceID();
	}
	@Override
	public String getLoggerPrefix(){
		// Same string as the static logger's name without the trailing class segment.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
}
