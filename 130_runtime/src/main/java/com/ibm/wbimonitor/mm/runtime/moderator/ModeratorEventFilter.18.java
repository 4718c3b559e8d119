/*
 * Checks incoming events against three filters for one subprocess's Approve Mortgage inbound
 * events, and records on the event and its info holder whether and how each filter matched. The
 * three methods have the same shape and differ only in the constant compared with the event nature
 * field, the helper suffix (39, 40, 41) and the filter status key. Each reads four text fields
 * from the event through XPath paths, combines four equality tests with AND, and on a match marks
 * the holder, calls root-instance and sequence-id helpers, and sets the filter status, event key
 * and creation time. On a non-match only a false status is recorded. Any Throwable is caught and
 * stored in the holder as a failure instead of being rethrown.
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
 * Extends the base moderator event filter of the same simple name, which is why the superclass is
 * written fully qualified. The getLogger, getLoggerName and reportFilterFailureInLog calls used
 * below are not declared here, so they come from that superclass.
 */
public class ModeratorEventFilter extends
        com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Event filter for:
     * UnderwriteMortgageSubProcess__IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE
     */
    private void filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE(
            EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE";
        // The whole evaluation sits in one try that catches Throwable, so errors as well as
        // exceptions from XPath reads, comparisons or the ID helpers end up in the catch block and
        // never reach the caller.
        try {
            // The test has the form ((nature && bpelId) && templateName) && validFrom, with each
            // inner result rewrapped as an XsBoolean and reduced again by fnBoolean. Each leaf
            // reads one text node with getScalarValueOf, passes it through xsString_PreservingNull
            // and compares it to a constant with generalCompEq. Java && short-circuits, so the
            // reads stop at the first mismatch: if the eventNature text differs from constant79,
            // the first leaf is false and bpelId, processTemplateName and processTemplateValidFrom
            // are never read, which leads straight to the else branch.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                    .getScalarValueOf(
                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                            String.class)),
                                            Constants.constant79)).toBoolean()
                                    && XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                            .getScalarValueOf(
                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                    String.class)),
                                                    Constants.constant90))
                                                    .toBoolean())).toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                            .getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class)),
                                    Constants.constant87)).toBoolean()))
                            .toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                    .getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                            String.class)),
                            Constants.constant88)).toBoolean())).toBoolean()) {
                // The isLoggable guard skips the logp call entirely when FINER is off.
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(
                            WsLevel.FINER,
                            getLoggerName(),
                            "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
                            "Filter for Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE matched!");

                // The holder is marked before the helpers run, so if a helper throws, the catch
                // block still finds the event flagged for the model and only adds the failure
                // status and cause.
                eventInfoHolder.setEventForModel(true);

                // The root instance ID and then the sequence ID are computed by helpers that take
                // the same event, holder and config. Their results are not returned here, so any
                // effect is on the objects passed in.
                getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE_39(
                        event, eventInfoHolder, config);

                getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE_39(
                        event, eventInfoHolder, config);

                // The true status is set only after both helpers have returned. If either throws,
                // this line is skipped and the event never gets a true status under this key.
                event
                        .setEventFilterStatus(
                                "UnderwriteMortgageSubProcess__IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
                                true);

                // The key is read from the globalInstanceId attribute of the first
                // CommonBaseEvent. XPath indexing is 1-based, so [1] is the first element, not the
                // second.
                event.setEventSpecifiedKey((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));

                // The creation time is filled only when it is still null, so a value already on
                // the event, for example one set by an earlier matching filter, is kept and not
                // overwritten by the first CommonBaseEvent's creationTime attribute.
                if (event.getCreationTime() == null)
                    event
                            .setCreationTime((String) event
                                    .getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                            String.class));
            } else {
                // A mismatch is recorded explicitly as false under the same key as the match case.
                // The holder's event-for-model flag is left as it was, not cleared.
                event
                        .setEventFilterStatus(
                                "UnderwriteMortgageSubProcess__IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
                                false);
                // Mismatches are logged at FINEST, one level below the FINER used for matches.
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(
                            WsLevel.FINEST,
                            getLoggerName(),
                            "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
                            "Filter for Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE did NOT match!");
            }
        } catch (Throwable t) {
            // The full throwable is logged at FINE with the stack, separately from the SEVERE
            // message below, which carries only its string form.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(
                        WsLevel.FINE,
                        getLoggerName(),
                        "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
                        "stack", t);
            }
            // The SEVERE report needs both the logger level and reportFilterFailureInLog(config)
            // to be true, so the config can silence it even when SEVERE logging is enabled.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config)) {
                // Logs message key CWMRT0204E with positional parameters: model names and version,
                // subprocess names, the inbound event id and display name, the filter expression
                // as readable text, the event's display key, and the stringified throwable.
                // Changing the order of this array changes what each message placeholder shows.
                LoggingUtil
                        .logp(
                                getLogger(),
                                WsLevel.SEVERE,
                                getLoggerName(),
                                "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
                                "CWMRT0204E",
                                new Object[] {
                                        "MortgageRefinancingMM",
                                        "MortgageRefinancingMM",
                                        "2009-10-30T11:38:52Z",
                                        "UnderwriteMortgageSubProcess",
                                        "UnderwriteMortgageSubProcess",
                                        "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
                                        "Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
                                        "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/wbi:eventNature = 'SKIPPED_ON_EXIT_CONDITION_TRUE' and Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:bpelId = '-419775272' and Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'",
                                        event.getEventDisplayKey(),
                                        StringUtil.stringify(t) });
            }
            // A failed evaluation is recorded as FAILED_UNKNOWN_CAUSES whatever the throwable's
            // type, with the throwable itself kept as the cause next to it.
            eventInfoHolder
                    .setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // Setting event-for-model to true on failure makes the holder report the event as
            // belonging to the model, with a failure status, rather than treating it as a plain
            // non-match.
            eventInfoHolder.setEventForModel(true);
            // The holder's string form is logged at FINER as the exit trace. This runs only on the
            // failure path; the match and non-match paths log nothing on exit.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(
                        WsLevel.FINER,
                        getLoggerName(),
                        "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE",
                        "Exit: infoHolder=" + eventInfoHolder);
        }
    }

    /**
     * Event filter for: UnderwriteMortgageSubProcess__IE_Approve_MortgageSTOPPED
     */
    private void filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED(
            EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // The method is the STOPPED filter. It is built like the first filter, so the notes there
        // on catching Throwable, ordering and logging apply here too.
        final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED";
        // As above, every failure inside this try, including one thrown by the _40 helpers, is
        // absorbed by the catch block below.
        try {
            // The test is the same four-field AND chain as the first filter. The only difference
            // is that the event nature is compared to constant80 instead of constant79, while
            // bpelId, processTemplateName and processTemplateValidFrom are still compared to
            // constant90, constant87 and constant88.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                    .getScalarValueOf(
                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                            String.class)),
                                            Constants.constant80)).toBoolean()
                                    && XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                            .getScalarValueOf(
                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                    String.class)),
                                                    Constants.constant90))
                                                    .toBoolean())).toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                            .getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class)),
                                    Constants.constant87)).toBoolean()))
                            .toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                    .getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                            String.class)),
                            Constants.constant88)).toBoolean())).toBoolean()) {
                // The match trace goes out at FINER, guarded so the message is not built when that
                // level is off.
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(),
                            "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED",
                            "Filter for Approve MortgageSTOPPED matched!");

                // The holder is flagged before the _40 helpers run, so a helper failure still
                // leaves it marked and the catch block adds the failure details.
                eventInfoHolder.setEventForModel(true);

                // The helpers carry suffix _40 and pair with this filter's key; they run root
                // instance ID first, then sequence ID, matching the first filter.
                getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED_40(
                        event, eventInfoHolder, config);

                getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED_40(
                        event, eventInfoHolder, config);

                // Marked true only after both _40 helpers have returned without throwing.
                event
                        .setEventFilterStatus(
                                "UnderwriteMortgageSubProcess__IE_Approve_MortgageSTOPPED",
                                true);

                // The event key again comes from the first CommonBaseEvent's globalInstanceId
                // attribute.
                event.setEventSpecifiedKey((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));

                // An existing creation time is kept; only a null value is replaced from the first
                // CommonBaseEvent's creationTime attribute.
                if (event.getCreationTime() == null)
                    event
                            .setCreationTime((String) event
                                    .getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                            String.class));
            } else {
                // The STOPPED key gets false on a mismatch; the holder is not touched on this
                // path.
                event
                        .setEventFilterStatus(
                                "UnderwriteMortgageSubProcess__IE_Approve_MortgageSTOPPED",
                                false);
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(),
                            "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED",
                            "Filter for Approve MortgageSTOPPED did NOT match!");
            }
        } catch (Throwable t) {
            // The stack trace for this filter's failure is logged at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED",
                                "stack", t);
            }
            // As in the first filter, the config check can suppress the SEVERE report.
            if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config)) {
                // The same message key and parameter order as the first filter, with the STOPPED
                // inbound event id, display name and expression text in the id, name and
                // expression positions.
                LoggingUtil
                        .logp(
                                getLogger(),
                                WsLevel.SEVERE,
                                getLoggerName(),
                                "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED",
                                "CWMRT0204E",
                                new Object[] {
                                        "MortgageRefinancingMM",
                                        "MortgageRefinancingMM",
                                        "2009-10-30T11:38:52Z",
                                        "UnderwriteMortgageSubProcess",
                                        "UnderwriteMortgageSubProcess",
                                        "Approve_MortgageSTOPPED",
                                        "Approve MortgageSTOPPED",
                                        "Approve_MortgageSTOPPED/BPELData/wbi:eventNature = 'STOPPED' and Approve_MortgageSTOPPED/BPELData/bpc:bpelId = '-419775272' and Approve_MortgageSTOPPED/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Approve_MortgageSTOPPED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'",
                                        event.getEventDisplayKey(),
                                        StringUtil.stringify(t) });
            }
            // Failure status, cause and the event-for-model flag are set the same way as in the
            // first filter, so the three filters leave the holder in the same state on error.
            eventInfoHolder
                    .setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            // The exit trace with the holder's state is written on the failure path only.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger()
                        .logp(
                                WsLevel.FINER,
                                getLoggerName(),
                                "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSTOPPED",
                                "Exit: infoHolder=" + eventInfoHolder);
        }
    }

    /**
     * Event filter for:
     * UnderwriteMortgageSubProcess__IE_Approve_MortgageTERMINATED
     */
    private void filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED(
            EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // The method is the TERMINATED filter, the third member of the same pattern, using
        // constant81 and the _41 helpers.
        final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED";
        // Failures in the field reads, the comparisons or the _41 helpers are all caught below.
        try {
            // The same chain of four comparisons, short-circuiting on the first false leaf. Here
            // the event nature is compared to constant81, and the other three fields use the
            // shared constants 90, 87 and 88.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                    .getScalarValueOf(
                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                            String.class)),
                                            Constants.constant81)).toBoolean()
                                    && XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.generalCompEq(
                                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                                            .getScalarValueOf(
                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                    String.class)),
                                                    Constants.constant90))
                                                    .toBoolean())).toBoolean()
                            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                                    XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                            .getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class)),
                                    Constants.constant87)).toBoolean()))
                            .toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                            XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                    .getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                            String.class)),
                            Constants.constant88)).toBoolean())).toBoolean()) {
                // The match is logged at FINER only when that level is enabled.
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger()
                            .logp(
                                    WsLevel.FINER,
                                    getLoggerName(),
                                    "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED",
                                    "Filter for Approve MortgageTERMINATED matched!");

                // The flag is set first so that a failure in the _41 helpers still leaves the
                // holder marked for the model.
                eventInfoHolder.setEventForModel(true);

                // The _41 helpers compute the root instance ID and then the sequence ID for this
                // filter, working on the event and holder passed in.
                getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41(
                        event, eventInfoHolder, config);

                getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41(
                        event, eventInfoHolder, config);

                // The TERMINATED status becomes true only once both helpers have finished without
                // an exception.
                event
                        .setEventFilterStatus(
                                "UnderwriteMortgageSubProcess__IE_Approve_MortgageTERMINATED",
                                true);

                // The key comes from the globalInstanceId attribute of the first CommonBaseEvent,
                // as in the other two filters.
                event.setEventSpecifiedKey((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                        String.class));

                // As before, a creation time that is already set is not replaced.
                if (event.getCreationTime() == null)
                    event
                            .setCreationTime((String) event
                                    .getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                            String.class));
            } else {
                // A mismatch records false under the TERMINATED key and leaves the holder
                // unchanged.
                event
                        .setEventFilterStatus(
                                "UnderwriteMortgageSubProcess__IE_Approve_MortgageTERMINATED",
                                false);
                // The non-match is traced at FINEST.
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger()
                            .logp(
                                    WsLevel.FINEST,
                                    getLoggerName(),
                                    "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED",
                                    "Filter for Approve MortgageTERMINATED did NOT match!");
            }
        } catch (Throwable t) {
            // The full stack is logged at FINE before the optional SEVERE report.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED",
                                "stack", t);
            }
            // The SEVERE report is gated by both the logger level and
            // reportFilterFailureInLog(config).
            if (getLogger().isLoggable(WsLevel.SEVERE)
                    && reportFilterFailureInLog(config)) {
                // The parameter array follows the same order as in the other filters, with the
                // TERMINATED inbound event id, display name and expression text.
                LoggingUtil
                        .logp(
                                getLogger(),
                                WsLevel.SEVERE,
                                getLoggerName(),
                                "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED",
                                "CWMRT0204E",
                                new Object[] {
                                        "MortgageRefinancingMM",
                                        "MortgageRefinancingMM",
                                        "2009-10-30T11:38:52Z",
                                        "UnderwriteMortgageSubProcess",
                                        "UnderwriteMortgageSubProcess",
                                        "Approve_MortgageTERMINATED",
                                        "Approve MortgageTERMINATED",
                                        "Approve_MortgageTERMINATED/BPELData/wbi:eventNature = 'TERMINATED' and Approve_MortgageTERMINATED/BPELData/bpc:bpelId = '-419775272' and Approve_MortgageTERMINATED/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Approve_MortgageTERMINATED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'",
                                        event.getEventDisplayKey(),
                                        StringUtil.stringify(t) });
            }
            // The holder records FAILED_UNKNOWN_CAUSES and the throwable, as in the other filters.
            eventInfoHolder
                    .setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // The event still counts as belonging to the model on failure, so the caller sees a
            // failed event rather than a skipped one.
            eventInfoHolder.setEventForModel(true);
            // The holder state is logged at FINER as this failure path's exit trace.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger()
                        .logp(
                                WsLevel.FINER,
                                getLoggerName(),
                                "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED",
                                "Exit: infoHolder=" + eventInfoHolder);
        }
    }
}
