package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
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
 * This is the base for the Dynamic_Order_Fulfillment event entry logic. Subclasses supply the
 * query methods that find correlating instances. Each handler delivers an event to exactly one
 * instance. A query failure, zero matches or several matches are handed to MCExceptionHandler, and
 * the event reaches no instance.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment  extends EventEntryLogic {
    
    /**
     * The name is evaluated once, at construction, and carries the current entryCount as a ":"
     * suffix on the trace source name. A later change to entryCount is not reflected here.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment"  + ":" + entryCount;
    /**
     * One static logger is shared by all instances and bound to the runtimeMessages resource
     * bundle. Per-instance identity in traces comes only from LOGGER_NAME.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages");

    private Config config = null;

   /**
   * Handle a Decompose Resource OrdersENTRY event
   * 
   * @param event The Decompose Resource OrdersENTRY event.
   * @param ret The processing result for the associated inbound event definition
   * @throws OMRuntimeException Throws OMRuntimeException when there is a problem 
   */
   
    protected void handleIE_Decompose_Resource_OrdersENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        // The level check avoids building and logging the trace message when FINER is disabled.
        if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Decompose_Resource_OrdersENTRY", "Entry");
        }
    
        //
        // Attempt to find the MC instances that correlate to this event.  
        // 
        Collection<? extends BaseDynamic_Order_Fulfillment> instances=null;
        try {
            // Any Throwable from the subclass query, Errors included, is caught here. Without a
            // result the handler cannot tell which instance, if any, should get the event.
            instances = queryIE_Decompose_Resource_OrdersENTRY(event);
        } catch (Throwable t) {
            // The correlation expression is passed only as descriptive text for error reporting.
            // The same literal is repeated in every branch of this handler, so a change to the
            // predicate must be made in all copies.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation (), "queryIE_Decompose_Resource_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Resource_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Decompose_Resource_OrdersENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
             }
             // Returning here leaves ret with no MC instance result. The only record of the event
             // is what the exception handler stored.
             return;
        }  // catch
        
        //
        // If we didn't find any MC instances, then nobody is interested in
        // this inbound event.  
        //
        if (instances == null || instances.size() == 0) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation (),  "queryIE_Decompose_Resource_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Resource_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null);
            // ENTRY events never retry on a miss, unlike the EXIT handler. An empty or null result
            // is reported right away as NoCorrelationMatchException and the event is dropped. This
            // branch also writes no FINER exit trace.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
        
        //
        // If we found more then one MC instance, then we have a problem.
        //
        if ( instances.size() != 1 ) {
            // Every matching instance's persistent ID is collected so the exception names all
            // conflicting instances. None of them receives the event, because an ambiguous
            // correlation has no single target.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for(BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation (), "queryIE_Decompose_Resource_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Resource_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Decompose_Resource_OrdersENTRY", "Exit - multiple found - raise exception");
            }
            return;
        }
        
        //
        // We found one correlating instance.  Go ahead an deliver the event to the instance.
        //

        BaseDynamic_Order_Fulfillment instance = instances.iterator().next();        
        // The per-instance result is created and added to ret before delivery. A Throwable from
        // onIE_Decompose_Resource_OrdersENTRY or complete can then be recorded against this
        // instance's result rather than the definition-level one.
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation (), instance.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try{
            instance.onIE_Decompose_Resource_OrdersENTRY(event, mcInstanceProcessingResult);
            // complete runs only after the event handler returned normally. If
            // onIE_Decompose_Resource_OrdersENTRY throws, complete is skipped and the catch below
            // records the failure.
            instance.complete(event);
            if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Decompose_Resource_OrdersENTRY", "Exit - one found - delivered");
            }
        } catch(Throwable t) {
            IEExecutionInformation executionInformation = new IEExecutionInformation (mcInstanceExecutionInformation, "Decompose Resource OrdersENTRY", "Decompose_Resource_OrdersENTRY", "onIE_Decompose_Resource_OrdersENTRY"  );
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }
    }

    /**
    * Get the monitoring context instances that correlate to the Decompose Resource OrdersENTRY event.
    * 
    * @param event The Decompose Resource OrdersENTRY event for which to find correlating monitoring context instances 
    * @return A list of correlating monitoring context instances
    */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Decompose_Resource_OrdersENTRY(EventWrapper event) throws Exception;
   /**
   * Handle a Decompose Resource OrdersEXIT event
   * 
   * @param event The Decompose Resource OrdersEXIT event.
   * @param ret The processing result for the associated inbound event definition
   * @throws OMRuntimeException Throws OMRuntimeException when there is a problem 
   */
   
    protected void handleIE_Decompose_Resource_OrdersEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Decompose_Resource_OrdersEXIT", "Entry");
        }
    
        //
        // Attempt to find the MC instances that correlate to this event.  
        // 
        Collection<? extends BaseDynamic_Order_Fulfillment> instances=null;
        try {
            // The EXIT query gets the same catch-all treatment as ENTRY. A query failure is never
            // retried, even when a miss would be.
            instances = queryIE_Decompose_Resource_OrdersEXIT(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation (), "queryIE_Decompose_Resource_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Resource_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Decompose_Resource_OrdersEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
             }
             return;
        }  // catch
        
        //
        // If we didn't find any MC instances, then nobody is interested in
        // this inbound event.  
        //
        if (instances == null || instances.size() == 0) {
            // This is the only handler whose no-match outcome depends on the processing strategy.
            // Under SERIAL_ST a missing instance is reported at once as a
            // NoCorrelationMatchException. Under any other strategy the miss is treated as
            // possibly temporary and the event is retried.
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {            

                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation (), "queryIE_Decompose_Resource_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Resource_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            } else {


                //
                // Either retry or drop the event from further consideration.
                //
                if (event.isExceededMaxRetries()) {
                    // Once retries are used up, the miss is reported with
                    // NoCorrelationMatchRetriesExceededException instead of the plain no-match
                    // exception. This keeps an expired retry distinguishable from an immediate
                    // miss.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation (),  "queryIE_Decompose_Resource_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Resource_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);                
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Decompose_Resource_OrdersEXIT", "Exit - no correlation match retry exceeded");
                    }       
                } else {
                    // Asking for a retry adds no MC instance result and reports no exception. The
                    // event is left for the caller to redeliver, and each redelivery comes back
                    // through this branch until isExceededMaxRetries() turns true.
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Decompose_Resource_OrdersEXIT", "Exit - no correlation match retry");
                    }       
                }
            }
            return;
    
        }
        
        //
        // If we found more then one MC instance, then we have a problem.
        //
        if ( instances.size() != 1 ) {
            List<String> contextIds = new ArrayList<String>(instances.size());
            for(BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            // Multiple matches are reported immediately under every processing strategy. Only the
            // zero-match case goes through the retry logic above.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation (), "queryIE_Decompose_Resource_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Decompose_Resource_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Decompose_Resource_OrdersEXIT", "Exit - multiple found - raise exception");
            }
            return;
        }
        
        //
        // We found one correlating instance.  Go ahead an deliver the event to the instance.
        //

        BaseDynamic_Order_Fulfillment instance = instances.iterator().next();        
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation (), instance.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        // The result is added before delivery for the same reason as in the ENTRY handler.
        // Failures inside the instance handler or complete land on this result.
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try{
            instance.onIE_Decompose_Resource_OrdersEXIT(event, mcInstanceProcessingResult);
            // complete follows only a normal return from onIE_Decompose_Resource_OrdersEXIT.
            instance.complete(event);
            if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Decompose_Resource_OrdersEXIT", "Exit - one found - delivered");
            }
        } catch(Throwable t) {
            IEExecutionInformation executionInformation = new IEExecutionInformation (mcInstanceExecutionInformation, "Decompose Resource OrdersEXIT", "Decompose_Resource_OrdersEXIT", "onIE_Decompose_Resource_OrdersEXIT"  );
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }
    }

    /**
    * Get the monitoring context instances that correlate to the Decompose Resource OrdersEXIT event.
    * 
    * @param event The Decompose Resource OrdersEXIT event for which to find correlating monitoring context instances 
    * @return A list of correlating monitoring context instances
    */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Decompose_Resource_OrdersEXIT(EventWrapper event) throws Exception;
   /**
   * Handle a Track & Manage Resource ProvisioningENTRY event
   * 
   * @param event The Track & Manage Resource ProvisioningENTRY event.
   * @param ret The processing result for the associated inbound event definition
   * @throws OMRuntimeException Throws OMRuntimeException when there is a problem 
   */
   
    protected void handleIE_Track__X0026__Manage_Resource_ProvisioningENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Track__X0026__Manage_Resource_ProvisioningENTRY", "Entry");
        }
    
        //
        // Attempt to find the MC instances that correlate to this event.  
        // 
        Collection<? extends BaseDynamic_Order_Fulfillment> instances=null;
        try {
            instances = queryIE_Track__X0026__Manage_Resource_ProvisioningENTRY(event);
        } catch (Throwable t) {
            // The event id in the expression is spelled Track__x0026__ with a lowercase x, while
            // the method names use Track__X0026__. Both spellings are matched as literal strings,
            // so neither may be normalised to the other.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation (), "queryIE_Track__X0026__Manage_Resource_ProvisioningENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Resource_ProvisioningENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                 logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Track__X0026__Manage_Resource_ProvisioningENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
             }
             return;
        }  // catch
        
        //
        // If we didn't find any MC instances, then nobody is interested in
        // this inbound event.  
        //
        if (instances == null || instances.size() == 0) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation (),  "queryIE_Track__X0026__Manage_Resource_ProvisioningENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Resource_ProvisioningENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null);
            // As with the other ENTRY event, a miss is final. No retry is requested whatever the
            // processing strategy.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            return;
        }
        
        //
        // If we found more then one MC instance, then we have a problem.
        //
        if ( instances.size() != 1 ) {
            // Persistent IDs of all ambiguous matches are listed in the exception, and the event
            // is delivered to none of them.
            List<String> contextIds = new ArrayList<String>(instances.size());
            for(BaseDynamic_Order_Fulfillment instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (ret.getIeDefinitionExecutionInformation (), "queryIE_Track__X0026__Manage_Resource_ProvisioningENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Resource_ProvisioningENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",  null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Track__X0026__Manage_Resource_ProvisioningENTRY", "Exit - multiple found - raise exception");
            }
            return;
        }
        
        //
        // We found one correlating instance.  Go ahead an deliver the event to the instance.
        //

        BaseDynamic_Order_Fulfillment instance = instances.iterator().next();        
        MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation (), instance.getStaticMCInstanceMetadata());
        MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
        // The result is registered in ret first so the catch below can attach a delivery failure
        // to it.
        ret.addMCInstanceResult(mcInstanceProcessingResult);
        try{
            instance.onIE_Track__X0026__Manage_Resource_ProvisioningENTRY(event, mcInstanceProcessingResult);
            instance.complete(event);
            if (logger.isLoggable(WsLevel.FINER)) {
               logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Track__X0026__Manage_Resource_ProvisioningENTRY", "Exit - one found - delivered");
            }
        } catch(Throwable t) {
            // The second argument keeps the "&" display name and the third the x0026 event id.
            // They are used to identify the event in the failure report.
            IEExecutionInformation executionInformation = new IEExecutionInformation (mcInstanceExecutionInformation, "Track & Manage Resource ProvisioningENTRY", "Track__x0026__Manage_Resource_ProvisioningENTRY", "onIE_Track__X0026__Manage_Resource_ProvisioningENTRY"  );
            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
        }
    }

    /**
    * Get the monitoring context instances that correlate to the Track & Manage Resource ProvisioningENTRY event.
    * 
    * @param event The Track & Manage Resource ProvisioningENTRY event for which to find correlating monitoring context instances 
    * @return A list of correlating monitoring context instances
    */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_Resource_ProvisioningENTRY(EventWrapper event) throws Exception;
}
