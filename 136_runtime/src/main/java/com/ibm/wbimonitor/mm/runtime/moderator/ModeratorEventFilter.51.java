/*
 * Derives two values from a Common Base Event for one monitoring context and stores each on the
 * EventInfoHolder passed in: an ordering key built from the event's progress and local counters,
 * and a root instance ID read from the parent ID in the event header. Each of the two private
 * methods first asks an inherited config check whether its value is needed, and returns without
 * touching the holder when it is not. A null result or any Throwable leaves a status code and a
 * formatted detailed message on the holder, and a thrown failure also keeps the exception. A
 * SEVERE log entry is written only when both the logger level and the config allow it.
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
 * Computes the event sequence index and the root instance ID of events
 * and records any failure on the event info holder.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Generated eventSequenceIndex computation method for model Dynamic_Order_Fulfillment context Decompose_Resource_OrdersEXIT
	 *
	 * @param event the event from which eventSequenceIndex is to be computed
	 * @param eventInfoHolder conveys results of computation, and failure information
	 * if present
	 * @param config contains settings reflecting users desire to report or refrain from reporting failure mesages,
	 * exceptions in log, as well as collect needed data
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT_32(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// METHOD is passed as the source method in every logp call below, so entries from this
		// computation can be told apart in the log.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT_32";

		// When no sequence index is needed, the holder keeps whatever it had: no index, status or
		// message is set here.
		if (!needsEventSequenceIndex(config))
		{
			return;
		}

		try
		{

			// Under XPath fn:substring rules, taking the 20 zeros from position L keeps 21 minus L
			// of them, so a counter of L digits comes out 21 characters wide. For example,
			// progress counter 123 and local counter 5 give 18 zeros, then "123", then ":", then
			// 20 zeros, then "5". Each counter is read twice, once for its length and once for its
			// value, and both reads convert it to an integer first. String comparison of two
			// indexes therefore follows the numeric order of the counters, as long as each counter
			// has at most 21 digits.
			Object eventSequenceIndex = XPathFunctionsAndOperators.fnConcat(
				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"), 
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
								(java.lang.String)event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))
								, XsAnyAtomicType.class))
				))
				, XsAnyAtomicType.class),
				(XsAnyAtomicType) 
					InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
						(java.lang.String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", 
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))
						, XsAnyAtomicType.class),
				new XsAnyAtomicType[] {
				(XsAnyAtomicType) 
					InternalMarshall.instance.marshall(new XsString(":")
					, XsAnyAtomicType.class),
				(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(
					new XsString("00000000000000000000"), 
					XPathFunctionsAndOperators.fnStringLength(
						XPathFunctionsAndOperators.xsStringAtomic(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
								(java.lang.String)event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
									"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))
								, XsAnyAtomicType.class))
				))
				, XsAnyAtomicType.class),
				(XsAnyAtomicType) 
					InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
						(java.lang.String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", 
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class))
						, XsAnyAtomicType.class)}
			);

			// A null result stays null rather than becoming the text "null", so the check below
			// can detect it.
			String eventSequenceIndexTxt = ( eventSequenceIndex == null ) ? null : eventSequenceIndex.toString();
			// The value is stored first, and the null check below reads it back from the holder.
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndexTxt);

			// Check if the eventSequenceIndex string wound up with a null value.  If so, then record an eventDeserializationFailure.
			if ( eventInfoHolder.getEventSequenceIndex() == null )
			{
				// The SEVERE entry needs both the logger level and reportFilterFailureInLog; the
				// holder's message and status below are set whichever way this test goes.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// The arguments are the model identifiers and display names, the context ID
					// and name, the source expression text, and the event's display key. The last
					// slot is empty here, while the catch block puts the exception text there.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
							"CWMRT0052E",
							new Object[] { "DynamicOrderFulfillmentMM",
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Decompose_Resource_OrdersEXIT",
							"Decompose Resource OrdersEXIT",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Resource_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Resource_OrdersEXIT/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(), ""});
				}
				// The resolved CWMRT0052E text is filled with the same arguments as the log entry,
				// so the holder carries a readable reason even when nothing is logged.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"DynamicOrderFulfillmentMM",
					"DynamicOrderFulfillmentMM",
					"2010-03-24T11:39:35Z",
					"Dynamic_Order_Fulfillment",
					"Dynamic Order Fulfillment",
					"Decompose_Resource_OrdersEXIT",
					"Decompose Resource OrdersEXIT",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Resource_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Resource_OrdersEXIT/BPELData/bpc:eventLocalCounter)",
					event.getEventDisplayKey(), ""));
				// No failure-causing exception is set on this path, because nothing was thrown.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// The trace prints "eventSequenceIndex=null" when the index is missing, after the
			// failure has already been recorded above.
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"eventSequenceIndex=" + eventSequenceIndexTxt);
			}
		}
		catch (Throwable ex)
		{
			// Catching Throwable means that a cast failure, or any error inside the expression
			// calls, is recorded on the holder instead of reaching the caller. The stack trace is
			// logged at FINE regardless of the config flag.
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", ex);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// The arguments are the same as on the null path, except the last slot carries the
				// stringified exception.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E",
						new Object[] { "DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Decompose_Resource_OrdersEXIT",
						"Decompose Resource OrdersEXIT",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Resource_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Resource_OrdersEXIT/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(), StringUtil.stringify(ex)});
			}

			// Setting the failure-causing exception along with detailed message and
			// status indicates the event cannot be deserialized.
			eventInfoHolder.setFailureCausingException(ex);
			// The same CWMRT0052E message key is used as on the null path, so a thrown failure
			// differs on the holder only by the stored exception and the exception text in the
			// last argument.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
				RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
				"DynamicOrderFulfillmentMM",
				"DynamicOrderFulfillmentMM",
				"2010-03-24T11:39:35Z",
				"Dynamic_Order_Fulfillment",
				"Dynamic Order Fulfillment",
				"Decompose_Resource_OrdersEXIT",
				"Decompose Resource OrdersEXIT",
				"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Resource_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Resource_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Resource_OrdersEXIT/BPELData/bpc:eventLocalCounter)",
				event.getEventDisplayKey(), StringUtil.stringify(ex)));
			// This is the same status as the null path, so code reading the status alone cannot
			// tell the two causes apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Generated rootInstanceID computation method for model Dynamic_Order_Fulfillment context Decompose_Resource_OrdersEXIT
	 *
	 * @param currentEvent the event from which rootInstanceID is to be computed
	 * @param eventInfoHolder conveys results of computation, and failure information
	 * if present
	 * @param config contains settings reflecting users desire to report or refrain from reporting failure messages,
	 * exceptions in log, as well as collect needed data
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT_32(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// The method name is used as the logp source method, as in the sequence index computation.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_Resource_OrdersEXIT_32";

		// When no hierarchy instance ID is needed, the holder is left without one and with no
		// status change.
		if (!needsHierarchyInstanceID(config))
		{
			return;
		}

		try
		{
			// The root instance ID is the ECSParentID text from the event header, converted to an
			// XPath string with no padding or other derivation.
			Object rootInstanceID = XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)currentEvent.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", 
					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class));

			// As with the sequence index, a null result is kept as null so the check below can
			// flag it.
			String rootInstanceIDTxt = ( rootInstanceID == null ) ? null : rootInstanceID.toString();
			// The root instance ID is stored under the holder's hierarchy instance ID, and the
			// check below reads it back from there.
			eventInfoHolder.setHierarchyInstanceID(rootInstanceIDTxt);

			// Check if rootInstanceID was computed to null.  If so, then record an eventDeserializationFailure.
			if ( eventInfoHolder.getHierarchyInstanceID() == null )
			{
				// This uses the same gate as the sequence index path: both the logger level and
				// reportFilterFailureInLog must allow the entry.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					// Message CWMRT0051E is used here instead of CWMRT0052E. Its expression slot
					// holds the text of the Java call rather than an XPath expression.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
							"CWMRT0051E",
							new Object[] { "DynamicOrderFulfillmentMM",
							"DynamicOrderFulfillmentMM",
							"2010-03-24T11:39:35Z",
							"Dynamic_Order_Fulfillment",
							"Dynamic Order Fulfillment",
							"Decompose_Resource_OrdersEXIT",
							"Decompose Resource OrdersEXIT",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(), ""});
				}
				// The detailed message is set even when the SEVERE entry above was suppressed.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"DynamicOrderFulfillmentMM",
					"DynamicOrderFulfillmentMM",
					"2010-03-24T11:39:35Z",
					"Dynamic_Order_Fulfillment",
					"Dynamic Order Fulfillment",
					"Decompose_Resource_OrdersEXIT",
					"Decompose Resource OrdersEXIT",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(), ""));
				// This status is distinct from FAILED_SEQUENCE_NUMBER_GETTING, so the holder shows
				// which of the two values failed.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// The trace prints "hierarchyInstanceID=null" when the parent ID was missing.
			if (getLogger().isLoggable(WsLevel.FINEST))
			{
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"hierarchyInstanceID=" + rootInstanceIDTxt);
			}
		}
		catch (Throwable ex)
		{
			// The stack trace goes to FINE whether or not the config asks for failures to be
			// reported.
			if (getLogger().isLoggable(WsLevel.FINE))
			{
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", ex);
			}
			// The SEVERE entry needs the same logger-level and config gate as the null path above.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				// The arguments match the null path, except the last slot holds the stringified
				// exception.
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0051E",
						new Object[] { "DynamicOrderFulfillmentMM",
						"DynamicOrderFulfillmentMM",
						"2010-03-24T11:39:35Z",
						"Dynamic_Order_Fulfillment",
						"Dynamic Order Fulfillment",
						"Decompose_Resource_OrdersEXIT",
						"Decompose Resource OrdersEXIT",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), StringUtil.stringify(ex)});
			}

			// Setting the failure-causing exception along with detailed message and
			// status indicates the event cannot be deserialized.
			eventInfoHolder.setFailureCausingException(ex);
			// The same CWMRT0051E message key is used as on the null path, now with the exception
			// text filled in.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
				RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
				"DynamicOrderFulfillmentMM",
				"DynamicOrderFulfillmentMM",
				"2010-03-24T11:39:35Z",
				"Dynamic_Order_Fulfillment",
				"Dynamic Order Fulfillment",
				"Decompose_Resource_OrdersEXIT",
				"Decompose Resource OrdersEXIT",
				"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
				currentEvent.getEventDisplayKey(), StringUtil.stringify(ex)));
			// This is the same status as a null root instance ID, and the stored exception is the
			// only sign that one was thrown.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
