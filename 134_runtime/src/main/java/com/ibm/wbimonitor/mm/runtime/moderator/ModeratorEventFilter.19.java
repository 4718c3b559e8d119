/*
 * Derives two identifiers for an incoming event from fixed paths in its Common Base Event XML and
 * records each one, or a failure, on the EventInfoHolder passed in. One method builds a
 * zero-padded sequence index from the event's progress and local counters. The other copies the
 * session ID header as the hierarchy instance ID. Both first ask an inherited config check whether
 * the value is needed, and both share one failure path: a SEVERE log entry when enabled, then a
 * formatted detailed message and a failure status on the holder. Throwables raised while
 * evaluating are caught and stored on the holder rather than thrown.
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
 * Adds event-specific extractors to the inherited filter, which supplies the logger, the logger
 * name and the config checks used below.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Sets the event sequence index on eventInfo. The value is either a padded progress counter, a
     * colon and a padded local counter, or null with a failure status. When the config needs no
     * index, nothing is changed.
     */
    private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskENTRY_6(EventWrapper currentEvent, EventInfoHolder eventInfo, Config config) {
        String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskENTRY_6";
        // Returning here leaves eventInfo's sequence index and status untouched, so a caller must
        // not expect a value when the config turns this off.
        if (!needsEventSequenceIndex(config)) {
            return;
        }
        //uniquely given the event context, determine sequence index of event instance
        try {
            // Evaluates the XPath expression quoted in the error messages below. Each counter is
            // parsed as an integer and prefixed with fn:substring of twenty zeros, starting at the
            // length of its own string form. fn:substring counts from one, so a value of length L
            // gets 21 - L zeros, 21 characters in all while L is at most 20. For example, progress
            // counter 42 and local counter 7 give nineteen zeros and 42, a colon, then twenty
            // zeros and 7. Each counter path is read twice, once for its length and once for its
            // value.
            final Object propvalue = XPathFunctionsAndOperators.fnConcat(
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators
                                    .xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
                                            "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)))),
                            XsAnyAtomicType.class),
                    (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
                            XsAnyAtomicType.class),
                    new XsAnyAtomicType[] { (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                                    XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators
                                            .xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
                                                    "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), XsAnyAtomicType.class)))),
                                    XsAnyAtomicType.class),
                            (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf(
                                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)),
                                    XsAnyAtomicType.class) });
            // String concatenation renders the XPath result as text, while a null result stays
            // null instead of becoming the word null.
            final String propvalueString = (propvalue == null ? null : "" + propvalue);
            eventInfo.setEventSequenceIndex(propvalueString);
            // The stored value is read back from eventInfo, and a null there is handled as failure
            // to get a sequence number; the null stays stored.
            if (eventInfo.getEventSequenceIndex() == null) {
                // The SEVERE entry is written only when that level is enabled and the config asks
                // for filter failures in the log. The last argument is empty because no exception
                // exists on this path.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil
                            .logp(
                                    getLogger(),
                                    WsLevel.SEVERE,
                                    getLoggerName(),
                                    METHOD,
                                    "CWMRT0052E",
                                    new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement",
                                            "Evaluate_Customer_RiskENTRY", "Evaluate Customer RiskENTRY",
                                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Evaluate_Customer_RiskENTRY/BPELData/bpc:eventProgressCounter))), "
                                                    + "Evaluate_Customer_RiskENTRY/BPELData/bpc:eventProgressCounter, ':', "
                                                    + "fn:substring('00000000000000000000', fn:string-length(xs:string(Evaluate_Customer_RiskENTRY/BPELData/bpc:eventLocalCounter))), "
                                                    + "Evaluate_Customer_RiskENTRY/BPELData/bpc:eventLocalCounter)",
                                            currentEvent.getEventDisplayKey(), "" });
                }
                // Unlike the log entry, the detailed message is set on this path whatever the log
                // settings. It carries the same arguments, including the expression text, so the
                // failure can be diagnosed from eventInfo alone.
                eventInfo.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM",
                        "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Evaluate_Customer_RiskENTRY", "Evaluate Customer RiskENTRY",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Evaluate_Customer_RiskENTRY/BPELData/bpc:eventProgressCounter))), "
                                + "Evaluate_Customer_RiskENTRY/BPELData/bpc:eventProgressCounter, ':', "
                                + "fn:substring('00000000000000000000', fn:string-length(xs:string(Evaluate_Customer_RiskENTRY/BPELData/bpc:eventLocalCounter))), "
                                + "Evaluate_Customer_RiskENTRY/BPELData/bpc:eventLocalCounter)",
                        currentEvent.getEventDisplayKey(), ""));
                // The status marks the event as failed at sequence number extraction.
                eventInfo.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traced at FINEST after the failure handling, for a null result as well as a real
            // index.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + propvalueString);
        } catch (Throwable t) {
            // Any Throwable from reading, converting, marshalling or concatenating the counters
            // lands here instead of reaching the caller; the full stack is only logged at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Same message and gating as the null case, but the last argument is the stringified
            // Throwable.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil
                        .logp(
                                getLogger(),
                                WsLevel.SEVERE,
                                getLoggerName(),
                                METHOD,
                                "CWMRT0052E",
                                new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement",
                                        "Evaluate_Customer_RiskENTRY", "Evaluate Customer RiskENTRY",
                                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Evaluate_Customer_RiskENTRY/BPELData/bpc:eventProgressCounter))), "
                                                + "Evaluate_Customer_RiskENTRY/BPELData/bpc:eventProgressCounter, ':', "
                                                + "fn:substring('00000000000000000000', fn:string-length(xs:string(Evaluate_Customer_RiskENTRY/BPELData/bpc:eventLocalCounter))), "
                                                + "Evaluate_Customer_RiskENTRY/BPELData/bpc:eventLocalCounter)",
                                        currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // Keeping the Throwable on the holder lets the caller reach the cause itself, not only
            // the formatted text.
            eventInfo.setFailureCausingException(t);
            // Set whatever the log settings, with the stringified Throwable as the final argument.
            eventInfo.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "NewAccountOpeningMM", "NewAccountOpeningMM",
                    "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Evaluate_Customer_RiskENTRY", "Evaluate Customer RiskENTRY",
                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Evaluate_Customer_RiskENTRY/BPELData/bpc:eventProgressCounter))), "
                            + "Evaluate_Customer_RiskENTRY/BPELData/bpc:eventProgressCounter, ':', "
                            + "fn:substring('00000000000000000000', fn:string-length(xs:string(Evaluate_Customer_RiskENTRY/BPELData/bpc:eventLocalCounter))), "
                            + "Evaluate_Customer_RiskENTRY/BPELData/bpc:eventLocalCounter)",
                    currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // Same status as the null case, so a missing value and a thrown one look alike by
            // status. Only the stored exception and the message text tell them apart.
            eventInfo.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Sets the hierarchy instance ID on eventInfo from the event header's session ID. It uses the
     * same early return, null handling and catch as the sequence index method, but with message
     * CWMRT0051E and the root instance failure status.
     */
    private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskENTRY_6(EventWrapper currentEvent, EventInfoHolder eventInfo, Config config) {
        String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Evaluate_Customer_RiskENTRY_6";
        // When the config needs no hierarchy ID, eventInfo is left unchanged.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }
        //uniquely given the event context, determine BPM root ID of event instance
        try {
            // Unlike the sequence index, the header text is passed through as a string, with no
            // integer parsing or padding.
            final Object propvalue = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
                    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
            // A null result stays null and is not turned into text.
            final String propvalueString = (propvalue == null ? null : "" + propvalue);
            eventInfo.setHierarchyInstanceID(propvalueString);
            // A null ID counts as a failure, and the null stays stored on the holder.
            if (eventInfo.getHierarchyInstanceID() == null) {
                // Logged under the same two conditions as the sequence index failures. Here the
                // quoted expression is the Java call itself, and the last argument is empty
                // because no exception exists.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil
                            .logp(
                                    getLogger(),
                                    WsLevel.SEVERE,
                                    getLoggerName(),
                                    METHOD,
                                    "CWMRT0051E",
                                    new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement",
                                            "Evaluate_Customer_RiskENTRY", "Evaluate Customer RiskENTRY",
                                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                                            currentEvent.getEventDisplayKey(), "" });
                }
                // Set whatever the log settings, so the reason travels with eventInfo.
                eventInfo.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM",
                        "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Evaluate_Customer_RiskENTRY", "Evaluate Customer RiskENTRY",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(), ""));
                // Marks the event as failed at root instance ID extraction.
                eventInfo.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traced at FINEST whether or not the ID was found.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + propvalueString);
        } catch (Throwable t) {
            // Any Throwable from reading or converting the header ends here, with its stack logged
            // only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Same arguments as the null case except for the stringified Throwable at the end.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil
                        .logp(
                                getLogger(),
                                WsLevel.SEVERE,
                                getLoggerName(),
                                METHOD,
                                "CWMRT0051E",
                                new Object[] { "NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement",
                                        "Evaluate_Customer_RiskENTRY", "Evaluate Customer RiskENTRY",
                                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                                        currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // The cause is kept on the holder beside the message set next.
            eventInfo.setFailureCausingException(t);
            eventInfo.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "NewAccountOpeningMM", "NewAccountOpeningMM",
                    "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Evaluate_Customer_RiskENTRY", "Evaluate Customer RiskENTRY",
                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))",
                    currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // Same status as the null case, so the stored exception is what marks this as a thrown
            // failure.
            eventInfo.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
