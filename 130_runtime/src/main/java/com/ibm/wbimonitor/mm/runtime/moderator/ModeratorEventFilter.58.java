/*
 * Extracts two correlation values from an incoming XML event for one event type: a sequence index
 * built from the event's progress and local counters, and a hierarchy instance ID taken from the
 * event header's parent ID. Each extractor returns at once when the inherited configuration check
 * says its value is not needed. Otherwise it evaluates XPath-style functions over the event and
 * stores the result in the shared EventInfoHolder. A null result or any Throwable marks the holder
 * with a method-specific failure status and a formatted detailed message, and optionally logs it
 * as SEVERE.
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
 * Subclass of the moderator utility filter; it relies on inherited getLogger, getLoggerName,
 * needsEventSequenceIndex, needsHierarchyInstanceID and reportFilterFailureInLog, and keeps no
 * state of its own.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Fills eventInfoHolder's event sequence index from the event. On failure it sets the holder's
	 * status and detailed message rather than throwing, so callers must read the holder's status
	 * afterwards.
	 */
	private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_38(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_38";

		// Skip XPath evaluation if the configuration does not need a sequence index
		if (!needsEventSequenceIndex(config)) return;
		// Any exception from the XPath lookups, integer conversion or marshalling falls through to
		// the catch below; only a clean null result takes the null branch.
		try {
			// Zero-padded "progressCounter:localCounter"
			Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class), 
				new XsAnyAtomicType[] {(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)});
			// Appending to a StringBuilder yields the result's string form, while a null result
			// stays null so that the check below can detect it.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			
			eventInfoHolder.setEventSequenceIndex(ret);
			// The check reads back from the holder, so the failure branch depends on what the
			// holder stored for ret.
			if(eventInfoHolder.getEventSequenceIndex() == null){
				// The last argument is empty because no exception exists in this branch. The
				// SEVERE entry is written only when both the logger level and the configuration
				// allow it.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED", "Approve MortgageSKIPPED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED/BPELData/bpc:eventProgressCounter))), Approve_MortgageSKIPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED/BPELData/bpc:eventLocalCounter))), Approve_MortgageSKIPPED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "", });
				// The detailed message is set whether or not logging happened, so the holder
				// always explains the failure.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED", "Approve MortgageSKIPPED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED/BPELData/bpc:eventProgressCounter))), Approve_MortgageSKIPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED/BPELData/bpc:eventLocalCounter))), Approve_MortgageSKIPPED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace also runs after a failure and then prints "null".
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		} catch(Throwable t) {
			// The full stack goes to the FINE trace, while the SEVERE message below carries only
			// the stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED", "Approve MortgageSKIPPED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED/BPELData/bpc:eventProgressCounter))), Approve_MortgageSKIPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED/BPELData/bpc:eventLocalCounter))), Approve_MortgageSKIPPED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t), });
			// The exception, message and status are recorded in the holder in every case,
			// regardless of the logging configuration.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED", "Approve MortgageSKIPPED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED/BPELData/bpc:eventProgressCounter))), Approve_MortgageSKIPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED/BPELData/bpc:eventLocalCounter))), Approve_MortgageSKIPPED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Fills eventInfoHolder's hierarchy instance ID from the event header's parent ID, following
	 * the same skip, store and failure pattern as the sequence extractor but with message
	 * CWMRT0051E and its own status.
	 */
	private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_38(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_38";

		// Skip XPath evaluation if the configuration does not need a hierarchy instance ID
		if(!needsHierarchyInstanceID(config)) return;
		try {
			// The header element's text is read as a string. The null-preserving conversion keeps
			// a missing element as null instead of turning it into text.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			// Same string conversion as in the sequence extractor: a non-null value becomes its
			// string form and null stays null.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			
			eventInfoHolder.setHierarchyInstanceID(ret);
			// A null ID means the event cannot be tied to a hierarchy instance, so the status
			// records the root instance ID failure.
			if(eventInfoHolder.getHierarchyInstanceID() == null){
				// Unlike the sequence message, the expression argument here is the Java call text
				// rather than the XPath source; the exception argument stays empty.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED", "Approve MortgageSKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "", });
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED", "Approve MortgageSKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Logs the extracted ID, including null, at FINEST for tracing.
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		} catch(Throwable t) {
			// As in the sequence extractor, the stack goes only to the FINE trace.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED", "Approve MortgageSKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t), });
			// The Throwable is kept on the holder so later processing can inspect the original
			// cause.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED", "Approve MortgageSKIPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			// Both failure paths leave the same status, so a caller cannot tell a null ID from a
			// thrown exception without checking the stored exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
