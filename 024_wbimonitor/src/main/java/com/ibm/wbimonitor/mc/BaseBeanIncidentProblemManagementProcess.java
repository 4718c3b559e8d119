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

// Inbound event handlers for incident and problem management, which run the mapping steps,
// trigger situations and terminate instances for each event.
public abstract class BaseBeanIncidentProblemManagementProcess implements
		BaseIncidentProblemManagementProcess {

	// counts created bean instances
	public static int counter = 1;
	/**
	 * Each instance takes the current shared counter value and then raises it, so the first bean
	 * of this class gets 1, the next 2, and so on. The counter is static and public, so every
	 * instance and any other code can change it.
	 */
	private int beanCount = counter++;
	/**
	 * This is passed as the source-class argument of every logp call below. It is built the same
	 * way as loggerName, so trace records carry the same name as the logger.
	 */
	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
	private final static String loggerName = Utils
	.determineMMVersionBasedLoggerName(BaseBeanIncidentProblemManagementProcess.class);
	/**
	 * The logger is bound to the runtime message bundle, so localized message keys can be logged
	 * through it as well as the literal trace texts used here.
	 */
	private final static Logger logger = Logger.getLogger(loggerName,
			"com.ibm.wbimonitor.server.common.runtimeMessages");
/**
 * This logger only decides whether cross-component (XCT) trace is wanted. Each handler checks it
 * together with Svc.Xct.isEnabled() both before begin and before end.
 */
private final static Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseBeanIncidentProblemManagementProcess.class);

	private final Config CONFIG;

	// ids of the triggers of this monitoring context
	static final int T_INCIDENTPROBLEMMANAGEMENTPROCESS_TERMINATION_TRIGGER = 0;
	/**
	 * Handlers pass these ids to addTriggeredElement as bare literals: 0 in the
	 * IncidentProblemManagementProcess TERMINATED handler and 2 in the Detect_Trouble EXIT
	 * handler. Renumbering a constant means changing those calls too.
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
		// The guard keeps the string concatenation and getInstanceID() call from running when
		// FINER is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_IncidentProblemManagementProcessENTRY",
					"Entry: MCIID=" + getInstanceID());
		}
		// Prepare XCT trace - in case
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
// The trace annotation names the component and the kind of call, then gets the model annotations
// and the inbound event id. Trace consumers group the begin and end records by the "WBM" name.
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "IncidentProblemManagementProcessENTRY" }) });
// This ties the trace record to the monitoring context instance, so records from different
// instances can be told apart.
a.associate("mcInstanceId", new String[] { getInstanceID() });
// The try block opens only after begin, so the finally block below can end the XCT span even when
// a map, a situation or a termination throws.
Svc.Xct.begin(new Annotation[] { a });
} try {
		// Both lists are new for every event and start empty. Nothing from an earlier event
		// carries over.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// The current event must be set before the map runs, because the failure path reads it
		// back through getCurrentEvent().
		this.setCurrentEvent(event);
		


		try {
			// The map may add situation references to situationList while it runs.
			fireMapMap_0(situationList);
		} catch (Throwable t) {
			// This records which metric failed and the event path it reads from:
			// "IncidentProblemManagementProcess Instance ID", fed from the ECSCurrentID header
			// field. Error reports can then point at the failing model element.
			final MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret
							.getMcInstanceExecutionInformation(),
					"IncidentProblemManagementProcess Instance ID",
					"IncidentProblemManagementProcess_Instance_ID", "fireMapMap_0",
					"IncidentProblemManagementProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID",
					null);
			// Any Throwable from the map, including Errors, goes to the shared handler. If the
			// handler returns, the handler carries on and still triggers situations and
			// terminations.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
					executionInformation, ret,
					getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		// terminateList is still empty when it is passed here. terminateInstances therefore sees
		// only the references that triggerSitutations adds to it.
		triggerSitutations(situationList, terminateList);
		// Termination runs last, after all situations for this event have been triggered.
		terminateInstances(terminateList);

		} finally {
// End is guarded by the same test as begin. The begin and end records pair up only while both
// settings stay unchanged during the call.
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) { Svc.Xct.end(new Annotation[] { new Annotation("WBM")});}}
	// This exit trace sits after the finally block. It is written only when the handler returns
	// normally, not when an exception escapes.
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
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_IncidentProblemManagementProcessEXIT",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "IncidentProblemManagementProcessEXIT" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		this.setCurrentEvent(event);

		
		// This event has no map. Situations and terminations are still processed, starting from
		// empty lists, and the current event is still replaced.
		triggerSitutations(situationList, terminateList);
		terminateInstances(terminateList);

		} finally {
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
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		this.setCurrentEvent(event);

		// The id 0 is T_INCIDENTPROBLEMMANAGEMENTPROCESS_TERMINATION_TRIGGER. It is queued on
		// situationList so that the next call can process it together with any other triggered
		// elements.
		addTriggeredElement(situationList,
				this, 0,  
						ret);
		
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
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Incident_And_Problem_ManagementENTRY",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
// The trace id uses the spelling "Incident_and_Problem_Management", with a lowercase "and", unlike
// the method name. Trace records show this exact text.
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_ManagementENTRY" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		this.setCurrentEvent(event);

		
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
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Incident_And_Problem_ManagementEXIT",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_ManagementEXIT" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		this.setCurrentEvent(event);

		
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
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Incident_And_Problem_ManagementWI_CREATED",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "Incident_and_Problem_ManagementWI_CREATED" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		this.setCurrentEvent(event);

		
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
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"onIE_Detect_TroubleENTRY",
					"Entry: MCIID=" + getInstanceID());
		}
// Prepare XCT trace - in case
if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
Annotation a = new Annotation("WBM").add(new Annotation[] { new Annotation("component").add(new String[] { "ModelLogic" }), new Annotation("method").add(new String[] { "inboundEvent" }) });
addModelAnnotations(a);
a.add(new Annotation[] { new Annotation("inboundEventId").add(new String[] { "Detect_TroubleENTRY" }) });
a.associate("mcInstanceId", new String[] { getInstanceID() });
Svc.Xct.begin(new Annotation[] { a });
} try {
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		this.setCurrentEvent(event);
		


		try {
			// The map reads the eventNature field of the Detect_Trouble ENTRY event.
			fireMapMap_1(situationList);
		} catch (Throwable t) {
			final MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret
							.getMcInstanceExecutionInformation(),
					"Detect Trouble Process",
					"Detect_Trouble_Process", "fireMapMap_1",
					"Detect_TroubleENTRY/BPELData/wbi:eventNature ",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
					executionInformation, ret,
					getCurrentEvent(), logger,
					LOGGER_NAME);
		}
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

		this.setCurrentEvent(event);
		


		try {
			// On Detect_Trouble EXIT, the map runs before the trigger below is queued. If the map
			// fails and the handler returns, the trigger is still added.
			fireMapMap_2(situationList);
		} catch (Throwable t) {
			final MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret
							.getMcInstanceExecutionInformation(),
					"Detect Trouble Process",
					"Detect_Trouble_Process", "fireMapMap_2",
					"Detect_TroubleEXIT/BPELData/wbi:eventNature ",
					null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t,
					executionInformation, ret,
					getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		// The id 2 is T_DETECT_TROUBLE_EXIT_TRIGGER. It goes after any situations the map added,
		// so those come earlier in the list.
		addTriggeredElement(situationList,
				this, 2,  
						ret);
		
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

		this.setCurrentEvent(event);
		


		try {
			// The failure path reports the Enrich Trouble Process metric against the eventNature
			// field of the Enrich_Trouble ENTRY event.
			fireMapMap_3(situationList);
		} catch (Throwable t) {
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


}
