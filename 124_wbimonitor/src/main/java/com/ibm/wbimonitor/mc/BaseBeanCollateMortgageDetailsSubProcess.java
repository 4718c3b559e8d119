/*
 * Keeps the monitoring state for one CollateMortgageDetailsSubProcess instance as events arrive.
 * Each onIE_ handler makes its event current, starts or stops a pair of stopwatches, and may copy
 * the event's ECSParentID header into the instance ID metric; it then hands the situation and
 * termination lists to triggerSitutations and terminateInstances. Each of the four stopwatches is
 * an accumulated duration plus a last-started timestamp, and XsDateTime.ZERO in the timestamp
 * means stopped. Stopwatches read their clock from the current event's creation time, forced to
 * UTC when it has no zone and replaced by server time when it cannot be read. Stopwatch and map
 * failures are caught one step at a time and reported through MCExceptionHandler, so one failing
 * step does not skip the next, and terminate stops every stopwatch before marking the instance
 * terminated and ready for deletion.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract, so instances come from subclasses that pass their Config up to the constructor. It
 * extends the framework context for state such as the current event and the persistent instance
 * ID, and overrides the handlers and stopwatch operations of BaseCollateMortgageDetailsSubProcess.
 */
public abstract class BaseBeanCollateMortgageDetailsSubProcess extends BaseMonitoringContext implements BaseCollateMortgageDetailsSubProcess{

	/**
	 * Shared by every object of this class and its subclasses. Each construction reads it and then
	 * adds one, and nothing in this class ever resets it.
	 */
	public static int counter = 1;
	/**
	 * Sequence number taken from counter while the field initializers run. The first object built
	 * gets 1 and leaves counter at 2, the second gets 2, and so on. It is used only to tag log
	 * output.
	 */
	private int beanCount = counter++;
	/**
	 * Passed as the source-class argument of every logp call. The trailing :beanCount lets trace
	 * lines from different objects of this context be told apart; the third object built, for
	 * example, logs under a name ending in :3.
	 */
	private String LOGGER_NAME ="com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseBeanCollateMortgageDetailsSubProcess:"+beanCount;
	/**
	 * One logger shared by all instances and bound to the runtime message bundle. Every call site
	 * checks isLoggable first, so the string concatenation in the messages is skipped when FINER
	 * or FINEST is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseBeanCollateMortgageDetailsSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Set once by the constructor and returned by getConfig. Every MCExceptionHandler call in this
	 * class receives it as the first argument.
	 */
	private final Config CONFIG;
	
	/**
	 * Stores the Config and nothing else. beanCount and LOGGER_NAME are already assigned by the
	 * field initializers, which run after the superclass constructor and before this body.
	 */
	public BaseBeanCollateMortgageDetailsSubProcess(Config CONFIG)
	{
		this.CONFIG = CONFIG;
	}
	
	/**
	 * Handler with no stopwatch and no map step. It only makes the event current and runs the
	 * situation and termination passes, both of which start from freshly created empty lists.
	 */
	@Override
	public void onIE_CustomerOccupationStatusCHANGED(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Used as the source-method argument of the entry and exit trace lines, so a handler's run
		// can be found in the log by its name.
		final String METHOD = "onIE_CustomerOccupationStatusCHANGED";
		// Entry and exit lines carry the persistent instance ID from getInstanceID, so the two
		// lines of one run can be paired in a busy trace.
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		// Receives situations to be emitted for this event. It starts empty and holds only what
		// the steps given it add.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Holds references to instances that should be terminated. It is filled, if at all, while
		// situations are triggered and is consumed afterward by terminateInstances.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		// Comes after setCurrentEvent so that situation evaluation sees this event rather than the
		// previous one.
		triggerSitutations(situationList, terminateList);
		
		// Runs after triggering so it sees whatever triggerSitutations placed in terminateList.
		// This handler never touches ret, so it records nothing in the processing result.
		terminateInstances(terminateList);
		
		// Reached only when the steps above did not throw; an OMRuntimeException from them leaves
		// the method without this exit line.
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Opens the Check Credit Score step. It starts both credit-score stopwatches at the event's
	 * creation time, then runs fireMapMap_64 to copy the event's ECSParentID into the instance ID
	 * metric.
	 */
	@Override
	public void onIE_Check_Credit_ScoreENTRY(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Check_Credit_ScoreENTRY";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		// Alias of this, typed as the interface, so the stopwatch calls below are made through
		// BaseCollateMortgageDetailsSubProcess.
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			// Stopwatch failures in this block are recorded in the child result that ret returns
			// for this instance's static metadata. Calling getStaticMCInstanceMetadata also stamps
			// the current persistent ID into that metadata first.
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// A start on a stopwatch that is already running is discarded, so a repeated ENTRY
				// does not move its start time or lose elapsed time.
				parentMCInstance.startSW_Check_Credit_Score_Working_Duration();
			}
			catch (Throwable t)
			{
				// The catch takes Throwable, Errors included, so a failed start is reported and
				// the KPI stopwatch and the map below still run. The descriptor names the
				// stopwatch for display, by id, by method and by operation START.
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "startSW_Check_Credit_Score_Working_Duration", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		{
			// Repeats the start pattern in its own block with separately named locals, so nothing
			// from the first block's try or catch leaks into this one.
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				// The KPI stopwatch keeps its own accumulated and last-started values. It runs
				// independently of the plain working-duration stopwatch even though both are
				// started by the same event.
				parentMCInstance_.startSW_Check_Credit_Score_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "startSW_Check_Credit_Score_Working_Duration_For_KPI", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		// The map runs after both stopwatches. It receives situationList, the same list that
		// triggerSitutations gets below.
		try
		{
			fireMapMap_64(situationList);
		}
		catch(Throwable t)
		{
			// Map failures are reported against ret itself, not a child result. The descriptor
			// names the target metric, the map method and the event path the value came from, so a
			// failure can be traced to its source field.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "CollateMortgageDetailsSubProcess Instance ID", "CollateMortgageDetailsSubProcess_Instance_ID", "fireMapMap_64", "Check_Credit_ScoreENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,  getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// Triggering follows the map, so any situation condition that reads the instance ID metric
		// sees the value just set.
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Closes the Check Credit Score step. It stops both credit-score stopwatches, which adds the
	 * time since each last start to its total; no map runs on this event.
	 */
	@Override
	public void onIE_Check_Credit_ScoreEXIT(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Check_Credit_ScoreEXIT";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		// Same alias pattern as the start handlers. Only the operation changes, from start to
		// stop.
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// A stop on a stopwatch that is not running is discarded, so an EXIT with no
				// earlier ENTRY leaves the total as it was.
				parentMCInstance.stopSW_Check_Credit_Score_Working_Duration();
			}
			catch (Throwable t)
			{
				// Stop failures are described with the child result's execution information and
				// reported into the child result for this instance.
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "stopSW_Check_Credit_Score_Working_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		{
			// The KPI stopwatch is stopped in a separate try, so a failure stopping the first
			// stopwatch still lets this one fold in its time.
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				// Example: total PT3M, last started at 09:00:00Z, EXIT created at 09:12:00Z. The
				// total becomes PT15M and the timestamp returns to ZERO.
				parentMCInstance_.stopSW_Check_Credit_Score_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "stopSW_Check_Credit_Score_Working_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		// Both stop calls have finished, with any failures already reported, before situations are
		// triggered, so they see the updated totals.
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}
	
	/**
	 * Handles expiry the same way as an exit: both credit-score stopwatches stop at the expiry
	 * event's creation time and no map runs.
	 */
	@Override
	public void onIE_Check_Credit_ScoreEXPIRED(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Check_Credit_ScoreEXPIRED";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		// The stop time is the expiry event's creation time, not the time this handler runs, so a
		// late delivery does not stretch the measured duration.
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// If EXIT already stopped this stopwatch, this second stop is discarded and the
				// total stays at the value EXIT left.
				parentMCInstance.stopSW_Check_Credit_Score_Working_Duration();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "stopSW_Check_Credit_Score_Working_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		{
			// The second block gets its own child result reference from ret using the same
			// metadata object as the first.
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				// Stops the KPI stopwatch independently; if only one of the two was running, only
				// that one's total grows.
				parentMCInstance_.stopSW_Check_Credit_Score_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "stopSW_Check_Credit_Score_Working_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		// The situation pass runs with the lists created at the top of this handler and is not
		// affected by how the stopwatch steps ended.
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * A failed step also stops both credit-score stopwatches, so time up to the failure counts
	 * toward their totals.
	 */
	@Override
	public void onIE_Check_Credit_ScoreFAILED(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Check_Credit_ScoreFAILED";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		// Typed alias of this, used to reach the stop operation through the interface.
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// Example: ENTRY at 14:00:00Z and FAILED at 14:04:00Z add PT4M to the total. A
				// later FRETRIED can start the stopwatch again.
				parentMCInstance.stopSW_Check_Credit_Score_Working_Duration();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "stopSW_Check_Credit_Score_Working_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		{
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				// Stops the KPI stopwatch at the same instant as the plain one, so for a single
				// ENTRY/FAILED pair both gain the same span.
				parentMCInstance_.stopSW_Check_Credit_Score_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "stopSW_Check_Credit_Score_Working_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_,  getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		// Situations are evaluated after both stopwatches have stopped, so duration readings taken
		// then no longer include time after the failure.
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Handles the FCOMPLETED event by stopping both credit-score stopwatches, like EXIT; no
	 * instance ID map runs here.
	 */
	@Override
	public void onIE_Check_Credit_ScoreFCOMPLETED(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Check_Credit_ScoreFCOMPLETED";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// Discarded if the stopwatch is already stopped, so receiving both FCOMPLETED and
				// EXIT adds the elapsed time only once.
				parentMCInstance.stopSW_Check_Credit_Score_Working_Duration();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "stopSW_Check_Credit_Score_Working_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		{
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				// Uses the same clock reading rule as the first stop, the creation time of this
				// FCOMPLETED event.
				parentMCInstance_.stopSW_Check_Credit_Score_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "stopSW_Check_Credit_Score_Working_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_,  getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * A retry restarts both credit-score stopwatches. Unlike ENTRY, no map runs, so the instance
	 * ID metric keeps its earlier value.
	 */
	@Override
	public void onIE_Check_Credit_ScoreFRETRIED(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Check_Credit_ScoreFRETRIED";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// After a FAILED stop, this resumes timing from the retry event's time. Example:
				// PT4M before the failure, then a retry at 14:10:00Z and an EXIT at 14:16:00Z give
				// a total of PT10M; the gap between failure and retry is not counted.
				parentMCInstance.startSW_Check_Credit_Score_Working_Duration();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "startSW_Check_Credit_Score_Working_Duration", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		{
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				// If the stopwatch is still running because no stop arrived, this start is
				// discarded and timing continues from the original start.
				parentMCInstance_.startSW_Check_Credit_Score_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "startSW_Check_Credit_Score_Working_Duration_For_KPI", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_,  getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		// The situation pass follows both restarts, so duration readings during it include the
		// time running from this event.
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Skipping the step starts both credit-score stopwatches rather than stopping them, then runs
	 * fireMapMap_65 to set the instance ID from this event.
	 */
	@Override
	public void onIE_Check_Credit_ScoreSKIPPED(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Check_Credit_ScoreSKIPPED";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// Starts at the SKIPPED event's creation time, or does nothing if the stopwatch is
				// already running.
				parentMCInstance.startSW_Check_Credit_Score_Working_Duration();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "startSW_Check_Credit_Score_Working_Duration", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		{
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				parentMCInstance_.startSW_Check_Credit_Score_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "startSW_Check_Credit_Score_Working_Duration_For_KPI", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		try
		{
			// fireMapMap_65 reads the same header field as fireMapMap_64; this handler's catch
			// reports any failure of it.
			fireMapMap_65(situationList);
		}
		catch(Throwable t)
		{
			// The event path in the descriptor names the SKIPPED event type, so a failure report
			// shows which handler's map failed even though the XPath is shared.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "CollateMortgageDetailsSubProcess Instance ID", "CollateMortgageDetailsSubProcess_Instance_ID", "fireMapMap_65", "Check_Credit_ScoreSKIPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,  getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Handles the skip-on-exit-condition event: starts both credit-score stopwatches, then runs
	 * fireMapMap_66 to set the instance ID.
	 */
	@Override
	public void onIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(
			EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// Like the other starts, this is discarded while the stopwatch runs, so an ENTRY
				// followed by this event keeps the ENTRY's start time.
				parentMCInstance.startSW_Check_Credit_Score_Working_Duration();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "startSW_Check_Credit_Score_Working_Duration", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		{
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				parentMCInstance_.startSW_Check_Credit_Score_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "startSW_Check_Credit_Score_Working_Duration_For_KPI", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		try
		{
			// Runs after both starts, so the instance ID metric changes only once the stopwatch
			// work, including reporting of its failures, is done.
			fireMapMap_66(situationList);
		}
		catch(Throwable t)
		{
			// The descriptor's event path points at this event type's ECSParentID so that reports
			// can tell this map apart from the other three.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "CollateMortgageDetailsSubProcess Instance ID", "CollateMortgageDetailsSubProcess_Instance_ID", "fireMapMap_66", "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,  getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Handles the STOPPED event by stopping both credit-score stopwatches; no map runs.
	 */
	@Override
	public void onIE_Check_Credit_ScoreSTOPPED(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Check_Credit_ScoreSTOPPED";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// Folds the elapsed span into the total at the STOPPED event's creation time, or
				// does nothing if the stopwatch is not running.
				parentMCInstance.stopSW_Check_Credit_Score_Working_Duration();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "stopSW_Check_Credit_Score_Working_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		{
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				// The KPI stopwatch gets the same treatment in its own try, so its failure is
				// reported separately under the KPI name.
				parentMCInstance_.stopSW_Check_Credit_Score_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "stopSW_Check_Credit_Score_Working_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Handles termination of the credit-score step by stopping both of its stopwatches, like EXIT.
	 */
	@Override
	public void onIE_Check_Credit_ScoreTERMINATED(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Check_Credit_ScoreTERMINATED";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// Termination of the step is a stop, not a reset: the total keeps everything timed
				// so far and only the running span is added.
				parentMCInstance.stopSW_Check_Credit_Score_Working_Duration();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "stopSW_Check_Credit_Score_Working_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		{
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				// Example: the KPI stopwatch restarted by FRETRIED at 11:00:00Z with PT2M already
				// counted; TERMINATED at 11:05:00Z leaves PT7M.
				parentMCInstance_.stopSW_Check_Credit_Score_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "stopSW_Check_Credit_Score_Working_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		// The instance itself is not terminated by this handler unless the situation pass places
		// references in terminateList.
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Opens the Verify Occupation Status step. It starts both occupation-status stopwatches and
	 * runs fireMapMap_67 to set the instance ID from this event.
	 */
	@Override
	public void onIE_Verify_Occupation_StatusENTRY(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Verify_Occupation_StatusENTRY";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// Starts the plain occupation-status stopwatch; the credit-score stopwatches are
				// not touched, so both steps can be timed at once.
				parentMCInstance.startSW_Verify_Occupation_Status_Working_Duration();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Verify Occupation Status Working Duration", "Verify_Occupation_Status_Working_Duration", "startSW_Verify_Occupation_Status_Working_Duration", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		{
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				// Starts the KPI counterpart in its own try. A failure here is reported under the
				// Verify Occupation Status KPI names.
				parentMCInstance_.startSW_Verify_Occupation_Status_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Verify Occupation Status Working Duration for KPI", "Verify_Occupation_Status_Working_Duration_for_KPI", "startSW_Verify_Occupation_Status_Working_Duration_For_KPI", "START");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		try
		{
			// fireMapMap_67 sets the same instance ID metric from the same header field as the
			// credit-score maps; the last mapped event sets the value.
			fireMapMap_67(situationList);
		}
		catch(Throwable t)
		{
			// The descriptor names the Verify_Occupation_StatusENTRY path so failures of this map
			// can be told apart from the credit-score maps.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "CollateMortgageDetailsSubProcess Instance ID", "CollateMortgageDetailsSubProcess_Instance_ID", "fireMapMap_67", "Verify_Occupation_StatusENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,  getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Closes the Verify Occupation Status step by stopping both of its stopwatches; no map runs.
	 */
	@Override
	public void onIE_Verify_Occupation_StatusEXIT(EventWrapper event,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "onIE_Verify_Occupation_StatusEXIT";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		
		// 1. make the evt accessible from within the mc instance
		setCurrentEvent(event);
		
		BaseCollateMortgageDetailsSubProcess parentMCInstance = this;
		{
			MCInstanceProcessingResult parentMCConfigurationProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance.getStaticMCInstanceMetadata());
			try
			{
				// Discarded if the stopwatch is not running. Otherwise it adds the span from its
				// last start to this EXIT event's creation time.
				parentMCInstance.stopSW_Verify_Occupation_Status_Working_Duration();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult.getMcInstanceExecutionInformation(), "Verify Occupation Status Working Duration", "Verify_Occupation_Status_Working_Duration", "stopSW_Verify_Occupation_Status_Working_Duration", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		{
			BaseCollateMortgageDetailsSubProcess parentMCInstance_ = this;
			MCInstanceProcessingResult parentMCConfigurationProcessingResult_ = ret.getOrCreateChildMCInstanceProcessingResult(parentMCInstance_.getStaticMCInstanceMetadata());
			try
			{
				// Example: started at 16:20:00Z with PT0S counted, EXIT at 16:21:30Z, giving a KPI
				// total of PT1M30S.
				parentMCInstance_.stopSW_Verify_Occupation_Status_Working_Duration_For_KPI();
			}
			catch (Throwable t)
			{
				StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(parentMCConfigurationProcessingResult_.getMcInstanceExecutionInformation(), "Verify Occupation Status Working Duration for KPI", "Verify_Occupation_Status_Working_Duration_for_KPI", "stopSW_Verify_Occupation_Status_Working_Duration_For_KPI", "STOP");
				MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  parentMCConfigurationProcessingResult_, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		
		// Triggering happens after both stops, so conditions reading the occupation-status
		// durations see totals that include this step's final span.
		triggerSitutations(situationList, terminateList);
		
		terminateInstances(terminateList);
		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Empty override: a call with any situation ID returns without touching the lists or ret. The
	 * handlers above call triggerSitutations, a different method, not this one.
	 */
	@Override
	public void triggerSituation(List<SituationReference> situationList,
			List<SituationReference> terminateList,
			int situationID,
			final MCInstanceProcessingResult ret) throws OMRuntimeException {
		// Nothing to do here...
	}

	/**
	 * Copies the ECSParentID text from the current event's header into the instance ID metric. The
	 * situationList parameter is not used in this body.
	 */
	@Override
	public void fireMapMap_66(List<SituationReference> situationList) throws OMRuntimeException {
		// Used in the entry trace and the FINEST value trace; the exit trace passes its own
		// literal instead.
		final String METHOD = "fireMapMap_66(List situationList)";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getFrameworkInstanceID());
		try
		{
			// XPath into the Common Base Event envelope that selects the text node of the parent
			// ID in the event header data.
			String resultDocument = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()";
			// The fixed second argument is passed through to the lookup unchanged; String.class
			// asks for the value as a String, and the cast relies on that.
			String  xmlDocFromExprInput = (String) getCurrentEvent().getScalarValueOf(resultDocument, "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class);
			// Converts the raw String into the XsString type that the metric setter takes.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(xmlDocFromExprInput);
			// Traces the value about to be stored, so a wrong instance ID can be tied to the event
			// that set it.
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// Each mapped event sets the metric again, so the value from the most recent mapped
			// event wins.
			setM_CollateMortgageDetailsSubProcess_Instance_ID(exprOutput);
		}
		catch(Exception e)
		{
			// An OMRuntimeException passes through unchanged and any other Exception is wrapped,
			// so callers see only OMRuntimeException. Errors are not caught here and reach the
			// caller's Throwable catch directly.
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			// Wraps the checked or runtime cause, so the handler's catch still receives the
			// original error as the cause.
			throw new OMRuntimeException(e);
		}

		// Not reached when the try fails, so a failed map leaves only an entry trace line.
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_66(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	}

	/**
	 * Called by onIE_Verify_Occupation_StatusENTRY. It reads the same header field and writes the
	 * same metric as the other map methods.
	 */
	@Override
	public void fireMapMap_67(List<SituationReference> situationList) throws OMRuntimeException {
		final String METHOD = "fireMapMap_67(List situationList)";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getFrameworkInstanceID());
		try
		{
			String resultDocument = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()";
			// Reads from getCurrentEvent(), so it depends on the handler having set the event
			// before calling it.
			String  xmlDocFromExprInput = (String) getCurrentEvent().getScalarValueOf(resultDocument, "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class);
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(xmlDocFromExprInput);
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// Overwrites any value set earlier by the credit-score maps for this instance.
			setM_CollateMortgageDetailsSubProcess_Instance_ID(exprOutput);
		}
		catch(Exception e)
		{
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_67(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	}

	/**
	 * Called by onIE_Check_Credit_ScoreSKIPPED. Its body matches the other maps except for the
	 * names in its trace lines.
	 */
	@Override
	public void fireMapMap_65(List<SituationReference> situationList) throws OMRuntimeException {
		final String METHOD = "fireMapMap_65(List situationList)";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getFrameworkInstanceID());
		try
		{
			String resultDocument = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()";
			// If the lookup or the cast fails, the exception is wrapped below and the SKIPPED
			// handler reports it as a map failure.
			String  xmlDocFromExprInput = (String) getCurrentEvent().getScalarValueOf(resultDocument, "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class);
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(xmlDocFromExprInput);
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			setM_CollateMortgageDetailsSubProcess_Instance_ID(exprOutput);
		}
		catch(Exception e)
		{
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_65(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	}

	/**
	 * Called by onIE_Check_Credit_ScoreENTRY, which makes it the first of the four maps to set the
	 * instance ID in a normal credit-score run.
	 */
	@Override
	public void fireMapMap_64(List<SituationReference> situationList) throws OMRuntimeException {
		final String METHOD = "fireMapMap_64(List situationList)";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getFrameworkInstanceID());
		try
		{
			String resultDocument = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()";
			String  xmlDocFromExprInput = (String) getCurrentEvent().getScalarValueOf(resultDocument, "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class);
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull(xmlDocFromExprInput);
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"MCIID="+getFrameworkInstanceID()+" NewValue="+exprOutput);
			// Stores the value as given; this method does no check for an empty value.
			setM_CollateMortgageDetailsSubProcess_Instance_ID(exprOutput);
		}
		catch(Exception e)
		{
			if (e instanceof OMRuntimeException)
			{
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,"fireMapMap_64(List situationList, boolean executeExpr)","Exit: MCIID="+getFrameworkInstanceID());
	}

	/**
	 * Reads the stopwatch without changing it: the stored total plus, while it runs, the span from
	 * the last start to the current event's creation time.
	 */
	@Override
	public XsDuration getSW_Check_Credit_Score_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "getSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		
		// The total of finished spans; for a stopwatch that was never started this is the value
		// given to create.
		XsDuration duration = getAccumulatedSW_Check_Credit_Score_Working_Duration();		
		
		// ZERO here means the stopwatch is stopped, and any later timestamp means it is running
		// since then.
		XsDateTime snapshot = getLastStartedSW_Check_Credit_Score_Working_Duration();
		
		// Running is tested here as strictly later than ZERO, whereas start and stop test equality
		// with ZERO.
		if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
			/*
			 *  The Stopwatch is still running. The current time has
			 *  to be taken into account...
			 */
			XsDateTime currentTime = null;
			try {
				// The clock is the event's creation time, not the time of processing, so the
				// reading depends on when the event was created.
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				// A zone-less time is moved into UTC (offset ZERO) so that subtracting it from the
				// stored start time gives a defined duration.
				if (!currentTime.isTimezoned().toBoolean()) {
					// timezoned by default to Z (UTC)
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration.");
					}
				}			       
			} catch (Exception e) {
				// use local (server) time to read-out
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Reverted to local (server) time to read-out stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration.");
				}
			}
			// Example: total PT2M, last started at 10:00:00Z, current event created at 10:03:00Z;
			// the result is PT5M. When stopped, the method returns PT2M unchanged.
			duration = duration.add(currentTime.subtract(snapshot));
		}	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit: duration="+duration);
		}
		
		// Returns a computed value; the stored total and timestamp are left as they were.
		return duration;
	}

	/**
	 * Replaces the total with time and sets the last-started timestamp to now, which leaves the
	 * stopwatch running from this event onward.
	 */
	@Override
	public void setSW_Check_Credit_Score_Working_Duration(XsDuration time)
			throws OMRuntimeException {
		final String METHOD = "setSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			// Creation time of the current event, falling back to server time if it cannot be
			// read, as in the other stopwatch operations.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to set
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to set stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration.");
			}
		}
		// The old total is discarded, including any span still running before this call.
		setAccumulatedSW_Check_Credit_Score_Working_Duration(time);
		// Example: set(PT1H) at 12:00:00Z, then a reading at 12:10:00Z gives PT1H10M. A later stop
		// would add that ten minutes to the total.
		setLastStartedSW_Check_Credit_Score_Working_Duration(currentTime);
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Initial creation: the total becomes time and the timestamp ZERO, so the new stopwatch starts
	 * stopped. It does not read the event time.
	 */
	@Override
	public void createSW_Check_Credit_Score_Working_Duration(XsDuration time)
			throws OMRuntimeException {
		final String METHOD = "createSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
	
		// Uses the create variants of the accessors, unlike set, which uses the set variants on
		// already existing values.
		createAccumulatedSW_Check_Credit_Score_Working_Duration(time);
		// ZERO is the stopped marker that start, stop and the read-out test against.
		createLastStartedSW_Check_Credit_Score_Working_Duration(XsDateTime.ZERO);
	
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Marks the stopwatch running from now if it is stopped. The total is left alone, so a stopped
	 * stopwatch resumes adding to its previous total.
	 */
	@Override
	public void startSW_Check_Credit_Score_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "startSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			// The clock is read before the running check, so a fallback warning may be logged even
			// when the start is then discarded.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to start stopwatch
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration.");
			}
		}
		// Traces the time that will be used as the start if the stopwatch is idle.
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"currentTime: "+currentTime);
		
		
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Check_Credit_Score_Working_Duration()+" accumulated="+getAccumulatedSW_Check_Credit_Score_Working_Duration());
		
		// Only a stopped stopwatch (timestamp equal to ZERO) is started; a second start while
		// running keeps the first start time.
		if (getLastStartedSW_Check_Credit_Score_Working_Duration().equal(XsDateTime.ZERO).toBoolean()) {				
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);					
			}
			// Example: stopped with total PT6M and event created at 08:30:00Z. The timestamp
			// becomes 08:30:00Z and a reading at 08:31:00Z gives PT7M.
			setLastStartedSW_Check_Credit_Score_Working_Duration(currentTime);	
		}
		else
		{			
			// The discarded start changes nothing, so the trace lines before and after show the
			// same snapshot and total.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is currently running. The start request is being discarded.");					
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Check_Credit_Score_Working_Duration()+" accumulated="+getAccumulatedSW_Check_Credit_Score_Working_Duration());

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Adds the running span to the total and marks the stopwatch stopped by writing ZERO. A stop
	 * while already stopped returns early without changes.
	 */
	@Override
	public void stopSW_Check_Credit_Score_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "stopSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			// The clock is resolved before the running check, so a discarded stop may still log a
			// UTC or server-time warning.
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to stop stopwatch
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to stop stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration.");
			}
		}
		
		// Tests equality with ZERO, the same test start uses, so start and stop agree on which
		// state the stopwatch is in.
		if (getLastStartedSW_Check_Credit_Score_Working_Duration().equal(XsDateTime.ZERO).toBoolean()) {				
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is not currently running. The stop request is being discarded.");					
			}
			// Returns before the exit trace, so a discarded stop logs no Exit line.
			return;
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);
			}
			// The total is updated from the old timestamp before the timestamp is cleared; in the
			// reverse order the subtraction would use ZERO. Example: PT1M plus (10:07:00Z minus
			// 10:02:00Z) gives PT6M.
			setAccumulatedSW_Check_Credit_Score_Working_Duration(getAccumulatedSW_Check_Credit_Score_Working_Duration().add(currentTime.subtract(getLastStartedSW_Check_Credit_Score_Working_Duration())));
			// After this the read-out returns the stored total only, until the next start.
			setLastStartedSW_Check_Credit_Score_Working_Duration(XsDateTime.ZERO);
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch after modification: "+" accumulated="+getAccumulatedSW_Check_Credit_Score_Working_Duration());			
		}
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Clears the total. A running stopwatch keeps running but now from the current event's time,
	 * and a stopped one stays stopped.
	 */
	@Override
	public void resetSW_Check_Credit_Score_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "resetSW_Check_Credit_Score_Working_Duration";
		// The total is cleared first and without condition, before the running check.
		setAccumulatedSW_Check_Credit_Score_Working_Duration(XsDuration.ZERO);
		// Uses the strictly-later test like the read-out, so only a stopwatch with a real start
		// timestamp is restarted from now.
		if (getLastStartedSW_Check_Credit_Score_Working_Duration().greaterThan(XsDateTime.ZERO).toBoolean()) {			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is being reset.");
			}
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					// timezoned by default to Z (UTC)
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration.");
					}
				}
			} catch (Exception e) {
				// use local (server) time to reset stopwatch
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Reverted to local (server) time to reset stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration.");
				}
			}
			// Example: running since 07:00:00Z with PT9M counted, reset at 07:20:00Z, then read at
			// 07:25:00Z gives PT5M.
			setLastStartedSW_Check_Credit_Score_Working_Duration(currentTime);
			
		} else {
			// A stopped stopwatch after reset has total zero and stays stopped until the next
			// start.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is already reset.");
			}
		}
	}

	/**
	 * Termination is a plain stop: the running span is added and the timestamp cleared, and a
	 * stopped stopwatch is left as it was.
	 */
	@Override
	public void terminateSW_Check_Credit_Score_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "terminateSW_Check_Credit_Score_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Non-accumulating stopwatch is being terminated.");
		}
		// Any OMRuntimeException from the stop reaches terminateTimers, which reports it and goes
		// on to the next stopwatch.
		stopSW_Check_Credit_Score_Working_Duration();
	}

	/**
	 * KPI read-out: the stored KPI total plus, while the KPI stopwatch runs, the span up to the
	 * current event's creation time.
	 */
	@Override
	public XsDuration getSW_Check_Credit_Score_Working_Duration_For_KPI()
			throws OMRuntimeException {
		final String METHOD = "getSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		
		XsDuration duration = getAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI();		
		
		XsDateTime snapshot = getLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI();
		
		// Example: KPI total PT0S, started at 13:00:00Z, read at 13:45:00Z gives PT45M; once
		// stopped, the stored total alone is returned.
		if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
			/*
			 *  The Stopwatch is still running. The current time has
			 *  to be taken into account...
			 */
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					// timezoned by default to Z (UTC)
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration_for_KPI.");
					}
				}			       
			} catch (Exception e) {
				// use local (server) time to read-out
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Reverted to local (server) time to read-out stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration_for_KPI.");
				}
			}
			// The subtraction uses the same start snapshot that the running test above checked, so
			// the two always agree.
			duration = duration.add(currentTime.subtract(snapshot));
		}	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit: duration="+duration);
		}
		
		return duration;
	}

	/**
	 * Sets the KPI total to time and restarts the KPI stopwatch from the current event's time.
	 */
	@Override
	public void setSW_Check_Credit_Score_Working_Duration_For_KPI(XsDuration time)
			throws OMRuntimeException {
		final String METHOD = "setSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration_for_KPI.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to set
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to set stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration_for_KPI.");
			}
		}
		// The total is written before the timestamp; both come from this call, so their order does
		// not change the result.
		setAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI(time);
		setLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI(currentTime);
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Creates the KPI values stopped, with the given starting total and a ZERO timestamp.
	 */
	@Override
	public void createSW_Check_Credit_Score_Working_Duration_For_KPI(
			XsDuration time) throws OMRuntimeException {
		final String METHOD = "createSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
	
		createAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI(time);
		createLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDateTime.ZERO);
	
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Starts the KPI stopwatch only if its timestamp equals ZERO; otherwise the request is
	 * discarded and traced.
	 */
	@Override
	public void startSW_Check_Credit_Score_Working_Duration_For_KPI()
			throws OMRuntimeException {
		final String METHOD = "startSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration_for_KPI.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to start stopwatch
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration_for_KPI.");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"currentTime: "+currentTime);
		
		
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI()+" accumulated="+getAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI());
		
		// The check reads the KPI timestamp only, so the plain credit-score stopwatch's state has
		// no effect on this start.
		if (getLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()) {				
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);					
			}
			// Example: KPI stopped at PT3M, event created at 17:00:00Z. After this the KPI
			// stopwatch reads PT3M plus the time since 17:00:00Z.
			setLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI(currentTime);	
		}
		else
		{			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is currently running. The start request is being discarded.");					
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI()+" accumulated="+getAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI());

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Stops the KPI stopwatch by adding its running span to the KPI total and writing ZERO;
	 * discarded when it is not running.
	 */
	@Override
	public void stopSW_Check_Credit_Score_Working_Duration_For_KPI()
			throws OMRuntimeException {
		final String METHOD = "stopSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration_for_KPI.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to stop stopwatch
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to stop stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration_for_KPI.");
			}
		}
		
		// A second stop for the same run, for example EXIT followed by TERMINATED, returns here
		// and leaves the total untouched.
		if (getLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()) {				
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is not currently running. The stop request is being discarded.");					
			}
			return;
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);
			}
			// Example: KPI total PT5M, started at 18:00:00Z, stop event at 18:02:30Z; the new
			// total is PT7M30S.
			setAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI(getAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI().add(currentTime.subtract(getLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI())));
			setLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDateTime.ZERO);
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch after modification: "+" accumulated="+getAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI());			
		}
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Zeroes the KPI total; if the KPI stopwatch is running, it restarts from the current event's
	 * time.
	 */
	@Override
	public void resetSW_Check_Credit_Score_Working_Duration_For_KPI()
			throws OMRuntimeException {
		final String METHOD = "resetSW_Check_Credit_Score_Working_Duration_For_KPI";
		setAccumulatedSW_Check_Credit_Score_Working_Duration_For_KPI(XsDuration.ZERO);
		// Checks for strictly later than ZERO, the same test the KPI read-out uses.
		if (getLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI().greaterThan(XsDateTime.ZERO).toBoolean()) {			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is being reset.");
			}
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					// timezoned by default to Z (UTC)
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration_for_KPI.");
					}
				}
			} catch (Exception e) {
				// use local (server) time to reset stopwatch
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Reverted to local (server) time to reset stopwatch [SW] CollateMortgageDetailsSubProcess/Check_Credit_Score_Working_Duration_for_KPI.");
				}
			}
			// Gives a fresh start: readings after this count only from this event's time.
			setLastStartedSW_Check_Credit_Score_Working_Duration_For_KPI(currentTime);
			
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is already reset.");
			}
		}
	}

	/**
	 * Used only from terminateTimers in this class; behaves exactly like a KPI stop.
	 */
	@Override
	public void terminateSW_Check_Credit_Score_Working_Duration_For_KPI()
			throws OMRuntimeException {
		final String METHOD = "terminateSW_Check_Credit_Score_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Non-accumulating stopwatch is being terminated.");
		}
		stopSW_Check_Credit_Score_Working_Duration_For_KPI();
	}

	/**
	 * Occupation-status read-out: the stored total plus the span since the last start while
	 * running, measured against the current event's creation time.
	 */
	@Override
	public XsDuration getSW_Verify_Occupation_Status_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "getSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		
		XsDuration duration = getAccumulatedSW_Verify_Occupation_Status_Working_Duration();		
		
		XsDateTime snapshot = getLastStartedSW_Verify_Occupation_Status_Working_Duration();
		
		// Example: total PT1M, started at 15:00:00Z, read at 15:02:00Z gives PT3M.
		if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
			/*
			 *  The Stopwatch is still running. The current time has
			 *  to be taken into account...
			 */
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					// timezoned by default to Z (UTC)
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration.");
					}
				}			       
			} catch (Exception e) {
				// use local (server) time to read-out
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Reverted to local (server) time to read-out stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration.");
				}
			}
			// Adds a duration to a duration, so the result keeps the XsDuration type of the stored
			// total.
			duration = duration.add(currentTime.subtract(snapshot));
		}	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit: duration="+duration);
		}
		
		return duration;
	}

	/**
	 * Replaces the occupation-status total and leaves the stopwatch running from this event's
	 * time.
	 */
	@Override
	public void setSW_Verify_Occupation_Status_Working_Duration(XsDuration time)
			throws OMRuntimeException {
		final String METHOD = "setSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to set
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to set stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration.");
			}
		}
		// The value passed in becomes the total as given; no check is made on it here.
		setAccumulatedSW_Verify_Occupation_Status_Working_Duration(time);
		setLastStartedSW_Verify_Occupation_Status_Working_Duration(currentTime);
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Creates the occupation-status stopwatch stopped, with time as its starting total.
	 */
	@Override
	public void createSW_Verify_Occupation_Status_Working_Duration(
			XsDuration time) throws OMRuntimeException {
		final String METHOD = "createSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
	
		createAccumulatedSW_Verify_Occupation_Status_Working_Duration(time);
		createLastStartedSW_Verify_Occupation_Status_Working_Duration(XsDateTime.ZERO);
	
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Starts the occupation-status stopwatch if its timestamp is ZERO; a start while running is
	 * discarded.
	 */
	@Override
	public void startSW_Verify_Occupation_Status_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "startSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to start stopwatch
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration.");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"currentTime: "+currentTime);
		
		
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Verify_Occupation_Status_Working_Duration()+" accumulated="+getAccumulatedSW_Verify_Occupation_Status_Working_Duration());
		
		// Only the ZERO marker counts as stopped, so a start after reset on a running stopwatch is
		// discarded, because reset keeps it running.
		if (getLastStartedSW_Verify_Occupation_Status_Working_Duration().equal(XsDateTime.ZERO).toBoolean()) {				
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);					
			}
			// Example: ENTRY at 09:15:00Z on a stopped stopwatch makes 09:15:00Z the start, and
			// EXIT at 09:20:00Z would add PT5M.
			setLastStartedSW_Verify_Occupation_Status_Working_Duration(currentTime);	
		}
		else
		{			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is currently running. The start request is being discarded.");					
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Verify_Occupation_Status_Working_Duration()+" accumulated="+getAccumulatedSW_Verify_Occupation_Status_Working_Duration());

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Stops the occupation-status stopwatch, folding in the running span, or returns early if it
	 * is already stopped.
	 */
	@Override
	public void stopSW_Verify_Occupation_Status_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "stopSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to stop stopwatch
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to stop stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration.");
			}
		}
		
		// Same equality test with ZERO as the matching start, so a stop only follows a start that
		// actually took effect.
		if (getLastStartedSW_Verify_Occupation_Status_Working_Duration().equal(XsDateTime.ZERO).toBoolean()) {				
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is not currently running. The stop request is being discarded.");					
			}
			return;
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);
			}
			// Example: total PT2M, started at 19:00:00Z, stop at 19:01:00Z, giving a total of PT3M
			// before the timestamp is cleared.
			setAccumulatedSW_Verify_Occupation_Status_Working_Duration(getAccumulatedSW_Verify_Occupation_Status_Working_Duration().add(currentTime.subtract(getLastStartedSW_Verify_Occupation_Status_Working_Duration())));
			setLastStartedSW_Verify_Occupation_Status_Working_Duration(XsDateTime.ZERO);
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch after modification: "+" accumulated="+getAccumulatedSW_Verify_Occupation_Status_Working_Duration());			
		}
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Clears the occupation-status total and restarts a running stopwatch from now; a stopped one
	 * stays stopped with zero.
	 */
	@Override
	public void resetSW_Verify_Occupation_Status_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "resetSW_Verify_Occupation_Status_Working_Duration";
		// Written before the running check, so the total is zero after this call whichever branch
		// runs.
		setAccumulatedSW_Verify_Occupation_Status_Working_Duration(XsDuration.ZERO);
		if (getLastStartedSW_Verify_Occupation_Status_Working_Duration().greaterThan(XsDateTime.ZERO).toBoolean()) {			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is being reset.");
			}
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					// timezoned by default to Z (UTC)
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration.");
					}
				}
			} catch (Exception e) {
				// use local (server) time to reset stopwatch
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Reverted to local (server) time to reset stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration.");
				}
			}
			// The new start is the current event's time, so the span before the reset is dropped
			// rather than added.
			setLastStartedSW_Verify_Occupation_Status_Working_Duration(currentTime);
			
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is already reset.");
			}
		}
	}

	/**
	 * A terminate is a stop, so the total keeps all time counted up to the terminating event.
	 */
	@Override
	public void terminateSW_Verify_Occupation_Status_Working_Duration()
			throws OMRuntimeException {
		final String METHOD = "terminateSW_Verify_Occupation_Status_Working_Duration";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Non-accumulating stopwatch is being terminated.");
		}
		stopSW_Verify_Occupation_Status_Working_Duration();
	}

	/**
	 * KPI read-out for the occupation-status step: stored total plus the running span, if any, up
	 * to the current event's creation time.
	 */
	@Override
	public XsDuration getSW_Verify_Occupation_Status_Working_Duration_For_KPI()
			throws OMRuntimeException {
		final String METHOD = "getSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		
		XsDuration duration = getAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI();		
		
		XsDateTime snapshot = getLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI();
		
		if (snapshot.greaterThan(XsDateTime.ZERO).toBoolean()) {
			/*
			 *  The Stopwatch is still running. The current time has
			 *  to be taken into account...
			 */
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					// timezoned by default to Z (UTC)
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration_for_KPI.");
					}
				}			       
			} catch (Exception e) {
				// use local (server) time to read-out
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Reverted to local (server) time to read-out stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration_for_KPI.");
				}
			}
			// Example: KPI total PT4M, started at 20:10:00Z, read at 20:16:00Z gives PT10M.
			duration = duration.add(currentTime.subtract(snapshot));
		}	
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Exit: duration="+duration);
		}
		
		return duration;
	}

	/**
	 * Sets the occupation-status KPI total to time and starts its timing from the current event.
	 */
	@Override
	public void setSW_Verify_Occupation_Status_Working_Duration_For_KPI(
			XsDuration time) throws OMRuntimeException {
		final String METHOD = "setSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration_for_KPI.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to set
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to set stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration_for_KPI.");
			}
		}
		setAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI(time);
		setLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI(currentTime);
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Creates the occupation-status KPI stopwatch stopped, with time as its starting total and
	 * ZERO as its timestamp.
	 */
	@Override
	public void createSW_Verify_Occupation_Status_Working_Duration_For_KPI(
			XsDuration time) throws OMRuntimeException {
		final String METHOD = "createSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
	
		createAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI(time);
		createLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDateTime.ZERO);
	
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Starts the occupation-status KPI stopwatch from now if it is stopped; discarded while it
	 * runs.
	 */
	@Override
	public void startSW_Verify_Occupation_Status_Working_Duration_For_KPI()
			throws OMRuntimeException {
		final String METHOD = "startSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration_for_KPI.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to start stopwatch
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to start stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration_for_KPI.");
			}
		}
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"currentTime: "+currentTime);
		
		
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch before modification: snapshot="+getLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI()+" accumulated="+getAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI());
		
		// Reads the KPI timestamp twice, once for the trace and once for this test; no write
		// happens between the two reads.
		if (getLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()) {				
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is not currently running. It will be started now. Current time: "+currentTime);					
			}
			setLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI(currentTime);	
		}
		else
		{			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is currently running. The start request is being discarded.");					
			}
		}
		
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch after modification: snapshot="+getLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI()+" accumulated="+getAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI());

		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Stops the occupation-status KPI stopwatch, adding its running span to the total, or does
	 * nothing if it is stopped.
	 */
	@Override
	public void stopSW_Verify_Occupation_Status_Working_Duration_For_KPI()
			throws OMRuntimeException {
		final String METHOD = "stopSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		XsDateTime currentTime = null;
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
			if (!currentTime.isTimezoned().toBoolean()) {
				// timezoned by default to Z (UTC)
				currentTime = currentTime.getInTimezone(XsDuration.ZERO);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration_for_KPI.");
				}
			}
		} catch (Exception e) {
			// use local (server) time to stop stopwatch
			currentTime = new XsDateTime();
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"WARNING: Reverted to local (server) time to stop stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration_for_KPI.");
			}
		}
		
		if (getLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI().equal(XsDateTime.ZERO).toBoolean()) {				
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is not currently running. The stop request is being discarded.");					
			}
			return;
		}
		else
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is currently running. It will be stoped now. Current time: "+currentTime);
			}
			// Example: total PT0S, started at 21:00:00Z, stop event at 21:00:45Z, giving a total
			// of PT45S.
			setAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI(getAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI().add(currentTime.subtract(getLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI())));
			setLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDateTime.ZERO);
			if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Non-accumulating stopwatch after modification: "+" accumulated="+getAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI());			
		}
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Zeroes the occupation-status KPI total and restarts it from now if it is running.
	 */
	@Override
	public void resetSW_Verify_Occupation_Status_Working_Duration_For_KPI()
			throws OMRuntimeException {
		final String METHOD = "resetSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		setAccumulatedSW_Verify_Occupation_Status_Working_Duration_For_KPI(XsDuration.ZERO);
		if (getLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI().greaterThan(XsDateTime.ZERO).toBoolean()) {			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is being reset.");
			}
			XsDateTime currentTime = null;
			try {
				currentTime = new XsDateTime(currentEvent.getCreationTime());
				if (!currentTime.isTimezoned().toBoolean()) {
					// timezoned by default to Z (UTC)
					currentTime = currentTime.getInTimezone(XsDuration.ZERO);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
								"WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration_for_KPI.");
					}
				}
			} catch (Exception e) {
				// use local (server) time to reset stopwatch
				currentTime = new XsDateTime();
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"WARNING: Reverted to local (server) time to reset stopwatch [SW] CollateMortgageDetailsSubProcess/Verify_Occupation_Status_Working_Duration_for_KPI.");
				}
			}
			// A reset on a running KPI stopwatch keeps it running, and readings then count from
			// this event only.
			setLastStartedSW_Verify_Occupation_Status_Working_Duration_For_KPI(currentTime);
			
		} else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
						"Non-accumulating stopwatch is already reset.");
			}
		}
	}

	/**
	 * The last of the four stops called by terminateTimers; it behaves as a KPI stop.
	 */
	@Override
	public void terminateSW_Verify_Occupation_Status_Working_Duration_For_KPI()
			throws OMRuntimeException {
		final String METHOD = "terminateSW_Verify_Occupation_Status_Working_Duration_For_KPI";
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Non-accumulating stopwatch is being terminated.");
		}
		stopSW_Verify_Occupation_Status_Working_Duration_For_KPI();
	}

	/**
	 * Passes the event to updateMonitoringContext. The int it returns is only traced at FINEST and
	 * is not otherwise used here.
	 */
	@Override
	public void complete(EventWrapper event) throws OMRuntimeException {
		
		final String METHOD = "complete()";		
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		// Unlike the handlers, this method does not set the current event before updating the
		// context.
		int result = updateMonitoringContext(event);
		if (logger.isLoggable(WsLevel.FINEST))  logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit: result="+result);
		
	}

	/**
	 * Termination order: stop every stopwatch first so their totals include time up to
	 * termination, then stamp the termination time, flag the instance for deletion and mark ret
	 * terminated.
	 */
	@Override
	public void terminate(final MCInstanceProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "terminate";		
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry: MCIID="+getInstanceID());
		// Terminate all associated timers, if any
		terminateTimers(ret);
		// Set the termination timestamp
		XsDateTime currentTime = null;		
		// Unlike the stopwatch methods, no UTC normalization is applied here; a failed read falls
		// back to server time with no trace line.
		try {
			currentTime = new XsDateTime(currentEvent.getCreationTime());
		} catch (Exception e) {
			// use local (server) time
			currentTime = new XsDateTime();
		}
		// Records the termination time after the timers stop, so a stopwatch total never includes
		// time past this instant from the same event.
		setTerminationTime(currentTime);
		// Flags the instance for deletion only after all state changes above, so the final
		// stopwatch totals are already written.
		setIsReadyForDeletionWrapperToTrue();		
		// Tells the caller through ret that this instance ended on this event.
		ret.setTerminated(true);
		if (logger.isLoggable(WsLevel.FINER))  logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit: MCIID="+getInstanceID());
	}

	/**
	 * Stops the four stopwatches in a fixed order, each in its own try, so one failure is reported
	 * and the others still stop. Failures go to ret directly under operation TERMINATE.
	 */
	@Override
	public void terminateTimers(final MCInstanceProcessingResult ret) throws OMRuntimeException {
		try
		{
			// Plain credit-score stopwatch; a failure here is reported and the KPI stopwatch below
			// is still stopped.
			terminateSW_Check_Credit_Score_Working_Duration();
		}
		catch (Throwable t)
		{
			// The descriptor uses ret's own execution information, not a child result as the
			// handlers do for their stopwatch failures.
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration", "Check_Credit_Score_Working_Duration", "terminateSW_Check_Credit_Score_Working_Duration", "TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// Stopping a stopwatch that is already stopped, such as one stopped by EXIT, is a
			// no-op, so terminating after a normal finish changes no total.
			terminateSW_Check_Credit_Score_Working_Duration_For_KPI();
		}
		catch (Throwable t)
		{
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), "Check Credit Score Working Duration for KPI", "Check_Credit_Score_Working_Duration_for_KPI", "terminateSW_Check_Credit_Score_Working_Duration_For_KPI", "TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// Occupation-status stopwatch; its stop uses the same event time as the credit-score
			// stops above.
			terminateSW_Verify_Occupation_Status_Working_Duration();
		}
		catch (Throwable t)
		{
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), "Verify Occupation Status Working Duration", "Verify_Occupation_Status_Working_Duration", "terminateSW_Verify_Occupation_Status_Working_Duration", "TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try
		{
			// Last in the order; a failure here is reported and terminateTimers still returns
			// normally unless the handler rethrows.
			terminateSW_Verify_Occupation_Status_Working_Duration_For_KPI();
		}
		catch (Throwable t)
		{
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(ret.getMcInstanceExecutionInformation(), "Verify Occupation Status Working Duration for KPI", "Verify_Occupation_Status_Working_Duration_for_KPI", "terminateSW_Verify_Occupation_Status_Working_Duration_For_KPI", "TERMINATE");
			MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,  ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
	}

	/**
	 * Returns the Config stored at construction; every exception report in this class passes it
	 * on.
	 */
	@Override
	public Config getConfig() {
		return this.CONFIG;
	}
	
// INSTANCE IDENTIFIER STARTS HERE ------------------------------------------------------------------------------------------------------------------

	public String getInstanceID()
	{
		// Decimal text of the persistent ID, for example 42L gives "42". It appears in every entry
		// and exit trace line.
		return Long.toString(getPersistentInstanceID());
	}
	public String getFrameworkInstanceID()
	{
		// Alias of getInstanceID; the map methods' trace lines use this name.
		return getInstanceID();
	}
	public String getLoggerPrefix()
	{
		// Fixed string that matches the prefix of this class's logger names; it is the same for
		// every instance.
		return "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852";
	}    


// INSTANCE IDENTIFIER ENDS HERE ------------------------------------------------------------------------------------------------------------------


// SELF CONTAINED STATIC MC INSTANCE METADATA STARTS HERE ------------------------------------------------------------------------------------------------------------------

	private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", true, "MORTGAGEREFINANCINGMM", "DCL_CLLTMRTGGDT_20091030113852");
	
	
	/**
	 * Returns the per-object metadata built with the field initializer, after writing the current
	 * persistent ID into it on each call, so the result carries this instance's ID even if the ID
	 * was assigned after construction.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() 
	{ 
		// Set additional items (instance UID in this case), not included in the ctor, when asked
		staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID()); 
		// The same object is returned on every call, so the child results fetched from ret with it
		// all refer to one metadata object.
		return staticMCInstanceMetadata; 
	}
	
// SELF CONTAINED STATIC MC INSTANCE METADATA ENDS HERE ------------------------------------------------------------------------------------------------------------------	

}
