/*
 * Routes two kinds of inbound events to monitoring-context instances chosen by correlation. For
 * each event, a query supplied by a subclass returns the matching instances. With exactly one
 * match, the event is delivered to that instance and the instance is completed. More than one
 * match is reported as a correlation error, and a failing query stops processing at once. With no
 * match, the HTCREATED handler creates a new instance unless creation is switched off, while the
 * HTEXIT handler reports an error or asks for a retry. Every outcome is recorded on the
 * IEDefinitionProcessingResult passed in, and failures go through MCExceptionHandler.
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

public abstract class BaseEventEntryInquireVdaEcrCoordinatorBP extends EventEntryLogic {

	/**
	 * Source-class name given to each logp call; it includes the inherited entryCount value, so it
	 * is fixed once, when the instance is constructed.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP:"+entryCount;
	
	/**
	 * Shared by all instances; it is bound to the runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP",
	        "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Handed to every MCExceptionHandler call below, while the routing decisions read getConfig()
	 * instead.
	 */
	private Config config = null;
	
    /**
     * Correlates one HTCREATED event and then delivers it to the single match, reports several
     * matches, or creates a new instance when none match; results and errors go on ret rather than
     * being thrown.
     */
    protected void handleIE_Inquire_VDA_ECR_HTCREATED(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTCREATED", "Entry");
        }
        Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
        // The query may fail in any way, so Throwable is caught and turned into a correlation
        // error on ret instead of escaping.
        try {
            instances = queryIE_Inquire_VDA_ECR_HTCREATED(event);
        } catch(Throwable t) {
            // Records the query method and the correlation predicate, parent ECS ID to instance
            // ID, so the handler can report which correlation failed.
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Inquire_VDA_ECR_HTCREATED", null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(),
                    logger, LOGGER_NAME);
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTCREATED", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            // With no instance set known, neither delivery nor creation can be chosen, so nothing
            // more happens for this event.
            return;
        }
        // A null result and an empty collection both count as no match and lead to the create
        // branch.
        if((instances != null) && (instances.size() != 0)){
            if(instances.size() != 1){
            	// For example, three matches give a list of three persistent instance IDs as
            	// strings inside MultipleCorrelationMatchesException, and none of the three
            	// instances receives the event.
            	List<String> contextIds = new ArrayList<String>(instances.size());
            	for(BaseInquireVdaEcrCoordinatorBP instance : instances) {
            		contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            	}
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Inquire_VDA_ECR_HTCREATED", null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTCREATED", "Exit - multiple found - raise exception");
                }
                return;
            }
            // The collection holds exactly one element here, so the first element from the
            // iterator is the match.
            BaseInquireVdaEcrCoordinatorBP monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            // The instance result is added to ret before delivery, so an exception from the
            // handler below is recorded against this instance.
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                // If onIE throws, complete is skipped and the throwable is passed to the
                // inbound-event error handler in place of the success log.
                monitoringContext.onIE_Inquire_VDA_ECR_HTCREATED(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTCREATED", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                // Identifies the failing inbound event by display name, by ID and by the handler
                // method that was running.
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Inquire VDA ECR HTCREATED", "Inquire_VDA_ECR_HTCREATED", "onIE_Inquire_VDA_ECR_HTCREATED");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
            return;
        } else if(!getConfig().getCapabilityConfig().isNoMoreCreate()){
            BaseInquireVdaEcrCoordinatorBP monitoringContext = null;
            try {
                // If creation throws, monitoringContext stays null and the failure is recorded as
                // a correlation error under the query name.
                monitoringContext = createIE_Inquire_VDA_ECR_HTCREATED(event);
            } catch(Throwable t) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Inquire_VDA_ECR_HTCREATED", null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            }
            // Checked before delivery: a forced rollback on ret ends the create path even if an
            // instance was returned.
            if(ret.isForceRollback()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTCREATED", "Exit: flagged as force rollback");
                }
                return;
            } else if(monitoringContext != null) {
                // The new instance is given the event explicitly before its handler runs; the
                // found-instance path above makes no such call.
                monitoringContext.setCurrentEvent(event);
                MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
                MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
                ret.addMCInstanceResult(mcInstanceProcessingResult);
                try {
                    monitoringContext.onIE_Inquire_VDA_ECR_HTCREATED(event, mcInstanceProcessingResult);
                    monitoringContext.complete(event);
                    // The persistent ID is stored on the execution information only after onIE and
                    // complete both succeed; after an exception it stays unset.
                    mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTCREATED", "Exit - none found - create-delivered");
                    }
                } catch(Throwable t) {
                    IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Inquire VDA ECR HTCREATED", "Inquire_VDA_ECR_HTCREATED", "onIE_Inquire_VDA_ECR_HTCREATED");
                    MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
                }
            } // End create case
        }
        // Reached after the create branch, whether it delivered or skipped, and also when creation
        // is disabled and nothing matched.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTCREATED", "Exit - none found");
        }
		
	}

    /**
     * Subclass hook that returns the instances correlated with the event; any exception it throws
     * is caught by the handler above.
     */
    protected abstract Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTCREATED(EventWrapper event) throws Exception;
    /**
     * Subclass hook that builds a new instance for an uncorrelated HTCREATED event; it may return
     * null, which the caller skips.
     */
    protected abstract BaseInquireVdaEcrCoordinatorBP createIE_Inquire_VDA_ECR_HTCREATED(EventWrapper event) throws Exception;
	
	/**
	 * Sets the event on the given instance and then runs fireMapMap_5 with a new situation list
	 * local to this call; unlike the handlers, it lets exceptions propagate to the caller.
	 */
	protected void triggerKeysIE_Inquire_VDA_ECR_HTCREATED(BaseInquireVdaEcrCoordinatorBP monitoringContext, EventWrapper event) throws OMRuntimeException {
		if(logger.isLoggable(WsLevel.FINER)){
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Inquire_VDA_ECR_HTCREATED(EventWrapper event)", "Entry");
		}
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_5(situationList);
		if(logger.isLoggable(WsLevel.FINER)){
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Inquire_VDA_ECR_HTCREATED(EventWrapper event)", "Exit");
		}
	}
	
    /**
     * Handles HTEXIT events the same way as HTCREATED for failed queries, single matches and
     * multiple matches, but never creates an instance; with no match it either reports an error or
     * asks for a retry.
     */
    protected void handleIE_Inquire_VDA_ECR_HTEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTEXIT", "Entry");
        }
        Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
        try {
            instances = queryIE_Inquire_VDA_ECR_HTEXIT(event);
        } catch(Throwable t) {
            CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Inquire_VDA_ECR_HTEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
            MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(),
                    logger, LOGGER_NAME);
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
            }
            return;
        }
        // As in the HTCREATED handler, a null or empty result counts as no match.
        if((instances != null) && (instances.size() != 0)){
            if(instances.size() != 1){
            	List<String> contextIds = new ArrayList<String>(instances.size());
            	for(BaseInquireVdaEcrCoordinatorBP instance : instances) {
            		contextIds.add(Long.toString(instance.getPersistentInstanceID()));
            	}
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Inquire_VDA_ECR_HTEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTEXIT", "Exit - multiple found - raise exception");
                }
                return;
            }
            // Exactly one match at this point; it receives the event and is completed.
            BaseInquireVdaEcrCoordinatorBP monitoringContext = instances.iterator().next();
            MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
            MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
            ret.addMCInstanceResult(mcInstanceProcessingResult);
            try {
                monitoringContext.onIE_Inquire_VDA_ECR_HTEXIT(event, mcInstanceProcessingResult);
                monitoringContext.complete(event);
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTEXIT", "Exit - one found - delivered");
                }
            } catch(Throwable t) {
                IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Inquire VDA ECR HTEXIT", "Inquire_VDA_ECR_HTEXIT", "onIE_Inquire_VDA_ECR_HTEXIT");
                MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
            }
            return;
        } else {
            // Under the SERIAL_ST strategy no retry is attempted: a missing match is reported at
            // once as NoCorrelationMatchException, and control reaches the end of the method
            // without a return.
            if(getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
                CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Inquire_VDA_ECR_HTEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
            } else {
                // Under any other strategy a missing match may only be early, so the event is
                // retried until its retry limit is exceeded, and then the retries-exceeded error
                // is recorded instead.
                if(event.isExceededMaxRetries()) {
                    CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Inquire_VDA_ECR_HTEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = Inquire_VDA_ECR_HTEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
                    MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTEXIT", "Exit - no correlation match retry exceeded");
                    }
                } else {
                    // No exception is raised here; the RETRY correlation action on ret is the only
                    // signal that the event should be processed again.
                    ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
                    if(logger.isLoggable(WsLevel.FINER)){
                        logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Inquire_VDA_ECR_HTEXIT", "Exit - no correlation match retry");
                    }
                }
                return;
            }
        }
		
	}

    /**
     * Subclass hook that finds the instances correlated with an HTEXIT event; there is no create
     * hook, since this event never starts an instance.
     */
    protected abstract Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_Inquire_VDA_ECR_HTEXIT(EventWrapper event) throws Exception;

}
