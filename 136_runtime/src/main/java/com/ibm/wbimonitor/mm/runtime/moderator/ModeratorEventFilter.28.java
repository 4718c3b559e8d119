/*
 * Derives two keys from one kind of incoming event: an ordering index built from the event's
 * progress and local counters, and the parent ID used as the hierarchy instance ID. Each method
 * first asks config whether its key is needed and returns at once if not. Values are read from the
 * event by XPath path, passed through XPath-style functions, turned into a string and stored on
 * the shared EventInfoHolder. Both methods return void, so the holder is their only output. A null
 * result or any thrown Throwable marks the holder with a failure status and a formatted detailed
 * message, and is optionally logged at SEVERE.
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

// Filter methods that compute the event sequence index and the root instance ID for one
// event type, and record the result or any failure on the event info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Stores the sequence index on eventInfoHolder; on success the status is not touched, so
	 * callers learn of failure only by reading the holder's status.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityENTRY_9(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		
		// Passed to every logp call so that log entries point back to this method.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityENTRY_9";
		
		// When config does not ask for a sequence index, the holder keeps whatever it had, with no
		// index and no status change.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		// Each counter is read from the event twice, once to measure its digit count and once as
		// the value. Two-argument fn:substring keeps the zeros from the given 1-based position to
		// the end. A progress counter of 42 (length 2) therefore gives 19 zeros then 42, and a
		// counter of 7 gives 20 zeros then 7. Every part is 21 characters wide for counters of up
		// to 20 digits, so the string index sorts in the same order as the numbers.
		try {
			// zero-padded progress counter, ':', zero-padded local counter
			Object o = XPathFunctionsAndOperators.fnConcat(
 (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
                                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String) 
             event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
                "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", 
                String.class)), XsAnyAtomicType.class)))), 
                XsAnyAtomicType.class), 

(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) 
             event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
              "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", 
              String.class)), 
    XsAnyAtomicType.class), 

new XsAnyAtomicType[] {
(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), 
XsAnyAtomicType.class), 

(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), 
                                XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull((String) 
             event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
                "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", 
                String.class)), XsAnyAtomicType.class)))), 
                XsAnyAtomicType.class), 

(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) 
             event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
              "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", 
              String.class)), 
    XsAnyAtomicType.class)
}
                    );

			// A null from the concat stays null rather than becoming the text "null", so the check
			// below can catch it.
			String ret = o==null?null:o.toString();
			
			// The check reads the index back from the holder instead of testing ret, so the
			// holder's stored value decides whether this counts as a failure.
			eventInfoHolder.setEventSequenceIndex(ret);
			if (eventInfoHolder.getEventSequenceIndex() == null) {
    				
				// The SEVERE entry is written only if that level is enabled and config asks for
				// filter failures in the log; the holder is marked either way. The last argument
				// is empty because no exception exists in this branch.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"DynamicOrderFulfillmentMM" ,"DynamicOrderFulfillmentMM" ,"2010-03-24T11:39:35Z" ,"Dynamic_Order_Fulfillment" ,"Dynamic Order Fulfillment" ,"Initiate_Commercial_FeasibilityENTRY" ,"Initiate Commercial FeasibilityENTRY" ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventProgressCounter))), Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventLocalCounter))), Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				// Uses the same message key and arguments as the log entry above, so a change to
				// one must be made to the other. The eighth argument is the source expression
				// text, given for diagnosis.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM" ,"DynamicOrderFulfillmentMM" ,"2010-03-24T11:39:35Z" ,"Dynamic_Order_Fulfillment" ,"Dynamic Order Fulfillment" ,"Initiate_Commercial_FeasibilityENTRY" ,"Initiate Commercial FeasibilityENTRY" ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventProgressCounter))), Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventLocalCounter))), Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
						
				// Unlike the catch branch, no failure exception is recorded here, only the message
				// and status.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Also runs after a null result, so the trace then shows eventSequenceIndex=null.
			if(getLogger().isLoggable(WsLevel.FINEST)) 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
		} catch (Throwable t) {
			// Catching Throwable means errors from marshalling, the casts or the XPath functions
			// all end here and never reach the caller; the full stack is logged only at FINE.
			if(getLogger().isLoggable(WsLevel.FINE)) 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"DynamicOrderFulfillmentMM" ,"DynamicOrderFulfillmentMM" ,"2010-03-24T11:39:35Z" ,"Dynamic_Order_Fulfillment" ,"Dynamic Order Fulfillment" ,"Initiate_Commercial_FeasibilityENTRY" ,"Initiate Commercial FeasibilityENTRY" ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventProgressCounter))), Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventLocalCounter))), Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
					
			// The cause is kept on the holder, and its stringified form fills the last message
			// argument, where the null branch passes an empty string.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM" ,"DynamicOrderFulfillmentMM" ,"2010-03-24T11:39:35Z" ,"Dynamic_Order_Fulfillment" ,"Dynamic Order Fulfillment" ,"Initiate_Commercial_FeasibilityENTRY" ,"Initiate Commercial FeasibilityENTRY" ,"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventProgressCounter))), Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventLocalCounter))), Initiate_Commercial_FeasibilityENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
				
			// Same status as the null branch; whether a failure exception was set is what
			// separates the two cases.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		
	}
	/**
	 * Reads the ECSParentID from the event header and stores it as the hierarchy instance ID. It
	 * keeps the same gate, null check and failure handling as the sequence-index method, but uses
	 * its own status and message key.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityENTRY_9(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Initiate_Commercial_FeasibilityENTRY_9";
		
		// When hierarchy IDs are not needed, returns before touching the holder.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		try {
			// The value is only converted to the XPath string type; nothing is padded or combined
			// as in the sequence index.
			Object o = 
XPathFunctionsAndOperators.xsString_PreservingNull((String) 
                    currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
                        "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", 
                        String.class)
               );
			
			// Same null-keeping conversion as in the sequence method.
			String ret = o==null?null:o.toString();
			
			eventInfoHolder.setHierarchyInstanceID(ret);
			// Judged on the value the holder reports back, not on ret.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
    				
				// Here the expression argument is the Java call text rather than an XPath
				// expression, and the last argument is empty because there is no exception.
				if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"DynamicOrderFulfillmentMM" ,"DynamicOrderFulfillmentMM" ,"2010-03-24T11:39:35Z" ,"Dynamic_Order_Fulfillment" ,"Dynamic Order Fulfillment" ,"Initiate_Commercial_FeasibilityENTRY" ,"Initiate Commercial FeasibilityENTRY" ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM" ,"DynamicOrderFulfillmentMM" ,"2010-03-24T11:39:35Z" ,"Dynamic_Order_Fulfillment" ,"Dynamic Order Fulfillment" ,"Initiate_Commercial_FeasibilityENTRY" ,"Initiate Commercial FeasibilityENTRY" ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
						
				// A status separate from the sequence failure, so callers can tell which of the
				// two keys could not be derived.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Logged even when the ID is null.
			if(getLogger().isLoggable(WsLevel.FINEST)) 
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
		} catch (Throwable t) {
			// Same catch-all as the sequence method: any Throwable becomes a failure on the holder
			// instead of propagating.
			if(getLogger().isLoggable(WsLevel.FINE)) 
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				
			if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"DynamicOrderFulfillmentMM" ,"DynamicOrderFulfillmentMM" ,"2010-03-24T11:39:35Z" ,"Dynamic_Order_Fulfillment" ,"Dynamic Order Fulfillment" ,"Initiate_Commercial_FeasibilityENTRY" ,"Initiate Commercial FeasibilityENTRY" ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
					
			// The cause is kept on the holder, and its stringified form is the last message
			// argument.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "DynamicOrderFulfillmentMM" ,"DynamicOrderFulfillmentMM" ,"2010-03-24T11:39:35Z" ,"Dynamic_Order_Fulfillment" ,"Dynamic Order Fulfillment" ,"Initiate_Commercial_FeasibilityENTRY" ,"Initiate Commercial FeasibilityENTRY" ,"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
				
			// Set last, after the message and cause, matching the order used in the sequence
			// method.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		
	}}
