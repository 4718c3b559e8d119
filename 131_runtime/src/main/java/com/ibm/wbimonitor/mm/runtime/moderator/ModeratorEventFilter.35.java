/*
 * Derives two keys for one kind of incoming event: a sequence index built from the event's
 * progress and local counters, and a hierarchy instance ID read from its parent ID field. Each
 * method first checks an inherited config test to see whether its key is needed, then evaluates an
 * XPath-style expression against the event and stores the result in the shared EventInfoHolder. A
 * null result or any Throwable leaves a formatted CWMRT message and a failure status in that
 * holder. A SEVERE log entry is written only when both the logger level and the config allow it.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter 
{


	/**
	 * Builds the sequence index as two zero-padded counters joined by a colon and stores it in
	 * eventInfoHolder. A null result or any Throwable marks the holder as
	 * FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityWI_CREATED_20 (EventWrapper event, 
															 EventInfoHolder eventInfoHolder, 
															 Config config)
	{
		final String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityWI_CREATED_20";
	
		// When the config does not need a sequence index, the method returns before touching the
		// holder, so its index and status stay as they were.
		if (!needsEventSequenceIndex(config)) 
		{
			return;
	    }
	
		// Catching Throwable turns every evaluation error, Errors included, into a failure status
		// in the holder instead of letting it escape to the caller.
		try
		{
			// Each counter is read as a string, cast to an integer and back to a string, then
			// prefixed with fn:substring of twenty zeros starting at the counter's own length.
			// That pads every counter of one to twenty digits to 21 characters. For progress 42
			// and local 7, the prefixes are 19 and 20 zeros, giving
			// "0000000000000000000042:000000000000000000007".
			Object o =  com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnConcat((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"), com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType [] { (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(new com.ibm.wbimonitor.xml.server.gen.exp.XsString(":"), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnSubstring(new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"), com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnStringLength(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsStringAtomic((com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class), (com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType)com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class)), com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class) });
			// The atomic result's toString gives the stored text; a null result stays null and is
			// treated as a failure below.
			String ret = (o == null) ? null : o.toString();
			// The index is stored even when it is null, and the check below reads it back from the
			// holder.
			eventInfoHolder.setEventSequenceIndex(ret);
			
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				// The SEVERE entry depends on both the logger level and the config switch, but the
				// detailed message and status below are set regardless.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// The arguments are positional and must match the placeholders of CWMRT0052E.
					// The last one is empty because no exception was thrown on this path.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityWI_CREATED", "Notify Service UnavailabilityWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
			    // The same argument array is formatted into the holder's detailed message, so the
			    // failure text travels with the event even when logging is off.
			    eventInfoHolder.setDetailedMessage (MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityWI_CREATED", "Notify Service UnavailabilityWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
				// This status is what marks the event's sequence index as unusable.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// The trace entry is written whether or not the index was found, so a null value shows
			// up as "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,  "eventSequenceIndex="+ret);
			}
		}
		catch(Throwable t)
		{
			// The full stack trace goes only to FINE, while the SEVERE entry below carries just
			// the stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}	
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// This is the same argument list as the null case, except that the final slot
				// holds the stringified throwable instead of an empty string.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityWI_CREATED", "Notify Service UnavailabilityWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
		    // The throwable itself is kept in the holder along with the message, so the caller can
		    // inspect the cause.
		    eventInfoHolder.setFailureCausingException(t);
		    eventInfoHolder.setDetailedMessage (MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityWI_CREATED", "Notify Service UnavailabilityWI_CREATED", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventProgressCounter))), Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventLocalCounter))), Notify_Service_UnavailabilityWI_CREATED/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}		
	}
	

	/**
	 * Reads the ECSParentID header value of the current event as the hierarchy instance ID and
	 * stores it in eventInfoHolder. A null result or any Throwable marks the holder as
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityWI_CREATED_20 (EventWrapper currentEvent, 
															 EventInfoHolder eventInfoHolder, 
															 Config config)
	{
		final String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Notify_Service_UnavailabilityWI_CREATED_20";
	
		// When the config does not need a hierarchy instance ID, the method returns at once and
		// leaves the holder as it was.
		if (!needsHierarchyInstanceID(config)) 
		{
			return;
	    }
	
		try
		{
			// The parent ID text goes through a string cast that keeps null, so a missing field
			// gives null here rather than an exception.
			Object o = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","OrderFeasibilityProcessMM 2009-06-22T20:11:50Z", java.lang.String.class));
			String ret = (o == null) ? null : o.toString();
			eventInfoHolder.setHierarchyInstanceID(ret);

			// A null ID, such as an event with no ECSParentID element, is handled as a failure
			// even though no exception was thrown.
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// The last argument is an empty string because no exception exists on this
					// path. The seventh argument is the source expression text placed into the
					// CWMRT0051E message.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityWI_CREATED", "Notify Service UnavailabilityWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
			    eventInfoHolder.setDetailedMessage (MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityWI_CREATED", "Notify Service UnavailabilityWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// This status records that the root instance ID could not be derived for this
				// event.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				// The traced value may be null, which appears as "hierarchyInstanceID=null".
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,  "hierarchyInstanceID="+ret);
			}
		}
		catch(Throwable t)
		{
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}	
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// This matches the null-result entry, with the stringified throwable in the final
				// argument slot.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityWI_CREATED", "Notify Service UnavailabilityWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
		    eventInfoHolder.setFailureCausingException(t);
		    // The detailed message is built from the same resolved CWMRT0051E text and arguments
		    // as the log entry, so the two always agree.
		    eventInfoHolder.setDetailedMessage (MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] {"OrderFeasibilityProcessMM", "OrderFeasibilityProcess", "2009-06-22T20:11:50Z", "OrderFeasibilityProcess", "OrderFeasibilityProcess", "Notify_Service_UnavailabilityWI_CREATED", "Notify Service UnavailabilityWI_CREATED", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}		
	}
	

}
