/*
 * Routes three kinds of inbound events (Add ApplicantENTRY, Add ApplicantEXIT and Decide
 * ApplicationENTRY) to New_Account_Opening monitoring context instances. Each handler first runs a
 * correlation query for its event, then branches on how many instances match. No match creates a
 * new instance for the two ENTRY events, and asks for a retry or reports an error for the EXIT
 * event. More than one match is reported as an error. Exactly one match delivers the event to that
 * instance and then calls complete. Every outcome, failures included, is written into the
 * IEDefinitionProcessingResult passed in by the caller rather than thrown. MCExceptionHandler
 * turns failures into results, and a result may be flagged for forced rollback.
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
 * Abstract base for event entry logic. Subclasses supply the correlation queries and instance
 * creation; getConfig and getCurrentEvent come from the EventEntryLogic side.
 */
public abstract class BaseEventEntryNew_Account_Opening extends EventEntryLogic {

    /**
     * Per-instance log source name: the fixed class path followed by ":" and the value of
     * entryCount, so log lines from different entry objects can be told apart while they share one
     * logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824."
        + "mc.BaseEventEntryNew_Account_Opening:" + entryCount;

    /**
     * One logger shared by all instances. It is bound to the runtime message bundle so that
     * message keys logged through it can be resolved.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824."
            + "mc.BaseEventEntryNew_Account_Opening", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Monitor context configuration data
     */
    private Config config = null;

    /**
     * Processing logic for the Add_ApplicantENTRY event
     * @param event The event
     */
    protected void handleIE_Add_ApplicantENTRY(EventWrapper event,
        IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // The isLoggable guard skips the logp call entirely when FINER tracing is off.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
            "handleIE_Add_ApplicantENTRY", "Entry");
        // Starts as null so the catch path can return before any branch runs. A null left by the
        // query itself is later treated the same as an empty result.
        Collection<? extends BaseNew_Account_Opening> instances = null;        
        // Throwable is caught, not just Exception, so even errors from the query end up in ret
        // instead of escaping the handler.
        try {
            instances =
                    queryIE_Add_ApplicantENTRY(event);
        } catch (Throwable t) {
            // Describes the failed correlation step: the query method name and the correlation
            // expression text. The null slots carry no data here.
            CorrelationExecutionInformation executionInformation =
                    new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Add_ApplicantENTRY", null, "New_Account_Opening_Instance_ID = Add_ApplicantENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                        null, null);

            // The handler records the failure on ret, which may set the force-rollback flag.
            // Nothing is rethrown here, so the method then returns normally.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
                executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                "handleIE_Add_ApplicantENTRY", "Exit: error.  we can't continue since we"
                    + " don't know what branch to take.");
            // With no instance collection there is no way to choose between the create, multiple
            // and single branches, so processing of this event stops.
            return;
        }
        // Zero matches. A new instance is created only while the capability config still allows
        // creation; with isNoMoreCreate true the event is dropped and only the exit trace is
        // logged.
        if (instances == null || instances.size() == 0) {
            // Monitoring context instance was not found for the given key.
            // need to create the MC instance.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                // Stays null if creation throws or returns null. In either case the delivery block
                // below is skipped.
                BaseNew_Account_Opening monitoringContext = null;
                try {
                    // Creation failures are caught and routed through the same correlation handler
                    // as query failures, so a failed create is reported on ret like a failed
                    // lookup.
                    monitoringContext = createIE_Add_ApplicantENTRY(event);
                } catch (Throwable t) {
                    CorrelationExecutionInformation executionInformation =
                            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                "queryIE_Add_ApplicantENTRY", null, "New_Account_Opening_Instance_ID = Add_ApplicantENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                                null, null);

                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        t, executionInformation, ret, getCurrentEvent(), logger,
                        LOGGER_NAME);
                }
                // Checked after the create attempt. If the handler flagged a forced rollback, no
                // delivery is tried on a partly created instance.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                        LOGGER_NAME, "handleIE_Add_ApplicantENTRY",
                        "Exit: flagged as force rollback");
                    return;
                }
                // A null creation result without a rollback flag falls through to the "none found"
                // exit, so the event has no effect.
                if (monitoringContext != null) {
                    // Set the current event so that getCurrentEvent() will work
                    monitoringContext.setCurrentEvent(event);
                    // Pairs the definition-level execution info with this instance's static
                    // metadata. This per-instance record is what failures during delivery are
                    // reported against.
                    MCInstanceExecutionInformation mcInstanceExecutionInformation =
                            new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult =
                            new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // The instance result is attached to ret before delivery runs. A failure
                    // inside the try is then recorded in a result that ret already holds.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    try {
                        // Order matters: the event handler runs on the new instance first, then
                        // complete(event). If either throws, the later steps in the try are
                        // skipped.
                        monitoringContext.onIE_Add_ApplicantENTRY(event,
                            mcInstanceProcessingResult);
                        monitoringContext.complete(event);
                        // The persistent ID is copied into the execution info only after complete
                        // has returned. If delivery throws, the ID is never set on this record.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                            LOGGER_NAME, "handleIE_Add_ApplicantENTRY",
                            "Exit - none found - create-delivered");
                    } catch (Throwable t) {
                        // The display name, the identifier form of the event name and the failing
                        // method name are bundled so the inbound-event failure can be attributed.
                        IEExecutionInformation executionInformation =
                                new IEExecutionInformation(mcInstanceExecutionInformation,
                                    "Add ApplicantENTRY",
                                    "Add_ApplicantENTRY",
                                    "onIE_Add_ApplicantENTRY");
                        // Failures are written into mcInstanceProcessingResult, not ret directly.
                        // Because that result was already added to ret, they still reach the
                        // caller.
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                            t, executionInformation, mcInstanceProcessingResult,
                            getCurrentEvent(), logger, LOGGER_NAME);
                    }
                }
            } // allow create

            // Reached after creation succeeds, after creation is skipped or returns null, and
            // after a delivery failure. Only a forced rollback leaves earlier.
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                LOGGER_NAME, "handleIE_Add_ApplicantENTRY",
                "Exit - none found");
            return;
        } // none found
        else if (instances.size() != 1) { // multiple found.
            // Two or more matches. The event is not delivered to any of them; instead the IDs of
            // all matches are gathered for the error report.
            Iterator<? extends BaseNew_Account_Opening> iterator = instances.iterator();
            List<String> contextIds = new ArrayList<String>(instances.size());
            while (iterator.hasNext()) {
                // Each match's persistent ID is turned into its decimal string. For example,
                // instances with IDs 7 and 12 give the list "7", "12" in iteration order.
                contextIds.add((Long.toString(((BaseNew_Account_Opening)iterator.next()).getPersistentInstanceID())));
            }
            CorrelationExecutionInformation executionInformation =
                    new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Add_ApplicantENTRY", null, "New_Account_Opening_Instance_ID = Add_ApplicantENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                        null, null);
            // The exception is created only to be handed to the handler, which records it on ret.
            // It is never thrown from this method.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                new MultipleCorrelationMatchesException(contextIds),
                executionInformation, ret, getCurrentEvent(), logger,
                LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                LOGGER_NAME, "handleIE_Add_ApplicantENTRY",
                "Exit - multiple found - raise exception");
            return;
        } else { // one found.
            // The size check above guarantees this collection holds exactly one element, so the
            // first element is the only match.
            BaseNew_Account_Opening monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation =
                    new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult =
                    new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // As in the create path, the result is registered on ret before delivery so that
            // failures land in a result the caller can see.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Add_ApplicantENTRY(event,
                    mcInstanceProcessingResult);
                // complete runs only if the event handler returned normally. Unlike the create
                // path, no instance ID is copied into the execution info here.
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                    LOGGER_NAME, "handleIE_Add_ApplicantENTRY",
                    "Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation executionInformation =
                        new IEExecutionInformation(mcInstanceExecutionInformation,
                            "Add ApplicantENTRY", "Add_ApplicantENTRY",
                            "onIE_Add_ApplicantENTRY");
                // Delivery failures for an existing instance are recorded against its per-instance
                // result. The method still returns normally afterwards.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                    t, executionInformation, mcInstanceProcessingResult,
                    getCurrentEvent(), logger, LOGGER_NAME);
            }
            return;
        } // one found.
    }

    /**
     * Finds the applicable Monitoring Context instances for
     * the event Add ApplicantENTRY
     *
     * @param event
     *            The event.
     * @return The collection of matching Monitoring Context instances.
     * @throws Exception The query threw an exception
     */
    protected abstract Collection<? extends BaseNew_Account_Opening>  queryIE_Add_ApplicantENTRY(
            EventWrapper event) throws Exception;

    /**
     * Creates a new Monitoring Context instance for the event Add
     * ApplicantENTRY
     *
     * @param event
     *            The event.
     * @return The Monitoring Context instance created.
     * @throws Exception The create threw an exception
     */
    protected abstract BaseNew_Account_Opening  createIE_Add_ApplicantENTRY(
        EventWrapper event) 
            throws Exception;

    /**
     * add trigger keys for Add_ApplicantENTRY
     */
    protected void triggerKeysIE_Add_ApplicantENTRY(BaseNew_Account_Opening monitoringContext,
        EventWrapper event) throws OMRuntimeException {
        // Prepares the given instance with the event and calls fireMapMap_29 with a fresh, empty
        // situation list. The list is local and is not read again after the call, so anything
        // added to it stays inside this method.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
            "triggerKeysIE_Add_ApplicantENTRY(EventWrapper event)", "Entry");
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The current event must be set before the map call so that getCurrentEvent on the
        // instance returns this event during it.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_29(situationList);
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
            "triggerKeysIE_Add_ApplicantENTRY(EventWrapper event)", "Exit");
    }


    /**
     * Processing logic for the Add_ApplicantEXIT event
     *
     * @param event
     *            The event
     */
    protected void handleIE_Add_ApplicantEXIT(EventWrapper event,
        IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // The EXIT handler follows the ENTRY flow except that it never creates an instance: an
        // unmatched EXIT event is either retried or reported.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
            "handleIE_Add_ApplicantEXIT", "Entry");
        Collection<? extends BaseNew_Account_Opening> instances = null;
        try {
            instances =
                    queryIE_Add_ApplicantEXIT(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation =
                    new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Add_ApplicantEXIT", null, "New_Account_Opening_Instance_ID = Add_ApplicantEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                        null, null);

            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
                executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                LOGGER_NAME, "handleIE_Add_ApplicantEXIT",
                "Exit: error.  we can't continue since we don't"
                    + " know what branch to take.");
            return;
        }
        // Zero matches (or a null collection). Exactly one of three outcomes follows: an error
        // under SERIAL_ST, an error once retries are used up, or a retry request.
        if (instances == null || instances.size() == 0) {
            // Monitoring context instance was not found for the given key.
            // In the SERIAL_ST model this is an error, otherwise the event
            // is retried until the retry limit is exceeded.
        	if (getConfig().getConsumptionConfig().getProcessingStrategy() 
        			== ModelVersionProcessingStrategy.SERIAL_ST) {
                // Under the SERIAL_ST strategy a missing instance is reported at once as
                // NoCorrelationMatchException. The event's retry state is not consulted.
                CorrelationExecutionInformation executionInformation =
                        new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                            "queryIE_Add_ApplicantEXIT", null, "New_Account_Opening_Instance_ID = Add_ApplicantEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                            null, null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new NoCorrelationMatchException(), executionInformation,
                    ret, getCurrentEvent(), logger, LOGGER_NAME);
        	} else if (event.isExceededMaxRetries()) {
                // Under any other strategy, once the event reports it has exceeded its maximum
                // retries, the missing match is reported as
                // NoCorrelationMatchRetriesExceededException instead of being retried again.
                CorrelationExecutionInformation executionInformation =
                        new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                            "queryIE_Add_ApplicantEXIT", null, "New_Account_Opening_Instance_ID = Add_ApplicantEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                            null, null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new NoCorrelationMatchRetriesExceededException(),
                    executionInformation, ret, getCurrentEvent(), logger,
                    LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                    LOGGER_NAME, "handleIE_Add_ApplicantEXIT",
                    "Exit - no correlation match retry exceeded");                
        	} else {
        		// Otherwise no error is recorded. The RETRY correlation action on ret tells the
        		// caller to offer this event again later, since the instance may not exist yet.
        		ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                    LOGGER_NAME, "handleIE_Add_ApplicantEXIT",
                    "Exit - no correlation match retry");                        		
        	}
        } else if (instances.size() != 1) { // multiple found.
            // Same ID collection as the ENTRY handlers: every matching instance's persistent ID
            // becomes a string in the MultipleCorrelationMatchesException.
            Iterator<? extends BaseNew_Account_Opening> iterator = instances.iterator();
            List<String> contextIds = new ArrayList<String>(instances.size());
            while (iterator.hasNext()) {
                contextIds.add((Long.toString(((BaseNew_Account_Opening)iterator.next()).getPersistentInstanceID())));
            }

            CorrelationExecutionInformation executionInformation =
                    new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Add_ApplicantEXIT", null, "New_Account_Opening_Instance_ID = Add_ApplicantEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                        null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                new MultipleCorrelationMatchesException(contextIds),
                executionInformation, ret, getCurrentEvent(), logger,
                LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                LOGGER_NAME, "handleIE_Add_ApplicantEXIT",
                "Exit - multiple found - raise exception");
            return;
        } else { // one found.
            // Exactly one match. Delivery mirrors the ENTRY single-match path: register the
            // result, call onIE_Add_ApplicantEXIT, then complete.
            BaseNew_Account_Opening monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation =
                    new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult =
                    new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Add_ApplicantEXIT(event,
                    mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                    LOGGER_NAME, "handleIE_Add_ApplicantEXIT",
                    "Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation executionInformation =
                        new IEExecutionInformation(mcInstanceExecutionInformation,
                            "Add ApplicantEXIT", "Add_ApplicantEXIT",
                            "onIE_Add_ApplicantEXIT");
                // Failures from onIE_Add_ApplicantEXIT or complete are recorded on this instance's
                // result and not rethrown.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                    t, executionInformation, mcInstanceProcessingResult,
                    getCurrentEvent(), logger, LOGGER_NAME);
            }
            return;
        } // one found.
    }

    /**
     * Finds the applicable Monitoring Context instances for
     * the event Add ApplicantEXIT
     *
     * @param event
     *            The event.
     * @return The collection of matching Monitoring Context instances.
     * @throws Exception The query threw an exception
     */
    protected abstract Collection<? extends BaseNew_Account_Opening>  queryIE_Add_ApplicantEXIT(
            EventWrapper event) throws Exception;

    /**
     * Processing logic for the Decide_ApplicationENTRY event
     *
     * @param event
     *            The event
     */
    protected void handleIE_Decide_ApplicationENTRY(EventWrapper event,
        IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Same three-way flow as handleIE_Add_ApplicantENTRY, using the Decide ApplicationENTRY
        // query, create and onIE methods and their own correlation expression text.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
            "handleIE_Decide_ApplicationENTRY", "Entry");
        Collection<? extends BaseNew_Account_Opening> instances = null;        
        try {
            // Any Throwable from the query goes to the correlation handler below, and the method
            // returns without choosing a branch.
            instances =
                    queryIE_Decide_ApplicationENTRY(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation =
                    new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Decide_ApplicationENTRY", null, "New_Account_Opening_Instance_ID = Decide_ApplicationENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                        null, null);

            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
                executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME,
                "handleIE_Decide_ApplicationENTRY", "Exit: error.  we can't"
                    + " continue since we don't know what branch to take.");
            return;
        }
        // Zero matches. As with Add ApplicantENTRY, a new instance is created only while
        // isNoMoreCreate is false.
        if (instances == null || instances.size() == 0) {
            // Monitoring context instance was not found for the given key.
            // need to create the MC instance.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseNew_Account_Opening monitoringContext = null;
                try {
                    // A create failure leaves monitoringContext null and is recorded on ret
                    // through the correlation handler.
                    monitoringContext = createIE_Decide_ApplicationENTRY(event);
                } catch (Throwable t) {
                    CorrelationExecutionInformation executionInformation =
                            new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                "queryIE_Decide_ApplicationENTRY", null, "New_Account_Opening_Instance_ID = Decide_ApplicationENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                                null, null);

                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        t, executionInformation, ret, getCurrentEvent(), logger,
                        LOGGER_NAME);
                }
                // A forced rollback set by the handler stops processing before any delivery
                // attempt.
                if (ret.isForceRollback()) {
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                        LOGGER_NAME, "handleIE_Decide_ApplicationENTRY",
                        "Exit: flagged as force rollback");
                    return;
                }
                if (monitoringContext != null) {
                    // Set the current event so that getCurrentEvent() will work
                    monitoringContext.setCurrentEvent(event);
                    MCInstanceExecutionInformation mcInstanceExecutionInformation =
                            new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult =
                            new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    try {
                        monitoringContext.onIE_Decide_ApplicationENTRY(event,
                            mcInstanceProcessingResult);
                        monitoringContext.complete(event);
                        // The instance ID is set only after both onIE_Decide_ApplicationENTRY and
                        // complete have succeeded.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                            LOGGER_NAME, "handleIE_Decide_ApplicationENTRY",
                            "Exit - none found - create-delivered");
                    } catch (Throwable t) {
                        IEExecutionInformation executionInformation =
                                new IEExecutionInformation(mcInstanceExecutionInformation,
                                    "Decide ApplicationENTRY",
                                    "Decide_ApplicationENTRY",
                                    "onIE_Decide_ApplicationENTRY");
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                            t, executionInformation, mcInstanceProcessingResult,
                            getCurrentEvent(), logger, LOGGER_NAME);
                    }
                }
            } // allow create

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                LOGGER_NAME, "handleIE_Decide_ApplicationENTRY",
                "Exit - none found");
            return;
        } // none found
        else if (instances.size() != 1) { // multiple found.
            // Several matches: their IDs are listed and reported as
            // MultipleCorrelationMatchesException, and the event reaches none of them.
            Iterator<? extends BaseNew_Account_Opening> iterator = instances.iterator();
            List<String> contextIds = new ArrayList<String>(instances.size());
            while (iterator.hasNext()) {
                contextIds.add((Long.toString(((BaseNew_Account_Opening)iterator.next()).getPersistentInstanceID())));
            }

            CorrelationExecutionInformation executionInformation =
                    new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Decide_ApplicationENTRY", null, "New_Account_Opening_Instance_ID = Decide_ApplicationENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
                        null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                new MultipleCorrelationMatchesException(contextIds),
                executionInformation, ret, getCurrentEvent(), logger,
                LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                LOGGER_NAME, "handleIE_Decide_ApplicationENTRY",
                "Exit - multiple found - raise exception");
            return;
        } else { // one found.
            // Exactly one match, which receives onIE_Decide_ApplicationENTRY and then complete.
            BaseNew_Account_Opening monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation =
                    new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                        monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult =
                    new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Decide_ApplicationENTRY(event,
                    mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER,
                    LOGGER_NAME, "handleIE_Decide_ApplicationENTRY",
                    "Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation executionInformation =
                        new IEExecutionInformation(mcInstanceExecutionInformation,
                            "Decide ApplicationENTRY",
                            "Decide_ApplicationENTRY",
                            "onIE_Decide_ApplicationENTRY");
                // Delivery failures are recorded on the per-instance result, which is already held
                // by ret.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,
                    t, executionInformation, mcInstanceProcessingResult,
                    getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Every branch ends with a normal return. Outcomes are read from ret, not from
            // exceptions.
            return;
        } // one found.
    }
}
