/*
 * Carries out the lifecycle steps of a process-definition monitoring context: gating a trigger,
 * terminating the context, stopping its stopwatches and running situation triggers by ID.
 * terminate drives the shutdown. It terminates and completes each live child under a child result
 * taken from the parent result, then stops the timers, stamps the termination time, marks the
 * wrapper for deletion and flags the result. Failures from stopwatches and triggers are caught and
 * passed to MCExceptionHandler with descriptive execution information. The shared metadata and the
 * ID strings come from the persistent instance ID.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanProcess_Definition extends BaseMonitoringContext implements BaseProcess_Definition {

	/**
	 * Per-instance logger name, made by appending the inherited beanCount to a fixed prefix; it is
	 * passed as the source class in every logp call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition:" + beanCount; //$NON-NLS-1$
	/**
	 * One logger shared by all instances, with a message bundle attached.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Returned by getConfig and handed to every MCExceptionHandler call below.
	 */
	private final Config CONFIG;

	/***************************************************************************
	 * This evaluates the gating condition for the "never" auxiliary trigger.
	 * 
	 * @return XsBoolean
	 * @throws OMRuntimeException 
	 ***************************************************************************/
	@SuppressWarnings({ "unused"})
	private XsBoolean evaluteGatingConditionT_Aux_Never() throws OMRuntimeException {

		// The gate fires on a rising edge only. Previous false and current true stores true and
		// returns TRUE. Previous true and current true changes nothing and returns FALSE. Previous
		// true and current false stores false and returns FALSE.
		try {
			// get previous evaluation value
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Never();
			
			if (logger.isLoggable(WsLevel.FINEST)){									
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()", "previousEvaluation is " + previousEvaluation); //$NON-NLS-1$
			}				

			XsBoolean currentEvaluation = null;
			
				// The value comes from a constant, so every call evaluates the same; once the
				// stored value matches it, later calls return FALSE.
				currentEvaluation = XPathFunctionsAndOperators.fnBoolean(Constants.constant118);

			if (logger.isLoggable(WsLevel.FINEST)){									
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()", "currentEvaluation is " + currentEvaluation); //$NON-NLS-1$
			}
			
			// if current and previous evaluation values are not the same, and if the current value is true
			// then we will trigger the situation/metric by returning true
			if ((currentEvaluation!=null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())){
				if (logger.isLoggable(WsLevel.FINEST)){									
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()", "setting previousEvaluation to " + currentEvaluation); //$NON-NLS-1$
				}				
				// The new value is stored before the return, so the same transition cannot fire
				// twice.
				setLastEvaluationT_Aux_Never(currentEvaluation);

				if(currentEvaluation.toBoolean()){
					return XsBoolean.TRUE;	
				}
			}
		}catch(Exception e){
			// An OMRuntimeException is rethrown as it is so it is not wrapped a second time;
			// anything else is wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}

		// Reached when the value did not change or changed to false.
		return XsBoolean.FALSE;
	}
	
	
	public void complete(EventWrapper event) throws OMRuntimeException{
    	final String METHOD = "complete()"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)){									
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}

		// The int result from updateMonitoringContext is only logged; complete returns nothing.
		int result = updateMonitoringContext(event);
		
		if (logger.isLoggable(WsLevel.FINEST)){									
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result); //$NON-NLS-1$
		}
	}

	
	/*
	 * This method does the following:
	 * 1. Terminate all current non-terminated children and fire 'complete' on them to clear their wrappers out if they need it.
	 * 2. Stop and terminate all of this MC's stopwatches.
	 * 3. Set the termination time on this object.
	 * 4. Mark this MC's wrapper as ready for deletion.
	 * 5. Set this ret to Terminated.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException{
		if (logger.isLoggable(WsLevel.FINER)){									
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID="+getInstanceID());
		}
		// Only non-terminated children are visited, so a child terminated earlier is not
		// terminated again.
		Collection<BaseMonitoringContextInterface> children = getAllNonTerminatedChildren();
		if (logger.isLoggable(WsLevel.FINER)){									
			if (children.size()==0){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", " No child MC's to teminate");
			}
		}
		for (BaseMonitoringContextInterface bmci : children){			
			// Each child gets its own result nested under this one, created on first request.
			MCInstanceProcessingResult childRet = ret.getOrCreateChildMCInstanceProcessingResult(bmci.getStaticMCInstanceMetadata());			
			// The child receives this context's current event before terminating, so its
			// termination time and its complete call both use the same event.
			bmci.setCurrentEvent(currentEvent);
			bmci.terminate(childRet);
			bmci.complete(currentEvent);
		}
		
		// Timers are stopped before the termination time is set; each stopwatch failure is handled
		// inside terminateTimers and does not end this method.
		terminateTimers(ret);
		
		//Set the termination time,
		XsDateTime currentTime = null;
		try{
			// The termination time is taken from the triggering event's creation time.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			// If reading the event time fails for any reason, for example no current event, a
			// default-constructed XsDateTime is used so termination still goes ahead.
			currentTime = new XsDateTime();		
		}
		setTerminationTime(currentTime);
		
		//and indicate that this MC is ready to be removed.
		setIsReadyForDeletionWrapperToTrue();
		
		// Set last, after children, timers and the deletion flag have been handled.
		ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID="+getInstanceID());
		}
	}
	
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException{

		// Each stopwatch is in its own try, so a Throwable from the first still lets the second be
		// terminated. The handler receives the display name, ID, method name and the TERMINATE
		// action.
		try {
			terminateSW_Time_Since_Last_Active();
		}catch(Throwable t){	
			StopwatchExecutionInformation executionInformation = 
				new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Time Since Last Active", 
						"Time_Since_Last_Active", 
						"terminateSW_Time_Since_Last_Active", 
						"TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		try {
			terminateSW_Time_Since_First_Active();
		}catch(Throwable t){	
			StopwatchExecutionInformation executionInformation = 
				new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), 
						"Time Since First Active", 
						"Time_Since_First_Active", 
						"terminateSW_Time_Since_First_Active", 
						"TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}		
	}
	
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException{
		// ID 0 runs the Inactive trigger and ID 1 runs the Aux Never trigger. Any other ID does
		// nothing.
		switch (situationID){
		case 0:
			// Once the result asks to stop further execution, the trigger is skipped and the
			// method returns before its try block.
			if (ret.isStopFurtherExecution()){
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_INACTIVE", "Cancel: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
				}
				return;
			}
			try {
				triggerT_Inactive(situationList, terminateList, ret);
			}catch(Throwable t){	
				TriggerExecutionInformation executionInformation = 
					new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
							"Inactive", 
							"Inactive", 
							"triggerT_Inactive", 
							"Time_Since_Last_Active > xs:dayTimeDuration(\'P90D\')");
				// The trigger's condition expression is recorded in the execution information so
				// the handler can report which rule failed.
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}				
			break;			
		case 1:
			if (ret.isStopFurtherExecution()){
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_NEVER", "Cancel: MCIID="+getInstanceID() + "  We're supposed to stop execution.");
				}
				return;
			}
			try {
				triggerT_Aux_Never(situationList, terminateList, ret);
			}catch(Throwable t){	
				TriggerExecutionInformation executionInformation = 
					new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), 
							"Aux Never", 
							"Aux_Never", 
							"triggerT_Aux_Never", 
							"fn:false()");
				// Throwables from the Aux Never trigger are handled the same way as for Inactive.
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}				
			break;			
		}						
	}
	

	
	
	public Config getConfig(){
		return CONFIG;
	}

	/**
	 * A single metadata object per instance; it holds the monitoring-context names and table
	 * identifiers.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("Process Definition", "Process_Definition", true, "GLOBAL_PROCESS_MONITOR", "DCL_PROCSSDFNTN_20100428000000");
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata(){
		// The ID is written on every call, so the returned shared object always carries the
		// current persistent ID.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}

	public String getInstanceID(){
		// Decimal string of the persistent ID, for example 42 becomes "42".
		return Long.toString(getPersistentInstanceID());
	}
	
	public String getFrameworkInstanceID(){
		// The framework ID is the same string as the instance ID.
		return getInstanceID();
	}
	
	public String getLoggerPrefix(){
		// Equals the fixed prefix at the start of both logger names above.
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
	

}
