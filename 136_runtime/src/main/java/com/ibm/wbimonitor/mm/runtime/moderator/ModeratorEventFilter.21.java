/*
 * Derives two values from an event's XML and records them on an EventInfoHolder: a sequence index
 * built from the event-point progress counter and local counter, and a hierarchy instance ID read
 * from the event header's ECSCurrentID element. Each method first asks an inherited configuration
 * check whether its value is wanted and returns without touching the holder if not. A null result
 * or any Throwable is never rethrown. Instead the method stores a formatted detailed message, the
 * exception if there was one, and a failure status on the holder, so callers must inspect the
 * holder to learn of a failure.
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
 * Subclass of the moderator utility filter of the same simple name, so the fully qualified
 * superclass is needed to avoid the name clash. getLogger, getLoggerName, reportFilterFailureInLog
 * and the needs* checks all come from that superclass.
 */
@SuppressWarnings("all")
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	
/**
 * Get sequence info for the event generator: Dynamic Order Fulfillment Instance Entry: DynamicOrderFulfillmentENTRY
**/
private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
	
	final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1";
	
	// When the configuration does not ask for a sequence index, the holder keeps whatever index
	// and status it already had.
	if ( !needsEventSequenceIndex(config) ) {
		return;
	}
	
	// The catch below takes every Throwable, including Errors, so a bad or missing counter never
	// escapes this method and only shows up as a failure status on the holder.
	try {	
	// Builds the sequence index from the event's progress counter and local counter
			        final XsAnyAtomicType va2 = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
			        	new XsString("00000000000000000000"),
			        	XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
			        	(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
			        	), XsAnyAtomicType.class)))), XsAnyAtomicType.class);
        // Unpadded integer form of the progress counter, appended right after its padding.
        final XsAnyAtomicType va3 = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
        	(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class);
        // Literal separator placed between the progress part and the local-counter part of the
        // index.
        final XsAnyAtomicType va4 = InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class);
        // Same padding rule as va2, applied to the local counter: taking the substring of twenty
        // zeros from 1-based position len yields 21 - len zeros. For local counter 12 (length 2)
        // that gives 19 zeros, and "12" is appended by va6.
        final XsAnyAtomicType va5 = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
        	new XsString("00000000000000000000"),
        	XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
        		(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class);
        // The local counter in integer form, read a second time from the same path used for va5.
        final XsAnyAtomicType va6 = InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
        	(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class);
        // The result is padding + progress + ":" + padding + local, with both halves 21 characters
        // wide for counters of up to 20 digits. Example: progress 7 and local 12 give twenty zeros
        // then "7", a colon, then nineteen zeros then "12". Equal-width zero-padded numbers make
        // string order match numeric order.
        final Object o = XPathFunctionsAndOperators.fnConcat(
        	va2,
        	va3,
        	new XsAnyAtomicType[] {va4, va5, va6});
		// Only a null concat result leads to a null index. Any other object is turned into the
		// index through toString.
		final String ret = o == null ? null : o.toString();
		eventInfoHolder.setEventSequenceIndex(ret);
		// The check reads the value back from the holder rather than ret, so the holder's stored
		// value decides whether this counts as a failure.
		if (eventInfoHolder.getEventSequenceIndex() == null) {
            // SEVERE logging needs both the logger level and the configuration flag. The detailed
            // message below is set either way. The last message argument is empty here because no
            // exception exists in the null case.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1", "CWMRT0052E", 
                                    new Object[] { 
                                                  "DynamicOrderFulfillmentMM",
                                                  "DynamicOrderFulfillmentMM",
                                                  "2010-03-24T11:39:35Z",
                                                  "Dynamic_Order_Fulfillment",
                                                  "Dynamic Order Fulfillment",
                                                  "Dynamic_Order_FulfillmentENTRY",
                                                  "Dynamic Order FulfillmentENTRY",
                                                  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventLocalCounter)",
                                                  event.getEventDisplayKey(), 
                                                  ""
                            				} 
                                );
            }
            // The arguments match the SEVERE log call above, so the message kept on the holder
            // matches what the log shows.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                                       "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", 
                                                  "Dynamic_Order_FulfillmentENTRY", "Dynamic Order FulfillmentENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventLocalCounter)",
                                                  event.getEventDisplayKey(), ""
							));
			// This status is what tells later processing that the sequence index could not be
			// obtained. Without it a null index would look like a normal outcome.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
		// Logs the computed index, which may be null, at FINEST even after a failure was recorded
		// above.
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1", "eventSequenceIndex=" + ret); 
		}
		} catch(Throwable t) {
			// The full stack trace appears only at FINE. The SEVERE message below carries only the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1", "stack", t); 
			}
			// Unlike the null path, the last message argument here is StringUtil.stringify(t), so
			// the log names the cause.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			  LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1", "CWMRT0052E", 
                                       new Object[] {
                                                  "DynamicOrderFulfillmentMM",
                                                  "DynamicOrderFulfillmentMM",
                                                  "2010-03-24T11:39:35Z",
                                                  "Dynamic_Order_Fulfillment",
                                                  "Dynamic Order Fulfillment",
                                                  "Dynamic_Order_FulfillmentENTRY",
                                                  "Dynamic Order FulfillmentENTRY",
                                                  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventLocalCounter)",
                                                  event.getEventDisplayKey(), 
                                                  StringUtil.stringify(t) 
                                        	}
                                );
			}
			// Keeps the original throwable on the holder so later handling can inspect it, in
			// addition to the formatted text.
			eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
                                       "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", 
                                                  "Dynamic_Order_FulfillmentENTRY", "Dynamic Order FulfillmentENTRY", 
                                                  "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventProgressCounter))), Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventLocalCounter))), Dynamic_Order_FulfillmentENTRY/BPELData/bpc:eventLocalCounter)",
                                                  event.getEventDisplayKey(), StringUtil.stringify(t)
							));
			// The exception path and the null-result path end in the same failure status, so the
			// status alone does not tell them apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
}
/**
 * Get root instance ID property for the event generator: Dynamic Order Fulfillment Instance Entry: DynamicOrderFulfillmentENTRY
**/
private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
	
	final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1";
	
	// When hierarchy instance IDs are not needed, the method returns before reading the event,
	// leaving the holder unchanged.
	if ( !needsHierarchyInstanceID(config) ) {
		return;
	}
	
	// Same pattern as the sequence-index method: every Throwable is caught and turned into holder
	// state instead of being propagated.
	try {
		// Reads the ECSCurrentID text from the event header and passes it through
		// xsString_PreservingNull. The resulting object's string form becomes the hierarchy
		// instance ID.
		final Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
		(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
		// A null object gives a null ID, which the check below treats as a failure.
		final String ret = o == null ? null : o.toString();
		// The ID is stored before validation, so on failure the holder ends up with a null ID plus
		// a failure status.
		eventInfoHolder.setHierarchyInstanceID(ret);
		if (eventInfoHolder.getHierarchyInstanceID() == null) {
            // Logged only when both the SEVERE level and reportFilterFailureInLog allow it. The
            // expression text in the arguments shows the Java call used, not an XPath expression.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1", "CWMRT0051E", 
                                    new Object[] { 
                                                  "DynamicOrderFulfillmentMM",
                                                  "DynamicOrderFulfillmentMM",
                                                  "2010-03-24T11:39:35Z",
                                                  "Dynamic_Order_Fulfillment",
                                                  "Dynamic Order Fulfillment",
                                                  "Dynamic_Order_FulfillmentENTRY",
                                                  "Dynamic Order FulfillmentENTRY",
                                                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                                  currentEvent.getEventDisplayKey(), 
                                                  ""
                            				} 
                                );
            }
            // Sets the detailed message whatever the logging settings, with an empty final
            // argument because no exception occurred.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                                       "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", 
                                                  "Dynamic_Order_FulfillmentENTRY", "Dynamic Order FulfillmentENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                                  currentEvent.getEventDisplayKey(), ""
							));
			// Marks the event as failed on the root instance ID, a status separate from the
			// sequence-number failure.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
		// The ID is logged at FINEST whether or not it was null.
		if (getLogger().isLoggable(WsLevel.FINEST)) {
			getLogger().logp(WsLevel.FINEST, getLoggerName(), "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1", "hierarchyInstanceID=" + ret); 
		}
		} catch (Throwable t) {
			// The stack trace goes only to FINE-level logging. Operators at SEVERE see just the
			// formatted message.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1", "stack", t); 
			}
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
			  LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Dynamic_Order_FulfillmentENTRY_1", "CWMRT0051E", 
                                       new Object[] {
                                                  "DynamicOrderFulfillmentMM",
                                                  "DynamicOrderFulfillmentMM",
                                                  "2010-03-24T11:39:35Z",
                                                  "Dynamic_Order_Fulfillment",
                                                  "Dynamic Order Fulfillment",
                                                  "Dynamic_Order_FulfillmentENTRY",
                                                  "Dynamic Order FulfillmentENTRY",
                                                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                                  currentEvent.getEventDisplayKey(), 
                                                  StringUtil.stringify(t) 
                                        	}
                                );
			}
			// Keeps the throwable on the holder alongside the message and status set next.
			eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
                                       "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", 
                                                  "Dynamic_Order_FulfillmentENTRY", "Dynamic Order FulfillmentENTRY", 
                                                  "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
                                                  currentEvent.getEventDisplayKey(), StringUtil.stringify(t)
							));
			// Both failure paths of this method, a null ID and a thrown exception, set this same
			// status.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
}

}
