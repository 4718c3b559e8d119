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
import java.util.List;
import java.util.logging.Logger;

/**
 * Handles inbound reply events for the product data exchange module. The ReplyFCOMPLETED,
 * ReplySKIPPED and ReplySKIPPED_ON_EXIT_CONDITION_TRUE handlers correlate events to monitoring
 * contexts and deliver them; the SKIPPED handlers create a new context when none matches.
 */
public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic {
    /**
     * Field initializers run after the superclass constructor, so this uses the inherited
     * entryCount value at construction time. Each instance therefore traces under its own
     * source-class name, while the static logger below is shared by all of them.
     */
    private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:").append(entryCount).toString();

    /**
     * Static and unsuffixed, so every instance logs through one logger. Message keys resolve
     * against the runtimeMessages bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * This field is what gets passed to MCExceptionHandler. The branch decisions in the handlers
     * read getConfig() instead.
     */
    private Config config = null;

    /**
     * Correlates a ReplyFCOMPLETED event by session ID and never creates a context. If the query
     * throws, the handler is called and the method stops. With no match, SERIAL_ST reports at
     * once, an event past its retry limit reports NoCorrelationMatchRetriesExceeded, and any other
     * event is marked RETRY. With one match the event is delivered and completed. With several
     * matches, MultipleCorrelationMatches is reported and nothing is delivered.
     */
    protected void handleIE_ReplyFCOMPLETED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHODNAME = "handleIE_ReplyFCOMPLETED";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Entry");
        }

        Collection<? extends BaseProductDataExchangeModuleModule> instances = null;

        // query the monitoring context instances
        try {
            instances = queryIE_ReplyFCOMPLETED(event);
        }
        catch (Throwable t) {
            // build up correlation expression creation execution exception and delegate
            // to exception handler.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyFCOMPLETED", null, "WBISESSION_ID = ReplyFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            //log the exit trace
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Without this return, the null instances would look like a no-match and could trigger
            // a retry or a report for a query that never ran.
            return;
        }

        // logic for dealing with query result
        if (instances == null || instances.size() == 0) {
            // with the serial single-threaded strategy a missing match is reported right away
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // build up correlation expression creation execution exception and delegate
                // to exception handler.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyFCOMPLETED", null, "WBISESSION_ID = ReplyFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                // There is no return and no RETRY on this path, so under SERIAL_ST a missing match
                // goes straight to the exception handler and is never retried. Control then falls
                // out of the if-chain to the end of the method, with no exit trace.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // check for max retry count exceeded
            else if (event.isExceededMaxRetries()) {
                // build up correlation expression creation execution exception and delegate
                // to exception handler.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyFCOMPLETED", null, "WBISESSION_ID = ReplyFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

                //log the exit trace
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - no correlation match retry exceeded");
                }
                return;
            }
            else {
                // set the proper status
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

                //log the exit trace
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - no correlation match retry");
                }
                // The only outcome on this path is the RETRY correlation action on ret. No MC
                // result is added and no handler is called.
                return;
            }
        }
        else if (instances.size() == 1) {
            // size() is 1 here, so next() always returns the single match.
            BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

            // create our mc processing result & add to our IE processing result
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // The result is attached to ret before delivery. That way a failure in
            // onIE_ReplyFCOMPLETED or complete is reported against this instance's result, which
            // is the object handed to the inbound-event exception handler.
            ret.addMCInstanceResult(mcInstanceProcessingResult);

            try {
                monitoringContext.onIE_ReplyFCOMPLETED(event, mcInstanceProcessingResult);
                // complete runs only if onIE_ReplyFCOMPLETED returned normally. A throw from
                // either call goes to the same catch, so the two are handled as one delivery step.
                monitoringContext.complete(event);

                //log the exit trace
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - one found - delivered");
                }
                return;
            }
            catch (Throwable t) {
                // build up event delivery exception and delegate to exception handler.
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation, "ReplyFCOMPLETED", "ReplyFCOMPLETED", "onIE_ReplyFCOMPLETED");

                // delegate to handler
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                // Once the handler has the failure, the method stops. The handler records it on
                // this instance's result, not on ret directly.
                return;
            }

        }
        else {
            // build up a list of the context ids associated
            List<String> contextIds = new ArrayList<String>(instances.size());
            // Every matching ID is collected as a decimal string for the exception. For example,
            // matches with persistent IDs 12 and 40 give ["12", "40"].
            for (BaseProductDataExchangeModuleModule instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }

            // build up correlation expression serch execution and delegate to handler.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyFCOMPLETED", null, "WBISESSION_ID = ReplyFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            // When the correlation is ambiguous, no match receives the event, not even the first
            // one.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            //log the exit trace
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - multiple found - raise exception");
            }
            return;
        }
    }

    /**
     * May return null or an empty collection for no match. Anything thrown is treated as a
     * correlation failure for this event, and no branch is taken.
     */
    protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReplyFCOMPLETED(EventWrapper event) throws Exception;

    /**
     * Follows the same pattern as handleIE_ReplyFCOMPLETED except when nothing matches. In that
     * case a new context is created and given the event unless isNoMoreCreate is set, and this
     * handler has no retry or retry-limit path.
     */
    protected void handleIE_ReplySKIPPED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHODNAME = "handleIE_ReplySKIPPED";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Entry");
        }

        // the collection of mc instances
        Collection<? extends BaseProductDataExchangeModuleModule> instances = null;

        // query the monitoring context instances
        try {
            instances = queryIE_ReplySKIPPED(event);
        }
        catch (Throwable t) {
            // build up correlation expression creation execution exception and delegate
            // to exception handler.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_ReplySKIPPED", null, "WBISESSION_ID = ReplySKIPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            //log the exit trace
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }

        // logic for dealing with query result
        if (instances == null || instances.size() == 0) {
            // check if we can create new instances.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                // When isNoMoreCreate is true, this whole block is skipped and the event is
                // dropped with only the none-found trace.
                BaseProductDataExchangeModuleModule monitoringContext = null;

                // create a new one
                try {
                    // If creation throws, the exception handler is called and monitoringContext
                    // stays null. The forced-rollback flag on ret is checked next whether or not
                    // creation threw, so a rollback requested by the handler ends the method
                    // before anything is delivered.
                    monitoringContext = createIE_ReplySKIPPED(event);
                }
                catch (Throwable t) {
                    // build up correlation expression creation execution exception and delegate
                    // to exception handler.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_ReplySKIPPED", null, "WBISESSION_ID = ReplySKIPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }

                // check forced rollback condition
                if (ret.isForceRollback() == true) {

                    //log the exit trace
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit: flagged as force rollback");
                    }
                    return;
                }

                // A null context here means creation failed without forcing a rollback, or
                // createIE_ReplySKIPPED returned null. In both cases the event is dropped, and
                // only the none-found trace below records it.
                if (monitoringContext != null) {
                    // set the current event on the new context
                    monitoringContext.setCurrentEvent(event);

                    // Create our execution information
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

                    // create our mc processing result & add to our IE processing result
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    ret.addMCInstanceResult(mcInstanceProcessingResult);

                    try {
                        // deliver to the new one and flush still via complete
                        monitoringContext.onIE_ReplySKIPPED(event, mcInstanceProcessingResult);
                        // The persistent ID is read only after complete returns, so it is recorded
                        // only for a delivered context. If onIE_ReplySKIPPED or complete throws,
                        // this method never sets the ID on the execution information.
                        monitoringContext.complete(event);

                        // set the id for reporting purposes
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

                        //log the exit trace
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - none found - create-delivered");
                        }
                    }
                    catch (Throwable t) {
                        // build up event delivery exception and delegate to exception handler.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(
                                mcInstanceExecutionInformation, "ReplySKIPPED", "ReplySKIPPED", "onIE_ReplySKIPPED");

                        // delegate to handler
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                    }

                }
            }

            //log the exit trace
            if (logger.isLoggable(WsLevel.FINER)) {
                // Every no-match outcome reaches this trace: delivery to a new context, a creation
                // failure, a null creation result, and creation being disabled by isNoMoreCreate.
                // On the create-delivered path the earlier exit trace is followed by this one too.
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - none found");
            }
            return;
        }
        else if (instances.size() == 1) {
            // An existing match is delivered as in handleIE_ReplyFCOMPLETED. Only the create path
            // sets the MC instance ID on the execution information.
            BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

            // create our mc processing result & add to our IE processing result
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);

            try {
                monitoringContext.onIE_ReplySKIPPED(event, mcInstanceProcessingResult);
                // complete is reached only after onIE_ReplySKIPPED returns normally. A throw from
                // either call is reported through the inbound-event handler.
                monitoringContext.complete(event);

                //log the exit trace
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - one found - delivered");
                }
                return;
            }
            catch (Throwable t) {
                // build up event delivery exception and delegate to exception handler.
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation, "ReplySKIPPED", "ReplySKIPPED", "onIE_ReplySKIPPED");

                // delegate to handler
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }

        }
        else {
            // build up a list of the context ids associated
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseProductDataExchangeModuleModule instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }

            // build up correlation expression serch execution and delegate to handler.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_ReplySKIPPED", null, "WBISESSION_ID = ReplySKIPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            // As with ReplyFCOMPLETED, several matches are reported and none of them is delivered
            // to.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            //log the exit trace
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - multiple found - raise exception");
            }
            return;
        }
    }

    protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReplySKIPPED(EventWrapper event) throws Exception;

    /**
     * A null return is not an error here: nothing is delivered and no handler is called.
     */
    protected abstract BaseProductDataExchangeModuleModule createIE_ReplySKIPPED(EventWrapper event) throws Exception;

    /**
     * Sets the event as current on the given context and runs fireMapMap_25 against a new list.
     * The list is local and is not returned, so any situations added to it are dropped when the
     * method returns.
     */
    protected void triggerKeysIE_ReplySKIPPED(BaseProductDataExchangeModuleModule monitoringContext, EventWrapper event) throws OMRuntimeException {
        // This trace name includes the parameter text, unlike the other handlers' names, so trace
        // filters must match it in full.
        final String METHODNAME = "triggerKeysIE_ReplySKIPPED(EventWrapper event)";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Entry");
        }

        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // set the current event on the context
        monitoringContext.setCurrentEvent(event);

        // run the transforms
        monitoringContext.fireMapMap_25(situationList);

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit");
        }
    }

    /**
     * Identical in flow to handleIE_ReplySKIPPED, but uses the ReplySKIPPED_ON_EXIT_CONDITION_TRUE
     * query, creator and delivery method. Only SERIAL_ST-independent paths exist: no match means
     * create unless isNoMoreCreate is set, and there is no retry.
     */
    protected void handleIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        final String METHODNAME = "handleIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE";
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Entry");
        }

        // the collection of mc instances
        Collection<? extends BaseProductDataExchangeModuleModule> instances = null;

        // query the monitoring context instances
        try {
            instances = queryIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(event);
        }
        catch (Throwable t) {
            // build up correlation expression creation execution exception and delegate
            // to exception handler.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", null, "WBISESSION_ID = ReplySKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            //log the exit trace
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }

        // logic for dealing with query result
        if (instances == null || instances.size() == 0) {
            // check if we can create new instances.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseProductDataExchangeModuleModule monitoringContext = null;

                // create a new one
                try {
                    // A failure here is handled like a failed query, and the forced-rollback check
                    // below runs either way.
                    monitoringContext = createIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(event);
                }
                catch (Throwable t) {
                    // build up correlation expression creation execution exception and delegate
                    // to exception handler.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", null, "WBISESSION_ID = ReplySKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                }

                // check forced rollback condition
                if (ret.isForceRollback() == true) {

                    //log the exit trace
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit: flagged as force rollback");
                    }
                    return;
                }

                if (monitoringContext != null) {
                    // set the current event on the new context
                    monitoringContext.setCurrentEvent(event);

                    // Create our execution information
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

                    // create our mc processing result & add to our IE processing result
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    ret.addMCInstanceResult(mcInstanceProcessingResult);

                    try {
                        // deliver to the new one and flush still via complete
                        monitoringContext.onIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(event, mcInstanceProcessingResult);
                        // The instance ID is recorded only after both calls succeed, and the
                        // create-delivered trace is followed by the none-found trace below.
                        monitoringContext.complete(event);

                        // set the id for reporting purposes
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

                        //log the exit trace
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - none found - create-delivered");
                        }
                    }
                    catch (Throwable t) {
                        // build up event delivery exception and delegate to exception handler.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(
                                mcInstanceExecutionInformation, "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "onIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE");

                        // delegate to handler
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                    }

                }
            }

            //log the exit trace
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - none found");
            }
            return;
        }
        else if (instances.size() == 1) {
            BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

            // create our mc processing result & add to our IE processing result
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);

            try {
                monitoringContext.onIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);

                //log the exit trace
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - one found - delivered");
                }
                return;
            }
            catch (Throwable t) {
                // build up event delivery exception and delegate to exception handler.
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation, "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "ReplySKIPPED_ON_EXIT_CONDITION_TRUE", "onIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE");

                // delegate to handler
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }

        }
        else {
            // build up a list of the context ids associated
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseProductDataExchangeModuleModule instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }

            // build up correlation expression serch execution and delegate to handler.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE", null, "WBISESSION_ID = ReplySKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            // When several contexts match, the event is not delivered to any of them.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

            //log the exit trace
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHODNAME, "Exit - multiple found - raise exception");
            }
            return;
        }
    }

    /**
     * Same contract as the other queries: null or empty means no match, and a throw stops
     * processing after the handler is called.
     */
    protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReplySKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event) throws Exception;

}
