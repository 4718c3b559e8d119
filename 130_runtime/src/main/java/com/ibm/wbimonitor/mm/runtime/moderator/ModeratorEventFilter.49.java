/*
 * Derives two keys for the UnderwriteMortgageSubProcessENTRY event of the
 * UnderwriteMortgageSubProcess context. One is a sequence index built from the event's progress
 * counter and local counter. The other is a hierarchy instance ID read from the event header. Each
 * method first asks an inherited configuration check whether its key is needed, and returns early
 * if not. A computed value is stored on the EventInfoHolder. A null value or any Throwable instead
 * leaves a detailed message and a failure status there, plus the exception for throwables, so
 * callers read the outcome from the holder rather than catching anything.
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

// Computes the event sequence index and the root instance ID for the underwrite mortgage
// sub-process entry event, recording the result or any failure on the event info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Builds the index as two zero-padded counters joined by a colon. Under XPath fn:substring's
     * 1-based start, a counter of L digits gets 21 - L zeros, so each half is 21 characters wide.
     * For example, progress counter 12 and local counter 3 give nineteen zeros then 12, a colon,
     * then twenty zeros then 3.
     */
    private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY_29(EventWrapper event, EventInfoHolder iEvent, Config cfg) {
        // Passed to every log call below as the source method name, so records from this method
        // can be told apart.
        final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY_29";
        // Just return if we don't need the sequence index.
        if (!needsEventSequenceIndex(cfg)) return;
        // Anything thrown by the XPath lookups, the casts or the marshalling lands in the single
        // catch below, so no exception leaves this method.
        try {
            // Each counter path is read twice: once inside fn:string-length to size the zero
            // prefix, and once for the counter value itself. Changing one path means changing both
            // copies. The first two values are the fnConcat arguments, and the colon and the
            // second counter's pair travel in the trailing array.
            Object o = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
                            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                                            ),XsAnyAtomicType.class))))
                                            , XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                                            ),XsAnyAtomicType.class),
                    new XsAnyAtomicType[] {
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
                            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                                            ),XsAnyAtomicType.class))))
                                            , XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(
                            XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf(
                                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                                            ),XsAnyAtomicType.class)
                    });
            // A null result is kept as null rather than appended, which would turn it into the
            // text "null". Any other object is stored in its string form.
            String result = o == null ? null : new StringBuilder().append(o).toString();
            // The index is stored before the null check, so a failed computation still leaves null
            // on the holder.
            iEvent.setEventSequenceIndex(result);
            // A null index is treated as a failure even though nothing was thrown, because the
            // event cannot be sequenced without it.
            if(iEvent.getEventSequenceIndex()==null) { 
									// The SEVERE record needs both the logger level and the
									// reportFilterFailureInLog setting. The last message argument
									// is empty because there is no exception to report.
									if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
										LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
												"CWMRT0052E",
												new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventProgressCounter))), UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventLocalCounter))), UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
									}
                // The detailed message uses the same key and arguments as the log record, so the
                // holder's text matches the log. It is set whether or not logging happened.
                iEvent.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventProgressCounter))), UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventLocalCounter))), UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
                // This status is the signal to callers. The method still returns normally after
                // setting it.
                iEvent.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
											// This trace runs on both the success and the null
											// path, so a null index shows up as
											// eventSequenceIndex=null.
											if (getLogger().isLoggable(WsLevel.FINEST)) {
												getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder("eventSequenceIndex=").append(result).toString());
											}
        } catch(Throwable t) {
            				// The full stack trace goes out at FINE, independent of
            				// reportFilterFailureInLog, so it can be seen even when SEVERE
            				// reporting is turned off.
            				if (getLogger().isLoggable(WsLevel.FINE)) {
            					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            				}
									// Same report as the null case, except that the final argument
									// carries the stringified Throwable instead of an empty
									// string.
									if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
										LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
												"CWMRT0052E",
												new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventProgressCounter))), UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventLocalCounter))), UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
									}
            // The Throwable is kept on the holder so that later handling can inspect the real
            // cause, not just the message.
            iEvent.setFailureCausingException(t);
            // Unlike the null path, the formatted text here ends with the stringified Throwable.
            iEvent.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventProgressCounter))), UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventLocalCounter))), UnderwriteMortgageSubProcessENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t))); 
            // Thrown failures and null results end in the same status, so callers cannot tell them
            // apart by status alone.
            iEvent.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Reads the ECSCurrentID text from the event header, converts it with xsString_PreservingNull
     * and stores it as the hierarchy instance ID. It uses no padding and a single lookup, and
     * handles failures the same way as the sequence method, with its own message key and status.
     */
    private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY_29(EventWrapper eventW, EventInfoHolder iEvent, Config cfg) {
        // Names this method in the log records below, in the same way as the sequence method's
        // constant.
        final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_UnderwriteMortgageSubProcessENTRY_29";
        // Just return if we don't need the hierarchy instance ID.
        if (!needsHierarchyInstanceID(cfg)) return;
        // Covers the lookup and the conversion, so any Throwable from either becomes a recorded
        // failure rather than escaping.
        try {
            // A single header lookup. Its path text matches the one quoted in the failure messages
            // below, so edits must keep the two in step.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)eventW.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)
                            );
            // Null is preserved exactly as in the sequence method, rather than being turned into
            // the text "null".
            String result = o == null ? null : new StringBuilder().append(o).toString();
            // The value is stored first, so a null ID is written to the holder before it is
            // reported.
            iEvent.setHierarchyInstanceID(result);
            // A missing header ID counts as a failure here, even though reading it threw nothing.
            if (iEvent.getHierarchyInstanceID() == null) {
									// Reporting is gated on the logger level and
									// reportFilterFailureInLog, as in the sequence method.
									if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
										LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
												"CWMRT0051E",
												new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", eventW.getEventDisplayKey(), "" });
									}
                // The expression argument here is the Java lookup text, not an XPath expression.
                // It still identifies which value could not be derived.
                iEvent.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", eventW.getEventDisplayKey(), ""));
					// Marks the holder with the root-instance failure status, distinct from the
					// sequence-number status, so callers can tell which key failed.
					iEvent.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
											// The trace runs on both outcomes, so a missing ID
											// appears as hierarchyInstanceID=null.
											if (getLogger().isLoggable(WsLevel.FINEST)) {
												getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder("hierarchyInstanceID=").append(result).toString());
											}
        } catch(Throwable t) {
            				// The stack trace is written at FINE regardless of the reporting
            				// setting, as in the sequence method's catch.
            				if (getLogger().isLoggable(WsLevel.FINE)) {
            					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            				}
									// The final argument carries the stringified Throwable, where
									// the null path passes an empty string.
									if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
										LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
												"CWMRT0051E",
												new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", eventW.getEventDisplayKey(), StringUtil.stringify(t)});
									}
            // Keeps the cause on the holder alongside the message and status set next.
            iEvent.setFailureCausingException(t);
            iEvent.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcessENTRY", "UnderwriteMortgageSubProcessENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", eventW.getEventDisplayKey(), StringUtil.stringify(t)));
            // As in the sequence method, thrown and null failures share this one status.
            iEvent.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
