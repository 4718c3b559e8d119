/*
 * Derives two correlation values from an incoming event and records them in the EventInfoHolder
 * passed in. One is a sequence index, built by zero-padding two counters read from the event's
 * point data and joining them with a colon. The other is a hierarchy instance ID, read as text
 * from a header field. Each method first asks the config whether its value is wanted and returns
 * at once if not. Otherwise it stores the result on the holder. A null result or any Throwable
 * leaves the holder with a failure status and a formatted detail message, and a SEVERE log entry
 * is written when logging and the config allow it.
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
 * Specializes the inherited filter for one event type. The config checks, the logger accessors and
 * the failure-reporting flag used below all come from the superclass chain.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    /**
     * Computes the sequence index for this event and stores it through setEventSequenceIndex.
     * Errors are reported through the holder's status and message rather than thrown to the
     * caller.
     */
    private void getSequenceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityENTRY_26(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
            final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityENTRY_26";
            // When the config does not call for a sequence index, the holder is left untouched,
            // including its status.
            if (!needsEventSequenceIndex(config))
                    return;

            // Sequence index is needed. Try to compute it.
            try {
                // Stays null unless the concat yields a non-null object, and a null here is what
                // drives the failure branch below.
                String ret = null;
                // Mirrors the XPath expression quoted in the error messages: pad(progressCounter)
                // + progressCounter + ":" + pad(localCounter) + localCounter. Each pad is
                // fn:substring of twenty zeros, starting at the counter's string length, and the
                // start position is 1-based. A counter "7" (length 1) takes all 20 zeros, and "42"
                // (length 2) takes 19, so each field is 21 characters, e.g. "00000000000000000000"
                // + "7" + ":" + "0000000000000000000" + "42". With equal-width fields, string
                // comparison follows numeric order for counters of up to 20 digits. Every operand
                // passes through InternalMarshall before fnConcat receives it as XsAnyAtomicType.
                final Object o =
                                XPathFunctionsAndOperators.fnConcat(

                                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),

                                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),

                                XsAnyAtomicType.class)))), XsAnyAtomicType.class),


                                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),

                                XsAnyAtomicType.class),







                                new XsAnyAtomicType[]{
                                                (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),

                                                XsAnyAtomicType.class),

                                                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),

                                                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),

                                                XsAnyAtomicType.class)))), XsAnyAtomicType.class),














                                                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class)),

                                                XsAnyAtomicType.class)});



                // Converts the XPath result to its string form. A null from fnConcat leaves ret
                // null.
                if (o != null)
                    ret = o.toString();


                // The check below reads the value back from the holder instead of testing ret. Any
                // code that changes how the holder stores the index therefore affects failure
                // detection.
                eventInfoHolder.setEventSequenceIndex(ret);

                // Check the result for null return value.
                if (eventInfoHolder.getEventSequenceIndex() == null) {
                        // The SEVERE entry requires both that the logger accepts SEVERE and that
                        // the config asks for filter failures to be logged. The detail message and
                        // status below are set regardless of either.
                        if (getLogger().isLoggable(WsLevel.SEVERE)) {
                                if (reportFilterFailureInLog(config))
                                        LoggingUtil.logp(
                                                        getLogger(),
                                                        WsLevel.SEVERE,
                                                        getLoggerName(),
                                                        METHOD,
                                                        "CWMRT0052E",
                                                        new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityENTRY",
                                                                        "Invoke Order FeasbilityENTRY",
                                                                       "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventProgressCounter))), Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventLocalCounter))), Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventLocalCounter)",
                                                                        event.getEventDisplayKey(),
                                                                        ""});
                        }
                        // Fills the CWMRT0052E template with the model identifiers, the source
                        // XPath expression and the event's display key. The last argument is empty
                        // here, whereas the catch block passes the stringified Throwable.
                        eventInfoHolder.setDetailedMessage(MessageFormat
                                        .format(
                                                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                        new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityENTRY", "Invoke Order FeasbilityENTRY",
                                                                                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventProgressCounter))), Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventLocalCounter))), Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventLocalCounter)",
                                                                        event.getEventDisplayKey(),
                                                                        ""}));

                        // Marks the event as having failed sequence-number extraction, so its
                        // status no longer reports success even though no exception escaped.
                        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

                }

                // Traces the computed index, possibly null, at FINEST. The same trace runs after a
                // null result has already been reported as a failure.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
                }
            } catch (Throwable t) {
                    // The full stack trace goes only to FINE. The SEVERE entry below carries just
                    // the stringified Throwable as its last message argument.
                    if (getLogger().isLoggable(WsLevel.FINE))
                            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
                    // Uses the same message key and arguments as the null-result branch. The only
                    // difference is the Throwable text in the final slot, so both failure paths
                    // read alike in the log.
                    if (getLogger().isLoggable(WsLevel.SEVERE)) {
                            if (reportFilterFailureInLog(config))
                                    LoggingUtil.logp(
                                                    getLogger(),
                                                    WsLevel.SEVERE,
                                                    getLoggerName(),
                                                    METHOD,
                                                    "CWMRT0052E",
                                                    new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityENTRY",
                                                                    "Invoke Order FeasbilityENTRY",
                                                                   "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventProgressCounter))), Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventLocalCounter))), Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventLocalCounter)",
                                                                    event.getEventDisplayKey(),
                                                                    StringUtil.stringify(t)});
                    }
                    // Keeps the Throwable itself on the holder as well as its text in the detail
                    // message, so later handling can inspect the cause.
                    eventInfoHolder.setFailureCausingException(t);
                    eventInfoHolder.setDetailedMessage(MessageFormat
                                    .format(
                                                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                    new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityENTRY", "Invoke Order FeasbilityENTRY",
                                                                                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventProgressCounter))), Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventLocalCounter))), Invoke_Order_FeasbilityENTRY/BPELData/bpc:eventLocalCounter)",
                                                                    event.getEventDisplayKey(),
                                                                    StringUtil.stringify(t)}));
                    // Catching Throwable means that marshalling, XPath and lookup errors alike end
                    // in this status instead of propagating.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
    }

    /**
     * Extracts the ECSParentID header text as the hierarchy instance ID. It follows the same
     * pattern as the sequence-index method: check the config, compute, store, then report failure
     * through the holder with message key CWMRT0051E.
     */
    private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityENTRY_26(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
            final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Invoke_Order_FeasbilityENTRY_26";
            // Returns without touching the holder when the config does not need a hierarchy
            // instance ID.
            if (!needsHierarchyInstanceID(config))
                    return;

            // Needs the ECSParentID type of hierarchy instance ID. Extract it.
            try {
                // Remains null if the header lookup or the string conversion yields nothing, which
                // triggers the failure branch.
                String ret = null;
                // Reads the single text node of wbi:ECSParentID under the event header data and
                // passes it through xsString_PreservingNull. Unlike the sequence index, no padding
                // or concatenation is applied.
                final Object o = XPathFunctionsAndOperators
                                .xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", String.class));
                // Uses the object's string form only when one was produced, so a null stays null.
                if (o != null)
                    ret = o.toString();
                // As in the sequence-index method, the null check that follows reads back through
                // the holder's getter, not the local variable.
                eventInfoHolder.setHierarchyInstanceID(ret);

                // Check for it being available from the extraction.
                if (eventInfoHolder.getHierarchyInstanceID() == null) {
                        // Logs CWMRT0051E only when SEVERE is loggable and the config enables
                        // filter-failure reporting. In either case execution continues to set the
                        // message and status.
                        if (getLogger().isLoggable(WsLevel.SEVERE)) {
                                if (reportFilterFailureInLog(config))
                                        LoggingUtil.logp(
                                                        getLogger(),
                                                        WsLevel.SEVERE,
                                                        getLoggerName(),
                                                        METHOD,
                                                        "CWMRT0051E",
                                                        new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityENTRY",
                                                                        "Invoke Order FeasbilityENTRY",
                                                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                                        currentEvent.getEventDisplayKey(),
                                                                        ""});
                        }
                        // The quoted expression argument here is the Java call text rather than an
                        // XPath expression, with escaped quotes. It is passed to the message
                        // template exactly as written.
                        eventInfoHolder.setDetailedMessage(MessageFormat
                                        .format(
                                                        RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                                        new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityENTRY", "Invoke Order FeasbilityENTRY",
                                                                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                                        currentEvent.getEventDisplayKey(),
                                                                        ""}));

                        // Records that the root instance ID could not be obtained. This status
                        // differs from the one the sequence-index method sets, so the two failures
                        // can be told apart.
                        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

                }

                // Emits the extracted ID, null included, as a FINEST trace entry after any failure
                // handling.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
                }
            } catch (Throwable t) {
                    // Sends the stack to FINE before the SEVERE summary, so verbose tracing shows
                    // the cause even when failure logging is turned off in the config.
                    if (getLogger().isLoggable(WsLevel.FINE))
                            getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
                    if (getLogger().isLoggable(WsLevel.SEVERE)) {
                            if (reportFilterFailureInLog(config))
                                    LoggingUtil.logp(
                                                    getLogger(),
                                                    WsLevel.SEVERE,
                                                    getLoggerName(),
                                                    METHOD,
                                                    "CWMRT0051E",
                                                    new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityENTRY",
                                                                    "Invoke Order FeasbilityENTRY",
                                                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                                    currentEvent.getEventDisplayKey(),
                                                                    StringUtil.stringify(t)});
                    }
                    // Keeps the original Throwable on the holder alongside the formatted message
                    // that includes its stringified form.
                    eventInfoHolder.setFailureCausingException(t);
                    eventInfoHolder.setDetailedMessage(MessageFormat
                                    .format(
                                                    RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                                                    new Object[]{"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Invoke_Order_FeasbilityENTRY", "Invoke Order FeasbilityENTRY",
                                                                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
                                                                    currentEvent.getEventDisplayKey(),
                                                                    StringUtil.stringify(t)}));

                    // Ensures any Throwable raised during extraction ends in the root-instance
                    // failure status instead of escaping the method.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
    }
}
