/*
 * Routes inbound monitoring events for the IncidentProblemManagementProcess monitoring context
 * definition to the instances they belong to. filterAndHandle stores the Config and asks the event
 * parser which of the twenty inbound event codes the event matches. It then runs the handler for
 * each code, recording one result per code and passing any Throwable to MCExceptionHandler so the
 * remaining handlers still run. Each handler calls an abstract subclass query, times it into the
 * PMI stats and acts on the match count: one match is delivered through the instance's onIE method
 * and then complete, several matches are reported, and no match creates an instance, reports an
 * error or requests a retry. The shared config field is set at the start of both filter methods,
 * so the handlers and getConfig depend on one of those having run first.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.wbiserver.xct.annotation.Annotation;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;
import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;
import java.util.logging.Level;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Base event entry of the IncidentProblemManagementProcess monitoring context.
 * Dispatches incoming events to the matching incident, problem and trouble
 * handlers, and filters time-based triggers.
 *
 * Base class that routes the IncidentProblemManagementProcess inbound events to their monitoring context instances.
 *
 * Base for the generated entry points that route inbound events to
 * IncidentProblemManagementProcess monitoring contexts. Subclasses supply the correlation queries;
 * this class decides deliver, retry or error from how many contexts match.
 *
 * Handles the incoming Incident and Problem Management event entries, correlating each event to its
 * process instances and delivering it or recording the retry or failure outcome.
 *
 * Abstract base that routes the inbound events Detect_TroubleENTRY and Detect_TroubleEXIT to
 * monitoring-context instances. Subclasses supply only the correlation queries, and this class
 * applies the zero, one or many match rules.
 *
 * Routes the Enrich_TroubleENTRY and Enrich_TroubleEXIT inbound events to the single
 * IncidentProblemManagementProcess instance that the subclass query finds. No match or several
 * matches are reported through MCExceptionHandler instead of being delivered.
 *
 * Handles the inbound events Diagnose_TroubleENTRY and Diagnose_TroubleEXIT:
 * correlates each event to a monitoring context, delivers it, and records the outcome.
 *
 * Routes the Fix_TroubleENTRY and Fix_TroubleEXIT inbound events to a single process instance
 * found by the subclass query. The event is delivered only when exactly one instance matches.
 * Otherwise a correlation exception is recorded in the result or, for the exit event, a retry is
 * requested.
 *
 * Abstract base that routes the VerifyTroubleENTRY and VerifyTroubleEXIT inbound events to a
 * monitoring context. Subclasses supply the correlation queries, and the handlers here act on how
 * many instances the query returned.
 *
 * The query and correlation logic and the routing to MCInstances for the Entry
 * Model Context Incident Problem Management Process.
 *
 * Parent class for the event entries that correlate inbound events to IncidentProblemManagementProcess MC instances.
 * Each handle method queries for the MC instance that is to be delivered a specific event and delivers it.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess extends AbstractHierarchyEntry {

	/**
	 * Class-wide counter shared by all instances. Each construction reads it and then
	 * post-increments it, so the first entry built gets 1 and leaves the counter at 2.
	 */
	static public int counter = 1;
	
	/**
	 * Per-instance sequence number copied from the static counter before the increment. Two
	 * entries built in turn get 1 and 2.
	 */
	private int entryCount = counter++;
	
	/**
	 * Logger name that Utils derives from this class. The same string is passed as the
	 * source-class argument of every logp call here and to every MCExceptionHandler call.
	 */
	private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
	/**
	 * Message logger bound to the runtime messages resource bundle. Every trace call below is
	 * guarded by isLoggable(FINER), so the entry and exit strings are built only when that level
	 * is on.
	 */
	private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Logger that gates XCT tracing. Every Svc.Xct call in this class runs only when this logger
	 * is loggable at FINE and Svc.Xct.isEnabled() is also true.
	 */
	private static final Logger xctLogger;
	static {
		// The static initializer assigns the final XCT logger once, when the class is loaded,
		// before any filter or handler can run.
		xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);
	}
	
	/**
	 * Configuration of the current filter call. filterAndHandle and
	 * filterAndHandleTimeBasedTriggers overwrite it on entry, and the handlers read it both
	 * directly and through getConfig. It stays null until one of those methods has run.
	 */
	private Config config = null;
	
	/**
	 * Subclass hook that maps a transfer event to instance IDs. It is reached only after
	 * isTransferEventForThisMCDefinition has accepted the event.
	 */
	abstract protected List<Long> correlateTransferEventToInstances(
			AnnotatedEvent transferEvent) throws OMRuntimeException;

	/**
	 * Second subclass hook. listTransferredWPSProcessInstances calls it under the same template
	 * check as the hook above.
	 */
	abstract protected List<Long> correlateTransferEventToTransferredInstances(
			AnnotatedEvent transferEvent) throws OMRuntimeException;

	/**
	 * Returns the subclass's instance IDs for a transfer event, or an empty list when the event's
	 * process template does not match. Arrays.asList over a zero-length array gives a fixed-size
	 * list, so callers cannot add to the empty result.
	 */
	public List<Long> listWPSProcessInstances(AnnotatedEvent annotatedEvent)
			throws OMRuntimeException {
		// The template check reads the event through its parser on every call; no result is kept
		// between calls.
		if (isTransferEventForThisMCDefinition(annotatedEvent))
			return correlateTransferEventToInstances(annotatedEvent);
		else
			return Arrays.asList(new Long[0]);
	}
	
	/**
	 * Same guard as listWPSProcessInstances, but delegating to the transferred-instances hook. A
	 * non-matching event again yields the fixed-size empty list.
	 */
	public List<Long> listTransferredWPSProcessInstances(AnnotatedEvent annotatedEvent)
			throws OMRuntimeException {
		if (isTransferEventForThisMCDefinition(annotatedEvent))
			return correlateTransferEventToTransferredInstances(annotatedEvent);
		else
			return Arrays.asList(new Long[0]);
	}

	/**
	 * Checks whether or not the given event is a Transfer Event for 
	 * this Monitoring Context Definition.
	 * 
	 * @param annotatedEvent
	 * @return <code>true</code> if the event is a Tranfer Event, 
	 * 	<code>false</code> otherwise.
	 * @throws OMRuntimeException
	 */
	private boolean isTransferEventForThisMCDefinition(
			AnnotatedEvent annotatedEvent) throws OMRuntimeException {
		// Both XPath values must equal fixed literals: the process template name and the template
		// valid-from text. Java && short-circuits, so the second lookup is skipped when the name
		// differs. The outer fnBoolean and XsBoolean wrapping turns the combined Java boolean into
		// an XPath boolean and back again, so the result equals the plain conjunction.
		return XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
				XPathFunctionsAndOperators.fnBoolean(
				XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String)annotatedEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), 
						new XsString("IncidentProblemManagementProcess"))).toBoolean()
				&&
				XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.generalCompEq(
						XPathFunctionsAndOperators.xsString_PreservingNull((String)annotatedEvent.getEventParser().getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), 
						new XsString("Wed 2009-10-21 07:41:43.000"))).toBoolean()
				)).toBoolean();
	}

	/**
	 * Returns whatever the last filter call stored, and null before any filter call.
	 */
	public Config getConfig() {
		return config;
	}

	/**
	 * Fixed definition ID. The filter methods use the same text for both names of their
	 * MCDefinitionExecutionInformation.
	 */
	public String getMCDefinitionID() {
		return "IncidentProblemManagementProcess";
	}

	/**
	 * Fixed logger prefix string for this model.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.IncidentProblemManagementMM.20091109201710";
	}

	/**
	 * Seeds a new monitoring context with its starting metric values. Fourteen metrics start as
	 * null, three start from Constants values, one starts as a zero duration, and three
	 * last-evaluation trigger flags start as false.
	 */
	protected void setMetricDefaults(
			BaseIncidentProblemManagementProcess monitoringContext)
			throws OMRuntimeException {
		monitoringContext.createM_IncidentProblemManagementProcess_Instance_ID(null);
		monitoringContext.createM_Detect_Trouble_Process(null);
		monitoringContext.createM_Enrich_Trouble_Process(null);
		monitoringContext.createM_Diagnose_Trouble_Process(null);
		monitoringContext.createM_Fix_Trouble_Process(null);
		monitoringContext.createM_Verify_Trouble_Process(null);
		monitoringContext.createM_Close_Trouble_Process(null);
		monitoringContext.createM_Number_Of_Trouble_Ticket(null);
		// The creation-date metric, together with the status and CFS metrics below, is the only
		// one in this block whose starting value comes from Constants rather than null.
		monitoringContext.createM_Trouble_Ticket_Creation_Date(Constants.constant11);
		monitoringContext.createM_Trouble_Type(null);
		monitoringContext.createM_Trouble_Ticket(null);
		monitoringContext.createM_Trouble_Ticket_Status(Constants.constant4);
		monitoringContext.createM_Trouble_Ticket_CFS(Constants.constant12);
		monitoringContext.createM_Trouble_Ticket_Close_Exit_Time(null);
		monitoringContext.createM_Diagnose_Trouble_Exit_Time(null);
		monitoringContext.createM_MTTF(null);
		monitoringContext.createM_Trouble_Ticket_Close_Time(null);
		// Unlike the metrics above, this one starts as XsDuration.ZERO rather than null, so it has
		// a defined duration from the moment the context is created.
		monitoringContext.createSW_Time_Spent_On_Diagnosis(XsDuration.ZERO);
		// The three trigger flags are seeded with a false last evaluation, so each has a defined,
		// non-null previous value before its first evaluation.
		monitoringContext.createLastEvaluationT_IncidentProblemManagementProcess_Termination_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Incident_Problem_Management_Exit_Trigger(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Fix_Trouble_Entry_Trigger(new XsBoolean(false));
	}

	/**
	 * Adds mmId, mmVersion and mcId as child annotations of the given annotation. The filter
	 * method and every handler call it while building their XCT begin annotation.
	 */
	protected Annotation addModelAnnotations(Annotation mmInfo) {
		mmInfo.add(new Annotation[]{
				new Annotation("mmId").add(new String[]{"IncidentProblemManagementMM"}),
				new Annotation("mmVersion").add(new String[]{"20091109201710"}),
				new Annotation("mcId").add(new String[]{"IncidentProblemManagementProcess"})});
		// Returns the argument itself, so callers may keep using either reference.
		return mmInfo;
	}





	/**
	 * Codes that getMatchingInboundEventDefinitions returns for this definition, one per inbound
	 * event. filterAndHandle switches on them, so a code outside 1 to 20 matches no case and is
	 * passed over.
	 */
	private static final int IE_INCIDENTPROBLEMMANAGEMENTPROCESS_ENTRY = 1;
	private static final int IE_INCIDENTPROBLEMMANAGEMENTPROCESS_EXIT = 2;
	private static final int IE_INCIDENTPROBLEMMANAGEMENTPROCESS_TERMINATED = 3;
	private static final int IE_INCIDENT_AND_PROBLEM_MANAGEMENTENTRY = 4;
	private static final int IE_INCIDENT_AND_PROBLEM_MANAGEMENTEXIT = 5;
	private static final int IE_INCIDENT_AND_PROBLEM_MANAGEMENTWI_CREATED = 6;
	private static final int IE_DETECT_TROUBLEENTRY = 7;
	private static final int IE_DETECT_TROUBLEEXIT = 8;
	private static final int IE_ENRICH_TROUBLEENTRY = 9;
	private static final int IE_ENRICH_TROUBLEEXIT = 10;
	private static final int IE_DIAGNOSE_TROUBLEENTRY = 11;
	private static final int IE_DIAGNOSE_TROUBLEEXIT = 12;
	private static final int IE_FIX_TROUBLEENTRY = 13;
	private static final int IE_FIX_TROUBLEEXIT = 14;
	private static final int IE_VERIFYTROUBLEENTRY = 15;
	private static final int IE_VERIFYTROUBLEEXIT = 16;
	private static final int IE_CLOSE_TROUBLEENTRY = 17;
	private static final int IE_CLOSE_TROUBLEEXIT = 18;
	private static final int IE_INCIDENT_AND_PROBLEM_MANAGEMENT_REPLYENTRY = 19;
	private static final int IE_INCIDENT_AND_PROBLEM_MANAGEMENT_REPLYEXIT = 20;



	/***************************************************************************
	 * Methods to filter and process event entries *
	 **************************************************************************/

	public MCDefinitionProcessingResult filterAndHandle(AnnotatedEvent event,
			Config config, StatsInstance stats)
			throws EventParsingException {
		// The config is stored before anything else. Every handler reads this field, directly or
		// through getConfig, for the create capability, the processing strategy and the retry
		// limit, so it must be set before the dispatch loop runs.
		this.config = config;
		// Method name used as the source-method argument of the trace calls in this method.
		String METHOD = "filterAndHandle";
		// Stays null if the parser cannot report a specified event ID.
		String standaloneDefId = null;
		try {
			// If this lookup throws EventParsingException, the ID stays null and processing
			// continues. Only this one lookup is skipped.
			standaloneDefId = event.getEventParser().getSpecifiedEventId();

		} catch (EventParsingException e1) {
			// ignore EXCEPTION
		}

		// One result object collects every per-code result of this call. It carries the definition
		// ID twice, the event's persistence ID from the moderator metadata, and the standalone ID,
		// which may be null.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"IncidentProblemManagementProcess",
						"IncidentProblemManagementProcess", event
								.getModeratorEventMetadata()
								.getEventPersistenceId(), standaloneDefId));
		// The FINER guard keeps the event's string conversion from running when tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry: event=" + event);
		}
		// Opens an XCT span tagged as the ModelLogic filter step. The finally block below closes
		// it on every exit path, including an exception from the definition lookup.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			// Root annotation of the span. Component and method children are added in the block
			// below, then the model annotations.
			Annotation xctAnnotation = new Annotation("WBM");
			 {
				Annotation componentAnnotation = new Annotation("component");
				componentAnnotation.add(new String[] { "ModelLogic" });
				Annotation methodAnnotation = new Annotation("method");
				methodAnnotation.add(new String[] { "filter" });
				xctAnnotation.add(new Annotation[] { componentAnnotation,
						methodAnnotation });
			}
			// The model annotations come after component and method, so the span carries mmId,
			// mmVersion and mcId as well.
			this.addModelAnnotations(xctAnnotation);
			// The span begins here and stays open while every handler runs, so each handler's own
			// span nests inside it.
			Svc.Xct.begin(new Annotation[] { xctAnnotation });
		}

		try {
			// The status is set before any handler runs, so the result already holds it if a
			// handler fails.
			ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
			// Dispatch each matching inbound event definition to its handler;
			// a failing handler is reported and the remaining ones still run.
			List<Integer> inboundEvDefList = (List<Integer>) (List) event
					.getEventParser()
					.getMatchingInboundEventDefinitions("INCIDENTPROBLEMMANAGEMENTPROCESS");
			// Holds the execution information of the case being handled. Each case reassigns it
			// before use, and nothing reads it after the loop.
			IEDefinitionExecutionInformation ief = null;
			// Codes are handled in list order. A code listed twice runs its handler twice, each
			// time with a fresh result object.
			for (int inboundEvDefConst : inboundEvDefList) {
				// There is no default case, so a code without a constant below does nothing.
				switch (inboundEvDefConst) {
				// Process start event. Its handler is the only one that creates an instance when
				// nothing matches.
				case IE_INCIDENTPROBLEMMANAGEMENTPROCESS_ENTRY: {
					// The first name is the display name and the second is the ID. For this event
					// the two strings are the same.
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"IncidentProblemManagementProcessENTRY",
							"IncidentProblemManagementProcessENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					// The per-code result is added to ret before the handler runs. A handler that
					// throws therefore still leaves its entry in the returned result for
					// MCExceptionHandler to fill.
					ret.addIEDefinitionResult(ief0);
					// Catching Throwable keeps one failing handler from ending the loop. The error
					// is recorded against this code's result, and the next code is tried.
					try {
						handleIE_IncidentProblemManagementProcessENTRY(event,
								ief0, stats);
					} catch (Throwable t) {
						// The handler gets both the execution information and the result object,
						// so the failure is tied to this inbound event and not to the whole
						// definition.
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				// Process exit event. With no match, its handler can request a retry by setting
				// RETRY on its own result instead of recording an error.
				case IE_INCIDENTPROBLEMMANAGEMENTPROCESS_EXIT: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"IncidentProblemManagementProcessEXIT",
							"IncidentProblemManagementProcessEXIT");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					// As in every case, the result is registered before the handler is called.
					ret.addIEDefinitionResult(ief0);
					try {
						handleIE_IncidentProblemManagementProcessEXIT(event,
								ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				// Termination event. It is handled with the same no-match retry rules as the exit
				// event.
				case IE_INCIDENTPROBLEMMANAGEMENTPROCESS_TERMINATED: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"IncidentProblemManagementProcessTERMINATED",
							"IncidentProblemManagementProcessTERMINATED");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						handleIE_IncidentProblemManagementProcessTERMINATED(
								event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				// From here on the display name has spaces and the ID has underscores. The handler
				// uses the underscored form as its XCT inboundEventId.
				case IE_INCIDENT_AND_PROBLEM_MANAGEMENTENTRY: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Incident and Problem ManagementENTRY",
							"Incident_and_Problem_ManagementENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// On no match this handler reports NoCorrelationMatchException directly,
						// with no retry.
						handleIE_Incident_And_Problem_ManagementENTRY(event,
								ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				// Unlike the entry case above, this exit event may be retried when nothing
				// matches.
				case IE_INCIDENT_AND_PROBLEM_MANAGEMENTEXIT: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Incident and Problem ManagementEXIT",
							"Incident_and_Problem_ManagementEXIT");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						handleIE_Incident_And_Problem_ManagementEXIT(event,
								ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				// Work-item creation event. Its handler also requests retries on no match.
				case IE_INCIDENT_AND_PROBLEM_MANAGEMENTWI_CREATED: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Incident and Problem ManagementWI_CREATED",
							"Incident_and_Problem_ManagementWI_CREATED");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						handleIE_Incident_And_Problem_ManagementWI_CREATED(
								event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				// Step-level events from here on correlate on the ECSParentID header value, while
				// the three process-level events above use ECSCurrentID.
				case IE_DETECT_TROUBLEENTRY: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Detect TroubleENTRY", "Detect_TroubleENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Entry events of the trouble steps fail at once on no match; only their
						// exit counterparts retry.
						handleIE_Detect_TroubleENTRY(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_DETECT_TROUBLEEXIT: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Detect TroubleEXIT", "Detect_TroubleEXIT");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// The exit counterpart of the step above, handled with the retry rules.
						handleIE_Detect_TroubleEXIT(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_ENRICH_TROUBLEENTRY: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Enrich TroubleENTRY", "Enrich_TroubleENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Same no-match rule as Detect_TroubleENTRY: an immediate correlation
						// error.
						handleIE_Enrich_TroubleENTRY(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_ENRICH_TROUBLEEXIT: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Enrich TroubleEXIT", "Enrich_TroubleEXIT");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Exit of the enrich step, with retry on no match.
						handleIE_Enrich_TroubleEXIT(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_DIAGNOSE_TROUBLEENTRY: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Diagnose TroubleENTRY", "Diagnose_TroubleENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Diagnose entry, with an immediate error on no match.
						handleIE_Diagnose_TroubleENTRY(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_DIAGNOSE_TROUBLEEXIT: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Diagnose TroubleEXIT", "Diagnose_TroubleEXIT");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Diagnose exit, with retry on no match.
						handleIE_Diagnose_TroubleEXIT(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_FIX_TROUBLEENTRY: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Fix TroubleENTRY", "Fix_TroubleENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Entry of this step, with an immediate error on no match.
						handleIE_Fix_TroubleENTRY(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_FIX_TROUBLEEXIT: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Fix TroubleEXIT", "Fix_TroubleEXIT");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Exit of this step, with retry on no match.
						handleIE_Fix_TroubleEXIT(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_VERIFYTROUBLEENTRY: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"VerifyTroubleENTRY", "VerifyTroubleENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Here the display name and the ID have no separator, so the two strings
						// are the same.
						handleIE_VerifyTroubleENTRY(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_VERIFYTROUBLEEXIT: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"VerifyTroubleEXIT", "VerifyTroubleEXIT");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Exit of the verify step, with retry on no match.
						handleIE_VerifyTroubleEXIT(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_CLOSE_TROUBLEENTRY: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Close TroubleENTRY", "Close_TroubleENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Close entry, with an immediate error on no match.
						handleIE_Close_TroubleENTRY(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_CLOSE_TROUBLEEXIT: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Close TroubleEXIT", "Close_TroubleEXIT");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Close exit, with retry on no match.
						handleIE_Close_TroubleEXIT(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_INCIDENT_AND_PROBLEM_MANAGEMENT_REPLYENTRY: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Incident and Problem Management ReplyENTRY",
							"Incident_and_Problem_Management_ReplyENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Reply entry. Like the other entry events except the process start, no
						// match is a direct error.
						handleIE_Incident_And_Problem_Management_ReplyENTRY(
								event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_INCIDENT_AND_PROBLEM_MANAGEMENT_REPLYEXIT: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Incident and Problem Management ReplyEXIT",
							"Incident_and_Problem_Management_ReplyEXIT");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						// Reply exit, the last code, with retry on no match.
						handleIE_Incident_And_Problem_Management_ReplyEXIT(
								event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				}
			}
			// Handler Throwables have been folded into ret by this point. An EventParsingException
			// from the definition lookup instead propagates to the caller, after the finally block
			// has closed the span.
			return ret;
		} finally {
			// Repeats the begin test, so a span opened above is ended whether the method returns
			// normally or throws.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation xctAnnotation = new Annotation("WBM");
				// The end call carries only a bare WBM annotation, not the full annotation used at
				// begin.
				Svc.Xct.end(new Annotation[] { xctAnnotation });
			}
		}
	} // end filterAndHandle

	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
			AnnotatedEvent event, List<String> rootList,
			OperationalRange operationalRange, Config config,
			StatsInstance stats) {
		// Stores the config as filterAndHandle does and builds the same kind of result, then
		// returns it without adding any inbound-event results.
		this.config = config;
		String METHOD = "filterAndHandleTimeBasedTriggers";
		String standaloneDefId = null;
		try {
			// As in filterAndHandle, a parse failure leaves the standalone ID null without
			// stopping the method.
			standaloneDefId = event.getEventParser().getSpecifiedEventId();
		} catch (EventParsingException e1) {
			// ignore EXCEPTION
		}
		// The result names this definition and the event's persistence ID, so the caller still
		// receives a valid, empty result.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"IncidentProblemManagementProcess",
						"IncidentProblemManagementProcess", event
								.getModeratorEventMetadata()
								.getEventPersistenceId(), standaloneDefId));
		// The entry and exit traces are written one after the other, with no processing between
		// them.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Entry");
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
							"Exit ");
		}
		// The returned result has no per-code entries.
		return ret;
	}

  

     


    /*
     * XCT tracing
     */

    


    
    
    protected void handleIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {
        // Handles the process start event. It correlates on ECSCurrentID. No match creates an
        // instance unless the capability config forbids more creates, one match is delivered, and
        // several matches are reported as an error.
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Entry");
        }
        
        // Opens this handler's XCT span, tagged as the handle method with this inbound event ID.
        // The finally block closes it, so every return below also ends the span.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation[]{
               new Annotation("component").add(new String[]{"ModelLogic"}),
               new Annotation("method").add(new String[]{"handle"})
            });
            addModelAnnotations(a);
            a.add(new Annotation[]{new Annotation("inboundEventId").add(new String[]{"IncidentProblemManagementProcessENTRY"})});
            Svc.Xct.begin(new Annotation[]{a});
        }
        
        try {
            // get the list of MC instances that will receive the event.
            Collection<? extends BaseIncidentProblemManagementProcess > instances = null;
            try {
                // The query is timed with System.nanoTime. The elapsed nanoseconds go to duration
                // stat 9 and count stat 8 is incremented, both only after the query returns
                // normally.
                long startNanos = System.nanoTime();
                // The subclass query may return null, and the code below treats null the same as
                // an empty collection.
                instances = queryIE_IncidentProblemManagementProcessENTRY(event);
                long endNanos = System.nanoTime();
                PmiHelper.getDurationStat(stats, 9).add(endNanos - startNanos);
                PmiHelper.getCountStat(stats, 8).increment();
            } catch (Throwable t) {
                // create the execution information data for the correlation IE.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessENTRY", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                
               //we can't continue since we don't know what branch to take.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit: error.  we can't continue since we don't know what branch to take.");
                }
                // Ends without creating or delivering, because the match count is unknown. The
                // correlation failure has already been recorded in ret.
                return;
            }
            
            
            // With zero matches this handler neither reports NoCorrelationMatchException nor
            // retries. It either creates an instance or does nothing.
            if (instances == null || instances.size() == 0) {   
                // create behavior
                // honor no-create in capability config
                if (!this.getConfig().getCapabilityConfig().isNoMoreCreate() ) {
                    // Reached only while the capability config still allows creates. With
                    // isNoMoreCreate true, the event is passed over and ret gets no instance
                    // result and no error.
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                        Svc.Xct.current().annotate("create", new String[0]);
                        Svc.Xct.current().report();
                    }
                    
                    // none found, create
                    BaseIncidentProblemManagementProcess monitoringContext = null;
                    try {
                        // Creation is timed separately, into duration stat 11 and count stat 10,
                        // and again only when creation succeeds.
                        long startNanos = System.nanoTime();
                        // The subclass factory builds the instance and its correlation values from
                        // the event. If it throws, monitoringContext stays null.
                        monitoringContext = createIE_IncidentProblemManagementProcessENTRY(event);
                        long endNanos = System.nanoTime();
                        PmiHelper.getDurationStat(stats, 11).add(endNanos - startNanos);
                        PmiHelper.getCountStat(stats, 10).increment();
                    } catch (Throwable t) { 
                        // create the execution information data for the correlation IE.
                        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessENTRY", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                        // Creation failures are reported as correlation errors with the query name
                        // and expression, not as inbound-event errors.
                        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
                    }        
                    // Checked after the create attempt whether or not it succeeded. If the
                    // exception handler flagged a forced rollback, the event gets no further work
                    // here.
                    if (ret.isForceRollback()) {
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit: flagged as force rollback");
                        }
                        
                        // abort immediately - don't continue processing
                        return;
                    }

                    // Null means creation failed or the factory returned null. Either way there is
                    // nothing to deliver.
                    if (monitoringContext != null) {
                        // The new instance gets the event before its onIE method runs.
                        monitoringContext.setCurrentEvent(event);
            	    	
            	    	// create execution result data for the MC, IE, Map, and SL. 		    
            			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            			// The instance result is attached to ret before delivery, so it survives a
            			// failing onIE or complete.
            			ret.addMCInstanceResult(mcInstanceProcessingResult);
            			
            			// after MC instance created, execute the IE on the instance.
            			// any exception is handled below so that the correlation result data can be kept.
                        try {
                            // onIE runs first and complete second. If onIE throws, complete is
                            // skipped.
                            monitoringContext.onIE_IncidentProblemManagementProcessENTRY(event, mcInstanceProcessingResult);
                            monitoringContext.complete(event);
                            // Only the create path copies the persistent ID into the execution
                            // information, and only after complete has returned.
                            mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                            if (logger.isLoggable(WsLevel.FINER)) {
                                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit - none found - create-delivered");
                            }
                        } catch (Throwable t) {
                            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "IncidentProblemManagementProcessENTRY", "IncidentProblemManagementProcessENTRY", "onIE_IncidentProblemManagementProcessENTRY");
                            // An error raised inside the instance is recorded against the instance
                            // result, not against ret.
                            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
                        }
                    }// end if (monitoringContext != null)
                }
                
                // This trace is written on every zero-match path: after a delivered create, a
                // failed create, or when creates are disabled.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit - none found");
                }

                
                // Zero matches always end here, so the code below sees at least one match.
                return;
            } // end if (instances == null || instances.size() == 0)
            
            // multiple found error condition
            if (instances.size() != 1) {
                // More than one match: the event is delivered to none of them, and all their IDs
                // are reported.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Exception", new String[0]);
                    Svc.Xct.current().report();
                }
                
                // capture all of the MC instance IDs that matched the correlation.
                List<String> contextIds = new ArrayList<String>( instances.size() );
                // IDs are collected as decimal strings in the collection's iteration order.
                // Matches with IDs 17 and 42 give "17" and "42".
                for (BaseIncidentProblemManagementProcess instance : instances) {
                    contextIds.add( Long.toString(instance.getPersistentInstanceID()) );
                }
                 
                // create the execution information data for the correlation IE.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessENTRY", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                // The exception is built rather than thrown. MCExceptionHandler records it against
                // ret like any other correlation failure.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit - multiple found - raise exception");
                }
    
                // Returning here keeps the single-match delivery below from running.
                return;
            }
            
            // exactly one found: deliver
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                // Reached only with exactly one match, after the zero and many cases have
                // returned.
                Svc.Xct.current().annotate("Deliver", new String[0]);
                Svc.Xct.current().report();
            }
            
            // With one element left, the iterator's first element is the match.
            BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next(); 
            
			// create execution result data for the MC, IE, Map, and SL. 		    
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The result is registered before delivery, so an instance failure has a result to
			// land in.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			// execute the IE on the instance
			try {
                // Unlike the create path, this path neither calls setCurrentEvent on the matched
                // instance nor copies its persistent ID into the execution information.
                monitoringContext.onIE_IncidentProblemManagementProcessENTRY(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
    
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit - one found - delivered");
                }
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "IncidentProblemManagementProcessENTRY", "IncidentProblemManagementProcessENTRY", "onIE_IncidentProblemManagementProcessENTRY");
                // Errors raised by the instance are recorded as inbound-event errors against its
                // own result.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              // Closes the handler span opened above, on every return path and on an uncaught
              // exception.
              Svc.Xct.end(new Annotation[]{new Annotation("WBM")});
            }
        }
    }
    

    /**
     * This is the logic for correlating on the IncidentProblemManagementProcessENTRY event type.
     */    
    protected abstract Collection<? extends BaseIncidentProblemManagementProcess > queryIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event) throws Exception;
    

    /**
     * This is the logic for creating an instance and its correlation values based on a IncidentProblemManagementProcessENTRY event type.
     */    
    protected abstract BaseIncidentProblemManagementProcess  createIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event) throws Exception;
    

    /**
     * This is the logic for determining the correlation keys based on a IncidentProblemManagementProcessENTRY event
     */    
    protected void triggerKeysIE_IncidentProblemManagementProcessENTRY(BaseIncidentProblemManagementProcess monitoringContext, AnnotatedEvent event) throws OMRuntimeException {
        // Sets the event on the given instance and fires its map 0. Any situation references the
        // map collects stay in a local list that this method neither returns nor passes on.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerKeysIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event)","Entry");
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The event is set first, so the map runs against it.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_0(situationList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerKeysIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event)","Exit");
        }

        return;
    }
    
    /**
     * Handles the process exit event, correlating on ECSCurrentID. One match is delivered and
     * several are reported. With no match it fails under SERIAL_ST, fails after too many retries,
     * or otherwise asks for a retry.
     */
    protected void handleIE_IncidentProblemManagementProcessEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Entry");
        }
        
        // Opens the handler span tagged with this event ID. The finally block ends it.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation[]{
               new Annotation("component").add(new String[]{"ModelLogic"}),
               new Annotation("method").add(new String[]{"handle"})
            });
            addModelAnnotations(a);
            a.add(new Annotation[]{new Annotation("inboundEventId").add(new String[]{"IncidentProblemManagementProcessEXIT"})});
            Svc.Xct.begin(new Annotation[]{a});
        }
        
        try {
            // get the list of MC instances that will receive the event.
            Collection<? extends BaseIncidentProblemManagementProcess > instances = null;
            try {
                long startNanos = System.nanoTime();
                // Same timing as the start handler: duration stat 9 and count stat 8, updated only
                // when the query returns normally.
                instances = queryIE_IncidentProblemManagementProcessEXIT(event);
                long endNanos = System.nanoTime();
                PmiHelper.getDurationStat(stats, 9).add(endNanos - startNanos);
                PmiHelper.getCountStat(stats, 8).increment();
            } catch (Throwable t) {
                // create the execution information data for the correlation IE.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessEXIT", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                
               //we can't continue since we don't know what branch to take.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Exit: error.  we can't continue since we don't know what branch to take.");
                }
                // Query failure: no branch can be chosen, so the handler leaves after the error
                // has been recorded.
                return;
            }
            
            // this is the find behavior
            if (instances != null && instances.size() != 0) {
                // multiple found error condition
                if (instances.size() != 1) {
                    // Two or more matches are an error. None of the instances receives the event.
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                         Svc.Xct.current().annotate("Exception", new String[0]);
                         Svc.Xct.current().report();
                    }
    
                    // capture all of the MC instance IDs that matched the correlation.
                    List<String> contextIds = new ArrayList<String>( instances.size() );
                    for (BaseIncidentProblemManagementProcess instance : instances) {
                        // Each ID becomes its decimal string. IDs 5, 9 and 12 give three strings
                        // in iteration order.
                        contextIds.add( Long.toString(instance.getPersistentInstanceID()) );
                    }
                     
                    // create the execution information data for the correlation IE.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessEXIT", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                    // The multiple-match error goes to ret, the per-code result, because no single
                    // instance owns it.
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Exit - multiple found - raise exception");
                    }
        
                    return;
                }
                
                // exactly one found: deliver
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Deliver", new String[0]);
                    Svc.Xct.current().report();
                }
                
                // Exactly one match remains here.
                BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next(); 
            	
    			// create execution result data for the MC, IE, Map, and SL. 		    
    			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
    			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    			// The instance result is added before the instance runs.
    			ret.addMCInstanceResult(mcInstanceProcessingResult);
    			
    			// execute the IE on the instance
                try {
                    // complete follows onIE only when onIE returns normally.
                    monitoringContext.onIE_IncidentProblemManagementProcessEXIT(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);
        
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Exit - one found - delivered");
                    }
                } catch (Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "IncidentProblemManagementProcessEXIT", "IncidentProblemManagementProcessEXIT", "onIE_IncidentProblemManagementProcessEXIT");
                    // Instance errors are recorded in the instance result.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
                }
            }
            
            // this is the no-find behavior
            else {
                // The strategy is checked first. Under SERIAL_ST a no-match fails at once with
                // NoCorrelationMatchException, and the retry count is neither read nor updated.
                if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                         Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation", new String[0]);
                         Svc.Xct.current().report();
                    }
                    // Ignore the no-correlation-match exception, and no-match retry count
                    // Should emulate behavior of WBI 6.0.2 which treated "retry" as a failure and did not retry
                    // create the execution information data for the correlation IE.
    				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessEXIT", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                    
                    // Recorded as a plain no-match error, distinct from the retries-exceeded error
                    // below.
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);
                } else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
                    // The limit test uses strict greater-than. With a maximum of 3, counts 0
                    // through 3 still retry, and only a count of 4 or more reaches this branch.
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                         Svc.Xct.current().annotate("Retries exceeded", new String[0]);
                         Svc.Xct.current().report();
                    }
                    
                    // create the execution information data for the correlation IE.
    				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessEXIT", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                    
                    // A retries-exceeded error is recorded in place of a further retry.
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, event, logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Exit - no correlation match retry exceeded");
                    }
                } else {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                         Svc.Xct.current().annotate("Retry", new String[0]);
                         Svc.Xct.current().report();
                    }
                    // not found, retry
    				event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
    				// RETRY goes on this code's result instead of an error, and no instance result
    				// is added.
    				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    // Count stat 14 is incremented only on this retry path.
                    PmiHelper.getCountStat(stats, 14).increment();
    
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Exit - no correlation match retry");
                    }
    
                } 
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                // Ends the handler span on every path.
                Svc.Xct.end(new Annotation[]{new Annotation("WBM")});
            }
        }
    }
    

    /**
     * This is the logic for correlating on the IncidentProblemManagementProcessEXIT event type.
     */    
    protected abstract Collection<? extends BaseIncidentProblemManagementProcess > queryIE_IncidentProblemManagementProcessEXIT(AnnotatedEvent event) throws Exception;
    

  





	
	
	
	/**
	 * Handles the process termination event, correlating on ECSCurrentID. One match is delivered,
	 * several are an error, and no match follows the same strategy, limit and retry rules as the
	 * exit handler.
	 */
	protected void handleIE_IncidentProblemManagementProcessTERMINATED(AnnotatedEvent event,
			IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Entry");
		}
		
        // Builds the span annotation with the varargs add form. The content matches the other
        // handlers: ModelLogic, handle, model annotations and inbound event ID.
        if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation wbmAnnotation = new Annotation("WBM").add(
                  new Annotation("component").add("ModelLogic"),
                  new Annotation("method").add("handle")
            );
            
            this.addModelAnnotations(wbmAnnotation);
           
            wbmAnnotation.add(new Annotation("inboundEventId").add("IncidentProblemManagementProcessTERMINATED"));
            Svc.Xct.begin(wbmAnnotation);
   	    } // if Fine and XCT

        try {
        
	        Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
	        try {
	        	// ****** Query for the instances ********* 
	        	long startTime = System.nanoTime();
	        	// Subclass query. A null return counts as no match below.
	        	instances = queryIE_IncidentProblemManagementProcessTERMINATED(event);
	        	long executionTime = System.nanoTime() - startTime;
	        	
	        	// Stats
	        	PmiHelper.getDurationStat(stats, 9).add(executionTime);        		     
	        	// Both stats change only after a normal return from the query; the elapsed time
	        	// from the line above goes to duration stat 9.
	        	PmiHelper.getCountStat(stats, 8).increment();	        		
	        	
	        } catch (Throwable t) {
	        	// The execution information names the failed query and its ECSCurrentID
	        	// correlation expression, so the recorded error shows what was attempted.
	        	final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessTERMINATED", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
	        	
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Exit: error.  we can't continue since we don't know what branch to take.");
	    		}
	    		
	    		// Leaves without delivery or retry, because the match count is unknown.
	    		return; 
	        }	        	        
	                	        
	        // A non-null, non-empty result is split into the one-match and many-match branches.
	        // Everything else goes to the no-match branch below.
	        if (instances != null && instances.size() != 0) {                
	        	// Exactly one match: deliver.
	        	if (instances.size() == 1) {	                    		                    		        	        	        	
	        		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			            Svc.Xct.current().annotate("Deliver");
			            Svc.Xct.current().report();
	        		} // if fine and XCT
	        		
	        		// The only element of the collection.
	        		BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
	        		        		
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// The result is registered before the instance runs, so a failure can be
					// recorded in it.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
	        		try {	        			
	        			// If onIE throws, complete is skipped and the catch records the error.
	        			monitoringContext.onIE_IncidentProblemManagementProcessTERMINATED(event, mcInstanceProcessingResult);
	        			monitoringContext.complete(event);	
	        		
	        			if (logger.isLoggable(WsLevel.FINER)) {
	        				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Exit - one found - delivered");
	        			}
	        		} catch (Throwable t) {
	        			final IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "IncidentProblemManagementProcessTERMINATED", "IncidentProblemManagementProcessTERMINATED", "onIE_IncidentProblemManagementProcessTERMINATED");
	        			// Instance errors go to the instance result, not to ret.
	        			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
	        		}
	        		
	        		// leave here
		            return;
            	} else {
            		// multiple: raise an exception instead of delivering to every match
            		
            		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			            Svc.Xct.current().annotate("Exception");
			            Svc.Xct.current().report();
            		} // if fine and XCT    
            		
            		// Matching IDs as decimal strings. Two matches with IDs 3 and 8 give "3" and
            		// "8".
            		final List<String> contextIds = new ArrayList<String>(instances.size());
            		for (BaseIncidentProblemManagementProcess instance : instances) {
            			contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            		} // for all 
            		
            		final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessTERMINATED", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
		        	// All matches are reported together, and no instance receives the event.
		        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
	        		if (logger.isLoggable(WsLevel.FINER)) {
	        			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Exit - multiple found - raise exception");
	        		}
	        		
	        		// leave here
		            return;
            	} // if mc instances more than 1
            	
            	
            } else {
            	// Under SERIAL_ST a no-match is an immediate error, without reading or recording a
            	// retry.
            	if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
            		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            			Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
            			Svc.Xct.current().report();
            		} // if fine and XCT
            		
    	        	final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessTERMINATED", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
    	        	// The plain no-match error is recorded in ret.
    	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);
            		
            	} else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
            		// Reached when the retry count is strictly above the maximum. With a maximum
            		// of 0, a count of 0 still retries and a count of 1 lands here.
            		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            			Svc.Xct.current().annotate("Retries exceeded");
            			Svc.Xct.current().report();
            		} // if fine and XCT
            		
            		final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessTERMINATED", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessTERMINATED/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
    	        	// The retries-exceeded error is recorded in place of another retry.
    	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, event, logger, LOGGER_NAME);
    	        		            	    	                        		      	        	                                        
                      
                  	if (logger.isLoggable(WsLevel.FINER)) {
                  		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Exit - no correlation match retry exceeded");
                  	}                                  	
                  	                    
            	} else {
            		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            			Svc.Xct.current().annotate("Retry");
            			Svc.Xct.current().report();
            		} // if fine and XCT
            		
            		// The retry is recorded on the event metadata, the same metadata the limit
            		// test reads from.
            		event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
            		// Marks this code's result for retry. No error and no instance result are
            		// added.
            		ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            		
            		// Stats
            		PmiHelper.getCountStat(stats, 14).increment();
            		        		
                  	if (logger.isLoggable(WsLevel.FINER)) {
                  		logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_IncidentProblemManagementProcessTERMINATED", "Exit - no correlation match retry");
                  	}                    
            	} // else
            } // else
        } finally { 
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		// Closes the handler span on every return path.
        		Svc.Xct.end( new Annotation("WBM"));
        	}
        }            
	}
	
	
	/**
	 * Subclass query for the termination event. Its result size chooses the branch above, and any
	 * exception it throws is recorded as a correlation failure.
	 */
	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_IncidentProblemManagementProcessTERMINATED(AnnotatedEvent event) throws Exception;

	
	/**
	 * Handles the top-level activity entry event, correlating on ECSParentID. One match is
	 * delivered, several are an error, and no match is an immediate NoCorrelationMatchException
	 * regardless of strategy or retry count.
	 */
	protected void handleIE_Incident_And_Problem_ManagementENTRY(AnnotatedEvent event,
			IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementENTRY", "Entry");
		}
			
        // Opens the span with the underscored inbound event ID.
        if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation wbmAnnotation = new Annotation("WBM").add(
                  new Annotation("component").add("ModelLogic"),
                  new Annotation("method").add("handle")
            );
            
            this.addModelAnnotations(wbmAnnotation);
            
            wbmAnnotation.add(new Annotation("inboundEventId").add("Incident_and_Problem_ManagementENTRY"));
            Svc.Xct.begin(wbmAnnotation);
   	    } // if Fine and XCT
        
        try {
        
	        Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
	        try {
	        	// ****** Query for the instances ********* 
	        	long startTime = System.nanoTime();
	        	// Subclass query. Null or empty counts as no match.
	        	instances = queryIE_Incident_And_Problem_ManagementENTRY(event);
	        	long executionTime = System.nanoTime() - startTime;
	        	
	        	// Stats
	        	PmiHelper.getDurationStat(stats, 9).add(executionTime);        		     
	        	// Query count stat 8, incremented together with the duration, only after a normal
	        	// return.
	        	PmiHelper.getCountStat(stats, 8).increment();	        		
	        	
	        } catch (Throwable t) {
	        	// The recorded expression correlates the instance ID with the event's ECSParentID,
	        	// unlike the process-level events, which use ECSCurrentID.
	        	final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Incident_And_Problem_ManagementENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
	        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
	        	
	    		if (logger.isLoggable(WsLevel.FINER)) {
	    			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
	    		}
	    		
	    		// Without a match count no branch applies, so the handler leaves after recording
	    		// the error.
	    		return;    		
	        }	        	        
	        
	        // A non-empty result is split into the one-match and many-match branches. Null or
	        // empty goes to the no-match branch at the end.
	        if (instances != null && instances.size() != 0) {                
	        	// Exactly one match: deliver to it.
	        	if (instances.size() == 1) {	                    		                    		        	        	        	
	        		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			            Svc.Xct.current().annotate("Deliver");
			            Svc.Xct.current().report();
	        		} // if fine and XCT
	        		
	        		BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
	        		        		
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// The instance result is added to ret before delivery.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
	        		try {	        			
	        			// The instance handles the event, and complete runs only if that succeeds.
	        			// This branch has no explicit return, and execution continues to the
	        			// finally block.
	        			monitoringContext.onIE_Incident_And_Problem_ManagementENTRY(event, mcInstanceProcessingResult);
	        			monitoringContext.complete(event);
	        		
	        			if (logger.isLoggable(WsLevel.FINER)) {
	        				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementENTRY", "Exit - one found - delivered");
	        			}
	        		} catch (Throwable t) {
	        			final IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Incident and Problem ManagementENTRY", "Incident_and_Problem_ManagementENTRY", "onIE_Incident_And_Problem_ManagementENTRY");
	        			// Instance failures are recorded in the instance result, with the display
	        			// name and ID of this event.
	        			MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
	        		}
            	} else { 
            		
            		// Two or more matches: nothing is delivered.
            		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            			Svc.Xct.current().annotate("Exception");
            			Svc.Xct.current().report();
            		}
            		            		            		           
            		// IDs in iteration order. Matches 101 and 102 give "101" and "102".
            		final List<String> contextIds = new ArrayList<String>(instances.size());
            		for (BaseIncidentProblemManagementProcess instance : instances) {
            			contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            		} // for all 
            		
            		final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Incident_And_Problem_ManagementENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
		        	// The multiple-match error is recorded against ret.
		        	MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
	        		if (logger.isLoggable(WsLevel.FINER)) {
	        			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementENTRY", "Exit - multiple found - raise exception");
	        		}
	        		
	        		// leave here
		            return;          		
            		
            	} // else (if instances of MC - more than 1
            } else {
            	// No match: unlike the exit event, this entry event is never retried and fails at
            	// once.
            	if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            		Svc.Xct.current().annotate("Exception");
		            Svc.Xct.current().report();
            	} // if fine and XCT
            	
    	        	final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Incident_And_Problem_ManagementENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
    	        // The no-match error is recorded whatever the processing strategy or retry count.
    	        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);
    	        	            	    	                        		      	        	                                        
                 
            } // else
        } finally { 
        	if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        		// Closes the handler span.
        		Svc.Xct.end( new Annotation("WBM"));
        	}
        }
	}
	
	
	/**
	 * Subclass query for the top-level activity entry event. The handler above treats its null or
	 * empty result as an immediate error.
	 */
	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Incident_And_Problem_ManagementENTRY(AnnotatedEvent event) throws Exception;

	
	
	
	

    /* message logging */



    /* xct logging */




    /** There are handle methods for each inbound event under the entry.
     * This is the one for Incident_and_Problem_ManagementEXIT
     *
     * @param event The specific instance of the inbound event data
     * @param ret The structure in which to put results for this model instance
     * @param stats PMI instrumentation info for the MC
     */
    protected void handleIE_Incident_And_Problem_ManagementEXIT( AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats )
    throws OMRuntimeException
    {
        // Unlike the entry handler for the same activity, a no-match here may be retried, bounded
        // by the configured maximum.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementEXIT", "Entry");

        // Span annotation built in one expression, then given the model annotations and this
        // event's ID.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation compAnno = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("handle"));
            addModelAnnotations(compAnno);
            compAnno.add(new Annotation("inboundEventId").add("Incident_and_Problem_ManagementEXIT"));
            Svc.Xct.begin(compAnno);
        }
        try
        {
            // Use correlation to find one or more candidate model instances to be associated with this event
            Collection <? extends BaseIncidentProblemManagementProcess> candidates = null;
            // Declared without values; both timestamps are assigned inside the try before they are
            // used.
            long executeMPEeStartNanos;
            long executeMPEeEndNanos;

            try {
                executeMPEeStartNanos = System.nanoTime();
                // Subclass query. Null or empty counts as no match.
                candidates = queryIE_Incident_And_Problem_ManagementEXIT(event);
                executeMPEeEndNanos = System.nanoTime();
                // record query duration and query count
                PmiHelper.getDurationStat(stats, 9).add(executeMPEeEndNanos - executeMPEeStartNanos);
                // Count stat 8 moves only when the query returns normally, so failed queries add
                // neither time nor count.
                PmiHelper.getCountStat(stats, 8).increment();
            } catch (Throwable t) {
                // The execution information names the query and its ECSParentID expression.
                CorrelationExecutionInformation ei = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Incident_And_Problem_ManagementEXIT",
                        null,
                        "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, ei, ret, event, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
                // Query failure ends the handler. The error is already in ret.
                return;
            }

            // Non-empty results go to the matched-instance path, and everything else to the
            // no-match chain below.
            if (candidates != null && candidates.size() != 0) {
                // we will not support multiple correlation match instances
                if (candidates.size() != 1) {
                    // More than one candidate: none receives the event.
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                        Svc.Xct.current().annotate("Exception");
                        Svc.Xct.current().report();
                    }

                    // Candidate IDs as decimal strings. Candidates 7, 8 and 9 give three strings.
                    List<String> ids = new ArrayList<String>(candidates.size());
                    for (BaseIncidentProblemManagementProcess i: candidates) {
                        ids.add(Long.toString(i.getPersistentInstanceID()));
                    }
                    // We can only handle the single match case, so hand an exception to the handler
                    CorrelationExecutionInformation ei = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            "queryIE_Incident_And_Problem_ManagementEXIT",
                            null,
                            "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                            null,
                            null);
                    // The multiple-match error is recorded in ret, and the handler returns.
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(ids), ei, ret, event,
                                                                           logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementEXIT", "Exit - multiple found - raise exception");
                    return;
                }
                else if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    // Reached only with a single candidate, because the other branch has returned.
                    Svc.Xct.current().annotate("Deliver");
                    Svc.Xct.current().report();
                }


                // Exactly one MC instance matched

                // Create (and add to result) MC instance result object
                BaseIncidentProblemManagementProcess mc = candidates.iterator().next();
                // Execution information for the one candidate, built from its static metadata.
                MCInstanceExecutionInformation mcei = new MCInstanceExecutionInformation(
                                                            ret.getIeDefinitionExecutionInformation(),
                                                            mc.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcResult = new MCInstanceProcessingResult(mcei);
                // The instance result is added before delivery, so later failures are kept.
                ret.addMCInstanceResult(mcResult);
                // Drive the method to process the event
                try {
                    // onIE, then complete. A throw from onIE skips complete.
                    mc.onIE_Incident_And_Problem_ManagementEXIT(event, mcResult);
                    mc.complete(event);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementEXIT", "Exit - one found - delivered");
                }
                catch (Throwable t) {
                    IEExecutionInformation ei = new IEExecutionInformation(mcei,
                                                                           "Incident and Problem ManagementEXIT",
                                                                           "Incident_and_Problem_ManagementEXIT",
                                                                           "onIE_Incident_And_Problem_ManagementEXIT");
                    // Failures from the instance are recorded as inbound-event errors in its own
                    // result.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, ei, mcResult, event, logger, LOGGER_NAME);
                }
            }

            // we didn't find any monitoring context objects with which to associate this event

            else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // Under this processing strategy a missing match is treated as a failure rather than a retry
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    // SERIAL_ST branch: the no-match is recorded at once as an error, and the
                    // retry count is untouched.
                    Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
                    Svc.Xct.current().report();
                }
                CorrelationExecutionInformation ei = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Incident_And_Problem_ManagementEXIT",
                        null,
                        "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);
                // A plain no-match error, recorded against ret.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), ei, ret, event, logger, LOGGER_NAME);
            }
            else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures())
            {
                // The count is strictly above the configured maximum. With a maximum of 5, a count
                // of 5 still retries and 6 lands here.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Retries exceeded");
                    Svc.Xct.current().report();
                }
                CorrelationExecutionInformation ei = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Incident_And_Problem_ManagementEXIT",
                        null,
                        "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);
                // The retries-exceeded error is recorded in place of another retry.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), ei, ret, event,logger,LOGGER_NAME);
                // Exception already handled - just give exit trace
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementEXIT", "Exit - no correlation match retry exceeded");
            }
            else {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Retry");
                    Svc.Xct.current().report();
                }
                // No match yet: mark the event for retry and count the miss
                event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
                // The retry request goes on this code's result, with no error.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                // Retry count stat 14 is incremented only here.
                PmiHelper.getCountStat(stats, 14).increment();
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementEXIT", "Exit - no correlation match retry");
            }
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                // Closes the handler span on every path.
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Customization must override this method in order to correlate an inbound event with the associated MC instance data.
     *
     * @param event The specific instance of the inbound event data
     * @return The <code>BaseIncidentProblemManagementProcess</code> instances that match this event
     */
    protected abstract Collection <? extends BaseIncidentProblemManagementProcess> queryIE_Incident_And_Problem_ManagementEXIT( AnnotatedEvent event )
    throws Exception;

    /** There are handle methods for each inbound event under the entry.
     * This is the one for Incident_and_Problem_ManagementWI_CREATED
     *
     * @param event The specific instance of the inbound event data
     * @param ret The structure in which to put results for this model instance
     * @param stats PMI instrumentation info for the MC
     */
    protected void handleIE_Incident_And_Problem_ManagementWI_CREATED( AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats )
    throws OMRuntimeException
    {
        // Same flow as the exit handler above, for the work-item creation event: ECSParentID
        // correlation, delivery to a single match, an error for several, and strategy-dependent
        // failure or retry for none.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementWI_CREATED", "Entry");

        // Span annotation carrying this event's underscored ID.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation compAnno = new Annotation("WBM").add(new Annotation("component").add("ModelLogic"), new Annotation("method").add("handle"));
            addModelAnnotations(compAnno);
            compAnno.add(new Annotation("inboundEventId").add("Incident_and_Problem_ManagementWI_CREATED"));
            Svc.Xct.begin(compAnno);
        }
        try
        {
            // Use correlation to find one or more candidate model instances to be associated with this event
            Collection <? extends BaseIncidentProblemManagementProcess> candidates = null;
            long executeMPEeStartNanos;
            long executeMPEeEndNanos;

            try {
                executeMPEeStartNanos = System.nanoTime();
                // Subclass query. Null or empty counts as no match.
                candidates = queryIE_Incident_And_Problem_ManagementWI_CREATED(event);
                executeMPEeEndNanos = System.nanoTime();
                // record query duration and query count
                PmiHelper.getDurationStat(stats, 9).add(executeMPEeEndNanos - executeMPEeStartNanos);
                // Stats 9 and 8 are updated only after a normal return.
                PmiHelper.getCountStat(stats, 8).increment();
            } catch (Throwable t) {
                // The recorded expression correlates on ECSParentID.
                CorrelationExecutionInformation ei = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Incident_And_Problem_ManagementWI_CREATED",
                        null,
                        "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, ei, ret, event, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementWI_CREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
                // Leaves after recording the query error, because no branch can be chosen.
                return;
            }

            // A non-empty result goes to the matched-instance path.
            if (candidates != null && candidates.size() != 0) {
                // we will not support multiple correlation match instances
                if (candidates.size() != 1) {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                        Svc.Xct.current().annotate("Exception");
                        Svc.Xct.current().report();
                    }

                    // IDs in iteration order, one decimal string each.
                    List<String> ids = new ArrayList<String>(candidates.size());
                    for (BaseIncidentProblemManagementProcess i: candidates) {
                        ids.add(Long.toString(i.getPersistentInstanceID()));
                    }
                    // We can only handle the single match case, so hand an exception to the handler
                    CorrelationExecutionInformation ei = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            "queryIE_Incident_And_Problem_ManagementWI_CREATED",
                            null,
                            "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                            null,
                            null);
                    // The multiple-match error is recorded in ret, with every matching ID.
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(ids), ei, ret, event,
                                                                           logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementWI_CREATED", "Exit - multiple found - raise exception");
                    return;
                }
                else if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    // Reached only with exactly one candidate.
                    Svc.Xct.current().annotate("Deliver");
                    Svc.Xct.current().report();
                }


                // Exactly one MC instance matched

                // Create (and add to result) MC instance result object
                BaseIncidentProblemManagementProcess mc = candidates.iterator().next();
                // Execution information for the matched instance.
                MCInstanceExecutionInformation mcei = new MCInstanceExecutionInformation(
                                                            ret.getIeDefinitionExecutionInformation(),
                                                            mc.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcResult = new MCInstanceProcessingResult(mcei);
                ret.addMCInstanceResult(mcResult);
                // Drive the method to process the event
                try {
                    // The instance handles the event, then complete runs if that succeeded.
                    mc.onIE_Incident_And_Problem_ManagementWI_CREATED(event, mcResult);
                    mc.complete(event);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementWI_CREATED", "Exit - one found - delivered");
                }
                catch (Throwable t) {
                    IEExecutionInformation ei = new IEExecutionInformation(mcei,
                                                                           "Incident and Problem ManagementWI_CREATED",
                                                                           "Incident_and_Problem_ManagementWI_CREATED",
                                                                           "onIE_Incident_And_Problem_ManagementWI_CREATED");
                    // Instance errors are recorded in the instance result.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, ei, mcResult, event, logger, LOGGER_NAME);
                }
            }

            // we didn't find any monitoring context objects with which to associate this event

            else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // Under this processing strategy a missing match is treated as a failure rather than a retry
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    // SERIAL_ST: an immediate error without retry.
                    Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
                    Svc.Xct.current().report();
                }
                CorrelationExecutionInformation ei = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Incident_And_Problem_ManagementWI_CREATED",
                        null,
                        "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);
                // The plain no-match error is recorded.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), ei, ret, event, logger, LOGGER_NAME);
            }
            else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures())
            {
                // The retry count is strictly above the maximum. With a maximum of 2, counts 0 to
                // 2 retry and 3 lands here.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Retries exceeded");
                    Svc.Xct.current().report();
                }
                CorrelationExecutionInformation ei = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Incident_And_Problem_ManagementWI_CREATED",
                        null,
                        "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);
                // The retries-exceeded error is recorded in ret.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), ei, ret, event,logger,LOGGER_NAME);
                // Exception already handled - just give exit trace
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementWI_CREATED", "Exit - no correlation match retry exceeded");
            }
            else {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Retry");
                    Svc.Xct.current().report();
                }
                // No match yet: mark the event for retry and count the miss
                event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
                // RETRY is set in place of an error.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                // Retry stat 14 is incremented only on this path.
                PmiHelper.getCountStat(stats, 14).increment();
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementWI_CREATED", "Exit - no correlation match retry");
            }
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                // Closes the handler span.
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Customization must override this method in order to correlate an inbound event with the associated MC instance data.
     *
     * @param event The specific instance of the inbound event data
     * @return The <code>BaseIncidentProblemManagementProcess</code> instances that match this event
     */
    protected abstract Collection <? extends BaseIncidentProblemManagementProcess> queryIE_Incident_And_Problem_ManagementWI_CREATED( AnnotatedEvent event )
    throws Exception;

  // Tracing


  // Other


  protected void handleIE_Detect_TroubleENTRY(
      AnnotatedEvent event, IEDefinitionProcessingResult ret,
      StatsInstance stats)
      throws OMRuntimeException
  {
    // Handles the detect-step entry event, correlating on ECSParentID. No match is an immediate
    // error, several matches are an error, and one match is delivered.
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleENTRY",
                  "Entry");

    // Trace - deal
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      // The annotation is built by chaining add calls. The content is the same as in the other
      // handlers.
      Annotation a = new Annotation("WBM")
        .add(new Annotation("component")
             .add("ModelLogic"))
        .add(new Annotation("method")
             .add("handle"));
      addModelAnnotations(a);
      a.add(new Annotation("inboundEventId")
            .add("Detect_TroubleENTRY"));
      Svc.Xct.begin(a);
    }
    
    try {
      // Left unassigned: every path past the try either assigns it or returns.
      Collection<? extends BaseIncidentProblemManagementProcess> instances;
      
      // Get instances (correlation)
      //
      try {
        // Start statistics
        long id = System.nanoTime();
        // Subclass query. Null or empty is handled as no match below.
        instances = queryIE_Detect_TroubleENTRY(event);
        long end = System.nanoTime();
        // Elapsed nanoseconds, added to duration stat 9 before count stat 8 is incremented.
        long duration = end - id;
        PmiHelper.getDurationStat(stats, 9).add(duration);
        PmiHelper.getCountStat(stats, 8).increment();
      } catch (Throwable t) {
        // The execution information names the query and its ECSParentID expression.
        CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                "queryIE_Detect_TroubleENTRY",
                                                null,
                                                "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                null,
                                                null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
                                                               event,
                                                               logger, LOGGER_NAME);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleENTRY",
                      "Exit: error.  we can't continue since we don't know what branch to take.");
        // Leaves after the query error, because no branch can be chosen.
        return;
      }
  
      // No match found
      //
      if (null == instances || 0 == instances.size()) {
        // No match: this entry event is never retried, whatever the strategy.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Exception");
          Svc.Xct.current().report();
        }
  
        CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                "queryIE_Detect_TroubleENTRY",
                                                null,
                                                "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                null,
                                                null);
  
        // The no-match error is recorded in ret, and the handler returns.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                               new NoCorrelationMatchException(),
                                                               executionInformation, ret, event,
                                                               logger, LOGGER_NAME);
        // Ends before the multiple-match check, which needs a non-null collection.
        return;
      }
  
      // Multiple found - report as a correlation failure.
      //
      else if (instances.size() != 1) {
        // Two or more matches: nothing is delivered.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Exception");
          Svc.Xct.current().report();
        }
        
        // IDs as decimal strings in iteration order. Matches 11 and 12 give "11" and "12".
        List<String> contextIds = new ArrayList<String>(instances.size());
        for (BaseIncidentProblemManagementProcess instance : instances) {
          contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        }
  
        CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                "queryIE_Detect_TroubleENTRY",
                                                null,
                                                "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                null,
                                                null);
  
        // The multiple-match error goes to ret.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                               new MultipleCorrelationMatchesException(
                                                                                                       contextIds),
                                                               executionInformation, ret, event,
                                                               logger, LOGGER_NAME);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleENTRY",
                      "Exit - multiple found - raise exception");
        // Returning here keeps the delivery code for exactly one match.
        return;
      }
  
      // One found - continue handling
      //
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        // From here exactly one match remains.
        Svc.Xct.current().annotate("Deliver");
        Svc.Xct.current().report();
      }
  
      // The single matched instance.
      BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
  
      // Create instance result and add it to the returned info model.
      //
      MCInstanceExecutionInformation mcInstanceExecutionInformation =
          new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                             monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult =
          new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // The instance result is added before delivery.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
  
      // Deliver event
      //
      try {
        // onIE then complete. complete is skipped if onIE throws.
        monitoringContext.onIE_Detect_TroubleENTRY(event, mcInstanceProcessingResult);
        monitoringContext.complete(event);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleENTRY",
                      "Exit - one found - delivered");
      } catch (Throwable t) {
        IEExecutionInformation executionInformation =
            new IEExecutionInformation(mcInstanceExecutionInformation, "Detect TroubleENTRY",
                                       "Detect_TroubleENTRY", "onIE_Detect_TroubleENTRY");
        // Instance errors are recorded in the instance result.
        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                                                                mcInstanceProcessingResult, event,
                                                                logger, LOGGER_NAME);
      }
    } finally {
      // Trace - deal
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        // Ends the handler span.
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }

  /**
   * Implementation of the query for the connectivity
   * <code>IE_Detect_TroubleENTRY</code>.
   *
   * @return The collection of instances associated with this event (or
   *         <code>null</code> if none).
   */
  protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Detect_TroubleENTRY(AnnotatedEvent event)
      throws Exception;

  /**
   * Handles the detect-step exit event. The matching branches are the same as for the entry event,
   * but a no-match goes through the strategy, limit and retry checks instead of failing at once.
   */
  protected void handleIE_Detect_TroubleEXIT(
      AnnotatedEvent event, IEDefinitionProcessingResult ret,
      StatsInstance stats)
      throws OMRuntimeException
  {
    if (logger.isLoggable(WsLevel.FINER))
      logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                  "Entry");

    // Trace - deal
    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
      Annotation a = new Annotation("WBM")
        .add(new Annotation("component")
             .add("ModelLogic"))
        .add(new Annotation("method")
             .add("handle"));
      addModelAnnotations(a);
      a.add(new Annotation("inboundEventId")
            .add("Detect_TroubleEXIT"));
      Svc.Xct.begin(a);
    }
    
    try {
      Collection<? extends BaseIncidentProblemManagementProcess> instances;
      
      // Get instances (correlation)
      //
      try {
        // Start statistics
        long id = System.nanoTime();
        // Subclass query. Null or empty counts as no match.
        instances = queryIE_Detect_TroubleEXIT(event);
        long end = System.nanoTime();
        long duration = end - id;
        PmiHelper.getDurationStat(stats, 9).add(duration);
        PmiHelper.getCountStat(stats, 8).increment();
      } catch (Throwable t) {
        // Query failure: the error and its ECSParentID expression are recorded.
        CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                "queryIE_Detect_TroubleEXIT",
                                                null,
                                                "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                null,
                                                null);
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
                                                               event,
                                                               logger, LOGGER_NAME);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                      "Exit: error.  we can't continue since we don't know what branch to take.");
        // No match count is known, so the handler ends here.
        return;
      }
  
      // No match found
      //
      if (null == instances || 0 == instances.size()) {
        // The strategy is read once and decides between an immediate failure and the retry logic.
        ModelVersionProcessingStrategy modelVersion = getConfig().getConsumptionConfig().getProcessingStrategy();
  
        // SERIAL_ST: no retry count is read or recorded.
        if (modelVersion == ModelVersionProcessingStrategy.SERIAL_ST) {
          // This means we are running 6.0.2 server and we emulate retry as
          // failure.
  
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
            Svc.Xct.current().report();
          }
  
          // Execution information for the plain no-match error.
          CorrelationExecutionInformation executionInformation =
              new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                  "queryIE_Detect_TroubleEXIT",
                                                  null,
                                                  "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                  null,
                                                  null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                                 new NoCorrelationMatchException(),
                                                                 executionInformation, ret, event,
                                                                 logger, LOGGER_NAME);
          // The SERIAL_ST path ends here.
          return;
        } else {
          // If exceed no correlation match retry limits 
          if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config
              .getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
            // A count strictly above the maximum fails. With a maximum of 1, counts 0 and 1 retry
            // and 2 fails.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.current().annotate("Retries exceeded");
              Svc.Xct.current().report();
            }
            CorrelationExecutionInformation executionInformation =
                new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                    "queryIE_Detect_TroubleEXIT",
                                                    null,
                                                    "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                    null,
                                                    null);
    
            // The retries-exceeded error goes to ret.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                                   new NoCorrelationMatchRetriesExceededException(),
                                                                   executionInformation, ret, event,
                                                                   logger, LOGGER_NAME);
    
            if (logger.isLoggable(WsLevel.FINER))
              logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                          "Exit - no correlation match retry exceeded");
            // Ends before the retry code below.
            return;
          }
  
          // If retry limits are not reached
          if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Svc.Xct.current().annotate("Retry");
            Svc.Xct.current().report();
          }
  
          // The retry is recorded on the event metadata that the limit test reads.
          event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
  
          // RETRY on this code's result in place of an error.
          ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
  
          // Retry stat 14 is incremented.
          PmiHelper.getCountStat(stats, 14).increment();
          if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                        "Exit - no correlation match retry");
          // All no-match paths return, so the code below sees at least one match.
          return;
        }
      }
  
      // Multiple found - report as a correlation failure.
      //
      else if (instances.size() != 1) {
        // Two or more matches: no delivery.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
          Svc.Xct.current().annotate("Exception");
          Svc.Xct.current().report();
        }
        
        // Matching IDs as decimal strings, in iteration order.
        List<String> contextIds = new ArrayList<String>(instances.size());
        for (BaseIncidentProblemManagementProcess instance : instances) {
          contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        }
  
        CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                "queryIE_Detect_TroubleEXIT",
                                                null,
                                                "IncidentProblemManagementProcess_Instance_ID = Detect_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                null,
                                                null);
  
        // The multiple-match error is recorded in ret.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                                               new MultipleCorrelationMatchesException(
                                                                                                       contextIds),
                                                               executionInformation, ret, event,
                                                               logger, LOGGER_NAME);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                      "Exit - multiple found - raise exception");
        return;
      }
  
      // One found - continue handling
      //
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("Deliver");
        Svc.Xct.current().report();
      }
  
      // The only match.
      BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
  
      // Create instance result and add it to the returned info model.
      //
      MCInstanceExecutionInformation mcInstanceExecutionInformation =
          new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                             monitoringContext.getStaticMCInstanceMetadata());
      MCInstanceProcessingResult mcInstanceProcessingResult =
          new MCInstanceProcessingResult(mcInstanceExecutionInformation);
      // The result is registered before the instance runs.
      ret.addMCInstanceResult(mcInstanceProcessingResult);
  
      // Deliver event
      //
      try {
        // onIE, then complete only if onIE succeeds.
        monitoringContext.onIE_Detect_TroubleEXIT(event, mcInstanceProcessingResult);
        monitoringContext.complete(event);
  
        if (logger.isLoggable(WsLevel.FINER))
          logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Detect_TroubleEXIT",
                      "Exit - one found - delivered");
      } catch (Throwable t) {
        IEExecutionInformation executionInformation =
            new IEExecutionInformation(mcInstanceExecutionInformation, "Detect TroubleEXIT",
                                       "Detect_TroubleEXIT", "onIE_Detect_TroubleEXIT");
        // Instance errors are recorded in the instance result.
        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                                                                mcInstanceProcessingResult, event,
                                                                logger, LOGGER_NAME);
      }
    } finally {
      // Trace - deal
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
        // Ends the span on every path.
        Svc.Xct.end(new Annotation("WBM"));
      }
    }
  }

  /**
   * Implementation of the query for the connectivity
   * <code>IE_Detect_TroubleEXIT</code>.
   *
   * @return The collection of instances associated with this event (or
   *         <code>null</code> if none).
   */
  protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Detect_TroubleEXIT(AnnotatedEvent event)
      throws Exception;

    /**
     * Handles the enrich-step entry event, with the parameter named calendarEvent. Correlation is
     * on ECSParentID, and a no-match is an immediate error with no retry.
     */
    protected void handleIE_Enrich_TroubleENTRY(AnnotatedEvent calendarEvent, IEDefinitionProcessingResult ret,
            StatsInstance stats) throws OMRuntimeException {
        // The FINER check is made once and reused for every trace in this method.
        boolean entryExitLogEnabled = logger.isLoggable(WsLevel.FINER);

        if (entryExitLogEnabled) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleENTRY", "Entry");
        }

        // Holds the span annotation only while it is built. The end call creates a fresh bare
        // annotation instead.
        Annotation xctModelLogicXct = null;
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {                   
            xctModelLogicXct = new Annotation("WBM")
                  .add(new Annotation("component")
                      .add("ModelLogic"))
                  .add(new Annotation("method")
                      .add("handle"));

            addModelAnnotations(xctModelLogicXct);
            xctModelLogicXct.add(
                  new Annotation("inboundEventId")
                      .add("Enrich_TroubleENTRY"));

            // The span begins here. The finally block ends it.
            Svc.Xct.begin(xctModelLogicXct);
        }

        try {
            Collection<? extends BaseIncidentProblemManagementProcess> instances = null;

            try {
                long start = System.nanoTime();
                // Subclass query. Null or empty counts as no match.
                instances = queryIE_Enrich_TroubleENTRY(calendarEvent);
                long end = System.nanoTime();
                PmiHelper.getDurationStat(stats, 9).add(end - start);
                PmiHelper.getCountStat(stats, 8).increment();
            }
            catch (Throwable t) {

                // The execution information names the query and its ECSParentID expression.
                CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(
                      ret.getIeDefinitionExecutionInformation(), "queryIE_Enrich_TroubleENTRY", null,
                      "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, correlationExecutionInformation, ret,
                                                                       calendarEvent, logger, LOGGER_NAME);

                if (entryExitLogEnabled) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleENTRY",
                                "Exit: error.  we can't continue since we don't know what branch to take.");
                }
                // Query failure ends the handler, because no branch can be chosen.
                return;
            }

            // Null or empty: recorded as an immediate no-match error, with no retry count
            // involved.
            if ((instances == null) || (instances.size() == 0)) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Exception");
                    Svc.Xct.current().report();
                }
                CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(
                      ret.getIeDefinitionExecutionInformation(), "queryIE_Enrich_TroubleENTRY", null,
                      "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

                // The no-match error goes to ret. The if-else chain then falls through to the
                // finally block.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(),
                                                                       correlationExecutionInformation, ret,
                                                                       calendarEvent, logger, LOGGER_NAME);
            } else if (instances.size() != 1) {
                // Two or more matches: none receives the event.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Exception");
                    Svc.Xct.current().report();
                }
                // IDs as decimal strings. Matches 20 and 21 give "20" and "21".
                List<String> contextIds = new ArrayList<String>(instances.size());
                for (BaseIncidentProblemManagementProcess in : instances) {
                    contextIds.add(Long.toString(in.getPersistentInstanceID()));
                }

                CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                   "queryIE_Enrich_TroubleENTRY", null,
                                                                                   "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                   null,
                                                                                   null);

                // The multiple-match error is recorded in ret.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),
                                                                       correlationExecutionInformation, ret,
                                                                       calendarEvent, logger, LOGGER_NAME);

                if (entryExitLogEnabled) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleENTRY", "Exit - multiple found - raise exception");
                }
            } else {
                // Exactly one match: deliver.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Deliver");
                    Svc.Xct.current().report();
                }
                // The single matched instance.
                BaseIncidentProblemManagementProcess in = instances.iterator().next();

                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        in.getStaticMCInstanceMetadata());

                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // The result is added before delivery, so a failure is kept.
                ret.addMCInstanceResult(mcInstanceProcessingResult);

                try {
                    // The instance handles the event, then complete runs if that succeeds.
                    in.onIE_Enrich_TroubleENTRY(calendarEvent, mcInstanceProcessingResult);
                    in.complete(calendarEvent);
                    if (entryExitLogEnabled) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleENTRY", "Exit - one found - delivered");
                    }
                }
                catch (Throwable t) {
                    IEExecutionInformation inboundEventExecutionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Enrich TroubleENTRY",
                            "Enrich_TroubleENTRY", "onIE_Enrich_TroubleENTRY");

                    // Instance errors are recorded in the instance result.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExecutionInformation, mcInstanceProcessingResult,
                                                                            calendarEvent, logger, LOGGER_NAME);
                }
            }
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                // Ends the handler span.
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Subclass query for the enrich-step entry event. An empty or null result is an immediate
     * error in the handler above.
     */
    protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Enrich_TroubleENTRY(AnnotatedEvent calendarEvent) throws Exception;

    /**
     * Handles the enrich-step exit event. The matched cases are the same as for the entry event,
     * and a no-match goes through the strategy and retry-limit checks.
     */
    protected void handleIE_Enrich_TroubleEXIT(AnnotatedEvent calendarEvent, IEDefinitionProcessingResult ret,
            StatsInstance stats) throws OMRuntimeException {
        // The FINER check is made once for all traces here.
        boolean entryExitLogEnabled = logger.isLoggable(WsLevel.FINER);

        if (entryExitLogEnabled) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleEXIT", "Entry");
        }

        Annotation xctModelLogicXct = null;
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {                   
            xctModelLogicXct = new Annotation("WBM")
                  .add(new Annotation("component")
                      .add("ModelLogic"))
                  .add(new Annotation("method")
                      .add("handle"));

            addModelAnnotations(xctModelLogicXct);
            xctModelLogicXct.add(
                  new Annotation("inboundEventId")
                      .add("Enrich_TroubleEXIT"));

            Svc.Xct.begin(xctModelLogicXct);
        }

        try {
            Collection<? extends BaseIncidentProblemManagementProcess> instances = null;

            try {
                long start = System.nanoTime();
                // Subclass query. Null or empty counts as no match.
                instances = queryIE_Enrich_TroubleEXIT(calendarEvent);
                long end = System.nanoTime();
                PmiHelper.getDurationStat(stats, 9).add(end - start);
                PmiHelper.getCountStat(stats, 8).increment();
            }
            catch (Throwable t) {

                // The failed query and its ECSParentID expression are recorded.
                CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(
                      ret.getIeDefinitionExecutionInformation(), "queryIE_Enrich_TroubleEXIT", null,
                      "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, correlationExecutionInformation, ret,
                                                                       calendarEvent, logger, LOGGER_NAME);

                if (entryExitLogEnabled) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleEXIT",
                                "Exit: error.  we can't continue since we don't know what branch to take.");
                }
                // Ends the handler, because the match count is unknown.
                return;
            }

            // No match: the outcome depends on the strategy and the retry count.
            if ((instances == null) || (instances.size() == 0)) {
                // Under SERIAL_ST the event fails at once, without reading the retry count.
                if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                        Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
                        Svc.Xct.current().report();
                    }
                    // in SERIAL_ST mode a missing match is a failure rather than a retry
                    CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(
                          ret.getIeDefinitionExecutionInformation(), "queryIE_Enrich_TroubleEXIT", null,
                          "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null,
                          null);

                    // The plain no-match error goes to ret.
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(),
                                                                           correlationExecutionInformation, ret,
                                                                           calendarEvent, logger, LOGGER_NAME);

                } else {
                    // check the retry count against exceeded number
                    if (calendarEvent.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures()
                            > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
                        // The count is strictly above the maximum. With a maximum of 4, a count of
                        // 4 still retries and 5 lands here.
                        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                            Svc.Xct.current().annotate("Retries exceeded");
                            Svc.Xct.current().report();
                        }
                        CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(
                              ret.getIeDefinitionExecutionInformation(), "queryIE_Enrich_TroubleEXIT", null,
                              "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

                        // The retries-exceeded error is recorded in place of a retry.
                        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(),
                                                                               correlationExecutionInformation, ret,
                                                                               calendarEvent, logger, LOGGER_NAME);

                        if (entryExitLogEnabled) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleEXIT",
                                        "Exit - no correlation match retry exceeded");
                        }
                    } else {
                        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                            Svc.Xct.current().annotate("Retry");
                            Svc.Xct.current().report();
                        }
                        // if the retry count does not exceed the limit, set the correlation action to be RETRY
                        calendarEvent.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
                        // RETRY is set on this code's result, and retry stat 14 is incremented
                        // below.
                        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                        // Record stats for a retry
                        PmiHelper.getCountStat(stats, 14).increment();

                        if (entryExitLogEnabled) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleEXIT", "Exit - no correlation match retry");
                        }
                    }

                }
            } else if (instances.size() != 1) {
                // Two or more matches: no delivery.
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Exception");
                    Svc.Xct.current().report();
                }
                // IDs as decimal strings in iteration order.
                List<String> contextIds = new ArrayList<String>(instances.size());
                for (BaseIncidentProblemManagementProcess in : instances) {
                    contextIds.add(Long.toString(in.getPersistentInstanceID()));
                }

                CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                   "queryIE_Enrich_TroubleEXIT", null,
                                                                                   "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                   null,
                                                                                   null);

                // The multiple-match error goes to ret.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),
                                                                       correlationExecutionInformation, ret,
                                                                       calendarEvent, logger, LOGGER_NAME);

                if (entryExitLogEnabled) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleEXIT", "Exit - multiple found - raise exception");
                }
            } else {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Deliver");
                    Svc.Xct.current().report();
                }
                // Exactly one match.
                BaseIncidentProblemManagementProcess in = instances.iterator().next();

                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        in.getStaticMCInstanceMetadata());

                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // The result is added before the instance runs.
                ret.addMCInstanceResult(mcInstanceProcessingResult);

                try {
                    // onIE, then complete. complete is skipped if onIE throws.
                    in.onIE_Enrich_TroubleEXIT(calendarEvent, mcInstanceProcessingResult);
                    in.complete(calendarEvent);
                    if (entryExitLogEnabled) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleEXIT", "Exit - one found - delivered");
                    }
                }
                catch (Throwable t) {
                    IEExecutionInformation inboundEventExecutionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Enrich TroubleEXIT",
                            "Enrich_TroubleEXIT", "onIE_Enrich_TroubleEXIT");

                    // Instance errors are recorded in the instance result.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExecutionInformation, mcInstanceProcessingResult,
                                                                            calendarEvent, logger, LOGGER_NAME);
                }
            }
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                // Ends the handler span.
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Subclass query for the enrich-step exit event. A null or empty result leads to failure or
     * retry in the handler above.
     */
    protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Enrich_TroubleEXIT(AnnotatedEvent calendarEvent) throws Exception;

/**
 * Handles the diagnose-step entry event, with the parameter named idata. Trace, span begin, timed
 * query and stats all sit on this one line. No match is an immediate error, several matches are an
 * error, and one match is delivered.
 */
protected void handleIE_Diagnose_TroubleENTRY(AnnotatedEvent idata, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleENTRY", "Entry");}Annotation a = null;if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {a = new Annotation("WBM");a.add(new Annotation("component").add("ModelLogic"));a.add(new Annotation("method").add("handle"));addModelAnnotations(a);a.add(new Annotation("inboundEventId").add("Diagnose_TroubleENTRY"));Svc.Xct.begin(a);}try {Collection<? extends BaseIncidentProblemManagementProcess> mcInstanceList = null; try { long startTime = System.nanoTime();mcInstanceList = queryIE_Diagnose_TroubleENTRY(idata);long stopTime = System.nanoTime();PmiHelper.getDurationStat(stats,9).add(stopTime-startTime);PmiHelper.getCountStat(stats,8).increment();} catch (Throwable ex) {
        // Built when the query throws. It names the query and its ECSParentID expression.
        final CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Diagnose_TroubleENTRY",
                    null,
                    "IncidentProblemManagementProcess_Instance_ID = Diagnose_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null,
                    null
                );
        // Records the query failure in ret.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, ex, executionInformation, ret, idata, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");}
        // Leaves, because no branch can be chosen.
        return;
    }
    // Null or empty: an immediate no-match error, with no retry.
    if ((mcInstanceList == null) || (mcInstanceList.size() == 0)) {
        if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("Exception");
        Svc.Xct.current().report();
    }
    final CorrelationExecutionInformation executionInformation =
        new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_Diagnose_TroubleENTRY",
                null,
                "IncidentProblemManagementProcess_Instance_ID = Diagnose_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null,
                null
            );
    // The no-match error is recorded, and the if-else chain then reaches the finally block.
    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, idata, logger, LOGGER_NAME);
} else if (    mcInstanceList.size() != 1) {
    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("Exception");
        Svc.Xct.current().report();
    }

    // Matching IDs as decimal strings. Matches 30 and 31 give "30" and "31".
    final List<String> duplicateCorrVals = new ArrayList<String>(mcInstanceList.size());
    for (BaseIncidentProblemManagementProcess temp : mcInstanceList) {
        duplicateCorrVals.add(Long.toString(temp.getPersistentInstanceID()));
    }
    final CorrelationExecutionInformation executionInformation =
        new CorrelationExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                "queryIE_Diagnose_TroubleENTRY",
                null,
                "IncidentProblemManagementProcess_Instance_ID = Diagnose_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                null,
                null
            );

    // The multiple-match error is recorded in ret.
    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(duplicateCorrVals), executionInformation, ret, idata, logger, LOGGER_NAME);
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleENTRY", "Exit - multiple found - raise exception");}
    // Leaves without delivering to any match.
    return;
} else {
    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("Deliver");
        Svc.Xct.current().report();
    }

    // Exactly one match: the collection's only element.
    BaseIncidentProblemManagementProcess mc = mcInstanceList.iterator().next();
    final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            mc.getStaticMCInstanceMetadata()
        );
    final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    // The instance result is added before the instance runs.
    ret.addMCInstanceResult(mcInstanceProcessingResult);
    try {
        // onIE, then complete only if onIE returns normally.
        mc.onIE_Diagnose_TroubleENTRY(idata, mcInstanceProcessingResult);
        mc.complete(idata);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleENTRY", "Exit - one found - delivered");}
        } catch (Throwable ex) {
            final IEExecutionInformation executionInformation =
                new IEExecutionInformation(
                        mcInstanceExecutionInformation,
                        "Diagnose TroubleENTRY",
                        "Diagnose_TroubleENTRY",
                        "onIE_Diagnose_TroubleENTRY"
                    );
            // Instance errors are recorded in the instance result.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, ex, executionInformation, mcInstanceProcessingResult, idata, logger, LOGGER_NAME);
        }
    }
} finally {
    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
        // Ends the span opened on the method's first line.
        Svc.Xct.end(new Annotation("WBM"));
    }
}
}
/**
 * Subclass query for the diagnose-step entry event.
 */
protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Diagnose_TroubleENTRY(AnnotatedEvent idata)
    throws Exception;
/**
 * Handles the diagnose-step exit event, with setup on one line as in the entry handler. A no-match
 * goes through the strategy and retry-limit checks instead of failing at once.
 */
protected void handleIE_Diagnose_TroubleEXIT(AnnotatedEvent idata, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleEXIT", "Entry");}Annotation a = null;if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {a = new Annotation("WBM");a.add(new Annotation("component").add("ModelLogic"));a.add(new Annotation("method").add("handle"));addModelAnnotations(a);a.add(new Annotation("inboundEventId").add("Diagnose_TroubleEXIT"));Svc.Xct.begin(a);}try {Collection<? extends BaseIncidentProblemManagementProcess> mcInstanceList = null; try { long startTime = System.nanoTime();mcInstanceList = queryIE_Diagnose_TroubleEXIT(idata);long stopTime = System.nanoTime();PmiHelper.getDurationStat(stats,9).add(stopTime-startTime);PmiHelper.getCountStat(stats,8).increment();} catch (Throwable ex) {
        final CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Diagnose_TroubleEXIT",
                    null,
                    "IncidentProblemManagementProcess_Instance_ID = Diagnose_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null,
                    null
                );
        // Records the query failure with its ECSParentID expression.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, ex, executionInformation, ret, idata, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");}
        return;
    }
    // No match: the outcome depends on the strategy and the retry count.
    if ((mcInstanceList == null) || (mcInstanceList.size() == 0)) {
        // The strategy is read once for the check below.
        final ModelVersionProcessingStrategy procStrategy = getConfig().getConsumptionConfig().getProcessingStrategy();
        // SERIAL_ST: an immediate no-match error, with the retry count untouched.
        if (procStrategy == ModelVersionProcessingStrategy.SERIAL_ST) {
            if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
                Svc.Xct.current().report();
            }

            final CorrelationExecutionInformation executionInformation =
                new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Diagnose_TroubleEXIT",
                        null,
                        "IncidentProblemManagementProcess_Instance_ID = Diagnose_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null
                    );

            // with ModelVersionProcessingStrategy.SERIAL_ST a missing match is treated as a failure instead of a retry
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, idata, logger, LOGGER_NAME);
        } else {
            // The count is strictly above the maximum. With a maximum of 10, a count of 10 still
            // retries and 11 fails.
            if (idata.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
                if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Retries exceeded");
                    Svc.Xct.current().report();
                }

                final CorrelationExecutionInformation executionInformation =
                    new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            "queryIE_Diagnose_TroubleEXIT",
                            null,
                            "IncidentProblemManagementProcess_Instance_ID = Diagnose_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                            null,
                            null
                        );
                // The retries-exceeded error is recorded in ret.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, idata, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleEXIT", "Exit - no correlation match retry exceeded");}
                } else {
                    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
                        Svc.Xct.current().annotate("Retry");
                        Svc.Xct.current().report();
                    }

                    // The retry is recorded on the event metadata read by the limit test.
                    idata.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
                    // RETRY is set on this code's result, with no error.
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    // Retry stat 14 is incremented only on this path.
                    PmiHelper.getCountStat(stats,14).increment();
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleEXIT", "Exit - no correlation match retry");}
                    }
                }
            } else if (mcInstanceList.size() != 1) {
                if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Exception");
                    Svc.Xct.current().report();
                }

                // Matching IDs as decimal strings, in iteration order.
                final List<String> duplicateCorrVals = new ArrayList<String>(mcInstanceList.size());
                for (BaseIncidentProblemManagementProcess temp : mcInstanceList) {
                    duplicateCorrVals.add(Long.toString(temp.getPersistentInstanceID()));
                }
                final CorrelationExecutionInformation executionInformation =
                    new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            "queryIE_Diagnose_TroubleEXIT",
                            null,
                            "IncidentProblemManagementProcess_Instance_ID = Diagnose_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                            null,
                            null
                        );

                // The multiple-match error goes to ret, and the handler returns.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(duplicateCorrVals), executionInformation, ret, idata, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleEXIT", "Exit - multiple found - raise exception");}
                    return;
                } else {
                    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
                        Svc.Xct.current().annotate("Deliver");
                        Svc.Xct.current().report();
                    }

                    // Exactly one match.
                    BaseIncidentProblemManagementProcess mc = mcInstanceList.iterator().next();
                    final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            mc.getStaticMCInstanceMetadata()
                        );
                    final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // The result is registered before delivery.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);

                    try {
                        // onIE, then complete if onIE succeeded.
                        mc.onIE_Diagnose_TroubleEXIT(idata, mcInstanceProcessingResult);
                        mc.complete(idata);
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleEXIT", "Exit - one found - delivered");}
                        } catch (Throwable ex) {
                            final IEExecutionInformation executionInformation =
                                new IEExecutionInformation(
                                        mcInstanceExecutionInformation,
                                        "Diagnose TroubleEXIT",
                                        "Diagnose_TroubleEXIT",
                                        "onIE_Diagnose_TroubleEXIT"
                                    );
                            // Instance errors are recorded in the instance result.
                            MCExceptionHandler.handleInboundEventExecutionThrowable(config, ex, executionInformation, mcInstanceProcessingResult, idata, logger, LOGGER_NAME);
                        }
                    }
                } finally {
                    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
                        // Ends the handler span.
                        Svc.Xct.end(new Annotation("WBM"));
                    }
                }
                }
/**
 * Subclass query for the diagnose-step exit event.
 */
protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Diagnose_TroubleEXIT(AnnotatedEvent idata)
        throws Exception;

	/** access to configuration instance **/


	/**
	 * Handles the Fix_TroubleENTRY inbound event.
	 *
	 * @param event The inbound event.
	 * @param ret The results for the delivery.
	 * @param stats PMI stats for the model.
	 */
	protected void handleIE_Fix_TroubleENTRY(AnnotatedEvent event, 
			IEDefinitionProcessingResult ret, 
			StatsInstance stats) throws OMRuntimeException {
		// Entry trace. The matching branches below decide between an immediate error, a
		// multiple-match error and delivery.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"handleIE_Fix_TroubleENTRY", "Entry"); //$NON-NLS-1$
		}	
		// Builds the span annotation from separate component, method and inbound event ID parts.
		if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) { 
			Annotation a = new Annotation("WBM");
			Annotation component = new Annotation("component").add("ModelLogic");
			Annotation method = new Annotation("method").add("handle");
			// Component and method are added first, then the model annotations, then the event ID.
			a.add(component, method);
			// hook to add model-specific information to the annotation
			addModelAnnotations(a);
			// The underscored event ID identifies this handler in the span.
			Annotation inboundEventId = new Annotation("inboundEventId").add("Fix_TroubleENTRY");
			a.add(inboundEventId);
			Svc.Xct.begin(a);
		}
		try {
	
			Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
			try {
				final long start = System.nanoTime();
				// Subclass query. Null or empty counts as no match.
				instances = queryIE_Fix_TroubleENTRY(event);
				final long stop = System.nanoTime();
				// Elapsed time goes to duration stat 9, and count stat 8 follows, only after a
				// normal return.
				PmiHelper.getDurationStat(stats, 9).add(stop - start);
				PmiHelper.getCountStat(stats, 8).increment();
			}
			catch(final Throwable t) {
				// The failed query is recorded with its ECSParentID correlation expression.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
	        			ret.getIeDefinitionExecutionInformation(),
	                    "queryIE_Fix_TroubleENTRY", //$NON-NLS-1$
	                    null,
	                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
	                    null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME); //$NON-NLS-1$
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Fix_TroubleENTRY", "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$
				}
		        // Leaves, because no branch can be chosen.
		        return;
			}
		    // No match: this entry event fails at once, whatever the strategy or retry count.
		    if (instances == null || instances.size() == 0) {			    	
  				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
  					Svc.Xct.current().annotate("Exception");
  					Svc.Xct.current().report();
  				}			
  	            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
  	            		ret.getIeDefinitionExecutionInformation(), "queryIE_Fix_TroubleENTRY", null, //$NON-NLS-1$
  	                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
  	                    null, null);			
		        // The no-match error is recorded in ret.
		        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME); //$NON-NLS-1$
		        // Ends before the size checks below.
		        return;
			}
			// The size is read once for the multiple-match test.
			int numInstances = instances.size();
			if(numInstances != 1) {
				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
	            // IDs as decimal strings. Matches 40 and 41 give "40" and "41".
	            List<String> contextIds = new ArrayList<String>(instances.size());
	            for(final BaseIncidentProblemManagementProcess context : instances) {
	            	contextIds.add(Long.toString(context.getPersistentInstanceID()));
	            }
	            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
        			ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Fix_TroubleENTRY", //$NON-NLS-1$
                    null,
                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
	            // The multiple-match error is recorded, and no instance receives the event.
	            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
	            if(logger.isLoggable(WsLevel.FINER)){
		            logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Fix_TroubleENTRY", "Exit - multiple found - raise exception"); //$NON-NLS-1$
	            }
	            return;
			}

  			if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
		    // Exactly one match remains.
		    BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
		    
       	    
            MCInstanceExecutionInformation  mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
            		ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
            
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	            // The instance result is added before delivery.
	            ret.addMCInstanceResult(mcInstanceProcessingResult);


	            try {
					// The instance handles the event first.
					monitoringContext.onIE_Fix_TroubleENTRY(event, mcInstanceProcessingResult);

	                
	           	    // complete runs only if onIE returned normally.
	           	    monitoringContext.complete(event);
				    if(logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Fix_TroubleENTRY", "Exit - one found - delivered"); //$NON-NLS-1$
				    }	

	            	
	            }
	            catch(final Throwable t) {
	            	IEExecutionInformation executionInformation = new IEExecutionInformation(
	            			mcInstanceExecutionInformation,
                            "Fix TroubleENTRY", //$NON-NLS-1$
                            "Fix_TroubleENTRY", //$NON-NLS-1$
                            "onIE_Fix_TroubleENTRY"); //$NON-NLS-1$
					// Instance errors are recorded in the instance result.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
	        	}	

        } finally {
			if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
				// Ends the handler span.
				Svc.Xct.end(new Annotation("WBM"));
			}
		}

	} 
	
	// Subclass overrides this to do the query.

	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Fix_TroubleENTRY(
				AnnotatedEvent event
				) throws Exception;

	/**
	 * Handles the Fix_TroubleEXIT inbound event.
	 *
	 * @param event The inbound event.
	 * @param ret The results for the delivery.
	 * @param stats PMI stats for the model.
	 */
	protected void handleIE_Fix_TroubleEXIT(AnnotatedEvent event, 
			IEDefinitionProcessingResult ret, 
			StatsInstance stats) throws OMRuntimeException {
		// Exit counterpart of the handler above. The matching branches are the same, but a
		// no-match is resolved by the strategy, limit and retry checks.
		if(logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME,
				"handleIE_Fix_TroubleEXIT", "Entry"); //$NON-NLS-1$
		}	
		if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) { 
			Annotation a = new Annotation("WBM");
			Annotation component = new Annotation("component").add("ModelLogic");
			Annotation method = new Annotation("method").add("handle");
			a.add(component, method);
			// hook to add model-specific information to the annotation
			addModelAnnotations(a);
			Annotation inboundEventId = new Annotation("inboundEventId").add("Fix_TroubleEXIT");
			a.add(inboundEventId);
			Svc.Xct.begin(a);
		}
		try {
	
			Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
			try {
				final long start = System.nanoTime();
				// Subclass query. Null or empty counts as no match.
				instances = queryIE_Fix_TroubleEXIT(event);
				final long stop = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9).add(stop - start);
				PmiHelper.getCountStat(stats, 8).increment();
			}
			catch(final Throwable t) {
				// Records the query failure with its ECSParentID expression.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
	        			ret.getIeDefinitionExecutionInformation(),
	                    "queryIE_Fix_TroubleEXIT", //$NON-NLS-1$
	                    null,
	                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
	                    null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME); //$NON-NLS-1$
				if(logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Fix_TroubleEXIT", "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$
				}
		        return;
			}
		    // No match: all three outcomes below end at the shared return.
		    if (instances == null || instances.size() == 0) {			    	
		    	// SERIAL_ST: an immediate error, with no retry bookkeeping.
		    	if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
	  				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
	  					Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
	  					Svc.Xct.current().report();
	  				}			
	  	            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
	  	            		ret.getIeDefinitionExecutionInformation(), "queryIE_Fix_TroubleEXIT", null, //$NON-NLS-1$
	  	                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
	  	                    null, null);			
			        // The plain no-match error goes to ret.
			        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME); //$NON-NLS-1$
		    	} else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures()
		    			> config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
	  				// The count is strictly above the maximum. With a maximum of 3, a count of 3
	  				// retries and 4 lands here.
	  				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
	  					Svc.Xct.current().annotate("Retries exceeded");
	  					Svc.Xct.current().report();
	  				}			
	  	            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
	  	            		ret.getIeDefinitionExecutionInformation(), "queryIE_Fix_TroubleEXIT", null, //$NON-NLS-1$
	  	                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
	  	                    null, null);			
			        // The retries-exceeded error is recorded in ret.
			        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, event, logger, LOGGER_NAME); //$NON-NLS-1$
			        if(logger.isLoggable(WsLevel.FINER)){
			            logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Fix_TroubleEXIT", "Exit - no correlation match retry exceeded"); //$NON-NLS-1$
		            }
		    	} else {
	  				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
	  					Svc.Xct.current().annotate("Retry");
	  					Svc.Xct.current().report();
	  				}
	  				// The retry is recorded on the event metadata read by the limit test.
	  				event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
	  				// RETRY is set on this code's result.
	  				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	  				// Retry stat 14 is incremented.
	  				PmiHelper.getCountStat(stats, 14).increment();
			        if(logger.isLoggable(WsLevel.FINER)){
			            logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Fix_TroubleEXIT", "Exit - no correlation match retry"); //$NON-NLS-1$
		            }
		    	}
		        // Every no-match outcome leaves here, so the code below always has a non-empty
		        // collection.
		        return;
			}
			// The size is read once for the multiple-match test.
			int numInstances = instances.size();
			if(numInstances != 1) {
				if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
	            // Matching IDs as decimal strings in iteration order.
	            List<String> contextIds = new ArrayList<String>(instances.size());
	            for(final BaseIncidentProblemManagementProcess context : instances) {
	            	contextIds.add(Long.toString(context.getPersistentInstanceID()));
	            }
	            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
        			ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Fix_TroubleEXIT", //$NON-NLS-1$
                    null,
                    "IncidentProblemManagementProcess_Instance_ID = Fix_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
	            // The multiple-match error is recorded in ret.
	            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
	            if(logger.isLoggable(WsLevel.FINER)){
		            logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Fix_TroubleEXIT", "Exit - multiple found - raise exception"); //$NON-NLS-1$
	            }
	            return;
			}

  			if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
				Svc.Xct.current().annotate("Deliver");
				Svc.Xct.current().report();
			}
		    // The single matched instance.
		    BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
		    
       	    
            MCInstanceExecutionInformation  mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
            		ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
            
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
	            // The instance result is added before delivery.
	            ret.addMCInstanceResult(mcInstanceProcessingResult);


	            try {
					// The instance handles the event first.
					monitoringContext.onIE_Fix_TroubleEXIT(event, mcInstanceProcessingResult);

	                
	           	    monitoringContext.complete(event);
				    if(logger.isLoggable(WsLevel.FINER)){
						logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Fix_TroubleEXIT", "Exit - one found - delivered"); //$NON-NLS-1$
				    }	

	            	
	            }
	            catch(final Throwable t) {
	            	IEExecutionInformation executionInformation = new IEExecutionInformation(
	            			mcInstanceExecutionInformation,
                            "Fix TroubleEXIT", //$NON-NLS-1$
                            "Fix_TroubleEXIT", //$NON-NLS-1$
                            "onIE_Fix_TroubleEXIT"); //$NON-NLS-1$
					// Instance errors are recorded in the instance result.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
	        	}	

        } finally {
			if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) {
				// Ends the handler span.
				Svc.Xct.end(new Annotation("WBM"));
			}
		}

	} 
	
	// Subclass overrides this to do the query.

	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Fix_TroubleEXIT(
				AnnotatedEvent event
				) throws Exception;




	


	
	/**
	 * Handles the verify-step entry event. The stats parameter here is named bpiStats. No match is
	 * an immediate error, several matches are an error, and one match is delivered.
	 */
	protected void handleIE_VerifyTroubleENTRY(AnnotatedEvent aEvent, IEDefinitionProcessingResult ret, 
			StatsInstance bpiStats)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_VerifyTroubleENTRY",
					"Entry");
		}

		// Opens the span with this event's ID.
		if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("VerifyTroubleENTRY"));
			Svc.Xct.begin(a);
		}
		try {
			Collection<? extends BaseIncidentProblemManagementProcess> monitoringContextsToDeliverTo = null;
			try {
				// Start timestamp. The same variable is reused to hold the elapsed time.
				long queryNS = System.nanoTime();

				// Subclass query. Null or empty counts as no match.
				monitoringContextsToDeliverTo = queryIE_VerifyTroubleENTRY(aEvent);

				// Now holds the elapsed nanoseconds, which go to duration stat 9.
				queryNS = System.nanoTime() - queryNS;
				PmiHelper.getDurationStat(bpiStats, 9).add(queryNS);	
				PmiHelper.getCountStat(bpiStats, 8).increment();
			} catch (Throwable e) {
				// Records the failed query and its ECSParentID expression.
				CorrelationExecutionInformation corrInfo = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_VerifyTroubleENTRY", null,
						"IncidentProblemManagementProcess_Instance_ID = VerifyTroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, e, corrInfo, ret, aEvent, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"handleIE_VerifyTroubleENTRY",
									"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				// Leaves, because no branch can be chosen.
				return;
			}

			// No match: an immediate error, with no retry.
			if (monitoringContextsToDeliverTo == null || monitoringContextsToDeliverTo.size() == 0) {

				if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}

				CorrelationExecutionInformation corrInfo = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_VerifyTroubleENTRY", null,
						"IncidentProblemManagementProcess_Instance_ID = VerifyTroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				// The no-match error goes to ret. The chain then falls through to the finally
				// block.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), corrInfo, ret, aEvent, logger, LOGGER_NAME);
			} else if (monitoringContextsToDeliverTo.size() != 1) {

				// Two or more matches: nothing is delivered.
				if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}

				// IDs as decimal strings. Matches 50 and 51 give "50" and "51".
				List<String> incidentProblemManagementProcess_instance_IDS = new ArrayList<String>(monitoringContextsToDeliverTo.size());
				for (BaseIncidentProblemManagementProcess mc : monitoringContextsToDeliverTo) {
					incidentProblemManagementProcess_instance_IDS.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation corrInfo = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_VerifyTroubleENTRY", null,
						"IncidentProblemManagementProcess_Instance_ID = VerifyTroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				// The multiple-match error is recorded in ret.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(incidentProblemManagementProcess_instance_IDS), corrInfo, ret, aEvent, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_VerifyTroubleENTRY",
							"Exit - multiple found - raise exception");
				}
				return;
			} else {

				if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Deliver");
					Svc.Xct.current().report();
				}

				// Exactly one match.
				BaseIncidentProblemManagementProcess mc = monitoringContextsToDeliverTo.iterator().next();

				MCInstanceExecutionInformation mcInstanceExecutionInfo = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), mc
								.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceResult = new MCInstanceProcessingResult(
						mcInstanceExecutionInfo);
				// The instance result is registered before delivery.
				ret.addMCInstanceResult(mcInstanceResult);
				try {
					// onIE, then complete only if onIE succeeded.
					mc.onIE_VerifyTroubleENTRY(aEvent, mcInstanceResult);
					mc.complete(aEvent);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_VerifyTroubleENTRY", "Exit - one found - delivered");
					}
				} catch (Throwable e) {
					IEExecutionInformation ieEventExecutionInfo = new IEExecutionInformation(
							mcInstanceExecutionInfo, "VerifyTroubleENTRY", "VerifyTroubleENTRY", "onIE_VerifyTroubleENTRY");
                    // Instance errors are recorded in the instance result.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, e, ieEventExecutionInfo, mcInstanceResult, aEvent, logger, LOGGER_NAME);
				}
			}
		} finally {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				// Ends the handler span.
				Svc.Xct.end(new Annotation("WBM"));
			}
		}

	}

	/**
	 * Subclass query for the verify-step entry event.
	 */
	protected abstract  Collection<? extends BaseIncidentProblemManagementProcess> queryIE_VerifyTroubleENTRY(
			AnnotatedEvent event) throws Exception;
	/**
	 * Exit counterpart of the verify handler above. A no-match goes through the strategy and
	 * retry-limit checks instead of failing at once.
	 */
	protected void handleIE_VerifyTroubleEXIT(AnnotatedEvent aEvent, IEDefinitionProcessingResult ret, 
			StatsInstance bpiStats)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_VerifyTroubleEXIT",
					"Entry");
		}

		if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
					new Annotation("component").add("ModelLogic"),
					new Annotation("method").add("handle"));
			addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add("VerifyTroubleEXIT"));
			Svc.Xct.begin(a);
		}
		try {
			Collection<? extends BaseIncidentProblemManagementProcess> monitoringContextsToDeliverTo = null;
			try {
				// Start timestamp, reused for the elapsed time.
				long queryNS = System.nanoTime();

				// Subclass query. Null or empty counts as no match.
				monitoringContextsToDeliverTo = queryIE_VerifyTroubleEXIT(aEvent);

				queryNS = System.nanoTime() - queryNS;
				PmiHelper.getDurationStat(bpiStats, 9).add(queryNS);	
				PmiHelper.getCountStat(bpiStats, 8).increment();
			} catch (Throwable e) {
				CorrelationExecutionInformation corrInfo = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_VerifyTroubleEXIT", null,
						"IncidentProblemManagementProcess_Instance_ID = VerifyTroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, e, corrInfo, ret, aEvent, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"handleIE_VerifyTroubleEXIT",
									"Exit: error.  we can't continue since we don't know what branch to take.");
				}
				return;
			}

			// No match: the outcome depends on the strategy and the retry count.
			if (monitoringContextsToDeliverTo == null || monitoringContextsToDeliverTo.size() == 0) {

				// SERIAL_ST: an immediate error, with no retry recorded.
				if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
					if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
						Svc.Xct.current().report();
					}
					CorrelationExecutionInformation corrInfo = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_VerifyTroubleEXIT", null,
							"IncidentProblemManagementProcess_Instance_ID = VerifyTroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null);
					// The plain no-match error goes to ret.
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), corrInfo, ret, aEvent, logger, LOGGER_NAME);
				} else {
					// The count is strictly above the maximum. With a maximum of 0, a count of 0
					// retries and 1 lands here.
					if(aEvent.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > 
						config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {

						if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
							Svc.Xct.current().annotate("Retries exceeded");
							Svc.Xct.current().report();
						}

						CorrelationExecutionInformation corrInfo = new CorrelationExecutionInformation(
								ret.getIeDefinitionExecutionInformation(),
								"queryIE_VerifyTroubleEXIT", null,
								"IncidentProblemManagementProcess_Instance_ID = VerifyTroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
								null, null);
						// The retries-exceeded error is recorded in ret.
						MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), corrInfo, ret, aEvent, logger, LOGGER_NAME);
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_VerifyTroubleEXIT",
									"Exit - no correlation match retry exceeded");
						}
					} else {

						if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
							Svc.Xct.current().annotate("Retry");
							Svc.Xct.current().report();
						}

						// The retry is recorded on the event metadata that the limit test reads.
						aEvent.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
						// RETRY is set on this code's result in place of an error.
						ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	
						// Retry stat 14 is incremented.
						PmiHelper.getCountStat(bpiStats, 14).increment();

						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_VerifyTroubleEXIT",
									"Exit - no correlation match retry");
						}
					}
				}
			} else if (monitoringContextsToDeliverTo.size() != 1) {

				if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}

				// Matching IDs as decimal strings, in iteration order.
				List<String> incidentProblemManagementProcess_instance_IDS = new ArrayList<String>(monitoringContextsToDeliverTo.size());
				for (BaseIncidentProblemManagementProcess mc : monitoringContextsToDeliverTo) {
					incidentProblemManagementProcess_instance_IDS.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation corrInfo = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_VerifyTroubleEXIT", null,
						"IncidentProblemManagementProcess_Instance_ID = VerifyTroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				// The multiple-match error is recorded in ret, and the handler returns.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(incidentProblemManagementProcess_instance_IDS), corrInfo, ret, aEvent, logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_VerifyTroubleEXIT",
							"Exit - multiple found - raise exception");
				}
				return;
			} else {

				if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Deliver");
					Svc.Xct.current().report();
				}

				// The only match.
				BaseIncidentProblemManagementProcess mc = monitoringContextsToDeliverTo.iterator().next();

				MCInstanceExecutionInformation mcInstanceExecutionInfo = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), mc
								.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceResult = new MCInstanceProcessingResult(
						mcInstanceExecutionInfo);
				// The result is added before delivery.
				ret.addMCInstanceResult(mcInstanceResult);
				try {
					// onIE, then complete if onIE succeeded.
					mc.onIE_VerifyTroubleEXIT(aEvent, mcInstanceResult);
					mc.complete(aEvent);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_VerifyTroubleEXIT", "Exit - one found - delivered");
					}
				} catch (Throwable e) {
					IEExecutionInformation ieEventExecutionInfo = new IEExecutionInformation(
							mcInstanceExecutionInfo, "VerifyTroubleEXIT", "VerifyTroubleEXIT", "onIE_VerifyTroubleEXIT");
                    // Instance errors are recorded in the instance result.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, e, ieEventExecutionInfo, mcInstanceResult, aEvent, logger, LOGGER_NAME);
				}
			}
		} finally {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				// Ends the handler span.
				Svc.Xct.end(new Annotation("WBM"));
			}
		}

	}

	/**
	 * Subclass query for the verify-step exit event.
	 */
	protected abstract  Collection<? extends BaseIncidentProblemManagementProcess> queryIE_VerifyTroubleEXIT(
			AnnotatedEvent event) throws Exception;

   // Component trace


   
   // XCT Instrumentation logger



   
  /*
   * Inbound Event Handling methods for the Event Entry
   *
   */
  protected void handleIE_Close_TroubleENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats)
    throws OMRuntimeException
  {
      // Handles the close-step entry event, correlating on ECSParentID. No match is an immediate
      // error, several matches are an error, and one match is delivered.
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleENTRY", "Entry");
      }

      //////////////////////////////////////////////////
      // Instrument xctLogger-started XCT Begin/End
      //////////////////////////////////////////////////
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
          // Span annotation with ModelLogic, handle, the model annotations and this event's ID.
          Annotation a = 
              new Annotation("WBM").add(
                      new Annotation("component").add("ModelLogic"),
                      new Annotation("method").add("handle"));
          addModelAnnotations(a);
          a.add(new Annotation("inboundEventId").add("Close_TroubleENTRY"));
          Svc.Xct.begin(a);
      }

      try {
        ////////////////////////////
      // Code for on-demand IE's
      //////////////////////////////
       // First get the (zero or more) instances to operate against (errors are already processed here)


       Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
       try
       {
          long startTime = System.nanoTime();
          
          // Subclass query. Null or empty counts as no match.
          instances  = queryIE_Close_TroubleENTRY(event);
          
          long endTime = System.nanoTime();
          // correlation execution time and count statistics
          PmiHelper.getDurationStat(stats, 9).add(endTime - startTime);
          // Count stat 8 is incremented after duration stat 9, only on a normal return.
          PmiHelper.getCountStat(stats, 8).increment();
       }
       catch (Throwable t) {
          // Records the failed query with its ECSParentID expression.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
             ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER))
          {
             logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
          }
          // Leaves, because the match count is unknown.
          return;
       }

       // No match: this entry event never retries.
       if ((instances == null) || (instances.size() == 0))
       {
           //////////////////////////////////////////////////
           // Instrument XCT annotation
           //////////////////////////////////////////////////
           if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) 
           {
               Svc.Xct.current().annotate("Exception");
               Svc.Xct.current().report();
           }
      
           // The query method (overridden by the query expressions)  did NOT return any InstanceContexts, so - raise the exception 
             CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                     ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
             // The no-match error is recorded in ret.
             MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);
          // Ends before the size checks below.
          return;
       }

       // TODO: make this a method in super class???
       // If there are multiple - generate an Exception.
       if (instances.size() != 1 )
       {    // Got too many instance contexts.  For now - just throw an exception


          ////////////////////////////////////////////
          // Instrument XCT annotation
          ////////////////////////////////////////////
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              Svc.Xct.current().annotate("Exception"); 
              Svc.Xct.current().report();
          }

          // IDs as decimal strings. Matches 60 and 61 give "60" and "61".
          List<String> contextIds = new ArrayList<String>(instances.size());
          for (BaseIncidentProblemManagementProcess instance : instances)
          {
              contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }

         
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleENTRY", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            // The multiple-match error is recorded, and no instance receives the event.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);            
            if (logger.isLoggable(WsLevel.FINER))
            {
               logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleENTRY", "Exit - multiple found - raise exception");
            }
            // Leaves without delivery.
            return;
       }
       else
       {  // There was only 1 instance context returned, deliver the event to it, and process any results.

          //////////////////////////////////////////////
          // Instrument XCT annotation
          //////////////////////////////////////////////
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              Svc.Xct.current().annotate("Deliver"); 
              Svc.Xct.current().report();
          }

          
          // TODO: make this a method in super class???
          BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
          // Execution information for the single matched instance.
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
                     .getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          // The instance result is added before the instance runs.
          ret.addMCInstanceResult(mcInstanceProcessingResult);

          try
          {
             // The instance handles the event. complete follows only if this returns normally.
             monitoringContext.onIE_Close_TroubleENTRY(event, mcInstanceProcessingResult);
             
             // TODO: see if we can make these just 1 call??
             monitoringContext.complete(event);          
              
             if (logger.isLoggable(WsLevel.FINER))
             {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleENTRY", "Exit - one found - delivered");
             }
          }
          catch(Throwable t)
          {         
             IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                "Close TroubleENTRY", "Close_TroubleENTRY", "onIE_Close_TroubleENTRY");
             // Instance errors are recorded in the instance result.
             MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event,
                   logger, LOGGER_NAME);
          }
       }
      } finally {
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              // Ends the handler span.
              Svc.Xct.end(new Annotation("WBM"));
          }
      }
  }

  //TODO: need to add method/mechanism for filtering?
  protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Close_TroubleENTRY(AnnotatedEvent event) throws Exception;

  
  /**
   * Exit counterpart of the close handler. The matching branches are the same, but a no-match goes
   * through the strategy, limit and retry checks.
   */
  protected void handleIE_Close_TroubleEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats)
    throws OMRuntimeException
  {
      if (logger.isLoggable(WsLevel.FINER))
      {
         logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Entry");
      }

      //////////////////////////////////////////////////
      // Instrument xctLogger-started XCT Begin/End
      //////////////////////////////////////////////////
      if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
      {
          Annotation a = 
              new Annotation("WBM").add(
                      new Annotation("component").add("ModelLogic"),
                      new Annotation("method").add("handle"));
          addModelAnnotations(a);
          a.add(new Annotation("inboundEventId").add("Close_TroubleEXIT"));
          Svc.Xct.begin(a);
      }

      try {
        ////////////////////////////
      // Code for on-demand IE's
      //////////////////////////////
       // First get the (zero or more) instances to operate against (errors are already processed here)


       Collection<? extends BaseIncidentProblemManagementProcess> instances = null;
       try
       {
          long startTime = System.nanoTime();
          
          // Subclass query. Null or empty counts as no match.
          instances  = queryIE_Close_TroubleEXIT(event);

          long endTime = System.nanoTime();
          // correlation execution time and count statistics
          PmiHelper.getDurationStat(stats, 9).add(endTime - startTime);
          PmiHelper.getCountStat(stats, 8).increment();
       }
       catch (Throwable t) {
          // Records the failed query with its ECSParentID expression.
          CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
             ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleEXIT", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
          MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
          if (logger.isLoggable(WsLevel.FINER))
          {
             logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
          }
          return;
       }

       // No match: each outcome below returns on its own.
       if ((instances == null) || (instances.size() == 0))
       {
          // None were found or returned - a SERIAL_ST strategy treats this as a failure
          if ((getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)) {
             //////////////////////////////////////////////////
             // Instrument XCT annotation
             //////////////////////////////////////////////////
             if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) 
             {
                 // Under SERIAL_ST the retry count is neither read nor recorded.
                 Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
                 Svc.Xct.current().report();
             }
        
             // The query method (overridden by the query expressions)  did NOT return any InstanceContexts, so - throw the exception 
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                       ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleEXIT", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
               // The plain no-match error goes to ret.
               MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);               
             // Ends the SERIAL_ST path.
             return;
          }
          else {        
             // Wasn't a SERIAL_ST - see if the number of attempts for this has been exceeded
   
            if(event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) 
            {
               //////////////////////////////////////////////////
               // Instrument XCT annotation
               //////////////////////////////////////////////////
               if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
               {
                   // The count is strictly above the maximum. With a maximum of 2, a count of 2
                   // retries and 3 lands here.
                   Svc.Xct.current().annotate("Retries exceeded");
                   Svc.Xct.current().report();
               }
   
               // max number of attempts exceeded for this IE - raise the No Correlation match Retries exceeded Exception
               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                     ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleEXIT", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
               // The retries-exceeded error is recorded in ret.
               MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, event, logger, LOGGER_NAME);
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Exit - no correlation match retry exceeded");
               }
               // Ends before the retry code.
               return;

            }
            else // all other cases retry.
            {
               //////////////////////////////////////////////////
               // Instrument XCT annotation
               //////////////////////////////////////////////////
               if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled())) 
               {
                   Svc.Xct.current().annotate("Retry");
                   Svc.Xct.current().report();
               }
   
               // The retry is recorded on the event metadata that the limit test reads.
               event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
               // RETRY is set on this code's result, with no error.
               ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
               // correlation retry count statistic
               PmiHelper.getCountStat(stats, 14).increment();
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Exit - no correlation match retry");
               }
               // Ends the retry path. The code below sees at least one match.
               return;
            }
         }
       }

       // TODO: make this a method in super class???
       // If there are multiple - generate an Exception.
       if (instances.size() != 1 )
       {    // Got too many instance contexts.  For now - just throw an exception

          ////////////////////////////////////////////
          // Instrument XCT annotation
          ////////////////////////////////////////////
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              Svc.Xct.current().annotate("Exception"); 
              Svc.Xct.current().report();
          }

          // Matching IDs as decimal strings in iteration order.
          List<String> contextIds = new ArrayList<String>(instances.size());
          for (BaseIncidentProblemManagementProcess instance : instances)
          {
              contextIds.add(Long.toString(instance.getPersistentInstanceID()));
          }

         
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Close_TroubleEXIT", null, "IncidentProblemManagementProcess_Instance_ID = Close_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            // The multiple-match error is recorded in ret.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);            
            if (logger.isLoggable(WsLevel.FINER))
            {
               logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Exit - multiple found - raise exception");
            }
            return;
       }
       else
       {  // There was only 1 instance context returned, deliver the event to it, and process any results.

          //////////////////////////////////////////////
          // Instrument XCT annotation
          //////////////////////////////////////////////
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              Svc.Xct.current().annotate("Deliver"); 
              Svc.Xct.current().report();
          }

          
          // TODO: make this a method in super class???
          BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
          // Execution information for the single match.
          MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
                     .getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
          MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
          // The result is added before delivery.
          ret.addMCInstanceResult(mcInstanceProcessingResult);

          try
          {
             // onIE first. complete is skipped if it throws.
             monitoringContext.onIE_Close_TroubleEXIT(event, mcInstanceProcessingResult);
             
             // TODO: see if we can make these just 1 call??
             monitoringContext.complete(event);          
              
             if (logger.isLoggable(WsLevel.FINER))
             {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_TroubleEXIT", "Exit - one found - delivered");
             }
          }
          catch(Throwable t)
          {         
             IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                "Close TroubleEXIT", "Close_TroubleEXIT", "onIE_Close_TroubleEXIT");
             // Instance errors are recorded in the instance result.
             MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event,
                   logger, LOGGER_NAME);
          }
       }
      } finally {
          if ((xctLogger.isLoggable(Level.FINE)) && (Svc.Xct.isEnabled()))
          {
              // Ends the handler span.
              Svc.Xct.end(new Annotation("WBM"));
          }
      }
  }

  //TODO: need to add method/mechanism for filtering?
  protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Close_TroubleEXIT(AnnotatedEvent event) throws Exception;

	


	

	


	/**
	 * Handles the reply entry event, correlating on ECSParentID. No match is an immediate error,
	 * several matches are an error, and one match is delivered.
	 */
	protected void handleIE_Incident_And_Problem_Management_ReplyENTRY( AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyENTRY", "Entry");
        }
		
		// The span annotation is built with explicit String arrays. Its content matches the other
		// handlers.
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
					new Annotation("component").add(new String[] {
							"ModelLogic" }), new Annotation("method")
							.add(new String[] { "handle" }) );
            addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add(
					new String[] { "Incident_and_Problem_Management_ReplyENTRY"}));
			// Begins the span with an annotation array. The finally block ends it.
			Svc.Xct.begin(new Annotation[] { a });
		}
        
        try {
			
			Collection<? extends BaseIncidentProblemManagementProcess> instances = null;

			try {


				//actually query for the instances to be processed
				long startNanos = System.nanoTime();
				// Subclass query. Null or empty counts as no match.
				instances = queryIE_Incident_And_Problem_Management_ReplyENTRY(event);
				long endNanos = System.nanoTime();
				// Elapsed nanoseconds go to duration stat 9, and count stat 8 follows, only on a
				// normal return.
				PmiHelper.getDurationStat(stats, 9)
						.add(endNanos - startNanos);
				PmiHelper.getCountStat(stats, 8)
						.increment();

			} catch (Throwable t) { 
				// Records the failed query with its ECSParentID expression.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Incident_And_Problem_Management_ReplyENTRY",
						null,
						"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,event, logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
		        }
				// Leaves, because no branch can be chosen.
				return;
			}
			
			// No match: an immediate error, with no retry.
			if (instances == null || instances.size() == 0){
	
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Incident_And_Problem_Management_ReplyENTRY",
						null,
						"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
	
				// The exception is only constructed, not thrown; the handler call below records
				// it.
				NoCorrelationMatchException ex = new NoCorrelationMatchException();
				// The no-match error is recorded in ret, and the chain falls through to the
				// finally block.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,ex,executionInformation,ret,event, logger, LOGGER_NAME);
			}else if (instances.size() != 1){ 
	
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				
				// IDs as decimal strings. Matches 70 and 71 give "70" and "71".
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseIncidentProblemManagementProcess instance: instances){
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Incident_And_Problem_Management_ReplyENTRY",
						null,
						"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
				
				// The multiple-match error is recorded, and no instance receives the event.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,event, logger, LOGGER_NAME);						
	
				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyENTRY", "Exit - multiple found - raise exception");
		        }
				return;
			}else {
	
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Deliver");
					Svc.Xct.current().report();
				}
				
				// The single matched instance.
				BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);				
				// The instance result is added before delivery.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
				//actually call the correct MC action & handle any exceptions thrown from application code
				try {
					// The instance handles the event. complete follows only on success.
					monitoringContext.onIE_Incident_And_Problem_Management_ReplyENTRY(event, mcInstanceProcessingResult);

					monitoringContext.complete(event);

					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyENTRY", "Exit - one found - delivered");
			        }
					
				} catch (Throwable t) { 
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Incident and Problem Management ReplyENTRY","Incident_and_Problem_Management_ReplyENTRY","onIE_Incident_And_Problem_Management_ReplyENTRY");
					// Instance errors are recorded in the instance result.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,event, logger, LOGGER_NAME);
				}				

			}
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
            {
				// Ends the handler span.
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

	}
	
	/**
	 * Subclass query for the reply entry event.
	 */
	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Incident_And_Problem_Management_ReplyENTRY( AnnotatedEvent event) throws Exception;

	/**
	 * Exit counterpart of the reply handler. The matching branches are the same, but a no-match
	 * goes through the strategy and retry-limit checks.
	 */
	protected void handleIE_Incident_And_Problem_Management_ReplyEXIT( AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException{

		if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Entry");
        }
		
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation a = new Annotation("WBM").add(
					new Annotation("component").add(new String[] {
							"ModelLogic" }), new Annotation("method")
							.add(new String[] { "handle" }) );
            addModelAnnotations(a);
			a.add(new Annotation("inboundEventId").add(
					new String[] { "Incident_and_Problem_Management_ReplyEXIT"}));
			Svc.Xct.begin(new Annotation[] { a });
		}
        
        try {
			
			Collection<? extends BaseIncidentProblemManagementProcess> instances = null;

			try {


				//actually query for the instances to be processed
				long startNanos = System.nanoTime();
				// Subclass query. Null or empty counts as no match.
				instances = queryIE_Incident_And_Problem_Management_ReplyEXIT(event);
				long endNanos = System.nanoTime();
				PmiHelper.getDurationStat(stats, 9)
						.add(endNanos - startNanos);
				PmiHelper.getCountStat(stats, 8)
						.increment();

			} catch (Throwable t) { 
				// Records the failed query with its ECSParentID expression.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Incident_And_Problem_Management_ReplyEXIT",
						null,
						"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,event, logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
		        }
				return;
			}
			
			// No match: the outcome depends on the strategy and the retry count.
			if (instances == null || instances.size() == 0){
    
				// SERIAL_ST: an immediate error, with no retry bookkeeping.
				if (getConfig().getConsumptionConfig().getProcessingStrategy()== ModelVersionProcessingStrategy.SERIAL_ST) {
					//6.0.2 emulation mode
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
						Svc.Xct.current().report();
					}
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							"queryIE_Incident_And_Problem_Management_ReplyEXIT",
							null,
							"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null,
							null);

					// The exception is constructed and passed on, not thrown.
					NoCorrelationMatchException ex = new NoCorrelationMatchException();
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,ex,executionInformation,ret,event, logger, LOGGER_NAME);
					
				} else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
					//we went over the retry limit
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						// Reached when the count is strictly above the maximum. With a maximum of
						// 1, a count of 1 retries and 2 lands here.
						Svc.Xct.current().annotate("Retries exceeded");
						Svc.Xct.current().report();
					}

					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							"queryIE_Incident_And_Problem_Management_ReplyEXIT",
							null,
							"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null,
							null);

					// The retries-exceeded error is recorded in ret.
					NoCorrelationMatchRetriesExceededException ex = new NoCorrelationMatchRetriesExceededException();
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,ex,executionInformation,ret,event, logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Exit - no correlation match retry exceeded");
			        }
				} else {
					if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
						Svc.Xct.current().annotate("Retry");
						Svc.Xct.current().report();
					}
					//it's a no correlation retry, not a real failure, so don't treat it in the same way as an MC instance throwing an exception.  Just set up state
					//such that the framework will see that a retry is required.
					event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
					// RETRY is set on this code's result.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					
					// Retry stat 14 is incremented only on this path.
					PmiHelper.getCountStat(stats, 14).increment();
					
					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Exit - no correlation match retry");
			        }
				}
				
			}else if (instances.size() != 1){ 
	
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}
				
				// Matching IDs as decimal strings in iteration order.
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseIncidentProblemManagementProcess instance: instances){
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						"queryIE_Incident_And_Problem_Management_ReplyEXIT",
						null,
						"IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_Management_ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null,
						null);
				
				// The multiple-match error is recorded in ret.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,event, logger, LOGGER_NAME);						
	
				if (logger.isLoggable(WsLevel.FINER)) {
		            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Exit - multiple found - raise exception");
		        }
				return;
			}else {
	
				if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Deliver");
					Svc.Xct.current().report();
				}
				
				// The single matched instance.
				BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);				
				// The result is added before delivery.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
				//actually call the correct MC action & handle any exceptions thrown from application code
				try {
					// The instance handles the event. complete follows only on success.
					monitoringContext.onIE_Incident_And_Problem_Management_ReplyEXIT(event, mcInstanceProcessingResult);

					monitoringContext.complete(event);

					if (logger.isLoggable(WsLevel.FINER)) {
			            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_Management_ReplyEXIT", "Exit - one found - delivered");
			        }
					
				} catch (Throwable t) { 
					IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Incident and Problem Management ReplyEXIT","Incident_and_Problem_Management_ReplyEXIT","onIE_Incident_And_Problem_Management_ReplyEXIT");
					// Instance errors are recorded in the instance result.
					MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,event, logger, LOGGER_NAME);
				}				

			}
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled())
            {
				// Ends the handler span.
				Svc.Xct.end(new Annotation[] { new Annotation("WBM") });
            }
        }

	}
	
	/**
	 * Subclass query for the reply exit event. A null or empty result leads to failure or retry in
	 * the handler above.
	 */
	protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Incident_And_Problem_Management_ReplyEXIT( AnnotatedEvent event) throws Exception;
}
