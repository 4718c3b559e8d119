/*
 * Base monitoring-context bean for a task execution that reacts when the task ends. The Aux_Ended
 * trigger runs only when the Has_Ended metric turns true. It then increments the parent's Finished
 * counter and refires the parent's average-duration, In_Progress and string-format maps, in that
 * order. The shared MCInstanceProcessingResult is checked for a stop request before each action,
 * and a failure in one action goes to MCExceptionHandler instead of propagating. Termination
 * cascades first to non-terminated children, then to timers, then stamps the termination time from
 * the current event and marks the instance ready for deletion.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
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

/**
 * The standard implementation of the BaseTask_Execution_Inline interface.
 */
@SuppressWarnings("serial")
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline 
{
	/**
	 * An instance field rather than a static one because it appends the inherited beanCount; every
	 * logp call in this class passes it as the source-class name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:"+ beanCount;
	/**
	 * Shared by all instances and bound to the runtime message bundle; each call is guarded by
	 * isLoggable so the message strings are only built when that level is enabled.
	 */
	private static Logger logger=Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Returns TRUE only when the gating condition fired and no stop check returned early; it
	 * returns FALSE when the condition is not met or any stop check sees ret's stop flag. Each
	 * action is given situationList and this instance, and each action's failures are recorded in
	 * a child result of ret.
	 */
	public XsBoolean triggerT_Aux_Ended(List<SituationReference> situationList,
			List<SituationReference> terminateList, 
			MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException 
	{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Entry: " + "MCIID="+this.getInstanceID());

		XsBoolean returnValue = XsBoolean.FALSE;
		
		// Checked before the gate is evaluated, so a stopped pass leaves the stored last
		// evaluation untouched and the edge can still fire on a later pass.
		if (ret.isStopFurtherExecution() )
		{
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Exit: " + "MCIID="+this.getInstanceID()+ "  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		// Evaluating the gate also stores the new value, so it must be called once per pass; a
		// second call in the same pass would see no change and return FALSE.
		if (this.evaluteGatingConditionT_Aux_Ended().toBoolean())
		{
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","MCIID="+this.getInstanceID()+"Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Ended");
			if (ret.isStopFurtherExecution() )
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Exit: " + "MCIID="+this.getInstanceID()+ "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}

			// [COUNTER_ACTION] Task_Definition_Inline/Task_Execution_Inline/Aux_Ended -->  Finished++ 
			{
				// The counter runs before the maps because the averages divide by Finished. For
				// example, with Sum_Total_Duration 90 and Finished moving from 2 to 3,
				// Avg_Total_Duration becomes 30 rather than 45.
				BaseTask_Definition_Inline owner = this.getParentMC();
				// Fetched outside the try so the catch can record the failure against the parent's
				// result entry rather than against ret itself.
				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
				try {
					owner.incrementC_Finished();
				}
				catch (Throwable t)
				{
					// Report the failure without propagating it
					CounterExecutionInformation executionInformation = 
							new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Finished", "Finished", "incrementC_Finished", "INCREMENT");					
					// A counter failure is handed over along with its metadata and the current
					// event, and the maps below still run. Any stop decision recorded in ret takes
					// effect at the next check.
					MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
			
			// This check is repeated between every pair of actions, so a stop request recorded by
			// a handler skips all remaining maps.
			if (ret.isStopFurtherExecution() )
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Exit: " + "MCIID="+this.getInstanceID()+ "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}

			// [MAP_ACTION] Map -- Avg Total Duration @ Task_Definition_Inline/Task_Execution_Inline/Aux_Ended --> Avg_Total_Duration 
			{
				BaseTask_Definition_Inline mapOwner = this.getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
				try {
					// Each map block follows the same pattern: look up the parent, get or create
					// its child result, fire the map, and route any Throwable to
					// handleMapExecutionThrowable with the map's name, target, method and
					// expression.
					mapOwner.fireMapMap_2558(situationList, this);
				}
				catch (Throwable t)
				{
					// Report the failure without propagating it
					MapExecutionInformation executionInformation = 
							new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Total Duration", "Avg_Total_Duration", "fireMapMap_2558", "if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration", null);					
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
			
			if (ret.isStopFurtherExecution() )
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Exit: " + "MCIID="+this.getInstanceID()+ "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}

			// [MAP_ACTION] Map -- Avg Working Duration @ Task_Definition_Inline/Task_Execution_Inline/Aux_Ended --> Avg_Working_Duration 
			{
				BaseTask_Definition_Inline mapOwner = this.getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
				try {
					mapOwner.fireMapMap_2562(situationList, this);
				}
				catch (Throwable t)
				{
					// Report the failure without propagating it
					MapExecutionInformation executionInformation = 
							new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Working Duration", "Avg_Working_Duration", "fireMapMap_2562", "if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration", null);					
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
			
			if (ret.isStopFurtherExecution() )
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Exit: " + "MCIID="+this.getInstanceID()+ "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}

			// [MAP_ACTION] Map -- Avg Waiting Duration @ Task_Definition_Inline/Task_Execution_Inline/Aux_Ended --> Avg_Waiting_Duration 
			{
				BaseTask_Definition_Inline mapOwner = this.getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
				try {
					mapOwner.fireMapMap_2566(situationList, this);
				}
				catch (Throwable t)
				{
					// Report the failure without propagating it
					MapExecutionInformation executionInformation = 
							new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Waiting Duration", "Avg_Waiting_Duration", "fireMapMap_2566", "if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration", null);					
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
			
			if (ret.isStopFurtherExecution() )
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Exit: " + "MCIID="+this.getInstanceID()+ "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}

			// [MAP_ACTION] Map -- In Progress @ Task_Definition_Inline/Task_Execution_Inline/Aux_Ended --> In_Progress 
			{
				BaseTask_Definition_Inline mapOwner = this.getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
				try {
					// Runs after Finished++, so the value already counts this end. For example,
					// Started 5 and Finished 3 give In_Progress 2.
					mapOwner.fireMapMap_2616(situationList, this);
				}
				catch (Throwable t)
				{
					// Report the failure without propagating it
					MapExecutionInformation executionInformation = 
							new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "In Progress", "In_Progress", "fireMapMap_2616", "Started - Finished", null);					
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
			
			if (ret.isStopFurtherExecution() )
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Exit: " + "MCIID="+this.getInstanceID()+ "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}

			// [MAP_ACTION] Map -- Avg Working Duration (xs format) @ Task_Definition_Inline/Task_Execution_Inline/Aux_Ended --> Avg_Working_Duration_xs_format 
			{
				BaseTask_Definition_Inline mapOwner = this.getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
				try {
					// The string-format maps come after the numeric averages they read. Here
					// xs:string(Avg_Working_Duration) sees the value just set by fireMapMap_2562.
					mapOwner.fireMapMap_2572(situationList, this);
				}
				catch (Throwable t)
				{
					// Report the failure without propagating it
					MapExecutionInformation executionInformation = 
							new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Working Duration (xs format)", "Avg_Working_Duration_xs_format", "fireMapMap_2572", "xs:string( Avg_Working_Duration )", null);					
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
			
			if (ret.isStopFurtherExecution() )
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Exit: " + "MCIID="+this.getInstanceID()+ "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}

			// [MAP_ACTION] Map -- Avg Total Duration (xs format) @ Task_Definition_Inline/Task_Execution_Inline/Aux_Ended --> Avg_Total_Duration_xs_format 
			{
				BaseTask_Definition_Inline mapOwner = this.getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
				try {
					mapOwner.fireMapMap_2575(situationList, this);
				}
				catch (Throwable t)
				{
					// Report the failure without propagating it
					MapExecutionInformation executionInformation = 
							new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Total Duration (xs format)", "Avg_Total_Duration_xs_format", "fireMapMap_2575", "xs:string( Avg_Total_Duration )", null);					
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
			
			if (ret.isStopFurtherExecution() )
			{
				if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Exit: " + "MCIID="+this.getInstanceID()+ "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}

			// [MAP_ACTION] Map -- Avg Waiting Duration (xs format) @ Task_Definition_Inline/Task_Execution_Inline/Aux_Ended --> Avg_Waiting_Duration_xs_format 
			{
				BaseTask_Definition_Inline mapOwner = this.getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
				try {
					mapOwner.fireMapMap_2578(situationList, this);
				}
				catch (Throwable t)
				{
					// Report the failure without propagating it
					MapExecutionInformation executionInformation = 
							new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Waiting Duration (xs format)", "Avg_Waiting_Duration_xs_format", "fireMapMap_2578", "xs:string( Avg_Waiting_Duration )", null);					
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),logger,LOGGER_NAME);
				}
			}
			
			
			// Reached even if some actions failed, provided their handlers left the stop flag
			// unset.
			returnValue = XsBoolean.TRUE;
		}
		else
		{
			returnValue = XsBoolean.FALSE;
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Ended(List situationList, List terminateList)","Exit: " + "MCIID="+this.getInstanceID()+ " retVal="+returnValue);
		return returnValue;
	} 
	
	/**
	 * Fires on a rising edge only. If the stored value is FALSE and Has_Ended is now true, it
	 * stores TRUE and returns TRUE. If the stored value is TRUE and Has_Ended is still true, it
	 * returns FALSE. If the stored value is TRUE and Has_Ended is now false, it stores FALSE and
	 * returns FALSE, which re-arms the trigger. A null evaluation returns FALSE and leaves the
	 * stored value unchanged.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Ended() throws OMRuntimeException
	{
		try
		{
			XsBoolean previousEvaluation = this.getLastEvaluationT_Aux_Ended();
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Ended()","previousEvaluation is " + previousEvaluation);

			// The Has_Ended metric is converted to an XsBoolean through fnBoolean before it is
			// compared.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(this.getM_Has_Ended());
			if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Ended()","currentEvaluation is " + currentEvaluation);

			if(currentEvaluation != null)
			{
				if (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())
				{
					if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Ended()","setting previousEvaluation to " + currentEvaluation);
					this.setLastEvaluationT_Aux_Ended(currentEvaluation);
					if(currentEvaluation.toBoolean())
					{
						return XsBoolean.TRUE;
					}
				}
			}
		}
		catch (Exception e)
		{
			// An OMRuntimeException passes through unchanged; any other exception is wrapped, so
			// callers only see the declared type.
			if( e instanceof OMRuntimeException )
			{
				throw (OMRuntimeException)e;
			}
			else
			{
				throw new OMRuntimeException(e);
			}
		}
		return XsBoolean.FALSE;
	}	
	



	/**
	 * Updates the MonitoringContext with the given event.
	 * 
	 * @throws OMRuntimeException
	 *             If anything goes wrong.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException 
	{
		// Delegates to the inherited updateMonitoringContext; the integer result is only logged,
		// and any OMRuntimeException propagates.
		final String METHOD="complete()";
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Entry");
		int result = this.updateMonitoringContext(event);
		if(logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD,"Exit: result="+result);
	}
	
	/**
	 * Order matters: children are handled first, then timers, then this instance's own termination
	 * time and deletion flag, and finally ret is marked terminated.
	 */
	public void terminate(MCInstanceProcessingResult ret)  throws OMRuntimeException
	{
		if( logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate", "Entry: " + "MCIID="+this.getInstanceID());

		//Terminate all the child MC's
		Collection<BaseMonitoringContextInterface> children = this.getAllNonTerminatedChildren();	
		// The empty case only logs; the loop is then skipped and termination carries on with
		// timers.
		if( logger.isLoggable(WsLevel.FINER) && children.size()==0 )logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate", " No child MC's to teminate");
		for (BaseMonitoringContextInterface bmci : children) 
		{
			// Each child records its outcome in its own result nested under ret, found by the
			// child's static metadata.
			MCInstanceProcessingResult childRet = ret.getOrCreateChildMCInstanceProcessingResult(bmci.getStaticMCInstanceMetadata());
			// The child is given this instance's current event before terminate, so both work with
			// the same event.
			bmci.setCurrentEvent(currentEvent);
			bmci.terminate(childRet);
			// After terminating, the child is completed with the same event, which runs the event
			// through the child's updateMonitoringContext path.
			bmci.complete(this.currentEvent);
		}
		//Terminate all the timers
		this.terminateTimers(ret);
		XsDateTime currentTime = null;
		try
		{
			// The termination time comes from the creation time of the event being processed. Any
			// exception here, such as a missing event or an unusable time, falls back to the
			// no-argument XsDateTime.
			currentTime = new XsDateTime(currentEvent.getCreationTime()) ;
		}
		catch (Exception e)
		{
			// if anything goes wrong just create a new time
			currentTime = new XsDateTime();
		}
		this.setTerminationTime(currentTime);
		// Set after the termination time so the instance is flagged for deletion only once its end
		// time has been recorded.
		this.setIsReadyForDeletionWrapperToTrue();
		ret.setTerminated(true);
		if( logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,LOGGER_NAME,"terminate", "Exit: " + "MCIID="+this.getInstanceID());
	}

	/**
	 * Does nothing here; it is public and non-final, so subclasses that own timers can override
	 * it, and terminate calls it after the children are handled.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
	{
	}

}
