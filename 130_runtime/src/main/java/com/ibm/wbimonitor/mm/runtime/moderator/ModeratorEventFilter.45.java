/*
 * Derives two values from one monitored event and stores them on the EventInfoHolder passed in: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from the ECSParentID in the event header. Each of the two private methods first asks an
 * inherited config check whether its value is needed, and returns without touching the holder if
 * not. Both follow the same pattern: evaluate, store, and if the stored value is null or anything
 * is thrown, put a detailed message and a failure status on the holder. A SEVERE log entry is
 * written only when the logger and the config allow it. Neither method returns anything; results
 * and failures reach callers only through the holder.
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
 * Extends the shared moderator filter base class of the same simple name, from which the logger,
 * the config checks and the failure-reporting switch used below come.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Builds the event sequence index and stores it with emc.setEventSequenceIndex. On a null
	 * result or any Throwable, it sets FAILED_SEQUENCE_NUMBER_GETTING as emc's status and does not
	 * throw.
	 */
	private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSTOPPED_25(EventWrapper currentEvent, EventInfoHolder emc, Config config) {
		final String LM = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSTOPPED_25";
		// Returning here leaves emc untouched, so its sequence index and status keep whatever they
		// held before the call.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		
		// Each counter is read as text and turned into an integer. It is preceded by fn:substring
		// of twenty zeros, starting at the 1-based position equal to the counter's string length,
		// which keeps 21 minus that length zeros. For example, a progress counter of 123 gives 18
		// zeros then 123, so any counter of up to 20 digits is padded to 21 characters.
		try {
			// sequence index: zero-prefixed progress counter, ':' and zero-prefixed local counter
			Object o = 
				XPathFunctionsAndOperators.fnConcat(
         ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))), XsAnyAtomicType.class))))), XsAnyAtomicType.class)), 
         ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))), XsAnyAtomicType.class)), 
         
         new XsAnyAtomicType[]{((XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class)), 
         ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic(((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))), XsAnyAtomicType.class))))), XsAnyAtomicType.class)), 
         ((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class))), XsAnyAtomicType.class))
         });
			// A null concat result stays null instead of becoming the text "null", and that null
			// is what sends control into the failure branch below.
			String eventSequenceIndex = (o==null) ? null : ""+o;
			emc.setEventSequenceIndex(eventSequenceIndex);
			// The check reads the value back from emc rather than the local variable, so the
			// failure branch depends on what the holder actually stores.
			if (emc.getEventSequenceIndex()==null) {
				// The SEVERE entry is written only when that level is enabled and the config asks
				// for filter failures in the log. The detailed message and status below are set
				// either way.
				if (getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
						getLoggerName(), LM, "CWMRT0052E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSTOPPED", "Check Credit ScoreSTOPPED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSTOPPED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSTOPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSTOPPED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSTOPPED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""});
				}
				// The arguments give the model, monitoring context and event identifiers, the
				// expression text and the event display key. The last slot is empty because no
				// exception occurred.
				emc.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSTOPPED", "Check Credit ScoreSTOPPED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSTOPPED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSTOPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSTOPPED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSTOPPED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""}));
				emc.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the computed value at FINEST, including a null one, after any failure status
			// has already been set.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), LM, "eventSequenceIndex="+eventSequenceIndex);
			}
		} catch (Throwable th) {
			// Catching Throwable means errors as well as exceptions from the event lookup or the
			// XPath functions stop here instead of reaching the caller. The full stack is logged
			// only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), LM, "stack", th);
			}
			// Uses the same arguments as the null case, except that the final slot carries the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
					getLoggerName(), LM, "CWMRT0052E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSTOPPED", "Check Credit ScoreSTOPPED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSTOPPED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSTOPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSTOPPED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSTOPPED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(th)});
			}
			// The throwable is kept on emc next to the message and status, so the cause stays
			// available even when the SEVERE log entry is suppressed.
			emc.setFailureCausingException(th);
			emc.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSTOPPED", "Check Credit ScoreSTOPPED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSTOPPED/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreSTOPPED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreSTOPPED/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreSTOPPED/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(th)}));
			emc.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Reads ECSParentID from the event header data as a string and stores it as emc's hierarchy
	 * instance ID. A null value or any Throwable sets FAILED_ROOT_INSTANCE_ID_GETTING as emc's
	 * status.
	 */
	private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSTOPPED_25(EventWrapper currentEvent, EventInfoHolder emc, Config config) {
		final String LM = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreSTOPPED_25";
		// Returns without touching emc when the config says the hierarchy instance ID is not
		// needed.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		
		try {
			Object o = 
				XPathFunctionsAndOperators.xsString_PreservingNull(
         ((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "MortgageRefinancingMM 2009-10-30T11:38:52Z", String.class)));
			// Maps a null result to null rather than "null", so a missing value reaches the
			// failure check below.
			String hierarchyInstanceID = (o==null) ? null : ""+o;
			emc.setHierarchyInstanceID(hierarchyInstanceID);
			if (emc.getHierarchyInstanceID()==null) {
				// Logs under key CWMRT0051E. Unlike the sequence-index method, its expression
				// argument is the Java call text used above, not an XPath expression.
				if (getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
						getLoggerName(), LM, "CWMRT0051E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSTOPPED", "Check Credit ScoreSTOPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				// The detailed message is always set on emc, so it is present even when the SEVERE
				// log entry is suppressed; the last argument is empty because nothing was thrown.
				emc.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSTOPPED", "Check Credit ScoreSTOPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				emc.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the stored ID at FINEST after any failure status has been set.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), LM, "hierarchyInstanceID="+hierarchyInstanceID);
			}
		} catch (Throwable th) {
			// As in the sequence-index method, any Throwable ends here, with its stack logged only
			// at FINE before the optional SEVERE summary.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), LM, "stack", th);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)&&reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
					getLoggerName(), LM, "CWMRT0051E", new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSTOPPED", "Check Credit ScoreSTOPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(th)});
			}
			// Records the cause on emc before the message and status, matching the order used in
			// the sequence-index method.
			emc.setFailureCausingException(th);
			emc.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "CollateMortgageDetailsSubProcess", "CollateMortgageDetailsSubProcess", "Check_Credit_ScoreSTOPPED", "Check Credit ScoreSTOPPED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(th)}));
			emc.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
