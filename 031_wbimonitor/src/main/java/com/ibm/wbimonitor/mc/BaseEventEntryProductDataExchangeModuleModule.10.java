/*
 * Routes three kinds of inbound events (ReceiveENTRY, ReceiveEXIT, ReceiveFCOMPLETED) to the
 * instances they correlate with, and turns the outcome into entries on an
 * IEDefinitionProcessingResult. Each handle method calls an abstract query hook and branches on
 * how many instances come back: none, exactly one, or several. When there is exactly one, the
 * event goes to that instance's matching on-method and then to complete. Lookup failures and
 * multiple matches go to MCExceptionHandler's correlation path. Failures while an instance handles
 * the event go to its inbound-event path. Only ReceiveENTRY may create a new instance when nothing
 * matches.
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
 * Subclasses supply the correlation queries and the creation hook. The handle methods here hold
 * the branching and error reporting that all three event kinds share.
 */
public abstract class BaseEventEntryProductDataExchangeModuleModule extends
		EventEntryLogic {

	/**
	 * Per-instance trace source name: the fixed class string, a colon, then entryCount. A count of
	 * 3 gives a name ending in "Module:3".
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule:" + entryCount;
	/**
	 * Shared by all instances. It resolves its messages from the runtimeMessages resource bundle
	 * named here.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.mc.BaseEventEntryProductDataExchangeModuleModule",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Passed to every MCExceptionHandler call. The branch decisions in this class read getConfig()
	 * instead.
	 */
	private Config config = null;

	/**
	 * Delivers a ReceiveENTRY event. With no match it may create an instance, with one match it
	 * delivers to it, and with several it reports an error. Outcomes are recorded on ret, and
	 * exceptions from the hooks are handed to MCExceptionHandler rather than thrown.
	 */
	protected void handleIE_ReceiveENTRY(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveENTRY",
					"Entry");
		}
		MCInstanceExecutionInformation mcInstanceExecutionInformation;
		MCInstanceProcessingResult mcInstanceProcessingResult;

		Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
		try {
			// The query must finish before any branch runs, because the count of returned
			// instances decides which branch applies.
			instances = queryIE_ReceiveENTRY(event);
		} catch (Throwable t) {

			// Bundles the failing hook's name and the correlation predicate text for the handler's
			// error report. The same description is rebuilt in each correlation-error branch
			// below.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_ReceiveENTRY", null,
					"WBISESSION_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			// we can't continue since we don't know what branch to take.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReceiveENTRY",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Without a query result there is no instance count to branch on, so nothing is
			// delivered.
			return;

		}

		// A null result from the query hook is treated the same as an empty collection.
		if ((instances == null) || (instances.size() == 0)) {

			// Creation is skipped when the capability config reports isNoMoreCreate. In that case
			// the event falls through to the "none found" exit without reaching any instance.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
				BaseProductDataExchangeModuleModule monitoringContext = null;
				try {
					// If creation throws, monitoringContext stays null. The handler is called and
					// the code then goes on to the rollback check below.
					monitoringContext = createIE_ReceiveENTRY(event);
				} catch (Throwable t) {

					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_ReceiveENTRY", null,
							"WBISESSION_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
							null, null);

					MCExceptionHandler
							.handleCorrelationExecutionThrowable(config, t,
									executionInformation, ret,
									getCurrentEvent(), logger, LOGGER_NAME);
				}

				// This check runs whether or not creation threw, since an error handler may have
				// set force-rollback on ret.
				if (ret.isForceRollback()) {
					// the error handler has decided that we need to rollback so
					// there's no point
					// in continuing to do any work in this chain.
					if (logger.isLoggable(WsLevel.FINER)) {
						logger
								.logp(
										WsLevel.FINER,
										LOGGER_NAME,
										"handleIE_ReceiveENTRY",
										"Exit: flagged as force rollback");
					}
					return;
				}

				// the create hook may have returned no instance
				if (monitoringContext != null) {
					// As this is a new instance we need to set the current
					// event.
					monitoringContext.setCurrentEvent(event);
					// The per-instance result is added to ret before the event is delivered. That
					// way a failure in onIE_ReceiveENTRY or complete is recorded against an entry
					// that ret already holds.
					mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata());
					mcInstanceProcessingResult = new MCInstanceProcessingResult(
							mcInstanceExecutionInformation);
					ret
							.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						// Order matters: the event is handled, then complete runs, then the
						// persistent ID is copied into the execution info. If either call throws,
						// setMciID is never reached.
						monitoringContext.onIE_ReceiveENTRY(event,
								mcInstanceProcessingResult);
						monitoringContext.complete(event);
						mcInstanceExecutionInformation
								.setMciID(monitoringContext
										.getPersistentInstanceID());
						if (logger.isLoggable(WsLevel.FINER)) {
							logger
									.logp(WsLevel.FINER, LOGGER_NAME,
											"handleIE_ReceiveENTRY",
											"Exit - none found - create-delivered");
						}
					} catch (Throwable t) {

						// Delivery failures go to the inbound-event path with the per-instance
						// result, not to the correlation path with ret.
						IEExecutionInformation executionInformation = new IEExecutionInformation(
								mcInstanceExecutionInformation,
								"ReceiveENTRY",
								"ReceiveENTRY",
								"onIE_ReceiveENTRY");

						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, 
								executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
					}
				}
			}

			// This message is also logged when creation is disabled, when create returned null, or
			// after a delivery error has already been handled.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_ReceiveENTRY", "Exit - none found");
			}
		}

		else if (instances.size() == 1) {
			// With exactly one match, the event is delivered to the existing instance. Unlike the
			// creation branch, setCurrentEvent is not called here before onIE_ReceiveENTRY.
			BaseProductDataExchangeModuleModule monitoringContext = instances
					.iterator().next();
			mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReceiveENTRY(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveENTRY", "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, "ReceiveENTRY",
						"ReceiveENTRY", "onIE_ReceiveENTRY");

				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, 
						executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		} else { // instances.size() > 1
			// Collects every matched instance's persistent ID as a string for the error. IDs 17
			// and 42 give ["17", "42"].
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseProductDataExchangeModuleModule instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_ReceiveENTRY", null,
					"WBISESSION_ID = ReceiveENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);

			// With several matches, no instance receives the event. The ambiguity is passed to the
			// handler as a MultipleCorrelationMatchesException.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(contextIds),
					executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_ReceiveENTRY", "Exit - multiple found - raise exception");
			}
		}

	}

	/**
	 * Returns the monitoring contexts that correlate with the given
	 * ReceiveENTRY event.
	 * 
	 * @param event
	 * @return the matching monitoring contexts
	 * @throws Exception
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveENTRY(
			EventWrapper event) throws Exception;

	/**
	 * Creates a monitoring context for a ReceiveENTRY event when no existing
	 * monitoring context correlates with it. May return null.
	 * 
	 * @param event
	 * @return the new monitoring context
	 * @throws Exception
	 */
	protected abstract BaseProductDataExchangeModuleModule createIE_ReceiveENTRY(
			EventWrapper event) throws Exception;

	/**
	 * Sets the current event on the given monitoring context and fires its
	 * map with a new situation list.
	 * 
	 * @param monitoringContext
	 * @param event
	 */
	protected void triggerKeysIE_ReceiveENTRY(
			BaseProductDataExchangeModuleModule monitoringContext,
			EventWrapper event) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerKeysIE_ReceiveENTRY(EventWrapper event)",
							"Entry");
		}

		// A new empty list is made for each call, so situations gathered in an earlier call are
		// not handed to this one.
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// The event is set as current before the fire call, so that call runs with this event in
		// place.
		monitoringContext.setCurrentEvent(event);

		monitoringContext.fireMapMap_0(situationList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger
					.logp(WsLevel.FINER, LOGGER_NAME,
							"triggerKeysIE_ReceiveENTRY(EventWrapper event)",
							"Exit");
		}

	}

	/**
	 * Delivers a ReceiveEXIT event. It follows the same query-and-branch steps as ReceiveENTRY,
	 * except that with no match it never creates an instance. Instead it either reports a
	 * correlation error or asks for a retry.
	 */
	protected void handleIE_ReceiveEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_ReceiveEXIT",
					"Entry");
		}
		MCInstanceExecutionInformation mcInstanceExecutionInformation;
		MCInstanceProcessingResult mcInstanceProcessingResult;

		Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
		try {
			// As with ReceiveENTRY, a failing query ends processing, because the branch depends on
			// the number of instances returned.
			instances = queryIE_ReceiveEXIT(event);
		} catch (Throwable t) {

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_ReceiveEXIT", null,
					"WBISESSION_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			// we can't continue since we don't know what branch to take.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReceiveEXIT",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;

		}

		// No match leads to one of three outcomes. Under SERIAL_ST an error is reported at once.
		// Otherwise, if the event has used up its retries, a retries-exceeded error is reported.
		// Otherwise the result is marked for retry.
		if ((instances == null) || (instances.size() == 0)) {
			// Under the SERIAL_ST processing strategy no retry is attempted, and the missing match
			// is reported as a NoCorrelationMatchException.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_ReceiveEXIT", null,
						"WBISESSION_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new NoCorrelationMatchException(), executionInformation,
						ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
				// Reached only when the strategy is not SERIAL_ST and the event reports
				// isExceededMaxRetries. The error is then a
				// NoCorrelationMatchRetriesExceededException instead of another retry.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_ReceiveEXIT", null,
						"WBISESSION_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new NoCorrelationMatchRetriesExceededException(),
						executionInformation, ret, getCurrentEvent(),
						logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
							.logp(
									WsLevel.FINER, LOGGER_NAME,
									"handleIE_ReceiveEXIT",
									"Exit - no correlation match retry exceeded");
				}
			} else {
				// No error is reported here. The result carries the RETRY correlation action, and
				// no per-instance result is added.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveEXIT",
							"Exit - no correlation match retry");
				}
			}
		} else if (instances.size() == 1) {
			// One match: the per-instance result is added to ret, then onIE_ReceiveEXIT and
			// complete run in that order.
			BaseProductDataExchangeModuleModule monitoringContext = instances
					.iterator().next();
			mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReceiveEXIT(event,
						mcInstanceProcessingResult);
				// complete runs only if onIE_ReceiveEXIT returns normally. A throw from either
				// call goes to the catch below.
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveEXIT", "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, "ReceiveEXIT",
						"ReceiveEXIT", "onIE_ReceiveEXIT");

				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, 
						executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		} else { // instances.size() > 1
			// Several matches: the persistent IDs are gathered for the error, and the event goes
			// to none of them.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseProductDataExchangeModuleModule instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_ReceiveEXIT", null,
					"WBISESSION_ID = ReceiveEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(contextIds),
					executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_ReceiveEXIT", "Exit - multiple found - raise exception");
			}
		}

	}

	/**
	 * Returns the monitoring contexts that correlate with the given
	 * ReceiveEXIT event.
	 * 
	 * @param event
	 * @return the matching monitoring contexts
	 * @throws Exception
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveEXIT(
			EventWrapper event) throws Exception;

	/**
	 * Delivers a ReceiveFCOMPLETED event. The branching matches ReceiveEXIT step for step: no
	 * creation, and the same error-or-retry choice when nothing matches. Only the hook names and
	 * the labels in the error and trace text differ.
	 */
	protected void handleIE_ReceiveFCOMPLETED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_ReceiveFCOMPLETED", "Entry");
		}
		MCInstanceExecutionInformation mcInstanceExecutionInformation;
		MCInstanceProcessingResult mcInstanceProcessingResult;

		Collection<? extends BaseProductDataExchangeModuleModule> instances = null;
		try {
			// A throw from the query hook leaves instances null. The catch returns before the null
			// check below can treat it as "no match".
			instances = queryIE_ReceiveFCOMPLETED(event);
		} catch (Throwable t) {

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_ReceiveFCOMPLETED", null,
					"WBISESSION_ID = ReceiveFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);

			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			// we can't continue since we don't know what branch to take.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(
								WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReceiveFCOMPLETED",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;

		}

		if ((instances == null) || (instances.size() == 0)) {

			// The processing strategy is checked before the retry count, so under SERIAL_ST a
			// missing match is an error even if retries remain.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_ReceiveFCOMPLETED", null,
						"WBISESSION_ID = ReceiveFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new NoCorrelationMatchException(), executionInformation,
						ret, getCurrentEvent(), logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_ReceiveFCOMPLETED", null,
						"WBISESSION_ID = ReceiveFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);

				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new NoCorrelationMatchRetriesExceededException(),
						executionInformation, ret, getCurrentEvent(),
						logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
							.logp(
									WsLevel.FINER, LOGGER_NAME,
									"handleIE_ReceiveFCOMPLETED",
									"Exit - no correlation match retry exceeded");
				}
			} else {
				// Marks ret with the RETRY correlation action and delivers nothing, as in the
				// ReceiveEXIT retry branch.
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger
							.logp(
									WsLevel.FINER, LOGGER_NAME,
									"handleIE_ReceiveFCOMPLETED",
									"Exit - no correlation match retry");
				}
			}
		} else if (instances.size() == 1) {
			// With a single match, the event reaches that instance's onIE_ReceiveFCOMPLETED and
			// then complete. Failures are recorded on the per-instance result added just before.
			BaseProductDataExchangeModuleModule monitoringContext = instances
					.iterator().next();
			mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_ReceiveFCOMPLETED(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_ReceiveFCOMPLETED", "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, "ReceiveFCOMPLETED",
						"ReceiveFCOMPLETED", "onIE_ReceiveFCOMPLETED");

				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, 
						executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		} else { // instances.size() > 1
			// The list is sized to the match count, and each entry is one persistent ID in the
			// order the collection iterates.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseProductDataExchangeModuleModule instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}

			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_ReceiveFCOMPLETED", null,
					"WBISESSION_ID = ReceiveFCOMPLETED/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);

			// As in the other handlers, the multiple-match error goes through the correlation path
			// against ret, not against any single instance's result.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(contextIds),
					executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger
						.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_ReceiveFCOMPLETED",
								"Exit - multiple found - raise exception");
			}
		}

	}

	/**
	 * Returns the monitoring contexts that correlate with the given
	 * ReceiveFCOMPLETED event.
	 * 
	 * @param event
	 * @return the matching monitoring contexts
	 * @throws Exception
	 */
	protected abstract Collection<? extends BaseProductDataExchangeModuleModule> queryIE_ReceiveFCOMPLETED(
			EventWrapper event) throws Exception;

}
