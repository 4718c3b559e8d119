/*
 * Derives two values from one kind of monitored event and records them on an EventInfoHolder: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from the event header's ECSParentID. Each private method first asks the inherited config
 * checks whether its value is needed, and returns without touching the holder if not. A missing
 * result and a thrown Throwable both end the same way: a CWMRT message is optionally logged at
 * SEVERE, a formatted detailed message and a failure status are set on the holder, and nothing is
 * rethrown.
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
 * Computes the event sequence index and the root instance ID for monitored events,
 * recording the result, any failure detail and the status on the event info holder.
 */
public class ModeratorEventFilter extends  com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Builds the sequence index as a zero-padded progress counter, a colon, and a zero-padded
	 * local counter. Each counter is read twice from the event: once to measure its string length
	 * for the padding, and once as the value itself.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryEXIT_8(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {
		// Passed as the source method name in every log record this method writes.
		String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Order_SummaryEXIT_8"; //$NON-NLS-1$
		// When the config does not need a sequence index, the holder keeps whatever index and
		// status it already had.
		if ( ! needsEventSequenceIndex(config) ) return;
		// Under XPath 1-based fn:substring, a counter of length L takes the twenty-zero string
		// from position L, giving 21-L zeros. For example, counter 42 (L=2) becomes nineteen zeros
		// then "42". Each part is 21 characters wide for up to 20 digits, so the strings sort in
		// numeric order.
		try {
			// zero-padded progress counter, ':', zero-padded local counter
			Object o = XPathFunctionsAndOperators.fnConcat( (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
			 XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),XsAnyAtomicType.class) ))) ,XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),XsAnyAtomicType.class) , 
			new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),
			 XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic( (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),XsAnyAtomicType.class) ))) ,XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)),XsAnyAtomicType.class)} );
			// A null concat result stays null rather than becoming the text "null", so the check
			// below can catch it.
			String ret = o == null ? null : o.toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// The check reads the value back from the holder instead of testing ret, so it tests
			// what was actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Logging needs both the SEVERE level enabled and
				// reportFilterFailureInLog(config). The detailed message and status below are set
				// whether or not anything is logged.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The message arguments name the model, process, event and the XPath
					// expression text. They end with the event's display key and an empty string,
					// because no exception exists on this path.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0052E", 
						new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Order_SummaryEXIT", "Order SummaryEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryEXIT/BPELData/bpc:eventProgressCounter))), Order_SummaryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryEXIT/BPELData/bpc:eventLocalCounter))), Order_SummaryEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""} );
				}
				// Resolves the CWMRT0052E bundle text and fills it with the same arguments as the
				// log record, so the holder carries the message even when logging is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Order_SummaryEXIT", "Order SummaryEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryEXIT/BPELData/bpc:eventProgressCounter))), Order_SummaryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryEXIT/BPELData/bpc:eventLocalCounter))), Order_SummaryEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The resulting index is traced at FINEST even when it is null and a failure status
			// has just been set.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,"eventSequenceIndex=" + ret);
			}
		}
		catch (Throwable t) {
			// The full stack trace goes only to FINE. The SEVERE record below carries the
			// throwable only as a string.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,  "stack" , t); //$NON-NLS-1$
			}
			// The argument list matches the null case except the last entry, which is
			// StringUtil.stringify(t) instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0052E", 
					new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Order_SummaryEXIT", "Order SummaryEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryEXIT/BPELData/bpc:eventProgressCounter))), Order_SummaryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryEXIT/BPELData/bpc:eventLocalCounter))), Order_SummaryEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The exception is kept on the holder. This is the only field that separates a thrown
			// failure from the null-result case, because both set FAILED_SEQUENCE_NUMBER_GETTING.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Order_SummaryEXIT", "Order SummaryEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryEXIT/BPELData/bpc:eventProgressCounter))), Order_SummaryEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Order_SummaryEXIT/BPELData/bpc:eventLocalCounter))), Order_SummaryEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Reads the hierarchy (root) instance ID from the ECSParentID text in the event header data
	 * and stores it on the holder. Failures are reported through CWMRT0051E and
	 * FAILED_ROOT_INSTANCE_ID_GETTING instead of the sequence-index message and status.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryEXIT_8(EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder,Config config) {
		// Used as the source method name in this method's log records.
		String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Order_SummaryEXIT_8"; //$NON-NLS-1$
		// Skipped entirely unless needsHierarchyInstanceID(config) is true, leaving the holder's
		// ID and status as they were.
		if ( ! needsHierarchyInstanceID(config) ) return;
		// Catching Throwable keeps errors from reading the event or converting the value inside
		// this method. Each one is turned into holder state instead.
		try {
			// The header text is read as a String and passed through xsString_PreservingNull. A
			// null result is stored as null and treated as a failure below.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",  "OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class));
			String ret = o == null ? null : o.toString();
			// The value is stored before the null check, so a failed lookup still overwrites any
			// earlier ID with null.
			eventInfoHolder.setHierarchyInstanceID(ret);
			// As with the sequence index, the stored holder value is what gets tested, not the
			// local result.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { 
					// This message's expression argument is the Java call text rather than an
					// XPath expression. The last argument is empty because nothing was thrown.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0051E" , 
						new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Order_SummaryEXIT", "Order SummaryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),  ""});
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Order_SummaryEXIT", "Order SummaryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// Setting this status is what marks the event as failed for root instance ID
				// lookup; the detailed message alone does not.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The ID is traced at FINEST whether or not it is null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
			}
		}
		catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				// The stack trace is written only when FINE is enabled, separately from the SEVERE
				// report below.
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,  "stack" , t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) { 
				// The trailing argument carries the stringified throwable so the log line explains
				// the failure without needing FINE logging.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0051E" , 
					new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Order_SummaryEXIT", "Order SummaryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Records the throwable, a detailed message that includes it, and the root-instance
			// failure status, in that order.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Order_SummaryEXIT", "Order SummaryEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

	}
}
