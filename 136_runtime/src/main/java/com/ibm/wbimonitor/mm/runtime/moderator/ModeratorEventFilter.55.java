/*
 * Derives two keys for one kind of monitored event and stores them in the supplied
 * EventInfoHolder: a fixed-width sequence index built from two counters in the event's point data,
 * and a hierarchy instance ID read from the event header's parent ID. Both methods follow the same
 * path: a configuration gate, evaluation of the field paths against the EventWrapper, storing the
 * result, and then recording a failure when the result is null or evaluation throws. A failure is
 * reported through the holder's detailed message and status rather than to the caller, with an
 * optional SEVERE log entry. The methods share no state of their own, only the inherited logger
 * and configuration checks.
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
 * Sequence index and root instance ID lookups for one monitored event type,
 * which fill in event information and report failures.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Fills in the event sequence index. The caller learns the outcome only through eventInfo,
     * whose status is set to FAILED_SEQUENCE_NUMBER_GETTING on a null result or on any Throwable
     * raised inside the try block.
     */
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT_36(EventWrapper event, EventInfoHolder eventInfo, Config configurations) {
        final String METHOD_NAME = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT_36";
        // When the configuration needs no sequence index, eventInfo is left untouched, with no
        // index, status or message set.
        if(!needsEventSequenceIndex(configurations))
            return;
        try {
            // Evaluates fn:concat(pad(progress), progress, ':', pad(local), local), where pad is
            // fn:substring over twenty zeros, starting at the counter's string length. Each
            // counter path is read twice, once to measure its length and once for its value. Under
            // XPath's 1-based substring, a counter of length L gets 21 - L zeros, so every counter
            // of 1 to 20 digits becomes 21 characters wide. For example, progress 42 and local 7
            // give 19 zeros + "42" + ":" + 20 zeros + "7". The fixed width makes string order
            // follow numeric order.
            Object calculated = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] { (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class) });
            // A null result stays null so that the check below can detect it. Any other value is
            // stored in its string form.
            String result = calculated == null ? null : new StringBuilder().append(calculated).toString();
            eventInfo.setEventSequenceIndex(result);
            // Tests the value as stored in the holder, so a missing index takes the failure branch
            // below even though no exception was thrown.
            if (eventInfo.getEventSequenceIndex() == null) {
                // The SEVERE entry needs both the logger level and the configuration's report
                // flag. The detailed message and status below are set whether or not this entry is
                // written.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(configurations))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0052E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Resource_OrderEXIT", "Close Resource OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Resource_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Resource_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
                // The final message argument is empty here because no exception exists. The catch
                // block passes the stringified Throwable in that position instead.
                eventInfo.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Resource_OrderEXIT", "Close Resource OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Resource_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Resource_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
                // Marks the event as failed while the method still returns normally. Any index
                // already stored on the holder is null at this point.
                eventInfo.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            // Traces the computed value, which is null on failure, only at FINEST.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD_NAME, "eventSequenceIndex=" + result);
        } catch (Throwable t) {
            // The full stack goes to the log at FINE only. At SEVERE the Throwable appears only as
            // a message argument.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD_NAME, "stack", t);
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(configurations))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0052E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Resource_OrderEXIT", "Close Resource OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Resource_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Resource_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) });
            // Throwable is caught, not just Exception, so errors raised during evaluation are also
            // recorded on the holder instead of propagating. The index may stay unset in this
            // path.
            eventInfo.setFailureCausingException(t);
            eventInfo.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Resource_OrderEXIT", "Close Resource OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Resource_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Resource_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Resource_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // Uses the same status as the null-result case, so the two causes are told apart only
            // by the failure-causing exception and the message text.
            eventInfo.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }

    /**
     * Fills in the hierarchy instance ID from the event header's parent ID, with the same gate,
     * null check and failure reporting as the sequence index method but using message CWMRT0051E
     * and FAILED_ROOT_INSTANCE_ID_GETTING.
     */
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT_36(EventWrapper currentEvent, EventInfoHolder eventInfo, Config configuration) {
        final String METHOD_NAME = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Resource_OrderEXIT_36";
        // Returns without touching eventInfo when the configuration does not need a hierarchy
        // instance ID.
        if(!needsHierarchyInstanceID(configuration))
            return;
        try {
            // Reads the parent ID text as a string, keeping null when the value is absent, so a
            // missing element reaches the null check below instead of becoming a string.
            Object calculated = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
            // Converts a non-null value to its string form and keeps null as null.
            String result = calculated == null ? null : new StringBuilder().append(calculated).toString();
            eventInfo.setHierarchyInstanceID(result);
            // Checks the holder's stored value. A null here means the event carries no usable
            // parent ID, which is reported as a failure.
            if (eventInfo.getHierarchyInstanceID() == null) {
                // The logged expression text spells out the Java call that computed the value, so
                // the SEVERE entry shows the exact path that was evaluated.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(configuration))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0051E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Resource_OrderEXIT", "Close Resource OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
                // Sets the user-facing detailed message whether or not the SEVERE entry was
                // written. The exception argument is empty.
                eventInfo.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Resource_OrderEXIT", "Close Resource OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
                // Records the failure on the holder, and the method returns normally to its
                // caller.
                eventInfo.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }
            // Traces the value, including null, at FINEST.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD_NAME, "hierarchyInstanceID=" + result);
        } catch (Throwable t) {
            // Logs the stack at FINE before the SEVERE summary, so detailed diagnostics depend on
            // the logger level alone.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD_NAME, "stack", t);
            // Unlike the FINE entry, this summary is also gated by the configuration's report
            // flag.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(configuration))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD_NAME, "CWMRT0051E", new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Resource_OrderEXIT", "Close Resource OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) });
            // Keeps the Throwable on the holder so that later handling can inspect the cause.
            eventInfo.setFailureCausingException(t);
            eventInfo.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Resource_OrderEXIT", "Close Resource OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
            // Marks the root instance ID failure after the exception and message are stored,
            // leaving the holder fully populated for whoever reads the status.
            eventInfo.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
        }
    }

}
