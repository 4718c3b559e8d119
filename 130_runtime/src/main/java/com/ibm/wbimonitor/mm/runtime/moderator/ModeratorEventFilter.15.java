/*
 * Decides, for one incoming event, whether it is one of three event types under
 * UnderwriteMortgageSubProcess, and records the outcome on the event wrapper and the info holder.
 * Each private filter method reads up to four text values from the Common Base Event XML by XPath
 * and compares each with a shared field of Constants. Only when all four are equal does it mark
 * the event for the model, call its numbered root-instance-ID and sequence-ID helpers, and set the
 * event key and creation time. No fields are kept: all state travels in the EventWrapper and
 * EventInfoHolder passed in, and any Throwable becomes a failure status on the holder instead of
 * propagating.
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
 * Logging access and the reportFilterFailureInLog switch come from the inherited base class; the
 * three methods below share one layout, so a change to one usually needs the same change in the
 * other two.
 */
public class ModeratorEventFilter 
extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /**
     * This method filters the following event type:
     *   UnderwriteMortgageSubProcess/UnderwriteMortgageSubProcessEXIT
     */
    private void filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT(EventWrapper initialEvent,
            EventInfoHolder infoHolder, Config myConfigParam) {
        final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT";
        try {
            // The four comparisons run in order: eventNature, BPCEventCode, processTemplateName,
            // processTemplateValidFrom. Each value is cast to String, wrapped by
            // xsString_PreservingNull and compared with generalCompEq against its constant. The
            // nested fnBoolean/XsBoolean layers only rewrap booleans, so the result is a plain
            // AND, and Java's && short-circuits. For example, if eventNature equals constant59 but
            // BPCEventCode differs from constant60, the template name and valid-from paths are
            // never read and control goes to the else branch.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant59)).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant60)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant87)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant88))
.toBoolean())).toBoolean()) {
                // This filter matched!
                if(getLogger().isLoggable(WsLevel.FINER)) {
                    // The FINER level check comes first, so the message is built only when that
                    // level is enabled.
                    getLogger().logp(WsLevel.FINER, getLoggerName(), 
                                     "filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT",
                                     "Filter for UnderwriteMortgageSubProcessEXIT matched!");
                }
                // This is set before the ID helpers run, so if one of them throws, the catch block
                // still finds the event marked for the model.
                infoHolder.setEventForModel(true);
                // The root-instance-ID helper and the sequence-ID helper after it both receive the
                // same wrapper, holder and config. They run before the filter status is set to
                // true, so a throw from either leaves no true status on the event.
                getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT_30(
                initialEvent, infoHolder, myConfigParam);
                getSequenceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT_30(
                initialEvent, infoHolder, myConfigParam);
                // The status key drops the MC_ prefix and uses a double underscore, so it is not
                // the method name. Keep it exactly as written, because it is the string under
                // which both the true and false outcomes are stored.
                initialEvent.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_UnderwriteMortgageSubProcessEXIT", true);
                // The key comes from the globalInstanceId attribute of the first CommonBaseEvent
                // (index [1]), while the match paths above carry no index.
                initialEvent.setEventSpecifiedKey((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                // A creation time already on the wrapper wins. Only when it is null is it filled
                // from the first CommonBaseEvent's creationTime attribute.
                if (initialEvent.getCreationTime() == null)
                    initialEvent.setCreationTime((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                // Returning here means a matched event skips the else branch. Each call takes
                // exactly one of the two outcomes unless something throws.
                return;
            } else {
                //This filter did NOT match.
                initialEvent.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_UnderwriteMortgageSubProcessEXIT", false);
                // A non-match is logged only at FINEST, finer than the FINER used for a match.
                if(getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(),
                                     "filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT",
                                     "Filter for UnderwriteMortgageSubProcessEXIT did NOT match!");
                }
                // A non-match leaves the info holder untouched; only the wrapper's filter status
                // records the false result.
                return;
            }
        } catch(Throwable t) {
            // Catching Throwable also traps Errors thrown while the XPath values are read or the
            // ID helpers run, so no failure leaves this method.
            if(getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                                 "filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT",
                                 "stack", t);
            }
            // The SEVERE message needs both the logger level and
            // reportFilterFailureInLog(myConfigParam) to allow it. Its arguments are the model
            // name twice, its timestamp, the context name twice, the event name twice, the
            // condition text, the event display key and the stringified throwable.
            if(getLogger().isLoggable(WsLevel.SEVERE)) {
                if (reportFilterFailureInLog(myConfigParam)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                            "filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT",
                            "CWMRT0204E",
                            new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z",
                                    "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessEXIT", "UnderwriteMortgageSubProcessEXIT",
                                    "UnderwriteMortgageSubProcessEXIT/BPELData/wbi:eventNature = 'EXIT' and UnderwriteMortgageSubProcessEXIT/BPELData/bpc:BPCEventCode = '21004' and UnderwriteMortgageSubProcessEXIT/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and UnderwriteMortgageSubProcessEXIT/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'",
                                    initialEvent.getEventDisplayKey(), StringUtil.stringify(t) });
                }
            }
            // The holder takes the failure status and the causing exception, so later processing
            // can see why the event failed.
            infoHolder
                    .setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            infoHolder.setFailureCausingException(t);
            // The event is marked for the model even though matching failed. If the throw came
            // before the status call, no filter status was set on the wrapper.
            infoHolder.setEventForModel(true);
            // The holder is logged at FINER only after all three updates, so the message shows the
            // final failure state.
            if(getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(),
                                 "filter_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessEXIT",
                                 "Exit: infoHolder=" + infoHolder);
            }
        }
    }

    /**
     * This method filters the following event type:
     *   UnderwriteMortgageSubProcess/SendCommunicationRequestCHANGED
     */
    private void filter_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED(EventWrapper initialEvent,
            EventInfoHolder infoHolder, Config myConfigParam) {
        final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED";
        try {
            // The test has the same shape as in the EXIT filter, but the second comparison reads
            // bpelId instead of BPCEventCode. It compares eventNature against constant61 and
            // bpelId against constant89, while the template name and valid-from reuse constant87
            // and constant88. The four reads still stop at the first comparison that is false.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant61)).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant89)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant87)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant88))
.toBoolean())).toBoolean()) {
                // This filter matched!
                if(getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), 
                                     "filter_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED",
                                     "Filter for SendCommunicationRequestCHANGED matched!");
                }
                // As in the other filters, the holder is marked for the model before the helpers
                // numbered 31 run.
                infoHolder.setEventForModel(true);
                getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED_31(
                initialEvent, infoHolder, myConfigParam);
                getSequenceID_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED_31(
                initialEvent, infoHolder, myConfigParam);
                // The outcome is stored under this filter's own key, so one event wrapper can hold
                // the results of several filters side by side.
                initialEvent.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_SendCommunicationRequestCHANGED", true);
                // The key and creation time come from the same first-CommonBaseEvent attributes as
                // in the EXIT filter.
                initialEvent.setEventSpecifiedKey((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                if (initialEvent.getCreationTime() == null)
                    initialEvent.setCreationTime((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                return;
            } else {
                //This filter did NOT match.
                initialEvent.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_SendCommunicationRequestCHANGED", false);
                if(getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(),
                                     "filter_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED",
                                     "Filter for SendCommunicationRequestCHANGED did NOT match!");
                }
                return;
            }
        } catch(Throwable t) {
            // The stack trace is logged at FINE separately from the SEVERE message, so it can be
            // seen even when reportFilterFailureInLog turns the SEVERE entry off.
            if(getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                                 "filter_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED",
                                 "stack", t);
            }
            if(getLogger().isLoggable(WsLevel.SEVERE)) {
                if (reportFilterFailureInLog(myConfigParam)) {
                    // The message arguments differ from the EXIT filter only in the event name
                    // pair and in the condition text, which here tests bpelId.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                            "filter_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED",
                            "CWMRT0204E",
                            new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z",
                                    "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "SendCommunicationRequestCHANGED", "SendCommunicationRequestCHANGED",
                                    "SendCommunicationRequestCHANGED/BPELData/wbi:eventNature = 'CHANGED' and SendCommunicationRequestCHANGED/BPELData/bpc:bpelId = '475153497' and SendCommunicationRequestCHANGED/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and SendCommunicationRequestCHANGED/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'",
                                    initialEvent.getEventDisplayKey(), StringUtil.stringify(t) });
                }
            }
            // Failure handling matches the other filters: the status is set, the throwable is
            // kept, and the event stays marked for the model.
            infoHolder
                    .setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            infoHolder.setFailureCausingException(t);
            infoHolder.setEventForModel(true);
            if(getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(),
                                 "filter_MC_UnderwriteMortgageSubProcess_IE_SendCommunicationRequestCHANGED",
                                 "Exit: infoHolder=" + infoHolder);
            }
        }
    }

    /**
     * This method filters the following event type:
     *   UnderwriteMortgageSubProcess/Approve_MortgageENTRY
     */
    private void filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY(EventWrapper initialEvent,
            EventInfoHolder infoHolder, Config myConfigParam) {
        final String METHOD = "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY";
        try {
            // The test has the same four-part shape, with eventNature compared against constant55
            // and bpelId against constant90. The template name and valid-from constants are shared
            // with the other two filters, so changing constant87 or constant88 changes all three.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant55)).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant90)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant87)).toBoolean())).toBoolean() && 
XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), Constants.constant88))
.toBoolean())).toBoolean()) {
                // This filter matched!
                if(getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), 
                                     "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY",
                                     "Filter for Approve MortgageENTRY matched!");
                }
                // Helpers numbered 32 pair with this filter, just as 30 and 31 pair with the two
                // filters above.
                infoHolder.setEventForModel(true);
                getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY_32(
                initialEvent, infoHolder, myConfigParam);
                getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY_32(
                initialEvent, infoHolder, myConfigParam);
                // On a match the status is recorded as true under this filter's key, after both
                // helpers have returned.
                initialEvent.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageENTRY", true);
                initialEvent.setEventSpecifiedKey((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                if (initialEvent.getCreationTime() == null)
                    initialEvent.setCreationTime((String)initialEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
                // The early return keeps a match from also recording the false status below.
                return;
            } else {
                //This filter did NOT match.
                initialEvent.setEventFilterStatus("UnderwriteMortgageSubProcess__IE_Approve_MortgageENTRY", false);
                // The FINEST message uses the spaced name Approve MortgageENTRY, while the status
                // key keeps the underscore.
                if(getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(),
                                     "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY",
                                     "Filter for Approve MortgageENTRY did NOT match!");
                }
                return;
            }
        } catch(Throwable t) {
            if(getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(),
                                 "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY",
                                 "stack", t);
            }
            if(getLogger().isLoggable(WsLevel.SEVERE)) {
                if (reportFilterFailureInLog(myConfigParam)) {
                    // The event name is passed twice, once with an underscore and once with a
                    // space, matching the two forms used in this method's status key and log
                    // messages.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                            "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY",
                            "CWMRT0204E",
                            new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z",
                                    "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageENTRY", "Approve MortgageENTRY",
                                    "Approve_MortgageENTRY/BPELData/wbi:eventNature = 'ENTRY' and Approve_MortgageENTRY/BPELData/bpc:bpelId = '-419775272' and Approve_MortgageENTRY/BPELData/bpc:processTemplateName = 'UnderwriteMortgage' and Approve_MortgageENTRY/BPELData/bpc:processTemplateValidFrom = 'Thu 2009-10-01 13:06:47.000'",
                                    initialEvent.getEventDisplayKey(), StringUtil.stringify(t) });
                }
            }
            // Whatever was thrown, the status set here is FAILED_UNKNOWN_CAUSES; the throwable
            // kept on the next line is what separates one cause from another.
            infoHolder
                    .setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            infoHolder.setFailureCausingException(t);
            infoHolder.setEventForModel(true);
            // The final FINER entry logs the holder only on the failure path; a successful match
            // logs only that it matched.
            if(getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(),
                                 "filter_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageENTRY",
                                 "Exit: infoHolder=" + infoHolder);
            }
        }
    }

}
