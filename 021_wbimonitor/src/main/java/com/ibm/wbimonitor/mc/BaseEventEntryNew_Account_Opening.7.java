/*
 * Correlates inbound account-opening events with monitoring context instances and delivers each
 * event to the one instance it matches. Each handle method runs a subclass query, then branches on
 * how many instances it returns. With zero matches, an EXIT event leads to an error or a retry,
 * while a Configure Product ENTRY event creates a new instance if creation is allowed. With more
 * than one match, a multiple-match error lists the persistent IDs. With exactly one match, an
 * MCInstanceProcessingResult is registered on the shared IEDefinitionProcessingResult before that
 * instance's handler and complete run, and exceptions are caught and passed to MCExceptionHandler.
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
 * Abstract base whose subclasses supply the query and create operations; this class holds only the
 * branching, reporting and situation-firing logic around them.
 */
public abstract class BaseEventEntryNew_Account_Opening extends
		EventEntryLogic {

	/**
	 * Appends entryCount, inherited from EventEntryLogic, to the class name, so the source class
	 * that logp records carries that value for each instance.
	 */
	private String LOGGER_NAME =	"com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening:"
			+ entryCount;

	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * look up localized messages.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824.mc.BaseEventEntryNew_Account_Opening",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

    private Config config = null;

	/* ========================================================================
	 * Services for Decide ApplicationENTRY custom query operation
	 * ======================================================================== */
	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Decide_ApplicationENTRY(EventWrapper event)
		throws Exception;

	/**
	 * Implementation of create for the Decide ApplicationENTRY event
	 * 
	 * @param event the event that is being processed, can be an
	 * Decide_ApplicationENTRY
	 */
	protected abstract BaseNew_Account_Opening createIE_Decide_ApplicationENTRY(
			EventWrapper event) throws Exception;

	/**
	 * initialize and fire known situations for Decide ApplicationENTRY event
	 * 
	 * @param mc
	 *            context of the monitoring context instance
	 */
	protected void triggerKeysIE_Decide_ApplicationENTRY(
			BaseNew_Account_Opening mc, EventWrapper event)
			throws OMRuntimeException {

		// The isLoggable guard skips the logp call entirely when FINER is disabled, which is the
		// normal case at runtime.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"triggerKeysIE_Decide_ApplicationENTRY(EventWrapper event)",
							"Entry");
		}

		/* Schedule all situations with situation scope Event triggered by Decide ApplicationENTRY to be processed */

		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// The event must be set on the instance before the fire call, so that the call works
		// against this event rather than any event set earlier.
		mc.setCurrentEvent(event);
		// Receives a new, empty list of SituationReference entries on every call.
		mc.fireMapMap_42(situationList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"triggerKeysIE_Decide_ApplicationENTRY(EventWrapper event)",
							"Exit");
		}

	}

	/* ========================================================================
	 * Services for Decide ApplicationEXIT custom query operation
	 * ======================================================================== */

	/**
	 * Handle the Decide ApplicationEXIT event
	 * 
	 * @param event - the event
	 * @param ret - a IEDefinitionProcessingResult provided an opportunity to signal one or more monitoring instances that an event has occured.
	 */
	protected void handleIE_Decide_ApplicationEXIT(EventWrapper event,IEDefinitionProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Decide_ApplicationEXIT", "Entry");
		}

		BaseNew_Account_Opening monitoringContext;
		Collection<? extends BaseNew_Account_Opening> instances = null;

		// Any Throwable from the query, including Errors, is caught, so correlation failures are
		// reported through the result instead of escaping this method.
		try {
			instances = queryIE_Decide_ApplicationEXIT(event);
		} catch (Throwable e) {
			// The expression string only describes the correlation predicate for diagnostics; the
			// real matching is done by queryIE_Decide_ApplicationEXIT.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Decide_ApplicationEXIT",
					null,
					"New_Account_Opening_Instance_ID = Decide_ApplicationEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, e,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Decide_ApplicationEXIT",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			}

			// Without a query result there is no way to choose among the none, one and many
			// branches below, so processing of this event stops here.
			return;

		}

		// A null collection is treated the same as an empty one, so subclasses may return either
		// when nothing matches.
		if (instances == null || instances.size() == 0) {

			// This handler has no create path. Under SERIAL_ST an unmatched event is reported as
			// NoCorrelationMatchException right away and never retried, whatever the event's retry
			// count.
			if (getConfig().getConsumptionConfig().getProcessingStrategy()	== ModelVersionProcessingStrategy.SERIAL_ST) {

				// no correlation match and processing strategy
				// indicates that we should not retry
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Decide_ApplicationEXIT",
						null,
						"New_Account_Opening_Instance_ID = Decide_ApplicationEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);

				MCExceptionHandler
						.handleCorrelationExecutionThrowable(
								config,
								new NoCorrelationMatchException(),
								executionInformation,
								ret,
								getCurrentEvent(),
								logger,
								LOGGER_NAME);
				// Unlike the other branches, this return writes no FINER exit record.
				return;
			} else if (event.isExceededMaxRetries()) {

				// no correlation match and retry max exceeded
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Decide_ApplicationEXIT",
						null,
						"New_Account_Opening_Instance_ID = Decide_ApplicationEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);

				// Reached only when the strategy is not SERIAL_ST and the event has used up its
				// retries, so the missing match becomes a final error rather than another retry.
				MCExceptionHandler
						.handleCorrelationExecutionThrowable(
								config,
								new NoCorrelationMatchRetriesExceededException(),
								executionInformation,
								ret,
								getCurrentEvent(),
								logger,
								LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Decide_ApplicationEXIT",
							"Exit - no correlation match retry exceeded");
				}
				return;

			} else {

				// no match, initiate retry
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Decide_ApplicationEXIT",
							"Exit - no correlation match retry");
				}
				// In this branch the only output is the RETRY correlation action; no instance
				// result is added to ret.
				return;
			}

		}

		/*
		 * We should have one and only one match
		 */
		if (instances.size() != 1) {

			// Persistent IDs are collected as strings for the exception. For example, two matches
			// with IDs 7 and 12 give the list ["7", "12"].
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseNew_Account_Opening instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Decide_ApplicationEXIT",
					null,
					"New_Account_Opening_Instance_ID = Decide_ApplicationEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);

			MCExceptionHandler
					.handleCorrelationExecutionThrowable(
							config,
							new MultipleCorrelationMatchesException(contextIds),
							executionInformation, ret, getCurrentEvent(),
							logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Decide_ApplicationEXIT",
								"Exit - multiple found - raise exception");
			}
			// No instance receives the event when the correlation is ambiguous; the event is not
			// delivered to any of the matches.
			return;
		}

		// Exactly one instance remains at this point, because the empty case and the more-than-one
		// case have both returned above.
		monitoringContext = instances.iterator().next();

		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(), monitoringContext
						.getStaticMCInstanceMetadata());

		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
				mcInstanceExecutionInformation);
		// The result is added to ret before the handler runs, so a failure inside the handler is
		// still recorded against this instance.
		ret.addMCInstanceResult(mcInstanceProcessingResult);

		try {

			// complete runs only if onIE_Decide_ApplicationEXIT returns normally; a Throwable from
			// either call skips the rest of the block.
			monitoringContext.onIE_Decide_ApplicationEXIT(event,
					mcInstanceProcessingResult);
			monitoringContext.complete(event);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Decide_ApplicationEXIT",
						"Exit - one found - delivered");
			}

		} catch (Throwable e) {
			// Labels the failure with the event's display name, its element name and the handler
			// method name, so the error can be traced to this inbound event.
			IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation,
					"Decide ApplicationEXIT",
					"Decide_ApplicationEXIT",
					"onIE_Decide_ApplicationEXIT");

			MCExceptionHandler.handleInboundEventExecutionThrowable(config, e,
					executionInformation, mcInstanceProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);

		}
	}

	/**
	 * Query for the IE_DECIDE_APPLICATIONEXIT custom query
	 * operation.
	 * 
	 * @param event the event that is being processed, can be an
	 * Decide_ApplicationEXIT

	 * @return a Collection of matching monitoring instances
	 */

	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Decide_ApplicationEXIT(
			EventWrapper event) throws Exception;

	/* ========================================================================
	 * Services for Configure Product ENTRY custom query operation
	 * ======================================================================== */
	
	/**
	 * Handle the Configure Product ENTRY event
	 * 
	 * @param event - the event
	 * @param ret - a IEDefinitionProcessingResult provided an opportunity to signal one or more monitoring instances that an event has occured.
	 */
	protected void handleIE_Configure_Product_ENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Configure_Product_ENTRY", "Entry");
		}

		BaseNew_Account_Opening monitoringContext;
		Collection<? extends BaseNew_Account_Opening> instances = null;

		// Same query-failure handling as the EXIT handler: any Throwable is reported against ret
		// and the method returns.
		try {
			instances = queryIE_Configure_Product_ENTRY(event);
		} catch (Throwable e) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Configure_Product_ENTRY",
					null,
					"New_Account_Opening_Instance_ID = Configure_Product_ENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, e,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Configure_Product_ENTRY",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			}

			return;

		}

		// Unlike the EXIT handler, no match here means a new instance may be created; there is no
		// retry or no-match error for this event.
		if (instances == null || instances.size() == 0) {

			/* Check if create operation is enabled */
			if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {

				// When isNoMoreCreate is true, this block is skipped and control goes straight to
				// the "none found" exit with no instance result added.
				try {

					monitoringContext = createIE_Configure_Product_ENTRY(event);
				} catch (Throwable e) {

					// A creation failure is reported with the query's name and expression, because
					// it happens in the correlation phase before any instance exists.
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Configure_Product_ENTRY",
							null,
							"New_Account_Opening_Instance_ID = Configure_Product_ENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
							null, null);

					MCExceptionHandler
							.handleCorrelationExecutionThrowable(config, e,
									executionInformation, ret,
									getCurrentEvent(), logger, LOGGER_NAME);

					// Setting the context to null makes the check below skip delivery after a
					// failed create.
					monitoringContext = null;
				}

				// Checked after creation so that a failure the exception handler marked for
				// rollback stops processing before the new instance receives the event.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"handleIE_Configure_Product_ENTRY",
										"Exit: flagged as force rollback");
					}
					return;
				}
				if (monitoringContext != null) {

					// Only the created instance gets setCurrentEvent here; the path that finds an
					// existing instance does not call it.
					monitoringContext.setCurrentEvent(event);

					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata());

					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
							mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					try {

						monitoringContext.onIE_Configure_Product_ENTRY(event,
								mcInstanceProcessingResult);
						monitoringContext.complete(event);
						// The MCI ID is recorded only on this create path, and only after
						// onIE_Configure_Product_ENTRY and complete both succeed.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());

						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME,
									"handleIE_Configure_Product_ENTRY",
									"Exit - none found - create-delivered");
						}

					} catch (Throwable e) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(
								mcInstanceExecutionInformation,
								"Configure Product ENTRY",
								"Configure_Product_ENTRY",
								"onIE_Configure_Product_ENTRY");

						MCExceptionHandler.handleInboundEventExecutionThrowable(
								config, e, executionInformation,
								mcInstanceProcessingResult, getCurrentEvent(),
								logger, LOGGER_NAME);

					}
				}
			}
			// This exit record is written both after a create attempt and when creation is
			// disabled.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Configure_Product_ENTRY", "Exit - none found");
			}

			return;

		}

		/*
		 * We should have one and only one match
		 */

		if (instances.size() != 1) {

			// Same ID collection as in the EXIT handler; an ambiguous match is an error even for
			// an event that can create instances.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseNew_Account_Opening instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Configure_Product_ENTRY",
					null,
					"New_Account_Opening_Instance_ID = Configure_Product_ENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(
					config,
					new MultipleCorrelationMatchesException(
							contextIds), executionInformation, ret,
					getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Configure_Product_ENTRY",
								"Exit - multiple found - raise exception");
			}
			return;
		}

		// A single existing instance receives the event, and no new instance is created even
		// though creation may be enabled.
		monitoringContext = instances.iterator().next();

		MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
				ret.getIeDefinitionExecutionInformation(), monitoringContext
						.getStaticMCInstanceMetadata());

		MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
				mcInstanceExecutionInformation);
		// Registered before delivery, as in the create path, so handler failures are reported
		// against this instance's result.
		ret.addMCInstanceResult(mcInstanceProcessingResult);

		try {

			monitoringContext.onIE_Configure_Product_ENTRY(event,
					mcInstanceProcessingResult);
			// complete is skipped if the handler throws, because control moves to the catch block.
			monitoringContext.complete(event);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Configure_Product_ENTRY",
						"Exit - one found - delivered");
			}

		} catch (Throwable e) {
			IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation,
					"Configure Product ENTRY",
					"Configure_Product_ENTRY",
					"onIE_Configure_Product_ENTRY");

			// Failures in the handler or in complete are recorded on this instance's result rather
			// than on the definition-level ret.
			MCExceptionHandler.handleInboundEventExecutionThrowable(config, e,
					executionInformation, mcInstanceProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);

		}
	}

	/**
	 * Query for the IE_CONFIGURE_PRODUCT_ENTRY custom query
	 * operation.
	 * 
	 * @param event the event that is being processed, can be an
	 * Configure_Product_ENTRY

	 * @return a Collection of matching monitoring instances
	 */

	protected abstract Collection<? extends BaseNew_Account_Opening> queryIE_Configure_Product_ENTRY(
			EventWrapper event) throws Exception;

	/**
	 * Create for the Configure Product ENTRY event
	 * 
	 * @param event the event that is being processed, can be an
	 * Configure_Product_ENTRY

	 * @return the created monitoring context instance
	 */
	protected abstract BaseNew_Account_Opening createIE_Configure_Product_ENTRY(
			EventWrapper event) throws Exception;

	/**
	 * initialize and fire known situations for the Configure Product ENTRY
	 * event
	 * 
	 * @param mc
	 *            context of the monitoring context instance
	 */
	protected void triggerKeysIE_Configure_Product_ENTRY(BaseNew_Account_Opening mc,
			EventWrapper event) throws OMRuntimeException {

		// Mirrors triggerKeysIE_Decide_ApplicationENTRY; only the map method called differs.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"triggerKeysIE_Configure_Product_ENTRY(EventWrapper event)",
							"Entry");
		}

		/*
		 * Schedule all situations with situation scope Event triggered by 
		 * Configure Product ENTRY to be processed
		 */

		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// As in the Decide ApplicationENTRY version, the current event is set before firing so
		// that the fire call sees this event.
		mc.setCurrentEvent(event);
		// Gets its own new, empty situation list on every call.
		mc.fireMapMap_45(situationList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"triggerKeysIE_Configure_Product_ENTRY(EventWrapper event)",
							"Exit");
		}

	}
}
