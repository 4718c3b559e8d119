/*
 * Reads two correlation values out of an incoming event and stores them on the EventInfoHolder
 * passed in: a hierarchy instance ID taken from the event header's parent ID, and an event
 * sequence index built from the event's progress and local counters. Each private method first
 * asks an inherited config check whether its value is needed and returns at once if not. Otherwise
 * it evaluates its expression against the EventWrapper and saves the result. On a null result or
 * on any Throwable it records a formatted detailed message and a failure status on the holder
 * instead of throwing, and logs at SEVERE only when both the logger and the config allow it.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Fills the holder's hierarchy instance ID from the ECSParentID text in the event header data.
     * It catches every Throwable, so callers learn of a failure only through the holder's status,
     * detailed message and failure-causing exception, never through an exception.
     */
    private void
            getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41(
                    EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
                    Config config) {
        String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41";

        // When the config says no hierarchy instance ID is needed, the holder is left exactly as
        // it was, with no status change and no log entry.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }

        try {
            // The lookup result is cast to String before conversion, so a lookup that yields some
            // other type raises ClassCastException, and that lands in the catch block below like
            // any other failure.
            final Object ret = XPathFunctionsAndOperators.xsString_PreservingNull((String)
                    currentEvent.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                    "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));

            // A null from the conversion stays null rather than becoming the text "null", which is
            // what lets the check below detect a missing parent ID.
            String hierarchyInstanceID = ret == null ? null : ret.toString();
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
            // The value is read back from the holder, so the failure branch follows whatever the
            // holder stored. An event without the parent ID is treated as a failure here, not as
            // an optional field.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // The SEVERE entry needs both an enabled logger and the config's filter-failure
                // reporting flag. Its arguments are model identifiers, context id and name, event
                // id and name, the expression text, the event display key, and an empty cause
                // because no exception exists on this path.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil
                            .logp(
                                    getLogger(),
                                    WsLevel.SEVERE,
                                    getLoggerName(),
                                    "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41",
                                    "CWMRT0051E",
                                    new Object[] {
                                            "MortgageRefinancingMM",
                                            "MortgageRefinancingMM",
                                            "2009-10-30T11:38:52Z",
                                            "UnderwriteMortgageSubProcess",
                                            "UnderwriteMortgageSubProcess",
                                            "Approve_MortgageTERMINATED",
                                            "Approve MortgageTERMINATED",
                                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                                            currentEvent.getEventDisplayKey(),
                                            "" });
                }
                // The detailed message is built whether or not the log entry above was written, so
                // the holder always explains the failure. It uses the same message key and the
                // same argument order as the log call.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
                        .resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM",
                        "MortgageRefinancingMM", "2009-10-30T11:38:52Z",
                        "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess",
                        "Approve_MortgageTERMINATED", "Approve MortgageTERMINATED",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(), ""));
                // No return follows this status assignment, so the FINEST trace below still runs
                // and records the null value.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // The trace is written on success and on a null result alike, which helps when
            // checking what the expression produced.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger()
                        .logp(
                                WsLevel.FINEST,
                                getLoggerName(),
                                "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41",
                                "hierarchyInstanceID=" + hierarchyInstanceID);
            }
        } catch (Throwable t) {
            // The full stack trace goes to FINE only; the SEVERE entry below carries the throwable
            // only in stringified form.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger()
                        .logp(
                                WsLevel.FINE,
                                getLoggerName(),
                                "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41",
                                "stack", t);
            }
            // The arguments match the null-result case except the last one, which holds the
            // stringified throwable instead of an empty string.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil
                        .logp(
                        getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                                "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41",
                                "CWMRT0051E",
                                new Object[] {
                                        "MortgageRefinancingMM",
                                        "MortgageRefinancingMM",
                                        "2009-10-30T11:38:52Z",
                                        "UnderwriteMortgageSubProcess",
                                        "UnderwriteMortgageSubProcess",
                                        "Approve_MortgageTERMINATED",
                                        "Approve MortgageTERMINATED",
                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                                        currentEvent.getEventDisplayKey(),
                                        StringUtil.stringify(t) });
            }
            // The exception is kept on the holder so later handling can inspect the real cause,
            // not just the message text.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
                    .resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM",
                    "MortgageRefinancingMM", "2009-10-30T11:38:52Z",
                    "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess",
                    "Approve_MortgageTERMINATED", "Approve MortgageTERMINATED",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                    currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // This is the same status as in the null-result case, so the status alone does not
            // tell the two apart; only the failure-causing exception set above differs.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Builds the event sequence index as padded progress counter, a colon, then padded local
     * counter, so that plain string comparison of indexes follows counter order. Failures are
     * reported through the holder exactly as in the method above, but under their own message key
     * and status.
     */
    private void
            getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41(
                    EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

        String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41";

        // When the config does not need a sequence index, the holder is left untouched.
        if (!needsEventSequenceIndex(config)) {
            return;
        }

        // Each counter is padded with fn:substring on a 20-zero string, starting at the position
        // equal to the counter's digit count. With progress counter 42, the length is 2, so the
        // substring starts at position 2 and yields 19 zeros, giving a 21-character part ending in
        // 42. A local counter of 7 gives 20 zeros plus 7, so every part of up to 21 digits comes
        // out 21 characters wide.
        try {
            // Zero-padded progress counter and zero-padded local counter, joined by ':'
            final Object ret = XPathFunctionsAndOperators
                    .fnConcat(
                            (XsAnyAtomicType) InternalMarshall.instance
                                    .marshall(XPathFunctionsAndOperators
                                            .fnSubstring(
                                                    new XsString("00000000000000000000"),
                                                    XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators
                                                            .xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
                                                                    .marshall(XPathFunctionsAndOperators
                                                                            .xsInteger_PreservingNull(
                                                                                    (String) event
                                                                                            .getScalarValueOf(
                                                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                    String.class)),
                                                                            XsAnyAtomicType.class)))),
                                            XsAnyAtomicType.class),
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                            (String) event.getScalarValueOf(
                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                    String.class)), XsAnyAtomicType.class),
                            new XsAnyAtomicType[] {
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),
                                            XsAnyAtomicType.class),
                                    (XsAnyAtomicType) InternalMarshall.instance
                                            .marshall(XPathFunctionsAndOperators.fnSubstring(new XsString(
                                                    "00000000000000000000"),
                                                    XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators
                                                            .xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                                    XPathFunctionsAndOperators
                                                                            .xsInteger_PreservingNull(
                                                                                    (String) event
                                                                                            .getScalarValueOf(
                                                                                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                                                                    String.class)),
                                                                            XsAnyAtomicType.class)))),
                                            XsAnyAtomicType.class),
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                    (String) event.getScalarValueOf(
                                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                            "MortgageRefinancingMM 2009-10-30T11:38:52Z",
                                                            String.class)), XsAnyAtomicType.class) });
            // A null result stays null so the check below can flag a missing index instead of
            // storing the text "null".
            String eventSequenceIndex = ret == null ? null : ret.toString();
            // The index is stored before the null check, so on failure the holder ends up with a
            // null index as well as the failure status.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            // A null stored index is treated as a failure, with the same logging and holder
            // updates as for a missing hierarchy instance ID.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil
                            .logp(
                                    getLogger(),
                                    WsLevel.SEVERE,
                                    getLoggerName(),
                                    "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41",
                                    "CWMRT0052E",
                                    new Object[] {
                                            "MortgageRefinancingMM",
                                            "MortgageRefinancingMM",
                                            "2009-10-30T11:38:52Z",
                                            "UnderwriteMortgageSubProcess",
                                            "UnderwriteMortgageSubProcess",
                                            "Approve_MortgageTERMINATED",
                                            "Approve MortgageTERMINATED",
                                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageTERMINATED/BPELData/bpc:eventProgressCounter))), Approve_MortgageTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageTERMINATED/BPELData/bpc:eventLocalCounter))), Approve_MortgageTERMINATED/BPELData/bpc:eventLocalCounter)",
                                            event.getEventDisplayKey(), "" });
                }
                // The expression text passed here is the readable form of the concatenation above,
                // so the message shows the rule in model terms rather than as Java calls. The last
                // argument is empty because no exception exists on this path.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
                        .resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM",
                        "MortgageRefinancingMM", "2009-10-30T11:38:52Z",
                        "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess",
                        "Approve_MortgageTERMINATED", "Approve MortgageTERMINATED",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageTERMINATED/BPELData/bpc:eventProgressCounter))), Approve_MortgageTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageTERMINATED/BPELData/bpc:eventLocalCounter))), Approve_MortgageTERMINATED/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(), ""));
                // This status is distinct from the one for a missing root instance ID, so a caller
                // can tell which of the two values failed.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // The trace runs after both success and a null result and shows the exact index
            // string, padding included.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(
                        WsLevel.FINEST,
                        getLoggerName(),
                        "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41",
                        "eventSequenceIndex=" + eventSequenceIndex);
            }
        } catch (Throwable t) {
            // The stack trace is written at FINE only; the SEVERE entry carries just the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(
                        WsLevel.FINE,
                        getLoggerName(),
                        "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41",
                        "stack", t);
            }
            // This entry mirrors the null-result entry but passes the stringified throwable as the
            // last argument.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil
                        .logp(
                        getLogger(),
                        WsLevel.SEVERE,
                        getLoggerName(),
                                "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageTERMINATED_41",
                                "CWMRT0052E",
                                new Object[] {
                                        "MortgageRefinancingMM",
                                        "MortgageRefinancingMM",
                                        "2009-10-30T11:38:52Z",
                                        "UnderwriteMortgageSubProcess",
                                        "UnderwriteMortgageSubProcess",
                                        "Approve_MortgageTERMINATED",
                                        "Approve MortgageTERMINATED",
                                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageTERMINATED/BPELData/bpc:eventProgressCounter))), Approve_MortgageTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageTERMINATED/BPELData/bpc:eventLocalCounter))), Approve_MortgageTERMINATED/BPELData/bpc:eventLocalCounter)",
                                        event.getEventDisplayKey(),
                                        StringUtil.stringify(t) });
            }
            // The exception is stored so the real cause survives beyond the formatted message.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys
                    .resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM",
                    "MortgageRefinancingMM", "2009-10-30T11:38:52Z",
                    "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess",
                    "Approve_MortgageTERMINATED", "Approve MortgageTERMINATED",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageTERMINATED/BPELData/bpc:eventProgressCounter))), Approve_MortgageTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageTERMINATED/BPELData/bpc:eventLocalCounter))), Approve_MortgageTERMINATED/BPELData/bpc:eventLocalCounter)",
                    event.getEventDisplayKey(), StringUtil.stringify(t)));
            // The status is the same as in the null-result branch; the stored exception is what
            // separates a thrown failure from a null result.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
}
