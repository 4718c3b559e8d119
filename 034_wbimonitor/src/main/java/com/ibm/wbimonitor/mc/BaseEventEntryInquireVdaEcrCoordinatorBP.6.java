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
 * Abstract correlation entry point for the ReceiveENTRY and ReceiveEXIT inbound events. Subclasses
 * supply the lookup and creation. Each handler branches on the number of matching contexts: none,
 * exactly one, or more than one. Errors are recorded on the result objects rather than thrown out
 * of the handlers.
 */
public abstract class BaseEventEntryInquireVdaEcrCoordinatorBP extends EventEntryLogic {
	/**
	 * The per-instance suffix is the inherited entryCount as read when this object is constructed.
	 * It only appears as the logp source-class argument, because the logger below is static and
	 * shared by every instance.
	 */
	private String LOGGER_NAME = new StringBuilder("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP:")
			.append(entryCount).toString();
	/**
	 * The second argument is the resource bundle used to resolve localized runtime messages for
	 * this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.mc.BaseEventEntryInquireVdaEcrCoordinatorBP",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	private Config config = null;

	/**
	 * Handles the processing for model inquire-VDA ECR coordinator business process correlation event entry
	 * for receive ENTRY.
	 * @param event the current event
	 * @param ret the event entry execution result object (updated with result information as appropriate)
	 * @throws OMRuntimeException
	 */
	protected void handleIE_ReceiveENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
					"Entry");
		}

		// Issue the find query.
		Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
		try {
			instances = queryIE_ReceiveENTRY(event);
		} catch (Throwable t) {
			// The query failed, so the match count is unknown. The error is recorded on ret and
			// nothing is created or delivered.
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
						"queryIE_ReceiveENTRY", null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
					    "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// If there was an error we can't continue since
			// we don't know what to branch on.
			return;
		}
		// none found
		if (instances == null || instances.size() == 0) {
			// An ENTRY event with no match normally starts a new context. When no-more-create is
			// set, nothing is created and the event ends here without error or retry.
			if (!this.getConfig().getCapabilityConfig().isNoMoreCreate()) {
				// Create & initialize the monitoring context.
				BaseInquireVdaEcrCoordinatorBP monitoringContext = null;
					
				try {
						monitoringContext=createIE_ReceiveENTRY(event);
						
				} catch(Throwable t) {
					// A creation failure is reported through the correlation handler against ret.
					// monitoringContext stays null in that case.
					CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
									"queryIE_ReceiveENTRY", null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
				}
					// If flagged as "forceRollback", break out.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER)) {
					    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
					    "Exit: flagged as force rollback");
					}
					return;
				}

				// If creation failed or returned null, nothing is delivered and the method falls
				// through to the "none found" exit.
				if (monitoringContext != null) {
						// Set current event into the MC, so it can be used during the lifespan of the MC event processing; otherwise it will not be accessible
					monitoringContext.setCurrentEvent(event);
						
					// Create execution info block
					MCInstanceExecutionInformation mcInstanceExecutionInformation =
							new MCInstanceExecutionInformation(
									ret.getIeDefinitionExecutionInformation(),
									monitoringContext.getStaticMCInstanceMetadata());
	
					// Create result element...
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
							mcInstanceExecutionInformation);
					// ...and add to parent
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					// The per-instance result is attached to ret before delivery, so a failure
					// below is recorded against this instance and not the whole definition.
					try {
							monitoringContext.onIE_ReceiveENTRY(event,
									mcInstanceProcessingResult);
								
								// complete(event) runs only if onIE_ReceiveENTRY returned
								// normally. The persistent ID is read after complete, so the
								// recorded ID is the value left once completion has run.
								monitoringContext.complete(event);
								mcInstanceExecutionInformation.setMciID(monitoringContext
										.getPersistentInstanceID());															
								
								if (logger.isLoggable(WsLevel.FINER)) {
							    logger.logp(WsLevel.FINER, LOGGER_NAME,
										"handleIE_ReceiveENTRY",
										"Exit - none found - create-delivered");
								}
	
					} catch (Throwable t) {
						// Delivery errors go to the instance-level handler and are recorded on
						// mcInstanceProcessingResult, not ret.
						IEExecutionInformation executionInformation =
							new IEExecutionInformation(mcInstanceExecutionInformation,"ReceiveENTRY", "ReceiveENTRY", "onIE_ReceiveENTRY");
						MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
						}
					}
				}
				
			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
					    "Exit - none found");
			}
			return;
		}
		// multiple found
		else if (instances.size() != 1) {
			// Ambiguous correlation. The event is delivered to none of the matches, and the IDs of
			// all matches go into the exception. For example, contexts 17 and 42 give ["17",
			// "42"].
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseInquireVdaEcrCoordinatorBP instance : instances)
			{
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
						"queryIE_ReceiveENTRY", null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), 
					executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
					    "Exit - multiple found - raise exception");
			}
			return;
		}
		// deliver event to single instance found
		else {
			// The size is exactly 1 here, so the first element is the only match.
			BaseInquireVdaEcrCoordinatorBP monitoringContext = instances.iterator()
					.next();
			
			// Create execution info block
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			// Create result element...
			MCInstanceProcessingResult mcInstanceProcessingResult =
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// ...and add to parent
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// complete(event) runs only after onIE_ReceiveENTRY returns without throwing. On
				// failure the context is not completed for this event.
				monitoringContext.onIE_ReceiveENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				
				if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
					    "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation =
					new IEExecutionInformation(mcInstanceExecutionInformation,"ReceiveENTRY", "ReceiveENTRY", "onIE_ReceiveENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			return;
		}

	}
	/**
	 * Returns a collection of existing monitoring context instances for receive ENTRY inbound events,
	 * or an empty or <code>null</code> collection if none.
	 * @param event the current event
	 * @return a valid Collection object (may be empty or null)
	 * @throws Exception
	 */
	protected abstract Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_ReceiveENTRY(
			EventWrapper event) throws Exception;
	/**
	 * Creates a new monitoring context instance.
	 * @param event the current event
	 * @return the new monitoring context object
	 * @throws Exception
	 */
	protected abstract BaseInquireVdaEcrCoordinatorBP createIE_ReceiveENTRY(
			EventWrapper event) throws Exception;
	
	/**
	 * Generates the set of situation trigger keys for the given event and current state of the monitoring context instance.  The keys
	 * are added to a new list.
	 * @param monitoringContext the monitoring context instance
	 * @param event the current event
	 * @throws OMRuntimeException
	 */
	protected void triggerKeysIE_ReceiveENTRY(
			BaseInquireVdaEcrCoordinatorBP monitoringContext, EventWrapper event)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveENTRY(EventWrapper event)", "Entry");
		}
		
		// The list starts empty on every call. fireMapMap_4 adds the situation references for the
		// current event, which must be set on the context before that call.
		List<SituationReference> situationList = new ArrayList<>();
		// 1.  Set current event into the Monitoring Context
		monitoringContext.setCurrentEvent(event);
		// 2.  Query the Monitoring Context for SituationReferences for the current event
		monitoringContext.fireMapMap_4(situationList);
		
		if (logger.isLoggable(WsLevel.FINER)) {
		    logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_ReceiveENTRY(EventWrapper event)", "Exit");
		}		
		
	}
	/**
	 * Handles the processing for model inquire-VDA ECR coordinator business process correlation event entry
	 * for receive EXIT.
	 * @param event the current event
	 * @param ret the event entry execution result object (updated with result information as appropriate)
	 * @throws OMRuntimeException
	 */
	protected void handleIE_ReceiveEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
					"Entry");
		}

		// Issue the find query.
		Collection<? extends BaseInquireVdaEcrCoordinatorBP> instances = null;
		try {
			instances = queryIE_ReceiveEXIT(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
						"queryIE_ReceiveEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
					    "Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// If there was an error we can't continue since
			// we don't know what to branch on.
			return;
		}
		// none found
		if (instances == null || instances.size() == 0) {
			// If the model consistency (versioning) is expecting no out-of-order
			// event arrival, we can fail now.
			// Handle correlation violation.
			if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Under SERIAL_ST processing the failure is immediate rather than retried. After
				// recording it, control leaves the if-chain and reaches the end of the method.
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
							"queryIE_ReceiveEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchException(), 
						executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Otherwise retry, or fail once the retries are used up.
			else {
				// If maximum retry count has been exceeded, then we have to fail.
				if (event.isExceededMaxRetries()) {
					// Once the event reports its retry limit as exceeded, the no-match condition
					// becomes a permanent failure instead of another RETRY.
					CorrelationExecutionInformation executionInformation =
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
								"queryIE_ReceiveEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);					

					if (logger.isLoggable(WsLevel.FINER)) {
					    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
							    "Exit - no correlation match retry exceeded");
					}
					return;
				} else {
					// Instruct engine to retry the event.
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

					// Only the RETRY action is set on this path. The engine redelivers the event
					// later, by which time a matching context may exist.
					if (logger.isLoggable(WsLevel.FINER)) {
					    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
							    "Exit - no correlation match retry");
					}
					return;
				}
			}
			
		}
		// multiple found
		else if (instances.size() != 1) {
			// As for ENTRY: with more than one match, no context receives the event, and every
			// matching ID is reported.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseInquireVdaEcrCoordinatorBP instance : instances)
			{
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), 
						"queryIE_ReceiveEXIT", null, "InquireVdaEcrCoordinatorBP_Instance_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(this.config, new MultipleCorrelationMatchesException(contextIds), 
					executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
			    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
					    "Exit - multiple found - raise exception");
			}
			return;
		}
		// deliver event to single instance found
		else {
			BaseInquireVdaEcrCoordinatorBP monitoringContext = instances.iterator()
					.next();
			
			// Create execution info block
			MCInstanceExecutionInformation mcInstanceExecutionInformation =
				new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			// Create result element...
			MCInstanceProcessingResult mcInstanceProcessingResult =
				new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// ...and add to parent
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			// onIE_ReceiveEXIT runs before complete(event). A throw from either one is recorded on
			// this instance's result, and processing of the event ends there.
			try {
				monitoringContext.onIE_ReceiveEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);

				if (logger.isLoggable(WsLevel.FINER)) {
				    logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
						    "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation =
					new IEExecutionInformation(mcInstanceExecutionInformation,"ReceiveEXIT", "ReceiveEXIT", "onIE_ReceiveEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(this.config, t, executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

	}
	/**
	 * Returns a collection of existing monitoring context instances for receive EXIT inbound events,
	 * or an empty or <code>null</code> collection if none.
	 * @param event the current event
	 * @return a valid Collection object (may be empty or null)
	 * @throws Exception
	 */
	protected abstract Collection<? extends BaseInquireVdaEcrCoordinatorBP> queryIE_ReceiveEXIT(
			EventWrapper event) throws Exception;
}
