/*
 * Extracts two keys from one inbound event and stores them in the supplied EventInfoHolder: a
 * zero-padded "progress:local" sequence index built from two counters in the event point data, and
 * a root instance ID read from the ECSParentID header field. Each extractor first checks the
 * processing strategy in Config and skips its work when that key is not needed, so serial
 * single-threaded and resubmission consumption skip both. A null result or any thrown Throwable is
 * absorbed, not propagated: the holder gets a failed status and a formatted detailed message, plus
 * the cause for exceptions. A SEVERE log entry is also written unless the filter-failure behaviour
 * is SUPPRESS.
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
import java.util.logging.Logger;

/**
 * Specialises the shared moderator filter base with private extractors for ReplyEXIT events of
 * ReceiveModifiedProductDataProcess, and static accessors for the logger they all write to.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    /**
     * Builds the event sequence index and stores it with setEventSequenceIndex, or marks the
     * holder FAILED_SEQUENCE_NUMBER_GETTING. It returns nothing and never throws, so callers must
     * inspect the holder's status afterwards.
     */
    private void getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyEXIT_42(
                                                                                    final EventWrapper event,
                                                                                    final EventInfoHolder eventInfoHolder,
                                                                                    final Config config) {
        // Passed as the source-method argument of every logp call below, so SEVERE, FINE and
        // FINEST entries all name this extractor.
        final String METHOD = "getSequenceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyEXIT_42";
        if (needsEventSequenceIndex(config)) {
            // Worked example under XPath fn:substring rules, where the start position is 1-based:
            // a progress counter of "5" has length 1, so the substring starting at 1 keeps all 20
            // zeros and the piece is 21 characters. A local counter of "12" keeps zeros from
            // position 2, giving 19 zeros plus "12", again 21 characters. Any counter of up to 21
            // digits therefore pads to width 21, so string comparison of the joined index follows
            // numeric order.
            try {
                // "<progressCounter>:<localCounter>", each counter left-padded with zeros
                Object o = XPathFunctionsAndOperators.fnConcat(
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
                                new XsString("00000000000000000000"),
                                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                                        String.class)), XsAnyAtomicType.class)))),
                                XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                                String.class)), XsAnyAtomicType.class),
                        new XsAnyAtomicType[] {
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(
                                        ":"), XsAnyAtomicType.class),
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
                                        new XsString("00000000000000000000"),
                                        XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                                                String.class)), XsAnyAtomicType.class)))),
                                        XsAnyAtomicType.class),
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                        "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                                        String.class)), XsAnyAtomicType.class) });
                // The ternary keeps a null result null instead of turning it into the text "null",
                // which the check below relies on to detect failure.
                String ret = o == null ? null : new StringBuilder().append(o).toString();
                eventInfoHolder.setEventSequenceIndex(ret);
                // Reads the value back from the holder rather than testing ret, so the failure
                // branch reacts to whatever the holder actually stored.
                if (eventInfoHolder.getEventSequenceIndex() == null) {
                    // The SEVERE entry is written only when the logger accepts SEVERE and the
                    // configured filter-failure behaviour is not SUPPRESS; the holder is updated
                    // either way.
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                        LoggingUtil.logp(
                                         getLogger(),
                                         WsLevel.SEVERE,
                                         getLoggerName(),
                                         METHOD,
                                         "CWMRT0052E",
                                         new Object[] {
                                                       "ProductDataExchangeMModel",
                                                       "ProductDataExchangeMModel",
                                                       "2009-10-27T20:11:13Z",
                                                       "ReceiveModifiedProductDataProcess",
                                                       "ReceiveModifiedProductDataProcess",
                                                       "ReplyEXIT",
                                                       "ReplyEXIT",
                                                       "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)",
                                                       event.getEventDisplayKey(), "" });
                    // Formats the same CWMRT0052E arguments as the log call into the holder's
                    // detailed message. The final argument is empty because no exception is
                    // involved on this path.
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(
                                                                            RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                                                                            "ProductDataExchangeMModel",
                                                                            "ProductDataExchangeMModel",
                                                                            "2009-10-27T20:11:13Z",
                                                                            "ReceiveModifiedProductDataProcess",
                                                                            "ReceiveModifiedProductDataProcess",
                                                                            "ReplyEXIT",
                                                                            "ReplyEXIT",
                                                                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)",
                                                                            event.getEventDisplayKey(), ""));
                    // A null index is reported through status rather than an exception, matching
                    // the catch block so callers handle both failures alike.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                }
                // Traces the computed index at FINEST even when it is null, which helps show which
                // events produced no sequence index.
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            } catch (final Throwable t) {
                // The full stack trace goes only to FINE, while the SEVERE message below carries
                // the throwable as text via StringUtil.stringify.
                if (getLogger().isLoggable(WsLevel.FINE))
                    getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
                // Catching Throwable means errors raised by event lookup, marshalling or XPath
                // evaluation all end here instead of reaching the caller.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {
                                                                                                                                          "ProductDataExchangeMModel",
                                                                                                                                          "ProductDataExchangeMModel",
                                                                                                                                          "2009-10-27T20:11:13Z",
                                                                                                                                          "ReceiveModifiedProductDataProcess",
                                                                                                                                          "ReceiveModifiedProductDataProcess",
                                                                                                                                          "ReplyEXIT",
                                                                                                                                          "ReplyEXIT",
                                                                                                                                          "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)",
                                                                                                                                          event.getEventDisplayKey(),
                                                                                                                                          StringUtil.stringify(t) });
                // Keeps the throwable itself on the holder next to the formatted message, so the
                // cause is available beyond its string form.
                eventInfoHolder.setFailureCausingException(t);
                eventInfoHolder.setDetailedMessage(MessageFormat
                    .format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "ProductDataExchangeMModel",
                            "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess",
                            "ReceiveModifiedProductDataProcess", "ReplyEXIT", "ReplyEXIT",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventProgressCounter))), ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReplyEXIT/BPELData/bpc:eventLocalCounter))), ReplyEXIT/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(), StringUtil.stringify(t)));
                // Same status as the null-result branch, so a caller cannot tell from status alone
                // whether evaluation returned null or threw.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
        }
    }

    /**
     * Reads the ECSParentID header value of the event as the hierarchy instance ID. On a null
     * value or any throwable it leaves the holder marked FAILED_ROOT_INSTANCE_ID_GETTING with a
     * CWMRT0051E detailed message.
     */
    private void getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyEXIT_42(
                                                                                        final EventWrapper currentEvent,
                                                                                        final EventInfoHolder eventInfoHolder,
                                                                                        final Config config) {
        final String METHOD = "getRootInstanceID_MC_ReceiveModifiedProductDataProcess_IE_ReplyEXIT_42";
        // Skipped entirely for SERIAL_ST and RESUBMISSION, leaving the holder's hierarchy instance
        // ID and status untouched.
        if (needsHierarchyInstanceID(config)) {
            try {
                // The header value is taken as a plain string with no padding or concatenation;
                // the PreservingNull conversion is relied on to pass an absent value through as
                // null, so it is caught below.
                Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
                                                                                               "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                                                                               "ProductDataExchangeMModel 2009-10-27T20:11:13Z",
                                                                                               String.class));
                // Null stays null rather than becoming "null", so a missing header field reaches
                // the failure branch.
                String ret = o == null ? null : new StringBuilder().append(o).toString();
                eventInfoHolder.setHierarchyInstanceID(ret);
                // The value is read back from the holder, as in the sequence extractor, so the
                // check reflects what was actually stored.
                if (eventInfoHolder.getHierarchyInstanceID() == null) {
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                        LoggingUtil.logp(
                                         getLogger(),
                                         WsLevel.SEVERE,
                                         getLoggerName(),
                                         METHOD,
                                         "CWMRT0051E",
                                         new Object[] {
                                                       "ProductDataExchangeMModel",
                                                       "ProductDataExchangeMModel",
                                                       "2009-10-27T20:11:13Z",
                                                       "ReceiveModifiedProductDataProcess",
                                                       "ReceiveModifiedProductDataProcess",
                                                       "ReplyEXIT",
                                                       "ReplyEXIT",
                                                       "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                                       currentEvent.getEventDisplayKey(), "" });
                    // The expression argument here is the Java call text, not an XPath expression
                    // as in the sequence extractor; the last argument is empty because there is no
                    // exception.
                    eventInfoHolder.setDetailedMessage(MessageFormat
                        .format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel",
                                "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess",
                                "ReceiveModifiedProductDataProcess", "ReplyEXIT", "ReplyEXIT",
                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                currentEvent.getEventDisplayKey(), ""));
                    // Status alone signals the failure; no exception leaves this method.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }
                // FINEST trace of the extracted ID, including a null one.
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
            } catch (final Throwable t) {
                // Stack trace only at FINE; the SEVERE entry below embeds the stringified
                // throwable instead.
                if (getLogger().isLoggable(WsLevel.FINE))
                    getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {
                                                                                                                                          "ProductDataExchangeMModel",
                                                                                                                                          "ProductDataExchangeMModel",
                                                                                                                                          "2009-10-27T20:11:13Z",
                                                                                                                                          "ReceiveModifiedProductDataProcess",
                                                                                                                                          "ReceiveModifiedProductDataProcess",
                                                                                                                                          "ReplyEXIT",
                                                                                                                                          "ReplyEXIT",
                                                                                                                                          "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                                                                                                                                          currentEvent.getEventDisplayKey(),
                                                                                                                                          StringUtil.stringify(t) });
                // Stores the raw throwable before the detailed message, so both are present when
                // the status is set.
                eventInfoHolder.setFailureCausingException(t);
                eventInfoHolder.setDetailedMessage(MessageFormat
                    .format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "ProductDataExchangeMModel",
                            "ProductDataExchangeMModel", "2009-10-27T20:11:13Z", "ReceiveModifiedProductDataProcess",
                            "ReceiveModifiedProductDataProcess", "ReplyEXIT", "ReplyEXIT",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
                // Same failure status as the null-result path.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
        }
    }

    /**
     * Decides whether a root instance ID must be extracted: false for SERIAL_ST and RESUBMISSION,
     * true for SERIAL_MT, PARALLEL_MT and SMP.
     */
    private boolean needsHierarchyInstanceID(final Config config) {
        switch (config.getConsumptionConfig().getProcessingStrategy()) {
        case SERIAL_ST:
        case RESUBMISSION:
            return false;

        case SERIAL_MT:
        case PARALLEL_MT:
        case SMP:
            return true;

        // Any strategy not listed also extracts the ID, so a newly added strategy defaults to
        // doing the work rather than skipping it.
        default:
        {
            return true;
        }
        }
    }

    /**
     * Decides whether a sequence index must be built. Single-threaded and resubmission consumption
     * never need one; the multi-threaded strategies need it only when event reordering is enabled.
     */
    private boolean needsEventSequenceIndex(final Config config) {
        switch (config.getConsumptionConfig().getProcessingStrategy()) {
        case SERIAL_ST:
        case RESUBMISSION:
            return false;

        case SERIAL_MT:
        case PARALLEL_MT:
        case SMP:
            // Example: with PARALLEL_MT and isEventReordering() false this returns false, so no
            // index is computed and a missing counter cannot fail the event.
            return config.getCapabilityConfig().isEventReordering();

        default:
        {
            // Unlisted strategies build the index regardless of the reordering setting.
            return true;
        }
        }
    }

    /**
     * Controls only the SEVERE log entries; the holder's status and detailed message are set on
     * failure whatever this returns.
     */
    private boolean reportFilterFailureInLog(final Config config) {
        switch (config.getErrorHandlingConfig().getModeratorFilterFailedBehavior()) {
        // SUPPRESS is the only value that silences the log entry.
        case SUPPRESS:
            return false;
        case REPORT:
        case FAIL:
        // REPORT, FAIL and any unlisted behaviour all log.
        default: {
            return true;
        }
        }
    }

    /**
     * The second argument binds the runtime message bundle, so keys such as CWMRT0051E and
     * CWMRT0052E passed to LoggingUtil.logp can be resolved to message text.
     */
    private static final Logger LOGGER                     = Logger
                                                               .getLogger("com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.moderator.ModeratorEventFilter",
                                                                          "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Static accessor for the shared logger that every extractor above queries before logging.
     */
    protected static Logger getLogger() {
        return LOGGER;
    }

    /**
     * Returns the same name the logger was created with; it is passed as the source-class argument
     * of each logp call.
     */
    protected static String getLoggerName() {
        return "com.ibm.wbimonitor.mm.ProductDataExchangeMModel.20091027201113.moderator.ModeratorEventFilter";
    }
}
