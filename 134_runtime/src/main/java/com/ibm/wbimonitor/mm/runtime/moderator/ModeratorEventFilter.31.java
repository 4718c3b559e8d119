/*
 * Extracts correlation values from an incoming Common Base Event and records them on an
 * EventInfoHolder for the moderator. Two methods read the WBISESSION_ID header text as the
 * hierarchy instance ID, one for the Configure_Product_EXIT event and one for the
 * Submit_And_Accept_ArrangementENTRY event. A third builds an event sequence index from
 * zero-padded progress and local counters. Each method first asks the inherited config checks
 * whether its value is needed and returns untouched if not. None returns a value or throws:
 * success, a null result or any Throwable all end as state on the holder (value, detailed message,
 * status, failure exception), which the caller must read afterwards.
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
 * Adds event-specific extractors to the inherited moderator filter, whose helpers supply the
 * logger, the config checks and the failure-reporting flag.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Sets the hierarchy instance ID for the Configure_Product_EXIT event from the session ID in
     * the event header, and marks the holder as failed when no ID comes back.
     */
    private void getRootInstanceID_MC_New_Account_Opening_IE_Configure_Product_EXIT_19(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Configure_Product_EXIT_19";
        // When the config does not need a hierarchy ID, the holder is left exactly as it was,
        // including any earlier status.
        if (!needsHierarchyInstanceID(config)) return;

        try {
            // Targets the text node of WBISESSION_ID inside the CBE event header data.
            String returning = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()";
            // Passed to getScalarValueOf alongside the path; the same literal is repeated in the
            // failure message arguments below.
            String defaultReturnValue = "NewAccountOpeningMM 2010-03-24T20:18:24Z";

            // The conversion result may be null, so toString is guarded on the next line instead
            // of being called directly.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(returning, defaultReturnValue, String.class));
            String ret = o == null ? null : o.toString();
            // The check below reads the ID back from the holder rather than testing ret, so the
            // holder's stored value is what decides failure.
            eventInfoHolder.setHierarchyInstanceID(ret);
            // A null ID is a failure that sets a message and status but does not throw, so callers
            // must inspect the holder's status.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                // SEVERE output needs both the logger level and the config's report flag; the
                // detailed message and status below are set either way.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // Arguments are the model identifiers, the context and event names in raw and
                    // display form, the expression text, the event display key, and an empty cause
                    // slot because nothing was thrown.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Configure_Product_EXIT", "Configure Product EXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
                }
                // Formats the same arguments into the holder's message, so the failure stays
                // visible to callers even when the log entry is suppressed.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening","New Account Opening","Configure_Product_EXIT","Configure Product EXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), ""}));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traced at FINEST whether or not the value is null.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
            }
        } catch (Throwable t) {
            // Catches every Throwable, including Errors, so a bad event becomes a recorded failure
            // instead of stopping processing; the stack goes out only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // Same arguments as the null case, except the last slot holds the stringified
                // throwable.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Configure_Product_EXIT", "Configure Product EXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // Keeps the original throwable on the holder so callers can inspect the cause beyond
            // the formatted text.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening","New Account Opening","Configure_Product_EXIT","Configure Product EXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

    /**
     * Builds the sequence index for the Submit_And_Accept_ArrangementENTRY event as padded
     * progress counter, a colon, then padded local counter.
     */
    private void getSequenceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementENTRY_20(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getSequenceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementENTRY_20";
        // Skips all work, leaving the holder unchanged, when the config does not need a sequence
        // index.
        if (!needsEventSequenceIndex(config)) return;

        try {
            // Shared by all four counter lookups below.
            String defaultReturnValue = "NewAccountOpeningMM 2010-03-24T20:18:24Z";

            // zero-padded progress counter, ':', zero-padded local counter
            XsAnyAtomicType ret3 = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", defaultReturnValue, String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class);
            // Reads the progress counter again for the value itself; the padding above uses the
            // same path, so a change to one path must be mirrored in the other.
            XsAnyAtomicType ret5 = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", defaultReturnValue, String.class)), XsAnyAtomicType.class);
            // Separator between the two padded counters.
            XsAnyAtomicType ret6 = (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
            // Padding as in XPath fn:substring with a 1-based start of the counter's length over
            // twenty zeros, giving 21 minus length zeros; a local counter of 7 gets 20 zeros,
            // making 000000000000000000007.
            XsAnyAtomicType ret9 = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", defaultReturnValue, String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class);
            // Reads the local counter value that follows its padding.
            XsAnyAtomicType ret11 = (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", defaultReturnValue, String.class)), XsAnyAtomicType.class);
            // fnConcat takes the first two parts directly and the rest as an array, so the order
            // is pad, progress, colon, pad, local; for progress 42 and local 7 the index is 19
            // zeros plus 42, a colon, then 20 zeros plus 7, each half 21 characters wide, so
            // indexes compare as text in counter order.
            Object o = XPathFunctionsAndOperators.fnConcat(ret3, ret5, new XsAnyAtomicType[]{ret6, ret9, ret11});
            String ret = o == null ? null : o.toString();
            // The holder's copy, read back next, decides whether extraction failed.
            eventInfoHolder.setEventSequenceIndex(ret);
            // A null index records FAILED_SEQUENCE_NUMBER_GETTING and a message; the method still
            // returns normally.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // The expression argument is the model-level XPath text rather than the Java
                    // call, showing the padding formula as written in the model.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementENTRY", "Submit And Accept ArrangementENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventProgressCounter))), Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventLocalCounter))), Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""});
                }
                // Stored even when the log entry is suppressed, using the same argument layout
                // with an empty cause.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening","New Account Opening","Submit_And_Accept_ArrangementENTRY","Submit And Accept ArrangementENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventProgressCounter))), Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventLocalCounter))), Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventLocalCounter)",currentEvent.getEventDisplayKey(), ""}));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the index at FINEST, including a null value.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            }
        } catch (Throwable t) {
            // Every Throwable, including a failed cast or marshall of a counter, ends up here and
            // is turned into holder state.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // Differs from the null case only by the stringified throwable in the last slot.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementENTRY", "Submit And Accept ArrangementENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventProgressCounter))), Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventLocalCounter))), Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // The exception is kept alongside the message and status.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening","New Account Opening","Submit_And_Accept_ArrangementENTRY","Submit And Accept ArrangementENTRY","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventProgressCounter))), Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventLocalCounter))), Submit_And_Accept_ArrangementENTRY/BPELData/bpc:eventLocalCounter)",currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
            // Same status as the null case, so callers cannot tell a null result from an exception
            // by status alone; the failure exception distinguishes them.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Sets the hierarchy instance ID from the header session ID for the
     * Submit_And_Accept_ArrangementENTRY event; same steps as the Configure_Product_EXIT variant,
     * with only the event names in the messages changed.
     */
    private void getRootInstanceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementENTRY_20(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_New_Account_Opening_IE_Submit_And_Accept_ArrangementENTRY_20";
        // Returns with the holder unchanged when the config does not need a hierarchy ID.
        if (!needsHierarchyInstanceID(config)) return;

        try {
            String returning = "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()";
            String defaultReturnValue = "NewAccountOpeningMM 2010-03-24T20:18:24Z";

            // Same path and default as the other root-ID method, so both events resolve to the
            // same header field.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(returning, defaultReturnValue, String.class));
            String ret = o == null ? null : o.toString();
            // Stored first, then read back from the holder for the null check.
            eventInfoHolder.setHierarchyInstanceID(ret);
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementENTRY", "Submit And Accept ArrangementENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
                }
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening","New Account Opening","Submit_And_Accept_ArrangementENTRY","Submit And Accept ArrangementENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), ""}));
                // Marks the holder failed without throwing; the caller must check the status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
            }
        } catch (Throwable t) {
            // Any Throwable is caught and recorded instead of propagating to the caller.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening", "New Account Opening", "Submit_And_Accept_ArrangementENTRY", "Submit And Accept ArrangementENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // Keeps the cause on the holder next to the formatted message and the failure status.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "New_Account_Opening","New Account Opening","Submit_And_Accept_ArrangementENTRY","Submit And Accept ArrangementENTRY","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
