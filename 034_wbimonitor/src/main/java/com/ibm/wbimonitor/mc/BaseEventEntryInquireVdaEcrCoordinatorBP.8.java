/*
 * Routes three kinds of inbound event (the HTFAILED, HTEXPIRED and HTSTOPPED variants of Inquire
 * VDA ECR) to the one monitoring context instance each must update. Each handle method calls its
 * abstract query method, which a subclass implements, to find matching instances, then branches on
 * how many came back. Zero matches become a reported no-match, a reported retries-exceeded, or a
 * RETRY action depending on the processing strategy and the event's retry state. Exactly one match
 * gets the event delivered and completed, while several matches or a failing query are reported
 * through MCExceptionHandler. Outcomes reach the caller only through the
 * IEDefinitionProcessingResult it passes in.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base whose subclasses supply the three correlation queries; the three handle methods
 * share the same logger and the same branching, differing only in the event name, the query method
 * and the callback they call on the matched instance.
 */
public abstract class BaseEventEntryInquireVdaEcrCoordinatorBP 
extends EventEntryLogic {

    // The name that we will use in our trace etc.
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP"+":"+entryCount;
    // The actual logger
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP","com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Handed as the first argument to every MCExceptionHandler call in this class; the
     * processing-strategy checks read getConfig() rather than this field.
     */
    private Config config = null;
    
    
    /**
     * Correlates one HTFAILED event and records the outcome in ret instead of returning it. Each
     * path ends in exactly one of four results: a handler report of a query failure, a no-match
     * report or RETRY action, delivery to the single matched instance, or a multiple-match report.
     * The OMRuntimeException in the signature can come only from the calls it makes, since this
     * method throws nothing itself.
     */
    protected void handleIE_Inquire_VDA_ECR_HTFAILED(EventWrapper event, IEDefinitionProcessingResult ret) 
    throws OMRuntimeException {
        // The level check keeps the logp call and its arguments off the hot path when FINER
        // tracing is off; every trace point in this class uses the same guard.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTFAILED", "Entry");
        }

        // Declared outside the try so the branching after it can read the query result; it stays
        // null only if the query throws, and that path returns early.
        Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
        
        // Catching Throwable rather than Exception means even errors raised by the subclass query
        // end up in ret through the handler instead of escaping this method.
        try {
            instances = queryIE_Inquire_VDA_ECR_HTFAILED(event);
        } catch (Throwable t) {
            // We cant identify the branch to take
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Inquire_VDA_ECR_HTFAILED", 
                    null, 
                    "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                    null, 
                    null
                    );
            // The correlation details built just above name the query method and the correlation
            // expression (instance ID compared with ECSParentID from the event header), so the
            // handler can describe which lookup failed.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, 
                    t, 
                    executionInformation, 
                    ret,
                    getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME
                    );

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTFAILED", "Exit: error.  we can't continue since we don't know what branch to take.");
            }

            // Returning here is required: with no query result there is no collection to count,
            // and falling through would evaluate the branches below with instances still null.
            return;
        }

        // A null return and an empty collection are handled the same way, matching the abstract
        // query's contract that the result may be null.
        if (instances == null || instances.size() == 0) {
            // Only the SERIAL_ST strategy reports a plain no-match straight away; every other
            // strategy goes through the retry check below, so an event that arrives before its
            // instance exists can be tried again.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) { 
                // With serial single-threaded processing, report that no correlation match was found
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Inquire_VDA_ECR_HTFAILED", 
                        null, 
                        "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                        null, 
                        null
                        );

                // A fresh NoCorrelationMatchException is created just to carry the no-match case
                // into the same handler used for query failures; it is never thrown here.
                MCExceptionHandler.handleCorrelationExecutionThrowable(
                        config, 
                        new NoCorrelationMatchException(), 
                        executionInformation, 
                        ret,
                        getCurrentEvent(), 
                        logger, 
                        LOGGER_NAME
                        );
            } else {
                // When the event's retry budget is spent, a retries-exceeded exception is reported
                // in place of another RETRY. Otherwise only the correlation action on ret is set,
                // and ret receives no instance result.
                if (event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), 
                            "queryIE_Inquire_VDA_ECR_HTFAILED", 
                            null, 
                            "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                            null, 
                            null
                            );

                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config, 
                            new NoCorrelationMatchRetriesExceededException(), 
                            executionInformation, 
                            ret,
                            getCurrentEvent(), 
                            logger, 
                            LOGGER_NAME
                            );

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTFAILED", "Exit - no correlation match retry exceeded"); 
                    }
                } else {
                    // Go for retry
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTFAILED", "Exit - no correlation match retry");
                    }
                }
            }
        } else {
            // Exactly one match is the only case in which the event is delivered; size 0 was
            // handled above and size 2 or more goes to the multiple-match branch.
            if (instances.size() == 1) {
                // With one element the iterator's first item is the match, whatever the
                // collection's ordering.
                BaseInquireVdaEcrCoordinatorBP monitoringContext = instances.iterator().next();

                // Pairs the definition-level execution information from ret with the matched
                // instance's static metadata so later reporting can name both.
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // The instance result is attached to ret before delivery, so a failure caught
                // below is recorded on an object ret already holds.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // complete runs only if the event callback returns normally; a Throwable from
                    // either call lands in the same catch, so a failed callback never reaches
                    // complete.
                    monitoringContext.onIE_Inquire_VDA_ECR_HTFAILED(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTFAILED", "Exit - one found - delivered");
                    }
                } catch (Throwable t) {
                    // Labels the failure with the event's display name, its identifier and the
                    // callback method name, so the handler can say which step failed.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, 
                            "Inquire VDA ECR HTFAILED", 
                            "Inquire_VDA_ECR_HTFAILED", 
                            "onIE_Inquire_VDA_ECR_HTFAILED"
                            );

                    // Unlike the correlation failures above, this report goes to the per-instance
                    // result rather than to ret, because the instance was already identified and
                    // its result was already added to ret.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(
                            config, 
                            t, 
                            executionInformation, 
                            mcInstanceProcessingResult,
                            getCurrentEvent(), 
                            logger, 
                            LOGGER_NAME
                            );
                }
            } else {
                // Two or more matches are ambiguous, so none of them receives the event; their IDs
                // are only collected for the report.
                List <String> contextIds = new ArrayList<String>(instances.size());

                // Each persistent ID becomes its decimal string; for example, matches with IDs 101
                // and 205 give the list ["101", "205"] in the collection's iteration order.
                for (BaseInquireVdaEcrCoordinatorBP instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Inquire_VDA_ECR_HTFAILED", 
                        null, 
                        "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTFAILED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                        null, 
                        null
                        );

                // The exception carrying the ID list is passed to the handler, not thrown from
                // here, so control returns normally after the trace below.
                MCExceptionHandler.handleCorrelationExecutionThrowable(
                        config, 
                        new MultipleCorrelationMatchesException(contextIds), 
                        executionInformation, 
                        ret,
                        getCurrentEvent(), 
                        logger, 
                        LOGGER_NAME
                        );        
                
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTFAILED", "Exit - multiple found - raise exception");
                }
            }
        }
    }

    /*
     * Queries the monitoring context instances for the IE Inquire VDA ECR HTFAILED
     * 
     * @param wbidata the inbound event
     * @return a collection, possibly null, of monitoring context instances that match the correlation expression for the inbound event definition
     */
    protected abstract Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTFAILED(EventWrapper wbidata) 
    throws Exception;

    /**
     * Correlates one HTEXPIRED event the same way the HTFAILED handler does, but calls
     * queryIE_Inquire_VDA_ECR_HTEXPIRED and onIE_Inquire_VDA_ECR_HTEXPIRED. All outcomes go into
     * ret; a change to the branching in one handler has to be repeated in the other two to keep
     * them consistent.
     */
    protected void handleIE_Inquire_VDA_ECR_HTEXPIRED(EventWrapper event, IEDefinitionProcessingResult ret) 
    throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTEXPIRED", "Entry");
        }

        // Kept null until the query succeeds; the catch below returns, so the later code never
        // sees an unassigned result.
        Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
        
        try {
            // Any Throwable from the subclass query, checked or not, is caught below.
            instances = queryIE_Inquire_VDA_ECR_HTEXPIRED(event);
        } catch (Throwable t) {
            // We cant identify the branch to take
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Inquire_VDA_ECR_HTEXPIRED", 
                    null, 
                    "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                    null, 
                    null
                    );
            // The correlation details name the HTEXPIRED query and expression, so the handler
            // reports this event definition and not one of the other two.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, 
                    t, 
                    executionInformation, 
                    ret,
                    getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME
                    );

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTEXPIRED", "Exit: error.  we can't continue since we don't know what branch to take.");
            }

            // Without this return the null check below would read the query failure as a plain
            // no-match and could trigger a RETRY.
            return;
        }

        // Null and empty are one case here, as the query's contract allows a null result.
        if (instances == null || instances.size() == 0) {
            // Under SERIAL_ST a missing instance is reported at once; other strategies may retry
            // until the event says its retries are exhausted.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) { 
                // With serial single-threaded processing, report that no correlation match was found
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Inquire_VDA_ECR_HTEXPIRED", 
                        null, 
                        "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                        null, 
                        null
                        );

                MCExceptionHandler.handleCorrelationExecutionThrowable(
                        config, 
                        new NoCorrelationMatchException(), 
                        executionInformation, 
                        ret,
                        getCurrentEvent(), 
                        logger, 
                        LOGGER_NAME
                        );
            } else {
                // Decides between giving up and asking for another attempt; only the retry path
                // leaves ret with nothing but its correlation action set.
                if (event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), 
                            "queryIE_Inquire_VDA_ECR_HTEXPIRED", 
                            null, 
                            "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                            null, 
                            null
                            );

                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config, 
                            new NoCorrelationMatchRetriesExceededException(), 
                            executionInformation, 
                            ret,
                            getCurrentEvent(), 
                            logger, 
                            LOGGER_NAME
                            );

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTEXPIRED", "Exit - no correlation match retry exceeded"); 
                    }
                } else {
                    // Go for retry
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTEXPIRED", "Exit - no correlation match retry");
                    }
                }
            }
        } else {
            // Delivery happens only for exactly one match.
            if (instances.size() == 1) {
                BaseInquireVdaEcrCoordinatorBP monitoringContext = instances.iterator().next();

                // Built from ret's definition-level information and the instance's static
                // metadata.
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Added before the callback so ret holds this result even if the callback or
                // complete fails.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // The event callback must succeed before complete is called on the same
                    // instance.
                    monitoringContext.onIE_Inquire_VDA_ECR_HTEXPIRED(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTEXPIRED", "Exit - one found - delivered");
                    }
                } catch (Throwable t) {
                    // Names the HTEXPIRED event and callback for the handler's report.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, 
                            "Inquire VDA ECR HTEXPIRED", 
                            "Inquire_VDA_ECR_HTEXPIRED", 
                            "onIE_Inquire_VDA_ECR_HTEXPIRED"
                            );

                    // Reported against the instance result, which is already part of ret.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(
                            config, 
                            t, 
                            executionInformation, 
                            mcInstanceProcessingResult,
                            getCurrentEvent(), 
                            logger, 
                            LOGGER_NAME
                            );
                }
            } else {
                // With several matches the event goes to none of them; sized to the match count so
                // the list never grows.
                List <String> contextIds = new ArrayList<String>(instances.size());

                for (BaseInquireVdaEcrCoordinatorBP instance : instances) {
                    // Records each match's persistent ID as a string for the multiple-match
                    // report.
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Inquire_VDA_ECR_HTEXPIRED", 
                        null, 
                        "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTEXPIRED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                        null, 
                        null
                        );

                // The multiple-match exception is handed to the handler, not thrown, so the method
                // still returns normally.
                MCExceptionHandler.handleCorrelationExecutionThrowable(
                        config, 
                        new MultipleCorrelationMatchesException(contextIds), 
                        executionInformation, 
                        ret,
                        getCurrentEvent(), 
                        logger, 
                        LOGGER_NAME
                        );        
                
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTEXPIRED", "Exit - multiple found - raise exception");
                }
            }
        }
    }

    /*
     * Queries the monitoring context instances for the IE Inquire VDA ECR HTEXPIRED
     * 
     * @param wbidata the inbound event
     * @return a collection, possibly null, of monitoring context instances that match the correlation expression for the inbound event definition
     */
    protected abstract Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTEXPIRED(EventWrapper wbidata) 
    throws Exception;

    /**
     * Correlates one HTSTOPPED event with the same four-way branching as the other two handlers,
     * using queryIE_Inquire_VDA_ECR_HTSTOPPED to find instances and onIE_Inquire_VDA_ECR_HTSTOPPED
     * to deliver to a single match.
     */
    protected void handleIE_Inquire_VDA_ECR_HTSTOPPED(EventWrapper event, IEDefinitionProcessingResult ret) 
    throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTSTOPPED", "Entry");
        }

        // Initialised to null so it is definitely assigned after the try; the catch path returns
        // before it could be read.
        Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
        
        try {
            // The subclass query may throw any Exception; the catch widens that to Throwable.
            instances = queryIE_Inquire_VDA_ECR_HTSTOPPED(event);
        } catch (Throwable t) {
            // We cant identify the branch to take
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Inquire_VDA_ECR_HTSTOPPED", 
                    null, 
                    "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                    null, 
                    null
                    );
            // Reports the query failure with the HTSTOPPED query name and expression against ret.
            MCExceptionHandler.handleCorrelationExecutionThrowable(
                    config, 
                    t, 
                    executionInformation, 
                    ret,
                    getCurrentEvent(), 
                    logger, 
                    LOGGER_NAME
                    );

            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTSTOPPED", "Exit: error.  we can't continue since we don't know what branch to take.");
            }

            // The early return skips the count-based branches, which need a query result.
            return;
        }

        // A null result counts as zero matches.
        if (instances == null || instances.size() == 0) {
            // SERIAL_ST gets an immediate no-match report; other strategies fall through to the
            // retry-limit check.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) { 
                // With serial single-threaded processing, report that no correlation match was found
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Inquire_VDA_ECR_HTSTOPPED", 
                        null, 
                        "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                        null, 
                        null
                        );

                MCExceptionHandler.handleCorrelationExecutionThrowable(
                        config, 
                        new NoCorrelationMatchException(), 
                        executionInformation, 
                        ret,
                        getCurrentEvent(), 
                        logger, 
                        LOGGER_NAME
                        );
            } else {
                // Retries exceeded leads to a final report; otherwise ret is marked RETRY and no
                // instance result is added.
                if (event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), 
                            "queryIE_Inquire_VDA_ECR_HTSTOPPED", 
                            null, 
                            "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                            null, 
                            null
                            );

                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config, 
                            new NoCorrelationMatchRetriesExceededException(), 
                            executionInformation, 
                            ret,
                            getCurrentEvent(), 
                            logger, 
                            LOGGER_NAME
                            );

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTSTOPPED", "Exit - no correlation match retry exceeded"); 
                    }
                } else {
                    // Go for retry
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTSTOPPED", "Exit - no correlation match retry");
                    }
                }
            }
        } else {
            // Only a single match gets the event.
            if (instances.size() == 1) {
                BaseInquireVdaEcrCoordinatorBP monitoringContext = instances.iterator().next();

                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                // Attached to ret before the callback so a later failure is recorded on a result
                // ret already holds.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    // complete is reached only when this callback returns normally.
                    monitoringContext.onIE_Inquire_VDA_ECR_HTSTOPPED(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);

                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTSTOPPED", "Exit - one found - delivered");
                    }
                } catch (Throwable t) {
                    // Identifies the HTSTOPPED event and its callback in the failure report.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(
                            mcInstanceExecutionInformation, 
                            "Inquire VDA ECR HTSTOPPED", 
                            "Inquire_VDA_ECR_HTSTOPPED", 
                            "onIE_Inquire_VDA_ECR_HTSTOPPED"
                            );

                    // This failure belongs to the instance result, not to the definition-level
                    // ret.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(
                            config, 
                            t, 
                            executionInformation, 
                            mcInstanceProcessingResult,
                            getCurrentEvent(), 
                            logger, 
                            LOGGER_NAME
                            );
                }
            } else {
                // Collects the IDs of all matches; no instance receives the event in this branch.
                List <String> contextIds = new ArrayList<String>(instances.size());

                for (BaseInquireVdaEcrCoordinatorBP instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Inquire_VDA_ECR_HTSTOPPED", 
                        null, 
                        "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTSTOPPED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", 
                        null, 
                        null
                        );

                // Reports the ambiguity with the collected IDs through the handler rather than by
                // throwing.
                MCExceptionHandler.handleCorrelationExecutionThrowable(
                        config, 
                        new MultipleCorrelationMatchesException(contextIds), 
                        executionInformation, 
                        ret,
                        getCurrentEvent(), 
                        logger, 
                        LOGGER_NAME
                        );        
                
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME ,"handleIE_Inquire_VDA_ECR_HTSTOPPED", "Exit - multiple found - raise exception");
                }
            }
        }
    }

    /*
     * Queries the monitoring context instances for the IE Inquire VDA ECR HTSTOPPED
     * 
     * @param wbidata the inbound event
     * @return a collection, possibly null, of monitoring context instances that match the correlation expression for the inbound event definition
     */
    protected abstract Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTSTOPPED(EventWrapper wbidata) 
    throws Exception;
}
