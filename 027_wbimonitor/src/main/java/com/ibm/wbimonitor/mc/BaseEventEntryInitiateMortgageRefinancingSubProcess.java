/*
 * Routes one incoming monitoring event through three inbound-event definitions of a single
 * monitoring-context definition and records what happened in a result tree. filterAndHandle stores
 * the config and current event, then runs fh1, fh2 and fh3 in turn. Each of these decides whether
 * the event matches, either from a stored prefilter verdict or by comparing four event fields, and
 * on a match calls its handleIE_* method. The handler asks a subclass query for the context
 * instances the event correlates to and acts on none, one or several of them. Failures are handed
 * to MCExceptionHandler and recorded in the result rather than thrown.
 */
package com.ibm.wbimonitor.mc;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.FragmentEntry;
import com.ibm.wbimonitor.server.common.ModelVersionProcessingStrategy;
import com.ibm.wbimonitor.server.common.exception.MultipleCorrelationMatchesException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchException;
import com.ibm.wbimonitor.server.common.exception.NoCorrelationMatchRetriesExceededException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CorrelationExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.IEDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.IEExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionCorrelationAction;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionFilteringStatus;
import com.ibm.wbimonitor.server.common.returninfo.MCDefinitionProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.modellogic.EventEntryLogic;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Subclasses supply the correlation queries and the factory for new contexts. This base class owns
 * filtering, the branching on how many instances matched, and the error reporting.
 */
public abstract class BaseEventEntryInitiateMortgageRefinancingSubProcess
		extends EventEntryLogic {
	/**
	 * Shared by every instance of the class and advanced once per construction, so each instance
	 * gets its own sequence number.
	 */
	public static int counter = 1;

	/**
	 * Takes the current counter value and then advances it: the first instance gets 1 and leaves
	 * counter at 2, the next gets 2, and so on.
	 */
	private int entryCount = counter++;
	/**
	 * Used as the source-class argument of every logp call, so the ":" + entryCount suffix lets
	 * log records from different instances be told apart even though they share one Logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryInitiateMortgageRefinancingSubProcess:"
			+ entryCount;

	/**
	 * One logger shared by all instances, with the runtime message bundle attached for localized
	 * messages.
	 */
	private final static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852.mc.BaseEventEntryInitiateMortgageRefinancingSubProcess",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until filterAndHandle or filterAndHandleTimeBasedTriggers assigns it. The
	 * handleIE_* methods read it through getConfig, so they depend on one of those entry points
	 * having run first.
	 */
	private Config config = null;

	/**
	 * Checks two fields from the fragment entry's cached event: the process template name and the
	 * template valid-from value. Each must equal its fixed literal. Java && short-circuits, so the
	 * valid-from field is read only when the name already matches. Values are wrapped with
	 * xsString_PreservingNull, so an absent field reaches the comparison as a null-preserving
	 * string and is not dropped first.
	 */
	private boolean isFragmentEntryForThisMCDefinition(FragmentEntry fragmentEntry)
			throws OMRuntimeException

	{
		return fnBoolean(new XsBoolean(
				fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) fragmentEntry
										.getCachedEventWrapper().getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
												"MortgageRefinancingMM 2009-10-30T11:38:52Z",
												String.class)),
								new XsString("InitiateMortgageRefinancing"))).toBoolean()
				&& fnBoolean(
						generalCompEq(
								xsString_PreservingNull((String) fragmentEntry
										.getCachedEventWrapper().getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
												"MortgageRefinancingMM 2009-10-30T11:38:52Z",
												String.class)),
								new XsString("Thu 2009-10-01 13:34:37.000"))).toBoolean())).toBoolean();
	}

	/**
	 * Overridable hook that lists instances for a transfer event. The default is a fixed-size
	 * empty list, so callers must not try to add to the returned list.
	 */
	protected List<Long> correlateTransferEventToInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {
		// hook for transfer correlation; no instances by default
		return Arrays.asList(new Long[0]);
	}

	/**
	 * Same contract as the hook above, but for instances that have already been transferred. The
	 * default result is again an empty fixed-size list.
	 */
	protected List<Long> correlateTransferEventToTransferredInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {
		// hook for transfer correlation; no instances by default
		return Arrays.asList(new Long[0]);
	}

	/**
	 * Calls the transfer hook only when the fragment entry belongs to this definition. Otherwise
	 * the hook is skipped and an empty list comes back, so an override never sees foreign entries
	 * through this path.
	 */
	public List<Long> listWPSProcessInstances(FragmentEntry fragmentEntry)
			throws OMRuntimeException {
		if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
			return correlateTransferEventToInstances(fragmentEntry);

		}
		return Arrays.asList(new Long[0]);
	}

	/**
	 * Same gate as listWPSProcessInstances, but it delegates to the already-transferred hook.
	 */
	public List<Long> listTransferredWPSProcessInstances(
			FragmentEntry fragmentEntry) throws OMRuntimeException {
		if (isFragmentEntryForThisMCDefinition(fragmentEntry)) {
			return correlateTransferEventToTransferredInstances(fragmentEntry);

		}
		return Arrays.asList(new Long[0]);
	}

	/**
	 * Returns whatever the last entry point stored, which is null before any event has been
	 * processed by this instance.
	 */
	public Config getConfig() {
		return config;
	}

	/**
	 * The same identifier is passed as both the id and the name of every
	 * MCDefinitionExecutionInformation built in this class.
	 */
	public String getMCDefinitionID() {
		return "InitiateMortgageRefinancingSubProcess";
	}

	public String getLoggerPrefix() {
		return "com.ibm.wbimonitor.mm.MortgageRefinancingMM.20091030113852";
	}

	/**
	 * Gives a context its starting metric state: the instance ID metric is created with a null
	 * value, so it exists but is unset.
	 */
	protected void setMetricDefaults(
			BaseInitiateMortgageRefinancingSubProcess monitoringContext)
			throws OMRuntimeException {

		// the instance ID metric starts out empty
		monitoringContext.createM_InitiateMortgageRefinancingSubProcess_Instance_ID(null);

	}

	/**
	 * Processes one event against all three inbound-event definitions and always returns a result
	 * instead of throwing. Each definition gets its own result holder, and any throwable from one
	 * definition is consumed there so the remaining definitions still run.
	 */
	public MCDefinitionProcessingResult filterAndHandle(EventWrapper event,
			Config config) {
		// Stored before anything else because the handlers reached from fh1 to fh3, and the
		// exception handling below, read it through getConfig.
		this.config = config;
		// Copies the extensionName attribute of the first CommonBaseEvent onto the wrapper before
		// any filtering, so it is set whether or not a definition matches.
		event.setExtensionName((String) event.getScalarValueOf(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", 
				"MortgageRefinancingMM 2009-10-30T11:38:52Z", 
				String.class));

		final String METHOD = "filterAndHandle";

		// The batch and display keys come from the event, so every nested execution-information
		// object can be traced back to this event.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"InitiateMortgageRefinancingSubProcess",
						"InitiateMortgageRefinancingSubProcess",
						event.getEventBatchKey(), event.getEventDisplayKey()));
		// The isLoggable guard keeps the string concatenation, including event.toString(), from
		// running when FINER is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "filterAndHandle", "Entry: "
					+ "event" + "=" + event); 

		// Must come before the fh calls: the catch blocks below and the handlers pass
		// getCurrentEvent() to MCExceptionHandler.
		setCurrentEvent(event);

		// Set overall filtering status to not completed
		ret.setFilteringStatus(MCDefinitionFilteringStatus.NOT_COMPLETED);

		// Inbound Event Definition processing

		// Execution information for this implementation
		IEDefinitionExecutionInformation executionInformation = new IEDefinitionExecutionInformation(
				ret.getMcDefinitionExecutionInformation(),
				"Check Document ListEXIT", "Check_Document_ListEXIT");

		// This is our holder for this IE processing
		IEDefinitionProcessingResult ieDefProcessingResult = new IEDefinitionProcessingResult(
				executionInformation);
		// The holder is attached to the overall result before fh1 runs, so even when fh1 throws,
		// the error recorded by the catch stays reachable from ret.
		ret.addIEDefinitionResult(ieDefProcessingResult);

		try {
			// The three definitions run in a fixed order: EXIT, then WI_CREATED, then WI_DELETED.
			// Each call has its own try/catch, so a throwable from one, including one coming out
			// of its handler, cannot stop the next.
			fh1(event, ieDefProcessingResult);
		} catch (Throwable t) {
			// if it does, log it and consume it locally!
			MCExceptionHandler.handleFilterExecutionThrowable(config, t,
					executionInformation, ieDefProcessingResult,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Execution information for this implementation
		IEDefinitionExecutionInformation executionInformation1 = new IEDefinitionExecutionInformation(
				ret.getMcDefinitionExecutionInformation(),
				"Check Document ListWI_CREATED", "Check_Document_ListWI_CREATED");

		// This is our holder for this IE processing
		IEDefinitionProcessingResult ieDefProcessingResult1 = new IEDefinitionProcessingResult(
				executionInformation1);
		// Attached before fh2 runs, for the same reason as the first holder.
		ret.addIEDefinitionResult(ieDefProcessingResult1);

		try {
			// Runs even if the EXIT definition failed, because that failure was consumed above.
			fh2(event, ieDefProcessingResult1);
		} catch (Throwable t) {
			// if it does, log it and consume it locally!
			MCExceptionHandler.handleFilterExecutionThrowable(config, t,
					executionInformation1, ieDefProcessingResult1,
					getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Execution information for this implementation
		IEDefinitionExecutionInformation executionInformation2 = new IEDefinitionExecutionInformation(
				ret.getMcDefinitionExecutionInformation(),
				"Check Document ListWI_DELETED", "Check_Document_ListWI_DELETED");

		// This is our holder for this IE processing
		IEDefinitionProcessingResult ieDefProcessingResult2 = new IEDefinitionProcessingResult(
				executionInformation2);
		// Attached before fh3 runs, so its outcome is reported even on failure.
		ret.addIEDefinitionResult(ieDefProcessingResult2);

		try {
			// Last definition. Its failure is also consumed, so filterAndHandle never ends with an
			// exception from filtering.
			fh3(event, ieDefProcessingResult2);
		} catch (Throwable t) {
			// if it does, log it and consume it locally!
			MCExceptionHandler.handleFilterExecutionThrowable(config, t,
					executionInformation2, ieDefProcessingResult2,
					getCurrentEvent(), logger, LOGGER_NAME);
		}


		// The filtering status is NOT_COMPLETED unless an fh method or the exception handling
		// changed it. For example, if only fh2 matched, it is ONE_MATCH; if fh1 and fh2 both
		// matched, it is MULTIPLE_MATCHES.
		return ret;
	}

	// filterAndHandle_ : [IE]Check Document ListEXIT
	private void fh1(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		// Passed as the method name in this method's log records.
		final String METHOD = "fh1";

		// Set only on a match and used both to update the parent's filtering status and in the
		// closing log line.
		boolean matched = false;

		String inboundEventDefName = "[IE] InitiateMortgageRefinancingSubProcess"
				+ "/" + "Check_Document_ListEXIT";

		// Force rollback - just move on
		if (!ret.isForceRollback()) {
			// If a prefilter has already judged this definition for the event, its stored verdict
			// is used and the field comparisons below are skipped entirely.
			if (event
					.preFiltered("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListEXIT")) {
				// FINEST trace that shows the cached verdict was used instead of evaluating the
				// predicate.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				// A stored verdict of false leaves matched false, so the handler is not called and
				// the status is not touched.
				if (event
						.preFilteredResult("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListEXIT")) {
					// On the prefilter path only the creation time is copied onto the wrapper.
					// Unlike the evaluation branch, this path does not set the event-specified
					// key.
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"MortgageRefinancingMM 2009-10-30T11:38:52Z",
							String.class));
					// Set before the handler runs, so the parent status below counts the match
					// even if the handler reports a correlation error.
					matched = true;
					// Any OMRuntimeException the handler lets out propagates to the try/catch
					// around fh1 in filterAndHandle.
					handleIE_Check_Document_ListEXIT(event, ret);
				}
			} else {
				// Matches when four fields are each equal to a constant: eventNature to
				// constant59, bpelId to constant93, processTemplateName to constant94 and
				// processTemplateValidFrom to constant95. They are joined with &&, so evaluation
				// stops at the first field that differs. The nested XsBoolean/fnBoolean wrapping
				// only converts between Java and XPath booleans.
				if (fnBoolean(new XsBoolean(
						fnBoolean(
								new XsBoolean(
										fnBoolean(
												new XsBoolean(
														fnBoolean(generalCompEq(
																xsString_PreservingNull((String) event
																		.getScalarValueOf(
																				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																				"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																				String.class)),
																Constants.constant59))
																.toBoolean()
																&& fnBoolean(
																		generalCompEq(
																				xsString_PreservingNull((String) event
																						.getScalarValueOf(
																								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																								"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																								String.class)),
																				Constants.constant93))
																		.toBoolean()))
												.toBoolean()
												&& fnBoolean(generalCompEq(
														xsString_PreservingNull((String) event
																.getScalarValueOf(
																		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																		"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																		String.class)),
														Constants.constant94))
														.toBoolean()))
								.toBoolean()
								&& fnBoolean(generalCompEq(
										xsString_PreservingNull((String) event
												.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
														"MortgageRefinancingMM 2009-10-30T11:38:52Z",
														String.class)),
										Constants.constant95)).toBoolean()))
						.toBoolean()) {

					// The globalInstanceId of the first CommonBaseEvent becomes the
					// event-specified key before the handler sees the event.
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
							"MortgageRefinancingMM 2009-10-30T11:38:52Z",
							String.class));
					// Copies the creation time as on the prefilter path, so both paths give the
					// handler a wrapper with creation time set.
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"MortgageRefinancingMM 2009-10-30T11:38:52Z",
								String.class));
					matched = true;
					// Called only after both keys are set on the wrapper, because correlation and
					// delivery work from that wrapper.
					handleIE_Check_Document_ListEXIT(event, ret);
				}
			}
		}

		if (matched) {

			// Counts matches on the shared parent result. The first match moves it from
			// NOT_COMPLETED to ONE_MATCH; a second definition matching the same event moves it
			// from ONE_MATCH to MULTIPLE_MATCHES.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);

		}
		// FINER trace of the outcome. It is written even when the rollback flag skipped
		// evaluation, in which case matched is reported as false.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for [IE]"
							+ " InitiateMortgageRefinancingSubProcess"
							+ "/Check_Document_ListEXIT" + " resulted in: "
							+ matched);

	}

	// filterAndHandle_ : [IE]Check Document ListWI_CREATED
	private void fh2(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		// Passed as the method name in this method's log records.
		final String METHOD = "fh2";

		// Same role as in fh1: it drives the parent status update and the final log line.
		boolean matched = false;

		String inboundEventDefName = "[IE] InitiateMortgageRefinancingSubProcess"
				+ "/" + "Check_Document_ListWI_CREATED";

		// Force rollback - just move on
		if (!ret.isForceRollback()) {
			// Same prefilter shortcut as fh1, keyed by this definition's own prefilter name.
			if (event
					.preFiltered("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListWI_CREATED")) {
				// FINEST trace for the prefilter path.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				// Only a true stored verdict leads to the handler.
				if (event
						.preFilteredResult("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListWI_CREATED")) {
					// As in fh1, the prefilter path sets the creation time but not the
					// event-specified key.
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"MortgageRefinancingMM 2009-10-30T11:38:52Z",
							String.class));
					// Marked before delivery so the status update below reflects the match.
					matched = true;
					// Exceptions escaping the handler end up in the catch around fh2.
					handleIE_Check_Document_ListWI_CREATED(event, ret);
				}
			} else {
				// Same four-field test as fh1, except that eventNature is compared with
				// constant65. The bpelId, template name and valid-from constants are shared with
				// fh1 and fh3, so the three definitions differ only in the event nature they
				// accept.
				if (fnBoolean(new XsBoolean(
						fnBoolean(
								new XsBoolean(
										fnBoolean(
												new XsBoolean(
														fnBoolean(generalCompEq(
																xsString_PreservingNull((String) event
																		.getScalarValueOf(
																				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																				"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																				String.class)),
																Constants.constant65))
																.toBoolean()
																&& fnBoolean(
																		generalCompEq(
																				xsString_PreservingNull((String) event
																						.getScalarValueOf(
																								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																								"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																								String.class)),
																				Constants.constant93))
																		.toBoolean()))
												.toBoolean()
												&& fnBoolean(generalCompEq(
														xsString_PreservingNull((String) event
																.getScalarValueOf(
																		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																		"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																		String.class)),
														Constants.constant94))
														.toBoolean()))
								.toBoolean()
								&& fnBoolean(generalCompEq(
										xsString_PreservingNull((String) event
												.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
														"MortgageRefinancingMM 2009-10-30T11:38:52Z",
														String.class)),
										Constants.constant95)).toBoolean()))
						.toBoolean()) {

					// Event-specified key taken from globalInstanceId, as in fh1.
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
							"MortgageRefinancingMM 2009-10-30T11:38:52Z",
							String.class));
					// Creation time copied before the handler runs.
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"MortgageRefinancingMM 2009-10-30T11:38:52Z",
								String.class));
					// Set before the handler, matching the order in fh1.
					matched = true;
					// The handler may create a new context when none correlates; see
					// handleIE_Check_Document_ListWI_CREATED.
					handleIE_Check_Document_ListWI_CREATED(event, ret);
				}
			}
		}

		if (matched) {

			// If fh1 already matched, this moves the status from ONE_MATCH to MULTIPLE_MATCHES;
			// otherwise it sets ONE_MATCH.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);

		}
		// FINER trace of whether this definition matched.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for [IE]"
							+ " InitiateMortgageRefinancingSubProcess"
							+ "/Check_Document_ListWI_CREATED" + " resulted in: "
							+ matched);

	}

	// filterAndHandle_ : [IE]Check Document ListWI_DELETED
	private void fh3(EventWrapper event, IEDefinitionProcessingResult ret)
			throws OMRuntimeException {

		// Passed as the method name in this method's log records.
		final String METHOD = "fh3";

		// Tracks whether this definition matched, for the status update and the log line.
		boolean matched = false;

		String inboundEventDefName = "[IE] InitiateMortgageRefinancingSubProcess"
				+ "/" + "Check_Document_ListWI_DELETED";

		// Force rollback - just move on
		if (!ret.isForceRollback()) {
			// Prefilter shortcut keyed by this definition's prefilter name.
			if (event
					.preFiltered("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListWI_DELETED")) {
				// FINEST trace for the prefilter path.
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
							"using filtering results from prefilter");
				// Only a true stored verdict reaches the handler.
				if (event
						.preFilteredResult("InitiateMortgageRefinancingSubProcess__IE_Check_Document_ListWI_DELETED")) {
					// Only the creation time is set on this path.
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"MortgageRefinancingMM 2009-10-30T11:38:52Z",
							String.class));
					// Marked before the handler runs.
					matched = true;
					// Escaping exceptions land in the catch around fh3.
					handleIE_Check_Document_ListWI_DELETED(event, ret);
				}
			} else {
				// Same four-field test again, with eventNature compared with constant96; the other
				// three comparisons are identical to fh1 and fh2.
				if (fnBoolean(new XsBoolean(
						fnBoolean(
								new XsBoolean(
										fnBoolean(
												new XsBoolean(
														fnBoolean(generalCompEq(
																xsString_PreservingNull((String) event
																		.getScalarValueOf(
																				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
																				"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																				String.class)),
																Constants.constant96))
																.toBoolean()
																&& fnBoolean(
																		generalCompEq(
																				xsString_PreservingNull((String) event
																						.getScalarValueOf(
																								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
																								"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																								String.class)),
																				Constants.constant93))
																		.toBoolean()))
												.toBoolean()
												&& fnBoolean(generalCompEq(
														xsString_PreservingNull((String) event
																.getScalarValueOf(
																		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
																		"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																		String.class)),
														Constants.constant94))
														.toBoolean()))
								.toBoolean()
								&& fnBoolean(generalCompEq(
										xsString_PreservingNull((String) event
												.getScalarValueOf(
														"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
														"MortgageRefinancingMM 2009-10-30T11:38:52Z",
														String.class)),
										Constants.constant95)).toBoolean()))
						.toBoolean()) {

					// Event-specified key from globalInstanceId before correlation.
					event.setEventSpecifiedKey((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
							"MortgageRefinancingMM 2009-10-30T11:38:52Z",
							String.class));
					// Creation time copied before the handler runs.
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
								"MortgageRefinancingMM 2009-10-30T11:38:52Z",
								String.class));
					// Marked before delivery.
					matched = true;
					// Delivers only to an existing context; this definition has no create path.
					handleIE_Check_Document_ListWI_DELETED(event, ret);
				}
			}
		}

		if (matched) {

			// Same ONE_MATCH / MULTIPLE_MATCHES counting as in fh1 and fh2.
			if (ret.getParent().getFilteringStatus() == MCDefinitionFilteringStatus.ONE_MATCH)
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.MULTIPLE_MATCHES);
			else
				ret.getParent().setFilteringStatus(
						MCDefinitionFilteringStatus.ONE_MATCH);

		}
		// FINER trace of the outcome.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, METHOD,
					"'filterAndHandle' processing for [IE]"
							+ " InitiateMortgageRefinancingSubProcess"
							+ "/Check_Document_ListWI_DELETED" + " resulted in: "
							+ matched);

	}

	/**
	 * Evaluates no time-based triggers. It only records the config and current event and returns a
	 * fresh result to which no inbound-event definition results are added.
	 */
	public MCDefinitionProcessingResult filterAndHandleTimeBasedTriggers(
			EventWrapper event, List<String> rootList, List<Long> mciiList,
			Config config) {

		// Stored so that later getConfig calls see the config passed in this call.
		this.config=config;
		// Not passed to the log calls below, which spell out the method name as a literal.
		final String METHOD = "filterAndHandleTimeBasedTriggers";
		// Built the same way as in filterAndHandle, keyed by the definition ID and the event's
		// batch and display keys.
		MCDefinitionProcessingResult ret = new MCDefinitionProcessingResult(
				new MCDefinitionExecutionInformation(
						"InitiateMortgageRefinancingSubProcess",
						"InitiateMortgageRefinancingSubProcess", event
								.getEventBatchKey(), event.getEventDisplayKey()));
		// Entry trace, guarded so nothing is built when FINER is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers", "Entry");

		// Keeps getCurrentEvent consistent with the event of this call.
		setCurrentEvent(event);

		// Exit trace just before the empty result is returned.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"filterAndHandleTimeBasedTriggers", "Exit ");
		// The caller receives a result carrying only execution information.
		return ret;
	}

	/**
	 * Correlates the event to an existing context and delivers it there. If no context is found,
	 * the event is retried later or reported; if several are found, that is reported as an error.
	 * This definition never creates a context.
	 */
	protected void handleIE_Check_Document_ListEXIT(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Entry trace for the handler.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Check_Document_ListEXIT", "Entry");

		// Starts as null; a null returned by the query is treated the same as an empty collection
		// below.
		Collection<? extends BaseInitiateMortgageRefinancingSubProcess> instances = null;
		// Any throwable from the subclass query is recorded as a correlation error, and the method
		// returns, because without a result it cannot tell which branch to take.
		try {
			instances = queryIE_Check_Document_ListEXIT(event);
		} catch (Throwable t) {
			// The correlation expression string is descriptive text for the error report; it is
			// not evaluated here.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Document_ListEXIT",
					null,
					"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			// Reports the query failure against this definition's result.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			// FINER trace for the query-failure exit.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Check_Document_ListEXIT",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			// Nothing is delivered and no retry is requested on this path.
			return;
		}

		// No correlated context. Three outcomes follow, tried in this order: serial strategy,
		// retries exhausted, otherwise retry.
		if (instances == null || instances.size() == 0) {

			// Under the SERIAL_ST strategy a missing match is reported at once as
			// NoCorrelationMatchException instead of being retried.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Execution information for the no-match report.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Check_Document_ListEXIT",
						null,
						"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				// Reports the missing match immediately.
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, new NoCorrelationMatchException(),
						executionInformation, ret, getCurrentEvent(),
						logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
				// Under other strategies the event is retried until the wrapper says the retry
				// limit is exceeded; from then on, a missing match is reported as
				// NoCorrelationMatchRetriesExceededException.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Check_Document_ListEXIT",
						null,
						"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				// Reports the exhausted retries against this definition's result.
				MCExceptionHandler
						.handleCorrelationExecutionThrowable(
								config,
								new NoCorrelationMatchRetriesExceededException(),
								executionInformation, ret,
								getCurrentEvent(), logger, LOGGER_NAME);
				// FINER trace for the retries-exceeded exit.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Check_Document_ListEXIT",
							"Exit - no correlation match retry exceeded");
			} else {
				// no matching instance yet; have the event retried later
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				// FINER trace for the retry exit; the RETRY action set just above asks the caller
				// to redeliver the event.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Check_Document_ListEXIT",
							"Exit - no correlation match retry");
			}
			// Shared exit for all three zero-match outcomes.
			return;

		} else if (instances.size() != 1) {

			// Several contexts matched. Their persistent IDs are collected in iteration order for
			// the error, e.g. contexts 12 and 40 give the list "12","40".
			List<String> contextIds = new ArrayList<String>(instances.size());
			// Each matched context contributes its persistent ID.
			for (BaseInitiateMortgageRefinancingSubProcess instance : instances) {
				contextIds.add(Long.toString(instance
						.getPersistentInstanceID()));
			}
			// Execution information for the multiple-match report.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Document_ListEXIT",
					null,
					"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListEXIT/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			// The event is delivered to none of the matches.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(contextIds),
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			// FINER trace for the multiple-match exit.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Check_Document_ListEXIT",
						"Exit - multiple found - raise exception");
			// No context receives the event on this path.
			return;
		} else {

			// Exactly one context matched, so it is the only element of the collection.
			BaseInitiateMortgageRefinancingSubProcess monitoringContext = instances
					.iterator().next();

			// Ties the per-instance result to this definition's execution information and the
			// context's static metadata.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), monitoringContext
							.getStaticMCInstanceMetadata());

			// Holder for the delivery outcome on this instance.
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			// Attached before delivery so a failure recorded in the catch below stays reachable
			// from ret.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			// Delivery and completion share one try block, so a throwable from either is consumed
			// here.
			try {
				// complete runs only after onIE returns normally; if onIE throws, complete is
				// skipped.
				monitoringContext.onIE_Check_Document_ListEXIT(event,
						mcInstanceProcessingResult);
				monitoringContext.complete(event);
				// FINER trace for a successful delivery.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Check_Document_ListEXIT",
							"Exit - one found - delivered");
				// Successful delivery exit.
				return;
			} catch (Throwable t) {
				// Execution information for this implementation
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, "Check Document ListEXIT",
						"Check_Document_ListEXIT", "onIE_Check_Document_ListEXIT");

				// log it and consume it locally!
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t, executionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}

	/**
	 * Must return the contexts this event correlates to; null or empty means none. Any exception
	 * thrown is caught by the caller and reported as a correlation failure.
	 */
	protected abstract Collection<? extends BaseInitiateMortgageRefinancingSubProcess> queryIE_Check_Document_ListEXIT(
			EventWrapper event) throws Exception;
	/**
	 * Works like the EXIT handler, except that when no context correlates it creates one and
	 * delivers the event to it, unless the capability config forbids creation.
	 */
	protected void handleIE_Check_Document_ListWI_CREATED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Entry trace for the handler.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Check_Document_ListWI_CREATED", "Entry");

		// Null and empty results are treated the same below.
		Collection<? extends BaseInitiateMortgageRefinancingSubProcess> instances = null;
		// A failing query is reported as a correlation error and ends the method.
		try {
			instances = queryIE_Check_Document_ListWI_CREATED(event);
		} catch (Throwable t) {
			// Descriptive correlation text for the error report only.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Document_ListWI_CREATED",
					null,
					"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			// Reports the query failure against this definition's result.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			// FINER trace for the query-failure exit.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Check_Document_ListWI_CREATED",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			// No create or delivery follows a failed query.
			return;
		}

		// No match. A new context may be created instead of retrying or reporting.
		if (instances == null || instances.size() == 0) {

			// no instance found: create one unless creation is disabled
			if (!getConfig().getCapabilityConfig().isNoMoreCreate()) {

				// Stays null if creation throws, which skips the delivery block below.
				BaseInitiateMortgageRefinancingSubProcess monitoringContext = null;

				// Creation failure is reported as a correlation error but does not end the method
				// at once.
				try {
					// The factory builds the new context from this event.
					monitoringContext = createIE_Check_Document_ListWI_CREATED(event);
				} catch (Throwable t) {
					// Execution information for the create-failure report.
					CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							"queryIE_Check_Document_ListWI_CREATED",
							null,
							"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
							null, null);
					// After this report the rollback check below decides whether to stop.
					MCExceptionHandler.handleCorrelationExecutionThrowable(
							config, t, executionInformation, ret,
							getCurrentEvent(), logger, LOGGER_NAME);
				}

				// Checked after the create attempt, so a rollback flag raised during it is seen
				// here. Once the flag is set, nothing is delivered.
				if (ret.isForceRollback()) {
					// FINER trace for the rollback exit.
					if (logger.isLoggable(WsLevel.FINER))
						logger.logp(WsLevel.FINER, LOGGER_NAME,
								"handleIE_Check_Document_ListWI_CREATED",
								"Exit: flagged as force rollback");
					// Leaves without delivering to the new context.
					return;
				}

				// deliver the event to the newly created context
				if (monitoringContext != null) {
					// The new context is given the event before onIE runs.
					monitoringContext.setCurrentEvent(event);
					// Ties the per-instance result to the new context's metadata.
					MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
							ret.getIeDefinitionExecutionInformation(),
							monitoringContext.getStaticMCInstanceMetadata());

					// Holder for the new context's delivery outcome.
					MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
							mcInstanceExecutionInformation);
					// Attached before delivery so failures stay reachable from ret.
					ret.addMCInstanceResult(mcInstanceProcessingResult);

					// Delivery to the new context; a throwable here is consumed, not rethrown.
					try {
						// Same delivery call as for an existing context.
						monitoringContext.onIE_Check_Document_ListWI_CREATED(event,
								mcInstanceProcessingResult);
						// Completion runs only after onIE returns normally.
						monitoringContext.complete(event);
						// The persistent ID is recorded only after complete returns. If onIE or
						// complete throws, no ID is recorded on the execution information.
						mcInstanceExecutionInformation
								.setMciID(monitoringContext
										.getPersistentInstanceID());
						// FINER trace for create-and-deliver.
						if (logger.isLoggable(WsLevel.FINER))
							logger.logp(WsLevel.FINER, LOGGER_NAME,
									"handleIE_Check_Document_ListWI_CREATED",
									"Exit - none found - create-delivered");
					} catch (Throwable t) {
						// Execution information for this implementation
						IEExecutionInformation executionInformation = new IEExecutionInformation(
								mcInstanceExecutionInformation,
								"Check Document ListWI_CREATED",
								"Check_Document_ListWI_CREATED",
								"onIE_Check_Document_ListWI_CREATED");
						// log it and consume it locally!
						MCExceptionHandler
								.handleInboundEventExecutionThrowable(config, t,
										executionInformation,
										mcInstanceProcessingResult,
										getCurrentEvent(), logger, LOGGER_NAME);
					}
				}
			}

			// Also reached when creation is disabled. In that case the event is simply dropped
			// here, with no retry action and no error report.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Check_Document_ListWI_CREATED", "Exit - none found");
			// Shared exit for every zero-match outcome of this definition.
			return;

		} else if (instances.size() != 1) {

			// Several matches: their persistent IDs are gathered for the error, as in the EXIT
			// handler.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseInitiateMortgageRefinancingSubProcess instance : instances) {
				contextIds.add(Long.toString(instance
						.getPersistentInstanceID()));
			}
			// Execution information for the multiple-match report.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Document_ListWI_CREATED",
					null,
					"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListWI_CREATED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			// The event goes to none of the matches and no new context is created.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(contextIds),
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			// FINER trace for the multiple-match exit.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Check_Document_ListWI_CREATED",
						"Exit - multiple found - raise exception");
			// No delivery on this path.
			return;
		} else {

			// Single match: the event goes to the existing context, not to a new one.
			BaseInitiateMortgageRefinancingSubProcess monitoringContext = instances
					.iterator().next();

			// Per-instance execution information for the matched context.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), monitoringContext
							.getStaticMCInstanceMetadata());

			// Holder for the delivery outcome.
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			// Attached before delivery.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			// Unlike the create path, setMciID is not called here.
			try {
				// onIE must return normally for complete to run.
				monitoringContext.onIE_Check_Document_ListWI_CREATED(event,
						mcInstanceProcessingResult);
				// Completes the context's handling of the event.
				monitoringContext.complete(event);
				// FINER trace for the single-match delivery.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Check_Document_ListWI_CREATED",
							"Exit - one found - delivered");
				// Successful delivery exit.
				return;
			} catch (Throwable t) {
				// Execution information for this implementation
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, "Check Document ListWI_CREATED",
						"Check_Document_ListWI_CREATED", "onIE_Check_Document_ListWI_CREATED");

				// log it and consume it locally!
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t, executionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}

	/**
	 * Same contract as the EXIT query: null or empty means that no context correlates.
	 */
	protected abstract Collection<? extends BaseInitiateMortgageRefinancingSubProcess> queryIE_Check_Document_ListWI_CREATED(
			EventWrapper event) throws Exception;
	/**
	 * Called only when the query found no context and creation is allowed. Any exception is
	 * reported as a correlation error, and a null return skips delivery.
	 */
	protected abstract BaseInitiateMortgageRefinancingSubProcess createIE_Check_Document_ListWI_CREATED(
			EventWrapper event) throws Exception;

	/**
	 * Fires one map on the given context with the event as its current event and a fresh, empty
	 * situation list.
	 */
	protected void triggerKeysIE_Check_Document_ListWI_CREATED(BaseInitiateMortgageRefinancingSubProcess monitoringContext, EventWrapper event) throws OMRuntimeException  {
		// Entry trace for trigger firing.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerKeysIE_Check_Document_ListWI_CREATED(EventWrapper event)",
					"Entry");

		// A new list per call, so situations from different calls are never mixed.
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// Set before firing so the map works on this event.
		monitoringContext.setCurrentEvent(event);

		// The context may add situation references to the list it is handed.
		monitoringContext.fireMapMap_117(situationList);

		// Exit trace for trigger firing.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"triggerKeysIE_Check_Document_ListWI_CREATED(EventWrapper event)",
					"Exit");
	}
	/**
	 * Same flow as the EXIT handler: deliver to one match, retry or report when there is none,
	 * report when there are several, and never create a context.
	 */
	protected void handleIE_Check_Document_ListWI_DELETED(EventWrapper event,
			IEDefinitionProcessingResult ret) throws OMRuntimeException {
		// Entry trace for the handler.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME,
					"handleIE_Check_Document_ListWI_DELETED", "Entry");

		// A null result from the query counts as no match.
		Collection<? extends BaseInitiateMortgageRefinancingSubProcess> instances = null;
		// A query failure is reported and ends the method.
		try {
			instances = queryIE_Check_Document_ListWI_DELETED(event);
		} catch (Throwable t) {
			// Descriptive correlation text for the error report only.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Document_ListWI_DELETED",
					null,
					"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListWI_DELETED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			// Reports the query failure against this definition's result.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config, t,
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			// FINER trace for the query-failure exit.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Check_Document_ListWI_DELETED",
						"Exit: error.  we can't continue since we don't know what branch to take.");
			// No delivery after a failed query.
			return;
		}

		// Zero matches: the outcome depends on the strategy and the retry state, checked in that
		// order.
		if (instances == null || instances.size() == 0) {

			// Under SERIAL_ST a missing match is reported immediately instead of being retried.
			if (getConfig().getConsumptionConfig().getProcessingStrategy() == ModelVersionProcessingStrategy.SERIAL_ST) {
				// Execution information for the no-match report.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Check_Document_ListWI_DELETED",
						null,
						"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListWI_DELETED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				// Reports NoCorrelationMatchException right away.
				MCExceptionHandler.handleCorrelationExecutionThrowable(
						config, new NoCorrelationMatchException(),
						executionInformation, ret, getCurrentEvent(),
						logger, LOGGER_NAME);
			} else if (event.isExceededMaxRetries()) {
				// Once the wrapper reports that its retries are exhausted, the miss becomes an
				// error.
				CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
						ret.getIeDefinitionExecutionInformation(),
						"queryIE_Check_Document_ListWI_DELETED",
						null,
						"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListWI_DELETED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
						null, null);
				// Reports NoCorrelationMatchRetriesExceededException.
				MCExceptionHandler
						.handleCorrelationExecutionThrowable(
								config,
								new NoCorrelationMatchRetriesExceededException(),
								executionInformation, ret,
								getCurrentEvent(), logger, LOGGER_NAME);
				// FINER trace for the retries-exceeded exit.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Check_Document_ListWI_DELETED",
							"Exit - no correlation match retry exceeded");
			} else {
				// no matching instance yet; have the event retried later
				ret.setCorrelationAction(MCDefinitionCorrelationAction.RETRY);
				// FINER trace for the retry exit; the RETRY action set just above asks for the
				// event to come back later.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Check_Document_ListWI_DELETED",
							"Exit - no correlation match retry");
			}
			// Shared exit for the zero-match outcomes.
			return;

		} else if (instances.size() != 1) {

			// Persistent IDs of all matched contexts go into the error.
			List<String> contextIds = new ArrayList<String>(instances.size());
			for (BaseInitiateMortgageRefinancingSubProcess instance : instances) {
				contextIds.add(Long.toString(instance
						.getPersistentInstanceID()));
			}
			// Execution information for the multiple-match report.
			CorrelationExecutionInformation executionInformation = new CorrelationExecutionInformation(
					ret.getIeDefinitionExecutionInformation(),
					"queryIE_Check_Document_ListWI_DELETED",
					null,
					"InitiateMortgageRefinancingSubProcess_Instance_ID = Check_Document_ListWI_DELETED/BaseData/wbi:eventHeaderData/wbi:ECSParentID",
					null, null);
			// No context receives the event.
			MCExceptionHandler.handleCorrelationExecutionThrowable(config,
					new MultipleCorrelationMatchesException(contextIds),
					executionInformation, ret, getCurrentEvent(), logger,
					LOGGER_NAME);
			// FINER trace for the multiple-match exit.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME,
						"handleIE_Check_Document_ListWI_DELETED",
						"Exit - multiple found - raise exception");
			// No delivery on this path.
			return;
		} else {

			// The only match receives the event.
			BaseInitiateMortgageRefinancingSubProcess monitoringContext = instances
					.iterator().next();

			// Per-instance execution information for the matched context.
			MCInstanceExecutionInformation mcInstanceExecutionInformation = new MCInstanceExecutionInformation(
					ret.getIeDefinitionExecutionInformation(), monitoringContext
							.getStaticMCInstanceMetadata());

			// Holder for the delivery outcome.
			MCInstanceProcessingResult mcInstanceProcessingResult = new MCInstanceProcessingResult(
					mcInstanceExecutionInformation);
			// Attached before delivery so a failure stays recorded in ret.
			ret.addMCInstanceResult(mcInstanceProcessingResult);

			// Delivery and completion share this try block.
			try {
				// complete below runs only if this call returns normally.
				monitoringContext.onIE_Check_Document_ListWI_DELETED(event,
						mcInstanceProcessingResult);
				// Completes the context's handling of the event.
				monitoringContext.complete(event);
				// FINER trace for the single-match delivery.
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, LOGGER_NAME,
							"handleIE_Check_Document_ListWI_DELETED",
							"Exit - one found - delivered");
				// Successful delivery exit.
				return;
			} catch (Throwable t) {
				// Execution information for this implementation
				IEExecutionInformation executionInformation = new IEExecutionInformation(
						mcInstanceExecutionInformation, "Check Document ListWI_DELETED",
						"Check_Document_ListWI_DELETED", "onIE_Check_Document_ListWI_DELETED");

				// log it and consume it locally!
				MCExceptionHandler.handleInboundEventExecutionThrowable(config,
						t, executionInformation, mcInstanceProcessingResult,
						getCurrentEvent(), logger, LOGGER_NAME);
			}
		}
	}

	/**
	 * Same contract as the other queries: return the correlated contexts, with null or empty
	 * meaning none; exceptions are reported by the caller.
	 */
	protected abstract Collection<? extends BaseInitiateMortgageRefinancingSubProcess> queryIE_Check_Document_ListWI_DELETED(
			EventWrapper event) throws Exception;
}
