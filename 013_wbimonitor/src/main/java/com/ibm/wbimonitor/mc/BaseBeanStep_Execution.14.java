/*
 * Fires one gated trigger for a monitoring-context bean. When the gating condition holds, it runs
 * a fixed sequence of 33 maps on the parent context returned by getParentMC, and passes the
 * situation list to each. Going by the expressions recorded for failures, the sequence first folds
 * this context's Total, Waiting and Working durations into running sums, sums of squares and
 * candidate min/max lists. It then derives averages, minimums and maximums from those values, and
 * finally their string forms, so each stage reads what an earlier stage wrote. The caller's
 * MCInstanceProcessingResult carries a stop flag that is read before every map; a throwable from a
 * map goes to MCExceptionHandler and the sequence continues unless that flag is then set. Only a
 * run that reaches the end records the triggered element for both contexts and returns TRUE.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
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
 * Abstract base that holds the trigger. The gating evaluation, parent lookup, configuration,
 * current event, instance id and triggered-element bookkeeping it calls are not declared in this
 * class; they come from BaseMonitoringContext or from what subclasses must supply for
 * BaseStep_Execution.
 */
public abstract class BaseBeanStep_Execution
	extends BaseMonitoringContext
	implements BaseStep_Execution
{
	/**
	 * One logger is shared by all instances. It is bound to the runtime message bundle named in
	 * the second argument, so localized messages logged through it resolve against that bundle.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * This is the per-instance source-class name passed to every logp call. Because it is an
	 * instance initializer, beanCount is read when the object is constructed and keeps that value
	 * for the life of the bean.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" + beanCount;

	/**
	 * The situationList parameter is a list of SituationReference.<br>
	 * <br>
	 * If the gating condition holds, runs the maps of this trigger and returns 'true'; 
	 * otherwise returns 'false'.
	 * <br>
	 * If the 'stopFurtherExecution' flag of the 'ret' object is set, this trigger will be gated 
	 *    and not fire.
	 */
	public XsBoolean triggerT_Aux_Update_Aggregate_Durations(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		// Every log call sits behind an isLoggable check, so the message strings, including the
		// getInstanceID() concatenation, are built only when that level is enabled.
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}

		// Every path reassigns or bypasses this default. TRUE is set in only one place, after the
		// last map and both addTriggeredElement calls.
		XsBoolean returnValue = XsBoolean.FALSE;

		// If an earlier trigger in the same processing pass has already set the stop flag, the
		// method returns FALSE before the gating condition is evaluated. No maps run and nothing
		// is recorded.
		if (ret.isStopFurtherExecution())
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
			}
			return XsBoolean.FALSE;
		}
		// The gating condition is evaluated exactly once per call, and only while the stop flag is
		// still clear. A false result skips every map and both triggered-element records.
		if (evaluteGatingConditionT_Aux_Update_Aggregate_Durations().toBoolean())
		{
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/Step_Definition/Step_Execution/Aux_Update_Aggregate_Durations"); 
			}

			// The flag is read again before the first map. The same check appears before each
			// later map: a set flag ends the method with FALSE and skips the remaining maps and
			// the triggered-element records. Maps that already ran are not undone.
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			// All maps in this trigger are invoked on the parent context, not on this one. Each
			// map call receives this bean as an argument, apart from the six Avg maps, which
			// receive only the situation list.
			BaseStep_Definition mapOwner = getParentMC();

			// This is the parent's child entry inside ret, created on first use. Map failures are
			// recorded against it, while the stop flag that guards the next step is read from ret
			// itself.
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// The recorded expression adds this context's current Total_Duration to the
				// parent's running sum and subtracts the previously saved value, if any. Example:
				// a sum of PT100S, a current PT30S and a saved PT20S give PT110S; with no saved
				// value the result is PT130S. So a re-reported execution replaces its old
				// contribution instead of being counted twice.
				mapOwner.fireMapMap_1078(situationList, this);
			} catch (Throwable t)
			{
				// This is built only on failure. It records the display name, the id, the fire
				// method and the expression text, so the handler can describe which map threw. The
				// final argument is null in every map of this method.
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Sum Total Duration",
					"Sum_Total_Duration",
					"fireMapMap_1078",
					"Sum_Total_Duration + Step_Execution/Total_Duration - ( if ( fn:exists( Step_Execution/Aux_Saved_Total_Duration ) ) then Step_Execution/Aux_Saved_Total_Duration else xs:dayTimeDuration('PT0S') )",
					null);
				// Any Throwable from the map, including Errors, is caught and handed over here
				// together with the configuration and the current event. Control then falls
				// through to the next stop-flag check, so later maps still run unless ret's flag
				// is set by then.
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This does the same adjust-by-saved-value update as the total sum, but for
				// Waiting_Duration. Example: a sum of PT40S, a current PT15S and a saved PT10S
				// give PT45S.
				mapOwner.fireMapMap_1079(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Sum Waiting Duration",
					"Sum_Waiting_Duration",
					"fireMapMap_1079",
					"Sum_Waiting_Duration + Step_Execution/Waiting_Duration - ( if ( fn:exists( Step_Execution/Aux_Saved_Waiting_Duration ) ) then Step_Execution/Aux_Saved_Waiting_Duration else xs:dayTimeDuration('PT0S') )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the working-time counterpart of the two sums above, with the same rule.
				// If no Aux_Saved_Working_Duration exists, PT0S is subtracted, so the full current
				// value is added.
				mapOwner.fireMapMap_1080(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Sum Working Duration",
					"Sum_Working_Duration",
					"fireMapMap_1080",
					"Sum_Working_Duration + Step_Execution/Working_Duration - ( if ( fn:exists( Step_Execution/Aux_Saved_Working_Duration ) ) then Step_Execution/Aux_Saved_Working_Duration else xs:dayTimeDuration('PT0S') )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// The recorded expression converts durations to seconds by dividing by PT1S, then
				// adds the square of the current value and removes the square of the saved one.
				// Example: a sum of 50, a current PT3S and a saved PT2S give 50 + 9 - 4 = 55. With
				// no saved value, 0.0 is subtracted.
				mapOwner.fireMapMap_1081(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Aux Sum Squares Waiting Duration",
					"Aux_Sum_Squares_Waiting_Duration",
					"fireMapMap_1081",
					"Aux_Sum_Squares_Waiting_Duration + ( Step_Execution/Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Step_Execution/Waiting_Duration div xs:dayTimeDuration('PT1S') ) - ( if ( fn:exists(Step_Execution/Aux_Saved_Waiting_Duration) ) then ( Step_Execution/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Step_Execution/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the sum-of-squares update for Total_Duration. Example: a current PT10S
				// and a saved PT6S change the sum by 100 - 36 = 64.
				mapOwner.fireMapMap_1082(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Aux Sum Squares Total Duration",
					"Aux_Sum_Squares_Total_Duration",
					"fireMapMap_1082",
					"Aux_Sum_Squares_Total_Duration + ( Step_Execution/Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Step_Execution/Total_Duration div xs:dayTimeDuration('PT1S') ) - ( if ( fn:exists(Step_Execution/Aux_Saved_Total_Duration) ) then ( Step_Execution/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Step_Execution/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the sum-of-squares update for Working_Duration, with the same seconds
				// conversion. The three squares maps run in the order Waiting, Total, Working, and
				// none of them reads the plain sums written earlier.
				mapOwner.fireMapMap_1083(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Aux Sum Squares Working Duration",
					"Aux_Sum_Squares_Working_Duration",
					"fireMapMap_1083",
					"Aux_Sum_Squares_Working_Duration + ( Step_Execution/Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Step_Execution/Working_Duration div xs:dayTimeDuration('PT1S') ) - ( if ( fn:exists(Step_Execution/Aux_Saved_Working_Duration) ) then ( Step_Execution/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Step_Execution/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// The candidate-list maps pass the list, Aux_Empty_Duration, a flag, the current
				// and saved durations, and the literal 4000 to fct:update-duration-list. The lists
				// that feed maximums pass fn:true(), and those that feed minimums pass fn:false().
				mapOwner.fireMapMap_1084(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Aux Candidate Max Working Durations",
					"Aux_Candidate_Max_Working_Durations",
					"fireMapMap_1084",
					"fct:update-duration-list( Aux_Candidate_Max_Working_Durations, Aux_Empty_Duration, fn:true(), Step_Execution/Working_Duration, Step_Execution/Aux_Saved_Working_Duration, 4000 )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the Waiting-duration list that the Min Waiting map reads later in this
				// method. It is updated here, before that read.
				mapOwner.fireMapMap_1085(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Aux Candidate Min Waiting Durations",
					"Aux_Candidate_Min_Waiting_Durations",
					"fireMapMap_1085",
					"fct:update-duration-list( Aux_Candidate_Min_Waiting_Durations, Aux_Empty_Duration, fn:false(), Step_Execution/Waiting_Duration, Step_Execution/Aux_Saved_Waiting_Duration, 4000 )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This updates the candidate list that Max Total Duration reads. The list must be
				// updated before fireMapMap_1092 for the maximum to reflect this event.
				mapOwner.fireMapMap_1086(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Aux Candidate Max Total Durations",
					"Aux_Candidate_Max_Total_Durations",
					"fireMapMap_1086",
					"fct:update-duration-list( Aux_Candidate_Max_Total_Durations, Aux_Empty_Duration, fn:true(), Step_Execution/Total_Duration, Step_Execution/Aux_Saved_Total_Duration, 4000 )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This updates the working-time candidate list for the minimum. Together with the
				// map just above, all six lists (min and max for each of the three durations) are
				// covered before any min or max is read.
				mapOwner.fireMapMap_1087(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Aux Candidate Min Working Durations",
					"Aux_Candidate_Min_Working_Durations",
					"fireMapMap_1087",
					"fct:update-duration-list( Aux_Candidate_Min_Working_Durations, Aux_Empty_Duration, fn:false(), Step_Execution/Working_Duration, Step_Execution/Aux_Saved_Working_Duration, 4000 )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This updates the Total-duration minimum candidates, which Min Total Duration
				// reads right after the averages begin.
				mapOwner.fireMapMap_1088(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Aux Candidate Min Total Durations",
					"Aux_Candidate_Min_Total_Durations",
					"fireMapMap_1088",
					"fct:update-duration-list( Aux_Candidate_Min_Total_Durations, Aux_Empty_Duration, fn:false(), Step_Execution/Total_Duration, Step_Execution/Aux_Saved_Total_Duration, 4000 )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the last candidate-list update. Every stage-two map below reads only
				// values written above, so moving any of these calls below the derived maps would
				// make the derived maps see the previous event's state.
				mapOwner.fireMapMap_1089(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Aux Candidate Max Waiting Durations",
					"Aux_Candidate_Max_Waiting_Durations",
					"fireMapMap_1089",
					"fct:update-duration-list( Aux_Candidate_Max_Waiting_Durations, Aux_Empty_Duration, fn:true(), Step_Execution/Waiting_Duration, Step_Execution/Aux_Saved_Waiting_Duration, 4000 )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This map takes only the situation list. Its recorded expression divides
				// Sum_Total_Duration, written earlier in this run, by Finished, which is not
				// written by this trigger. Example: a sum of PT120S with Finished = 4 gives PT30S.
				// If Finished is 0 or below, Aux_Empty_Duration is used instead of dividing.
				mapOwner.fireMapMap_1068(situationList);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Avg Total Duration",
					"Avg_Total_Duration",
					"fireMapMap_1068",
					"if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// The minimum is taken over the candidate list refreshed above and cast back to
				// xs:dayTimeDuration.
				mapOwner.fireMapMap_1091(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Min Total Duration",
					"Min_Total_Duration",
					"fireMapMap_1091",
					"xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Total_Durations ) )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// The maximum total is likewise taken from its candidate list. The Total, Waiting
				// and Working families each run in the order Avg, Min, Max.
				mapOwner.fireMapMap_1092(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Max Total Duration",
					"Max_Total_Duration",
					"fireMapMap_1092",
					"xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Total_Durations ) )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// The waiting average uses the same Finished > 0 guard as the total average. For
				// example, Finished = 0 yields Aux_Empty_Duration regardless of
				// Sum_Waiting_Duration.
				mapOwner.fireMapMap_1069(situationList);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Avg Waiting Duration",
					"Avg_Waiting_Duration",
					"fireMapMap_1069",
					"if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This reads the waiting-minimum candidate list that was updated through
				// fireMapMap_1085 earlier in this call.
				mapOwner.fireMapMap_1094(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Min Waiting Duration",
					"Min_Waiting_Duration",
					"fireMapMap_1094",
					"xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Waiting_Durations ) )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This reads the waiting-maximum candidate list that was updated through
				// fireMapMap_1089, the last of the list updates.
				mapOwner.fireMapMap_1095(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Max Waiting Duration",
					"Max_Waiting_Duration",
					"fireMapMap_1095",
					"xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Waiting_Durations ) )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the working-time average, the third map that is called without this bean
				// as an argument. It reads Sum_Working_Duration, updated through fireMapMap_1080.
				mapOwner.fireMapMap_1070(situationList);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Avg Working Duration",
					"Avg_Working_Duration",
					"fireMapMap_1070",
					"if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the minimum working duration taken from its candidate list, which was
				// updated through fireMapMap_1087.
				mapOwner.fireMapMap_1097(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Min Working Duration",
					"Min_Working_Duration",
					"fireMapMap_1097",
					"xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Working_Durations ) )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the last stage-two map. After it, every sum, average, minimum and
				// maximum for the three durations holds this event's value.
				mapOwner.fireMapMap_1098(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Max Working Duration",
					"Max_Working_Duration",
					"fireMapMap_1098",
					"xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Working_Durations ) )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// From here on, each map casts an already computed duration to its string form
				// with xs:string. For example, PT90S becomes the canonical string PT1M30S. These
				// maps only read values, so they must stay after the maps that write those values.
				mapOwner.fireMapMap_1099(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Sum Total Duration (xs format)",
					"Sum_Total_Duration_xs_format",
					"fireMapMap_1099",
					"xs:string( Sum_Total_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the string form of the waiting sum written by the second map of this
				// method.
				mapOwner.fireMapMap_1100(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Sum Waiting Duration (xs format)",
					"Sum_Waiting_Duration_xs_format",
					"fireMapMap_1100",
					"xs:string( Sum_Waiting_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the string form of the working sum. It completes the three sums before
				// the Max/Min/Avg strings begin.
				mapOwner.fireMapMap_1101(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Sum Working Duration (xs format)",
					"Sum_Working_Duration_xs_format",
					"fireMapMap_1101",
					"xs:string( Sum_Working_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// The string stage for each duration runs in the order Max, Min, Avg, which is not
				// the order the values were computed in. Each source value is already final, so
				// the order within this stage does not affect results.
				mapOwner.fireMapMap_1102(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Max Total Duration (xs format)",
					"Max_Total_Duration_xs_format",
					"fireMapMap_1102",
					"xs:string( Max_Total_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the string of Min_Total_Duration, the value produced through
				// fireMapMap_1091.
				mapOwner.fireMapMap_1103(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Min Total Duration (xs format)",
					"Min_Total_Duration_xs_format",
					"fireMapMap_1103",
					"xs:string( Min_Total_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the string of the total average. Like its source map, it is called with
				// the situation list only.
				mapOwner.fireMapMap_1072(situationList);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Avg Total Duration (xs format)",
					"Avg_Total_Duration_xs_format",
					"fireMapMap_1072",
					"xs:string( Avg_Total_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the string form of Max_Waiting_Duration, computed through
				// fireMapMap_1095.
				mapOwner.fireMapMap_1105(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Max Waiting Duration (xs format)",
					"Max_Waiting_Duration_xs_format",
					"fireMapMap_1105",
					"xs:string( Max_Waiting_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the string form of Min_Waiting_Duration, computed through
				// fireMapMap_1094.
				mapOwner.fireMapMap_1106(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Min Waiting Duration (xs format)",
					"Min_Waiting_Duration_xs_format",
					"fireMapMap_1106",
					"xs:string( Min_Waiting_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the string of the waiting average. If Finished was 0 when the average
				// was computed, it is the string of Aux_Empty_Duration.
				mapOwner.fireMapMap_1073(situationList);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Avg Waiting Duration (xs format)",
					"Avg_Waiting_Duration_xs_format",
					"fireMapMap_1073",
					"xs:string( Avg_Waiting_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the string form of Max_Working_Duration, computed through
				// fireMapMap_1098.
				mapOwner.fireMapMap_1108(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Max Working Duration (xs format)",
					"Max_Working_Duration_xs_format",
					"fireMapMap_1108",
					"xs:string( Max_Working_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the string form of Min_Working_Duration, computed through
				// fireMapMap_1097.
				mapOwner.fireMapMap_1109(situationList, this);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Min Working Duration (xs format)",
					"Min_Working_Duration_xs_format",
					"fireMapMap_1109",
					"xs:string( Min_Working_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}
			// This is the last stop-flag check. It comes before the final map; no check follows
			// that map, so the triggered elements are recorded even if handling its failure sets
			// the flag.
			if (ret.isStopFurtherExecution())
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			mapOwner = getParentMC();

			mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// This is the last map and the last single-argument call. Its failure is handled
				// like the others, but the method then goes straight on to record the triggered
				// elements.
				mapOwner.fireMapMap_1074(situationList);
			} catch (Throwable t)
			{
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Avg Working Duration (xs format)",
					"Avg_Working_Duration_xs_format",
					"fireMapMap_1074",
					"xs:string( Avg_Working_Duration )",
					null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
					t, 
					executionInformation, 
					mcInstanceProcessingResult, 
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			}

			// The parent's child result is looked up again here, rather than reusing the loop
			// variable, so that this entry is the one the parent-side triggered element is
			// recorded against.
			MCInstanceProcessingResult mcInstanceProcessingResult1 = ret.getOrCreateChildMCInstanceProcessingResult(getParentMC().getStaticMCInstanceMetadata());
			// 1 relates the triggered element to the parent context, 2 to this context
			this.addTriggeredElement(situationList, getParentMC(), 1, mcInstanceProcessingResult1);
			// The entry for this context is recorded against ret itself, not against a child
			// entry, matching the two levels used for the parent above.
			this.addTriggeredElement(situationList, this, 2, ret);

			// TRUE is reached only when the gating condition held and no stop check cut the
			// sequence short. An early return leaves any maps that already ran in effect but
			// records no triggered elements.
			returnValue = XsBoolean.TRUE;
		}
		else
		{
			// This is the gating-false case. The result is FALSE as initialized, and the method
			// falls through to the common exit log.
			returnValue = XsBoolean.FALSE;
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			// Only the two paths that reach the end log the return value. Each early return logs
			// its own exit line without one.
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
		}
		return returnValue;
	}
}
