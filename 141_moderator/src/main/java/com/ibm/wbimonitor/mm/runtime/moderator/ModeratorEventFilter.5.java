/*
 * Decides whether an incoming event belongs to each of three inbound-event kinds of the
 * Process_Claims monitoring context. For each kind, it reads four values out of the Common Base
 * Event XML with XPath lookups on the event wrapper and compares each value to a shared constant.
 * On a match, a method marks the holder as belonging to the model, computes root-instance and
 * sequence IDs through inherited helpers, and records a true filter status under the kind's key.
 * It then sets the event key from globalInstanceId and fills in a creation time if none is set. On
 * a miss it records a false status, and any throwable is logged and stored in the holder as a
 * failure with unknown causes.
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
 * The superclass has the same simple name, so it has to be written fully qualified. Calls made
 * through this that are not defined here (getLogger, getLoggerName, reportFilterFailureInLog and
 * the getRootInstanceID_/getSequenceID_ helpers) come from that superclass chain.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

    /**
     * Filter for the Process_ClaimsEV_RECEIVED kind. It is the only one of the three that compares
     * the BPC event code rather than the BPEL id, against constant22. The event wrapper and the
     * holder are changed in place, and nothing is returned.
     */
    private void filter_MC_Process_Claims_IE_Process_ClaimsEV_RECEIVED(EventWrapper event,
            EventInfoHolder eventInfoHolder, Config config) {
        // Passed as the source-method argument of every log call below, so log lines can be traced
        // to this filter.
        final String METHOD = "filter_MC_Process_Claims_IE_Process_ClaimsEV_RECEIVED";
        // Everything sits in one try, so a failing XPath lookup, cast or helper call never leaves
        // the method; it is turned into a failure status in the holder instead.
        try {
            // Event nature, event code, template name and template valid-from must all match
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
                Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
                Constants.constant22)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant23)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant24)).toBoolean())).toBoolean()) {
                // The isLoggable guards keep the logger from being called when the level is off,
                // and the same pattern is repeated before every log call.
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                            "Filter for Process ClaimsEV_RECEIVED matched!");
                }
                // Set before the ID helpers run, so the holder already counts as belonging to the
                // model while they work on it.
                eventInfoHolder.setEventForModel(true);
                // The root instance ID is taken before the sequence ID. Both helpers receive the
                // same holder and config, and the numeric suffix ties them to this filter.
                this.getRootInstanceID_MC_Process_Claims_IE_Process_ClaimsEV_RECEIVED_1(event, eventInfoHolder, config);
                this.getSequenceID_MC_Process_Claims_IE_Process_ClaimsEV_RECEIVED_1(event, eventInfoHolder, config);
                // The status key uses a double underscore and differs from the method name. Code
                // that reads the status back must use this exact string.
                event.setEventFilterStatus("Process_Claims__IE_Process_ClaimsEV_RECEIVED", true);
                // The [1] picks the first CommonBaseEvent, so its globalInstanceId becomes the key
                // even if the document holds several events.
                event.setEventSpecifiedKey((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                // The creation time is overwritten only when none is set yet, so a value already
                // on the wrapper is kept and this lookup is skipped.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                }
            } else {
                // On a miss only the false status is written. The holder is left untouched, so
                // setEventForModel is not called from this path.
                event.setEventFilterStatus("Process_Claims__IE_Process_ClaimsEV_RECEIVED", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(
                            WsLevel.FINEST,
                            getLoggerName(),
                            METHOD,
                            "Filter for Process ClaimsEV_RECEIVED did NOT match!");
                }
            }
        } catch (final Throwable t) {
            // The full throwable goes to the FINE level, while the SEVERE message below carries it
            // only as a stringified part of its parameters.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // The SEVERE report needs both the level to be enabled and
            // reportFilterFailureInLog(config) to return true. With either off, the failure is
            // still recorded in the holder below. The parameters give model and context names, the
            // event kind and a readable form of the filter condition, then the event's display key
            // and the stringified throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                LoggingUtil
                        .logp(
                                getLogger(),
                                WsLevel.SEVERE,
                                getLoggerName(),
                                METHOD,
                                "CWMRT0204E",
                                new Object[] {
                                        "ProcessClaim",
                                        "ProcessClaim",
                                        "2009-10-31T00:04:34Z",
                                        "Process_Claims",
                                        "Process Claims",
                                        "Process_ClaimsEV_RECEIVED",
                                        "Process ClaimsEV_RECEIVED",
                                        "Process_ClaimsEV_RECEIVED/BPELData/wbi:eventNature = 'EV_RECEIVED' and Process_ClaimsEV_RECEIVED/BPELData/bpc:BPCEventCode = '42047' and Process_ClaimsEV_RECEIVED/BPELData/bpc:processTemplateName = 'ProcessClaims' and Process_ClaimsEV_RECEIVED/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 12:22:08.000'",
                                        event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // The holder is marked failed whatever was thrown. If the throwable came after the
            // true status was set (from the key or creation-time lookups), that status stays true
            // on the wrapper.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // Set to true here as well, so both a match and a failure mark the holder for the
            // model. Only a plain miss does not.
            eventInfoHolder.setEventForModel(true);
            // Logged only on the failure path; the match and miss paths have no exit trace.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

    /**
     * Filter for the Validate_ClaimENTRY kind. It compares the BPEL id against constant26 instead
     * of an event code, and the nature against constant25. It shares the template-name and
     * valid-from constants (23 and 24) with the other two filters.
     */
    private void filter_MC_Process_Claims_IE_Validate_ClaimENTRY(EventWrapper event, EventInfoHolder eventInfoHolder,
            Config config) {
        // Used as the method name in each log call of this filter.
        final String METHOD = "filter_MC_Process_Claims_IE_Validate_ClaimENTRY";
        // As in the other filters, the try turns any failure while testing or handling the event
        // into a holder status instead of an exception.
        try {
            // Event nature, BPEL id, template name and template valid-from must all match
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
                Constants.constant25)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
                Constants.constant26)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant23)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant24)).toBoolean())).toBoolean()) {
                // A match is traced at FINER, while a miss is traced only at the finer FINEST
                // level.
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                            "Filter for Validate ClaimENTRY matched!");
                }
                // Flagged before the helpers with suffix _2 run, in the same order as the other
                // filters.
                eventInfoHolder.setEventForModel(true);
                // The root instance ID helper runs before the sequence ID helper. Both have the _2
                // suffix belonging to this kind.
                this.getRootInstanceID_MC_Process_Claims_IE_Validate_ClaimENTRY_2(event, eventInfoHolder, config);
                this.getSequenceID_MC_Process_Claims_IE_Validate_ClaimENTRY_2(event, eventInfoHolder, config);
                // This key differs from the EXIT filter's only in the last word. A typo here would
                // store the status under a key nothing else reads.
                event.setEventFilterStatus("Process_Claims__IE_Validate_ClaimENTRY", true);
                // The event key again comes from the first CommonBaseEvent's globalInstanceId.
                event.setEventSpecifiedKey((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                // A creation time already on the wrapper is kept.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                }
            } else {
                // A miss records false and leaves the holder as it was.
                event.setEventFilterStatus("Process_Claims__IE_Validate_ClaimENTRY", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(
                            WsLevel.FINEST,
                            getLoggerName(),
                            METHOD,
                            "Filter for Validate ClaimENTRY did NOT match!");
                }
            }
        } catch (final Throwable t) {
            // The stack trace is written at FINE only.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // The parameter list matches the other filters apart from the event-kind names and the
            // condition text naming the ENTRY nature.
            if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                LoggingUtil
                        .logp(
                                getLogger(),
                                WsLevel.SEVERE,
                                getLoggerName(),
                                METHOD,
                                "CWMRT0204E",
                                new Object[] {
                                        "ProcessClaim",
                                        "ProcessClaim",
                                        "2009-10-31T00:04:34Z",
                                        "Process_Claims",
                                        "Process Claims",
                                        "Validate_ClaimENTRY",
                                        "Validate ClaimENTRY",
                                        "Validate_ClaimENTRY/BPELData/wbi:eventNature = 'ENTRY' and Validate_ClaimENTRY/BPELData/bpc:bpelId = '-1361504963' and Validate_ClaimENTRY/BPELData/bpc:processTemplateName = 'ProcessClaims' and Validate_ClaimENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 12:22:08.000'",
                                        event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // Status, exception and the model flag are set in the same order as in the other catch
            // blocks.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            // Prints the whole holder after it has been marked failed.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

    /**
     * Filter for the Validate_ClaimEXIT kind. It is identical to the ENTRY filter except for the
     * nature constant (constant27 instead of constant25), its status key, its log texts and its _3
     * helpers. The same event can therefore pass at most one of these two filters unless the two
     * constants compare equal.
     */
    private void filter_MC_Process_Claims_IE_Validate_ClaimEXIT(EventWrapper event, EventInfoHolder eventInfoHolder,
            Config config) {
        // Used as the method name in each log call of this filter.
        final String METHOD = "filter_MC_Process_Claims_IE_Validate_ClaimEXIT";
        // Failures are caught as in the other filters.
        try {
            // Event nature, BPEL id, template name and template valid-from must all match
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
                Constants.constant27)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)),
                Constants.constant26)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(
                XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant23)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                "ProcessClaim 2009-10-31T00:04:34Z", String.class)), Constants.constant24)).toBoolean())).toBoolean()) {
                // The match is logged at FINER before any state is changed.
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                            "Filter for Validate ClaimEXIT matched!");
                }
                // The holder is marked for the model before the _3 ID helpers are called.
                eventInfoHolder.setEventForModel(true);
                // The root instance ID helper runs before the sequence ID helper, and both have
                // the _3 suffix of this kind.
                this.getRootInstanceID_MC_Process_Claims_IE_Validate_ClaimEXIT_3(event, eventInfoHolder, config);
                this.getSequenceID_MC_Process_Claims_IE_Validate_ClaimEXIT_3(event, eventInfoHolder, config);
                // Recorded under this kind's own key, so the ENTRY and EXIT results are kept
                // separately on the same wrapper.
                event.setEventFilterStatus("Process_Claims__IE_Validate_ClaimEXIT", true);
                // The key is taken from globalInstanceId exactly as in the other two filters.
                event.setEventSpecifiedKey((String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                // The creation time is filled in only when missing.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "ProcessClaim 2009-10-31T00:04:34Z", String.class));
                }
            } else {
                // A false status is still written, so callers can tell a checked miss from a
                // filter that never ran.
                event.setEventFilterStatus("Process_Claims__IE_Validate_ClaimEXIT", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(
                            WsLevel.FINEST,
                            getLoggerName(),
                            METHOD,
                            "Filter for Validate ClaimEXIT did NOT match!");
                }
            }
        } catch (final Throwable t) {
            // The full stack goes to the FINE level.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // The SEVERE report is again subject to reportFilterFailureInLog(config).
            if (getLogger().isLoggable(WsLevel.SEVERE) && this.reportFilterFailureInLog(config)) {
                LoggingUtil
                        .logp(
                                getLogger(),
                                WsLevel.SEVERE,
                                getLoggerName(),
                                METHOD,
                                "CWMRT0204E",
                                new Object[] {
                                        "ProcessClaim",
                                        "ProcessClaim",
                                        "2009-10-31T00:04:34Z",
                                        "Process_Claims",
                                        "Process Claims",
                                        "Validate_ClaimEXIT",
                                        "Validate ClaimEXIT",
                                        "Validate_ClaimEXIT/BPELData/wbi:eventNature = 'EXIT' and Validate_ClaimEXIT/BPELData/bpc:bpelId = '-1361504963' and Validate_ClaimEXIT/BPELData/bpc:processTemplateName = 'ProcessClaims' and Validate_ClaimEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2009-10-05 12:22:08.000'",
                                        event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // Any throwable, including errors, ends with the same failed status.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setEventForModel(true);
            // The exit trace appears only when this filter has failed.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }
}
