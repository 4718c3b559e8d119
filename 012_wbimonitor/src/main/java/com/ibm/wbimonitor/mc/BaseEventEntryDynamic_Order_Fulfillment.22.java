/*
 * Routes three kinds of inbound event to the one monitoring-context instance each should update.
 * Each handler asks a subclass query for the matching instances and branches on how many come
 * back. With none, it reports no match or asks for a retry. With one, it delivers the event and
 * completes the instance. With several, it reports the conflict. Outcomes go into the
 * IEDefinitionProcessingResult the caller passes in, and every error is handed to
 * MCExceptionHandler, so no handler throws a correlation failure directly.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic{
    /**
     * Built once per instance as the fixed class path, a colon, then the value of entryCount at
     * initialisation; every logp call below passes it as the source class, so records from
     * different instances can be told apart.
     */
    private String LOGGER_NAME="com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;
    /**
     * Shared by all instances and tied to the runtimeMessages resource bundle; each log call is
     * guarded by isLoggable(FINER), so no message strings are built when tracing is off.
     */
    private static Logger logger=Logger
        .getLogger(
            "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Passed to every MCExceptionHandler call in this class, while the serial-processing checks
     * read getConfig() instead of this field.
     */
    private Config config = null;
    
    /**
     * Correlates a Close_Customer_OrderEXIT event and delivers it. Results and errors are written
     * into ret; the method itself returns nothing and only declares OMRuntimeException.
     */
    protected void handleIE_Close_Customer_OrderEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
    {
        if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Customer_OrderEXIT", "Entry");}
        
        // query the monitoring context instances            
        Collection<?  extends BaseDynamic_Order_Fulfillment> instances = null;
        // Any Throwable from the subclass query is caught, including Errors, so a failed lookup is
        // recorded against ret and does not escape to the caller.
        try {
           instances = queryIE_Close_Customer_OrderEXIT(event);
        } 
        catch (Throwable t) 
        {    	  
            // The query method name and the correlation expression text are passed with the
            // definition's execution information; the same values are rebuilt in each correlation
            // failure branch below.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Close_Customer_OrderEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_Customer_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,this.getCurrentEvent(), logger, LOGGER_NAME);
            // We can't continue at this point since we don't know which branch to take
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Customer_OrderEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");}
            // Without this return, instances would still be null and would fall into the no-match
            // branch, which could add a second error or request a retry for an event whose lookup
            // already failed.
            return;      
        }
        
        // A null result and an empty collection are treated the same: both mean that no instance
        // matched.
        if(instances == null || instances.size() == 0){        	     		
                    	
            // If the model is configured for serial processing and there
            // was no correlation result, just signal an exception and do not retry. 
            if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // In SERIAL_ST mode a missing match is reported at once and the event is not
                // retried; the retry branch below applies only to the other processing strategies.
                CorrelationExecutionInformation executionInformation =
                    new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                           "queryIE_Close_Customer_OrderEXIT", null,
                                                           "Dynamic_Order_Fulfillment_Instance_ID = Close_Customer_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                           null, null);
                // The exception is created here and handed to the handler, never thrown, so the
                // no-match outcome ends up in ret like any other correlation error.
                MCExceptionHandler.handleCorrelationExecutionThrowable(this.config,new NoCorrelationMatchException() , executionInformation,
                                                                             ret, this.getCurrentEvent(), logger,
                                                                               LOGGER_NAME);
            } else {
                // Outside serial mode the event's own retry state decides the outcome. If it has
                // exceeded its maximum retries, a retries-exceeded error is recorded. Otherwise
                // ret only gets the RETRY action, and no error is recorded.
                if (event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation =
                        new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
                                                            "queryIE_Close_Customer_OrderEXIT", null,
                                                            "Dynamic_Order_Fulfillment_Instance_ID = Close_Customer_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
                                                            null, null);
                    // This branch is the only place in the method that uses
                    // NoCorrelationMatchRetriesExceededException, which sets an exhausted retry
                    // apart from a plain no match.
                    MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchRetriesExceededException(),
                                                                                 executionInformation, ret,
                                                                                 this.getCurrentEvent(), logger,
                                                                                 LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Close_Customer_OrderEXIT",
                                           "Exit - no correlation match retry exceeded");
                    }
                } else {
                // No correlation results and event has not reached max retries so
                // retry this event at a later time.
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Close_Customer_OrderEXIT" ,
                                           "Exit - no correlation match retry");
                    } 
                }
            }
        }
    
       else if(instances.size() == 1)  // one correlation result, deliver event to resultset
        { 
            // Because size() is 1 here, next() on a new iterator is the one match; the cast
            // narrows the wildcard element type to the base context type.
            BaseDynamic_Order_Fulfillment monitoringContext = (BaseDynamic_Order_Fulfillment) instances.iterator().next();
            
            MCInstanceExecutionInformation mcInstanceExecutionInformation=new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
            // The per-instance result is attached to ret before any instance logic runs, so a
            // failure inside the try below is recorded in a result that ret already holds.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
                // success case - one correlation result for this inbound event.
                monitoringContext.onIE_Close_Customer_OrderEXIT(event,mcInstanceProcessingResult);
                // complete runs only if the event handler returned normally; if
                // onIE_Close_Customer_OrderEXIT throws, control goes straight to the catch and the
                // instance is not completed.
                monitoringContext.complete(event);
                
                if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Customer_OrderEXIT", "Exit - one found - delivered");}
            } 
            catch ( Throwable t ) 
            {      
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Close Customer OrderEXIT","Close_Customer_OrderEXIT","onIE_Close_Customer_OrderEXIT");
                // Failures during delivery are reported against the instance result with
                // handleInboundEventExecutionThrowable, not the correlation handler, and the
                // instance execution information is paired with the event's display name, its
                // identifier and the handler method name.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,this.getCurrentEvent(), logger, LOGGER_NAME);
            }    
        }     
        else  // multiple contexts found - cannot correlate this event
        { 
            // Sized to the match count, since exactly one ID string is added for each matched
            // instance.
            List<String> contextIds = new ArrayList<String>(instances.size());
            
            for (Iterator i = instances.iterator();i.hasNext();) 
            {
                BaseDynamic_Order_Fulfillment mc = (BaseDynamic_Order_Fulfillment) i.next();
                // Each persistent ID is turned into its decimal string; for example, matches with
                // IDs 17 and 42 give contextIds ["17", "42"], in the collection's iteration order.
                contextIds.add(Long.toString(mc.getPersistentInstanceID()));
            }

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Close_Customer_OrderEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_Customer_OrderEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            // No instance is updated when several match; the full ID list goes to the exception so
            // the conflict can be traced to the competing instances.
            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,this.getCurrentEvent(), logger, LOGGER_NAME);
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_Customer_OrderEXIT", "Exit - multiple found - raise exception");}                  
        }
    }

    /**
     * Subclasses supply the lookup for Close_Customer_OrderEXIT events. They may return null or an
     * empty collection for no match, and anything they throw is caught by the handler.
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment>  queryIE_Close_Customer_OrderEXIT(EventWrapper event) throws Exception;

    /**
     * Follows the same query, deliver and report steps as the Close_Customer_OrderEXIT handler.
     * The difference is that a missing match is always reported straight away, whatever the
     * processing strategy or retry count, and never leads to a RETRY action.
     */
    protected void handleIE_Update_Customer_BillingENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
    {
        if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Customer_BillingENTRY", "Entry");}
        
        // query the monitoring context instances            
        Collection<?  extends BaseDynamic_Order_Fulfillment> instances = null;
        try {
           // Any Throwable from the subclass query is caught, so a failed lookup is recorded
           // against ret and not raised to the caller.
           instances = queryIE_Update_Customer_BillingENTRY(event);
        } 
        catch (Throwable t) 
        {    	  
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Update_Customer_BillingENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Update_Customer_BillingENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,this.getCurrentEvent(), logger, LOGGER_NAME);
            // We can't continue at this point since we don't know which branch to take
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Customer_BillingENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");}
            // The return keeps a null instances value from reaching the no-match branch, which
            // would record a second error for the same event.
            return;      
        }
        
        if(instances == null || instances.size() == 0){        	     		           						
            // no monitoring context to accept this event; signal an exception without retry
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Update_Customer_BillingENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Update_Customer_BillingENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			// Unlike the two EXIT handlers, this branch neither checks getConfig() nor calls
			// event.isExceededMaxRetries(), so the event is never retried here.
			MCExceptionHandler.handleCorrelationExecutionThrowable(this.config,new NoCorrelationMatchException() , executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
        }
    
       else if(instances.size() == 1)  // one correlation result, deliver event to resultset
        { 
            // size() is 1 here, so the first element from the iterator is the only matching
            // instance.
            BaseDynamic_Order_Fulfillment monitoringContext = (BaseDynamic_Order_Fulfillment) instances.iterator().next();
            
            MCInstanceExecutionInformation mcInstanceExecutionInformation=new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
            // Added to ret before delivery so that a failure in the handler is still recorded in a
            // result ret holds.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
                // success case - one correlation result for this inbound event.
                monitoringContext.onIE_Update_Customer_BillingENTRY(event,mcInstanceProcessingResult);
                // Runs only after onIE_Update_Customer_BillingENTRY returns normally; an exception
                // skips completion.
                monitoringContext.complete(event);
                
                if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Customer_BillingENTRY", "Exit - one found - delivered");}
            } 
            catch ( Throwable t ) 
            {      
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Update Customer BillingENTRY","Update_Customer_BillingENTRY","onIE_Update_Customer_BillingENTRY");
                // Delivery errors are recorded on the per-instance result, paired with this
                // event's display name, identifier and handler method name.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,this.getCurrentEvent(), logger, LOGGER_NAME);
            }    
        }     
        else  // multiple contexts found - cannot correlate this event
        { 
            List<String> contextIds = new ArrayList<String>(instances.size());
            
            for (Iterator i = instances.iterator();i.hasNext();) 
            {
                BaseDynamic_Order_Fulfillment mc = (BaseDynamic_Order_Fulfillment) i.next();
                // Each matched instance adds its persistent ID as a decimal string, so the list
                // length equals the number of matches.
                contextIds.add(Long.toString(mc.getPersistentInstanceID()));
            }

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Update_Customer_BillingENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Update_Customer_BillingENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            // The ID list goes to the exception, and no instance receives the event when the match
            // is ambiguous.
            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,this.getCurrentEvent(), logger, LOGGER_NAME);
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Customer_BillingENTRY", "Exit - multiple found - raise exception");}                  
        }
    }

    /**
     * Lookup for Update_Customer_BillingENTRY events; null or an empty collection means no match,
     * and any exception thrown is caught by the handler.
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment>  queryIE_Update_Customer_BillingENTRY(EventWrapper event) throws Exception;

    /**
     * Handles Update_Customer_BillingEXIT events with the same steps as the
     * Close_Customer_OrderEXIT handler, including the serial-mode check and the retry decision
     * when nothing matches.
     */
    protected void handleIE_Update_Customer_BillingEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException 
    {
        if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Customer_BillingEXIT", "Entry");}
        
        // query the monitoring context instances            
        Collection<?  extends BaseDynamic_Order_Fulfillment> instances = null;
        try {
           // The subclass query runs inside try, so any Throwable becomes a recorded correlation
           // error.
           instances = queryIE_Update_Customer_BillingEXIT(event);
        } 
        catch (Throwable t) 
        {    	  
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Update_Customer_BillingEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Update_Customer_BillingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,this.getCurrentEvent(), logger, LOGGER_NAME);
            // We can't continue at this point since we don't know which branch to take
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Customer_BillingEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");}
            // The early return stops the null instances value from being taken as a no-match,
            // which could record a retry request or a second error after the failure already
            // recorded.
            return;      
        }
        
        if(instances == null || instances.size() == 0){        	     		
                    	             

			// If the model is configured for serial processing and there
			// was no correlation result, just signal an exception and do not retry. 
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// In SERIAL_ST mode the missing match is reported at once and no retry is
				// requested.
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						                                   "queryIE_Update_Customer_BillingEXIT", null,
						                                   "Dynamic_Order_Fulfillment_Instance_ID = Update_Customer_BillingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						                                   null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(this.config,new NoCorrelationMatchException() , executionInformation,
						                                                     ret, this.getCurrentEvent(), logger,
						                                                       LOGGER_NAME);
			} else {
				if (event.isExceededMaxRetries()) {
					CorrelationExecutionInformation executionInformation =
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),
						                                    "queryIE_Update_Customer_BillingEXIT", null,
						                                    "Dynamic_Order_Fulfillment_Instance_ID = Update_Customer_BillingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						                                    null, null);
					// Reached only outside serial mode, once the event reports that its retries
					// are exhausted; the error names that case.
					MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchRetriesExceededException(),
						                                                         executionInformation, ret,
						                                                         this.getCurrentEvent(), logger,
						                                                         LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
					    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Update_Customer_BillingEXIT",
						                   "Exit - no correlation match retry exceeded");
					}
				} else {
				// No correlation results and event has not reached max retries so
				// retry this event at a later time.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					// Reaching this log line means the RETRY action was set and no error was
					// recorded in ret.
					if (logger.isLoggable(WsLevel.FINER)) {
					    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_Update_Customer_BillingEXIT" ,
						                   "Exit - no correlation match retry");
					} 
				}
			}
        }
    
       else if(instances.size() == 1)  // one correlation result, deliver event to resultset
        { 
            // A single match means the iterator's first element is the target instance.
            BaseDynamic_Order_Fulfillment monitoringContext = (BaseDynamic_Order_Fulfillment) instances.iterator().next();
            
            MCInstanceExecutionInformation mcInstanceExecutionInformation=new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
            // The result is attached before delivery, so errors thrown by the instance handler end
            // up in a result ret already holds.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
                // success case - one correlation result for this inbound event.
                monitoringContext.onIE_Update_Customer_BillingEXIT(event,mcInstanceProcessingResult);
                // Completion happens only after successful delivery; an exception from the event
                // handler skips it.
                monitoringContext.complete(event);
                
                if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Customer_BillingEXIT", "Exit - one found - delivered");}
            } 
            catch ( Throwable t ) 
            {      
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,"Update Customer BillingEXIT","Update_Customer_BillingEXIT","onIE_Update_Customer_BillingEXIT");
                // Delivery failures go to the inbound-event handler together with this event's
                // display name, identifier and handler method name.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,this.getCurrentEvent(), logger, LOGGER_NAME);
            }    
        }     
        else  // multiple contexts found - cannot correlate this event
        { 
            List<String> contextIds = new ArrayList<String>(instances.size());
            
            for (Iterator i = instances.iterator();i.hasNext();) 
            {
                BaseDynamic_Order_Fulfillment mc = (BaseDynamic_Order_Fulfillment) i.next();
                // Builds one ID string per matched instance; three matches give a list of three
                // strings.
                contextIds.add(Long.toString(mc.getPersistentInstanceID()));
            }

            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Update_Customer_BillingEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Update_Customer_BillingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            // Several matches are reported as one error carrying every ID, and none of the
            // instances is updated.
            MCExceptionHandler.handleCorrelationExecutionThrowable(this.config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,this.getCurrentEvent(), logger, LOGGER_NAME);
            if(logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Update_Customer_BillingEXIT", "Exit - multiple found - raise exception");}                  
        }
    }

    /**
     * Lookup for Update_Customer_BillingEXIT events; null or empty means no match, and exceptions
     * are caught by the handler.
     */
    protected abstract Collection<? extends BaseDynamic_Order_Fulfillment>  queryIE_Update_Customer_BillingEXIT(EventWrapper event) throws Exception;

}
