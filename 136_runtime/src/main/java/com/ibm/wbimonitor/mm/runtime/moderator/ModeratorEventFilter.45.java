/*
 * Derives two per-event keys for one inbound event type and stores them on a shared
 * EventInfoHolder: a sequence index built from the progress and local counters in the event point
 * data, and a hierarchy instance ID taken from the header's ECS parent ID. Each private routine
 * returns at once unless a superclass config check asks for its key. Otherwise it computes the
 * value, writes it to the holder, and reads it back to detect null. On a null result or any
 * Throwable it sets a detailed message and a failure status on the same holder instead of
 * throwing, and it logs SEVERE only when the config allows. The two routines share no state beyond
 * the holder, so callers learn of a failure from the holder's status, not from an exception.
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
 * Shares its simple name with the superclass, so the superclass is named in full;
 * needsEventSequenceIndex, needsHierarchyInstanceID, reportFilterFailureInLog, getLogger and
 * getLoggerName all come from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// Builds the sequence index as zero-padded progress counter, ':' and zero-padded local counter;
	// a null result or any failure is recorded on the event info holder.
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersEXIT_26(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersEXIT_26";
		// Returning early leaves the holder's sequence index and status untouched, so an index the
		// config does not need is not treated as a failure.
		if ( !needsEventSequenceIndex(config)) {
			return;
		}
		try {

		// Each counter is read from the event twice, once to measure its digit count and once for
		// its value, and is left-padded by taking fn:substring of twenty zeros from position L,
		// which keeps 21-L zeros. For example, progress counter 42 (L=2) gets 19 zeros and local
		// counter 7 (L=1) gets 20 zeros, joined by ':', so each side is 21 characters wide when it
		// has at most 20 digits.
		Object o = 
		 XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class),});
		// A null concatenation result stays null rather than becoming the text "null", so the
		// check below can catch it.
		String ret  = o == null ? null : new StringBuilder().append(o).toString();

		eventInfoHolder.setEventSequenceIndex(ret);

		// The value is read back from the holder rather than from ret, so the check reflects what
		// the holder actually stored; a null here marks the event FAILED_SEQUENCE_NUMBER_GETTING
		// without throwing.
		if ( eventInfoHolder.getEventSequenceIndex() == null) {
			// The SEVERE log is gated on both the log level and the config flag, but the detailed
			// message and status below are set either way.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				LoggingUtil.logp(
						getLogger(), 
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Service_OrdersEXIT", "Decompose Service OrdersEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Service_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Service_OrdersEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
			// Uses the same message arguments as the log call, with an empty last slot where the
			// catch path puts the stringified throwable.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Service_OrdersEXIT", "Decompose Service OrdersEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Service_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Service_OrdersEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// The trace is written even when the index is null, after the failure status has been set.
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(
					WsLevel.FINEST, 
					getLoggerName(), 
					METHOD, 
					"eventSequenceIndex=" + ret);
		}
		} catch (Throwable t) {
			// The full stack goes to FINE on its own, because the SEVERE message carries only
			// StringUtil.stringify of the throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						METHOD, 
						"stack", 
						t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				LoggingUtil.logp(
						getLogger(), 
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Service_OrdersEXIT", "Decompose Service OrdersEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Service_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Service_OrdersEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			// Keeping the throwable on the holder lets later code inspect the cause, since it is
			// not rethrown.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
							new Object []{
									"DynamicOrderFulfillmentMM", 
									"DynamicOrderFulfillmentMM", 
									"2010-03-24T11:39:35Z", 
									"Dynamic_Order_Fulfillment", 
									"Dynamic Order Fulfillment", 
									"Decompose_Service_OrdersEXIT", 
									"Decompose Service OrdersEXIT", 
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Service_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Service_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Service_OrdersEXIT/BPELData/bpc:eventLocalCounter)", 
									event.getEventDisplayKey(), 
									StringUtil.stringify(t)}));
			// Uses the same status as the null-result path, so only the stored failure exception
			// tells an exception apart from a null value.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	// Takes the hierarchy instance ID from the event's ECS parent ID;
	// a null result or any failure is recorded on the event info holder.
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersEXIT_26(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Service_OrdersEXIT_26";
		// Skipped entirely unless the config needs a hierarchy instance ID; the holder's ID and
		// status then stay as they were.
		if ( !needsHierarchyInstanceID(config)) {
			return;
		}
		try {

		// Takes the text of wbi:ECSParentID from the event header; if the conversion yields null,
		// ret below is null and the failure path runs.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		String ret  = o == null ? null : new StringBuilder().append(o).toString();

		// Stored first and then read back, matching the sequence index routine, so the null check
		// sees the holder's value.
		eventInfoHolder.setHierarchyInstanceID(ret);

		// A missing ID sets FAILED_ROOT_INSTANCE_ID_GETTING with message CWMRT0051E; unlike the
		// sequence path, the expression argument in the message is the Java call text rather than
		// an XPath form.
		if ( eventInfoHolder.getHierarchyInstanceID() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				LoggingUtil.logp(
						getLogger(), 
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Service_OrdersEXIT", "Decompose Service OrdersEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Service_OrdersEXIT", "Decompose Service OrdersEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// Traces the ID at FINEST, including a null one, after any failure status has been set.
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(
					WsLevel.FINEST, 
					getLoggerName(), 
					METHOD, 
					"hierarchyInstanceID=" + ret);
		}
		} catch (Throwable t) {
			// Catching Throwable means errors as well as exceptions end up recorded on the holder
			// instead of leaving this method.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(
						WsLevel.FINE, 
						getLoggerName(), 
						METHOD, 
						"stack", 
						t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
				LoggingUtil.logp(
						getLogger(), 
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Service_OrdersEXIT", "Decompose Service OrdersEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			// The cause is attached before the message and status, so all three describe the same
			// failure when the caller checks the holder.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Decompose_Service_OrdersEXIT", "Decompose Service OrdersEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			// Same status as the null-ID case, so a thrown failure and a missing parent ID differ
			// only by the stored failure exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
