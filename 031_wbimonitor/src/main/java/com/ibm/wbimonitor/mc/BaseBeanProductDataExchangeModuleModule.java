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

/**
 * Each onIE_ handler follows the same order: trace entry, record the event, start or stop the
 * Receive stopwatch, run that event's maps in sequence, trigger the collected situations,
 * terminate as requested, then trace exit.
 */
public abstract class BaseBeanProductDataExchangeModuleModule extends BaseMonitoringContext implements
		BaseProductDataExchangeModuleModule {
	
	// @start region="com.ibm.wbimonitor.runtimeMessages" key="baseClassDeclarations"
	public static int counter = 1;
	/**
	 * Each instance takes the current static counter and then advances it, so the first instance
	 * gets 1 and the second gets 2. The number only feeds the trace name below.
	 */
	private int beanCount = counter++;
	/**
	 * This is the per-instance source-class name passed to logp, so trace lines from separate
	 * instances can be told apart. For example, the third instance logs under a name ending in
	 * ":3". The Logger itself is the shared static one below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule:" + beanCount;
	/**
	 * One logger for all instances, named without the instance suffix and bound to the
	 * runtimeMessages resource bundle for message lookup.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseBeanProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages"); 
	// @end region="com.ibm.wbimonitor.runtimeMessages" key="baseClassDeclarations"

	private final Config CONFIG;

	// Statics for Trigger IDs, etc.
	static final int T_SENDPRODUCTDATATRIGGER = 0;
	
	//Constructor.
	public BaseBeanProductDataExchangeModuleModule(Config config){
		CONFIG=config;
	}

	/****************************************
	 *            Event Handlers
	 ****************************************/
	public void onIE_ReceiveENTRY(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {

		// ---- Trace entry ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveENTRY"
		if (logger.isLoggable(WsLevel.FINER)) {
			// The level check avoids building the message string when FINER tracing is off.
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveENTRY", "Entry: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveENTRY"

		// The list of potential Situation references that can be triggered that are
		// collected by this method.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Both lists are created fresh for each event, so no situation or termination request
		// carries over from an earlier event. The maps fill situationList, triggering runs with
		// both lists, and termination runs last.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		/*
		 * Save the current event context. Can be used throughout the event handlers
		 * during the processing.
		 */
		setCurrentEvent(event);

		// ---- Start Stopwatch Activities ----
		BaseProductDataExchangeModuleModule owner = this;
		// get hold of the MCIR for this module/context instance
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		// The current event is set above before any stopwatch or map runs, because every error
		// handler below reads it back through getCurrentEvent().
		try {
			// The stopwatch is started before the maps. Its failure is caught and handed to the
			// stopwatch handler, so the maps still run unless that handler rethrows.
			owner.startSW_Receive_Elapsed_Duration_For_KPI();
		} catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
				"Receive Elapsed Duration for KPI", "Receive_Elapsed_Duration_for_KPI", "startSW_Receive_Elapsed_Duration_For_KPI", "START");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
				logger, LOGGER_NAME);
		}	
		
		// ---- Populate all attributes from the event ----
		// populate attribute WBISESSION_ID
		try {
			// Each map has its own try block, so one failing map does not skip the maps after it
			// unless the handler rethrows. Map failures are reported against ret, not against the
			// child result used for the stopwatch.
			this.fireMapMap_0(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"WBISESSION_ID", "WBISESSION_ID", "fireMapMap_0", "ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// populate attribute Receive Start Time
		try {
			// Per the expression recorded for error reporting, an existing Receive_Start_Time is
			// kept. The first of ENTRY, SKIPPED or SKIPPED_ON_EXIT_CONDITION_TRUE to arrive fixes
			// the start, and later events leave it unchanged.
			this.fireMapMap_1(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Receive Start Time", "Receive_Start_Time", "fireMapMap_1", "if (fn:empty(Receive_Start_Time)) then xs:dateTime(ReceiveENTRY/predefinedData/creationTime) else Receive_Start_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// populate attribute ProductDataExchangeStatus
		try {
			// Per the recorded expression, the status is copied from the event nature of each
			// ENTRY event, with no empty check, so it is overwritten every time.
			this.fireMapMap_2(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"ProductDataExchangeStatus", "ProductDataExchangeStatus", "fireMapMap_2", "ReceiveENTRY/BPELData/wbi:eventNature ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// populate attribute Time Elapsed For Design
		try {
			// Runs after the Receive Start Time map so the subtraction sees the value set by this
			// same event. The recorded expression takes the minutes component of the duration, not
			// the total minutes: a start of 10:00 and a Reply End Time of 10:45 give 45, but a gap
			// of 1 hour 30 minutes gives 30. Under XPath rules, if either time is empty the
			// difference is empty.
			this.fireMapMap_3(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Time Elapsed For Design", "Time_Elapsed_For_Design", "fireMapMap_3", "fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		//---- Trigger any situations that are ready to be triggered ----
		triggerSitutations(situationList, terminateList);

		// ---- Terminate any instances that have reached the termination state ----
		terminateInstances(terminateList);

		// ---- Trace exit ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveENTRY"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveENTRY", "Exit: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveENTRY"
	}

	/**
	 * EXIT stops the Receive stopwatch and only sets Receive End Time. It does not recompute Time
	 * Elapsed For Design.
	 */
	public void onIE_ReceiveEXIT(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {

		// ---- Trace entry ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveEXIT"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveEXIT", "Entry: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveEXIT"

		// The list of potential Situation references that can be triggered that are
		// collected by this method.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		/*
		 * Save the current event context. Can be used throughout the event handlers
		 * during the processing.
		 */
		setCurrentEvent(event);

		// ---- Stop Stopwatch Activities ----
		BaseProductDataExchangeModuleModule owner = this;
		// get hold of the MCIR for this module/context instance
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {
			// A failure to stop is reported through the stopwatch handler against the child result
			// obtained above, so the end-time map below still runs unless the handler rethrows.
			owner.stopSW_Receive_Elapsed_Duration_For_KPI();
		} catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
				"Receive Elapsed Duration for KPI", "Receive_Elapsed_Duration_for_KPI", "stopSW_Receive_Elapsed_Duration_For_KPI", "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
				logger, LOGGER_NAME);
		}	
		
		// ---- Populate all attributes from the event ----
		// populate attribute Receive End Time
		try {
			// Per the recorded expression, Receive_End_Time is only filled while empty. Whichever
			// of EXIT, FCOMPLETED, SKIPPED, SKIPPED_ON_EXIT_CONDITION_TRUE or STOPPED arrives
			// first sets it.
			this.fireMapMap_4(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Receive End Time", "Receive_End_Time", "fireMapMap_4", "if (fn:empty(Receive_End_Time)) then xs:dateTime(ReceiveEXIT/predefinedData/creationTime) else Receive_End_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		//---- Trigger any situations that are ready to be triggered ----
		triggerSitutations(situationList, terminateList);

		// ---- Terminate any instances that have reached the termination state ----
		terminateInstances(terminateList);

		// ---- Trace exit ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveEXIT"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveEXIT", "Exit: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveEXIT"
	}

	/**
	 * FCOMPLETED is handled exactly like EXIT. It stops the stopwatch and sets Receive End Time
	 * from its own creation time if none is set yet.
	 */
	public void onIE_ReceiveFCOMPLETED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {

		// ---- Trace entry ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveFCOMPLETED"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveFCOMPLETED", "Entry: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveFCOMPLETED"

		// The list of potential Situation references that can be triggered that are
		// collected by this method.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		/*
		 * Save the current event context. Can be used throughout the event handlers
		 * during the processing.
		 */
		setCurrentEvent(event);

		// ---- Stop Stopwatch Activities ----
		BaseProductDataExchangeModuleModule owner = this;
		// get hold of the MCIR for this module/context instance
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {
			owner.stopSW_Receive_Elapsed_Duration_For_KPI();
		} catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
				"Receive Elapsed Duration for KPI", "Receive_Elapsed_Duration_for_KPI", "stopSW_Receive_Elapsed_Duration_For_KPI", "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
				logger, LOGGER_NAME);
		}	
		
		// ---- Populate all attributes from the event ----
		// populate attribute Receive End Time
		try {
			this.fireMapMap_5(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Receive End Time", "Receive_End_Time", "fireMapMap_5", "if (fn:empty(Receive_End_Time)) then xs:dateTime(ReceiveFCOMPLETED/predefinedData/creationTime) else Receive_End_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		//---- Trigger any situations that are ready to be triggered ----
		triggerSitutations(situationList, terminateList);

		// ---- Terminate any instances that have reached the termination state ----
		terminateInstances(terminateList);

		// ---- Trace exit ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveFCOMPLETED"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveFCOMPLETED", "Exit: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveFCOMPLETED"
	}

	/**
	 * SKIPPED starts the stopwatch and sets both start and end times from the same creationTime.
	 * If neither was set earlier, the two are equal. It then recomputes Time Elapsed For Design.
	 */
	public void onIE_ReceiveSKIPPED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {

		// ---- Trace entry ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveSKIPPED"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveSKIPPED", "Entry: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveSKIPPED"

		// The list of potential Situation references that can be triggered that are
		// collected by this method.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		/*
		 * Save the current event context. Can be used throughout the event handlers
		 * during the processing.
		 */
		setCurrentEvent(event);

		// ---- Start Stopwatch Activities ----
		BaseProductDataExchangeModuleModule owner = this;
		// get hold of the MCIR for this module/context instance
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {
			owner.startSW_Receive_Elapsed_Duration_For_KPI();
		} catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
				"Receive Elapsed Duration for KPI", "Receive_Elapsed_Duration_for_KPI", "startSW_Receive_Elapsed_Duration_For_KPI", "START");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
				logger, LOGGER_NAME);
		}	
		
		// ---- Populate all attributes from the event ----
		// populate attribute WBISESSION_ID
		try {
			this.fireMapMap_6(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"WBISESSION_ID", "WBISESSION_ID", "fireMapMap_6", "ReceiveSKIPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// populate attribute Receive Start Time
		try {
			// Must precede the Time Elapsed For Design map below, which reads Receive_Start_Time.
			this.fireMapMap_7(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Receive Start Time", "Receive_Start_Time", "fireMapMap_7", "if (fn:empty(Receive_Start_Time)) then xs:dateTime(ReceiveSKIPPED/predefinedData/creationTime) else Receive_Start_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// populate attribute Receive End Time
		try {
			// Uses the same creationTime as the start map above, so a receive seen only as skipped
			// records a zero-length interval.
			this.fireMapMap_8(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Receive End Time", "Receive_End_Time", "fireMapMap_8", "if (fn:empty(Receive_End_Time)) then xs:dateTime(ReceiveSKIPPED/predefinedData/creationTime) else Receive_End_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// populate attribute Time Elapsed For Design
		try {
			// Shares fireMapMap_3 with ENTRY and SKIPPED_ON_EXIT_CONDITION_TRUE. It stays last so
			// it sees the start time set by this event.
			this.fireMapMap_3(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Time Elapsed For Design", "Time_Elapsed_For_Design", "fireMapMap_3", "fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		//---- Trigger any situations that are ready to be triggered ----
		triggerSitutations(situationList, terminateList);

		// ---- Terminate any instances that have reached the termination state ----
		terminateInstances(terminateList);

		// ---- Trace exit ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveSKIPPED"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveSKIPPED", "Exit: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveSKIPPED"
	}

	/**
	 * Behaves like SKIPPED, but reads its fields from the ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE
	 * event through its own map methods.
	 */
	public void onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {

		// ---- Trace entry ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "Entry: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE"

		// The list of potential Situation references that can be triggered that are
		// collected by this method.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		/*
		 * Save the current event context. Can be used throughout the event handlers
		 * during the processing.
		 */
		setCurrentEvent(event);

		// ---- Start Stopwatch Activities ----
		BaseProductDataExchangeModuleModule owner = this;
		// get hold of the MCIR for this module/context instance
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {
			owner.startSW_Receive_Elapsed_Duration_For_KPI();
		} catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
				"Receive Elapsed Duration for KPI", "Receive_Elapsed_Duration_for_KPI", "startSW_Receive_Elapsed_Duration_For_KPI", "START");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
				logger, LOGGER_NAME);
		}	
		
		// ---- Populate all attributes from the event ----
		// populate attribute WBISESSION_ID
		try {
			this.fireMapMap_10(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"WBISESSION_ID", "WBISESSION_ID", "fireMapMap_10", "ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// populate attribute Receive Start Time
		try {
			// Must run before the shared Time Elapsed For Design map further down.
			this.fireMapMap_11(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Receive Start Time", "Receive_Start_Time", "fireMapMap_11", "if (fn:empty(Receive_Start_Time)) then xs:dateTime(ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime) else Receive_Start_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// populate attribute Receive End Time
		try {
			// Per the recorded expression, Receive_End_Time is left as is if an earlier event
			// already set it.
			this.fireMapMap_12(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Receive End Time", "Receive_End_Time", "fireMapMap_12", "if (fn:empty(Receive_End_Time)) then xs:dateTime(ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/predefinedData/creationTime) else Receive_End_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// populate attribute Time Elapsed For Design
		try {
			// Kept after the start-time map for the same reason as in onIE_ReceiveENTRY.
			this.fireMapMap_3(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Time Elapsed For Design", "Time_Elapsed_For_Design", "fireMapMap_3", "fn:minutes-from-duration(Reply_End_Time - Receive_Start_Time)", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		//---- Trigger any situations that are ready to be triggered ----
		triggerSitutations(situationList, terminateList);

		// ---- Terminate any instances that have reached the termination state ----
		terminateInstances(terminateList);

		// ---- Trace exit ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE"
	}

	/**
	 * STOPPED stops the stopwatch and sets Receive End Time in the same way as EXIT and
	 * FCOMPLETED.
	 */
	public void onIE_ReceiveSTOPPED(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {

		// ---- Trace entry ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveSTOPPED"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveSTOPPED", "Entry: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logEntry_onIE_ReceiveSTOPPED"

		// The list of potential Situation references that can be triggered that are
		// collected by this method.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		/*
		 * Save the current event context. Can be used throughout the event handlers
		 * during the processing.
		 */
		setCurrentEvent(event);

		// ---- Stop Stopwatch Activities ----
		BaseProductDataExchangeModuleModule owner = this;
		// get hold of the MCIR for this module/context instance
		MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
		try {
			owner.stopSW_Receive_Elapsed_Duration_For_KPI();
		} catch (Throwable t) {
			StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
				"Receive Elapsed Duration for KPI", "Receive_Elapsed_Duration_for_KPI", "stopSW_Receive_Elapsed_Duration_For_KPI", "STOP");
			MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(),
				logger, LOGGER_NAME);
		}	
		
		// ---- Populate all attributes from the event ----
		// populate attribute Receive End Time
		try {
			// Per the recorded expression, an earlier end time is kept, so a STOPPED that follows
			// EXIT does not move Receive_End_Time.
			this.fireMapMap_14(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
				"Receive End Time", "Receive_End_Time", "fireMapMap_14", "if (fn:empty(Receive_End_Time)) then xs:dateTime(ReceiveSTOPPED/predefinedData/creationTime) else Receive_End_Time", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		//---- Trigger any situations that are ready to be triggered ----
		triggerSitutations(situationList, terminateList);

		// ---- Terminate any instances that have reached the termination state ----
		terminateInstances(terminateList);

		// ---- Trace exit ----
		// @start region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveSTOPPED"
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME , "onIE_ReceiveSTOPPED", "Exit: MCIID=" + this.getInstanceID());
		}
		// @end region="com.ibm.wbimonitor.runtimeMessages" key="logExit_onIE_ReceiveSTOPPED"
	}
}
