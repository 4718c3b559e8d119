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
 * Abstract base for the inbound-event handlers of Dynamic_Order_Fulfillment contexts. Each handle
 * method finds contexts through a subclass query and delivers the event only when exactly one
 * context matches. No match, several matches or a failing query are recorded into the supplied
 * result rather than thrown.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

    /**
     * This is an instance field, not static, so each object's name carries its own entryCount
     * suffix. That value is read when this initializer runs, which is after the superclass
     * constructor has finished. Trace calls use this name as the source class, while the logger
     * below is shared.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;
    /**
     * One logger serves all instances. The second argument names the resource bundle for its
     * messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment",  "com.ibm.wbimonitor.server.common.runtimeMessages");

    private Config config = null;


    /////////////
    //--------------------------------------------------------------------------
    //  handleIE_Product_Decomposition_Feasibility_CheckENTRY - Product Decomposition Feasibility CheckENTRY
    //--------------------------------------------------------------------------
    /**
     * Locate the monitoring context for the supplied ECS event and pass the event to it for processing.
     *
     * @param event the event to be processed
     *
     * @param ret the result object to be used to provide feedback from the processing of the
     *        event, such as exceptions that occurred and the monitoring contexts (if any) in which actions occurred.
     */
    protected void handleIE_Product_Decomposition_Feasibility_CheckENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // The guard keeps the trace call off the normal path when FINER is disabled.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Product_Decomposition_Feasibility_CheckENTRY", "Entry");
        }
    
        //////////
        //  Query for the matching monitoring context
        //////////
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        // The subclass provides the query.
        try {
            // Throwable, not only Exception, is caught, so even an Error from the subclass query
            // is recorded into ret instead of propagating.
            instances = queryIE_Product_Decomposition_Feasibility_CheckENTRY(event);
        }
        catch (Throwable t) {
            // The query failed, so we can't continue because we don't know
            // which monitoring context to apply the event to.
            //Build up exceptions and exception information into ret
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                                "queryIE_Product_Decomposition_Feasibility_CheckENTRY",
                                                                                                null,
                                                                                                "Dynamic_Order_Fulfillment_Instance_ID = Product_Decomposition_Feasibility_CheckENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                                null,
                                                                                                null);
            // The correlation expression is passed only as descriptive text; the matching itself
            // is done by the subclass query.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                                                                
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Product_Decomposition_Feasibility_CheckENTRY", "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
            }
            // Leaving here is required. After a failed query instances is still null, so falling
            // through would add a second NoCorrelationMatchException failure to ret for the same
            // event.
            return;
        }
        
        //////////
        //  Examine the results of the query and pass the event to the monitoring context.
        //////////
        if (instances == null || instances.size() == 0) {
            // No MC instances found to process the event.
            //Build up exceptions and exception information into ret
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                                "queryIE_Product_Decomposition_Feasibility_CheckENTRY",
                                                                                                null,
                                                                                                "Dynamic_Order_Fulfillment_Instance_ID = Product_Decomposition_Feasibility_CheckENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                                null,
                                                                                                null);
            // Unlike the EXIT handler, an unmatched ENTRY event is reported at once with no retry,
            // whatever the processing strategy. This branch writes no FINER exit trace.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        else if (instances.size() != 1) {
            // Found multiple monitoring context instances with the same correlation key.
            List<String> contextIds = new ArrayList<String>(instances.size());
            // The list is sized to the match count, and each long ID is stored as its decimal
            // string.
            for (BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            //Build up exceptions and exception information into ret
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                        "queryIE_Product_Decomposition_Feasibility_CheckENTRY",
                                                                                        null,
                                                                                        "Dynamic_Order_Fulfillment_Instance_ID = Product_Decomposition_Feasibility_CheckENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                        null,
                                                                                        null);
            // With more than one match no instance receives the event; only the ids are reported.
            // For example, matches with persistent IDs 12 and 40 give contextIds ["12", "40"].
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                                                                
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Product_Decomposition_Feasibility_CheckENTRY", "Exit - multiple found - raise exception");
            }
        }
        else {
            // Found a single monitoring context instance to handle the event.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            
            // Create results objects to provide feedback about the event processing
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            // The result is attached to ret before delivery, so failures the catch below records
            // into it are already visible through ret.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);

            // complete(event) runs only if delivery returned normally. A Throwable from either
            // call lands in the catch below, so a failed delivery leaves the context uncompleted.
            try {
                // Pass the event to the instance
                monitoringContext.onIE_Product_Decomposition_Feasibility_CheckENTRY(event, mcInstanceProcessingResult);

                // Mark the monitoring context as completed now that processing on the event has completed.
                monitoringContext.complete(event);

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Product_Decomposition_Feasibility_CheckENTRY", "Exit - one found - delivered");
                }
            }
            catch (Throwable t) {
                // Processing the event in the monitoring context failed.

                //Build up exceptions and exception information into ret
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                                                                                                "Product Decomposition Feasibility CheckENTRY",
                                                                                                "Product_Decomposition_Feasibility_CheckENTRY",
                                                                                                "onIE_Product_Decomposition_Feasibility_CheckENTRY");
                // The failure goes into this instance's result, not straight into ret, so it stays
                // tied to the context that failed.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }
    
    /**
     * Implement a query method to locate the monitoring contexts to which the event is to be delivered.
     *
     * @param event the event to be correlated
     *
     * @return the matching monitoring contexts
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Product_Decomposition_Feasibility_CheckENTRY(EventWrapper event) throws Exception;
    /////////////

    /////////////
    //--------------------------------------------------------------------------
    //  handleIE_Product_Decomposition_Feasibility_CheckEXIT - Product Decomposition Feasibility CheckEXIT
    //--------------------------------------------------------------------------
    /**
     * Locate the monitoring context for the supplied ECS event and pass the event to it for processing.
     *
     * @param event the event to be processed
     *
     * @param ret the result object to be used to provide feedback from the processing of the
     *        event, such as exceptions that occurred and the monitoring contexts (if any) in which actions occurred.
     */
    protected void handleIE_Product_Decomposition_Feasibility_CheckEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Trace only when FINER is enabled.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Product_Decomposition_Feasibility_CheckEXIT", "Entry");
        }
    
        //////////
        //  Query for the matching monitoring context
        //////////
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        // The subclass provides the query.
        try {
            // Any Throwable from the subclass query is recorded into ret, not thrown on.
            instances = queryIE_Product_Decomposition_Feasibility_CheckEXIT(event);
        }
        catch (Throwable t) {
            // The query failed, so we can't continue because we don't know
            // which monitoring context to apply the event to.
            //Build up exceptions and exception information into ret
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                                "queryIE_Product_Decomposition_Feasibility_CheckEXIT",
                                                                                                null,
                                                                                                "Dynamic_Order_Fulfillment_Instance_ID = Product_Decomposition_Feasibility_CheckEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                                null,
                                                                                                null);
            // The expression string is descriptive only; the subclass query does the matching.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                                                                
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Product_Decomposition_Feasibility_CheckEXIT", "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
            }
            // Required for the same reason as in the ENTRY handler: instances is still null here,
            // and falling through would add a no-match outcome on top of the query failure.
            return;
        }
        
        //////////
        //  Examine the results of the query and pass the event to the monitoring context.
        //////////
        if (instances == null || instances.size() == 0) {
            // When Model Version Processing = SerialST or the retries have been maxed out, then
            // add notice for no correlation event.  Otherwise tell the receiver to retry.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                //Build up exceptions and exception information into ret
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                                    "queryIE_Product_Decomposition_Feasibility_CheckEXIT",
                                                                                                    null,
                                                                                                    "Dynamic_Order_Fulfillment_Instance_ID = Product_Decomposition_Feasibility_CheckEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                                    null,
                                                                                                    null);
                // Under SERIAL_ST an unmatched exit event is reported at once. The retry count is
                // never checked, so such an event is not retried even when retries remain.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            else if (event.isExceededMaxRetries()) {
                //Build up exceptions and exception information into ret
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                                    "queryIE_Product_Decomposition_Feasibility_CheckEXIT",
                                                                                                    null,
                                                                                                    "Dynamic_Order_Fulfillment_Instance_ID = Product_Decomposition_Feasibility_CheckEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                                    null,
                                                                                                    null);
                // The separate exception type tells a miss that has used up its retries apart from
                // the immediate miss reported under SERIAL_ST.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Product_Decomposition_Feasibility_CheckEXIT", "Exit - no correlation match retry exceeded");
                }
            }
            else {
                // Set the processing result to indicate that the event needs to be reprocessed.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                // This is the only branch that asks for redelivery. No exception is recorded; ret
                // just carries RETRY. A later delivery that still finds no context lands here
                // again until isExceededMaxRetries() returns true, and then the branch above
                // reports it.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Product_Decomposition_Feasibility_CheckEXIT", "Exit - no correlation match retry");
                }
            }
        }
        else if (instances.size() != 1) {
            // Found multiple monitoring context instances with the same correlation key.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            //Build up exceptions and exception information into ret
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                        "queryIE_Product_Decomposition_Feasibility_CheckEXIT",
                                                                                        null,
                                                                                        "Dynamic_Order_Fulfillment_Instance_ID = Product_Decomposition_Feasibility_CheckEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                        null,
                                                                                        null);
            // No instance receives the event when several match; only their ids are reported.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                                                                
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Product_Decomposition_Feasibility_CheckEXIT", "Exit - multiple found - raise exception");
            }
        }
        else {
            // Found a single monitoring context instance to handle the event.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            
            // Create results objects to provide feedback about the event processing
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            // Attached before delivery so that a failure recorded by the catch below is reachable
            // from ret.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);

            // Same order as the ENTRY handler: complete(event) is skipped when delivery throws,
            // and a Throwable from complete itself is caught below as well.
            try {
                // Pass the event to the instance
                monitoringContext.onIE_Product_Decomposition_Feasibility_CheckEXIT(event, mcInstanceProcessingResult);

                // Mark the monitoring context as completed now that processing on the event has completed.
                monitoringContext.complete(event);

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Product_Decomposition_Feasibility_CheckEXIT", "Exit - one found - delivered");
                }
            }
            catch (Throwable t) {
                // Processing the event in the monitoring context failed.

                //Build up exceptions and exception information into ret
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                                                                                                "Product Decomposition Feasibility CheckEXIT",
                                                                                                "Product_Decomposition_Feasibility_CheckEXIT",
                                                                                                "onIE_Product_Decomposition_Feasibility_CheckEXIT");
                // Recorded against the single matched context's result, not against ret directly.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }
    
    /**
     * Implement a query method to locate the monitoring contexts to which the event is to be delivered.
     *
     * @param event the event to be correlated
     *
     * @return the matching monitoring contexts
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Product_Decomposition_Feasibility_CheckEXIT(EventWrapper event) throws Exception;
    /////////////

    /////////////
    //--------------------------------------------------------------------------
    //  handleIE_Adjust_Product_SelectionENTRY - Adjust Product SelectionENTRY
    //--------------------------------------------------------------------------
    /**
     * Locate the monitoring context for the supplied ECS event and pass the event to it for processing.
     *
     * @param event the event to be processed
     *
     * @param ret the result object to be used to provide feedback from the processing of the
     *        event, such as exceptions that occurred and the monitoring contexts (if any) in which actions occurred.
     */
    protected void handleIE_Adjust_Product_SelectionENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // Trace only when FINER is enabled.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Adjust_Product_SelectionENTRY", "Entry");
        }
    
        //////////
        //  Query for the matching monitoring context
        //////////
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        // The subclass provides the query.
        try {
            // Any Throwable from the subclass query is recorded into ret, not thrown on.
            instances = queryIE_Adjust_Product_SelectionENTRY(event);
        }
        catch (Throwable t) {
            // The query failed, so we can't continue because we don't know
            // which monitoring context to apply the event to.
            //Build up exceptions and exception information into ret
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                                "queryIE_Adjust_Product_SelectionENTRY",
                                                                                                null,
                                                                                                "Dynamic_Order_Fulfillment_Instance_ID = Adjust_Product_SelectionENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                                null,
                                                                                                null);
            // The expression string is descriptive only; the subclass query does the matching.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                                                                
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Adjust_Product_SelectionENTRY", "Exit: error.  we can\'t continue since we don\'t know what branch to take.");
            }
            // Required: instances is still null, and falling through would add a second, no-match
            // failure for the same event.
            return;
        }
        
        //////////
        //  Examine the results of the query and pass the event to the monitoring context.
        //////////
        if (instances == null || instances.size() == 0) {
            // No MC instances found to process the event.
            //Build up exceptions and exception information into ret
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                                "queryIE_Adjust_Product_SelectionENTRY",
                                                                                                null,
                                                                                                "Dynamic_Order_Fulfillment_Instance_ID = Adjust_Product_SelectionENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                                null,
                                                                                                null);
            // An unmatched event is reported at once with no retry, as for the other ENTRY event.
            // No exit trace is written here.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        }
        else if (instances.size() != 1) {
            // Found multiple monitoring context instances with the same correlation key.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            //Build up exceptions and exception information into ret
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                                                        "queryIE_Adjust_Product_SelectionENTRY",
                                                                                        null,
                                                                                        "Dynamic_Order_Fulfillment_Instance_ID = Adjust_Product_SelectionENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                                                        null,
                                                                                        null);
            // No instance receives the event when several match; only their ids are reported.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                                                                
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Adjust_Product_SelectionENTRY", "Exit - multiple found - raise exception");
            }
        }
        else {
            // Found a single monitoring context instance to handle the event.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            
            // Create results objects to provide feedback about the event processing
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            // Attached to ret first, so a failure recorded into it below is still reported through
            // ret.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);

            // complete(event) runs only after a normal return from delivery. Failures in either
            // call go to the catch below.
            try {
                // Pass the event to the instance
                monitoringContext.onIE_Adjust_Product_SelectionENTRY(event, mcInstanceProcessingResult);

                // Mark the monitoring context as completed now that processing on the event has completed.
                monitoringContext.complete(event);

                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Adjust_Product_SelectionENTRY", "Exit - one found - delivered");
                }
            }
            catch (Throwable t) {
                // Processing the event in the monitoring context failed.

                //Build up exceptions and exception information into ret
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                                                                                                "Adjust Product SelectionENTRY",
                                                                                                "Adjust_Product_SelectionENTRY",
                                                                                                "onIE_Adjust_Product_SelectionENTRY");
                // Recorded against the matched context's result, not against ret directly.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
        }
    }
    
    /**
     * Implement a query method to locate the monitoring contexts to which the event is to be delivered.
     *
     * @param event the event to be correlated
     *
     * @return the matching monitoring contexts
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Adjust_Product_SelectionENTRY(EventWrapper event) throws Exception;
    /////////////

}
