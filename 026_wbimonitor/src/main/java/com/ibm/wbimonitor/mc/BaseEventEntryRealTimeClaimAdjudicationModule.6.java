/*
 * Routes two inbound event kinds to monitoring context instances of the claim adjudication model,
 * recording every outcome in the caller's IEDefinitionProcessingResult. Subclasses supply
 * correlation through the abstract query and create methods, and the handlers decide what happens
 * from how many instances come back. For the ENTRY event, one match receives the event, several
 * matches are reported as a correlation error, and none leads to creating a new instance unless
 * the capability config forbids creation. For the EXIT event, one match is handled the same way,
 * but no instance is ever created. Instead, an empty result is reported as an error under the
 * SERIAL_ST strategy or once retries are exceeded, and is otherwise marked for retry.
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
 * Subclasses implement the query and create hooks, while the handlers here turn their results into
 * delivery, creation, error reporting or a retry request.
 */
public abstract class BaseEventEntryRealTimeClaimAdjudicationModule 
        extends EventEntryLogic {
    /**
     * The per-object trace name appends entryCount to the class name, so trace records can be told
     * apart when entryCount differs between objects.
     */
    private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule:")
            .append(entryCount).toString();

    /**
     * Shared by all objects of this class; the second argument names the resource bundle used to
     * look up localized runtime messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.mc.BaseEventEntryRealTimeClaimAdjudicationModule", "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Handed to every MCExceptionHandler call, while the branch decisions below read their
     * settings through getConfig() instead.
     */
    private Config config = null;

    /**
     * Correlates an ENTRY event by the query result size: a failing query stops processing, two or
     * more matches are reported as an error, exactly one match gets the event, and zero matches
     * create and run a new instance unless creation is disabled.
     */
    protected void handleIE_Build_837_DocumentENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentENTRY", 
                    "Entry");
        }

        // Execute the inbound event query
        Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;
        try {
            // Throwable is caught rather than Exception, so errors thrown by the subclass query
            // are also recorded in ret instead of escaping the handler.
            instances = queryIE_Build_837_DocumentENTRY(event);
        } catch (Throwable t) {
            // The execution information carries the query method name and the correlation
            // expression text, so a failure report shows which correlation step was being
            // evaluated.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_837_DocumentENTRY", null, "WBISESSION_ID = Build_837_DocumentENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentENTRY", 
                        "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Without a query result there is no way to choose between delivery and creation, so
            // the handler stops here and leaves the outcome to what the exception handler wrote
            // into ret.
            return;
        }

        // If we have one, then deliver to it
        if ((instances != null) && (instances.size() != 0)) {
            // multiple found is an error
            if (instances.size() != 1) {
                // Collects the persistent ID of each match for the exception, so with three
                // matches the report lists three IDs as decimal strings.
                List<String> contextIds = new ArrayList<String>(instances.size());
                for (BaseRealTimeClaimAdjudicationModule instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }

               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_837_DocumentENTRY", null, "WBISESSION_ID = Build_837_DocumentENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                // Multiple matches go through the same correlation error path as a thrown query
                // failure, and no instance receives the event.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentENTRY", 
                            "Exit - multiple found - raise exception");
                }
                return;
             }

            // Deliver the event to the only available instance
            BaseRealTimeClaimAdjudicationModule monitoringContext = instances.iterator().next();
            
            
            // execute
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata()); 
            // The per-instance result is created from the instance's static metadata and added to
            // ret before the instance logic runs, so a failure handled below is recorded inside
            // ret as well.
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // complete is reached only when the inbound event logic returns normally; a throw
                // from either call lands in the catch below.
                monitoringContext.onIE_Build_837_DocumentENTRY(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
             
                // now we're done.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentENTRY", 
                            "Exit - one found - delivered");
                }
                // Returning here keeps the creation branch from running once an existing instance
                // has been found.
                return;
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Build 837 DocumentENTRY", "Build_837_DocumentENTRY", "onIE_Build_837_DocumentENTRY"); 
    
                // Instance-level failures are recorded on the per-instance result rather than on
                // ret directly, and the return also skips creation.
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }

        }

        // If no instance exists, create one and run the inbound event correlation logic
        if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {

            // Stays null if creation throws, so the delivery block below is skipped after a failed
            // create.
            BaseRealTimeClaimAdjudicationModule monitoringContext = null;
            try {
            	// Runs only when the query returned null or an empty collection, and the
            	// capability config still allows new instances.
            	monitoringContext = createIE_Build_837_DocumentENTRY(event);
            } catch (Throwable t) {
            	// Creation failures are reported with the query's name and correlation expression,
            	// the same as query failures.
            	CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_837_DocumentENTRY", null, "WBISESSION_ID = Build_837_DocumentENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            	
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Checked whether or not creation threw, so a rollback flagged in ret by any earlier
            // step ends processing before the new instance is touched.
            if (ret.isForceRollback()) {
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentENTRY", 
                    "Exit: flagged as force rollback");
                }
                return;
            }

            // A create that returns null without forcing rollback falls through to the final trace
            // with nothing delivered.
            if (monitoringContext != null) {
                // set the current event and run the inbound event logic for the newly created instance
                monitoringContext.setCurrentEvent(event);   
                
                // Same bookkeeping as the single-match path: the result is attached to ret before
                // the instance logic runs.
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata()); 
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    monitoringContext.onIE_Build_837_DocumentENTRY(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);

                    // The persistent ID is recorded only after both calls succeed, so a failed new
                    // instance leaves no ID from this step in its execution information.
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    if (logger.isLoggable(WsLevel.FINER)) {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentENTRY", 
                                "Exit - none found - create-delivered");
                    }
                } catch (Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Build 837 DocumentENTRY", "Build_837_DocumentENTRY", "onIE_Build_837_DocumentENTRY"); 
        
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t , executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            }
        }

        // end of processing for this event
        if (logger.isLoggable(WsLevel.FINER)) {
            // Also reached after a successful create-and-deliver or when creation is disabled, so
            // this trace appears in those cases too.
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentENTRY", 
                    "Exit - none found");
        }
    }

    /**
     * Returns the instances that correlate with the event; null and an empty collection both count
     * as no match.
     */
    protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_Build_837_DocumentENTRY(EventWrapper event) throws Exception;

    /**
     * Builds a new instance for an ENTRY event that matched nothing; a null return means nothing
     * is delivered.
     */
    protected abstract BaseRealTimeClaimAdjudicationModule createIE_Build_837_DocumentENTRY(EventWrapper event) throws Exception;

    /**
     * Makes the event current on the given instance and runs its fireMapMap_48 logic. The
     * situation list starts empty and is not returned, so anything added to it is dropped when the
     * method ends.
     */
    protected void triggerKeysIE_Build_837_DocumentENTRY(BaseRealTimeClaimAdjudicationModule monitoringContext, EventWrapper event) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Build_837_DocumentENTRY(EventWrapper event)", 
                    "Entry");
        }
        
        // A fresh list per call, so nothing carries over from one event to the next.
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // Set before firing so the instance logic reads values from this event rather than from
        // one set earlier.
        monitoringContext.setCurrentEvent(event); // sets the current event for this mci 
        monitoringContext.fireMapMap_48(situationList);
        
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Build_837_DocumentENTRY(EventWrapper event)", 
                    "Exit");
        }
    }
    

    /**
     * Correlates an EXIT event. A failing query stops processing, several matches are an error,
     * and one match gets the event as in the ENTRY handler. An empty result never creates an
     * instance; it becomes an error or a retry request instead.
     */
    protected void handleIE_Build_837_DocumentEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentEXIT", 
                    "Entry");
        }

        // Execute the inbound event query
        Collection<? extends BaseRealTimeClaimAdjudicationModule> instances = null;
        try {
            instances = queryIE_Build_837_DocumentEXIT(event);
        } catch (Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_837_DocumentEXIT", null, "WBISESSION_ID = Build_837_DocumentEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentEXIT", 
                        "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // Same reasoning as in the ENTRY handler: without the query result there is no branch
            // to take.
            return;
        }

        // If we have one, then deliver to it
        if ((instances != null) && (instances.size() != 0)) {
            // multiple found is an error
            if (instances.size() != 1) {
                List<String> contextIds = new ArrayList<String>(instances.size());
                for (BaseRealTimeClaimAdjudicationModule instance : instances) {
                    contextIds.add(Long.toString(instance.getPersistentInstanceID()));
                }

               CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_837_DocumentEXIT", null, "WBISESSION_ID = Build_837_DocumentEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
                // As with ENTRY, several matches are an error and none of them receives the event.
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentEXIT", 
                            "Exit - multiple found - raise exception");
                }
                return;
             }

            // Deliver the event to the only available instance
            BaseRealTimeClaimAdjudicationModule monitoringContext = instances.iterator().next();
            
            
            // execute
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata()); 
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Build_837_DocumentEXIT(event, mcInstanceProcessingResult);
                // complete runs only if the inbound event logic returned normally.
                monitoringContext.complete(event);
             
                // now we're done.
                if (logger.isLoggable(WsLevel.FINER)) {
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentEXIT", 
                            "Exit - one found - delivered");
                }
                // Returning here keeps delivery from falling through into the no-match handling
                // below.
                return;
            } catch (Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Build 837 DocumentEXIT", "Build_837_DocumentEXIT", "onIE_Build_837_DocumentEXIT"); 
    
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                return;
            }
        }

        // Under SERIAL_ST an unmatched EXIT event is reported as an error at once, without a retry
        // request or an exit trace.
        if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_837_DocumentEXIT", null, "WBISESSION_ID = Build_837_DocumentEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            // The same correlation error path is used with a NoCorrelationMatchException that
            // carries no instance IDs.
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            // now we're done
            return;
        }

        // Reached only under other processing strategies; once the event reports that its retries
        // are exhausted, the missing match is turned into an error.
        if (event.isExceededMaxRetries()) {
            
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Build_837_DocumentEXIT", null, "WBISESSION_ID = Build_837_DocumentEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            // now we're done
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentEXIT", 
                        "Exit - no correlation match retry exceeded");
            }
            return;
        }

        // With no match and retries still available, the handler only sets the correlation action
        // to RETRY on ret and does not deliver or create anything itself.
        ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Build_837_DocumentEXIT", 
                    "Exit - no correlation match retry");
        }

    }


    /**
     * Returns the instances that correlate with an EXIT event; null and an empty collection both
     * lead to the no-match handling.
     */
    protected abstract Collection<? extends BaseRealTimeClaimAdjudicationModule> queryIE_Build_837_DocumentEXIT(EventWrapper event) throws Exception;

}
