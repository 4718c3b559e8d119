/*
 * Computes two per-event keys for one mapped event entry and records each on the event info
 * holder: a sequence index built by zero-padding the event's progress and local counters around a
 * colon, and a hierarchy instance ID copied from the event header's ECSParentID. Each helper first
 * checks a config predicate from the base class and returns without touching the holder when that
 * key is not needed. A null result or any thrown Throwable leaves a formatted detailed message and
 * a failed status on the holder. SEVERE logging depends on both the logger level and
 * reportFilterFailureInLog(config).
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
 * Holds two private helpers that compute the event sequence index and the root instance ID
 * for one mapped event entry, and record the outcome and any failure on the event info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Builds the sequence index from the bpc:eventProgressCounter and bpc:eventLocalCounter values
	 * read from the event's event point data. Each counter is converted to an integer, rendered as
	 * a string, and placed after a run of zeros taken from a twenty-zero literal. The result is
	 * stored on eventInfoHolder, and the holder is marked FAILED_SEQUENCE_NUMBER_GETTING when no
	 * index can be produced.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionENTRY_45(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source-method name in every log record so trace and error entries can be
		// tied back to this helper.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionENTRY_45";
		// When the config reports that no sequence index is needed, the holder keeps whatever
		// index and status it already had.
		if (!needsEventSequenceIndex(config)) return;
		// The whole evaluation is guarded, so a malformed counter, a failed marshal or a bad cast
		// becomes a recorded failure instead of propagating to the caller.
		try 
		{
			// zero-padded progress counter, ':', zero-padded local counter
			final Object ret = XPathFunctionsAndOperators.fnConcat(
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
			new XsString("00000000000000000000"),
			XPathFunctionsAndOperators.fnStringLength(
			XPathFunctionsAndOperators.xsStringAtomic(
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class),
			new XsAnyAtomicType[]{
			(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
			
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
			new XsString("00000000000000000000"),
			XPathFunctionsAndOperators.fnStringLength(
			XPathFunctionsAndOperators.xsStringAtomic(
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
			(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)
			});
			// fnConcat returns an Object, so a null result stays null here rather than becoming
			// the text "null". The holder then sees the missing value.
			String	eventSequenceIndex = 
			(ret == null) ? null : ret.toString();
			// The value is stored first and read back from the holder, so the failure check below
			// tests what the holder actually kept.
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// SEVERE output needs both the level enabled and the config flag. The last message
				// argument is an empty string because no exception exists on this path.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Adjust_Product_SelectionENTRY", "Adjust Product SelectionENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionENTRY/BPELData/bpc:eventProgressCounter))), Adjust_Product_SelectionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionENTRY/BPELData/bpc:eventLocalCounter))), Adjust_Product_SelectionENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
				// The detailed message and status are set even when logging is suppressed, so the
				// holder always carries the failure details. The message uses the same CWMRT0052E
				// arguments as the log entry.
				String dMsg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Adjust_Product_SelectionENTRY", "Adjust Product SelectionENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionENTRY/BPELData/bpc:eventProgressCounter))), Adjust_Product_SelectionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionENTRY/BPELData/bpc:eventLocalCounter))), Adjust_Product_SelectionENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				eventInfoHolder.setDetailedMessage(dMsg);
				// This status is set after the index may already be null on the holder. Callers
				// can therefore rely on the status rather than probing the index.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace line is written for both successful and null results, so FINEST output
			// shows "eventSequenceIndex=null" on the failure path.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex);
			}
		}
		catch (Throwable t)
		{
			// Catching Throwable covers Errors as well as exceptions. The full stack goes only to
			// FINE, while the SEVERE message below carries a stringified form.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			
			// This entry matches the null-path entry except that the final argument is
			// StringUtil.stringify(t) instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Adjust_Product_SelectionENTRY", "Adjust Product SelectionENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionENTRY/BPELData/bpc:eventProgressCounter))), Adjust_Product_SelectionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionENTRY/BPELData/bpc:eventLocalCounter))), Adjust_Product_SelectionENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			
			
			// The throwable is kept on the holder alongside the message and status, so later
			// handling can inspect the original cause. The status set is the same one used on the
			// null path.
			eventInfoHolder.setFailureCausingException(t);
			String dMsg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Adjust_Product_SelectionENTRY", "Adjust Product SelectionENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionENTRY/BPELData/bpc:eventProgressCounter))), Adjust_Product_SelectionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Adjust_Product_SelectionENTRY/BPELData/bpc:eventLocalCounter))), Adjust_Product_SelectionENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			eventInfoHolder.setDetailedMessage(dMsg);
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Reads wbi:ECSParentID from the event header data as a string, preserving null, and stores it
	 * on eventInfoHolder as the hierarchy instance ID. It follows the same gate, null check and
	 * catch pattern as the sequence-index helper but uses message key CWMRT0051E and status
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionENTRY_45(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Passed as the source-method name in this helper's log records.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Adjust_Product_SelectionENTRY_45";
		// Returns immediately when the config says no hierarchy instance ID is needed, so the
		// holder's existing value and status stay unchanged.
		if (!needsHierarchyInstanceID(config)) return;
		try 
		{
			// No numeric conversion happens here: xsString_PreservingNull turns the text into a
			// string value, and a missing element yields null rather than an empty string.
			final Object ret = 
			XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		
			// The null check maps a missing parent ID straight to a null hierarchy ID on the
			// holder.
			String	hierarchyInstanceID = 
			(ret == null) ? null : ret.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// As in the sequence helper, the check reads the value back from the holder after
			// storing it.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The expression argument in this message is the Java call text, with its embedded
				// quotes escaped, rather than an XPath expression.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Adjust_Product_SelectionENTRY", "Adjust Product SelectionENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				// The message is formatted regardless of logging settings, so the holder always
				// receives it before the status changes.
				String dMsg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Adjust_Product_SelectionENTRY", "Adjust Product SelectionENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				eventInfoHolder.setDetailedMessage(dMsg);
				// Marks the holder as failed while leaving the null ID in place.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The traced value is logged whether or not it was null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID);
			}
		}
		catch (Throwable t)
		{
			// Any Throwable from reading or converting the header field lands here. The stack
			// trace is written only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			
			// The SEVERE entry appends the stringified throwable as its final message argument.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Adjust_Product_SelectionENTRY", "Adjust Product SelectionENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			
			
			// The cause is recorded before the detailed message and status, mirroring the
			// sequence-index helper so the holder has the same fields set for either failure.
			eventInfoHolder.setFailureCausingException(t);
			String dMsg = MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Adjust_Product_SelectionENTRY", "Adjust Product SelectionENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			eventInfoHolder.setDetailedMessage(dMsg);
			// The status is the same one used on the null path, so callers see one failure kind
			// for this key whatever went wrong.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
