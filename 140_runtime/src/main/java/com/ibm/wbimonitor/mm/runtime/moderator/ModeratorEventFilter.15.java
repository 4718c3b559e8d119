/*
 * Decides, for three event kinds of one BPEL process, whether an incoming event matches by
 * comparing four text values from its event point data with constants. Each private filter reads
 * those values from the wrapped event by XPath. On a match it marks the info holder as for the
 * model, asks helper methods for the root instance ID and sequence ID, records a true filter
 * status under its own key, and copies the global instance id onto the event, plus the creation
 * time if none is set yet. A non-match only records a false status, and any Throwable is caught,
 * logged and stored on the EventInfoHolder as a failure.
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
 * The superclass is written fully qualified because it has the same simple name as this class, so
 * importing it would clash.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /** Determine if an event is for this model or not and record the result on the event.
     * @param event
     */
    private void filter_MC_SendProductDataProcessBpel_IE_ReceiveENTRY (EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

        // Method name held for the logp calls below; the SEVERE call in the catch block spells the
        // same name out literally, so renaming needs both places changed.
        final String METHOD = "filter_MC_SendProductDataProcessBpel_IE_ReceiveENTRY";
        try {
            // The four tests nest as ((eventNature && bpelId) && processTemplateName) &&
            // processTemplateValidFrom, each result wrapped in XsBoolean and unwrapped with
            // fnBoolean. Java's && stops at the first false, so an event whose nature differs
            // never has its other three paths read. Each value is fetched with getScalarValueOf,
            // cast to String, wrapped by xsString_PreservingNull and compared to a Constants field
            // with generalCompEq. A failed cast or lookup in any step lands in the catch block
            // rather than counting as a non-match.
            if (XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                            XPathFunctionsAndOperators.fnBoolean(
                                                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                                    Constants.constant10)).toBoolean()
                                            &&
                                            XPathFunctionsAndOperators.fnBoolean(
                                                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                                    Constants.constant11)).toBoolean())).toBoolean()
                                    &&
                                    XPathFunctionsAndOperators.fnBoolean(
                                        XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                            Constants.constant30)).toBoolean())).toBoolean()
                            &&
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                    Constants.constant31)).toBoolean())).toBoolean()) {

                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                                     "Filter for ReceiveENTRY matched!");
                }
                // Set before the ID helpers run, so the holder already says the event belongs to
                // the model if either helper throws; the catch block sets the same flag anyway.
                eventInfoHolder.setEventForModel(true);
                // An exception from either ID helper jumps straight to the catch block, so the
                // true filter status, specified key and creation time below are never written for
                // this event.
                getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReceiveENTRY_31(event, eventInfoHolder, config);
                getSequenceID_MC_SendProductDataProcessBpel_IE_ReceiveENTRY_31(event, eventInfoHolder, config);

                // The else branch writes false under the same key, so after a normal return the
                // event holds a status for this filter whether or not it matched.
                event.setEventFilterStatus("SendProductDataProcessBpel__IE_ReceiveENTRY", true);
                // In XPath, [1] is a one-based position, so only the first CommonBaseEvent's
                // globalInstanceId is used as the specified key even if the envelope holds
                // several.
                event.setEventSpecifiedKey(
                    (String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                        String.class));
                // The creation time is filled in only when absent, so a value already on the
                // event, such as one set by another filter of this class that matched earlier, is
                // kept.
                if (event.getCreationTime() == null) {

                    event.setCreationTime(
                        (String) event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                            String.class));
                }

            } else {
                // On a non-match only the status is written; the info holder's model flag is left
                // as it was.
                event.setEventFilterStatus("SendProductDataProcessBpel__IE_ReceiveENTRY", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                                     "Filter for ReceiveENTRY did NOT match!");
                }
            }
        } catch (Throwable t) {
            // The full stack trace goes out only at FINE; the SEVERE message below carries the
            // throwable as a string instead.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }

            // These two nested ifs have no braces, so the SEVERE message is written only when
            // SEVERE is loggable and reportFilterFailureInLog(config) returns true; the holder
            // updates after the block run in every case.
            if (getLogger().isLoggable (WsLevel.SEVERE))
            if (reportFilterFailureInLog (config))
            {
                // The inserts for message CWMRT0204E give the model name twice, its version stamp,
                // the process template name twice, the event kind twice, a readable form of the
                // filter expression, the event's display key and the stringified throwable, in
                // that order.
                LoggingUtil.logp (getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        "filter_MC_SendProductDataProcessBpel_IE_ReceiveENTRY",
                        "CWMRT0204E",
                        new Object [] { "ProductDataExchangeMModel", "ProductDataExchangeMModel",
                            "2009-10-27T20:11:13Z",
                            "sendProductDataProcessBpel",
                            "sendProductDataProcessBpel",
                            "ReceiveENTRY",
                            "ReceiveENTRY",
                            "ReceiveENTRY/BPELData/wbi:eventNature = 'ENTRY' and ReceiveENTRY/BPELData/bpc:bpelId = '4' and ReceiveENTRY/BPELData/bpc:processTemplateName = 'sendProductDataProcessBpel' and ReceiveENTRY/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-10-07 04:45:57.000'",
                            event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // The failure is recorded on the holder as status FAILED_UNKNOWN_CAUSES together with
            // the throwable itself, so the cause stays available after the method returns
            // normally.
            eventInfoHolder.setStatus (EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException (t);
            // The event is still flagged as for this model, so a filter that fails is kept apart
            // from one that simply did not match.
            eventInfoHolder.setEventForModel(true);


            // The holder's contents are traced only on this failure path; a normal match or
            // non-match ends without an exit trace.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }

        }
    }

    /** Determine if an event is for this model or not and record the result on the event.
     * @param event
     */
    private void filter_MC_SendProductDataProcessBpel_IE_ReceiveEXIT (EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

        // Same flow as the ReceiveENTRY filter, but it writes its status under the ReceiveEXIT key
        // and calls the _32 ID helpers.
        final String METHOD = "filter_MC_SendProductDataProcessBpel_IE_ReceiveEXIT";
        try {
            // Identical to the ReceiveENTRY condition except that eventNature is compared with
            // constant8 instead of constant10; bpelId, processTemplateName and
            // processTemplateValidFrom use the same constant11, constant30 and constant31.
            if (XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                            XPathFunctionsAndOperators.fnBoolean(
                                                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                                    Constants.constant8)).toBoolean()
                                            &&
                                            XPathFunctionsAndOperators.fnBoolean(
                                                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                                    Constants.constant11)).toBoolean())).toBoolean()
                                    &&
                                    XPathFunctionsAndOperators.fnBoolean(
                                        XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                            Constants.constant30)).toBoolean())).toBoolean()
                            &&
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                    Constants.constant31)).toBoolean())).toBoolean()) {

                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                                     "Filter for ReceiveEXIT matched!");
                }
                // As in the ReceiveENTRY filter, the flag is set first so it already holds if the
                // ID helpers below throw.
                eventInfoHolder.setEventForModel(true);
                // An exception from these helpers skips the true status, key and creation time
                // updates and is handled by the catch block.
                getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReceiveEXIT_32(event, eventInfoHolder, config);
                getSequenceID_MC_SendProductDataProcessBpel_IE_ReceiveEXIT_32(event, eventInfoHolder, config);

                // This key differs from the ReceiveENTRY key only in its suffix, so each filter's
                // outcome is stored separately on the same event.
                event.setEventFilterStatus("SendProductDataProcessBpel__IE_ReceiveEXIT", true);
                event.setEventSpecifiedKey(
                    (String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                        String.class));
                // Keeps any creation time already on the event and fills it from the first
                // CommonBaseEvent's creationTime attribute only when none is set.
                if (event.getCreationTime() == null) {

                    event.setCreationTime(
                        (String) event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                            String.class));
                }

            } else {
                // A non-match writes false under the ReceiveEXIT key and changes nothing on the
                // info holder.
                event.setEventFilterStatus("SendProductDataProcessBpel__IE_ReceiveEXIT", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                                     "Filter for ReceiveEXIT did NOT match!");
                }
            }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }

            // Same double gate as in the ReceiveENTRY filter: the SEVERE message needs both the
            // log level and reportFilterFailureInLog(config) to allow it.
            if (getLogger().isLoggable (WsLevel.SEVERE))
            if (reportFilterFailureInLog (config))
            {
                LoggingUtil.logp (getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        "filter_MC_SendProductDataProcessBpel_IE_ReceiveEXIT",
                        "CWMRT0204E",
                        new Object [] { "ProductDataExchangeMModel", "ProductDataExchangeMModel",
                            "2009-10-27T20:11:13Z",
                            "sendProductDataProcessBpel",
                            "sendProductDataProcessBpel",
                            "ReceiveEXIT",
                            "ReceiveEXIT",
                            "ReceiveEXIT/BPELData/wbi:eventNature = 'EXIT' and ReceiveEXIT/BPELData/bpc:bpelId = '4' and ReceiveEXIT/BPELData/bpc:processTemplateName = 'sendProductDataProcessBpel' and ReceiveEXIT/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-10-07 04:45:57.000'",
                            event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // Same failure record as the other filters: FAILED_UNKNOWN_CAUSES plus the throwable,
            // with the model flag set to true below.
            eventInfoHolder.setStatus (EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException (t);
            eventInfoHolder.setEventForModel(true);


            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }

        }
    }

    /** Determine if an event is for this model or not and record the result on the event.
     * @param event
     */
    private void filter_MC_SendProductDataProcessBpel_IE_ReplyENTRY (EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

        // Same flow as the ReceiveENTRY filter, but it writes its status under the ReplyENTRY key
        // and calls the _33 ID helpers.
        final String METHOD = "filter_MC_SendProductDataProcessBpel_IE_ReplyENTRY";
        try {
            // Differs from the ReceiveENTRY condition only in the second test, which compares
            // bpelId with constant20 instead of constant11; eventNature again uses constant10, so
            // ReceiveENTRY and ReplyENTRY events are told apart by bpelId alone.
            if (XPathFunctionsAndOperators.fnBoolean(
                        new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                                            XPathFunctionsAndOperators.fnBoolean(
                                                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                                    Constants.constant10)).toBoolean()
                                            &&
                                            XPathFunctionsAndOperators.fnBoolean(
                                                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                                    Constants.constant20)).toBoolean())).toBoolean()
                                    &&
                                    XPathFunctionsAndOperators.fnBoolean(
                                        XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                            Constants.constant30)).toBoolean())).toBoolean()
                            &&
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
                                    Constants.constant31)).toBoolean())).toBoolean()) {

                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD,
                                     "Filter for ReplyENTRY matched!");
                }
                eventInfoHolder.setEventForModel(true);
                // An exception from either helper moves control to the catch block before the
                // ReplyENTRY status is set to true.
                getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReplyENTRY_33(event, eventInfoHolder, config);
                getSequenceID_MC_SendProductDataProcessBpel_IE_ReplyENTRY_33(event, eventInfoHolder, config);

                event.setEventFilterStatus("SendProductDataProcessBpel__IE_ReplyENTRY", true);
                // As in the other filters, the specified key comes from the first
                // CommonBaseEvent's globalInstanceId attribute.
                event.setEventSpecifiedKey(
                    (String) event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                        String.class));
                // A creation time already present on the event is left unchanged.
                if (event.getCreationTime() == null) {

                    event.setCreationTime(
                        (String) event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                            String.class));
                }

            } else {
                // A non-match writes false under the ReplyENTRY key only; the model flag on the
                // holder is not touched.
                event.setEventFilterStatus("SendProductDataProcessBpel__IE_ReplyENTRY", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
                                     "Filter for ReplyENTRY did NOT match!");
                }
            }
        } catch (Throwable t) {
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }

            // The SEVERE report is written only if both the level check and
            // reportFilterFailureInLog(config) pass.
            if (getLogger().isLoggable (WsLevel.SEVERE))
            if (reportFilterFailureInLog (config))
            {
                LoggingUtil.logp (getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                        "filter_MC_SendProductDataProcessBpel_IE_ReplyENTRY",
                        "CWMRT0204E",
                        new Object [] { "ProductDataExchangeMModel", "ProductDataExchangeMModel",
                            "2009-10-27T20:11:13Z",
                            "sendProductDataProcessBpel",
                            "sendProductDataProcessBpel",
                            "ReplyENTRY",
                            "ReplyENTRY",
                            "ReplyENTRY/BPELData/wbi:eventNature = 'ENTRY' and ReplyENTRY/BPELData/bpc:bpelId = '5' and ReplyENTRY/BPELData/bpc:processTemplateName = 'sendProductDataProcessBpel' and ReplyENTRY/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-10-07 04:45:57.000'",
                            event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // The failure status and the throwable are stored on the holder whether or not the
            // SEVERE message was logged.
            eventInfoHolder.setStatus (EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException (t);
            // As in the other filters, a failed evaluation still marks the event as for this
            // model.
            eventInfoHolder.setEventForModel(true);


            // Exit trace on the failure path, built only when FINER is enabled because the holder
            // is turned into a string here.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }

        }
    }

}
