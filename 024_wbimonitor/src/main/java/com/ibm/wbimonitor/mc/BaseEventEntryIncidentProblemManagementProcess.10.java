package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract base that routes the VerifyTroubleENTRY and VerifyTroubleEXIT inbound events to a
 * monitoring context. Subclasses supply the correlation queries, and the handlers here act on how
 * many instances the query returned.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess extends
		AbstractHierarchyEntry {

	/**
	 * The logger name depends on the model version, so each deployed version logs under its own
	 * name.
	 */
	private static String LOGGER_NAME = Utils
			.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
	private static Logger logger = Logger
			.getLogger(LOGGER_NAME,
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);
	
	private Config config = null;

	
	/**
	 * Handles VerifyTroubleENTRY. Exactly one matching instance receives the event, and any other
	 * outcome goes to MCExceptionHandler.
	 */
	protected void handleIE_VerifyTroubleENTRY(AnnotatedEvent aEvent, IEDefinitionProcessingResult ret, 
			StatsInstance bpiStats)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_VerifyTroubleENTRY",
					"Entry");
		}

		// The annotation is built only when XCT is enabled and FINE is loggable, so it costs
		// nothing otherwise.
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
				// Duration and count are recorded only when the query returns normally. A query
				// that throws records neither.
				long queryNS = System.nanoTime();

				monitoringContextsToDeliverTo = queryIE_VerifyTroubleENTRY(aEvent);

				queryNS = System.nanoTime() - queryNS;
				PmiHelper.getDurationStat(bpiStats, 9).add(queryNS);	
				PmiHelper.getCountStat(bpiStats, 8).increment();
			} catch (Throwable e) {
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
				// Without a query result there is no branch to take. The finally block still ends
				// the XCT context.
				return;
			}

			// For ENTRY, finding no match is always an error and is never retried. Null and empty
			// results are treated alike.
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
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), corrInfo, ret, aEvent, logger, LOGGER_NAME);
			} else if (monitoringContextsToDeliverTo.size() != 1) {

				if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
					Svc.Xct.current().annotate("Exception");
					Svc.Xct.current().report();
				}

				// The persistent IDs of every match go into the exception so that the duplicate
				// instances can be identified.
				List<String> incidentProblemManagementProcess_instance_IDS = new ArrayList<String>(monitoringContextsToDeliverTo.size());
				for (BaseIncidentProblemManagementProcess mc : monitoringContextsToDeliverTo) {
					incidentProblemManagementProcess_instance_IDS.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation corrInfo = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_VerifyTroubleENTRY", null,
						"IncidentProblemManagementProcess_Instance_ID = VerifyTroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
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

				// The size check above guarantees there is exactly one element here.
				BaseIncidentProblemManagementProcess mc = monitoringContextsToDeliverTo.iterator().next();

				MCInstanceExecutionInformation mcInstanceExecutionInfo = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), mc
								.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceResult = new MCInstanceProcessingResult(
						mcInstanceExecutionInfo);
				// The result is registered before delivery, so a failure inside the handler is
				// recorded against this instance.
				ret.addMCInstanceResult(mcInstanceResult);
				try {
					mc.onIE_VerifyTroubleENTRY(aEvent, mcInstanceResult);
					// complete runs only after onIE_VerifyTroubleENTRY returns normally. If the
					// handler throws, complete is skipped.
					mc.complete(aEvent);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_VerifyTroubleENTRY", "Exit - one found - delivered");
					}
				} catch (Throwable e) {
					IEExecutionInformation ieEventExecutionInfo = new IEExecutionInformation(
							mcInstanceExecutionInfo, "VerifyTroubleENTRY", "VerifyTroubleENTRY", "onIE_VerifyTroubleENTRY");
                    // Failures during delivery go to the inbound-event handler, not the
                    // correlation handler, because correlation has already succeeded.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, e, ieEventExecutionInfo, mcInstanceResult, aEvent, logger, LOGGER_NAME);
				}
			}
		} finally {
			// This uses the same test as the begin call, so a context that was begun is ended on
			// every return path, including the early returns.
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}

	}

	/**
	 * Returns the instances that match the event. Null or empty means no match, more than one is
	 * reported as an error, and a thrown exception is handled as a correlation failure.
	 */
	protected abstract  Collection<? extends BaseIncidentProblemManagementProcess> queryIE_VerifyTroubleENTRY(
			AnnotatedEvent event) throws Exception;
	/**
	 * Handles VerifyTroubleEXIT. It follows the ENTRY flow except when nothing matches: outside
	 * SERIAL_ST the event is retried until the configured retry limit is passed.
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
				long queryNS = System.nanoTime();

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

			if (monitoringContextsToDeliverTo == null || monitoringContextsToDeliverTo.size() == 0) {

				// Under SERIAL_ST a missing match fails at once, with no retry, just as the ENTRY
				// handler does.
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
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), corrInfo, ret, aEvent, logger, LOGGER_NAME);
				} else {
					// The comparison is strictly greater-than. With a maximum of 3, the event is
					// retried while its recorded failure count is 0 through 3, and it fails once
					// the count reaches 4.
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

						// The retry is recorded on the event's own metadata before RETRY is
						// returned, because the check above reads the count from that metadata.
						aEvent.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
						ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
	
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

				List<String> incidentProblemManagementProcess_instance_IDS = new ArrayList<String>(monitoringContextsToDeliverTo.size());
				for (BaseIncidentProblemManagementProcess mc : monitoringContextsToDeliverTo) {
					incidentProblemManagementProcess_instance_IDS.add(Long.toString(mc.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation corrInfo = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_VerifyTroubleEXIT", null,
						"IncidentProblemManagementProcess_Instance_ID = VerifyTroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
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

				BaseIncidentProblemManagementProcess mc = monitoringContextsToDeliverTo.iterator().next();

				// Deliver to the single match. The result is added to ret before the handler runs,
				// as in the ENTRY path.
				MCInstanceExecutionInformation mcInstanceExecutionInfo = new MCInstanceExecutionInformation(
						ret.getIeDefinitionExecutionInformation(), mc
								.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceResult = new MCInstanceProcessingResult(
						mcInstanceExecutionInfo);
				ret.addMCInstanceResult(mcInstanceResult);
				try {
					mc.onIE_VerifyTroubleEXIT(aEvent, mcInstanceResult);
					// This is skipped when onIE_VerifyTroubleEXIT throws.
					mc.complete(aEvent);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_VerifyTroubleEXIT", "Exit - one found - delivered");
					}
				} catch (Throwable e) {
					IEExecutionInformation ieEventExecutionInfo = new IEExecutionInformation(
							mcInstanceExecutionInfo, "VerifyTroubleEXIT", "VerifyTroubleEXIT", "onIE_VerifyTroubleEXIT");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, e, ieEventExecutionInfo, mcInstanceResult, aEvent, logger, LOGGER_NAME);
				}
			}
		} finally {
			if(xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
				Svc.Xct.end(new Annotation("WBM"));
			}
		}

	}

	protected abstract  Collection<? extends BaseIncidentProblemManagementProcess> queryIE_VerifyTroubleEXIT(
			AnnotatedEvent event) throws Exception;
}
