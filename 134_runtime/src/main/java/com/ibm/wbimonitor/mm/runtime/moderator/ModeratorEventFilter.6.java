/*
 * Three private filters test whether an incoming event matches one step of a monitored process,
 * and record the outcome on the event and its info holder. Each one reads four text values from
 * the event's XML by XPath: event nature, BPEL id, process template name and template valid-from.
 * It compares each value with a shared constant and requires all four to match. On a match it
 * flags the event for the model, calls the root-instance and sequence-ID helpers, records a true
 * filter status, and sets the event key and creation time. On no match it records a false status,
 * and any Throwable is logged and stored in the info holder as a failure.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Adds filter methods to the base moderator filter, which supplies the logger, the logger name and
 * reportFilterFailureInLog; the shown methods are private, so they are reached only from within
 * this class.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Passes or fails the event for the entry point of the Check OFAC step; results leave only
	 * through side effects on event and eventInfoHolder, since the method returns nothing.
	 */
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACENTRY";
		// The try covers both the condition and every step taken after a match, so an XPath
		// failure, a bad cast or a helper exception all end in the same catch block. In the
		// condition, the repeated fnBoolean and XsBoolean wrappers only convert back and forth
		// between XPath and Java booleans, so the condition is a plain chain of Java && tests.
		// Java evaluates && left to right and stops at the first false, so event nature is read
		// first, then BPEL id, template name and valid-from. An event whose nature differs from
		// constant7 is rejected without the other three paths ever being read.
		try {
			// Run the filter condition
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
					"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z",
					String.class)), Constants.constant9)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z",
							String.class)), Constants.constant5)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant6)).toBoolean()))
					.toBoolean()) {
				// The level check runs before the string is built, so the concatenation costs
				// nothing when FINER tracing is off.
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger()
							.logp(WsLevel.FINER, getLoggerName(), METHOD,
									"Filter for " + "Check OFACENTRY"
											+ " matched!");
				// This is set before the helpers run, and the catch block also sets it to true, so
				// an event that matched but then threw stays flagged for the model.
				eventInfoHolder.setEventForModel(true);
				// Root instance ID is fetched before sequence ID, and both helpers get the same
				// event, holder and config that this method received.
				getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACENTRY_4(
						event, eventInfoHolder, config);
				getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACENTRY_4(
						event, eventInfoHolder, config);
				// Other code that reads the filter status must use this exact key, which has a
				// double underscore before IE and differs from the method name.
				event.setEventFilterStatus(
						"Submit__X0026__Accept_Arrangement__IE_Check_OFACENTRY",
						true);
				// The key comes from the first CommonBaseEvent's globalInstanceId attribute; if
				// the lookup yields a non-String, the cast throws ClassCastException, which lands
				// in the catch below.
				event.setEventSpecifiedKey((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
								"NewAccountOpeningMM 2010-03-24T20:18:24Z",
								String.class));
				// Only a null creation time is replaced, so any value the sender supplied, even an
				// empty string, is kept.
				if (event.getCreationTime() == null) {
					// Set the creation time, if the sending system hasn't
					// already set one.
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"NewAccountOpeningMM 2010-03-24T20:18:24Z",
							String.class));
				}
			} else {
				// Only the false status is written; eventForModel is left as it was, so a no-match
				// here does not clear a flag set by an earlier filter.
				event.setEventFilterStatus(
						"Submit__X0026__Accept_Arrangement__IE_Check_OFACENTRY",
						false);
				// A non-match is logged at FINEST, below the FINER used for a match, so
				// non-matches appear only under the most verbose tracing.
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
							"Filter for " + "Check OFACENTRY"
									+ " did NOT match!");
				}
			}

		} catch (Throwable t) {
			// The full stack goes to FINE tracing independently of the SEVERE message below, so it
			// is available even when failure reporting is turned off in config.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			// The SEVERE message is written only when both the level is enabled and
			// reportFilterFailureInLog allows it for this config. Its arguments are the model
			// name, the step's ids and display names, a readable form of the four-part condition,
			// the event's display key, and the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {

				LoggingUtil
						.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
								METHOD,
								"CWMRT0204E",
								new Object[] {
										"NewAccountOpeningMM",
										"NewAccountOpeningMM",
										"2010-03-24T20:18:24Z",
										"Submit__x0026__Accept_Arrangement",
										"Submit & Accept Arrangement",
										"Check_OFACENTRY",
										"Check OFACENTRY",
										"Check_OFACENTRY/BPELData/wbi:eventNature = 'ENTRY' and Check_OFACENTRY/BPELData/bpc:bpelId = '-1128795121' and Check_OFACENTRY/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Check_OFACENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Status, exception and model flag are all set, so a failed event is marked for the
			// model with its cause attached rather than looking merely unmatched.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			// The holder is printed through its toString at exit, so its state after the failure
			// can be checked in FINER traces.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(WsLevel.FINER, getLoggerName(), METHOD,
								"Exit: infoHolder=" + eventInfoHolder);
			}
		}
		// The method returns nothing; callers read the outcome from the event's filter status and
		// from eventInfoHolder.
		return;
	}

	/**
	 * Filters the exit point of the same step. It matches BPEL id, template name and valid-from
	 * against the same constants as the entry filter and differs only in the event nature
	 * constant. An event with the entry nature therefore passes the entry filter and fails this
	 * one.
	 */
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACEXIT(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACEXIT";
		// The order of the four tests and the short-circuit behaviour are the same as in the entry
		// filter; a mismatch on nature alone rejects the event before any other path is read.
		try {
			// Run the filter condition
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
					"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant3)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z",
					String.class)), Constants.constant9)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z",
							String.class)), Constants.constant5)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant6)).toBoolean()))
					.toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger()
							.logp(WsLevel.FINER, getLoggerName(), METHOD,
									"Filter for " + "Check OFACEXIT"
											+ " matched!");
				// Flagged before the helpers so that, as in the entry filter, a later exception
				// still leaves the event marked for the model.
				eventInfoHolder.setEventForModel(true);
				// The helper pair ends in _5, while the entry filter uses _4; each filter calls
				// only its own numbered pair.
				getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACEXIT_5(
						event, eventInfoHolder, config);
				getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Check_OFACEXIT_5(
						event, eventInfoHolder, config);
				// The key ends in OFACEXIT and is distinct from the entry key, so both statuses
				// can be recorded on the same event without overwriting each other.
				event.setEventFilterStatus(
						"Submit__X0026__Accept_Arrangement__IE_Check_OFACEXIT",
						true);
				event.setEventSpecifiedKey((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
								"NewAccountOpeningMM 2010-03-24T20:18:24Z",
								String.class));
				// As in the entry filter, whichever matching filter runs first fills a missing
				// creation time, and later filters keep that value.
				if (event.getCreationTime() == null) {
					// Set the creation time, if the sending system hasn't
					// already set one.
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"NewAccountOpeningMM 2010-03-24T20:18:24Z",
							String.class));
				}
			} else {
				// The false status is written under the exit key only; the entry key's status is
				// not touched here.
				event.setEventFilterStatus(
						"Submit__X0026__Accept_Arrangement__IE_Check_OFACEXIT",
						false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
							"Filter for " + "Check OFACEXIT"
									+ " did NOT match!");
				}
			}

		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			// The condition text logged here names the exit nature, so a failure report shows
			// which of the two sibling filters threw.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {

				LoggingUtil
						.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
								METHOD,
								"CWMRT0204E",
								new Object[] {
										"NewAccountOpeningMM",
										"NewAccountOpeningMM",
										"2010-03-24T20:18:24Z",
										"Submit__x0026__Accept_Arrangement",
										"Submit & Accept Arrangement",
										"Check_OFACEXIT",
										"Check OFACEXIT",
										"Check_OFACEXIT/BPELData/wbi:eventNature = 'EXIT' and Check_OFACEXIT/BPELData/bpc:bpelId = '-1128795121' and Check_OFACEXIT/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Check_OFACEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Failure handling matches the entry filter: a FAILED_UNKNOWN_CAUSES status, the
			// stored Throwable and a true model flag.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(WsLevel.FINER, getLoggerName(), METHOD,
								"Exit: infoHolder=" + eventInfoHolder);
			}
		}
		return;
	}

	/**
	 * Filters the entry point of the customer risk step. Nature and template tests use the same
	 * constants as the Check OFAC entry filter, and only the BPEL id constant differs, so that id
	 * alone separates this step's entry events from the other entry events.
	 */
	private void filter_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskENTRY(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskENTRY";
		// Evaluation order is nature, then BPEL id, then template name, then valid-from; an entry
		// event from the other step passes the first test and is rejected at the second.
		try {
			// Run the filter condition
			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
					"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z",
					String.class)), Constants.constant10)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z",
							String.class)), Constants.constant5)).toBoolean()))
					.toBoolean()
					&& XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
							"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant6)).toBoolean()))
					.toBoolean()) {
				if (getLogger().isLoggable(WsLevel.FINER))
					getLogger()
							.logp(WsLevel.FINER, getLoggerName(), METHOD,
									"Filter for "
											+ "Evaluate Customer RiskENTRY"
											+ " matched!");
				// The model flag, the helper calls, the status, the key and the creation time
				// follow the same order as in the other two filters.
				eventInfoHolder.setEventForModel(true);
				// This filter's helpers end in _6; keep the suffix in step with the step this
				// filter tests.
				getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskENTRY_6(
						event, eventInfoHolder, config);
				getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskENTRY_6(
						event, eventInfoHolder, config);
				// The status key carries this step's name, so it sits beside the two OFAC keys on
				// the same event without clashing.
				event.setEventFilterStatus(
						"Submit__X0026__Accept_Arrangement__IE_Evaluate_Customer_RiskENTRY",
						true);
				event.setEventSpecifiedKey((String) event
						.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
								"NewAccountOpeningMM 2010-03-24T20:18:24Z",
								String.class));
				// A creation time already set by an earlier filter or by the sender is left
				// unchanged.
				if (event.getCreationTime() == null) {
					// Set the creation time, if the sending system hasn't
					// already set one.
					event.setCreationTime((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
							"NewAccountOpeningMM 2010-03-24T20:18:24Z",
							String.class));
				}
			} else {
				// On no match, only this step's status is set to false.
				event.setEventFilterStatus(
						"Submit__X0026__Accept_Arrangement__IE_Evaluate_Customer_RiskENTRY",
						false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
							"Filter for " + "Evaluate Customer RiskENTRY"
									+ " did NOT match!");
				}
			}

		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			// The logged condition text names this step's BPEL id, which tells its failures apart
			// from the OFAC entry filter's in the log.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {

				LoggingUtil
						.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
								METHOD,
								"CWMRT0204E",
								new Object[] {
										"NewAccountOpeningMM",
										"NewAccountOpeningMM",
										"2010-03-24T20:18:24Z",
										"Submit__x0026__Accept_Arrangement",
										"Submit & Accept Arrangement",
										"Evaluate_Customer_RiskENTRY",
										"Evaluate Customer RiskENTRY",
										"Evaluate_Customer_RiskENTRY/BPELData/wbi:eventNature = 'ENTRY' and Evaluate_Customer_RiskENTRY/BPELData/bpc:bpelId = '-1803414092' and Evaluate_Customer_RiskENTRY/BPELData/bpc:processTemplateName = 'SubmitAcceptArrangement' and Evaluate_Customer_RiskENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 11:50:28.000'",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Failure handling is the same as in the other filters, so the caller sees one pattern
			// for all three steps.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger()
						.logp(WsLevel.FINER, getLoggerName(), METHOD,
								"Exit: infoHolder=" + eventInfoHolder);
			}
		}
		// The outcome is read from the event and the holder, never from a return value.
		return;
	}

}
