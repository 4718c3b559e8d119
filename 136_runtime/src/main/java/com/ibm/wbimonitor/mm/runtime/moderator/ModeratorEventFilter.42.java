/*
 * Reads values out of an incoming event and records them on an EventInfoHolder for one monitoring
 * context and one information element. Each of the two private methods checks the Config first and
 * returns early, leaving the holder untouched, when that value is not needed. Otherwise it
 * evaluates an XPath-style expression over scalar paths in the event and stores the string result
 * on the holder. When the result is null, or any Throwable is raised, it stores a formatted
 * message and a failure status instead of throwing. The two methods share no state apart from the
 * holder passed in.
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
 * This is the implementation of {@link com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter}.
 * 
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    //====================================================================================================
    //   For package: MC_Dynamic_Order_Fulfillment at version DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z.
    //   It is for Monitored Entity: Dynamic_Order_Fulfillment.
    //====================================================================================================
	//------------------------------------------------------------------------------------------------------
    //   From Information Element: Update_Customer_BillingENTRY.
	//------------------------------------------------------------------------------------------------------

	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY_23(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Used as the source-method name in every log entry below, so log lines can be traced back
		// to this extraction.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY_23";

		// When the config does not ask for a sequence index, the holder keeps whatever index and
		// status it already had.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		
		// Everything from evaluation to storing is inside the try, so a bad counter value ends in
		// a failure status on the holder rather than an exception thrown to the caller.
		try {
			// Zero-padded progress counter, ':', zero-padded local counter
			Object obj = 
				(XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class),
					new XsAnyAtomicType[] {
						(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
						(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)
					}));
			// Under XPath fn:substring rules, taking the 20-zero string from position
			// string-length(counter) leaves 21 minus the length in zeros. For progress counter 123
			// and local counter 7 that gives 000000000000000000123:000000000000000000007. Each
			// half is 21 characters for counters of up to 20 digits, so comparing indexes as
			// strings orders them the same way as comparing the numbers.
			String ret = (obj == null) ? null : obj.toString();
			// The value is stored before the null check, so a null result is still written to the
			// holder and then replaces nothing else.
			eventInfoHolder.setEventSequenceIndex(ret);
			
			// The check reads the value back from the holder rather than using ret. Both are the
			// same object here.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The SEVERE entry needs both the logger level and the config switch. The message
				// and status set below do not depend on logging.
				if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				{
					// The argument list carries the expression text, the event display key and an
					// empty cause slot, because no exception exists on this path.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
						new Object[] {
							"DynamicOrderFulfillmentMM",
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Update_Customer_BillingENTRY",
							"Update Customer BillingENTRY",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingENTRY/BPELData/bpc:eventProgressCounter))), Update_Customer_BillingENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingENTRY/BPELData/bpc:eventLocalCounter))), Update_Customer_BillingENTRY/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(),
							""
						});
				}
				// This builds the same text as the log entry and stores it even when logging is
				// off, so the failure reason is kept on the holder for later handling.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"DynamicOrderFulfillmentMM",
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Update_Customer_BillingENTRY",
							"Update Customer BillingENTRY",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingENTRY/BPELData/bpc:eventProgressCounter))), Update_Customer_BillingENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingENTRY/BPELData/bpc:eventLocalCounter))), Update_Customer_BillingENTRY/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(),
							""));
				// The failure status is set only when the result is null. A successful evaluation
				// leaves the status as it was.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// The trace is written for both outcomes, so a null index shows up as
			// eventSequenceIndex=null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
			}
		} catch(Throwable t) {
			// The full stack goes only to FINE. The SEVERE entry and the detailed message carry
			// the stringified throwable instead.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)
				&& reportFilterFailureInLog(config))
			{
				// This has the same arguments as the null-result entry, except that the last slot
				// holds StringUtil.stringify(t) in place of the empty string.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
					new Object[] {
						"DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Update_Customer_BillingENTRY",
						"Update Customer BillingENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingENTRY/BPELData/bpc:eventProgressCounter))), Update_Customer_BillingENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingENTRY/BPELData/bpc:eventLocalCounter))), Update_Customer_BillingENTRY/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					});
			}

			// The throwable is stored before the message and status, so the holder carries the
			// cause along with the failure.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
						.setDetailedMessage(MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"DynamicOrderFulfillmentMM",
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Update_Customer_BillingENTRY",
							"Update Customer BillingENTRY",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingENTRY/BPELData/bpc:eventProgressCounter))), Update_Customer_BillingENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Update_Customer_BillingENTRY/BPELData/bpc:eventLocalCounter))), Update_Customer_BillingENTRY/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(),
							StringUtil.stringify(t)));
			// Catching Throwable means that Errors as well as exceptions end here with this
			// status. Nothing is rethrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Mirrors the sequence-index method, but it fills the hierarchy instance ID and uses message
	 * key CWMRT0051E and FAILED_ROOT_INSTANCE_ID_GETTING for failures.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY_23(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Update_Customer_BillingENTRY_23";

		// This step is skipped entirely when the config does not need a hierarchy instance ID, so
		// the holder keeps its prior values.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		
		try {
			// The ECSParentID text is passed through as a string with no padding or arithmetic, so
			// the stored ID is the header value itself.
			Object obj = 
				(XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)));
			// A null result from the conversion becomes a null ID and leads to the failure branch
			// below.
			String ret = (obj == null) ? null : obj.toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			
			// A missing parent ID in the event header ends up here, because the value read back
			// from the holder is null.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				{
					// In this message the expression argument is the Java call text, with escaped
					// quotes, rather than an XPath expression. The cause slot is empty.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
						new Object[] {
							"DynamicOrderFulfillmentMM",
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Update_Customer_BillingENTRY",
							"Update Customer BillingENTRY",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							""
						});
				}
				// The detailed message is stored regardless of the logging checks above.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
							"DynamicOrderFulfillmentMM",
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Update_Customer_BillingENTRY",
							"Update Customer BillingENTRY",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							""));
				// This status lets later code tell a missing root instance ID apart from a
				// sequence-number failure.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				// The ID is logged at FINEST even when it is null, which matches the failure
				// branch above.
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
			}
		} catch(Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}

			if (getLogger().isLoggable(WsLevel.SEVERE)
				&& reportFilterFailureInLog(config))
			{
				// The SEVERE entry is again gated by level and config, and it appends the
				// stringified throwable as the last argument.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
					new Object[] {
						"DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Update_Customer_BillingENTRY",
						"Update Customer BillingENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)
					});
			}

			// The cause is kept on the holder so that it is available alongside the detailed
			// message.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
						.setDetailedMessage(MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
							"DynamicOrderFulfillmentMM",
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Update_Customer_BillingENTRY",
							"Update Customer BillingENTRY",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							StringUtil.stringify(t)));
			// Any Throwable during extraction ends with this status, and the method returns
			// normally.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
