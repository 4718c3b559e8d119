/*
 * Routes inbound events for one monitoring-context definition to a single inbound-event definition
 * and records every outcome in a result tree. filterAndHandle stores the config, builds the
 * definition-level result and calls the filter. The filter either reuses a prefilter verdict or
 * evaluates two XPath tests on the event, then calls the handler on a match. The handler asks a
 * subclass to correlate existing instances and creates a new instance only when none correlate.
 * Failures at each stage are passed to MCExceptionHandler rather than thrown, so callers read
 * outcomes from the returned result objects.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.OneCorrelationMatchException;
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
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

public abstract class BaseEventEntryStep_Execution_Potential_Owners_History
	extends EventEntryLogic {

	/**
	 * Each new instance takes the current value and increments it, so instances created one after
	 * another get suffixes 1, 2, 3 and so on in LOGGER_NAME.
	 */
	public static int counter = 1;
	private int entryCount = counter++;

	/**
	 * Instance-specific logger name used as the source class in log records, so output from
	 * separate instances can be told apart while sharing the single static logger below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution_Potential_Owners_History:"
		+ entryCount;
	/**
	 * Static and shared by all instances, bound to the runtime message resource bundle; every log
	 * call first checks isLoggable so message strings are only built when the level is enabled.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution_Potential_Owners_History",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Null until filterAndHandle or filterAndHandleTimeBasedTriggers runs; each call overwrites
	 * it, and the handler methods pass this field on to MCExceptionHandler.
	 */
	private Config config = null;

	public Config getConfig() {
		return config;
	}

	public String getMCDefinitionID() {
		return "Step_Execution_Potential_Owners_History";
	}

	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

	/**
	 * Creates four metrics on a new monitoring context, each with a null initial value, so they
	 * exist before any event data is mapped into them.
	 */
	protected void setMetricDefaults(
		BaseStep_Execution_Potential_Owners_History monitoringContext) throws OMRuntimeException {
		monitoringContext.createM_Time(null);
		monitoringContext.createM_Potential_Owners(null);
		monitoringContext.createM_Time_Xs_Format(null);
		monitoringContext.createM_Principal(null);
	}

	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		this.config = config;
		// Copies the extensionName attribute of the first CommonBaseEvent onto the wrapper before
		// any filtering, so later steps and logs see it.
		event.setExtensionName((String) event.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
		final String METHOD = "filterAndHandle";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation(
				"Potential Owners History",
				"Step_Execution_Potential_Owners_History",
				event.getEventBatchKey(),
				event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);

		// Sets the current event before filtering, so the exception handler calls below receive
		// this event through getCurrentEvent().
		setCurrentEvent(event);
		// Starts the definition at NOT_COMPLETED; the filter raises it to ONE_MATCH only when the
		// event matches.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// The single inbound-event definition checked here; its result is attached to ret before
		// filtering so that errors recorded during filtering appear under it.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(
			ret.getMcDefinitionExecutionInformation(),
			"Aux Report Potential Owners",
			"Aux_Report_Potential_Owners");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Any Throwable from filtering or handling is recorded on the inbound-event result instead
		// of propagating, and the partly filled ret is still returned.
		try {
			filterIE_Aux_Report_Potential_Owners(event, ieDefProcessingResult);
		}
		catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t,
				executionInformation, ieDefProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		return ret;
	}

	private void filterIE_Aux_Report_Potential_Owners(EventWrapper event,
		IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "fh1";
		String inboundEventDefName = "[IE] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Potential_Owners_History/Aux_Report_Potential_Owners";

		boolean matched = false;
		// A result already flagged for forced rollback skips filtering entirely, leaving matched
		// false and the parent status unchanged.
		if (!ret.isForceRollback()) {
			// When a prefilter has already judged this definition, its stored verdict replaces the
			// XPath evaluation below.
			if (event.preFiltered("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Potential_Owners_History__IE_Aux_Report_Potential_Owners")) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				if (event.preFilteredResult("Process_Definition__Step_Definition__Step_Execution__Step_Execution_Potential_Owners_History__IE_Aux_Report_Potential_Owners")) {
					// The prefilter path sets only the creation time, while the XPath path below
					// also sets the event-specified key.
					event.setCreationTime((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					matched = true;
					handleIE_Aux_Report_Potential_Owners(event, ret);
				}
			}
			else
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
					.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:stepExecutionPotentialOwners/text()",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
					&& XPathFunctionsAndOperators
						.fnBoolean(XPathFunctionsAndOperators
							.generalCompEq(
								XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()",
								"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
									Constants.constant1))
						.toBoolean()))
					.toBoolean()) {
				// Takes globalInstanceId of the first CommonBaseEvent as the event key before
				// handling, together with its creationTime.
				event.setEventSpecifiedKey((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				event.setCreationTime((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
					"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
				matched = true;
				handleIE_Aux_Report_Potential_Owners(event, ret);
			}
		}
		// Counts matches on the parent definition result: NOT_COMPLETED becomes ONE_MATCH, and a
		// second match against the same parent turns ONE_MATCH into MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent()
					.setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"'filterAndHandle' processing for [IE] Process_Definition/Step_Definition/Step_Execution/Step_Execution_Potential_Owners_History/Aux_Report_Potential_Owners resulted in: "
					+ matched);
	}

	/**
	 * Evaluates no time-based triggers for this definition; it records config and the current
	 * event and returns a result with no inbound-event results, ignoring rootList and mciiList.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event,
		List<String> rootList, List<Long> mciiList, Config config) {
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(new MCDefinitionExecutionInformation(
			"Potential Owners History", "Step_Execution_Potential_Owners_History",
			event.getEventBatchKey(), event.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");

		setCurrentEvent(event);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
		return ret;
	}

	/**
	 * Correlation must find no existing instance: one or more matches are reported as exceptions
	 * and return early, and only zero matches lead to creating and updating a new monitoring
	 * context.
	 */
	protected void handleIE_Aux_Report_Potential_Owners(EventWrapper event,
		IEDefinitionProcessingResult ret) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Report_Potential_Owners", "Entry");

		Collection<? extends BaseStep_Execution_Potential_Owners_History> instances = null;
		try {
			// A query failure is reported with the correlation expression, and the method returns
			// at once because the branch to take depends on how many instances were found.
			instances = queryIE_Aux_Report_Potential_Owners(event);
		}
		catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
				ret.getIeDefinitionExecutionInformation(),
				"queryIE_Aux_Report_Potential_Owners",
				null,
				"Aux_Report_Potential_Owners/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Potential_Owners/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time",
				null,
				null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
				ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
						LOGGER_NAME,
						"handleIE_Aux_Report_Potential_Owners",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}
		// A null collection is treated the same as an empty one, so both fall through to instance
		// creation.
		if ((instances != null) && !(instances.size() == 0)) {
			if (instances.size() == 1) {
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Aux_Report_Potential_Owners",
					null,
					"Aux_Report_Potential_Owners/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Potential_Owners/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time",
					null,
					null);
				// Converts the persistent instance ID of the only match to its decimal string for
				// the exception.
				String id = new StringBuilder().append(
					instances.iterator().next().getPersistentInstanceID()).toString();
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new OneCorrelationMatchException(
						id), executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
						LOGGER_NAME,
						"handleIE_Aux_Report_Potential_Owners",
						"Exit - one found - raise exception");
				return;
			}
			// Collects every matching ID as a string; for instances with IDs 5, 7 and 9 the list
			// becomes "5", "7", "9" in iteration order.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseStep_Execution_Potential_Owners_History instance : instances) {
				contextIds.add(Long.toString(instance.getPersistentInstanceID()));
			}
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
				ret.getIeDefinitionExecutionInformation(),
				"queryIE_Aux_Report_Potential_Owners",
				null,
				"Aux_Report_Potential_Owners/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Potential_Owners/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time",
				null,
				null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(
				config, new MultipleCorrelationMatchesException(contextIds),
				executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"handleIE_Aux_Report_Potential_Owners",
					"Exit - multiple found - raise exception");

			return;
		}

		BaseStep_Execution_Potential_Owners_History monitoringContext = null;
		try {
			// A creation failure is recorded, but execution continues with monitoringContext still
			// null, so the update block below is skipped.
			monitoringContext = createIE_Aux_Report_Potential_Owners(event);
		}
		catch (Throwable t) {
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
				ret.getIeDefinitionExecutionInformation(),
				"queryIE_Aux_Report_Potential_Owners",
				null,
				"Aux_Report_Potential_Owners/processDefinitionIdentifier = ../../../Identifier and Aux_Report_Potential_Owners/stepDefinitionIdentifier = ../../Identifier and Aux_Report_Potential_Owners/stepExecutionIdentifier = ../Identifier and xs:dateTime( fn:concat( '0001-01-01T00:00:00Z', Aux_Report_Potential_Owners/emptyString ) ) = Time",
				null,
				null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation,
				ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Checked after creation so that a rollback flag set while creating or while handling a
		// creation error stops processing before the new instance is updated.
		if (ret.isForceRollback()) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,
					LOGGER_NAME,
					"handleIE_Aux_Report_Potential_Owners",
					"Exit: flagged as force rollback");
			return;
		}

		if (monitoringContext != null) {
			monitoringContext.setCurrentEvent(event);
			// The instance result is added to ret before onIE runs, so errors raised by the update
			// are recorded against this instance.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
				mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				monitoringContext.onIE_Aux_Report_Potential_Owners(event, mcInstanceProcessingResult);
				// complete runs only after the event handler succeeds; the persistent ID is read
				// afterwards, and when either call throws, mciID stays unset.
				monitoringContext.complete(event);
				mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER,
						LOGGER_NAME,
						"handleIE_Aux_Report_Potential_Owners",
						"Exit - none found - create-delivered");
			}
			catch (Throwable t) {
				IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation,
					"Aux Report Potential Owners",
					"Aux_Report_Potential_Owners",
					"onIE_Aux_Report_Potential_Owners");
				// Failures of the update or completion are recorded on the instance result, not on
				// the definition result.
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
					mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
				LOGGER_NAME,
				"handleIE_Aux_Report_Potential_Owners",
				"Exit - none found");
	}

	/**
	 * Subclasses return the monitoring contexts that correlate with the event; null or an empty
	 * collection means no match, and any exception is reported as a correlation failure.
	 */
	protected abstract Collection<? extends BaseStep_Execution_Potential_Owners_History> queryIE_Aux_Report_Potential_Owners(
		EventWrapper event) throws Exception;

	/**
	 * Subclasses build a new monitoring context for an uncorrelated event; returning null makes
	 * the handler skip the update step.
	 */
	protected abstract BaseStep_Execution_Potential_Owners_History createIE_Aux_Report_Potential_Owners(
		EventWrapper event) throws Exception;

	protected void triggerKeysIE_Aux_Report_Potential_Owners(
		BaseStep_Execution_Potential_Owners_History monitoringContext,
		EventWrapper event) throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
				LOGGER_NAME,
				"triggerKeysIE_Aux_Report_Potential_Owners(EventWrapper event)",
				"Entry");
		// New empty list for this call, filled by fireMapMap_795 and not kept after the method
		// returns.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// The context's current event must be set before the map fires, so the map reads from this
		// event.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_795(situationList);

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,
				LOGGER_NAME,
				"triggerKeysIE_Aux_Report_Potential_Owners(EventWrapper event)",
				"Exit");
	}
}
