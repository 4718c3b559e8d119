/*
 * Correlates inbound events of three kinds with monitoring contexts and delivers each event to the
 * single matching context. Each handler calls a query supplied by a subclass, then branches on the
 * result. If the query throws, or finds no match, or finds more than one, a correlation error goes
 * to MCExceptionHandler against ret. If it finds exactly one, a per-instance result is added to
 * ret, and the context's matching on-method and then complete(event) are called. The EXIT handler
 * differs on no match: unless the strategy is SERIAL_ST, it asks for a retry until the event has
 * exceeded its max retries.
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

// Inbound event handlers for the Customer Product Order RequestENTRY, Customer Product Order
// RequestEXIT and Initiate Commercial FeasibilityENTRY events, which correlate each event to
// a monitoring context and deliver it or record a correlation result.
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {
    /**
     * Per-instance logger source name: the fixed class name with entryCount appended, so each
     * record's source class carries that value.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:"
            + entryCount;

    /**
     * Shared by every instance, and bound to the runtimeMessages resource bundle, so message keys
     * passed to it resolve through that bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Handed unchanged to every MCExceptionHandler call below; nothing in this class assigns it,
     * while the EXIT strategy check reads getConfig() instead.
     */
    private Config config = null;


    /**
     * Correlates a Customer Product Order RequestENTRY event and delivers it to exactly one
     * context. Every outcome is recorded in ret, which the caller owns. A missing match is always
     * an error here, with no retry.
     */
    protected void handleIE_Customer_Product_Order_RequestENTRY(com.ibm.wbimonitor.server.common.EventWrapper event,
            IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // The FINER check comes first so the logp call is skipped when that level is off; the same
        // pattern guards every trace call below.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Customer_Product_Order_RequestENTRY", "Entry");
        // Starts as null so the variable is assigned on the path where the query throws and the
        // catch block returns.
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        // Catches any Throwable, Errors included, so a failing query is reported as a correlation
        // failure and does not propagate to the caller.
        try {
            instances = queryIE_Customer_Product_Order_RequestENTRY(event);
        } catch (java.lang.Throwable t) {
            // Identifies the failed step by query method name and by the correlation expression
            // text; the null arguments are passed as they stand.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Customer_Product_Order_RequestENTRY",
                    null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Customer_Product_Order_RequestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Customer_Product_Order_RequestENTRY",
                        "Exit: error.  we can't continue since we don't know what branch to take.");
            // Returning here is required: with instances still null, falling through would reach
            // the no-match branch and report a second error for the same event.
            return;
        }
        // A null result from the query is treated exactly like an empty collection.
        if ((instances == null) || (instances.size() == 0)) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Customer_Product_Order_RequestENTRY",
                    null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Customer_Product_Order_RequestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            // This branch has no explicit return; it is the last statement reached, so the method
            // ends after recording the no-match error.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger,
                    LOGGER_NAME);
        } else if (instances.size() != 1) {
            // Collects the persistent id of every match for the error. For example, matches with
            // ids 17 and 42 yield the list "17", "42".
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Customer_Product_Order_RequestENTRY",
                    null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Customer_Product_Order_RequestENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Customer_Product_Order_RequestENTRY",
                        "Exit - multiple found - raise exception");
            return;
        } else {
            // Exactly one match: the iterator's first element is the only context.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                    mcInstanceExecutionInformation);
            // The result is added to ret before delivery, so any failure later recorded into this
            // same object is still reported through ret.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // Order matters: complete(event) runs only after the on-method returns normally.
                // If the on-method throws, complete is skipped.
                monitoringContext.onIE_Customer_Product_Order_RequestENTRY(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Customer_Product_Order_RequestENTRY",
                            "Exit - one found - delivered");
            } catch (java.lang.Throwable t) {
                // Names the inbound event by display name, identifier and on-method name, so the
                // failure can be traced to the delivery step rather than to correlation.
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation, "Customer Product Order RequestENTRY",
                        "Customer_Product_Order_RequestENTRY", "onIE_Customer_Product_Order_RequestENTRY");
                // The failure is recorded on the per-instance result, not on ret as with the
                // correlation errors above.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                        mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }

    /**
     * Subclass query for contexts matching this event. It may return null or an empty collection,
     * which counts as no match, and it may throw anything.
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Customer_Product_Order_RequestENTRY(
            com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

    /**
     * Same flow as the RequestENTRY handler, except for the no-match case. There, the outcome
     * depends on the processing strategy and on the event's retry state.
     */
    protected void handleIE_Customer_Product_Order_RequestEXIT(com.ibm.wbimonitor.server.common.EventWrapper event,
            IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Customer_Product_Order_RequestEXIT", "Entry");
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        try {
            // Any Throwable here ends processing for this event after it is reported, exactly as
            // in the ENTRY handler.
            instances = queryIE_Customer_Product_Order_RequestEXIT(event);
        } catch (java.lang.Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Customer_Product_Order_RequestEXIT",
                    null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Customer_Product_Order_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Customer_Product_Order_RequestEXIT",
                        "Exit: error.  we can't continue since we don't know what branch to take.");
            // Required for the same reason as in the ENTRY handler: it stops a null result from
            // being reported again as no match.
            return;
        }
        if ((instances == null) || (instances.size() == 0)) {
            // Reads the strategy through getConfig(), not the config field. Under SERIAL_ST a
            // missing match is reported at once as an error, with no retry.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                        ret.getIeDefinitionExecutionInformation(), "queryIE_Customer_Product_Order_RequestEXIT",
                        null,
                        "Dynamic_Order_Fulfillment_Instance_ID = Customer_Product_Order_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                        null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger,
                        LOGGER_NAME);
            } else {
                // Under any other strategy a missing match may be temporary. For example, if the
                // event has not yet exceeded its max retries, it is retried; once it has, the
                // retries-exceeded error is recorded instead.
                if (event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                            ret.getIeDefinitionExecutionInformation(), "queryIE_Customer_Product_Order_RequestEXIT",
                            null,
                            "Dynamic_Order_Fulfillment_Instance_ID = Customer_Product_Order_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                            null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                            new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,
                            getCurrentEvent(), logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Customer_Product_Order_RequestEXIT",
                                "Exit - no correlation match retry exceeded");
                } else {
                    // No exception is reported in this case. Only ret's correlation action is set,
                    // so the caller decides when to redeliver the event.
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Customer_Product_Order_RequestEXIT",
                                "Exit - no correlation match retry");
                }
            }
        } else if (instances.size() != 1) {
            // Builds the id list for the error the same way as the ENTRY handler; two matches give
            // two string ids.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Customer_Product_Order_RequestEXIT",
                    null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Customer_Product_Order_RequestEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Customer_Product_Order_RequestEXIT",
                        "Exit - multiple found - raise exception");
            return;
        } else {
            // Exactly one match; delivery proceeds as in the ENTRY handler.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                    mcInstanceExecutionInformation);
            // Added before delivery so that a failure recorded into this object is part of ret.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // complete(event) follows only if this on-method returns without throwing.
                monitoringContext.onIE_Customer_Product_Order_RequestEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Customer_Product_Order_RequestEXIT",
                            "Exit - one found - delivered");
            } catch (java.lang.Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation, "Customer Product Order RequestEXIT",
                        "Customer_Product_Order_RequestEXIT", "onIE_Customer_Product_Order_RequestEXIT");
                // Delivery failures go to the per-instance result, leaving ret's correlation
                // outcome as a single match.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                        mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }

    /**
     * Subclass query for RequestEXIT correlation, with the same null, empty and throwing contract
     * as the other queries.
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Customer_Product_Order_RequestEXIT(
            com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

    /**
     * Correlates an Initiate Commercial FeasibilityENTRY event. It follows the RequestENTRY flow
     * exactly: no retry on a missing match, and delivery only when there is exactly one match.
     */
    protected void handleIE_Initiate_Commercial_FeasibilityENTRY(
            com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret)
            throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Initiate_Commercial_FeasibilityENTRY", "Entry");
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        try {
            // A throwing query is reported once as a correlation failure, and the handler returns.
            instances = queryIE_Initiate_Commercial_FeasibilityENTRY(event);
        } catch (java.lang.Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Initiate_Commercial_FeasibilityENTRY",
                    null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Initiate_Commercial_FeasibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Initiate_Commercial_FeasibilityENTRY",
                        "Exit: error.  we can't continue since we don't know what branch to take.");
            // Keeps a null instances value from reaching the no-match branch below.
            return;
        }
        // Null and empty results both report NoCorrelationMatchException, whatever the processing
        // strategy.
        if ((instances == null) || (instances.size() == 0)) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Initiate_Commercial_FeasibilityENTRY",
                    null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Initiate_Commercial_FeasibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger,
                    LOGGER_NAME);
        } else if (instances.size() != 1) {
            // Persistent ids of all the matches are gathered for the multiple-match error; three
            // matches produce three entries.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), "queryIE_Initiate_Commercial_FeasibilityENTRY",
                    null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Initiate_Commercial_FeasibilityENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                    null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
                    getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Initiate_Commercial_FeasibilityENTRY",
                        "Exit - multiple found - raise exception");
            return;
        } else {
            // Single match: this context alone receives the event.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
                    ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
                    mcInstanceExecutionInformation);
            // Registered in ret before delivery, so a delivery failure recorded into it still
            // reaches the caller.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // If this call throws, complete(event) is skipped and the catch records the
                // failure.
                monitoringContext.onIE_Initiate_Commercial_FeasibilityENTRY(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Initiate_Commercial_FeasibilityENTRY",
                            "Exit - one found - delivered");
            } catch (java.lang.Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(
                        mcInstanceExecutionInformation, "Initiate Commercial FeasibilityENTRY",
                        "Initiate_Commercial_FeasibilityENTRY", "onIE_Initiate_Commercial_FeasibilityENTRY");
                // The failure is recorded against the per-instance result created above, with the
                // event's names for tracing.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
                        mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }

    /**
     * Subclass query for this event's correlation. It may return null, empty, one or several
     * contexts, or it may throw.
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Initiate_Commercial_FeasibilityENTRY(
            com.ibm.wbimonitor.server.common.EventWrapper event) throws Exception;

}
