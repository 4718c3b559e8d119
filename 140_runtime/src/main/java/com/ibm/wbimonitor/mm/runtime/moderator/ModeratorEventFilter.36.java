/*
 * Pulls two identifiers out of an incoming event's XML and records each on an EventInfoHolder: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from its ECS parent ID header field. Each method first asks an inherited config check
 * whether its value is needed and returns untouched if not. It then evaluates its expression
 * against the event and stores the result on the holder. A null result or any thrown Throwable
 * marks the holder with a failure status and detailed message, with an optional SEVERE log entry;
 * nothing is rethrown, so callers learn of failure only through the holder's status.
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
 * Extends the same-named base filter, which supplies the config checks, the logger, its name and
 * the failure-reporting switch used by both methods.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// Builds the event sequence index "<progressCounter>:<localCounter>", each part zero-padded,
	// and records it, or the failure, on the event info holder.
	private void getSequenceID_MC_SendProductDataProcessBpel_IE_ReceiveEXIT_32(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Used only as the method name in log records.
		String METHOD = "getSequenceID_MC_SendProductDataProcessBpel_IE_ReceiveEXIT_32";
		
		// When the config does not need a sequence index, the holder is left exactly as it came
		// in: no index, no status change.
		if (!needsEventSequenceIndex(config))
			return;

		// The expression zero-pads each counter under XPath's 1-based fn:substring. For progress
		// 123 it takes zeros from position 3, which is 18 zeros, giving 000000000000000000123;
		// with local counter 4 the index is 000000000000000000123:000000000000000000004. Any
		// counter of 1 to 21 digits pads to 21 characters, so indexes compare as strings in the
		// same order as their counters.
		try
		{		Object o =  XPathFunctionsAndOperators.fnConcat( ( com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType ) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring( new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), ( com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType ) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new XsAnyAtomicType[] { ( com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType ) InternalMarshall.instance.marshall(new XsString( (java.lang.String) ":" ), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), ( com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType ) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring( new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), ( com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType ) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull( (java.lang.String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class) } );
			
			// Keeps null as null instead of letting String.valueOf turn it into the text "null",
			// so the check below can detect a missing value.
			String ret = (o == null) ? null : String.valueOf(o);
			
			// The index is stored before the null check, so on failure the holder's index is null
			// rather than left at any earlier value.
			eventInfoHolder.setEventSequenceIndex(ret);
			
			// Reads back from the holder instead of testing ret, so the failure branch follows
			// whatever the holder actually kept.
			if (null == eventInfoHolder.getEventSequenceIndex())
			{
				// The SEVERE entry needs both the logger level and the config's failure-report
				// switch; the empty last argument fills the slot used for the exception text in
				// the catch block.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0052E",
							new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","ReceiveEXIT","ReceiveEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""});
				// The detailed message is set whether or not the log entry was written, so the
				// holder always explains the failure.
				eventInfoHolder.setDetailedMessage(
						MessageFormat.format(
								RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","ReceiveEXIT","ReceiveEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),""));
				// A null index is treated as a failure just like an exception, with the same
				// status value.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace line prints ret even when it is null, which shows which branch ran.
			if ( getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST,getLoggerName(),METHOD,"eventSequenceIndex="+ret);
		}
		catch(Throwable t)
		{
	
			// The full stack trace goes only to FINE, while the SEVERE entry below carries the
			// exception in string form.
			if (getLogger().isLoggable(WsLevel.FINE))
					getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
			// Same message key and arguments as the null case, except that the final argument is
			// the stringified Throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0052E",
						new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","ReceiveEXIT","ReceiveEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)});
			// The Throwable is kept on the holder for later inspection, because this method
			// swallows it.
			eventInfoHolder.setFailureCausingException(t);
			// Built independently of the logging switches, so the message exists even when nothing
			// was logged.
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","ReceiveEXIT","ReceiveEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventProgressCounter))), ReceiveEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(ReceiveEXIT/BPELData/bpc:eventLocalCounter))), ReceiveEXIT/BPELData/bpc:eventLocalCounter)",event.getEventDisplayKey(),StringUtil.stringify(t)));
			// Catching Throwable means errors as well as exceptions end here and are turned into
			// this status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				
		}
	}


	// Reads the ECS parent ID as the hierarchy instance ID and records it, or the failure,
	// on the event info holder.
	private void getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReceiveEXIT_32(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) 
	{
		// Used only as the method name in log records.
		String METHOD = "getRootInstanceID_MC_SendProductDataProcessBpel_IE_ReceiveEXIT_32";
		
		// When the config does not need a hierarchy instance ID, the method returns without
		// touching the holder.
		if (!needsHierarchyInstanceID(config))
			return;
		
		try
		{
			// The ID is the text of the ECS parent ID header field, passed through the
			// null-preserving string conversion, so an absent value can reach the null check
			// below.
			Object o =  XPathFunctionsAndOperators.xsString_PreservingNull( (java.lang.String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", java.lang.String.class));
			
			// Keeps null as null instead of turning it into the text "null", so a missing parent
			// ID counts as a failure.
			String ret = (o == null) ? null : String.valueOf(o);
			// Stored before the check, so the holder's previous ID is replaced even on failure.
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			// Reads back from the holder, so the failure branch follows what the holder kept.
			if (null == eventInfoHolder.getHierarchyInstanceID())
			{
				// Reported under key CWMRT0051E, separate from the sequence-index key, so the two
				// failures can be told apart; the empty final argument is the slot for exception
				// text.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0051E",
							new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","ReceiveEXIT","ReceiveEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""});
				// Set regardless of whether the SEVERE entry was written.
				eventInfoHolder.setDetailedMessage(
						 MessageFormat.format(
								 RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","ReceiveEXIT","ReceiveEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),""));
				// A missing parent ID gets the same status as a thrown exception.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				
			}
			// Traces the stored value, including null.
			if ( getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD,"hierarchyInstanceID="+ret);
		}	
		catch(Throwable t)
		{
			// The stack trace is written only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE,getLoggerName(),METHOD,"stack",t);
			// Needs both SEVERE enabled and the config's failure-report switch; the stringified
			// Throwable fills the final argument.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(),WsLevel.SEVERE,getLoggerName(),METHOD,"CWMRT0051E",
						new Object[] {"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","ReceiveEXIT","ReceiveEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)});
			// Kept on the holder because the exception is not rethrown.
			eventInfoHolder.setFailureCausingException(t);
			// The detailed message repeats the log arguments, so the holder carries the same text
			// as the SEVERE entry.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","ReceiveEXIT","ReceiveEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProductDataExchangeMModel 2009-10-27T20:11:13Z\", java.lang.String.class))",currentEvent.getEventDisplayKey(),StringUtil.stringify(t)));
			// Callers must check this status, since the method returns normally after any failure.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
	}

}
