/*
 * Routes three kinds of inbound event to the one monitoring context each correlates with. Each
 * handle method calls its abstract query hook, which a subclass implements, then branches on how
 * many instances come back. A query failure, a multiple match or, in some cases, no match is
 * reported through MCExceptionHandler against the IEDefinitionProcessingResult; exactly one match
 * gets the event through its onIE_ method followed by complete. The Track & Manage EXIT and Close
 * EXIT handlers can ask for a retry when nothing matches, but Close ENTRY never does. All three
 * share the static logger, the per-instance LOGGER_NAME and the config field.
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
 * Inbound event handlers for the Track &amp; Manage and Close SP Requisition events,
 * with their correlation query hooks.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends EventEntryLogic{

	/**
	 * Source-class name for every logp call in this class, with the inherited entryCount appended
	 * when the instance is built, so trace lines from different entries can be told apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:" + entryCount;
	/**
	 * One logger for all instances, bound to the runtime message bundle; each trace call below is
	 * guarded by isLoggable(FINER) so no message text is built when tracing is off.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc." + BaseEventEntryDynamic_Order_Fulfillment.class.getSimpleName(),"com.ibm.wbimonitor.server.common.runtimeMessages");
    private Config config = null;

	/**
	 * Handles the Track & Manage SP Requisition EXIT event; every outcome is recorded in ret
	 * rather than thrown, so callers read the result object to learn what happened.
	 */
	protected void handleIE_Track__X0026__Manage_SP_RequisitionEXIT(final EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_SP_RequisitionEXIT", "Entry");
		}

		// Starts as null so the emptiness check below also covers a query hook that returns null
		// instead of an empty collection.
		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		try {
			// Any Throwable from the hook, including Errors, is caught here, because without a
			// result set the method cannot choose among the no-match, single-match and
			// multiple-match branches.
			instances = queryIE_Track__X0026__Manage_SP_RequisitionEXIT(event);

		}catch (Throwable t){
			// Records the query method name and the correlation expression text alongside the
			// definition's execution information, so the reported failure points at this specific
			// correlation.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Track__X0026__Manage_SP_RequisitionEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_SP_RequisitionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_SP_RequisitionEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}


			// Returning right after reporting keeps the null instances variable from reaching the
			// size checks below.
			return;
		}


		// No match: the outcome depends on the processing strategy first and the event's retry
		// state second.
		if (instances == null || instances.size() ==0){

			// Under the SERIAL_ST strategy a missing match is reported at once as
			// NoCorrelationMatchException, with no retry path.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Track__X0026__Manage_SP_RequisitionEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_SP_RequisitionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				return;
			} else if (event.isExceededMaxRetries()) {
				// Reached only when the strategy is not SERIAL_ST and the event has used up its
				// retries, so the failure is reported as retries exceeded rather than a plain
				// no-match.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Track__X0026__Manage_SP_RequisitionEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_SP_RequisitionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_SP_RequisitionEXIT", "Exit - no correlation match retry exceeded");
				}
			} else {
				// Otherwise nothing is reported as an error; ret is only marked RETRY, so the
				// event can be offered again later, presumably once its context exists.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_SP_RequisitionEXIT", "Exit - no correlation match retry");
				}
			}
			// Shared exit for all three no-match outcomes; none of them touches a monitoring
			// context.
			return;
		} else if (instances.size() ==1){
			// Exactly one instance: the collection is known to hold one element, so the first from
			// the iterator is the match.
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// The instance result is attached to ret before delivery so that a failure in the
			// catch block below is written into a result that ret already holds.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// Delivers the event to the matched context, then calls complete; if onIE_ throws,
				// complete is skipped and the throwable goes to the inbound-event handler instead.
				monitoringContext.onIE_Track__X0026__Manage_SP_RequisitionEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_SP_RequisitionEXIT", "Exit - one found - delivered");
				}
			}catch (Throwable t){
				// The display name, the identifier-style name and the onIE_ method name identify
				// which inbound event definition failed for this context instance.
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Track & Manage SP RequisitionEXIT", "Track__x0026__Manage_SP_RequisitionEXIT", "onIE_Track__X0026__Manage_SP_RequisitionEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}

		} else {
			// Two or more matches: no instance gets the event; their persistent IDs are gathered
			// so the exception can list every candidate.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for(BaseDynamic_Order_Fulfillment  instance : instances){
				// For example, matches with persistent IDs 101, 102 and 103 give contextIds
				// ["101", "102", "103"], presized to 3 by the constructor argument above.
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Track__X0026__Manage_SP_RequisitionEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_SP_RequisitionEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

			// The multiple-match case is reported through the same correlation path as a query
			// failure, using the exception built here rather than a caught one.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Track__X0026__Manage_SP_RequisitionEXIT", "Exit - multiple found - raise exception");
			}
			return;

		}

	}

	/**
	* Finds the monitoring context instances that correlate with the given event.
	*/
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_SP_RequisitionEXIT(EventWrapper event) throws Exception;

	/**
	 * Handles the Close SP Requisition Orders ENTRY event; it follows the same query-and-branch
	 * flow as the other handlers except in the no-match case.
	 */
	protected void handleIE_Close_SP_Requisition_OrdersENTRY(final EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_SP_Requisition_OrdersENTRY", "Entry");
		}

		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		try {
			instances = queryIE_Close_SP_Requisition_OrdersENTRY(event);

		}catch (Throwable t){
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Close_SP_Requisition_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_SP_Requisition_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_SP_Requisition_OrdersENTRY", "Exit: error.  we can't continue since we don't know what branch to take.");
			}


			return;
		}


		// Unlike the two EXIT handlers, this one has no processing-strategy or retry check: a null
		// or empty result is always reported as NoCorrelationMatchException and ret is never set
		// to RETRY.
		if (instances == null || instances.size() ==0){

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Close_SP_Requisition_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_SP_Requisition_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);


			return;
		} else if (instances.size() ==1){
			// Single match: the context is taken from the one-element collection, and its result
			// is registered on ret before delivery, as in the other handlers.
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			// Registering first means the catch block below writes any delivery failure into a
			// result that ret already holds.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// complete runs only if onIE_ returns normally; any Throwable from either call
				// goes to handleInboundEventExecutionThrowable with this instance's result.
				monitoringContext.onIE_Close_SP_Requisition_OrdersENTRY(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_SP_Requisition_OrdersENTRY", "Exit - one found - delivered");
				}
			}catch (Throwable t){
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Close SP Requisition OrdersENTRY", "Close_SP_Requisition_OrdersENTRY", "onIE_Close_SP_Requisition_OrdersENTRY");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}

		} else {
			// Collects every matched instance's persistent ID as a decimal string for the
			// MultipleCorrelationMatchesException report.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for(BaseDynamic_Order_Fulfillment  instance : instances){
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Close_SP_Requisition_OrdersENTRY", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_SP_Requisition_OrdersENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_SP_Requisition_OrdersENTRY", "Exit - multiple found - raise exception");
			}
			return;

		}

	}

	/**
	* Finds the monitoring context instances that correlate with the given event.
	*/
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Close_SP_Requisition_OrdersENTRY(EventWrapper event) throws Exception;

	/**
	 * Handles the Close SP Requisition Orders EXIT event; its branches match the Track & Manage
	 * EXIT handler, including the strategy-dependent retry when nothing correlates.
	 */
	protected void handleIE_Close_SP_Requisition_OrdersEXIT(final EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_SP_Requisition_OrdersEXIT", "Entry");
		}

		Collection<? extends BaseDynamic_Order_Fulfillment> instances = null;
		try {
			instances = queryIE_Close_SP_Requisition_OrdersEXIT(event);

		}catch (Throwable t){
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Close_SP_Requisition_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_SP_Requisition_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_SP_Requisition_OrdersEXIT", "Exit: error.  we can't continue since we don't know what branch to take.");
			}


			return;
		}


		// Null or empty result: SERIAL_ST reports a plain no-match, an event past its retry limit
		// reports retries exceeded, and any other case only sets RETRY.
		if (instances == null || instances.size() ==0){

			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST){
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Close_SP_Requisition_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_SP_Requisition_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				return;
			} else if (event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Close_SP_Requisition_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_SP_Requisition_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new NoCorrelationMatchRetriesExceededException(), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_SP_Requisition_OrdersEXIT", "Exit - no correlation match retry exceeded");
				}
			} else {
				// No error is recorded on this path; the RETRY action on ret is the only outcome.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_SP_Requisition_OrdersEXIT", "Exit - no correlation match retry");
				}
			}
			return;
		} else if (instances.size() ==1){
			// One match: the context receives the event through onIE_ and then complete, with its
			// result added to ret beforehand.
			BaseDynamic_Order_Fulfillment monitoringContext = instances.iterator().next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());

			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// If this call throws, complete is not reached and the failure is recorded against
				// mcInstanceProcessingResult.
				monitoringContext.onIE_Close_SP_Requisition_OrdersEXIT(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)){
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_SP_Requisition_OrdersEXIT", "Exit - one found - delivered");
				}
			}catch (Throwable t){
				IEExecutionInformation executionInformation = new IEExecutionInformation(mcInstanceExecutionInformation, "Close SP Requisition OrdersEXIT", "Close_SP_Requisition_OrdersEXIT", "onIE_Close_SP_Requisition_OrdersEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}

		} else {
			// More than one match: no context receives the event, and the candidates' persistent
			// IDs are reported together as a multiple-correlation failure.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for(BaseDynamic_Order_Fulfillment  instance : instances){
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Close_SP_Requisition_OrdersEXIT", null, "Dynamic_Order_Fulfillment_Instance_ID = Close_SP_Requisition_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID", null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Close_SP_Requisition_OrdersEXIT", "Exit - multiple found - raise exception");
			}
			return;

		}

	}

	/**
	* Finds the monitoring context instances that correlate with the given event.
	*/
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Close_SP_Requisition_OrdersEXIT(EventWrapper event) throws Exception;
}
