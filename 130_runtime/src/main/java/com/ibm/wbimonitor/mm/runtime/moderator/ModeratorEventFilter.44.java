/*
 * Derives two correlation values from an incoming event and records each in an EventInfoHolder: a
 * sequence index built from two counters, and a hierarchy instance ID read from a header field.
 * Each private method first asks a config-driven check whether its value is needed and returns at
 * once if not. When the value is null or evaluation throws, it records a failure status and a
 * formatted detail message on the holder. A severe log entry is written only if both the logger
 * level and reportFilterFailureInLog(config) allow it. The two methods share no state apart from
 * the holder passed in, so they may run in either order.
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
 * Extends the generic moderator filter and relies on helpers called without qualification, such as
 * getLogger, getLoggerName, needsEventSequenceIndex, needsHierarchyInstanceID and
 * reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	/**
	 * Builds a zero-padded "progress:local" sequence index from the event's
	 * bpc:eventProgressCounter and bpc:eventLocalCounter. It stores the index in eventInfoHolder,
	 * or marks the holder FAILED_SEQUENCE_NUMBER_GETTING when no index is produced.
	 */
	private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE_24(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Passed as the source-method name to every log call below, so log entries can be traced
		// back to this method.
		final String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE_24";
		// When the configuration does not need a sequence index, the holder is left untouched: no
		// index, no status and no message.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		try {
		// Each counter is converted to an integer and back to a string, then padded with the tail
		// of the twenty-zero literal, starting at the position equal to that string's length,
		// following XPath's 1-based fn:substring. Example: progress counter 42 has length 2, so
		// the zeros from position 2 (nineteen of them) come before "42". With local counter 7,
		// eighteen... rather, nineteen zeros come before "7" as well, since its length 1 keeps all
		// twenty zeros from position 1, and the parts are joined around ":". Each counter is read
		// from the event twice, once to measure its length and once for its digits.
		Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class),new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class)});
		// A null result from the concatenation is kept as null rather than turned into the text
		// "null", so the failure check below can see it.
		String ret = o == null ? null : o.toString();
		eventInfoHolder.setEventSequenceIndex(ret);
		// The check reads the value back through the holder's getter rather than testing ret. Any
		// change to how the holder stores the index therefore also affects this check.
		if (eventInfoHolder.getEventSequenceIndex() == null) {
			// Both conditions must hold before the severe entry is written, so a config that
			// suppresses filter-failure reporting keeps the log quiet while the holder still
			// records the failure.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The argument array names the model, the subprocess and the event, and gives the
				// source expression text as its eighth element. The last element is empty here and
				// carries the exception text only in the catch path.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
			}
			// The detailed message is set whether or not logging happened, so callers inspecting
			// the holder always see why the index is missing.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
			// The status is set last, after the message, leaving the holder marked as failed for
			// this step.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// The trace is written even when ret is null, in which case it shows
		// "eventSequenceIndex=null".
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// The original exception is stored before the message and status so callers can
			// inspect the underlying cause.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		}
	/**
	 * Reads the wbi:ECSParentID header field as a string and stores it as the hierarchy instance
	 * ID. A missing value or a failed read marks the holder FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE_24(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		final String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE_24";
		// Skipped entirely when the configuration does not ask for a hierarchy instance ID.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		try {
		// Unlike the sequence index, no conversion or padding is applied, so the stored value is
		// the header text as read.
		Object o = XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
		String ret = o == null ? null : o.toString();
		eventInfoHolder.setHierarchyInstanceID(ret);
		// As above, the stored value is re-read through the getter before deciding whether the
		// step failed.
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// The eighth argument here is the Java call text rather than an XPath expression,
				// so messages for this step quote the call that read the header.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
			}
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
			// Uses a different failure status from the sequence-index step, so callers can tell
			// which derivation failed.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Stored so the root cause stays available on the holder after this method returns.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "Check Credit ScoreSKIPPED_ON_EXIT_CONDITION_TRUE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		}
	}
