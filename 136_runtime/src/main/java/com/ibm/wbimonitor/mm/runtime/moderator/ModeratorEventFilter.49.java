/*
 * Derives two keys for an incoming event from fixed paths in its Common Base Event XML and stores
 * them on the shared EventInfoHolder. The first is a sequence index built from the progress and
 * local counters. The second is a hierarchy instance ID taken from the ECS parent ID. Each method
 * returns at once when its config check says the value is not needed. Each reports failure the
 * same way: an optional SEVERE log entry, a formatted detailed message and a failure status on the
 * holder. A null result and a thrown Throwable are both treated as failure.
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
 * Filter steps that compute the event sequence index and the root instance ID for one event,
 * recording failures on the event info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the sequence index from the progress counter, a ':' and the local counter. Each
	 * counter is parsed as an integer and then left-padded with zeros by XPath substring on a
	 * 20-zero string. Substring starts at the counter's own string length, so it yields 21 minus
	 * that length zeros. For example, progress 123 gives 18 zeros then "123", and local 7 gives 20
	 * zeros then "7". Both fields come out 21 characters wide, so indexes compare in the same
	 * order as string or numeric values.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT_30(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD="getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT_30";//for log method name
		if (!needsEventSequenceIndex(config)) return; // sequence index not needed, skip
		// Everything from XML extraction through marshalling and concatenation runs inside this
		// try, so a missing node, bad integer text or marshalling error falls into the catch below
		// instead of escaping the filter.
		try {
			// zero-padded progress counter, ':', zero-padded local counter
			Object o = XPathFunctionsAndOperators.fnConcat(
			        (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
				   new XsString("00000000000000000000"),
				   XPathFunctionsAndOperators.fnStringLength(
				   XPathFunctionsAndOperators.xsStringAtomic(
				   (XsAnyAtomicType)InternalMarshall.instance.marshall(
				   XPathFunctionsAndOperators.xsInteger_PreservingNull(
				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))
				   ), XsAnyAtomicType.class), 
			       (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
			        (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
			         "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class),
			   new XsAnyAtomicType[] {
			   (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), 
				   (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
				   new XsString("00000000000000000000"),
				   XPathFunctionsAndOperators.fnStringLength(
				   XPathFunctionsAndOperators.xsStringAtomic(
				   (XsAnyAtomicType)InternalMarshall.instance.marshall(
				   XPathFunctionsAndOperators.xsInteger_PreservingNull(
				(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
				    "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))
				   ), XsAnyAtomicType.class), 
			       (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
			        (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
			         "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)
			   });
			// A null concat result stays null rather than becoming the text "null", so the failure
			// check below can see it.
			String ret = o == null ? null : o.toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// The check reads the value back from the holder rather than testing ret, so it
			// reflects whatever the holder actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Logging depends on both the SEVERE level and the config's failure-reporting
				// flag, but the detailed message and status below are always set when the index is
				// null.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
						new java.lang.Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Service_OrderEXIT", "Close Service OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Service_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Service_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
				// Uses the same arguments as the log entry, with an empty last argument because no
				// exception caused this failure.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Service_OrderEXIT", "Close Service OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Service_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Service_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				// Marks the event as failed at the sequence-number step, leaving the null index on
				// the holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the computed index at FINEST, including a null result.
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
		}catch(Throwable t){
			// The full stack trace goes only to the FINE log; the SEVERE entry below carries the
			// stringified throwable instead.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),METHOD, "CWMRT0052E",
						new java.lang.Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Service_OrderEXIT", "Close Service OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Service_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Service_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			// Keeps the throwable on the holder alongside the message and status, so the cause of
			// the failure travels with the event.
			eventInfoHolder.setFailureCausingException(t);
			// Same message key and arguments as the null case, except that the last argument holds
			// the stringified throwable.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Service_OrderEXIT", "Close Service OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Service_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Service_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Service_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}	
	}

	/**
	 * Sets the hierarchy instance ID to the text of the ECS parent ID in the event header. The
	 * text is used as a plain string, with no padding or parsing. Failure handling mirrors the
	 * sequence method but uses message CWMRT0051E and the root-instance-ID failure status.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT_30(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD="getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Service_OrderEXIT_30";//for log method name
 		// When the config does not need a hierarchy instance ID, the holder is left untouched and
 		// no failure can be recorded.
 		if (!needsHierarchyInstanceID(config)) return; //No need
		try {
			// The preserving-null conversion keeps an absent ECSParentID as null, so a missing
			// node leads to the failure branch rather than an empty ID.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			// A null result stays null so the holder check below can detect the missing ID.
			String ret = o == null ? null : o.toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			// Tests the value stored on the holder; a null here means the event carries no usable
			// parent ID.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The SEVERE entry quotes the Java extraction expression rather than an XPath
				// expression, which lets readers of the log see the exact path that produced
				// nothing.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
						new java.lang.Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Service_OrderEXIT", "Close Service OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Service_OrderEXIT", "Close Service OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// Records the failure status only; unlike the catch branch, no exception is
				// attached because none was thrown.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the extracted ID at FINEST, which also shows null when extraction found
			// nothing.
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
		}catch(Throwable t){
			// The stack trace is logged at FINE only; the SEVERE entry carries the stringified
			// throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),METHOD, "CWMRT0051E",
						new java.lang.Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Service_OrderEXIT", "Close Service OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			// Stores the throwable on the holder so the caught failure stays attached to the
			// event.
			eventInfoHolder.setFailureCausingException(t);
			// Detailed message formatted with the stringified throwable as the last argument.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Service_OrderEXIT", "Close Service OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			// Sets the same status as the null branch, so either kind of failure is reported the
			// same way.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}


}
