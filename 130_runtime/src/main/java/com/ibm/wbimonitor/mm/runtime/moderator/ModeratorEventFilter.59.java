/*
 * Extends a moderator event filter with two private routines that read values out of an incoming
 * event's XML by XPath and store a derived key on a shared EventInfoHolder. One builds an event
 * sequence index from the progress and local counters. The other takes the ECS parent ID as the
 * hierarchy instance ID. Both first ask an inherited config check whether the value is needed. On
 * a null result or any Throwable, both set a detailed message and a failure status on the holder,
 * and log SEVERE when the config allows, instead of throwing.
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
 * Moderator plugin which sets to the eventholder event sequence index and HierarchyInstanceID of
 *      incoming event.
 *<br><br>
 *<b>Purpose</b>: filter one incoming event stream
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Writes a fixed-width "progress:local" counter string into the holder as its event sequence
	 * index; the caller must read the holder's status to learn whether this failed.
	 */
	private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE_39( final EventWrapper event, final EventInfoHolder eventInfoHolder, final Config config ) {
		// Method name used as the source method in every log record this routine writes.
		final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE_39";
		// When the config says no sequence index is needed, returns without touching the holder,
		// so any earlier index and status stay as they were.
		if ( !needsEventSequenceIndex(config) ) return;


		// The whole evaluation sits in one try, so a failure at any step ends in the catch below
		// with the holder's status set.
		try {
			// zero-padded progress counter, ':', zero-padded local counter
			final java.lang.String _expr_1 = (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class);
			// Parses the progress counter text as an xs:integer; the digit count of its string
			// form decides how much padding is taken next.
			final XsAnyAtomicType _expr_2 = (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(_expr_1), XsAnyAtomicType.class);
			// Takes the twenty-zero string from the 1-based position equal to the counter's digit
			// count: a counter of 42 has two digits and yields 19 zeros, so padding plus digits
			// comes to 21 characters for any counter of up to 20 digits.
			final XsAnyAtomicType _expr_3 = (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(_expr_2))), XsAnyAtomicType.class);
			final java.lang.String _expr_4 = (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class);
			// The same progress counter is read and parsed again to supply the digits that follow
			// its padding.
			final XsAnyAtomicType _expr_5 = (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(_expr_4), XsAnyAtomicType.class);
			// Separator placed between the two padded counters.
			final XsAnyAtomicType _expr_6 = (XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
			final java.lang.String _expr_7 = (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class);
			final XsAnyAtomicType _expr_8 = (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(_expr_7), XsAnyAtomicType.class);
			// Same padding rule for the local counter, e.g. a local counter of 7 has one digit and
			// yields 20 zeros.
			final XsAnyAtomicType _expr_9 = (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(_expr_8))), XsAnyAtomicType.class);
			final java.lang.String _expr_10 = (java.lang.String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class);
			final XsAnyAtomicType _expr_11 = (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(_expr_10), XsAnyAtomicType.class);
			// Joins padding, progress counter, ':', padding, local counter; progress 42 and local
			// 7 give 19 zeros, "42", ":", 20 zeros, "7". With both parts at equal width, plain
			// string comparison orders indexes by progress counter first, then by local counter.
			java.lang.Object o = XPathFunctionsAndOperators.fnConcat(_expr_3, _expr_5, new XsAnyAtomicType[] {_expr_6, _expr_9, _expr_11});
			// A null result stays null instead of becoming the text "null" through string
			// concatenation, so the check below can see it.
			java.lang.String ret = (o == null) ? null : "" + o;
			eventInfoHolder.setEventSequenceIndex(ret);
			// A null index counts as a failure; the method still returns normally, reporting only
			// through the holder.
			if ( eventInfoHolder.getEventSequenceIndex() == null ) {
				// SEVERE logging needs both the logger level and the config's reporting flag; the
				// arguments carry the model and context names, the source XPath expression and the
				// event display key, with empty exception text because nothing was thrown.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
						new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter))), Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter))), Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter)", /*DISPLAYKEY*/event.getEventDisplayKey(), /*EXCEPTION_TEXT*/""});
				// The detailed message is stored on the holder even when the SEVERE log was
				// skipped.
				eventInfoHolder.setDetailedMessage( /*MESSAGEANDKEY*/ MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter))), Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter))), Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter)", /*DISPLAYKEY*/event.getEventDisplayKey(), /*EXCEPTION_TEXT*/""));
				// Marks the holder so later steps can tell the sequence index could not be
				// derived.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Traces the computed index, including a null one, only at FINEST.
			if ( getLogger().isLoggable(WsLevel.FINEST) )
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);

		}

		catch (Throwable t) {
			// Any Throwable from reading, parsing, marshalling or concatenating lands here and is
			// not rethrown; the full stack trace is written only at FINE.
			if ( getLogger().isLoggable(WsLevel.FINE) ) 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			// Same SEVERE record as the null case, but with the stringified exception as its last
			// argument.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
						new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter))), Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter))), Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter)", /*DISPLAYKEY*/event.getEventDisplayKey(), /*EXCEPTION_TEXT*/StringUtil.stringify(t)});
			// Keeps the exception on the holder so the cause travels with the failed event.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage( /*MESSAGEANDKEY*/ MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter))), Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter))), Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE/BPELData/bpc:eventLocalCounter)", /*DISPLAYKEY*/event.getEventDisplayKey(), /*EXCEPTION_TEXT*/StringUtil.stringify(t)));
			// Same status as the null case, so the status alone does not tell a missing value from
			// a thrown error.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}

	}

	/**
	 * Fills the holder's hierarchy instance ID from the event header's ECS parent ID, with the
	 * same guard, null and exception handling as the sequence routine, but using message
	 * CWMRT0051E and its own failure status.
	 */
	private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE_39( final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, final Config config ) {
		final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE_39";
		// When the config says no hierarchy instance ID is needed, returns and leaves the holder
		// as it was.
		if ( !needsHierarchyInstanceID(config) ) return;


		try {
			// the hierarchy instance ID is the event's ECS parent ID
			final java.lang.String _expr_1 = (java.lang.String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class);
			// Converts the parent ID text to an xs:string value; a null here is what the failure
			// check below catches.
			java.lang.Object o = XPathFunctionsAndOperators.xsString_PreservingNull(_expr_1);
			// Keeps a null result as null rather than the text "null", so a missing parent ID is
			// reported as a failure.
			java.lang.String ret = (o == null) ? null : "" + o;
			eventInfoHolder.setHierarchyInstanceID(ret);
			// A null ID is a failure: log, detailed message and status are set, and the method
			// returns normally.
			if ( eventInfoHolder.getHierarchyInstanceID() == null ) {
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
						new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", /*DISPLAYKEY*/currentEvent.getEventDisplayKey(), /*EXCEPTION_TEXT*/""});
				eventInfoHolder.setDetailedMessage( /*MESSAGEANDKEY*/ MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", /*DISPLAYKEY*/currentEvent.getEventDisplayKey(), /*EXCEPTION_TEXT*/""));
				// Marks the holder so later steps can tell the hierarchy instance ID could not be
				// derived.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Traces the ID, including a null one, only at FINEST.
			if ( getLogger().isLoggable(WsLevel.FINEST) )
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);

		}

		catch (Throwable t) {
			// Any Throwable is caught and not rethrown; the full stack trace is written only at
			// FINE.
			if ( getLogger().isLoggable(WsLevel.FINE) ) 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) )
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
						new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", /*DISPLAYKEY*/currentEvent.getEventDisplayKey(), /*EXCEPTION_TEXT*/StringUtil.stringify(t)});
			// Keeps the exception on the holder so the cause travels with the failed event.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage( /*MESSAGEANDKEY*/ MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "Approve MortgageSKIPPED_ON_EXIT_CONDITION_TRUE", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", /*DISPLAYKEY*/currentEvent.getEventDisplayKey(), /*EXCEPTION_TEXT*/StringUtil.stringify(t)));
			// Same status as the null case, so the status alone does not tell a missing parent ID
			// from a thrown error.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

	}

}
