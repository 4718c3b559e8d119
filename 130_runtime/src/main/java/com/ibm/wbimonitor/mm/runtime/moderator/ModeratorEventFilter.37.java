/*
 * Derives two keys for the Check Credit Score entry events of one subprocess and records them on
 * an EventInfoHolder. The first is a fixed-width sequence index built from the event's progress
 * and local counters. The second is a hierarchy instance ID read from the ECS parent ID in the
 * event header. Each method first checks an inherited config predicate and returns without
 * touching the holder when its key is not wanted. Otherwise it evaluates the key and stores it in
 * the holder; on a null result or any Throwable it logs a SEVERE message if the config allows,
 * attaches a formatted detailed message and sets a failure status.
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

/**
 * Subclasses the base filter of the same simple name, which supplies the logger, the logger name
 * and the config predicates needsEventSequenceIndex, needsHierarchyInstanceID and
 * reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Computes the event sequence index and writes it into eventInfoHolder. It returns nothing, so
     * callers learn the outcome only through the holder's index, status, detailed message and
     * failure exception.
     */
    private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY_17(
        EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {

        // Method name passed to every logp call so that log records identify this method.
        String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY_17";

        // When the config does not need a sequence index, the holder is left exactly as received,
        // including its status.
        if (!needsEventSequenceIndex(config)) {
            return;
        }

        // Each counter is read as text, converted to an integer and back to a string, then
        // prefixed with zeros cut from the 20-zero literal. The cut starts at the position equal
        // to the counter's digit count, using fn:substring's 1-based start. For progress 42 and
        // local 7: "42" has length 2, so 19 zeros are taken and that half is 21 characters. "7"
        // has length 1, so all 20 zeros are taken, again 21 characters. Each half stays 21
        // characters wide for counters of up to 20 digits, so indexes order the same way as
        // strings as by their counters.
        try {
            // zero-padded progress counter, ':', zero-padded local counter
            Object o =
                XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                            XPathFunctionsAndOperators.fnStringLength(
                                XPathFunctionsAndOperators.xsStringAtomic(
                                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                                "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                        XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                            (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                        XsAnyAtomicType.class),
                    new XsAnyAtomicType[] {
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(
                                    XPathFunctionsAndOperators.xsStringAtomic(
                                        (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                                            XsAnyAtomicType.class)))),
                            XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                    "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),
                            XsAnyAtomicType.class)});
            // A null concat result stays null rather than becoming the text "null"; any other
            // result becomes its string form.
            String eventSequenceIndex = o == null ? null : new StringBuilder().append(o).toString();
            // The index is stored before it is checked, so on the null path the holder keeps a
            // null index alongside the failure status.
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);

            // The check uses the value read back from the holder, so the failure branch follows
            // what the holder returns, not the local variable.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // The SEVERE record is written only when that level is enabled and the config asks
                // for filter failures in the log. The detailed message and status below are set
                // regardless.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0052E",
                        new Object[] {"MortgageRefinancingMM",
                                      "MortgageRefinancingMM",
                                      "2009-10-30T11:38:52Z",
                                      "CollateMortgageDetailsSubProcess",
                                      "CollateMortgageDetailsSubProcess",
                                      "Check_Credit_ScoreENTRY",
                                      "Check Credit ScoreENTRY",
                                      "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreENTRY/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreENTRY/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreENTRY/BPELData/bpc:eventLocalCounter)",
                                      event.getEventDisplayKey(),
                                      ""});
                }
                // Uses the same ten arguments as the log record: the fixed identifier strings, the
                // subprocess and event names, the source expression text, the event's display key
                // and an empty cause, since no exception occurred here.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                        "MortgageRefinancingMM",
                        "MortgageRefinancingMM",
                        "2009-10-30T11:38:52Z",
                        "CollateMortgageDetailsSubProcess",
                        "CollateMortgageDetailsSubProcess",
                        "Check_Credit_ScoreENTRY",
                        "Check Credit ScoreENTRY",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreENTRY/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreENTRY/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreENTRY/BPELData/bpc:eventLocalCounter)",
                        event.getEventDisplayKey(),
                        ""
                        ));
                // Marks the event as failed on sequence number retrieval; besides the null index,
                // this is the only sign that the computation produced nothing.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }

            // Traces the computed index, possibly null, at FINEST after both the success path and
            // the null-failure path.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
            }
        } catch (Throwable t) {
            // The full stack trace goes only to FINE; the SEVERE record below carries the
            // throwable only as stringified text.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // Catching Throwable means errors as well as exceptions from reading or converting the
            // event end up here instead of propagating to the caller.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
                    new Object[] {"MortgageRefinancingMM",
                                  "MortgageRefinancingMM",
                                  "2009-10-30T11:38:52Z",
                                  "CollateMortgageDetailsSubProcess",
                                  "CollateMortgageDetailsSubProcess",
                                  "Check_Credit_ScoreENTRY",
                                  "Check Credit ScoreENTRY",
                                  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreENTRY/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreENTRY/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreENTRY/BPELData/bpc:eventLocalCounter)",
                                  event.getEventDisplayKey(),
                                  StringUtil.stringify(t)});
            }

            // Keeps the throwable itself on the holder, alongside the formatted message, so later
            // processing can reach the cause.
            eventInfoHolder.setFailureCausingException(t);
                    // Matches the null-result message except that the last argument is the
                    // stringified throwable instead of an empty string.
                    eventInfoHolder.setDetailedMessage(
                        MessageFormat.format(
                            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                            "MortgageRefinancingMM",
                            "MortgageRefinancingMM",
                            "2009-10-30T11:38:52Z",
                            "CollateMortgageDetailsSubProcess",
                            "CollateMortgageDetailsSubProcess",
                            "Check_Credit_ScoreENTRY",
                            "Check Credit ScoreENTRY",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreENTRY/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreENTRY/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreENTRY/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(),
                            StringUtil.stringify(t)
                            ));
            // Same status as the null-result path, so the status alone does not tell a null result
            // from a thrown exception; only the failure exception does.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }
    /**
     * Reads the ECS parent ID from the event header and stores it as the holder's hierarchy
     * instance ID. Skip, null and exception handling match the sequence index method, but the
     * message key and failure status are its own.
     */
    private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY_17(
        EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {

        String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreENTRY_17";

        // When the config does not need a hierarchy instance ID, the holder is left untouched.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }

        try {
            // Unlike the sequence index, this value is taken as a string directly, with no integer
            // conversion or zero padding.
            Object o =
                XPathFunctionsAndOperators.xsString_PreservingNull(
                    (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                        "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
            // Uses the same null-preserving string conversion as the sequence index: null stays
            // null, anything else becomes its string form.
            String hierarchyInstanceID = o == null ? null : new StringBuilder().append(o).toString();
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);

            // A null value from either the lookup or the conversion leads to the failure branch,
            // and the holder keeps the null ID.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0051E",
                        new Object[] {"MortgageRefinancingMM",
                                      "MortgageRefinancingMM",
                                      "2009-10-30T11:38:52Z",
                                      "CollateMortgageDetailsSubProcess",
                                      "CollateMortgageDetailsSubProcess",
                                      "Check_Credit_ScoreENTRY",
                                      "Check Credit ScoreENTRY",
                                      "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                                      currentEvent.getEventDisplayKey(),
                                      ""});
                }
                // Here the expression argument is the text of the Java lookup call, not an XPath
                // expression as in the sequence index message. The last argument is empty because
                // no exception occurred.
                eventInfoHolder.setDetailedMessage(
                    MessageFormat.format(
                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                        "MortgageRefinancingMM",
                        "MortgageRefinancingMM",
                        "2009-10-30T11:38:52Z",
                        "CollateMortgageDetailsSubProcess",
                        "CollateMortgageDetailsSubProcess",
                        "Check_Credit_ScoreENTRY",
                        "Check Credit ScoreENTRY",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                        ""
                        ));
                // This status is specific to the root instance ID and differs from the sequence
                // number status, so a caller can tell which key failed.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }

            // Traces the stored ID at FINEST after both success and the null-failure path.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
            }
        } catch (Throwable t) {
            // As in the sequence index method, the stack trace goes to FINE only.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
                    new Object[] {"MortgageRefinancingMM",
                                  "MortgageRefinancingMM",
                                  "2009-10-30T11:38:52Z",
                                  "CollateMortgageDetailsSubProcess",
                                  "CollateMortgageDetailsSubProcess",
                                  "Check_Credit_ScoreENTRY",
                                  "Check Credit ScoreENTRY",
                                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                                  currentEvent.getEventDisplayKey(),
                                  StringUtil.stringify(t)});
            }

            // Records the throwable for later inspection; the detailed message and status set next
            // complete the failure record.
            eventInfoHolder.setFailureCausingException(t);
                    eventInfoHolder.setDetailedMessage(
                        MessageFormat.format(
                            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                            "MortgageRefinancingMM",
                            "MortgageRefinancingMM",
                            "2009-10-30T11:38:52Z",
                            "CollateMortgageDetailsSubProcess",
                            "CollateMortgageDetailsSubProcess",
                            "Check_Credit_ScoreENTRY",
                            "Check Credit ScoreENTRY",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(),
                            StringUtil.stringify(t)
                            ));
            // The status is set last on this path, after the detailed message, in the same order
            // as the null-result branch.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
