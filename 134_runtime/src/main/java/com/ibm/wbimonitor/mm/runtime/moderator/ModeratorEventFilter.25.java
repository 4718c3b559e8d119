/*
 * Derives two per-event keys from an incoming event and stores them on the caller's
 * EventInfoHolder: a fixed-width sequence index built from two counters in the event point data,
 * and a hierarchy (root) instance ID taken from the session ID in the event header. Each private
 * method first asks the config whether its key is needed at all, evaluates an XPath-style
 * expression against the event, and writes the result into the holder. When the result is null or
 * evaluation throws, the method does not propagate anything; instead it records a detailed message
 * and a failure status on the same holder, and logs at SEVERE only if configured to.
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
 * Both methods are private and share no fields; all state they produce goes into the
 * EventInfoHolder passed in, so callers read the outcome from that holder rather than from a
 * return value.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    /**
     * Sets the event sequence index, or marks the holder as FAILED_SEQUENCE_NUMBER_GETTING when
     * the index cannot be computed.
     */
    private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12";
        // Skips all evaluation when the config says no sequence index is required, leaving the
        // holder's index and status untouched.
        if (!needsEventSequenceIndex(config)) {
            return;
        }
        try {
            // Evaluates concat(pad(progressCounter), progressCounter, ':', pad(localCounter),
            // localCounter), where pad is the twenty-zero string cut from position
            // string-length(value) onward with 1-based XPath substring. For a progress counter of
            // 7 (length 1) the whole twenty zeros are kept, giving 21 characters; for 123 (length
            // 3) eighteen zeros remain, again 21 characters. Each side therefore has the same
            // width whenever the counter has fewer than 21 digits, so the index sorts as text in
            // the same order as the counters sort as numbers, e.g. twenty zeros then 7, a colon,
            // then twenty zeros then 3.
            Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class), ((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), XsAnyAtomicType.class)), new XsAnyAtomicType[]{ (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class))), XsAnyAtomicType.class) });
            // A null expression result stays null instead of becoming the text "null", so the
            // check below can detect it.
            String ret = (o == null) ? null : new StringBuilder().append(o).toString();
            eventInfoHolder.setEventSequenceIndex(ret);
            // The check reads back through the holder's getter, so the failure branch fires when
            // the stored index is null after the setter runs.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // The SEVERE entry needs both the logger level and the config switch; the holder
                // is updated below whether or not anything is logged.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12", "CWMRT0052E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Submit__x0026__Accept_ArrangementReplyEXIT", "Submit & Accept ArrangementReplyEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventProgressCounter))), Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventLocalCounter))), Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
                }
                // The detailed message reuses the same message key and arguments as the log entry,
                // with an empty final argument because no exception exists on this path.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Submit__x0026__Accept_ArrangementReplyEXIT", "Submit & Accept ArrangementReplyEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventProgressCounter))), Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventLocalCounter))), Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
                // Marks the event as failed; the null index set above is left in place.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Tracing logs the raw result, including null, after any failure marking has been
            // done.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12", "eventSequenceIndex=" + ret);
            }
        } catch (Throwable t) {
            // Any Throwable from extraction, marshalling, casts or the XPath functions lands here,
            // so a malformed counter is turned into a failure status on the holder instead of
            // escaping to the caller; the full stack trace appears only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12", "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // Same SEVERE entry as the null path, but the last argument carries the
                // stringified Throwable.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12", "CWMRT0052E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Submit__x0026__Accept_ArrangementReplyEXIT", "Submit & Accept ArrangementReplyEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventProgressCounter))), Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventLocalCounter))), Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // The Throwable is kept on the holder alongside the message, so code reading the
            // holder can inspect the original cause.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Submit__x0026__Accept_ArrangementReplyEXIT", "Submit & Accept ArrangementReplyEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventProgressCounter))), Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventLocalCounter))), Submit__x0026__Accept_ArrangementReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // Failing by exception and failing by null result both end with the same status value.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Sets the hierarchy instance ID from the event header's session ID, or marks the holder as
     * FAILED_ROOT_INSTANCE_ID_GETTING when it is missing or cannot be read.
     */
    private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12";
        // Returns without touching the holder when the config does not require a hierarchy
        // instance ID.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }
        try {
            // Unlike the sequence index, no reformatting is done: the session ID text is converted
            // to a string with null preserved, so an absent header value yields null here.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull(((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)));
            // Keeps null as null so that a missing session ID reaches the failure branch below.
            String ret = (o == null) ? null : new StringBuilder().append(o).toString();
            eventInfoHolder.setHierarchyInstanceID(ret);
            // As with the sequence index, success is judged by reading back the value stored in
            // the holder.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // The logged expression text is the Java call used above rather than an XPath
                    // expression, and the trailing argument is empty because no exception
                    // occurred.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12", "CWMRT0051E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Submit__x0026__Accept_ArrangementReplyEXIT", "Submit & Accept ArrangementReplyEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
                }
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Submit__x0026__Accept_ArrangementReplyEXIT", "Submit & Accept ArrangementReplyEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
                // The status is specific to the root instance ID, so a caller can tell this
                // failure apart from a sequence-number failure on the same holder.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12", "hierarchyInstanceID=" + ret);
            }
        } catch (Throwable t) {
            // Mirrors the sequence-index handler: the stack is traced at FINE, and SEVERE output
            // depends on the config switch.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12", "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Submit__X0026__Accept_ArrangementReplyEXIT_12", "CWMRT0051E", new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Submit__x0026__Accept_ArrangementReplyEXIT", "Submit & Accept ArrangementReplyEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Submit__x0026__Accept_ArrangementReplyEXIT", "Submit & Accept ArrangementReplyEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // The holder ends with the exception, a formatted message including the stringified
            // Throwable, and the root-instance failure status.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
