/*
 * Two filter steps each read values from one event through XPath paths and store them on an
 * EventInfoHolder: a zero-padded sequence index built from two counters, and a hierarchy instance
 * ID read from a header field. Each step first asks the merged config whether its value is needed
 * and returns early, leaving the holder untouched, when it is not. A null result or any Throwable
 * makes the step log a severe message when allowed, put a formatted detailed message and a failure
 * status on the holder, and return normally. The caller must therefore read the holder's status
 * after each step.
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

// Filter steps that compute an event's sequence index and its root instance ID,
// and record failures on the event info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds a sortable index from the progress and local counters and stores it as the event
	 * sequence index. If the value is null or evaluation throws, the holder gets
	 * FAILED_SEQUENCE_NUMBER_GETTING instead.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY_31(
		EventWrapper  currentEvent,
		EventInfoHolder eventInfoHolder,
		final Config theMergedConfig
	)
	{
		// Passed as the source method name in every log record this method writes.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY_31";

		// When the config does not ask for a sequence index, the holder is left untouched.
		if (!needsEventSequenceIndex(theMergedConfig))
			return;

		try
		{
			// Each counter is read as text, converted to an integer and then back to a string. It
			// is then prefixed with fn:substring of twenty zeros, starting at the string's length.
			// XPath substring is 1-based, so a value of length L gets 21 - L zeros and each part
			// is 21 characters wide. For example, progress counter 42 and local counter 7 give 19
			// zeros + "42" + ":" + 20 zeros + "7". Equal width makes string order follow numeric
			// order.
			final Object eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
									XsAnyAtomicType.class
								)
							)
						)
					),
					XsAnyAtomicType.class
				),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
					XsAnyAtomicType.class
				),
				new XsAnyAtomicType[]{
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						new XsString(":"),
						XsAnyAtomicType.class
					),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic(
								(XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
									XsAnyAtomicType.class
								)
							)
						)
					),
					XsAnyAtomicType.class
				),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),
					XsAnyAtomicType.class
				)
			}
		);
			// The ternary keeps null as null; without it, "" + null would store the text "null"
			// and hide the failure.
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex == null ? null : "" + eventSequenceIndex);

			// A null index means the expression produced no value, for example when a counter was
			// absent. This is treated as a failure even though nothing was thrown.
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				// The severe log needs both the logger level and the config's report flag.
				// Arguments 0 to 6 identify the model, monitoring context and event, 7 is the
				// XPath source text, and 8 is the event's display key. The last argument is empty
				// because there is no exception here.
				if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(theMergedConfig))
					LoggingUtil.logp(
						ModeratorEventFilter.getLogger(),
						WsLevel.SEVERE,
						ModeratorEventFilter.getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[] {
							"DynamicOrderFulfillmentMM",	//0
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Decompose_Resource_OrdersENTRY",
							"Decompose Resource OrdersENTRY",	//6
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Resource_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Resource_OrdersENTRY/BPELData/bpc:eventLocalCounter)",
						 currentEvent.getEventDisplayKey(),
				""				 }
						);
				// The detailed message is set whether or not the log was written, so the failure
				// text is always available on the holder.
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"DynamicOrderFulfillmentMM",	//0
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Decompose_Resource_OrdersENTRY",
						"Decompose Resource OrdersENTRY",	//6
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Resource_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Resource_OrdersENTRY/BPELData/bpc:eventLocalCounter)",
						 currentEvent.getEventDisplayKey(),
							""						)
						);
				// The method still returns normally, so callers learn of the failure only from
				// this status.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// The trace line prints the raw result, including null.
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINEST))
				ModeratorEventFilter.getLogger().logp(WsLevel.FINEST, ModeratorEventFilter.getLoggerName(), METHOD, "eventSequenceIndex=" + eventSequenceIndex);
		}
		catch (Throwable t)
		{
			// Catching Throwable means errors as well as exceptions in evaluation end up as a
			// recorded failure, not an escape to the caller. The full stack is traced only at
			// FINE.
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINE))
				ModeratorEventFilter.getLogger().logp(WsLevel.FINE, ModeratorEventFilter.getLoggerName(), METHOD, "stack", t);
			// Same message key and arguments as the null case, except that the last slot carries
			// the stringified throwable.
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(theMergedConfig))
				LoggingUtil.logp(
					ModeratorEventFilter.getLogger(),
					WsLevel.SEVERE,
					ModeratorEventFilter.getLoggerName(),
					METHOD,
					"CWMRT0052E",
					new Object[]{
						"DynamicOrderFulfillmentMM",	//0
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Decompose_Resource_OrdersENTRY",
						"Decompose Resource OrdersENTRY",	//6
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Resource_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Resource_OrdersENTRY/BPELData/bpc:eventLocalCounter)",
						 currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)						}
					);
			// Keeping the throwable lets a caller tell a thrown failure apart from a null result,
			// since both set the same status.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"DynamicOrderFulfillmentMM",	//0
					"DynamicOrderFulfillmentMM",
					"2010-03-24T11:39:35Z",
					"Dynamic_Order_Fulfillment",
					"Dynamic Order Fulfillment",
					"Decompose_Resource_OrdersENTRY",
					"Decompose Resource OrdersENTRY",	//6
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersENTRY/BPELData/bpc:eventProgressCounter))), Decompose_Resource_OrdersENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersENTRY/BPELData/bpc:eventLocalCounter))), Decompose_Resource_OrdersENTRY/BPELData/bpc:eventLocalCounter)",
					 currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)					)
				);
			// Same status as the null-result branch.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the ECSParentID header text, converts it to an xs:string and stores it as the
	 * hierarchy instance ID. On a null result or a throw, the holder gets
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY_31(
		EventWrapper  currentEvent,
		EventInfoHolder eventInfoHolder,
		final Config theMergedConfig
	)
	{
		// Source method name for this method's log records.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersENTRY_31";

		// Skipped entirely when the config does not need a hierarchy instance ID.
		if (!needsHierarchyInstanceID(theMergedConfig))
			return;

		try
		{
			final Object hierarchyInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));
			// As in the sequence step, null is kept as null rather than turned into the text
			// "null".
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID == null ? null : "" + hierarchyInstanceID);

			// A missing or empty-to-null header value is reported as a failure without any
			// exception.
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{
				// Uses message key CWMRT0051E. Argument 7 here is the Java expression that was
				// evaluated, not XPath text.
				if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(theMergedConfig))
					LoggingUtil.logp(
						ModeratorEventFilter.getLogger(),
						WsLevel.SEVERE,
						ModeratorEventFilter.getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[] {
							"DynamicOrderFulfillmentMM",	//0
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Decompose_Resource_OrdersENTRY",
							"Decompose Resource OrdersENTRY",	//6
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
						 currentEvent.getEventDisplayKey(),
				""				 }
						);
				// Set independently of the log guard so the holder always explains the failure.
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"DynamicOrderFulfillmentMM",	//0
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Decompose_Resource_OrdersENTRY",
						"Decompose Resource OrdersENTRY",	//6
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
						 currentEvent.getEventDisplayKey(),
							""						)
						);
				// Marks the root-instance lookup as failed; execution continues to the trace line
				// below.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Traces the extracted ID, null included, at FINEST only.
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINEST))
				ModeratorEventFilter.getLogger().logp(WsLevel.FINEST, ModeratorEventFilter.getLoggerName(), METHOD, "hierarchyInstanceID=" + hierarchyInstanceID);
		}
		catch (Throwable t)
		{
			// Any Throwable from reading or converting the header is caught here. Its stack is
			// traced at FINE.
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.FINE))
				ModeratorEventFilter.getLogger().logp(WsLevel.FINE, ModeratorEventFilter.getLoggerName(), METHOD, "stack", t);
			// Same arguments as the null branch, with the stringified throwable in the final slot.
			if (ModeratorEventFilter.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(theMergedConfig))
				LoggingUtil.logp(
					ModeratorEventFilter.getLogger(),
					WsLevel.SEVERE,
					ModeratorEventFilter.getLoggerName(),
					METHOD,
					"CWMRT0051E",
					new Object[]{
						"DynamicOrderFulfillmentMM",	//0
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Decompose_Resource_OrdersENTRY",
						"Decompose Resource OrdersENTRY",	//6
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
						 currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)						}
					);
			// Stores the cause so the caller can tell this branch apart from a null result.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"DynamicOrderFulfillmentMM",	//0
					"DynamicOrderFulfillmentMM",
					"2010-03-24T11:39:35Z",
					"Dynamic_Order_Fulfillment",
					"Dynamic Order Fulfillment",
					"Decompose_Resource_OrdersENTRY",
					"Decompose Resource OrdersENTRY",	//6
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
					 currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)					)
				);
			// Same failure status as the null-result branch above.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
