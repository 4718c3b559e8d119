/*
 * Delivers three kinds of inbound event to the one monitoring-context instance each should update,
 * or reports why delivery failed. Each handler asks a subclass-supplied query for candidate
 * instances and branches on the count. A thrown query, no match, or several matches goes to
 * MCExceptionHandler with a CorrelationExecutionInformation naming the query and its correlation
 * expression. Exactly one match gets the event, and then complete is called. Unlike the ENTRY
 * handler, the two EXIT handlers can request a retry on no match, depending on the processing
 * strategy and the event's retry state.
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

public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

    /**
     * Per-instance log source name. entryCount is not declared here, so it comes from
     * EventEntryLogic; appending it lets log lines from different entry objects be told apart
     * while sharing one static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;
    /**
     * Shared by every instance and every handler; the second argument names the resource bundle
     * used for localized runtime messages.
     */
    private static Logger logger = Logger
            .getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment","com.ibm.wbimonitor.server.common.runtimeMessages");
    private Config config = null;

    
    /**
     * Correlates a ReplyENTRY event to exactly one instance and delivers it. Results go into ret,
     * which collects per-instance results and correlation outcomes; the method returns normally on
     * every handled path, and MCExceptionHandler decides what gets recorded or rethrown.
     */
    protected void handleIE_Dynamic_Order_FulfillmentReplyENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)){
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentReplyENTRY", "Entry");
    	}
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        try {
            // Throwable is caught, not just Exception, so even errors from the subclass query are
            // reported through the correlation handler instead of escaping.
            instances = queryIE_Dynamic_Order_FulfillmentReplyENTRY(event);
        }
        catch (Throwable t) {

            // Describes the failed correlation step: the query method name and the expression text
            // matching the instance ID to the event's ECSParentID, so the report shows which
            // lookup failed.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Dynamic_Order_FulfillmentReplyENTRY", 
                    null, 
                    "Dynamic_Order_Fulfillment_Instance_ID" + " = Dynamic_Order_FulfillmentReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                              
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    t, 
                    executionInformation,
                    ret, 
                    getCurrentEvent(), logger, LOGGER_NAME);
            
            if(logger.isLoggable(WsLevel.FINER)){
			    logger.logp(WsLevel.FINER, 
					LOGGER_NAME, 
					"handleIE_Dynamic_Order_FulfillmentReplyENTRY", 
					"Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Without a result set there is no way to pick the no-match, multiple-match or
            // delivery branch, so processing of this event stops here.
            return;
        }

        // A null result is treated the same as an empty one. For ENTRY events no retry is
        // attempted: a miss is always reported as NoCorrelationMatchException, whatever the
        // processing strategy or retry state.
        if (instances == null || instances.size() == 0) {
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Dynamic_Order_FulfillmentReplyENTRY", 
                    null, 
                    "Dynamic_Order_Fulfillment_Instance_ID" + " = Dynamic_Order_FulfillmentReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                                      
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new NoCorrelationMatchException(), 
                    executionInformation,
                    ret, 
                    getCurrentEvent(), logger, LOGGER_NAME);
            return;
        } else if (instances.size() != 1) {
            // Collects the persistent IDs of every matching instance as strings for the exception;
            // for example, matches with IDs 17 and 42 give the list ["17", "42"], sized up front
            // from the match count.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Dynamic_Order_FulfillmentReplyENTRY", 
                    null, 
                    "Dynamic_Order_Fulfillment_Instance_ID" + " = Dynamic_Order_FulfillmentReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                                      
            // Multiple matches are an error because the event must update exactly one instance;
            // nothing is delivered to any of them.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds), 
                    executionInformation,
                    ret, 
                    getCurrentEvent(), logger, LOGGER_NAME);
        	if(logger.isLoggable(WsLevel.FINER)){
			    logger.logp(WsLevel.FINER, 
					LOGGER_NAME, 
					"handleIE_Dynamic_Order_FulfillmentReplyENTRY", 
					"Exit - multiple found - raise exception");
        	}

            return;
        } else {                // Goto found state

            // Reached only when the size is exactly 1, so next() always returns the single match.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            
            // Builds execution info from the instance's static metadata so any later failure can
            // be tied to this specific instance.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);            
            // The instance result is registered on ret before delivery, so it stays recorded even
            // if the handler below throws.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
                monitoringContext.onIE_Dynamic_Order_FulfillmentReplyENTRY(event, mcInstanceProcessingResult);
                // complete runs only after onIE... returns normally; if delivery throws, complete
                // is skipped and control goes to the catch.
                monitoringContext.complete(event);
            	if(logger.isLoggable(WsLevel.FINER)){
				    logger.logp(WsLevel.FINER, 
						LOGGER_NAME, 
						"handleIE_Dynamic_Order_FulfillmentReplyENTRY", 
						"Exit - one found - delivered");
            	}
            } catch (Throwable t) {
                    
                    // Identifies the event by its display name, its element name and the instance
                    // method that failed.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Dynamic Order FulfillmentReplyENTRY", "Dynamic_Order_FulfillmentReplyENTRY", "onIE_Dynamic_Order_FulfillmentReplyENTRY");                        
                    // Uses the per-instance result rather than ret, so a delivery failure is
                    // recorded against this instance instead of against correlation as a whole.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }      
        }
    }
    
    /**
     * Subclass hook returning the candidate instances for the event; null or empty means no match.
     * It may throw, and the caller reports any Throwable as a correlation failure.
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentReplyENTRY(//
            EventWrapper event) throws Exception;

    /**
     * Same flow as the ENTRY handler, except that no match can lead to a retry instead of an
     * immediate error.
     */
    protected void handleIE_Dynamic_Order_FulfillmentReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)){
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Order_FulfillmentReplyEXIT", "Entry");
    	}
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        try {
            instances = queryIE_Dynamic_Order_FulfillmentReplyEXIT(event);
        }
        catch (Throwable t) {

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Dynamic_Order_FulfillmentReplyEXIT", 
                    null, 
                    "Dynamic_Order_Fulfillment_Instance_ID" + " = Dynamic_Order_FulfillmentReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                              
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    t, 
                    executionInformation,
                    ret, 
                    getCurrentEvent(), logger, LOGGER_NAME);
            
            if(logger.isLoggable(WsLevel.FINER)){
			    logger.logp(WsLevel.FINER, 
					LOGGER_NAME, 
					"handleIE_Dynamic_Order_FulfillmentReplyEXIT", 
					"Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }

        if (instances == null || instances.size() == 0) {
            // Under the SERIAL_ST strategy a miss is reported straight away as
            // NoCorrelationMatchException, with no retry. The strategy is read through
            // getConfig().
            if (getConfig().getConsumptionConfig().getProcessingStrategy() ==  ModelVersionProcessingStrategy.SERIAL_ST) {
                
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Dynamic_Order_FulfillmentReplyEXIT", 
                        null, 
                        "Dynamic_Order_Fulfillment_Instance_ID" + " = Dynamic_Order_FulfillmentReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                                      
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        new NoCorrelationMatchException(), 
                        executionInformation,
                        ret, 
                        getCurrentEvent(), logger, LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Dynamic_Order_FulfillmentReplyEXIT", 
                        null, 
                        "Dynamic_Order_Fulfillment_Instance_ID" + " = Dynamic_Order_FulfillmentReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                                      
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        new NoCorrelationMatchRetriesExceededException(),
                        executionInformation,
                        ret, 
                        getCurrentEvent(), logger, LOGGER_NAME);
                
                if(logger.isLoggable(WsLevel.FINER)){
    			    logger.logp(WsLevel.FINER, 
    					LOGGER_NAME, 
    					"handleIE_Dynamic_Order_FulfillmentReplyEXIT", 
    					"Exit - no correlation match retry exceeded");
                }
            } else {                                
                // Otherwise no error is reported; the correlation action on ret is set to RETRY.
                // For example, outside SERIAL_ST, an early attempt with no match yields RETRY, and
                // the attempt after the limit is passed yields
                // NoCorrelationMatchRetriesExceededException.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if(logger.isLoggable(WsLevel.FINER)){
    			    logger.logp(WsLevel.FINER, 
    					LOGGER_NAME, 
    					"handleIE_Dynamic_Order_FulfillmentReplyEXIT", 
    					"Exit - no correlation match retry");
                }
            }

            // This single return ends all three no-match branches, so nothing after it runs for an
            // unmatched event.
            return;
        } else if (instances.size() != 1) {
            // Same ID collection as in the ENTRY handler, feeding
            // MultipleCorrelationMatchesException.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Dynamic_Order_FulfillmentReplyEXIT", 
                    null, 
                    "Dynamic_Order_Fulfillment_Instance_ID" + " = Dynamic_Order_FulfillmentReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                                      
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds), 
                    executionInformation,
                    ret, 
                    getCurrentEvent(), logger, LOGGER_NAME);
        	if(logger.isLoggable(WsLevel.FINER)){
			    logger.logp(WsLevel.FINER, 
					LOGGER_NAME, 
					"handleIE_Dynamic_Order_FulfillmentReplyEXIT", 
					"Exit - multiple found - raise exception");
        	}

            return;
        } else {                // Goto found state

            // Exactly one match here, so the single instance is taken from the iterator.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);            
            // Registered before delivery so the result exists on ret even if onIE... fails.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
                monitoringContext.onIE_Dynamic_Order_FulfillmentReplyEXIT(event, mcInstanceProcessingResult);
                // Runs only after the EXIT callback succeeds.
                monitoringContext.complete(event);
            	if(logger.isLoggable(WsLevel.FINER)){
				    logger.logp(WsLevel.FINER, 
						LOGGER_NAME, 
						"handleIE_Dynamic_Order_FulfillmentReplyEXIT", 
						"Exit - one found - delivered");
            	}
            } catch (Throwable t) {
                    
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Dynamic Order FulfillmentReplyEXIT", "Dynamic_Order_FulfillmentReplyEXIT", "onIE_Dynamic_Order_FulfillmentReplyEXIT");                        
                    // A delivery failure goes to the per-instance result, not to ret's correlation
                    // outcome.
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }      
        }
    }
    
    /**
     * Subclass lookup for ReplyEXIT events, with the same contract as the ENTRY query: null or
     * empty means no match, and it may throw.
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentReplyEXIT(//
            EventWrapper event) throws Exception;

    /**
     * Handles Adjust_Product_SelectionEXIT events with the same retry-capable flow as the
     * ReplyEXIT handler. The correlation expression still targets
     * Dynamic_Order_Fulfillment_Instance_ID but reads ECSParentID from this event.
     */
    protected void handleIE_Adjust_Product_SelectionEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
    	if(logger.isLoggable(WsLevel.FINER)){
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Adjust_Product_SelectionEXIT", "Entry");
    	}
        Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
        try {
            // Any Throwable from the subclass query goes to the correlation handler below.
            instances = queryIE_Adjust_Product_SelectionEXIT(event);
        }
        catch (Throwable t) {

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Adjust_Product_SelectionEXIT", 
                    null, 
                    "Dynamic_Order_Fulfillment_Instance_ID" + " = Adjust_Product_SelectionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                              
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    t, 
                    executionInformation,
                    ret, 
                    getCurrentEvent(), logger, LOGGER_NAME);
            
            if(logger.isLoggable(WsLevel.FINER)){
			    logger.logp(WsLevel.FINER, 
					LOGGER_NAME, 
					"handleIE_Adjust_Product_SelectionEXIT", 
					"Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Stops here because the match count is unknown after a failed query.
            return;
        }

        if (instances == null || instances.size() == 0) {
            // SERIAL_ST gets no retry path, so a miss is reported as soon as it is seen.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() ==  ModelVersionProcessingStrategy.SERIAL_ST) {
                
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Adjust_Product_SelectionEXIT", 
                        null, 
                        "Dynamic_Order_Fulfillment_Instance_ID" + " = Adjust_Product_SelectionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                                      
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        new NoCorrelationMatchException(), 
                        executionInformation,
                        ret, 
                        getCurrentEvent(), logger, LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {

                // Retry limit reached: the miss is reported as retries exceeded rather than
                // requeued.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                        "queryIE_Adjust_Product_SelectionEXIT", 
                        null, 
                        "Dynamic_Order_Fulfillment_Instance_ID" + " = Adjust_Product_SelectionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                                      
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                        new NoCorrelationMatchRetriesExceededException(),
                        executionInformation,
                        ret, 
                        getCurrentEvent(), logger, LOGGER_NAME);
                
                if(logger.isLoggable(WsLevel.FINER)){
    			    logger.logp(WsLevel.FINER, 
    					LOGGER_NAME, 
    					"handleIE_Adjust_Product_SelectionEXIT", 
    					"Exit - no correlation match retry exceeded");
                }
            } else {                                
                // Still within the retry limit outside SERIAL_ST, so a retry is requested instead
                // of reporting an error.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if(logger.isLoggable(WsLevel.FINER)){
    			    logger.logp(WsLevel.FINER, 
    					LOGGER_NAME, 
    					"handleIE_Adjust_Product_SelectionEXIT", 
    					"Exit - no correlation match retry");
                }
            }

            return;
        } else if (instances.size() != 1) {
            // Each match's persistent ID goes into the exception so all conflicting instances are
            // visible in the report.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for (BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
                    "queryIE_Adjust_Product_SelectionEXIT", 
                    null, 
                    "Dynamic_Order_Fulfillment_Instance_ID" + " = Adjust_Product_SelectionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);                                      
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,
                    new MultipleCorrelationMatchesException(contextIds), 
                    executionInformation,
                    ret, 
                    getCurrentEvent(), logger, LOGGER_NAME);
        	if(logger.isLoggable(WsLevel.FINER)){
			    logger.logp(WsLevel.FINER, 
					LOGGER_NAME, 
					"handleIE_Adjust_Product_SelectionEXIT", 
					"Exit - multiple found - raise exception");
        	}

            return;
        } else {                // Goto found state

            // The only instance in a one-element collection.
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);            
            // Added to ret before the callback so a failing delivery still leaves this instance's
            // result recorded.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
                // The instance processes the event first; complete below runs only if this returns
                // normally.
                monitoringContext.onIE_Adjust_Product_SelectionEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
            	if(logger.isLoggable(WsLevel.FINER)){
				    logger.logp(WsLevel.FINER, 
						LOGGER_NAME, 
						"handleIE_Adjust_Product_SelectionEXIT", 
						"Exit - one found - delivered");
            	}
            } catch (Throwable t) {
                    
                    // The event names here must match this event type so the error report points
                    // at onIE_Adjust_Product_SelectionEXIT.
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Adjust Product SelectionEXIT", "Adjust_Product_SelectionEXIT", "onIE_Adjust_Product_SelectionEXIT");                        
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }      
        }
    }
    
    /**
     * Subclass lookup for Adjust_Product_SelectionEXIT events; null or empty means no match, and a
     * thrown exception is reported as a correlation failure.
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Adjust_Product_SelectionEXIT(//
            EventWrapper event) throws Exception;

}
