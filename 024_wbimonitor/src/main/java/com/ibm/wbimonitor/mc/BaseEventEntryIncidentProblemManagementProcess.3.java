package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.base.OMRuntimeException;
import com.ibm.wbimonitor.server.common.AnnotatedEvent;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.Utils;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.AbstractHierarchyEntry;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.util.pmi.PmiHelper;
import com.ibm.wbiserver.xct.Svc;
import com.ibm.wbiserver.xct.annotation.Annotation;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.wsspi.pmi.factory.StatsInstance;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class that routes the IncidentProblemManagementProcess inbound events to their monitoring context instances.
 */
public abstract  class    BaseEventEntryIncidentProblemManagementProcess     extends  AbstractHierarchyEntry {  

     
    /**
     * The logger name comes from Utils based on this class, and the same name is passed to every
     * logp call.
     */
    private static String LOGGER_NAME = Utils.determineMMVersionBasedLoggerName(BaseEventEntryIncidentProblemManagementProcess.class);
    private static Logger logger = Logger.getLogger(LOGGER_NAME,"com.ibm.wbimonitor.server.common.runtimeMessages");
    /*
     * XCT tracing
     */
    private static final Logger xctLogger = Utils.determineMMVersionBasedXctLogger(BaseEventEntryIncidentProblemManagementProcess.class);
    

    private Config config = null;
    
    
    /**
     * Routes one ENTRY event by correlation result: no match creates a new instance unless
     * no-create is set, one match receives the event, and more than one is a
     * MultipleCorrelationMatchesException. Query, create and delivery failures go to
     * MCExceptionHandler and are not rethrown here.
     */
    protected void handleIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Entry");
        }
        
        // An XCT span is opened only when the XCT logger is at FINE or finer and XCT is enabled.
        // Every annotate and report call below uses the same guard.
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation[]{
               new Annotation("component").add(new String[]{"ModelLogic"}),
               new Annotation("method").add(new String[]{"handle"})
            });
            addModelAnnotations(a);
            // The inbound event name is added to the span so that spans from different event types
            // can be told apart.
            a.add(new Annotation[]{new Annotation("inboundEventId").add(new String[]{"IncidentProblemManagementProcessENTRY"})});
            Svc.Xct.begin(new Annotation[]{a});
        }
        
        try {
            // get the list of MC instances that will receive the event.
            Collection<? extends BaseIncidentProblemManagementProcess > instances = null;
            try {
                long startNanos = System.nanoTime();
                instances = queryIE_IncidentProblemManagementProcessENTRY(event);
                long endNanos = System.nanoTime();
                // Timing and count are recorded only when the query returns normally. A query that
                // throws adds nothing to either stat.
                PmiHelper.getDurationStat(stats, 9).add(endNanos - startNanos);
                PmiHelper.getCountStat(stats, 8).increment();
            } catch (Throwable t) {
                // create the execution information data for the correlation IE.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessENTRY", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                
               //we can't continue since we don't know what branch to take.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit: error.  we can't continue since we don't know what branch to take.");
                }
                // Without a correlation result there is no branch to take. The finally block still
                // closes the XCT span.
                return;
            }
            
            
            // Null and an empty collection mean the same thing. If no-create is set in the
            // capability config, the event is dropped here with only the "none found" trace, with
            // no error and no retry.
            if (instances == null || instances.size() == 0) {   
                // create behavior
                // honor no-create in capability config
                if (!this.getConfig().getCapabilityConfig().isNoMoreCreate() ) {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                        // "create" marks the no-match branch on the span opened at the top of this
                        // method.
                        Svc.Xct.current().annotate("create", new String[0]);
                        Svc.Xct.current().report();
                    }
                    
                    // none found, create
                    BaseIncidentProblemManagementProcess monitoringContext = null;
                    try {
                        long startNanos = System.nanoTime();
                        monitoringContext = createIE_IncidentProblemManagementProcessENTRY(event);
                        long endNanos = System.nanoTime();
                        PmiHelper.getDurationStat(stats, 11).add(endNanos - startNanos);
                        PmiHelper.getCountStat(stats, 10).increment();
                    } catch (Throwable t) { 
                        // create the execution information data for the correlation IE.
                        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessENTRY", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                        MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
                    }        
                    // This is checked whether create succeeded or failed. If the handler did not
                    // force a rollback after a failed create, monitoringContext stays null and the
                    // method exits through the "none found" path without delivering.
                    if (ret.isForceRollback()) {
                        if (logger.isLoggable(WsLevel.FINER)) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit: flagged as force rollback");
                        }
                        
                        // abort immediately - don't continue processing
                        return;
                    }

                    if (monitoringContext != null) {
                        // The new instance gets this event as its current event before the event
                        // runs on it.
                        monitoringContext.setCurrentEvent(event);
            	    	
            	    	// create execution result data for the MC, IE, Map, and SL. 		    
            			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            			// The result is attached to ret before the event runs, so a failure
            			// recorded on it by the exception handler below still shows up in ret.
            			ret.addMCInstanceResult(mcInstanceProcessingResult);
            			
            			// after MC instance created, execute the IE on the instance.
            			// any exception is handled below so that the correlation result data can be kept.
                        try {
                            // complete runs only if onIE returns normally, because a throw skips
                            // straight to the handler.
                            monitoringContext.onIE_IncidentProblemManagementProcessENTRY(event, mcInstanceProcessingResult);
                            monitoringContext.complete(event);
                            // The ID is set only after onIE and complete both succeed. If either
                            // throws, this result carries no instance ID.
                            mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                            if (logger.isLoggable(WsLevel.FINER)) {
                                logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit - none found - create-delivered");
                            }
                        } catch (Throwable t) {
                            // A delivery failure is recorded on this instance's result rather than
                            // on ret, so the correlation data already in ret is kept.
                            IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "IncidentProblemManagementProcessENTRY", "IncidentProblemManagementProcessENTRY", "onIE_IncidentProblemManagementProcessENTRY");
                            MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
                        }
                    }// end if (monitoringContext != null)
                }
                
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit - none found");
                }

                
                return;
            } // end if (instances == null || instances.size() == 0)
            
            // multiple found error condition
            if (instances.size() != 1) {
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Exception", new String[0]);
                    Svc.Xct.current().report();
                }
                
                // capture all of the MC instance IDs that matched the correlation.
                List<String> contextIds = new ArrayList<String>( instances.size() );
                // Each persistent ID is a long, written out in decimal for the exception.
                for (BaseIncidentProblemManagementProcess instance : instances) {
                    contextIds.add( Long.toString(instance.getPersistentInstanceID()) );
                }
                 
                // create the execution information data for the correlation IE.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessENTRY", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit - multiple found - raise exception");
                }
    
                return;
            }
            
            // exactly one found: deliver
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.current().annotate("Deliver", new String[0]);
                Svc.Xct.current().report();
            }
            
            // The collection holds exactly one element at this point.
            BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next(); 
            
			// create execution result data for the MC, IE, Map, and SL. 		    
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			// execute the IE on the instance
			try {
                monitoringContext.onIE_IncidentProblemManagementProcessENTRY(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
    
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessENTRY","Exit - one found - delivered");
                }
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "IncidentProblemManagementProcessENTRY", "IncidentProblemManagementProcessENTRY", "onIE_IncidentProblemManagementProcessENTRY");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
            }
        } finally {
            // This uses the same condition as Svc.Xct.begin at the top, so begin and end stay
            // paired as long as the logger level and XCT state don't change during the call.
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
              Svc.Xct.end(new Annotation[]{new Annotation("WBM")});
            }
        }
    }
    

    /**
     * This is the logic for correlating on the IncidentProblemManagementProcessENTRY event type.
     */    
    protected abstract Collection<? extends BaseIncidentProblemManagementProcess > queryIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event) throws Exception;
    

    /**
     * This is the logic for creating an instance and its correlation values based on a IncidentProblemManagementProcessENTRY event type.
     */    
    protected abstract BaseIncidentProblemManagementProcess  createIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event) throws Exception;
    

    /**
     * This is the logic for determining the correlation keys based on a IncidentProblemManagementProcessENTRY event
     */    
    protected void triggerKeysIE_IncidentProblemManagementProcessENTRY(BaseIncidentProblemManagementProcess monitoringContext, AnnotatedEvent event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerKeysIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event)","Entry");
        }

        // The list is local and is discarded on return, so no situation that fireMapMap_0 adds
        // reaches the caller.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // The event is set as current before the map runs. This method does not call complete.
        monitoringContext.setCurrentEvent(event);
        monitoringContext.fireMapMap_0(situationList);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerKeysIE_IncidentProblemManagementProcessENTRY(AnnotatedEvent event)","Exit");
        }

        return;
    }
    
    /**
     * Routes one EXIT event. Unlike ENTRY, this event never creates an instance: one match
     * receives it, several matches are an error, and no match either fails or asks for a retry.
     */
    protected void handleIE_IncidentProblemManagementProcessEXIT(AnnotatedEvent event, IEDefinitionProcessingResult ret, StatsInstance stats) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
           logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Entry");
        }
        
        if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
            Annotation a = new Annotation("WBM").add(new Annotation[]{
               new Annotation("component").add(new String[]{"ModelLogic"}),
               new Annotation("method").add(new String[]{"handle"})
            });
            addModelAnnotations(a);
            a.add(new Annotation[]{new Annotation("inboundEventId").add(new String[]{"IncidentProblemManagementProcessEXIT"})});
            Svc.Xct.begin(new Annotation[]{a});
        }
        
        try {
            // get the list of MC instances that will receive the event.
            Collection<? extends BaseIncidentProblemManagementProcess > instances = null;
            try {
                long startNanos = System.nanoTime();
                instances = queryIE_IncidentProblemManagementProcessEXIT(event);
                long endNanos = System.nanoTime();
                PmiHelper.getDurationStat(stats, 9).add(endNanos - startNanos);
                PmiHelper.getCountStat(stats, 8).increment();
            } catch (Throwable t) {
                // create the execution information data for the correlation IE.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessEXIT", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                
               //we can't continue since we don't know what branch to take.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, event, logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Exit: error.  we can't continue since we don't know what branch to take.");
                }
                return;
            }
            
            // this is the find behavior
            if (instances != null && instances.size() != 0) {
                // multiple found error condition
                if (instances.size() != 1) {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                         Svc.Xct.current().annotate("Exception", new String[0]);
                         Svc.Xct.current().report();
                    }
    
                    // capture all of the MC instance IDs that matched the correlation.
                    List<String> contextIds = new ArrayList<String>( instances.size() );
                    // Every matching instance is listed in the exception, and the event is
                    // delivered to none of them.
                    for (BaseIncidentProblemManagementProcess instance : instances) {
                        contextIds.add( Long.toString(instance.getPersistentInstanceID()) );
                    }
                     
                    // create the execution information data for the correlation IE.
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessEXIT", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, event, logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Exit - multiple found - raise exception");
                    }
        
                    return;
                }
                
                // exactly one found: deliver
                if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                    Svc.Xct.current().annotate("Deliver", new String[0]);
                    Svc.Xct.current().report();
                }
                
                // The collection holds exactly one element here, because the empty and multiple
                // cases are handled before this point.
                BaseIncidentProblemManagementProcess monitoringContext = instances.iterator().next(); 
            	
    			// create execution result data for the MC, IE, Map, and SL. 		    
    			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
    			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
    			// As in ENTRY, the result is attached before delivery so that a failure recorded
    			// on it is still part of ret.
    			ret.addMCInstanceResult(mcInstanceProcessingResult);
    			
    			// execute the IE on the instance
                try {
                    monitoringContext.onIE_IncidentProblemManagementProcessEXIT(event, mcInstanceProcessingResult);
                    // complete is skipped if onIE throws, and the handler below records the
                    // failure on this instance's result.
                    monitoringContext.complete(event);
        
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Exit - one found - delivered");
                    }
                } catch (Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "IncidentProblemManagementProcessEXIT", "IncidentProblemManagementProcessEXIT", "onIE_IncidentProblemManagementProcessEXIT");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, event, logger, LOGGER_NAME);
                }
            }
            
            // this is the no-find behavior
            else {
                // Under SERIAL_ST a missed match fails at once. The retry count is neither checked
                // nor raised, and no RETRY action is set.
                if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                         Svc.Xct.current().annotate("Retry treated as failure for 6.0.2 emulation", new String[0]);
                         Svc.Xct.current().report();
                    }
                    // Ignore the no-correlation-match exception, and no-match retry count
                    // Should emulate behavior of WBI 6.0.2 which treated "retry" as a failure and did not retry
                    // create the execution information data for the correlation IE.
    				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessEXIT", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                    
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, event, logger, LOGGER_NAME);
                } else if (event.getModelLogicEventMetadata().getNumberOfNoCorrelationMatchRetryFailures() > config.getErrorHandlingConfig().getMaxNumOfNoCorrelationMatchRetryFailures()) {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                         Svc.Xct.current().annotate("Retries exceeded", new String[0]);
                         Svc.Xct.current().report();
                    }
                    
                    // create the execution information data for the correlation IE.
    				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_IncidentProblemManagementProcessEXIT", null, "IncidentProblemManagementProcess_Instance_ID = IncidentProblemManagementProcessEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
                    
                    // Once retries are used up, the event is reported as a correlation failure and
                    // is not retried again.
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, event, logger, LOGGER_NAME);
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Exit - no correlation match retry exceeded");
                    }
                } else {
                    if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                         Svc.Xct.current().annotate("Retry", new String[0]);
                         Svc.Xct.current().report();
                    }
                    // not found, retry
    				event.getModelLogicEventMetadata().sufferedNoCorrelationMatchRetry();
    				// RETRY is the only outcome of this method that sends the event back for
    				// another correlation attempt instead of recording a failure.
    				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    // This counts retries only. Immediate failures and exhausted retries do not
                    // add to it.
                    PmiHelper.getCountStat(stats, 14).increment();
    
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME,"handleIE_IncidentProblemManagementProcessEXIT","Exit - no correlation match retry");
                    }
    
                } 
            }
        } finally {
            if (xctLogger.isLoggable(Level.FINE) && Svc.Xct.isEnabled()) {
                Svc.Xct.end(new Annotation[]{new Annotation("WBM")});
            }
        }
    }
    

    /**
     * This is the logic for correlating on the IncidentProblemManagementProcessEXIT event type.
     */    
    protected abstract Collection<? extends BaseIncidentProblemManagementProcess > queryIE_IncidentProblemManagementProcessEXIT(AnnotatedEvent event) throws Exception;
    


}
