/*
 * Decides, for each of three kinds of process event, whether an incoming Common Base Event belongs
 * to the monitor model, and records the outcome on the event wrapper and the info holder. Each
 * private method compares four scalar values pulled from the event's XML (event nature, BPEL id,
 * process template name and template valid-from) against shared constants, and the three methods
 * differ only in the constant used for event nature and in the helpers and status key they use. On
 * a match a method marks the event for the model, calls its root-instance and sequence-id helpers
 * in that order, and then stamps a filter status, a key and, if missing, a creation time. On no
 * match it records a false status. Any Throwable is caught and turned into a failed status on the
 * info holder, so callers learn of the failure through the holder and not through an exception.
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
 * This class contains event filters for the mortgage monitor model
 *
 */

public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Evaluates the filter for one event; the result is never returned but is written into event
	 * (filter status, key, creation time) and eventInfoHolder (model flag, failure status). The
	 * event-nature value is compared with Constants.constant79, while constants 73, 71 and 72 for
	 * BPEL id, template name and valid-from are shared with the two filters below.
	 */
	private void filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE(
            EventWrapper event, EventInfoHolder eventInfoHolder,
            Config config) {
        // Passed as the source-method argument to every logp call here, so log lines from this
        // filter can be told apart from those of its two siblings.
        final String METHOD =
                "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE";
        // Covers both the XPath lookups and the match-side helper calls, so a failure in any of
        // them reaches the catch block below instead of escaping the method.
        try {
            // Four equality tests are chained as ((nature && bpelId) && templateName) &&
            // validFrom, each pair re-wrapped via XsBoolean/fnBoolean to get back to a Java
            // boolean. Java's && short-circuits, so later lookups run only while earlier ones
            // hold. Example: if eventNature differs from constant79, the first test is false, the
            // BPEL id, template name and valid-from paths are never read, and control goes
            // straight to the else branch. The second argument to getScalarValueOf is the same
            // model identifier string for every lookup in this file.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                                            (String) event
                                                                    .getScalarValueOf(
                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                            Constants.constant79)).toBoolean()
                                            && XPathFunctionsAndOperators.fnBoolean(
                                                    XPathFunctionsAndOperators.generalCompEq(
                                                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                    (String) event
                                                                            .getScalarValueOf(
                                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                                            Constants.constant73)).toBoolean()))
                                    .toBoolean()
                                    && XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                                            (String) event
                                                                    .getScalarValueOf(
                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                                    Constants.constant71)).toBoolean()))
                            .toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                                    (String) event
                                                            .getScalarValueOf(
                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                            Constants.constant72)).toBoolean()))
                    .toBoolean()) {
                // The isLoggable guard keeps the logp call from running when FINER is switched
                // off.
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                            "Filter for Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE matched!");
                }
                // Set before the helpers run, so the event stays flagged for the model even if one
                // of the helpers then throws; the catch block sets the same flag anyway.
                eventInfoHolder.setEventForModel(true);
                // The root instance ID helper is called before the sequence ID helper, with the
                // same event, holder and config; any exception from either skips the status, key
                // and creation-time steps below and lands in the catch.
                getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE_24(
                        event, eventInfoHolder, config);
                getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE_24(
                        event, eventInfoHolder, config);
                // The status key names the sub-process and this filter; the false branch writes
                // the same key, so a run that completes without throwing leaves exactly one
                // outcome recorded under it.
                event.setEventFilterStatus(
                        "CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
                        true);
                // The key comes from the globalInstanceId attribute of the first CommonBaseEvent
                // ([1] in XPath is 1-based), unlike the filter tests above, which use unindexed
                // paths.
                event.setEventSpecifiedKey((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                // Only fills in the creation time when none is set yet, so a value already present
                // on the wrapper is kept and never overwritten by this filter.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                }
            } else {
                // A non-match is not an error: only the status flag is written, and the info
                // holder and the event's key are left untouched.
                event.setEventFilterStatus(
                        "CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
                        false);
                // FINEST is used here rather than FINER, so non-matches, which are likely the
                // common case, only show up at the most verbose level.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                            "Filter for Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE did NOT match!");
                }
            }
        } catch (Throwable t) {
            // The full stack trace is written only at FINE; the SEVERE message below carries just
            // a stringified form of the Throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                        "stack", t);
            }
            // Both conditions must hold: SEVERE must be loggable and
            // reportFilterFailureInLog(config) must return true, so configuration can turn these
            // error messages off while the failure is still recorded on the holder. The parameter
            // array carries model, sub-process and filter names, a readable form of the filter
            // expression, the event's display key and the stringified Throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(
                        getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0204E",
                        new Object[] {
                                "MortgageRefinancingMM",
                                "MortgageRefinancingMM",
                                "2009-10-30T11:38:52Z",
                                "CollateMortgageDetailsSubProcess",
                                "CollateMortgageDetailsSubProcess",
                                "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
                                "Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE",
                                "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/wbi:eventNature = 'SKIPPED_ON_EXIT_CONDITION_TRUE' and Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:bpelId = '2090294313' and Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:processTemplateName = 'CollateMortgageDetails' and Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'",
                                event.getEventDisplayKey(),
                                StringUtil.stringify(t), });
            }
            // Marks the event as failed on the info holder; the exception is not rethrown, so this
            // holder is how the failure becomes visible after the method returns.
            eventInfoHolder
                    .setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            // Keeps the actual Throwable alongside the generic status so the specific cause is
            // still available later.
            eventInfoHolder.setFailureCausingException(t);
            // Even a failed evaluation flags the event for the model, so it is not dropped as
            // unrelated; the failed status above tells later processing not to treat it as a
            // normal match.
            eventInfoHolder.setEventForModel(true);
            // The string concatenation runs only when FINER is loggable, which avoids calling
            // eventInfoHolder's toString otherwise.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                        "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

	/**
	 * Same structure and side effects as the SKIPPED_ON_EXIT_CONDITION_TRUE filter above, but the
	 * event-nature test uses Constants.constant80 and the match path calls the helpers suffixed
	 * _25 and writes the ...Check_Credit_ScoreSTOPPED status key.
	 */
	private void filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSTOPPED(
            EventWrapper event, EventInfoHolder eventInfoHolder,
            Config config) {
        final String METHOD =
                "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSTOPPED";
        try {
            // The nesting is the same as in the first filter. Example: an event whose nature
            // equals constant80 but whose BPEL id differs from constant73 makes the innermost &&
            // false, so neither the template name nor the valid-from path is read, and the else
            // branch records false.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                                            (String) event
                                                                    .getScalarValueOf(
                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                            Constants.constant80)).toBoolean()
                                            && XPathFunctionsAndOperators.fnBoolean(
                                                    XPathFunctionsAndOperators.generalCompEq(
                                                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                    (String) event
                                                                            .getScalarValueOf(
                                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                                            Constants.constant73)).toBoolean()))
                                    .toBoolean()
                                    && XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                                            (String) event
                                                                    .getScalarValueOf(
                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                                    Constants.constant71)).toBoolean()))
                            .toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                                    (String) event
                                                            .getScalarValueOf(
                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                            Constants.constant72)).toBoolean()))
                    .toBoolean()) {
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                            "Filter for Check Credit ScoreSTOPPED matched!");
                }
                // Flagged before the helpers are called, for the same reason as in the first
                // filter: a throw from a helper must not leave the event unflagged.
                eventInfoHolder.setEventForModel(true);
                // Root instance ID first, then sequence ID; both run before the status and key are
                // written, so a failure in either leaves this filter's status key unset.
                getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSTOPPED_25(
                        event, eventInfoHolder, config);
                getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSTOPPED_25(
                        event, eventInfoHolder, config);
                // This key differs from the other two filters' keys, so one event can carry a
                // separate true/false result for each of them.
                event.setEventFilterStatus(
                        "CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSTOPPED",
                        true);
                // Taken from the first CommonBaseEvent's globalInstanceId, the same source used by
                // every filter here, so whichever filter matches gives the same key for a given
                // event.
                event.setEventSpecifiedKey((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                // Guarded by the null check, so the first filter to match sets the creation time
                // and later matches keep it.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                }
            } else {
                // Only reached when the condition evaluates cleanly to false; if evaluation
                // throws, no status is written under this key.
                event.setEventFilterStatus(
                        "CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreSTOPPED",
                        false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                            "Filter for Check Credit ScoreSTOPPED did NOT match!");
                }
            }
        } catch (Throwable t) {
            // Handled the same way as in the first filter: the stack trace goes out at FINE, and
            // the SEVERE report depends on reportFilterFailureInLog(config).
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                        "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(
                        getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0204E",
                        new Object[] {
                                "MortgageRefinancingMM",
                                "MortgageRefinancingMM",
                                "2009-10-30T11:38:52Z",
                                "CollateMortgageDetailsSubProcess",
                                "CollateMortgageDetailsSubProcess",
                                "Check_Credit_ScoreSTOPPED",
                                "Check Credit ScoreSTOPPED",
                                "Check_Credit_ScoreSTOPPED/BPELData/wbi:eventNature = 'STOPPED' and Check_Credit_ScoreSTOPPED/BPELData/bpc:bpelId = '2090294313' and Check_Credit_ScoreSTOPPED/BPELData/bpc:processTemplateName = 'CollateMortgageDetails' and Check_Credit_ScoreSTOPPED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'",
                                event.getEventDisplayKey(),
                                StringUtil.stringify(t), });
            }
            // The failure is absorbed here: the holder gets FAILED_UNKNOWN_CAUSES plus the
            // Throwable, the model flag is set, and the method returns normally.
            eventInfoHolder
                    .setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                        "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

	/**
	 * The third variant: the event-nature test uses Constants.constant81, and the match path calls
	 * the helpers suffixed _26 and writes the ...Check_Credit_ScoreTERMINATED status key. The
	 * other three tests are the same as in both filters above.
	 */
	private void filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreTERMINATED(
            EventWrapper event, EventInfoHolder eventInfoHolder,
            Config config) {
        final String METHOD =
                "filter_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreTERMINATED";
        try {
            // Because the BPEL id, template name and valid-from tests are the same in all three
            // filters, two events from the same process template can differ only in event nature,
            // and at most one of these three filters can match them, as long as constants 79, 80
            // and 81 are distinct values.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                                            (String) event
                                                                    .getScalarValueOf(
                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                            Constants.constant81)).toBoolean()
                                            && XPathFunctionsAndOperators.fnBoolean(
                                                    XPathFunctionsAndOperators.generalCompEq(
                                                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                                                    (String) event
                                                                            .getScalarValueOf(
                                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                                            Constants.constant73)).toBoolean()))
                                    .toBoolean()
                                    && XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull(
                                                            (String) event
                                                                    .getScalarValueOf(
                                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                                    Constants.constant71)).toBoolean()))
                            .toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull(
                                                    (String) event
                                                            .getScalarValueOf(
                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                            Constants.constant72)).toBoolean()))
                    .toBoolean()) {
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                            "Filter for Check Credit ScoreTERMINATED matched!");
                }
                // Flagging first keeps the event marked for the model even when a helper below
                // throws.
                eventInfoHolder.setEventForModel(true);
                // Uses the _26 variants of the helpers; as in the other filters, the root instance
                // ID must be obtained before the sequence ID.
                getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreTERMINATED_26(
                        event, eventInfoHolder, config);
                getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreTERMINATED_26(
                        event, eventInfoHolder, config);
                event.setEventFilterStatus(
                        "CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreTERMINATED",
                        true);
                // Overwrites any key set earlier on the wrapper; unlike the creation time, the key
                // has no null guard.
                event.setEventSpecifiedKey((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                // The null guard makes the first recorded creation time win if several filters
                // process the same event.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event
                            .getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                }
            } else {
                // A false status is written only after a complete evaluation; an exception in the
                // condition skips this and goes to the catch.
                event.setEventFilterStatus(
                        "CollateMortgageDetailsSubProcess__IE_Check_Credit_ScoreTERMINATED",
                        false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                            "Filter for Check Credit ScoreTERMINATED did NOT match!");
                }
            }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                        "stack", t);
            }
            // The message parameters follow the same order as in the other two filters, with this
            // filter's names and readable expression in the sixth to eighth slots.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(
                        getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        METHOD,
                        "CWMRT0204E",
                        new Object[] {
                                "MortgageRefinancingMM",
                                "MortgageRefinancingMM",
                                "2009-10-30T11:38:52Z",
                                "CollateMortgageDetailsSubProcess",
                                "CollateMortgageDetailsSubProcess",
                                "Check_Credit_ScoreTERMINATED",
                                "Check Credit ScoreTERMINATED",
                                "Check_Credit_ScoreTERMINATED/BPELData/wbi:eventNature = 'TERMINATED' and Check_Credit_ScoreTERMINATED/BPELData/bpc:bpelId = '2090294313' and Check_Credit_ScoreTERMINATED/BPELData/bpc:processTemplateName = 'CollateMortgageDetails' and Check_Credit_ScoreTERMINATED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:05:04.000'",
                                event.getEventDisplayKey(),
                                StringUtil.stringify(t), });
            }
            // The same failure handling as in the sibling filters: status, cause and model flag
            // are all written, so callers check the holder rather than catching an exception.
            eventInfoHolder
                    .setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // Set on failure too, matching the other filters, so a failed event is still passed to
            // the model with its failed status attached.
            eventInfoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                        "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }
}
