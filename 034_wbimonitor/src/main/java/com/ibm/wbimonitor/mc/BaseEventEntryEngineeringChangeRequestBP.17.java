/*
 * Routes inbound monitoring events to business-process monitoring-context instances, with one
 * handler per event kind. A correlation query supplied by a subclass finds the matching instances,
 * and the number found decides the branch. Exactly one match has the event delivered through the
 * instance's on-method followed by complete. Several matches are reported as a multiple-match
 * error carrying their persistent IDs. No match leads either to creating a new instance (for the
 * two ENTRY kinds) or to a no-match error or retry (for the EXIT kind). Each failure goes to
 * MCExceptionHandler with a description of the failing step, and outcomes accumulate in the
 * IEDefinitionProcessingResult the caller passes in.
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

/**
 * Subclasses supply the correlation queries and creation factories, while the branching, result
 * bookkeeping and error reporting shared by every event kind stay here.
 */
public abstract class BaseEventEntryEngineeringChangeRequestBP extends EventEntryLogic {

    // logger source class name, suffixed with this entry's count
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP:" + entryCount;
    /**
     * Static and bound to the runtimeMessages resource bundle, so one logger serves all instances,
     * while the per-instance LOGGER_NAME is what each logp call reports as its source class.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryEngineeringChangeRequestBP",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
    private Config config = null;
    
    
    protected void handleIE_ReplyEXIT( com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
        // Each FINER trace is guarded by isLoggable, so nothing is built or logged when tracing is
        // off.
        if( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Entry");
        }
        
        // invoke correlation query [queryIE_ReplyEXIT]
        Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
        // Any Throwable from the query is caught, Errors included, so a failing query ends this
        // handler instead of escaping to the caller.
        try {
            instances = queryIE_ReplyEXIT( event );
        }
        catch( Throwable t ) {
            // Caught exception/error in correlation query.
            CorrelationExecutionInformation executionInformation 
            = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyEXIT", 
                    null, "EngineeringChangeRequestBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
            // The failure is recorded in ret with a description naming the query and its
            // correlation expression (the instance ID compared with the event's ECSParentID), so
            // the report shows which lookup failed.
            MCExceptionHandler.handleCorrelationExecutionThrowable( this.config, t, 
                    executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
            
            // we cant continue since we don't know what branch to take.
            if( logger.isLoggable( WsLevel.FINER ) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Returning is required: falling through with instances still null would be read as a
            // miss and would add a second no-match error or a retry on top of the query failure.
            return;
        }
        
        // Null and an empty collection are treated alike; size is only read after the null test
        // has short-circuited.
        if ((instances == null)||(instances.size() == 0)) {
            // No match: the outcome depends on the processing strategy.
            if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                // Serial-ST requires 1 match.
                CorrelationExecutionInformation executionInformation 
                = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyEXIT", 
                        null, "EngineeringChangeRequestBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
                // Under SERIAL_ST a miss is reported at once as a NoCorrelationMatchException, and
                // no retry is requested.
                MCExceptionHandler.handleCorrelationExecutionThrowable( this.config, 
                        new NoCorrelationMatchException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
            } else {
                // Otherwise the event is retried until the maximum number of retries is exceeded.
                if (event.isExceededMaxRetries()) {
                    // Under any other strategy the wrapper's retry flag decides: once
                    // isExceededMaxRetries is true, the miss is final and is reported as a
                    // retries-exceeded error.
                    CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyEXIT", 
                            null, "EngineeringChangeRequestBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
                    MCExceptionHandler.handleCorrelationExecutionThrowable( this.config, 
                            new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
                    
                    if( logger.isLoggable( WsLevel.FINER ) ) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry exceeded");
                    }              
                } else {
                    // put into retry state
                    ret.setCorrelationAction( MCDefinitionCorrelationAction.RETRY );

                    // Only the correlation action is set on ret; no exception is recorded, so on
                    // this pass the miss is not reported as an error.
                    if( logger.isLoggable( WsLevel.FINER ) ) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry");
                    }
                }
            }
        }
        else if( instances.size() == 1 ) {
            // we found exactly the one Business Process instance that we 
            // expected and now execute the remaining logic 
            // appropriate to the original business event.
            
            
            BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
            // The per-instance result is added to ret before delivery, so a failure in the
            // on-method or in complete is still recorded against this instance.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
            ret.addMCInstanceResult( mcInstanceProcessingResult );
            
            
            try {
                // The event logic runs first, then complete with the same event; both share one
                // try, so complete is skipped if onIE_ReplyEXIT throws.
                monitoringContext.onIE_ReplyEXIT( event, mcInstanceProcessingResult );
                monitoringContext.complete( event );
                if( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - one found - delivered");
                }  
            }
            catch( Throwable t ) {
                // Caught exception/error in inbound event execution logic.
                IEExecutionInformation executionInformation 
                = new IEExecutionInformation( mcInstanceExecutionInformation, "ReplyEXIT", "ReplyEXIT", "onIE_ReplyEXIT" );
                // Event-logic failures go to the inbound-event handler and into the per-instance
                // result, not directly into ret as correlation failures do.
                MCExceptionHandler.handleInboundEventExecutionThrowable( this.config, t,
                        executionInformation,  mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME );
            }
        }
        else {
            // found too many instances so raise an [exception]
            List<String> contextIds = new ArrayList<String>(instances.size());
            // Each matched instance contributes its persistent ID as a string, in iteration order;
            // matches with IDs 5, 9 and 12 give the list "5", "9", "12".
            for (BaseEngineeringChangeRequestBP instance : instances) {
                contextIds.add( Long.toString(instance.getPersistentInstanceID() ) );
            }
            
            CorrelationExecutionInformation executionInformation 
            = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyEXIT", 
                    null, "EngineeringChangeRequestBP_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
            // No instance receives the event: with several matches there is no way to choose one,
            // so none is updated.
            MCExceptionHandler.handleCorrelationExecutionThrowable( this.config, 
                    new MultipleCorrelationMatchesException( contextIds ), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
            
            if( logger.isLoggable( WsLevel.FINER ) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - multiple found - raise exception");
            }
        }
    }
    
    
    /**
     * Returns the instances matching the event; null or empty means a miss, one element means
     * delivery, more means an ambiguity error, and anything thrown is reported as a correlation
     * failure.
     */
    protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_ReplyEXIT( com.ibm.wbimonitor.server.common.EventWrapper event ) throws Exception ;
    
    
    

    /**
     * ENTRY events can start a new instance: unlike handleIE_ReplyEXIT, a miss leads to creation
     * rather than a retry, and the processing strategy is not consulted.
     */
    protected void handleIE_ReplyENTRY( com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
        if( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Entry");
        }
        
        
        // invoke correlation query [queryIE_ReplyENTRY]
        Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
        // Query failures are handled as in handleIE_ReplyEXIT; the early return also keeps a
        // failed query from being treated as a miss and creating an instance.
        try {
            instances = queryIE_ReplyENTRY( event );
        }
        catch( Throwable t ) {
            // Caught exception/error in correlation query.
            CorrelationExecutionInformation executionInformation 
            = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyENTRY", 
                    null, "EngineeringChangeRequestBP_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
            MCExceptionHandler.handleCorrelationExecutionThrowable( this.config, t, 
                    executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
            
            // we cant continue since we don't know what branch to take.
            if( logger.isLoggable( WsLevel.FINER ) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }
        
        // Example: the query returns an empty list and isNoMoreCreate is false, so
        // createIE_ReplyENTRY runs; if isNoMoreCreate is true, this branch only logs its exit and
        // no instance sees the event.
        if ((instances == null)||(instances.size() == 0)) {
            
            // check creation conditions...
            
            
            if( this.getConfig().getCapabilityConfig().isNoMoreCreate() == false ) {
                BaseEngineeringChangeRequestBP monitoringContext = null;
                try {
                    // A factory failure is reported under the query's own name and expression, as
                    // part of that query's no-match branch; monitoringContext then stays null.
                    monitoringContext = createIE_ReplyENTRY( event );
                }
                catch( Throwable t ) {
                    // Caught exception/error in Business Process instance creation logic
                    CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyENTRY", 
                            null, "EngineeringChangeRequestBP_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
                    MCExceptionHandler.handleCorrelationExecutionThrowable( this.config, t, 
                            executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
                }
                
                
                // Checked whether or not creation threw: if ret is flagged for forced rollback,
                // the new instance gets no event logic, no complete and no per-instance result.
                if( ret.isForceRollback() ) {
                    if( logger.isLoggable( WsLevel.FINER ) ) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit: flagged as force rollback");
                    }            
                    // if rollback is flagged, don't do anything further with the instance data
                    return;
                }
                
                
                // A factory may return null without throwing; the handler then ends with no
                // per-instance result added.
                if( monitoringContext != null ) {
                    // The new instance is bound to the event before its on-method runs.
                    monitoringContext.setCurrentEvent( event );
           
                    // proceed with execution logic - we don't perform correlation query triggers
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
                    // Registered before delivery, as in the one-match path, so a failure below is
                    // recorded against this instance.
                    ret.addMCInstanceResult( mcInstanceProcessingResult );
                    
                    try {
                        // Both calls share one try, so complete is skipped if onIE_ReplyENTRY
                        // throws.
                        monitoringContext.onIE_ReplyENTRY( event, mcInstanceProcessingResult );
                        monitoringContext.complete( event );
                        
                        // The persistent ID is copied into the execution information only after
                        // the on-method and complete both succeed; if either throws, the catch
                        // runs without this ID having been set here.
                        mcInstanceExecutionInformation.setMciID( monitoringContext.getPersistentInstanceID() );
                        
                        
                        if( logger.isLoggable( WsLevel.FINER ) ) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - none found - create-delivered");
                        }
                    }
                    catch( Throwable t ) {
                        // Caught exception/error in inbound event execution logic.
                        IEExecutionInformation executionInformation 
                        = new IEExecutionInformation( mcInstanceExecutionInformation, "ReplyENTRY", "ReplyENTRY", "onIE_ReplyENTRY" );
                        MCExceptionHandler.handleInboundEventExecutionThrowable( this.config, t,
                                executionInformation,  mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME );
                    }
                }
            }
            
            // Logged on each no-match outcome that did not return early: instance created,
            // creation disabled by isNoMoreCreate, or factory returning null or failing.
            if( logger.isLoggable( WsLevel.FINER ) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - none found");
            }
            
        } else if( instances.size() == 1 ) {

            
            // The same one-match delivery as in handleIE_ReplyEXIT: the result is registered
            // first, then the on-method and complete run in one try.
            BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
            ret.addMCInstanceResult( mcInstanceProcessingResult );
            
            
            try {
                monitoringContext.onIE_ReplyENTRY( event, mcInstanceProcessingResult );
                monitoringContext.complete( event );
                if( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - one found - delivered");
                }  
            }
            catch( Throwable t ) {
                // Caught exception/error in inbound event execution logic.
                IEExecutionInformation executionInformation 
                = new IEExecutionInformation( mcInstanceExecutionInformation, "ReplyENTRY", "ReplyENTRY", "onIE_ReplyENTRY" );
                // A failure here stays with this instance's result; the single-match branch adds
                // no other result to ret.
                MCExceptionHandler.handleInboundEventExecutionThrowable( this.config, t,
                        executionInformation,  mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME );
            }
        }
        else {
            // found too many instances so raise a [exception]
            
            List<String> contextIds = new ArrayList<String>(instances.size());
            // Builds the ID list for the ambiguity error exactly as in handleIE_ReplyEXIT, sized
            // to the match count.
            for (BaseEngineeringChangeRequestBP instance : instances) {
                contextIds.add( Long.toString(instance.getPersistentInstanceID() ) );
            }
            
            CorrelationExecutionInformation executionInformation 
            = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_ReplyENTRY", 
                    null, "EngineeringChangeRequestBP_Instance_ID = ReplyENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
            // With several matches neither creation nor delivery happens; only the error is
            // recorded.
            MCExceptionHandler.handleCorrelationExecutionThrowable( this.config, 
                    new MultipleCorrelationMatchesException( contextIds ), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
            
            if( logger.isLoggable( WsLevel.FINER ) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyENTRY", "Exit - multiple found - raise exception");
            }
        }
    }
    
    
    /**
     * Correlation query for ReplyENTRY events, with the same return and failure rules as
     * queryIE_ReplyEXIT.
     */
    protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_ReplyENTRY( com.ibm.wbimonitor.server.common.EventWrapper event ) throws Exception;
    
    
    
    /**
     * Builds a new instance from the event when the query finds nothing, and is called only while
     * isNoMoreCreate is false; returning null means no instance is processed, and anything thrown
     * is reported as a correlation failure.
     */
    protected abstract BaseEngineeringChangeRequestBP createIE_ReplyENTRY( com.ibm.wbimonitor.server.common.EventWrapper event ) throws Exception;
    
    
    
    
    
    
    
    /**
     * Takes an instance already in hand, so it runs no correlation query and no creation; it binds
     * the event and then runs the instance's key mapping.
     */
    protected void triggerKeysIE_ReplyENTRY( BaseEngineeringChangeRequestBP monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event ) throws OMRuntimeException
    {
        if( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReplyENTRY(EventWrapper event)", "Entry");
        }
        
        // the collected situation references are not used further here
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        
        // set the current event context of the monitoring context to the event being processed.
        monitoringContext.setCurrentEvent( event );
        // fireMapMap_178 receives the fresh list; triggerKeysIE_ReceiveENTRY calls fireMapMap_179
        // instead and is otherwise the same.
        monitoringContext.fireMapMap_178( situationList );
        
        if( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReplyENTRY(EventWrapper event)", "Exit");
        }
    }
    
    
    

    /**
     * Same flow as handleIE_ReplyENTRY, using the ReceiveENTRY query, factory and on-method, with
     * ReceiveENTRY in every error description.
     */
    protected void handleIE_ReceiveENTRY( com.ibm.wbimonitor.server.common.EventWrapper event, IEDefinitionProcessingResult ret ) throws OMRuntimeException {
        if( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Entry");
        }
        
        
        // invoke correlation query [queryIE_ReceiveENTRY]
        Collection<? extends BaseEngineeringChangeRequestBP> instances = null;
        try {
            // A Throwable from the query ends the handler after reporting, so a failed lookup
            // never reaches the creation branch below.
            instances = queryIE_ReceiveENTRY( event );
        }
        catch( Throwable t ) {
            // Caught exception/error in correlation query.
            CorrelationExecutionInformation executionInformation 
            = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveENTRY", 
                    null, "EngineeringChangeRequestBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
            MCExceptionHandler.handleCorrelationExecutionThrowable( this.config, t, 
                    executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
            
            // we cant continue since we don't know what branch to take.
            if( logger.isLoggable( WsLevel.FINER ) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }
        
        // A miss, whether null or empty, may create an instance; one match is delivered; more than
        // one is an error.
        if ((instances == null)||(instances.size() == 0)) {
            
            // check creation conditions...
            
            
            if( this.getConfig().getCapabilityConfig().isNoMoreCreate() == false ) {
                // Creation runs only while isNoMoreCreate is false; otherwise the branch falls
                // through to the exit trace and the event changes no instance.
                BaseEngineeringChangeRequestBP monitoringContext = null;
                try {
                    // If the factory throws, the failure is reported and monitoringContext stays
                    // null, so the null check below skips delivery.
                    monitoringContext = createIE_ReceiveENTRY( event );
                }
                catch( Throwable t ) {
                    // Caught exception/error in Business Process instance creation logic
                    CorrelationExecutionInformation executionInformation 
                    = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveENTRY", 
                            null, "EngineeringChangeRequestBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
                    MCExceptionHandler.handleCorrelationExecutionThrowable( this.config, t, 
                            executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
                }
                
                
                // Forced rollback is tested after creation, so a rollback flagged during creation
                // stops the new instance from receiving the event.
                if( ret.isForceRollback() ) {
                    if( logger.isLoggable( WsLevel.FINER ) ) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit: flagged as force rollback");
                    }            
                    // if rollback is flagged, don't do anything further with the instance data
                    return;
                }
                
                
                // Null from the factory without an exception simply ends the handler with no
                // per-instance result.
                if( monitoringContext != null ) {
                    monitoringContext.setCurrentEvent( event );
           
                    // proceed with execution logic - we don't perform correlation query triggers
                    MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
                    MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
                    ret.addMCInstanceResult( mcInstanceProcessingResult );
                    
                    try {
                        // The on-method and complete share one try; complete is skipped if
                        // onIE_ReceiveENTRY throws.
                        monitoringContext.onIE_ReceiveENTRY( event, mcInstanceProcessingResult );
                        monitoringContext.complete( event );
                        
                        // Recorded only when both calls above succeeded.
                        mcInstanceExecutionInformation.setMciID( monitoringContext.getPersistentInstanceID() );
                        
                        
                        if( logger.isLoggable( WsLevel.FINER ) ) {
                            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit - none found - create-delivered");
                        }
                    }
                    catch( Throwable t ) {
                        // Caught exception/error in inbound event execution logic.
                        IEExecutionInformation executionInformation 
                        = new IEExecutionInformation( mcInstanceExecutionInformation, "ReceiveENTRY", "ReceiveENTRY", "onIE_ReceiveENTRY" );
                        MCExceptionHandler.handleInboundEventExecutionThrowable( this.config, t,
                                executionInformation,  mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME );
                    }
                }
            }
            
            // Reached after creation, after a skipped creation, or when the factory gave nothing;
            // the forced-rollback path returns before it.
            if( logger.isLoggable( WsLevel.FINER ) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit - none found");
            }
            
        } else if( instances.size() == 1 ) {

            
            // The single match is delivered the same way as in the other handlers, with its result
            // registered before delivery.
            BaseEngineeringChangeRequestBP monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation( ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata() );
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult( mcInstanceExecutionInformation );
            ret.addMCInstanceResult( mcInstanceProcessingResult );
            
            
            try {
                monitoringContext.onIE_ReceiveENTRY( event, mcInstanceProcessingResult );
                monitoringContext.complete( event );
                if( logger.isLoggable( WsLevel.FINER ) ) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit - one found - delivered");
                }  
            }
            catch( Throwable t ) {
                // Caught exception/error in inbound event execution logic.
                IEExecutionInformation executionInformation 
                = new IEExecutionInformation( mcInstanceExecutionInformation, "ReceiveENTRY", "ReceiveENTRY", "onIE_ReceiveENTRY" );
                // Event-logic failures are recorded in the per-instance result, not as correlation
                // failures on ret.
                MCExceptionHandler.handleInboundEventExecutionThrowable( this.config, t,
                        executionInformation,  mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME );
            }
        }
        else {
            // found too many instances so raise a [exception]
            
            List<String> contextIds = new ArrayList<String>(instances.size());
            // Example: two matches with IDs 3 and 4 give the list "3", "4" for the
            // MultipleCorrelationMatchesException.
            for (BaseEngineeringChangeRequestBP instance : instances) {
                contextIds.add( Long.toString(instance.getPersistentInstanceID() ) );
            }
            
            CorrelationExecutionInformation executionInformation 
            = new CorrelationExecutionInformation( ret.getIeDefinitionExecutionInformation(), "queryIE_ReceiveENTRY", 
                    null, "EngineeringChangeRequestBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null );
            // The ambiguity is reported and no matched instance is updated.
            MCExceptionHandler.handleCorrelationExecutionThrowable( this.config, 
                    new MultipleCorrelationMatchesException( contextIds ), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
            
            if( logger.isLoggable( WsLevel.FINER ) ) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY", "Exit - multiple found - raise exception");
            }
        }
    }
    
    
    /**
     * Correlation query for ReceiveENTRY events: null or empty means a miss, one element means
     * delivery, more means an ambiguity error.
     */
    protected abstract Collection<? extends BaseEngineeringChangeRequestBP> queryIE_ReceiveENTRY( com.ibm.wbimonitor.server.common.EventWrapper event ) throws Exception;
    
    
    
    /**
     * Factory for ReceiveENTRY misses, called only while isNoMoreCreate is false; null means
     * nothing to process, and anything thrown is reported as a correlation failure.
     */
    protected abstract BaseEngineeringChangeRequestBP createIE_ReceiveENTRY( com.ibm.wbimonitor.server.common.EventWrapper event ) throws Exception;
    
    
    
    
    
    
    
    /**
     * Works like triggerKeysIE_ReplyENTRY on an instance already in hand, but runs the
     * ReceiveENTRY mapping.
     */
    protected void triggerKeysIE_ReceiveENTRY( BaseEngineeringChangeRequestBP monitoringContext, com.ibm.wbimonitor.server.common.EventWrapper event ) throws OMRuntimeException
    {
        if( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveENTRY(EventWrapper event)", "Entry");
        }
        
        // the collected situation references are not used further here
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        
        // set the current event context of the monitoring context to the event being processed.
        monitoringContext.setCurrentEvent( event );
        // The event is set on the instance before this call, the same order as in
        // triggerKeysIE_ReplyENTRY.
        monitoringContext.fireMapMap_179( situationList );
        
        if( logger.isLoggable( WsLevel.FINER ) ) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveENTRY(EventWrapper event)", "Exit");
        }
    }
    
    
        
}
