/*
 * Rolls a retried task execution's earlier results back out of its parent task definition's
 * statistics, but only when a gating condition holds. The single trigger method first checks that
 * gate. It then decrements the parent's Finished counter and calls the parent's map methods in a
 * fixed order: sums and sums of squares lose the saved durations, candidate min/max lists are
 * updated, averages, minima and maxima are recomputed, and their string forms are rebuilt. Before
 * every step it reads the stop flag on the shared processing result and returns FALSE at once if
 * the flag is set. A failure in any one step is caught, described and handed to
 * MCExceptionHandler, and the sequence then carries on.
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
 * Abstract. It draws the instance ID, config, current event, parent lookup and triggered-element
 * bookkeeping from BaseMonitoringContext. Each execution is paired with a BaseTask_Definition
 * parent, and the trigger method below changes that parent's counter and metrics.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {

  /**
   * Source-class name passed to every logp call. The inherited beanCount is appended, so records
   * from this instance carry their own source name even though they share the static logger below.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:"+beanCount;
  /**
   * Shared by all instances, with messages resolved through the runtimeMessages resource bundle.
   * Every call on it is guarded by isLoggable, so the log strings are only built when FINER or
   * FINEST is enabled.
   */
  private static Logger logger =
     Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
        "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * 
	 * MC triggered method which conditionally fires the M.T_Aux_Retried trigger.
	 */
	public XsBoolean triggerT_Aux_Retried(List<SituationReference> situationList, List<SituationReference> terminateList,
			MCInstanceProcessingResult ret)
		throws OMRuntimeException {

		// Declared once and reassigned in each catch block, so each holds only the description of
		// the step that failed most recently. counterInformation is used only for the counter
		// decrement; mapInformation serves all the map steps.
		CounterExecutionInformation counterInformation;
		MapExecutionInformation mapInformation;

		// Method text used as the source-method argument of every log record. Entry, firing and
		// exit lines for this trigger therefore group together under one name.
		String tmpe = "triggerT_Aux_Retried(List situationList, List terminateList)";
		if (logger.isLoggable(WsLevel.FINER)) {
			// Entry record includes the monitoring context instance ID, so this trigger's lines
			// can be matched across interleaved instances.
			logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Entry: MCIID="+getInstanceID());
		}

		// Starts as FALSE and becomes TRUE only after the gate passes and every step has been
		// reached without a stop request. Every early return below also yields FALSE.
		XsBoolean returnValue = XsBoolean.FALSE;
		// The shared result may already carry a stop request from earlier processing of the same
		// event. In that case nothing is evaluated, not even the gating condition.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
			}
			// Returns before the gate is evaluated, so neither the parent's counter nor any metric
			// is touched.
			return XsBoolean.FALSE;
		}
		

		// Gating condition for this trigger, computed by a method outside this file. When it is
		// false, no counter or metric changes and control falls through to return FALSE.
		if (evaluteGatingConditionT_Aux_Retried().toBoolean()) {
			// Logged at FINEST, below the FINER entry and exit records, so it appears only at the
			// most detailed trace level.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, tmpe, "MCIID="+getInstanceID()+"Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Retried");
			}


			// First of the stop checks that come before each step. Because a step's failure is
			// handed to the exception handler instead of being thrown here, this flag is what ends
			// the sequence early once it has begun.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				// Each step looks up the parent again and fetches a child processing result keyed
				// by the parent's static metadata. Failures in work done on the parent are thus
				// recorded against the parent's result, not directly against ret.
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Must run before the average maps further down, which divide by Finished. For
					// example, with Finished at 3 this leaves 2, and Avg_Total_Duration later
					// divides the reduced sum by 2, not 3.
					myInstance.decrementC_Finished();
				} catch (Throwable t) {
					// Describes the failed counter operation for the handler: the counter's
					// display name, its identifier, the method that failed and the operation kind.
					counterInformation =
							new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Finished",
									"Finished",
									"decrementC_Finished",
									"DECREMENT"
								);
					// Receives the original Throwable together with the config, the description,
					// the parent's child result and the current event. Nothing is rethrown in this
					// block, so control moves on to the next stop check.
					MCExceptionHandler.handleCounterExecutionThrowable(getConfig(),
							t,
							counterInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			// If the flag is set at this point, FALSE is returned with the decrement already
			// applied while none of the sums below have been adjusted.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Per the expression recorded for it in the catch block, this subtracts
					// Aux_Saved_Total_Duration from Sum_Total_Duration, or PT0S when nothing was
					// saved. For example, a sum of PT10S with a saved PT4S becomes PT6S.
					myInstance.fireMapMap_2052(situationList, this);
				} catch (Throwable t) {
					// Records the map's display name, target metric, method and expression text
					// for error reporting. The last argument is null for every map step in this
					// method.
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Sum Total Duration",
									"Sum_Total_Duration",
									"fireMapMap_2052",
									"Sum_Total_Duration - ( if ( fn:exists(Task_Execution/Aux_Saved_Total_Duration) ) then Task_Execution/Aux_Saved_Total_Duration else xs:dayTimeDuration('PT0S') )",
									null
									);
					// Same handling as the counter failure above, but through the map-specific
					// handler entry point. The remaining steps still run unless the stop flag is
					// set.
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			// Each later step reads metrics written by earlier ones, so stopping here leaves the
			// remaining averages, minima, maxima and strings computed from the previous values.
			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Waiting-duration counterpart of the total rollback. Per its recorded
					// expression, it subtracts Aux_Saved_Waiting_Duration, or PT0S when that is
					// absent.
					myInstance.fireMapMap_2053(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Sum Waiting Duration",
									"Sum_Waiting_Duration",
									"fireMapMap_2053",
									"Sum_Waiting_Duration - ( if ( fn:exists(Task_Execution/Aux_Saved_Waiting_Duration) ) then Task_Execution/Aux_Saved_Waiting_Duration else xs:dayTimeDuration('PT0S') )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Working-duration counterpart. Per its recorded expression, it subtracts
					// Aux_Saved_Working_Duration, or PT0S when that is absent.
					myInstance.fireMapMap_2054(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Sum Working Duration",
									"Sum_Working_Duration",
									"fireMapMap_2054",
									"Sum_Working_Duration - ( if ( fn:exists(Task_Execution/Aux_Saved_Working_Duration) ) then Task_Execution/Aux_Saved_Working_Duration else xs:dayTimeDuration('PT0S') )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Per its recorded expression, In_Progress is Started minus Finished, so it
					// must follow the decrement. For example, Started 5 with Finished dropping
					// from 3 to 2 gives 3 instead of 2.
					myInstance.fireMapMap_2055(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"In Progress",
									"In_Progress",
									"fireMapMap_2055",
									"Started - Finished",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Per its recorded expression, this sum of squares is kept in seconds: the
					// saved waiting duration is divided by PT1S and squared. A saved PT4S removes
					// 16.0, and 0.0 is removed when nothing was saved.
					myInstance.fireMapMap_2056(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Aux Sum Squares Waiting Duration",
									"Aux_Sum_Squares_Waiting_Duration",
									"fireMapMap_2056",
									"Aux_Sum_Squares_Waiting_Duration - ( if ( fn:exists(Task_Execution/Aux_Saved_Waiting_Duration) ) then ( Task_Execution/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Same squared rollback for the total duration. A saved PT3S removes 9.0 from
					// Aux_Sum_Squares_Total_Duration.
					myInstance.fireMapMap_2057(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Aux Sum Squares Total Duration",
									"Aux_Sum_Squares_Total_Duration",
									"fireMapMap_2057",
									"Aux_Sum_Squares_Total_Duration - ( if ( fn:exists(Task_Execution/Aux_Saved_Total_Duration) ) then ( Task_Execution/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Same squared rollback for the working duration, using
					// Aux_Saved_Working_Duration.
					myInstance.fireMapMap_2058(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Aux Sum Squares Working Duration",
									"Aux_Sum_Squares_Working_Duration",
									"fireMapMap_2058",
									"Aux_Sum_Squares_Working_Duration - ( if ( fn:exists(Task_Execution/Aux_Saved_Working_Duration) ) then ( Task_Execution/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Per its recorded expression, update-duration-list receives the candidate
					// list, Aux_Empty_Duration, fn:false() and the saved waiting duration. The
					// min/max maps further down read these candidate lists, so the lists must be
					// refreshed first.
					myInstance.fireMapMap_2059(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Aux Candidate Min Waiting Durations",
									"Aux_Candidate_Min_Waiting_Durations",
									"fireMapMap_2059",
									"fct:update-duration-list( Aux_Candidate_Min_Waiting_Durations, Aux_Empty_Duration, fn:false(), Aux_Empty_Duration, Task_Execution/Aux_Saved_Waiting_Duration, 4000 )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Max counterpart for working durations. It passes fn:true() where the min
					// lists pass fn:false(), with otherwise the same argument shape.
					myInstance.fireMapMap_2060(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Aux Candidate Max Working Durations",
									"Aux_Candidate_Max_Working_Durations",
									"fireMapMap_2060",
									"fct:update-duration-list( Aux_Candidate_Max_Working_Durations, Aux_Empty_Duration, fn:true(), Aux_Empty_Duration, Task_Execution/Aux_Saved_Working_Duration, 4000 )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Updates the max candidate list for waiting durations, which the
					// Max_Waiting_Duration map reads later.
					myInstance.fireMapMap_2061(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Aux Candidate Max Waiting Durations",
									"Aux_Candidate_Max_Waiting_Durations",
									"fireMapMap_2061",
									"fct:update-duration-list( Aux_Candidate_Max_Waiting_Durations, Aux_Empty_Duration, fn:true(), Aux_Empty_Duration, Task_Execution/Aux_Saved_Waiting_Duration, 4000 )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Updates the min candidate list for total durations, which feeds
					// Min_Total_Duration.
					myInstance.fireMapMap_2062(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Aux Candidate Min Total Durations",
									"Aux_Candidate_Min_Total_Durations",
									"fireMapMap_2062",
									"fct:update-duration-list( Aux_Candidate_Min_Total_Durations, Aux_Empty_Duration, fn:false(), Aux_Empty_Duration, Task_Execution/Aux_Saved_Total_Duration, 4000 )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Updates the max candidate list for total durations, which feeds
					// Max_Total_Duration.
					myInstance.fireMapMap_2063(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Aux Candidate Max Total Durations",
									"Aux_Candidate_Max_Total_Durations",
									"fireMapMap_2063",
									"fct:update-duration-list( Aux_Candidate_Max_Total_Durations, Aux_Empty_Duration, fn:true(), Aux_Empty_Duration, Task_Execution/Aux_Saved_Total_Duration, 4000 )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Last of the six candidate-list updates. Every min/max recomputation below
					// runs after all six.
					myInstance.fireMapMap_2064(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Aux Candidate Min Working Durations",
									"Aux_Candidate_Min_Working_Durations",
									"fireMapMap_2064",
									"fct:update-duration-list( Aux_Candidate_Min_Working_Durations, Aux_Empty_Duration, fn:false(), Aux_Empty_Duration, Task_Execution/Aux_Saved_Working_Duration, 4000 )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Per its recorded expression, the average is Sum_Total_Duration div Finished
					// when Finished > 0, else Aux_Empty_Duration. With a sum of PT6S and Finished
					// 2 the result is PT3S. If the decrement brought Finished to 0, the empty
					// duration is used and no division happens.
					myInstance.fireMapMap_1999(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Avg Total Duration",
									"Avg_Total_Duration",
									"fireMapMap_1999",
									"if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Waiting average, guarded by the same Finished > 0 test. It uses the sum
					// already reduced by the waiting rollback earlier.
					myInstance.fireMapMap_2000(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Avg Waiting Duration",
									"Avg_Waiting_Duration",
									"fireMapMap_2000",
									"if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Working average, the third and last of the averages computed from the
					// reduced sums.
					myInstance.fireMapMap_2001(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Avg Working Duration",
									"Avg_Working_Duration",
									"fireMapMap_2001",
									"if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Per its recorded expression, this is xs:string of Sum_Total_Duration,
					// rebuilt here because that sum changed above. A sum of PT6S gives the string
					// PT6S.
					myInstance.fireMapMap_2002(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Sum Total Duration (xs format)",
									"Sum_Total_Duration_xs_format",
									"fireMapMap_2002",
									"xs:string( Sum_Total_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// String form of the reduced waiting sum.
					myInstance.fireMapMap_2003(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Sum Waiting Duration (xs format)",
									"Sum_Waiting_Duration_xs_format",
									"fireMapMap_2003",
									"xs:string( Sum_Waiting_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// String form of the reduced working sum.
					myInstance.fireMapMap_2004(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Sum Working Duration (xs format)",
									"Sum_Working_Duration_xs_format",
									"fireMapMap_2004",
									"xs:string( Sum_Working_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Per its recorded expression, the minimum comes from
					// Aux_Candidate_Min_Working_Durations, which the 2064 map updated earlier.
					// Moving this step above that update would read the list before this retry is
					// reflected in it.
					myInstance.fireMapMap_2005(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Min Working Duration",
									"Min_Working_Duration",
									"fireMapMap_2005",
									"xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Working_Durations ) )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Minimum waiting duration, read from the list the 2059 map updated.
					myInstance.fireMapMap_2006(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Min Waiting Duration",
									"Min_Waiting_Duration",
									"fireMapMap_2006",
									"xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Waiting_Durations ) )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Maximum waiting duration, read from the list the 2061 map updated.
					myInstance.fireMapMap_2007(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Max Waiting Duration",
									"Max_Waiting_Duration",
									"fireMapMap_2007",
									"xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Waiting_Durations ) )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Minimum total duration, read from the list the 2062 map updated.
					myInstance.fireMapMap_2008(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Min Total Duration",
									"Min_Total_Duration",
									"fireMapMap_2008",
									"xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Total_Durations ) )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Maximum working duration, read from the list the 2060 map updated.
					myInstance.fireMapMap_2009(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Max Working Duration",
									"Max_Working_Duration",
									"fireMapMap_2009",
									"xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Working_Durations ) )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Maximum total duration, read from the list the 2063 map updated. This is the
					// last of the six min/max recomputations.
					myInstance.fireMapMap_2010(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Max Total Duration",
									"Max_Total_Duration",
									"fireMapMap_2010",
									"xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Total_Durations ) )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// The string forms from here on convert values recomputed above, so each must
					// stay after the step that computes its source. For example,
					// Min_Total_Duration_xs_format depends on the 2008 map.
					myInstance.fireMapMap_2011(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Min Total Duration (xs format)",
									"Min_Total_Duration_xs_format",
									"fireMapMap_2011",
									"xs:string( Min_Total_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// String of the maximum total, which depends on the 2010 map.
					myInstance.fireMapMap_2012(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Max Total Duration (xs format)",
									"Max_Total_Duration_xs_format",
									"fireMapMap_2012",
									"xs:string( Max_Total_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// String of the total average, which depends on the 1999 map and so indirectly
					// on the decrement and the total rollback.
					myInstance.fireMapMap_2013(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Avg Total Duration (xs format)",
									"Avg_Total_Duration_xs_format",
									"fireMapMap_2013",
									"xs:string( Avg_Total_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// String of the minimum waiting duration, from the 2006 map.
					myInstance.fireMapMap_2014(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Min Waiting Duration (xs format)",
									"Min_Waiting_Duration_xs_format",
									"fireMapMap_2014",
									"xs:string( Min_Waiting_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// String of the maximum waiting duration, from the 2007 map.
					myInstance.fireMapMap_2015(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Max Waiting Duration (xs format)",
									"Max_Waiting_Duration_xs_format",
									"fireMapMap_2015",
									"xs:string( Max_Waiting_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// String of the waiting average, from the 2000 map.
					myInstance.fireMapMap_2016(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Avg Waiting Duration (xs format)",
									"Avg_Waiting_Duration_xs_format",
									"fireMapMap_2016",
									"xs:string( Avg_Waiting_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// String of the minimum working duration, from the 2005 map.
					myInstance.fireMapMap_2017(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Min Working Duration (xs format)",
									"Min_Working_Duration_xs_format",
									"fireMapMap_2017",
									"xs:string( Min_Working_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// String of the maximum working duration, from the 2009 map.
					myInstance.fireMapMap_2018(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Max Working Duration (xs format)",
									"Max_Working_Duration_xs_format",
									"fireMapMap_2018",
									"xs:string( Max_Working_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			if (ret.isStopFurtherExecution()) {
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+"  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				try {
					// Last map step. No stop check follows it before the block below, so once this
					// step has been reached, the triggered elements are added whatever the flag
					// says afterwards.
					myInstance.fireMapMap_2019(situationList, this);
				} catch (Throwable t) {
					mapInformation =
							new MapExecutionInformation(
									mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
									"Avg Working Duration (xs format)",
									"Avg_Working_Duration_xs_format",
									"fireMapMap_2019",
									"xs:string( Avg_Working_Duration )",
									null
									);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
							t,
							mapInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
				}
			}
			

			{
				BaseTask_Definition myInstance = getParentMC();
				MCInstanceProcessingResult mcInstanceProcessingResult =
					ret.getOrCreateChildMCInstanceProcessingResult(myInstance.getStaticMCInstanceMetadata());
				// situationList, the same list given to every map above, is passed to
				// addTriggeredElement twice: here for the parent with its child result, and next
				// for this instance with ret.
				addTriggeredElement(situationList, getParentMC(), 2, mcInstanceProcessingResult);
				addTriggeredElement(situationList, this, 4, ret);
			}

			// Reached only if no stop check returned early. TRUE is returned even when some steps
			// failed and were passed to the exception handler.
			returnValue = XsBoolean.TRUE;
		} else {
			// Gate evaluated false: no counter, metric or triggered element was changed.
			returnValue = XsBoolean.FALSE;
		}
		
		// Exit record for the two normal paths only. Each early return writes its own exit line
		// and skips this one.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, tmpe, "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		}
		return returnValue;
	}
}
