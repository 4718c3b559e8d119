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

public abstract class BaseEventEntryOrderFeasibilityProcess extends EventEntryLogic {
	
	
	/**
	 * One logger is shared by all instances. The second argument names the resource bundle used to
	 * look up logged messages.
	 */
	private static java.util.logging.Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * This is an instance field, so it is evaluated after the superclass constructor. Each entry's
	 * log source name carries the entryCount value seen at that point.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.mc.BaseEventEntryOrderFeasibilityProcess:" + entryCount;
	private Config config = null;

	/**
	 * Handles a ReplyEXIT event by correlating it to an existing instance; this event never
	 * creates one. With exactly one match, it delivers to that match and then completes it. With
	 * several matches it reports MultipleCorrelationMatchesException, and with none it reports an
	 * exception or asks for RETRY, depending on strategy and retry count.
	 */
	protected void handleIE_ReplyEXIT(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Entry");
		}

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;
		
		// Build our list of candidate instances
		try {
			// A null collection and an empty one are treated the same below, both as "no match".
			instances = queryIE_ReplyEXIT(event);
		} catch (Throwable t) {
			
			// Build the correlation execution information
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
						"queryIE_ReplyEXIT", // correlator name
						null,
						"OrderFeasibilityProcess_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
						null,
						null);
			
			// allow exception handling to occur
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			// we can't continue without an instance, so return
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit: error.  we " +
					"can't continue since we don't know what branch to take.");
			}
			// Without a candidate set there is nothing to branch on, so no match, create or retry
			// logic runs after a failed query.
			return;
		
		}

		// keep going, we found a matching instance, should be just one
		if (instances != null && instances.size() != 0) {

			// this is good, we found an instance--there should only be one
			if (instances.size() == 1) {
				BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
				
				// Build the execution information for the instance.
				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata());
				
				// Wrap the instance execution information in a result and put it in the accumulator.
				MCInstanceProcessingResult mcInstanceProcessingResult =
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				// The result is added to ret before delivery, so a delivery failure is recorded
				// against an entry ret already holds.
				ret.addMCInstanceResult(mcInstanceProcessingResult);
			
				// Let the user code deliver...
				try {
					
					// complete runs only if the delivery returns normally. A throw from
					// onIE_ReplyEXIT skips complete and goes to the inbound event handler against
					// the result already added to ret.
					monitoringContext.onIE_ReplyEXIT(event, mcInstanceProcessingResult);
					// complete the monitoring context
					monitoringContext.complete(event);

					if (logger.isLoggable(WsLevel.FINER))
					{
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - one found - delivered");
					}

				} catch (Throwable t) {
					
					// build the IE execution information
					IEExecutionInformation executionInformation =
						new IEExecutionInformation(mcInstanceExecutionInformation, // parent execution information
								"ReplyEXIT", // inbound event display name
								"ReplyEXIT", // inbound event name
								"onIE_ReplyEXIT");	// delivery method name
					
					// allow the exception to be handled by the user (and default rules)						
					MCExceptionHandler.handleInboundEventExecutionThrowable(
						config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
			
			// too many matches...
			} else {

				// create a list of IDs for the error
				List<String> contextIds = new ArrayList<String>(instances.size());
				// Each persistent ID goes into the exception as its decimal string, so ID 42
				// becomes "42". The list keeps the collection's iteration order.
				for (BaseOrderFeasibilityProcess instance : instances)
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				
				// Build the correlation execution information
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
							"queryIE_ReplyEXIT", // correlator name
							null,
							"OrderFeasibilityProcess_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
							null,
							null);
				
				// allow exception handling to occur
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - multiple found - raise exception");
				}
			}
		// no instances found
		} else {
			
			// Check if the model version processing strategy is for ordering
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Build the correlation execution information
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
							"queryIE_ReplyEXIT", // correlator name
							null,
							"OrderFeasibilityProcess_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
							null,
							null);
				
				// allow exception handling to occur
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, new NoCorrelationMatchException(), executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				
			}
			// Check for a retry and allow if applicable
			else if (event.isExceededMaxRetries()) {
				
				// Build the correlation execution information
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
							"queryIE_ReplyEXIT", // correlator name
							null,
							"OrderFeasibilityProcess_Instance_ID = ReplyEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
							null,
							null);
				
				// allow exception handling to occur
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry exceeded");
				}
				
			}
			else {
				// Reached only when the strategy is not SERIAL_ST and the event still has retries
				// left. Because SERIAL_ST is tested first, a serial model reports
				// NoCorrelationMatchException at once even when retries remain.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReplyEXIT", "Exit - no correlation match retry");
				}
			}
		}
	}
	
	/**
	 * Must return every instance matching the event's ECSParentID. Null and empty both count as no
	 * match, and more than one is reported as MultipleCorrelationMatchesException. Any exception
	 * is routed to the correlation handler.
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_ReplyEXIT(com.ibm.wbimonitor.server.common.EventWrapper event)
			throws Exception;

	/**
	 * Handles a Cancel_Order_NotificationCREATED event. Correlation with one or several matches
	 * works as in handleIE_ReplyEXIT. With no match, this event creates a new instance and
	 * delivers to it, unless creation is switched off. It never asks for RETRY.
	 */
	protected void handleIE_Cancel_Order_NotificationCREATED(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationCREATED", "Entry");
		}

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;
		
		// Build our list of candidate instances
		try {
			instances = queryIE_Cancel_Order_NotificationCREATED(event);
		} catch (Throwable t) {
			
			// Build the correlation execution information
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
						"queryIE_Cancel_Order_NotificationCREATED", // correlator name
						null,
						"OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
						null,
						null);
			
			// allow exception handling to occur
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			// we can't continue without an instance, so return
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationCREATED", "Exit: error.  we " +
					"can't continue since we don't know what branch to take.");
			}
			return;
		
		}

		// keep going, we found a matching instance, should be just one
		if (instances != null && instances.size() != 0) {

			// this is good, we found an instance--there should only be one
			if (instances.size() == 1) {
				BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
				
				// Build the execution information for the instance.
				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata());
				
				// Wrap the instance execution information in a result and put it in the accumulator.
				MCInstanceProcessingResult mcInstanceProcessingResult =
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
			
				// Let the user code deliver...
				try {
					
					monitoringContext.onIE_Cancel_Order_NotificationCREATED(event, mcInstanceProcessingResult);
					// complete the monitoring context
					monitoringContext.complete(event);

					if (logger.isLoggable(WsLevel.FINER))
					{
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationCREATED", "Exit - one found - delivered");
					}

				} catch (Throwable t) {
					
					// build the IE execution information
					IEExecutionInformation executionInformation =
						new IEExecutionInformation(mcInstanceExecutionInformation, // parent execution information
								"Cancel Order NotificationCREATED", // inbound event display name
								"Cancel_Order_NotificationCREATED", // inbound event name
								"onIE_Cancel_Order_NotificationCREATED");	// delivery method name
					
					// allow the exception to be handled by the user (and default rules)						
					MCExceptionHandler.handleInboundEventExecutionThrowable(
						config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
			
			// too many matches...
			} else {

				// create a list of IDs for the error
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseOrderFeasibilityProcess instance : instances)
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				
				// Build the correlation execution information
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
							"queryIE_Cancel_Order_NotificationCREATED", // correlator name
							null,
							"OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
							null,
							null);
				
				// allow exception handling to occur
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationCREATED", "Exit - multiple found - raise exception");
				}
			}
		// no instances, create from this event.
		} else {

			// When isNoMoreCreate is set, a non-matching event is dropped silently: no instance is
			// made, no exception is reported and no retry is requested.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
				
				BaseOrderFeasibilityProcess monitoringContext = null;
				
				// create the context from user code
				try {
					// A create failure is reported under the query correlator name and expression.
					// monitoringContext stays null, so nothing is delivered.
					monitoringContext = createIE_Cancel_Order_NotificationCREATED(event);
				} catch (Throwable t) {
					
					// Build the correlation execution information
					CorrelationExecutionInformation executionInformation =
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
								"queryIE_Cancel_Order_NotificationCREATED", // correlator name
								null,
								"OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationCREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
								null,
								null);
					
					// allow exception handling to occur
					MCExceptionHandler.handleCorrelationExecutionThrowable(
							config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				}
					
				// Checked after the create attempt, so a rollback flagged by the create failure
				// handler, or already set on ret, stops processing before any delivery.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER))
					{
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationCREATED", "Exit: flagged as force rollback");
					}
					return;
				}
				// if there is no context, just exit
				if (monitoringContext != null) {
					
					// Set the current event so that we can use for event delivery metadata.
					monitoringContext.setCurrentEvent(event);
				
					// Build the execution information for the instance.
					MCInstanceExecutionInformation mcInstanceExecutionInformation =
						new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
								monitoringContext.getStaticMCInstanceMetadata());
					
					// Wrap the instance execution information in a result and put it in the accumulator.
					MCInstanceProcessingResult mcInstanceProcessingResult =
						new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					// As with a matched instance, the result is registered before delivery so a
					// failure during onIE can be reported against it.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
				
					// Let the user code deliver...
					try {
						
						// A freshly created instance receives the same delivery and completion as
						// a matched one, so the first event's data reaches it.
						monitoringContext.onIE_Cancel_Order_NotificationCREATED(event, mcInstanceProcessingResult);
						// complete the monitoring context
						monitoringContext.complete(event);
						// The persistent ID is recorded only after complete succeeds. If delivery
						// or completion throws, the execution information keeps no MCI ID.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

						
						if (logger.isLoggable(WsLevel.FINER))
						{
							logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationCREATED", "Exit - none found - create-delivered");
						}

					} catch (Throwable t) {
						
						// build the IE execution information
						IEExecutionInformation executionInformation =
							new IEExecutionInformation(mcInstanceExecutionInformation, // parent execution information
									"Cancel Order NotificationCREATED", // inbound event display name
									"Cancel_Order_NotificationCREATED", // inbound event name
									"onIE_Cancel_Order_NotificationCREATED");	// delivery method name
						
						// allow the exception to be handled by the user (and default rules)						
						MCExceptionHandler.handleInboundEventExecutionThrowable(
							config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					}
				}
			}
			// Logged on every no-match path that reaches here: after create-and-deliver, when
			// creation is switched off, and when create returned null. It is not logged after the
			// force rollback return.
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationCREATED", "Exit - none found");
			}
		}
	}

	/**
	 * Must return every instance matching the event's ECSParentID. Null or empty leads to
	 * creation, and more than one is reported as an error. Any exception thrown is handed to the
	 * correlation handler.
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Cancel_Order_NotificationCREATED(com.ibm.wbimonitor.server.common.EventWrapper event)
		throws Exception;
	
	/**
	 * May return null. Then nothing is delivered and no exception is reported. A thrown exception
	 * is reported as a correlation failure.
	 */
	protected abstract BaseOrderFeasibilityProcess createIE_Cancel_Order_NotificationCREATED(com.ibm.wbimonitor.server.common.EventWrapper event)
			throws Exception;

	/**
	 * Left empty here. Subclasses may override it.
	 */
	protected void triggerKeysIE_Cancel_Order_NotificationCREATED(BaseOrderFeasibilityProcess monitoringContext, EventWrapper event)
			throws OMRuntimeException {
		// we don't do anything
	}
	
	/**
	 * Handles a Cancel_Order_NotificationWI_CREATED event. This follows the same correlate-only
	 * rules as handleIE_ReplyEXIT: exactly one match is delivered and completed, and no match
	 * never creates an instance.
	 */
	protected void handleIE_Cancel_Order_NotificationWI_CREATED(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationWI_CREATED", "Entry");
		}

		Collection<? extends BaseOrderFeasibilityProcess> instances = null;
		
		// Build our list of candidate instances
		try {
			instances = queryIE_Cancel_Order_NotificationWI_CREATED(event);
		} catch (Throwable t) {
			
			// Build the correlation execution information
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
						"queryIE_Cancel_Order_NotificationWI_CREATED", // correlator name
						null,
						"OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
						null,
						null);
			
			// allow exception handling to occur
			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
			// we can't continue without an instance, so return
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationWI_CREATED", "Exit: error.  we " +
					"can't continue since we don't know what branch to take.");
			}
			// As in the other handlers, a failed query ends processing here, because there is no
			// candidate set to act on.
			return;
		
		}

		// keep going, we found a matching instance, should be just one
		if (instances != null && instances.size() != 0) {

			// this is good, we found an instance--there should only be one
			if (instances.size() == 1) {
				BaseOrderFeasibilityProcess monitoringContext = instances.iterator().next();
				
				// Build the execution information for the instance.
				MCInstanceExecutionInformation mcInstanceExecutionInformation =
					new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata());
				
				// Wrap the instance execution information in a result and put it in the accumulator.
				MCInstanceProcessingResult mcInstanceProcessingResult =
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
			
				// Let the user code deliver...
				try {
					
					// complete is skipped if this delivery throws, and the failure is reported
					// against the result added just above.
					monitoringContext.onIE_Cancel_Order_NotificationWI_CREATED(event, mcInstanceProcessingResult);
					// complete the monitoring context
					monitoringContext.complete(event);

					if (logger.isLoggable(WsLevel.FINER))
					{
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationWI_CREATED", "Exit - one found - delivered");
					}

				} catch (Throwable t) {
					
					// build the IE execution information
					IEExecutionInformation executionInformation =
						new IEExecutionInformation(mcInstanceExecutionInformation, // parent execution information
								"Cancel Order NotificationWI_CREATED", // inbound event display name
								"Cancel_Order_NotificationWI_CREATED", // inbound event name
								"onIE_Cancel_Order_NotificationWI_CREATED");	// delivery method name
					
					// allow the exception to be handled by the user (and default rules)						
					MCExceptionHandler.handleInboundEventExecutionThrowable(
						config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
				}
			
			// too many matches...
			} else {

				// create a list of IDs for the error
				List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseOrderFeasibilityProcess instance : instances)
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				
				// Build the correlation execution information
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
							"queryIE_Cancel_Order_NotificationWI_CREATED", // correlator name
							null,
							"OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
							null,
							null);
				
				// allow exception handling to occur
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationWI_CREATED", "Exit - multiple found - raise exception");
				}
			}
		// no instances found
		} else {
			
			// Check if the model version processing strategy is for ordering
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Build the correlation execution information
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
							"queryIE_Cancel_Order_NotificationWI_CREATED", // correlator name
							null,
							"OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
							null,
							null);
				
				// allow exception handling to occur
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, new NoCorrelationMatchException(), executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				
			}
			// Check for a retry and allow if applicable
			else if (event.isExceededMaxRetries()) {
				// Build the correlation execution information
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), // parent execution information
							"queryIE_Cancel_Order_NotificationWI_CREATED", // correlator name
							null,
							"OrderFeasibilityProcess_Instance_ID = Cancel_Order_NotificationWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID", // correlation expression
							null,
							null);
				
				// allow exception handling to occur
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
				
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationWI_CREATED", "Exit - no correlation match retry exceeded");
				}
			}
			else {
				// Requested only outside SERIAL_ST while retries remain. Once the event exceeds
				// its retries, the branch above reports NoCorrelationMatchRetriesExceededException
				// instead.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Cancel_Order_NotificationWI_CREATED", "Exit - no correlation match retry");
				}
			}
		}
	}

	/**
	 * Must return every instance matching the event's ECSParentID. Null and empty both count as no
	 * match, and any exception is routed to the correlation handler.
	 */
	protected abstract Collection<? extends BaseOrderFeasibilityProcess> queryIE_Cancel_Order_NotificationWI_CREATED(com.ibm.wbimonitor.server.common.EventWrapper event)
			throws Exception;
}
