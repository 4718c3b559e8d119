/*
 * Runs the Aux_Retried trigger for one task execution instance: after the gate check passes, it
 * decrements the Finished counter of the parent returned by getParentMC(), then fires a fixed
 * sequence of that parent's maps with this instance passed along. Going by the expressions
 * recorded for error reporting, the early maps subtract this instance's saved durations from the
 * parent's sums and sums of squares and update its min/max candidate lists, while the later maps
 * rebuild averages, minimums, maximums and their string forms from those values. Each failing step
 * is caught and handed to MCExceptionHandler, and the stop flag on the shared
 * MCInstanceProcessingResult is read before every step so the run can end early with FALSE.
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

/**
 * Declares no constructor, so the instance field initializers below run during object
 * construction, after the BaseMonitoringContext part of the object is set up. The only method here
 * works through members inherited from that superclass or its interfaces (getInstanceID,
 * getConfig, getCurrentEvent, addTriggeredElement) and through the parent type
 * BaseTask_Definition_Inline.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline
{
	/**
	 * Per-instance source-class label passed to every logp call. Appending beanCount lets log
	 * records from different beans be told apart. The value is read once, when this initializer
	 * runs, so a later change to beanCount is not reflected here.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:" + this.beanCount;

	/**
	 * One static logger shared by all instances, tied to a resource bundle for message lookup. Its
	 * name has no beanCount suffix, so a level configured for this name applies to every instance.
	 * The per-instance detail travels only in LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Returns TRUE only when the gate is true and every counter and map step has been reached
	 * without a stop request; in every other case it returns FALSE. situationList is handed to
	 * each map and collects the triggered entries at the end. ret is this instance's processing
	 * result: its stop flag is checked before each step, and it supplies the child results for the
	 * parent. The entry and exit traces are wrapped in isLoggable checks, so the message strings
	 * are only built when FINER is enabled.
	 */
	public XsBoolean triggerT_Aux_Retried(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException
	{if (logger.isLoggable(WsLevel.FINER))
		logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Entry: MCIID=" + this.getInstanceID());				XsBoolean returnValue = XsBoolean.FALSE;
		// If a stop was already requested before entry, the method returns before the gate is
		// evaluated, so nothing on this instance or its parent is touched. returnValue starts as
		// FALSE, so any early return leaves the result unchanged.
		if (ret.isStopFurtherExecution())
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");				return XsBoolean.FALSE;
		}

		// The gate result is an XsBoolean, unwrapped with toBoolean(). When it is false the whole
		// body is skipped and the else branch sets FALSE, with no counter or map activity and no
		// triggered elements added.
		if (this.evaluteGatingConditionT_Aux_Retried().toBoolean())
		{
			// Logged at FINEST, the finest level used here, and only once the gate has passed.
			// This makes it possible to tell from the log which invocations actually fired.
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "MCIID=" + this.getInstanceID() + "Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Retried");

			// The stop flag is read again before the first step. From here on, the same check
			// comes before every counter or map step, so a stop set while one step runs prevents
			// all later steps and makes the method return FALSE.
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			
			{BaseTask_Definition_Inline owner = this.getParentMC();
    				// The parent's child result is fetched outside the try block so that the catch
    				// block can record into it. Failures of the parent's counter are therefore
    				// filed against the parent's result, found through its static metadata, and
    				// not against ret. An exception thrown by this call itself is not caught here.
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
					try
					{
						// The decrement must come first. The recorded expressions for In_Progress
						// (Started - Finished) and for the three averages (Sum div Finished) read
						// Finished later in this method. For example, with Finished at 6 and
						// Started at 10, the decrement gives 5, and In_Progress then becomes 10 -
						// 5 = 5.
						owner.decrementC_Finished();
					}
					catch (Throwable t)
					{
						// Built only on failure. It names the counter ("Finished"), the method
						// that failed and the operation DECREMENT, so the handler can report which
						// counter step broke. It is attached to the parent's execution information
						// taken from the child result.
						CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Finished", "Finished", "decrementC_Finished", "DECREMENT");
						// Every Throwable, including Errors, is handed to MCExceptionHandler
						// together with the config, the current event, this class's logger and
						// LOGGER_NAME. If the handler returns normally, control falls through to
						// the next stop check, so a failed step does not by itself end the
						// sequence.
						MCExceptionHandler.handleCounterExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				// This check follows the counter step. It is the point at which a stop set during
				// the decrement, or during its error handling, takes effect before any map runs.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				// Each map step sits in its own brace block, so mapOwner and
    				// mcInstanceProcessingResult can be redeclared with the same names block after
    				// block. getParentMC() is called again in every block rather than cached.
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						// The maps belong to the parent, but this instance is passed as the second
						// argument. The recorded expressions read paths such as
						// Task_Execution_Inline/Aux_Saved_Total_Duration, so the map needs this
						// instance to reach those values. situationList is passed so the map has
						// the situation list as well.
						mapOwner.fireMapMap_2607(situationList, this);
					}
					catch (Throwable t)
					{
						// Recorded expression for the sum of squares: the saved total duration is
						// converted to seconds (divided by PT1S), squared, and subtracted. For
						// example, a saved PT3S gives 3 × 3 = 9, and a running value of 50 becomes
						// 41. When no saved duration exists, 0.0 is subtracted and the value stays
						// the same.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Sum Squares Total Duration", "Aux_Sum_Squares_Total_Duration", "fireMapMap_2607", "Aux_Sum_Squares_Total_Duration - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Total_Duration) ) then ( Task_Execution_Inline/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution_Inline/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						// The first of the candidate-list updates. Its result is read by the
						// Min_Waiting_Duration map further down, so this step has to stay ahead of
						// that map.
						mapOwner.fireMapMap_2608(situationList, this);
					}
					catch (Throwable t)
					{
						// The min candidate lists pass fn:false() as the third argument of
						// update-duration-list, and the max lists pass fn:true(). Otherwise the
						// calls have the same shape: the list, Aux_Empty_Duration twice, the saved
						// duration and 4000.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Candidate Min Waiting Durations", "Aux_Candidate_Min_Waiting_Durations", "fireMapMap_2608", "fct:update-duration-list( Aux_Candidate_Min_Waiting_Durations, Aux_Empty_Duration, fn:false(), Aux_Empty_Duration, Task_Execution_Inline/Aux_Saved_Waiting_Duration, 4000 )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2609(situationList, this);
					}
					catch (Throwable t)
					{
						// Recorded expression: the saved working duration is subtracted from the
						// sum, with PT0S used when it is absent. For example, PT100S minus a saved
						// PT30S gives PT70S, and with nothing saved the sum stays PT100S.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Sum Working Duration", "Sum_Working_Duration", "fireMapMap_2609", "Sum_Working_Duration - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Working_Duration) ) then Task_Execution_Inline/Aux_Saved_Working_Duration else xs:dayTimeDuration('PT0S') )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						// Updates the min candidate list for total durations. The
						// Min_Total_Duration map later reads this list, so the two must keep this
						// order.
						mapOwner.fireMapMap_2610(situationList, this);
					}
					catch (Throwable t)
					{
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Candidate Min Total Durations", "Aux_Candidate_Min_Total_Durations", "fireMapMap_2610", "fct:update-duration-list( Aux_Candidate_Min_Total_Durations, Aux_Empty_Duration, fn:false(), Aux_Empty_Duration, Task_Execution_Inline/Aux_Saved_Total_Duration, 4000 )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2611(situationList, this);
					}
					catch (Throwable t)
					{
						// Same pattern as the total-duration sum of squares, applied to the
						// working duration. A saved PT4S takes 16 off the running value, and an
						// absent value takes off 0.0.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Sum Squares Working Duration", "Aux_Sum_Squares_Working_Duration", "fireMapMap_2611", "Aux_Sum_Squares_Working_Duration - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Working_Duration) ) then ( Task_Execution_Inline/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution_Inline/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2612(situationList, this);
					}
					catch (Throwable t)
					{
						// Recorded expression: the saved waiting duration is subtracted from
						// Sum_Waiting_Duration, or PT0S when there is none. The average-waiting
						// map further down depends on this having run.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Sum Waiting Duration", "Sum_Waiting_Duration", "fireMapMap_2612", "Sum_Waiting_Duration - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Waiting_Duration) ) then Task_Execution_Inline/Aux_Saved_Waiting_Duration else xs:dayTimeDuration('PT0S') )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2613(situationList, this);
					}
					catch (Throwable t)
					{
						// This max candidate list uses fn:true() and the saved total duration. It
						// feeds Max_Total_Duration, which is rebuilt later in the sequence.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Candidate Max Total Durations", "Aux_Candidate_Max_Total_Durations", "fireMapMap_2613", "fct:update-duration-list( Aux_Candidate_Max_Total_Durations, Aux_Empty_Duration, fn:true(), Aux_Empty_Duration, Task_Execution_Inline/Aux_Saved_Total_Duration, 4000 )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2614(situationList, this);
					}
					catch (Throwable t)
					{
						// Updates the max candidate list for working durations. It feeds the
						// Max_Working_Duration map further down.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Candidate Max Working Durations", "Aux_Candidate_Max_Working_Durations", "fireMapMap_2614", "fct:update-duration-list( Aux_Candidate_Max_Working_Durations, Aux_Empty_Duration, fn:true(), Aux_Empty_Duration, Task_Execution_Inline/Aux_Saved_Working_Duration, 4000 )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2615(situationList, this);
					}
					catch (Throwable t)
					{
						// The last of the three sum-of-squares updates, this one for waiting
						// durations, using the same squared-seconds arithmetic as the other two.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Sum Squares Waiting Duration", "Aux_Sum_Squares_Waiting_Duration", "fireMapMap_2615", "Aux_Sum_Squares_Waiting_Duration - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Waiting_Duration) ) then ( Task_Execution_Inline/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution_Inline/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2616(situationList, this);
					}
					catch (Throwable t)
					{
						// Recorded expression Started - Finished. It runs after the decrement
						// above, so it sees the already-lowered Finished value.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "In Progress", "In_Progress", "fireMapMap_2616", "Started - Finished", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2617(situationList, this);
					}
					catch (Throwable t)
					{
						// Recorded expression: the saved total duration is subtracted from
						// Sum_Total_Duration, or PT0S when there is none. Avg_Total_Duration is
						// computed from this sum next, so the order matters.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Sum Total Duration", "Sum_Total_Duration", "fireMapMap_2617", "Sum_Total_Duration - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Total_Duration) ) then Task_Execution_Inline/Aux_Saved_Total_Duration else xs:dayTimeDuration('PT0S') )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2618(situationList, this);
					}
					catch (Throwable t)
					{
						// Updates the min candidate list for working durations with fn:false(). It
						// feeds Min_Working_Duration further down.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Candidate Min Working Durations", "Aux_Candidate_Min_Working_Durations", "fireMapMap_2618", "fct:update-duration-list( Aux_Candidate_Min_Working_Durations, Aux_Empty_Duration, fn:false(), Aux_Empty_Duration, Task_Execution_Inline/Aux_Saved_Working_Duration, 4000 )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2619(situationList, this);
					}
					catch (Throwable t)
					{
						// Updates the max candidate list for waiting durations. This is the last
						// of the list updates; every step after it only derives values from the
						// sums, the counter and the lists.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Aux Candidate Max Waiting Durations", "Aux_Candidate_Max_Waiting_Durations", "fireMapMap_2619", "fct:update-duration-list( Aux_Candidate_Max_Waiting_Durations, Aux_Empty_Duration, fn:true(), Aux_Empty_Duration, Task_Execution_Inline/Aux_Saved_Waiting_Duration, 4000 )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						// From here on the maps derive values from the numbers updated above:
						// averages, min/max picks from the candidate lists, and string copies.
						// Moving any of these above the updates would compute them from values
						// that have not yet been changed.
						mapOwner.fireMapMap_2558(situationList, this);
					}
					catch (Throwable t)
					{
						// Recorded expression: the average is only computed when Finished > 0;
						// otherwise Aux_Empty_Duration is used, which avoids dividing by zero. For
						// example, Sum_Total_Duration PT20S with Finished 4 gives PT5S. When the
						// decrement has taken Finished to 0, the result is the empty duration.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Total Duration", "Avg_Total_Duration", "fireMapMap_2558", "if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2559(situationList, this);
					}
					catch (Throwable t)
					{
						// The string copy of the waiting sum is taken after that sum was reduced
						// at fireMapMap_2612, so the text matches the new value.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Sum Waiting Duration (xs format)", "Sum_Waiting_Duration_xs_format", "fireMapMap_2559", "xs:string( Sum_Waiting_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2560(situationList, this);
					}
					catch (Throwable t)
					{
						// The minimum is picked from the candidate list that fireMapMap_2610 has
						// just updated. The result is wrapped as xs:dayTimeDuration.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Min Total Duration", "Min_Total_Duration", "fireMapMap_2560", "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Total_Durations ) )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2561(situationList, this);
					}
					catch (Throwable t)
					{
						// Reads the working-duration min list that fireMapMap_2618 updated earlier
						// in this sequence.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Min Working Duration", "Min_Working_Duration", "fireMapMap_2561", "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Working_Durations ) )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2562(situationList, this);
					}
					catch (Throwable t)
					{
						// Same guard as the total average: it divides only when Finished > 0, and
						// otherwise uses Aux_Empty_Duration. For example, PT90S with Finished 3
						// gives PT30S.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Working Duration", "Avg_Working_Duration", "fireMapMap_2562", "if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2563(situationList, this);
					}
					catch (Throwable t)
					{
						// The maximum is taken from the working-duration max list updated by
						// fireMapMap_2614.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Max Working Duration", "Max_Working_Duration", "fireMapMap_2563", "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Working_Durations ) )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2564(situationList, this);
					}
					catch (Throwable t)
					{
						// The minimum is taken from the waiting-duration min list updated by
						// fireMapMap_2608, the first list update in the sequence.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Min Waiting Duration", "Min_Waiting_Duration", "fireMapMap_2564", "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Waiting_Durations ) )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2565(situationList, this);
					}
					catch (Throwable t)
					{
						// String form of the working sum after the reduction done at
						// fireMapMap_2609.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Sum Working Duration (xs format)", "Sum_Working_Duration_xs_format", "fireMapMap_2565", "xs:string( Sum_Working_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2566(situationList, this);
					}
					catch (Throwable t)
					{
						// Waiting average with the same Finished > 0 guard. For example, PT40S
						// with Finished 2 gives PT20S, and with Finished 0 it falls back to
						// Aux_Empty_Duration.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Waiting Duration", "Avg_Waiting_Duration", "fireMapMap_2566", "if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2567(situationList, this);
					}
					catch (Throwable t)
					{
						// The maximum is taken from the total-duration max list updated by
						// fireMapMap_2613.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Max Total Duration", "Max_Total_Duration", "fireMapMap_2567", "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Total_Durations ) )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2568(situationList, this);
					}
					catch (Throwable t)
					{
						// The maximum is taken from the waiting-duration max list updated by
						// fireMapMap_2619.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Max Waiting Duration", "Max_Waiting_Duration", "fireMapMap_2568", "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Waiting_Durations ) )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2569(situationList, this);
					}
					catch (Throwable t)
					{
						// String form of the total sum, which was reduced at fireMapMap_2617.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Sum Total Duration (xs format)", "Sum_Total_Duration_xs_format", "fireMapMap_2569", "xs:string( Sum_Total_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2570(situationList, this);
					}
					catch (Throwable t)
					{
						// Each of the string maps that follow reads a value derived just above:
						// this one reads Min_Waiting_Duration from fireMapMap_2564. A string map
						// placed ahead of its source map would format the old value.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Min Waiting Duration (xs format)", "Min_Waiting_Duration_xs_format", "fireMapMap_2570", "xs:string( Min_Waiting_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2571(situationList, this);
					}
					catch (Throwable t)
					{
						// Reads Max_Total_Duration, which was set by fireMapMap_2567.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Max Total Duration (xs format)", "Max_Total_Duration_xs_format", "fireMapMap_2571", "xs:string( Max_Total_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2572(situationList, this);
					}
					catch (Throwable t)
					{
						// Reads Avg_Working_Duration, which was set by fireMapMap_2562.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Working Duration (xs format)", "Avg_Working_Duration_xs_format", "fireMapMap_2572", "xs:string( Avg_Working_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2573(situationList, this);
					}
					catch (Throwable t)
					{
						// Reads Min_Working_Duration, which was set by fireMapMap_2561.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Min Working Duration (xs format)", "Min_Working_Duration_xs_format", "fireMapMap_2573", "xs:string( Min_Working_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2574(situationList, this);
					}
					catch (Throwable t)
					{
						// Reads Max_Waiting_Duration, which was set by fireMapMap_2568.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Max Waiting Duration (xs format)", "Max_Waiting_Duration_xs_format", "fireMapMap_2574", "xs:string( Max_Waiting_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2575(situationList, this);
					}
					catch (Throwable t)
					{
						// Reads Avg_Total_Duration, which was set by fireMapMap_2558.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Total Duration (xs format)", "Avg_Total_Duration_xs_format", "fireMapMap_2575", "xs:string( Avg_Total_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2576(situationList, this);
					}
					catch (Throwable t)
					{
						// Reads Min_Total_Duration, which was set by fireMapMap_2560.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Min Total Duration (xs format)", "Min_Total_Duration_xs_format", "fireMapMap_2576", "xs:string( Min_Total_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2577(situationList, this);
					}
					catch (Throwable t)
					{
						// Reads Max_Working_Duration, which was set by fireMapMap_2563.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Max Working Duration (xs format)", "Max_Working_Duration_xs_format", "fireMapMap_2577", "xs:string( Max_Working_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + "  We're supposed to stop execution.");					return XsBoolean.FALSE;
			}
			{BaseTask_Definition_Inline mapOwner = this.getParentMC();
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
					try
					{
						mapOwner.fireMapMap_2578(situationList, this);
					}
					catch (Throwable t)
					{
						// The last map step. It reads Avg_Waiting_Duration, which was set by
						// fireMapMap_2566. Unlike every earlier step, no stop check follows it, so
						// the triggered-element registration below always runs once this point is
						// reached.
						MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Avg Waiting Duration (xs format)", "Avg_Waiting_Duration_xs_format", "fireMapMap_2578", "xs:string( Avg_Waiting_Duration )", null);
						MCExceptionHandler.handleMapExecutionThrowable(
								this.getConfig(), t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, this.LOGGER_NAME);
					}
			}{BaseTask_Definition_Inline triggerOwner = this.getParentMC();
    				// The parent is registered against its own child result, found through its
    				// static metadata, while this instance is registered against ret. Each entry
    				// therefore lands in the processing result that belongs to it.
    				MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(triggerOwner.getStaticMCInstanceMetadata());
					this.addTriggeredElement(situationList, this.getParentMC(), 1, mcInstanceProcessingResult);}
    			// Both registrations go into situationList, the parent's first. The numeric
    			// arguments 1 and 5 are passed through to addTriggeredElement as given.
    			this.addTriggeredElement(situationList, this, 5, ret);

			// Reached only when the gate was true and none of the stop checks ended the run early.
			returnValue = XsBoolean.TRUE;
		}
		else
		{
			// The gate was false. FALSE here cannot be told apart from the FALSE returned on a
			// stop request, so callers learn only that the trigger did not complete.
			returnValue = XsBoolean.FALSE;
		}

		// Logs the final value on exit. The early stop returns log their own exit messages
		// instead, so exactly one exit trace is written per call when FINER is enabled.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Retried(List situationList, List terminateList)", "Exit: MCIID=" + this.getInstanceID() + " retVal=" + returnValue);			return returnValue;
	}
}
