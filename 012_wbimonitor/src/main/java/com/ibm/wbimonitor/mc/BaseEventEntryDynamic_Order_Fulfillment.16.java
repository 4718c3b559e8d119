/*
 * Routes each inbound event of three kinds to the one monitoring-context instance it correlates
 * with. The lookup itself is left to abstract query methods that a subclass supplies. Each handle
 * method runs its query, then branches on how many instances came back. A failed query or more
 * than one match is handed to MCExceptionHandler along with the correlation expression. An empty
 * result is either reported, or, for the EXIT2 and WI_CREATED2 handlers outside the SERIAL_ST
 * strategy, turned into a RETRY request on the result until the event's retries run out; a single
 * match receives the event and is then completed.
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

/**
 * Abstract base for the event-entry side. Subclasses implement the four query methods that produce
 * candidate instances, and the handle methods here decide what happens for zero, one or several of
 * them, recording each outcome in the IEDefinitionProcessingResult they are given.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic {

    /**
     * Set during instance initialization, which runs after the superclass constructor, so it
     * captures the inherited entryCount value at that point. It is the source-class argument of
     * every logp call in this class and is also passed to every MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;

    /**
     * A single static logger shared by all instances, created with a resource bundle of runtime
     * messages; it is passed, together with LOGGER_NAME, to every MCExceptionHandler call.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment", "com.ibm.wbimonitor.server.common.runtimeMessages") ;

    /**
     * Passed as the configuration argument to each MCExceptionHandler call in this class; the
     * processing-strategy checks in the EXIT2 and WI_CREATED2 handlers read getConfig() rather
     * than this field.
     */
    private Config config = null;

    /**
     * Subclass hook that produces the candidate instances for a WI_CREATED event; like the other
     * query methods, it may throw any Exception.
     */
    protected abstract Collection <? extends BaseDynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentWI_CREATED(
        EventWrapper aEvent) throws Exception;

        /**
         * Delivers to Dynamic_Order_Fulfillment related to Dynamic_Order_FulfillmentENTRY2
         * by matching on
         *  Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentENTRY2/BaseData/wbi:eventHeaderData/wbi:ECSParentID
         *
         * @param event the event being processed
         * @param r the result into which processing results and exception
         *  information is added.
         * @throws OMRuntimeException 
         */
        protected void handleIE_Dynamic_Order_FulfillmentENTRY2(EventWrapper event,
             IEDefinitionProcessingResult r)
             throws OMRuntimeException
        {
            // Unlike the EXIT2 and WI_CREATED2 handlers, this one reports an empty match at once
            // as a NoCorrelationMatchException, whatever the processing strategy, and never
            // requests a retry. The query step, the multiple-match check and the delivery run in
            // the same order in all three handlers. Every log call is guarded by isLoggable, so
            // nothing is logged unless FINER is enabled.
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentENTRY2" , "Entry");
            }

            Collection <? extends BaseDynamic_Order_Fulfillment> instances = null;
            //find the monitoring context(s) into which the event should be delivered
            try{
                // The query may return null, which the size check below treats the same as an
                // empty collection. Any Throwable it throws, Errors included, is caught by the
                // block below.
                instances = queryIE_Dynamic_Order_FulfillmentENTRY2(event);
            }
            catch (Throwable t){
                // Names the query method that ran and the correlation expression it evaluates, and
                // chains both to the definition-level execution information taken from r.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                    r.getIeDefinitionExecutionInformation(),
                    "queryIE_Dynamic_Order_FulfillmentENTRY2",null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentENTRY2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                // The failure goes to the shared handler together with r. No instance result is
                // added before the return that follows, so no monitoring context receives the
                // event.
                MCExceptionHandler.handleCorrelationExecutionThrowable(
                        config,
                        t,
                        executionInformation,
                        r,
                        this.getCurrentEvent(),
                        logger,
                        LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentENTRY2" , 
                        "Exit: error.  we can't continue since we don't know what branch to take.");
                }
                //without the query result we can't continue
                return;
            }

            //if we have no monitoring context, then just report an exception
            if (instances == null || instances.size() == 0){
                // The throw is caught by the catch just below it. The net effect is to pass a new
                // NoCorrelationMatchException to the handler and then return; the exception never
                // leaves this method.
                try{
                    throw new NoCorrelationMatchException();
                }
                catch (NoCorrelationMatchException e){
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                        r.getIeDefinitionExecutionInformation(),
                        "queryIE_Dynamic_Order_FulfillmentENTRY2",null,
                        "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentENTRY2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config,
                            e,
                            executionInformation,
                            r,
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
                }    
                // Returns without adding any instance result to r. Note that this path, unlike the
                // others, has no FINER exit log.
                return;
            }

            //if we have more than one monitoring context, then default to raise an exception.
            if( instances.size() != 1) {
                // Null and zero were handled above, so the size here is at least 2. Each
                // candidate's persistent ID is added as a decimal string, so the exception names
                // every clashing instance: two matches with IDs 17 and 42 give the list ["17",
                // "42"]. None of the candidates receives the event.
                try{
                    List <String> contextIds = new ArrayList <String>(instances.size());
                    for (BaseDynamic_Order_Fulfillment instance : instances){                        
                        contextIds.add (Long.toString(instance.getPersistentInstanceID()));
                    }
                        
                    throw new MultipleCorrelationMatchesException(contextIds);
                }
                catch (MultipleCorrelationMatchesException e){
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                        r.getIeDefinitionExecutionInformation(),
                        "queryIE_Dynamic_Order_FulfillmentENTRY2",null,
                        "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentENTRY2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config,
                            e,
                            executionInformation,
                            r,
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
                }    
                if (logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentENTRY2" , 
                        "Exit - multiple found - raise exception");
                }
                return;
            }

            //if we get here then we have exactly one monitoring context
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            // Exactly one instance remains, so iterator().next() cannot run past the end. This
            // execution information combines the definition-level information with that instance's
            // static metadata, and it becomes the parent of the IEExecutionInformation built if
            // delivery fails.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = 
                    new MCInstanceExecutionInformation(
                            r.getIeDefinitionExecutionInformation(), 
                            monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // The instance result is attached to r before delivery. A failure later written into
            // it therefore still appears under r.
            r.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {                
                // complete runs only if the on-method returns normally. If the on-method throws,
                // complete is skipped and control goes straight to the catch below; if complete
                // itself throws, it is caught there as well.
                monitoringContext.onIE_Dynamic_Order_FulfillmentENTRY2(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
            
                if (logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentENTRY2" , "Exit - one found - delivered");
                }
            } catch (Throwable t){
                // Delivery failures are described at the instance level. The strings identify the
                // inbound event definition and the on-method, and the handler receives
                // mcInstanceProcessingResult rather than r.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                                            "Dynamic Order FulfillmentENTRY","Dynamic_Order_FulfillmentENTRY2",
                                            "onIE_Dynamic_Order_FulfillmentENTRY2");
                MCExceptionHandler.handleInboundEventExecutionThrowable(
                        config,
                        t,
                        executionInformation,
                        mcInstanceProcessingResult,
                        this.getCurrentEvent(),
                        logger,
                        LOGGER_NAME);
            }
        }

    /**
     * Subclass hook that returns the instances whose Dynamic_Order_Fulfillment_Instance_ID equals
     * the ENTRY2 event's ECSParentID. The caller treats null or empty as no match and more than
     * one element as an error.
     */
    protected abstract Collection <? extends BaseDynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentENTRY2(
        EventWrapper aEvent) throws Exception; 

        /**
         * Delivers to Dynamic_Order_Fulfillment related to Dynamic_Order_FulfillmentEXIT2
         * by matching on
         *  Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentEXIT2/BaseData/wbi:eventHeaderData/wbi:ECSParentID
         *
         * @param event the event being processed
         * @param r the result into which processing results and exception
         *  information is added.
         * @throws OMRuntimeException 
         */
        protected void handleIE_Dynamic_Order_FulfillmentEXIT2(EventWrapper event,
             IEDefinitionProcessingResult r)
             throws OMRuntimeException
        {
            // Follows the same steps as the ENTRY2 handler, except for an empty match. That case
            // is reported straight away only under SERIAL_ST; otherwise it becomes a RETRY request
            // on r until the event reports that its retries are exceeded.
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentEXIT2" , "Entry");
            }

            Collection <? extends BaseDynamic_Order_Fulfillment> instances = null;
            //find the monitoring context(s) into which the event should be delivered
            try{
                // Any Throwable from the query ends the method through the catch below, before any
                // strategy or retry check is made.
                instances = queryIE_Dynamic_Order_FulfillmentEXIT2(event);
            }
            catch (Throwable t){
                // Same failure description as the ENTRY2 handler, but with this handler's query
                // name and the EXIT2 correlation expression.
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                    r.getIeDefinitionExecutionInformation(),
                    "queryIE_Dynamic_Order_FulfillmentEXIT2",null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentEXIT2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(
                        config,
                        t,
                        executionInformation,
                        r,
                        this.getCurrentEvent(),
                        logger,
                        LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentEXIT2" , 
                        "Exit: error.  we can't continue since we don't know what branch to take.");
                }
                //without the query result we can't continue
                return;
            }

            //if we have no monitoring context, then report an exception or ask for a retry
            if (instances == null || instances.size() == 0){
                //when running serially based on the static time, report the missing match at once
                if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
                    // Under SERIAL_ST the missing match is reported as an error on the first
                    // attempt, exactly as in the ENTRY2 handler, and no retry is requested.
                    try{
                        throw new NoCorrelationMatchException();
                    }
                    catch (NoCorrelationMatchException e){
                        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                            r.getIeDefinitionExecutionInformation(),
                            "queryIE_Dynamic_Order_FulfillmentEXIT2",null,
                            "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentEXIT2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                        MCExceptionHandler.handleCorrelationExecutionThrowable(
                                config,
                                e,
                                executionInformation,
                                r,
                                this.getCurrentEvent(),
                                logger,
                                LOGGER_NAME);
                    }        
                }
                else{   
                    //once the retries are used up, report an exception
                    if(event.isExceededMaxRetries()){
                        // Reached only for strategies other than SERIAL_ST, once the event reports
                        // that it exceeded its maximum retries. A different exception type is
                        // reported here than in the SERIAL_ST case, so the two outcomes stay
                        // distinguishable in r.
                        try{
                            throw new NoCorrelationMatchRetriesExceededException ();
                        }
                        catch (NoCorrelationMatchRetriesExceededException e){
                            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                                r.getIeDefinitionExecutionInformation(),
                                "queryIE_Dynamic_Order_FulfillmentEXIT2",null,
                                "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentEXIT2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                            MCExceptionHandler.handleCorrelationExecutionThrowable(
                                    config,
                                    e,
                                    executionInformation,
                                    r,
                                    this.getCurrentEvent(),
                                    logger,
                                    LOGGER_NAME);
                        } 
                        if (logger.isLoggable(WsLevel.FINER)){
                           logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentEXIT2" , "Exit - no correlation match retry exceeded");
                        } 
                    }else{
	                   //no rows found: set the correlation action to retry
	                   r.setCorrelationAction(MCDefinitionCorrelationAction.RETRY); 
	                   
	                   // The RETRY action set on r just above is the whole outcome of this branch.
	                   // No exception is reported and no instance result is added, so whether the
	                   // event comes back again is decided by whoever reads r.
	                   if(logger.isLoggable(java.util.logging.Level.FINER)){
	                        logger.logp(java.util.logging.Level.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentEXIT2" , "Exit - no correlation match retry");
	                   }
                    }    
                }
                // Every empty-match outcome ends here: an error, a retries-exceeded error, or a
                // retry request. None of them delivers the event.
                return;
            }

            //if we have more than one monitoring context, then default to raise an exception.
            if( instances.size() != 1) {
                // Same multiple-match handling as the ENTRY2 handler: the IDs of at least two
                // candidates are listed in the exception, and the event goes to none of them.
                try{
                    List <String> contextIds = new ArrayList <String>(instances.size());
                    for (BaseDynamic_Order_Fulfillment instance : instances){                        
                        contextIds.add (Long.toString(instance.getPersistentInstanceID()));
                    }
                        
                    throw new MultipleCorrelationMatchesException(contextIds);
                }
                catch (MultipleCorrelationMatchesException e){
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                        r.getIeDefinitionExecutionInformation(),
                        "queryIE_Dynamic_Order_FulfillmentEXIT2",null,
                        "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentEXIT2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config,
                            e,
                            executionInformation,
                            r,
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
                }    
                if (logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentEXIT2" , 
                        "Exit - multiple found - raise exception");
                }
                return;
            }

            //if we get here then we have exactly one monitoring context
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            // The single-match delivery mirrors the ENTRY2 handler. The instance result joins r
            // first, then the EXIT2 on-method runs, and complete follows only if that method
            // returns normally.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = 
                    new MCInstanceExecutionInformation(
                            r.getIeDefinitionExecutionInformation(), 
                            monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            r.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {                
                // Failures from either call reach the catch below; complete is skipped when the
                // on-method throws.
                monitoringContext.onIE_Dynamic_Order_FulfillmentEXIT2(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
            
                if (logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentEXIT2" , "Exit - one found - delivered");
                }
            } catch (Throwable t){
                // The failure is described with the EXIT2 event definition and on-method names and
                // is recorded in the instance result, not in r.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                                            "Dynamic Order FulfillmentEXIT","Dynamic_Order_FulfillmentEXIT2",
                                            "onIE_Dynamic_Order_FulfillmentEXIT2");
                MCExceptionHandler.handleInboundEventExecutionThrowable(
                        config,
                        t,
                        executionInformation,
                        mcInstanceProcessingResult,
                        this.getCurrentEvent(),
                        logger,
                        LOGGER_NAME);
            }
        }

    /**
     * Subclass hook that returns the instances whose Dynamic_Order_Fulfillment_Instance_ID equals
     * the EXIT2 event's ECSParentID. Null and empty both lead to the strategy and retry checks in
     * the caller.
     */
    protected abstract Collection <? extends BaseDynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentEXIT2(
        EventWrapper aEvent) throws Exception; 

        /**
         * Delivers to Dynamic_Order_Fulfillment related to Dynamic_Order_FulfillmentWI_CREATED2
         * by matching on
         *  Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentWI_CREATED2/BaseData/wbi:eventHeaderData/wbi:ECSParentID
         *
         * @param event the event being processed
         * @param r the result into which processing results and exception
         *  information is added.
         * @throws OMRuntimeException 
         */
        protected void handleIE_Dynamic_Order_FulfillmentWI_CREATED2(EventWrapper event,
             IEDefinitionProcessingResult r)
             throws OMRuntimeException
        {
            // Runs the same steps as the EXIT2 handler, including the SERIAL_ST and retry branches
            // for an empty match. Only the query, the on-method and the names passed to the
            // exception handlers differ.
            if (logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentWI_CREATED2" , "Entry");
            }

            Collection <? extends BaseDynamic_Order_Fulfillment> instances = null;
            //find the monitoring context(s) into which the event should be delivered
            try{
                // A Throwable here ends the method before any strategy or retry check is made,
                // just as in the EXIT2 handler.
                instances = queryIE_Dynamic_Order_FulfillmentWI_CREATED2(event);
            }
            catch (Throwable t){
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                    r.getIeDefinitionExecutionInformation(),
                    "queryIE_Dynamic_Order_FulfillmentWI_CREATED2",null,
                    "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentWI_CREATED2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(
                        config,
                        t,
                        executionInformation,
                        r,
                        this.getCurrentEvent(),
                        logger,
                        LOGGER_NAME);

                if (logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentWI_CREATED2" , 
                        "Exit: error.  we can't continue since we don't know what branch to take.");
                }
                //without the query result we can't continue
                return;
            }

            //if we have no monitoring context, then report an exception or ask for a retry
            if (instances == null || instances.size() == 0){
                //when running serially based on the static time, report the missing match at once
                if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
                    // Under SERIAL_ST the event is reported as unmatched immediately, and r gets
                    // no RETRY action.
                    try{
                        throw new NoCorrelationMatchException();
                    }
                    catch (NoCorrelationMatchException e){
                        CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                            r.getIeDefinitionExecutionInformation(),
                            "queryIE_Dynamic_Order_FulfillmentWI_CREATED2",null,
                            "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentWI_CREATED2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                        MCExceptionHandler.handleCorrelationExecutionThrowable(
                                config,
                                e,
                                executionInformation,
                                r,
                                this.getCurrentEvent(),
                                logger,
                                LOGGER_NAME);
                    }        
                }
                else{   
                    //once the retries are used up, report an exception
                    if(event.isExceededMaxRetries()){
                        // Outside SERIAL_ST, this branch is taken only once the event reports that
                        // its retries are exceeded; earlier attempts take the else branch and set
                        // RETRY instead.
                        try{
                            throw new NoCorrelationMatchRetriesExceededException ();
                        }
                        catch (NoCorrelationMatchRetriesExceededException e){
                            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                                r.getIeDefinitionExecutionInformation(),
                                "queryIE_Dynamic_Order_FulfillmentWI_CREATED2",null,
                                "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentWI_CREATED2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                            MCExceptionHandler.handleCorrelationExecutionThrowable(
                                    config,
                                    e,
                                    executionInformation,
                                    r,
                                    this.getCurrentEvent(),
                                    logger,
                                    LOGGER_NAME);
                        } 
                        if (logger.isLoggable(WsLevel.FINER)){
                           logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentWI_CREATED2" , "Exit - no correlation match retry exceeded");
                        } 
                    }else{
	                   //no rows found: set the correlation action to retry
	                   r.setCorrelationAction(MCDefinitionCorrelationAction.RETRY); 
	                   
	                   // Only the RETRY action set on r records this outcome; nothing is reported
	                   // to the exception handler, and no instance result exists for this event.
	                   if(logger.isLoggable(java.util.logging.Level.FINER)){
	                        logger.logp(java.util.logging.Level.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentWI_CREATED2" , "Exit - no correlation match retry");
	                   }
                    }    
                }
                return;
            }

            //if we have more than one monitoring context, then default to raise an exception.
            if( instances.size() != 1) {
                // Reached with two or more candidates. Their persistent IDs are turned into
                // strings for the exception, and none of them receives the event.
                try{
                    List <String> contextIds = new ArrayList <String>(instances.size());
                    for (BaseDynamic_Order_Fulfillment instance : instances){                        
                        contextIds.add (Long.toString(instance.getPersistentInstanceID()));
                    }
                        
                    throw new MultipleCorrelationMatchesException(contextIds);
                }
                catch (MultipleCorrelationMatchesException e){
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation (
                        r.getIeDefinitionExecutionInformation(),
                        "queryIE_Dynamic_Order_FulfillmentWI_CREATED2",null,
                        "Dynamic_Order_Fulfillment_Instance_ID = Dynamic_Order_FulfillmentWI_CREATED2/BaseData/wbi:eventHeaderData/wbi:ECSParentID",null,null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(
                            config,
                            e,
                            executionInformation,
                            r,
                            this.getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
                }    
                if (logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentWI_CREATED2" , 
                        "Exit - multiple found - raise exception");
                }
                return;
            }

            //if we get here then we have exactly one monitoring context
            BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
            // From here the single remaining instance is wrapped in its own execution information
            // and result, as in the other two handlers.
            MCInstanceExecutionInformation mcInstanceExecutionInformation = 
                    new MCInstanceExecutionInformation(
                            r.getIeDefinitionExecutionInformation(), 
                            monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // Attached to r before delivery, so an inbound-event failure recorded in this result
            // below is still reachable from r.
            r.addMCInstanceResult(mcInstanceProcessingResult);
            
            try {                
                // complete(event) runs only after the WI_CREATED2 on-method returns normally; a
                // Throwable from either call goes to the catch below.
                monitoringContext.onIE_Dynamic_Order_FulfillmentWI_CREATED2(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
            
                if (logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER ,LOGGER_NAME ,"handleIE_Dynamic_Order_FulfillmentWI_CREATED2" , "Exit - one found - delivered");
                }
            } catch (Throwable t){
                // Identifies the WI_CREATED event definition and the on-method that failed; the
                // handler writes into the per-instance result rather than into r.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation,
                                            "Dynamic Order FulfillmentWI_CREATED","Dynamic_Order_FulfillmentWI_CREATED2",
                                            "onIE_Dynamic_Order_FulfillmentWI_CREATED2");
                MCExceptionHandler.handleInboundEventExecutionThrowable(
                        config,
                        t,
                        executionInformation,
                        mcInstanceProcessingResult,
                        this.getCurrentEvent(),
                        logger,
                        LOGGER_NAME);
            }
        }

    /**
     * Subclass hook that returns the instances whose Dynamic_Order_Fulfillment_Instance_ID equals
     * the WI_CREATED2 event's ECSParentID. The caller treats null or empty as no match and more
     * than one element as an error.
     */
    protected abstract Collection <? extends BaseDynamic_Order_Fulfillment> queryIE_Dynamic_Order_FulfillmentWI_CREATED2(
        EventWrapper aEvent) throws Exception; 

}
