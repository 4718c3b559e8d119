/*
 * Routes one inbound event to the monitoring-context instances it correlates with, for two event
 * kinds: ReceiveSKIPPED and its ON_EXIT_CONDITION_TRUE variant. Each handler asks a subclass query
 * for the matching contexts and branches on how many come back. With zero matches it creates a
 * context if the capability config allows it. With one match it delivers to that context. With
 * several it reports a multiple-matches correlation failure. No outcome comes back as a return
 * value; each is recorded on the shared IEDefinitionProcessingResult, and each delivery gets its
 * own MCInstanceProcessingResult attached there first. The triggerKeys methods set the event on a
 * given context and fire one of its maps.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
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
 * Event-entry handling for the ReceiveSKIPPED inbound events and their exit-condition variant:
 * querying for matching monitoring contexts, creating one when none exists, delivering the event,
 * and firing the related situation triggers.
 */
public abstract class BaseEventEntryProductDataExchangeModuleModule extends EventEntryLogic {
    /**
     * The per-instance log source name is the class name with the inherited entryCount value
     * appended after a colon, so trace lines from different instances carry different source names
     * while sharing one logger.
     */
    private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:").append(entryCount).toString(); 
    /**
     * One static logger serves all instances; it is bound to the runtimeMessages resource bundle,
     * so messages logged through it can be resolved from that bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");
    // This class's instance variables.

    private Config config = null; 

    /**
     * The outcome is reported only through ret and the per-instance results added to it; callers
     * should inspect ret, not expect an exception. For example, a query that returns contexts with
     * persistent IDs 5 and 9 delivers to neither and records a MultipleCorrelationMatchesException
     * carrying ["5","9"].
     */
    protected void handleIE_ReceiveSKIPPED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED", "Entry");
                
        Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
        
        try {
            // If the query throws, the match count is unknown, so no branch below is safe to take;
            // the failure is recorded and the method returns without creating or delivering.
            instances = queryIE_ReceiveSKIPPED(event);
        } catch (Throwable t) {
            // Describes the failed correlation for the handler: the query method's name and the
            // correlation expression, which matches WBISESSION_ID from the event header of a
            // ReceiveSKIPPED event.
            CorrelationExecutionInformation executionInformation = 
                new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveSKIPPED", null, "WBISESSION_ID = ReceiveSKIPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);                
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);    
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        
        // A null result and an empty collection are treated alike as "no matching context", so a
        // query implementation may return either.
        if(instances ==null || instances.size() == 0 ) {//we didn't find a context.
            //See if we are allowed to create one.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseProductDataExchangeModuleModule monitoringContext = null;
               
                //We are, so let's try to create one.
                try {                 
                    // If create throws, monitoringContext stays null, so the delivery block below
                    // is skipped; the handler call may also have set force rollback, which is
                    // checked next.
                    monitoringContext = createIE_ReceiveSKIPPED(event);
                } catch (Throwable t) {
                    CorrelationExecutionInformation executionInformation = 
                        new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveSKIPPED", null, "WBISESSION_ID = ReceiveSKIPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);                        
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);    
                }   
                
              //If the result is forceRollback, create request should NOT invoke the onEvent method(and the result of onEvent).
                if (ret.isForceRollback()){  
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED", "Exit: flagged as force rollback");
                    // Returning here skips delivery even when create did return a context, so the
                    // handler is not run for a request that is going to be rolled back.
                    return;
                }
                
                //schedule its execution now.
                if(monitoringContext != null) {
                    // The new context is told the current event before its metadata is read and
                    // before the handler runs.
                    monitoringContext.setCurrentEvent(event);
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // The per-instance result is attached to ret before delivery, so a failure
                    // recorded into it by the catch below is already part of the overall result.
                    ret.addMCInstanceResult(mcInstanceProcessingResult); 
                    try {               
                        monitoringContext.onIE_ReceiveSKIPPED(event, mcInstanceProcessingResult);
                        // complete runs only after the handler has returned normally; if the
                        // handler throws, complete is skipped and the persistent ID below is not
                        // set.
                        monitoringContext.complete(event);
                        // Only the create path copies the persistent instance ID into the
                        // execution information, and only after complete has run; the one-match
                        // path below leaves it unset.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED", "Exit - none found - create-delivered");
                    } catch (Throwable t) {
                        IEExecutionInformation executionInformation = 
                            new IEExecutionInformation(mcInstanceExecutionInformation, "ReceiveSKIPPED", "ReceiveSKIPPED", "onIE_ReceiveSKIPPED");                              
                        // Handler failures are recorded against the per-instance result rather
                        // than against ret directly; control then falls through to the "none
                        // found" trace line.
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);    
                    }         
                }

            }
            //we didn't create one.  That's ok.  
            //the return code is still OK.  Just indicate that we missed.
            //if the monitoring context was new, create-d-delivered.
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED", "Exit - none found");
        } else if(instances.size() == 1) {
            //good.  deliver it.
            BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();                     
            // The single matching context receives the event. Unlike the create path,
            // setCurrentEvent is not called on it here before delivery.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult); 
            try {
                monitoringContext.onIE_ReceiveSKIPPED(event, mcInstanceProcessingResult);
                // As in the create path, complete follows the handler and is skipped if the
                // handler throws.
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED", "Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = 
                    new IEExecutionInformation(mcInstanceExecutionInformation, "ReceiveSKIPPED", "ReceiveSKIPPED", "onIE_ReceiveSKIPPED");  
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);    
            }
        } else {
            //multiple matches.  
            List<String> contextIds = new ArrayList<String>(instances.size());
            // Gathers every matching context's persistent ID as a decimal string, e.g. IDs 5, 9
            // and 12 become ["5","9","12"], for the exception's report.
            for (BaseProductDataExchangeModuleModule instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = 
                new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveSKIPPED", null, "WBISESSION_ID = ReceiveSKIPPED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);                        
            // Several matches are reported through the same correlation handler as a failed query,
            // with a synthesized exception in place of a thrown one; no context receives the
            // event.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);    
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED",  "Exit - multiple found - raise exception");
            return;
            
        }
    }

    /**
     * Subclasses return the contexts that correlate with the event. Null or empty means none,
     * exactly one means deliver, and more than one is reported as an error. Anything thrown is
     * caught by the handler above.
     */
    protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveSKIPPED(EventWrapper event)throws Exception; 

    /**
     * Subclasses build a new context for an uncorrelated event. A null return is tolerated and
     * simply means nothing is delivered; a thrown exception is recorded as a correlation failure.
     */
    protected abstract BaseProductDataExchangeModuleModule createIE_ReceiveSKIPPED(EventWrapper event) throws Exception;
    
    /**
     * Makes the event current on the given context and then fires its map, in that order, so the
     * fire call runs with this event set.
     */
    protected void triggerKeysIE_ReceiveSKIPPED(BaseProductDataExchangeModuleModule monitoringContext, EventWrapper event) throws OMRuntimeException {
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_ReceiveSKIPPED(EventWrapper event)", "Entry");
        }
        // A new empty situation list is made on every call, so nothing carries over between
        // events.
        List<SituationReference> situationList = new ArrayList<SituationReference>();        
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_6(situationList);       
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_ReceiveSKIPPED(EventWrapper event)", "Exit");
        }
    

    }
    /**
     * Mirrors handleIE_ReceiveSKIPPED step for step, but uses the ON_EXIT_CONDITION_TRUE query,
     * create and handler methods and their names in the recorded diagnostics.
     */
    protected void handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "Entry");
                
        Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
        
        try {
            // A thrown query ends the method after recording, for the same reason as in the base
            // variant: the match count is unknown.
            instances = queryIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = 
                new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", null, "WBISESSION_ID = ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);                
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);    
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        
        // Null and empty again both mean no match; creation is attempted only when the capability
        // config does not report isNoMoreCreate.
        if(instances ==null || instances.size() == 0 ) {//we didn't find a context.
            //See if we are allowed to create one.
            if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
                BaseProductDataExchangeModuleModule monitoringContext = null;
               
                //We are, so let's try to create one.
                try {                 
                    // A throwing create leaves monitoringContext null, so only the force-rollback
                    // check below can still end the method early.
                    monitoringContext = createIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(event);
                } catch (Throwable t) {
                    CorrelationExecutionInformation executionInformation = 
                        new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", null, "WBISESSION_ID = ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);                        
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);    
                }   
                
              //If the result is forceRollback, create request should NOT invoke the onEvent method(and the result of onEvent).
                if (ret.isForceRollback()){  
                    if (logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit: flagged as force rollback");
                    // A forced rollback stops here before the new context sees the event, even if
                    // create succeeded.
                    return;
                }
                
                //schedule its execution now.
                if(monitoringContext != null) {
                    // The new context gets the current event set before the result entry is built
                    // and the handler runs.
                    monitoringContext.setCurrentEvent(event);
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // Attaching the result first means a failure caught below is already recorded
                    // within ret.
                    ret.addMCInstanceResult(mcInstanceProcessingResult); 
                    try {               
                        monitoringContext.onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(event, mcInstanceProcessingResult);
                        monitoringContext.complete(event);
                        // The persistent ID is recorded only for a newly created context, after
                        // complete has run.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                        if (logger.isLoggable(WsLevel.FINER))
                            logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit - none found - create-delivered");
                    } catch (Throwable t) {
                        IEExecutionInformation executionInformation = 
                            new IEExecutionInformation(mcInstanceExecutionInformation, "ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE");                              
                        // The failure goes to the per-instance result; the method then continues
                        // to the "none found" trace line.
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);    
                    }         
                }

            }
            //we didn't create one.  That's ok.  
            //the return code is still OK.  Just indicate that we missed.
            //if the monitoring context was new, create-d-delivered.
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit - none found");
        } else if(instances.size() == 1) {
            //good.  deliver it.
            BaseProductDataExchangeModuleModule monitoringContext = instances.iterator().next();                     
            // The one existing match receives the event without setCurrentEvent being called
            // first, the same as in the base variant.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult); 
            try {
                monitoringContext.onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(event, mcInstanceProcessingResult);
                // complete runs only if the handler returned normally.
                monitoringContext.complete(event);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = 
                    new IEExecutionInformation(mcInstanceExecutionInformation, "ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", "onIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE");  
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);    
            }
        } else {
            //multiple matches.  
            List<String> contextIds = new ArrayList<String>(instances.size());
            // Each match's persistent ID is converted with Long.toString for the exception's list,
            // e.g. 7 and 42 become ["7","42"].
            for (BaseProductDataExchangeModuleModule instance : instances) {
                contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            }
            
            CorrelationExecutionInformation executionInformation = 
                new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE", null, "WBISESSION_ID = ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);                        
            // The synthesized multiple-matches exception goes through the correlation handler, so
            // it is recorded the same way as a failed query.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);    
            
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME, "handleIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE",  "Exit - multiple found - raise exception");
            return;
            
        }
    }

    /**
     * Same contract as the base query: null or empty means none, one means deliver, several is an
     * error.
     */
    protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event)throws Exception; 

    /**
     * Same contract as the base create: null means nothing is delivered, and a thrown exception is
     * recorded.
     */
    protected abstract BaseProductDataExchangeModuleModule createIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event) throws Exception;
    
    /**
     * Sets the event on the context and then fires its map, in that order, the same way as the
     * base variant.
     */
    protected void triggerKeysIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(BaseProductDataExchangeModuleModule monitoringContext, EventWrapper event) throws OMRuntimeException {
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event)", "Entry");
        }
        List<SituationReference> situationList = new ArrayList<SituationReference>();        
        monitoringContext.setCurrentEvent(event);
        // A fresh, empty situation list is passed on each call.
        monitoringContext.fireMapMap_10(situationList);       
        
        if (logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerKeysIE_ReceiveSKIPPED_ON_EXIT_CONDITION_TRUE(EventWrapper event)", "Exit");
        }
    

    }

}
