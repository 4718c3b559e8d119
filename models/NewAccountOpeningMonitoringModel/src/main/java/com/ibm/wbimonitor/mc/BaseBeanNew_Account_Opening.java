/*
 * Runs the model logic of one New_Account_Opening monitoring context: each onIE_ handler binds the
 * inbound event, runs its metric maps in order, then hands the situation and termination lists to
 * triggerSitutations and terminateInstances. Each fireMapMap reads the bound event through
 * getCurrentEvent and writes one metric through its setter, so duration maps must follow the maps
 * that move their end points. onOM_OnTimeEventEntry queues situation 0 when the timer is due,
 * triggerSituation routes it to the termination trigger, and a fired trigger reaches terminate.
 * The bound event, last gating result and next timer time are shared state.
 */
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
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.functions.oneBPM.OneBPMUtils;
import com.ibm.wbimonitor.xml.expression.udf.marshall.JAXBMarshall;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * Routes each inbound event type to its own handler. Every handler runs the same steps: trace
 * entry, open a cross-component trace span, bind the event, run that event's maps in a fixed
 * order, raise any collected situations, close the span, then trace exit.
 *
 * Model logic for one monitoring context: handles the start event, runs the metric maps and checks
 * the timer for NextEvalTime_1T_Bmon_Termination_Trigger. Instance state is read and written
 * through abstract accessors such as getInstanceID and setM_Starting_Process_Instance_ID.
 *
 * Abstract base for the account-opening model logic. Each fireMapMap method reads one value from
 * the current event and writes it to one metric, and any failure leaves the method as an
 * OMRuntimeException.
 *
 * Base for the generated metric maps of this model. Each fireMapMap method reads one value from
 * the current event, logs and traces it, and stores it in one metric through its setter. Any
 * failure leaves the method as an OMRuntimeException.
 *
 * Model logic for the New Account Opening monitoring model. Each fireMapMap method copies one
 * tracked field of the current event into one metric. All event and metric access goes through
 * abstract accessors supplied by subclasses.
 *
 * Metric maps for the account-opening monitoring context. Each fireMapMap method computes one
 * metric from the event being processed, logs and traces the result, and stores it through that
 * metric's setter. Any failure leaves the method as an OMRuntimeException.
 *
 * Each fireMapMap method recomputes one metric from stored metric values and the current event,
 * stores it through its setter, and reports any failure as OMRuntimeException.
 *
 * Abstract base for the New_Account_Opening model logic. Every fireMapMap_N method here has the
 * same body and differs only in its trace names, so a change to one mapping should be made in all
 * six.
 */
public abstract class BaseBeanNew_Account_Opening implements BaseNew_Account_Opening {

	/**
	 * Shared by all beans of this class: each construction copies the current value into beanCount
	 * and then increments it, so the first bean gets 1, the second 2 and so on.
	 */
	public static int counter = 1; // Used to assign unique index numbers to bean
									// objects.

	private int beanCount = counter++; // Count used to determine which
										// instance of the bean this is

	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BaseBeanNew_Account_Opening.class);

	/**
	 * Set once by the constructor and never replaced; getConfig returns it, and every map and
	 * trigger failure passes it on to MCExceptionHandler.
	 */
	private final Config CONFIG; // server config object

	/** Standard predefined MC class logger. */
	private static final String loggerName = Utils.determineMMVersionBasedLoggerName(com.ibm.wbimonitor.mc.BaseBeanNew_Account_Opening.class);
	/**
	 * Messages resolve through the runtime message bundle. loggerName is derived by the same call
	 * on the same class as LOGGER_NAME; handlers and maps pass LOGGER_NAME to logp, while
	 * triggerSitutations, terminateInstances and sendPendingEvents use getLoggerName(), which
	 * returns loggerName.
	 */
	private static final Logger logger = Logger.getLogger(loggerName,
			"com.ibm.wbimonitor.server.common.runtimeMessages");
			
	/** Standard XCT logger. */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanNew_Account_Opening.class);
    
	// Values for BPD scope T_BMON_TERMINATION_TRIGGER
	static final int T_BMON_TERMINATION_TRIGGER = 0;

	/**
	 * The config can only come in here, because the field is final and getConfig has no other
	 * source; whatever is passed, null included, is what MCExceptionHandler later receives.
	 */
	public BaseBeanNew_Account_Opening(final Config config) {
		super();
		this.CONFIG = config;
	}

	/*
	 * MC Event Handler for Input Event: Open_New_Account_Start_Event
	 */
	public void onIE_Open_New_Account_Start_Event_Event(AnnotatedEvent event,
			MCInstanceProcessingResult ret) throws OMRuntimeException {
		// The entry line carries the MCIID, the persistent instance id as decimal text from
		// getInstanceID; the level check keeps the string from being built when FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Open_New_Account_Start_Event_Event", "Entry: MCIID=" + getInstanceID());
		}

		// A trace span is opened only when the trace logger is at FINE and cross-component trace
		// is enabled; the finally block tests the same pair before ending it, so begin and end
		// stay paired as long as neither setting changes during the event.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			// Build Annotations
			Annotation a = new Annotation("WBM").add(
			  new Annotation("component").add("ModelLogic"),
			  new Annotation("method").add("inboundEvent"));  
			// Adds the model id, version and context id first, then the inbound event id and
			// instance id follow on the same annotation.
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Open_New_Account_Start_Event_Event"));
			a.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(a);
		}

		// The try makes sure the span is ended even when the trigger or termination pass throws
		// out of the handler.
		try {
			// situationList collects situations raised for this event and terminateList the
			// instances to end; both are local to the call, so nothing carries over between
			// events. None of the maps in this class adds to situationList.
			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			// Binding must come first: every map below reads the event through getCurrentEvent,
			// and triggerSitutations and terminateInstances pass this same event on to the
			// instances they touch.
			this.setCurrentEvent(event);

			//
			// Execute fireMapMap_0 (generated from: MapStep:
			// Starting_Process_Instance_ID)
			//
			try {
				// Each map has its own try, so a Throwable from one map, an Error included, is
				// caught here and reported before the next map is tried.
				this.fireMapMap_0(situationList);
			} catch (Throwable t) {
				// Builds the error report for the failed map: display name, metric id, generated
				// method name and the map's expression text, nested under the execution
				// information held by ret.
				MapExecutionInformation executionInformation = new MapExecutionInformation(
						ret.getMcInstanceExecutionInformation(),
						"Starting Process Instance ID",
						"Starting_Process_Instance_ID", "fireMapMap_0",
						"Open_New_Account_Start_Event_Event/WBMStartProcessID", null);
				// The handler gets the config, the throwable, the report, ret and the bound event;
				// whatever it records in ret is what the isStopFurtherExecution checks in
				// triggerSituation and triggerT_Bmon_Termination_Trigger read later.
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
						executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			}

			//
			// Execute fireMapMap_1 (generated from: MapStep: Aux Last Event
			// Time)
			//
			try {
				// fireMapMap_1 copies the event's creation time into bmon_termination_metric, the
				// value from which the termination trigger's gating condition measures elapsed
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
				// startTime is taken only when the event carries that tracked field; otherwise the
				// stored value is written back unchanged.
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
				// Must run before fireMapMap_5: it may move the processing time start point to
				// this event's time, and the duration reads that point.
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
				// Snapshot_ID is derived from the starting process instance only while it is still
				// empty, so the first event that fills it fixes it for the instance.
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
				// Recomputes ProcessingTime from the two stored points; if the end point is still
				// empty, the stored ProcessingTime is written back as it was.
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
			// Ends the span with a bare WBM annotation; the check mirrors the begin condition at
			// the top of the handler.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
		}

		// Exit is traced only on normal completion and after the span is closed; an exception from
		// the trigger or termination pass skips it.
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
		// Handler for the approval start event, with the same shape as the start handler: bind the
		// event, run six maps, then the trigger and termination passes.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Submit_And_Accept_Arrangement_Start_Approval_Process_Event",
					"Entry: MCIID=" + getInstanceID());
		}

		// The span identifies this handler by its inbound event id, so trace output can tell it
		// apart from the approval end handler that writes the same metrics.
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

			// Rebinding replaces whatever event an earlier handler left on this instance, so no
			// map here reads a previous event.
			this.setCurrentEvent(event);

			//
			// Execute fireMapMap_6 (generated from: MapStep:
			// Starting_Process_Instance_ID)
			//
			try {
				// Starting_Process_Instance_ID is overwritten with this event's value on every
				// call, because this map has no keep-current branch.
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
				// Every inbound event refreshes bmon_termination_metric, so any event of the
				// instance pushes back the point at which the termination trigger becomes due.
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
				// startTimeForApproval follows the same exists-or-keep rule as startTime: written
				// from the event when present, otherwise written back as stored.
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
				// Keeps the earliest event time seen as the TurnedAroundTime start point: with
				// 10:05 stored, an event at 10:00 moves it to 10:00, while an event at 10:10
				// leaves 10:05.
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
				// Same snapshot rule as in the other handlers, reading this event; a non-empty
				// Snapshot_ID stays as it is.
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
				// Runs after fireMapMap_9 so the duration sees the start point just set; it only
				// produces a new value once an end point is also stored, otherwise
				// TurnedAroundTime is written back unchanged.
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
		// Handler for the approval end event: it fills the end-side fields and recomputes
		// TurnedAroundTime after the end point moves.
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

			// The event must be bound before fireMapMap_12 reads its correlation data.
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
				// Refreshes the creation-time metric that the termination trigger measures from.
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
				// stopTimeForApproval is an exists-or-keep map like startTimeForApproval, reading
				// the stopTimeForApproval tracked field.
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
				// pathStatus, and status after it, are string maps that cut values longer than
				// Constants.constant1 with fn:substring from position Constants.constant2, and
				// keep the stored value when the field is absent.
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
				// Keeps the latest event time as the TurnedAroundTime end point: with 11:00
				// stored, an event at 11:30 gives 11:30, while an event at 10:45 leaves 11:00.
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
				// Snapshot_ID is evaluated here too, but changes only if no earlier event filled
				// it.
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
				// fireMapMap_11 again, this time after fireMapMap_17: with a start point of 10:00
				// and the end point just set to 11:30, TurnedAroundTime becomes PT1H30M. Run
				// before fireMapMap_17 it would use the previous end point.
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
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Submit_And_Accept_Arrangement_End_Approval_Process_Event",
					"Exit: MCIID=" + getInstanceID());
		}
	}

    //*************************************************************************
    // * Constants
    // */

    



	//--------------------------------------------------------------------------
	// Event processors
	//--------------------------------------------------------------------------
	public void onIE_Submit_And_Accept_Arrangement_STP_Event(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		// Handler for the STP event: four maps and no time-point or duration maps, so the duration
		// metrics keep their stored values through this event.
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_And_Accept_Arrangement_STP_Event", "Entry: MCIID=" + getInstanceID());
        
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
		{
			// The annotation is assembled in separate steps but ends up with the same component,
			// method, model and inbound event attributes as the handlers above.
			Annotation a = new Annotation("WBM");
			a.add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			
			addModelAnnotations(a);
			
			a.add(
				new Annotation("inboundEventId").add("Submit_And_Accept_Arrangement_STP_Event"));
				
			a.associate("mcInstanceId", getInstanceID());
			
			Svc.Xct.begin(a);
			}
  
		try {   
            List<SituationReference> situationList = new ArrayList<SituationReference>(); 
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            setCurrentEvent(event);
            
            try
            {           
                // fireMapMap_20 computes the same value as fireMapMap_0, _6, _12, _24, _33 and
                // _37: each reads the starting-process-instance correlation element of the bound
                // event.
                fireMapMap_20(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Starting Process Instance ID", "Starting_Process_Instance_ID", "fireMapMap_20", "Submit_And_Accept_Arrangement_STP_Event/WBMStartProcessID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_21(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Last Event Time", "bmon_termination_metric", "fireMapMap_21", "Submit_And_Accept_Arrangement_STP_Event/predefinedData/creationTime", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // fireMapMap_22 writes the same pathStatus metric as fireMapMap_15, by the same
                // rule, from the STP event.
                fireMapMap_22(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "pathStatus (SATrackingGroup)", "bmon_f_pathStatus__SATrackingGroup_", "fireMapMap_22", "if (fn:exists(Submit_And_Accept_Arrangement_STP_Event/pathStatus)) then (if (fn:string-length(Submit_And_Accept_Arrangement_STP_Event/pathStatus) > 512) then fn:substring(Submit_And_Accept_Arrangement_STP_Event/pathStatus, 1, 512) else Submit_And_Accept_Arrangement_STP_Event/pathStatus) else bmon_f_pathStatus__SATrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // Snapshot_ID is filled from this event only if no earlier event of the instance
                // has done so.
                fireMapMap_23(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Snapshot ID", "Snapshot_ID", "fireMapMap_23", "if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Submit_And_Accept_Arrangement_STP_Event/WBMStartProcessID) else Snapshot_ID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
                           
            // The situation pass runs first and the termination pass second, so a termination
            // queued by any trigger is applied only after every queued situation has been
            // evaluated.
            triggerSitutations(situationList, terminateList);
            terminateInstances(terminateList);        
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Submit_And_Accept_Arrangement_STP_Event", "Exit: MCIID=" + getInstanceID());       
	}
	/**
	 * Handler for the account-opening processed event: it stores the tracking-group fields, moves
	 * the processing time end point and then recomputes ProcessingTime.
	 */
	public void onIE_Open_New_Account_New_Account_Opening_Porcessed_Event(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Open_New_Account_New_Account_Opening_Porcessed_Event", "Entry: MCIID=" + getInstanceID());
        
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
		{
			Annotation a = new Annotation("WBM");
			a.add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			
			addModelAnnotations(a);
			
			a.add(
				new Annotation("inboundEventId").add("Open_New_Account_New_Account_Opening_Porcessed_Event"));
				
			a.associate("mcInstanceId", getInstanceID());
			
			Svc.Xct.begin(a);
			}
  
		try {   
            List<SituationReference> situationList = new ArrayList<SituationReference>(); 
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // Bound before any map because all nine maps below read from this event.
            setCurrentEvent(event);
            
            try
            {           
                fireMapMap_24(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Starting Process Instance ID", "Starting_Process_Instance_ID", "fireMapMap_24", "Open_New_Account_New_Account_Opening_Porcessed_Event/WBMStartProcessID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // bmon_termination_metric again takes this event's creation time.
                fireMapMap_25(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Last Event Time", "bmon_termination_metric", "fireMapMap_25", "Open_New_Account_New_Account_Opening_Porcessed_Event/predefinedData/creationTime", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // Status is cut when longer than Constants.constant1 and stored whole otherwise;
                // when the event has no Status field the old value stays.
                fireMapMap_26(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Status (OpenNewAccountTrackingGroup)", "bmon_f_Status__OpenNewAccountTrackingGroup_", "fireMapMap_26", "if (fn:exists(Open_New_Account_New_Account_Opening_Porcessed_Event/Status)) then (if (fn:string-length(Open_New_Account_New_Account_Opening_Porcessed_Event/Status) > 512) then fn:substring(Open_New_Account_New_Account_Opening_Porcessed_Event/Status, 1, 512) else Open_New_Account_New_Account_Opening_Porcessed_Event/Status) else bmon_f_Status__OpenNewAccountTrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // NumberOfAccountProcessed is converted to xs:decimal; if that conversion throws,
                // the setter is never reached and the stored metric is unchanged.
                fireMapMap_27(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "NumberOfAccountProcessed (OpenNewAccountTrackingGroup)", "bmon_f_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_", "fireMapMap_27", "if (fn:exists(Open_New_Account_New_Account_Opening_Porcessed_Event/NumberOfAccountProcessed)) then Open_New_Account_New_Account_Opening_Porcessed_Event/NumberOfAccountProcessed else bmon_f_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // endTime is converted to xs:dateTime when present; absent, the stored end time
                // stays.
                fireMapMap_28(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "endTime (OpenNewAccountTrackingGroup)", "bmon_f_endTime__OpenNewAccountTrackingGroup_", "fireMapMap_28", "if (fn:exists(Open_New_Account_New_Account_Opening_Porcessed_Event/endTime)) then xs:dateTime(Open_New_Account_New_Account_Opening_Porcessed_Event/endTime) else bmon_f_endTime__OpenNewAccountTrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_29(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "AccountType (OpenNewAccountTrackingGroup)", "bmon_f_AccountType__OpenNewAccountTrackingGroup_", "fireMapMap_29", "if (fn:exists(Open_New_Account_New_Account_Opening_Porcessed_Event/AccountType)) then (if (fn:string-length(Open_New_Account_New_Account_Opening_Porcessed_Event/AccountType) > 512) then fn:substring(Open_New_Account_New_Account_Opening_Porcessed_Event/AccountType, 1, 512) else Open_New_Account_New_Account_Opening_Porcessed_Event/AccountType) else bmon_f_AccountType__OpenNewAccountTrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // Must precede the fireMapMap_5 call at the end of this handler: it moves the
                // processing time end point to the later of the stored point and this event's
                // time.
                fireMapMap_30(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux ProcessingTime End Point", "bmon_ti_Aux_ProcessingTime_End_Point", "fireMapMap_30", "if (fn:empty(bmon_ti_Aux_ProcessingTime_End_Point) or xs:dateTime(Open_New_Account_New_Account_Opening_Porcessed_Event/EventPointData/mon:time) > bmon_ti_Aux_ProcessingTime_End_Point) then xs:dateTime(Open_New_Account_New_Account_Opening_Porcessed_Event/EventPointData/mon:time) else bmon_ti_Aux_ProcessingTime_End_Point", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_31(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Snapshot ID", "Snapshot_ID", "fireMapMap_31", "if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Open_New_Account_New_Account_Opening_Porcessed_Event/WBMStartProcessID) else Snapshot_ID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // ProcessingTime is recomputed last so it uses the end point just set: with start
                // 09:00 and end 09:40 it becomes PT40M, and with no start point stored it keeps
                // its old value.
                fireMapMap_5(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ProcessingTime", "bmon_ti_ProcessingTime", "fireMapMap_5", "if (fn:exists(bmon_ti_Aux_ProcessingTime_Start_Point) and fn:exists(bmon_ti_Aux_ProcessingTime_End_Point)) then bmon_ti_Aux_ProcessingTime_End_Point - bmon_ti_Aux_ProcessingTime_Start_Point else bmon_ti_ProcessingTime", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
                           
            // Both passes work on the lists created for this call only.
            triggerSitutations(situationList, terminateList);
            terminateInstances(terminateList);        
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Open_New_Account_New_Account_Opening_Porcessed_Event", "Exit: MCIID=" + getInstanceID());       
	}
	/**
	 * Handler for the arrangement activated event: four maps, of which only ResidentialState is
	 * specific to this event.
	 */
	public void onIE_Open_New_Account_Arrangement_Activated_Event(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Open_New_Account_Arrangement_Activated_Event", "Entry: MCIID=" + getInstanceID());
        
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
		{
			Annotation a = new Annotation("WBM");
			a.add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			
			addModelAnnotations(a);
			
			a.add(
				new Annotation("inboundEventId").add("Open_New_Account_Arrangement_Activated_Event"));
				
			a.associate("mcInstanceId", getInstanceID());
			
			Svc.Xct.begin(a);
			}
  
		try {   
            List<SituationReference> situationList = new ArrayList<SituationReference>(); 
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // Binds the event before fireMapMap_33 reads its correlation data.
            setCurrentEvent(event);
            
            try
            {           
                fireMapMap_33(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Starting Process Instance ID", "Starting_Process_Instance_ID", "fireMapMap_33", "Open_New_Account_Arrangement_Activated_Event/WBMStartProcessID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_34(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Last Event Time", "bmon_termination_metric", "fireMapMap_34", "Open_New_Account_Arrangement_Activated_Event/predefinedData/creationTime", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                // ResidentialState is stored whole, or cut to Constants.constant1 characters from
                // position Constants.constant2 when longer; absent, the old value stays.
                fireMapMap_35(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "ResidentialState (OpenNewAccountTrackingGroup)", "bmon_f_ResidentialState__OpenNewAccountTrackingGroup_", "fireMapMap_35", "if (fn:exists(Open_New_Account_Arrangement_Activated_Event/ResidentialState)) then (if (fn:string-length(Open_New_Account_Arrangement_Activated_Event/ResidentialState) > 512) then fn:substring(Open_New_Account_Arrangement_Activated_Event/ResidentialState, 1, 512) else Open_New_Account_Arrangement_Activated_Event/ResidentialState) else bmon_f_ResidentialState__OpenNewAccountTrackingGroup_", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            
            try
            {           
                fireMapMap_36(situationList);            
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Snapshot ID", "Snapshot_ID", "fireMapMap_36", "if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Open_New_Account_Arrangement_Activated_Event/WBMStartProcessID) else Snapshot_ID", null);
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
                           
            // Evaluates whatever situations were queued, then ends any instance the triggers
            // queued for termination.
            triggerSitutations(situationList, terminateList);
            terminateInstances(terminateList);        
		}
		finally
		{
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
				Svc.Xct.end(new Annotation("WBM"));
		}
		
		if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Open_New_Account_Arrangement_Activated_Event", "Exit: MCIID=" + getInstanceID());       
	}
	





    /** handle start event - public level, the event entry point */
    public void onIE_Open_New_Account_Event_Start_Event (AnnotatedEvent event, MCInstanceProcessingResult ret)
        throws OMRuntimeException
    {
        // Handler for the event start event: the same four map kinds as the STP handler, but with
        // startTime in place of pathStatus.
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "onIE_Open_New_Account_Event_Start_Event", "Entry: MCIID="+getInstanceID()
            );

        // open a cross-component trace scope
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        // Passing arrays to the varargs add, associate and begin is the same call as listing the
        // values, so the span carries the same attributes as in the other handlers.
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"inboundEvent"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("inboundEventId").add ( new String[] {"Open_New_Account_Event_Start_Event"} ) } );
        a.associate ("mcInstanceId", new String[] {getInstanceID()});
        Svc.Xct.begin (new Annotation[] {a});
        }

        try {
        List<SituationReference>
            situationList = new ArrayList<SituationReference>() // list of triggered situations
        ,   terminateList = new ArrayList<SituationReference>(); // list of instances to terminate

        // Binding happens inside the try, so the span is still ended if anything from here on
        // throws.
        setCurrentEvent (event);

        // update metrics
        try {
            // Sets Starting_Process_Instance_ID from this event, with no keep-current branch.
            fireMapMap_37 (situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Starting Process Instance ID",
                "Starting_Process_Instance_ID",
                "fireMapMap_37",
                "Open_New_Account_Event_Start_Event/WBMStartProcessID",
                null);
            // The handler is given the qualified BaseBeanNew_Account_Opening.LOGGER_NAME, the same
            // value the other handlers pass unqualified.
            MCExceptionHandler.handleMapExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                BaseBeanNew_Account_Opening.LOGGER_NAME
               );
        }
        try {
            // Creation time into bmon_termination_metric, as in every handler.
            fireMapMap_38 (situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Aux Last Event Time",
                "bmon_termination_metric",
                "fireMapMap_38",
                "Open_New_Account_Event_Start_Event/predefinedData/creationTime",
                null);
            MCExceptionHandler.handleMapExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                BaseBeanNew_Account_Opening.LOGGER_NAME
               );
        }
        try {
            // startTime from the tracked field when present, the stored value otherwise.
            fireMapMap_39 (situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "startTime (OpenNewAccountTrackingGroup)",
                "bmon_f_startTime__OpenNewAccountTrackingGroup_",
                "fireMapMap_39",
                "if (fn:exists(Open_New_Account_Event_Start_Event/startTime)) then xs:dateTime(Open_New_Account_Event_Start_Event/startTime) else bmon_f_startTime__OpenNewAccountTrackingGroup_",
                null);
            MCExceptionHandler.handleMapExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                BaseBeanNew_Account_Opening.LOGGER_NAME
               );
        }
        try {
            // fireMapMap_40 keeps a filled Snapshot_ID and fills an empty one from the correlation
            // data.
            fireMapMap_40 (situationList);
        }
        catch (Throwable t) {
            MapExecutionInformation executionInformation = new MapExecutionInformation(
                ret.getMcInstanceExecutionInformation(),
                "Snapshot ID",
                "Snapshot_ID",
                "fireMapMap_40",
                "if (fn:empty(Snapshot_ID)) then bpm-udf:get-version(Open_New_Account_Event_Start_Event/WBMStartProcessID) else Snapshot_ID",
                null);
            MCExceptionHandler.handleMapExecutionThrowable(
                getConfig(),
                t,
                executionInformation,
                ret,
                getCurrentEvent(),
                logger,
                BaseBeanNew_Account_Opening.LOGGER_NAME
               );
        }

        // trigger situations and handle instance terminations
        triggerSitutations (situationList, terminateList);
        // Runs over whatever the trigger pass added to terminateList; no map of this handler adds
        // to it.
        terminateInstances (terminateList);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "onIE_Open_New_Account_Event_Start_Event", "Exit: MCIID="+getInstanceID()
            );
    }


    /**
     * Added to the timer event's creation time before the comparison with the next evaluation
     * time, so a timer that arrives early by no more than this offset still counts as due.
     */
    public static final XsDuration
        TIME_BASED_TRIGGER_OFFSET = new XsDuration(4L);

    /** Handle Timer event - public so event can be received */
    public  void onOM_OnTimeEventEntry (AnnotatedEvent event, MCInstanceProcessingResult ret)
        throws OMRuntimeException
    {
        // Timer handler: it queues the termination check when the stored next evaluation time has
        // come, then schedules the next check.
        final String
            METHOD = "onOM_OnTimeEventEntry";

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME, "onOM_OnTimeEventEntry", "Entry");

        // The span uses onTimeEvent as the inbound event id, which tells timer runs apart from
        // real inbound events in the trace.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"inboundEvent"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("inboundEventId").add ( new String[] {"onTimeEvent"} ) } );
        a.associate ("mcInstanceId", new String[] {getInstanceID()});
        Svc.Xct.begin (new Annotation[] {a});
        }

        try {
        List<SituationReference>
            situationList = new ArrayList<SituationReference>()
        ,   terminateList = new ArrayList<SituationReference>();

        // The timer event is bound like any inbound event, because triggerSitutations and
        // terminate read it through getCurrentEvent.
        setCurrentEvent (event);
        // Work out whether the timer trigger is due
        XsDateTime
            testTime = null
        ,   actualCurrentTime = null;

        try {
            // The timer's creation time is the clock for this check; if reading or converting it
            // throws, the catch falls back to the current time.
            actualCurrentTime = new XsDateTime (getCurrentEvent().getEventParser().getCreationTime());
        }
        catch (Exception e) {
            // if we can not get the creation time assume 'now'
            actualCurrentTime = new XsDateTime ();
        }
        // testTime is the creation time plus TIME_BASED_TRIGGER_OFFSET; actualCurrentTime, without
        // the offset, is still used afterwards as the base of the next evaluation time.
        testTime = actualCurrentTime.add (BaseBeanNew_Account_Opening.TIME_BASED_TRIGGER_OFFSET);
        // Due when testTime is at or after the stored next evaluation time, read in the
        // zero-offset timezone. Example: next time 2011-06-01T00:00Z and a timer created at
        // 2011-06-01T00:00Z give a testTime later by the offset, so situation 0 is queued.
        if  ( testTime.greaterOrEqual (getNextEvalTime_1T_Bmon_Termination_Trigger().getInTimezone(XsDuration.ZERO)).toBoolean() ) {
            if ( logger.isLoggable(WsLevel.FINER) )
                logger.logp (WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME, METHOD, "Adding to situationList:0");
            // Queues situation 0, the T_BMON_TERMINATION_TRIGGER index that triggerSituation
            // routes to the termination trigger; the duplicate check keeps a second entry for the
            // same instance and id out of the list.
            addTriggeredElement (situationList, this, 0, ret);
            // wind the next evaluation time forward
            XsDateTime
                nextEvalTime = actualCurrentTime.add( new XsDuration ("P30DT0H0M") );
            // The trace records the time used and the newly computed next time before the next
            // time is stored.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate ("previous evaluation time = " + actualCurrentTime, new String[0]);
            Svc.Xct.current().annotate ("next evaluation time = " + nextEvalTime, new String[0]);
            Svc.Xct.current().report ();
            }

            // The next check is due 30 days (P30DT0H0M) after this timer's creation time, not
            // after the old due time: a timer created 2011-06-01T00:00Z schedules
            // 2011-07-01T00:00Z.
            setNextEvalTime_1T_Bmon_Termination_Trigger(nextEvalTime);
        }
        else if ( logger.isLoggable(WsLevel.FINER) ) {
            // This else branch exists only for logging: when the timer is not due and FINER is
            // off, nothing happens before the trigger pass, and the stored next evaluation time is
            // left as it was.
            logger.logp (WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME, METHOD, "NOT Adding to situationList"+"0");
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate ("not fired with next evaluation time = "+actualCurrentTime, new String[0]);
            Svc.Xct.current().report ();
            }
        }

        // trigger situations and handle instance terminations
        triggerSitutations (situationList, terminateList);
        // Ends any instance that the termination trigger queued; after a timer, that is this
        // instance once its gating condition has turned true.
        terminateInstances (terminateList);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME, "onOM_OnTimeEventEntry", "Exit");
    }


    // Execute the simple map 'fireMapMap_37' 
    public void fireMapMap_37 (List<SituationReference> situationList)
        throws OMRuntimeException
    {
        // Copies the correlation's starting process instance id into Starting_Process_Instance_ID
        // on every call, whether or not a value was there before.
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_37(List situationList)",
                "Entry: MCIID="+getInstanceID()
            );

        // The map span names metricMap as its method and the metric id, so trace output separates
        // map work from the handler's span.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"metricMap"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("metricId").add ( new String[] {"Starting_Process_Instance_ID"} ) } );
        Svc.Xct.begin (new Annotation[] {a});
        }

        try {
        // perform the mapping
        XsString
            exprOutput = null
        ,   Starting_Process_Instance_ID = null;

        // getScalarValueOf reads the text of the correlation's starting-process-instance element,
        // its second argument naming the model and version it is read for; the result is cast to
        // String and converted to XsString before it is logged and stored.
        exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( (String) (getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)) );
        if ( logger.isLoggable(WsLevel.FINEST) )
            logger.logp (WsLevel.FINEST, BaseBeanNew_Account_Opening.LOGGER_NAME, "fireMapMap_37(List situationList)", "MCIID="+getInstanceID()+" NewValue="+exprOutput);
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("newValue", new String[] {String.valueOf(exprOutput)});
        }

        Starting_Process_Instance_ID = exprOutput;

        // set the values into the instance variables
        setM_Starting_Process_Instance_ID ( Starting_Process_Instance_ID );
        }
        catch (Exception e) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("failure", new String[] {String.valueOf(e)});
        }

        // An OMRuntimeException passes through unchanged and any other exception is wrapped, so
        // callers see one exception type; an Error is not caught here and reaches the handler's
        // Throwable catch as it is.
        if (e instanceof OMRuntimeException)
            throw (OMRuntimeException) e;
        throw new OMRuntimeException (e);
        }
        finally {
        // The finally ends the map span on success and failure alike.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_37(List situationList, boolean executeExpr)",
                "Exit: MCIID="+ getInstanceID()
            );
    }

    // Execute the simple map 'fireMapMap_33' 
    public void fireMapMap_33 (List<SituationReference> situationList)
        throws OMRuntimeException
    {
        // Same computation as fireMapMap_37, used by the arrangement activated handler.
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_33(List situationList)",
                "Entry: MCIID="+getInstanceID()
            );

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"metricMap"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("metricId").add ( new String[] {"Starting_Process_Instance_ID"} ) } );
        Svc.Xct.begin (new Annotation[] {a});
        }

        try {
        // perform the mapping
        XsString
            exprOutput = null
        ,   Starting_Process_Instance_ID = null;

        // Reads the same correlation path as every other Starting_Process_Instance_ID map.
        exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( (String) (getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)) );
        if ( logger.isLoggable(WsLevel.FINEST) )
            logger.logp (WsLevel.FINEST, BaseBeanNew_Account_Opening.LOGGER_NAME, "fireMapMap_33(List situationList)", "MCIID="+getInstanceID()+" NewValue="+exprOutput);
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("newValue", new String[] {String.valueOf(exprOutput)});
        }

        Starting_Process_Instance_ID = exprOutput;

        // set the values into the instance variables
        setM_Starting_Process_Instance_ID ( Starting_Process_Instance_ID );
        }
        catch (Exception e) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("failure", new String[] {String.valueOf(e)});
        }

        // Rethrows as OMRuntimeException, which the activated handler's catch turns into a map
        // error report.
        if (e instanceof OMRuntimeException)
            throw (OMRuntimeException) e;
        throw new OMRuntimeException (e);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_33(List situationList, boolean executeExpr)",
                "Exit: MCIID="+ getInstanceID()
            );
    }

    // Execute the simple map 'fireMapMap_12' 
    public void fireMapMap_12 (List<SituationReference> situationList)
        throws OMRuntimeException
    {
        // Same computation as fireMapMap_37, used by the approval end handler.
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_12(List situationList)",
                "Entry: MCIID="+getInstanceID()
            );

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"metricMap"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("metricId").add ( new String[] {"Starting_Process_Instance_ID"} ) } );
        Svc.Xct.begin (new Annotation[] {a});
        }

        try {
        // perform the mapping
        XsString
            exprOutput = null
        ,   Starting_Process_Instance_ID = null;

        // A missing correlation element still reaches the setter, with whatever the conversion
        // returns for it.
        exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( (String) (getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)) );
        if ( logger.isLoggable(WsLevel.FINEST) )
            logger.logp (WsLevel.FINEST, BaseBeanNew_Account_Opening.LOGGER_NAME, "fireMapMap_12(List situationList)", "MCIID="+getInstanceID()+" NewValue="+exprOutput);
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("newValue", new String[] {String.valueOf(exprOutput)});
        }

        Starting_Process_Instance_ID = exprOutput;

        // set the values into the instance variables
        setM_Starting_Process_Instance_ID ( Starting_Process_Instance_ID );
        }
        catch (Exception e) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("failure", new String[] {String.valueOf(e)});
        }

        if (e instanceof OMRuntimeException)
            throw (OMRuntimeException) e;
        throw new OMRuntimeException (e);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_12(List situationList, boolean executeExpr)",
                "Exit: MCIID="+ getInstanceID()
            );
    }

    // Execute the simple map 'fireMapMap_24' 
    public void fireMapMap_24 (List<SituationReference> situationList)
        throws OMRuntimeException
    {
        // Same computation as fireMapMap_37, used by the processed handler.
        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_24(List situationList)",
                "Entry: MCIID="+getInstanceID()
            );

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Annotation a = new Annotation("WBM").add ( new Annotation[] {
                new Annotation("component").add(new String[] {"ModelLogic"})
                , new Annotation("method").add(new String[] {"metricMap"})
            } );
        addModelAnnotations (a);
        a.add ( new Annotation[] { new Annotation("metricId").add ( new String[] {"Starting_Process_Instance_ID"} ) } );
        Svc.Xct.begin (new Annotation[] {a});
        }

        try {
        // perform the mapping
        XsString
            exprOutput = null
        ,   Starting_Process_Instance_ID = null;

        // The correlation value is read and converted in a single expression before it is traced
        // and stored.
        exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull( (String) (getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)) );
        if ( logger.isLoggable(WsLevel.FINEST) )
            logger.logp (WsLevel.FINEST, BaseBeanNew_Account_Opening.LOGGER_NAME, "fireMapMap_24(List situationList)", "MCIID="+getInstanceID()+" NewValue="+exprOutput);
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("newValue", new String[] {String.valueOf(exprOutput)});
        }

        Starting_Process_Instance_ID = exprOutput;

        // set the values into the instance variables
        setM_Starting_Process_Instance_ID ( Starting_Process_Instance_ID );
        }
        catch (Exception e) {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate ("failure", new String[] {String.valueOf(e)});
        }

        if (e instanceof OMRuntimeException)
            throw (OMRuntimeException) e;
        throw new OMRuntimeException (e);
        }
        finally {
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end (new Annotation[] {new Annotation("WBM")});
        }

        }

        if ( logger.isLoggable(WsLevel.FINER) )
            logger.logp (
                WsLevel.FINER, BaseBeanNew_Account_Opening.LOGGER_NAME,
                "fireMapMap_24(List situationList, boolean executeExpr)",
                "Exit: MCIID="+ getInstanceID()
            );
    }





    // Sets Starting_Process_Instance_ID from the correlation data of the current event.
    public void fireMapMap_20(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_20(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            // a is only built when tracing is on; otherwise it stays null and is never used.
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));
                Svc.Xct.begin(a);
            }
            try {
                // The whole map is one read and one conversion; there is no keep-current branch,
                // so the stored metric is always overwritten.
                XsString theXsString =
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_20(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsString);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    // Concatenating with an empty string turns a null value into the text null
                    // instead of throwing.
                    Svc.Xct.current().annotate("newValue", theXsString + "");
                }
                // The setter runs only when both the read and the conversion succeeded; a failure
                // skips it and leaves the stored value in place.
                this.setM_Starting_Process_Instance_ID(theXsString);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_20(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets Starting_Process_Instance_ID from the correlation data of the current event.
    public void fireMapMap_6(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_6(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));
                Svc.Xct.begin(a);
            }
            try {
                // Same read as in fireMapMap_0 and fireMapMap_20; only the trace names differ.
                XsString theXsString =
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_6(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsString);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsString + "");
                }
                this.setM_Starting_Process_Instance_ID(theXsString);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_6(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets Starting_Process_Instance_ID from the correlation data of the current event.
    public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException {
        // First map of the start handler; it sets the correlation-derived id before the snapshot
        // map reads the same path.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_0(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("Starting_Process_Instance_ID"));
                Svc.Xct.begin(a);
            }
            try {
                // The read goes through getCurrentEvent, so the start handler must have bound its
                // event before calling this map.
                XsString theXsString =
                    XPathFunctionsAndOperators.xsString_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_0(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsString);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsString + "");
                }
                this.setM_Starting_Process_Instance_ID(theXsString);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_0(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets bmon_termination_metric from the creation time of the current event.
    public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException {
        // Stores the creation time of the first event in the batch as bmon_termination_metric.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_1(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("bmon_termination_metric"));
                Svc.Xct.begin(a);
            }
            try {
                // Reads the creationTime attribute of the first CommonBaseEvent ([1], XPath counts
                // from 1), so when a message holds several events only the first one's time
                // counts.
                XsDateTime theXsDateTime =
                    XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_1(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsDateTime);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsDateTime + "");
                }
                // Every call overwrites the metric, so it holds the creation time of the latest
                // event handled, not the latest time: events created at 10:00 and then 09:00 leave
                // 09:00.
                this.setM_Bmon_Termination_Metric(theXsDateTime);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_1(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets bmon_termination_metric from the creation time of the current event.
    public void fireMapMap_7(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_7(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("bmon_termination_metric"));
                Svc.Xct.begin(a);
            }
            try {
                // Same creationTime read as fireMapMap_1, for the approval start event.
                XsDateTime theXsDateTime =
                    XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_7(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsDateTime);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsDateTime + "");
                }
                // Refreshing this metric on the approval start event postpones the termination
                // trigger for this instance.
                this.setM_Bmon_Termination_Metric(theXsDateTime);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_7(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets bmon_termination_metric from the creation time of the current event.
    public void fireMapMap_13(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_13(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("bmon_termination_metric"));
                Svc.Xct.begin(a);
            }
            try {
                // Same creationTime read, for the approval end event.
                XsDateTime theXsDateTime =
                    XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_13(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsDateTime);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsDateTime + "");
                }
                this.setM_Bmon_Termination_Metric(theXsDateTime);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_13(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets bmon_termination_metric from the creation time of the current event.
    public void fireMapMap_21(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_21(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("bmon_termination_metric"));
                Svc.Xct.begin(a);
            }
            try {
                // Same creationTime read, for the STP event.
                XsDateTime theXsDateTime =
                    XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_21(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsDateTime);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsDateTime + "");
                }
                this.setM_Bmon_Termination_Metric(theXsDateTime);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_21(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    // Sets bmon_termination_metric from the creation time of the current event.
    public void fireMapMap_25(List<SituationReference> situationList) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_25(List situationList)",
                        "Entry: MCIID=" + getInstanceID());
        }
        {
            Annotation a = null;
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                a = new Annotation("WBM");
                a.add(new Annotation("component").add("ModelLogic"));
                a.add(new Annotation("method").add("metricMap"));
                addModelAnnotations(a);
                a.add(new Annotation("metricId").add("bmon_termination_metric"));
                Svc.Xct.begin(a);
            }
            try {
                // Same creationTime read, for the processed event.
                XsDateTime theXsDateTime =
                    XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));

                if (logger.isLoggable(WsLevel.FINEST)) {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, 
                        "fireMapMap_25(List situationList)",
                         "MCIID=" + getInstanceID() + " NewValue=" + theXsDateTime);
                }
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("newValue", theXsDateTime + "");
                }
                // The gating condition of the termination trigger subtracts this value from the
                // current time.
                this.setM_Bmon_Termination_Metric(theXsDateTime);
            }
            catch (Exception ex) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("failure", ex + "");
                }
                // Propagate the original exception if it was an OMRuntimeException, 
                // otherwise wrap it in an OMRuntimeException
                if (ex instanceof OMRuntimeException)
                    throw (OMRuntimeException) ex;
                else
                    throw new OMRuntimeException(ex);
            }
            finally {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.end(new Annotation("WBM"));
                }
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "fireMapMap_25(List situationList, boolean executeExpr)",
            "Exit: MCIID=" + getInstanceID());
        }
    }

    


    
    //Get an XCT Logger


	public void fireMapMap_34(List<SituationReference> situationList)
    		throws OMRuntimeException {
			// Sets bmon_termination_metric from the first event's creation time, for the
			// arrangement activated handler.
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_termination_metric")); 
				Svc.Xct.begin(a);
			}
            try { 
                // A creationTime that cannot be converted to xs:dateTime makes this throw, and the
                // stored metric keeps its old value.
                XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_34(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				// Storing a new creation time here changes the elapsed time the termination gating
				// condition sees on its next evaluation.
				this.setM_Bmon_Termination_Metric(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}

	public void fireMapMap_38(List<SituationReference> situationList)
    		throws OMRuntimeException {
			// Sets bmon_termination_metric from the first event's creation time, for the event
			// start handler.
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_termination_metric")); 
				Svc.Xct.begin(a);
			}
            try { 
                // Same creationTime read as fireMapMap_34.
                XsDateTime exprOutput = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class));
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_38(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				this.setM_Bmon_Termination_Metric(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_38(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}

	public void fireMapMap_2(List<SituationReference> situationList)
    		throws OMRuntimeException {
			// Stores the startTime tracked field when the event carries one, otherwise writes back
			// the stored startTime.
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_f_startTime__OpenNewAccountTrackingGroup_")); 
				Svc.Xct.begin(a);
			}
            // The presence test converts every value of the startTime tracked field into a list of
            // dateTimes; when that list is non-empty, the scalar value is converted, round-tripped
            // through InternalMarshall as XsAnyAtomicType and cast back with xsDateTime. With no
            // such field the stored metric is the result.
            try { 
                // keep the current value when the event carries no such field
                XsDateTime exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnExists(
				XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(
				getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTime']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))).toBoolean() 
                    ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTime']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), XsAnyAtomicType.class)
					) 
                    : this.getM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_();
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_2(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				// The setter runs in both branches, so the keep-current case writes the metric's
				// own value back.
				this.setM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}

	public void fireMapMap_39(List<SituationReference> situationList)
    		throws OMRuntimeException {
			// Same startTime rule as fireMapMap_2, used by the event start handler.
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_39(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_f_startTime__OpenNewAccountTrackingGroup_")); 
				Svc.Xct.begin(a);
			}
            // A startTime value that is not a valid dateTime makes the presence test or the
            // conversion throw, which ends the map before its setter.
            try { 
                // keep the current value when the event carries no such field
                XsDateTime exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnExists(
				XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(
				getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTime']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))).toBoolean() 
                    ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTime']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), XsAnyAtomicType.class)
					) 
                    : this.getM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_();
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_39(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				this.setM_Bmon_F_StartTime__OpenNewAccountTrackingGroup_(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_39(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}

	public void fireMapMap_8(List<SituationReference> situationList)
    		throws OMRuntimeException {
			// Stores the startTimeForApproval tracked field when present, otherwise keeps the
			// stored value.
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_f_startTimeForApproval__SATrackingGroup_")); 
				Svc.Xct.begin(a);
			}
            // Same exists-then-convert shape as the startTime map, on the startTimeForApproval
            // field.
            try { 
                // keep the current value when the event carries no such field
                XsDateTime exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnExists(
				XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(
				getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTimeForApproval']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))).toBoolean() 
                    ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='startTimeForApproval']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), XsAnyAtomicType.class)
					) 
                    : this.getM_Bmon_F_StartTimeForApproval__SATrackingGroup_();
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				// Written in both branches; an absent field writes back the current value.
				this.setM_Bmon_F_StartTimeForApproval__SATrackingGroup_(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}

	public void fireMapMap_14(List<SituationReference> situationList)
    		throws OMRuntimeException {
			// Stores the stopTimeForApproval tracked field when present, otherwise keeps the
			// stored value.
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList)", "Entry: MCIID=" +getInstanceID());
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation a = new Annotation("WBM")
					.add(new Annotation("component").add("ModelLogic"),
					new Annotation("method")
					.add("metricMap"));
				addModelAnnotations(a);
				a.add(new Annotation ("metricId").add("bmon_f_stopTimeForApproval__SATrackingGroup_")); 
				Svc.Xct.begin(a);
			}
            // Same exists-then-convert shape, on the stopTimeForApproval field.
            try { 
                // keep the current value when the event carries no such field
                XsDateTime exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.fnExists(
				XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(
				getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='stopTimeForApproval']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))).toBoolean() 
                    ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsDateTime_PreservingNull((String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='stopTimeForApproval']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), XsAnyAtomicType.class)
					) 
                    : this.getM_Bmon_F_StopTimeForApproval__SATrackingGroup_();
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_14(List situationList)", "MCIID=" +getInstanceID() +" NewValue="+exprOutput);
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("newValue", "" + exprOutput);
				}
				this.setM_Bmon_F_StopTimeForApproval__SATrackingGroup_(exprOutput);
            } catch(Exception e) { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("failure", "" + e);
				}
                if (e instanceof OMRuntimeException) throw (OMRuntimeException) e;
                else throw new OMRuntimeException(e);
			} finally { 
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.end(new Annotation("WBM"));
				}
			} 
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_14(List situationList, boolean executeExpr)", "Exit: MCIID=" +getInstanceID());
		}






	public void fireMapMap_15(java.util.List<SituationReference> situationList)  throws OMRuntimeException{
		
        // pathStatus map for the approval end handler: store the field, cut if long, or keep the
        // stored value.
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList)", "Entry: MCIID=" + getInstanceID());
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId").add("bmon_f_pathStatus__SATrackingGroup_"));
            Svc.Xct.begin(a);
        }
        try{
			
			// Two nested choices: if the pathStatus field is absent, the stored metric is the
			// result; if present and longer than Constants.constant1, fn:substring takes
			// Constants.constant1 characters from position Constants.constant2; otherwise the
			// value is stored whole. Example: an event without pathStatus makes fnExists false, so
			// the stored value is written back.
			XsString exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
							getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)
						)
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
						XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
						))),
						Constants.constant1
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				)),
					Constants.constant2,
					Constants.constant1
				)
				:
				XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				))
				:
				getM_Bmon_F_PathStatus__SATrackingGroup_()
			;
            if(logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_15(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", exprOutput+"");
			// Written in every branch, including the keep-current one.
			setM_Bmon_F_PathStatus__SATrackingGroup_(exprOutput);

        } 
        catch(Exception e){
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", e+"");
            if (e instanceof OMRuntimeException){
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
        }
       
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_15(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());	

	}

	public void fireMapMap_22(java.util.List<SituationReference> situationList)  throws OMRuntimeException{
		
        // Same pathStatus rule as fireMapMap_15, used by the STP handler.
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList)", "Entry: MCIID=" + getInstanceID());
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId").add("bmon_f_pathStatus__SATrackingGroup_"));
            Svc.Xct.begin(a);
        }
        try{
			
			// Identical expression to fireMapMap_15; both maps write the same metric, so the later
			// event's value wins.
			XsString exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
							getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)
						)
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
						XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
						))),
						Constants.constant1
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				)),
					Constants.constant2,
					Constants.constant1
				)
				:
				XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='pathStatus']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				))
				:
				getM_Bmon_F_PathStatus__SATrackingGroup_()
			;
            if(logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_22(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", exprOutput+"");
			setM_Bmon_F_PathStatus__SATrackingGroup_(exprOutput);

        } 
        catch(Exception e){
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", e+"");
            if (e instanceof OMRuntimeException){
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
        }
       
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_22(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());	

	}

	public void fireMapMap_16(java.util.List<SituationReference> situationList)  throws OMRuntimeException{
		
        // status map for the approval end handler, same rule as the pathStatus map.
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList)", "Entry: MCIID=" + getInstanceID());
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId").add("bmon_f_status__SATrackingGroup_"));
            Svc.Xct.begin(a);
        }
        try{
			
			// Absent status keeps the stored value; a status longer than Constants.constant1 is
			// cut; a shorter one is stored whole.
			XsString exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
							getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)
						)
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
						XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
						))),
						Constants.constant1
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				)),
					Constants.constant2,
					Constants.constant1
				)
				:
				XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				))
				:
				getM_Bmon_F_Status__SATrackingGroup_()
			;
            if(logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_16(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", exprOutput+"");
			setM_Bmon_F_Status__SATrackingGroup_(exprOutput);

        } 
        catch(Exception e){
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", e+"");
            if (e instanceof OMRuntimeException){
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
        }
       
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_16(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());	

	}

	public void fireMapMap_26(java.util.List<SituationReference> situationList)  throws OMRuntimeException{
		
        // Status map for the processed handler; note the field name Status with a capital S,
        // distinct from the approval status field.
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_26(List situationList)", "Entry: MCIID=" + getInstanceID());
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
            addModelAnnotations(a);
            a.add(new Annotation("metricId").add("bmon_f_Status__OpenNewAccountTrackingGroup_"));
            Svc.Xct.begin(a);
        }
        try{
			
			// Absent Status keeps the stored value; longer than Constants.constant1 it is cut;
			// otherwise it is stored whole.
			XsString exprOutput = 
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
						XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
							getCurrentEvent().getEventParser().getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='Status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)
						)
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
						XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='Status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
						))),
						Constants.constant1
					)
				)
				.toBoolean()
				?
				XPathFunctionsAndOperators.fnSubstring(XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='Status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				)),
					Constants.constant2,
					Constants.constant1
				)
				:
				XPathFunctionsAndOperators.xsString_PreservingNull(getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='Status']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class
				))
				:
				getM_Bmon_F_Status__OpenNewAccountTrackingGroup_()
			;
            if(logger.isLoggable(WsLevel.FINEST))
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_26(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + exprOutput);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", exprOutput+"");
			setM_Bmon_F_Status__OpenNewAccountTrackingGroup_(exprOutput);

        } 
        catch(Exception e){
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", e+"");
            if (e instanceof OMRuntimeException){
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end(new Annotation("WBM"));
        }
       
        if(logger.isLoggable(WsLevel.FINER))
        	logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_26(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());	

	}




	/**
	 * Metric map: takes NumberOfAccountProcessed from the event when the
	 * tracked field is present, otherwise keeps the current value.
	 */
	public void fireMapMap_27(List<SituationReference> situationList)
			throws OMRuntimeException {
		// Entry trace for the NumberOfAccountProcessed map of the processed handler.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_27(List situationList)",
					"Entry: MCIID=" + this.getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation[] {
							new Annotation("component")
									.add(new String[] { "ModelLogic" }),
							new Annotation("method")
									.add(new String[] { "metricMap" }) });
			this.addModelAnnotations(a);
			a.add(new Annotation[] { new Annotation("metricId")
					.add(new String[] { "bmon_f_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_" }) });
			Svc.Xct.begin(new Annotation[] { a });
		}

		try {

			// The presence test converts all values of the field to decimals; when present, the
			// scalar value is converted with xsDecimal_PreservingNull. Example: a field with text
			// 3 stores the decimal 3; no field writes back the stored value.
			XsDecimal exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
							XPathFunctionsAndOperators.listOfXsDecimal_from_ListOfString(getCurrentEvent()
									.getEventParser()
									.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='NumberOfAccountProcessed']/text()",
											"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",
											String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsDecimal_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='NumberOfAccountProcessed']/text()",
							"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",
							String.class))
			: getM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_27(List situationList)",
						"MCIID=" + this.getInstanceID() + " NewValue="
								+ exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"newValue",
						new String[] { new StringBuilder().append(exprOutput)
								.toString() });
			}
			// Reached only when the conversion succeeded; a failing conversion leaves the stored
			// count as it was.
			setM_Bmon_F_NumberOfAccountProcessed__OpenNewAccountTrackingGroup_(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"failure",
						new String[] { new StringBuilder().append(e)
								.toString() });
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_27(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Metric map: takes endTime from the event when the tracked field is
	 * present, otherwise keeps the current value.
	 */
	public void fireMapMap_28(List<SituationReference> situationList)
			throws OMRuntimeException {
		// Entry trace for the endTime map of the processed handler.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_28(List situationList)",
					"Entry: MCIID=" + this.getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation[] {
							new Annotation("component")
									.add(new String[] { "ModelLogic" }),
							new Annotation("method")
									.add(new String[] { "metricMap" }) });
			this.addModelAnnotations(a);
			a.add(new Annotation[] { new Annotation("metricId")
					.add(new String[] { "bmon_f_endTime__OpenNewAccountTrackingGroup_" }) });
			Svc.Xct.begin(new Annotation[] { a });
		}

		try {

			// Present endTime is converted, round-tripped through InternalMarshall and cast back
			// to xs:dateTime; absent, the stored end time is the result.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
							XPathFunctionsAndOperators.listOfXsDateTime_from_ListOfString(getCurrentEvent()
									.getEventParser()
									.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='endTime']/text()",
											"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",
											String.class)))).toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance
					.marshall(
							XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='endTime']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)),
							XsAnyAtomicType.class))
			: getM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_28(List situationList)",
						"MCIID=" + this.getInstanceID() + " NewValue="
								+ exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"newValue",
						new String[] { new StringBuilder().append(exprOutput)
								.toString() });
			}
			// Written in both branches, like the other exists-or-keep maps.
			setM_Bmon_F_EndTime__OpenNewAccountTrackingGroup_(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"failure",
						new String[] { new StringBuilder().append(e)
								.toString() });
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_28(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Metric map: takes AccountType from the event when the tracked field is
	 * present, shortened by the substring rule when it is longer than
	 * constant1; otherwise keeps the current value.
	 */
	public void fireMapMap_29(List<SituationReference> situationList)
			throws OMRuntimeException {
		// Entry trace for the AccountType map of the processed handler.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_29(List situationList)",
					"Entry: MCIID=" + this.getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation[] {
							new Annotation("component")
									.add(new String[] { "ModelLogic" }),
							new Annotation("method")
									.add(new String[] { "metricMap" }) });
			this.addModelAnnotations(a);
			a.add(new Annotation[] { new Annotation("metricId")
					.add(new String[] { "bmon_f_AccountType__OpenNewAccountTrackingGroup_" }) });
			Svc.Xct.begin(new Annotation[] { a });
		}

		try {

			// Same nested choice as the status maps: absent keeps the stored value, longer than
			// Constants.constant1 is cut from Constants.constant2, anything else is stored whole.
			XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
									.getEventParser()
									.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='AccountType']/text()",
											"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",
											String.class)))).toBoolean() ? (XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
							XPathFunctionsAndOperators.fnStringLength(
									XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='AccountType']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class))),
							Constants.constant1)).toBoolean() ? XPathFunctionsAndOperators.fnSubstring(
					XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='AccountType']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)),
					Constants.constant2, Constants.constant1) : XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='AccountType']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))
			: getM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_29(List situationList)",
						"MCIID=" + this.getInstanceID() + " NewValue="
								+ exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"newValue",
						new String[] { new StringBuilder().append(exprOutput)
								.toString() });
			}
			// Stores the chosen AccountType, which in the absent case is the stored value itself.
			setM_Bmon_F_AccountType__OpenNewAccountTrackingGroup_(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"failure",
						new String[] { new StringBuilder().append(e)
								.toString() });
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_29(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Metric map: takes ResidentialState from the event when the tracked
	 * field is present, shortened by the substring rule when it is longer
	 * than constant1; otherwise keeps the current value.
	 */
	public void fireMapMap_35(List<SituationReference> situationList)
			throws OMRuntimeException {
		// Entry trace for the ResidentialState map of the activated handler.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_35(List situationList)",
					"Entry: MCIID=" + this.getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation[] {
							new Annotation("component")
									.add(new String[] { "ModelLogic" }),
							new Annotation("method")
									.add(new String[] { "metricMap" }) });
			this.addModelAnnotations(a);
			a.add(new Annotation[] { new Annotation("metricId")
					.add(new String[] { "bmon_f_ResidentialState__OpenNewAccountTrackingGroup_" }) });
			Svc.Xct.begin(new Annotation[] { a });
		}

		try {

			// Same nested choice as the AccountType map, on the ResidentialState field.
			XsString exprOutput = XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.fnExists(
							XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
									.getEventParser()
									.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='ResidentialState']/text()",
											"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z",
											String.class)))).toBoolean() ? (XPathFunctionsAndOperators.fnBoolean(
					XPathFunctionsAndOperators.generalCompGt(
							XPathFunctionsAndOperators.fnStringLength(
									XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='ResidentialState']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class))),
							Constants.constant1)).toBoolean() ? XPathFunctionsAndOperators.fnSubstring(
					XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='ResidentialState']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)),
					Constants.constant2, Constants.constant1) : XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:applicationData/wle:tracking-point/wle:tracked-field[@wle:name='ResidentialState']/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)))
			: getM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_35(List situationList)",
						"MCIID=" + this.getInstanceID() + " NewValue="
								+ exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"newValue",
						new String[] { new StringBuilder().append(exprOutput)
								.toString() });
			}
			// Written in every branch, the keep-current one included.
			setM_Bmon_F_ResidentialState__OpenNewAccountTrackingGroup_(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"failure",
						new String[] { new StringBuilder().append(e)
								.toString() });
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_35(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getInstanceID());
		}
	}

	/**
	 * Metric map: moves the processing-time end point to the event time when
	 * it is still empty or the event time is later.
	 */
	public void fireMapMap_30(List<SituationReference> situationList)
			throws OMRuntimeException {
		// Entry trace for the processing time end point map.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_30(List situationList)",
					"Entry: MCIID=" + this.getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
					.add(new Annotation[] {
							new Annotation("component")
									.add(new String[] { "ModelLogic" }),
							new Annotation("method")
									.add(new String[] { "metricMap" }) });
			this.addModelAnnotations(a);
			a.add(new Annotation[] { new Annotation("metricId")
					.add(new String[] { "bmon_ti_Aux_ProcessingTime_End_Point" }) });
			Svc.Xct.begin(new Annotation[] { a });
		}

		try {

			// The event time from eventPointData/mon:time replaces the stored end point when the
			// point is empty or the event time is later; otherwise the point stays. Example:
			// stored 09:40 and an event at 09:55 give 09:55; an event at 09:30 keeps 09:40.
			XsDateTime exprOutput = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
							XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Bmon_Ti_Aux_ProcessingTime_End_Point()))
									.toBoolean()
									|| XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompGt(
													XPathFunctionsAndOperators.xsDateTime(
															(XsAnyAtomicType) InternalMarshall.instance
																	.marshall(
																			XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)),
																			XsAnyAtomicType.class)),
													getM_Bmon_Ti_Aux_ProcessingTime_End_Point())).toBoolean()))
					.toBoolean() ? XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType) InternalMarshall.instance
					.marshall(
							XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)),
							XsAnyAtomicType.class))
			: getM_Bmon_Ti_Aux_ProcessingTime_End_Point();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(
						WsLevel.FINEST,
						LOGGER_NAME,
						"fireMapMap_30(List situationList)",
						"MCIID=" + this.getInstanceID() + " NewValue="
								+ exprOutput);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"newValue",
						new String[] { new StringBuilder().append(exprOutput)
								.toString() });
			}
			// fireMapMap_5 reads this stored point, which is why the processed handler calls it
			// after this map.
			setM_Bmon_Ti_Aux_ProcessingTime_End_Point(exprOutput);
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate(
						"failure",
						new String[] { new StringBuilder().append(e)
								.toString() });
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			}
			throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"fireMapMap_30(List situationList, boolean executeExpr)",
					"Exit: MCIID=" + this.getInstanceID());
		}
	}





	/**
	 * Sets the processing time start point to the time of the current event
	 * when it is not yet set or the event is earlier.
	 * @param situationList the situations raised while processing the event
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_3
		
	(List<SituationReference> situationList)
	
	throws OMRuntimeException
	{
		// Entry trace for the processing time start point map of the start handler.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList)", "Entry: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("bmon_ti_Aux_ProcessingTime_Start_Point"));
			Svc.Xct.begin(a);
		}
		try {
			// The event time replaces the stored start point when the point is empty or the event
			// time is earlier, so the earliest time wins. Example: stored 09:10 and an event at
			// 09:00 give 09:00; an event at 09:20 keeps 09:10.
			XsDateTime currentVal = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(
							getM_Bmon_Ti_Aux_ProcessingTime_Start_Point())).toBoolean()
							|| XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompLt(
									XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)), 
									getM_Bmon_Ti_Aux_ProcessingTime_Start_Point())).toBoolean())).toBoolean()?
							XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)):getM_Bmon_Ti_Aux_ProcessingTime_Start_Point();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_3(List situationList)", "MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
						+ getInstanceID()
						+ " NewValue=" + //$NON-NLS-1$
						currentVal);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", "" + currentVal);
			}
			// fireMapMap_5 reads this stored point, so the start handler calls this map before it.
			setM_Bmon_Ti_Aux_ProcessingTime_Start_Point(currentVal);
		} 
		catch(Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
	}

	/**
	 * Sets the processing time to the span between its end and start points
	 * once both are set; otherwise keeps the current value.
	 * @param situationList the situations raised while processing the event
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_5
		
	(List<SituationReference> situationList)
	
	throws OMRuntimeException
	{
		// Entry trace for the ProcessingTime duration map.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)", "Entry: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("bmon_ti_ProcessingTime"));
			Svc.Xct.begin(a);
		}
		try {
			// Only when both stored points exist is ProcessingTime end minus start; otherwise the
			// stored duration is kept. Example: start 2011-05-07T12:00Z and end 2011-05-07T14:30Z
			// give PT2H30M; with only a start point the old value stays.
			XsDuration currentVal = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
							getM_Bmon_Ti_Aux_ProcessingTime_Start_Point())).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
									getM_Bmon_Ti_Aux_ProcessingTime_End_Point())).toBoolean())).toBoolean()?
							XPathFunctionsAndOperators.opSubtractDateTimes(
									getM_Bmon_Ti_Aux_ProcessingTime_End_Point(), 
									getM_Bmon_Ti_Aux_ProcessingTime_Start_Point()):getM_Bmon_Ti_ProcessingTime();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)", "MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
						+ getInstanceID()
						+ " NewValue=" + //$NON-NLS-1$
						currentVal);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", "" + currentVal);
			}
			// Written in both branches, so the keep-current case writes the stored duration back.
			setM_Bmon_Ti_ProcessingTime(currentVal);
		} 
		catch(Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)", "Exit: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
	}

	/**
	 * Sets the turned-around time start point to the time of the current event
	 * when it is not yet set or the event is earlier.
	 * @param situationList the situations raised while processing the event
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_9
		
	(List<SituationReference> situationList)
	
	throws OMRuntimeException
	{
		// Entry trace for the TurnedAroundTime start point map of the approval start handler.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)", "Entry: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("bmon_ti_Aux_TurnedAroundTime_Start_Point"));
			Svc.Xct.begin(a);
		}
		try {
			// Same earliest-time rule as fireMapMap_3, on the TurnedAroundTime start point.
			XsDateTime currentVal = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(
							getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point())).toBoolean()
							|| XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompLt(
									XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)), 
									getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point())).toBoolean())).toBoolean()?
							XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)):getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)", "MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
						+ getInstanceID()
						+ " NewValue=" + //$NON-NLS-1$
						currentVal);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", "" + currentVal);
			}
			// fireMapMap_11 reads this point, so both approval handlers run the point maps before
			// it.
			setM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point(currentVal);
		} 
		catch(Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)", "Exit: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
	}

	/**
	 * Sets the turned-around time end point to the time of the current event
	 * when it is not yet set or the event is later.
	 * @param situationList the situations raised while processing the event
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_17
		
	(List<SituationReference> situationList)
	
	throws OMRuntimeException
	{
		// Entry trace for the TurnedAroundTime end point map of the approval end handler.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList)", "Entry: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("bmon_ti_Aux_TurnedAroundTime_End_Point"));
			Svc.Xct.begin(a);
		}
		try {
			// Same latest-time rule as fireMapMap_30, on the TurnedAroundTime end point.
			XsDateTime currentVal = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(
							getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point())).toBoolean()
							|| XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompGt(
									XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)), 
									getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point())).toBoolean())).toBoolean()?
							XPathFunctionsAndOperators.xsDateTime((XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsDateTime_PreservingNull(
											(String)getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:time/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class)), //$NON-NLS-1$ //$NON-NLS-2$
											XsAnyAtomicType.class)):getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_17(List situationList)", "MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
						+ getInstanceID()
						+ " NewValue=" + //$NON-NLS-1$
						currentVal);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", "" + currentVal);
			}
			// The approval end handler calls fireMapMap_11 after this, so the duration uses the
			// point just stored.
			setM_Bmon_Ti_Aux_TurnedAroundTime_End_Point(currentVal);
		} 
		catch(Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_17(List situationList, boolean executeExpr)", "Exit: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
	}

	/**
	 * Sets the turned-around time to the span between its end and start points
	 * once both are set; otherwise keeps the current value.
	 * @param situationList the situations raised while processing the event
	 * @throws OMRuntimeException
	 */
	public void fireMapMap_11
		
	(List<SituationReference> situationList)
	
	throws OMRuntimeException
	{
		// Entry trace for the TurnedAroundTime duration map, called from both approval handlers.
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)", "Entry: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("bmon_ti_TurnedAroundTime"));
			Svc.Xct.begin(a);
		}
		try {
			// End minus start once both points exist, otherwise the stored duration. Example:
			// start 10:00 and end 11:30 give PT1H30M; with no end point yet the old value stays.
			XsDuration currentVal = XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(
					XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
							getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point())).toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(
									getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point())).toBoolean())).toBoolean()?
							XPathFunctionsAndOperators.opSubtractDateTimes(
									getM_Bmon_Ti_Aux_TurnedAroundTime_End_Point(), 
									getM_Bmon_Ti_Aux_TurnedAroundTime_Start_Point()):getM_Bmon_Ti_TurnedAroundTime();

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_11(List situationList)", "MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
						+ getInstanceID()
						+ " NewValue=" + //$NON-NLS-1$
						currentVal);
			}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue", "" + currentVal);
			}
			// Written in both branches.
			setM_Bmon_Ti_TurnedAroundTime(currentVal);
		} 
		catch(Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure", "" + e);
			}
			if(e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			throw new OMRuntimeException(e);			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
				
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)", "Exit: MCIID=" //$NON-NLS-1$ //$NON-NLS-2$
					+ getInstanceID());
		}
	}

    /**
     * Logger name
     */


    /**
     * Logger using the runtime message bundle
     */


    /**
     * Logger used for XCT statements
     */


    public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            // Entry trace for the Snapshot_ID map of the start handler.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        // The span is built with the same model and metric attributes as the other maps.
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // Snapshot_ID is computed only while it is empty; once any event has filled it, every
            // later snapshot map writes the same value back.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                // Reads the same correlation element as the Starting_Process_Instance_ID maps, as
                // a plain String.
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                XsString xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                // The XsString is marshalled back to a String so that OneBPMUtils.getVersion can
                // take it.
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                // The snapshot is whatever OneBPMUtils.getVersion returns for the starting process
                // instance text.
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                // Unmarshalled into an XsString so it can go through the typed setter.
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                // A filled Snapshot_ID is kept as it is.
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_4(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        // Written in both branches, so the keep case writes the stored snapshot
                        // back.
                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_4(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

    public void fireMapMap_10(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            // Snapshot_ID map of the approval start handler, same steps as fireMapMap_4.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // Only an empty Snapshot_ID is computed from this event.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                XsString xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_10(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

    public void fireMapMap_18(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            // Snapshot_ID map of the approval end handler, same steps as fireMapMap_4.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // Only an empty Snapshot_ID is computed from this event.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                XsString xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_18(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_18(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

    public void fireMapMap_23(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            // Snapshot_ID map of the STP handler, same steps as fireMapMap_4.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // Only an empty Snapshot_ID is computed from this event.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                XsString xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_23(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_23(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

    public void fireMapMap_31(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            // Snapshot_ID map of the processed handler, same steps as fireMapMap_4.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_31(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // Only an empty Snapshot_ID is computed from this event.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                XsString xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_31(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_31(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

    public void fireMapMap_36(List<SituationReference> situationList) throws OMRuntimeException {
                /*
         * Tracing
         */
        if (logger.isLoggable(WsLevel.FINER)) {
            // Snapshot_ID map of the activated handler, same steps as fireMapMap_4.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_36(List situationList)",
                    "Entry: MCIID=" + this.getInstanceID());
        }
        if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation xctAnno = new Annotation("WBM")
                .add(new Annotation("component").add("ModelLogic"),
                     new Annotation("method").add("metricMap"));

                        addModelAnnotations (xctAnno);
                        xctAnno.add (new Annotation("metricId").add("Snapshot_ID"));
            Svc.Xct.begin(xctAnno);
        }
        try {
            // The snapshot ID is only read from the event while it is still empty
            XsString tempResult;
            // Only an empty Snapshot_ID is computed from this event.
            if (XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(getM_Snapshot_ID())).toBoolean()) {
                String expr = (String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/mon:monitorEvent/mon:eventPointData/mon:correlation/wle:starting-process-instance/text()", "NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", String.class);
                XsString xsString_ = XPathFunctionsAndOperators.xsString_PreservingNull((String) expr);
                String marshalled2 = (String) JAXBMarshall.instance.marshall(xsString_, String.class);
                String cononicalized1 = OneBPMUtils.getVersion(marshalled2);
                tempResult = (XsString) JAXBMarshall.instance.unmarshall(cononicalized1, XsString.class);
            } else {
                tempResult = getM_Snapshot_ID();
            }

            /*
             * Tracing stuff
             */

            if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_36(List situationList)",
                        "MCIID=" + this.getInstanceID() + " NewValue=" + tempResult);
            }
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
               Svc.Xct.current().annotate("newValue", "" + tempResult);
            }

                        setM_Snapshot_ID (tempResult);
        } catch (Exception ex) {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("failure", "" + ex);
            }
            if (ex instanceof OMRuntimeException) {
                throw (OMRuntimeException)ex;
            } else {
                throw new OMRuntimeException(ex);
            }
        } finally {
            if (xctLogger.isLoggable (Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end( new Annotation("WBM"));
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_36(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + this.getInstanceID());
        }
    }

	

	
	/**
	 * Name of the logger, derived from the monitoring model version.
	 */

	
	/**
	* Logger instance.
	*/



	/**
	* Config instance
	*/

	
	/*-------------------------------------------------------------------------
	 * Map Processing.
	 *-------------------------------------------------------------------------
	 */
	public void fireMapMap_40(List<SituationReference> situationList)
	throws OMRuntimeException {
		// Snapshot_ID map of the event start handler; it folds the read, marshal, getVersion and
		// unmarshal steps of fireMapMap_4 into one expression.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
				"fireMapMap_40(List situationList)",
				"Entry: MCIID=" + getInstanceID());
		}
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
			.add(
				new Annotation("component").add("ModelLogic"), 
				new Annotation("method").add("metricMap")
			);
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Snapshot_ID"));
			Svc.Xct.begin(a);
		}
		
		try { 
			// Empty Snapshot_ID: correlation text, converted to XsString, marshalled to String,
			// passed to OneBPMUtils.getVersion and unmarshalled into XsString; filled Snapshot_ID:
			// written back as stored.
			XsString exprOutput =
				XPathFunctionsAndOperators.fnBoolean (XPathFunctionsAndOperators.fnEmpty (getM_Snapshot_ID())).toBoolean() ?
					/* BEGIN NON-BOM*/
					(XsString) JAXBMarshall.instance
						.unmarshall(OneBPMUtils.getVersion ((String)JAXBMarshall.instance
								.marshall (XPathFunctionsAndOperators.xsString_PreservingNull (
										(String)
										
										this.getCurrentEvent ().getEventParser ().getScalarValueOf (
											
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/" +
											"mon:monitorEvent/mon:eventPointData/mon:correlation/" +
											"wle:starting-process-instance/text()",
											
											"NewAccountOpeningMonitoringModel 2011-05-07T12:19:23Z", 
											String.class
											
										)
									), 
									String.class
								)
							), 
							XsString.class
						)
					/* END NON-BOM*/								
					:
					getM_Snapshot_ID()
				;
				
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_40(List situationList)",
				"MCIID=" + getInstanceID() + " NewValue=" + exprOutput);				
			}
			
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("newValue",exprOutput+"");
			}
			// Written in both branches.
			setM_Snapshot_ID (exprOutput);
			
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("failure",e+"");
			}
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException (e);
			}
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
				"fireMapMap_40(List situationList, boolean executeExpr)",
				"Exit: MCIID=" + getInstanceID());
		}
	}
	
	
										  
	
	/*-------------------------------------------------------------------------
	 * Trigger Processing.
	 *-------------------------------------------------------------------------
	 */
	public XsBoolean triggerT_Bmon_Termination_Trigger(
		List<SituationReference> situationList, 
		List<SituationReference> terminateList, 
		MCInstanceProcessingResult ret)
	throws OMRuntimeException {
		// Termination trigger: it queues this instance for termination when the gating condition
		// fires, and reports whether it did.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, 
				"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)",
				"Entry: MCIID=" + getInstanceID());
		}
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
			.add(
				new Annotation("component").add("ModelLogic"), 
				new Annotation("method").add("trigger")
			);
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("bmon_termination_trigger"));
			Svc.Xct.begin(a);
		}
		
		try { 
			XsBoolean returnValue;
			
			
			// The ret passed in is the one captured with the situation, so a stop recorded on it
			// earlier in the event keeps this trigger from firing.
			if (ret.isStopFurtherExecution()) {
				// If we're supposed to halt execution, then we can't allow this Trigger to fire
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, 
						"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}			
				//If we're supposed to stop execution just return FALSE
				return XsBoolean.FALSE;
			}
			
			// The gating condition both decides and updates the cached last evaluation, so calling
			// it has side effects even when the trigger does not fire.
			if (evaluteGatingConditionT_Bmon_Termination_Trigger().toBoolean ()) {
			
				
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, 
						"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)",
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] New_Account_Opening/bmon_termination_trigger");
				}			
				//Termination is its own unique element, so allow for multiple terminates in one MC based on 
				//current execution 
				terminateList.add(new SituationReference(this, ret));
				
				// TRUE tells the caller the trigger fired; the termination itself happens later,
				// when terminateInstances reaches the queued entry.
				returnValue = XsBoolean.TRUE;
			} else {
				returnValue = XsBoolean.FALSE;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, 
				"triggerT_Bmon_Termination_Trigger(List situationList, List terminateList)",
				"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			}
			// The same value is traced at exit; the finally then ends the trigger span.
			return returnValue;
			
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	
	// True once more than Constants.constant3 has passed since bmon_termination_metric
	
	private XsBoolean evaluteGatingConditionT_Bmon_Termination_Trigger()
	throws OMRuntimeException {
		
		// The gating span uses method gatingCondition and the same trigger id as the trigger span.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
			.add(
				new Annotation("component").add("ModelLogic"), 
				new Annotation("method").add("gatingCondition")
			);
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("bmon_termination_trigger"));
			Svc.Xct.begin(a);
		}
		
		try { 
			
			//NOTE: In the case of a trigger using an approximately expression, this will
			//      actually be false less than the desired period of time, and then TRUE
			//      once outside that window
			XsBoolean previousEvaluation = getLastEvaluationT_Bmon_Termination_Trigger();
			// The cached result of the last evaluation, read before the new one is computed so the
			// two can be compared.
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
					"previousEvaluation is " + previousEvaluation);
			}
			// True when the current server time minus bmon_termination_metric is greater than
			// Constants.constant3; it uses fnCurrentDateTime, not the event's creation time. With
			// no metric, the current time is subtracted from itself, giving a zero duration.
			XsBoolean currentEvaluation =
				XPathFunctionsAndOperators.fnBoolean (XPathFunctionsAndOperators.generalCompGt (
							  XPathFunctionsAndOperators.opSubtractDateTimes (
								  XPathFunctionsAndOperators.fnCurrentDateTime (),
								  XPathFunctionsAndOperators.fnBoolean (XPathFunctionsAndOperators.fnExists (getM_Bmon_Termination_Metric ())).toBoolean () ?
									  getM_Bmon_Termination_Metric ()
								  :
									  XPathFunctionsAndOperators.fnCurrentDateTime ()),
							  Constants.constant3));
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
					"currentEvaluation is " + currentEvaluation);
			}
			//if current eval is one of it's special cases
			if (currentEvaluation != null) {
				//and it is different that last evaluation
				//Check to make sure the last evaluation was not TRUE, to prevent multiple firings
				if (previousEvaluation.toBoolean() != currentEvaluation.toBoolean()) {
					// Only a change of the cached result counts: previous false and current true
					// stores true and fires; true after true returns FALSE, so a due instance is
					// not queued twice; false after true stores false and re-arms the trigger.
					if (logger.isLoggable(WsLevel.FINEST)) {
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Bmon_Termination_Trigger()",
							"setting previousEvaluation to " + currentEvaluation);
					}
					//update the cached value
					setLastEvaluationT_Bmon_Termination_Trigger(currentEvaluation);
					// A change to false is cached but does not fire.
					if (currentEvaluation.toBoolean()) {
						if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
							Svc.Xct.current().annotate("fireTrigger","true");
						}
						// Fires at most once per change from false to true.
						return XsBoolean.TRUE;
					}
				}
			}//    END CHECK FOR NULL AND TRANSFORM CASE
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("fireTrigger","false");
			}
			// Every path that does not fire ends here, including an unchanged result.
			return XsBoolean.FALSE;
			
		} catch (Exception e) {
			// Exceptions from the evaluation leave as OMRuntimeException, which triggerSituation's
			// catch turns into a trigger error report.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException) e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

						  
	
	
	/*-------------------------------------------------------------------------
	 * Processing Completion.
	 *-------------------------------------------------------------------------
	 */
	public void complete(AnnotatedEvent event) throws OMRuntimeException {
		// Called once processing of an event is done; it only traces and delegates.
		final String METHOD = "complete()";		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Entry");
		}
		
    	// The event is handed to updateMonitoringContext; no map or trigger runs here.
    	updateMonitoringContext (event);
    	
    	if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
				"Exit");
		}
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Processing Termination.
	 *-------------------------------------------------------------------------
	 */
	public void terminate(MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// Terminates this instance: timers first, then termination time, deletion flag and the
		// terminated mark on ret.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
					"Entry: MCIID=" + getInstanceID());
		}
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM")
			.add(
				new Annotation("component").add("ModelLogic"), 
				new Annotation("method").add("terminateMC")
			);
			addModelAnnotations(a);
			Svc.Xct.begin(a);
		}
		
		try {
			// terminateTimers is empty in this class, so this call only does work if a subclass
			// supplies it.
			terminateTimers(ret);
			
			// Set the Termination Time
			XsDateTime currentTime = null;
			// The termination time is the current event's creation time, or the current time if
			// reading or converting it throws.
			try {
				currentTime = 
					new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
			} catch (Exception e) {
				currentTime = new XsDateTime();
			}
			// The stored termination time marks the instance as ended, and the following flag
			// marks it ready for deletion.
			setTerminationTime(currentTime);
			
			// Set the ReadyForDeletion flag
			setIsReadyForDeletion(XsBoolean.TRUE);
			
			// Marks the processing result as terminated for the caller that handed in ret.
			ret.setTerminated(true);
			
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
						"Exit: MCIID=" + getInstanceID());
			}
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}
	
	/**
	 * Nothing to stop here; terminate still calls it first in case a subclass adds timers.
	 */
	public void terminateTimers(MCInstanceProcessingResult ret)
			throws OMRuntimeException {}	
	
	
	
	/*-------------------------------------------------------------------------
	 * Situation Dispatching.
	 *-------------------------------------------------------------------------
	 */
	public void triggerSituation(List<SituationReference> situationList, 
		List<SituationReference> terminateList, int situationID,
			MCInstanceProcessingResult ret)
	throws OMRuntimeException {
		
		// Only situation id 0, the termination trigger, is handled; any other id falls through the
		// switch and does nothing.
		switch (situationID) {
			case 0:
				
				// ret is the result captured when the situation was queued, so a stop recorded on
				// it cancels the trigger before it runs.
				if (ret.isStopFurtherExecution()) {
					// If we're supposed to halt execution, then dont process this
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, 
							"triggerSituation::T_BMON_TERMINATION_TRIGGER",
							"Cancel: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}			
					//If we're supposed to stop execution just return
					return;
				}
				
				try {
					// A Throwable from the trigger is caught so the remaining situations in the
					// list can still be evaluated.
					triggerT_Bmon_Termination_Trigger(situationList, terminateList, ret);
				} catch (Throwable t) {
					// The error report carries the trigger's display name, id, method and the
					// trigger expression as text.
					TriggerExecutionInformation executionInformation = 
						new TriggerExecutionInformation(
							ret.getMcInstanceExecutionInformation(),
							"New Account Opening Process App Termination Trigger",
							"bmon_termination_trigger",
							"triggerT_Bmon_Termination_Trigger",
							"fn:current-dateTime() - ( if ( fn:exists( bmon_termination_metric ) ) then bmon_termination_metric else fn:current-dateTime() ) > xs:dayTimeDuration(\"P30D\")");
						
						// Trigger failures go to the trigger variant of the exception handler,
						// with the same config, ret and event as map failures.
						MCExceptionHandler.handleTriggerExecutionThrowable(getConfig(), t, 
							executionInformation, ret, 
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// Ends case 0; there are no further cases.
				break;
		}
	}
	
	/*-------------------------------------------------------------------------
	 * Config Factory Methods.
	 *-------------------------------------------------------------------------
	 */
	public Config getConfig() {
		// The config given to the constructor.
		return CONFIG;
	}
	
	/*-------------------------------------------------------------------------
	 * Static MCI Metadata Access
	 *-------------------------------------------------------------------------
	 */
	private final StaticMCInstanceMetadata staticMCInstanceMetadata = 
		new StaticMCInstanceMetadata(
			"New Account Opening",
			"New_Account_Opening",
			true,
			"NEWACCOUNTOPENINGMNTRNGMDL",
			"DCL_NEWCCNTPNNG_20110507121923"
		);
	
	/**
	 * Updates the one shared metadata object with the current persistent id and hiid on every call
	 * and returns that object, so a caller holding an earlier result sees it change.
	 */
	public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {
		staticMCInstanceMetadata.setMciID(getPersistentInstanceID());
		staticMCInstanceMetadata.setHiid(getHiid());
		return staticMCInstanceMetadata;
	}
	
	/**
	 * The persistent instance id as decimal text, used in every trace line; for id 42 this is
	 * "42".
	 */
	private String getInstanceID() {
		return Long.toString(getPersistentInstanceID());
	}
	
	/*-------------------------------------------------------------------------
	 * Generated Code Messages Support Methods
	 *-------------------------------------------------------------------------
	 */
	public String getLoggerPrefix() {
		// Same text as MonitoringModel.PREFIX in the model's entry class.
		return "com.ibm.wbimonitor.mm.NewAccountOpeningMonitoringModel.20110507121923";
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Annotation Methods
	 *-------------------------------------------------------------------------
	 */
	protected Annotation addModelAnnotations(Annotation a) {
		// Adds model id, model version and context id to any span annotation; it returns the same
		// annotation so calls can be chained.
		a.add(
				new Annotation("mmId").add("NewAccountOpeningMonitoringModel"),
				new Annotation("mmVersion").add("20110507121923"),
				new Annotation("mcId").add("New_Account_Opening")
		);
		return a;
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Utility Methods for dealing with the elements that are triggered.
	 *-------------------------------------------------------------------------
	 */
	protected final void addTriggeredElement(List<SituationReference> elementList, 
			  IMonitoringContextInstance instance, MCInstanceProcessingResult ret) {
		// Adds the element with no duplicate check, unlike the overload with an element id.
		SituationReference elementReference = new SituationReference(instance, ret);
		elementList.add(elementReference);
	}
	
	
	/**
	 *
	 * Helper method to make sure that if two different Triggers on the same model try to trigger the
	 * same pattern, there is only one instance dispatched instead of two.
	 * 
	 * @param elementList - The list that is being checked for duplicates.
	 * @param instance - The instance whose triggering element we're checking for.
	 * @param elementId - The element id we're checking for.
	 * @param ret - The MCIPR.
	 */
	protected final void addTriggeredElement(List<SituationReference> elementList, 
			  IMonitoringContextInstance instance, int elementId, MCInstanceProcessingResult ret) {
		// Example: the list holds id 0 for instance A; another request for id 0 and A is dropped,
		// while id 0 for instance B is added. Sameness of instances is decided by equals.
		boolean found = false;
		for (int x = 0; x < elementList.size(); x++) {
			// Instances are compared only for entries whose element id matches.
			if (elementList.get(x).getElementId() == elementId) {
				//if the elementId matches, check to see if they are for 
				//the same instance.
				if (elementList.get(x).getInstance().equals(instance)) {
					// Found a pre-existing match. Does nothing.
					found = true;
					break;	
				}
			}
		}
		//If no match is found, add it to the list
		if (!found) { 
			// Created with the element id so triggerSituation can route it later.
			SituationReference elementReference = 
				new SituationReference(instance, ret, elementId);
			elementList.add(elementReference);
		}
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Utility Methods for processing triggered elements.
	 *-------------------------------------------------------------------------
	 */
	protected final void triggerSitutations(List<SituationReference> situationList, 
			List<SituationReference> terminateList) 
	throws OMRuntimeException {
		// Method label used in the entry and exit traces.
		final String METHOD = "triggerSitutations(List situationList, List terminateList)";
		
		if (getLogger ().isLoggable (WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), 
				METHOD,
				"Entry:\n\tsituationList=" + situationList +
				"\n\tterminateList=" + terminateList);
		}
		
		// Step through all the MCIs that need a trigger method executed.
		// This list can grow within the iteration.
		for (int i = 0; i < situationList.size(); i++) {
			// Indexes instead of an iterator because triggerSituation may add to situationList
			// during the loop; size() is read on every pass, so added entries run in the same
			// loop.
			SituationReference sitReference = situationList.get(i);
			// The referenced instance may be another context, so it is given this instance's
			// current event before its trigger runs.
			sitReference.getInstance().setCurrentEvent(getCurrentEvent()); 
			// execute the trigger method at the situation's id
			sitReference.getInstance().triggerSituation(situationList, terminateList, 
				sitReference.getElementId(), sitReference.getMcInstanceProcessingResult());
		}
		// Now that we've iterated over all of them and executed the trigger methods,
		// trash the MCI situationList.
		situationList.clear();
		
		if (getLogger ().isLoggable (WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), METHOD, "Exit");
		}
	}
	
	protected final void terminateInstances(List<SituationReference> terminateList) 
	throws OMRuntimeException { 
		final String METHOD = "terminateInstances(List terminateList)";
		
		if (getLogger ().isLoggable(WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), 
				METHOD,
				"Entry:\n\tterminateList=" + terminateList);
		}
		
		// Indexed loop over the queued terminations; each entry is processed once, in queue order.
		for (int i = 0; i < terminateList.size(); i++) {
			SituationReference instanceReference = terminateList.get(i);
			instanceReference.getInstance().setCurrentEvent(getCurrentEvent()); 
			// Each instance is terminated with the result captured when it was queued, not the ret
			// of the current handler.
			instanceReference.getInstance().terminate(
				instanceReference.getMcInstanceProcessingResult());
		}
		// Cleared after the loop so the same list cannot terminate an instance twice if it is
		// reused.
		terminateList.clear();
		
		if (getLogger ().isLoggable (WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), 
				METHOD,
				"Exit");
		}
	}
	
	protected final void sendPendingEvents(ArrayList<CommonBaseEvent> pendingEvents) 
	throws OMRuntimeException {
		final String METHOD = "sendPendingEvents (ArrayList pendingEvents)";
		
		if (getLogger ().isLoggable (WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), 
				METHOD,
				"Entry:\n\tpendingEvents=" + pendingEvents);
		}

		// Each pending event is emitted through MCEventEmitter with this class's logger; the list
		// is cleared only after every send has returned, so if one send throws, the list still
		// holds all its events.
		for (CommonBaseEvent cbe : pendingEvents) {
			MCEventEmitter.sendEvent(cbe, getLogger(), getLoggerName());
		}
		// Clearing after the loop leaves the caller's list empty on success.
		pendingEvents.clear(); // Clear all the events that were just emitted
		
		if (getLogger ().isLoggable (WsLevel.FINER)) {
			getLogger ().logp (WsLevel.FINER, getLoggerName (), METHOD, "Exit");
		}
	}
	

	
	/*-------------------------------------------------------------------------
	 * Accessors
	 *-------------------------------------------------------------------------
	 */
	protected String getLoggerName () {
		// The logger name shared by triggerSitutations, terminateInstances and sendPendingEvents.
		return loggerName;
	}
	
	protected Logger getLogger () {
		// The class logger, for the helpers that go through accessors instead of the field.
		return logger;
	}
	
	
	
	/*-------------------------------------------------------------------------
	 * Current Event Handling
	 *-------------------------------------------------------------------------
	 */
	private AnnotatedEvent annotatedEvent = null;
	
	public void setCurrentEvent(AnnotatedEvent annotatedEvent)
	{
		// Replaces the bound event; handlers call this before their maps, and the helpers call it
		// on other instances before triggering or terminating them.
		this.annotatedEvent = annotatedEvent;
	}
	
	public AnnotatedEvent getCurrentEvent()
	{
        // The last event bound with setCurrentEvent, or null if none has been bound yet.
        return annotatedEvent;
	}
	
	
}
