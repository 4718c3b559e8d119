/*
 * Derives two identifying values for one kind of event and stores them on the EventInfoHolder it
 * is given: a sequence index built from two counters in the event, and a hierarchy instance ID
 * read from a parent-ID header field. Both methods follow the same path: return early if the
 * config does not need the value, evaluate the expression through the XPath function helpers, and
 * write the result to the holder. A null result or any thrown Throwable is reported as message
 * CWMRT0052E or CWMRT0051E, stored as a formatted detailed message, and recorded as a failure
 * status on the holder. The methods share no fields; the holder is the only state they touch.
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
 * The superclass has the same simple name as this class, so it must be written fully qualified; a
 * plain import of it would clash with this declaration.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


        /**
         * Builds the sequence index as: zero-padded progress counter, then ':', then zero-padded
         * local counter. Under XPath fn:substring rules, which count from position 1, a progress
         * counter "123" has length 3, so the padding is the twenty zeros from position 3 on, which
         * is 18 zeros. The first half becomes 21 characters, "000000000000000000123". Equal-width
         * halves let the index strings compare in the same order as the numbers. A counter of 21
         * or more digits gets no padding at all.
         */
        private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckEXIT_44(EventWrapper event, 
                                                                                                                                        EventInfoHolder eventInfoHolder,
                                                                                                                                        Config config) {
            final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckEXIT_44"; 
            
            // When the config does not need a sequence index, the holder is left exactly as it
            // was: no index, no message and no status change.
            if (!this.needsEventSequenceIndex(config)) {
                // Don't pay for what we don't use.
                return;
            }
            
            try {
	 	 
	 String ret = null;
				// Each counter is read from the event twice: once so its string length can size
				// the padding, and once as the value appended after the padding. Both readings go
				// through xsInteger_PreservingNull and are then marshalled to XsAnyAtomicType,
				// because fnConcat takes atomic arguments.
				Object v = XPathFunctionsAndOperators.fnConcat(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.fnSubstring(
													new XsString("00000000000000000000"),
													XPathFunctionsAndOperators.fnStringLength(
															XPathFunctionsAndOperators.xsStringAtomic(
																				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)),XsAnyAtomicType.class))))
										,XsAnyAtomicType.class) ,
								(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)),XsAnyAtomicType.class),
								new XsAnyAtomicType[] {
								(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
								(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
								new XsString("00000000000000000000"),
								XPathFunctionsAndOperators.fnStringLength(
									XPathFunctionsAndOperators.xsStringAtomic(
										(XsAnyAtomicType)InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)
													),XsAnyAtomicType.class)))),XsAnyAtomicType.class),
								(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
					(String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)
											),XsAnyAtomicType.class)
								});
		

				// A null concat result is kept as null rather than turned into the text "null", so
				// the null check below can catch it.
				ret =  v == null ? null : v.toString();
            
	           // The index is stored before it is checked, so a failed evaluation still leaves the
	           // holder's index set to null.
	           eventInfoHolder.setEventSequenceIndex(ret);
		
		// A missing index is handled as a failure even though no exception was thrown.
		if (eventInfoHolder.getEventSequenceIndex() == null)
		{
			// Only the log entry depends on the log level and on reportFilterFailureInLog(config).
			// The detailed message and the failure status below are set in every case.
			if (this.getLogger().isLoggable(WsLevel.SEVERE) &&
			     reportFilterFailureInLog(config) ) {
			     // The arguments are the fixed identifier strings, the expression text as written
			     // in XPath form, and the event's display key. The last argument is empty because
			     // there is no exception to describe.
			     LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
				new Object[] { "DynamicOrderFulfillmentMM",
				"DynamicOrderFulfillmentMM", 
				"2010-03-24T11:39:35Z",
				"Dynamic_Order_Fulfillment", 
				"Dynamic Order Fulfillment", 
				"Product_Decomposition_Feasibility_CheckEXIT", 
				"Product Decomposition Feasibility CheckEXIT",

				"fn:concat(" +
				"fn:substring(" +
				"'00000000000000000000', " +
				"fn:string-length(" +			
				"xs:string(" +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventProgressCounter))), " +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventProgressCounter, " +
				"':', " +
				"fn:substring(" +
				"'00000000000000000000', " +
				"fn:string-length(" +			
				"xs:string(" +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventLocalCounter))), " +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventLocalCounter)",
				event.getEventDisplayKey(),
				    ""});
					
                        }
                        // The same arguments are formatted into the resolved CWMRT0052E text, so
                        // the holder carries a readable explanation even when the SEVERE log entry
                        // was skipped.
                        eventInfoHolder.setDetailedMessage(
				MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
				"DynamicOrderFulfillmentMM",
				"DynamicOrderFulfillmentMM", 
				"2010-03-24T11:39:35Z",
				"Dynamic_Order_Fulfillment", 
				"Dynamic Order Fulfillment", 
				"Product_Decomposition_Feasibility_CheckEXIT", 
				"Product Decomposition Feasibility CheckEXIT",
				"fn:concat(" +
				"fn:substring(" +
				"'00000000000000000000', " +
				"fn:string-length(" +			
				"xs:string(" +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventProgressCounter))), " +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventProgressCounter, " +
				"':', " +
				"fn:substring(" +
				"'00000000000000000000', " +
				"fn:string-length(" +			
				"xs:string(" +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventLocalCounter))), " +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventLocalCounter)",
				event.getEventDisplayKey(),
				"")
				);
			
			// This status marks the event as failed at the sequence-number step; the exception
			// branch below sets the same status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
				
		// The trace is written for both success and failure, so a null result shows up as
		// "eventSequenceIndex=null".
		if (this.getLogger().isLoggable(WsLevel.FINEST)) {
			this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
                }
            
            
        
        } catch (Throwable t) {
            // Catching Throwable means Errors raised during evaluation are also turned into a
            // failure status instead of leaving this method. The full stack trace is written only
            // at FINE.
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
                this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            }

            
            if (this.getLogger().isLoggable(WsLevel.SEVERE) &&
                reportFilterFailureInLog(config) ) {

                // This is the same report as in the null-result branch, except that the last
                // argument is the stringified throwable instead of an empty string.
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
                        new Object[] { "DynamicOrderFulfillmentMM",
				"DynamicOrderFulfillmentMM", 
				"2010-03-24T11:39:35Z",
				"Dynamic_Order_Fulfillment", 
				"Dynamic Order Fulfillment", 
				"Product_Decomposition_Feasibility_CheckEXIT", 
				"Product Decomposition Feasibility CheckEXIT",

				"fn:concat(" +
				"fn:substring(" +
				"'00000000000000000000', " +
				"fn:string-length(" +			
				"xs:string(" +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventProgressCounter))), " +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventProgressCounter, " +
				"':', " +
				"fn:substring(" +
				"'00000000000000000000', " +
				"fn:string-length(" +			
				"xs:string(" +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventLocalCounter))), " +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventLocalCounter)",
				event.getEventDisplayKey(),
                            StringUtil.stringify(t)});
            }
		
                // The throwable is stored only on this path. That is what tells an exception apart
                // from a null result, because both paths set the same status.
                eventInfoHolder.setFailureCausingException(t);

		eventInfoHolder.setDetailedMessage(
				MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
				"DynamicOrderFulfillmentMM", 
				"DynamicOrderFulfillmentMM", 
				"2010-03-24T11:39:35Z",
				"Dynamic_Order_Fulfillment", 
				"Dynamic Order Fulfillment", 
				"Product_Decomposition_Feasibility_CheckEXIT", 
				"Product Decomposition Feasibility CheckEXIT",
				"fn:concat(" +
				"fn:substring(" +
				"'00000000000000000000', " +
				"fn:string-length(" +			
				"xs:string(" +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventProgressCounter))), " +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventProgressCounter, " +
				"':', " +
				"fn:substring(" +
				"'00000000000000000000', " +
				"fn:string-length(" +			
				"xs:string(" +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventLocalCounter))), " +
				"Product_Decomposition_Feasibility_CheckEXIT/BPELData/bpc:eventLocalCounter)",
				event.getEventDisplayKey(),
				StringUtil.stringify(t)));
	
		// A throw inside the try can happen after setEventSequenceIndex has already run, so the
		// holder may keep an index while also carrying this failure status.
		eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
    

     
      
    }




        /**
         * Reads the ECSParentID header text and stores it as the hierarchy instance ID. It uses
         * the same skip, store, check and report pattern as the sequence-index method, with
         * message CWMRT0051E and its own failure status.
         */
        private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckEXIT_44(EventWrapper currentEvent, 
                                                                                                                                        EventInfoHolder eventInfoHolder,
                                                                                                                                        Config config) {
            final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckEXIT_44";

            // When the config does not need a hierarchy instance ID, the holder is not touched.
            if (!this.needsHierarchyInstanceID(config)) {
                // Don't pay for what we don't use.
                return;
            }
            
                   
            try {

                    String ret = null;
			// xsString_PreservingNull is applied to the raw header text, so an absent value stays
			// null and reaches the failure branch below instead of becoming a string.
			Object v = 	
	XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",String.class)
												);
		
		 // Converts the result to a plain String for the holder; null passes through unchanged.
		 ret = v == null ? null : v.toString();
		
		// Stored before the check, so a missing parent ID leaves the holder's hierarchy instance
		// ID set to null.
		eventInfoHolder.setHierarchyInstanceID(ret);
		
		if (eventInfoHolder.getHierarchyInstanceID() == null)
		{
			if (this.getLogger().isLoggable(WsLevel.SEVERE) &&
			     reportFilterFailureInLog(config) )					{				        
				// Unlike the sequence-index report, the expression argument here is the Java call
				// text, with quotes escaped, rather than an XPath expression.
				LoggingUtil.logp(this.getLogger(), 
						 WsLevel.SEVERE,
						 getLoggerName(),
						 METHOD,
						 "CWMRT0051E",
				        	 new Object[]{	"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM", 
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment", 
								"Dynamic Order Fulfillment", 
								"Product_Decomposition_Feasibility_CheckEXIT", 
								"Product Decomposition Feasibility CheckEXIT",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
					    "" });
			}

			// Set whether or not the log entry was written, so the reason for the failure always
			// travels with the holder.
			eventInfoHolder.setDetailedMessage(
					MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
					"DynamicOrderFulfillmentMM",
					"DynamicOrderFulfillmentMM", 
					"2010-03-24T11:39:35Z",
					"Dynamic_Order_Fulfillment", 
					"Dynamic Order Fulfillment", 
					"Product_Decomposition_Feasibility_CheckEXIT", 
					"Product Decomposition Feasibility CheckEXIT",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					""));

			// This status separates a missing root or parent ID from a sequence-number failure.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

		// At FINEST the traced value includes null, so the trace alone shows why the failure
		// status was set.
		if (this.getLogger().isLoggable(WsLevel.FINEST)) {
			this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
                } 
            
        } catch (Throwable t) {
            // Any Throwable from reading or converting the header ends here, and its stack trace
            // is written only at FINE.
            if (this.getLogger().isLoggable(WsLevel.FINE)) {
                this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            }

            
            if (this.getLogger().isLoggable(WsLevel.SEVERE) &&
                reportFilterFailureInLog(config) ) {

                // Same ten arguments as the null-result report, with the stringified throwable as
                // the last one.
                LoggingUtil.logp(this.getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
                        new Object[] { "DynamicOrderFulfillmentMM",
                        "DynamicOrderFulfillmentMM", 
                        "2010-03-24T11:39:35Z",
                        "Dynamic_Order_Fulfillment", 
                        "Dynamic Order Fulfillment", 
                        "Product_Decomposition_Feasibility_CheckEXIT", 
                        "Product Decomposition Feasibility CheckEXIT",
                        "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                        currentEvent.getEventDisplayKey(),
                            StringUtil.stringify(t)});
            }
                // As in the sequence-index method, only this path stores an exception, which tells
                // a thrown failure apart from a null value that carries the same status.
                eventInfoHolder.setFailureCausingException(t);

                    eventInfoHolder.setDetailedMessage(
                            MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                            "DynamicOrderFulfillmentMM", 
                            "DynamicOrderFulfillmentMM", 
                            "2010-03-24T11:39:35Z",
                            "Dynamic_Order_Fulfillment", 
                            "Dynamic Order Fulfillment", 
                            "Product_Decomposition_Feasibility_CheckEXIT", 
                            "Product Decomposition Feasibility CheckEXIT",
                            "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                            currentEvent.getEventDisplayKey(),
                            StringUtil.stringify(t)));
            
                    // The status is set after the message and exception, so the holder is fully
                    // filled in once it is marked failed.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
                }
    
     
      
    }





}
