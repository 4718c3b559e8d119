/*
 * Extends the shared moderator event filter with two private extractors for one event type, each
 * of which pulls a value out of the event XML through XPath-style helper functions and stores it
 * in the supplied EventInfoHolder. The sequence extractor joins two zero-padded counters from the
 * event point data. The root-instance extractor reads the parent ID from the event header. Each
 * returns at once when its config check from the base class says the value is not needed. A null
 * result or any Throwable leaves a formatted CWMRT message and a failure status in the holder, and
 * the error is logged at SEVERE only when the logger and the config both allow it.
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
 * Keeps no fields, so all results pass through the EventInfoHolder that the caller supplies for
 * each event.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


	//getSequenceID methods are used to extract the event sequence index of an event.
	//  the event sequence index is built in the format
	//  padding + bpc:eventProgressCounter : padding + bpc:eventLocalCounter
	//  where padding - ZEROs taken from a string of 20 ZEROs, starting at the position given by the length of the counter that follows
    private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionENTRY_39(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Passed as the source method name to every log call below, so log records can be traced
        // to this extractor.
        String METHOD="getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionENTRY_39";
        //	    Do we need the EventSequence for this event.
        if (!needsEventSequenceIndex(config)) {
			return; //if the filter doesn't use the Event Sequence number, then we no longer need to do any processing.
		}
        // Example: eventProgressCounter "123" gives 3 characters, and substring of 20 zeros from
        // position 3 keeps positions 3 to 20, which is 18 zeros; with eventLocalCounter "7" the
        // index is 18 zeros + "123" + ":" + 20 zeros + "7". Each counter of up to 20 digits thus
        // takes 21 characters, so plain string order follows numeric order. Each counter is read
        // twice, once to measure its length and once as the value itself.
        try {
        	//get the extracted value.
        	Object value =XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))),XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"),XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))),XsAnyAtomicType.class), (XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)});

            //put this value in the eventInfoHolder
        	String ret = value == null ? null : value + "";
        	// The null check below tests the value held by the holder, which is the result that
        	// later processing reads.
        	eventInfoHolder.setEventSequenceIndex(ret);

            if (eventInfoHolder.getEventSequenceIndex() == null) {
    		// Only the log line depends on the SEVERE level and the config flag, while the message
    		// and status below are set in every null case.
    		if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
	    		    // The last argument is empty because no exception caused this failure, while
	    		    // the catch block puts the stringified Throwable there.
	    		    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
        	"CWMRT0052E", 
        	new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_SP_RequisitionENTRY", "Track & Manage SP RequisitionENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
            }
            // Formats the same message key and arguments as the log line, so the holder carries
            // the text even when logging is off.
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_SP_RequisitionENTRY", "Track & Manage SP RequisitionENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
            // Marks the event as failed for its sequence number, which the catch block also sets
            // when an exception is thrown.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
            }
            //trace for debugging
            if (getLogger().isLoggable(WsLevel.FINEST)) {
               	// Runs after both the success path and the null path, so a null index also shows
               	// in the trace.
               	getLogger().logp(WsLevel.FINEST, getLoggerName(),METHOD,
               				"eventSequenceIndex=" + ret);
        }
        } catch (Throwable t) {
            // Any Throwable from reading, converting, casting or concatenating ends here, and the
            // full stack goes to FINE while SEVERE carries only the message.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                   getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
                            "stack", t);
        }

            // Uses the same key and arguments as the null case, except that the final argument is
            // the stringified Throwable.
            if(getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                "CWMRT0052E", 
                new Object[]{"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_SP_RequisitionENTRY", "Track & Manage SP RequisitionENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventLocalCounter)", 
                event.getEventDisplayKey(), StringUtil.stringify(t)});
            }

            // Keeps the Throwable in the holder, since the status alone does not tell a thrown
            // error from a null result.
            eventInfoHolder.setFailureCausingException(t);
            eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Track__x0026__Manage_SP_RequisitionENTRY", "Track & Manage SP RequisitionENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_SP_RequisitionENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
            // Same status as the null path, so both failure kinds are reported to callers the same
            // way.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
        }
    }


	/**
	 * Sets the hierarchy instance ID from the ECSParentID text in the event header and reports the
	 * CWMRT0051E failure by the same pattern as the sequence extractor.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionENTRY_39(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_SP_RequisitionENTRY_39";
		// Returns before any XPath work when the config does not need the hierarchy ID, so the
		// holder's value is left untouched.
		if (!needsHierarchyInstanceID(config))
			return;
		try {
			// Converts the text through xs:string, keeping null, so an absent header value ends in
			// the null branch below.
			Object value = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			// The concatenation with an empty string turns a non-null result into a plain Java
			// String for the holder.
			String ret = (value == null) ? null : value + "";

			eventInfoHolder.setHierarchyInstanceID(ret);
			// Tests the stored value instead of the local one, as the sequence extractor does.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					// The expression argument here is Java call text, not an XPath expression, and
					// it names the header path that failed to resolve.
					LoggingUtil.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0051E",
									new Object[] {
											"DynamicOrderFulfillmentMM",
											"DynamicOrderFulfillmentMM",
											"2010-03-24T11:39:35Z",
											"Dynamic_Order_Fulfillment",
											"Dynamic Order Fulfillment",
											"Track__x0026__Manage_SP_RequisitionENTRY",
											"Track & Manage SP RequisitionENTRY",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											"" });
				}
				// Set even when SEVERE logging is off, so the holder always explains a null ID.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0051E"),
										"DynamicOrderFulfillmentMM",
										"DynamicOrderFulfillmentMM",
										"2010-03-24T11:39:35Z",
										"Dynamic_Order_Fulfillment",
										"Dynamic Order Fulfillment",
										"Track__x0026__Manage_SP_RequisitionENTRY",
										"Track & Manage SP RequisitionENTRY",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(), ""));
				// A missing parent ID is recorded with the same status as a thrown error in the
				// catch block.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the value that was stored, which is null in the failure case.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			// The full stack goes to FINE, while the SEVERE entry below carries only the
			// stringified Throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);
			}

			// Logs only when both the logger level and the config's failure-reporting flag permit
			// it.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[] {
								"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Track__x0026__Manage_SP_RequisitionENTRY",
								"Track & Manage SP RequisitionENTRY",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(t) });
			}

			// Keeps the cause so it can be read from the holder after this method returns.
			eventInfoHolder.setFailureCausingException(t);
			// The last argument holds the stringified Throwable where the null path passes an
			// empty string.
			eventInfoHolder
					.setDetailedMessage(MessageFormat.format(
									RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
									"DynamicOrderFulfillmentMM",
									"DynamicOrderFulfillmentMM",
									"2010-03-24T11:39:35Z",
									"Dynamic_Order_Fulfillment",
									"Dynamic Order Fulfillment",
									"Track__x0026__Manage_SP_RequisitionENTRY",
									"Track & Manage SP RequisitionENTRY",
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
									currentEvent.getEventDisplayKey(),
									StringUtil.stringify(t)));
			// Ends the catch with the root-instance failure status, so the holder records the
			// failure even though the Throwable is not rethrown.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

	}

	
}
