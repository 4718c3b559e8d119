/*
 * Routes inbound events to monitoring-context instances for three event kinds, each through a
 * handle method paired with an abstract query method that a subclass supplies. A handle method
 * first runs its query to find the instances that match the event, then branches on how many came
 * back. A failed query, no match or several matches are handed to MCExceptionHandler as
 * correlation problems, together with the IEDefinitionProcessingResult. Exactly one match receives
 * the event and is then completed. Only the Decompose_Service_OrdersEXIT handler can ask for a
 * retry when nothing matches, depending on the processing strategy and the event's retry state.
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
 * Abstract, so a subclass must supply the three query methods that decide which instances an event
 * correlates to.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends
		EventEntryLogic {

	/**
	 * Built once per object from entryCount, which is read when field initializers run after the
	 * superclass constructor; an entryCount of 3 gives a name ending in ":3". It is used as the
	 * source-class argument of every logp call, so log lines from different objects can be told
	 * apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:"
			+ this.entryCount;
	/**
	 * Static and shared by all objects; the second argument names the resource bundle used to
	 * localize logged message keys.
	 */
	private static Logger logger = Logger
	.getLogger(
			"com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment",
	"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Handed to every MCExceptionHandler call below as its first argument.
	 */
	private Config config = null;

	/**
	 * Delivers a Decompose_Service_OrdersENTRY event to the single matching instance. Any other
	 * outcome is reported as a correlation problem, and no retry is requested.
	 */
	protected void handleIE_Decompose_Service_OrdersENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Decompose_Service_OrdersENTRY", "Entry");
		}
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		// The query is isolated so that any Throwable, Errors included, becomes a correlation
		// failure instead of escaping the method.
		try {
			instances = this
			.queryIE_Decompose_Service_OrdersENTRY(event);
		} catch (Throwable t) {
			// Carries the query method's name and the correlation expression as text, so a
			// reported failure shows which rule was being evaluated.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Decompose_Service_OrdersENTRY",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Decompose_Service_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler
			.handleCorrelationExecutionThrowable(this.config, t,
					executionInformation, ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
				"handleIE_Decompose_Service_OrdersENTRY",
				"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Returning here matters: with no instance collection there is nothing to branch on,
			// and falling through would dereference a null instances.
			return;
		}

		// A null result is treated the same as an empty one, and the event fails at once with
		// NoCorrelationMatchException.
		if (instances == null || instances.size() == 0) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Decompose_Service_OrdersENTRY",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Decompose_Service_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler
			.handleCorrelationExecutionThrowable(this.config,
					new NoCorrelationMatchException(),
					executionInformation, ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			return;

		} else if (instances.size() != 1) {
			// Collects every matched instance's persistent ID for the exception. For example, two
			// matches with IDs 17 and 42 produce the list "17", "42".
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseDynamic_Order_Fulfillment monitoringContext : instances) {
				contextIds.add(Long.toString((monitoringContext
						.getPersistentInstanceID())));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Decompose_Service_OrdersENTRY",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Decompose_Service_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler
			.handleCorrelationExecutionThrowable(
					this.config,
					new MultipleCorrelationMatchesException(
							contextIds),
							executionInformation, ret,
							this.getCurrentEvent(),
							logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
				"handleIE_Decompose_Service_OrdersENTRY",
				"Exit - multiple found - raise exception");
			}
			return;

		} else /* instances.size() == 1 */{
			// Exactly one instance matched, so the first element from the iterator is that
			// instance.
			BaseDynamic_Order_Fulfillment monitoringContext = instances
			.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			// The per-instance result is attached to ret before delivery, so a failure thrown by
			// the instance is still recorded against an entry that ret already holds.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				monitoringContext
				.onIE_Decompose_Service_OrdersENTRY(event,
						mcInstanceProcessingResult);
				// complete runs only if onIE returned normally; a throw from onIE skips it and
				// goes straight to the catch below.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Decompose_Service_OrdersENTRY",
					"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				// Carries the display name, the event id and the instance method name. The failure
				// is reported against the per-instance result rather than ret, so it is attributed
				// to that one instance.
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Decompose Service OrdersENTRY",
						"Decompose_Service_OrdersENTRY",
				"onIE_Decompose_Service_OrdersENTRY");
				MCExceptionHandler
				.handleInboundEventExecutionThrowable(
						this.config, t, executionInformation,
						mcInstanceProcessingResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		}
	}

	/**
	 * Returns the instances this event correlates to. A null or empty result means no match, and
	 * any thrown exception is caught by the caller and reported.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Decompose_Service_OrdersENTRY(
			EventWrapper event) throws Exception;

	/**
	 * Matches handleIE_Decompose_Service_OrdersENTRY except when no instance matches. In that case
	 * the outcome depends on the processing strategy and on whether the event's retries are used
	 * up.
	 */
	protected void handleIE_Decompose_Service_OrdersEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Decompose_Service_OrdersEXIT", "Entry");
		}
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		try {
			instances = this.queryIE_Decompose_Service_OrdersEXIT(event);
		} catch (Throwable t) {
			// As in the ENTRY handler, a failed query is reported and the method returns without
			// choosing a branch.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Decompose_Service_OrdersEXIT",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Decompose_Service_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler
			.handleCorrelationExecutionThrowable(this.config, t,
					executionInformation, ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
				"handleIE_Decompose_Service_OrdersEXIT",
				"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		if (instances == null || instances.size() == 0) {
			// No match: serial single-threaded processing fails at once,
			// otherwise the event is retried until its retries run out.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Decompose_Service_OrdersEXIT",
						null,
						"Dynamic_Order_Fulfillment_Instance_ID = Decompose_Service_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				MCExceptionHandler
				.handleCorrelationExecutionThrowable(this.config,
						new NoCorrelationMatchException(),
						executionInformation, ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
				return;
			} else if (event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Decompose_Service_OrdersEXIT",
						null,
						"Dynamic_Order_Fulfillment_Instance_ID = Decompose_Service_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				MCExceptionHandler
				.handleCorrelationExecutionThrowable(
						this.config,
						new NoCorrelationMatchRetriesExceededException(),
						executionInformation, ret,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
					"handleIE_Decompose_Service_OrdersEXIT",
					"Exit - no correlation match retry exceeded");
				}
				return;
			} else {
				// No exception is raised. Setting RETRY on ret is the only signal, so an event
				// that still finds no match keeps getting RETRY until isExceededMaxRetries turns
				// true.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
					.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Decompose_Service_OrdersEXIT",
					"Exit - no correlation match retry");
				}
				return;
			}
		} else if (instances.size() != 1) {
			// Several matches are never retried, whatever the strategy; their IDs go into the
			// exception just as in the ENTRY handler.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseDynamic_Order_Fulfillment monitoringContext : instances) {
				contextIds.add(Long.toString((monitoringContext
						.getPersistentInstanceID())));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Decompose_Service_OrdersEXIT",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Decompose_Service_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler
			.handleCorrelationExecutionThrowable(
					this.config,
					new MultipleCorrelationMatchesException(
							contextIds),
							executionInformation, ret,
							this.getCurrentEvent(),
							logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
				"handleIE_Decompose_Service_OrdersEXIT",
				"Exit - multiple found - raise exception");
			}
			return;

		} else /* instances.size() == 1 */{
			BaseDynamic_Order_Fulfillment monitoringContext = instances
			.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			// Registered before delivery for the same reason as in the ENTRY handler: a failure
			// inside the instance must land on a result ret already holds.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				monitoringContext
				.onIE_Decompose_Service_OrdersEXIT(event,
						mcInstanceProcessingResult);
				// Skipped when onIE_Decompose_Service_OrdersEXIT throws, so an instance that fails
				// on this event is not completed here.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Decompose_Service_OrdersEXIT",
					"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Decompose Service OrdersEXIT",
						"Decompose_Service_OrdersEXIT",
				"onIE_Decompose_Service_OrdersEXIT");
				MCExceptionHandler
				.handleInboundEventExecutionThrowable(
						this.config, t, executionInformation,
						mcInstanceProcessingResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		}
	}

	/**
	 * Same contract as the ENTRY query, with one difference: when this one finds nothing, its
	 * caller may turn that into a retry.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Decompose_Service_OrdersEXIT(
			EventWrapper event) throws Exception;

	/**
	 * Follows the same count-based branching as the ENTRY handler, with no retry. A missing or
	 * empty query result fails the event at once.
	 */
	protected void handleIE_Track___X0026___Manage_Service_ProvisioningENTRY(
			EventWrapper event, IEDefinitionProcessingResult ret)
	throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Track___X0026___Manage_Service_ProvisioningENTRY",
			"Entry");
		}
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		try {
			instances = this
			.queryIE_Track___X0026___Manage_Service_ProvisioningENTRY(event);
		} catch (Throwable t) {
			// The correlation expression text here spells the event name with a lowercase x,
			// unlike the method names; it is passed as it stands.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track___X0026___Manage_Service_ProvisioningENTRY",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track___x0026___Manage_Service_ProvisioningENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler
			.handleCorrelationExecutionThrowable(this.config, t,
					executionInformation, ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
				"handleIE_Track___X0026___Manage_Service_ProvisioningENTRY",
				"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		// Null and empty are both treated as no match, and the handler returns without delivering
		// the event to any instance.
		if (instances == null || instances.size() == 0) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track___X0026___Manage_Service_ProvisioningENTRY",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track___x0026___Manage_Service_ProvisioningENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler
			.handleCorrelationExecutionThrowable(this.config,
					new NoCorrelationMatchException(),
					executionInformation, ret,
					this.getCurrentEvent(),
					logger, LOGGER_NAME);
			return;

		} else if (instances.size() != 1) {
			// With, say, three matching instances, all three persistent IDs are listed in the
			// exception and none of them receives the event.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseDynamic_Order_Fulfillment monitoringContext : instances) {
				contextIds.add(Long.toString((monitoringContext
						.getPersistentInstanceID())));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track___X0026___Manage_Service_ProvisioningENTRY",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track___x0026___Manage_Service_ProvisioningENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler
			.handleCorrelationExecutionThrowable(
					this.config,
					new MultipleCorrelationMatchesException(
							contextIds),
							executionInformation, ret,
							this.getCurrentEvent(),
							logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
				.logp(
						WsLevel.FINER,
						LOGGER_NAME,
				"handleIE_Track___X0026___Manage_Service_ProvisioningENTRY",
				"Exit - multiple found - raise exception");
			}
			return;

		} else /* instances.size() == 1 */{
			// Only when a single instance matched does the event reach it through
			// onIE_Track___X0026___Manage_Service_ProvisioningENTRY.
			BaseDynamic_Order_Fulfillment monitoringContext = instances
			.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				monitoringContext
				.onIE_Track___X0026___Manage_Service_ProvisioningENTRY(
						event, mcInstanceProcessingResult);
				// complete follows a successful delivery only; an exception from the instance
				// skips it.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
					"handleIE_Track___X0026___Manage_Service_ProvisioningENTRY",
					"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				// The second argument is the readable display name with an ampersand, while the
				// third is the event id string used in the correlation expression.
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Track  &  Manage Service ProvisioningENTRY",
						"Track___x0026___Manage_Service_ProvisioningENTRY",
				"onIE_Track___X0026___Manage_Service_ProvisioningENTRY");
				MCExceptionHandler
				.handleInboundEventExecutionThrowable(
						this.config, t, executionInformation,
						mcInstanceProcessingResult,
						this.getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		}
	}

	/**
	 * Supplies the instances for this event; its result and any exception are handled by the
	 * caller above in the same way as the other two queries.
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Track___X0026___Manage_Service_ProvisioningENTRY(
			EventWrapper event) throws Exception;

}
