/*
 * Derives two per-event keys for the moderator filter it extends: a hierarchy instance ID taken
 * from the event's ECS parent ID, and an event sequence index built from the event's progress and
 * local counters. Each helper returns at once when the inherited config check says its value is
 * not needed. Otherwise it evaluates its expression against the event, stores the result in the
 * given EventInfoHolder, and turns a null result or any Throwable into a failure status and
 * detailed message on that holder. The class declares no fields, so the helpers share state only
 * through the holder and config they are handed.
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
 * Adds only private helpers to the inherited filter; logger, logger name and config checks all
 * come from the superclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/*
	 * Derives the hierarchy instance ID from the event's ECS parent ID.
	 * On failure the event is marked with FAILED_ROOT_INSTANCE_ID_GETTING (message CWMRT0051E).
	 */
	private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsEXIT_11(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Used as the method name in every log record this method writes.
		String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Collate_Mortgage_DetailsEXIT_11";
		// Skipping here leaves the holder's hierarchy ID and status untouched, so nothing is
		// recorded when the config does not ask for this value.
		if (! needsHierarchyInstanceID(config)) return;
		try
		{
			// Reads the ECSParentID text from the event header as a String and passes it through
			// the null-preserving string conversion, so an absent value can come back as null
			// instead of failing here.
			Object hierarchyInstanceID_obj = (Object) XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)) ;
			
			// Without the null test, string concatenation would turn null into the literal text
			// "null", which would then pass the null check below as a valid ID.
			String hierarchyInstanceID = (hierarchyInstanceID_obj == null)? null : "" + hierarchyInstanceID_obj;
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			
			// A null ID is treated as a failure even though no exception occurred; the method
			// still returns normally and the caller sees it only through the holder's status.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The SEVERE record is written only when that level is enabled and the config asks
				// for filter failures to be logged; the last argument is empty because there is no
				// exception to report.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",  
						new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Collate_Mortgage_DetailsEXIT", "Collate Mortgage DetailsEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				// The detailed message is set whatever the logging settings are, so the failure
				// reason stays on the holder even when nothing is logged.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),  
						new Object[] { "MortgageRefinancingMM" ,"MortgageRefinancingMM" ,"2009-10-30T11:38:52Z" ,"MortgageRefinancingMainProcess" ,"MortgageRefinancingMainProcess" ,"Collate_Mortgage_DetailsEXIT" ,"Collate Mortgage DetailsEXIT" ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))" ,currentEvent.getEventDisplayKey(), ""}));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING); 
			}
			// Runs after the failure branch too, so a missing ID is traced as
			// "hierarchyInstanceID=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,  "hierarchyInstanceID=" + hierarchyInstanceID);
		}
		catch(Throwable e)
		{
			// Catching Throwable means runtime exceptions and errors from the lookup are recorded
			// on the holder instead of reaching the caller; the full stack is logged only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD, "stack", e);
			// Same message arguments as the null case, except the last one carries the stringified
			// exception.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",		
					new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Collate_Mortgage_DetailsEXIT", "Collate Mortgage DetailsEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",  currentEvent.getEventDisplayKey(), StringUtil.stringify(e)});
			// Keeps the exception object itself so later handling can inspect the cause, not just
			// the formatted message.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage( MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),  
					new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Collate_Mortgage_DetailsEXIT", "Collate Mortgage DetailsEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))" ,  currentEvent.getEventDisplayKey(), StringUtil.stringify(e)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING); 
		}
	}
	/**
	 * Builds the event sequence index from the zero-padded progress counter and local counter,
	 * joined by ':'. On failure the event is marked with FAILED_SEQUENCE_NUMBER_GETTING (message CWMRT0052E).
	 */
	private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageENTRY_12(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Used as the method name in every log record this method writes.
		String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Underwrite_MortgageENTRY_12";
		// As with the hierarchy ID, a config that does not need a sequence index leaves the holder
		// untouched.
		if (! needsEventSequenceIndex(config)) return;
		try
		{
			// Each counter is left-padded with zeros: fn:substring of a 20-zero string from
			// position n, where n is the counter's string length, keeps 21 minus n zeros. For a
			// progress counter of 7 and a local counter of 123 this gives 20 zeros then 7, a
			// colon, then 18 zeros then 123, so both halves are 21 characters wide and digit
			// strings of equal width compare in the same order as their numbers. Each counter is
			// read from the event twice, once for its length and once for its digits.
			Object eventSequenceIndex_obj = (Object) XPathFunctionsAndOperators.fnConcat(	(XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class)))) , XsAnyAtomicType.class),	(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] { (XsAnyAtomicType) InternalMarshall.instance.marshall( new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall( XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class)))) , XsAnyAtomicType.class),	(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","MortgageRefinancingMM 2009-10-30T11:38:52Z", java.lang.String.class)), XsAnyAtomicType.class)});
			
			// The null test keeps a null result null instead of the text "null", so the check
			// below can catch it.
			String eventSequenceIndex = (eventSequenceIndex_obj == null)? null : "" + eventSequenceIndex_obj;
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			
			// A null index is treated as a failure and marked on the holder, but the method still
			// returns normally.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Logged at SEVERE only when that level is enabled and the config asks for filter
				// failures; the message quotes the XPath form of the padding expression and the
				// event's display key.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",  
						new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Underwrite_MortgageENTRY", "Underwrite MortgageENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageENTRY/BPELData/bpc:eventProgressCounter))), Underwrite_MortgageENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageENTRY/BPELData/bpc:eventLocalCounter))), Underwrite_MortgageENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), ""});
				// The detailed message is set whether or not the log record was written.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  
						new Object[] { "MortgageRefinancingMM" ,"MortgageRefinancingMM" ,"2009-10-30T11:38:52Z" ,"MortgageRefinancingMainProcess" ,"MortgageRefinancingMainProcess" ,"Underwrite_MortgageENTRY" ,"Underwrite MortgageENTRY" ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageENTRY/BPELData/bpc:eventProgressCounter))), Underwrite_MortgageENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageENTRY/BPELData/bpc:eventLocalCounter))), Underwrite_MortgageENTRY/BPELData/bpc:eventLocalCounter)" ,currentEvent.getEventDisplayKey(), ""}));
				// This status, set on the holder, is how a caller learns that the sequence index
				// could not be built.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING); 
			}
			// Also runs after the failure branch, so a missing index is traced as
			// "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,  "eventSequenceIndex=" + eventSequenceIndex);
		}
		catch(Throwable e)
		{    
			// Any Throwable raised while reading or padding the counters is caught here; the stack
			// appears only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(),METHOD, "stack", e);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",		
					new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Underwrite_MortgageENTRY", "Underwrite MortgageENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageENTRY/BPELData/bpc:eventProgressCounter))), Underwrite_MortgageENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageENTRY/BPELData/bpc:eventLocalCounter))), Underwrite_MortgageENTRY/BPELData/bpc:eventLocalCounter)",  currentEvent.getEventDisplayKey(), StringUtil.stringify(e)});
			// Stores the exception on the holder next to the formatted message built below.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  
					new Object[] { "MortgageRefinancingMM", "MortgageRefinancingMM", "2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess", "MortgageRefinancingMainProcess", "Underwrite_MortgageENTRY", "Underwrite MortgageENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageENTRY/BPELData/bpc:eventProgressCounter))), Underwrite_MortgageENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Underwrite_MortgageENTRY/BPELData/bpc:eventLocalCounter))), Underwrite_MortgageENTRY/BPELData/bpc:eventLocalCounter)",  currentEvent.getEventDisplayKey(), StringUtil.stringify(e)}));
			// Set last in the handler, after the exception and message are stored, so the holder's
			// failure status, cause and message are all in place when this method returns.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING); 
		}
	}
}
