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

/*
 * Handles the incoming Incident and Problem Management event entries, correlating each event to its
 * process instances and delivering it or recording the retry or failure outcome.
 */
public abstract class BaseEventEntryIncidentProblemManagementProcess extends AbstractHierarchyEntry
{
    /* message logging */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
    private static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.server.common.runtimeMessages");

    /* xct logging */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);

    private Config config = null;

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
        // Correlates the event and ends in one of five ways: a query failure, multiple matches,
        // delivery to the single match, a no-match failure (SERIAL_ST or retries exceeded), or a
        // retry.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementEXIT", "Entry");

        // The trace context is opened only when XCT is enabled and FINE is loggable. The finally
        // block closes it under the same test, so every exit, including the early returns, passes
        // through it.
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
            long executeMPEeStartNanos;
            long executeMPEeEndNanos;

            try {
                // nanoTime measures elapsed time independent of wall-clock changes, so the
                // difference is a query duration in nanoseconds.
                executeMPEeStartNanos = System.nanoTime();
                candidates = queryIE_Incident_And_Problem_ManagementEXIT(event);
                executeMPEeEndNanos = System.nanoTime();
                // record query duration and query count
                PmiHelper.getDurationStat(stats, 9).add(executeMPEeEndNanos - executeMPEeStartNanos);
                PmiHelper.getCountStat(stats, 8).increment();
            } catch (Throwable t) {
                // The same correlation details are rebuilt for each correlation failure of this
                // event. The expression is passed only as text.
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
                return;
            }

            // A null collection and an empty one are both treated as no match and fall through to
            // the no-match branches.
            if (candidates != null && candidates.size() != 0) {
                // we will not support multiple correlation match instances
                if (candidates.size() != 1) {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                        Svc.Xct.current().annotate("Exception");
                        Svc.Xct.current().report();
                    }

                    // Every matching instance id goes into the exception, and the event is
                    // delivered to none of the matches.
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
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(ids), ei, ret, event,
                                                                           logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementEXIT", "Exit - multiple found - raise exception");
                    return;
                }
                else if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    // Reached only when exactly one candidate matched.
                    Svc.Xct.current().annotate("Deliver");
                    Svc.Xct.current().report();
                }


                // Exactly one MC instance matched

                // Create (and add to result) MC instance result object
                BaseIncidentProblemManagementProcess mc = candidates.iterator().next();
                MCInstanceExecutionInformation mcei = new MCInstanceExecutionInformation(
                                                            ret.getIeDefinitionExecutionInformation(),
                                                            mc.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcResult = new MCInstanceProcessingResult(mcei);
                // The result is added to ret before the event method runs, so it is present in ret
                // even when that method throws.
                ret.addMCInstanceResult(mcResult);
                // Drive the method to process the event
                try {
                    // complete runs only after the event method returns normally. A Throwable from
                    // either call is recorded against mcResult, not ret, so the failure stays tied
                    // to this one instance.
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
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, ei, mcResult, event, logger, LOGGER_NAME);
                }
            }

            // we didn't find any monitoring context objects with which to associate this event

            else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // Under this processing strategy a missing match is treated as a failure rather than a retry
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
                    Svc.Xct.current().report();
                }
                // Under SERIAL_ST a miss is reported at once as a NoCorrelationMatchException. The
                // retry count is neither checked nor raised, and the action is never set to RETRY.
                CorrelationExecutionInformation ei = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Incident_And_Problem_ManagementEXIT",
                        null,
                        "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), ei, ret, event, logger, LOGGER_NAME);
            }
            else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures())
            {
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
                // A type distinct from the SERIAL_ST NoCorrelationMatchException marks the case
                // where the retries are used up.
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
                // RETRY is the only correlation action set directly on ret in this method. The
                // other no-match branches, and the multiple-match case, leave the outcome to
                // MCExceptionHandler.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                // Counter 14 is raised only on this retry path. The failure paths and the query
                // failure leave it unchanged.
                PmiHelper.getCountStat(stats, 14).increment();
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementEXIT", "Exit - no correlation match retry");
            }
        }
        finally {
            // Closes the context opened at entry and runs after every return above.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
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
        // Same flow as the EXIT handler, using the WI_CREATED query, event method and correlation
        // expression.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementWI_CREATED", "Entry");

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

            // As in the EXIT handler, a query that throws is routed to the correlation handler and
            // the method returns without choosing a branch.
            try {
                executeMPEeStartNanos = System.nanoTime();
                candidates = queryIE_Incident_And_Problem_ManagementWI_CREATED(event);
                executeMPEeEndNanos = System.nanoTime();
                // record query duration and query count
                PmiHelper.getDurationStat(stats, 9).add(executeMPEeEndNanos - executeMPEeStartNanos);
                PmiHelper.getCountStat(stats, 8).increment();
            } catch (Throwable t) {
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
                return;
            }

            // A null or empty result is treated as no match.
            if (candidates != null && candidates.size() != 0) {
                // we will not support multiple correlation match instances
                if (candidates.size() != 1) {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                        Svc.Xct.current().annotate("Exception");
                        Svc.Xct.current().report();
                    }

                    // All matching ids are reported, and no instance receives the event.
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
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(ids), ei, ret, event,
                                                                           logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementWI_CREATED", "Exit - multiple found - raise exception");
                    return;
                }
                else if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Deliver");
                    Svc.Xct.current().report();
                }


                // Exactly one MC instance matched

                // Create (and add to result) MC instance result object
                BaseIncidentProblemManagementProcess mc = candidates.iterator().next();
                MCInstanceExecutionInformation mcei = new MCInstanceExecutionInformation(
                                                            ret.getIeDefinitionExecutionInformation(),
                                                            mc.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcResult = new MCInstanceProcessingResult(mcei);
                // Added before the event method runs so a failure is still recorded in ret.
                ret.addMCInstanceResult(mcResult);
                // Drive the method to process the event
                try {
                    // complete runs only if the event method returns normally, and a Throwable
                    // from either is recorded on mcResult.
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
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, ei, mcResult, event, logger, LOGGER_NAME);
                }
            }

            // we didn't find any monitoring context objects with which to associate this event

            else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST)
            {
                // Under this processing strategy a missing match is treated as a failure rather than a retry
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation");
                    Svc.Xct.current().report();
                }
                // Under SERIAL_ST the miss fails at once without touching the retry count.
                CorrelationExecutionInformation ei = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Incident_And_Problem_ManagementWI_CREATED",
                        null,
                        "IncidentProblemManagementProcess_Instance_ID = Incident_and_Problem_ManagementWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), ei, ret, event, logger, LOGGER_NAME);
            }
            else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures())
            {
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
                // Only this branch sets RETRY directly, and counter 14 rises only here.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                PmiHelper.getCountStat(stats, 14).increment();
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Incident_And_Problem_ManagementWI_CREATED", "Exit - no correlation match retry");
            }
        }
        finally {
            // Closes the context opened at entry, after every return above.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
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

}
