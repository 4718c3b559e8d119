/*
 * Derives two keys for one kind of incoming event and stores them on an EventInfoHolder: an event
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from the event header's ECSParentID. Each private method returns at once when the inherited
 * config checks say the key is not needed, evaluates its expression against the EventWrapper, and
 * writes the string result into the holder. When the result is null or evaluation throws, each
 * records a formatted detailed message and a failure status on the holder, and may also log a
 * SEVERE entry.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.websphere.logging.WsLevel;

/**
 * Adds per-event key extraction to the inherited filter, which supplies the logger, the config
 * checks and the failure-reporting switch.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the sequence index as zero-padded progress counter, a colon, then zero-padded local
	 * counter. The padding for each counter is a substring of the twenty-zero literal that starts
	 * at that counter's digit count, so longer counters get less padding. Under XPath 1-based
	 * substring rules, counter 7 (one digit) gets all 20 zeros and counter 12 (two digits) gets
	 * 19, so both become 21 characters. With progress 7 and local 3, the index is twenty zeros and
	 * 7, a colon, then twenty zeros and 3. Equal widths let the string order match the numeric
	 * order.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderEXIT_22(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderEXIT_22";
		// Nothing on the holder is touched when the config does not need a sequence index, so
		// callers must not rely on a status being set here.
		if (!needsEventSequenceIndex(config)) return;
		
		try {
			// Each counter is read twice from the event: once to measure its digit count for the
			// padding and once for its value. Both are integers, so a non-numeric counter can fail
			// here and end in the catch block.
			Object result = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat(
				(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
				com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
					new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"), 
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(
					(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
		(java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),
		com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
		(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
		com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
		(java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
		new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[]{
		(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
		new com.ibm.wbimonitor.xml.server.gen.exp.XsString(":"),
		com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
		(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
		com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(
					new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"), 
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic(
					(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
		(java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),
		com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
		(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(
		com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull(
		(java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)}
		);
			
			// The explicit null check keeps a null result as null; plain string concatenation
			// would turn it into the text "null" and hide the failure.
			String ret = (result == null) ? null : result+"";
			eventInfoHolder.setEventSequenceIndex(ret);
			
			// A null index marks the event as failed without any exception, so no failure-causing
			// exception is recorded on this path.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			    // The braceless if guards only the log call. The detailed message and status below
			    // are set whether or not SEVERE logging or failure reporting is on.
			    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			    LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), METHOD, "CWMRT0052E", new Object[]{
				"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderEXIT", "Close Customer OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
			    // The message arguments include the source expression and the event's display key.
			    // The last argument is empty because no exception exists on this path.
			    eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{
				"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderEXIT", "Close Customer OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
			    // This status is what tells later processing that the sequence index could not be
			    // derived.
			    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// The computed index, including a null one, is traced only at FINEST level.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"eventSequenceIndex=" + ret);
			}
		} 
		catch (Throwable t) {
			
            // The full stack trace goes only to FINE level; the SEVERE entry below carries just
            // the stringified throwable.
            if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			// As on the null path, only the log call depends on the logging level and the
			// failure-reporting flag.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), METHOD, "CWMRT0052E", new Object[]{
				"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderEXIT", "Close Customer OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)});
			// The throwable is kept on the holder so that later handling can see the cause, not
			// just the message.
			eventInfoHolder.setFailureCausingException(t);
			// The message and status are set on every failure, including Errors, because Throwable
			// is caught.
			eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{
				"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderEXIT", "Close Customer OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter))), Close_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter))), Close_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

		} 
	}

	/**
	 * Reads ECSParentID from the event header as a string and stores it as the hierarchy instance
	 * ID. A missing value or any thrown error marks the holder with the root-instance-ID failure
	 * status.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderEXIT_22(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderEXIT_22";
		
		// Returns without touching the holder when the config does not need a hierarchy instance
		// ID.
		if (!needsHierarchyInstanceID(config)) return;
		
		try {
			// Unlike the sequence index, the value is taken as-is with no padding or numeric
			// conversion.
			Object result = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull(
					(java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class));
			// Null stays null here so that the check below can detect an absent parent ID.
			String ret = (result == null) ? null : result+"";
			
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			// An absent parent ID is treated as a failure, so every event handled here must carry
			// ECSParentID whenever hierarchy IDs are needed.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
			    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			    LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), METHOD, "CWMRT0051E", new Object[]{
				"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderEXIT", "Close Customer OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
			    eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{
				"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderEXIT", "Close Customer OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
			    // Uses a different status and message key from the sequence-index method so that
			    // the two failures can be told apart.
			    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			// The ID, including a null one, is traced only at FINEST level.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"hierarchyInstanceID=" + ret);
			}
		} 
		catch (Throwable t) {
			// The stack trace is written only when FINE logging is enabled.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The message text embeds the Java call that was evaluated, not an XPath expression,
			// together with the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE,  getLoggerName(), METHOD, "CWMRT0051E", new Object[]{
				"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderEXIT", "Close Customer OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)});
			// The cause is recorded for later handling. The null-result path above leaves this
			// unset.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(java.text.MessageFormat.format(com.ibm.wbimonitor.server.common.RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{
				"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderEXIT", "Close Customer OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), com.ibm.wbimonitor.util.StringUtil.stringify(t)}));
			// The status is set even when logging is off, so failure detection does not depend on
			// the log settings.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		} 
	}
}
