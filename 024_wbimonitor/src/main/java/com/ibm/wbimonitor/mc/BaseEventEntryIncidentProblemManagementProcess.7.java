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
 * Routes the Enrich_TroubleENTRY and Enrich_TroubleEXIT inbound events to the single
 * IncidentProblemManagementProcess instance that the subclass query finds. No match or several
 * matches are reported through MCExceptionHandler instead of being delivered.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess extends AbstractHierarchyEntry {

    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);

    private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);

    private Config config = null;

    protected void handleIE_Enrich_TroubleENTRY(AnnotatedEvent calendarEvent, IEDefinitionProcessingResult ret,
            StatsInstance stats) throws OMRuntimeException {
        // Read once so that the entry and exit messages of one call agree even if the log level
        // changes meanwhile.
        boolean entryExitLogEnabled = logger.isLoggable(WsLevel.FINER);

        if (entryExitLogEnabled) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleENTRY", "Entry");
        }

        Annotation xctModelLogicXct = null;
        // The annotation is built and a transaction begun only when both the xct logger and
        // Svc.Xct are enabled, so tracing costs nothing otherwise.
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

            Svc.Xct.begin(xctModelLogicXct);
        }

        try {
            Collection<? extends BaseIncidentProblemManagementProcess> instances = null;

            try {
                long start = System.nanoTime();
                instances = queryIE_Enrich_TroubleENTRY(calendarEvent);
                long end = System.nanoTime();
                // Duration and count stats are recorded only when the query returns normally. A
                // throwing query skips both, so these stats count successful correlation queries
                // only.
                PmiHelper.getDurationStat(stats, 9).add(end - start);
                PmiHelper.getCountStat(stats, 8).increment();
            }
            catch (Throwable t) {

                // The expression string only describes the correlation for error reporting. The
                // query itself lives in queryIE_Enrich_TroubleENTRY.
                CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(
                      ret.getIeDefinitionExecutionInformation(), "queryIE_Enrich_TroubleENTRY", null,
                      "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, correlationExecutionInformation, ret,
                                                                       calendarEvent, logger, LOGGER_NAME);

                if (entryExitLogEnabled) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleENTRY",
                                "Exit: error.  we can't continue since we don't know what branch to take.");
                }
                // Without a query result it is unknown whether the branch is no match, one match
                // or several. The handler has recorded the error, so this returns without touching
                // any instance.
                return;
            }

            // A null result and an empty collection are both treated as no match. For ENTRY there
            // is no retry path, so a missing instance always goes to the exception handler as
            // NoCorrelationMatchException.
            if ((instances == null) || (instances.size() == 0)) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Exception");
                    Svc.Xct.current().report();
                }
                CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(
                      ret.getIeDefinitionExecutionInformation(), "queryIE_Enrich_TroubleENTRY", null,
                      "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(),
                                                                       correlationExecutionInformation, ret,
                                                                       calendarEvent, logger, LOGGER_NAME);
            } else if (instances.size() != 1) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Exception");
                    Svc.Xct.current().report();
                }
                // Collects the persistent ID of every matching instance, for example "12" and "15"
                // for two matches, so the exception can report all of them.
                List<String> contextIds = new ArrayList<String>(instances.size());
                for (BaseIncidentProblemManagementProcess in : instances) {
                    contextIds.add(Long.toString(in.getPersistentInstanceID()));
                }

                CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                   "queryIE_Enrich_TroubleENTRY", null,
                                                                                   "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                   null,
                                                                                   null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds),
                                                                       correlationExecutionInformation, ret,
                                                                       calendarEvent, logger, LOGGER_NAME);

                if (entryExitLogEnabled) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleENTRY", "Exit - multiple found - raise exception");
                }
            } else {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Deliver");
                    Svc.Xct.current().report();
                }
                // This branch is reached only when the collection has exactly one element, so
                // next() cannot fail.
                BaseIncidentProblemManagementProcess in = instances.iterator().next();

                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        in.getStaticMCInstanceMetadata());

                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // The instance result is attached to ret before the handler runs, so a failure
                // inside onIE_Enrich_TroubleENTRY or complete is still reported against a result
                // that ret already holds.
                ret.addMCInstanceResult(mcInstanceProcessingResult);

                try {
                    // complete runs only if the event handler returns normally. A throwable from
                    // either call is passed to the inbound-event handler instead of propagating,
                    // so the caller does not see it.
                    in.onIE_Enrich_TroubleENTRY(calendarEvent, mcInstanceProcessingResult);
                    in.complete(calendarEvent);
                    if (entryExitLogEnabled) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleENTRY", "Exit - one found - delivered");
                    }
                }
                catch (Throwable t) {
                    IEExecutionInformation inboundEventExecutionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Enrich TroubleENTRY",
                            "Enrich_TroubleENTRY", "onIE_Enrich_TroubleENTRY");

                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExecutionInformation, mcInstanceProcessingResult,
                                                                            calendarEvent, logger, LOGGER_NAME);
                }
            }
        }
        finally {
            // Must test the same condition as the begin call so that every Svc.Xct.begin gets its
            // end. The finally also runs on the early return after a failed query.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Returns the instances that match this event. A null or empty collection means no match, and
     * any exception is reported as a correlation failure rather than thrown to the caller.
     */
    protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Enrich_TroubleENTRY(AnnotatedEvent calendarEvent) throws Exception;

    protected void handleIE_Enrich_TroubleEXIT(AnnotatedEvent calendarEvent, IEDefinitionProcessingResult ret,
            StatsInstance stats) throws OMRuntimeException {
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
                // Same flow as the ENTRY handler up to the no-match case, where this event can be
                // retried instead of failing at once.
                instances = queryIE_Enrich_TroubleEXIT(calendarEvent);
                long end = System.nanoTime();
                PmiHelper.getDurationStat(stats, 9).add(end - start);
                PmiHelper.getCountStat(stats, 8).increment();
            }
            catch (Throwable t) {

                CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(
                      ret.getIeDefinitionExecutionInformation(), "queryIE_Enrich_TroubleEXIT", null,
                      "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, correlationExecutionInformation, ret,
                                                                       calendarEvent, logger, LOGGER_NAME);

                if (entryExitLogEnabled) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleEXIT",
                                "Exit: error.  we can't continue since we don't know what branch to take.");
                }
                return;
            }

            if ((instances == null) || (instances.size() == 0)) {
                // Unlike the ENTRY handler, a missing match here can be retried. Only the
                // SERIAL_ST processing strategy skips the retry path and reports the miss as a
                // failure at once.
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

                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(),
                                                                           correlationExecutionInformation, ret,
                                                                           calendarEvent, logger, LOGGER_NAME);

                } else {
                    // check the retry count against exceeded number
                    if (calendarEvent.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures()
                            > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
                        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                            Svc.Xct.current().annotate("Retries exceeded");
                            Svc.Xct.current().report();
                        }
                        CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(
                              ret.getIeDefinitionExecutionInformation(), "queryIE_Enrich_TroubleEXIT", null,
                              "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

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
                        // The failure counter on the event metadata is bumped before RETRY is set,
                        // so the next delivery of this event is compared against the limit with
                        // the higher count. Dropping that call would retry the event forever.
                        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                        // Record stats for a retry
                        PmiHelper.getCountStat(stats, 14).increment();

                        if (entryExitLogEnabled) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleEXIT", "Exit - no correlation match retry");
                        }
                    }

                }
            } else if (instances.size() != 1) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Exception");
                    Svc.Xct.current().report();
                }
                List<String> contextIds = new ArrayList<String>(instances.size());
                for (BaseIncidentProblemManagementProcess in : instances) {
                    contextIds.add(Long.toString(in.getPersistentInstanceID()));
                }

                CorrelationExecutionInformation correlationExecutionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                   "queryIE_Enrich_TroubleEXIT", null,
                                                                                   "IncidentProblemManagementProcess_Instance_ID = Enrich_TroubleEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                   null,
                                                                                   null);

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
                // Exactly one match was found, so the instance is taken without further checks.
                BaseIncidentProblemManagementProcess in = instances.iterator().next();

                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        in.getStaticMCInstanceMetadata());

                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Attached before delivery for the same reason as in the ENTRY handler, so that
                // failures are recorded against it.
                ret.addMCInstanceResult(mcInstanceProcessingResult);

                try {
                    in.onIE_Enrich_TroubleEXIT(calendarEvent, mcInstanceProcessingResult);
                    in.complete(calendarEvent);
                    if (entryExitLogEnabled) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Enrich_TroubleEXIT", "Exit - one found - delivered");
                    }
                }
                catch (Throwable t) {
                    IEExecutionInformation inboundEventExecutionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Enrich TroubleEXIT",
                            "Enrich_TroubleEXIT", "onIE_Enrich_TroubleEXIT");

                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, inboundEventExecutionInformation, mcInstanceProcessingResult,
                                                                            calendarEvent, logger, LOGGER_NAME);
                }
            }
        }
        finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation("WBM"));
            }
        }
    }

    /**
     * Same contract as queryIE_Enrich_TroubleENTRY: null or empty means no match, and exceptions
     * are reported as correlation failures.
     */
    protected abstract Collection<? extends BaseIncidentProblemManagementProcess> queryIE_Enrich_TroubleEXIT(AnnotatedEvent calendarEvent) throws Exception;

}
