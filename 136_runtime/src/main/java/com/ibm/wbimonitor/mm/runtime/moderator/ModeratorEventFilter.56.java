/*
 * Reads two keys from a wrapped event's XML and stores them on an EventInfoHolder: a sortable
 * sequence index built from two counters, and a hierarchy instance ID taken from a parent-ID
 * element. Each private method first asks a superclass predicate whether the current Config needs
 * its key, and skips all work when it does not. Each method evaluates an XPath-style expression
 * through XPathFunctionsAndOperators and writes the string result. A null result or any Throwable
 * is turned into a failure status and a formatted detailed message on the same holder. Both
 * methods write the status and detailed message fields, so if both fail, whichever runs last
 * decides what the holder reports.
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
 * Extends the shared moderator filter, reusing its logger, its configuration predicates and its
 * reporting switch; the methods here add event-specific extraction on top of it.
 */
public class ModeratorEventFilter
        extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Fills the holder's event sequence index, or marks the holder FAILED_SEQUENCE_NUMBER_GETTING,
     * and returns nothing; callers must read the outcome from the holder.
     */
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersENTRY_37(EventWrapper eventWrapper, EventInfoHolder eventInfoHolder, Config commonConfig) {
        final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersENTRY_37";

        // When the configuration does not need a sequence index, the holder is left untouched,
        // including its status.
        if (needsEventSequenceIndex(commonConfig)) {
            try {
                // Builds progress counter, then ':', then local counter, each left-padded with
                // zeros. Each counter is converted to an integer and back to a string, and its
                // length L picks the padding: substring of twenty zeros from 1-based position L
                // gives 21 - L zeros, so every part is 21 characters wide when L is at most 20.
                // Example: progress 42 and local 7 give nineteen zeros plus "42", then ":", then
                // twenty zeros plus "7". Equal widths make string order follow numeric order.
                final Object ret = XPathFunctionsAndOperators.fnConcat(
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.fnSubstring(
                                        new XsString("00000000000000000000"),
                                        XPathFunctionsAndOperators.fnStringLength(
                                                XPathFunctionsAndOperators.xsStringAtomic(
                                                        (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                                        (java.lang.String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)),
                                                                XsAnyAtomicType.class)))),
                                XsAnyAtomicType.class),
                        (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        (java.lang.String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)),
                                XsAnyAtomicType.class),
                        new XsAnyAtomicType[]{
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                        new XsString(":"),
                                        XsAnyAtomicType.class),
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                        XPathFunctionsAndOperators.fnSubstring(
                                                new XsString("00000000000000000000"),
                                                XPathFunctionsAndOperators.fnStringLength(
                                                        XPathFunctionsAndOperators.xsStringAtomic(
                                                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                                                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                                                (java.lang.String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)),
                                                                        XsAnyAtomicType.class)))),
                                        XsAnyAtomicType.class),
                                (XsAnyAtomicType) InternalMarshall.instance.marshall(
                                        XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                                (java.lang.String) eventWrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)),
                                        XsAnyAtomicType.class)});
                // A null result is stored as null rather than as the text "null", so the check
                // below can detect it.
                eventInfoHolder.setEventSequenceIndex(ret == null ? null : ret.toString());
                // Only null counts as a failure here; an empty or unusual string is accepted as
                // the index.
                if (eventInfoHolder.getEventSequenceIndex() == null) {
                    // The severe log entry depends on both the logger level and the
                    // configuration's reporting switch. Its arguments are the model identifiers,
                    // the expression text and the event display key, with an empty final argument
                    // because there is no exception.
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(commonConfig)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Supplier-Partner_OrdersENTRY", "Decompose Supplier-Partner OrdersENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventLocalCounter)", eventWrapper.getEventDisplayKey(), ""});
                    // The detailed message is stored on the holder whether or not the log entry
                    // above was written, so the failure stays visible to whatever reads the
                    // holder.
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Supplier-Partner_OrdersENTRY", "Decompose Supplier-Partner OrdersENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventLocalCounter)", eventWrapper.getEventDisplayKey(), ""}));
                    // No failure-causing exception is set on this path, unlike the catch block.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
                }
                // Logs the raw result even when it is null, which helps tell an absent counter
                // apart from a thrown error.
                if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + String.valueOf(ret));
            } catch (Throwable throwable) {
                // Catching Throwable keeps any error from the evaluation inside this method; the
                // failure reaches the caller only through the holder.
                if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", throwable);
                // Same message key and arguments as the null case, except that the last argument
                // carries the stringified throwable.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(commonConfig)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Supplier-Partner_OrdersENTRY", "Decompose Supplier-Partner OrdersENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventLocalCounter)", eventWrapper.getEventDisplayKey(), StringUtil.stringify(throwable)});
                // Keeps the original throwable on the holder, in addition to the formatted message
                // text.
                eventInfoHolder.setFailureCausingException(throwable);
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Supplier-Partner_OrdersENTRY", "Decompose Supplier-Partner OrdersENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Supplier-Partner_OrdersENTRY/BPELData/bpc:eventLocalCounter)", eventWrapper.getEventDisplayKey(), StringUtil.stringify(throwable)}));
                // Both failure paths end in the same status, so that status alone does not say
                // whether the value was missing or evaluation threw.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
        }
    }

    /**
     * Fills the holder's hierarchy instance ID from the parent-ID element of the event header, or
     * marks the holder FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersENTRY_37(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config commonConfig) {
        final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersENTRY_37";

        // Skipped entirely when the configuration does not need a hierarchy instance ID, leaving
        // the holder's fields as they were.
        if (needsHierarchyInstanceID(commonConfig)) {
            try {
                // The parent-ID text is converted to a string through a null-preserving
                // conversion, so a missing element yields null instead of an exception. Unlike the
                // sequence index, there is no padding or combining.
                final Object ret = XPathFunctionsAndOperators.xsString_PreservingNull(
                        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));

                // Null stays null here, so the check below can flag a missing parent ID.
                eventInfoHolder.setHierarchyInstanceID(ret == null ? null : ret.toString());
                // An empty string would pass this check; only null marks the failure.
                if (eventInfoHolder.getHierarchyInstanceID() == null) {
                    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(commonConfig)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Supplier-Partner_OrdersENTRY", "Decompose Supplier-Partner OrdersENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
                    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Supplier-Partner_OrdersENTRY", "Decompose Supplier-Partner OrdersENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
                    // Overwrites any status set earlier on this holder, including a
                    // sequence-number failure from the other method.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }
                // Logs the extracted value, or "null", only at the finest level.
                if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + String.valueOf(ret));
            } catch (Throwable throwable) {
                // The full stack goes only to the fine-level log; the severe entry and the
                // detailed message carry the stringified throwable instead.
                if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", throwable);
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(commonConfig)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Supplier-Partner_OrdersENTRY", "Decompose Supplier-Partner OrdersENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(throwable)});
                // Records the cause before the message and status, matching the order used in the
                // sequence-index method.
                eventInfoHolder.setFailureCausingException(throwable);
                eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Supplier-Partner_OrdersENTRY", "Decompose Supplier-Partner OrdersENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(throwable)}));
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
        }
    }
}
