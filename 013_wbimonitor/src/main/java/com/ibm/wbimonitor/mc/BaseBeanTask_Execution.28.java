/*
 * Runs one trigger on a monitoring context instance: a gating check lets it fire only when a
 * boolean condition changes to true, and then it runs a fixed sequence of maps in order. Some maps
 * are fired on the parent context (getParentMC) and others on this instance. All of them share the
 * MCInstanceProcessingResult `ret`, whose stop flag is checked before and after each step. A map
 * that throws is handed to MCExceptionHandler together with a description of that map, and
 * execution goes on unless the handler sets the stop flag. The order of the maps matters, because
 * later expressions, such as the xs-format strings and the averages, read values that earlier maps
 * produce.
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

public abstract class BaseBeanTask_Execution extends
		BaseMonitoringContext implements BaseTask_Execution {

	/**
	 * The class name plus beanCount is passed as the source class to every logp call, so trace
	 * lines from different instances can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:"+beanCount;
	/**
	 * One static logger is shared by all instances; the second argument names the resource bundle
	 * used for message lookup.
	 */
	private  static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	

	
	// Invokes the given mappings as a result of the trigger
	public XsBoolean triggerT_Aux_Never( List<SituationReference> situationList,  List<SituationReference> terminateList,
		MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		// Each trace is guarded by isLoggable, so the message string is built only when FINER
		// tracing is on.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Never(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		
		
		// Stays FALSE until every map has run; before then it is used only in the exit trace.
		XsBoolean returnValue = XsBoolean.FALSE;

	// Check if we're supposed to stop execution of this MC.
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");

			// Returning FALSE here means no map was fired and no triggered element was recorded.
			return XsBoolean.FALSE;
		}

	
	// The gate returns TRUE only on a change of the condition to true, so a repeated call with an
	// unchanged condition exits here without firing anything.
	if ( !evaluteGatingConditionT_Aux_Never().toBoolean() )
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal=" + returnValue);
		return XsBoolean.FALSE;
	}	



		// Reached only after the gate passed, so this trace marks the trigger actually firing.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"triggerT_Aux_Never(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Never");

						// Check if we're supposed to stop execution of this MC.
		if ( ret.isStopFurtherExecution() )
		{
			// The stop flag is checked again before the first map runs, so a flag set while the
			// gate was evaluated still stops execution.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		// ********* Invoke Function task/group
		BaseTask_Definition mapOwner = getParentMC();
		// getOrCreate returns the parent's child result, so failures in maps owned by the parent
		// are recorded against the parent's result rather than against `ret` itself.
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
		
		try {
			// Runs a map defined on the parent and hands it this instance; according to its
			// recorded expression it sets Aux_Empty_Duration to a zero duration, which the
			// averages below use as their fallback.
			mapOwner.fireMapMap_2022(situationList, this);
		} catch (Throwable t) {
			
			// Describes the failed map by display name, id, map method and expression text, so the
			// handler can report which computation failed.
			MapExecutionInformation executionInformation =  new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Empty Duration","Aux_Empty_Duration","fireMapMap_2022","xs:dayTimeDuration(\"PT0S\")",null);
			
			// Catching Throwable means even an Error from the map reaches the handler instead of
			// ending the trigger; whether processing goes on is decided by the stop flag the
			// handler may set.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
			
			} // end-catch
		// Every map is followed by this check, so a handler that requests a stop skips all later
		// maps and the triggered-element records.
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		try {
			 // A map owned by this instance; its failures are recorded directly on `ret`, not on a
			 // child result.
			 fireMapMap_1896( situationList);
		} catch (Throwable t) {
				
				// The recorded expression is just the name Aux_Empty_DateTime, which Time_Ended
				// falls back to when the task has not ended.
				MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Empty DateTime","Aux_Empty_DateTime","fireMapMap_1896","Aux_Empty_DateTime",null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
				
				} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		
				// ********* Invoke Function task/group
		try {
			 // Fires this instance's own map for Aux_Empty_Duration, using the same expression as
			 // the parent map above.
			 fireMapMap_1906( situationList);
		} catch (Throwable t) {
				
				MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Empty Duration","Aux_Empty_Duration","fireMapMap_1906","xs:dayTimeDuration(\"PT0S\")",null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
				
				} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		// ********* Invoke Function task/group
		mapOwner = getParentMC();
		// Owner and child result are fetched again before each parent map; because of getOrCreate
		// they resolve to the same child result each time.
		mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
		
		try {
			// Must run after the Aux_Empty_Duration maps. For example, Sum_Total_Duration of PT30M
			// with Finished 3 gives PT10M, while Finished 0 falls back to Aux_Empty_Duration.
			mapOwner.fireMapMap_1999(situationList, this);
		} catch (Throwable t) {
			
			MapExecutionInformation executionInformation =  new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Total Duration","Avg_Total_Duration","fireMapMap_1999","if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration",null);
			
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
			
			} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		// ********* Invoke Function task/group
		mapOwner = getParentMC();
		mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
		
		try {
			// The average waiting duration follows the same Finished > 0 rule as the total
			// average.
			mapOwner.fireMapMap_2000(situationList, this);
		} catch (Throwable t) {
			
			MapExecutionInformation executionInformation =  new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Waiting Duration","Avg_Waiting_Duration","fireMapMap_2000","if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration",null);
			
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
			
			} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		// ********* Invoke Function task/group
		mapOwner = getParentMC();
		mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
		
		try {
			// The average working duration also uses the Finished > 0 rule with the same fallback.
			mapOwner.fireMapMap_2001(situationList, this);
		} catch (Throwable t) {
			
			MapExecutionInformation executionInformation =  new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Working Duration","Avg_Working_Duration","fireMapMap_2001","if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration",null);
			
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
			
			} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		
				// ********* Invoke Function task/group
		try {
			 // Per the recorded expression, an instance that has not ended gets
			 // Aux_Empty_DateTime. An ended instance keeps an existing Time_Ended, or else takes
			 // State_Timestamp.
			 fireMapMap_1736( situationList);
		} catch (Throwable t) {
				
				MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Ended","Time_Ended","fireMapMap_1736","if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )",null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
				
				} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		// ********* Invoke Function task/group
		mapOwner = getParentMC();
		mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
		
		try {
			// Turns Avg_Total_Duration into a string, so it must run after fireMapMap_1999 has set
			// that average.
			mapOwner.fireMapMap_2013(situationList, this);
		} catch (Throwable t) {
			
			MapExecutionInformation executionInformation =  new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Total Duration (xs format)","Avg_Total_Duration_xs_format","fireMapMap_2013","xs:string( Avg_Total_Duration )",null);
			
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
			
			} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		// ********* Invoke Function task/group
		mapOwner = getParentMC();
		mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
		
		try {
			// Turns Avg_Waiting_Duration into a string, so it depends on fireMapMap_2000 having
			// run.
			mapOwner.fireMapMap_2016(situationList, this);
		} catch (Throwable t) {
			
			MapExecutionInformation executionInformation =  new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Waiting Duration (xs format)","Avg_Waiting_Duration_xs_format","fireMapMap_2016","xs:string( Avg_Waiting_Duration )",null);
			
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
			
			} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		// ********* Invoke Function task/group
		mapOwner = getParentMC();
		mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
		
		try {
			// Turns Avg_Working_Duration into a string, so it depends on fireMapMap_2001 having
			// run.
			mapOwner.fireMapMap_2019(situationList, this);
		} catch (Throwable t) {
			
			MapExecutionInformation executionInformation =  new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Working Duration (xs format)","Avg_Working_Duration_xs_format","fireMapMap_2019","xs:string( Avg_Working_Duration )",null);
			
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
			
			} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		
				// ********* Invoke Function task/group
		try {
			 // Formats Time_Ended after adjusting it to a timezone, so it must follow
			 // fireMapMap_1736.
			 fireMapMap_1738( situationList);
		} catch (Throwable t) {
				
				MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Ended (xs format)","Time_Ended_xs_format","fireMapMap_1738","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) ) ",null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
				
				} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		
				// ********* Invoke Function task/group
		try {
			 // Per the recorded expression, a Time_Started of 10:00 with a Time_Ended of 10:45
			 // gives PT45M. Without Time_Ended, the last event timestamp is used instead. Without
			 // Time_Started, the existing Total_Duration is kept.
			 fireMapMap_1739( situationList);
		} catch (Throwable t) {
				
				MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Total Duration","Total_Duration","fireMapMap_1739","if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration",null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
				
				} // end-catch
		if ( ret.isStopFurtherExecution() )
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}

		
				// ********* Invoke Function task/group
		try {
			 // Turns Total_Duration into a string, so it runs after fireMapMap_1739.
			 fireMapMap_1740( situationList);
		} catch (Throwable t) {
				
				MapExecutionInformation executionInformation =  new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Total Duration (xs format)","Total_Duration_xs","fireMapMap_1740","xs:string(Total_Duration)",null);
				
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(),logger,LOGGER_NAME);
				
				} // end-catch
		
		// No stop check follows the last map, so these two triggered elements are recorded even if
		// that map's handler set the stop flag.
		addTriggeredElement(situationList, this ,0 ,ret);
		addTriggeredElement(situationList, this ,13 ,ret);

		// TRUE is returned only after every step has been reached; any earlier exit returns FALSE.
		returnValue = XsBoolean.TRUE;
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
					"triggerT_Aux_Never(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal=" + returnValue);
		return returnValue;
	}
	
	/**
	 * Wraps the gate in edge detection: it compares the fresh evaluation with the stored last one
	 * and stores the new value whenever the two differ.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Never () throws OMRuntimeException {
		XsBoolean currentEvaluation;
	    
		try {
		
			// If this returns null, the call to toBoolean below throws NullPointerException, which
			// the catch block wraps in OMRuntimeException.
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Never();
			if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()","previousEvaluation is "+previousEvaluation);
	        
	        // The condition is evaluated anew on every call by applying fn:boolean to a constant.
	        currentEvaluation = XPathFunctionsAndOperators.fnBoolean (Constants.constant118);
	        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()","currentEvaluation is "+currentEvaluation);
	        	       	        	        
	    	// Example cases: previous false and current true stores true and returns TRUE.
	    	// Previous true and current true stores nothing and returns FALSE. Previous true and
	    	// current false stores false and returns FALSE, so a later true counts as a change
	    	// again. A null current value never updates the stored value.
	    	if (   currentEvaluation != null  && previousEvaluation.toBoolean() != currentEvaluation.toBoolean() )
	    	{
	    		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Never()","setting previousEvaluation to "+currentEvaluation);
	    		setLastEvaluationT_Aux_Never (currentEvaluation);
	    		if ( currentEvaluation.toBoolean() ) 
	    		{
				  return XsBoolean.TRUE; 
	    		}
	    	} 
		} catch (Exception e) {
			// OMRuntimeException is rethrown unchanged and any other Exception is wrapped, so
			// callers only have to handle OMRuntimeException; an Error is not caught here.
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			else
			{
				throw new OMRuntimeException (e);
			}
		}
		// Reached both when the condition is unchanged and when it changes to false.
		return XsBoolean.FALSE;
	}

}
