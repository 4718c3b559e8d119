/*
 * Updates one monitoring-context instance as events arrive from a coordinating business process
 * and from the human task it creates. Each onIE_ handler first stores the incoming event as the
 * current event. It then starts or stops stopwatches and runs numbered fireMapMap_ steps,
 * collecting any situation references the maps produce. It may queue a trigger element, then hands
 * the collected situations to triggerSitutations and terminates whatever that step places in the
 * terminate list. A stopwatch started by one handler is stopped by a later one, so the handlers
 * depend on the arrival order of the events.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

// Event handlers that run the monitoring maps and stopwatches for the inquire VDA ECR
// coordinator business process.
abstract public class BaseBeanInquireVdaEcrCoordinatorBP extends BaseMonitoringContext implements BaseInquireVdaEcrCoordinatorBP {
	/**
	 * Shared by every instance of the class. Each constructed bean takes the current value and
	 * then increments it, so the first bean gets 1 and the second gets 2.
	 */
	public static int counter = 1;
	private int beanCount = counter++;
	/**
	 * The bean number is appended to the source-class name used in every logp call. Trace lines
	 * from different instances can therefore be told apart; the third bean, for example, logs
	 * under a name ending in ":3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP:"+beanCount;
	// logger backed by the runtime message bundle
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseBeanInquireVdaEcrCoordinatorBP", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Set once from the constructor argument. The handlers read configuration through getConfig()
	 * when reporting failures.
	 */
	final private Config CONFIG;
	public BaseBeanInquireVdaEcrCoordinatorBP(Config config){
		super();
		this.CONFIG = config;
	}

	/**
	 * Trigger identifiers passed to addTriggeredElement. The process EXIT handler passes
	 * T_EXIT_TRIGGER (2), Receive EXIT passes T_REQUEST_TRIGGER (1), and the human-task CREATED
	 * handler passes T_EXIT_TRIGGER_FOR_HT (3).
	 */
	static final int T_REPLY_TRIGGER = 0;
	static final int T_REQUEST_TRIGGER = 1;
	static final int T_EXIT_TRIGGER = 2;
	static final int T_EXIT_TRIGGER_FOR_HT = 3;

	/**
	 * Handles the process ENTRY event. It starts the pending-duration stopwatch and then runs maps
	 * 0 to 2. The diagnostic records name these as the instance ID taken from ECSCurrentID, the
	 * start time and the process execution state. Each step sits in its own try block, so a
	 * failure in one is passed to MCExceptionHandler and the following steps still run, unless the
	 * handler itself throws.
	 */
	public void onIE_InquireVdaEcrCoordinatorBPENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_InquireVdaEcrCoordinatorBPENTRY", "Entry: MCIID=" + this.getInstanceID());
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Must come before any map or stopwatch call, because the maps and every exception handler
		// call read the event back through getCurrentEvent().
		setCurrentEvent(event);
		BaseInquireVdaEcrCoordinatorBP owner = this;
		// Stopwatch failures are recorded in a child result looked up by this instance's static
		// metadata, while map failures below are recorded directly in ret.
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {
			owner.startSW_Pending_Duration_For_KPI_();
		}  catch (Throwable t) {
			// Describes the failed stopwatch action for the error report: its display name, its
			// identifier, the method that failed and the action "START". The trailing space in the
			// display name matches the one in the identifier passed alongside it.
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Pending Duration for KPI ", "Pending_Duration_for_KPI_", "startSW_Pending_Duration_For_KPI_", "START");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_0(situationList);
		} catch (Throwable t) {
			// The fifth argument records the map's source expression for diagnostics, and the last
			// argument is passed as null.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "InquireVdaEcrCoordinatorBP Instance ID", "InquireVdaEcrCoordinatorBP_Instance_ID", "fireMapMap_0", "InquireVdaEcrCoordinatorBPENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_1(situationList);
		} catch (Throwable t) {
			// The recorded expression keeps an existing start time and only takes the event's
			// creationTime when the field is empty. A repeated ENTRY event therefore does not move
			// the start time.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "InquireVdaEcrCoordinatorBP Start Time", "InquireVdaEcrCoordinatorBP_Start_Time", "fireMapMap_1", "if (fn:empty(InquireVdaEcrCoordinatorBP_Start_Time)) then xs:dateTime(InquireVdaEcrCoordinatorBPENTRY/predefinedData/creationTime) else InquireVdaEcrCoordinatorBP_Start_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_2(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "InquireVdaEcrCoordinatorBP State", "InquireVdaEcrCoordinatorBP_State", "fireMapMap_2", "InquireVdaEcrCoordinatorBPENTRY/BPELData/bpc:processInstanceExecutionState", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Situations are fired before any termination. triggerSitutations receives terminateList
		// and may add to it, and terminateInstances then acts on whatever that list holds. If the
		// order were reversed, nothing would be terminated for this event.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_InquireVdaEcrCoordinatorBPENTRY", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Handles the process EXIT event. It updates the process state through map 3 and then queues
	 * the exit trigger.
	 */
	public void onIE_InquireVdaEcrCoordinatorBPEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_InquireVdaEcrCoordinatorBPEXIT", "Entry: MCIID=" + this.getInstanceID());
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		try {
			fireMapMap_3(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "InquireVdaEcrCoordinatorBP State", "InquireVdaEcrCoordinatorBP_State", "fireMapMap_3", "InquireVdaEcrCoordinatorBPEXIT/BPELData/bpc:processInstanceExecutionState", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Added after the map has run, so the trigger entry goes into the same situation list and
		// is processed in the same triggerSitutations pass as any situations the map produced.
		addTriggeredElement(situationList, this, T_EXIT_TRIGGER, ret);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_InquireVdaEcrCoordinatorBPEXIT", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Handles the Receive activity ENTRY event with a single map. According to its recorded
	 * expression, map 4 takes the instance ID from ECSParentID rather than ECSCurrentID, since
	 * this event comes from a step inside the process.
	 */
	public void onIE_ReceiveENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveENTRY", "Entry: MCIID=" + this.getInstanceID());
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		try {
			fireMapMap_4(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "InquireVdaEcrCoordinatorBP Instance ID", "InquireVdaEcrCoordinatorBP_Instance_ID", "fireMapMap_4", "ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveENTRY", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Handles the Receive activity EXIT event. It runs no maps and only queues the request
	 * trigger, which is then processed and followed by termination in the usual order.
	 */
	public void onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveEXIT", "Entry: MCIID=" + this.getInstanceID());
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		addTriggeredElement(situationList, this, T_REQUEST_TRIGGER, ret);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_ReceiveEXIT", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Handles the human task CREATED event. It starts three elapsed-duration stopwatches, runs
	 * maps 5 to 7 (instance ID from ECSParentID, task start time and task state) and queues the
	 * human-task exit trigger. Each stopwatch start has its own try block, so one failing start
	 * does not prevent the next.
	 */
	public void onIE_Inquire_VDA_ECR_HTCREATED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Inquire_VDA_ECR_HTCREATED", "Entry: MCIID=" + this.getInstanceID());
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		BaseInquireVdaEcrCoordinatorBP owner = this;
		// Each of the three stopwatch blocks looks up a child result with the same static
		// metadata, and a failure is reported against the child returned for that block.
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {
			owner.startSW_Inquire_VDA_ECR_HT_Elapsed_Duration();
		}  catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration", "Inquire_VDA_ECR_HT_Elapsed_Duration", "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "START");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		BaseInquireVdaEcrCoordinatorBP owner1 = this;
		MCInstanceProcessingResult mcInstanceProcessingResult1 = ret.getOrCreateChildMCInstanceProcessingResult(owner1.getStaticMCInstanceMetadata());
		try {
			owner1.startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		}  catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult1.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for KPI", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI", "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "START");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		BaseInquireVdaEcrCoordinatorBP owner2 = this;
		MCInstanceProcessingResult mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(owner2.getStaticMCInstanceMetadata());
		try {
			owner2.startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure();
		}  catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for Measure", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure", "startSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "START");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_5(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "InquireVdaEcrCoordinatorBP Instance ID", "InquireVdaEcrCoordinatorBP_Instance_ID", "fireMapMap_5", "Inquire_VDA_ECR_HTCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_6(situationList);
		} catch (Throwable t) {
			// As with the process start time, the recorded expression only fills the task start
			// time when it is empty, using the event's creationTime.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Start Time", "Inquire_VDA_ECR_HT_Start_Time", "fireMapMap_6", "if (fn:empty(Inquire_VDA_ECR_HT_Start_Time)) then xs:dateTime(Inquire_VDA_ECR_HTCREATED/predefinedData/creationTime) else Inquire_VDA_ECR_HT_Start_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_7(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT State", "Inquire_VDA_ECR_HT_State", "fireMapMap_7", "Inquire_VDA_ECR_HTCREATED/BPELData/bpc:state", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Queued after maps 5 to 7, so the trigger is processed together with any situations those
		// maps produced.
		addTriggeredElement(situationList, this, T_EXIT_TRIGGER_FOR_HT, ret);
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Inquire_VDA_ECR_HTCREATED", "Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Handles the human task EXIT event. It stops four stopwatches and then records the task end
	 * time and final state. The pending-duration stopwatch stopped here is the one started by the
	 * process ENTRY handler, so that duration runs from process entry to human-task exit. The
	 * other three were started by the CREATED handler.
	 */
	public void onIE_Inquire_VDA_ECR_HTEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Inquire_VDA_ECR_HTEXIT", "Entry: MCIID=" + this.getInstanceID());
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		setCurrentEvent(event);
		BaseInquireVdaEcrCoordinatorBP owner = this;
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {
			owner.stopSW_Pending_Duration_For_KPI_();
		}  catch (Throwable t) {
			// Reported with the action "STOP", so a failure can be told apart from a failure to
			// start the same stopwatch.
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Pending Duration for KPI ", "Pending_Duration_for_KPI_", "stopSW_Pending_Duration_For_KPI_", "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		BaseInquireVdaEcrCoordinatorBP owner1 = this;
		MCInstanceProcessingResult mcInstanceProcessingResult1 = ret.getOrCreateChildMCInstanceProcessingResult(owner1.getStaticMCInstanceMetadata());
		try {
			owner1.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration();
		}  catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult1.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration", "Inquire_VDA_ECR_HT_Elapsed_Duration", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration", "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
		}
		BaseInquireVdaEcrCoordinatorBP owner2 = this;
		MCInstanceProcessingResult mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(owner2.getStaticMCInstanceMetadata());
		try {
			owner2.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI();
		}  catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for KPI", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_KPI", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_KPI", "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult2, getCurrentEvent(), logger, LOGGER_NAME);
		}
		BaseInquireVdaEcrCoordinatorBP owner3 = this;
		MCInstanceProcessingResult mcInstanceProcessingResult3 = ret.getOrCreateChildMCInstanceProcessingResult(owner3.getStaticMCInstanceMetadata());
		try {
			owner3.stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure();
		}  catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult3.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT Elapsed Duration for Measure", "Inquire_VDA_ECR_HT_Elapsed_Duration_for_Measure", "stopSW_Inquire_VDA_ECR_HT_Elapsed_Duration_For_Measure", "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult3, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_8(situationList);
		} catch (Throwable t) {
			// The recorded expression sets the end time only if it is still empty, so a second
			// EXIT event for the task leaves the first end time in place.
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT End Time", "Inquire_VDA_ECR_HT_End_Time", "fireMapMap_8", "if (fn:empty(Inquire_VDA_ECR_HT_End_Time)) then xs:dateTime(Inquire_VDA_ECR_HTEXIT/predefinedData/creationTime) else Inquire_VDA_ECR_HT_End_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		try {
			fireMapMap_9(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Inquire VDA ECR HT State", "Inquire_VDA_ECR_HT_State", "fireMapMap_9", "Inquire_VDA_ECR_HTEXIT/BPELData/bpc:state", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// No trigger element is added here, so only situations produced by maps 8 and 9 are fired
		// before termination.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Inquire_VDA_ECR_HTEXIT", "Exit: MCIID=" + this.getInstanceID());
		}
	}

}
