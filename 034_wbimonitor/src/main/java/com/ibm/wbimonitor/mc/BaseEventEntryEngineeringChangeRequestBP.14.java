/*
 * Routes inbound events of three kinds to BaseEngineeringChangeRequestBP monitoring-context
 * instances. For each kind, a handler runs a correlation query, branches on how many instances
 * match, and delivers the event to a single match through its matching on... method followed by
 * complete. The two ENTRY handlers create a new instance when nothing matches, unless the
 * capability config reports isNoMoreCreate. The EXIT handler never creates; it reports the miss or
 * asks for a retry, depending on the processing strategy and the event's retry state. In all three
 * handlers, Throwables from query, create and delivery are caught and handed to
 * MCExceptionHandler, and outcomes are accumulated in the IEDefinitionProcessingResult passed in
 * rather than thrown from here.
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract: subclasses supply the correlation and creation hooks declared below, and the handlers
 * call them once per inbound event.
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {
    /**
     * Per-instance log source name: the fixed prefix, a colon, then entryCount as read when this
     * object is constructed. It is passed as the source-class argument of every logp call and to
     * MCExceptionHandler.
     */
    private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:")
            .append(entryCount).toString(); //$NON-NLS-1$

    /**
     * One shared logger for all instances, bound to the runtime message bundle; each FINER call is
     * wrapped in isLoggable so the log arguments are not processed when FINER is off.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP", //$NON-NLS-1$
            "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

    /**
     * Handed to MCExceptionHandler on every failure path, while the branching decisions in the
     * handlers read getConfig() instead of this field.
     */
    private Config config = null;

    /**
     * Processes one Create Vda EcrENTRY event: zero matches lead to create-and-deliver, two or
     * more to a MultipleCorrelationMatchesException report, exactly one to delivery. Every branch
     * returns normally; results and errors are written into ret, which the caller owns and may
     * share across handlers.
     */
    protected void handleIE_Create_Vda_EcrENTRY(EventWrapper event,
            IEDefinitionProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrENTRY", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Each step (correlation, creation, delivery) is guarded so that any
        // failure is passed to the exception handler.

        // Step 1 Is the correlation query
        Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
        try {
            // The query may return null, an empty collection, one instance or several; null is
            // treated exactly like empty below.
            instances = queryIE_Create_Vda_EcrENTRY(event);
        }
        catch (Throwable t) {
            // The record names the query method and its correlation expression so the failure can
            // be reported against this correlation.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Create_Vda_EcrENTRY",  //$NON-NLS-1$
                    null, "EngineeringChangeRequestBP_Instance_ID = Create_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
                    null, null);
            // After the error is reported the method returns, because with no query result neither
            // creation nor delivery can be chosen.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrENTRY", "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return; // nothing more to do
        }

        // Step 2 (correlation outcome)
        if (instances == null || instances.size() == 0)  {
            // Subcase: none found, do creation
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                // Starts null so that if creation throws without forcing a rollback, the null
                // check below skips delivery. When isNoMoreCreate is true, this block is skipped
                // entirely, and a zero-match event ends with only the none-found log and nothing
                // added to ret.
                BaseEngineeringChangeRequestBP monitoringContext = null;
                try {
                    // The subclass builds and returns the new instance from the event; returning
                    // null is tolerated and just means no delivery.
                    monitoringContext = createIE_Create_Vda_EcrENTRY(event);
                }
                catch (Throwable t) {
                    // A creation failure is recorded as a correlation failure under the query
                    // method's name and expression, not under the create method's name.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_Create_Vda_EcrENTRY", null,  //$NON-NLS-1$
                            "EngineeringChangeRequestBP_Instance_ID = Create_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
                            null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                            t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Checked after creation whether or not it threw, so a rollback flag on ret, set
                // here by the exception handler or earlier by the caller, stops delivery to a
                // half-made instance.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrENTRY", "Exit: flagged as force rollback"); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                    return;
                }

                // Null here when creation threw (without rollback) or returned null; the method
                // then falls through to the none-found exit.
                if (monitoringContext != null)  {

                    // Deliver the inbound event to the newly created one
                    monitoringContext.setCurrentEvent(event);

                    // The per-instance record and result are built from ret's definition info plus
                    // the instance's static metadata, and added to ret before delivery so that a
                    // failure inside on... or complete is recorded against this instance's result.
                    MCInstanceExecutionInformation mcInstanceExecutionInformation =
                        new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult =
                        new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    ret.addMCInstanceResult(mcInstanceProcessingResult);

                    try {
                        // complete runs only if the on... call returned normally; a throw from
                        // either skips the rest of the try block.
                        monitoringContext.onIE_Create_Vda_EcrENTRY(event, mcInstanceProcessingResult);

                        monitoringContext.complete(event);
                        // The persistent ID is read only after complete; if on... or complete
                        // throws, setMciID is never called for this record.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrENTRY", "Exit - none found - create-delivered"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                    catch (Throwable t) {
                        // Delivery failures go to handleInboundEventExecutionThrowable with the
                        // per-instance result rather than ret; the record carries the event's
                        // display name, its underscored name and the receiving method name.
                        IEExecutionInformation executionInformation = 
                            new IEExecutionInformation(mcInstanceExecutionInformation, "Create Vda EcrENTRY", "Create_Vda_EcrENTRY", "onIE_Create_Vda_EcrENTRY");  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
                                executionInformation, mcInstanceProcessingResult,
                                getCurrentEvent(), logger, LOGGER_NAME);
                    }
                }
            }
            // Reached on every zero-match path except force rollback, including when creation is
            // disabled or creation failed.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrENTRY", "Exit - none found"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return;
        }
        // At this point the collection has at least one element, so any size other than one means
        // two or more matches.
        if (instances.size() != 1)  {
            // Subcase: multiple found
            List<String> contextIds = new ArrayList<String>(instances.size());

            // Collects each match's persistent ID as a string for the report; for matches with IDs
            // 5, 9 and 12 the list becomes "5", "9", "12".
            for (BaseEngineeringChangeRequestBP instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Create_Vda_EcrENTRY", null,  //$NON-NLS-1$
                    "EngineeringChangeRequestBP_Instance_ID = Create_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
                    null, null);
            // The exception is only constructed and passed to the handler, never thrown, so no
            // instance receives the event and the method returns normally.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrENTRY", "Exit - multiple found - raise exception"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return;
        }

        // Step 4 (Delivery)
        BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();

        // Exactly one match: unlike the creation path, this path does not call setCurrentEvent on
        // the instance and does not set the MCI ID on the record.
        MCInstanceExecutionInformation mcInstanceExecutionInformation =
            new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult =
            new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // Same order as the creation path: on... applies the event, then complete(event) runs
            // only if that returned normally.
            monitoringContext.onIE_Create_Vda_EcrENTRY(event, mcInstanceProcessingResult);

            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrENTRY", "Exit - one found - delivered"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        catch (Throwable t) {
            IEExecutionInformation executionInformation = 
                new IEExecutionInformation(mcInstanceExecutionInformation, "Create Vda EcrENTRY", "Create_Vda_EcrENTRY", "onIE_Create_Vda_EcrENTRY");  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            // Any Throwable from on... or complete is recorded on this instance's result; nothing
            // propagates to the caller.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
                    executionInformation, mcInstanceProcessingResult,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }

    }

    // Correlation
    protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_Create_Vda_EcrENTRY(
            EventWrapper payload) throws Exception;
    // Creation
    protected abstract BaseEngineeringChangeRequestBP createIE_Create_Vda_EcrENTRY(
            EventWrapper payload) throws Exception;

    /**
     * Sets the event on the given instance and fires fireMapMap_164 into a fresh empty situation
     * list; there is no correlation or error handling here, so monitoringContext must be non-null
     * and any Throwable from the map reaches the caller.
     */
    protected void triggerKeysIE_Create_Vda_EcrENTRY(BaseEngineeringChangeRequestBP monitoringContext, EventWrapper event)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Create_Vda_EcrENTRY(EventWrapper event)", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        List<SituationReference> situationList =
            new ArrayList<SituationReference>();
        // The event is placed on the instance before the map is fired on that same instance.
        monitoringContext.setCurrentEvent(event);
        // The situation list is local to this call, so whatever the map adds to it is not returned
        // to the caller.
        monitoringContext.fireMapMap_164(situationList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Create_Vda_EcrENTRY(EventWrapper event)", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Processes one Create Vda EcrEXIT event: same correlation and delivery flow as the ENTRY
     * handler, but a zero-match result never creates an instance and is either reported or turned
     * into a retry request on ret.
     */
    protected void handleIE_Create_Vda_EcrEXIT(EventWrapper event,
            IEDefinitionProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrEXIT", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Each step (correlation, delivery) is guarded so that any
        // failure is passed to the exception handler.

        // Step 1 Is the correlation query
        Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
        try {
            // As with the ENTRY query, null and empty results are handled together as no match.
            instances = queryIE_Create_Vda_EcrEXIT(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Create_Vda_EcrEXIT",  //$NON-NLS-1$
                    null, "EngineeringChangeRequestBP_Instance_ID = Create_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
                    null, null);
            // A query failure is recorded on ret and ends the handler, since no branch can be
            // chosen without a result.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrEXIT", "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return; // nothing more to do
        }

        // Step 2 (correlation outcome)
        if (instances == null || instances.size() == 0)  {
            // Subcase: no creation allowed and none found
            //
            // calculate if this strategy is in use.  If not, setup for retry.

            if ((getConfig().getConsumptionConfig().getProcessingStrategy() ==
                ModelVersionProcessingStrategy.SERIAL_ST)) {
                // no retry under this strategy: report the missing match
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Create_Vda_EcrEXIT", null,  //$NON-NLS-1$
                        "EngineeringChangeRequestBP_Instance_ID = Create_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
                        null, null);
                // Under the SERIAL_ST strategy a miss is reported at once as
                // NoCorrelationMatchException with no retry; this sub-branch writes no exit log
                // before returning.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        new NoCorrelationMatchException(), executionInformation, ret,
                        getCurrentEvent(), logger, LOGGER_NAME);
                } else {
                    // not single threaded, if we haven't exceeded max retries, try again
                    if (event.isExceededMaxRetries()) {
                        // we can no longer retry, consider this an error
                        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                                ret.getIeDefinitionExecutionInformation(), "queryIE_Create_Vda_EcrEXIT", null,  //$NON-NLS-1$
                                "EngineeringChangeRequestBP_Instance_ID = Create_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
                                null, null);
                        // Under any other strategy, once the event reports it has exceeded its max
                        // retries, the miss is reported as
                        // NoCorrelationMatchRetriesExceededException instead of being retried
                        // again.
                        MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                                new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,
                                getCurrentEvent(), logger, LOGGER_NAME);
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrEXIT", "Exit - no correlation match retry exceeded"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                    else { // configure to retry;
                        // Otherwise no error is recorded; ret is marked RETRY for whoever
                        // processes it. For example, with a non-SERIAL_ST strategy an event with
                        // no match yields RETRY until isExceededMaxRetries turns true, and then
                        // yields the exception report.
                        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrEXIT", "Exit - no correlation match retry"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                }
                // Each of the three zero-match sub-branches ends here without touching any
                // instance.
                return;
        }
        // Two or more matches: the IDs are gathered and reported as
        // MultipleCorrelationMatchesException, and no instance receives the event.
        if (instances.size() != 1)  {
            // Subcase: multiple found
            List<String> contextIds = new ArrayList<String>(instances.size());

            for (BaseEngineeringChangeRequestBP instance : instances) {
                // Each persistent ID is converted with Long.toString, so the report lists decimal
                // strings in the collection's iteration order.
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Create_Vda_EcrEXIT", null,  //$NON-NLS-1$
                    "EngineeringChangeRequestBP_Instance_ID = Create_Vda_EcrEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrEXIT", "Exit - multiple found - raise exception"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return;
        }

        // Step 4 (Delivery)
        BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
        // The result for the single match is added to ret before delivery so that a delivery
        // failure is recorded against it.
        MCInstanceExecutionInformation mcInstanceExecutionInformation =
            new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult =
            new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // complete(event) runs only if onIE_Create_Vda_EcrEXIT returned normally.
            monitoringContext.onIE_Create_Vda_EcrEXIT(event, mcInstanceProcessingResult);

            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Create_Vda_EcrEXIT", "Exit - one found - delivered"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        catch (Throwable t) {
            IEExecutionInformation executionInformation = 
                new IEExecutionInformation(mcInstanceExecutionInformation, "Create Vda EcrEXIT", "Create_Vda_EcrEXIT", "onIE_Create_Vda_EcrEXIT");  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            // Delivery failures are recorded on the per-instance result under the EXIT event's
            // names and are not rethrown.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
                    executionInformation, mcInstanceProcessingResult,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }
    }

    // Correlation
    protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_Create_Vda_EcrEXIT(
            EventWrapper payload) throws Exception;
    /**
     * Processes one Analyse Vda EcrENTRY event with the same flow as the Create ENTRY handler,
     * using its own query, create and on... methods and its own names in every record.
     */
    protected void handleIE_Analyse_Vda_EcrENTRY(EventWrapper event,
            IEDefinitionProcessingResult ret) throws OMRuntimeException {

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Analyse_Vda_EcrENTRY", "Entry"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        // Each step (correlation, creation, delivery) is guarded so that any
        // failure is passed to the exception handler.

        // Step 1 Is the correlation query
        Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
        try {
            // Null or empty results lead to creation below; a throw is reported and ends the
            // handler.
            instances = queryIE_Analyse_Vda_EcrENTRY(event);
        }
        catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Analyse_Vda_EcrENTRY",  //$NON-NLS-1$
                    null, "EngineeringChangeRequestBP_Instance_ID = Analyse_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Analyse_Vda_EcrENTRY", "Exit: error.  we can't continue since we don't know what branch to take."); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return; // nothing more to do
        }

        // Step 2 (correlation outcome)
        if (instances == null || instances.size() == 0)  {
            // Subcase: none found, do creation
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseEngineeringChangeRequestBP monitoringContext = null;
                try {
                    // Runs only when isNoMoreCreate is false; when it is true, a zero-match event
                    // ends with just the none-found log.
                    monitoringContext = createIE_Analyse_Vda_EcrENTRY(event);
                }
                catch (Throwable t) {
                    // As in the Create handler, a creation failure is recorded under the query
                    // method's name and correlation expression.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_Analyse_Vda_EcrENTRY", null,  //$NON-NLS-1$
                            "EngineeringChangeRequestBP_Instance_ID = Analyse_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
                            null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                            t, executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
                }
                // Any force-rollback flag on ret at this point, including one set while handling a
                // creation failure, ends the handler before delivery.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Analyse_Vda_EcrENTRY", "Exit: flagged as force rollback"); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                    return;
                }

                // Delivery to the new instance is skipped when creation threw or returned null.
                if (monitoringContext != null)  {

                    // Deliver the inbound event to the newly created one
                    monitoringContext.setCurrentEvent(event);

                    // The result is registered in ret before onIE_Analyse_Vda_EcrENTRY runs, so
                    // the handler below can record a failure against it.
                    MCInstanceExecutionInformation mcInstanceExecutionInformation =
                        new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult =
                        new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    ret.addMCInstanceResult(mcInstanceProcessingResult);

                    try {
                        monitoringContext.onIE_Analyse_Vda_EcrENTRY(event, mcInstanceProcessingResult);

                        monitoringContext.complete(event);
                        // Set only after complete succeeds, so a failed delivery leaves the MCI ID
                        // unset on this record.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Analyse_Vda_EcrENTRY", "Exit - none found - create-delivered"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                    catch (Throwable t) {
                        IEExecutionInformation executionInformation = 
                            new IEExecutionInformation(mcInstanceExecutionInformation, "Analyse Vda EcrENTRY", "Analyse_Vda_EcrENTRY", "onIE_Analyse_Vda_EcrENTRY");  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
                        // Failures from on... or complete are recorded on this instance's result
                        // and not rethrown.
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
                                executionInformation, mcInstanceProcessingResult,
                                getCurrentEvent(), logger, LOGGER_NAME);
                    }
                }
            }
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Analyse_Vda_EcrENTRY", "Exit - none found"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return;
        }
        // Any size other than one here means two or more matches, since null and empty were
        // handled above.
        if (instances.size() != 1)  {
            // Subcase: multiple found
            List<String> contextIds = new ArrayList<String>(instances.size());

            for (BaseEngineeringChangeRequestBP instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Analyse_Vda_EcrENTRY", null,  //$NON-NLS-1$
                    "EngineeringChangeRequestBP_Instance_ID = Analyse_Vda_EcrENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", //$NON-NLS-1$
                    null, null);
            // The match IDs are reported through the exception handler rather than thrown, and the
            // method returns without delivering.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Analyse_Vda_EcrENTRY", "Exit - multiple found - raise exception"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            return;
        }

        // Step 4 (Delivery)
        BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();

        // Single match: as in the other handlers, the existing instance is neither given
        // setCurrentEvent nor has its MCI ID set on the record.
        MCInstanceExecutionInformation mcInstanceExecutionInformation =
            new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult =
            new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try {
            // complete runs only if onIE_Analyse_Vda_EcrENTRY returned normally; a throw from
            // either goes to the catch below.
            monitoringContext.onIE_Analyse_Vda_EcrENTRY(event, mcInstanceProcessingResult);

            monitoringContext.complete(event);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Analyse_Vda_EcrENTRY", "Exit - one found - delivered"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        catch (Throwable t) {
            IEExecutionInformation executionInformation = 
                new IEExecutionInformation(mcInstanceExecutionInformation, "Analyse Vda EcrENTRY", "Analyse_Vda_EcrENTRY", "onIE_Analyse_Vda_EcrENTRY");  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            // The Throwable is recorded on this instance's result under the Analyse ENTRY names,
            // and the method then returns normally.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
                    executionInformation, mcInstanceProcessingResult,
                    getCurrentEvent(), logger, LOGGER_NAME);
        }
    }

}
