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
 * Handles the inbound events Diagnose_TroubleENTRY and Diagnose_TroubleEXIT:
 * correlates each event to a monitoring context, delivers it, and records the outcome.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess extends AbstractHierarchyEntry { private static String LOGGER_NAME;private static Logger logger;private static final Logger xctLogger;private Config config = null;static {LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);logger = Logger.getLogger(LOGGER_NAME,"com.ibm.wbimonitor.server.common.runtimeMessages");xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);}protected void handleIE_Diagnose_TroubleENTRY(AnnotatedEvent idata, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleENTRY", "Entry");}Annotation a = null;if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {a = new Annotation("WBM");a.add(new Annotation("component").add("ModelLogic"));a.add(new Annotation("method").add("handle"));addModelAnnotations(a);a.add(new Annotation("inboundEventId").add("Diagnose_TroubleENTRY"));Svc.Xct.begin(a);}try {Collection<? extends BaseIncidentProblemManagementProcess> mcInstanceList = null; try { long startTime = System.nanoTime();mcInstanceList = queryIE_Diagnose_TroubleENTRY(idata);long stopTime = System.nanoTime();PmiHelper.getDurationStat(stats,9).add(stopTime-startTime);PmiHelper.getCountStat(stats,8).increment();} catch (Throwable ex) {
        // Reached only when the correlation query throws. The duration and count stats are then
        // not recorded, since they are updated only after the query returns.
        final CorrelationExecutionInformation executionInformation =
            new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Diagnose_TroubleENTRY",
                    null,
                    "IncidentProblemManagementProcess_Instance_ID = Diagnose_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null,
                    null
                );
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, ex, executionInformation, ret, idata, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");}
        // No instance can be chosen without a query result, so nothing is delivered; the finally
        // block still closes the cross-component trace scope.
        return;
    }
    // A null result from the query is handled the same as an empty one: no instance matched.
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
    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, idata, logger, LOGGER_NAME);
} else if (    mcInstanceList.size() != 1) {
    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("Exception");
        Svc.Xct.current().report();
    }

    // The persistent IDs of every matching instance are passed to the exception, so the duplicates
    // can be identified.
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

    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(duplicateCorrVals), executionInformation, ret, idata, logger, LOGGER_NAME);
    if (logger.isLoggable(WsLevel.FINER)) {
        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleENTRY", "Exit - multiple found - raise exception");}
    // More than one match is an error; no instance receives the event.
    return;
} else {
    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
        Svc.Xct.current().annotate("Deliver");
        Svc.Xct.current().report();
    }

    // Exactly one instance is in the collection at this point.
    BaseIncidentProblemManagementProcess mc = mcInstanceList.iterator().next();
    final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
            ret.getIeDefinitionExecutionInformation(),
            mc.getStaticMCInstanceMetadata()
        );
    final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    // The result is registered before delivery, so a throw from the event handler or from complete
    // is still recorded against this instance by the handler below.
    ret.addMCInstanceResult(mcInstanceProcessingResult);
    try {
        mc.onIE_Diagnose_TroubleENTRY(idata, mcInstanceProcessingResult);
        // complete runs only after the event handler returns normally; if the handler throws,
        // complete is skipped and the throwable goes to the inbound-event handler.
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
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, ex, executionInformation, mcInstanceProcessingResult, idata, logger, LOGGER_NAME);
        }
    }
} finally {
    // This uses the same guard as the begin call at entry, so the trace scope is closed on every
    // path, including early returns and exceptions.
    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
        Svc.Xct.end(new Annotation("WBM"));
    }
}
}
/**
 * Returns the instances whose ID matches the event's ECSParentID. It may return null, an empty
 * collection or several instances, and anything it throws is handled as a correlation failure.
 */
protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Diagnose_TroubleENTRY(AnnotatedEvent idata)
    throws Exception;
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
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, ex, executionInformation, ret, idata, logger, LOGGER_NAME);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");}
        // No instance can be chosen without a query result, so nothing is delivered; the finally
        // block still closes the cross-component trace scope.
        return;
    }
    if ((mcInstanceList == null) || (mcInstanceList.size() == 0)) {
        // Unlike the ENTRY handler, which always treats a missing match as a failure, EXIT retries
        // the event unless the processing strategy is SERIAL_ST.
        final ModelVersionProcessingStrategy procStrategy = getConfig().getConsumptionConfig().getProcessingStrategy();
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
            // A retry is still allowed while the failure count equals the configured maximum; only
            // a count strictly above it ends retrying. With a maximum of 3, counts 0 through 3
            // lead to a retry and a count of 4 raises the retries-exceeded error.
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
                // The event is not retried again; the correlation handler decides the outcome from
                // here.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, idata, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleEXIT", "Exit - no correlation match retry exceeded");}
                } else {
                    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
                        Svc.Xct.current().annotate("Retry");
                        Svc.Xct.current().report();
                    }

                    // The event's metadata is marked before RETRY is set on the result, so the
                    // comparison above sees the updated count when this event comes back.
                    idata.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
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

                // The persistent IDs of every matching instance are passed to the exception, so
                // the duplicates can be identified.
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

                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(duplicateCorrVals), executionInformation, ret, idata, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Diagnose_TroubleEXIT", "Exit - multiple found - raise exception");}
                    // More than one match is an error; no instance receives the event.
                    return;
                } else {
                    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
                        Svc.Xct.current().annotate("Deliver");
                        Svc.Xct.current().report();
                    }

                    // Exactly one instance is in the collection at this point.
                    BaseIncidentProblemManagementProcess mc = mcInstanceList.iterator().next();
                    final MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            mc.getStaticMCInstanceMetadata()
                        );
                    final MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // The result is registered before delivery, so a throw from the event handler
                    // or from complete is still recorded against this instance by the handler
                    // below.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);

                    try {
                        mc.onIE_Diagnose_TroubleEXIT(idata, mcInstanceProcessingResult);
                        // complete runs only after the event handler returns normally; if the
                        // handler throws, complete is skipped and the throwable goes to the
                        // inbound-event handler.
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
                            MCExceptionHandler.handleInboundEventExecutionThrowable(config, ex, executionInformation, mcInstanceProcessingResult, idata, logger, LOGGER_NAME);
                        }
                    }
                } finally {
                    // This uses the same guard as the begin call at entry, so the trace scope is
                    // closed on every path, including early returns and exceptions.
                    if((xctLogger.isLoggable(Level.FINE)) && Svc.Xct.isEnabled()) {
                        Svc.Xct.end(new Annotation("WBM"));
                    }
                }
                }
/**
 * Returns the instances whose ID matches the event's ECSParentID. It may return null, an empty
 * collection or several instances, and anything it throws is handled as a correlation failure.
 */
protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Diagnose_TroubleEXIT(AnnotatedEvent idata)
        throws Exception;
}
