/*
 * Routes three kinds of inbound events of the UnderwriteMortgageSubProcess monitoring context to
 * the one context instance each event correlates with. Each handleIE_ method asks its abstract
 * queryIE_ counterpart, supplied by a subclass, for matching instances. It then branches on the
 * outcome: the query threw, nothing matched, several matched, or exactly one matched. Each failure
 * path builds an execution-information object and passes it to MCExceptionHandler, together with
 * the config field, the shared logger, LOGGER_NAME and the result object. With exactly one match,
 * the event goes to that instance's onIE_ method and then to complete(event), and failures there
 * are recorded on a per-instance result attached to the same IEDefinitionProcessingResult.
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
 * A subclass must implement the three queryIE_ methods, and those implementations decide which
 * instances an event correlates with; the handleIE_ methods here only apply the zero, one or many
 * policy to whatever the queries return.
 */
public abstract class BaseEventEntryUnderwriteMortgageSubProcess extends EventEntryLogic {

  // Logger for use in this class.

    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess:" + entryCount;
    /**
     * One logger serves all instances and is bound to the runtimeMessages resource bundle. Each
     * logp call passes the per-object LOGGER_NAME as the source class, and that name ends with the
     * entryCount value read when the object is constructed, so every trace line carries that
     * count.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryUnderwriteMortgageSubProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");

    // Instance configuration for this class. 

    private Config config = null;

    /**
     * Process an INBOUND EVENT named "Update Status To ApprovedEXIT" surfaced by the 
     * monitoring context UnderwriteMortgageSubProcess.
     */

    protected void handleIE_Update_Status_To_ApprovedEXIT(EventWrapper event,
                                                           IEDefinitionProcessingResult ret) throws OMRuntimeException {

        // Each FINER trace is guarded by isLoggable, so no log call is made when tracing is off;
        // the guards change logging only, never the flow of the method.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_ApprovedEXIT", "Entry");

        // Query the monitoring context instances that this event correlates with.
        // If we fail with a throwable, we don't know what branch (update) or what instance 
        // (update) this event is targeted at.  So we can't do anything useful.  
        // Exit and continue.

        Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
        // The subclass query may throw any Exception. Catching Throwable also captures runtime
        // exceptions and Errors, so every failure of the query goes through the correlation error
        // path below rather than leaving this method from here.
        try {
            // A null return is treated exactly like an empty collection by the check after this
            // try block.
            instances = queryIE_Update_Status_To_ApprovedEXIT(event);
        } catch (Throwable t) {
            // The query method name and the correlation expression are passed as plain strings for
            // the record; this class never evaluates the expression itself.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Update_Status_To_ApprovedEXIT",
                    null,
                    "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_ApprovedEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null,
                    null);

            // This call hands over the original throwable t; the later correlation reports instead
            // create an exception whose type describes the outcome.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, 
                   getCurrentEvent(), logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_ApprovedEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");

            // Returns without setting a correlation action or adding any instance result to ret,
            // because no target instance is known and nothing can be delivered.
            return;
        }

        // If we have matched no monitoring context instances, continue.

        if (instances == null || instances.size() == 0) {
            // Three outcomes for no match, tested in order. Under the SERIAL_ST strategy the miss
            // is reported at once. Otherwise it is reported only after the event has used up its
            // retries. Otherwise the correlation action is set to RETRY. Example: with a
            // non-serial strategy and isExceededMaxRetries() false, the last branch runs and no
            // error is reported.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Update_Status_To_ApprovedEXIT",
                        null,
                        "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_ApprovedEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);

                // No exception was thrown, so a new NoCorrelationMatchException is created to fill
                // the throwable argument that the handler takes.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, 
                        getCurrentEvent(), logger, LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {
                // Only write message if we have exceeded max retries.

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Update_Status_To_ApprovedEXIT",
                        null,
                        "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_ApprovedEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);

                // Reports the miss with the retries-exceeded exception type, not the plain
                // no-match type that the serial branch uses.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, 
                        getCurrentEvent(), logger, LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_ApprovedEXIT", "Exit - no correlation match retry exceeded");
            } else {
                // Only this branch sets a correlation action; the event is marked for another
                // correlation attempt instead of being reported as an error.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_ApprovedEXIT", "Exit - no correlation match retry");
            }

            // All three no-match branches end here, so the multiple-match and delivery code below
            // only ever sees a non-empty collection.
            return;
        }

        // If we have matched multiple monitoring context instances, raise an error, and continue.

        if (instances.size() != 1) {
            // Null and empty were handled above, so any size other than one here means two or
            // more. The list is presized to the match count.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseUnderwriteMortgageSubProcess instance : instances) {
                // Each persistent ID is added as decimal text in the collection's iteration order;
                // for example, matches with IDs 7 and 12 give the list "7", "12".
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Update_Status_To_ApprovedEXIT",
                    null,
                    "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_ApprovedEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null,
                    null);

            // The ID list is carried inside MultipleCorrelationMatchesException so that every
            // conflicting instance is named in the report; the event is delivered to none of them.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, 
                    getCurrentEvent(), logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_ApprovedEXIT", "Exit - multiple found - raise exception");

            // Returns before delivery, so an ambiguous match never reaches any instance's onIE_
            // method.
            return;
        }

        // Exactly one instance available; deliver to it.

        BaseUnderwriteMortgageSubProcess monitoringContext = instances.iterator().next();
        // Combines the definition-level execution information held by ret with the matched
        // instance's static metadata.
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        // The instance result is attached to ret before delivery, so it is already part of ret
        // when a failure inside the try block below is recorded on it.
        ret.addMCInstanceResult(mcInstanceProcessingResult);

        try {
            // The instance's handler runs first, and complete(event) runs only if that handler
            // returns normally; a throw from onIE_ skips completion and goes to the catch block.
            monitoringContext.onIE_Update_Status_To_ApprovedEXIT(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_ApprovedEXIT", "Exit - one found - delivered");
        } catch (Throwable t) {
            // Identifies the failure by the event's display name, its identifier form and the name
            // of the instance method that was running.
            IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Update Status To ApprovedEXIT",
                    "Update_Status_To_ApprovedEXIT",
                    "onIE_Update_Status_To_ApprovedEXIT");

            // Unlike the correlation failures above, this error is passed with the per-instance
            // result rather than with ret itself.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, 
                    getCurrentEvent(), logger, LOGGER_NAME);
        }
    }

    /**
     * Query monitoring context instances for the INBOUND EVENT named "Update Status To ApprovedEXIT" surfaced by the
     * monitoring context UnderwriteMortgageSubProcess.
     * 
     * This method is abstract and is implemented by subclasses.
     */

    protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Update_Status_To_ApprovedEXIT(EventWrapper event) throws Exception;

    /**
     * Process an INBOUND EVENT named "Update Status To RejectedENTRY" surfaced by the 
     * monitoring context UnderwriteMortgageSubProcess.
     */

    protected void handleIE_Update_Status_To_RejectedENTRY(EventWrapper event,
                                                           IEDefinitionProcessingResult ret) throws OMRuntimeException {

        // Follows the same flow as the ApprovedEXIT handler (query, then no match, several matches
        // or one match); only the no-match case differs.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_RejectedENTRY", "Entry");

        // Query the monitoring context instances that this event correlates with.
        // If we fail with a throwable, we don't know what branch (update) or what instance 
        // (update) this event is targeted at.  So we can't do anything useful.  
        // Exit and continue.

        Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
        try {
            // Any throwable from the subclass query is routed to the correlation error path in the
            // catch block, as in the other handlers.
            instances = queryIE_Update_Status_To_RejectedENTRY(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Update_Status_To_RejectedENTRY",
                    null,
                    "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_RejectedENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null,
                    null);

            // Passes the original throwable; as with the other handlers, no instance result is
            // added when the query itself fails.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, 
                   getCurrentEvent(), logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_RejectedENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");

            // Leaves without a target instance, so nothing is delivered for this event.
            return;
        }

        // If we have matched no monitoring context instances, continue.

        if (instances == null || instances.size() == 0) {
                // For this event a miss is always reported as NoCorrelationMatchException. There
                // is no processing-strategy check and no retry-count check, and the correlation
                // action is never set to RETRY, so a missing instance gets no retry path here.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Update_Status_To_RejectedENTRY",
                        null,
                        "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_RejectedENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, 
                        getCurrentEvent(), logger, LOGGER_NAME);
            
            // Returns right after the report, so the code below sees only a non-empty collection.
            return;
        }

        // If we have matched multiple monitoring context instances, raise an error, and continue.

        if (instances.size() != 1) {
            // Reached only with two or more matches; the list is presized to that count.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseUnderwriteMortgageSubProcess instance : instances) {
                // Each match contributes its persistent ID as decimal text, in the collection's
                // iteration order.
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Update_Status_To_RejectedENTRY",
                    null,
                    "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_RejectedENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null,
                    null);

            // The collected IDs go into the exception so that the report lists every conflicting
            // instance; none of them receives the event.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, 
                    getCurrentEvent(), logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_RejectedENTRY", "Exit - multiple found - raise exception");

            return;
        }

        // Exactly one instance available; deliver to it.

        BaseUnderwriteMortgageSubProcess monitoringContext = instances.iterator().next();
        // Pairs the definition-level execution information with the single matched instance's
        // static metadata.
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        // Attached before delivery so that a failure caught below is recorded on a result that ret
        // already holds.
        ret.addMCInstanceResult(mcInstanceProcessingResult);

        try {
            // complete(event) on the next line runs only if this handler returns normally.
            monitoringContext.onIE_Update_Status_To_RejectedENTRY(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_RejectedENTRY", "Exit - one found - delivered");
        } catch (Throwable t) {
            // Records the event's display name, its identifier form and the instance method that
            // failed.
            IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Update Status To RejectedENTRY",
                    "Update_Status_To_RejectedENTRY",
                    "onIE_Update_Status_To_RejectedENTRY");

            // The delivery error goes onto the per-instance result, not onto ret directly.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, 
                    getCurrentEvent(), logger, LOGGER_NAME);
        }
    }

    /**
     * Query monitoring context instances for the INBOUND EVENT named "Update Status To RejectedENTRY" surfaced by the
     * monitoring context UnderwriteMortgageSubProcess.
     * 
     * This method is abstract and is implemented by subclasses.
     */

    protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Update_Status_To_RejectedENTRY(EventWrapper event) throws Exception;

    /**
     * Process an INBOUND EVENT named "Update Status To RejectedEXIT" surfaced by the 
     * monitoring context UnderwriteMortgageSubProcess.
     */

    protected void handleIE_Update_Status_To_RejectedEXIT(EventWrapper event,
                                                           IEDefinitionProcessingResult ret) throws OMRuntimeException {

        // Same flow as the ApprovedEXIT handler, including the three-way no-match policy that the
        // RejectedENTRY handler does not have.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_RejectedEXIT", "Entry");

        // Query the monitoring context instances that this event correlates with.
        // If we fail with a throwable, we don't know what branch (update) or what instance 
        // (update) this event is targeted at.  So we can't do anything useful.  
        // Exit and continue.

        Collection<? extends BaseUnderwriteMortgageSubProcess> instances = null;
        try {
            // A null result here is later treated the same as an empty collection.
            instances = queryIE_Update_Status_To_RejectedEXIT(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Update_Status_To_RejectedEXIT",
                    null,
                    "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_RejectedEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null,
                    null);

            // The original throwable is passed on; because no instance is known, the method
            // returns right after.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, 
                   getCurrentEvent(), logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_RejectedEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");

            return;
        }

        // If we have matched no monitoring context instances, continue.

        if (instances == null || instances.size() == 0) {
            // Same order as in the ApprovedEXIT handler: a serial strategy reports the miss at
            // once, otherwise the miss is reported only after the retries are used up, otherwise
            // the event is marked for retry.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Update_Status_To_RejectedEXIT",
                        null,
                        "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_RejectedEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);

                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, 
                        getCurrentEvent(), logger, LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {
                // Only write message if we have exceeded max retries.

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(),
                        "queryIE_Update_Status_To_RejectedEXIT",
                        null,
                        "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_RejectedEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null,
                        null);

                // Used only when the strategy is not SERIAL_ST and the event has already used up
                // its retries.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, 
                        getCurrentEvent(), logger, LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_RejectedEXIT", "Exit - no correlation match retry exceeded");
            } else {
                // The only branch of this method that sets a correlation action; no error is
                // reported on this path.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_RejectedEXIT", "Exit - no correlation match retry");
            }

            return;
        }

        // If we have matched multiple monitoring context instances, raise an error, and continue.

        if (instances.size() != 1) {
            // Two or more matches reach this point; each persistent ID is collected as text for
            // the report.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseUnderwriteMortgageSubProcess instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(),
                    "queryIE_Update_Status_To_RejectedEXIT",
                    null,
                    "UnderwriteMortgageSubProcess_Instance_ID = Update_Status_To_RejectedEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null,
                    null);

            // Reports the ambiguity with every collected ID and delivers the event to none of the
            // matches.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, 
                    getCurrentEvent(), logger, LOGGER_NAME);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_RejectedEXIT", "Exit - multiple found - raise exception");

            return;
        }

        // Exactly one instance available; deliver to it.

        BaseUnderwriteMortgageSubProcess monitoringContext = instances.iterator().next();
        // Built from ret's definition-level information and the sole match's static metadata.
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                ret.getIeDefinitionExecutionInformation(),
                monitoringContext.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        // Added to ret before the try block, so a failure during delivery is still recorded on a
        // result that ret holds.
        ret.addMCInstanceResult(mcInstanceProcessingResult);

        try {
            // Delivery comes first and completion second; if onIE_ throws, complete(event) is
            // skipped.
            monitoringContext.onIE_Update_Status_To_RejectedEXIT(event, mcInstanceProcessingResult);
            monitoringContext.complete(event);

            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Status_To_RejectedEXIT", "Exit - one found - delivered");
        } catch (Throwable t) {
            // Names the event and the instance method that failed, for the per-instance error
            // record.
            IEExecutionInformation executionInformation = new IEExecutionInformation(
                    mcInstanceExecutionInformation,
                    "Update Status To RejectedEXIT",
                    "Update_Status_To_RejectedEXIT",
                    "onIE_Update_Status_To_RejectedEXIT");

            // Records the delivery failure on the per-instance result, the same way as in the
            // other two handlers.
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, 
                    getCurrentEvent(), logger, LOGGER_NAME);
        }
    }

    /**
     * Query monitoring context instances for the INBOUND EVENT named "Update Status To RejectedEXIT" surfaced by the
     * monitoring context UnderwriteMortgageSubProcess.
     * 
     * This method is abstract and is implemented by subclasses.
     */

    protected abstract Collection<? extends BaseUnderwriteMortgageSubProcess> queryIE_Update_Status_To_RejectedEXIT(EventWrapper event) throws Exception;

}
