/*
 * Runs the trigger, termination and identity logic for one monitoring-context instance; every step
 * logs through the shared logger under a per-instance logger name. triggerSituation maps a numeric
 * situation ID to one trigger method. Each trigger asks a gating method whether to fire, then
 * either runs its maps in a fixed order or queues the instance on the termination list. terminate
 * works bottom-up: it ends the child contexts first, then the stopwatches, then records the end
 * time and marks the instance terminated. Before every step, the shared
 * MCInstanceProcessingResult's stop flag is checked, so one failure reported there halts all the
 * work that follows.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseBeanTask_Definition_Inline extends BaseMonitoringContext implements BaseTask_Definition_Inline 
{
	/**
	 * Per-instance name passed as the source class in every logp call; appending beanCount lets
	 * log lines from different beans of this class be told apart, while the static logger below is
	 * shared by all of them.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline:"+beanCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Definition_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Returned by getConfig and handed to every MCExceptionHandler call in this class, so the
	 * handlers see the same configuration for each failure.
	 */
	private final Config CONFIG;

	/**
	 * Returns TRUE only when the gate passes and the stop flag is still clear before the last map;
	 * it returns FALSE on an early stop or a closed gate. Map failures never propagate: each one
	 * is caught and given to the handler, and the stop flag is checked again before the next map
	 * runs.
	 */
	public XsBoolean triggerT_Aux_Update_StdDev(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
			LOGGER_NAME,
			"triggerT_Aux_Update_StdDev(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		// A failure earlier in this event may already have set the flag; returning here keeps this
		// trigger's maps from running on bad state.
		if (ret.isStopFurtherExecution())
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
				LOGGER_NAME,
				"triggerT_Aux_Update_StdDev(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		if (evaluteGatingConditionT_Aux_Update_StdDev().toBoolean()) // Evaluate the gating condition and see if we should fire the trigger
		{
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,
				LOGGER_NAME,
				"triggerT_Aux_Update_StdDev(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Task_Definition_Inline/Aux_Update_StdDev");
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"triggerT_Aux_Update_StdDev(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			try
			{
				// The three standard-deviation maps run first because the three string-format maps
				// below read StdDev_Working, StdDev_Waiting and StdDev_Total. Swapping the groups
				// would format stale values.
				fireMapMap_2737(situationList);
			}
			catch(Throwable t)
			{
				// Let's catch the exception and route it to the appropriate exception handler.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Working Duration", "StdDev_Working_Duration", "fireMapMap_2737", "if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Working_Duration) and fn:exists(Avg_Working_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Working_Duration div Finished - ( Avg_Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Working_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration('PT0S') else Aux_Empty_Duration )", null);
				// The handler receives ret, so it can set the stop flag that the check below
				// reads; whether to continue after a map failure is decided there, not here.
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"triggerT_Aux_Update_StdDev(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			try
			{
				fireMapMap_2772(situationList);
			}
			catch(Throwable t)
			{
				// Let's catch the exception and route it to the appropriate exception handler.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Waiting Duration", "StdDev_Waiting_Duration", "fireMapMap_2772", "if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Waiting_Duration) and fn:exists(Avg_Waiting_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Waiting_Duration div Finished - ( Avg_Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Waiting_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration(\"PT0S\") else Aux_Empty_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"triggerT_Aux_Update_StdDev(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			try
			{
				fireMapMap_2781(situationList);
			}
			catch(Throwable t)
			{
				// Let's catch the exception and route it to the appropriate exception handler.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Total Duration", "StdDev_Total_Duration", "fireMapMap_2781", "if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Total_Duration) and fn:exists(Avg_Total_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Total_Duration div Finished - ( Avg_Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Total_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration(\"PT0S\") else Aux_Empty_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"triggerT_Aux_Update_StdDev(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			try
			{
				// Formats StdDev_Waiting_Duration, which fireMapMap_2772 set earlier in this same
				// call.
				fireMapMap_2728(situationList);
			}
			catch(Throwable t)
			{
				// Let's catch the exception and route it to the appropriate exception handler.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Waiting Duration (xs format)", "StdDev_Waiting_Duration_xs_format", "fireMapMap_2728", "xs:string( StdDev_Waiting_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"triggerT_Aux_Update_StdDev(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			try
			{
				fireMapMap_2760(situationList);
			}
			catch(Throwable t)
			{
				// Let's catch the exception and route it to the appropriate exception handler.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Working Duration (xs format)", "StdDev_Working_Duration_xs_format", "fireMapMap_2760", "xs:string( StdDev_Working_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"triggerT_Aux_Update_StdDev(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			// No stop check follows this last map, so even if its handler sets the stop flag, the
			// method still reports TRUE.
			try
			{
				fireMapMap_2765(situationList);
			}
			catch(Throwable t)
			{
				// Let's catch the exception and route it to the appropriate exception handler.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Total Duration (xs format)", "StdDev_Total_Duration_xs_format", "fireMapMap_2765", "xs:string( StdDev_Total_Duration )", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			returnValue = XsBoolean.TRUE;
		}
		else
		{
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
			LOGGER_NAME,
			"triggerT_Aux_Update_StdDev(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}
	/**
	 * Always yields TRUE, so this trigger fires on every call that reaches it with the stop flag
	 * clear. The catch only converts other exceptions into OMRuntimeException.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Update_StdDev() throws OMRuntimeException
	{
		try
		{
			return XsBoolean.TRUE;
		}
		catch(Exception e)
		{
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
	}

	/**
	 * Does not terminate the instance itself. It adds a SituationReference for this instance and
	 * ret to terminateList, and the caller is left to terminate the queued instances later.
	 */
	public XsBoolean triggerT_Aux_Inactive(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
			LOGGER_NAME,
			"triggerT_Aux_Inactive(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
		XsBoolean returnValue = XsBoolean.FALSE;
		if (ret.isStopFurtherExecution())
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
				LOGGER_NAME,
				"triggerT_Aux_Inactive(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			return XsBoolean.FALSE;
		}
		if (evaluteGatingConditionT_Aux_Inactive().toBoolean()) // Evaluate the gating condition and see if we should fire the trigger
		{
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,
				LOGGER_NAME,
				"triggerT_Aux_Inactive(List situationList, List terminateList)", "MCIID="+getInstanceID()+"Firing trigger : [TG] Task_Definition_Inline/Aux_Inactive");
			// Schedule this MC for termination
			terminateList.add(new SituationReference(this, ret));
			returnValue = XsBoolean.TRUE;
		}
		else
		{
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
			LOGGER_NAME,
			"triggerT_Aux_Inactive(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		return returnValue;
	}
	// True only when the condition has changed from false to true since the last evaluation
	private XsBoolean evaluteGatingConditionT_Aux_Inactive() throws OMRuntimeException
	{
		try
		{
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Inactive();
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,
				LOGGER_NAME,
				"evaluteGatingConditionT_Aux_Inactive()", "previousEvaluation is "+previousEvaluation);
			// Compares the Time_Since_Last_Active stopwatch against Constants.constant166 with a
			// general greater-than, then reduces the comparison to a single boolean.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompGt(getSW_Time_Since_Last_Active(), Constants.constant166));
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST,
				LOGGER_NAME,
				"evaluteGatingConditionT_Aux_Inactive()", "currentEvaluation is "+currentEvaluation);
			if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()))
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST,
					LOGGER_NAME,
					"evaluteGatingConditionT_Aux_Inactive()", "setting previousEvaluation to "+currentEvaluation);
				// The new value is stored for both rising and falling edges; storing only rising
				// edges would stop later rises from being noticed.
				setLastEvaluationT_Aux_Inactive(currentEvaluation);
				if (currentEvaluation.toBoolean())
					return XsBoolean.TRUE;
			}
			return XsBoolean.FALSE;
		}
		catch(Exception e)
		{
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		}
	}

	/**
	 * Pushes the event's changes into the monitoring context; the int result from
	 * updateMonitoringContext is only logged, never checked or returned.
	 */
	public void complete(EventWrapper event) throws OMRuntimeException
	{
		final String METHOD = "complete()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		int result = updateMonitoringContext(event);

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit: result=" + result);
	}

	/**
	 * The order is children first, then timers, then the end time and flags; each child gets its
	 * own result object under ret, so child failures are recorded separately.
	 */
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
			LOGGER_NAME,
			"terminate", "Entry: MCIID="+getInstanceID());
		Collection<BaseMonitoringContextInterface> children = getAllNonTerminatedChildren();
		if (logger.isLoggable(WsLevel.FINER) && children.size() == 0)
			logger.logp(WsLevel.FINER,
			LOGGER_NAME,
			"terminate", " No child MC's to teminate");
		for(BaseMonitoringContextInterface bmci : children)
		{
			MCInstanceProcessingResult childRet = ret.getOrCreateChildMCInstanceProcessingResult(bmci.getStaticMCInstanceMetadata());
			// The child takes this instance's current event before it terminates and completes, so
			// its termination time and updates come from the same event.
			bmci.setCurrentEvent(currentEvent);
			bmci.terminate(childRet);
			bmci.complete(currentEvent);
		}
		terminateTimers(ret);
		XsDateTime currentTime = null;
		// If reading the event's creation time throws, for example because currentEvent is null,
		// the no-argument XsDateTime is used, so a termination time is still set.
		try
		{
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		}
		catch(Exception e)
		{
			currentTime = new XsDateTime();
		}
		setTerminationTime(currentTime);
		// Sets the deletion marker and then ret's terminated flag only after the children and
		// timers are handled, so a partly terminated instance is not reported as done.
		setIsReadyForDeletionWrapperToTrue();
		ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
			LOGGER_NAME,
			"terminate", "Exit: MCIID="+getInstanceID());
	}
	/**
	 * Each stopwatch is stopped in its own try, so a failure on the first one is passed to the
	 * handler and still lets the second be stopped.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		// Call terminateSW_Time_Since_First_Active.
		try
		{
			terminateSW_Time_Since_First_Active();
		}
		catch(Throwable t)
		{
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Since First Active", "Time_Since_First_Active", "terminateSW_Time_Since_First_Active", "TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Call terminateSW_Time_Since_Last_Active.
		try
		{
			terminateSW_Time_Since_Last_Active();
		}
		catch(Throwable t)
		{
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Since Last Active", "Time_Since_Last_Active", "terminateSW_Time_Since_Last_Active", "TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
	}
	/**
	 * The method uses three switch statements with one case each. An ID of 0, 1 or 2 matches
	 * exactly one of them, and any other ID does nothing. Trigger return values are discarded, and
	 * trigger failures go to the trigger handler.
	 */
	public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		// Aux Never
		switch(situationID)
		{
		case 0:
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"triggerSituation::T_AUX_NEVER", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				return;
			}
			try
			{
				// The stop flag is read just above, before dispatch, so a stopped run never enters
				// the trigger at all.
				triggerT_Aux_Never(situationList, terminateList, ret);
			}
			catch(Throwable t)
			{
				//We'll catch the exception and route it to the appropriate exception handler
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Never", "Aux_Never", "triggerT_Aux_Never", "fn:false()");
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		}
		// Aux Update_StdDev
		switch(situationID)
		{
		case 1:
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"triggerSituation::T_AUX_UPDATE_STDDEV", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				return;
			}
			try
			{
				triggerT_Aux_Update_StdDev(situationList, terminateList, ret);
			}
			catch(Throwable t)
			{
				//We'll catch the exception and route it to the appropriate exception handler
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux_Update_StdDev", "Aux_Update_StdDev", "triggerT_Aux_Update_StdDev", null);
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		}
		// Aux Inactive
		switch(situationID)
		{
		case 2:
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"triggerSituation::T_AUX_INACTIVE", "Cancel: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				return;
			}
			try
			{
				triggerT_Aux_Inactive(situationList, terminateList, ret);
			}
			catch(Throwable t)
			{
				//We'll catch the exception and route it to the appropriate exception handler
				TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Inactive", "Aux_Inactive", "triggerT_Aux_Inactive", "Time_Since_Last_Active > xs:dayTimeDuration(\"P90D\")");
				MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			break;
		}
	}
	public Config getConfig()
	{
		return CONFIG;
	}
	/**
	 * One metadata object per instance: its name, ID, flag and model identifiers are fixed, and
	 * only the instance ID is updated, on each getStaticMCInstanceMetadata call.
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata(
	"Task Definition Inline",
	"Task_Definition_Inline",
	true,
	"GLOBAL_PROCESS_MONITOR",
	"DCL_TSKDFNTNNLN_20100428000000");
	/**
	* Get the StaticMCInstanceMetadata object for this MC.
	* This method returns the same object each time.
	* @return an instance of the structure that represents the static run-time metadata of this MC.
	*/
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
	{
		// Refreshes the shared object's instance ID on every call, so callers holding an earlier
		// reference also see the current persistent ID.
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		return staticMCInstanceMetadata;
	}
	/**
	* Return the ID of this MC as a String
	* @return the ID of this MC as a String
	*/
	public String getInstanceID()
	{
		// Decimal string of the persistent ID; it is used in every log message and returned by
		// getFrameworkInstanceID.
		return Long.toString(getPersistentInstanceID());
	}
	public String getFrameworkInstanceID()
	{
		return getInstanceID();
	}
	/**
	 * The fixed prefix matches the start of this class's logger names.
	 */
	public String getLoggerPrefix()
	{
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}
}
