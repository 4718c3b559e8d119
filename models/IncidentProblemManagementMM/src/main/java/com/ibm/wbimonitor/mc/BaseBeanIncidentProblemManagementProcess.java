/*
 * Holds the per-instance logic of one monitoring context. Each public onIE_ handler stores its
 * inbound event as the current event, runs that event's metric maps and stopwatch steps, and may
 * queue a trigger id. Queued ids pass through triggerSitutations into triggerSituation, whose
 * switch calls the matching triggerT_ method. A trigger whose gating condition holds runs its maps
 * in a fixed order, or, for the termination trigger, queues the instance for terminateInstances.
 * Map, stopwatch and trigger failures are caught and handed to MCExceptionHandler. The stop flag
 * on the processing result, which later steps check, ends work early.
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
import com.ibm.wbimonitor.server.common.returninfo.StopwatchExecutionInformation;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.IMonitoringContextInstance;
import com.ibm.wbimonitor.server.modellogic.MCEventEmitter;
import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

// Inbound event handlers for incident and problem management, which run the mapping steps,
// trigger situations and terminate instances for each event.
/**
 * Model logic for the incident problem management monitoring context. Each onIE_ method handles
 * one inbound event for this instance, always in the same order: set the current event, run its
 * stopwatch and map steps, then issue the collected situations and terminate whatever that yields.
 *
 * Base class for the per-event handlers and metric maps of one monitoring context instance. Each
 * handler sets the current event, runs its maps, then evaluates situations and terminations.
 *
 * Generated model logic for the incident and problem management model. Each fireMapMap_n reads the
 * eventNature field of the current event and stores it in one metric, wrapped in optional XCT
 * tracing. getCurrentEvent, getInstanceID, addModelAnnotations and the setM_ setters come from the
 * implemented interface or a subclass.
 *
 * Each fireMapMap method computes one metric from the current event and stores it through that
 * metric's setter. All share one shape: entry trace, an optional Xct span, compute and set,
 * failure wrapping, and exit trace.
 *
 * This is the abstract base for the model's metric logic. Each fireMapMap method computes one
 * metric from the current event or from other metrics and stores it through its setter. An XCT
 * trace span wraps each computation, and failures are surfaced as OMRuntimeException.
 *
 * Stopwatch state is a pair: an accumulated duration and a last-started time. A last-started time
 * of ZERO means stopped, and any other value means running since that time.
 *
 * Each trigger method returns FALSE at once if ret already asks to stop, evaluates its gating
 * condition, and then fires its maps in a fixed order. Between maps it checks ret again, so a
 * handler that sets the stop flag keeps the later maps from running.
 *
 * Trigger logic for the IncidentProblemManagementProcess monitoring context. Each public trigger
 * method checks the stop flag on the processing result, evaluates its gating condition, then runs
 * its maps in a fixed order and checks the flag again between maps.
 */
public abstract class BaseBeanIncidentProblemManagementProcess implements
		BaseIncidentProblemManagementProcess {

	// counts created bean instances
	public static int counter = 1;
	/**
	 * Each construction reads the shared static counter and then increments it. The first instance
	 * made after class loading gets 1, the next 2, and so on.
	 */
	private int beanCount = counter++;
	/**
	 * Used as the source-class name in every logp call of this class. It is computed by the same
	 * call, with the same class, as loggerName below.
	 */
	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
	private final static String loggerName = Utils
	.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
	/**
	 * This logger's level alone decides whether the FINER entry and exit records and the FINEST
	 * value records are built. Every record is guarded by isLoggable, so its message string is
	 * only concatenated when it will be logged.
	 */
	private final static Logger logger = Logger.getLogger(loggerName,
			"com.ibm.wbimonitor.server.common.runtimeMessages");
/**
 * Each XCT span here is begun and ended only when this logger allows FINE and Svc.Xct is enabled.
 * Both conditions are tested again at the end of each span.
 */
private final static Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanIncidentProblemManagementProcess.class);

	/**
	 * Set once by the constructor and returned by getConfig; every MCExceptionHandler call in this
	 * class receives it.
	 */
	private final Config CONFIG;

	// ids of the triggers of this monitoring context
	static final int T_INCIDENTPROBLEMMANAGEMENTPROCESS_TERMINATION_TRIGGER = 0;
	/**
	 * Together with id 0 above, these ids are the cases of triggerSituation's switch. The handlers
	 * pass the same numbers as literals to addTriggeredElement, so renumbering a trigger means
	 * changing those calls as well.
	 */
	static final int T_DIAGNOSE_TROUBLE_EXIT_TRIGGER = 1;
	static final int T_DETECT_TROUBLE_EXIT_TRIGGER = 2;
	static final int T_CLOSE_TROUBLE_EXIT_TRIGGER = 3;
	static final int T_INCIDENT_PROBLEM_MANAGEMENT_EXIT_TRIGGER = 4;
	static final int T_FIX_TROUBLE_ENTRY_TRIGGER = 5;


	/**
	 * Constructor for BaseBeanIncidentProblemManagementProcess
	 * 
	 */
	public BaseBeanIncidentProblemManagementProcess (Config config) {
		// The config is stored as given and kept for the instance's lifetime.
		CONFIG = config;
	}

	

				
				
				

	/**
	 * Inbound Event handler for IncidentProblemManagementProcess ENTRY
	 * 
	 * @param event
	 *            - The event causing this method to be called.
	 * @param ret
	 *            - Model Context Instance Diagnostics
	 * @throws OMRuntimeException
	 *             if there is an error handling this event.
	 */
	public void onIE_IncidentProblemManagementProcessENTRY(
			final AnnotatedEvent event, final MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// The entry record is written before the XCT span opens. The matching exit record comes
		// after the span's finally block, so it is skipped when the body throws.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_IncidentProblemManagementProcessENTRY",
					"Entry: MCIID=" + getInstanceID());
		}
		// Prepare XCT trace - in case
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
// The span is labelled with component ModelLogic and method inboundEvent. addModelAnnotations adds
// the model, version and context ids, and the next lines add the event id and the instance id, so
// spans of different handlers are told apart by inboundEventId.
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "IncidentProblemManagementProcessENTRY" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		// Both lists are local to this event. Situations queued by this handler, and instances
		// queued for termination, are processed and cleared before the handler returns, so nothing
		// carries over to the next event.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// The event must be current before any map runs, because maps and stopwatches read it
		// through getCurrentEvent. It stays current after the handler returns, until the next
		// event replaces it.
		this.setCurrentEvent(event);
		


		try {
			// Map 0 copies the event header's ECSCurrentID into the instance-id metric. No trigger
			// is queued for this event, so only that metric changes.
			fireMapMap_0(situationList);
		} catch (Throwable t) {
			// Any Throwable from the map, Errors included, is caught here, so the handler still
			// reaches the situation and termination steps. The information records the metric's
			// display name and id, the map method and the source expression text for the failure
			// report.
			final MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret
							.getMcInstanceExecutionInformation(),
					"IncidentProblemManagementProcess Instance ID",
					"IncidentProblemManagementProcess_Instance_ID", "fireMapMap_0",
					"IncidentProblemManagementProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null);
			// MCExceptionHandler decides how the failure is reported, and may set the stop flag on
			// ret that the trigger methods check before doing work.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
					executionInformation, ret,
					getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		// No element was queued, so the situation list is empty here. Both calls only log and
		// clear their lists.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		} finally {
// Ending the span in finally closes it even when a map failure is rethrown by the exception
// handler or a later step throws.
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.end(new Annotation[] { new Annotation("WBM")});}}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_IncidentProblemManagementProcessENTRY",
				"Exit: MCIID=" + getInstanceID());
	}
}

	/**
	 * Inbound Event handler for IncidentProblemManagementProcess EXIT
	 * 
	 * @param event
	 *            - The event causing this method to be called.
	 * @throws OMRuntimeException
	 *             if there is an error handling this event.
	 */
	public void onIE_IncidentProblemManagementProcessEXIT(
			final AnnotatedEvent event, final MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// Entry record for a handler that runs no map.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_IncidentProblemManagementProcessEXIT",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
// Same span labels as the other handlers; only the inboundEventId value differs.
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "IncidentProblemManagementProcessEXIT" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		// These lists stay empty for this event because nothing is queued.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Storing the event is this handler's only change to the instance. It still matters,
		// because a later stopwatch read or terminate call between events uses this event's
		// creation time.
		this.setCurrentEvent(event);

		
		// Situations run before terminations in every handler, since a situation can add instances
		// to terminateList.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		} finally {
// The span is closed whether or not the body threw.
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.end(new Annotation[] { new Annotation("WBM")});}}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_IncidentProblemManagementProcessEXIT",
				"Exit: MCIID=" + getInstanceID());
	}
}

	/**
	 * Inbound Event handler for IncidentProblemManagementProcess TERMINATED
	 * 
	 * @param event
	 *            - The event causing this method to be called.
	 * @throws OMRuntimeException
	 *             if there is an error handling this event.
	 */
	public void onIE_IncidentProblemManagementProcessTERMINATED(
			final AnnotatedEvent event, final MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// Handler whose only work is to queue the termination trigger.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_IncidentProblemManagementProcessTERMINATED",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "IncidentProblemManagementProcessTERMINATED" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		// terminateList is filled during triggerSitutations below and emptied by
		// terminateInstances.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// The event must be current before queuing: terminate reads this event's creation time for
		// the termination time and for stopping the stopwatch.
		this.setCurrentEvent(event);

		// Queues trigger id 0, the termination trigger. triggerSitutations calls triggerSituation
		// case 0; on its first firing, that trigger adds this instance to terminateList, and
		// terminateInstances then calls terminate. Example: the first TERMINATED event terminates
		// the instance. A second one finds the trigger's stored evaluation already true and queues
		// no termination.
		addTriggeredElement(situationList,
				this, 0,  
						ret);
		
		// The order is required: terminateList is only filled while the situations run, so
		// swapping these two calls would leave the termination for no one.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		} finally {
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.end(new Annotation[] { new Annotation("WBM")});}}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_IncidentProblemManagementProcessTERMINATED",
				"Exit: MCIID=" + getInstanceID());
	}
}

	/**
	 * Inbound Event handler for Incident_And_Problem_Management ENTRY
	 * 
	 * @param event
	 *            - The event causing this method to be called.
	 * @throws OMRuntimeException
	 *             if there is an error handling this event.
	 */
	public void onIE_Incident_And_Problem_ManagementENTRY(
			final AnnotatedEvent event, final MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// Entry record; this handler, like the two after it, runs no map and queues nothing.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Incident_And_Problem_ManagementENTRY",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
// The traced event id is written as given here, and it differs in case from the method name.
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_ManagementENTRY" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Only the current event changes for this event type.
		this.setCurrentEvent(event);

		
		// Both lists are empty, so the calls only log and clear.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		} finally {
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.end(new Annotation[] { new Annotation("WBM")});}}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_Incident_And_Problem_ManagementENTRY",
				"Exit: MCIID=" + getInstanceID());
	}
}

	/**
	 * Inbound Event handler for Incident_And_Problem_Management EXIT
	 * 
	 * @param event
	 *            - The event causing this method to be called.
	 * @throws OMRuntimeException
	 *             if there is an error handling this event.
	 */
	public void onIE_Incident_And_Problem_ManagementEXIT(
			final AnnotatedEvent event, final MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// Handler with no map and no trigger.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Incident_And_Problem_ManagementEXIT",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
// Traced event id for the exit event of this activity.
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_ManagementEXIT" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// The event becomes current, so later stopwatch reads and terminate calls use its creation
		// time.
		this.setCurrentEvent(event);

		
		// Nothing was queued, so these calls find empty lists.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		} finally {
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.end(new Annotation[] { new Annotation("WBM")});}}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_Incident_And_Problem_ManagementEXIT",
				"Exit: MCIID=" + getInstanceID());
	}
}

	/**
	 * Inbound Event handler for Incident_And_Problem_Management WI_CREATED
	 * 
	 * @param event
	 *            - The event causing this method to be called.
	 * @throws OMRuntimeException
	 *             if there is an error handling this event.
	 */
	public void onIE_Incident_And_Problem_ManagementWI_CREATED(
			final AnnotatedEvent event, final MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// Handler for the work-item creation event; it runs no map and queues nothing.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Incident_And_Problem_ManagementWI_CREATED",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
// Traced event id for the work-item creation event.
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_ManagementWI_CREATED" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Storing the event is the handler's only effect on the instance.
		this.setCurrentEvent(event);

		
		// Lists are empty; the calls keep the same shape as the handlers that queue work.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		} finally {
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.end(new Annotation[] { new Annotation("WBM")});}}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_Incident_And_Problem_ManagementWI_CREATED",
				"Exit: MCIID=" + getInstanceID());
	}
}

	/**
	 * Inbound Event handler for Detect_Trouble ENTRY
	 * 
	 * @param event
	 *            - The event causing this method to be called.
	 * @throws OMRuntimeException
	 *             if there is an error handling this event.
	 */
	public void onIE_Detect_TroubleENTRY(
			final AnnotatedEvent event, final MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// Detect_Trouble entry handler: one map, no trigger.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Detect_TroubleENTRY",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
// The event id names the Detect_Trouble entry event in the span.
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "Detect_TroubleENTRY" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// The map below reads eventNature from this event.
		this.setCurrentEvent(event);
		


		try {
			// Map 1 stores this event's eventNature text in the Detect_Trouble_Process metric.
			fireMapMap_1(situationList);
		} catch (Throwable t) {
			// The recorded source path names the Detect_Trouble entry event's eventNature, which
			// is what the failure report shows.
			final MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret
							.getMcInstanceExecutionInformation(),
					"Detect Trouble Process",
					"Detect_Trouble_Process", "fireMapMap_1",
					"Detect_TroubleENTRY/BPELData/wbi:eventNature ",
					null);
			// A failure here may set the stop flag; with no trigger queued, it has no later step
			// to stop in this handler.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
					executionInformation, ret,
					getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		// No element was queued, so both lists are empty.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		} finally {
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.end(new Annotation[] { new Annotation("WBM")});}}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_Detect_TroubleENTRY",
				"Exit: MCIID=" + getInstanceID());
	}
}

	/**
	 * Inbound Event handler for Detect_Trouble EXIT
	 * 
	 * @param event
	 *            - The event causing this method to be called.
	 * @throws OMRuntimeException
	 *             if there is an error handling this event.
	 */
	public void onIE_Detect_TroubleEXIT(
			final AnnotatedEvent event, final MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// Detect_Trouble exit handler: one map, then trigger 2.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Detect_TroubleEXIT",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "Detect_TroubleEXIT" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Current before the map, and before trigger 2, whose maps read this event's trouble
		// ticket.
		this.setCurrentEvent(event);
		


		try {
			// Map 2 writes the same metric as map 1, from the exit event's eventNature, so the
			// metric holds the nature of whichever Detect_Trouble event came last.
			fireMapMap_2(situationList);
		} catch (Throwable t) {
			// Same metric and source path as map 1, but for the exit event.
			final MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret
							.getMcInstanceExecutionInformation(),
					"Detect Trouble Process",
					"Detect_Trouble_Process", "fireMapMap_2",
					"Detect_TroubleEXIT/BPELData/wbi:eventNature ",
					null);
			// The failure is handled and the handler goes on, so trigger 2 is still queued.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
					executionInformation, ret,
					getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		// Trigger 2 is queued after the map, whatever the map's outcome. Its maps set Trouble_Type
		// from the ticket's specification id and Trouble_Ticket_Status from Constants.constant4,
		// and the stop flag is the only thing that can keep them from running.
		addTriggeredElement(situationList,
				this, 2,  
						ret);
		
		// Runs trigger 2 through triggerSituation case 2; its gating condition is always true, so
		// it fires on every Detect_Trouble exit event.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		} finally {
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.end(new Annotation[] { new Annotation("WBM")});}}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_Detect_TroubleEXIT",
				"Exit: MCIID=" + getInstanceID());
	}
}

	/**
	 * Inbound Event handler for Enrich_Trouble ENTRY
	 * 
	 * @param event
	 *            - The event causing this method to be called.
	 * @throws OMRuntimeException
	 *             if there is an error handling this event.
	 */
	public void onIE_Enrich_TroubleENTRY(
			final AnnotatedEvent event, final MCInstanceProcessingResult ret)
			throws OMRuntimeException {
		// Enrich_Trouble entry handler: one map, no trigger.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Enrich_TroubleENTRY",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "Enrich_TroubleENTRY" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// The map reads eventNature from this event.
		this.setCurrentEvent(event);
		


		try {
			// Map 3 stores this event's eventNature in Enrich_Trouble_Process.
			fireMapMap_3(situationList);
		} catch (Throwable t) {
			// The source path recorded for the failure report is the entry event's eventNature.
			final MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret
							.getMcInstanceExecutionInformation(),
					"Enrich Trouble Process",
					"Enrich_Trouble_Process", "fireMapMap_3",
					"Enrich_TroubleENTRY/BPELData/wbi:eventNature ",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
					executionInformation, ret,
					getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		// No element was queued, so both lists are empty.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		} finally {
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.end(new Annotation[] { new Annotation("WBM")});}}
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, LOGGER_NAME,
				"onIE_Enrich_TroubleENTRY",
				"Exit: MCIID=" + getInstanceID());
	}
}





  /**
   * Logger that decides whether XCT tracing of the inbound event processing is done.
   */

   

  public void onIE_Enrich_TroubleEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Enrich_TroubleEXIT",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            // Same span contents as the handlers above, built with the varargs forms of add and
            // begin.
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            // The event id separates this handler's spans from the entry handler's.
            a.add(new Annotation("inboundEventId").add("Enrich_TroubleEXIT"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        // The try starts after the span is begun, so the finally only ends a span that this
        // handler may have opened.
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                try {
                  // Map 4 overwrites Enrich_Trouble_Process with the exit event's eventNature, so
                  // entry and exit events write the same metric in turn.
                  this.fireMapMap_4(situationList);
                } catch (Throwable t) {
                  // Source path for the failure report: the exit event's eventNature.
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Enrich Trouble Process",
                                                                                             "Enrich_Trouble_Process",
                                                                                             "fireMapMap_4",
                                                                                             "Enrich_TroubleEXIT/BPELData/wbi:eventNature ",
                                                                                             null);
                  // After handling, the handler continues to the situation step, which has nothing
                  // to run for this event.
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Enrich_TroubleEXIT",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Diagnose_Trouble entry handler: starts the diagnosis stopwatch, then runs map 5.
   */
  public void onIE_Diagnose_TroubleENTRY(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Diagnose_TroubleENTRY",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            // Span for the entry event; the stopwatch start and the map open nested spans of their
            // own.
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Diagnose_TroubleENTRY"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        // The stopwatch start below reads this event's creation time, so the event is set first.
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                // The stopwatch is reached through owner, this instance typed as the interface.
                // Its failures are recorded in the child processing result that
                // getOrCreateChildMCInstanceProcessingResult returns for this instance's static
                // metadata, not in ret itself.
                BaseIncidentProblemManagementProcess owner = this;
                // we need to establish the right mc instance element
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
                // A start failure is caught on its own, so map 5 still runs.
                try {
                  // The start takes this event's creation time. If the stopwatch is already
                  // running, the start is discarded and the earlier start time is kept.
                  owner.startSW_Time_Spent_On_Diagnosis();
                } catch (Throwable t) {
                  // The failure information names the stopwatch, its id, the method and the action
                  // START.
                  StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
                                                                                                         "Time Spent on Diagnosis",
                                                                                                         "Time_Spent_On_Diagnosis",
                                                                                                         "startSW_Time_Spent_On_Diagnosis",
                                                                                                         "START");
                  // Handled against the child result obtained above, which is where a stop flag
                  // from this failure would be set.
                  MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),
                                                                       t,
                                                                       executionInformation,
                                                                       mcInstanceProcessingResult,
                                                                       getCurrentEvent(),
                                                                       logger,
                                                                       LOGGER_NAME);
                }
              }
              
              
              {
                try {
                  // Map 5 stores this event's eventNature in Diagnose_Trouble_Process; it runs
                  // after the stopwatch start.
                  this.fireMapMap_5(situationList);
                } catch (Throwable t) {
                  // Source path for the failure report: the Diagnose_Trouble entry event's
                  // eventNature.
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Diagnose Trouble Process",
                                                                                             "Diagnose_Trouble_Process",
                                                                                             "fireMapMap_5",
                                                                                             "Diagnose_TroubleENTRY/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Diagnose_TroubleENTRY",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Diagnose_Trouble exit handler: stops the diagnosis stopwatch, runs map 6, then queues trigger
   * 1.
   */
  public void onIE_Diagnose_TroubleEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Diagnose_TroubleEXIT",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Diagnose_TroubleEXIT"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                // The same child result lookup as at the entry handler, so start and stop failures
                // are recorded in the same place.
                BaseIncidentProblemManagementProcess owner = this;
                // we need to establish the right mc instance element
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
                try {
                  // Stopping adds the time from the start to this event's creation time. Example:
                  // started at 09:00Z by the entry event with nothing accumulated, and stopped by
                  // an exit event at 09:45Z, the stopwatch holds PT45M and is marked stopped. A
                  // stop on a stopped stopwatch changes nothing.
                  owner.stopSW_Time_Spent_On_Diagnosis();
                } catch (Throwable t) {
                  // The failure information carries the action STOP.
                  StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
                                                                                                         "Time Spent on Diagnosis",
                                                                                                         "Time_Spent_On_Diagnosis",
                                                                                                         "stopSW_Time_Spent_On_Diagnosis",
                                                                                                         "STOP");
                  MCExceptionHandler.handleStopwatchExecutionThrowable(getConfig(),
                                                                       t,
                                                                       executionInformation,
                                                                       mcInstanceProcessingResult,
                                                                       getCurrentEvent(),
                                                                       logger,
                                                                       LOGGER_NAME);
                }
              }
              
              
              {
                try {
                  // Map 6 overwrites Diagnose_Trouble_Process with the exit event's eventNature.
                  // After it, trigger 1 is queued, and its maps record the ticket data and this
                  // event's creation time as the diagnose exit time.
                  this.fireMapMap_6(situationList);
                } catch (Throwable t) {
                  // Source path for the failure report: the Diagnose_Trouble exit event's
                  // eventNature.
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Diagnose Trouble Process",
                                                                                             "Diagnose_Trouble_Process",
                                                                                             "fireMapMap_6",
                                                                                             "Diagnose_TroubleEXIT/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              // add that this situation was triggered
              this.addTriggeredElement(situationList, this, 1, ret);
            // issue the situations
            this.triggerSitutations(situationList, terminateList);
            // terminate the collected instances
            this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Diagnose_TroubleEXIT",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Fix_Trouble entry handler: map 7, then trigger 5.
   */
  public void onIE_Fix_TroubleENTRY(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Fix_TroubleENTRY",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Fix_TroubleENTRY"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                try {
                  // Map 7 stores eventNature in Fix_Trouble_Process. Trigger 5 is queued after it;
                  // that trigger runs no maps and returns TRUE only on its first firing for this
                  // instance.
                  this.fireMapMap_7(situationList);
                } catch (Throwable t) {
                  // Source path for the failure report: the Fix_Trouble entry event's eventNature.
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Fix Trouble Process",
                                                                                             "Fix_Trouble_Process",
                                                                                             "fireMapMap_7",
                                                                                             "Fix_TroubleENTRY/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              // add that this situation was triggered
              this.addTriggeredElement(situationList, this, 5, ret);
            // issue the situations
            this.triggerSitutations(situationList, terminateList);
            // terminate the collected instances
            this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Fix_TroubleENTRY",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Fix_Trouble exit handler: one map, no trigger.
   */
  public void onIE_Fix_TroubleEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Fix_TroubleEXIT",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Fix_TroubleEXIT"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                try {
                  // Map 8 overwrites Fix_Trouble_Process with the exit event's eventNature.
                  this.fireMapMap_8(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Fix Trouble Process",
                                                                                             "Fix_Trouble_Process",
                                                                                             "fireMapMap_8",
                                                                                             "Fix_TroubleEXIT/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Fix_TroubleEXIT",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * VerifyTrouble entry handler: one map, no trigger.
   */
  public void onIE_VerifyTroubleENTRY(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_VerifyTroubleENTRY",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("VerifyTroubleENTRY"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                try {
                  // Map 9 stores eventNature in Verify_Trouble_Process.
                  this.fireMapMap_9(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Verify Trouble Process",
                                                                                             "Verify_Trouble_Process",
                                                                                             "fireMapMap_9",
                                                                                             "VerifyTroubleENTRY/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_VerifyTroubleENTRY",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * VerifyTrouble exit handler: one map, no trigger.
   */
  public void onIE_VerifyTroubleEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_VerifyTroubleEXIT",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("VerifyTroubleEXIT"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                try {
                  // Map 10 overwrites Verify_Trouble_Process with the exit event's eventNature.
                  this.fireMapMap_10(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Verify Trouble Process",
                                                                                             "Verify_Trouble_Process",
                                                                                             "fireMapMap_10",
                                                                                             "VerifyTroubleEXIT/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_VerifyTroubleEXIT",
        "Exit: MCIID=" + this.getInstanceID());
  }


  /**
   * Close_Trouble entry handler: one map, no trigger.
   */
  public void onIE_Close_TroubleENTRY(AnnotatedEvent event, MCInstanceProcessingResult ret)
      throws OMRuntimeException {
    // log the entry
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_TroubleENTRY",
          "Entry: MCIID=" + this.getInstanceID());
    
    
        /**
         * When XCT tracing is enabled, the event processing is wrapped in a begin/end pair.
         */
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                                                     new Annotation("method").add("inboundEvent"));  
            addModelAnnotations(a);                               
            a.add(new Annotation("inboundEventId").add("Close_TroubleENTRY"));
            a.associate("mcInstanceId", this.getInstanceID());
            Svc.Xct.begin(a);
        }

    
        try {
            // the list of situations to trigger in this event
            List<SituationReference> situationList = new ArrayList<SituationReference>();
            // the list of situations to terminate
            List<SituationReference> terminateList = new ArrayList<SituationReference>();
            // setting the current event
            this.setCurrentEvent(event);
              {
                try {
                  // Map 11 stores eventNature in Close_Trouble_Process.
                  this.fireMapMap_11(situationList);
                } catch (Throwable t) {
                  MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
                                                                                             "Close Trouble Process",
                                                                                             "Close_Trouble_Process",
                                                                                             "fireMapMap_11",
                                                                                             "Close_TroubleENTRY/BPELData/wbi:eventNature ",
                                                                                             null);
                  MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                                                                 t,
                                                                 executionInformation,
                                                                 ret,
                                                                 getCurrentEvent(),
                                                                 logger,
                                                                 LOGGER_NAME);
                }
              }
              	
              // issue the situations
              this.triggerSitutations(situationList, terminateList);
              // terminate the collected instances
              this.terminateInstances(terminateList);
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
                Svc.Xct.end(new Annotation("WBM"));
        }
    // log the exit
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Close_TroubleENTRY",
        "Exit: MCIID=" + this.getInstanceID());
  }

	

	

	

	
	/**
	 * Close_Trouble exit handler: map 12, then trigger 3.
	 */
	public void onIE_Close_TroubleEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Close_TroubleEXIT", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Close_TroubleEXIT"));
			a.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(a);
		}

		// The work runs inside try so the span opened above is ended on every path.
		try {

			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			// Trigger 3 records this event's creation time as the close exit time, so the event
			// must be current before it runs.
			setCurrentEvent(event);
			try
			{
				// Map 12 overwrites Close_Trouble_Process with the exit event's eventNature.
				this.fireMapMap_12(situationList);
			} catch (Throwable t) {
				// Source path for the failure report: the Close_Trouble exit event's eventNature.
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Close Trouble Process",
						"Close_Trouble_Process",
						"fireMapMap_12",
						"Close_TroubleEXIT/BPELData/wbi:eventNature ",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);		
			}
			// Queues trigger 3, whose maps set the status from Constants.constant8 and store this
			// event's creation time in Trouble_Ticket_Close_Exit_Time. Map 37 later subtracts the
			// creation date from that time.
			this.addTriggeredElement(situationList, this, 3, ret);
			// Trigger 3's gating condition is always true, so every Close_Trouble exit event
			// rewrites the status and the close exit time.
			triggerSitutations(situationList, terminateList);
			// The termination list stays empty for this event.
			terminateInstances(terminateList);
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Close_TroubleEXIT", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Reply entry handler: no map, no trigger.
	 */
	public void onIE_Incident_And_Problem_Management_ReplyENTRY(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Incident_And_Problem_Management_ReplyENTRY", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Incident_and_Problem_Management_ReplyENTRY"));
			a.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(a);
		}

		try {

			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			// Storing the event is this handler's only change.
			setCurrentEvent(event);
			// Both lists are empty here.
			triggerSitutations(situationList, terminateList);
			terminateInstances(terminateList);
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Incident_And_Problem_Management_ReplyENTRY", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Reply exit handler: queues trigger 4, which computes the close time and MTTF.
	 */
	public void onIE_Incident_And_Problem_Management_ReplyEXIT(AnnotatedEvent event, MCInstanceProcessingResult ret) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Incident_And_Problem_Management_ReplyEXIT", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("inboundEvent"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("Incident_and_Problem_Management_ReplyEXIT"));
			a.associate("mcInstanceId", getInstanceID());
			Svc.Xct.begin(a);
		}

		try {

			List<SituationReference> situationList = new ArrayList<SituationReference>();
			List<SituationReference> terminateList = new ArrayList<SituationReference>();

			// Current before trigger 4, though its maps read stored metrics and the stopwatch
			// rather than event fields.
			setCurrentEvent(event);

			// Queues trigger 4. On its first firing, it computes Trouble_Ticket_Close_Time (map
			// 37) and then MTTF (map 36). Later Reply exit events leave both unchanged, because
			// the trigger's stored evaluation stays true.
			this.addTriggeredElement(situationList, this, 4, ret);
			triggerSitutations(situationList, terminateList);
			terminateInstances(terminateList);
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"onIE_Incident_And_Problem_Management_ReplyEXIT", "Exit: MCIID=" + getInstanceID());}
	}

	
	/**
	 * Map 0 fills the instance-id metric from the event header.
	 */
	public void fireMapMap_0(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_0(List situationList)", "Entry: MCIID=" + getInstanceID());}

		// Span labelled metricMap with the metric id, nested inside the calling handler's span
		// when both are enabled.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			// The metric id identifies the span; it is the same id the handler's failure
			// information uses.
			a.add(new Annotation("metricId").add("IncidentProblemManagementProcess_Instance_ID"));
			Svc.Xct.begin(a);
		}

		try {

			// The path selects the text of ECSCurrentID in the event header; getScalarValueOf
			// returns one value, cast to String before conversion.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			// FINEST record of the new value, written before the value is stored.
			if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"fireMapMap_0(List situationList)", "MCIID=" + getInstanceID()+ " NewValue=" + exprOutput);}
			// Concatenating with "" turns a null value into the text null, so the annotation call
			// always receives a string.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("newValue", "" + exprOutput); }
			// The abstract setter stores the metric; whoever implements it decides how it is
			// persisted.
			this.setM_IncidentProblemManagementProcess_Instance_ID(exprOutput);
			
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("failure", "" + e); }
			// Only Exceptions are caught here, so an Error passes through the finally to the
			// handler's Throwable catch. An OMRuntimeException is rethrown unchanged, to avoid
			// wrapping it twice; anything else is wrapped.
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {

			// The span is ended on every path, including the rethrows above.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		// The exit record is written only on normal return, since a rethrow skips it.
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_0(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Map 1 fills Detect_Trouble_Process from the current event.
	 */
	public void fireMapMap_1(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_1(List situationList)", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Detect_Trouble_Process"));
			Svc.Xct.begin(a);
		}

		try {

			// The path selects eventNature in eventPointData; the same path is used by maps 1 to
			// 12.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"fireMapMap_1(List situationList)", "MCIID=" + getInstanceID()+ " NewValue=" + exprOutput);}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("newValue", "" + exprOutput); }
			// The value is stored under Detect_Trouble_Process for the entry event.
			this.setM_Detect_Trouble_Process(exprOutput);
			
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("failure", "" + e); }
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_1(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Map 2 writes the same metric as map 1, for the exit event.
	 */
	public void fireMapMap_2(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_2(List situationList)", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Detect_Trouble_Process"));
			Svc.Xct.begin(a);
		}

		try {

			// Same eventNature path as map 1, now read from the exit event.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"fireMapMap_2(List situationList)", "MCIID=" + getInstanceID()+ " NewValue=" + exprOutput);}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("newValue", "" + exprOutput); }
			// Overwrites whatever map 1 stored for this instance.
			this.setM_Detect_Trouble_Process(exprOutput);
			
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("failure", "" + e); }
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_2(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Map 3 fills Enrich_Trouble_Process from eventNature.
	 */
	public void fireMapMap_3(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_3(List situationList)", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Enrich_Trouble_Process"));
			Svc.Xct.begin(a);
		}

		try {

			// eventNature of the Enrich_Trouble entry event.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"fireMapMap_3(List situationList)", "MCIID=" + getInstanceID()+ " NewValue=" + exprOutput);}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("newValue", "" + exprOutput); }
			// Stored under Enrich_Trouble_Process.
			this.setM_Enrich_Trouble_Process(exprOutput);
			
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("failure", "" + e); }
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_3(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());}
	}

	/**
	 * Map 4 writes the same metric as map 3, for the exit event.
	 */
	public void fireMapMap_4(List<SituationReference> situationList) throws OMRuntimeException
	{
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_4(List situationList)", "Entry: MCIID=" + getInstanceID());}

		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
				new Annotation("component").add("ModelLogic"),
				new Annotation("method").add("metricMap"));
			addModelAnnotations(a);
			a.add(new Annotation("metricId").add("Enrich_Trouble_Process"));
			Svc.Xct.begin(a);
		}

		try {

			// eventNature of the Enrich_Trouble exit event.
			XsString exprOutput = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
					.getEventParser()
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()","IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
			if (logger.isLoggable(WsLevel.FINEST)) {logger.logp(WsLevel.FINEST, LOGGER_NAME,
				"fireMapMap_4(List situationList)", "MCIID=" + getInstanceID()+ " NewValue=" + exprOutput);}
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("newValue", "" + exprOutput); }
			// Overwrites the value map 3 stored.
			this.setM_Enrich_Trouble_Process(exprOutput);
			
		} catch (Exception e) {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.current().annotate("failure", "" + e); }
			if (e instanceof OMRuntimeException) {
				throw (OMRuntimeException)e;
			} else {
				throw new OMRuntimeException(e);
			}
		} finally {

			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME,
			"fireMapMap_4(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());}
	}





    /**
     * Map 5 fills Diagnose_Trouble_Process from eventNature.
     */
    public void fireMapMap_5( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Diagnose_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            // newValue stays null only until the assignment below; a failure in between goes to
            // the catch instead.
            XsString newValue = null;

            // The event's eventNature text, with no explicit String cast before conversion, unlike
            // maps 0 to 4.
            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_5(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                // String.valueOf writes the text null for a null value.
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // Stored under Diagnose_Trouble_Process.
            setM_Diagnose_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_5(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Map 6 writes the same metric as map 5, for the exit event.
     */
    public void fireMapMap_6( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Diagnose_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            // eventNature of the Diagnose_Trouble exit event.
            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_6(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // Overwrites the value map 5 stored.
            setM_Diagnose_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_6(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Map 7 fills Fix_Trouble_Process from eventNature.
     */
    public void fireMapMap_7( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Fix_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            // eventNature of the Fix_Trouble entry event.
            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_7(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // Stored under Fix_Trouble_Process.
            setM_Fix_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_7(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Map 8 writes the same metric as map 7, for the exit event.
     */
    public void fireMapMap_8( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Fix_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            // eventNature of the Fix_Trouble exit event.
            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_8(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // Overwrites the value map 7 stored.
            setM_Fix_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_8(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Map 9 fills Verify_Trouble_Process from eventNature.
     */
    public void fireMapMap_9( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Verify_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            // eventNature of the VerifyTrouble entry event.
            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_9(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // Stored under Verify_Trouble_Process.
            setM_Verify_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_9(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Map 10 writes the same metric as map 9, for the exit event.
     */
    public void fireMapMap_10( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Verify_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            // eventNature of the VerifyTrouble exit event.
            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_10(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // Overwrites the value map 9 stored.
            setM_Verify_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_10(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }
    /**
     * Map 11 fills Close_Trouble_Process from eventNature.
     */
    public void fireMapMap_11( List<SituationReference> situationList )
    throws OMRuntimeException
    {
        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList)",
                "Entry: MCIID=" + getInstanceID() );
        }

        if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
            Annotation    a = new Annotation( "WBM" )
                            .add( new Annotation( "component" ).add( "ModelLogic" ),
                                  new Annotation( "method" ).add( "metricMap" ) );
            addModelAnnotations(a);
            a.add( new Annotation( "metricId" ).add( "Close_Trouble_Process" ));

            Svc.Xct.begin( a );
        }

        try {
            XsString newValue = null;

            // eventNature of the Close_Trouble entry event.
            newValue = XPathFunctionsAndOperators.xsString_PreservingNull(
              getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class ));


            if ( logger.isLoggable( WsLevel.FINEST ) ){
                logger.logp( WsLevel.FINEST, LOGGER_NAME, "fireMapMap_11(List situationList)",
                           "MCIID="+getInstanceID()+" NewValue="+newValue);
            }
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.current().annotate( "newValue", String.valueOf( newValue ) );
            }
            // Stored under Close_Trouble_Process.
            setM_Close_Trouble_Process( newValue );
        }catch( Exception e ) {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled() ){
                Svc.Xct.current().annotate( "failure", e.toString() );
            }
            if ( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException)e;
            }
            else {
                throw new OMRuntimeException( e );
            }
        }
        finally {
            if ( xctLogger.isLoggable( Level.FINE ) &&  Svc.Xct.isEnabled()){
                Svc.Xct.end( new Annotation( "WBM" ) );
            }
        }

        if ( logger.isLoggable( WsLevel.FINER ) ){
            logger.logp( WsLevel.FINER, LOGGER_NAME, "fireMapMap_11(List situationList, boolean executeExpr)",
                "Exit: MCIID=" + getInstanceID() );
        }
    }







    /**
    *  Method caluates the value for metric:Close_Trouble_Process
    */
    public void fireMapMap_12(List<SituationReference> situationList) throws OMRuntimeException {

        // Map 12 writes the same metric as map 11, for the Close_Trouble exit event.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_12(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Close_Trouble_Process"));

            // The span is begun with the array form of begin; it holds the same annotation as the
            // varargs form.
            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // eventNature of the Close_Trouble exit event, cast to String before conversion.
            final XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", java.lang.String.class));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_12(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            // newValue + "" gives the text null for a null value.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            // Overwrites the value map 11 stored.
            setM_Close_Trouble_Process(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_12(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Number_Of_Trouble_Ticket
    */
    public void fireMapMap_26(List<SituationReference> situationList) throws OMRuntimeException {

        // Map 26 sets Number_Of_Trouble_Ticket; it runs inside trigger 1, the Diagnose_Trouble
        // exit trigger.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_26(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Number_Of_Trouble_Ticket"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // getValueOf returns every matching trouble ticket Id, not only the first, and fnEmpty
            // tests whether that list is empty. Example: one Id in the trouble_ticket content
            // gives fnNot(false) = true, so newValue is Constants.constant1; no Id gives
            // Constants.constant2.
            final XsInteger newValue = XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(getCurrentEvent()
                    .getEventParser()
                    .getValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Id/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", java.lang.String.class))))).toBoolean() ? Constants.constant1
                    : Constants.constant2;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_26(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            // The stored value is one of the two constants, never the Id itself.
            setM_Number_Of_Trouble_Ticket(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_26(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Trouble_Ticket_Creation_Date
    */
    public void fireMapMap_27(List<SituationReference> situationList) throws OMRuntimeException {

        // Map 27 sets Trouble_Ticket_Creation_Date; it runs inside trigger 1.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_27(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Trouble_Ticket_Creation_Date"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // [1] picks the first CommonBaseEvent of the document, so a document holding several
            // events uses the first one's creationTime attribute.
            final XsDateTime newValue = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", java.lang.String.class));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_27(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            // Map 37 later subtracts this date from the close exit time, so a failure here leaves
            // the close time to be computed from whatever date was stored before.
            setM_Trouble_Ticket_Creation_Date(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_27(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Trouble_Type
    */
    public void fireMapMap_28(List<SituationReference> situationList) throws OMRuntimeException {

        // Map 28 sets Trouble_Type; it runs inside trigger 2, the Detect_Trouble exit trigger.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_28(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Trouble_Type"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // The path selects the Id under the ticket's Specification, not the ticket's own Id
            // that maps 26 and 29 read.
            final XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Specification/Id/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", java.lang.String.class));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_28(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            // Stored under Trouble_Type.
            setM_Trouble_Type(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_28(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Trouble_Ticket
    */
    public void fireMapMap_29(List<SituationReference> situationList) throws OMRuntimeException {

        // Map 29 sets Trouble_Ticket; it runs inside trigger 1.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_29(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Trouble_Ticket"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // Reads the ticket's own Id, the same node whose presence map 26 tests.
            final XsString newValue = XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent()
                    .getEventParser()
                    .getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Id/text()",
                            "IncidentProblemManagementMM 2009-11-09T20:17:10Z", java.lang.String.class));
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_29(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            // Stored under Trouble_Ticket.
            setM_Trouble_Ticket(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_29(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Trouble_Ticket_Status
    */
    public void fireMapMap_30(List<SituationReference> situationList) throws OMRuntimeException {

        // Map 30 sets the status when trigger 2 fires.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_30(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Trouble_Ticket_Status"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // The status comes from a constant, so this map cannot fail on event content.
            final XsString newValue = Constants.constant4;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_30(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            // Maps 30, 31 and 32 write this same status metric from different triggers (detect
            // exit, diagnose exit, close exit), so the last trigger to fire decides the stored
            // status.
            setM_Trouble_Ticket_Status(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_30(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

    /**
    *  Method caluates the value for metric:Trouble_Ticket_Status
    */
    public void fireMapMap_31(List<SituationReference> situationList) throws OMRuntimeException {

        // Map 31 sets the status when trigger 1 fires.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_31(List situationList)",
                    "Entry: MCIID=" + getInstanceID());

        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation _xtAnnotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
                    new Annotation("method").add("metricMap"));

            addModelAnnotations(_xtAnnotation);

            _xtAnnotation.add(new Annotation("metricId").add("Trouble_Ticket_Status"));

            Svc.Xct.begin(new Annotation[] { _xtAnnotation });
        }

        try {
            // Constant value, independent of the event.
            final XsString newValue = Constants.constant6;
            if (logger.isLoggable(WsLevel.FINEST))
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_31(List situationList)", "MCIID="
                        + getInstanceID() + " NewValue=" + newValue);
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", new String[]{newValue + ""});

            // Overwrites the status set by map 30 if the detect exit came earlier.
            setM_Trouble_Ticket_Status(newValue);
        } catch (Exception e) {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", new String[]{e + ""});

            if (e instanceof OMRuntimeException) {
                throw (OMRuntimeException) e;
            }
            throw new OMRuntimeException(e);
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "fireMapMap_31(List situationList, boolean executeExpr)",
                    "Exit: MCIID=" + getInstanceID());

    }

  /** Logger name */

  /** Used for logging. */


  public void fireMapMap_32(List<SituationReference> situationList) throws OMRuntimeException {
    // Map 32 sets the status when trigger 3 fires; tracing here uses the varargs span forms.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_32(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("Trouble_Ticket_Status")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // Constant value, independent of the event.
      XsString newValue_metric83 = Constants.constant8;
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_32(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric83);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric83));
      // The cast is to the declared type the variable already has.
      setM_Trouble_Ticket_Status((XsString) newValue_metric83);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      // OMRuntimeException passes unchanged; any other Exception is wrapped.
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_32(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * Map 33 sets Trouble_Ticket_CFS; it runs inside trigger 1.
   */
  public void fireMapMap_33(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_33(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("Trouble_Ticket_CFS")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // fnCompare of the specification Id with Constants.constant9 is 0 only when the two strings
      // are equal, so opNumericEqual with ZERO tests string equality. Example: equal strings give
      // 0, hence true, hence Constants.constant1; any other Id gives Constants.constant2.
      XsInteger newValue_metric84 = XPathFunctionsAndOperators.fnBoolean(
          XPathFunctionsAndOperators.opNumericEqual(XPathFunctionsAndOperators.fnCompare(
              XPathFunctionsAndOperators.xsString_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='trouble_ticket']/wbi:value/Specification/Id/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)),
              Constants.constant9)
          ,XsInteger.ZERO)
      ).toBoolean() ? Constants.constant1 : Constants.constant2;
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_33(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric84);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric84));
      // Stored under Trouble_Ticket_CFS.
      setM_Trouble_Ticket_CFS((XsInteger) newValue_metric84);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_33(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * Map 34 sets Trouble_Ticket_Close_Exit_Time; it runs inside trigger 3.
   */
  public void fireMapMap_34(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("Trouble_Ticket_Close_Exit_Time")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // The first CommonBaseEvent's creationTime, so the close exit time is the creation time of
      // the Close_Trouble exit event.
      XsDateTime newValue_metric85 = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_34(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric85);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric85));
      // This is the later operand that map 37 subtracts from.
      setM_Trouble_Ticket_Close_Exit_Time((XsDateTime) newValue_metric85);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_34(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * Map 35 sets Diagnose_Trouble_Exit_Time; it runs last inside trigger 1.
   */
  public void fireMapMap_35(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_35(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("Diagnose_Trouble_Exit_Time")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // The first CommonBaseEvent's creationTime of the Diagnose_Trouble exit event.
      XsDateTime newValue_metric86 = XPathFunctionsAndOperators.xsDateTime_PreservingNull((String) getCurrentEvent().getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_35(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric86);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric86));
      // Stored under Diagnose_Trouble_Exit_Time; no map shown here reads it back.
      setM_Diagnose_Trouble_Exit_Time((XsDateTime) newValue_metric86);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_35(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * Map 36 sets MTTF; trigger 4 runs it after map 37.
   */
  public void fireMapMap_36(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_36(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("MTTF")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // Subtracts the diagnosis stopwatch's total from the close time that map 37 has just set.
      // getSW_Time_Spent_On_Diagnosis includes running time up to this event's creation time if
      // the stopwatch was never stopped. Example: close time PT4H with PT1H30M of diagnosis gives
      // MTTF PT2H30M.
      XsDuration newValue_metric87 = XPathFunctionsAndOperators.opSubtractDurations(getM_Trouble_Ticket_Close_Time(), getSW_Time_Spent_On_Diagnosis());
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_36(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric87);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric87));
      // Stored under MTTF.
      setM_MTTF((XsDuration) newValue_metric87);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_36(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * Map 37 sets Trouble_Ticket_Close_Time; trigger 4 runs it first.
   */
  public void fireMapMap_37(List<SituationReference> situationList) throws OMRuntimeException {
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_37(List situationList)", "Entry: MCIID=" + getInstanceID());
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation annotation = new Annotation("WBM").add(
      // --- Specific ---
          new Annotation("component").add("ModelLogic")
          , new Annotation("method").add("metricMap")
          // --- Generic ---
      );
      addModelAnnotations(annotation);
      annotation.add( // --- Specific ---
          new Annotation("metricId").add("Trouble_Ticket_Close_Time")
      );
      Svc.Xct.begin(annotation);
    }
    try {
      // Date-time minus date-time gives a duration. Example: creation date 10:00Z (map 27) and
      // close exit time 14:00Z (map 34) give PT4H.
      XsDuration newValue_metric88 = XPathFunctionsAndOperators.opSubtractDateTimes(getM_Trouble_Ticket_Close_Exit_Time(), getM_Trouble_Ticket_Creation_Date());
      if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "fireMapMap_37(List situationList)", "MCIID=" + getInstanceID() + " NewValue=" + newValue_metric88);
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("newValue", String.valueOf(newValue_metric88));
      // Must be stored before map 36 runs, since MTTF is computed from this value.
      setM_Trouble_Ticket_Close_Time((XsDuration) newValue_metric88);
    } catch(Exception e) {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.current().annotate("failure", String.valueOf(e));
      if (e instanceof OMRuntimeException) throw (OMRuntimeException)e;
      throw new com.ibm.wbimonitor.server.base.OMRuntimeException(e);
    } finally {
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) Svc.Xct.end( // --- Generic ---
          new Annotation("WBM")
      );
    }

    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "fireMapMap_37(List situationList, boolean executeExpr)", "Exit: MCIID=" + getInstanceID());
  }


  /**
   * Reads out "Time_Spent_On_Diagnosis" ([SW] IncidentProblemManagementProcess).
   * 
   * @return Reference to the result.
   * @throws OMRuntimeException Upon error.
   */
  public XsDuration getSW_Time_Spent_On_Diagnosis() throws OMRuntimeException {
    // Reading never changes the stopwatch.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Spent_On_Diagnosis", "Entry: MCIID=" + getInstanceID());
    // The stored total covers every finished run; a running stopwatch adds its current run below.
    XsDuration duration = getAccumulatedSW_Time_Spent_On_Diagnosis();
    // lastStarted is ZERO when stopped, or the start time of the current run.
    XsDateTime lastStarted = getLastStartedSW_Time_Spent_On_Diagnosis();
    // Any time after ZERO means running. Example: accumulated PT1H, lastStarted 10:00Z and a
    // current event created 10:30Z give PT1H30M.
    if (lastStarted.greaterThan(XsDateTime.ZERO).toBoolean()) {
      XsDateTime asOf = null;
      try {
        // With no current event, or an unreadable creation time, the exception lands in the catch
        // and the server clock is used instead.
        asOf = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
        if (!asOf.isTimezoned().toBoolean()) {
          // An untimezoned creation time is taken as UTC, the same way start stored lastStarted,
          // so the subtraction compares times in the same zone.
          asOf = asOf.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Spent_On_Diagnosis", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
        }
      } catch (Exception e) {
        // Fallback to the server's clock when the event time cannot be used.
        asOf = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Spent_On_Diagnosis", "WARNING: Reverted to local (server) time to read-out stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
      }
      // The elapsed time of the current run is added to a local copy; the stored total is left as
      // it was.
      duration = duration.add(asOf.subtract(lastStarted));
    }
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "getSW_Time_Spent_On_Diagnosis", "Exit: duration=" + duration);
    return duration;
  }


  /**
   * Sets new value to "Time_Spent_On_Diagnosis" ([SW] IncidentProblemManagementProcess).
   * 
   * @param newValue New value of the attribute.
   * @throws OMRuntimeException Upon error.
   */
  public void setSW_Time_Spent_On_Diagnosis(XsDuration newValue) throws OMRuntimeException {
    // Replaces the stopwatch's total and restarts its timing.
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Spent_On_Diagnosis", "Entry: MCIID=" + getInstanceID());
    XsDateTime asOf = null;
    try {
      // The current event's creation time becomes the new start; on failure the server clock is
      // used.
      asOf = new XsDateTime(getCurrentEvent().getEventParser().getCreationTime());
      if (!asOf.isTimezoned().toBoolean()) {
        // Untimezoned times are taken as UTC, as in the other stopwatch methods.
        asOf = asOf.getInTimezone(XsDuration.ZERO);
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Spent_On_Diagnosis", "WARNING: Assuming Z (UTC) on untimezoned creation time to set stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
      }
    } catch (Exception e) {
      asOf = new XsDateTime();
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Spent_On_Diagnosis", "WARNING: Reverted to local (server) time to set stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
    }
    // Setting a value also marks the stopwatch running, because lastStarted becomes a time after
    // ZERO. Example: setting PT2H at an event created 12:00Z and reading at 12:30Z gives PT2H30M.
    setAccumulatedSW_Time_Spent_On_Diagnosis(newValue);
    setLastStartedSW_Time_Spent_On_Diagnosis(asOf);
    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "setSW_Time_Spent_On_Diagnosis", "Exit: MCIID=" + getInstanceID());
  }

  /**
   * Initialises both halves of the stopwatch's state.
   */
  public void createSW_Time_Spent_On_Diagnosis(XsDuration time)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
    }
    // The total starts at the given duration.
    createAccumulatedSW_Time_Spent_On_Diagnosis(time);

    // a last-started time of ZERO marks the stopwatch as not running
    createLastStartedSW_Time_Spent_On_Diagnosis(XsDateTime.ZERO);
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "createSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).toString());
    }
  }
  /**
   * Starts the stopwatch unless it is already running.
   */
  public void startSW_Time_Spent_On_Diagnosis()
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
    }

    // Span labelled startStopwatch with the stopwatch id.
    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "startStopwatch" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("stopwatchId")
          .add(new String[] { "Time_Spent_On_Diagnosis" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try {
      XsDateTime currentTime = null;
      try {
        // The start time is the current event's creation time; it is computed even when the start
        // will be discarded.
        currentTime = new XsDateTime(getCurrentEvent().
          getEventParser().
          getCreationTime());
        // Untimezoned creation times are moved to UTC so later subtractions work on zoned values.
        if (!currentTime.isTimezoned().toBoolean())
        {
          currentTime = currentTime.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", "WARNING: Assuming Z (UTC) on untimezoned creation time to start stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
        }
      }
      catch (Exception e) {
        // The server clock is the fallback, including when no current event is set.
        currentTime = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", "WARNING: Reverted to local (server) time to start stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder().append("currentTime: ").append(currentTime).toString());
      }
      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Non-accumulating stopwatch before modification: snapshot=").append
        (getLastStartedSW_Time_Spent_On_Diagnosis()).append(" accumulated=").append(getAccumulatedSW_Time_Spent_On_Diagnosis()).toString());
      }
      // Only a stopped stopwatch, whose lastStarted equals ZERO, is started. A second start while
      // running keeps the first start time, so the running time still counts from the earliest
      // start.
      if (getLastStartedSW_Time_Spent_On_Diagnosis().equal(XsDateTime.ZERO).toBoolean()) {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder()
            .append("Non-accumulating stopwatch is not currently running. It will be started now. Current time: ")
            .append(currentTime).toString());
        }
        // lastStarted now holds the start time; the accumulated total is left as it was.
        setLastStartedSW_Time_Spent_On_Diagnosis(currentTime);
      } else if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", "Non-accumulating stopwatch is currently running. The start request is being discarded.");
      }

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Non-accumulating stopwatch after modification: snapshot=").append
        (getLastStartedSW_Time_Spent_On_Diagnosis()).append(" accumulated=").append(getAccumulatedSW_Time_Spent_On_Diagnosis()).toString());
      }
      // The exit record is written inside try, before the span ends in finally.
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "startSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).toString());
    }
    finally
    {
      // Ends the startStopwatch span on every path.
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
        Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
  /**
   * Stops the stopwatch and adds the current run to the total.
   */
  public void stopSW_Time_Spent_On_Diagnosis()
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
    }

    // Span labelled stopStopwatch; when called from terminate it nests inside the
    // terminateStopwatch span.
    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "stopStopwatch" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("stopwatchId")
          .add(new String[] { "Time_Spent_On_Diagnosis" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try {
      XsDateTime currentTime = null;
      try {
        // The stop time is the current event's creation time.
        currentTime = new XsDateTime(getCurrentEvent().
          getEventParser().
          getCreationTime());
        if (!currentTime.isTimezoned().toBoolean())
        {
          // Untimezoned times are taken as UTC.
          currentTime = currentTime.getInTimezone(XsDuration.ZERO);
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", "WARNING: Assuming Z (UTC) on untimezoned creation time to stop stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
        }
      }
      catch (Exception e) {
        // The server clock is the fallback for the stop time.
        currentTime = new XsDateTime();
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", "WARNING: Reverted to local (server) time to stop stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
      }
      // A stop on a stopped stopwatch returns here. The return still passes through the finally,
      // so the span is ended, but no FINER exit record is written.
      if (getLastStartedSW_Time_Spent_On_Diagnosis().equal(XsDateTime.ZERO).toBoolean()) {
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", "Non-accumulating stopwatch is not currently running. The stop request is being discarded.");
        return;
      }
      // Example: accumulated PT10M, lastStarted 09:00Z and a stop event created 09:45Z leave the
      // total at PT55M, with lastStarted set to ZERO below.
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", new StringBuilder()
          .append("Non-accumulating stopwatch is currently running. It will be stoped now. Current time: ")
          .append(currentTime).toString());
      }
      // add the elapsed run time to the accumulated total, then mark the stopwatch as stopped
      setAccumulatedSW_Time_Spent_On_Diagnosis(getAccumulatedSW_Time_Spent_On_Diagnosis().add(currentTime.subtract(getLastStartedSW_Time_Spent_On_Diagnosis())));
      // ZERO marks the stopwatch as stopped, so a second stop returns early and getSW adds nothing
      // further.
      setLastStartedSW_Time_Spent_On_Diagnosis(XsDateTime.ZERO);

      if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Non-accumulating stopwatch after modification:  accumulated=").append(getAccumulatedSW_Time_Spent_On_Diagnosis()).toString());
      }
      // Exit record, written only when a running stopwatch was stopped.
      if (logger.isLoggable(WsLevel.FINER))
        logger.logp(WsLevel.FINER, LOGGER_NAME, "stopSW_Time_Spent_On_Diagnosis", new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).toString());
    }
    finally
    {
      // Ends the stopStopwatch span on every path, the early return included.
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
        Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
  /**
   * Clears the stopwatch's total.
   */
  public void resetSW_Time_Spent_On_Diagnosis()
    throws OMRuntimeException
  {
    // reset writes no FINER entry or exit records, only the state messages below.
    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "resetStopwatch" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("stopwatchId")
          .add(new String[] { "Time_Spent_On_Diagnosis" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try {
      // The total is cleared in every case, so a stopped stopwatch stays stopped, holding PT0S.
      setAccumulatedSW_Time_Spent_On_Diagnosis(XsDuration.ZERO);
      // a running stopwatch keeps running, restarted from the current time
      if (getLastStartedSW_Time_Spent_On_Diagnosis().greaterThan(XsDateTime.ZERO).toBoolean()) {
        if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Spent_On_Diagnosis", "Non-accumulating stopwatch is being reset.");
        }
        XsDateTime currentTime = null;
        try {
          // Same time source and fallback as start and stop.
          currentTime = new XsDateTime(getCurrentEvent().
            getEventParser().
            getCreationTime());
          if (!currentTime.isTimezoned().toBoolean())
          {
            currentTime = currentTime.getInTimezone(XsDuration.ZERO);
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Spent_On_Diagnosis", "WARNING: Assuming Z (UTC) on untimezoned creation time to reset stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
          }
        }
        catch (Exception e) {
          currentTime = new XsDateTime();
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Spent_On_Diagnosis", "WARNING: Reverted to local (server) time to reset stopwatch [SW] IncidentProblemManagementProcess/Time_Spent_On_Diagnosis.");
        }
        // The run restarts at this event's time, so time before the reset is not counted.
        setLastStartedSW_Time_Spent_On_Diagnosis(currentTime);
      } else if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "resetSW_Time_Spent_On_Diagnosis", "Non-accumulating stopwatch is already reset.");
      }
    }
    finally
    {
      // Ends the resetStopwatch span on every path.
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
        Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
  /**
   * Termination stops the stopwatch, adding the current run.
   */
  public void terminateSW_Time_Spent_On_Diagnosis()
    throws OMRuntimeException
  {
    // Span labelled terminateStopwatch; the nested stop opens its own span inside it.
    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "terminateStopwatch" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("stopwatchId")
          .add(new String[] { "Time_Spent_On_Diagnosis" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try {
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "terminateSW_Time_Spent_On_Diagnosis", "Non-accumulating stopwatch is being terminated.");
      }
      // A stopped stopwatch is left as is by this call.
      stopSW_Time_Spent_On_Diagnosis();
    }
    finally
    {
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
        Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
  /**
   * The termination trigger; this is the only trigger that uses terminateList.
   */
  public XsBoolean triggerT_IncidentProblemManagementProcess_Termination_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret)
    throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_IncidentProblemManagementProcess_Termination_Trigger(List situationList, List terminateList)", new StringBuilder().append("Entry: MCIID=").append(getInstanceID()).toString());
    }

    // Span labelled trigger with this trigger's id.
    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "trigger" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("triggerId")
          .add(new String[] { "IncidentProblemManagementProcess_Termination_Trigger" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try {
      // FALSE unless the gating condition holds below.
      XsBoolean returnValue = XsBoolean.FALSE;
      // A stop flag already set ends the trigger before its gating condition is evaluated, so the
      // stored last evaluation is not updated either, and the trigger can still fire on a later
      // event.
      if (ret.isStopFurtherExecution())
      {
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_IncidentProblemManagementProcess_Termination_Trigger(List situationList, List terminateList)", new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).append("  We're supposed to stop execution.").toString());
        return XsBoolean.FALSE;
      }

      // Edge-triggered: true only on the first evaluation after a stored false.
      if (evaluteGatingConditionT_IncidentProblemManagementProcess_Termination_Trigger().toBoolean())
      {
        if (logger.isLoggable(WsLevel.FINEST)) {
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_IncidentProblemManagementProcess_Termination_Trigger(List situationList, List terminateList)", new StringBuilder().append("MCIID=").append(getInstanceID()).append("Firing trigger : [TG] IncidentProblemManagementProcess/IncidentProblemManagementProcess_Termination_Trigger").toString());
        }

        // Queues this instance with the current result. The handler calls terminateInstances after
        // triggerSitutations, so terminate runs during the same event.
        terminateList.add(new com.ibm.wbimonitor.server.modellogic.SituationReference(this, ret));

        // TRUE tells the caller the trigger fired; triggerSituation does not use the returned
        // value.
        returnValue = XsBoolean.TRUE;
      }
      else
      {
        returnValue = XsBoolean.FALSE;
      }if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_IncidentProblemManagementProcess_Termination_Trigger(List situationList, List terminateList)", new StringBuilder().append("Exit: MCIID=").append(getInstanceID()).append(" retVal=").append(returnValue).toString());
      }
      // Returned from inside try, so the span is ended by the finally.
      return returnValue;
    } finally {
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
        Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }
  /**
   * Evaluates the termination trigger's gating condition against its stored previous result.
   */
  private XsBoolean evaluteGatingConditionT_IncidentProblemManagementProcess_Termination_Trigger() throws OMRuntimeException
  {
    // Span labelled gatingCondition, nested inside the trigger's span.
    if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
    {
      Annotation a = new Annotation("WBM")
        .add(new Annotation[] { 
        new Annotation("component").add(new String[] { "ModelLogic" }), 
        new Annotation("method").add(new String[] { "gatingCondition" }) });
      addModelAnnotations(a);
      a.add(new Annotation[] { new Annotation("triggerId")
          .add(new String[] { "IncidentProblemManagementProcess_Termination_Trigger" }) });

      Svc.Xct.begin(new Annotation[] { a });
    }
    try
    {
        // The stored result of the last evaluation that changed it. toBoolean is called on it
        // below, so it must not be null.
        XsBoolean previousEvaluation = this.getLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger();
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_IncidentProblemManagementProcess_Termination_Trigger()", new StringBuilder().append("previousEvaluation is ").append(previousEvaluation).toString());
        // The condition itself is the constant TRUE, so only the stored value decides. Trace:
        // stored FALSE leads to storing TRUE and returning TRUE; every later call sees TRUE equal
        // to TRUE and returns FALSE.
        XsBoolean currentEvaluation = XsBoolean.TRUE;
      if (logger.isLoggable(WsLevel.FINEST))
        logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_IncidentProblemManagementProcess_Termination_Trigger()", new StringBuilder().append("currentEvaluation is ").append(currentEvaluation).toString());
        // the trigger fires only when the evaluation changes from false to true
        if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
        if (logger.isLoggable(WsLevel.FINEST))
          logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_IncidentProblemManagementProcess_Termination_Trigger()", new StringBuilder().append("setting previousEvaluation to ").append(currentEvaluation).toString());
  
              // The new value is stored before returning, so the next evaluation compares against
              // it.
              setLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger(currentEvaluation);
  
              if (currentEvaluation.toBoolean()) {
                  if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
                     Svc.Xct.current().annotate("fireTrigger", new String[] { "true" });
                  }
                  return XsBoolean.TRUE;
              }
          }
      if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
         Svc.Xct.current().annotate("fireTrigger", new String[] { "false" });
      }
      // Reached when the stored value already equals the current one.
      return XsBoolean.FALSE;
    }
    catch (Exception e)
    {
      // Only Exceptions are caught; OMRuntimeException is rethrown as is, anything else is
      // wrapped.
      if ((e instanceof OMRuntimeException)) {
        throw ((OMRuntimeException)e);
      }
      throw new OMRuntimeException(e);
    } finally {
         // Ends the gatingCondition span on every path.
         if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
              Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
    }
  }





	/**
	 * Fires the maps of Diagnose_Trouble_Exit_Trigger when its gating condition holds.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Diagnose_Trouble_Exit_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret)
			throws OMRuntimeException {

		// Trigger 1 runs six maps when it fires; it is queued by the Diagnose_Trouble exit
		// handler.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
					"Entry: MCIID=" + getInstanceID());
		}

		// Span labelled trigger with this trigger's id.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation annotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("trigger"));
			addModelAnnotations(annotation);
			annotation.add(new Annotation("triggerId").add("Diagnose_Trouble_Exit_Trigger"));
			Svc.Xct.begin(annotation);
		}

		try {

			// Stays FALSE if the gating condition fails or the stop flag ends the maps early.
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean returnValue = XsBoolean.FALSE;

			// check to see if further processing should be stopped.
			if (ret.isStopFurtherExecution()) {

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}

			// The gating condition is always TRUE and keeps no state, so this trigger fires on
			// every Diagnose_Trouble exit event.
			if (evaluteGatingConditionT_Diagnose_Trouble_Exit_Trigger().toBoolean()) {

				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(
							WsLevel.FINEST,
							LOGGER_NAME,
							"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
							"MCIID=" + getInstanceID()
									+ "Firing trigger : [TG] IncidentProblemManagementProcess/Diagnose_Trouble_Exit_Trigger");
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				// The maps run in the order 26, 27, 29, 31, 33, 35; maps 28 and 30 belong to
				// trigger 2, and maps 32 and 34 to trigger 3.
				try {
					/* Fire Mapping function */
					fireMapMap_26(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Number Of Trouble Ticket",
							"Number_Of_Trouble_Ticket", "fireMapMap_26",
							"if (fn:not(fn:empty(Diagnose_TroubleEXIT/trouble_ticket/Id))) then 1 else 0", null);
					// The stop flag is checked after each failure's handling. When it is set, the
					// trigger returns FALSE and skips its remaining maps, even though earlier maps
					// already stored their metrics.
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				// Map 27 stores the creation date that map 37 later subtracts from the close exit
				// time.
				try {
					/* Fire Mapping function */
					fireMapMap_27(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Ticket Creation Date",
							"Trouble_Ticket_Creation_Date", "fireMapMap_27",
							"Diagnose_TroubleEXIT/predefinedData/creationTime ", null);
					// Failure information names the creation-date metric and its source path.
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				// Map 29 stores the ticket Id.
				try {
					/* Fire Mapping function */
					fireMapMap_29(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Ticket", "Trouble_Ticket",
							"fireMapMap_29", "Diagnose_TroubleEXIT/trouble_ticket/Id ", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				// Map 31 sets the status from a constant.
				try {
					/* Fire Mapping function */
					fireMapMap_31(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Ticket Status", "Trouble_Ticket_Status",
							"fireMapMap_31", "'Pending'", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				// Map 33 stores the CFS indicator from the specification Id.
				try {
					/* Fire Mapping function */
					fireMapMap_33(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Ticket CFS", "Trouble_Ticket_CFS",
							"fireMapMap_33",
							"if (Diagnose_TroubleEXIT/trouble_ticket/Specification/Id eq 'Customer_Problem') then 1 else 0",
							null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				// Map 35 is last, and no stop check follows it, so the trigger returns TRUE even
				// if this map's failure set the stop flag.
				try {
					/* Fire Mapping function */
					fireMapMap_35(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Diagnose Trouble Exit Time",
							"Diagnose_Trouble_Exit_Time", "fireMapMap_35",
							"Diagnose_TroubleEXIT/predefinedData/creationTime ", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// TRUE once every map has been tried.
				returnValue = XsBoolean.TRUE;
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"triggerT_Diagnose_Trouble_Exit_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			}
			return returnValue;
		} finally {
			// Ends the trigger span on every path, the early FALSE returns included.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	/**
	 * Stateless gating condition: it stores nothing, so it holds on every call.
	 */
	private com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean evaluteGatingConditionT_Diagnose_Trouble_Exit_Trigger()
			throws com.ibm.wbimonitor.server.base.OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation annotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("gatingCondition"));
			addModelAnnotations(annotation);
			annotation.add(new Annotation("triggerId").add("Diagnose_Trouble_Exit_Trigger"));
			Svc.Xct.begin(annotation);
		}

		try {
			// The annotation records the firing decision, always true here.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("fireTrigger", String.valueOf(XsBoolean.TRUE));
			}
			// Returned from inside try; the finally ends the span.
			return XsBoolean.TRUE;
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	/**
	 * Fires the maps of Detect_Trouble_Exit_Trigger when its gating condition holds.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean triggerT_Detect_Trouble_Exit_Trigger(
			List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret)
			throws OMRuntimeException {

		// Trigger 2 runs maps 28 and 30; it is queued by the Detect_Trouble exit handler.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
					"Entry: MCIID=" + getInstanceID());
		}

		// Span labelled trigger with this trigger's id.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation annotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("trigger"));
			addModelAnnotations(annotation);
			annotation.add(new Annotation("triggerId").add("Detect_Trouble_Exit_Trigger"));
			Svc.Xct.begin(annotation);
		}

		try {

			// Stays FALSE if the stop flag ends the trigger early.
			com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean returnValue = XsBoolean.FALSE;

			// check to see if further processing should be stopped.
			if (ret.isStopFurtherExecution()) {

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				}
				return XsBoolean.FALSE;
			}

			// Always TRUE and stateless, so the trigger fires on every Detect_Trouble exit event.
			if (evaluteGatingConditionT_Detect_Trouble_Exit_Trigger().toBoolean()) {

				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME,
							"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
							"MCIID=" + getInstanceID()
									+ "Firing trigger : [TG] IncidentProblemManagementProcess/Detect_Trouble_Exit_Trigger");
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				// Map 28 stores the trouble type from the ticket's specification Id.
				try {
					/* Fire Mapping function */
					fireMapMap_28(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Type", "Trouble_Type", "fireMapMap_28",
							"Detect_TroubleEXIT/trouble_ticket/Specification/Id ", null);
					// A failure here may set the stop flag, which keeps map 30 from running.
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// check to see if further processing should be stopped.
				if (ret.isStopFurtherExecution()) {

					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
								"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					}
					return XsBoolean.FALSE;
				}

				// Map 30 sets the status; no stop check follows it.
				try {
					/* Fire Mapping function */
					fireMapMap_30(situationList);
				} catch (Throwable t) {
					// See if we need to stop execution. This
					// method call may set the value on 'ret'.
					MapExecutionInformation executionInformation = new MapExecutionInformation(
							ret.getMcInstanceExecutionInformation(), "Trouble Ticket Status", "Trouble_Ticket_Status",
							"fireMapMap_30", "'Open'", null);
					MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				// TRUE once both maps have been tried.
				returnValue = XsBoolean.TRUE;
			}

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"triggerT_Detect_Trouble_Exit_Trigger(List situationList, List terminateList)",
						"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			}
			return returnValue;
		} finally {
			// Ends the trigger span on every path.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	/**
	 * Stateless gating condition for trigger 2: it always holds.
	 */
	private com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean evaluteGatingConditionT_Detect_Trouble_Exit_Trigger()
			throws com.ibm.wbimonitor.server.base.OMRuntimeException {
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation annotation = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("gatingCondition"));
			addModelAnnotations(annotation);
			annotation.add(new Annotation("triggerId").add("Detect_Trouble_Exit_Trigger"));
			Svc.Xct.begin(annotation);
		}

		try {
			// The annotation records the firing decision, always true here.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.current().annotate("fireTrigger", String.valueOf(XsBoolean.TRUE));
			}
			return XsBoolean.TRUE;
		} catch (Exception e) {
			if (e instanceof OMRuntimeException)
				throw (OMRuntimeException) e;
			else
				throw new OMRuntimeException(e);
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}

	


		


	/**
	 * trigger a Close_Trouble_Exit_Trigger
	 *@param situationList 
	 *        This is a situation reference list
	 *@param terminateList
	 *        This is a situation reference list
	 *@param ret
	 *        This is a return for the evaluation and it's execution steps
	 *@return xsBoolean
	 *        Returns a XSD boolean indicating if the TG fired.
	 * @throws OMRuntimeException
	 *         if the gating condition cannot be evaluated
	**/
	public XsBoolean triggerT_Close_Trouble_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		// Trigger 3 runs maps 32 and 34; it is queued by the Close_Trouble exit handler.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		// Span labelled trigger with this trigger's id.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("trigger"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Close_Trouble_Exit_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
			// Stays FALSE if the stop flag ends the trigger early.
			XsBoolean returnValue = XsBoolean.FALSE;
			
			// Check if we're supposed to stop execution.
			if (ret.isStopFurtherExecution()) {
				
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", 
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			
			// Always TRUE and stateless, so every Close_Trouble exit event fires it again.
			if (evaluteGatingConditionT_Close_Trouble_Exit_Trigger().toBoolean()) {
				
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", 
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] IncidentProblemManagementProcess/Close_Trouble_Exit_Trigger");
				
				if (ret.isStopFurtherExecution()) {
					
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", 
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				// Map 32 sets the status.
				try {
					fireMapMap_32(situationList);
				} catch (Throwable t) {
					// Failure information names the status metric and its recorded expression
					// text.
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Trouble Ticket Status", "Trouble_Ticket_Status", "fireMapMap_32", new StringBuilder().append("'Close'").toString(), null );
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// A stop flag set by map 32's failure keeps the close exit time from being
				// recorded.
				if (ret.isStopFurtherExecution()) {
					
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", 
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				try {
					// Map 34 stores this event's creation time as the close exit time.
					fireMapMap_34(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Trouble Ticket Close Exit Time", "Trouble_Ticket_Close_Exit_Time", "fireMapMap_34", new StringBuilder().append("Close_TroubleEXIT/predefinedData/creationTime ").toString(), null );
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// TRUE once both maps have been tried.
				returnValue = XsBoolean.TRUE;
			} else {
				returnValue = XsBoolean.FALSE;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Close_Trouble_Exit_Trigger(List situationList, List terminateList)", 
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			return returnValue;
		} finally {
			// Ends the trigger span on every path.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		
	}
	
	/**
	 *evaluate this gatingCondition
	 * @return XsBoolean
	 * 			This indicates if the TG should fired or not
	 */
	private XsBoolean evaluteGatingConditionT_Close_Trouble_Exit_Trigger() throws OMRuntimeException {
		
		// Stateless gating condition for trigger 3, with the same span labels as the others.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("gatingCondition"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Close_Trouble_Exit_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
				try {
					// The condition is the constant TRUE; nothing is read or stored.
					com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean currentEvaluation = XsBoolean.TRUE;
				
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("fireTrigger", currentEvaluation + "");
					}
					
					// Returned from the inner try; the outer finally ends the span.
					return currentEvaluation;
				} catch (Exception e) {
					if (e instanceof OMRuntimeException) 
						throw (OMRuntimeException)e;
					throw new OMRuntimeException(e);
				}
		} finally {
			// Ends the gatingCondition span on every path.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}	

	/**
	 *trigger a Incident_Problem_Management_Exit_Trigger
	 *@param situationList 
	 *        This is a situation reference list
	 *@param terminateList
	 *        This is a situation reference list
	 *@param ret
	 *        This is a return for the evaluation and it's execution steps
	 *@return xsBoolean
	 *        Returns a XSD boolean indicating if the TG fired.
	 * @throws OMRuntimeException
	 *         if the gating condition cannot be evaluated
	**/
	public XsBoolean triggerT_Incident_Problem_Management_Exit_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		// Trigger 4 computes the close time and MTTF; it is queued by the Reply exit handler.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		// Span labelled trigger with this trigger's id.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("trigger"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Incident_Problem_Management_Exit_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
			// Stays FALSE when the gating condition fails, which after the first firing is on
			// every call.
			XsBoolean returnValue = XsBoolean.FALSE;
			
			// Check if we're supposed to stop execution.
			if (ret.isStopFurtherExecution()) {
				
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", 
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			
			// Edge-triggered like the termination trigger: true only the first time, so the close
			// time and MTTF are computed once per instance.
			if (evaluteGatingConditionT_Incident_Problem_Management_Exit_Trigger().toBoolean()) {
				
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", 
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] IncidentProblemManagementProcess/Incident_Problem_Management_Exit_Trigger");
				
				if (ret.isStopFurtherExecution()) {
					
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", 
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				// Map 37 must run before map 36, because MTTF is computed from the
				// Trouble_Ticket_Close_Time that map 37 sets here. Example: creation date 10:00Z
				// and close exit time 14:00Z give a close time of PT4H; with PT1H30M on the
				// diagnosis stopwatch, MTTF becomes PT2H30M.
				try {
					fireMapMap_37(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Trouble Ticket Close Time", "Trouble_Ticket_Close_Time", "fireMapMap_37", new StringBuilder().append("Trouble_Ticket_Close_Exit_Time - Trouble_Ticket_Creation_Date ").toString(), null );
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// A stop flag from map 37's failure keeps MTTF from being computed from a close
				// time that was not updated.
				if (ret.isStopFurtherExecution()) {
					
					if (logger.isLoggable(WsLevel.FINER)) 
						logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", 
							"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
					return XsBoolean.FALSE;
				}
				try {
					// If the diagnosis stopwatch is still running, its read-out includes the time
					// up to this event's creation time.
					fireMapMap_36(situationList);
				} catch (Throwable t) {
					MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "MTTF", "MTTF", "fireMapMap_36", new StringBuilder().append("Trouble_Ticket_Close_Time - Time_Spent_On_Diagnosis ").toString(), null );
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
				// TRUE once both maps have been tried.
				returnValue = XsBoolean.TRUE;
			} else {
				returnValue = XsBoolean.FALSE;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Incident_Problem_Management_Exit_Trigger(List situationList, List terminateList)", 
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			return returnValue;
		} finally {
			// Ends the trigger span on every path.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		
	}
	
	/**
	 *evaluate this gatingCondition
	 * @return XsBoolean
	 * 			This indicates if the TG should fired or not
	 */
	@SuppressWarnings("unchecked")
	private XsBoolean evaluteGatingConditionT_Incident_Problem_Management_Exit_Trigger() throws OMRuntimeException {
		
		// Edge-triggered gating condition for trigger 4, with the same span labels as the others.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("gatingCondition"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Incident_Problem_Management_Exit_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
				try {
					com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean currentEvaluation = null;
					// Stored result of the last change; it must not be null, since toBoolean is
					// called on it.
					com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean previousEvaluation = getLastEvaluationT_Incident_Problem_Management_Exit_Trigger();
					if (logger.isLoggable(WsLevel.FINEST)) 
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Incident_Problem_Management_Exit_Trigger()", 
						"previousEvaluation is "+previousEvaluation);
					// The condition itself is the constant TRUE, so only the stored value decides
					// whether the trigger fires.
					currentEvaluation = XsBoolean.TRUE;
					if (logger.isLoggable(WsLevel.FINEST)) 
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Incident_Problem_Management_Exit_Trigger()", 
								"currentEvaluation is "+currentEvaluation);
		
					// Trace: stored FALSE leads to storing TRUE and returning TRUE; every later
					// call finds them equal and returns FALSE.
					if ((currentEvaluation != null)&&(previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
						if (logger.isLoggable(WsLevel.FINEST)) 
							logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Incident_Problem_Management_Exit_Trigger()", 
									"setting previousEvaluation to "+currentEvaluation);
							// Stored before returning, so the next evaluation sees it.
							setLastEvaluationT_Incident_Problem_Management_Exit_Trigger(currentEvaluation);
							if (currentEvaluation.toBoolean()) {
								if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
									Svc.Xct.current().annotate("fireTrigger", "true");
								}
								return XsBoolean.TRUE;
							}
					}
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("fireTrigger", "false");
					}
					// Reached when the stored value already equals the current one.
					return XsBoolean.FALSE;
				} catch (Exception e) {
					if (e instanceof OMRuntimeException) 
						throw (OMRuntimeException)e;
					throw new OMRuntimeException(e);
				}
		} finally {
			// Ends the gatingCondition span on every path.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}	

	/**
	 * trigger a Fix_Trouble_Entry_Trigger
	 *@param situationList 
	 *        This is a situation reference list
	 *@param terminateList
	 *        This is a situation reference list
	 *@param ret
	 *        This is a return for the evaluation and it's execution steps
	 *@return xsBoolean
	 *        Returns a XSD boolean indicating if the TG fired.
	 * @throws OMRuntimeException
	 *         if the gating condition cannot be evaluated
	**/
	public XsBoolean triggerT_Fix_Trouble_Entry_Trigger(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		// Trigger 5 runs no maps; it only reports whether its gating condition fired.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Fix_Trouble_Entry_Trigger(List situationList, List terminateList)", "Entry: MCIID=" + getInstanceID());
		}
		
		// Span labelled trigger with this trigger's id.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("trigger"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Fix_Trouble_Entry_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
			// Stays FALSE on every call after the first firing.
			XsBoolean returnValue = XsBoolean.FALSE;
			
			// Check if we're supposed to stop execution.
			if (ret.isStopFurtherExecution()) {
				
				if (logger.isLoggable(WsLevel.FINER)) 
					logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Fix_Trouble_Entry_Trigger(List situationList, List terminateList)", 
						"Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
				return XsBoolean.FALSE;
			}
			
			// Edge-triggered: TRUE only on the first Fix_Trouble entry event of the instance.
			if (evaluteGatingConditionT_Fix_Trouble_Entry_Trigger().toBoolean()) {
				
				if (logger.isLoggable(WsLevel.FINEST)) 
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Fix_Trouble_Entry_Trigger(List situationList, List terminateList)", 
						"MCIID=" + getInstanceID() + "Firing trigger : [TG] IncidentProblemManagementProcess/Fix_Trouble_Entry_Trigger");
				
				// No maps follow, so firing changes nothing beyond the stored evaluation.
				returnValue = XsBoolean.TRUE;
			} else {
				returnValue = XsBoolean.FALSE;
			}
			
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Fix_Trouble_Entry_Trigger(List situationList, List terminateList)", 
					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
			return returnValue;
		} finally {
			// Ends the trigger span on every path.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
		
	}
	
	/**
	 *evaluate this gatingCondition
	 * @return XsBoolean
	 * 			This indicates if the TG should fired or not
	 */
	@SuppressWarnings("unchecked")
	private XsBoolean evaluteGatingConditionT_Fix_Trouble_Entry_Trigger() throws OMRuntimeException {
		
		// Edge-triggered gating condition for trigger 5, with the same shape as trigger 4's.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM");
			a.add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("gatingCondition"));
			addModelAnnotations(a);
			a.add(new Annotation("triggerId").add("Fix_Trouble_Entry_Trigger"));
			Svc.Xct.begin(a);
		}

		try {
				try {
					com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean currentEvaluation = null;
					// Stored result of the last change; it must not be null.
					com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean previousEvaluation = getLastEvaluationT_Fix_Trouble_Entry_Trigger();
					if (logger.isLoggable(WsLevel.FINEST)) 
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Fix_Trouble_Entry_Trigger()", 
						"previousEvaluation is "+previousEvaluation);
					// The constant TRUE; only the stored value decides.
					currentEvaluation = XsBoolean.TRUE;
					if (logger.isLoggable(WsLevel.FINEST)) 
						logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Fix_Trouble_Entry_Trigger()", 
								"currentEvaluation is "+currentEvaluation);
		
					// Fires when the stored value differs from TRUE, that is, the first time.
					if ((currentEvaluation != null)&&(previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) {
						if (logger.isLoggable(WsLevel.FINEST)) 
							logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Fix_Trouble_Entry_Trigger()", 
									"setting previousEvaluation to "+currentEvaluation);
							// Stored before returning, so later calls return FALSE.
							setLastEvaluationT_Fix_Trouble_Entry_Trigger(currentEvaluation);
							if (currentEvaluation.toBoolean()) {
								if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
									Svc.Xct.current().annotate("fireTrigger", "true");
								}
								return XsBoolean.TRUE;
							}
					}
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("fireTrigger", "false");
					}
					// Reached when nothing changed.
					return XsBoolean.FALSE;
				} catch (Exception e) {
					if (e instanceof OMRuntimeException) 
						throw (OMRuntimeException)e;
					throw new OMRuntimeException(e);
				}
		} finally {
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}
	}	

  
  //================================================= 
  // This block is used to hold global data 
  //================================================= 
  

  

  // Get our logger to be used for requested logging

	
	protected String getLoggerName() {
		// Returns the value from the same call as LOGGER_NAME. triggerSitutations,
		// terminateInstances and sendPendingEvents log through these getters, so a subclass
		// overriding them changes only those records.
		return loggerName;
	}
	
	/**
	 * The static logger shared by all instances of this class.
	 */
	protected Logger getLogger() {
		return logger;
	}

  // Static logger to use for XCT instrumentation.

	

  
  // Mechanism to hold our current CBE event and the parsed version of that event
  private AnnotatedEvent annotatedEvent = null;

  /**
   * The reference is stored as given, not copied. It stays current until the next call, so
   * stopwatch reads and terminate between events use the last handler's event.
   */
  public void setCurrentEvent(AnnotatedEvent annotatedEvent) {
    this.annotatedEvent = annotatedEvent;
  }
  
  /**
   * Null until the first event is set; stopwatch and terminate code then fall back to the server
   * clock.
   */
  public AnnotatedEvent getCurrentEvent() {
    return this.annotatedEvent;
  }
  
  
  //================================================= 
  // This block is used by MC to complete an instance
  //================================================= 

  public void complete(AnnotatedEvent event) throws OMRuntimeException
  {
    // Delegates to updateMonitoringContext with the given event; it does not make that event
    // current.
    String METHOD="complete()";
    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
    }
    
    // Update the monitoring context.
    updateMonitoringContext(event);

    if (logger.isLoggable(WsLevel.FINEST)) {
      logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
    }
  }
  
  //=======================================================================
  // This block of code relating to MC termination
  //=======================================================================

	
	public void terminate(MCInstanceProcessingResult ret) throws OMRuntimeException
  {
		// Terminates this instance: stops its stopwatch, then records the termination.
		if (logger.isLoggable(WsLevel.FINER)) {
      logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Entry: MCIID=" + getInstanceID());
    }
		
		// Update XCT for this method.
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      // Span labelled terminateMC, with no event or trigger id.
      Annotation a = new Annotation("WBM").add(
          new Annotation("component").add("ModelLogic"),
          new Annotation("method").add("terminateMC"));
      
      addModelAnnotations(a);
      
      Svc.Xct.begin(a);
    }

    // terminateTimers runs first, so the stopwatch is stopped at the current event's time before
    // the termination time is set.
    try {
      // Attempt to stop our timers.
      terminateTimers(ret);
      
      // We need the current time.
      XsDateTime currentTime = null;
      // The termination time is the current event's creation time.
      try
      {
        // Unlike the stopwatch methods, an untimezoned creation time is kept as read, without
        // conversion to UTC.
        currentTime = new XsDateTime(this.getCurrentEvent().getEventParser().getCreationTime());
      }
      catch(Exception e)
      {
        // With no current event, or an unreadable time, the server clock is used.
        currentTime = new XsDateTime();
      }
      
      // Set our termination time.
      this.setTerminationTime(currentTime);
      
      // Mark us as ready for deletion.
      this.setIsReadyForDeletion(XsBoolean.TRUE);
      
      // Mark us as terminated.
      ret.setTerminated(true);
      
      // The exit record is written only on normal completion.
      if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate", "Exit: MCIID=" + getInstanceID());
      }
    } finally {
      // Ends the terminateMC span on every path.
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }
	
	/**
   * Terminates all required timers for this MC instance. 
   *
   */
  public void terminateTimers(MCInstanceProcessingResult ret) throws OMRuntimeException
  {
    // Attempt to terminate our Time Spent on Diagnosis stopwatch instance.
    try {
      // A failure is passed to MCExceptionHandler rather than propagated from here, with the
      // action TERMINATE recorded.
      this.terminateSW_Time_Spent_On_Diagnosis();
    } catch (Throwable t) {
      // Failure information names the stopwatch, its id and the terminate method.
      StopwatchExecutionInformation executionInformation = new StopwatchExecutionInformation(
          ret.getMcInstanceExecutionInformation(),
          "Time Spent on Diagnosis",
          "Time_Spent_On_Diagnosis",
          "terminateSW_Time_Spent_On_Diagnosis",
          "TERMINATE");
      
      // Handled against ret, the result that terminate received.
      MCExceptionHandler.handleStopwatchExecutionThrowable(this.getConfig(), t, executionInformation,
          ret, this.getCurrentEvent(), logger, LOGGER_NAME);
    }
  }
  
  //=======================================================================
  // This block of code relating to MC timer triggers
  //=======================================================================
	/**
   * This method will trigger the appropriate situation method
   * based on the situation ID passed in.
   * 
   */
  public void triggerSituation(List<SituationReference> situationList, List<SituationReference> terminateList, int situationID, MCInstanceProcessingResult ret) throws OMRuntimeException{

    // Each case checks the stop flag first, then calls one trigger method inside its own Throwable
    // catch, so one trigger's failure is reported without leaving the caller's loop.
    switch(situationID)
    {

      case 0:
        // A stop flag set by an earlier situation in the same loop cancels this one.
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_INCIDENTPROBLEMMANAGEMENTPROCESS_TERMINATION_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our IncidentProblemManagementProcess Termination Trigger trigger.
          this.triggerT_IncidentProblemManagementProcess_Termination_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          // Failure information names the termination trigger.
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "IncidentProblemManagementProcess Termination Trigger",
              "IncidentProblemManagementProcess_Termination_Trigger",
              "triggerT_IncidentProblemManagementProcess_Termination_Trigger",
              null);
              
          // The handling may set the stop flag that later cases check.
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
        
      // Trigger 1: the Diagnose_Trouble exit trigger.
      case 1:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_DIAGNOSE_TROUBLE_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our Diagnose Trouble Exit Trigger trigger.
          this.triggerT_Diagnose_Trouble_Exit_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          // Failure information names the Diagnose_Trouble exit trigger.
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "Diagnose Trouble Exit Trigger",
              "Diagnose_Trouble_Exit_Trigger",
              "triggerT_Diagnose_Trouble_Exit_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      // Trigger 2: the Detect_Trouble exit trigger.
      case 2:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_DETECT_TROUBLE_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our Detect Trouble Exit Trigger trigger.
          this.triggerT_Detect_Trouble_Exit_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "Detect Trouble Exit Trigger",
              "Detect_Trouble_Exit_Trigger",
              "triggerT_Detect_Trouble_Exit_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      // Trigger 3: the Close_Trouble exit trigger.
      case 3:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_CLOSE_TROUBLE_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our Close Trouble Exit Trigger trigger.
          this.triggerT_Close_Trouble_Exit_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "Close Trouble Exit Trigger",
              "Close_Trouble_Exit_Trigger",
              "triggerT_Close_Trouble_Exit_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      // Trigger 4: the exit trigger that computes the close time and MTTF.
      case 4:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_INCIDENT_PROBLEM_MANAGEMENT_EXIT_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our Incident Problem Management Exit Trigger trigger.
          this.triggerT_Incident_Problem_Management_Exit_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "Incident Problem Management Exit Trigger",
              "Incident_Problem_Management_Exit_Trigger",
              "triggerT_Incident_Problem_Management_Exit_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
        break;
      // Trigger 5: the Fix_Trouble entry trigger.
      case 5:
        if(ret.isStopFurtherExecution()){
          if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_FIX_TROUBLE_ENTRY_TRIGGER", "Cancel: MCIID=" + getInstanceID()+ "  We're supposed to stop execution.");
          }
          return;
        }
        try
        {   
          // Attempt to trigger our Fix Trouble Entry Trigger trigger.
          this.triggerT_Fix_Trouble_Entry_Trigger(situationList, terminateList, ret);
        }
        catch (Throwable t)
        {
          TriggerExecutionInformation executionInformation = new TriggerExecutionInformation(
              ret.getMcInstanceExecutionInformation(),
              "Fix Trouble Entry Trigger",
              "Fix_Trouble_Entry_Trigger",
              "triggerT_Fix_Trouble_Entry_Trigger",
              null);
              
          MCExceptionHandler.handleTriggerExecutionThrowable(this.getConfig(), t, executionInformation,
              ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
      // Ids outside 0 to 5 do nothing.
      default:
        break;
      
    }
  }
  
  //=======================================================================
  // Returns the configuration of this MC instance.
  //=======================================================================
  public Config getConfig() {
    // The config given to the constructor.
    return CONFIG;
  }
  
  
  //================================================= 
  // This block is used to timestamp the content pack
  //================================================= 
  
  private final StaticMCInstanceMetadata staticMCInstanceMetadata = new StaticMCInstanceMetadata("IncidentProblemManagementProcess", "IncidentProblemManagementProcess", true, "INCIDENTPROBLEMMANAGEMNTMM", "DCL_NCDNTPRBLMM_20091109201710");
  
  /**
   * The same metadata object is returned on every call.
   */
  public StaticMCInstanceMetadata getStaticMCInstanceMetadata()
  {
    // The object is updated with the current persistent id and hiid before it is returned, so a
    // caller holding it sees later updates too.
    staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
    staticMCInstanceMetadata.setHiid(this.getHiid());
    
    return staticMCInstanceMetadata;
  }
  
  //================================================= 
  // This block is used by MC for logging
  //================================================= 

  /**
   * @return the persistent ID of this MC instance as a string.
   */
  private String getInstanceID()
  {
    // Used in every log record and as the XCT mcInstanceId association.
    return Long.toString(getPersistentInstanceID());
  }
  
  /**
   * @return a string that is used to prefix all of the messages logged for this MC instance.
   */
  public String getLoggerPrefix()
  {
    // This string contains the content pack name and
    // 14 character version string of the fully
    // deployed model tree.
    return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
  }
  
  //================================================= 
  // This block is used for model entities
  //================================================= 
  protected Annotation addModelAnnotations(Annotation a) {
    // Add our common process monitoring annotations to the provided
    // Annotation.
    a.add(
        new Annotation("mmId").add("IncidentProblemManagementMM"),
        new Annotation("mmVersion").add("20091109201710"),
        new Annotation("mcId").add("IncidentProblemManagementProcess"));
    
    // Returns the same annotation it was given, now holding the model, version and context ids.
    return a;
  }
  
  //================================================= 
  // This block is responsible for managing situations to trigger and MCs to
  // complete or terminate
  //================================================= 
  /**
   * This method provides a mechanism to keep track of
   * reference to Situations that need to be trigger
   *  
   */
  protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, MCInstanceProcessingResult ret) 
  {
    // Appends with no duplicate check and no element id.
    SituationReference elementReference = new SituationReference(instance, ret);

    // The list belongs to the calling handler and is emptied by triggerSitutations.
    elementList.add(elementReference);
  }
    
  /**
   * This method provides a mechanism to keep track of
   * reference to Stopwatche, timers, or situations that need to be trigger
   *  
   */
  protected final void addTriggeredElement(List<SituationReference> elementList, IMonitoringContextInstance instance, int elementId, MCInstanceProcessingResult ret) 
  {
    // A linear search over the list: an entry with the same element id and an equal instance
    // blocks the add. Example: queuing id 1 for this instance twice in one event adds it once,
    // while id 1 for another instance is still added.
    boolean found = false;
    
    // Check to make sure we are not duplicating the external trigger.

    for(int x=0; x < elementList.size(); x++)
      {
  // We are looking for a correct instance and its external trigger, stopwatch, timer, or situation.

  if((elementList.get(x).getElementId()==elementId) &&
    (elementList.get(x).getInstance().equals(instance)))
        {
          // One match is enough to skip the add.
          found = true;
          break;
        }
      }    
    
    if(!found)
    {
            // The element id becomes the switch value in triggerSituation.
            SituationReference elementReference = new SituationReference(instance, ret, elementId);

            elementList.add(elementReference);
    }

  }
  
  /**
   * This method provide a mechanism to trigger situations
   * from the saved situaiton lists.
   *  
   */
  protected final void triggerSitutations(List<SituationReference> situationList, List<SituationReference> terminateList) throws OMRuntimeException
  {
    // Runs each queued reference's trigger, then empties the list.
    String METHOD="triggerSitutations(List situationList, List terminateList)";
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tsituationList=" + situationList + "\n\tterminateList=" + terminateList);
    }
    // The size is read on every pass, so references appended while the loop runs are handled in
    // the same call.
    for(int i = 0; i < situationList.size(); i++)
      {
        SituationReference sitReference = situationList.get(i);
        // Each referenced instance gets this handler's event as its current event before its
        // trigger runs, so a trigger on another instance reads the same event.
        sitReference.getInstance().setCurrentEvent(this.getCurrentEvent());
        // Each reference carries its own processing result, so stop flags and failures are tracked
        // per referenced instance.
        sitReference.getInstance().triggerSituation(situationList, terminateList, sitReference.getElementId() , sitReference.getMcInstanceProcessingResult());
      }
    // Cleared only after the loop; an exception from a trigger leaves the list as it was.
    situationList.clear();
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit");
    }
  }
  
  /**
   * This method provides a mechanism to terminate instances 
   * that were placed in the list to be terminated. 
   *  
   */
  protected final void terminateInstances(List<SituationReference> terminateList) throws OMRuntimeException
  {
    // Terminates every queued instance, then empties the list.
    String METHOD="terminateInstances(List terminateList)";
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tterminateList=" + terminateList);
    }
    // The size is read on every pass, so instances added during a termination are also handled.
    for(int i = 0; i < terminateList.size(); i++)
      {
        SituationReference instanceReference = terminateList.get(i);
        // Each instance's termination time and stopwatch stop use this handler's event.
        instanceReference.getInstance().setCurrentEvent(this.getCurrentEvent());
        // terminate is called with the result stored in the reference when it was queued.
        instanceReference.getInstance().terminate(instanceReference.getMcInstanceProcessingResult());
      }
    // Cleared only after every terminate has returned.
    terminateList.clear();
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit");
    }
  }
  
  /**
   * This method sends any events that may have been queed up for
   * over event sending actions. Examples MC termination over 
   * action events. 
   *  
   */
  protected final void sendPendingEvents(ArrayList<CommonBaseEvent> pendingEvents) throws OMRuntimeException
  {
    // Emits each queued event in list order, then empties the list.
    String METHOD="sendPendingEvents (ArrayList pendingEvents)";
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry:\n\tpendingEvents=" + pendingEvents);
    }
    for (CommonBaseEvent cbe : pendingEvents) {
      // Each event is sent with this class's logger for the sending records.
      MCEventEmitter.sendEvent(cbe, getLogger(), getLoggerName());
    }
    // Cleared only after every send returns; an exception from a send leaves the whole list,
    // events already sent included, uncleared.
    pendingEvents.clear();
    if (getLogger().isLoggable(WsLevel.FINER)) {
      getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit");
    }
  }
  
}
