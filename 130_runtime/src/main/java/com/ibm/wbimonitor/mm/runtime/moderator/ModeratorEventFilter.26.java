/*
 * Gives one monitor model's events the values used to place them: a hierarchy instance ID taken
 * from the event header, and a sortable sequence index built from two counters in the event point
 * data. Each method first asks the inherited config checks whether its value is needed, then
 * writes the result, or a failure status and message, into the shared EventInfoHolder. Failures
 * never propagate: both methods catch every Throwable and record it on the holder. SEVERE log
 * entries are written only when the logger level and reportFilterFailureInLog(config) both allow
 * it.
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
 * Extends the shared moderator filter and uses its logger, logger name and config tests rather
 * than holding state of its own.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the hierarchy instance ID for the entry event to the text of the event's ECSParentID
	 * header element, or records FAILED_ROOT_INSTANCE_ID_GETTING on the holder.
	 */
	private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestENTRY_5(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestENTRY_5";
		// When the config does not need the ID, the holder is left untouched, with no status and
		// no message.
		if (!needsHierarchyInstanceID(config))
			return;
		try {
			// The element text is converted to an XPath string, and null is kept as null so that
			// an absent value reaches the check below.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) (currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
			String hierarchyInstanceID = o == null ? null : o.toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// The check reads the value back from the holder, so it tests what was actually
			// stored.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The log needs both the SEVERE level and the config flag, but the detailed
				// message and status below are set either way. The last argument is empty because
				// no exception occurred.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Create_Mortgage_Refinancing_RequestENTRY", "Create Mortgage Refinancing RequestENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" });
				}
				// The arguments match the log entry above, so the holder's message and the log
				// describe the failure in the same way.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Create_Mortgage_Refinancing_RequestENTRY", "Create Mortgage Refinancing RequestENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The finest trace runs on success and after a recorded null alike, so it can show
			// "hierarchyInstanceID=null".
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		}
		catch (Throwable e) {
			// Any Throwable from the lookup, cast or conversion ends here, including Errors. The
			// full stack is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Create_Mortgage_Refinancing_RequestENTRY", "Create Mortgage Refinancing RequestENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(e) });
			}
			// The exception is kept on the holder, and its text fills the last message argument,
			// which is empty in the null case.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Create_Mortgage_Refinancing_RequestENTRY", "Create Mortgage Refinancing RequestENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(e)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Builds the event sequence index for the exit event from the progress counter and local
	 * counter, or records FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestEXIT_6(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Create_Mortgage_Refinancing_RequestEXIT_6";
		if (!needsEventSequenceIndex(config))
			return;
		// Each counter is read as an integer, turned back into a string, and prefixed with
		// fn:substring of twenty zeros starting at that string's length. XPath positions are
		// 1-based, so the prefix has 21 minus the length zeros and each part is 21 characters
		// wide. For example, progress counter 7 and local counter 12 give twenty zeros then "7",
		// then ":", then nineteen zeros then "12". Equal widths make string order follow numeric
		// order while counters stay within 20 digits.
		try {
			// zero padding + progress counter + ':' + zero padding + local counter
			Object o = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)(InternalMarshall.instance.marshall((XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), (XPathFunctionsAndOperators.fnStringLength((XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)(InternalMarshall.instance.marshall((XPathFunctionsAndOperators.xsInteger_PreservingNull((String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)))), XsAnyAtomicType.class)))))))), XsAnyAtomicType.class)), (XsAnyAtomicType)(InternalMarshall.instance.marshall((XPathFunctionsAndOperators.xsInteger_PreservingNull((String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)))), XsAnyAtomicType.class)), new XsAnyAtomicType[] {(XsAnyAtomicType)(InternalMarshall.instance.marshall((new XsString(":")), XsAnyAtomicType.class)), (XsAnyAtomicType)(InternalMarshall.instance.marshall((XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), (XPathFunctionsAndOperators.fnStringLength((XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)(InternalMarshall.instance.marshall((XPathFunctionsAndOperators.xsInteger_PreservingNull((String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)))), XsAnyAtomicType.class)))))))), XsAnyAtomicType.class)), (XsAnyAtomicType)(InternalMarshall.instance.marshall((XPathFunctionsAndOperators.xsInteger_PreservingNull((String) (event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)))), XsAnyAtomicType.class)) });
			// A null result is treated as a failure below instead of being stored as text.
			String eventSequenceIndex = o == null ? null : o.toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// As with the hierarchy ID, the stored value decides whether this counts as a failure.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The XPath text in the arguments is the same expression as above, written in
					// its model form so that the log shows which definition failed.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Create_Mortgage_Refinancing_RequestEXIT", "Create Mortgage Refinancing RequestEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" });
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Create_Mortgage_Refinancing_RequestEXIT", "Create Mortgage Refinancing RequestEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				// The sequence failure has its own status, so a caller can tell it apart from a
				// root instance ID failure.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
		}
		catch (Throwable e) {
			// Errors from a missing counter, a non-integer value or marshalling all land here
			// rather than leaving the method.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Create_Mortgage_Refinancing_RequestEXIT", "Create Mortgage Refinancing RequestEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(e) });
			}
			// As in the hierarchy method, the exception is stored and also stringified into the
			// detailed message.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Create_Mortgage_Refinancing_RequestEXIT", "Create Mortgage Refinancing RequestEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventProgressCounter))), Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventLocalCounter))), Create_Mortgage_Refinancing_RequestEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(e)));
			// The status is set last, after the exception and message, so the holder carries all
			// three failure details together.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

}
