/*
 * Extends the base moderator event filter with two private steps for the reply entry event of one
 * monitoring model. Each step reads a value from the event's Common Base Event XML and stores it
 * on the shared EventInfoHolder. One step builds a sequence index from the progress and local
 * counters. The other takes the ECS parent ID as the hierarchy instance ID. Each step first asks
 * an inherited config check whether its value is needed, and on a null result or any Throwable it
 * writes a localized detailed message and a failure status to the holder.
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

    // Builds the zero-padded "progressCounter:localCounter" sequence index for the reply entry event.
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyENTRY_46(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Used as the source-method name in every log record this method writes, so all of its
        // trace and error entries carry the same label.
        final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyENTRY_46";
        // When the configuration does not need a sequence index, the method returns before
        // touching the holder, so no index, message or status is set.
        if (!needsEventSequenceIndex(config)) {
            return;
        }
        try {
            // Stays null unless the concatenation below yields an object; its toString() becomes
            // the stored index.
            java.lang.String ret = null;
            // Each counter is read from the event twice: once for its value and once to measure
            // its length as an xs:string. Under XPath fn:substring rules (1-based, to the end), a
            // twenty-zero string cut at position len keeps 21 - len zeros, so each field comes out
            // 21 characters wide. Example: progress 7 and local 12 give twenty zeros + "7" + ":" +
            // nineteen zeros + "12". Fixed width makes string order match numeric order. A counter
            // longer than 21 digits gets no padding.
            Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class),new XsAnyAtomicType[]{(XsAnyAtomicType)(InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class)),(XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class))))), XsAnyAtomicType.class)),(XsAnyAtomicType)(InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class))}); ret = o == null? null: o.toString();
            // The index is stored before the null check, so a null result is also written to the
            // holder.
            eventInfoHolder.setEventSequenceIndex(ret);
            // The check reads the value back from the holder rather than testing ret, so it
            // decides by what the holder actually keeps.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // The SEVERE record is written only when that level is enabled and the
                // configuration asks for filter failures to be logged. The detailed message and
                // status below are set either way.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentReplyENTRY", "Dynamic Order FulfillmentReplyENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
                }
                // The last message argument is empty here because no exception was thrown. The
                // catch block fills that slot with the stringified throwable instead.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentReplyENTRY", "Dynamic Order FulfillmentReplyENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
                // Marks the event as failed at the sequence-number step. The message set just
                // above explains the cause.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // This trace runs after both success and a null result, so a null index shows up as
            // "eventSequenceIndex=null".
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
            }
        }catch (Throwable t) {
            // The full stack is logged only at FINE. The SEVERE record below carries just the
            // stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // Uses the same CWMRT0052E arguments as the null case, except that the final slot
                // holds the stringified throwable.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentReplyENTRY", "Dynamic Order FulfillmentReplyENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // Keeps the causing exception on the holder alongside the message and status, so the
            // failure keeps its original cause.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentReplyENTRY", "Dynamic Order FulfillmentReplyENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentReplyENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // Both failure paths end in the same status, so it alone does not tell a null result
            // from a thrown exception. The exception field does.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    // Reads the ECS parent ID of the reply entry event as the hierarchy (root) instance ID.
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyENTRY_46(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
        // Names this method in its log records, in the same way as in the sequence-index step.
        final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentReplyENTRY_46";
        // Skipped entirely when the configuration does not need a hierarchy instance ID, leaving
        // the holder unchanged.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }
        try {
            java.lang.String ret = null;
            // Reads the text of the ECSParentID element in the event header and converts it to
            // xs:string. A null conversion result leaves ret null, which triggers the failure
            // branch below.
            Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)); ret = o == null? null: o.toString();
            // Stored first, then read back, so the holder's own value decides whether this step
            // failed.
            eventInfoHolder.setHierarchyInstanceID(ret);
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                    // Unlike the sequence-index message, the expression quoted in CWMRT0051E is
                    // the Java call used above, not an XPath expression.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentReplyENTRY", "Dynamic Order FulfillmentReplyENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
                }
                // The detailed message is always set on a null ID, whether or not SEVERE logging
                // happened.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentReplyENTRY", "Dynamic Order FulfillmentReplyENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
                // This status differs from the sequence-index failure status, so the holder shows
                // which of the two steps failed.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traced even when the ID is null, so the log shows "hierarchyInstanceID=null" next to
            // the failure.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
            }
        }catch (Throwable t) {
            // The stack trace appears only at FINE. Higher levels get the compact form in the
            // SEVERE record.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The final argument carries the stringified throwable, replacing the empty string
                // used in the null-result case.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentReplyENTRY", "Dynamic Order FulfillmentReplyENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // The exception is recorded before the message and status, matching the order in the
            // sequence-index step.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Dynamic_Order_FulfillmentReplyENTRY", "Dynamic Order FulfillmentReplyENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // A thrown exception ends in the same status as a null ID. The recorded exception
            // tells the two cases apart.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
