/*
 * Routes inbound events to the monitoring context instances they correlate with. Each handler asks
 * a subclass query for the matching instances and branches on how many come back. With exactly one
 * match, it adds a per-instance result to ret, delivers the event to the instance's on… method and
 * then calls complete(event). A failing query, several matches or no match is reported through
 * MCExceptionHandler with correlation details, except that Display_ResultEXIT may instead ask for
 * a retry. Subclasses supply the query and create methods; triggerKeysIE_Display_ResultCREATED
 * binds an event to a context before firing its map.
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
         * Per-instance log source name: the fixed class path plus the inherited entryCount, so log
         * lines from different entries can be told apart. It is built when this field is
         * initialized, after the superclass constructor has run, so it keeps the entryCount value
         * of that moment.
         */
        private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:").append(entryCount).toString();
        /**
         * One static logger shared by all instances, with the runtimeMessages resource bundle;
         * every call passes LOGGER_NAME as the source class, so the per-instance name appears in
         * each record.
         */
        private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule", "com.ibm.wbimonitor.server.common.runtimeMessages");
        /**
         * Passed as the config argument to every MCExceptionHandler call below, while the
         * processing-strategy check in handleIE_Display_ResultEXIT reads getConfig() instead.
         */
        private Config config = null;

        /**
         * Subclass hook that returns the context instances correlating with a
         * Display_ResultCREATED event; it may throw any Exception.
         */
        protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_Display_ResultCREATED(EventWrapper event)
            throws Exception;         
        /**
         * Subclass hook that builds a new context instance for a Display_ResultCREATED event.
         */
        protected abstract BaseProductDataExchangeModuleModule createIE_Display_ResultCREATED(EventWrapper event) throws Exception;
        /**
         * Sets the event on the given context first, so that fireMapMap_51 runs with this event as
         * the context's current event. The situation list is created fresh and held only locally,
         * so it lasts only for this call.
         */
        protected void triggerKeysIE_Display_ResultCREATED(BaseProductDataExchangeModuleModule monitoringContext,EventWrapper event) throws OMRuntimeException
        {  
            if(logger.isLoggable(WsLevel.FINER)){    
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Display_ResultCREATED(EventWrapper event)", "Entry");
            }
            List<SituationReference> situationList  = new ArrayList<SituationReference>();
            monitoringContext.setCurrentEvent(event);    
            
            monitoringContext.fireMapMap_51(situationList);                      
            if(logger.isLoggable(WsLevel.FINER)){    
                logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Display_ResultCREATED(EventWrapper event)", "Exit");
            }
        }

        /**
         * Correlates and delivers a Display_ResultEXIT event; the outcome is written into ret and
         * nothing is returned. This is the only handler here that can answer a missed match with
         * RETRY rather than an error, depending on the processing strategy and the event's retry
         * state.
         */
        protected void handleIE_Display_ResultEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
            if(logger.isLoggable(WsLevel.FINER)){    
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultEXIT", "Entry");
            }
            // Starts as null so that a query returning null takes the same path as an empty result
            // below.
            Collection<? extends BaseProductDataExchangeModuleModule> instances=null;
            try {
                instances=queryIE_Display_ResultEXIT(event);
            } catch(Throwable t) {   
                    CorrelationExecutionInformation executionInformation=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Display_ResultEXIT",null,"WBISESSION_ID = Display_ResultEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
                }
                return;
            }

            // Null and empty are both treated as no match and fall through to the else-if chain.
            if (instances!=null&&instances.size()!=0){                   
                // Two or more matches are ambiguous, so the event is delivered to none of them.
                if (instances.size()!=1) {                     
                    // Lists the persistent IDs of all matches for the exception; for example, two
                    // instances with IDs 7 and 9 give ["7", "9"].
                    List<String> contextIds=new ArrayList<String>(instances.size());
                    for (BaseProductDataExchangeModuleModule instance:instances) {
                        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                    }
                    CorrelationExecutionInformation executionInformation=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Display_ResultEXIT",null,"WBISESSION_ID = Display_ResultEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultEXIT", "Exit - multiple found - raise exception");
                    }
                    return;
                } 
                // Exactly one match remains at this point, so the first element is the only one.
                BaseProductDataExchangeModuleModule monitoringContext=instances.iterator().next();
                MCInstanceExecutionInformation mcInstanceExecutionInformation=new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult=new MCInstanceProcessingResult(mcInstanceExecutionInformation);   
                // The instance result is attached to ret before delivery, so a failure inside the
                // try below is still recorded against ret.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    monitoringContext.onIE_Display_ResultEXIT(event,mcInstanceProcessingResult);
                    // complete runs only if onIE_Display_ResultEXIT returned normally; any throw
                    // from either call skips the rest of the try.
                    monitoringContext.complete(event);
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultEXIT", "Exit - one found - delivered");
                    }
                } catch(Throwable t) { 
                    // Failures during delivery are reported against the instance result with the
                    // event names, not as a correlation failure on ret.
                    IEExecutionInformation executionInformation=
                    new IEExecutionInformation(mcInstanceExecutionInformation,"Display ResultEXIT","Display_ResultEXIT","onIE_Display_ResultEXIT");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
               }            
            } else if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {       
                CorrelationExecutionInformation executionInformation=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Display_ResultEXIT",null,"WBISESSION_ID = Display_ResultEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            } else if (event.isExceededMaxRetries()) {                 
                CorrelationExecutionInformation executionInformation=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_Display_ResultEXIT",null,"WBISESSION_ID = Display_ResultEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchRetriesExceededException(),executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);              
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultEXIT", "Exit - no correlation match retry exceeded");
                }                     
            } else {
                // Otherwise no error is raised; ret is marked RETRY so the event can be processed
                // again, until isExceededMaxRetries turns true and the branch above applies.
                ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Display_ResultEXIT", "Exit - no correlation match retry");
                }  
            }
        }        

        /**
         * Subclass hook for Display_ResultEXIT correlation; the descriptor text above gives the
         * predicate as WBISESSION_ID compared with the event header field.
         */
        protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_Display_ResultEXIT(EventWrapper event)
            throws Exception;            

        /**
         * Same flow as handleIE_Display_ResultEXIT for DisplayStatusCREATED events, except that no
         * match is always reported as an error, with no strategy or retry check.
         */
        protected void handleIE_DisplayStatusCREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
            if(logger.isLoggable(WsLevel.FINER)){    
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_DisplayStatusCREATED", "Entry");
            }
            // Null start, so a null query result counts as no match, as in the EXIT handler.
            Collection<? extends BaseProductDataExchangeModuleModule> instances=null;
            try {
                instances=queryIE_DisplayStatusCREATED(event);
            } catch(Throwable t) {   
                    CorrelationExecutionInformation executionInformation=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_DisplayStatusCREATED",null,"WBISESSION_ID = DisplayStatusCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_DisplayStatusCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
                }
                return;
            }

            if (instances!=null&&instances.size()!=0){                   
                // More than one match raises MultipleCorrelationMatchesException carrying every
                // match's persistent ID.
                if (instances.size()!=1) {                     
                    List<String> contextIds=new ArrayList<String>(instances.size());
                    for (BaseProductDataExchangeModuleModule instance:instances) {
                        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                    }
                    CorrelationExecutionInformation executionInformation=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_DisplayStatusCREATED",null,"WBISESSION_ID = DisplayStatusCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_DisplayStatusCREATED", "Exit - multiple found - raise exception");
                    }
                    return;
                } 
                BaseProductDataExchangeModuleModule monitoringContext=instances.iterator().next();
                MCInstanceExecutionInformation mcInstanceExecutionInformation=new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult=new MCInstanceProcessingResult(mcInstanceExecutionInformation);   
                // Attached before delivery so that delivery errors land in this result.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    monitoringContext.onIE_DisplayStatusCREATED(event,mcInstanceProcessingResult);
                    // Reached only when delivery did not throw.
                    monitoringContext.complete(event);
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_DisplayStatusCREATED", "Exit - one found - delivered");
                    }
                } catch(Throwable t) { 
                    IEExecutionInformation executionInformation=
                    new IEExecutionInformation(mcInstanceExecutionInformation,"DisplayStatusCREATED","DisplayStatusCREATED","onIE_DisplayStatusCREATED");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
               }            
            } else {       
                CorrelationExecutionInformation executionInformation=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_DisplayStatusCREATED",null,"WBISESSION_ID = DisplayStatusCREATED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            }
        }        

        /**
         * Subclass hook for DisplayStatusCREATED correlation on WBISESSION_ID.
         */
        protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_DisplayStatusCREATED(EventWrapper event)
            throws Exception;            

        /**
         * Same flow as handleIE_DisplayStatusCREATED for DisplayStatusENTRY events: one match is
         * delivered and completed; a failing query, several matches or none is reported through
         * MCExceptionHandler.
         */
        protected void handleIE_DisplayStatusENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
            if(logger.isLoggable(WsLevel.FINER)){    
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_DisplayStatusENTRY", "Entry");
            }
            Collection<? extends BaseProductDataExchangeModuleModule> instances=null;
            try {
                instances=queryIE_DisplayStatusENTRY(event);
            } catch(Throwable t) {   
                    CorrelationExecutionInformation executionInformation=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_DisplayStatusENTRY",null,"WBISESSION_ID = DisplayStatusENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,t,executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_DisplayStatusENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
                }
                return;
            }

            if (instances!=null&&instances.size()!=0){                   
                if (instances.size()!=1) {                     
                    // Sized to the match count; each persistent ID is converted to its decimal
                    // string.
                    List<String> contextIds=new ArrayList<String>(instances.size());
                    for (BaseProductDataExchangeModuleModule instance:instances) {
                        contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                    }
                    CorrelationExecutionInformation executionInformation=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_DisplayStatusENTRY",null,"WBISESSION_ID = DisplayStatusENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config,new MultipleCorrelationMatchesException(contextIds),executionInformation,ret,getCurrentEvent(), logger, LOGGER_NAME);
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_DisplayStatusENTRY", "Exit - multiple found - raise exception");
                    }
                    return;
                } 
                BaseProductDataExchangeModuleModule monitoringContext=instances.iterator().next();
                MCInstanceExecutionInformation mcInstanceExecutionInformation=new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult=new MCInstanceProcessingResult(mcInstanceExecutionInformation);   
                // Added to ret before onIE_DisplayStatusENTRY runs, so the instance handler can
                // record into it and failures are kept.
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    monitoringContext.onIE_DisplayStatusENTRY(event,mcInstanceProcessingResult);
                    // Skipped if onIE_DisplayStatusENTRY throws.
                    monitoringContext.complete(event);
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_DisplayStatusENTRY", "Exit - one found - delivered");
                    }
                } catch(Throwable t) { 
                    IEExecutionInformation executionInformation=
                    new IEExecutionInformation(mcInstanceExecutionInformation,"DisplayStatusENTRY","DisplayStatusENTRY","onIE_DisplayStatusENTRY");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config,t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
               }            
            } else {       
                CorrelationExecutionInformation executionInformation=new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(),"queryIE_DisplayStatusENTRY",null,"WBISESSION_ID = DisplayStatusENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config,new NoCorrelationMatchException(),executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
            }
        }        

        /**
         * Subclass hook for DisplayStatusENTRY correlation on WBISESSION_ID; exceptions it throws
         * are caught by handleIE_DisplayStatusENTRY.
         */
        protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_DisplayStatusENTRY(EventWrapper event)
            throws Exception;          

}
