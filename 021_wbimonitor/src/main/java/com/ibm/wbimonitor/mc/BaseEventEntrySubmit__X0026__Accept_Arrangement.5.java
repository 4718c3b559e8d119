/*
 * Routes each inbound event of two kinds to monitoring-context instances of
 * BaseSubmit__X0026__Accept_Arrangement. Each handler asks a subclass-supplied query for matching
 * contexts, then branches on how many came back, and writes every outcome into the
 * IEDefinitionProcessingResult passed in. The outcomes are a correlation action, an error passed
 * to MCExceptionHandler, or a per-instance result. The EXIT handler never creates a context: on no
 * match it either records an error or asks for a retry. The ENTRY handler can create a context
 * through the abstract factory when none match. All handlers share the static logger and the
 * per-instance LOGGER_NAME and config fields.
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

// Entry and exit handlers for the Submit & Accept Arrangement inbound events: each one queries
// matching monitoring contexts, then delivers to one, reports many or none, or creates a new one.
public abstract class BaseEventEntrySubmit__X0026__Accept_Arrangement extends EventEntryLogic {
	/**
	 * Shared by every instance; the second argument names the resource bundle holding the runtime
	 * message texts.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.NewAccountOpeningMM.20100324201824."
			+ "mc.BaseEventEntrySubmit__X0026__Accept_Arrangement", "com.ibm.wbimonitor.server."
			+ "common.runtimeMessages");
	/**
	 * entryCount is read once, when this field is initialised during construction, so later
	 * changes to it do not show up in the trace name.
	 */
	private String LOGGER_NAME = "com" + "." + "ibm" + "." + "wbimonitor" + "." + "mm" + "." + "NewAccountOpeningMM"
			+ "." + "20100324201824" + "." + "mc" + "." + "BaseEventEntrySubmit__X0026__Accept_Arrangement" + ":"
			+ entryCount;
	/**
	 * Passed to every MCExceptionHandler call below, while the branch decisions read settings
	 * through getConfig() instead.
	 */
	private Config config = null;

	/**
	 * Delivers an EXIT event to exactly one matching context. Zero matches give a retry or a
	 * logged error, and two or more give a MultipleCorrelationMatchesException. Nothing is
	 * returned; callers read the outcome from ret.
	 */
	protected void
			handleIE_Submit__X0026__Accept_ArrangementEXIT(EventWrapper event,
					IEDefinitionProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit__X0026__Accept_ArrangementEXIT", "Entry");
		}

		// Query for monitoring context instances
		Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;

		// Throwable is caught, not just Exception, so even an Error from the query is routed to
		// the correlation handler instead of escaping.
		try {
			instances = queryIE_Submit__X0026__Accept_ArrangementEXIT(event);
		} catch (Throwable t) {
			// The string is the correlation expression, kept only so the reported error shows
			// which predicate the query evaluated.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Submit__X0026__Accept_ArrangementEXIT",
					null,
					"Submit__x0026__Accept_Arrangement_Instance_ID = Submit__x0026__Accept_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, this.getCurrentEvent(), logger,
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						LOGGER_NAME,
						"handleIE_Submit__X0026__Accept_ArrangementEXIT",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// With no result set there is no way to choose between the none, one and many
			// branches, so the handler stops here.
			return;
		}

		// A null result from the query is treated the same as an empty collection.
		if (instances == null || instances.size() == 0) {
			// Under the SERIAL_ST strategy a missing match is reported at once and never retried.
			// Every other strategy falls through to the retry logic below.
			if (this.getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// log this as an error and move on
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Submit__X0026__Accept_ArrangementEXIT",
						null,
						"Submit__x0026__Accept_Arrangement_Instance_ID = Submit__x0026__Accept_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
						null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						new NoCorrelationMatchException(), executionInformation, ret,
						this.getCurrentEvent(), logger, LOGGER_NAME);
			} else {
				// Once the event has used up its retries, the failure is reported. Otherwise only
				// the correlation action is set to RETRY, and no error is recorded.
				if (event.isExceededMaxRetries()) {
					// log this as an error and move on
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Submit__X0026__Accept_ArrangementEXIT",
							null,
							"Submit__x0026__Accept_Arrangement_Instance_ID = Submit__x0026__Accept_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
							null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config,
							new NoCorrelationMatchRetriesExceededException(), executionInformation,
							ret, this.getCurrentEvent(), logger, LOGGER_NAME);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Submit__X0026__Accept_ArrangementEXIT",
								"Exit - no correlation match retry exceeded");
					}

				} else {
					// ok, allow retry
					ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Submit__X0026__Accept_ArrangementEXIT",
								"Exit - no correlation match retry");
					}
				}
			}
		} else if (instances.size() != 1) {
			// Collects every matching persistent ID as text for the exception. For example,
			// matches with IDs 7, 9 and 12 give the list "7", "9", "12".
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseSubmit__X0026__Accept_Arrangement instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Submit__X0026__Accept_ArrangementEXIT",
					null,
					"Submit__x0026__Accept_Arrangement_Instance_ID = Submit__x0026__Accept_ArrangementEXIT/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(
							contextIds), executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit__X0026__Accept_ArrangementEXIT",
						"Exit - multiple found - raise exception");
			}
		} else {

			// Deliver event to context
			BaseSubmit__X0026__Accept_Arrangement monitoringContext = instances.iterator().next();
			// Binds the IE-level execution info to this context's static metadata, so errors below
			// can be traced to one instance.
			MCInstanceExecutionInformation mcInstanceExecutionInformation;
			mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			// The result is attached to ret before delivery, so a failure recorded on it inside
			// the catch still reaches the caller.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// complete(event) runs only if the handler call returns normally. If onIE throws,
				// complete is skipped.
				monitoringContext.onIE_Submit__X0026__Accept_ArrangementEXIT(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Submit__X0026__Accept_ArrangementEXIT",
							"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				// Delivery failures go to the inbound-event handler against the per-instance
				// result, not the correlation handler against ret. The three strings give the
				// event's display name, its element name and the method that failed.
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Submit & Accept ArrangementEXIT",
						"Submit__x0026__Accept_ArrangementEXIT",
						"onIE_Submit__X0026__Accept_ArrangementEXIT");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
						executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger,
						LOGGER_NAME);
			}

		}

	}

	/**
	 * Subclasses implement the EXIT correlation lookup. Any exception thrown here is reported as a
	 * correlation failure by the handler above.
	 */
	protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Submit__X0026__Accept_ArrangementEXIT(EventWrapper event)
			throws Exception;

	/**
	 * Handles the same three match counts as the EXIT handler, except that zero matches may create
	 * a new context instead of retrying.
	 */
	protected void
			handleIE_Retrieve_Customer_DetailsENTRY(EventWrapper event,
					IEDefinitionProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsENTRY", "Entry");
		}

		// Query for monitoring context instances
		Collection<? extends BaseSubmit__X0026__Accept_Arrangement> instances = null;

		try {
			instances = queryIE_Retrieve_Customer_DetailsENTRY(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Retrieve_Customer_DetailsENTRY",
					null,
					"Submit__x0026__Accept_Arrangement_Instance_ID = Retrieve_Customer_DetailsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, this.getCurrentEvent(), logger,
					LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(
						WsLevel.FINER,
						LOGGER_NAME,
						"handleIE_Retrieve_Customer_DetailsENTRY",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}

		if (instances == null || instances.size() == 0) {

			// Creation is skipped entirely when the capability config forbids new instances. In
			// that case the event is dropped after the "none found" trace.
			if (!this.getConfig().getCapabilityConfig().isNoMoreCreate()) {
				// create it
				BaseSubmit__X0026__Accept_Arrangement monitoringContext = null;
				try {
					// If creation throws, monitoringContext stays null, so the delivery block
					// below is skipped.
					monitoringContext = createIE_Retrieve_Customer_DetailsENTRY(event);
				} catch (Throwable t) {
					// The query method's name is reported here even though the failure came from
					// the create call.
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Retrieve_Customer_DetailsENTRY",
							null,
							"Submit__x0026__Accept_Arrangement_Instance_ID = Retrieve_Customer_DetailsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
							null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
							executionInformation, ret, this.getCurrentEvent(), logger,
							LOGGER_NAME);
				}

				// Tested after the create attempt. When ret asks for rollback, the handler exits
				// before delivery and before the "none found" trace.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsENTRY",
								"Exit: flagged as force rollback");
					}
					return;
				}
				// A null context from the factory without an exception also skips delivery
				// silently, leaving only the trace below.
				if (monitoringContext != null) {
					// The new context gets the current event set before its handler runs. The
					// single-match branch below does not make this call.
					monitoringContext.setCurrentEvent(event);
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
							mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						monitoringContext.onIE_Retrieve_Customer_DetailsENTRY(event, mcInstanceProcessingResult);
						monitoringContext.complete(event);
						// The instance ID is recorded only after onIE and complete both succeed.
						// If either throws, the catch runs and the ID is never set.
						mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, LOGGER_NAME,
									"handleIE_Retrieve_Customer_DetailsENTRY",
									"Exit - none found - create-delivered");
						}
					} catch (Throwable t) {
						IEExecutionInformation executionInformation = new IEExecutionInformation(
								mcInstanceExecutionInformation,
								"Retrieve Customer DetailsENTRY",
								"Retrieve_Customer_DetailsENTRY",
								"onIE_Retrieve_Customer_DetailsENTRY");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
								executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(),
								logger, LOGGER_NAME);
					}
				}

			}
			// Logged both when creation was disabled and after a create-and-deliver attempt, since
			// both paths reach this point.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsENTRY",
						"Exit - none found");
			}
		} else if (instances.size() != 1) {
			// Same reporting as in the EXIT handler. Each persistent ID becomes a string in the
			// exception's list.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseSubmit__X0026__Accept_Arrangement instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Retrieve_Customer_DetailsENTRY",
					null,
					"Submit__x0026__Accept_Arrangement_Instance_ID = Retrieve_Customer_DetailsENTRY/BaseData/wbi:eventHeaderData/wbi:WBISESSION_ID",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(
							contextIds), executionInformation, ret,
					this.getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsENTRY",
						"Exit - multiple found - raise exception");
			}
		} else {

			// Deliver event to context
			BaseSubmit__X0026__Accept_Arrangement monitoringContext = instances.iterator().next();
			// From here on the flow matches the EXIT handler's single-match path, but calls the
			// ENTRY callback on the context.
			MCInstanceExecutionInformation mcInstanceExecutionInformation;
			mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_Retrieve_Customer_DetailsENTRY(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Retrieve_Customer_DetailsENTRY",
							"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Retrieve Customer DetailsENTRY",
						"Retrieve_Customer_DetailsENTRY",
						"onIE_Retrieve_Customer_DetailsENTRY");
				// The error is recorded on the per-instance result already added to ret. ret
				// itself is not changed here.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t,
						executionInformation, mcInstanceProcessingResult, this.getCurrentEvent(), logger,
						LOGGER_NAME);
			}

		}

	}

	/**
	 * Subclasses implement the ENTRY correlation lookup. A null return is handled like an empty
	 * collection.
	 */
	protected abstract Collection<? extends BaseSubmit__X0026__Accept_Arrangement> queryIE_Retrieve_Customer_DetailsENTRY(EventWrapper event)
			throws Exception;

	/**
	 * Subclasses build a new context for an unmatched ENTRY event. Returning null or throwing
	 * leaves the event undelivered.
	 */
	protected abstract BaseSubmit__X0026__Accept_Arrangement createIE_Retrieve_Customer_DetailsENTRY(EventWrapper event)
			throws Exception;

	/**
	 * Sets the event on the given context and then calls fireMapMap_0 with an empty situation
	 * list. It does not correlate or create anything, so the caller must supply the context.
	 */
	protected void
			triggerKeysIE_Retrieve_Customer_DetailsENTRY(BaseSubmit__X0026__Accept_Arrangement monitoringContext,
					EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Retrieve_Customer_DetailsENTRY(EventWrapper event)",
					"Entry");
		}

		// The list is created fresh for each call. After fireMapMap_0 returns it is neither
		// returned nor read here.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Set before fireMapMap_0, which runs on the context with this event as its current event.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_0(situationList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_Retrieve_Customer_DetailsENTRY(EventWrapper event)",
					"Exit");
		}
	}
}
