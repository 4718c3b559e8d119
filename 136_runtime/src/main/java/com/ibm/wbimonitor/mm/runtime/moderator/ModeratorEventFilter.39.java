/*
 * Derives two keys for one kind of incoming event and stores them in the shared EventInfoHolder: a
 * sequence index built from the event's progress and local counters, and a hierarchy instance ID
 * read from the event header's parent ID. Each private method first asks an inherited config check
 * whether its value is needed at all. It then evaluates XPath-style helpers against the event's
 * XML and writes the result into the holder. A null result or any Throwable is turned into a
 * detailed message, a failure status and, when logging and config allow, a SEVERE log entry,
 * rather than being thrown to the caller.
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
 * Extends the shared moderator filter and relies on its getLogger, getLoggerName,
 * reportFilterFailureInLog and needs... checks, adding only the per-event evaluation methods
 * below.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
	
	/**
	 * Builds a value of the form padded progress counter, ':', padded local counter. Padding
	 * follows XPath's 1-based fn:substring: for a counter of length L it takes the 20-zero string
	 * from position L, leaving 21 - L zeros. For example, progress 42 gives 19 zeros then 42 (21
	 * characters), and local 7 gives 20 zeros then 7. The result is "000…042:000…07", with both
	 * halves 21 wide so that string order follows numeric order.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderEXIT_20(
			EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config) {
		// Passed as the source method name in every log record below.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderEXIT_20";
		
		// if we don't need to calculate the sequence index, do nothing.
		if ( ! needsEventSequenceIndex(config) ) return;

		// All event reads sit inside the try, so a bad cast or failed conversion lands in the
		// catch block and is recorded in the holder instead of propagating.
		try {
			// Zero-padded progress counter, ':' and zero-padded local counter.
			Object o = 
				XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"), 
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic(
									(XsAnyAtomicType) InternalMarshall.instance.marshall(
										XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
							java.lang.String.class)), XsAnyAtomicType.class),
					new XsAnyAtomicType[] {
						(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
								new XsString("00000000000000000000"), 
								XPathFunctionsAndOperators.fnStringLength(
									XPathFunctionsAndOperators.xsStringAtomic(
										(XsAnyAtomicType) InternalMarshall.instance.marshall(
											XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
												"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
												"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
												java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
								"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
								java.lang.String.class)), XsAnyAtomicType.class) });
			// Each counter is read from the event twice, once to measure its length and once for
			// its value, so a change to a counter path must be made in both places. A null result
			// is stored unchanged and handled as a failure below.
			String ret = o==null?null:o.toString();
			// The value is stored before the check, and the check reads it back through the
			// holder's getter, so the holder decides what counts as missing.
			eventInfoHolder.setEventSequenceIndex(ret);

			// Handle the case where the user expression does not throw an error
			// or return a value that could be mapped into something we can use.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Logging needs both SEVERE enabled and the config flag. The last message argument
				// is empty because no exception exists on this path.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0052E",
							new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderEXIT", "Issue Completed Customer OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter))), Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter))), Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				}
				// The detailed message is set whether or not anything was logged, so the failure
				// reason is always available from the holder.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderEXIT", "Issue Completed Customer OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter))), Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter))), Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
				// Status marks the event as failing sequence-number retrieval; the null index
				// stays stored in the holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Traces the computed index, including a null one, only at FINEST.
			if ( getLogger().isLoggable(WsLevel.FINEST) ) {
				getLogger().logp(WsLevel.FINEST,
					getLoggerName(),
					METHOD,
					"eventSequenceIndex=" + ret);
			}
		}
		catch (Throwable t) {
			// The full stack trace goes only to FINE; the SEVERE report below carries a
			// stringified form instead.
			if ( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, 
						getLoggerName(),
						METHOD,
						"stack",
						t);
			}
			// Handle any error that results from evaluating the user provided expression.
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
				// Same message key and arguments as the null case, except the last argument is the
				// stringified throwable.
				LoggingUtil.logp(getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderEXIT", "Issue Completed Customer OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter))), Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter))), Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// If the failure happened before setEventSequenceIndex ran, this method leaves the
			// holder's index untouched; only the exception, message and status are recorded.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),  "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderEXIT", "Issue Completed Customer OrderEXIT", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter))), Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter))), Issue_Completed_Customer_OrderEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the event header's ECSParentID text as a string and stores it as the hierarchy
	 * instance ID. A null value or any Throwable marks the event with
	 * FAILED_ROOT_INSTANCE_ID_GETTING and message key CWMRT0051E, mirroring the sequence-index
	 * method above.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderEXIT_20(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder,
			Config config) {
		// Passed as the source method name in every log record below.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Completed_Customer_OrderEXIT_20";

		// When the config does not need the ID, the holder is left unchanged.
		if ( ! needsHierarchyInstanceID(config) ) return; // nothing to do		

		try {
			// No padding or numeric conversion here; the header text is taken as a string, and the
			// null check below treats a null here as the failure case.
			Object o = 
				XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
						"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
						java.lang.String.class));
			// A null result is stored as-is and then reported as a failure below.
			String ret = o==null?null:o.toString();
			// Stored first and read back through the getter, so the check follows whatever the
			// holder keeps.
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			// Handle the case where the user expression does not throw an error
			// or return a value that could be mapped into something we can use.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Requires both SEVERE logging and the config flag. The empty last argument marks
				// that no exception occurred.
				if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
					LoggingUtil.logp(getLogger(),
							WsLevel.SEVERE,
							getLoggerName(),
							METHOD,
							"CWMRT0051E",
							new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderEXIT", "Issue Completed Customer OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				}
				// Set regardless of logging so the failure reason is always readable from the
				// holder.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),  "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderEXIT", "Issue Completed Customer OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
				// Status records that the root instance ID could not be obtained; the null ID
				// remains in the holder.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Traces the resulting ID, including null, only at FINEST.
			if ( getLogger().isLoggable(WsLevel.FINEST) ) {
				getLogger().logp(WsLevel.FINEST,
					getLoggerName(),
					METHOD,
					"hierarchyInstanceID=" + ret);
			}
		}
		catch (Throwable t) {
			// Stack trace only at FINE; the SEVERE entry below carries the stringified throwable.
			if ( getLogger().isLoggable(WsLevel.FINE) ) {
				getLogger().logp(WsLevel.FINE, 
						getLoggerName(),
						METHOD,
						"stack",
						t);
			}
			// handle any error that results from evaluating the user provided expression
			if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
				// Same message key and arguments as the null case, with the stringified throwable
				// as the last argument.
				LoggingUtil.logp(getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[] { "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderEXIT", "Issue Completed Customer OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			}
			// Any earlier hierarchy ID in the holder is not cleared when evaluation fails before
			// setHierarchyInstanceID runs.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),  "DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Completed_Customer_OrderEXIT", "Issue Completed Customer OrderEXIT", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
			// The caller learns of the failure only through this status and the holder's message
			// and exception, since the Throwable is not rethrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
