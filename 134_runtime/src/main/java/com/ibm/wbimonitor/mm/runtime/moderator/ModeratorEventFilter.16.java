/*
 * Computes two per-event keys for one kind of incoming event and stores them on an
 * EventInfoHolder: a sequence index built from two counters in the event's XML, and a hierarchy
 * instance ID read from a session header field. Each method first asks the inherited config checks
 * whether its key is needed, then evaluates its expression through the XPath function library and
 * stores the result. A null result or any Throwable counts as a failure: the method may log a
 * SEVERE message, always records a formatted detailed message, and sets a failure status on the
 * holder. The two methods share no state besides the holder passed in, and nothing here fixes the
 * order in which they are called.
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
     * Subclass of the shared moderator filter with the same simple name, which supplies
     * needsEventSequenceIndex, needsHierarchyInstanceID, reportFilterFailureInLog and the logger
     * used below; the superclass must be fully qualified because the two simple names clash.
     */
    public class ModeratorEventFilter extends
        com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

        /**
         * Fills the holder's event sequence index, or marks the holder
         * FAILED_SEQUENCE_NUMBER_GETTING. It returns nothing and never rethrows, so callers learn
         * of a failure only through the holder.
         */
        private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsEXIT_3(
                EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
            // Passed as the method name to every log call, so log records identify this routine.
            final String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsEXIT_3";
            // When the config does not ask for a sequence index, the holder is left untouched,
            // including its status.
            if (!needsEventSequenceIndex(config))
                return;
            // Each counter is read twice, once to measure its string length and once as the value
            // itself. XPath fn:substring starts at a one-based position, so a counter of length L
            // gets 21 minus L zeros and each part comes out 21 characters wide. Example: progress
            // counter 5 and local counter 12 give twenty zeros then 5, a colon, then nineteen
            // zeros and 12, so plain string comparison orders indexes the way the numbers are
            // ordered.
            try {
                // Zero-padded progress counter and local counter, joined by ':'
                final Object o = XPathFunctionsAndOperators.fnConcat(
                        ((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring((new XsString("00000000000000000000")),
                                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)))))), XsAnyAtomicType.class))),
                        ((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class))),
                        new XsAnyAtomicType[] {
                                ((XsAnyAtomicType)(InternalMarshall.instance.marshall((new XsString(":")), XsAnyAtomicType.class))),
                                ((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring((new XsString("00000000000000000000")),
                                        XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)))))), XsAnyAtomicType.class))),
                                ((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class))) });
                // String.valueOf turns the concat result into the stored text; a null result stays
                // null rather than becoming the text "null".
                final java.lang.String ret = o == null ? null : String.valueOf(o);
                eventInfoHolder.setEventSequenceIndex(ret);
                // The check reads the value back from the holder rather than testing ret, so it
                // reflects whatever the holder's setter kept.
                if (eventInfoHolder.getEventSequenceIndex() == null) {
                    // The SEVERE log is written only when that level is enabled and the config
                    // asks for filter failures to be reported; the detailed message below is set
                    // either way. The arguments carry fixed identifiers, the expression text, the
                    // event's display key, and an empty string where the exception text would
                    // otherwise go.
                    if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                        LoggingUtil.logp(
                            ModeratorEventFilter.getLogger(),
                            WsLevel.SEVERE,
                            ModeratorEventFilter.getLoggerName(),
                            METHOD, "CWMRT0052E", (Object[]) (new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z",
                                    "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsEXIT", "Retrieve Customer DetailsEXIT",
                                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventLocalCounter)",
                                    event.getEventDisplayKey(), "" }));
                    }
                    // The same arguments are formatted into the resolved CWMRT0052E text and kept
                    // on the holder, so the failure detail survives even when logging is off.
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM",
                            "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsEXIT",
                            "Retrieve Customer DetailsEXIT",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventLocalCounter)",
                            event.getEventDisplayKey(), ""));
                    // Records the failure kind on the holder. This is the one step of the branch
                    // that does not depend on logging settings.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                }
                // Traces the computed value at FINEST, including a null value.
                if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINEST))
                    ModeratorEventFilter.getLogger().logp(WsLevel.FINEST, ModeratorEventFilter.getLoggerName(), METHOD, "eventSequenceIndex=" + String.valueOf(ret));
            }
            catch (Throwable t) {
                // Any Throwable from evaluation or from the holder's setters lands here. The stack
                // trace is written only at FINE.
                if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINE))
                    ModeratorEventFilter.getLogger().logp(WsLevel.FINE, ModeratorEventFilter.getLoggerName(), METHOD, "stack", t);
                // Uses the same message key and arguments as the null case, except that the last
                // argument is the stringified throwable.
                if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(
                        ModeratorEventFilter.getLogger(),
                        WsLevel.SEVERE,
                        ModeratorEventFilter.getLoggerName(),
                        METHOD, "CWMRT0052E", (Object[])(new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsEXIT", "Retrieve Customer DetailsEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(),  StringUtil.stringify(t) }));
                }
                // Keeps the throwable itself on the holder, next to the formatted message and the
                // status.
                eventInfoHolder.setFailureCausingException(t);
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
                    new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsEXIT", "Retrieve Customer DetailsEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventProgressCounter))), Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventLocalCounter))), Retrieve_Customer_DetailsEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) }));
                // Sets the same status as the null-result branch, so both failure paths leave the
                // holder in the same state apart from the stored exception.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
        }

        /**
         * Reads the event's session ID header as the hierarchy instance ID. It mirrors the
         * sequence-index method but uses message key CWMRT0051E and status
         * FAILED_ROOT_INSTANCE_ID_GETTING.
         */
        private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsEXIT_3(
                EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
            final String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsEXIT_3";
            // Skips all work and leaves the holder unchanged when the config does not need a
            // hierarchy instance ID.
            if (!needsHierarchyInstanceID(config))
                return;
            try {
                // Only the header's text is converted to a string; unlike the sequence index, no
                // padding or concatenation is applied.
                final Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()",
                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
                final String ret = o == null ? null : String.valueOf(o);
                eventInfoHolder.setHierarchyInstanceID(ret);
                // As in the sequence method, the value stored in the holder, not ret, decides
                // whether the failure branch runs.
                if (eventInfoHolder.getHierarchyInstanceID() == null) {
                    // Here the expression text placed in the message is the Java call itself
                    // rather than an XPath expression.
                    if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                        LoggingUtil.logp(
                            ModeratorEventFilter.getLogger(),
                            WsLevel.SEVERE,
                            ModeratorEventFilter.getLoggerName(),
                            METHOD, "CWMRT0051E", (Object[]) (new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z",
                                    "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsEXIT", "Retrieve Customer DetailsEXIT",
                                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                                    currentEvent.getEventDisplayKey(), "" }));
                    }
                    // Set whether or not the SEVERE log was written, so the holder always carries
                    // the reason for a null ID.
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM",
                            "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsEXIT",
                            "Retrieve Customer DetailsEXIT",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(), ""));
                    // Marks this event as having no usable hierarchy instance ID.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }
                if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINEST))
                    ModeratorEventFilter.getLogger().logp(WsLevel.FINEST, ModeratorEventFilter.getLoggerName(), METHOD, "hierarchyInstanceID=" + String.valueOf(ret));
            }
            catch (Throwable t) {
                // As above, any Throwable ends here, and the stack trace is emitted only at FINE.
                if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINE))
                    ModeratorEventFilter.getLogger().logp(WsLevel.FINE, ModeratorEventFilter.getLoggerName(), METHOD, "stack", t);
                if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(
                        ModeratorEventFilter.getLogger(),
                        WsLevel.SEVERE,
                        ModeratorEventFilter.getLoggerName(),
                        METHOD, "CWMRT0051E", (Object[])(new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsEXIT", "Retrieve Customer DetailsEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),  StringUtil.stringify(t) }));
                }
                // The exception and the message that quotes its text are both stored, so the
                // holder keeps the cause and a readable summary.
                eventInfoHolder.setFailureCausingException(t);
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
                    new Object[]{ "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsEXIT", "Retrieve Customer DetailsEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }));
                // Sets the same failure status as the null-ID branch, so callers need not tell the
                // two failure causes apart by status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
        }

    }
