/*
 * Implements the runtime behaviour of one monitoring context instance: it dispatches numbered
 * situation triggers, runs the trigger that recomputes standard-deviation durations, applies an
 * event to the instance, and terminates the instance together with its children and stopwatches.
 * Every trigger and map call is guarded by the shared MCInstanceProcessingResult, whose stop flag
 * is checked before each step. Any Throwable is wrapped in an execution-information record that
 * names the failing element and its expression, then passed to MCExceptionHandler with the
 * configuration, current event and logger. Termination handles the children first, then this
 * instance's timers, then records its own termination time and marks it for deletion.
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
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanTask_Definition extends BaseMonitoringContext implements BaseTask_Definition {

	/**
	 * Per-instance logger name. Appending beanCount lets log records from different instances of
	 * this class be told apart, while the static logger below is shared by all instances.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition" + ":" + beanCount;
	/**
	 * One logger for the whole class, bound to the runtime message bundle; every logp call passes
	 * LOGGER_NAME as the source class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition","com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Configuration returned by getConfig and handed to every MCExceptionHandler call in this
	 * class.
	 */
	private final Config CONFIG;
	

	/**
	 * Routes a situation number to its trigger: 0 runs the inactive trigger, 1 the never trigger
	 * and 2 the standard-deviation update; any other number does nothing. Each branch first
	 * returns without work if ret already asks to stop. Each branch also catches every Throwable,
	 * Errors included, so a failing trigger is reported through MCExceptionHandler rather than
	 * escaping directly.
	 */
	public void triggerSituation( List<SituationReference> situationList, List<SituationReference> terminateList, int	situationID
		, MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		switch (situationID) {
		
				// Aux Inactive
				case 0:
						
						if (ret.isStopFurtherExecution()) {
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_INACTIVE", "Cancel: MCIID=" + getInstanceID()
									     + "  We're supposed to stop execution.");
							}
							return;
						}
						
						try {
							
							triggerT_Aux_Inactive(situationList, terminateList, ret);
							
						} catch (Throwable t) {
							// The record carries the trigger's display name, id, method name and
							// condition text so the handler can report which trigger failed. The
							// condition recorded here compares the last-active stopwatch with a
							// duration.
							TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
																											"Aux Inactive",
																											"Aux_Inactive",
																											"triggerT_Aux_Inactive",
																											"Time_Since_Last_Active > xs:dayTimeDuration(\"P90D\")");
							MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
						}

						
						break;
				// Aux Never
				case 1:
						
						if (ret.isStopFurtherExecution()) {
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_NEVER", "Cancel: MCIID=" + getInstanceID()
									     + "  We're supposed to stop execution.");
							}
							return;
						}
						
						try {
							
							triggerT_Aux_Never(situationList, terminateList, ret);
							
						} catch (Throwable t) {
							// Reported the same way as case 0; the condition text recorded for
							// this trigger is the constant fn:false().
							TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
																											"Aux Never",
																											"Aux_Never",
																											"triggerT_Aux_Never",
																											"fn:false()");
							MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
						}

						
						break;
				// Aux_Update_StdDev
				case 2:
						
						if (ret.isStopFurtherExecution()) {
							if (logger.isLoggable(WsLevel.FINER)) {
								logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_UPDATE_STDDEV", "Cancel: MCIID=" + getInstanceID()
									     + "  We're supposed to stop execution.");
							}
							return;
						}
						
						try {
							
							triggerT_Aux_Update_StdDev(situationList, terminateList, ret);
							
						} catch (Throwable t) {
							// No condition text is recorded here, in line with a gating method
							// whose body returns TRUE.
							TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(),
																											"Aux_Update_StdDev",
																											"Aux_Update_StdDev",
																											"triggerT_Aux_Update_StdDev",
																											null);
							MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
						}

						
						break;

			default: break;
				
			}
	}

	/**
	 * Runs six maps in a fixed order once the gate passes. Returns FALSE when the gate fails or
	 * when processing is stopped before the last map, and TRUE otherwise. A failing map is
	 * reported through MCExceptionHandler and the sequence carries on, so TRUE does not mean every
	 * map succeeded; only the stop flag on ret ends the run early.
	 */
	public XsBoolean triggerT_Aux_Update_StdDev( List<SituationReference> situationList, List<SituationReference> terminateList
						, MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		final String METHOD_NAME = "triggerT_Aux_Update_StdDev(List situationList, List terminateList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
		}
		
		XsBoolean returnValue = XsBoolean.FALSE;
		
		// Rechecked here so that a direct call to this public method also honours the stop flag,
		// not only calls routed through triggerSituation.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID()
					     + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		
		// The gate's body returns TRUE, so with the present gating method the else branch below is
		// not taken.
		if ( evaluteGatingConditionT_Aux_Update_StdDev().toBoolean() ) {
					
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD_NAME, "MCIID=" + getInstanceID() + "" + "Firing trigger : [TG] Task_Definition/Aux_Update_StdDev");
			}
			
			// The stop flag is rechecked before every map. Once ret asks to stop, the remaining
			// maps are skipped and FALSE is returned even though the gate passed.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID()
						     + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			//fire all maps
			try {
				// The recorded expression gives the population standard deviation in seconds: the
				// sum of squares divided by Finished, minus the square of the average. For
				// example, two finished tasks of 10 s and 20 s give a sum of squares of 500; 500/2
				// = 250, the 15 s average squared is 225, and 250 − 225 = 25, whose square root 5
				// yields PT5S. With one finished task the result is PT0S, and otherwise
				// Aux_Empty_Duration.
				fireMapMap_2294(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
																						"StdDev Total Duration",
																						"StdDev_Total_Duration",
																						"fireMapMap_2294",
																						"if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Total_Duration) and fn:exists(Avg_Total_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Total_Duration div Finished - ( Avg_Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Total_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration('PT0S') else Aux_Empty_Duration )",
																						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID()
						     + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			try {
				// Working-duration counterpart of the map above, recorded with the same formula
				// over the working sums and averages.
				fireMapMap_2295(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
																						"StdDev Working Duration",
																						"StdDev_Working_Duration",
																						"fireMapMap_2295",
																						"if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Working_Duration) and fn:exists(Avg_Working_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Working_Duration div Finished - ( Avg_Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Working_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration('PT0S') else Aux_Empty_Duration )",
																						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID()
						     + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			try {
				// Waiting-duration counterpart, recorded with the same formula over the waiting
				// sums and averages.
				fireMapMap_2296(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
																						"StdDev Waiting Duration",
																						"StdDev_Waiting_Duration",
																						"fireMapMap_2296",
																						"if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Waiting_Duration) and fn:exists(Avg_Waiting_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Waiting_Duration div Finished - ( Avg_Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Waiting_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration('PT0S') else Aux_Empty_Duration )",
																						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID()
						     + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			try {
				// The three string-format maps run only after the three standard-deviation maps,
				// because their recorded expressions convert those results with xs:string. Moving
				// them earlier would format the values from before this update.
				fireMapMap_2293(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
																						"StdDev Working Duration (xs format)",
																						"StdDev_Working_Duration_xs_format",
																						"fireMapMap_2293",
																						"xs:string( StdDev_Working_Duration )",
																						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID()
						     + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			try {
				fireMapMap_2297(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
																						"StdDev Waiting Duration (xs format)",
																						"StdDev_Waiting_Duration_xs_format",
																						"fireMapMap_2297",
																						"xs:string( StdDev_Waiting_Duration )",
																						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID()
						     + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			
			try {
				fireMapMap_2298(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
																						"StdDev Total Duration (xs format)",
																						"StdDev_Total_Duration_xs_format",
																						"fireMapMap_2298",
																						"xs:string( StdDev_Total_Duration )",
																						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			


			// Reached after the last map even if that map failed, because its failure is handled
			// inside the catch and no stop check follows it.
			returnValue = XsBoolean.TRUE;
		} 
		else { returnValue = XsBoolean.FALSE; }
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID() + " retVal="
				     + returnValue);
		}
		return returnValue;
	}
	
	/**
	 * Gate for the standard-deviation trigger. Its body returns TRUE; the catch passes an
	 * OMRuntimeException through unchanged and wraps any other Exception in one.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Update_StdDev() throws OMRuntimeException
	{
		try {
			return (XsBoolean.TRUE );
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException)e;
			else
				throw new OMRuntimeException(e);
		}
	}
	/**
	 * Applies the event to this instance through updateMonitoringContext. The integer result is
	 * only logged at FINEST and is not returned.
	 */
	public void complete( EventWrapper event ) throws OMRuntimeException {
		String METHOD = "complete()";
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		int result = updateMonitoringContext(event);
		if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
	}
	
	/**
	 * Each non-terminated child gets its own result from ret, found or created from the child's
	 * metadata. The child is terminated and then completed with this instance's current event. ret
	 * is flagged terminated only after the timers, termination time and deletion mark are handled.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException 
	{
		final String METHOD_NAME = "terminate";
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Entry: MCIID=" + getInstanceID());
		}
		
		//Terminate children.
		Collection<BaseMonitoringContextInterface> children = getAllNonTerminatedChildren();
		if ( logger.isLoggable(WsLevel.FINER) && children.size() == 0 ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, " No child MC's to teminate");
		}
		for(BaseMonitoringContextInterface bmci : children ) {
			MCInstanceProcessingResult childRet = ret.getOrCreateChildMCInstanceProcessingResult(bmci.getStaticMCInstanceMetadata());
			// The event is set on the child before terminate and complete, so the child works from
			// the same event as this instance.
			bmci.setCurrentEvent(currentEvent);
			bmci.terminate(childRet);
			bmci.complete(currentEvent);
		}
		// Timers are stopped after all children are handled and before this instance's termination
		// time is set.
		terminateTimers(ret);
		
		
		
		//Set our termination time.
		XsDateTime currentTime = null;
		// The termination time comes from the event's creation time. If that fails for any reason,
		// including a null current event, the no-argument XsDateTime is used instead, so
		// termination still proceeds.
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			currentTime = new XsDateTime(); 
		}
		setTerminationTime(currentTime);
		
		//Mark us for deletion in the persistence layer.
		setIsReadyForDeletionWrapperToTrue();
		
		//Tell home that we are terminated.
		ret.setTerminated(true);
		
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD_NAME, "Exit: MCIID=" + getInstanceID());
		}		
	}
	

	/**
	 * Each stopwatch is stopped in its own try, so a failure stopping the first still lets the
	 * second be stopped. Each failure is reported with the stopwatch's name, id, method and the
	 * TERMINATE action.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException {

		//terminate each Timer
		try {
			
			terminateSW_Time_Since_Last_Active();
			
		} catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(),
																									"Time Since Last Active",
																									"Time_Since_Last_Active",
																									"terminateSW_Time_Since_Last_Active",
																									"TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try {
			
			terminateSW_Time_Since_First_Active();
			
		} catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(),
																									"Time Since First Active",
																									"Time_Since_First_Active",
																									"terminateSW_Time_Since_First_Active",
																									"TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

	}
	
	public Config getConfig() {
		return CONFIG;
	}
	
	
	/**
	 * Metadata object for this kind of context. The instance id is not set at construction; it is
	 * written into the object on each getStaticMCInstanceMetadata call.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
		new StaticMCInstanceMetadata("Task Definition", 
									"Task_Definition", 
									true, 
									"GLOBAL_PROCESS_MONITOR", 
									"DCL_TASK_DEFNTN_20100428000000" ); 
										
	/**
	 * Returns the same object on every call after writing the current persistent id into it, so
	 * callers see the id as it is at the moment of the call.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	/**
	 * Decimal text of the persistent id; for example, 42 becomes "42". Log messages in this class
	 * use it as MCIID.
	 */
	public String getInstanceID() {
		return Long.toString(getPersistentInstanceID());
	}
	
	/**
	 * Returns the same value as getInstanceID.
	 */
	public String getFrameworkInstanceID() {
		return getInstanceID();
	}
	
	/**
	 * Returns the model-level part that both LOGGER_NAME and the static logger name begin with.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
}
