package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.OperationalRange;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base event entry of the IncidentProblemManagementProcess monitoring context.
 * Dispatches incoming events to the matching incident, problem and trouble
 * handlers, and filters time-based triggers.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess extends
		AbstractHierarchyEntry {
	/**
	 * The logger name depends on the monitor model version, and every logp call passes this name
	 * as the source class.
	 */
	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
	private static Logger logger = Logger.getLogger(LOGGER_NAME,
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * This is separate from the message logger; only its FINE level gates the Xct spans.
	 */
	private static final Logger xctLogger = Utils
			.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);

	/**
	 * These values are compared against the integers returned by
	 * getMatchingInboundEventDefinitions for "INCIDENTPROBLEMMANAGEMENTPROCESS". Each needs
	 * exactly one case in the switch below.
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

	private Config config = null;

	/***************************************************************************
	 * Methods to filter and process event entries *
	 **************************************************************************/

	public MCDefinitionProcessingResult filterAndHandle(AnnotatedEvent event,
			Config config, StatsInstance stats)
			throws EventParsingException {
		// The config is stored on the instance and replaced on every call, so calls sharing one
		// instance see whichever config was set last.
		this.config = config;
		String METHOD = "filterAndHandle";
		// This stays null when the parser cannot supply a specified event id. The parsing
		// exception is dropped on purpose, so a missing id never blocks processing.
		String standaloneDefId = null;
		try {
			standaloneDefId = event.getEventParser().getSpecifiedEventId();

		} catch (EventParsingException e1) {
			// ignore EXCEPTION
		}

		// The result is built before tracing begins. If reading the event metadata fails here, no
		// span has been opened that would need ending.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"IncidentProblemManagementProcess",
						"IncidentProblemManagementProcess", event
								.getModeratorEventMetadata()
								.getEventPersistenceId(), standaloneDefId));
		// The guard avoids building the entry message, which stringifies the whole event, unless
		// FINER is on.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"Entry: event=" + event);
		}
		// A trace span is opened only when the trace logger is at FINE and Xct is enabled. The
		// annotation records component "ModelLogic" and method "filter" under "WBM".
		if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
			Annotation xctAnnotation = new Annotation("WBM");
			 {
				Annotation componentAnnotation = new Annotation("component");
				componentAnnotation.add(new String[] { "ModelLogic" });
				Annotation methodAnnotation = new Annotation("method");
				methodAnnotation.add(new String[] { "filter" });
				xctAnnotation.add(new Annotation[] { componentAnnotation,
						methodAnnotation });
			}
			// Model-level annotations are added to the same "WBM" annotation before the span
			// begins.
			this.addModelAnnotations(xctAnnotation);
			Svc.Xct.begin(new Annotation[] { xctAnnotation });
		}

		// The finally block ends the trace span even when getMatchingInboundEventDefinitions
		// throws EventParsingException, which propagates to the caller.
		try {
			// This method never sets any other status itself. Nothing here marks filtering
			// complete on return.
			ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
			// Dispatch each matching inbound event definition to its handler;
			// a failing handler is reported and the remaining ones still run.
			List<Integer> inboundEvDefList = (List<Integer>) (List) event
					.getEventParser()
					.getMatchingInboundEventDefinitions("INCIDENTPROBLEMMANAGEMENTPROCESS");
			// This is reassigned in every case before use, so no value carries over between loop
			// iterations.
			IEDefinitionExecutionInformation ief = null;
			// Each matching definition is handled in list order. A constant with no case below is
			// skipped silently. A duplicate runs its handler twice and adds two results. A null
			// element would throw NullPointerException on unboxing.
			for (int inboundEvDefConst : inboundEvDefList) {
				switch (inboundEvDefConst) {
				case IE_INCIDENTPROBLEMMANAGEMENTPROCESS_ENTRY: {
					// The first string is the display name and the second the identifier. Where
					// the name contains spaces, the identifier replaces them with underscores,
					// e.g. "Detect TroubleENTRY" becomes "Detect_TroubleENTRY".
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"IncidentProblemManagementProcessENTRY",
							"IncidentProblemManagementProcessENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					// The result is added before the handler runs, so it stays in ret even if the
					// handler throws.
					ret.addIEDefinitionResult(ief0);
					try {
						handleIE_IncidentProblemManagementProcessENTRY(event,
								ief0, stats);
					} catch (Throwable t) {
						// Catching Throwable, Errors included, keeps one failing handler from
						// stopping the loop. The remaining matching definitions still get
						// dispatched.
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				case IE_INCIDENTPROBLEMMANAGEMENTPROCESS_EXIT: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"IncidentProblemManagementProcessEXIT",
							"IncidentProblemManagementProcessEXIT");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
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
				case IE_INCIDENT_AND_PROBLEM_MANAGEMENTENTRY: {
					// The display name keeps its spaces; the identifier uses underscores.
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Incident and Problem ManagementENTRY",
							"Incident_and_Problem_ManagementENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
						handleIE_Incident_And_Problem_ManagementENTRY(event,
								ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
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
				case IE_DETECT_TROUBLEENTRY: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Detect TroubleENTRY", "Detect_TroubleENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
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
						handleIE_Fix_TroubleEXIT(event, ief0, stats);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, ief, ief0, event, logger, LOGGER_NAME);
					}
					break;
				}
				// Here the name has no spaces, so the name and identifier are identical.
				case IE_VERIFYTROUBLEENTRY: {
					ief = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"VerifyTroubleENTRY", "VerifyTroubleENTRY");
					IEDefinitionProcessingResult ief0 = new IEDefinitionProcessingResult(
							ief);
					ret.addIEDefinitionResult(ief0);
					try {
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
			return ret;
		} finally {
			// This repeats the begin condition rather than remembering it, so a span is ended only
			// when the logger level and Xct state still match.
			if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Annotation xctAnnotation = new Annotation("WBM");
				Svc.Xct.end(new Annotation[] { xctAnnotation });
			}
		}
	} // end filterAndHandle

	/**
	 * This builds the same result header as filterAndHandle and returns it with no
	 * inbound-definition results. The trigger list and operational range are not read here.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
			AnnotatedEvent event, List<String> rootList,
			OperationalRange operationalRange, Config config,
			StatsInstance stats) {
		// This overwrites the same config field that filterAndHandle sets.
		this.config = config;
		String METHOD = "filterAndHandleTimeBasedTriggers";
		String standaloneDefId = null;
		// As in filterAndHandle, a missing specified event id leaves this null instead of failing.
		try {
			standaloneDefId = event.getEventParser().getSpecifiedEventId();
		} catch (EventParsingException e1) {
			// ignore EXCEPTION
		}
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"IncidentProblemManagementProcess",
						"IncidentProblemManagementProcess", event
								.getModeratorEventMetadata()
								.getEventPersistenceId(), standaloneDefId));
		// The entry and exit messages are both logged at FINER with nothing in between, since no
		// trigger is evaluated.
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
		return ret;
	}

}
