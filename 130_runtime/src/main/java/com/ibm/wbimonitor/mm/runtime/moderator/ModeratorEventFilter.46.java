/*
 * Derives two per-event keys for one monitored event type from its Common Base Event XML. One
 * method builds a sequence index from the two counters under eventPointData; the other reads the
 * ECS parent ID from eventHeaderData as the hierarchy instance ID. Each method first asks the
 * inherited config checks whether its key is needed, then evaluates the expression and stores the
 * result in the shared EventInfoHolder. A null result or any Throwable is turned into a detailed
 * message and a failure status on that holder, so no exception leaves either method. The inherited
 * logger reports the outcome.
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
 * Subclass of the base moderator filter, which supplies getLogger, getLoggerName,
 * needsEventSequenceIndex, needsHierarchyInstanceID and reportFilterFailureInLog. Both methods
 * return void, so callers read every outcome from the EventInfoHolder they pass in.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


	/* ********************************************************************************* *
	 * Filter: MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreTERMINATED_26
	 * ********************************************************************************* */
	private 	void		getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreTERMINATED_26(EventWrapper event,  EventInfoHolder eventInfoHolder, Config config) {
	
		// Used only as the method name in log records, so the text must match the method it sits
		// in.
		final String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreTERMINATED_26";
	
		// When the config does not need a sequence index, the holder is left untouched: no index
		// is set and neither the status nor the message changes.
		if (!needsEventSequenceIndex(config))
			return;
	
		// Everything from evaluation to trace logging sits in one try, so a failed XML read or a
		// bad integer conversion ends in the catch below rather than reaching the caller.
		try {
			
			// Each counter is padded by taking fn:substring of twenty zeros from the position
			// equal to the counter's digit count. Under XPath's 1-based substring, progress
			// counter 42 (2 digits) yields 19 zeros, giving "000000000000000000042". With local
			// counter 7 the index becomes that, then ':', then 20 zeros and "7". Equal widths let
			// plain string order follow numeric order.
			String ret = null;
			// Zero-padded progress counter and local counter, joined by ':'
			{Object o =	XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),
				(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),XsAnyAtomicType.class),
				new XsAnyAtomicType[]{(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),XsAnyAtomicType.class)))),XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)),XsAnyAtomicType.class)});
			// A null from fnConcat stays null so the check below can catch it. Any other result
			// becomes a String through its toString.
			ret = (o==null)?null:""+o;}
			
	
	
			// The check reads the value back from the holder rather than testing ret, so it judges
			// what was actually stored.
			eventInfoHolder.setEventSequenceIndex(ret);
	
			// Safety check
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The SEVERE record is written only when SEVERE is loggable and the config asks
				// for filter failures in the log. The detailed message and status below are set
				// either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{
											"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreTERMINATED", "Check Credit ScoreTERMINATED",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreTERMINATED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreTERMINATED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreTERMINATED/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(), ""
				});
				// No exception exists in this branch, so the last message argument is an empty
				// string where the catch passes the stringified Throwable.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{
											"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreTERMINATED", "Check Credit ScoreTERMINATED",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreTERMINATED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreTERMINATED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreTERMINATED/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(),
											""
										})
				);
				// Marks the event as failed at the sequence-number step; this is the only place a
				// null index is reported.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	
			}
	
			// Traces the computed index, which may be null after the failure branch above.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
		} catch (Throwable t) {
			// The full stack goes only to FINE. The SEVERE record below carries the Throwable in
			// string form.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Message CWMRT0052E is the same one the null branch uses, so a thrown error and a
			// null result look alike except for the last argument.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{
										 "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreTERMINATED", "Check Credit ScoreTERMINATED",
										 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreTERMINATED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreTERMINATED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreTERMINATED/BPELData/bpc:eventLocalCounter)",
										 event.getEventDisplayKey(), StringUtil.stringify(t)
				});
			// Keeps the Throwable itself on the holder alongside the formatted message.
			eventInfoHolder.setFailureCausingException(t);
			// The message text is resolved from the runtime bundle by key and filled in by
			// MessageFormat with the same arguments as the log record.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{
										 "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreTERMINATED", "Check Credit ScoreTERMINATED",
										 "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreTERMINATED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreTERMINATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreTERMINATED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreTERMINATED/BPELData/bpc:eventLocalCounter)",
										 event.getEventDisplayKey(), StringUtil.stringify(t)
									})
			);
			// A thrown error ends with the same status as a null index. Any index value set
			// earlier in the try is not cleared here.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	
		}
	}


	/**
	 * Fills the holder's hierarchy instance ID from wbi:ECSParentID in the event header. It
	 * follows the same pattern as the sequence method but reports under CWMRT0051E and
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private		 	void		getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreTERMINATED_26(EventWrapper currentEvent,  EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreTERMINATED_26";

		// When the config does not need a hierarchy instance ID, the method returns before reading
		// the event and leaves the holder unchanged.
		if (!needsHierarchyInstanceID(config))
			return;

		try {
			
			// The header text goes through xsString_PreservingNull. A null result stays null so
			// the check below can flag it; anything else is stored in its string form.
			String ret = null;
			{Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)); ret = (o==null)?null:""+o;}
			

			// Reads back from the holder, as in the sequence method, so the null check applies to
			// the stored value.
			eventInfoHolder.setHierarchyInstanceID(ret);

			// Safety check
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The diagnostic argument here is the Java call text, not an XPath expression,
				// because this key comes straight from one header field.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{
											"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreTERMINATED", "Check Credit ScoreTERMINATED",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(), ""
				});
				// The last argument is an empty string because no Throwable exists in this branch.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{
											"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreTERMINATED", "Check Credit ScoreTERMINATED",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											""
										})
				);
				// This is the only place a null ID is reported; an empty string passes the check
				// and is kept.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

			}

			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
		} catch (Throwable t) {
			// The stack goes to FINE only; the SEVERE record depends on reportFilterFailureInLog
			// as in the null branch.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{
										 "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreTERMINATED", "Check Credit ScoreTERMINATED",
										 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										 currentEvent.getEventDisplayKey(), StringUtil.stringify(t)
				});
			// The cause is stored before the message and status, matching the order in the
			// sequence method.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{
										 "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreTERMINATED", "Check Credit ScoreTERMINATED",
										 "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										 currentEvent.getEventDisplayKey(), StringUtil.stringify(t)
				})
			);
			// Thrown errors and null IDs end with the same status; callers tell them apart by
			// whether a failure-causing exception is set.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

		}
	}



}
