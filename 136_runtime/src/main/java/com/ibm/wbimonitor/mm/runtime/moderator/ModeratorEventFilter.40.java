/*
 * Computes two values for one kind of incoming event and stores them in the per-event
 * EventInfoHolder: a sortable sequence index built from two counters, and a hierarchy instance ID
 * read from the event header. Each method first asks an inherited config check whether its value
 * is needed, and returns without touching the holder if it is not. Otherwise it evaluates an
 * XPath-style expression through XPathFunctionsAndOperators over values pulled from the event by
 * path, turns the result into a String and stores it. A null result or any Throwable marks the
 * holder with a failure status and a formatted detailed message. A SEVERE log entry is written
 * only when that level is loggable and reportFilterFailureInLog allows it.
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

// Computes the event sequence index and the root instance ID for one event type,
// and records failures in the event info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    /**
     * Builds the sequence index from the progress counter and the local counter, each left-padded
     * with zeros, joined by a colon. On a null result or an exception, the holder gets
     * FAILED_SEQUENCE_NUMBER_GETTING.
     */
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderENTRY_21(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {
		
		String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderENTRY_21";
		
		// When the config does not need a sequence index, the holder's index, status and message
		// are left exactly as they were.
		if(!needsEventSequenceIndex(config)){
			return;
		}
		
		// Catching Throwable means that any failure while reading or converting the event ends in
		// a failure status on the holder rather than propagating to the caller.
		try{
			String ret = null;
			
			// Each counter is converted to xs:integer and then back to a string, so the padding
			// length comes from its integer text. fn:substring is 1-based, so a 20-zero string cut
			// from position n keeps 21 - n zeros. For progress 42 and local 3 this gives 19 zeros,
			// then 42, then a colon, then 20 zeros and 3: each counter takes 21 characters.
			Object value = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(
										(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
									),
									XsAnyAtomicType.class
								)
							)
						)
					),
					XsAnyAtomicType.class
				),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
						(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
					),
					XsAnyAtomicType.class
				),
				new XsAnyAtomicType[]{
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					new XsString(":"),
					XsAnyAtomicType.class
				),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(
										(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
									),
									XsAnyAtomicType.class
								)
							)
						)
					),
					XsAnyAtomicType.class
				),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
						(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
					),
					XsAnyAtomicType.class
				)
				}
			);
			
			// A null result is kept as null rather than turned into text, so the check below can
			// detect it.
			ret = ((value == null) ? null : value.toString());
			
			// The value is stored even when it is null; the failure status set below is what tells
			// later processing that it is unusable.
			eventInfoHolder.setEventSequenceIndex(ret);

		    // Only a null index counts as a failure here. A non-null string is accepted as is.
		    if(eventInfoHolder.getEventSequenceIndex() == null){
	    		
	    		// Logging is doubly gated: the SEVERE level must be loggable and the config must
	    		// ask for filter failures to be reported. The holder is updated below either way.
	    		if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	    		{
	    			Object[] fillers = new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderENTRY", "Close Customer OrderENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" };
			    	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", fillers);
	    		}
	    		
	    		// This array repeats the logged fillers so that the stored detailed message
	    		// matches the log entry, even when logging was skipped.
	    		Object[] fillers = new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderENTRY", "Close Customer OrderENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" }; 
			    String msg = MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), fillers);
	    		
				eventInfoHolder.setDetailedMessage(msg);
				
				// The status is set after the message, so the holder carries both the failure kind
				// and the human-readable text.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// The trace is written on both paths, so a null index also appears here as
			// eventSequenceIndex=null.
			if(getLogger().isLoggable(WsLevel.FINEST)){
				getLogger().logp(
						WsLevel.FINEST, 
						getLoggerName(), 
						METHOD, 
						"eventSequenceIndex="+ret
				);
			}
		}
		catch(Throwable t){
			
			// The full stack trace goes out only at FINE. The SEVERE entry below carries the
			// throwable only as text in its last filler.
			if(getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				Object[] fillers = new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderENTRY", "Close Customer OrderENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) };
		    	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", fillers);
			}
			
			// The original exception is kept on the holder, so callers can inspect the cause and
			// not just the formatted message.
			eventInfoHolder.setFailureCausingException(t);
			
			// Same fillers as on the null path, except that the last one carries the stringified
			// throwable.
			Object[] fillers = new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderENTRY", "Close Customer OrderENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter))), Close_Customer_OrderENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Close_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter))), Close_Customer_OrderENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) }; 
		    String msg = MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), fillers);
			
			eventInfoHolder.setDetailedMessage(msg);
			
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the ECSParentID from the event header data and stores it as the hierarchy instance ID.
	 * On a null value or an exception, the holder gets FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderENTRY_21(EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder, Config config) {
		
		String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Close_Customer_OrderENTRY_21";
		
		// When the config does not need a hierarchy instance ID, the method returns before reading
		// the event, and the holder stays as it was.
		if(!needsHierarchyInstanceID(config)){
			return;
		}
		
    	try
    	{
			// The string conversion preserves null, so an absent ECSParentID yields null and
			// reaches the null check below, rather than becoming text.
			Object value = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)
			);
			
			String ret = ((value == null) ? null : value.toString());
			
			// Stored before checking, so a null ID is still written to the holder alongside the
			// failure status.
			eventInfoHolder.setHierarchyInstanceID(ret);
			
		    // As with the sequence index, only null is treated as a failure; an ID of any length
		    // is accepted.
		    if(eventInfoHolder.getHierarchyInstanceID() == null){
	    		
	    		if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
	    		{
	    			Object[] fillers = new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderENTRY", "Close Customer OrderENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" };
			    	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", fillers);
	    		}
	    		
	    		// The message uses the CWMRT0051E key, while the sequence index uses CWMRT0052E.
	    		// The two failures can be told apart by key as well as by status.
	    		Object[] fillers = new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderENTRY", "Close Customer OrderENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }; 
			    String msg = MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), fillers);
	    		
				eventInfoHolder.setDetailedMessage(msg);
				
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			// Logged at FINEST on both the found and the null path, so traces show
			// hierarchyInstanceID=null for a missing parent ID.
			if(getLogger().isLoggable(WsLevel.FINEST)){
				getLogger().logp(
						WsLevel.FINEST, 
						getLoggerName(), 
						METHOD, 
						"hierarchyInstanceID="+ret
				);
			}
		}
		catch(Throwable t){
			
			// Full stack detail only at FINE, matching the sequence-index method.
			if(getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			
			// The SEVERE entry again depends on both the level and reportFilterFailureInLog. The
			// detailed message stored below does not depend on either.
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				Object[] fillers = new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderENTRY", "Close Customer OrderENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) };
		    	LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", fillers);
			}
			
			// The holder keeps the throwable itself, next to the status and message set below.
			eventInfoHolder.setFailureCausingException(t);
			
			Object[] fillers = new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Close_Customer_OrderENTRY", "Close Customer OrderENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }; 
		    String msg = MessageFormat.format( RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), fillers);
			
			eventInfoHolder.setDetailedMessage(msg);
			
			// Marks the event as having failed root instance ID extraction. This status replaces
			// whatever status the holder held before this call.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
