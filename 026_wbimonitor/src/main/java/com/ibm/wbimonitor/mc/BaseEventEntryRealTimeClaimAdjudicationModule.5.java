/*
 * Routes each inbound entry or exit event to the monitoring-context instances that correlate with
 * it, by how many matches a subclass-supplied query returns. For an entry event, no match creates
 * and feeds a new context unless creation is switched off, one match is fed the event, and several
 * matches are reported as an error. For an exit event, no match becomes an error or a retry
 * request and nothing is created. Errors are handed to MCExceptionHandler together with a result
 * object, and the config it receives is the field set by filterAndHandleTimeBasedTriggers.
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
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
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
 * Abstract base: subclasses supply the correlation queries and the create step, while this class
 * picks the branch from the match count and records results and errors in the processing result
 * objects.
 */
public abstract class BaseEventEntryRealTimeClaimAdjudicationModule extends EventEntryLogic
{
    /**
     * Assigned only in filterAndHandleTimeBasedTriggers and null until then; every
     * MCExceptionHandler call in this class passes this field, not getConfig().
     */
    private Config config = null;

    /**
     * Handles an entry event in three steps: query, branch on the match count (0, 1 or more), then
     * deliver, create or report. Outcomes and failures go into ret through added instance results
     * or MCExceptionHandler, not through a return value.
     */
    protected void handleIE_RealTime_Claims_Adjudication_ProcessENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        String METHOD = "handleIE_RealTime_Claims_Adjudication_ProcessENTRY";               
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");                
        // query:
        Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;
        try
        {
            // Any Throwable from the query, Errors included, is caught, so a query failure always
            // ends this method after being reported.
            instances = queryIE_RealTime_Claims_Adjudication_ProcessENTRY(event);
        } catch(Throwable t)
        {
            // Records the query method name and the correlation expression text for the error
            // report; the remaining arguments are left null.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_RealTime_Claims_Adjudication_ProcessENTRY", null, "WBISESSION_ID = RealTime_Claims_Adjudication_ProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
            // Without a query result no branch can be chosen, so the method stops here with the
            // failure recorded in ret.
            return;
        }      

        // A null collection is treated the same as an empty one: no existing context matched.
        if(instances == null || instances.size()==0) {
            // When the capability config reports no more creates, the event is dropped with only a
            // "none found" log line and nothing is recorded in ret.
            if(!getConfig().getCapabilityConfig().isNoMoreCreate()) {         
                BaseRealTimeClaimAdjudicationModule monitoringContext = null;
                try {
                    monitoringContext = createIE_RealTime_Claims_Adjudication_ProcessENTRY(event);
                } catch (Throwable t) {
                    // A create failure is reported under the query method name and the same
                    // correlation expression as a query failure.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_RealTime_Claims_Adjudication_ProcessENTRY", null, "WBISESSION_ID = RealTime_Claims_Adjudication_ProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
                }
                // Checked whether or not create threw; if ret is flagged for forced rollback, the
                // new context is not fed the event.
                if (ret.isForceRollback()) {
                    if(logger.isLoggable(WsLevel.FINER))
                        logger.logp(WsLevel.FINER, LOGGER_NAME,METHOD,"Exit: flagged as force rollback");               
                    return;
                }
                
                // Null when create returned null or threw; the event is then not delivered and the
                // method falls through to the "none found" exit.
                if(monitoringContext!=null) {
                    // The new context gets the event as its current event before its handler runs.
                    monitoringContext.setCurrentEvent(event);
                    
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                    // The instance result is attached to ret before the handler runs, so failures
                    // recorded against it later are already part of ret.
                    ret.addMCInstanceResult(mcInstanceProcessingResult);
                    try {
                        monitoringContext.onIE_RealTime_Claims_Adjudication_ProcessENTRY(event, mcInstanceProcessingResult);
                        // complete(event) runs only if the event handler returned normally.
                        monitoringContext.complete(event);
                        // The persistent instance ID is copied into the execution information only
                        // after both calls succeed; if either throws, it is never set.
                        mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());                
                        if(logger.isLoggable(WsLevel.FINER))
                            logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - none found - create-delivered");
                    } catch (Throwable t) {
                        // A delivery failure is recorded as an inbound-event error against this
                        // instance's result, naming the event display name, the event id and the
                        // handler method.
                        IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "RealTime Claims Adjudication ProcessENTRY", "RealTime_Claims_Adjudication_ProcessENTRY", "onIE_RealTime_Claims_Adjudication_ProcessENTRY");
                        MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                    }
                }
            }
                            
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,"Exit - none found");
            return;
        }
        
        // Exactly one match: the event goes to that context with no create step and no rollback
        // check.
        if(instances.size()==1)
        {
            BaseRealTimeClaimAdjudicationModule monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
                monitoringContext.onIE_RealTime_Claims_Adjudication_ProcessENTRY(event, mcInstanceProcessingResult);
                // As in the create branch, completion runs only after a normal return from the
                // handler.
                monitoringContext.complete(event);
                if(logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "RealTime Claims Adjudication ProcessENTRY", "RealTime_Claims_Adjudication_ProcessENTRY", "onIE_RealTime_Claims_Adjudication_ProcessENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
            return;
        }
        // raise exception since a unique match was expected:       
        List<String> contextIds = new ArrayList<String>(instances.size());
        
        // Several matches: nothing is delivered; the persistent IDs become decimal strings, so
        // contexts with IDs 17 and 42 give the list ["17", "42"].
        for (BaseRealTimeClaimAdjudicationModule instance : instances) {
            contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        }
        
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_RealTime_Claims_Adjudication_ProcessENTRY", null, "WBISESSION_ID = RealTime_Claims_Adjudication_ProcessENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
        // The exception is built and passed to the handler, not thrown, so the method still
        // reaches its own return.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - multiple found - raise exception");
        return;
    }
    
    /**
     * Returns the contexts that match the event's correlation; may return null or empty for no
     * match and may throw, which the caller reports as a correlation error.
     */
    protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_RealTime_Claims_Adjudication_ProcessENTRY(EventWrapper event) throws Exception;
    
    /**
     * Builds a new context for an entry event that matched none; a null return means no delivery.
     */
    protected abstract BaseRealTimeClaimAdjudicationModule createIE_RealTime_Claims_Adjudication_ProcessENTRY(EventWrapper event)throws Exception;
    
    /**
     * Sets the event as the context's current event and then calls fireMapMap_42 with a new empty
     * situation list; the list is not read afterwards in this method.
     */
    protected void triggerKeysIE_RealTime_Claims_Adjudication_ProcessENTRY(BaseRealTimeClaimAdjudicationModule monitoringContext, EventWrapper event) throws OMRuntimeException
    {
        String METHOD = "triggerKeysIE_RealTime_Claims_Adjudication_ProcessENTRY(EventWrapper event)";               
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");      
        
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_42(situationList);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit");  
        return;
    }  
    
    /**
     * Handles an exit event like the entry handler, except that no match never creates a context:
     * it becomes a no-match error, a retries-exceeded error or a retry request.
     */
    protected void handleIE_RealTime_Claims_Adjudication_ProcessEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException
    {
        String METHOD = "handleIE_RealTime_Claims_Adjudication_ProcessEXIT";               
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");                
        // query:
        Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;
        try
        {
            // As for entry events, any Throwable from the query ends processing after it is
            // reported.
            instances = queryIE_RealTime_Claims_Adjudication_ProcessEXIT(event);
        } catch(Throwable t)
        {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_RealTime_Claims_Adjudication_ProcessEXIT", null, "WBISESSION_ID = RealTime_Claims_Adjudication_ProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD, "Exit: error.  we can't continue since we don't know what branch to take.");
            return;
        }
        
        if(instances==null || instances.size()==0)
        {
            // Under the SERIAL_ST processing strategy a missing match is reported at once as
            // NoCorrelationMatchException, with no retry.
            if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_RealTime_Claims_Adjudication_ProcessEXIT", null, "WBISESSION_ID = RealTime_Claims_Adjudication_ProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
                
            // Otherwise the event's own retry flag decides: once retries are exceeded, a
            // retries-exceeded error is recorded instead of asking for another retry.
            if(event.isExceededMaxRetries()) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_RealTime_Claims_Adjudication_ProcessEXIT", null, "WBISESSION_ID = RealTime_Claims_Adjudication_ProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - no correlation match retry exceeded");      
                return;        
            }      
            // No error is recorded here; ret only carries the RETRY correlation action and no
            // instance result is added.
            ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - no correlation match retry");      
            return;     
        }
                           
        if(instances.size()==1)
        {
            // The single match is fed the exit event, then completed, with failures recorded
            // against its own instance result.
            BaseRealTimeClaimAdjudicationModule monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {
                monitoringContext.onIE_RealTime_Claims_Adjudication_ProcessEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if(logger.isLoggable(WsLevel.FINER))
                    logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - one found - delivered");
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "RealTime Claims Adjudication ProcessEXIT", "RealTime_Claims_Adjudication_ProcessEXIT", "onIE_RealTime_Claims_Adjudication_ProcessEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
            return;
        }
        // raise exception since a unique match was expected:       
        List<String> contextIds = new ArrayList<String>(instances.size());
        
        // Same ID listing as for entry events; no matching context receives the exit event.
        for (BaseRealTimeClaimAdjudicationModule instance : instances) {
            contextIds.add(Long.toString(instance.getPersistentInstanceID()));
        }
        
        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_RealTime_Claims_Adjudication_ProcessEXIT", null, "WBISESSION_ID = RealTime_Claims_Adjudication_ProcessEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
        // Reported as a correlation error on ret, naming every matching instance ID.
        MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit - multiple found - raise exception");
        return;
    }
    
    protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_RealTime_Claims_Adjudication_ProcessEXIT(EventWrapper event) throws Exception;
    
    
    /**
     * Per-object log source name: the fixed base name with the value of entryCount appended when
     * the object is constructed.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule:"+entryCount;
    /**
     * One static logger shared by all instances, tied to a runtime message resource bundle for its
     * localized messages.
     */
    private static Logger      logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule", "com.ibm.wbimonitor.server.common.runtimeMessages");    
    

    /**
     * Stores config for the handlers' error reporting and sets the current event, then returns a
     * fresh result naming this definition and the event's batch and display keys; no trigger is
     * evaluated and the list parameters are not used in this body.
     */
    public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootElementNames, List<Long> currentEventTimeMillisList, Config config)
    {
        // Must run before the event handlers on this object, or the MCExceptionHandler calls in
        // them receive a null config.
        this.config = config;
        String METHOD = "filterAndHandleTimeBasedTriggers";               
        MCDefinitionProcessingResult ret =
                new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation("RealTimeClaimAdjudicationModule", "RealTimeClaimAdjudicationModule", event.getEventBatchKey(), event.getEventDisplayKey()));    
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Entry");  
        
        // Sets the current event on this object, which the handlers later read back through
        // getCurrentEvent() when reporting errors.
        setCurrentEvent(event);
        
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,LOGGER_NAME,METHOD,"Exit ");
        return ret;
    }    

}
