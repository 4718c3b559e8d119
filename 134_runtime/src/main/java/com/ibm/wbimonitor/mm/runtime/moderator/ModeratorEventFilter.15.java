/*
 * Derives two keys from an incoming event and records them, or the reason they could not be
 * derived, on the EventInfoHolder passed in. One method builds an ordering index from two counters
 * in the event, and the other reads the event's session ID as the hierarchy instance ID. Both
 * follow the same path: a config check may skip the work, then a value is read from the event by
 * XPath and turned into a string, then stored on the holder. A null result or any Throwable leads
 * to a SEVERE log entry, a formatted detailed message and a failure status. The two methods share
 * no state except the holder, and neither depends on the other having run.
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
 * Adds nothing to the inherited filter but these methods, and uses its logger, logger name and
 * config predicates.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter{

	/**
	 * Computes the event sequence index from the progress and local counters of the event,
	 * each zero-padded, and stores it in the holder; a missing value or a failure is recorded
	 * as a sequence number failure.
	 */
	private void getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
	final String METHOD = "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2";
	
		// Returns before touching the holder, so when the config does not need the index, the
		// holder's sequence index and status stay as they were.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		
		try {
			String ret = null;
			
			// Builds progress and local counters, each left-padded by fn:substring of twenty zeros
			// starting at the counter's string length, joined by a colon; for example progress 42
			// gives 19 zeros plus "42", local 3 gives 20 zeros plus "3", so each part is 21
			// characters wide and string order matches numeric order for counters up to twenty
			// digits. Each counter path is read twice, once for its length and once for its value.
			Object tmp_ret =	XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))), XsAnyAtomicType.class), new XsAnyAtomicType[]{(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class))), XsAnyAtomicType.class)});
			
			// Only a null from the expression leads to the failure branch below; any other object
			// becomes a string through its toString.
			if (tmp_ret==null) {
				
				ret = null;
			}
			else {
				
				ret = ""+tmp_ret;
			}
			
			// The value is stored even when null, and the check below reads it back from the
			// holder rather than from ret.
			eventInfoHolder.setEventSequenceIndex(ret);
			
			if (eventInfoHolder.getEventSequenceIndex() == null) {
			
				// Log the errors if capable of doing so.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				
					// The arguments give model identifiers and display names, the failing
					// expression text and the event's display key, and an empty string last
					// because there is no exception on this path.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2", "CWMRT0052E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsENTRY", "Retrieve Customer DetailsENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
				
				// The detailed message is set whether or not SEVERE logging ran, so the holder
				// carries the reason even when the log does not.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsENTRY", "Retrieve Customer DetailsENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
				// This status marks the event as failed even though no exception was thrown; the
				// failure-causing exception stays unset on this path.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// Traces the stored index, which may be null, only at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST)) 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2", "eventSequenceIndex="+ret);
		
		} catch (java.lang.Throwable t) {
		
			// The full stack trace goes to the log only at FINE; the SEVERE entry below carries
			// the throwable in string form.
			if (getLogger().isLoggable(WsLevel.FINE)) 
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2", "stack", t);
			
			// Log the errors if capable of doing so.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			
				// Same arguments as the null case, except the last one holds the stringified
				// throwable instead of an empty string.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2", "CWMRT0052E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsENTRY", "Retrieve Customer DetailsENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			
			// Keeps the throwable on the holder so a caller can inspect the cause, not just the
			// message.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsENTRY", "Retrieve Customer DetailsENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventProgressCounter))), Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventLocalCounter))), Retrieve_Customer_DetailsENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			// Same status as a null result, so the status alone does not tell a thrown failure
			// from a missing value; the exception set above does.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the session ID of the event as the hierarchy instance ID and stores it in the
	 * holder; a missing value or a failure is recorded as a root instance ID failure.
	 */
	private void getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	final String METHOD = "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2";
	
		// Returns before touching the holder, so when the config does not need a hierarchy
		// instance ID, the holder keeps its earlier ID and status.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		
		try {
			String ret = null;
			
			// Reads the session ID from the event header data; only a null result reaches the
			// failure branch below, and an empty string is stored as is.
			Object tmp_ret =	XPathFunctionsAndOperators.xsString_PreservingNull((String)(currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()", "NewAccountOpeningMM 2010-03-24T20:18:24Z", java.lang.String.class)));
			
			
			if (tmp_ret==null) {
				
				ret = null;
			}
			else {
				
				// Converts the non-null result to a String through its toString.
				ret = ""+tmp_ret;
			}
			
			// The holder receives null too when the value is missing, and the check below reads it
			// back from there.
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
			
				// Log the errors if capable of doing so.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				
					// Unlike the sequence method, the expression text logged here is the Java call
					// itself, with its quotes escaped; the last argument is empty because nothing
					// was thrown.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2", "CWMRT0051E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsENTRY", "Retrieve Customer DetailsENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				
				// Formatted from the same key and arguments as the log entry, so the stored
				// message matches what SEVERE logging would show.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsENTRY", "Retrieve Customer DetailsENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// Marks the event as failed on a missing ID without setting a failure-causing
				// exception.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			// Traces the stored ID, which may be null, only at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST)) 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2", "hierarchyInstanceID="+ret);
		
		} catch (java.lang.Throwable t) {
		
			// The stack trace is logged only at FINE; SEVERE gets the stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) 
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2", "stack", t);
			
			// Log the errors if capable of doing so.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			
				// Same arguments as the null case, with the stringified throwable in place of the
				// empty last argument.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Submit__X0026__Accept_Arrangement_IE_Retrieve_Customer_DetailsENTRY_2", "CWMRT0051E", new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsENTRY", "Retrieve Customer DetailsENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			
			// Stores the cause on the holder before the message and status, so all three describe
			// the same failure.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"NewAccountOpeningMM", "NewAccountOpeningMM", "2010-03-24T20:18:24Z", "Submit__x0026__Accept_Arrangement", "Submit & Accept Arrangement", "Retrieve_Customer_DetailsENTRY", "Retrieve Customer DetailsENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:WBISESSION_ID/text()\", \"NewAccountOpeningMM 2010-03-24T20:18:24Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			// A thrown failure and a missing ID give this same status; only the exception set
			// above tells them apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
