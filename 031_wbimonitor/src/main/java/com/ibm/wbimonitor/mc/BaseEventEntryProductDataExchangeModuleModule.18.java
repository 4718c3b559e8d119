/*
 * Routes three kinds of inbound events to instances of BaseProductDataExchangeModuleModule,
 * correlating each event by the WBISESSION_ID in its event header. Each handler asks a subclass
 * query method for matching instances and then branches on the count. With exactly one match, the
 * event is delivered through the instance's matching on... method and then complete. With several
 * matches, a MultipleCorrelationMatchesException is reported. With no match, the ENTRY and
 * Display_ResultCREATED handlers create a new instance unless creation is switched off, while the
 * EXIT handler reports a no-match error or asks for a retry; throwables are passed to
 * MCExceptionHandler and recorded on the passed processing result, not rethrown.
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

public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic {

    /**
     * The instance initializer runs after the superclass constructor, so it appends the inherited
     * entryCount value held at that moment. A later change to entryCount does not change this
     * trace source name.
     */
    private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:").append(entryCount).toString();
    /**
     * A single static logger is shared by every instance. Trace calls pass LOGGER_NAME as the
     * source class, so output can still be told apart per instance.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");
    private Config config = null;

    /**
     * The query runs first and its result picks one of three branches: a single match gets
     * delivery, several matches are reported as an error, and no match leads to creation. Every
     * error is recorded on processingResult or on a per-instance result rather than thrown to the
     * caller.
     */
    protected void handleIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper eventWrapper, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessENTRY", "Entry");
        Collection<? extends BaseProductDataExchangeModuleModule> contexts = null;

        try {
            // A failure here cannot be mapped to any branch, so the catch below records it and
            // returns without touching any instance.
            contexts = queryIE_ReceiveModifiedProductDataProcessENTRY(eventWrapper);
        } catch (Throwable t) { // we can't continue as we don't know what branch to execute anymore.
            // The last string describes the correlation predicate and is recorded with the
            // failure; the same predicate text is repeated in every branch of this handler.
            CorrelationExecutionInformation mceei = new CorrelationExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), "queryIE_ReceiveModifiedProductDataProcessENTRY", null, "WBISESSION_ID = ReceiveModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, mceei, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        
        // A null result and an empty collection are both treated as "none found" and go to the
        // else branch.
        if (contexts != null && contexts.size() != 0) {
            // Two or more matches are ambiguous, so no instance receives the event. The IDs of all
            // matches are gathered for the exception; for example, matches with persistent IDs 17
            // and 42 give the list ["17", "42"].
            if (contexts.size() != 1) {
                List<String> mcInstanceIDs = new ArrayList<String>(contexts.size());
                for(BaseProductDataExchangeModuleModule context: contexts) {
                    mcInstanceIDs.add(Long.toString(context.getPersistentInstanceID()));
                }
                CorrelationExecutionInformation mceei = new CorrelationExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), "queryIE_ReceiveModifiedProductDataProcessENTRY", null, "WBISESSION_ID = ReceiveModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                MultipleCorrelationMatchesException ex = new MultipleCorrelationMatchesException(mcInstanceIDs);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, ex, mceei, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit - multiple found - raise exception");
                return;
            }
            // Exactly one match is left at this point, so the first element returned by the
            // iterator is that instance.
            BaseProductDataExchangeModuleModule context = contexts.iterator().next();
            MCInstanceExecutionInformation mceiei = new MCInstanceExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), context.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcipr = new MCInstanceProcessingResult(mceiei);
            // The per-instance result is added before delivery, so anything the exception handler
            // records on mcipr below still ends up inside processingResult.
            processingResult.addMCInstanceResult(mcipr);
            try {
                // complete runs only if the on... call returns normally. If either call throws,
                // the catch below reports the failure against this instance's mcipr, not against
                // the definition-level result.
                context.onIE_ReceiveModifiedProductDataProcessENTRY(eventWrapper, mcipr);
                context.complete(eventWrapper);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit - one found - delivered");
            } catch (Throwable t) {
                // The event's display name, its identifier and the failing method name are
                // recorded so the error can be traced to this step.
                IEExecutionInformation eei = new IEExecutionInformation(mceiei, "ReceiveModifiedProductDataProcessENTRY", "ReceiveModifiedProductDataProcessENTRY", "onIE_ReceiveModifiedProductDataProcessENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, eei, mcipr, getCurrentEvent(), logger, LOGGER_NAME);
            }
        } else { // none found
            // When the capability config says no more instances may be created, the event is
            // dropped with no instance result. Only the "none found" trace below is written.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseProductDataExchangeModuleModule instance = null;
                try {
                    // If creation throws, instance stays null and the failure is reported as a
                    // correlation error. Control then still reaches the rollback check below.
                    instance = createIE_ReceiveModifiedProductDataProcessENTRY(eventWrapper);
                } catch (Throwable t) { // oh well, there is nothing to do but go log it.
                    CorrelationExecutionInformation mceei = new CorrelationExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), "queryIE_ReceiveModifiedProductDataProcessENTRY", null, "WBISESSION_ID = ReceiveModifiedProductDataProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, mceei, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }

                // The rollback flag is checked whether or not creation failed. When it is set, the
                // method returns at once, skipping delivery and the final "none found" trace.
                if (processingResult.isForceRollback()) {
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit: flagged as force rollback");
                    return; // do not continue if we've been flagged.
                }

                // instance is null if creation threw or returned null; in either case no delivery
                // happens and no instance result is added.
                if (instance != null) {
                    // Only the newly created instance is given the current event here; the
                    // single-match branch above does not make this call.
                    instance.setCurrentEvent(eventWrapper);
                    MCInstanceExecutionInformation mceiei = new MCInstanceExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), instance.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcipr = new MCInstanceProcessingResult(mceiei);
                    processingResult.addMCInstanceResult(mcipr);
                    try {
                        instance.onIE_ReceiveModifiedProductDataProcessENTRY(eventWrapper, mcipr);
                        instance.complete(eventWrapper);
                        // The persistent ID is written into the execution information only after
                        // complete succeeds. If on... or complete throws, the ID stays unset on
                        // mceiei.
                        mceiei.setMciID(instance.getPersistentInstanceID());
		        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit - none found - create-delivered");
                    } catch (Throwable t) {
                        IEExecutionInformation eei = new IEExecutionInformation(mceiei, "ReceiveModifiedProductDataProcessENTRY", "ReceiveModifiedProductDataProcessENTRY", "onIE_ReceiveModifiedProductDataProcessENTRY");
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, eei, mcipr, getCurrentEvent(), logger, LOGGER_NAME);
                    }
                }
            }
	    // This trace is written on every path of the no-match branch except the rollback return
	    // above, including when no instance was created.
	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessENTRY", "Exit - none found");
        }
    }
    
    /**
     * Subclasses return every instance whose correlation values match the event. null, an empty
     * collection or a thrown exception are all handled by the caller; only a result of size one
     * leads to delivery.
     */
    protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper eventWrapper) throws Exception;

    /**
     * Called only when the query found nothing and creation is allowed. It may return null or
     * throw; either way the event is not delivered.
     */
    protected abstract BaseProductDataExchangeModuleModule createIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper eventWrapper) throws Exception;

    /**
     * Binds the event to the given instance and then calls fireMapMap_48 with a fresh, empty
     * situation list. The list is local and is not read again after the call.
     */
    protected void triggerKeysIE_ReceiveModifiedProductDataProcessENTRY(BaseProductDataExchangeModuleModule context, EventWrapper eventWrapper) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper event)", "Entry");
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The event is set before fireMapMap_48 runs, so that call sees this event as the
        // instance's current event.
        context.setCurrentEvent(eventWrapper);
        context.fireMapMap_48(situationList);
        if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveModifiedProductDataProcessENTRY(EventWrapper event)", "Exit");
    }

    /**
     * Uses the same query, ambiguity and single-delivery steps as the ENTRY handler. A missing
     * match never creates an instance here; it becomes an error or a retry request, depending on
     * the processing strategy and the event's retry count.
     */
    protected void handleIE_ReceiveModifiedProductDataProcessEXIT(EventWrapper eventWrapper, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessEXIT", "Entry");
        Collection<? extends BaseProductDataExchangeModuleModule> contexts = null;

        try {
            // As in the other handlers, a query failure leaves no way to choose a branch, so it is
            // recorded and the method returns.
            contexts = queryIE_ReceiveModifiedProductDataProcessEXIT(eventWrapper);
        } catch (Throwable t) { // we can't continue as we don't know what branch to execute anymore.
            CorrelationExecutionInformation mceei = new CorrelationExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), "queryIE_ReceiveModifiedProductDataProcessEXIT", null, "WBISESSION_ID = ReceiveModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, mceei, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }

        if (contexts != null && contexts.size() != 0) {
            // Two or more matches are collected by persistent ID and reported instead of
            // delivering to any of them.
            if (contexts.size() != 1) {
                List<String> mcInstanceIDs = new ArrayList<String>(contexts.size());
                for(BaseProductDataExchangeModuleModule context: contexts) {
                    mcInstanceIDs.add(Long.toString(context.getPersistentInstanceID()));
                }
                CorrelationExecutionInformation mceei = new CorrelationExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), "queryIE_ReceiveModifiedProductDataProcessEXIT", null, "WBISESSION_ID = ReceiveModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                MultipleCorrelationMatchesException ex = new MultipleCorrelationMatchesException(mcInstanceIDs);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, ex, mceei, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessEXIT", "Exit - multiple found - raise exception");
                return;
            }
            BaseProductDataExchangeModuleModule context = contexts.iterator().next();
            MCInstanceExecutionInformation mceiei = new MCInstanceExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), context.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcipr = new MCInstanceProcessingResult(mceiei);
            // The result is registered before delivery so that failures recorded on mcipr remain
            // attached to processingResult.
            processingResult.addMCInstanceResult(mcipr);
            try {
                // complete is skipped if on... throws; the catch reports the throwable on this
                // instance's mcipr.
                context.onIE_ReceiveModifiedProductDataProcessEXIT(eventWrapper, mcipr);
                context.complete(eventWrapper);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessEXIT", "Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation eei = new IEExecutionInformation(mceiei, "ReceiveModifiedProductDataProcessEXIT", "ReceiveModifiedProductDataProcessEXIT", "onIE_ReceiveModifiedProductDataProcessEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, eei, mcipr, getCurrentEvent(), logger, LOGGER_NAME);
            }
        } else { // none found
            // Under the SERIAL_ST strategy, an unmatched EXIT event is reported at once as
            // NoCorrelationMatchException, with no retry and no exit trace.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation mceei = new CorrelationExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), "queryIE_ReceiveModifiedProductDataProcessEXIT", null, "WBISESSION_ID = ReceiveModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                NoCorrelationMatchException ex = new NoCorrelationMatchException();
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, ex, mceei, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
            } else {
                // Under any other strategy the event is first sent back for retry. Only once the
                // wrapper reports that its maximum retries are exceeded is the no-match reported
                // as NoCorrelationMatchRetriesExceededException.
                if (eventWrapper.isExceededMaxRetries()){
                    CorrelationExecutionInformation mceei = new CorrelationExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), "queryIE_ReceiveModifiedProductDataProcessEXIT", null, "WBISESSION_ID = ReceiveModifiedProductDataProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                    NoCorrelationMatchRetriesExceededException ex = new NoCorrelationMatchRetriesExceededException();
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, ex, mceei, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
	        	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessEXIT", "Exit - no correlation match retry exceeded");
                } else
                {
                    // No exception is recorded on this path; the RETRY correlation action on
                    // processingResult is the only signal to the caller.
                    processingResult.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
    	            if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveModifiedProductDataProcessEXIT", "Exit - no correlation match retry");
                }
            }
        }
    }

    /**
     * Has no create counterpart, because the EXIT handler never creates an instance when the query
     * finds none.
     */
    protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveModifiedProductDataProcessEXIT(EventWrapper eventWrapper) throws Exception;

    /**
     * Follows the same sequence as the ENTRY handler: query, report on several matches, deliver to
     * exactly one, or create when none match and creation is allowed. The rollback check after
     * creation also applies here.
     */
    protected void handleIE_Display_ResultCREATED(EventWrapper eventWrapper, IEDefinitionProcessingResult processingResult) throws OMRuntimeException {
	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultCREATED", "Entry");
        Collection<? extends BaseProductDataExchangeModuleModule> contexts = null;

        try {
            // A query failure is recorded as a correlation error, and the method returns without
            // delivering anything.
            contexts = queryIE_Display_ResultCREATED(eventWrapper);
        } catch (Throwable t) { // we can't continue as we don't know what branch to execute anymore.
            CorrelationExecutionInformation mceei = new CorrelationExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), "queryIE_Display_ResultCREATED", null, "WBISESSION_ID = Display_ResultCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, mceei, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        
        if (contexts != null && contexts.size() != 0) {
            // Ambiguous matches are gathered by persistent ID into the exception, and no instance
            // receives the event.
            if (contexts.size() != 1) {
                List<String> mcInstanceIDs = new ArrayList<String>(contexts.size());
                for(BaseProductDataExchangeModuleModule context: contexts) {
                    mcInstanceIDs.add(Long.toString(context.getPersistentInstanceID()));
                }
                CorrelationExecutionInformation mceei = new CorrelationExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), "queryIE_Display_ResultCREATED", null, "WBISESSION_ID = Display_ResultCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                MultipleCorrelationMatchesException ex = new MultipleCorrelationMatchesException(mcInstanceIDs);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, ex, mceei, processingResult, getCurrentEvent(), logger,LOGGER_NAME);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultCREATED", "Exit - multiple found - raise exception");
                return;
            }
            BaseProductDataExchangeModuleModule context = contexts.iterator().next();
            MCInstanceExecutionInformation mceiei = new MCInstanceExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), context.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcipr = new MCInstanceProcessingResult(mceiei);
            // The result is added before on... and complete, so a failure in either one is still
            // reported inside processingResult.
            processingResult.addMCInstanceResult(mcipr);
            try {
                context.onIE_Display_ResultCREATED(eventWrapper, mcipr);
                context.complete(eventWrapper);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultCREATED", "Exit - one found - delivered");
            } catch (Throwable t) {
                // The first label holds a space ("Display ResultCREATED") while the second keeps
                // the underscore form used in method names; both are passed as they stand.
                IEExecutionInformation eei = new IEExecutionInformation(mceiei, "Display ResultCREATED", "Display_ResultCREATED", "onIE_Display_ResultCREATED");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, eei, mcipr, getCurrentEvent(), logger, LOGGER_NAME);
            }
        } else { // none found
            // When creation is disabled, an unmatched event is dropped, and only the "none found"
            // trace is written.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseProductDataExchangeModuleModule instance = null;
                try {
                    // A throw leaves instance null; the failure is recorded, and the rollback
                    // check below then decides whether to return early.
                    instance = createIE_Display_ResultCREATED(eventWrapper);
                } catch (Throwable t) { // oh well, there is nothing to do but go log it.
                    CorrelationExecutionInformation mceei = new CorrelationExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), "queryIE_Display_ResultCREATED", null, "WBISESSION_ID = Display_ResultCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, mceei, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }

                // This check runs even after a successful creation. If the flag is already set,
                // the new instance gets no event and no result is added.
                if (processingResult.isForceRollback()) {
		    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultCREATED", "Exit: flagged as force rollback");
                    return; // do not continue if we've been flagged.
                }

                if (instance != null) {
                    instance.setCurrentEvent(eventWrapper);
                    MCInstanceExecutionInformation mceiei = new MCInstanceExecutionInformation(processingResult.getIeDefinitionExecutionInformation(), instance.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcipr = new MCInstanceProcessingResult(mceiei);
                    processingResult.addMCInstanceResult(mcipr);
                    try {
                        instance.onIE_Display_ResultCREATED(eventWrapper, mcipr);
                        instance.complete(eventWrapper);
                        // The new instance's persistent ID is recorded only after complete returns
                        // normally.
                        mceiei.setMciID(instance.getPersistentInstanceID());
		        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultCREATED", "Exit - none found - create-delivered");
                    } catch (Throwable t) {
                        IEExecutionInformation eei = new IEExecutionInformation(mceiei, "Display ResultCREATED", "Display_ResultCREATED", "onIE_Display_ResultCREATED");
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, eei, mcipr, getCurrentEvent(), logger, LOGGER_NAME);
                    }
                }
            }
	    // Reached after creation was skipped, delivered or failed, but not after the rollback
	    // return above.
	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultCREATED", "Exit - none found");
        }
    }

}
