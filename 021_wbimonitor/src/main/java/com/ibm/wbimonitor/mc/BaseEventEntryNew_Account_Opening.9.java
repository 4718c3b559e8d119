/*
 * Routes inbound events to the New_Account_Opening monitoring-context instances they correlate
 * with, with one handler each for Activate_ArrangementENTRY, Activate_ArrangementEXIT and
 * Notify_CustomerENTRY events. Each handler calls an abstract query that a subclass supplies, then
 * branches on how many contexts came back: none, exactly one, or several. The two ENTRY handlers
 * may build a new context through an abstract create method when nothing matches, while the EXIT
 * handler reports a missing match or asks for a retry instead. Each branch records its outcome on
 * the IEDefinitionProcessingResult passed in, and caught Throwables go to MCExceptionHandler along
 * with execution information describing where they arose.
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
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract because subclasses supply the correlation queries and create factories, while this
 * class keeps the shared branching, result bookkeeping and error routing. Every trace call is
 * guarded by isLoggable(WsLevel.FINER), so logp is skipped entirely when FINER tracing is off.
 */
public abstract class BaseEventEntryNew_Account_Opening extends EventEntryLogic {
    /**
     * Appends the inherited entryCount to the fixed class path, and every logp call here passes
     * the result as its source-class argument.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening:"
            + entryCount;
    /**
     * Static, so all instances share one logger; the two-argument getLogger attaches the
     * runtimeMessages resource bundle for localized message lookup.
     */
    private static Logger logger = Logger
            .getLogger(
                    "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");
    private Config config = null;
    

    /**
     * Delivers an Activate_ArrangementENTRY event. No match creates and feeds a new context
     * (unless creation is disabled), one match feeds that context, and several matches are
     * reported as a correlation error. Nothing is returned; the caller learns the outcome from
     * ret.
     */
    protected void handleIE_Activate_ArrangementENTRY(EventWrapper event,
            IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "handleIE_Activate_ArrangementENTRY", "Entry");

        // Starts as null, which matters: a null result from the query is treated exactly like an
        // empty one below.
        Collection<? extends BaseNew_Account_Opening> instances = null;
        // Throwable is caught, not just Exception, so even Errors raised by the subclass query are
        // routed through the correlation handler instead of escaping.
        try {
            instances = queryIE_Activate_ArrangementENTRY(event);
        } catch (Throwable t) {
            // Names the failing query and its correlation expression, which matches the context's
            // New_Account_Opening_Instance_ID against the WBISESSION_ID in the event header. The
            // remaining slots are left null.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Activate_ArrangementENTRY",
                    null,
                    "New_Account_Opening_Instance_ID = Activate_ArrangementENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null,
                    null);

            
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
                    executionInformation, ret, getCurrentEvent(), logger,
                    LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger
                        .logp(
                                WsLevel.FINER,
                                LOGGER_NAME,
                                "handleIE_Activate_ArrangementENTRY",
                                "Exit: error.  we can't continue since we don't know what branch to take.");
            // Without a query result there is no way to choose between the create, deliver and
            // multiple-match branches, so the method stops here.
            return;
        }

        // No match: null and an empty collection take the same path.
        if ((instances == null) || (instances.size() == 0)) {
            // When the capability config forbids new creation, no context is built, ret gets no
            // instance result, and control falls through to the "none found" exit.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseNew_Account_Opening monitoringContext = null;
                // A failing create is routed like a correlation failure and leaves
                // monitoringContext null, so the delivery block below is skipped.
                try {
                    monitoringContext = createIE_Activate_ArrangementENTRY(event);
                } catch (Throwable t) {
                    // The failure is labelled with the query method's name and expression, not the
                    // create method's, so logs for create failures show the query label.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            "queryIE_Activate_ArrangementENTRY",
                            null,
                            "New_Account_Opening_Instance_ID = Activate_ArrangementENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                            null,
                            null);
                    
                    
                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config, t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Checked after every create attempt, whether or not it threw; a set flag ends the
                // method before any context is touched or any instance result is added.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER))
                        logger
                                .logp(WsLevel.FINER, LOGGER_NAME,
                                        "handleIE_Activate_ArrangementENTRY",
                                        "Exit: flagged as force rollback");
                    return;
                }
                // Null here means creation threw, or the subclass factory returned null; either
                // way the event is not delivered.
                if (monitoringContext != null) {
                    // The new context gets the current event before its metadata is read and the
                    // event is delivered.
                    monitoringContext.setCurrentEvent(event);
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                            mcInstanceExecutionInformation);
                    // The instance result is registered on ret before delivery, so a failure
                    // during onIE or complete is still recorded against an entry the caller can
                    // see.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    try {
                    	// The order matters: the event is applied first, and complete(event) runs
                    	// only if onIE returned normally.
                    	monitoringContext.onIE_Activate_ArrangementENTRY(
                                event, mcInstanceProcessingResult);
                        // Complete the Context.
                        monitoringContext.complete(event);
                        // Only the create path records the persistent instance ID on the execution
                        // information, and only after onIE and complete both succeed; a failure
                        // leaves it unset.
                        mcInstanceExecutionInformation
                                .setMciID(monitoringContext
                                        .getPersistentInstanceID());

                        if (logger.isLoggable(WsLevel.FINER))
                            logger
                                    .logp(WsLevel.FINER, LOGGER_NAME,
                                            "handleIE_Activate_ArrangementENTRY",
                                            "Exit - none found - create-delivered");
                    } catch (Throwable t) {
                        // Delivery failures are reported against the per-instance result, not ret
                        // itself, and identify the event by display name, identifier and callback
                        // name.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(
                                mcInstanceExecutionInformation,
                                "Activate ArrangementENTRY",
                                "Activate_ArrangementENTRY",
                                "onIE_Activate_ArrangementENTRY");

                        MCExceptionHandler
                                .handleInboundEventExecutionThrowable(config, t,
                                        executionInformation,
                                        mcInstanceProcessingResult,
                                        getCurrentEvent(), logger, LOGGER_NAME);
                    }

                }
            }
            // Reached after a successful create, a failed create without rollback, or when
            // creation is disabled; the same "none found" trace covers all three.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "handleIE_Activate_ArrangementENTRY",
                        "Exit - none found");
            return;
        } else if (instances.size() == 1) {
            // Exactly one match: the single element is taken from the iterator, and nothing new is
            // created.
            BaseNew_Account_Opening monitoringContext = (BaseNew_Account_Opening) instances
                    .iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                    mcInstanceExecutionInformation);
            // As in the create path, the result is attached to ret before delivery so failures are
            // reported against it.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
            	monitoringContext.onIE_Activate_ArrangementENTRY(event,
                        mcInstanceProcessingResult);
                // complete(event) runs only after onIE succeeds. Unlike the create path, no
                // instance ID is set on the execution information here.
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "handleIE_Activate_ArrangementENTRY",
                            "Exit - one found - delivered");
            } catch (Throwable t) {
                // Same routing as the create path: the failure is tied to this instance's
                // processing result.
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation,
                        "Activate ArrangementENTRY",
                        "Activate_ArrangementENTRY",
                        "onIE_Activate_ArrangementENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                        t, executionInformation, mcInstanceProcessingResult,
                        getCurrentEvent(), logger, LOGGER_NAME);
            }

            return;

        } else {
            // Two or more matches: no context receives the event. The method collects their
            // persistent IDs for the error report instead.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (Iterator<? extends BaseNew_Account_Opening> iter = instances
                    .iterator(); iter.hasNext();) {
                BaseNew_Account_Opening context = iter.next();
                // Each long ID becomes its decimal string, so contexts with IDs 17 and 42 produce
                // the list ["17", "42"], in the collection's iteration order.
                contextIds.add(Long.toString(context.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Activate_ArrangementENTRY",
                    null,
                    "New_Account_Opening_Instance_ID = Activate_ArrangementENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null,
                    null);
            // The exception is built and handed straight to the handler, never thrown, so it
            // reaches the same path as a query failure, with the conflicting IDs attached.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds),
                    executionInformation, ret, getCurrentEvent(), logger,
                    LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "handleIE_Activate_ArrangementENTRY",
                        "Exit - multiple found - raise exception");
            return;
        }
    }

    /**
     * Subclass hook that finds contexts matching the event. It may return null or an empty
     * collection, and any exception it throws is caught and routed by the handler.
     */
    protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Activate_ArrangementENTRY(
            EventWrapper event) throws Exception;

    /**
     * Subclass hook that builds a context for an unmatched event. A null return means the event is
     * not delivered, and no error is recorded.
     */
    protected abstract BaseNew_Account_Opening createIE_Activate_ArrangementENTRY(
            EventWrapper event) throws Exception;

    /**
     * Pushes the event into the given context and runs its fireMapMap_54 step, collecting any
     * SituationReference entries into a fresh list.
     */
    protected void triggerKeysIE_Activate_ArrangementENTRY(
            BaseNew_Account_Opening monitoringContext, EventWrapper event)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "triggerKeysIE_Activate_ArrangementENTRY(EventWrapper event)",
                    "Entry");
        // Call the context to update the environment.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The current event must be set before the map fires, since the context is handed nothing
        // else about the event.
        monitoringContext.setCurrentEvent(event);
        // The situation list is local and is dropped when this method returns, so whatever the map
        // adds goes nowhere further from here.
        monitoringContext.fireMapMap_54(situationList);

        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "triggerKeysIE_Activate_ArrangementENTRY(EventWrapper event)",
                    "Exit");

    }

    /**
     * Delivers an Activate_ArrangementEXIT event. Unlike the ENTRY handlers, it never creates a
     * context: with no match it either raises a correlation error or asks for a retry, depending
     * on the processing strategy and the event's retry state.
     */
    protected void handleIE_Activate_ArrangementEXIT(EventWrapper event,
            IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "handleIE_Activate_ArrangementEXIT", "Entry");

        Collection<? extends BaseNew_Account_Opening> instances = null;
        try {
            // The query is wrapped the same way as in the ENTRY handler, and Throwables are routed
            // through the correlation handler.
            instances = queryIE_Activate_ArrangementEXIT(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Activate_ArrangementEXIT",
                    null,
                    "New_Account_Opening_Instance_ID = Activate_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null,
                    null);
            
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
                    executionInformation, ret, getCurrentEvent(), logger,
                    LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger
                        .logp(WsLevel.FINER, LOGGER_NAME,
                                "handleIE_Activate_ArrangementEXIT",
                                "Exit: error.  we can't continue since we don't know what branch to take.");
            // As in the ENTRY handler, a failed query leaves no basis for branching, so processing
            // stops.
            return;
        }

        // No match, with null treated as empty. The outcome depends on the consumption config, not
        // on the capability config used by the ENTRY handlers.
        if ((instances == null) || (instances.size() == 0)) {

            // Under SERIAL_ST processing a missing match is reported immediately as a
            // NoCorrelationMatchException, and no retry is requested.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Activate_ArrangementEXIT",
                        null,
                        "New_Account_Opening_Instance_ID = Activate_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                        null,
                        null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        new NoCorrelationMatchException(), executionInformation,
                        ret, getCurrentEvent(), logger, LOGGER_NAME);
            } else {
                // Under other strategies the event's own retry state decides the outcome: once it
                // has exceeded its maximum retries, the missing match becomes a retries-exceeded
                // correlation error.
                if (event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            "queryIE_Activate_ArrangementEXIT",
                            null,
                            "New_Account_Opening_Instance_ID = Activate_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                            null,
                            null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config,
                            new NoCorrelationMatchRetriesExceededException(),
                            executionInformation, ret, getCurrentEvent(),
                            logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger
                                .logp(WsLevel.FINER, LOGGER_NAME,
                                        "handleIE_Activate_ArrangementEXIT",
                                        "Exit - no correlation match retry exceeded");
                } else {
                    // Otherwise ret is marked RETRY and no exception is raised, so a later attempt
                    // can find the context.
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger
                                .logp(WsLevel.FINER, LOGGER_NAME,
                                        "handleIE_Activate_ArrangementEXIT",
                                        "Exit - no correlation match retry");
                }
            }
            // Every no-match path returns here, and none of them adds an instance result to ret.
            return;
        } else if (instances.size() == 1) {
            // One match: delivered exactly as in the ENTRY handler. This branch has no explicit
            // return, but nothing follows the if chain, so the effect is the same.
            BaseNew_Account_Opening monitoringContext = (BaseNew_Account_Opening) instances
                    .iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                    mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
            	monitoringContext.onIE_Activate_ArrangementEXIT(event,
                        mcInstanceProcessingResult);
                // complete(event) is skipped if onIE throws, and the throwable goes to the
                // instance-level handler below.
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "handleIE_Activate_ArrangementEXIT",
                            "Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation,
                        "Activate ArrangementEXIT",
                        "Activate_ArrangementEXIT",
                        "onIE_Activate_ArrangementEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                        t, executionInformation, mcInstanceProcessingResult,
                        getCurrentEvent(), logger, LOGGER_NAME);
            }

        } else {
            // Two or more matches: handled as in the ENTRY handler. The IDs are gathered and
            // reported through a MultipleCorrelationMatchesException, and no context gets the
            // event.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (Iterator<? extends BaseNew_Account_Opening> iter = instances
                    .iterator(); iter.hasNext();) {
                BaseNew_Account_Opening context = iter.next();
                contextIds.add(Long.toString(context.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Activate_ArrangementEXIT",
                    null,
                    "New_Account_Opening_Instance_ID = Activate_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null,
                    null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds),
                    executionInformation, ret, getCurrentEvent(), logger,
                    LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "handleIE_Activate_ArrangementEXIT",
                        "Exit - multiple found - raise exception");
            return;
        }
    }

    /**
     * Subclass query for EXIT events. No create hook exists for this event kind, because the
     * handler above never builds a context.
     */
    protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Activate_ArrangementEXIT(
            EventWrapper event) throws Exception;

    /**
     * Delivers a Notify_CustomerENTRY event with the same three-way logic as the
     * Activate_ArrangementENTRY handler. It uses its own query, its own create hook and the
     * context's onIE_Notify_CustomerENTRY callback, and it correlates on the WBISESSION_ID in this
     * event's header.
     */
    protected void handleIE_Notify_CustomerENTRY(EventWrapper event,
            IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME,
                    "handleIE_Notify_CustomerENTRY", "Entry");

        Collection<? extends BaseNew_Account_Opening> instances = null;
        try {
            // Query failures are routed through the correlation handler, and the method then
            // returns because no branch can be chosen.
            instances = queryIE_Notify_CustomerENTRY(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Notify_CustomerENTRY",
                    null,
                    "New_Account_Opening_Instance_ID = Notify_CustomerENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null,
                    null);
            
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
                    executionInformation, ret, getCurrentEvent(), logger,
                    LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger
                        .logp(WsLevel.FINER, LOGGER_NAME,
                                "handleIE_Notify_CustomerENTRY",
                                "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }

        // No match, with null treated as empty. Creation is allowed only when the capability
        // config permits it.
        if ((instances == null) || (instances.size() == 0)) {
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseNew_Account_Opening monitoringContext = null;
                try {
                    // A failed create leaves the context null and is reported under the query
                    // method's label, as in the Activate handler.
                    monitoringContext = createIE_Notify_CustomerENTRY(event);
                } catch (Throwable t) {
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            "queryIE_Notify_CustomerENTRY",
                            null,
                            "New_Account_Opening_Instance_ID = Notify_CustomerENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                            null,
                            null);
                    
                    
                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config, t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Checked after the create attempt whether or not it threw. When set, the method
                // returns before any instance result is added.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER))
                        logger
                                .logp(WsLevel.FINER, LOGGER_NAME,
                                        "handleIE_Notify_CustomerENTRY",
                                        "Exit: flagged as force rollback");
                    return;
                }
                // A null context, whether from a failed create or a null factory result, skips
                // delivery and goes to the "none found" exit.
                if (monitoringContext != null) {
                    monitoringContext.setCurrentEvent(event);
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(),
                            monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                            mcInstanceExecutionInformation);
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    try {
                    	// The new context is fed the event and then completed. The instance ID is
                    	// recorded below only if both steps succeed.
                    	monitoringContext.onIE_Notify_CustomerENTRY(event,
                                mcInstanceProcessingResult);
                        // Complete the Context.
                        monitoringContext.complete(event);
                        mcInstanceExecutionInformation
                                .setMciID(monitoringContext
                                        .getPersistentInstanceID());

                        if (logger.isLoggable(WsLevel.FINER))
                            logger
                                    .logp(WsLevel.FINER, LOGGER_NAME,
                                            "handleIE_Notify_CustomerENTRY",
                                            "Exit - none found - create-delivered");
                    } catch (Throwable t) {
                        IEExecutionInformation executionInformation = new IEExecutionInformation(
                                mcInstanceExecutionInformation,
                                "Notify CustomerENTRY", "Notify_CustomerENTRY",
                                "onIE_Notify_CustomerENTRY");

                        MCExceptionHandler
                                .handleInboundEventExecutionThrowable(config, t,
                                        executionInformation,
                                        mcInstanceProcessingResult,
                                        getCurrentEvent(), logger, LOGGER_NAME);
                    }

                }
            }
            // Shared exit for a successful create, a failed create without rollback, and disabled
            // creation.
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "handleIE_Notify_CustomerENTRY", "Exit - none found");
            return;
        } else if (instances.size() == 1) {
            // One match: the existing context receives the event and is completed, with failures
            // reported on its own instance result.
            BaseNew_Account_Opening monitoringContext = (BaseNew_Account_Opening) instances
                    .iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                    mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
            	monitoringContext.onIE_Notify_CustomerENTRY(event,
                        mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                            "handleIE_Notify_CustomerENTRY",
                            "Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation,
                        "Notify CustomerENTRY", "Notify_CustomerENTRY",
                        "onIE_Notify_CustomerENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                        t, executionInformation, mcInstanceProcessingResult,
                        getCurrentEvent(), logger, LOGGER_NAME);
            }

            return;

        } else {
            // Several matches: the persistent IDs are collected as decimal strings and reported as
            // one MultipleCorrelationMatchesException, without delivering the event to any of
            // them.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (Iterator<? extends BaseNew_Account_Opening> iter = instances
                    .iterator(); iter.hasNext();) {
                BaseNew_Account_Opening context = iter.next();
                contextIds.add(Long.toString(context.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Notify_CustomerENTRY",
                    null,
                    "New_Account_Opening_Instance_ID = Notify_CustomerENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                    null,
                    null);
            // Passed to the handler, not thrown, so the outcome is visible only through ret and
            // the handler's own effects.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds),
                    executionInformation, ret, getCurrentEvent(), logger,
                    LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                        "handleIE_Notify_CustomerENTRY",
                        "Exit - multiple found - raise exception");
            return;
        }
    }

    
}
