/*
 * Derives two values for one incoming event by evaluating fixed expressions over its Common Base
 * Event XML. The first is an ordering key built from the event's progress and local counters. The
 * second is a hierarchy instance ID read from the parent ID field in its header. Each step is
 * skipped when the configuration says its value is not needed, and otherwise writes its result
 * into the EventInfoHolder passed in. Neither step lets an error escape: a null result or any
 * Throwable becomes a detailed message and a failure status on that same holder, and is logged at
 * SEVERE only when configured.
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

// Filter steps that compute the event sequence index and the root instance ID for one event
// and record any failure on the event info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Builds the sequence index and stores it on the holder, or records why it could not. Each
     * counter is read from the event twice, once to measure its digit count and once for its
     * value. Under standard fn:substring rules, each counter is padded to 21 characters. For
     * example, progress counter 42 with local counter 7 gives 19 zeros and "42", then ":", then 20
     * zeros and "7". Fixed-width parts make string order match numeric order for counters up to 21
     * digits.
     */
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersENTRY_41(EventWrapper event, EventInfoHolder eventInfoHolder, Config cfg) {
        final String METHOD_NAME = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersENTRY_41";
        // When the index is not required, the holder is left untouched and no failure is recorded.
        if (!needsEventSequenceIndex(cfg)) return;
        try {
            // zero-padded progress counter, ':', zero-padded local counter
            Object value = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), XsAnyAtomicType.class), 
                new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
                    XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(
                        XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), 
                (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), XsAnyAtomicType.class)});
            // A null concatenation result stays null, so that case falls into the failure branch
            // below instead of becoming an empty or "null" string.
            String eventSequenceIndex = value == null ? null : new StringBuilder().append(value).toString();
            eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
            // The test reads the value back from the holder, so it checks what was actually
            // stored, not just the local variable.
            if (eventInfoHolder.getEventSequenceIndex() == null) {
                // The SEVERE entry needs both the logger level and the configuration flag. The
                // detailed message and status below are set whether or not anything is logged.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0052E", new Object[]{ "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersENTRY", "Close SP Requisition OrdersENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
                }
                // The message arguments are the model and context identifiers and display names,
                // the source expression text and the event's display key. The cause is empty here
                // because no exception occurred.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersENTRY", "Close SP Requisition OrdersENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" ));
                // This status marks the event as failed at the sequence-number stage, for whatever
                // inspects the holder afterwards.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // The computed index, including a null one, is traced only at FINEST, so normal runs
            // do not pay for building the string.
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD_NAME, "eventSequenceIndex=" + eventSequenceIndex);
            }
        } catch (final Throwable t) {
            // Catching Throwable means any failure, such as a bad cast or a conversion error in a
            // counter value, is recorded on the holder instead of propagating to the caller. The
            // full stack is logged only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD_NAME, "stack", t);
            }
            // This mirrors the null-result branch, but passes the stringified throwable as the
            // final message argument instead of an empty string.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0052E", new Object[]{ "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersENTRY", "Close SP Requisition OrdersENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // The throwable is kept on the holder alongside the message, so the cause is still
            // available even when SEVERE logging is off.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersENTRY", "Close SP Requisition OrdersENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Close_SP_Requisition_OrdersENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Stores the event's parent ID as the hierarchy instance ID, or records why it could not. It
     * follows the same pattern as the sequence-index step but uses message CWMRT0051E and the
     * root-instance failure status.
     */
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersENTRY_41(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config cfg) {
        final String METHOD_NAME = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_SP_Requisition_OrdersENTRY_41";
        // When hierarchy IDs are not needed, the method returns without touching the holder.
        if (!needsHierarchyInstanceID(cfg)) return;
        try {
            // The parent ID text is taken as a string with no padding or transformation. A missing
            // element is expected to pass through as null via the null-preserving conversion.
            Object value = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
            // Null is kept as null so that an absent parent ID is reported as a failure below
            // rather than stored as text.
            String hierarchyInstanceID = value == null ? null : new StringBuilder().append(value).toString();
            eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
            // Checking the holder's stored value makes the failure branch depend on what was
            // actually recorded.
            if (eventInfoHolder.getHierarchyInstanceID() == null) {
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0051E", new Object[]{ "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersENTRY", "Close SP Requisition OrdersENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
                }
                // Unlike the sequence step, the expression argument here is the Java call text
                // that read the field. The cause argument is empty because no exception was
                // thrown.
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersENTRY", "Close SP Requisition OrdersENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" ));
                // A missing parent ID marks the event as failed at the root-instance stage, the
                // status distinct from the sequence-number failure.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            if (getLogger().isLoggable(WsLevel.FINEST)) {
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD_NAME, "hierarchyInstanceID=" + hierarchyInstanceID);
            }
        } catch (final Throwable t) {
            // Any Throwable from reading or converting the field is absorbed here, so the caller
            // sees the failure only through the holder.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD_NAME, "stack", t);
            }
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(cfg)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0051E", new Object[]{ "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersENTRY", "Close SP Requisition OrdersENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
            }
            // The throwable is stored before the message and status, so all three describe the
            // same failure regardless of the logging configuration.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_SP_Requisition_OrdersENTRY", "Close SP Requisition OrdersENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
