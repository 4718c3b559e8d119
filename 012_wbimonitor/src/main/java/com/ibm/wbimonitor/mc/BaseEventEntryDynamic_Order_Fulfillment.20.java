/*
 * Routes three kinds of inbound event to the monitoring context instances they belong to. Each
 * handler calls an abstract query, which a subclass supplies, to find the matching instances and
 * then branches on how many came back. Zero matches become a no-correlation exception or a retry
 * request, and more than one becomes a multiple-matches exception listing the instance ids.
 * Exactly one match gets the event delivered, after which that instance is completed. Failures go
 * to MCExceptionHandler together with a record of where they arose, and every outcome is written
 * onto the IEDefinitionProcessingResult passed in.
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
 * Subclasses supply the three query methods, and the handlers here own the branching on match
 * count, so a subclass only decides which instances an event correlates to.
 */
public abstract class BaseEventEntryDynamic_Order_Fulfillment extends
		EventEntryLogic {
	/**
	 * The logger is static and so shared by every instance, and it is bound to the runtimeMessages
	 * resource bundle; LOGGER_NAME below only changes the source-class text passed to logp.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Built from the logger name plus ':' and entryCount, so log lines from different entry
	 * objects can be told apart, for example a suffix of ':3' when entryCount is 3.
	 */
	private String LOGGER_NAME = new StringBuilder(
			"com.ibm.wbimonitor.mm.DynamicOrderFulfillmentMM.20100324113935.mc.BaseEventEntryDynamic_Order_Fulfillment:")
			.append(entryCount).toString();

	/**
	 * Handlers pass this field as-is to MCExceptionHandler, while the processing-strategy checks
	 * read getConfig() instead; this class itself never assigns the field.
	 */
	private Config config = null;

	/**
	 * Looks up the instances for an Issue_Customer_OrdersEXIT event and acts on the count. A query
	 * failure ends the call at once, zero matches lead to an exception or a retry depending on
	 * strategy and retry count, more than one match raises a multiple-matches exception, and
	 * exactly one match gets the event and is then completed.
	 */
	protected void handleIE_Issue_Customer_OrdersEXIT(EventWrapper ew,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// The isLoggable guard keeps the logp call and its arguments off the path when FINER
		// tracing is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
					this.LOGGER_NAME, "handleIE_Issue_Customer_OrdersEXIT", "Entry");

		// query for instances
		Collection<? extends BaseDynamic_Order_Fulfillment> monitoringContexts = null;
		// Any Throwable from the query is caught, so errors as well as checked exceptions end up
		// in the correlation handler instead of leaving this method.
		try {
			monitoringContexts = queryIE_Issue_Customer_OrdersEXIT(ew);
		} catch (Throwable t) {
			// The record names the query method and the correlation expression text, so the
			// handler can report which correlation failed; the remaining fields are left null.
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Issue_Customer_OrdersEXIT",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Issue_Customer_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			// The caught Throwable is handed over unchanged, so what ret ends up holding depends
			// on how MCExceptionHandler classifies it.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					cei, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						this.LOGGER_NAME, "handleIE_Issue_Customer_OrdersEXIT",
						"Exit: error.  we can't continue since we don't know what branch to take.");

			// Without a query result there is no count to branch on, so the method stops here and
			// leaves ret as the handler set it.
			return;
		}

		// A null collection is treated the same as an empty one, so a query that returns null
		// means no match rather than causing a NullPointerException on size().
		if (monitoringContexts == null || monitoringContexts.size() == 0) {
			// Under the SERIAL_ST strategy a missing match is reported straight away as
			// NoCorrelationMatchException, and the retry count is never checked.
			if (getConfig().getConsumptionConfig().getProcessingStrategy()
					== ModelVersionProcessingStrategy.SERIAL_ST) {
				CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Issue_Customer_OrdersEXIT",
						null,
						"Dynamic_Order_Fulfillment_Instance_ID = Issue_Customer_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new NoCorrelationMatchException(), cei, ret,
						getCurrentEvent(), logger, LOGGER_NAME);

			} else if (ew.isExceededMaxRetries()) {
				// Under the other strategies the event has already been retried the allowed number
				// of times, so the miss is now reported as a retries-exceeded error instead of
				// another retry.
				CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Issue_Customer_OrdersEXIT",
						null,
						"Dynamic_Order_Fulfillment_Instance_ID = Issue_Customer_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				MCExceptionHandler
						.handleCorrelationExecutionThrowable(
								config,
								new NoCorrelationMatchRetriesExceededException(),
								cei, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
							this.LOGGER_NAME, "handleIE_Issue_Customer_OrdersEXIT",
							"Exit - no correlation match retry exceeded");
			} else {
				// No exception is raised here; the RETRY action on ret asks the caller to offer
				// the event again later, when the instance it needs may exist.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
							this.LOGGER_NAME, "handleIE_Issue_Customer_OrdersEXIT",
							"Exit - no correlation match retry");
			}
		} else if (monitoringContexts.size() != 1) {
			// we haven't found exactly one instance so let's go into exception
			// handling mode

			// convert instances to ids
			List<String> ids = new ArrayList<String>(monitoringContexts.size());
			// Each match is turned into its persistent id as a string for the exception; for
			// example, two matches with ids 17 and 42 give the list ["17", "42"].
			for (BaseDynamic_Order_Fulfillment mc : monitoringContexts) {
				ids.add(Long.toString(mc.getPersistentInstanceID()));
			}

			// Built the same way as the other correlation records in this method, so all outcomes
			// for this event report the same query name and expression.
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Issue_Customer_OrdersEXIT",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Issue_Customer_OrdersEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(ids), cei, ret,
					getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						this.LOGGER_NAME, "handleIE_Issue_Customer_OrdersEXIT",
						"Exit - multiple found - raise exception");
		} else {
			// One instance found so we are happy - get hold of instance and
			// delegate

			// Get the singular instance available.
			BaseDynamic_Order_Fulfillment haveInstance = monitoringContexts
					.iterator().next();

			// create and assign processing results
			MCInstanceExecutionInformation mcprocessingContexts = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					haveInstance.getStaticMCInstanceMetadata());

			// The instance result is added to ret before delivery, so a failure in the catch below
			// is recorded against a result that ret already holds.
			MCInstanceProcessingResult ipr = new MCInstanceProcessingResult(
					mcprocessingContexts);
			ret.addMCInstanceResult(ipr);

			try {
				
				// complete runs only if delivery returns normally; if onIE throws, the instance is
				// not completed and the failure goes to the inbound-event handler instead.
				haveInstance.onIE_Issue_Customer_OrdersEXIT(ew, ipr);
				
				// complete the monitoring context
				haveInstance.complete(ew); 

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(
							WsLevel.FINER,
							this.LOGGER_NAME, "handleIE_Issue_Customer_OrdersEXIT",
							"Exit - one found - delivered");
			} catch (Throwable t) {
				// The record carries the event's display name, its id and the delivery method's
				// name, so the handler can say which event step failed on which instance.
				IEExecutionInformation iei = new IEExecutionInformation(
						mcprocessingContexts, "Issue Customer OrdersEXIT",
						"Issue_Customer_OrdersEXIT",
						"onIE_Issue_Customer_OrdersEXIT");

				// This handler writes to ipr, the per-instance result, unlike the correlation
				// handler, which writes to ret as a whole.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t, iei, ipr, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}

	/**
	 * Queries the MC instances associated with a inbound event for the following event
	 * 
	 * IE 
	 * Issue Customer OrdersEXIT
	 * [Issue_Customer_OrdersEXIT]
	 * 
	 * @param event wrapper to that contains the cbe. 
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Issue_Customer_OrdersEXIT(
			EventWrapper event) throws Exception;

	/**
	 * Handles Track & Manage Order HandlingENTRY events with the same query and count branching as
	 * the other handlers. The one difference is that zero matches always raise
	 * NoCorrelationMatchException, whatever the processing strategy or retry count.
	 */
	protected void handleIE_Track__X0026__Manage_Order_HandlingENTRY(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					this.LOGGER_NAME,
					"handleIE_Track__X0026__Manage_Order_HandlingENTRY",
					"Entry");

		// query for instances
		Collection<? extends BaseDynamic_Order_Fulfillment> monitoringContexts = null;
		try {
			// The subclass query decides which instances match; a Throwable thrown from it is
			// caught below.
			monitoringContexts = queryIE_Track__X0026__Manage_Order_HandlingENTRY(ew);
		} catch (Throwable t) {
			// The record names the ENTRY query and its correlation expression, so correlation
			// failures from this handler can be told apart from those of the EXIT handlers.
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track__X0026__Manage_Order_HandlingENTRY",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Order_HandlingENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					cei, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						this.LOGGER_NAME,
						"handleIE_Track__X0026__Manage_Order_HandlingENTRY",
						"Exit: error.  we can't continue since we don't know what branch to take.");

			// Returning here leaves ret as the correlation handler set it, with nothing delivered
			// to any instance.
			return;
		}

		// This branch never sets RETRY and never checks isExceededMaxRetries, so an ENTRY event
		// with no match is reported as an error on its first attempt.
		if (monitoringContexts == null || monitoringContexts.size() == 0) {
			// no match for this event is never retried
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track__X0026__Manage_Order_HandlingENTRY",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Order_HandlingENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new NoCorrelationMatchException(), cei, ret,
					getCurrentEvent(), logger, LOGGER_NAME);
		} else if (monitoringContexts.size() != 1) {
			// we haven't found exactly one instance so let's go into exception
			// handling mode

			// convert instances to ids
			List<String> ids = new ArrayList<String>(monitoringContexts.size());
			// Ids are gathered for every match, so the exception lists them all, for example three
			// ids when three instances are found.
			for (BaseDynamic_Order_Fulfillment mc : monitoringContexts) {
				ids.add(Long.toString(mc.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track__X0026__Manage_Order_HandlingENTRY",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Order_HandlingENTRY/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			// Multiple matches are never delivered to any of the instances; only the exception
			// reaches ret.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(ids), cei, ret,
					getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						this.LOGGER_NAME,
						"handleIE_Track__X0026__Manage_Order_HandlingENTRY",
						"Exit - multiple found - raise exception");
		} else {
			// One instance found so we are happy - get hold of instance and
			// delegate

			// Get the singular instance available.
			BaseDynamic_Order_Fulfillment haveInstance = monitoringContexts
					.iterator().next();

			// create and assign processing results
			MCInstanceExecutionInformation mcprocessingContexts = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					haveInstance.getStaticMCInstanceMetadata());

			// Created and added to ret before delivery so that a throw from onIE still leaves a
			// result for this instance in ret.
			MCInstanceProcessingResult ipr = new MCInstanceProcessingResult(
					mcprocessingContexts);
			ret.addMCInstanceResult(ipr);

			try {

				// The event is passed on before complete is called, and complete is skipped if
				// delivery throws.
				haveInstance
						.onIE_Track__X0026__Manage_Order_HandlingENTRY(ew, ipr);
				// complete the monitoring context
				haveInstance.complete(ew); 

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(
							WsLevel.FINER,
							this.LOGGER_NAME,
							"handleIE_Track__X0026__Manage_Order_HandlingENTRY",
							"Exit - one found - delivered");
			} catch (Throwable t) {
				// Uses the display name with '&' and the id with '_x0026_', matching the names
				// used elsewhere for this event.
				IEExecutionInformation iei = new IEExecutionInformation(
						mcprocessingContexts,
						"Track & Manage Order HandlingENTRY",
						"Track__x0026__Manage_Order_HandlingENTRY",
						"onIE_Track__X0026__Manage_Order_HandlingENTRY");

				MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t, iei, ipr, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}

	/**
	 * Queries the MC instances associated with a inbound event for the following event
	 * 
	 * IE 
	 * Track & Manage Order HandlingENTRY
	 * [Track__x0026__Manage_Order_HandlingENTRY]
	 * 
	 * @param event wrapper to that contains the cbe. 
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_Order_HandlingENTRY(
			EventWrapper event) throws Exception;

	/**
	 * Handles Track & Manage Order HandlingEXIT events and follows the same steps as the
	 * Issue_Customer_OrdersEXIT handler. This includes the strategy and retry-count checks when
	 * nothing matches.
	 */
	protected void handleIE_Track__X0026__Manage_Order_HandlingEXIT(
			EventWrapper ew, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(
					WsLevel.FINER,
					this.LOGGER_NAME,
					"handleIE_Track__X0026__Manage_Order_HandlingEXIT",
					"Entry");

		// query for instances
		Collection<? extends BaseDynamic_Order_Fulfillment> monitoringContexts = null;
		try {
			// Exceptions from the subclass query are caught below as Throwable, so none of them
			// reach the caller directly.
			monitoringContexts = queryIE_Track__X0026__Manage_Order_HandlingEXIT(ew);
		} catch (Throwable t) {
			CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track__X0026__Manage_Order_HandlingEXIT",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Order_HandlingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					cei, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						this.LOGGER_NAME,
						"handleIE_Track__X0026__Manage_Order_HandlingEXIT",
						"Exit: error.  we can't continue since we don't know what branch to take.");

			// Stops because no instance collection exists to branch on.
			return;
		}

		// Null and empty results are treated alike, as in the other handlers.
		if (monitoringContexts == null || monitoringContexts.size() == 0) {
			// Under SERIAL_ST an unmatched EXIT event fails at once, with no retry.
			if (getConfig().getConsumptionConfig().getProcessingStrategy()
					== ModelVersionProcessingStrategy.SERIAL_ST) {
				CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Track__X0026__Manage_Order_HandlingEXIT",
						null,
						"Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Order_HandlingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new NoCorrelationMatchException(), cei, ret,
						getCurrentEvent(), logger, LOGGER_NAME);

			} else if (ew.isExceededMaxRetries()) {
				// Reached only under a strategy other than SERIAL_ST once retries are used up; the
				// miss then becomes a retries-exceeded error.
				CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Track__X0026__Manage_Order_HandlingEXIT",
						null,
						"Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Order_HandlingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				MCExceptionHandler
						.handleCorrelationExecutionThrowable(
								config,
								new NoCorrelationMatchRetriesExceededException(),
								cei, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(
							WsLevel.FINER,
							this.LOGGER_NAME,
							"handleIE_Track__X0026__Manage_Order_HandlingEXIT",
							"Exit - no correlation match retry exceeded");
			} else {
				// Asks the caller to try the event again later, which gives a missing instance a
				// chance to appear; until retries run out no exception is raised.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(
							WsLevel.FINER,
							this.LOGGER_NAME,
							"handleIE_Track__X0026__Manage_Order_HandlingEXIT",
							"Exit - no correlation match retry");
			}
		} else if (monitoringContexts.size() != 1) {
			// we haven't found exactly one instance so let's go into exception
			// handling mode

			// convert instances to ids
			List<String> ids = new ArrayList<String>(monitoringContexts.size());
			// Each match's persistent id is added as text for the multiple-matches exception.
			for (BaseDynamic_Order_Fulfillment mc : monitoringContexts) {
				ids.add(Long.toString(mc.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation cei = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Track__X0026__Manage_Order_HandlingEXIT",
					null,
					"Dynamic_Order_Fulfillment_Instance_ID = Track__x0026__Manage_Order_HandlingEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(ids), cei, ret,
					getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(
						WsLevel.FINER,
						this.LOGGER_NAME,
						"handleIE_Track__X0026__Manage_Order_HandlingEXIT",
						"Exit - multiple found - raise exception");
		} else {
			// One instance found so we are happy - get hold of instance and
			// delegate

			// Get the singular instance available.
			BaseDynamic_Order_Fulfillment haveInstance = monitoringContexts
					.iterator().next();

			// create and assign processing results
			MCInstanceExecutionInformation mcprocessingContexts = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					haveInstance.getStaticMCInstanceMetadata());

			// Added to ret before onIE runs, so a throw during delivery is still reported against
			// this instance.
			MCInstanceProcessingResult ipr = new MCInstanceProcessingResult(
					mcprocessingContexts);
			ret.addMCInstanceResult(ipr);

			try {

				// Delivery comes first and complete follows only after a normal return.
				haveInstance
						.onIE_Track__X0026__Manage_Order_HandlingEXIT(ew, ipr);
				// complete the monitoring context
				haveInstance.complete(ew); 

				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(
							WsLevel.FINER,
							this.LOGGER_NAME,
							"handleIE_Track__X0026__Manage_Order_HandlingEXIT",
							"Exit - one found - delivered");
			} catch (Throwable t) {
				IEExecutionInformation iei = new IEExecutionInformation(
						mcprocessingContexts,
						"Track & Manage Order HandlingEXIT",
						"Track__x0026__Manage_Order_HandlingEXIT",
						"onIE_Track__X0026__Manage_Order_HandlingEXIT");

				// Failures during delivery or completion go to the inbound-event handler with ipr,
				// so they are recorded per instance rather than as a correlation failure.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t, iei, ipr, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}

	/**
	 * Queries the MC instances associated with a inbound event for the following event
	 * 
	 * IE 
	 * Track & Manage Order HandlingEXIT
	 * [Track__x0026__Manage_Order_HandlingEXIT]
	 * 
	 * @param event wrapper to that contains the cbe. 
	 */
	protected abstract Collection<? extends BaseDynamic_Order_Fulfillment> queryIE_Track__X0026__Manage_Order_HandlingEXIT(
			EventWrapper event) throws Exception;

}
