package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BaseBeanNew_Account_Opening implements BaseNew_Account_Opening {

	/**
	 * Shared by every bean of this class and never reset. Each construction takes the current
	 * value and then increments it, so the first bean gets 1, the second 2, and so on.
	 */
	public static int counter = 1; // Used to assign unique index numbers to bean
									// objects.

	private int beanCount = counter++; // Count used to determine which
										// instance of the bean this is

	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BaseBeanNew_Account_Opening.class);

	/**
	 * Set once by the constructor and never reassigned.
	 */
	private final Config CONFIG; // server config object

	/** Standard predefined MC class logger. */
	private static final String loggerName = Utils.determineMMVersionBasedLoggerName(com.ibm.wbimonitor.mc.BaseBeanNew_Account_Opening.class);
	/**
	 * Messages are resolved through the runtimeMessages resource bundle.
	 */
	private static final Logger logger = Logger.getLogger(loggerName,
			"com.ibm.wbimonitor.server.common.runtimeMessages");
			
	/** Standard XCT logger. */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanNew_Account_Opening.class);
    
	// Values for BPD scope T_BMON_TERMINATION_TRIGGER
	static final int T_BMON_TERMINATION_TRIGGER = 0;

	public BaseBeanNew_Account_Opening(final Config config) {
		super();
		this.CONFIG = config;
	}

	/*
	 * MC Event Handler for Input Event: Open_New_Account_Start_Event
	 */
	public void onIE_Open_New_Account_Start_Event_Event(AnnotatedEvent event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		// The guard keeps the entry string from being built when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Open_New_Account_Start_Event_Event", "Entry: MCIID=" + getInstanceID());
		}

		// The trace section opens only when the FINE level and Svc.Xct are both on. The finally
		// block tests the same pair before calling end, so begin and end stay paired as long as
		// neither setting changes while the event runs.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			// Build Annotations
			Annotation a = new Annotation("WBM").add(
			  new Annotation("component").add("ModelLogic"),
			  new Annotation("method").add("inboundEvent"));  
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Open_New_Account_Start_Event_Event"));
			// Ties the trace section to this instance, the same ID written in the entry and exit
			// records.
			a.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(a);
		}

		try {
			// Fresh lists for every event, so nothing raised by an earlier event carries over.
			// Every map in this handler receives situationList.
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			// Starts empty and is passed only to triggerSitutations before terminateInstances
			// reads it; nothing else in this method adds to it.
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			// Must come before the first map, because every failure handler below reports
			// getCurrentEvent().
			this.setCurrentEvent(event);

			//
			// Execute fireMapMap_0 (generated from: MapStep:
			// Starting_Process_Instance_ID)
			//
			try {
				// Each map has its own try, so a failure is reported with that map's own names and
				// expression. If the handler returns normally, the next map still runs. Catching
				// Throwable sends errors as well as exceptions to the handler.
				this.fireMapMap_0(situationList);
			} catch (Throwable t) {
				// These strings identify the failing step for the handler: display name, target
				// metric, generated method and the source expression.
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Starting Process Instance ID",
						"Starting_Process_Instance_ID", "fireMapMap_0",
						"Open_New_Account_Start_Event_Event/WBMStartProcessID", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_1 (generated from: MapStep: Aux Last Event
			// Time)
			//
			try {
				// Copies creationTime into bmon_termination_metric with no condition. The last
				// event processed sets it, even if an event processed earlier had a later creation
				// time.
				this.fireMapMap_1(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Aux Last Event Time", "bmon_termination_metric",
						"fireMapMap_1",
						"Open_New_Account_Start_Event_Event/predefinedData/creationTime", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_2 (generated from: MapStep: startTime
			//
			try {
				// startTime is replaced only when the event carries one; an event without it
				// leaves the stored value alone.
				this.fireMapMap_2(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"startTime (OpenNewAccountTrackingGroup)",
						"bmon_f_startTime__OpenNewAccountTrackingGroup_",
						"fireMapMap_2",
						"if (fn:exists(Open_New_Account_Start_Event_Event/startTime)) then xs:dateTime(Open_New_Account_Start_Event_Event/startTime) else bmon_f_startTime__OpenNewAccountTrackingGroup_",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_3 (generated from: MapStep: Aux ProcessingTime
			// Start Point
			//
			try {
				// Keeps the earliest mon:time seen, whatever order events arrive in. Example: with
				// 10:05 stored, an event at 10:02 moves it to 10:02, and a later event at 10:07
				// leaves 10:02.
				this.fireMapMap_3(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Aux ProcessingTime Start Point",
						"bmon_ti_Aux_ProcessingTime_Start_Point",
						"fireMapMap_3",
						"if (fn:empty(bmon_ti_Aux_ProcessingTime_Start_Point) or xs:dateTime(Open_New_Account_Start_Event_Event/EventPointData/mon:time) < bmon_ti_Aux_ProcessingTime_Start_Point) then xs:dateTime(Open_New_Account_Start_Event_Event/EventPointData/mon:time) else bmon_ti_Aux_ProcessingTime_Start_Point",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_4 (generated from: MapStep: Snapshot ID)
			//
			try {
				// Snapshot ID is only filled while empty. The first event that fills it fixes it,
				// and later events never change it.
				this.fireMapMap_4(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Snapshot ID",
						"Snapshot_ID",
						"fireMapMap_4",
						"if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Open_New_Account_Start_Event_Event/WBMStartProcessID) else Snapshot_ID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_5 (generated from: MapStep: ProcessingTime)
			//
			try {
				// Must follow fireMapMap_3 so the difference uses the start point this event may
				// just have moved. This handler never sets the end point, so while that is empty
				// ProcessingTime keeps its stored value. Example: a start of 10:00:00 and an end
				// of 10:05:30 give 5 minutes 30 seconds.
				this.fireMapMap_5(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"ProcessingTime",
						"bmon_ti_ProcessingTime",
						"fireMapMap_5",
						"if (fn:exists(bmon_ti_Aux_ProcessingTime_Start_Point) and fn:exists(bmon_ti_Aux_ProcessingTime_End_Point)) then bmon_ti_Aux_ProcessingTime_End_Point - bmon_ti_Aux_ProcessingTime_Start_Point else bmon_ti_ProcessingTime",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// Evaluate all situations captured in situationList
			triggerSitutations(situationList, terminateList);

			// Terminate any instances required to be terminated and captured in
			// terminateList
			terminateInstances(terminateList);

		} finally {
			// In finally so the trace section closes even when situation evaluation or termination
			// throws.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
		}

		// Exit is logged only on normal return; an exception from the block above skips it.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Open_New_Account_Start_Event_Event", "Exit: MCIID=" + getInstanceID());
		}
	}

	/*
	 * MC Event Handler for Input Event:
	 * Submit_And_Accept_Arrangement_Start_Approval_Process_Event
	 */
	public void onIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event(
			AnnotatedEvent event, MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event",
					"Entry: MCIID=" + getInstanceID());
		}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			// Build Annotations
			Annotation a = new Annotation("WBM").add(
			  new Annotation("component").add("ModelLogic"),
			  new Annotation("method").add("inboundEvent"));  
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Submit_And_Accept_Arrangement_Start_Approval_Process_Event"));
			a.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(a);
		}
		
		try {
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			this.setCurrentEvent(event);

			//
			// Execute fireMapMap_6 (generated from: MapStep:
			// Starting_Process_Instance_ID)
			//
			try {
				// Same pattern as fireMapMap_0, reading WBMStartProcessID from this event.
				this.fireMapMap_6(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Starting Process Instance ID",
						"Starting_Process_Instance_ID",
						"fireMapMap_6",
						"Submit_And_Accept_Arrangement_Start_Approval_Process_Event/WBMStartProcessID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_7 (generated from: MapStep: Aux Last Event
			// Time)
			//
			try {
				// Same unconditional copy as fireMapMap_1: the last event processed sets
				// bmon_termination_metric.
				this.fireMapMap_7(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Aux Last Event Time", "bmon_termination_metric",
						"fireMapMap_7",
						"Submit_And_Accept_Arrangement_Start_Approval_Process_Event/predefinedData/creationTime", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_8 (generated from: MapStep: startTimeForApproval
			//
			try {
				// startTimeForApproval is replaced only when the event carries it.
				this.fireMapMap_8(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"startTimeForApproval (SATrackingGroup)",
						"bmon_f_startTimeForApproval__SATrackingGroup_",
						"fireMapMap_8",
						"if (fn:exists(Submit_And_Accept_Arrangement_Start_Approval_Process_Event/startTimeForApproval)) then xs:dateTime(Submit_And_Accept_Arrangement_Start_Approval_Process_Event/startTimeForApproval) else bmon_f_startTimeForApproval__SATrackingGroup_",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_9 (generated from: MapStep: Aux TurnedAroundTime
			// Start Point
			//
			try {
				// Same earliest-time rule as fireMapMap_3, applied to the TurnedAroundTime start
				// point.
				this.fireMapMap_9(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Aux TurnedAroundTime Start Point",
						"bmon_ti_Aux_TurnedAroundTime_Start_Point",
						"fireMapMap_9",
						"if (fn:empty(bmon_ti_Aux_TurnedAroundTime_Start_Point) or xs:dateTime(Submit_And_Accept_Arrangement_Start_Approval_Process_Event/EventPointData/mon:time) < bmon_ti_Aux_TurnedAroundTime_Start_Point) then xs:dateTime(Submit_And_Accept_Arrangement_Start_Approval_Process_Event/EventPointData/mon:time) else bmon_ti_Aux_TurnedAroundTime_Start_Point",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_10 (generated from: MapStep: Snapshot ID)
			//
			try {
				// Same first-fill rule as fireMapMap_4; an event here cannot replace a Snapshot ID
				// that is already set.
				this.fireMapMap_10(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Snapshot ID",
						"Snapshot_ID",
						"fireMapMap_10",
						"if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Submit_And_Accept_Arrangement_Start_Approval_Process_Event/WBMStartProcessID) else Snapshot_ID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_11 (generated from: MapStep: TurnedAroundTime)
			//
			try {
				// Runs after fireMapMap_9 so a start point moved by this event is used at once.
				// The end point is set by fireMapMap_17 in the End_Approval handler; until then
				// the stored TurnedAroundTime is kept.
				this.fireMapMap_11(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"TurnedAroundTime",
						"bmon_ti_TurnedAroundTime",
						"fireMapMap_11",
						"if (fn:exists(bmon_ti_Aux_TurnedAroundTime_Start_Point) and fn:exists(bmon_ti_Aux_TurnedAroundTime_End_Point)) then bmon_ti_Aux_TurnedAroundTime_End_Point - bmon_ti_Aux_TurnedAroundTime_Start_Point else bmon_ti_TurnedAroundTime",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Evaluate all situations captured in situationList
			triggerSitutations(situationList, terminateList);

			// Terminate any instances required to be terminated and captured in
			// terminateList
			terminateInstances(terminateList);

		} finally {
			// In finally so the trace section closes even when situation evaluation or termination
			// throws.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event",
					"Exit: MCIID=" + getInstanceID());
		}
	}

	/*
	 * MC Event Handler for Input Event:
	 * Submit_And_Accept_Arrangement_End_Approval_Process_Event
	 */
	public void onIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event(
			AnnotatedEvent event, MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event",
					"Entry: MCIID=" + getInstanceID());
		}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			// Build Annotations
			Annotation a = new Annotation("WBM").add(
			  new Annotation("component").add("ModelLogic"),
			  new Annotation("method").add("inboundEvent"));  
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Submit_And_Accept_Arrangement_End_Approval_Process_Event"));
			a.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(a);
		}
		
		try {
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			this.setCurrentEvent(event);
			//
			// Execute fireMapMap_12 (generated from: MapStep:
			// Starting_Process_Instance_ID)
			//
			try {
				this.fireMapMap_12(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Starting Process Instance ID",
						"Starting_Process_Instance_ID",
						"fireMapMap_12",
						"Submit_And_Accept_Arrangement_End_Approval_Process_Event/WBMStartProcessID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_13 (generated from: MapStep: Aux Last Event
			// Time)
			//
			try {
				this.fireMapMap_13(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Aux Last Event Time", "bmon_termination_metric",
						"fireMapMap_13",
						"Submit_And_Accept_Arrangement_End_Approval_Process_Event/predefinedData/creationTime", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_14 (generated from: MapStep: stopTimeForApproval
			//
			try {
				// stopTimeForApproval is replaced only when the event carries it.
				this.fireMapMap_14(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"stopTimeForApproval (SATrackingGroup)",
						"bmon_f_stopTimeForApproval__SATrackingGroup_",
						"fireMapMap_14",
						"if (fn:exists(Submit_And_Accept_Arrangement_End_Approval_Process_Event/stopTimeForApproval)) then xs:dateTime(Submit_And_Accept_Arrangement_End_Approval_Process_Event/stopTimeForApproval) else bmon_f_stopTimeForApproval__SATrackingGroup_",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_15 (generated from: MapStep: pathStatus
			//
			try {
				// Caps pathStatus at 512 characters. A 600-character value keeps characters 1 to
				// 512, since fn:substring counts from 1; a value of 512 or fewer is stored whole.
				this.fireMapMap_15(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"pathStatus (SATrackingGroup)",
						"bmon_f_pathStatus__SATrackingGroup_",
						"fireMapMap_15",
						"if (fn:exists(Submit_And_Accept_Arrangement_End_Approval_Process_Event/pathStatus)) then (if (fn:string-length(Submit_And_Accept_Arrangement_End_Approval_Process_Event/pathStatus) > 512) then fn:substring(Submit_And_Accept_Arrangement_End_Approval_Process_Event/pathStatus, 1, 512) else Submit_And_Accept_Arrangement_End_Approval_Process_Event/pathStatus) else bmon_f_pathStatus__SATrackingGroup_",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_16 (generated from: MapStep: status
			//
			try {
				// Same 512-character cap for status. An event without status leaves the stored
				// value as it was.
				this.fireMapMap_16(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"status (SATrackingGroup)",
						"bmon_f_status__SATrackingGroup_",
						"fireMapMap_16",
						"if (fn:exists(Submit_And_Accept_Arrangement_End_Approval_Process_Event/status)) then (if (fn:string-length(Submit_And_Accept_Arrangement_End_Approval_Process_Event/status) > 512) then fn:substring(Submit_And_Accept_Arrangement_End_Approval_Process_Event/status, 1, 512) else Submit_And_Accept_Arrangement_End_Approval_Process_Event/status) else bmon_f_status__SATrackingGroup_",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_17 (generated from: MapStep: Aux TurnedAroundTime
			// End Point
			//
			try {
				// Keeps the latest mon:time seen, the mirror of fireMapMap_9. Example: with 11:00
				// stored, an event at 10:58 leaves 11:00, and one at 11:03 moves it to 11:03.
				this.fireMapMap_17(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Aux TurnedAroundTime End Point",
						"bmon_ti_Aux_TurnedAroundTime_End_Point",
						"fireMapMap_17",
						"if (fn:empty(bmon_ti_Aux_TurnedAroundTime_End_Point) or xs:dateTime(Submit_And_Accept_Arrangement_End_Approval_Process_Event/EventPointData/mon:time) > bmon_ti_Aux_TurnedAroundTime_End_Point) then xs:dateTime(Submit_And_Accept_Arrangement_End_Approval_Process_Event/EventPointData/mon:time) else bmon_ti_Aux_TurnedAroundTime_End_Point",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_18 (generated from: MapStep: Snapshot ID)
			//
			try {
				// Same first-fill rule as fireMapMap_4.
				this.fireMapMap_18(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Snapshot ID",
						"Snapshot_ID",
						"fireMapMap_18",
						"if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Submit_And_Accept_Arrangement_End_Approval_Process_Event/WBMStartProcessID) else Snapshot_ID",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_11 (generated from: MapStep: TurnedAroundTime)
			//
			try {
				// fireMapMap_11 runs again here, after fireMapMap_17, so TurnedAroundTime is
				// recomputed from the new end point. Both approval handlers recompute it, so it
				// follows whichever end moved last. Example: a start of 09:00:00 and an end of
				// 09:45:00 give 45 minutes.
				this.fireMapMap_11(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"TurnedAroundTime",
						"bmon_ti_TurnedAroundTime",
						"fireMapMap_11",
						"if (fn:exists(bmon_ti_Aux_TurnedAroundTime_Start_Point) and fn:exists(bmon_ti_Aux_TurnedAroundTime_End_Point)) then bmon_ti_Aux_TurnedAroundTime_End_Point - bmon_ti_Aux_TurnedAroundTime_Start_Point else bmon_ti_TurnedAroundTime",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			// Evaluate all situations captured in situationList
			triggerSitutations(situationList, terminateList);

			// Terminate any instances required to be terminated and captured in
			// terminateList
			terminateInstances(terminateList);

		} finally {
			// In finally so the trace section closes even when situation evaluation or termination
			// throws.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event",
					"Exit: MCIID=" + getInstanceID());
		}
	}

}
