/*
 * Extends the inherited moderator event filter with two private extractors for one kind of inbound
 * event. One builds a fixed-width sequence index from the event's progress and local counters. The
 * other reads the header's parent ID as the hierarchy instance ID. Each reads values from the
 * wrapped event by XPath and stores its result on the shared EventInfoHolder; on a null result or
 * any Throwable it records a detailed message and a failure status there instead of throwing. Each
 * is gated by its own config check and leaves the holder untouched when that check is false.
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
 * Logger access, the config checks and the failure-reporting switch used below all come from the
 * superclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	
	/**
	 * Stores the sequence index on eventInfoHolder. Each counter is padded by taking fn:substring
	 * of twenty zeros from position n, where n is the counter's digit count, which yields 21 - n
	 * zeros. Example: progress counter 42 gives 19 zeros plus "42", and local counter 7 gives 20
	 * zeros plus "7", so both sides are 21 characters wide. For counters of up to 21 digits,
	 * comparing the index as a string matches comparing the counters numerically.
	 */
	private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedEXIT_43(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
		// Passed as the source method on every log call in this method.
		final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedEXIT_43";
		// When the config needs no sequence index, the method returns before touching the holder,
		// so any earlier index stays as it was.
		if (!needsEventSequenceIndex(config)) return;
		// Any Throwable raised while reading, converting or concatenating the counters is caught
		// below rather than propagated to the caller.
		try {
			// zero-padded progress counter and zero-padded local counter, joined by ':'
Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)), XsAnyAtomicType.class)});
			// A null result stays null instead of becoming the text "null"; anything else is
			// turned into text through its toString.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// The index is read back from the holder after being set, so a null from this
			// evaluation is what selects the failure path.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The SEVERE entry is written only when that level is enabled and the config asks
				// for filter failures in the log. The detailed message and status below are set in
				// either case.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_ApprovedEXIT", "Update Status To ApprovedEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedEXIT/BPELData/bpc:eventProgressCounter))), Update_Status_To_ApprovedEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedEXIT/BPELData/bpc:eventLocalCounter))), Update_Status_To_ApprovedEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				// The final message argument is empty here because no exception exists; the catch
				// block fills that slot with the stringified Throwable.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_ApprovedEXIT", "Update Status To ApprovedEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedEXIT/BPELData/bpc:eventProgressCounter))), Update_Status_To_ApprovedEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedEXIT/BPELData/bpc:eventLocalCounter))), Update_Status_To_ApprovedEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the computed index, including a null one, only when FINEST is enabled.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
			}
		} catch (Throwable t) {
			// The full stack trace is logged only at FINE. The SEVERE entry below carries just the
			// stringified Throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_ApprovedEXIT", "Update Status To ApprovedEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedEXIT/BPELData/bpc:eventProgressCounter))), Update_Status_To_ApprovedEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedEXIT/BPELData/bpc:eventLocalCounter))), Update_Status_To_ApprovedEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			// The exception is kept on the holder only on this path; a null result records no
			// cause.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_ApprovedEXIT", "Update Status To ApprovedEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedEXIT/BPELData/bpc:eventProgressCounter))), Update_Status_To_ApprovedEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Status_To_ApprovedEXIT/BPELData/bpc:eventLocalCounter))), Update_Status_To_ApprovedEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			// Uses the same status as the null-result path, so the status alone does not tell the
			// two failures apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	/**
	 * Reads the ECSParentID text from the event header and passes it through
	 * xsString_PreservingNull. The result is stored on eventInfoHolder as the hierarchy instance
	 * ID, following the same null and exception handling as the sequence-index method.
	 */
	private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedEXIT_43(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
		final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Update_Status_To_ApprovedEXIT_43";
		// When the config needs no hierarchy instance ID, the method returns before touching the
		// holder.
		if (!needsHierarchyInstanceID(config)) return;
		try {
// Unlike the sequence index, no arithmetic or padding is applied; the header text is taken as a
// string.
Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class));
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			// The value is read back from the holder after setting it, so a null from this
			// evaluation triggers the failure path.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Unlike the other method, the expression argument in this message is the Java
				// call text of the extraction rather than an XPath expression.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_ApprovedEXIT", "Update Status To ApprovedEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_ApprovedEXIT", "Update Status To ApprovedEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// This status differs from the sequence-index failure status, so the two
				// extraction failures can be told apart.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
			}
		} catch (Throwable t) {
			// The stack trace goes to the log only at FINE, separate from the SEVERE entry below.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The SEVERE entry depends both on the level being enabled and on the config flag, as
			// in the null-result path.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_ApprovedEXIT", "Update Status To ApprovedEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			// The Throwable is recorded on the holder together with the detailed message and
			// status set next.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Update_Status_To_ApprovedEXIT", "Update Status To ApprovedEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			// Set last, after the message, with the same status as the null-result path above.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
	
}
