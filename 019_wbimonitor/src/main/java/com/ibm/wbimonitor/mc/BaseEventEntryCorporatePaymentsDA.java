/*
 * Abstract event-entry logic for the CorporatePaymentsDA monitoring context definition, which has
 * a single inbound event, Dynamic_Selection_Event. filterAndHandle stores the config and the
 * current event, builds a result tree (one definition result holding one IE definition result),
 * and calls fh1. fh1 decides whether the event applies, using a prefilter verdict when one exists
 * and otherwise an XPath contains-test, then records ONE_MATCH or MULTIPLE_MATCHES. On a match,
 * handleIE_Dynamic_Selection_Event correlates through the subclass's query. Zero hits creates and
 * delivers a new instance, one hit delivers to that instance, and several hits are reported as a
 * correlation error. Every failure is routed to MCExceptionHandler instead of propagating.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public abstract class
BaseEventEntryCorporatePaymentsDA
	extends EventEntryLogic {
	/**
	 * Static and incremented on each construction, so every instance gets its own entryCount; for
	 * example, the first instance takes 1 and leaves counter at 2.
	 */
	public static int counter = 1;
	private int entryCount = (counter ++);
	/**
	 * Passed as the source-class argument of logp, so log lines can be told apart per instance
	 * even though they share the one static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseEventEntryCorporatePaymentsDA:" + entryCount;
	/**
	 * One logger for all instances, bound to the runtime messages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.mc.BaseEventEntryCorporatePaymentsDA", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers runs;
	 * handleIE_Dynamic_Selection_Event reads it through getConfig, so it depends on being entered
	 * from filterAndHandle.
	 */
	private Config config = null;

	public Config getConfig () {
		return config;
	}

	public String
	getMCDefinitionID() {
		return "CorporatePaymentsDA";
	}

	public String
	getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701";
	}

	// -----------------------------------
	// Initialize metric defaults.
	// -----------------------------------
	protected void
	setMetricDefaults(BaseCorporatePaymentsDA mc) throws OMRuntimeException {
		mc.createM_Invocation_Context_Id(Constants.constant16);
		mc.createM_Selected_Service_Endpoint(Constants.constant16);
		mc.createM_Service_Name(Constants.constant16);
	}

	public MCDefinitionProcessingResult
	filterAndHandle(EventWrapper event, Config config) {
		// Stored first so that fh1, the handle method and the exception handler all see the config
		// for this event.
		this.config = config;
		// The extension name is read from the first CommonBaseEvent's extensionName attribute.
		event.setExtensionName(
			(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
		final String METHOD = "filterAndHandle";
		// The definition and display IDs are the same string, and the batch and display keys are
		// copied from the event for error reporting.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation(
				"CorporatePaymentsDA",
				"CorporatePaymentsDA", event.getEventBatchKey(), event.getEventDisplayKey()));
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"filterAndHandle",
					"" + "Entry" +
					": " + "event" +
					"=" + event);
		}
		// Must come before fh1, because the exception handlers fetch the event back through
		// getCurrentEvent.
		setCurrentEvent(event);
		// Starts as NOT_COMPLETED; fh1 changes it only when the event matches, so a non-matching
		// event is returned with this status.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		IEDefinitionExecutionInformation executionInformation =
			new IEDefinitionExecutionInformation(
				ret.getMcDefinitionExecutionInformation(),
				"Dynamic Selection Event",
				"Dynamic_Selection_Event");

		IEDefinitionProcessingResult ieDefProcessingResult =
			new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Catches any Throwable, including ones escaping the handle method, so that ret is still
		// returned with the failure recorded on ieDefProcessingResult.
		try {
			fh1 (event, ieDefProcessingResult);
		} catch(Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(
				config,
				t,
				executionInformation,
				ieDefProcessingResult,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
		}
		return ret;
	}

	private void
	fh1(
		EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh1";
		String inboundEventDefName = "[IE] CorporatePaymentsDA/Dynamic_Selection_Event";
		boolean matched = false;
		{
		// If a rollback is already forced, filtering is skipped entirely and matched stays false.
		if (!ret.isForceRollback()) {
		// When a prefilter has already judged this IE, its boolean is reused instead of evaluating
		// the XPath again; this path sets the creation time but not the event-specified key.
		if (event.preFiltered("CorporatePaymentsDA__IE_Dynamic_Selection_Event")) {
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
		}
		boolean preFilterResult = event.preFilteredResult("CorporatePaymentsDA__IE_Dynamic_Selection_Event");
		if (preFilterResult) {
			event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
			matched = true;
			handleIE_Dynamic_Selection_Event(event, ret);
		}
		} else {
		// The component text is taken from any CommonBaseEvent, since this path has no [1] index,
		// with null preserved, then tested with contains against constant19, and the result is
		// reduced to a boolean.
		boolean result_applicabilityExpr =
			XPathFunctionsAndOperators.fnBoolean (XPathFunctionsAndOperators.fnContains (XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/dynamic-selection-event:DynamicSelection/dynamic-selection-event:ComponentInfo/common:component/text()", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class) ), Constants.constant19)).toBoolean();
		if (result_applicabilityExpr) {
			// The event key comes from globalInstanceId and the creation time from creationTime,
			// both read from the first CommonBaseEvent.
			event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
			event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "CorporatePaymentsMM 2009-06-30T14:57:01Z", String.class));
			matched = true;
			handleIE_Dynamic_Selection_Event(event, ret);
		}
		}
		}
		}
		// Status moves from anything else to ONE_MATCH, or from ONE_MATCH to MULTIPLE_MATCHES.
		// filterAndHandle calls fh1 once on a fresh NOT_COMPLETED result, so a match there yields
		// ONE_MATCH.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"" + "'filterAndHandle'" + " processing for " +
				inboundEventDefName + " resulted in: " + matched);
		}
	}

	/**
	 * Ignores both trigger lists. It returns a result with no IE definition results and no
	 * filtering status set, after storing the config and the current event.
	 */
	public MCDefinitionProcessingResult
	filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> createTimeTriggers, List<Long> lifespanTimeTriggers, Config config) {
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation(
				"CorporatePaymentsDA",
				"CorporatePaymentsDA", event.getEventBatchKey(), event.getEventDisplayKey()));
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers",
					"" + "Entry" +
					"");
		}
		setCurrentEvent(event);
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "" + "Exit " + "");
		}
		return ret;
	}

	protected void
	handleIE_Dynamic_Selection_Event(
		final EventWrapper event,
		IEDefinitionProcessingResult ret)
		throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Dynamic_Selection_Event", "" + "Entry" + "");
		}
		// A null result from the query is treated the same as an empty collection, taking case 0.
		Collection<? extends BaseCorporatePaymentsDA> instances = null;
		try {
			instances = queryIE_Dynamic_Selection_Event(event);
		} catch(Throwable t) {
			CorrelationExecutionInformation executionInformation =
				new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Dynamic_Selection_Event", null, "Invocation_Context_Id = Dynamic_Selection_Event/DA_Data/dynamic-selection-event:ContextSummary/common:invocationContextId", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
				config,
				t, 
				executionInformation,
				ret,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"handleIE_Dynamic_Selection_Event",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			// Returns because, without a query result, it is unknown whether to create or deliver;
			// the handler has already recorded the error on ret.
			return;
		}
		int numInstances = 0;
		if (instances != null) {
			numInstances = instances.size();
		}
		switch (numInstances) {
		case 0:
			// A new instance is created only when the capability config allows creation; otherwise
			// the event falls through to the none-found log and is not delivered.
			if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {
				BaseCorporatePaymentsDA mc = null;
				try {
					// If creation throws, mc stays null and the failure is recorded on ret, which
					// may flag a rollback that is checked next.
					mc = (BaseCorporatePaymentsDA) createIE_Dynamic_Selection_Event(event);
				} catch (Throwable t) {
					CorrelationExecutionInformation executionInformation =
						new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Dynamic_Selection_Event", null, "Invocation_Context_Id = Dynamic_Selection_Event/DA_Data/dynamic-selection-event:ContextSummary/common:invocationContextId", null, null);
					MCExceptionHandler.handleCorrelationExecutionThrowable(
						config,
						t,
						executionInformation,
						ret,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
				}
				// Returns before any delivery when the handler or an earlier step has flagged a
				// forced rollback.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							"handleIE_Dynamic_Selection_Event",
							"" + "Exit: flagged as force rollback");
					}
					return;
				}
				// A null mc, from a null return or a failed create without rollback, skips
				// delivery quietly.
				if  ( mc != null ) {
					mc.setCurrentEvent(event);
					MCInstanceExecutionInformation mcInstanceExecutionInformation =
						new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							mc.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult =
						new MCInstanceProcessingResult(mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						// The event is delivered before complete, and the persistent ID is
						// recorded only if both succeed; a throw from either leaves mciID unset
						// and is recorded on the instance result.
						mc.onIE_Dynamic_Selection_Event(event, mcInstanceProcessingResult);
						mc.complete(event);
						mcInstanceExecutionInformation.setMciID(mc.getPersistentInstanceID());
						if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Dynamic_Selection_Event",
								"" + "Exit - none found - create-delivered" + "");
						}
					} catch(Throwable t) {
						IEExecutionInformation executionInformation =
							new IEExecutionInformation(mcInstanceExecutionInformation,
								"Dynamic Selection Event",
								"Dynamic_Selection_Event",
								"onIE_Dynamic_Selection_Event");
						MCExceptionHandler.handleInboundEventExecutionThrowable(
							config,
							t, 
							executionInformation,
							mcInstanceProcessingResult,
							getCurrentEvent(),
							logger,
							LOGGER_NAME);
					}
			}
		}
			// Logged after every case-0 path that does not return early, including after a
			// successful create and delivery.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"handleIE_Dynamic_Selection_Event",
					"" + "Exit - none found" + "");
			}

				break;
			case 1:
				// Exactly one match, so the sole element is taken and the event is delivered to
				// it.
				BaseCorporatePaymentsDA mc = 
					(BaseCorporatePaymentsDA) instances.iterator().next();
				MCInstanceExecutionInformation mcInstanceExecutionInformation = 
					new MCInstanceExecutionInformation(ret.getIeDefinitionExecutionInformation(),
							mc.getStaticMCInstanceMetadata());
				MCInstanceProcessingResult mcInstanceProcessingResult = 
					new MCInstanceProcessingResult(mcInstanceExecutionInformation);
				ret.addMCInstanceResult(mcInstanceProcessingResult);
				
				try {
					// Same deliver-then-complete order as the create branch, but mciID is not set
					// on this path.
					mc.onIE_Dynamic_Selection_Event(event, mcInstanceProcessingResult);
					mc.complete(event);
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,
							LOGGER_NAME,
							"handleIE_Dynamic_Selection_Event",
							"" + "Exit - one found - delivered" + "");
					}
				} catch(Throwable t) {
					IEExecutionInformation executionInformation =
						new IEExecutionInformation(mcInstanceExecutionInformation,
							"Dynamic Selection Event",
							"Dynamic_Selection_Event",
							"onIE_Dynamic_Selection_Event");
					MCExceptionHandler.handleInboundEventExecutionThrowable(
						config,
						t, 
						executionInformation,
						mcInstanceProcessingResult,
						getCurrentEvent(),
						logger,
						LOGGER_NAME);
				}
				break;
			default:
				// Collects every match's persistent ID as a string; for example, matches with IDs
				// 7 and 9 give ["7", "9"], which is reported through
				// MultipleCorrelationMatchesException while no instance receives the event.
				List<String> mcids = new ArrayList<String>(instances.size());
				Iterator it = instances.iterator();
				while(it.hasNext()) {
					BaseCorporatePaymentsDA tmpMC = (BaseCorporatePaymentsDA) it.next();
					mcids.add(Long.toString(tmpMC.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation executionInformation =
					new CorrelationExecutionInformation(ret.getIeDefinitionExecutionInformation(), "queryIE_Dynamic_Selection_Event", null, "Invocation_Context_Id = Dynamic_Selection_Event/DA_Data/dynamic-selection-event:ContextSummary/common:invocationContextId", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(
					config,
					new MultipleCorrelationMatchesException(mcids), 
					executionInformation,
					ret,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER,
						LOGGER_NAME,
						"handleIE_Dynamic_Selection_Event",
						"" + "Exit - multiple found - raise exception" + "");
				}
				break;
		}

	}

	/**
	 * Returns the instances matching the event; the correlation text used in error reports
	 * compares Invocation_Context_Id with the event's invocationContextId.
	 */
	protected abstract Collection<? extends BaseCorporatePaymentsDA>
	queryIE_Dynamic_Selection_Event(EventWrapper event) throws Exception;

	/**
	 * Called only when the query returned no instances and creation is allowed; the result is cast
	 * and may be null.
	 */
	protected abstract BaseCorporatePaymentsDA
	createIE_Dynamic_Selection_Event(EventWrapper event) throws Exception;

	/**
	 * Empty body, so it has no effect unless a subclass overrides it.
	 */
	protected void
	triggerKeysIE_Dynamic_Selection_Event(BaseCorporatePaymentsDA mc, EventWrapper event) throws OMRuntimeException {
	}

}
