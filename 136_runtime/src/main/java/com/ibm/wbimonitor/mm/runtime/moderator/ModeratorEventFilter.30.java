/*
 * Derives two bookkeeping values from an incoming event and stores them on the EventInfoHolder
 * passed in: a sortable sequence index built from two counters, and a hierarchy instance ID read
 * from the event header. Both methods follow the same path: a config check inherited from the base
 * filter may skip the work, then one expression is evaluated over the event through
 * getScalarValueOf, and the string result is stored on the holder. A null result or any thrown
 * Throwable is turned into a failure on the holder: a formatted detailed message and a status,
 * plus a SEVERE log line only when the logger and config allow it. The methods share no state
 * except the holder, and each writes different fields on success. If both fail on the same holder,
 * the status set by whichever runs last is the one that remains.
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
 * Same simple name as its superclass, so references to the base type must be fully qualified, as
 * the extends clause is.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	

/**
     * Computes the event sequence index.
     *
     * <p> The index is built from the event's progress counter and local counter, each zero-padded,
     * joined by ':'. It is stored in the EventInfoHolder; on failure the holder is marked as failed.
     *
     * @param event the event being processed.
     * @param eventInfoHolder the EventInfoHolder.
     * @param config the configuration.
     */
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationENTRY_11(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
       
    	// Passed to every log call so entries can be traced back to this method.
    	final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationENTRY_11";
        // Leaves the holder untouched when the config does not need a sequence index, so no
        // failure status can come from this method in that case.
        if (!needsEventSequenceIndex(config)) {
            return;
        }
        
        // The try wraps everything from evaluation to logging, so a failure anywhere becomes a
        // FAILED_SEQUENCE_NUMBER_GETTING status instead of propagating to the caller.
        try {
           // For each counter, the text is first converted to an integer and back to a string, so
           // leading zeros in the input such as "007" are dropped before the length is measured.
           // The XPath substring of the twenty-zero string starts at that length (positions are
           // 1-based), leaving 21 minus length zeros, so each field comes out 21 characters wide.
           // Example: progress counter 42 and local counter 3 give 19 zeros then "42", a colon,
           // then 20 zeros then "3". Equal widths make the strings compare in the same order as
           // the non-negative numbers.
           final Object __result = XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] { (XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class), (XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class) });                
	   // A null result stays null rather than becoming the string "null", which the check below
	   // depends on.
	   String ret=(__result==null)?null:__result.toString();
	   
	   // Stored before the null check, so a failed evaluation still leaves null in the holder's
	   // sequence index.
	   eventInfoHolder.setEventSequenceIndex(ret);

	   // Reads the value back from the holder and tests that, rather than testing ret directly.
	   if (eventInfoHolder.getEventSequenceIndex() == null) {
	       
	   		// Logging depends on both the SEVERE level and the config flag, but the message and
	   		// status below are set either way.
	   		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	   			LoggingUtil.logp(
	                  getLogger(),
	                  WsLevel.SEVERE,
	                  getLoggerName(),
	                  METHOD,
	                  "CWMRT0052E",
	                  new Object[] {
                            "DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM",
                            "2010-03-24T11:39:35Z",
                            "Dynamic_Order_Fulfillment","Dynamic Order Fulfillment",
                            "Finalize_Customer_NegotiationENTRY","Finalize Customer NegotiationENTRY",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventProgressCounter))), Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventLocalCounter))), Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""
                  });
	   		}
	           
	           // Builds the same CWMRT0052E text for the holder so the failure can be reported
	           // without the log. The last argument is empty here because there is no exception;
	           // the catch block fills that slot with the stringified throwable.
	           eventInfoHolder.setDetailedMessage(MessageFormat
	                 .format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	                        new Object[] {
                            "DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM",
                            "2010-03-24T11:39:35Z",
                            "Dynamic_Order_Fulfillment","Dynamic Order Fulfillment",
                            "Finalize_Customer_NegotiationENTRY","Finalize Customer NegotiationENTRY",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventProgressCounter))), Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventLocalCounter))), Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""
	                        }));

	           // This status is what marks the event as failed; the index itself is already null.
	           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	       }

	        
	       // Reached on success and after a null result alike, so FINEST output shows
	       // "eventSequenceIndex=null" in the failure case.
	       if (getLogger().isLoggable(WsLevel.FINEST))
	          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);

	    } catch (Throwable t) {

	       // The full stack trace goes only to FINE. The SEVERE entry below carries just the
	       // stringified throwable.
	       if (getLogger().isLoggable(WsLevel.FINE))
	          getLogger()
	          .logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
	       // Same guard as the null path, so whether the SEVERE entry appears again depends on the
	       // config flag.
	       if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	       
	          LoggingUtil.logp(
	                getLogger(),
	                WsLevel.SEVERE,
	                getLoggerName(),
	                METHOD,
	                "CWMRT0052E",
	                new Object[] {
                        "DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM",
                        "2010-03-24T11:39:35Z",
                        "Dynamic_Order_Fulfillment","Dynamic Order Fulfillment",
                        "Finalize_Customer_NegotiationENTRY","Finalize Customer NegotiationENTRY",
                        "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventProgressCounter))), Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventLocalCounter))), Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)
	                });
	                  
	       }
	       
	       // Only the catch path records an exception; the null-result path leaves the
	       // failure-causing exception unset.
	       eventInfoHolder.setFailureCausingException(t);
	       // Identical to the null-path message except that the final argument holds the
	       // throwable's text.
	       eventInfoHolder.setDetailedMessage(MessageFormat
	             .format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
	                        new Object[] {
                            "DynamicOrderFulfillmentMM","DynamicOrderFulfillmentMM",
                            "2010-03-24T11:39:35Z",
                            "Dynamic_Order_Fulfillment","Dynamic Order Fulfillment",
                            "Finalize_Customer_NegotiationENTRY","Finalize Customer NegotiationENTRY",
                            "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventProgressCounter))), Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventLocalCounter))), Finalize_Customer_NegotiationENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)
	                        }));
	       // Set last, after the exception and message, so all three failure fields are in place
	       // together.
	       eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
	    }
	}

    
/**
     * Computes the root instance ID.
     *
     * <p> The ECSParentID of the current event is stored as the hierarchy instance ID in the
     * EventInfoHolder; on failure the holder is marked as failed.
     *
     * @param currentEvent the event being processed.
     * @param eventInfoHolder the EventInfoHolder.
     * @param config the configuration.
     */
    private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationENTRY_11(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
       
    	// Identifies this method in the trace and SEVERE log entries below.
    	final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationENTRY_11";
        // Skipped entirely when the config needs no hierarchy instance ID, leaving that field and
        // the status as they were.
        if (!needsHierarchyInstanceID(config)) {
            return;
        }
        
        try {
           // Reads the ECSParentID text from the event header and converts it to a string, with no
           // padding or other reshaping. When the expression yields null, the failure branch below
           // is taken.
           final Object __result = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));                                   
	   // Keeps null as null so the holder check can detect a missing ID.
	   String ret=(__result==null)?null:__result.toString();
	   
	   // Written before validation, so a missing ID is stored as null on the holder.
	   eventInfoHolder.setHierarchyInstanceID(ret);

	   // Checks the stored value, matching how the sequence-index method validates its own result.
	   if (eventInfoHolder.getHierarchyInstanceID() == null) {
	       
	   		// The SEVERE entry uses key CWMRT0051E. Its expression argument is the Java call text
	   		// rather than an XPath string.
	   		if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	   			LoggingUtil.logp(
	                  getLogger(),
	                  WsLevel.SEVERE,
	                  getLoggerName(),
	                  METHOD,
	                  "CWMRT0051E",
	                  new Object[] {
	                    "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM",
	                    "2010-03-24T11:39:35Z",
	                    "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
	                    "Finalize_Customer_NegotiationENTRY", "Finalize Customer NegotiationENTRY",
	                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""
	                  });
	   		}
	           
	           // Built regardless of logging settings, so the holder always carries a readable
	           // reason when this branch runs.
	           eventInfoHolder.setDetailedMessage(MessageFormat
	                 .format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	                        new Object[] {
	                        "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM",
	                        "2010-03-24T11:39:35Z",
	                        "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
	                        "Finalize_Customer_NegotiationENTRY", "Finalize Customer NegotiationENTRY",
	                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""
	                        }));
	           // Uses a status distinct from the sequence-index failure, so the two causes can be
	           // told apart.
	           eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	       }

	        
	       // Runs on both the success path and the null-result path, tracing the value that was
	       // stored.
	       if (getLogger().isLoggable(WsLevel.FINEST))
	          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);

	    } catch (Throwable t) {

	       // Same logging split as the sequence-index method: stack trace at FINE, summary at
	       // SEVERE.
	       if (getLogger().isLoggable(WsLevel.FINE))
	          getLogger()
	          .logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
	       
	       if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	       
	          LoggingUtil.logp(
	                getLogger(),
	                WsLevel.SEVERE,
	                getLoggerName(),
	                METHOD,
	                "CWMRT0051E",
	                new Object[] {
                        "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM",
                        "2010-03-24T11:39:35Z",
                        "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
                        "Finalize_Customer_NegotiationENTRY", "Finalize Customer NegotiationENTRY",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)
                        });
	                  
	       }
	       
	       // Keeps the original throwable on the holder for later handling or reporting.
	       eventInfoHolder.setFailureCausingException(t);
	       eventInfoHolder.setDetailedMessage(MessageFormat
	             .format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
	                        new Object[] {
	                        "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM",
	                        "2010-03-24T11:39:35Z",
	                        "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment",
	                        "Finalize_Customer_NegotiationENTRY", "Finalize Customer NegotiationENTRY",
	                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)
	                        }));
	       // Overwrites any status set earlier on the same holder, including a sequence-index
	       // failure status.
	       eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
	    }
	}

}
