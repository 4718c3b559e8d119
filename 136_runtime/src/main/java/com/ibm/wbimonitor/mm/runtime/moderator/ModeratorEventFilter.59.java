/*
 * Derives two per-event keys by reading values out of a Common Base Event through XPath-style
 * paths and storing them on the EventInfoHolder. One method builds an event sequence index from
 * the BPEL progress and local counters. The other takes the event header's ECS parent ID as the
 * hierarchy instance ID. Each runs only when the Config calls for its key, and they share one
 * failure pattern: a null result or any Throwable leaves a failure status and a formatted detailed
 * message on the holder, plus a severe log entry when the config asks for filter failures to be
 * reported.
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
 * Adds model-specific key extraction to the inherited filter, which supplies the logger, the
 * config checks and the failure-reporting switch that both methods below rely on.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
	/**
	 * Computes the sequence index for this event and records it, or records why it could not be
	 * computed; nothing is returned, so callers read the outcome from the holder.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionEXIT_40(
			EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config) {
		// Passed as the source-method name in every log call so trace and error entries point back
		// here.
		String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionEXIT_40";
        
		// Returning early leaves the holder's sequence index, status and message untouched.
		if (!needsEventSequenceIndex(config)) return;

		// Mirrors fn:substring, which is 1-based: taking the twenty-zero string from position L
		// (the counter's digit count) yields 21 - L zeros, so each field comes out 21 characters
		// wide. A progress counter of 7 and a local counter of 12 give twenty zeros then 7, a
		// colon, then nineteen zeros then 12; the fixed width makes string order follow numeric
		// order.
		try {            
            // Zero-padded event progress counter, ':' and zero-padded event local counter
            Object result =             XPathFunctionsAndOperators.fnConcat
            (
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.fnSubstring
(
            new XsString("00000000000000000000"),
            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))
),
            XsAnyAtomicType.class
            ),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class),
            new XsAnyAtomicType[] { (XsAnyAtomicType) InternalMarshall.instance.marshall(
            new XsString(":"),
            XsAnyAtomicType.class
            ),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.fnSubstring
(
            new XsString("00000000000000000000"),
            XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))
),
            XsAnyAtomicType.class
            ),
            (XsAnyAtomicType) InternalMarshall.instance.marshall(
            XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class),
            } ); 
		    
		    // Converts the atomic result to its string form through string concatenation, keeping
		    // null as null so the check below can catch it.
		    String ret = result == null ? null : result + "";
                     eventInfoHolder.setEventSequenceIndex(ret);
             
            // Covers an evaluation that yields no value without throwing; the failure status is
            // set only after the message is stored.
            if (eventInfoHolder.getEventSequenceIndex() == null)
            {
                // The severe entry needs both the logger level and the config switch, but the
                // holder gets its detailed message either way.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
                        "CWMRT0052E",
new Object[] {
					 "DynamicOrderFulfillmentMM",
					"DynamicOrderFulfillmentMM",
 "2010-03-24T11:39:35Z",
					 "Dynamic_Order_Fulfillment",
					"Dynamic Order Fulfillment",
 "Track__x0026__Manage_SP_RequisitionEXIT",
					"Track & Manage SP RequisitionEXIT",
  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventLocalCounter)",  event.getEventDisplayKey()
, "" 
			}                
	);     
				// Builds the same text as the log entry from the resource bundle so the holder
				// carries a readable reason even when logging is off. The last argument is empty
				// because there is no exception in this branch.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					 "DynamicOrderFulfillmentMM",
					"DynamicOrderFulfillmentMM",
 "2010-03-24T11:39:35Z",
					 "Dynamic_Order_Fulfillment",
					"Dynamic Order Fulfillment",
 "Track__x0026__Manage_SP_RequisitionEXIT",
					"Track & Manage SP RequisitionEXIT",
  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventLocalCounter)",  event.getEventDisplayKey()
, ""
				));
				
				// Marks the event as failed at the sequence-number step; this is the same status
				// the catch block sets.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }                    

            // Traced even when ret is null, so a finest-level log shows the failed value as well.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD , ( new StringBuilder() ).append("eventSequenceIndex=").append(ret).toString());

		} catch (Throwable t) {
			// The full stack trace goes out only at FINE; the severe entry below carries just the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                    "CWMRT0052E",
 new Object[] { 
					 "DynamicOrderFulfillmentMM", 
					"DynamicOrderFulfillmentMM", 
 "2010-03-24T11:39:35Z", 
					 "Dynamic_Order_Fulfillment", 
					"Dynamic Order Fulfillment", 
 "Track__x0026__Manage_SP_RequisitionEXIT", 
					"Track & Manage SP RequisitionEXIT", 
  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventLocalCounter)", 
event.getEventDisplayKey(), 
				StringUtil.stringify(t ) }        
                            );
			// Keeps the cause on the holder so later handling can inspect the original exception,
			// not only the message.
			eventInfoHolder.setFailureCausingException(t);
			// Same arguments as the null branch except the final slot, which here holds the
			// stringified throwable instead of an empty string.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					 "DynamicOrderFulfillmentMM", 
					"DynamicOrderFulfillmentMM", 
 "2010-03-24T11:39:35Z", 
					 "Dynamic_Order_Fulfillment", 
					"Dynamic Order Fulfillment", 
 "Track__x0026__Manage_SP_RequisitionEXIT", 
					"Track & Manage SP RequisitionEXIT", 
  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_SP_RequisitionEXIT/BPELData/bpc:eventLocalCounter)", 
event.getEventDisplayKey(), 
				StringUtil.stringify(t )        
));

			// Catching Throwable means errors as well as exceptions from any of the nested
			// conversions end here, and every such path finishes with the same failure status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/**
	 * Extracts the root (hierarchy) instance ID for this event and records it on the holder, or
	 * records the failure, following the same steps as the sequence-index method.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionEXIT_40(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder,
			Config config) {		
		// Used as the source-method name in each log call below.
		String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionEXIT_40";
        
		// When the config does not need a hierarchy ID, the holder is left as it was.
		if (!needsHierarchyInstanceID(config)) return;

		try {            
   // Takes the ECS parent ID text from the event header as it is, with no padding or
   // concatenation, unlike the sequence index.
   Object result =           XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
   // A null result stays null; anything else is turned into its string form.
   String ret = result == null ? null : result + "";
                  eventInfoHolder.setHierarchyInstanceID(ret);
            // Reads back through the holder getter, so the check sees exactly what was stored.
            if (eventInfoHolder.getHierarchyInstanceID() == null)
            {
                // Logs the missing ID under its own message key, separate from the sequence-index
                // failure, with the source expression and the event display key as arguments.
                if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
                        "CWMRT0051E",
new Object[] {
					 "DynamicOrderFulfillmentMM",
					"DynamicOrderFulfillmentMM",
 "2010-03-24T11:39:35Z",
					 "Dynamic_Order_Fulfillment",
					"Dynamic Order Fulfillment",
 "Track__x0026__Manage_SP_RequisitionEXIT",
					"Track & Manage SP RequisitionEXIT",
  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",  currentEvent.getEventDisplayKey()
, "" 
			}                
	);     
				// Formats the same arguments into the holder's detailed message, with an empty
				// final slot since no exception occurred.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					 "DynamicOrderFulfillmentMM",
					"DynamicOrderFulfillmentMM",
 "2010-03-24T11:39:35Z",
					 "Dynamic_Order_Fulfillment",
					"Dynamic Order Fulfillment",
 "Track__x0026__Manage_SP_RequisitionEXIT",
					"Track & Manage SP RequisitionEXIT",
  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",  currentEvent.getEventDisplayKey()
, ""
				));

				// A root-ID failure gets its own status, so it can be told apart from a
				// sequence-number failure.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
            }                    

            // Records the stored value at finest level, null included.
            if (getLogger().isLoggable(WsLevel.FINEST))
                getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD , ( new StringBuilder() ).append("hierarchyInstanceID=").append(ret).toString());

		} catch (Throwable t) {
			// The stack trace is logged only when FINE is enabled.
			if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            
            // Severe reporting again needs both the logger level and the config switch.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                    "CWMRT0051E",
 new Object[] { 
					 "DynamicOrderFulfillmentMM", 
					"DynamicOrderFulfillmentMM", 
 "2010-03-24T11:39:35Z", 
					 "Dynamic_Order_Fulfillment", 
					"Dynamic Order Fulfillment", 
 "Track__x0026__Manage_SP_RequisitionEXIT", 
					"Track & Manage SP RequisitionEXIT", 
  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", 
currentEvent.getEventDisplayKey(), 
				StringUtil.stringify(t ) }        
                            );
			// Stores the throwable on the holder before the message and status, matching the
			// sequence-index catch block.
			eventInfoHolder.setFailureCausingException(t);
			// Fills the final message slot with the stringified throwable.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					 "DynamicOrderFulfillmentMM", 
					"DynamicOrderFulfillmentMM", 
 "2010-03-24T11:39:35Z", 
					 "Dynamic_Order_Fulfillment", 
					"Dynamic Order Fulfillment", 
 "Track__x0026__Manage_SP_RequisitionEXIT", 
					"Track & Manage SP RequisitionEXIT", 
  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", 
currentEvent.getEventDisplayKey(), 
				StringUtil.stringify(t )        
));

			// Ends the failure path with the root-instance status whether evaluation threw or the
			// holder calls failed.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
