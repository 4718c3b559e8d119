/*
 * Derives two per-event keys from a monitoring event and records them in an EventInfoHolder,
 * building on the inherited ModeratorEventFilter. One method builds a sequence index from the
 * event's progress and local counters; the other copies the ECSParentID header value into the
 * hierarchy instance ID. Each method first asks an inherited config check whether its key is
 * needed and returns untouched if not. Both evaluate with the XPath helper functions and store the
 * result. On a null result or any Throwable they set a failure status and a formatted CWMRT
 * message on the holder, logging at SEVERE only when the config allows it.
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
 * Subclass of the base filter with the same simple name; it declares no fields and relies on the
 * inherited getLogger, getLoggerName and config checks.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    /**
     * Fills the sequence index in eventInfoHolder for this entry; the holder is the only output,
     * and a failure is reported through its status and detailed message instead of a thrown
     * exception.
     */
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY_19(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Method name passed to every logp call so log records identify their source.
        final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY_19";
        // Skips all work, including reading the counters, when the config needs no sequence index;
        // the holder is then left as it was.
        if (!needsEventSequenceIndex(config)) return;
        // The expression below reads the progress counter and the local counter twice each, once
        // to measure its string length and once as the value. Padding follows XPath fn:substring
        // with a 1-based start. A counter of 42 has length 2, so the substring of the twenty zeros
        // from position 2 gives 19 zeros, and the padded part is those 19 zeros followed by 42, 21
        // characters. Any counter of up to 20 digits pads to 21 characters.
        try {
            // Sequence index: zero-padded progress counter and zero-padded local counter, joined by ':'
            Object __temp_cf = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))), XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))), XsAnyAtomicType.class)});
            // Turns the concat result into a String: null stays null, a String is used as is, and
            // anything else goes through toString.
            String ret = __temp_cf == null ? null : ((__temp_cf instanceof String) ? (String)__temp_cf : (String)__temp_cf.toString());
            // Stored before the check, so the holder carries the value even when it is null.
            eventInfoHolder.setEventSequenceIndex(ret);
            // Reads the value back from the holder; a null index marks the event as failed through
            // status and message but does not throw, so the FINEST trace below still runs.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // The SEVERE record needs both the logger level and the config switch; the holder
                // message and status below are set regardless.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // The argument array carries the model identifiers, the monitoring context and
                    // event names in two forms, the source expression text and the event display
                    // key. Its empty last slot is filled with the stringified throwable in the
                    // catch block.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0052E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderENTRY", "Issue Completed Customer OrderENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter))), Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter))), Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
                }
                // Uses the same arguments as the log record, formatted with the resolved
                // CWMRT0052E text, so the holder message matches what is logged.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderENTRY", "Issue Completed Customer OrderENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter))), Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter))), Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" ));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the computed index, printing it even when it is null.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            }
        } catch (Throwable t) {
            // Any Throwable ends here, including a ClassCastException from the String casts or a
            // failure inside the XPath helpers; the full stack goes only to the FINE log.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // Same gating as the null-result branch: both the SEVERE level and the config switch
            // must allow the record.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0052E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderENTRY", "Issue Completed Customer OrderENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter))), Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter))), Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // Keeps the throwable on the holder alongside the message, which embeds its
            // stringified form in the last argument.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderENTRY", "Issue Completed Customer OrderENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter))), Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter))), Issue_Completed_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) ));
            // Same status as the null-result branch, so the two failures cannot be told apart by
            // status alone; only this path sets the failure-causing exception.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Sets the hierarchy instance ID in the holder from the ECSParentID element of the event
     * header. Null and exception handling match the sequence index method, but with message
     * CWMRT0051E and status FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY_19(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderENTRY_19";
        // Returns without reading the event when the config needs no hierarchy instance ID.
        if (!needsHierarchyInstanceID(config)) return;
        try {
            // Reads the header text as a String and passes it through xsString_PreservingNull;
            // unlike the sequence index, no padding or concatenation is applied.
            Object __temp_cf = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            String ret = __temp_cf == null ? null : ((__temp_cf instanceof String) ? (String)__temp_cf : (String)__temp_cf.toString());
            eventInfoHolder.setHierarchyInstanceID(ret);
            // A null ID sets the failure status and message but leaves the stored value null and
            // continues to the trace.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // Here the expression slot holds the Java call text rather than an XPath
                    // expression; the last slot stays empty on this path.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0051E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderENTRY", "Issue Completed Customer OrderENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
                }
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderENTRY", "Issue Completed Customer OrderENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" ));
                // Status set after the message, matching the order used in the catch block.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
            }

        } catch (Throwable t) {
            // Catches every Throwable so a bad event cannot escape this method; FINE gets the
            // stack, and SEVERE gets the formatted record when enabled.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,"CWMRT0051E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderENTRY", "Issue Completed Customer OrderENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
            }
            // As in the sequence index method, the exception, message and status are set together,
            // so the holder describes the whole failure.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderENTRY", "Issue Completed Customer OrderENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) ));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }
}
