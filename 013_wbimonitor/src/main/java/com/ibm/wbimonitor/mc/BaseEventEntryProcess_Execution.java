/*
 * Routes each incoming event through the Process_Execution monitoring context definition.
 * filterAndHandle runs three inbound-event groups in a fixed order, and each group decides, from a
 * prefilter verdict or from its own XPath test, whether the event applies. A group that matches
 * correlates the event to existing context instances through a subclass query, and the
 * State_Changed and Step_State_Changed groups can create a context when nothing matches.
 * filterAndHandleTimeBasedTriggers takes a separate path that hands the event to every context a
 * trigger query returns. Failures are caught and recorded into an MCDefinitionProcessingResult
 * tree through MCExceptionHandler, not thrown, using the Config and current event that both entry
 * points store on the instance first.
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
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Concrete subclasses implement the four query methods and two create methods declared abstract
 * below. setCurrentEvent and getCurrentEvent are inherited, and the handlers use them to reach the
 * event being processed.
 */
public abstract class BaseEventEntryProcess_Execution extends EventEntryLogic {
	/**
	 * Class-wide sequence used only to number instances. It is public and mutable, so anything
	 * that assigns it changes the numbers that later instances receive.
	 */
	public static int counter = 1;
	/**
	 * Takes the counter's current value and then advances it. The first instance gets 1 and leaves
	 * counter at 2, the second gets 2, and so on.
	 */
	private int entryCount = counter++;
	/**
	 * Per-instance source name for log records: the class logger name plus ':' and entryCount, for
	 * example ending in ':1' for the first instance. All instances share one Logger, and this name
	 * tells their records apart.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution"
			+ ":" + entryCount;
	/**
	 * Single static Logger for the class, bound to a message resource bundle. LOGGER_NAME is
	 * passed only as the source-class argument of logp, never used to look up a logger.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryProcess_Execution",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Assigned at the start of each public entry point and passed to every MCExceptionHandler
	 * call. It stays null until the first entry-point call, and each later call replaces it.
	 */
	private Config config = null;

	/**
	 * Returns the Config from the most recent filterAndHandle or filterAndHandleTimeBasedTriggers
	 * call, or null if neither has run on this instance.
	 */
	public Config getConfig() {
		return this.config;
	}

	/**
	 * Fixed definition ID; it is the same ID passed to each MCDefinitionExecutionInformation built
	 * in the two entry points.
	 */
	public String getMCDefinitionID() {
		return "Process_Execution";
	}

	/**
	 * Fixed prefix equal to the class logger name without its trailing
	 * ".mc.BaseEventEntryProcess_Execution" segment.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

	/**
	 * Gives each metric, counter and trigger-state field of a context its starting value through
	 * the context's create methods. Metrics passed null get no value from here. The others take
	 * shared Constants entries, and one entry often serves several metrics: constant6 alone feeds
	 * Caller_Identifier, State, Name, ID and others.
	 */
	protected void setMetricDefaults(BaseProcess_Execution monitoringContext)
			throws OMRuntimeException {
		monitoringContext.createM_Identifier(null);
		monitoringContext.createM_Total_Duration(null);
		monitoringContext.createM_Time_Started(null);
		monitoringContext.createM_Time_Ended(null);
		monitoringContext.createM_Aux_Last_State_Reported(Constants.constant8);
		monitoringContext.createM_Aux_Saved_Total_Duration(null);
		monitoringContext.createM_Caller_Identifier(Constants.constant6);
		monitoringContext.createM_State_History(Constants.constant8);
		monitoringContext
				.createM_Aux_Saved_Last_State_Reported(Constants.constant8);
		monitoringContext.createM_State_Timestamp(null);
		monitoringContext.createM_Has_Ended(Constants.constant118);
		monitoringContext.createM_Aux_Last_Event_Timestamp(null);
		monitoringContext.createM_Total_Duration_Xs_Format(null);
		monitoringContext.createM_Time_Started_Xs_Format(null);
		monitoringContext.createM_Time_Ended_Xs_Format(null);
		monitoringContext.createM_Waiting_Duration(Constants.constant10);
		monitoringContext.createM_Working_Duration(Constants.constant10);
		monitoringContext.createM_Waiting_Duration_Xs_Format(null);
		monitoringContext.createM_Working_Duration_Xs_Format(null);
		monitoringContext.createM_Aux_Saved_Waiting_Duration(null);
		monitoringContext.createM_Aux_Saved_Working_Duration(null);
		monitoringContext.createM_State(Constants.constant6);
		monitoringContext.createM_Correlation_Sets(Constants.constant8);
		monitoringContext.createM_Aux_Last_Event_Timestamp_Xs_Format(null);
		monitoringContext.createM_Process_Definition_Identifier(Constants.constant6);
		monitoringContext.createM_Process_Definition_Name(Constants.constant6);
		monitoringContext.createM_Aux_Last_Event_Principal(null);
		monitoringContext.createM_Aux_Empty_DateTime(null);
		monitoringContext
				.createM_Aux_Has_Ended_At_Least_Once(Constants.constant118);
		monitoringContext.createM_Aux_Empty_Duration(null);
		monitoringContext.createM_State_Timestamp_Xs_Format(null);
		monitoringContext.createM_Initiator_Identifier(Constants.constant6);
		monitoringContext.createM_Invocation_Depth(Constants.constant4);
		monitoringContext
				.createM_Aux_Called_Execution_Identifiers(Constants.constant8);
		monitoringContext.createM_Aux_Called_Executions(null);
		monitoringContext.createM_Process_Structure(Constants.constant6);
		monitoringContext
				.createM_Aux_Initiator_Identifier_And_Time_Started_Xs_Format(null);
		monitoringContext
				.createM_Process_Definition_Version(Constants.constant6);
		monitoringContext.createM_Process_Definition_Version_No_Blanks(null);
		monitoringContext.createM_Name(Constants.constant6);
		monitoringContext.createM_Process_Execution_Description(null);
		monitoringContext.createM_Fault_Name(null);
		monitoringContext.createM_Fault_Message(null);
		monitoringContext.createM_ID(Constants.constant6);
		monitoringContext.createM_Waiting_For_Subtask_Duration(Constants.constant10);
		monitoringContext.createM_Waiting_For_Subtask_Duration_Xs_Format(null);
		// The five C_ counters begin at XsInteger.ZERO rather than null, unlike most metrics
		// above.
		monitoringContext.createC_Steps(XsInteger.ZERO);
		monitoringContext.createC_Variables(XsInteger.ZERO);
		monitoringContext.createC_Events(XsInteger.ZERO);
		monitoringContext.createC_Audit_Events(XsInteger.ZERO);
		monitoringContext.createC_Subtasks(XsInteger.ZERO);
		// The last-evaluation flags of the Ended, Started and Restarted triggers all begin false.
		monitoringContext.createLastEvaluationT_Aux_Ended(new XsBoolean(false));
		monitoringContext
				.createLastEvaluationT_Aux_Started(new XsBoolean(false));

		// The next evaluation time of the Never trigger starts as a no-argument XsDateTime.
		monitoringContext.createNextEvalTime_1T_Aux_Never(new XsDateTime());

		monitoringContext
				.createLastEvaluationT_Aux_Restarted(new XsBoolean(false));
	}

	/**
	 * This routine evaluates a single event by evaluating all IE groups in the
	 * MC.
	 * 
	 * @param event
	 * @return an MCDefinitionProcessingResult object containing execution
	 *         information and exception information for this filtering event.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event,
			Config config) {
		// Stored before anything else, so every MCExceptionHandler call made while this event is
		// processed, including calls inside the handlers, receives the caller's Config.
		this.config = config;
		// The extensionName attribute of the first CommonBaseEvent is read as a string and
		// recorded on the wrapper before any group is tried. The second argument is the same
		// identifier string that every lookup in this class passes.
		event.setExtensionName((String) event
				.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
						"Global_Process_Monitor 2010-04-28T00:00:00Z",
						String.class));
		String METHOD = "filterAndHandle";
		// One result per event for this definition. Each group below appends its own
		// IEDefinitionProcessingResult, so the caller gets all three outcomes even when one group
		// fails.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation("Process Execution",
						"Process_Execution", event.getEventBatchKey(), event
								.getEventDisplayKey()));
		// The entry trace concatenates the whole event, so it is built only when FINER is enabled.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle",
					"Entry: event=" + event);
		// Made current here because the exception handlers below fetch the event through
		// getCurrentEvent, not from the parameter.
		setCurrentEvent(event);
		// The fh methods set ONE_MATCH or MULTIPLE_MATCHES only when their group matches, so an
		// event that no group accepts leaves this value in place.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);
		{
			// inbound event 1 has to be processed
			IEDefinitionExecutionInformation iedExecutionInformation = new IEDefinitionExecutionInformation(
					ret.getMcDefinitionExecutionInformation(), "State Changed",
					"State_Changed");
			IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(
					iedExecutionInformation);
			// Registered before fh1 runs, so a Throwable from fh1 is recorded against a result
			// already attached to ret.
			ret.addIEDefinitionResult(ieDefProcessingResult);
			// Errors as well as exceptions are caught and recorded, so a failure in one group
			// never keeps the next group from being tried.
			try {
				fh1(event, ieDefProcessingResult);
			} catch (Throwable t) {
				MCExceptionHandler.handleFilterExecutionThrowable(config, t,
						iedExecutionInformation, ieDefProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);
			}
			{
				// inbound event 2 has to be processed
				iedExecutionInformation = new IEDefinitionExecutionInformation(
						ret.getMcDefinitionExecutionInformation(),
						"Step State Changed", "Step_State_Changed");
				// A fresh result per group means the force-rollback flag that each fh method
				// checks belongs to its own group; a rollback raised in State_Changed does not
				// stop Step_State_Changed from filtering.
				ieDefProcessingResult = new IEDefinitionProcessingResult(
						iedExecutionInformation);
				ret.addIEDefinitionResult(ieDefProcessingResult);
				try {
					fh2(event, ieDefProcessingResult);
				} catch (Throwable t) {
					MCExceptionHandler.handleFilterExecutionThrowable(config,
							t, iedExecutionInformation, ieDefProcessingResult,
							getCurrentEvent(), logger, LOGGER_NAME);
				}
				{
					// inbound event 3 has to be processed
					iedExecutionInformation = new IEDefinitionExecutionInformation(
							ret.getMcDefinitionExecutionInformation(),
							"Aux Report Initiator Identifier And Invocation Depth",
							"Aux_Report_Initiator_Identifier_And_Invocation_Depth");
					// The third group is tried even when both earlier groups matched, so one event
					// can be delivered up to three times through different groups.
					ieDefProcessingResult = new IEDefinitionProcessingResult(
							iedExecutionInformation);
					ret.addIEDefinitionResult(ieDefProcessingResult);
					try {
						fh3(event, ieDefProcessingResult);
					} catch (Throwable t) {
						MCExceptionHandler.handleFilterExecutionThrowable(
								config, t, iedExecutionInformation,
								ieDefProcessingResult, getCurrentEvent(),
								logger, LOGGER_NAME);
					}
				}
			}
		}
		// Returned even when every group failed, because failures live inside the result tree
		// rather than being thrown.
		return ret;
	}

	/**
	 * Decides whether the event belongs to the State_Changed group, hands a match to
	 * handleIE_State_Changed, and then updates the parent definition's filtering status.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		final String METHOD = "fh1";
		// Used only in the trace message at the end.
		final String inboundEventDefName = "[IE] Process_Definition/Process_Execution/State_Changed";
		boolean matched = false;
		// Once this group's result is flagged for rollback nothing is evaluated and matched stays
		// false. Otherwise a prefilter verdict, when one exists, replaces the XPath test entirely.
		// Without one, the event must carry a process template name and an ECSCurrentID, its BPC
		// event code must have the length Constants.constant90 holds, and Constants.constant158
		// must contain that code followed by Constants.constant5.
		if (!ret.isForceRollback()) {
			// preFiltered - means that a pre-filter has already evaluated
			// this event.
			// preFilteredResult - means that the pre-filter determined that
			// this event should be processed
			// through this IE group.
			if (event
					.preFiltered("Process_Definition__Process_Execution__IE_State_Changed")) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				// An event the prefilter rejected falls through with matched false; the XPath test
				// is not run as a second chance.
				if (event
						.preFilteredResult("Process_Definition__Process_Execution__IE_State_Changed")) {
					// On the prefiltered path only the creation time is copied onto the wrapper.
					// The globalInstanceId key is set only on the XPath path below.
					event.setCreationTime((String) event
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
									"Global_Process_Monitor 2010-04-28T00:00:00Z",
									String.class));
					matched = true;
					// matched is set before handling, so the status update below counts this group
					// whenever the handler returns normally, including when it recorded a failure
					// in ret. If the handler throws, fh1 exits before the update.
					handleIE_State_Changed(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
									new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.fnExists(
													XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
															event.getValueOf(
																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																	"Global_Process_Monitor 2010-04-28T00:00:00Z",
																	String.class))))
											.toBoolean()
											&& XPathFunctionsAndOperators.fnBoolean(
													XPathFunctionsAndOperators.fnExists(
															XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
																	event.getValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
																			"Global_Process_Monitor 2010-04-28T00:00:00Z",
																			String.class))))
													.toBoolean()))
									.toBoolean()
									&& XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompEq(
													XPathFunctionsAndOperators.fnStringLength(
															XPathFunctionsAndOperators.xsString_PreservingNull((String) event
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
																			"Global_Process_Monitor 2010-04-28T00:00:00Z",
																			String.class))),
													Constants.constant90))
											.toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.fnContains(
											Constants.constant158,
											XPathFunctionsAndOperators.fnConcat(
													(XsAnyAtomicType) InternalMarshall.instance.marshall(
															XPathFunctionsAndOperators.xsString_PreservingNull((String) event
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
																			"Global_Process_Monitor 2010-04-28T00:00:00Z",
																			String.class)),
															XsAnyAtomicType.class),
													(XsAnyAtomicType) InternalMarshall.instance.marshall(
															Constants.constant5,
															XsAnyAtomicType.class))))
									.toBoolean()))
					.toBoolean()) {

				// The key and creation time both come from the first CommonBaseEvent, read as
				// strings, and are set before the handler runs.
				event.setEventSpecifiedKey((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
				event.setCreationTime((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
				matched = true;
				handleIE_State_Changed(event, ret);
			}
		}
		// The filtering status becomes ONE_MATCH on the first matching IE
		// group and MULTIPLE_MATCHES on any further one.
		if (matched) {
			// Example: NOT_COMPLETED becomes ONE_MATCH when fh1 matches; if fh2 then matches, it
			// finds ONE_MATCH and sets MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Reports false as well when the group was skipped because rollback was already forced.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
							+ inboundEventDefName + " resulted in: "
							+ matched);
	}

	/**
	 * Same shape as fh1, for the Step_State_Changed group. It requires an ECSParentID instead of
	 * an ECSCurrentID and tests the event code against Constants.constant119 instead of
	 * constant158.
	 */
	private void fh2(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		final String METHOD = "fh2";
		final String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Step_State_Changed";
		boolean matched = false;
		// A forced rollback on this group's own result skips both the prefilter route and the
		// XPath route.
		if (!ret.isForceRollback()) {
			// preFiltered - means that a pre-filter has already evaluated
			// this event.
			// preFilteredResult - means that the pre-filter determined that
			// this event should be processed
			// through this IE group.
			if (event
					.preFiltered("Process_Definition__Process_Execution__IE_Step_State_Changed")) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				// Prefilter rejection is final here as well; matched stays false.
				if (event
						.preFilteredResult("Process_Definition__Process_Execution__IE_Step_State_Changed")) {
					// As in fh1, the event-specified key is not set on the prefiltered path.
					event.setCreationTime((String) event
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
									"Global_Process_Monitor 2010-04-28T00:00:00Z",
									String.class));
					matched = true;
					handleIE_Step_State_Changed(event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
									new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.fnExists(
													XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
															event.getValueOf(
																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																	"Global_Process_Monitor 2010-04-28T00:00:00Z",
																	String.class))))
											.toBoolean()
											&& XPathFunctionsAndOperators.fnBoolean(
													XPathFunctionsAndOperators.fnExists(
															XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
																	event.getValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
																			"Global_Process_Monitor 2010-04-28T00:00:00Z",
																			String.class))))
													.toBoolean()))
									.toBoolean()
									&& XPathFunctionsAndOperators.fnBoolean(
											XPathFunctionsAndOperators.generalCompEq(
													XPathFunctionsAndOperators.fnStringLength(
															XPathFunctionsAndOperators.xsString_PreservingNull((String) event
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
																			"Global_Process_Monitor 2010-04-28T00:00:00Z",
																			String.class))),
													Constants.constant90))
											.toBoolean()))
							.toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.fnContains(
											Constants.constant119,
											XPathFunctionsAndOperators.fnConcat(
													(XsAnyAtomicType) InternalMarshall.instance.marshall(
															XPathFunctionsAndOperators.xsString_PreservingNull((String) event
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
																			"Global_Process_Monitor 2010-04-28T00:00:00Z",
																			String.class)),
															XsAnyAtomicType.class),
													(XsAnyAtomicType) InternalMarshall.instance.marshall(
															Constants.constant5,
															XsAnyAtomicType.class))))
									.toBoolean()))
					.toBoolean()) {

				// Reads the same globalInstanceId attribute as fh1, so an event that matches both
				// groups gets the same key set twice.
				event.setEventSpecifiedKey((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
				event.setCreationTime((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
				matched = true;
				// Step events are correlated by handleIE_Step_State_Changed, which also creates a
				// context when none matches.
				handleIE_Step_State_Changed(event, ret);
			}
		}
		// The filtering status becomes ONE_MATCH on the first matching IE
		// group and MULTIPLE_MATCHES on any further one.
		if (matched) {
			// A State_Changed match earlier for the same event turns this match into
			// MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
							+ inboundEventDefName + " resulted in: "
							+ matched);
	}

	/**
	 * Filters the Aux_Report_Initiator_Identifier_And_Invocation_Depth group. Unlike the other two
	 * groups, its XPath test reads evt: elements instead of BPC event data: an evt:called value
	 * must exist and evt:monitorModelId must equal Constants.constant1.
	 */
	private void fh3(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {
		final String METHOD = "fh3";
		final String inboundEventDefName = "[IE] Process_Definition/Process_Execution/Aux_Report_Initiator_Identifier_And_Invocation_Depth";
		boolean matched = false;
		if (!ret.isForceRollback()) {
			// preFiltered - means that a pre-filter has already evaluated
			// this event.
			// preFilteredResult - means that the pre-filter determined that
			// this event should be processed
			// through this IE group.
			if (event
					.preFiltered("Process_Definition__Process_Execution__IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth")) {
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				if (event
						.preFilteredResult("Process_Definition__Process_Execution__IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth")) {
					// Only the creation time is set on the prefiltered path, as in the other
					// groups.
					event.setCreationTime((String) event
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
									"Global_Process_Monitor 2010-04-28T00:00:00Z",
									String.class));
					matched = true;
					handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(
							event, ret);
				}
			} else if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnExists(
									XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
											event.getValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:called/text()",
													"Global_Process_Monitor 2010-04-28T00:00:00Z",
													String.class))))
							.toBoolean()
							&& XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.generalCompEq(
											XPathFunctionsAndOperators.xsString_PreservingNull((String) event
													.getScalarValueOf(
															"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:monitorModelId/text()",
															"Global_Process_Monitor 2010-04-28T00:00:00Z",
															String.class)),
											Constants.constant1))
									.toBoolean()))
					.toBoolean()) {

				// The key and creation time are taken before handling, in the same order as in fh1
				// and fh2.
				event.setEventSpecifiedKey((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
				event.setCreationTime((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"Global_Process_Monitor 2010-04-28T00:00:00Z",
								String.class));
				matched = true;
				handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(
						event, ret);
			}
		}
		// The filtering status becomes ONE_MATCH on the first matching IE
		// group and MULTIPLE_MATCHES on any further one.
		if (matched) {
			// If exactly one earlier group matched, this match makes the status MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for "
							+ inboundEventDefName + " resulted in: "
							+ matched);
	}

	/**
	 * This routine evaluates the time-based triggers of the MC for a single
	 * event.
	 * 
	 * @param event
	 * @param rootList
	 * @param mciiList
	 * @return an MCDefinitionProcessingResult object containing execution
	 *         information and exception information for this filtering event.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
			EventWrapper event, List<String> rootList, List<Long> mciiList,
			Config config) {
		// Like filterAndHandle, this stores the Config first, because the trigger handler and
		// every exception record read the field.
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		// rootList and mciiList only pass through to the subclass query; this method never reads
		// them.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation("Process Execution",
						"Process_Execution", event.getEventBatchKey(), event
								.getEventDisplayKey()));
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers", "Entry");
		// Made current before the trigger group runs, so exception records can reference the event
		// through getCurrentEvent.
		setCurrentEvent(event);
		{
			// time-based triggers have to be processed
			IEDefinitionExecutionInformation iedExecutionInformation = new IEDefinitionExecutionInformation(
					ret.getMcDefinitionExecutionInformation(),
					"Time Based Triggers", "Time_Based_Triggers");
			IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(
					iedExecutionInformation);
			// This path has only one group, and unlike filterAndHandle it never sets a filtering
			// status on the result.
			ret.addIEDefinitionResult(ieDefProcessingResult);
			// Throwables from the trigger handler are recorded under the Time_Based_Triggers group
			// rather than propagated to the caller.
			try {
				handleOM_OnTimeEventEntry(event, rootList, mciiList,
						ieDefProcessingResult);
			} catch (Throwable t) {
				MCExceptionHandler.handleFilterExecutionThrowable(config, t,
						iedExecutionInformation, ieDefProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers", "Exit ");
		return ret;
	}

	/**
	 * Delivers a time-based trigger to every context the subclass query returns. Unlike the IE
	 * handlers, it never creates a context and accepts any number of matches.
	 */
	protected void handleOM_OnTimeEventEntry(EventWrapper event,
			List<String> rootList, List<Long> mciiList,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		final String METHOD = "handleOM_OnTimeEventEntry";

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleOM_OnTimeEventEntry", "Entry");
		// Stays null when the query throws, so after the failure is recorded the method takes the
		// early return below.
		Collection instances = null;
		try {
			instances = queryOM_OnTimeEventEntry(event, rootList, mciiList);
		} catch (Throwable t) {
			// Only the query name goes into this correlation record; no correlation expression is
			// recorded for time-based triggers.
			CorrelationExecutionInformation csExecutionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryOM_OnTimeEventEntry", null, null, null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					csExecutionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
		}
		// A null result and an empty one both count as no correlation match. The event is then
		// dropped, leaving only a FINEST trace.
		if (instances == null || instances.size() == 0) {
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, this.getClass().getName(),
						"handleOM_OnTimeEventEntry",
						"Event OM_OnTimeEvent ignored"
								+ " in No Correlation Match");
			return;
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, this.getClass().getName(),
					"handleOM_OnTimeEventEntry", "Event OM_OnTimeEvent found "
							+ instances.size() + " Correlation Match");

		// Raw iteration with a cast on each element, done outside the try below. A query element
		// that is not a BaseProcess_Execution throws ClassCastException, which reaches the
		// Throwable catch in filterAndHandleTimeBasedTriggers.
		for (Iterator i = instances.iterator(); i.hasNext();) {
			BaseProcess_Execution monitoringContext = (BaseProcess_Execution) i
					.next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			// Each context gets its own result entry before delivery, so failures are recorded per
			// context.
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// complete runs only when onOM_OnTimeEventEntry returns normally. A Throwable from
				// either call skips the rest of that context's work and goes to the handler below.
				monitoringContext.onOM_OnTimeEventEntry(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
			} catch (Throwable t) {
				// The group name and ID come from the definition-level information, which holds
				// Time Based Triggers and Time_Based_Triggers when the call comes from
				// filterAndHandleTimeBasedTriggers.
				IEExecutionInformation ieExecutionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						ret.getIeDefinitionExecutionInformation()
								.getInboundEventDefinitionName(), ret
								.getIeDefinitionExecutionInformation()
								.getInboundEventDefinitionID(),
						"onOM_OnTimeEventEntry");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t, ieExecutionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);
				// The rollback flag is checked only after a failure, and once it is set the
				// remaining contexts are skipped. Example: with three contexts where the first
				// fails and rollback gets flagged, the second and third never see the trigger.
				if (ret.isForceRollback()) {
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleOM_OnTimeEventEntry",
								"Exit - many found - rollback forced");
					break;
				}
			}
		}
		// Logged on every path that reached the loop, whether or not any delivery failed.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleOM_OnTimeEventEntry",
					" one or more found - delivered exception");
		return;
	}

	/**
	 * Finds the monitoring contexts to which the time-based triggers of the
	 * event apply. Any number of matches is allowed.
	 * 
	 * @return the matching monitoring contexts
	 */
	protected abstract Collection queryOM_OnTimeEventEntry(
			EventWrapper event, List<String> rootList, List<Long> mciiList)
			throws OMRuntimeException;

	// ===========================================================================
	// START: inbound event-entry/correlation routines for State_Changed.
	// ===========================================================================
	protected void handleIE_State_Changed(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Failures in the query, in creation, in delivery or in completion are all caught and
		// recorded into ret through MCExceptionHandler, so this method returns normally in each of
		// its branches.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_State_Changed",
					"Entry");
		// Stays null until the query returns. A query failure returns early, because without a
		// result none of the three branches can be chosen.
		Collection<? extends BaseProcess_Execution> instances = null;
		try {
			instances = queryIE_State_Changed(event);
		} catch (Throwable t) {
			// The recorded expression gives the correlation rule as text: process template name
			// against ../Name, deployment location against ../Deployed_At, and ECSCurrentID
			// against Identifier.
			CorrelationExecutionInformation csExecutionInformation = new CorrelationExecutionInformation(
					ret
							.getIeDefinitionExecutionInformation(),
					"queryIE_State_Changed", null,
					"State_Changed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( State_Changed/server ) = ../Deployed_At and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					csExecutionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_State_Changed",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}

		// more than one match raises an exception, exactly one is delivered,
		// none creates a new monitoring context
		if (instances != null && instances.size() != 0) {
			// Example: if the query returns contexts with persistent IDs 17 and 42, contextIds
			// becomes ["17", "42"] and a MultipleCorrelationMatchesException built from it is
			// recorded. Neither context receives the event.
			if (instances.size() != 1) {
				List<String> contextIds = new ArrayList<String>(
						instances.size());
				for (BaseProcess_Execution instance : instances) {
					contextIds.add(Long.toString(instance
							.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation csExecutionInformation = new CorrelationExecutionInformation(
						ret
								.getIeDefinitionExecutionInformation(),
						"queryIE_State_Changed", null,
						"State_Changed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( State_Changed/server ) = ../Deployed_At and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier",
						null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						(new MultipleCorrelationMatchesException(contextIds)),
						csExecutionInformation, ret, getCurrentEvent(), logger,
						LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_State_Changed",
							"Exit - multiple found - raise exception");
				return;
			}
			// Exactly one match: its sole element is taken from the iterator.
			BaseProcess_Execution monitoringContext = instances.iterator()
					.next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				// complete follows only when onIE_State_Changed returns normally; a Throwable from
				// either call is recorded against this instance's result.
				monitoringContext.onIE_State_Changed(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_State_Changed",
							"Exit - one found - delivered");
			} catch (Throwable t) {
				IEExecutionInformation ieExecutionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, "State Changed",
						"State_Changed", "onIE_State_Changed");
				MCExceptionHandler.handleInboundEventExecutionThrowable(
						config, t, ieExecutionInformation,
						mcInstanceProcessingResult, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
			return;
		}

		// Reached only when the query returned null or an empty collection.
		BaseProcess_Execution monitoringContext = null;
		try {
			// A creation failure is recorded like a correlation failure under the query's name,
			// and monitoringContext stays null.
			monitoringContext = createIE_State_Changed(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation csExecutionInformation = new CorrelationExecutionInformation(
					ret
							.getIeDefinitionExecutionInformation(),
					"queryIE_State_Changed", null,
					"State_Changed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( State_Changed/server ) = ../Deployed_At and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					csExecutionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// If ret is flagged for rollback at this point, the new context receives nothing and the
		// method returns.
		if (ret.isForceRollback()) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_State_Changed",
						"Exit: flagged as force rollback");
			return;
		}

		if (monitoringContext != null) {
			// The created context is given the event as current before delivery; the single-match
			// branch above does not set it in this method.
			monitoringContext.setCurrentEvent(event);
		}
		// monitoringContext may be null if creating it failed or returned
		// nothing.
		if (monitoringContext != null) {
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_State_Changed(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				// The persistent ID is recorded only after complete returns, so this method sets
				// no mciID when delivery fails.
				mcInstanceExecutionInformation.setMciID(monitoringContext
						.getPersistentInstanceID());
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_State_Changed",
							"Exit - none found - create-delivered");
			} catch (Throwable t) {
				IEExecutionInformation ieExecutionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, "State Changed",
						"State_Changed", "onIE_State_Changed");
				MCExceptionHandler.handleInboundEventExecutionThrowable(
						config, t, ieExecutionInformation,
						mcInstanceProcessingResult, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
		}
		// Logged on the create path whether or not a context received the event.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_State_Changed", "Exit - none found");
	}

	/**
	 * Returns every context the event correlates to. Null and empty are treated alike, and any
	 * Throwable it raises is recorded rather than propagated.
	 */
	protected abstract Collection<? extends BaseProcess_Execution> queryIE_State_Changed(
			EventWrapper event) throws Exception;

	/**
	 * Creates a new MonitoringContext for the event.
	 * 
	 * @param event
	 * @return The created MC.
	 */
	protected abstract BaseProcess_Execution createIE_State_Changed(
			EventWrapper event) throws Exception;

	/**
	 * Makes the event the current event of the monitoring context and fires
	 * the context's map for it.
	 * 
	 * @param monitoringContext
	 * @param event
	 * @throws OMRuntimeException
	 */
	protected void triggerKeysIE_State_Changed(
			BaseProcess_Execution monitoringContext, EventWrapper event)
			throws OMRuntimeException {
		// The situation list is created per call and dropped afterwards, so whatever
		// fireMapMap_508 adds to it is not visible to callers.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerKeysIE_State_Changed(EventWrapper event)", "Entry");
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// The event is set on the given context, not on this object, before its map fires.
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_508(situationList);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerKeysIE_State_Changed(EventWrapper event)", "Exit");
	}

	// ===========================================================================
	// END: inbound event-entry/correlation routines for State_Changed.
	// ===========================================================================

	// ===========================================================================
	// START: inbound event-entry/correlation routines for Step_State_Changed.
	// ===========================================================================
	protected void handleIE_Step_State_Changed(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {

		// Same branches as handleIE_State_Changed, but the correlation rule matches ECSParentID
		// instead of ECSCurrentID against the context Identifier.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Step_State_Changed", "Entry");
		// A query failure here also returns early once it is recorded.
		Collection<? extends BaseProcess_Execution> instances = null;
		try {
			instances = queryIE_Step_State_Changed(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation csExecutionInformation = new CorrelationExecutionInformation(
					ret
							.getIeDefinitionExecutionInformation(),
					"queryIE_Step_State_Changed", null,
					"Step_State_Changed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Step_State_Changed/server ) = ../Deployed_At and Step_State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID = Identifier",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					csExecutionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Step_State_Changed",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}

		// more than one match raises an exception, exactly one is delivered,
		// none creates a new monitoring context
		if (instances != null && instances.size() != 0) {
			// Example: two contexts with IDs 5 and 9 yield contextIds ["5", "9"]; the step event
			// is recorded as a multiple-match failure and delivered to neither.
			if (instances.size() != 1) {
				List<String> contextIds = new ArrayList<String>(
						instances.size());
				for (BaseProcess_Execution instance : instances) {
					contextIds.add(Long.toString(instance
							.getPersistentInstanceID()));
				}
				CorrelationExecutionInformation csExecutionInformation = new CorrelationExecutionInformation(
						ret
								.getIeDefinitionExecutionInformation(),
						"queryIE_Step_State_Changed", null,
						"Step_State_Changed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Step_State_Changed/server ) = ../Deployed_At and Step_State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID = Identifier",
						null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
						(new MultipleCorrelationMatchesException(contextIds)),
						csExecutionInformation, ret, getCurrentEvent(), logger,
						LOGGER_NAME);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Step_State_Changed",
							"Exit - multiple found - raise exception");
				return;
			}
			// A single match is delivered without creating anything.
			BaseProcess_Execution monitoringContext = instances.iterator()
					.next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_Step_State_Changed(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Step_State_Changed",
							"Exit - one found - delivered");
			} catch (Throwable t) {
				IEExecutionInformation ieExecutionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Step State Changed", "Step_State_Changed",
						"onIE_Step_State_Changed");
				MCExceptionHandler.handleInboundEventExecutionThrowable(
						config, t, ieExecutionInformation,
						mcInstanceProcessingResult, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
			return;
		}

		BaseProcess_Execution monitoringContext = null;
		try {
			// A step event with no matching context still gets a new context through
			// createIE_Step_State_Changed.
			monitoringContext = createIE_Step_State_Changed(event);
		} catch (Throwable t) {
			CorrelationExecutionInformation csExecutionInformation = new CorrelationExecutionInformation(
					ret
							.getIeDefinitionExecutionInformation(),
					"queryIE_Step_State_Changed", null,
					"Step_State_Changed/eventPointData/bpc:processTemplateName = ../Name and fct:logical-deployment-location( Step_State_Changed/server ) = ../Deployed_At and Step_State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID = Identifier",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					csExecutionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// A rollback flag on ret at this point stops delivery to the new context.
		if (ret.isForceRollback()) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Step_State_Changed",
						"Exit: flagged as force rollback");
			return;
		}

		// The new context gets the event as current before onIE_Step_State_Changed runs.
		if (monitoringContext != null) {
			monitoringContext.setCurrentEvent(event);
		}
		// monitoringContext may be null if creating it failed or returned
		// nothing.
		if (monitoringContext != null) {
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext.onIE_Step_State_Changed(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				// Recorded only after delivery and completion both return normally.
				mcInstanceExecutionInformation.setMciID(monitoringContext
						.getPersistentInstanceID());
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Step_State_Changed",
							"Exit - none found - create-delivered");
			} catch (Throwable t) {
				IEExecutionInformation ieExecutionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Step State Changed", "Step_State_Changed",
						"onIE_Step_State_Changed");
				MCExceptionHandler.handleInboundEventExecutionThrowable(
						config, t, ieExecutionInformation,
						mcInstanceProcessingResult, getCurrentEvent(), logger,
						LOGGER_NAME);
			}
		}
		// Logged on the create path whether or not delivery happened.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Step_State_Changed", "Exit - none found");
	}

	/**
	 * Any number of contexts may come back; two or more are reported as a multiple-match failure
	 * by handleIE_Step_State_Changed.
	 */
	protected abstract Collection<? extends BaseProcess_Execution> queryIE_Step_State_Changed(
			EventWrapper event) throws Exception;

	/**
	 * Creates a new MonitoringContext for the event.
	 * 
	 * @param event
	 * @return The created MC.
	 */
	protected abstract BaseProcess_Execution createIE_Step_State_Changed(
			EventWrapper event) throws Exception;

	/**
	 * Makes the event the current event of the monitoring context and fires
	 * the context's map for it.
	 * 
	 * @param monitoringContext
	 * @param event
	 * @throws OMRuntimeException
	 */
	protected void triggerKeysIE_Step_State_Changed(
			BaseProcess_Execution monitoringContext, EventWrapper event)
			throws OMRuntimeException {
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerKeysIE_Step_State_Changed(EventWrapper event)",
					"Entry");
		// Local list, discarded after the call, like the one in triggerKeysIE_State_Changed; this
		// method fires fireMapMap_534 instead.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_534(situationList);
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerKeysIE_Step_State_Changed(EventWrapper event)", "Exit");
	}

	// ===========================================================================
	// END: inbound event-entry/correlation routines for Step_State_Changed.
	// ===========================================================================

	// ===========================================================================
	// START: inbound event-entry/correlation routines for
	// Aux_Report_Initiator_Identifier_And_Invocation_Depth.
	// ===========================================================================
	protected void handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(
			EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		// This handler has no create step, so it never produces a context; each context the query
		// returns may receive the event.
		if (logger.isLoggable(WsLevel.FINER))
			logger
					.logp(
							WsLevel.FINER,
							LOGGER_NAME,
							"handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth",
							"Entry");
		Collection<? extends BaseProcess_Execution> instances = null;
		try {
			// A query failure ends processing once it is recorded, as in the other handlers.
			instances = queryIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(event);
		} catch (Throwable t) {
			// The recorded rule correlates on calledExecutionIdentifier equal to the context
			// Identifier.
			CorrelationExecutionInformation csExecutionInformation = new CorrelationExecutionInformation(
					ret
							.getIeDefinitionExecutionInformation(),
					"queryIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth",
					null,
					"Aux_Report_Initiator_Identifier_And_Invocation_Depth/calledExecutionIdentifier = Identifier",
					null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					csExecutionInformation,
					ret, getCurrentEvent(), logger, LOGGER_NAME);
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth",
								"Exit: error.  we can't continue since we don't know what branch to take.");
			return;
		}

		// every match is delivered, none is ignored
		if (instances != null && instances.size() != 0) {
			// Two or more matches take this loop; a single match takes the shorter path after it,
			// which delivers the same way.
			if (instances.size() != 1) {
				for (Iterator<? extends BaseProcess_Execution> itr = instances
						.iterator(); itr.hasNext();) {
					BaseProcess_Execution monitoringContext = itr.next();
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
							mcInstanceExecutionInformation);
					// Each context gets its own result before delivery, so a failure in one is
					// recorded against that context alone.
					ret.addMCInstanceResult(mcInstanceProcessingResult);
					try {
						monitoringContext
								.onIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(event,
										mcInstanceProcessingResult);
						// complete runs only when the delivery call returns normally.
						monitoringContext.complete(event);
					} catch (Throwable t) {
						IEExecutionInformation ieExecutionInformation = new IEExecutionInformation(
								mcInstanceExecutionInformation,
								"Aux Report Initiator Identifier And Invocation Depth",
								"Aux_Report_Initiator_Identifier_And_Invocation_Depth",
								"onIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth");
						MCExceptionHandler.handleInboundEventExecutionThrowable(
								config, t, ieExecutionInformation,
								mcInstanceProcessingResult, getCurrentEvent(),
								logger, LOGGER_NAME);
					}
					// Unlike handleOM_OnTimeEventEntry, the rollback flag is checked after every
					// context, failed or not. Example: with contexts A, B and C, if the flag is
					// set while A is processed, B and C receive nothing.
					if (ret.isForceRollback()) {
						if (logger.isLoggable(WsLevel.FINER))
							logger
									.logp(
											WsLevel.FINER,
											LOGGER_NAME,
											"handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth",
											"Exit - many found - rollback forced");
						break;
					}
				}
				if (logger.isLoggable(WsLevel.FINER))
					logger
							.logp(
									WsLevel.FINER,
									LOGGER_NAME,
									"handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth",
									"Exit many found - delivered");
				// Returning here keeps the single-match code below from delivering the event a
				// second time.
				return;
			}
			// Exactly one match: the sole element gets the event.
			BaseProcess_Execution monitoringContext = instances.iterator()
					.next();
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);
			try {
				monitoringContext
						.onIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(event,
								mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER))
					logger
							.logp(
									WsLevel.FINER,
									LOGGER_NAME,
									"handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth",
									"Exit - one found - delivered");
			} catch (Throwable t) {
				IEExecutionInformation ieExecutionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation,
						"Aux Report Initiator Identifier And Invocation Depth",
						"Aux_Report_Initiator_Identifier_And_Invocation_Depth",
						"onIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth");
				MCExceptionHandler.handleInboundEventExecutionThrowable(
						config, t, ieExecutionInformation,
						mcInstanceProcessingResult, getCurrentEvent(),
						logger, LOGGER_NAME);
			}
		} else {
			// No match means this group ignores the event: no context is created and nothing is
			// added to ret.
			if (logger.isLoggable(WsLevel.FINER))
				logger
						.logp(
								WsLevel.FINER,
								LOGGER_NAME,
								"handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth",
								"Exit - none found - ignore");
		}

	}

	/**
	 * Any number of contexts may be returned;
	 * handleIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth delivers to each until
	 * rollback is flagged.
	 */
	protected abstract Collection<? extends BaseProcess_Execution> queryIE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(
			EventWrapper event) throws Exception;

	// ===========================================================================
	// END: inbound event-entry/correlation routines for
	// Aux_Report_Initiator_Identifier_And_Invocation_Depth.
	// ===========================================================================

}
