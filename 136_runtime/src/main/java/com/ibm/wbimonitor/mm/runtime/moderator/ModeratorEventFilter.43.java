/*
 * Derives two per-event values from a wrapped event and stores them on an EventInfoHolder: a
 * zero-padded sequence index built from the event's progress and local counters, and a hierarchy
 * instance ID read from the event header's ECSParentID. Each of the two private methods follows
 * the same order: return at once if the Config check says the value is not needed, evaluate path
 * lookups and XPath functions, store the result, then treat a null result or any Throwable as a
 * failure. On failure a method logs at SEVERE only when that level is enabled and
 * reportFilterFailureInLog(config) allows it, but it always records a formatted detailed message
 * and a failure status on the holder. No fields are kept; the logger and the config checks come
 * from the superclass.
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
 * Extends the same-named base filter and adds only private extraction helpers; the logger, the
 * logger name and the needs and report checks used below all come from that superclass.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// Builds the sequence index "<zero-padded progress counter>:<zero-padded local counter>"
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT_24(
		EventWrapper wrapper, EventInfoHolder eventInfo, Config config) { 
		// Passed as the source method name to every log call so SEVERE, FINE and FINEST entries
		// can be traced to this method.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT_24";

		// When the configuration does not need a sequence index, the holder is left untouched and
		// no failure status is set.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		try {
			// For each counter the text is cast to an integer and back to a string, so "007" is
			// measured as "7"; fn:substring of twenty zeros from that length then gives 21 minus
			// length zeros. For progress 42 and local 7 the result is nineteen zeros plus "42",
			// then ":", then twenty zeros plus "7", so both parts are 21 characters wide and
			// compare in numeric order as strings. A counter longer than 21 digits gets no
			// padding. Each counter path is read twice.
			final Object eventSequenceIndex = (
	XPathFunctionsAndOperators.fnConcat(((XsAnyAtomicType )InternalMarshall.instance.marshall( 
	XPathFunctionsAndOperators
	.fnSubstring(
	new XsString("00000000000000000000"), 
	XPathFunctionsAndOperators
	.fnStringLength(
	XPathFunctionsAndOperators.xsStringAtomic(
	((XsAnyAtomicType )InternalMarshall.instance.marshall( 
	XPathFunctionsAndOperators.xsInteger_PreservingNull(
	(String)wrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class))
	))), XsAnyAtomicType.class)),
	((XsAnyAtomicType )InternalMarshall.instance.marshall( 
	XPathFunctionsAndOperators.xsInteger_PreservingNull(
	(String)wrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)), 
	new XsAnyAtomicType[] {((XsAnyAtomicType )InternalMarshall.instance.marshall( 
	new XsString(":"), XsAnyAtomicType.class)), ((XsAnyAtomicType )InternalMarshall.instance.marshall( 
	XPathFunctionsAndOperators
	.fnSubstring(
	new XsString("00000000000000000000"), 
	XPathFunctionsAndOperators
	.fnStringLength(
	XPathFunctionsAndOperators.xsStringAtomic(
	((XsAnyAtomicType )InternalMarshall.instance.marshall( 
	XPathFunctionsAndOperators.xsInteger_PreservingNull(
	(String)wrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class))
	))), XsAnyAtomicType.class)),
	((XsAnyAtomicType )InternalMarshall.instance.marshall( 
	XPathFunctionsAndOperators.xsInteger_PreservingNull(
	(String)wrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class))})
			);
			// The XPath value is stored in its string form; a null result is stored as null rather
			// than as the text "null".
			eventInfo.setEventSequenceIndex(eventSequenceIndex == null ? null
					: eventSequenceIndex.toString());

			// A null index counts as a failure even though nothing was thrown.
			if (eventInfo.getEventSequenceIndex() == null) { 
				// The SEVERE entry is optional, but the detailed message and status below are set
				// whether or not it is written.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The arguments name the model, the monitoring context and the event, give the
					// failing expression in XPath form and end with an empty cause, since no
					// exception occurred.
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
							new Object [] {
								"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Update_Customer_BillingEXIT",
								"Update Customer BillingEXIT",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingEXIT/BPELData/bpc:eventProgressCounter))), Update_Customer_BillingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingEXIT/BPELData/bpc:eventLocalCounter))), Update_Customer_BillingEXIT/BPELData/bpc:eventLocalCounter)"
								,
								wrapper.getEventDisplayKey(),
								""
							});
				} 
				// The same arguments are formatted into the message text kept on the holder, so
				// the failure details survive even when logging is off.
				eventInfo.setDetailedMessage(
					MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey(
					"CWMRT0052E"),

					"DynamicOrderFulfillmentMM",
					"DynamicOrderFulfillmentMM",
					"2010-03-24T11:39:35Z",
					"Dynamic_Order_Fulfillment",
					"Dynamic Order Fulfillment",
					"Update_Customer_BillingEXIT",
					"Update Customer BillingEXIT",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingEXIT/BPELData/bpc:eventProgressCounter))), Update_Customer_BillingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingEXIT/BPELData/bpc:eventLocalCounter))), Update_Customer_BillingEXIT/BPELData/bpc:eventLocalCounter)"
					,
					wrapper.getEventDisplayKey(),
					""
				));
				// The status is the holder's signal that the sequence index could not be obtained.
				eventInfo.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Trace output is written on success and after a null result alike, so a null index
			// also appears here as "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex);
			}
		} catch (Throwable failure) {
			// Catching Throwable means lookup, cast or marshalling errors of any kind end in the
			// failure handling below instead of leaving the method.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", failure);
			}
			// Matches the null-result entry except that the last argument carries the stringified
			// exception.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object [] {
								"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Update_Customer_BillingEXIT",
								"Update Customer BillingEXIT",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingEXIT/BPELData/bpc:eventProgressCounter))), Update_Customer_BillingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingEXIT/BPELData/bpc:eventLocalCounter))), Update_Customer_BillingEXIT/BPELData/bpc:eventLocalCounter)"
								,
								wrapper.getEventDisplayKey(),
								StringUtil.stringify(failure)
						});
			}
			// The exception is kept on the holder so the cause stays available after this method
			// returns.
			eventInfo.setFailureCausingException(failure);
			eventInfo.setDetailedMessage(
					MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey(
									"CWMRT0052E"), 
									
								"DynamicOrderFulfillmentMM",
								"DynamicOrderFulfillmentMM",
								"2010-03-24T11:39:35Z",
								"Dynamic_Order_Fulfillment",
								"Dynamic Order Fulfillment",
								"Update_Customer_BillingEXIT",
								"Update Customer BillingEXIT",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingEXIT/BPELData/bpc:eventProgressCounter))), Update_Customer_BillingEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingEXIT/BPELData/bpc:eventLocalCounter))), Update_Customer_BillingEXIT/BPELData/bpc:eventLocalCounter)"
								,
								wrapper.getEventDisplayKey(),
								StringUtil.stringify(failure)
									
								));
				// The same status as the null case; only the stored exception tells the two
				// failure paths apart.
				eventInfo.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
		/**
		 * Reads the ECSParentID text from the event header and stores it as the hierarchy instance
		 * ID, with the same gate, null check and failure handling as the sequence-index method.
		 */
		private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT_24(
		EventWrapper wrapper, EventInfoHolder eventInfo, Config config) { 
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingEXIT_24";
		// Skipped entirely when the configuration does not need a hierarchy instance ID.
		if (!needsHierarchyInstanceID(config)) { 
			return;
		}
		try { 
			// The header value is converted to an XPath string without padding or other reshaping.
			final Object hierarchyInstanceID = (
	XPathFunctionsAndOperators.xsString_PreservingNull(
	(String)wrapper.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))
			);
			// As in the sequence-index method, a null value stays null instead of becoming the
			// text "null".
			eventInfo.setHierarchyInstanceID(hierarchyInstanceID == null ? null
					: hierarchyInstanceID.toString());
			// A missing or null parent ID is reported as a failure without any exception.
			if (eventInfo.getHierarchyInstanceID() == null) { 
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				// This entry uses message key CWMRT0051E, and its expression argument is the Java
				// extraction call as text instead of an XPath expression.
				LoggingUtil.logp(getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0051E",
					new Object [] {
						"DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Update_Customer_BillingEXIT",
						"Update Customer BillingEXIT",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))"
						,
						wrapper.getEventDisplayKey(),
						""
					});
		} 
			// The holder gets the formatted message regardless of whether the SEVERE entry was
			// written.
			eventInfo.setDetailedMessage(
			MessageFormat.format(
			RuntimeBundleKeys.resolveMessageAndKey(
			"CWMRT0051E"), 
	 
			"DynamicOrderFulfillmentMM",
			"DynamicOrderFulfillmentMM",
			"2010-03-24T11:39:35Z",
			"Dynamic_Order_Fulfillment",
			"Dynamic Order Fulfillment",
			"Update_Customer_BillingEXIT",
			"Update Customer BillingEXIT",
			"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))"
			,
			wrapper.getEventDisplayKey(),
			""
	));
		// This status marks the root-instance lookup as failed, separate from the sequence-number
		// status.
		eventInfo.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			} 
			if (getLogger().isLoggable(WsLevel.FINEST)) {
		// The traced value may be null when the failure branch above was taken.
		getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID
		);
			}
		} catch (Throwable failure) { 
		// The full stack trace is written only at FINE; the SEVERE entry below carries the failure
		// only in stringified form.
		if (getLogger().isLoggable(WsLevel.FINE)) {
			getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", failure);
	}
	// Same arguments as the null-result entry, plus the stringified exception as the final
	// argument.
	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
		LoggingUtil.logp(getLogger(),
			WsLevel.SEVERE,
			getLoggerName(),
			METHOD,
			"CWMRT0051E",
			new Object [] {
				"DynamicOrderFulfillmentMM",
				"DynamicOrderFulfillmentMM",
				"2010-03-24T11:39:35Z",
				"Dynamic_Order_Fulfillment",
				"Dynamic Order Fulfillment",
				"Update_Customer_BillingEXIT",
				"Update Customer BillingEXIT",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))"
				,
				wrapper.getEventDisplayKey(),
				StringUtil.stringify(failure)
			});
	}
	// The cause is stored before the message and status so the holder has the complete failure
	// record.
	eventInfo.setFailureCausingException(failure);
			eventInfo.setDetailedMessage(
			MessageFormat.format(
				RuntimeBundleKeys.resolveMessageAndKey(
				"CWMRT0051E"), 
					 
				"DynamicOrderFulfillmentMM",
				"DynamicOrderFulfillmentMM",
				"2010-03-24T11:39:35Z",
				"Dynamic_Order_Fulfillment",
				"Dynamic Order Fulfillment",
				"Update_Customer_BillingEXIT",
				"Update Customer BillingEXIT",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))"
				,
				wrapper.getEventDisplayKey(),
				StringUtil.stringify(failure)						
			));
		// The same status as the null-value path; the stored exception distinguishes a thrown
		// failure.
		eventInfo.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
