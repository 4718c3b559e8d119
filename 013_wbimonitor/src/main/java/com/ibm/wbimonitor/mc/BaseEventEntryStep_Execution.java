/*
 * Routes one inbound monitoring event, or a time-based trigger, to the step-execution monitoring
 * contexts it correlates with. filterAndHandle runs four filter-and-handle routines in a fixed
 * order. Each routine decides whether the event matches one inbound event definition, either from
 * a prefilter result stored on the event or by evaluating XPath-style conditions over the event
 * content, and on a match calls its handler. Each handler asks a subclass-supplied query for
 * correlated contexts, delivers the event to none, one or several of them, and calls complete on
 * each context whose delivery succeeded. Failures are recorded in a tree of processing results
 * instead of being thrown, using the config and current event that both entry points set first.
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
 * Subclasses supply the correlation queries and createIE_State_Changed. This class holds the
 * filtering, the match-status bookkeeping and the delivery rules that call them. The delivery
 * rules differ per definition: State_Changed creates a context when none matches,
 * Called_Execution_Exists delivers to every match, and the two Aux duration definitions treat
 * several matches as an error.
 */
public abstract class BaseEventEntryStep_Execution extends EventEntryLogic {

	/**
	 * counter used to assign a unique identifier to each instance of this class. This identifier
	 * makes it possible to determine which logger statements are related.
	 * 
	 */
	static public int counter = 1;

	/**
	 * entryCount is the unique identifier assigned to this instance of this class.
	 * 
	 */
	private int entryCount = counter++;

	/**
	 * Passed to logp as the source-class argument, with this instance's entryCount appended so
	 * traces from different instances can be told apart. For example, counter starts at 1, so the
	 * third instance constructed gets a name ending in ":3" and leaves counter at 4.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution:"
			+ entryCount; //$NON-NLS-1$

	/**
	 * One logger shared by all instances, with a resource bundle for message lookup. Every trace
	 * call below is guarded by isLoggable, so the message strings are only built when that level
	 * is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseEventEntryStep_Execution", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers assigns it. getConfig
	 * and every MCExceptionHandler call read it, so a handler invoked before either entry point
	 * would pass null along.
	 */
	private Config config = null;

	/**
	 * Returns whatever config the most recent entry-point call stored; it is overwritten on every
	 * call, not merged.
	 */
	@Override
	public Config getConfig() {
		return this.config;
	}

	/**
	 * The same ID is passed to MCDefinitionExecutionInformation by both entry points, so results
	 * produced here carry this definition ID.
	 */
	public String getMCDefinitionID() {
		return "Step_Execution";
	}

	/**
	 * Matches the leading part of the logger names declared above.
	 */
	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
	}

	/**
	 * Gives a context its initial value for every metric, counter and trigger-state slot. Slots
	 * created with null start with no value; the others take shared values from Constants, which
	 * are defined elsewhere. Being protected and taking the context as a parameter, it is meant to
	 * be called by subclass code on a context it has just built.
	 */
	protected void setMetricDefaults(BaseStep_Execution monitoringContext) throws OMRuntimeException {

		monitoringContext.createM_Identifier(null);
		monitoringContext.createM_Aux_Last_State_Reported(Constants.constant8);
		monitoringContext.createM_Total_Duration(null);
		monitoringContext.createM_Process_Execution_Identifier(null);
		monitoringContext.createM_State_History(Constants.constant8);
		monitoringContext.createM_Called_Execution_Identifier(null);
		monitoringContext.createM_Owner(Constants.constant6);
		monitoringContext.createM_Time_Ended(null);
		monitoringContext.createM_Has_Ended(Constants.constant118);
		monitoringContext.createM_Aux_Last_Event_Timestamp(null);
		monitoringContext.createM_Total_Duration_Xs_Format(null);
		monitoringContext.createM_Time_Started_Xs_Format(null);
		monitoringContext.createM_Time_Ended_Xs_Format(null);
		monitoringContext.createM_Name(Constants.constant6);
		monitoringContext.createM_Kind(Constants.constant6);
		monitoringContext.createM_Waiting_Duration(Constants.constant10);
		monitoringContext.createM_Working_Duration(null);
		monitoringContext.createM_Waiting_Duration_Xs_Format(null);
		monitoringContext.createM_Working_Duration_Xs_Format(null);
		monitoringContext.createM_State(Constants.constant6);
		monitoringContext.createM_Aux_Last_Event_Timestamp_Xs_Format(null);
		monitoringContext.createM_Qualified_Name(Constants.constant6);
		monitoringContext.createM_Aux_Called_Execution_Waiting_Duration(null);
		monitoringContext.createM_Aux_Called_Execution_Working_Duration(null);
		monitoringContext.createM_Escalations(Constants.constant4);
		monitoringContext.createM_Potential_Owners_History(Constants.constant8);
		monitoringContext.createM_Potential_Owners(Constants.constant8);
		monitoringContext.createM_Escalation_History(Constants.constant8);
		monitoringContext.createM_Aux_Last_Event_Principal(null);
		monitoringContext.createM_Aux_Empty_DateTime(null);
		monitoringContext.createM_Aux_Saved_Last_State_Reported(Constants.constant8);
		monitoringContext.createM_Aux_Saved_Total_Duration(null);
		monitoringContext.createM_Aux_Saved_Waiting_Duration(null);
		monitoringContext.createM_Aux_Saved_Working_Duration(null);
		monitoringContext.createM_Aux_Has_Ended_At_Least_Once(Constants.constant118);
		monitoringContext.createM_Process_Definition_Identifier(Constants.constant6);
		monitoringContext.createM_Process_Definition_Name(Constants.constant6);
		monitoringContext.createM_State_Timestamp(null);
		monitoringContext.createM_Time_Started(null);
		monitoringContext.createM_Work_Item_Update_History(Constants.constant8);
		monitoringContext.createM_Last_Work_Item_Update(null);
		monitoringContext.createM_Aux_Empty_Duration(null);
		monitoringContext.createM_State_Timestamp_Xs_Format(null);
		monitoringContext.createM_Fault_Name(null);
		monitoringContext.createM_Fault_Message(null);
		monitoringContext.createM_Description(null);
		monitoringContext.createM_Related_Task_Execution_Identifier(null);
		monitoringContext.createM_Waiting_For_Subtask_Duration(Constants.constant10);
		monitoringContext.createM_Waiting_For_Subtask_Duration_Xs_Format(null);
		// The subtask counter starts at integer zero rather than with no value.
		monitoringContext.createC_Subtasks(XsInteger.ZERO);
		// The three last-evaluation flags start as false.
		monitoringContext.createLastEvaluationT_Aux_Started(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Aux_Ended(new XsBoolean(false));
		monitoringContext.createLastEvaluationT_Aux_Retried(new XsBoolean(false));
		// The next-evaluation time gets a default-constructed XsDateTime; its value is whatever
		// that constructor produces.
		monitoringContext.createNextEvalTime_1T_Aux_Never(new XsDateTime());

	}

	/**
	 * Entry point for an ordinary event. It stores config, copies the extension name onto the
	 * wrapper, sets the current event, builds one result for this context definition with four
	 * child results, and runs fh1 to fh4 in order. It returns the result object in every case;
	 * failures inside a routine are recorded on that routine's child result by MCExceptionHandler.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event, Config config) {
		this.config = config;

		// Read from the first CommonBaseEvent only. The second argument is the same model
		// identifier string on every getScalarValueOf and getValueOf call in this class.
		final String extensionName = (String) event.getScalarValueOf(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
			"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
		event.setExtensionName(extensionName);

		final String METHOD = "filterAndHandle"; //$NON-NLS-1$

		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation("Step Execution", "Step_Execution", event.getEventBatchKey(), event
				.getEventDisplayKey()));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: event=" + event);
		}
		// Must come before the routines run, because every exception handler call below reads
		// getCurrentEvent to report which event failed.
		this.setCurrentEvent(event);

		// The fh routines update this status on a match: the first match moves it to ONE_MATCH,
		// and a match while it is ONE_MATCH moves it to MULTIPLE_MATCHES. For example, if fh1 and
		// fh3 both match, it ends as MULTIPLE_MATCHES.
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// The child result is attached to ret before its routine runs, so a routine that throws
		// still leaves an entry for its definition, carrying the recorded error.
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(), "State Changed", "State_Changed");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Each routine has its own try block catching Throwable, including Errors. A failure in
		// one definition is recorded on its own child result and the remaining definitions are
		// still evaluated.
		try {
			fh1(event, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult,
				this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The second definition is evaluated after State_Changed. Whatever fh1 did to the event
		// wrapper, such as setting the event-specified key or creation time, is still in place
		// when fh2 reads it.
		IEDefinitionExecutionInformation executionInformation_1 = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(), "Called Execution Exists", "Called_Execution_Exists");
		IEDefinitionProcessingResult ieDefProcessingResult_1 = new IEDefinitionProcessingResult(executionInformation_1);
		ret.addIEDefinitionResult(ieDefProcessingResult_1);
		try {
			fh2(event, ieDefProcessingResult_1);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation_1,
				ieDefProcessingResult_1, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The third and fourth definitions take the same event through the two Aux duration
		// routines, each with its own child result.
		IEDefinitionExecutionInformation executionInformation_2 = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(), "Aux Receive Called Execution Waiting Duration",
			"Aux_Receive_Called_Execution_Waiting_Duration");
		IEDefinitionProcessingResult ieDefProcessingResult_2 = new IEDefinitionProcessingResult(executionInformation_2);
		ret.addIEDefinitionResult(ieDefProcessingResult_2);
		try {
			fh3(event, ieDefProcessingResult_2);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation_2,
				ieDefProcessingResult_2, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		IEDefinitionExecutionInformation executionInformation_3 = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(), "Aux Receive Called Execution Working Duration",
			"Aux_Receive_Called_Execution_Working_Duration");
		IEDefinitionProcessingResult ieDefProcessingResult_3 = new IEDefinitionProcessingResult(executionInformation_3);
		ret.addIEDefinitionResult(ieDefProcessingResult_3);
		try {
			fh4(event, ieDefProcessingResult_3);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation_3,
				ieDefProcessingResult_3, this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		// The caller reads the outcome from ret: filtering status, child results and any recorded
		// failures.
		return ret;
	}

	/**
	 * Filter-and-handle routine for the State_Changed definition. It does nothing when its result
	 * is already flagged for rollback. Otherwise it takes the match decision from the prefilter if
	 * one ran, or evaluates the condition inline. On a match it records the creation time, calls
	 * handleIE_State_Changed and then updates the parent's filtering status.
	 */
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		final String METHOD = "fh1"; //$NON-NLS-1$

		// Used only in the closing trace message.
		final String inboundEventDefName = "[IE] Process_Definition/Step_Definition/Step_Execution/State_Changed";
		boolean matched = false;

		// With rollback already forced, matched stays false, so neither the handler nor the status
		// update runs.
		if (!ret.isForceRollback()) {
			// When a prefilter has already decided this definition, the inline condition below is
			// never evaluated; the stored result alone decides the match.
			if (event
				.preFiltered("Process_Definition__Step_Definition__Step_Execution__IE_State_Changed")) {
				// get result from filtering done previously
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				if (event
					.preFilteredResult("Process_Definition__Step_Definition__Step_Execution__IE_State_Changed")) {
					// Unlike the inline branch, this branch sets only the creation time and does
					// not set the event-specified key from globalInstanceId.
					final String creationTime_str = (String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
					event.setCreationTime(creationTime_str);
					matched = true;
					// If the handler throws, the exception leaves fh1 before the status update
					// below. filterAndHandle then records it, and the parent status is not changed
					// for this match.
					this.handleIE_State_Changed(event, ret);
				}
			} else {

				// The match requires all of these: processTemplateName exists, bpelId exists,
				// ECSCurrentID exists, the BPCEventCode string length equals Constants.constant90,
				// and Constants.constant119 contains BPCEventCode concatenated with
				// Constants.constant5. The nested fnBoolean and new XsBoolean calls only convert
				// between Java and XPath booleans. Java && short-circuits, so once a clause fails
				// the later paths are not read; for example, an event without bpelId is rejected
				// before its event code is examined.
				if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
								new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.fnExists(
										XPathFunctionsAndOperators
											.listOfXsString_from_ListOfString(
												event
													.getValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
														"Global_Process_Monitor 2010-04-28T00:00:00Z",
														String.class))))
									.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.fnExists(
										XPathFunctionsAndOperators
											.listOfXsString_from_ListOfString(
												event
													.getValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
														"Global_Process_Monitor 2010-04-28T00:00:00Z",
														String.class))))
									.toBoolean()))
								.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.fnExists(
									XPathFunctionsAndOperators
										.listOfXsString_from_ListOfString(
											event
												.getValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
													"Global_Process_Monitor 2010-04-28T00:00:00Z",
													String.class))))
								.toBoolean()))
							.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators
									.fnStringLength(
										XPathFunctionsAndOperators
											.xsString_PreservingNull((String) event
												.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
													"Global_Process_Monitor 2010-04-28T00:00:00Z",
													String.class))),
								Constants.constant90))
							.toBoolean()))
						.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
						XPathFunctionsAndOperators.fnContains(
							Constants.constant119,
							XPathFunctionsAndOperators.fnConcat(
								(XsAnyAtomicType) InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators
										.xsString_PreservingNull((String) event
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
					// On the inline path the event-specified key comes from the first
					// CommonBaseEvent's globalInstanceId. It is set before the handler runs, so
					// the correlation query and delivery see it.
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					// Creation time is read from the first CommonBaseEvent and stored on the
					// wrapper before delivery.
					final String creationTime_str = (String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
					event.setCreationTime(creationTime_str);
					matched = true;
					this.handleIE_State_Changed(event, ret);
				}
			}
		}

		// Toggles the status on the shared parent result, so matches from all four routines
		// combine there. For example, NOT_COMPLETED becomes ONE_MATCH here, and a later match in
		// fh2 turns ONE_MATCH into MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		// Logs the outcome for this definition even when rollback skipped evaluation, in which
		// case it reports false.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
		return;
	}

	/**
	 * Filter-and-handle routine for Called_Execution_Exists. It has the same structure as fh1:
	 * rollback guard, prefilter or inline condition, and on a match the creation time, the handler
	 * call and the status toggle.
	 */
	private void fh2(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		final String METHOD = "fh2"; //$NON-NLS-1$

		final String inboundEventDefName = "[IE] Process_Definition/Step_Definition/Step_Execution/Called_Execution_Exists";
		boolean matched = false;

		// A forced rollback on this child result skips the whole definition and leaves matched
		// false.
		if (!ret.isForceRollback()) {
			if (event
				.preFiltered("Process_Definition__Step_Definition__Step_Execution__IE_Called_Execution_Exists")) {
				// get result from filtering done previously
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// The prefiltered branch sets the creation time but not the event-specified key.
				if (event
					.preFilteredResult("Process_Definition__Step_Definition__Step_Execution__IE_Called_Execution_Exists")) {
					final String creationTime_str = (String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
					event.setCreationTime(creationTime_str);
					matched = true;
					this.handleIE_Called_Execution_Exists(event, ret);
				}
			} else {

				// The match requires all of these: ECSParentID and ECSCurrentID both exist, at
				// least one of BPCEventCode or HTMEventCode exists, and topLevelTaskTemplateName
				// is absent. For example, an event carrying HTMEventCode together with a
				// topLevelTaskTemplateName fails the final fnEmpty clause and is not matched, even
				// though the other clauses hold.
				if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.fnExists(
									XPathFunctionsAndOperators
										.listOfXsString_from_ListOfString(
											event
												.getValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
													"Global_Process_Monitor 2010-04-28T00:00:00Z",
													String.class))))
									.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.fnExists(
										XPathFunctionsAndOperators
											.listOfXsString_from_ListOfString(
												event
													.getValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
														"Global_Process_Monitor 2010-04-28T00:00:00Z",
														String.class))))
									.toBoolean()))
								.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
								new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.fnExists(
										XPathFunctionsAndOperators
											.listOfXsString_from_ListOfString(
												event
													.getValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
														"Global_Process_Monitor 2010-04-28T00:00:00Z",
														String.class))))
									.toBoolean() || XPathFunctionsAndOperators.fnBoolean(
									XPathFunctionsAndOperators.fnExists(
										XPathFunctionsAndOperators
											.listOfXsString_from_ListOfString(
												event
													.getValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
														"Global_Process_Monitor 2010-04-28T00:00:00Z",
														String.class))))
									.toBoolean()))
								.toBoolean()))
							.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnEmpty(
								XPathFunctionsAndOperators
									.listOfXsString_from_ListOfString(event
										.getValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()",
											"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class))))
							.toBoolean()))
						.toBoolean()) {
					// The key is set before the handler so that the correlation query sees it.
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					final String creationTime_str = (String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
					event.setCreationTime(creationTime_str);
					matched = true;
					this.handleIE_Called_Execution_Exists(event, ret);
				}
			}
		}

		// The same parent-status toggle as in fh1; a match here after a single earlier match
		// yields MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
		return;
	}

	/**
	 * Filter-and-handle routine for the Aux waiting-duration definition. It follows the same steps
	 * as fh1 and calls handleIE_Aux_Receive_Called_Execution_Waiting_Duration on a match.
	 */
	private void fh3(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		final String METHOD = "fh3"; //$NON-NLS-1$

		final String inboundEventDefName = "[IE] Process_Definition/Step_Definition/Step_Execution/Aux_Receive_Called_Execution_Waiting_Duration";
		boolean matched = false;

		if (!ret.isForceRollback()) {
			if (event
				.preFiltered("Process_Definition__Step_Definition__Step_Execution__IE_Aux_Receive_Called_Execution_Waiting_Duration")) {
				// get result from filtering done previously
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				// The stored prefilter result alone decides the match; the duration text is not
				// converted in this branch.
				if (event
					.preFilteredResult("Process_Definition__Step_Definition__Step_Execution__IE_Aux_Receive_Called_Execution_Waiting_Duration")) {
					final String creationTime_str = (String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
					event.setCreationTime(creationTime_str);
					matched = true;
					this.handleIE_Aux_Receive_Called_Execution_Waiting_Duration(event, ret);
				}
			} else {

				// The match requires all of these: the waitingDuration values exist after
				// conversion to durations, executionId exists, and the MonitoringModelID context
				// value equals Constants.constant1. If the text-to-duration conversion throws, the
				// exception leaves fh3 and is recorded by filterAndHandle against this definition.
				if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnExists(
								XPathFunctionsAndOperators
									.listOfXsDuration_from_ListOfString(
										event
											.getValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:waitingDuration/text()",
												"Global_Process_Monitor 2010-04-28T00:00:00Z",
												String.class)))
							).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.fnExists(
									XPathFunctionsAndOperators
										.listOfXsString_from_ListOfString(
											event
												.getValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()",
													"Global_Process_Monitor 2010-04-28T00:00:00Z",
													String.class))))
								.toBoolean()))
							.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators
									.xsString_PreservingNull((String) event
										.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()",
											"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
								Constants.constant1))
							.toBoolean()))
						.toBoolean()) {
					// The key and creation time are set only after the whole condition holds, so a
					// rejected event leaves the wrapper as fh2 left it.
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					final String creationTime_str = (String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
					event.setCreationTime(creationTime_str);
					matched = true;
					this.handleIE_Aux_Receive_Called_Execution_Waiting_Duration(event, ret);
				}
			}
		}

		// The same parent-status toggle as in the other routines.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
		return;
	}

	/**
	 * Filter-and-handle routine for the Aux working-duration definition. It mirrors fh3 but reads
	 * workingDuration and calls the working-duration handler.
	 */
	private void fh4(EventWrapper event, IEDefinitionProcessingResult ret) throws OMRuntimeException {

		final String METHOD = "fh4"; //$NON-NLS-1$

		final String inboundEventDefName = "[IE] Process_Definition/Step_Definition/Step_Execution/Aux_Receive_Called_Execution_Working_Duration";
		boolean matched = false;

		if (!ret.isForceRollback()) {
			if (event
				.preFiltered("Process_Definition__Step_Definition__Step_Execution__IE_Aux_Receive_Called_Execution_Working_Duration")) {
				// get result from filtering done previously
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "using filtering results from prefilter");
				}
				if (event
					.preFilteredResult("Process_Definition__Step_Definition__Step_Execution__IE_Aux_Receive_Called_Execution_Working_Duration")) {
					final String creationTime_str = (String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
					event.setCreationTime(creationTime_str);
					matched = true;
					this.handleIE_Aux_Receive_Called_Execution_Working_Duration(event, ret);
				}
			} else {

				// The same three clauses as fh3, with workingDuration in place of waitingDuration,
				// so a single event carrying both durations, an executionId and the matching model
				// ID matches both fh3 and fh4.
				if (XPathFunctionsAndOperators.fnBoolean(
					new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
						new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.fnExists(
								XPathFunctionsAndOperators
									.listOfXsDuration_from_ListOfString(
										event
											.getValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:workingDuration/text()",
												"Global_Process_Monitor 2010-04-28T00:00:00Z",
												String.class)))
							).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
								XPathFunctionsAndOperators.fnExists(
									XPathFunctionsAndOperators
										.listOfXsString_from_ListOfString(
											event
												.getValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()",
													"Global_Process_Monitor 2010-04-28T00:00:00Z",
													String.class))))
								.toBoolean()))
							.toBoolean() && XPathFunctionsAndOperators.fnBoolean(
							XPathFunctionsAndOperators.generalCompEq(
								XPathFunctionsAndOperators
									.xsString_PreservingNull((String) event
										.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()",
											"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
								Constants.constant1))
							.toBoolean()))
						.toBoolean()) {
					// Event-specified key and creation time are recorded before delivery, as in
					// the other inline branches.
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
					final String creationTime_str = (String) event.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
						"Global_Process_Monitor 2010-04-28T00:00:00Z", String.class);
					event.setCreationTime(creationTime_str);
					matched = true;
					this.handleIE_Aux_Receive_Called_Execution_Working_Duration(event, ret);
				}
			}
		}

		// If fh3 also matched, this match turns ONE_MATCH into MULTIPLE_MATCHES.
		if (matched) {
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH) {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			} else {
				ret.getParent().setFilteringStatus(MCDefinitionFilteringStatus.ONE_MATCH);
			}
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(
				WsLevel.FINER,
				LOGGER_NAME,
				METHOD,
				"'filterAndHandle' processing for " + inboundEventDefName + " resulted in: " + matched);
		}
		return;
	}

	/**
	 * Entry point for time-based triggers. It stores config and sets the current event like
	 * filterAndHandle, but reads no extension name and never sets a filtering status. It has a
	 * single child result, and rootList and mciiList are passed unchanged to the subclass query.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(EventWrapper event, List<String> rootList,
		List<Long> mciiList, Config config) {
		this.config = config;
		final String METHOD = "filterAndHandleTimeBasedTriggers"; //$NON-NLS-1$

		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
			new MCDefinitionExecutionInformation("Step Execution", "Step_Execution", event.getEventBatchKey(), event
				.getEventDisplayKey()));

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Entry");
		}

		this.setCurrentEvent(event);

		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(ret
			.getMcDefinitionExecutionInformation(), "Time Based Triggers", "Time_Based_Triggers");
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(executionInformation);
		ret.addIEDefinitionResult(ieDefProcessingResult);
		// Any Throwable from the handler is recorded on the single child result, and ret is still
		// returned.
		try {
			handleOM_OnTimeEventEntry(event, rootList, mciiList, ieDefProcessingResult);
		} catch (Throwable t) {
			MCExceptionHandler.handleFilterExecutionThrowable(config, t, executionInformation, ieDefProcessingResult,
				this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandleTimeBasedTriggers", "Exit ");
		}
		return ret;
	}

	/**
	 * Delivers a time event to every context returned by queryOM_OnTimeEventEntry. A query failure
	 * is recorded and leaves instances null, which ends the method at the empty check. Each
	 * delivery failure is recorded on that context's own result. The loop stops early only when
	 * ret has been flagged for rollback, and then the remaining contexts receive nothing.
	 */
	protected void handleOM_OnTimeEventEntry(EventWrapper event, List<String> rootList, List<Long> mciiList,
		IEDefinitionProcessingResult ret) throws OMRuntimeException {

		final String METHOD = "handleOM_OnTimeEventEntry"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", "Entry");
		}

		// Raw Collection: the elements are cast to BaseStep_Execution one by one inside the loop.
		Collection instances = null;
		try {
			instances = queryOM_OnTimeEventEntry(event, rootList, mciiList);

		} catch (Throwable t) {
			final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), "queryOM_OnTimeEventEntry", null, null, null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, this
				.getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Covers both a failed query, where instances stays null, and a query that found nothing.
		if (instances == null || instances.size() == 0) {
			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleOM_OnTimeEventEntry",
					"Event OM_OnTimeEvent ignored in No Correlation Match");
			}
			return;
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, this.getClass().getName(), "handleOM_OnTimeEventEntry",
				"Event OM_OnTimeEvent found " + instances.size() + " Correlation Match");
		}
		for (Iterator i = instances.iterator(); i.hasNext();) {

			// The cast is outside the try below, so an element of another type throws
			// ClassCastException out of this method to filterAndHandleTimeBasedTriggers.
			BaseStep_Execution monitoringContext = (BaseStep_Execution) i.next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
				mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				// complete runs only if onOM_OnTimeEventEntry returned normally; after a success,
				// continue skips the rollback check.
				monitoringContext.onOM_OnTimeEventEntry(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				continue;
			} catch (Throwable t) {
				final IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, ret.getIeDefinitionExecutionInformation()
						.getInboundEventDefinitionName(), ret.getIeDefinitionExecutionInformation()
						.getInboundEventDefinitionID(), "onOM_OnTimeEventEntry");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			// Reached only after a recorded failure. Without a forced rollback the loop moves on,
			// so for three contexts where the second fails, the third is still processed.
			if (!ret.isForceRollback()) {
				continue;
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry",
					"Exit - many found - rollback forced");
			}
			break;
		}
		// Logged whether the loop finished or broke early.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleOM_OnTimeEventEntry", " one or more found - delivered exception");
		}
		return;
	}

	/**
	 * Contract for subclasses: return the contexts this time event applies to, selected with
	 * rootList and mciiList. Both null and an empty collection mean there is nothing to do.
	 */
	protected abstract Collection queryOM_OnTimeEventEntry(EventWrapper event, List<String> rootList,
		List<Long> mciiList) throws OMRuntimeException;

	/**
	 * Handles a matched State_Changed event. A failed query is recorded and ends handling. Exactly
	 * one match receives the event. More than one match is reported as
	 * MultipleCorrelationMatchesException and nobody receives it. No match creates a new context
	 * through createIE_State_Changed and delivers the event to it.
	 */
	protected void handleIE_State_Changed(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Entry");
		}

		Collection<? extends BaseStep_Execution> instances = null;
		try {
			instances = queryIE_State_Changed(event);

		} catch (Throwable t) {
			// The correlation expression string is only passed into the error report; the query
			// itself is done by the subclass.
			final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), "queryIE_State_Changed", null, "State_Changed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( State_Changed/server ) = ../../Deployed_At and State_Changed/eventPointData/bpc:bpelId = ../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, this
				.getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		// Both null and empty fall through to the creation path below.
		if (instances != null && instances.size() != 0) {

			if (instances.size() != 1) {
				// Collects the persistent IDs for the error. For example, two matches with IDs 17
				// and 42 produce the list "17", "42" inside the exception.
				final List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseStep_Execution instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_State_Changed", null, "State_Changed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( State_Changed/server ) = ../../Deployed_At and State_Changed/eventPointData/bpc:bpelId = ../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(contextIds), executionInformation, ret, this
						.getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit - multiple found - raise exception");
				}

				return;
			}

			// Only reached when the collection holds exactly one element.
			BaseStep_Execution monitoringContext = instances.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
				mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			// complete is skipped if onIE_State_Changed throws; the failure is then recorded on
			// this context's own result rather than on the definition result.
			try {
				monitoringContext.onIE_State_Changed(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				final IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, "State Changed", "State_Changed", "onIE_State_Changed");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}

			return;
		}

		// No existing context matched. A failure here is recorded under the same
		// "queryIE_State_Changed" label as a failed query.
		BaseStep_Execution monitoringContext = null;
		try {
			monitoringContext = createIE_State_Changed(event);

		} catch (Throwable t) {
			final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), "queryIE_State_Changed", null, "State_Changed/eventPointData/bpc:processTemplateName = ../../Name and fct:logical-deployment-location( State_Changed/server ) = ../../Deployed_At and State_Changed/eventPointData/bpc:bpelId = ../Identifier and State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID = Identifier", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, this
				.getCurrentEvent(), logger, LOGGER_NAME);
		}
		// Checked after creation so that a rollback flagged by the exception handler stops
		// delivery. It also applies when creation succeeded but an earlier step had already
		// flagged ret.
		if (ret.isForceRollback()) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit: flagged as force rollback");
			}

			return;
		}

		// A null context without forced rollback is delivered nothing; only the final trace runs.
		if (monitoringContext != null) {

			// The new context gets the event as its current event before delivery; the
			// single-match branch above does not make this call.
			monitoringContext.setCurrentEvent(event);

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
				mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				{
					monitoringContext.onIE_State_Changed(event, mcInstanceProcessingResult);
				}
				monitoringContext.complete(event);
				{
					// The ID is read only after complete has run, so the recorded mciID is the
					// value the context holds at that point.
					mcInstanceExecutionInformation.setMciID(monitoringContext.getPersistentInstanceID());
				}

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit - none found - create-delivered");
				}
			} catch (Throwable t) {
				final IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, "State Changed", "State_Changed", "onIE_State_Changed");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

		// Runs after the creation path too, so a successful create logs both "create-delivered"
		// and this line.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_State_Changed", "Exit - none found");
		}
	}

	/**
	 * Contract: return the contexts whose correlation keys match this event. Null or empty means
	 * none, and more than one is treated as an error by the caller.
	 */
	protected abstract Collection<? extends BaseStep_Execution> queryIE_State_Changed(EventWrapper event) throws Exception;

	/**
	 * Called only when the query found nothing. A null return makes handleIE_State_Changed deliver
	 * nothing.
	 */
	protected abstract BaseStep_Execution createIE_State_Changed(EventWrapper event) throws Exception;

	/**
	 * Makes the event current on the given context, then fires fireMapMap_961 with a fresh empty
	 * situation list. The list is a local variable, so whatever the call adds is not kept after
	 * this method returns.
	 */
	protected void triggerKeysIE_State_Changed(BaseStep_Execution monitoringContext, EventWrapper event)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_State_Changed(EventWrapper event)", "Entry");
		}

		List<SituationReference> situationList = new ArrayList<SituationReference>();

		monitoringContext.setCurrentEvent(event);
		monitoringContext.fireMapMap_961(situationList);

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerKeysIE_State_Changed(EventWrapper event)", "Exit");
		}
	}

	/**
	 * Handles Called_Execution_Exists. Unlike State_Changed, several matches are all delivered to,
	 * and no match means the event is ignored without creating a context. A failed query is
	 * recorded and ends handling.
	 */
	protected void handleIE_Called_Execution_Exists(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists", "Entry");
		}

		Collection<? extends BaseStep_Execution> instances = null;
		try {
			instances = queryIE_Called_Execution_Exists(event);

		} catch (Throwable t) {
			// Reports the query's correlation expression; nothing is delivered after a failed
			// query.
			final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), "queryIE_Called_Execution_Exists", null, "Called_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSParentID = Identifier", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, this
				.getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		if (instances != null && instances.size() != 0) {

			// More than one match: each context is handled in turn with its own result entry,
			// instead of raising a multiple-match error.
			if (instances.size() != 1) {
				for (BaseStep_Execution monitoringContext : instances) {

					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
						.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
						mcInstanceExecutionInformation);
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					try {
						// For each context, complete runs only after a successful delivery; a
						// failure is recorded on that context's result.
						monitoringContext.onIE_Called_Execution_Exists(event, mcInstanceProcessingResult);
						monitoringContext.complete(event);
					} catch (Throwable t) {
						final IEExecutionInformation executionInformation = new IEExecutionInformation(
							mcInstanceExecutionInformation, "Called Execution Exists", "Called_Execution_Exists", "onIE_Called_Execution_Exists");
						MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
							mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
					}
					// The loop continues past failures unless ret is flagged for rollback. For
					// example, with three contexts, if recording the second one's failure forces
					// rollback, the third is skipped.
					if (!ret.isForceRollback()) {
						continue;
					}
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists",
							"Exit - many found - rollback forced");
					}

					break;
				}
				// Logged after the loop whether or not it stopped early.
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists", "Exit many found - delivered");
				}

				return;
			}

			// Single-match case: the same delivery as in the loop, with its own trace message.
			BaseStep_Execution monitoringContext = instances.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
				mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				monitoringContext.onIE_Called_Execution_Exists(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists", "Exit - one found - delivered");
				}
			} catch (Throwable t) {
				final IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, "Called Execution Exists", "Called_Execution_Exists", "onIE_Called_Execution_Exists");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}

			return;

		} else {
			// No match: nothing is created or recorded beyond the trace.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Called_Execution_Exists", "Exit - none found - ignore");
			}
			return;
		}
	}

	/**
	 * Contract: return every context correlated with this event. Any number is accepted, and null
	 * or empty means ignore.
	 */
	protected abstract Collection<? extends BaseStep_Execution> queryIE_Called_Execution_Exists(EventWrapper event)
			throws Exception;

	/**
	 * Handles the Aux waiting-duration event. It follows the State_Changed rules for a failed
	 * query, a single match and multiple matches, but when nothing matches the event is ignored
	 * rather than creating a context.
	 */
	protected void handleIE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event,
		IEDefinitionProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Waiting_Duration", "Entry");
		}

		Collection<? extends BaseStep_Execution> instances = null;
		try {
			instances = queryIE_Aux_Receive_Called_Execution_Waiting_Duration(event);

		} catch (Throwable t) {
			// The expression records that the match is on executionId against
			// Called_Execution_Identifier; it is only used in the error report.
			final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), "queryIE_Aux_Receive_Called_Execution_Waiting_Duration", null, "Aux_Receive_Called_Execution_Waiting_Duration/executionId = Called_Execution_Identifier", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, this
				.getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Waiting_Duration",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		if (instances != null && instances.size() != 0) {

			// Several contexts claim the same executionId. The IDs go into a
			// MultipleCorrelationMatchesException, no context receives the event, and the method
			// returns.
			if (instances.size() != 1) {
				final List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseStep_Execution instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Receive_Called_Execution_Waiting_Duration", null, "Aux_Receive_Called_Execution_Waiting_Duration/executionId = Called_Execution_Identifier", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(
					contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Waiting_Duration",
						"Exit - multiple found - raise exception");
				}

				return;
			}

			// Exactly one match remains at this point.
			BaseStep_Execution monitoringContext = instances.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
				mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				// complete runs only if the context accepted the event without throwing.
				monitoringContext.onIE_Aux_Receive_Called_Execution_Waiting_Duration(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Waiting_Duration",
						"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				final IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, "Aux Receive Called Execution Waiting Duration", "Aux_Receive_Called_Execution_Waiting_Duration", "onIE_Aux_Receive_Called_Execution_Waiting_Duration");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}

			return;

		} else {
			// No correlated context: the event is dropped for this definition.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Waiting_Duration",
					"Exit - none found - ignore");
			}
			return;
		}
	}

	/**
	 * Contract: return the contexts whose called-execution identifier matches the event's
	 * executionId. More than one is treated as an error by the caller.
	 */
	protected abstract Collection<? extends BaseStep_Execution> queryIE_Aux_Receive_Called_Execution_Waiting_Duration(
		EventWrapper event) throws Exception;

	/**
	 * Handles the Aux working-duration event with the same rules as the waiting-duration handler:
	 * a query failure or multiple matches are recorded, one match is delivered, and no match is
	 * ignored.
	 */
	protected void handleIE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event,
		IEDefinitionProcessingResult ret) throws OMRuntimeException {

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Working_Duration", "Entry");
		}

		Collection<? extends BaseStep_Execution> instances = null;
		try {
			instances = queryIE_Aux_Receive_Called_Execution_Working_Duration(event);

		} catch (Throwable t) {
			// The failure is recorded against the working-duration query and handling stops, since
			// the match count is unknown.
			final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), "queryIE_Aux_Receive_Called_Execution_Working_Duration", null, "Aux_Receive_Called_Execution_Working_Duration/executionId = Called_Execution_Identifier", null, null);
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t, executionInformation, ret, this
				.getCurrentEvent(), logger, LOGGER_NAME);

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Working_Duration",
					"Exit: error.  we can't continue since we don't know what branch to take.");
			}
			return;
		}
		if (instances != null && instances.size() != 0) {

			// For example, two contexts with IDs 5 and 9 yield an exception listing "5" and "9",
			// and neither context receives the event.
			if (instances.size() != 1) {
				final List<String> contextIds = new ArrayList<String>(instances.size());
				for (BaseStep_Execution instance : instances) {
					contextIds.add(Long.toString(instance.getPersistentInstanceID()));
				}
				final CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), "queryIE_Aux_Receive_Called_Execution_Working_Duration", null, "Aux_Receive_Called_Execution_Working_Duration/executionId = Called_Execution_Identifier", null, null);
				MCExceptionHandler.handleCorrelationExecutionThrowable(config, new MultipleCorrelationMatchesException(
					contextIds), executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);

				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Working_Duration",
						"Exit - multiple found - raise exception");
				}

				return;
			}

			// Single match: its delivery result is attached to ret before delivery starts.
			BaseStep_Execution monitoringContext = instances.iterator().next();

			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(ret
				.getIeDefinitionExecutionInformation(), monitoringContext.getStaticMCInstanceMetadata());
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
				mcInstanceExecutionInformation);
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			try {
				// A throw here skips complete and is recorded on this context's result.
				monitoringContext.onIE_Aux_Receive_Called_Execution_Working_Duration(event, mcInstanceProcessingResult);
				monitoringContext.complete(event);
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Working_Duration",
						"Exit - one found - delivered");
				}
			} catch (Throwable t) {
				final IEExecutionInformation executionInformation = new IEExecutionInformation(
					mcInstanceExecutionInformation, "Aux Receive Called Execution Working Duration", "Aux_Receive_Called_Execution_Working_Duration", "onIE_Aux_Receive_Called_Execution_Working_Duration");
				MCExceptionHandler.handleInboundEventExecutionThrowable(config, t, executionInformation,
					mcInstanceProcessingResult, this.getCurrentEvent(), logger, LOGGER_NAME);
			}

			return;

		} else {
			// Nothing matched, so nothing is created or delivered.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, LOGGER_NAME, "handleIE_Aux_Receive_Called_Execution_Working_Duration",
					"Exit - none found - ignore");
			}
			return;
		}
	}

	/**
	 * Contract: return the contexts correlated with the working-duration event by executionId.
	 * Null or empty means ignore, and more than one is an error.
	 */
	protected abstract Collection<? extends BaseStep_Execution> queryIE_Aux_Receive_Called_Execution_Working_Duration(
		EventWrapper event) throws Exception;

}
