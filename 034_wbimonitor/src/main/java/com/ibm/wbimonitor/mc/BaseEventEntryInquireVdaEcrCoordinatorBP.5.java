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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base for the entry and exit handlers of this business process. Subclasses supply the
 * correlation queries and the create step, and this class decides on the number of matches: none,
 * exactly one, or several.
 */
public abstract class BaseEventEntryInquireVdaEcrCoordinatorBP extends EventEntryLogic {

	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP:"+entryCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP","com.ibm.wbimonitor.server.common.runtimeMessages");

	private Config config = null;
	
	
	/**
	 * Handle the ENTRY event for this business process.
	 * 
	 * This code:
	 * - gets the matching monitoring context instance, if one exists. 
	 * - if none exists and creation is allowed, it will call the "create" logic and get a MC instance.
	 * - new Monitoring Context instance is now ready for work.
	 * - calls event action taken within the MC instance.
	 * - only takes this action on ONE existing MC instance.
	 * 
	 * @param event  the inbound event being handled
	 * @param ret   we add the MC execution information to this extending structure
	 * @throws OMRuntimeException
	 */
	protected void handleIE_InquireVdaEcrCoordinatorBPENTRY(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Each log call is guarded by a level check, so the call is skipped when FINER is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InquireVdaEcrCoordinatorBPENTRY", "Entry");
			
			// Get the matching monitoring context instance(s)
			Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
			
			// A failing query leaves the match count unknown. The method therefore returns rather
			// than falling into the create branch, which could otherwise make a second instance
			// for a context that already exists.
			try {
			instances = queryIE_InquireVdaEcrCoordinatorBPENTRY(event);
			} 
			catch (Throwable t) {
				// The correlation expression text is passed only for error reporting. It does not
				// drive the query.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
				ret.getIeDefinitionExecutionInformation(), "queryIE_InquireVdaEcrCoordinatorBPENTRY", null, "InquireVdaEcrCoordinatorBP_Instance_ID = InquireVdaEcrCoordinatorBPENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				// Query failures are reported at the definition level (ret), since no instance
				// exists yet to attach them to.
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,	"handleIE_InquireVdaEcrCoordinatorBPENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
				return;
			}
			
	

		if (instances==null || instances.size()==0) {
			// No instances found - see if we can create a new instance using actual create event
			if (!(getConfig().getCapabilityConfig().isNoMoreCreate())) {
				// We are allowed to create a new monitoring context instance.
				BaseInquireVdaEcrCoordinatorBP monitoringContext = null;
				// See if the user code would like to provide an instance
				try {
					monitoringContext = createIE_InquireVdaEcrCoordinatorBPENTRY(event);
				}
				catch (Throwable t) {
					// The create handler threw an exception.  We have no instance to process, so pass the
					// failure exception to the agreed upon handling strategy
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_InquireVdaEcrCoordinatorBPENTRY", null, "InquireVdaEcrCoordinatorBP_Instance_ID = InquireVdaEcrCoordinatorBPENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
				}
				
				// This is checked whether create returned, returned null or threw. A handler that
				// flagged rollback ends processing here, so no instance is registered in the
				// result and the event is not delivered.
				if (ret.isForceRollback()) {
					// Just return. The force rollback flag is set in the result to force rollback
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME,	"handleIE_InquireVdaEcrCoordinatorBPENTRY", "Exit: flagged as force rollback");
					return;
				}

				if (monitoringContext != null) {
					// Prep the new monitoring context
					// provide the application with the optional access 
					// to the actual current event triggering the new context.
					monitoringContext.setCurrentEvent(event);
					// The per-instance result is added to ret before the event runs. A throwable
					// from delivery or complete is then reported against this instance's result
					// rather than lost.
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);
		
					
					
					try {
						// Delivery comes before complete, and both share one try. If delivery
						// throws, complete is skipped.
						monitoringContext.onIE_InquireVdaEcrCoordinatorBPENTRY(event, mcInstanceProcessingResult);
						monitoringContext.complete(event);
						// Stamp the MCI id into the result
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, LOGGER_NAME,	"handleIE_InquireVdaEcrCoordinatorBPENTRY", "Exit - none found - create-delivered");
					}
					catch (Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(
								mcInstanceExecutionInformation, "InquireVdaEcrCoordinatorBPENTRY",
								"InquireVdaEcrCoordinatorBPENTRY",
								"onIE_InquireVdaEcrCoordinatorBPENTRY");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,LOGGER_NAME);
					}
				}
			}
		// Every empty-match path of the entry event ends here: creation disabled, create returned
		// null, the new instance was delivered, or a create or delivery failure that did not force
		// rollback.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,	"handleIE_InquireVdaEcrCoordinatorBPENTRY", "Exit - none found");
			return;
		}
		
	
		
		// The size check above guarantees the iterator holds exactly one element here.
		if (instances.size()==1) {
		    // Just one - do the good work on this instance.
			BaseInquireVdaEcrCoordinatorBP monitoringContext = (BaseInquireVdaEcrCoordinatorBP) instances.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
	
			try {
					monitoringContext.onIE_InquireVdaEcrCoordinatorBPENTRY(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_InquireVdaEcrCoordinatorBPENTRY", "Exit - one found - delivered");
				}
				catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation, "InquireVdaEcrCoordinatorBPENTRY",
							"InquireVdaEcrCoordinatorBPENTRY",
							"onIE_InquireVdaEcrCoordinatorBPENTRY");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,LOGGER_NAME);
				}
		}
		else {
			// More than one matching MC instance found!!!!  Let the application handle this.
			List<String> contextIds = new ArrayList<String>(instances.size());
			// On several matches none of them receives the event. Only their persistent ids are
			// gathered into the exception, for example "12" and "40" for two matches.
			for (Iterator iterator = instances.iterator(); iterator.hasNext();) {
				BaseInquireVdaEcrCoordinatorBP instance = (BaseInquireVdaEcrCoordinatorBP) iterator.next();
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_InquireVdaEcrCoordinatorBPENTRY", null, "InquireVdaEcrCoordinatorBP_Instance_ID = InquireVdaEcrCoordinatorBPENTRY/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			// The match conflict goes through the same correlation handler as a query failure, so
			// the configured strategy decides what happens to the event.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,	"handleIE_InquireVdaEcrCoordinatorBPENTRY",	"Exit - multiple found - raise exception");
			return;
		}
}
	/*
	 * Just a declaration of the users method for getting the list of MC instances
	 * Throws an Exception, so we can catch any errors and apply the agreed handling strategy
	 */
	protected abstract Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_InquireVdaEcrCoordinatorBPENTRY(EventWrapper event) throws Exception;
	
	/*
	 * Just a declaration of the users method for creating an MC instances, if is not found.
	 * Throws an Exception, so we can catch any errors and apply the agreed handling strategy
	 */
	protected abstract BaseInquireVdaEcrCoordinatorBP createIE_InquireVdaEcrCoordinatorBPENTRY(EventWrapper event) throws Exception;

	/*
	 * This acts as a pre-processing step that is designed to map this events content to the 
	 * correct place in the MC instances state data.  It includes the logic that maps this
	 * events content to the situation.
	 */

	protected void triggerKeysIE_InquireVdaEcrCoordinatorBPENTRY(BaseInquireVdaEcrCoordinatorBP monitoringContext, EventWrapper event)	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,	"triggerKeysIE_InquireVdaEcrCoordinatorBPENTRY(EventWrapper event)",
				"Entry");

		// A fresh situation list is made on each call, so situations never carry over between
		// events.
		List<SituationReference> localSituationList = new ArrayList<SituationReference>();
	
		// The event is set on the instance before the map fires, so the mapping reads this event
		// and not one left from an earlier call.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_0(localSituationList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,	"triggerKeysIE_InquireVdaEcrCoordinatorBPENTRY(EventWrapper event)",
				"Exit");
	}
	
	/**
	 * Handle the EXIT event for this business process.
	 * 
	 * This code:
	 * - gets the matching Monitoring Context instance in which the update is taken.
	 * - calls event action taken within the MC instance.
	 * - NO triggerKeys is called for this event, because we are handling 
	 *   this event for updating an existing MC instance.  
	 * - only takes this action when exactly ONE matching existing MC instance is found.
	 * 
	 * @param event  The current event; information from the event is used to find the MC
	 * @param ret   we add the MC execution information to this extending structure
	 * @throws OMRuntimeException
	 */
	protected void handleIE_InquireVdaEcrCoordinatorBPEXIT(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InquireVdaEcrCoordinatorBPEXIT", "Entry");
		
				
		// Get the matching monitoring context instance(s)
		Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
		try {
		instances = queryIE_InquireVdaEcrCoordinatorBPEXIT(event);
		} catch (Throwable t) {
				
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_InquireVdaEcrCoordinatorBPEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = InquireVdaEcrCoordinatorBPEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_InquireVdaEcrCoordinatorBPEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
					return;
			}
		
		
		
		
		
		
		// The exit event never creates an instance. An empty or null result only leads to a
		// no-match report or a retry.
		if (instances==null || instances.size()==0) {
			// No instance found.  Under serial single-threaded processing this is reported as
			// a no-match; otherwise the event is retried until its retries are exceeded.
				if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
					// In serial single-threaded mode the first miss is final and no retry is
					// requested.
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_InquireVdaEcrCoordinatorBPEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = InquireVdaEcrCoordinatorBPEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,
							new NoCorrelationMatchException(), executionInformation, ret,
							getCurrentEvent(), logger,LOGGER_NAME);
				} else {
					// Outside serial mode a miss is retried until the event's retry limit is
					// reached. After that it is reported as a correlation error instead.
					if (event.isExceededMaxRetries()) {
						CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_InquireVdaEcrCoordinatorBPEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = InquireVdaEcrCoordinatorBPEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
						MCExceptionHandler.handleCorrelationExecutionThrowable(config,
								new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,
								getCurrentEvent(), logger,LOGGER_NAME);
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(
									WsLevel.FINER,
									LOGGER_NAME,
									"handleIE_InquireVdaEcrCoordinatorBPEXIT",
									"Exit - no correlation match retry exceeded");
					}
					else {
						// This path raises no exception and adds no instance result. Only the
						// RETRY action is set on ret.
						ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, LOGGER_NAME,
									"handleIE_InquireVdaEcrCoordinatorBPEXIT",
									"Exit - no correlation match retry");
					}
				}
				
			return;
		}
		
	
		
		// Same one-match handling as the entry event: register the result, deliver, complete, and
		// report any throwable against that instance.
		if (instances.size()==1) {
		    // Just one - do the good work on this instance.
			BaseInquireVdaEcrCoordinatorBP monitoringContext = (BaseInquireVdaEcrCoordinatorBP) instances.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			
			
			
			try {
					monitoringContext.onIE_InquireVdaEcrCoordinatorBPEXIT(event, mcInstanceProcessingResult);
					monitoringContext.complete(event);
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_InquireVdaEcrCoordinatorBPEXIT", "Exit - one found - delivered");
				}
				catch (Throwable t) {
					IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation, "InquireVdaEcrCoordinatorBPEXIT",
							"InquireVdaEcrCoordinatorBPEXIT",
							"onIE_InquireVdaEcrCoordinatorBPEXIT");
					MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger,LOGGER_NAME);
				}
			return;
		}
		else {
			// More than one matching MC instance found!!!!  Let the application handle this.
				
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (Iterator iterator = instances.iterator(); iterator.hasNext();) {
				BaseInquireVdaEcrCoordinatorBP instance = (BaseInquireVdaEcrCoordinatorBP) iterator.next();
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_InquireVdaEcrCoordinatorBPEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = InquireVdaEcrCoordinatorBPEXIT/BaseData/wbi:eventHeaderData/wbi:ECSCurrentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger,LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,	"handleIE_InquireVdaEcrCoordinatorBPEXIT",	"Exit - multiple found - raise exception");
			return;
		}
}
	/**
	 * The exit event has only a query hook and no create hook, since it only updates existing
	 * instances.
	 */
	protected abstract Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_InquireVdaEcrCoordinatorBPEXIT(EventWrapper event) throws Exception;
	

}
