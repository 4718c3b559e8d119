/*
 * Extracts two keys from an inbound Approve_MortgageFCOMPLETED event in the
 * UnderwriteMortgageSubProcess monitoring context, using the inherited moderator event filter. One
 * method builds an event sequence index from the event's progress and local counters. The other
 * takes the hierarchy instance ID from the ECSParentID field of the event header. Each method
 * first asks the inherited configuration checks whether its value is needed, then writes the
 * result into the shared EventInfoHolder instead of returning it. A missing value or any thrown
 * Throwable does not propagate: it is logged as severe when the configuration allows, and recorded
 * in the holder as a detailed message and a failure status.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Declares no fields, so all per-event state lives in the EventInfoHolder passed to each method;
 * getLogger, getLoggerName and the needs and report checks come from the superclass.
 */
public class ModeratorEventFilter
	extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * On success the computed index is stored and the holder's status is left untouched; only the
	 * failure paths set a status.
	 */
	private void getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED_36(com.ibm.wbimonitor.server.common.EventWrapper currentEvent, EventInfoHolder eventInfoHolder, com.ibm.wbimonitor.server.common.Config monitorConfiguration) {
		// Used only as the method name in log records.
		final String METHOD = "getSequenceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED_36";
		// When the configuration needs no sequence index, returns at once, so neither counter is
		// read and the holder is unchanged.
		if ( !needsEventSequenceIndex(monitorConfiguration) ) {
			return;
		}
		// Catches Throwable, so even an Error raised while evaluating the expression becomes a
		// holder status instead of reaching the caller.
		try {
			String ret = null;
			Object temp = null;
			// Sequence index: zero-padded progress counter, ':', zero-padded local counter
			temp = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"), com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString(":"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"), com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)});
			// fn:substring keeps the characters from a 1-based position to the end. A progress
			// counter of 42 has length 2, so 19 of the 20 zeros remain, and a local counter of 7
			// keeps all 20 zeros. The index is therefore 19 zeros, 42, ':', 20 zeros, 7. Each half
			// is 21 characters wide for counters of up to 21 digits, so for non-negative counters
			// string order matches numeric order. A null temp gives a null index.
			ret = temp == null ? null : temp.toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// The check reads the value back through the holder rather than testing ret directly.
			if ( eventInfoHolder.getEventSequenceIndex() == null ) {
				// The severe entry is written only when the level is enabled and the configuration
				// asks for filter failures to be reported; the detailed message below is set
				// either way.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(monitorConfiguration) ) {
					// Arguments are the model identifiers and version, the context and event
					// identifiers, the XPath source of the sequence expression, the event's
					// display key, and an empty string because no exception occurred.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
					  METHOD, "CWMRT0052E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFCOMPLETED", "Approve MortgageFCOMPLETED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFCOMPLETED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFCOMPLETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFCOMPLETED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFCOMPLETED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""});
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), (Object[]) new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFCOMPLETED", "Approve MortgageFCOMPLETED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFCOMPLETED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFCOMPLETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFCOMPLETED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFCOMPLETED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""}));
				// Marks the event as failed even though no exception was thrown.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Runs after the failure branch too, so a missing index is traced as null.
			if ( getLogger().isLoggable(WsLevel.FINEST) ) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			}
		} catch (Throwable e) {
			// The full stack trace goes only to the FINE log; the severe entry below carries the
			// stringified throwable instead.
			if ( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			// Same message key as the null case; only the last argument differs, holding the
			// throwable's text.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(monitorConfiguration) ) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
				  METHOD, "CWMRT0052E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFCOMPLETED", "Approve MortgageFCOMPLETED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFCOMPLETED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFCOMPLETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFCOMPLETED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFCOMPLETED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(e)});
			}
			// Only this path records an exception, which separates a thrown error from a missing
			// value when both share the same status.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), (Object[]) new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFCOMPLETED", "Approve MortgageFCOMPLETED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFCOMPLETED/BPELData/bpc:eventProgressCounter))), Approve_MortgageFCOMPLETED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Approve_MortgageFCOMPLETED/BPELData/bpc:eventLocalCounter))), Approve_MortgageFCOMPLETED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(e)}));
			// Same status as the null branch, so the status alone does not tell the two failures
			// apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Fills the holder's hierarchy instance ID from the event header, following the same check,
	 * store, and report pattern as the sequence index method.
	 */
	private void getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED_36(com.ibm.wbimonitor.server.common.EventWrapper currentEvent, EventInfoHolder eventInfoHolder, com.ibm.wbimonitor.server.common.Config monitorConfiguration) {
		final String METHOD = "getRootInstanceID_MC_UnderwriteMortgageSubProcess_IE_Approve_MortgageFCOMPLETED_36";
		// When the configuration needs no hierarchy instance ID, returns without touching the
		// holder.
		if ( !needsHierarchyInstanceID(monitorConfiguration) ) {
			return;
		}
		// As above, any Throwable is caught and turned into a failure status.
		try {
			String ret = null;
			Object temp = null;
			// The ECSParentID text is only converted with xsString_PreservingNull; there is no
			// padding or concatenation as in the sequence index.
			temp = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class));
			// A missing ECSParentID leaves ret null, which leads into the failure branch below.
			ret = temp == null ? null : temp.toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			// The check again reads the value back through the holder rather than testing ret.
			if ( eventInfoHolder.getHierarchyInstanceID() == null ) {
				// Logging depends on both the severe level and the configuration's report flag,
				// while the detailed message and status below are always set.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(monitorConfiguration) ) {
					// Here the expression argument is the text of the Java extraction call rather
					// than an XPath expression, and the last argument is empty because nothing was
					// thrown.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
					  METHOD, "CWMRT0051E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFCOMPLETED", "Approve MortgageFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), (Object[]) new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFCOMPLETED", "Approve MortgageFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// A status specific to the root instance ID, distinct from the sequence number
				// status.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traced even when the value is null, so a FINEST log shows the outcome of every call
			// that gets this far.
			if ( getLogger().isLoggable(WsLevel.FINEST) ) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
			}
		} catch (Throwable e) {
			// The stack goes to FINE; the severe entry carries only the stringified throwable.
			if ( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
			}
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(monitorConfiguration) ) {
				// Same key and arguments as the null case, except the last one holds the
				// throwable's text.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), 
				  METHOD, "CWMRT0051E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFCOMPLETED", "Approve MortgageFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(e)});
			}
			// Keeps the throwable so a thrown error can be told apart from a missing header value.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), (Object[]) new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "UnderwriteMortgageSubProcess", "UnderwriteMortgageSubProcess", "Approve_MortgageFCOMPLETED", "Approve MortgageFCOMPLETED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(e)}));
			// Set last, after the exception and detailed message, mirroring the null branch.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	
}
