/*
 * Derives two keys for one kind of incoming event and stores them on the EventInfoHolder passed
 * in. The first is a sequence index built from the event's progress and local counters. The second
 * is a hierarchy instance ID read from the parent ID in the event header. Each helper first asks
 * the config whether its key is wanted, then evaluates its expression, writes the result into the
 * holder and reads it back. A null result or any Throwable is not passed on; instead the holder
 * gets a formatted detail message and a failure status, so a later failing helper replaces the
 * message and status set by an earlier one.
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
 * This file holds part of the ModeratorEventFilter class: two private helpers that compute
 * a sequence index and a root instance ID for one event entry, and record any failure.
 * The members it uses from the other parts of the class are:
 *
 * private boolean needsHierarchyInstanceID(Config config)
 * private boolean needsEventSequenceIndex(Config config)
 * private boolean reportFilterFailureInLog(Config config)
 * protected static Logger getLogger()
 * protected static String getLoggerName()
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/** Compute the sequence index for event 'MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY' */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY_43(EventWrapper currentEvent, 
				EventInfoHolder holder, Config config) {
		// Held in a constant so every log call in this method reports the same source method name.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY_43";

		// Do we need it at all?
		if (!needsEventSequenceIndex(config)) {
			// When no sequence index is wanted, the holder is left untouched, including its status
			// and detail message.
			return;
		}
		
		try {
			// The index joins the progress counter, a colon and the local counter, each
			// left-padded with zeros. The padding is fn:substring of twenty zeros starting at the
			// counter's string length, and with XPath's 1-based start that yields 21 minus that
			// length zeros. Each counter therefore becomes 21 characters, so indexes of equal
			// width compare in numeric order. Example: progress counter 42 and local counter 7
			// give nineteen zeros and 42, a colon, then twenty zeros and 7. Counters of 21 or more
			// digits get no padding.
			Object sequenceIndex = 
				XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"), 
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), 
										XsAnyAtomicType.class)))), 
									
						XsAnyAtomicType.class), 
					
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), 
						XsAnyAtomicType.class), 
						
					new XsAnyAtomicType[] {						
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
							new XsString(":"), 
							XsAnyAtomicType.class), 
						
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
								new XsString("00000000000000000000"), 
								XPathFunctionsAndOperators.fnStringLength(
									XPathFunctionsAndOperators.xsStringAtomic(
										(XsAnyAtomicType) InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsInteger_PreservingNull(
												(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), 
											XsAnyAtomicType.class)))), 
						
							XsAnyAtomicType.class), 
										
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsInteger_PreservingNull(
								(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)), 
							XsAnyAtomicType.class)
					} 
					);
			
			// The ternary keeps a null result as null instead of calling toString on it, so a null
			// reaches the holder and is handled below rather than throwing.
			String sequenceIndexAsString = sequenceIndex == null ? null : sequenceIndex.toString();		
			holder.setEventSequenceIndex(sequenceIndexAsString);
			
			// The check reads the value back from the holder, so it tests what the holder actually
			// stored. A null marks the event as failed without throwing.
			if (holder.getEventSequenceIndex() == null) {
				// The severe entry needs both the logger level and the config's request to report
				// filter failures. The holder is updated below whether or not anything is logged.
				if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) { 
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Product_Decomposition_Feasibility_CheckENTRY", "Product Decomposition Feasibility CheckENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventProgressCounter))), Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventLocalCounter))), Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(),""} );
				}
				
				// The last message argument is empty because there is no exception here; the catch
				// block fills the same slot with the stringified Throwable. The other arguments
				// name the model, the event type and the source expression, so the message points
				// at the failing definition.
				holder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Product_Decomposition_Feasibility_CheckENTRY", "Product Decomposition Feasibility CheckENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventProgressCounter))), Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventLocalCounter))), Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(),""));
				// Failure is reported only through this status; the caller must check it, since
				// nothing is thrown.
				holder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// Written even when the value is null, so a finest-level trace shows the outcome on
			// both paths.
			if( getLogger().isLoggable(WsLevel.FINEST) ) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + sequenceIndexAsString);
			}
				
		} catch( Throwable t ) { 
			// The full stack trace is logged only at fine level; the severe entry below carries
			// the Throwable as text.
			if( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
			}
			
			if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) { 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Product_Decomposition_Feasibility_CheckENTRY", "Product Decomposition Feasibility CheckENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventProgressCounter))), Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventLocalCounter))), Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)} );
			}
				
			// Because Throwable is caught, errors and failed casts inside the expression end up
			// here too. They are stored on the holder instead of reaching the caller.
			holder.setFailureCausingException(t);				
			holder.setDetailedMessage(MessageFormat.format(
				RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0052E" ), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Product_Decomposition_Feasibility_CheckENTRY", "Product Decomposition Feasibility CheckENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventProgressCounter))), Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventLocalCounter))), Product_Decomposition_Feasibility_CheckENTRY/BPELData/bpc:eventLocalCounter)", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));					
			// This is the same status as the null case. Only this catch path stores a Throwable,
			// which is what tells the two causes apart.
			holder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
	
	/** Compute the root instance ID for event 'MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY' */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY_43(EventWrapper currentEvent, 
			EventInfoHolder holder, Config config) {

		// Named in every log call from this method.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Product_Decomposition_Feasibility_CheckENTRY_43";

		// Do we need it at all?
		if (!needsHierarchyInstanceID(config)) {
			// When no hierarchy instance ID is wanted, the holder keeps whatever ID, status and
			// message it already had.
			return;
		}
			
		try {
			// The ID is the text of the parent ID element in the event header, converted to a
			// string. The null-preserving conversion lets a null read pass through as null, so it
			// is caught by the check below.
			Object hierarchyInstanceID = 
				XPathFunctionsAndOperators.xsString_PreservingNull(
					(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", java.lang.String.class)); 
	
			// As with the sequence index, a null stays null rather than being turned into text.
			String hierarchyInstanceIDAsString = hierarchyInstanceID == null ? null : hierarchyInstanceID.toString();		
			holder.setHierarchyInstanceID(hierarchyInstanceIDAsString);
			
			// Only null counts as missing here. A present but empty value passes this check and is
			// stored as is.
			if (holder.getHierarchyInstanceID() == null) {
				// Severe logging is gated the same way as for the sequence index: by logger level
				// and by the config's failure-reporting setting.
				if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) { 
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Product_Decomposition_Feasibility_CheckENTRY", "Product Decomposition Feasibility CheckENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),""} );
				}
				
				// Unlike the sequence-index message, the expression argument quotes the Java call
				// that read the value, not a model expression.
				holder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Product_Decomposition_Feasibility_CheckENTRY", "Product Decomposition Feasibility CheckENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(),""));
				// The status is distinct from the sequence-number status, so callers can tell
				// which of the two keys failed.
				holder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			// Traced at finest on both the success and the null path.
			if( getLogger().isLoggable(WsLevel.FINEST) ) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceIDAsString);
			}
		} catch( Throwable t ) { 	
				
			// The stack trace goes to fine level only. The severe entry and the detail message
			// below carry the Throwable as a string.
			if( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t );
			}
			
			// The final message argument here is the stringified Throwable, where the null path
			// passes an empty string.
			if( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) { 
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Product_Decomposition_Feasibility_CheckENTRY", "Product Decomposition Feasibility CheckENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)} );
			}
			
			// Storing the Throwable lets callers inspect the cause without it being rethrown.
			holder.setFailureCausingException(t);				
			holder.setDetailedMessage(MessageFormat.format(
				RuntimeBundleKeys.resolveMessageAndKey( "CWMRT0051E" ), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Product_Decomposition_Feasibility_CheckENTRY", "Product Decomposition Feasibility CheckENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));						
			// Set last, after the exception and message, so the holder's failure details are
			// complete once the status shows a failure.
			holder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
