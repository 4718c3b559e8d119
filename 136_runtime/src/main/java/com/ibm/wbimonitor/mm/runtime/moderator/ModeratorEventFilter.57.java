/*
 * Adds two private steps to the inherited moderator event filter that read values out of an
 * event's XML and store them on an EventInfoHolder: a sequence index built from two counters, and
 * a hierarchy instance ID taken from the ECSParentID header field. Each step first asks an
 * inherited config check whether its value is needed and returns without touching the holder if
 * not. Both share one failure pattern: a null result or any Throwable leaves a CWMRT detailed
 * message and a failure status on the holder, while the SEVERE log entry is written only when the
 * logger and reportFilterFailureInLog both allow it. Neither step returns a value, so the holder
 * is the only place their results and failures can be read.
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
 * The superclass is written fully qualified because it has the same simple name as this class, so
 * importing it would clash; the needs, logging and reporting helpers used below all come from it.
 */
public class ModeratorEventFilter
	extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

	/**
	 * Get the sequence id for the event.  It is built from the BPC progress counter and the
	 * BPC local counter of the event, each preceded by zero padding and joined by ':'.
	 * The result is stored on the event info holder; a missing result or an error is logged
	 * and recorded on the holder as a failure.
	 *
	 * @param event
	 * @param eventInfoHolder
	 * @param config
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersEXIT_38(final EventWrapper event, final EventInfoHolder eventInfoHolder, final Config config)
	{
		// Passed as the source method name to every log call so entries from this step can be told
		// apart from those of the sibling step.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersEXIT_38"; //$NON-NLS-1$

		// When no sequence index is needed, nothing is set on the holder, not even a status, so a
		// stale value from an earlier call on the same holder would remain.
		if(!needsEventSequenceIndex(config)) return;

		try
		{
			// Builds padded progress counter, ':', padded local counter; under XPath fn:substring
			// rules (1-based start to end) a counter of length L gets 21-L zeros from the
			// twenty-zero string, e.g. progress counter 123 has length 3, substring from position
			// 3 gives 18 zeros, so that part is 21 characters, and every counter of 1 to 20 digits
			// comes out at that same width. Each counter path is read from the event twice, once
			// to measure its length and once for its value.
			final Object o = XPathFunctionsAndOperators.fnConcat(
                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"), //$NON-NLS-1$
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", //$NON-NLS-1$
                                        								   "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", //$NON-NLS-1$
                                        								   String.class)),
                                    XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", //$NON-NLS-1$
                									   "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", //$NON-NLS-1$
                									   String.class)),
                    XsAnyAtomicType.class),
                new XsAnyAtomicType[] {
                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    new XsString(":"), //$NON-NLS-1$
                    XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.fnSubstring(
                        new XsString("00000000000000000000"), //$NON-NLS-1$
                        XPathFunctionsAndOperators.fnStringLength(
                            XPathFunctionsAndOperators.xsStringAtomic(
                                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                                        (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", //$NON-NLS-1$
                                        								   "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", //$NON-NLS-1$
                                        								   String.class)),
                                    XsAnyAtomicType.class)))),
                        XsAnyAtomicType.class),
                (XsAnyAtomicType)InternalMarshall.instance.marshall(
                    XPathFunctionsAndOperators.xsInteger_PreservingNull(
                        (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", //$NON-NLS-1$
                									   "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", //$NON-NLS-1$
                									   String.class)),
                    XsAnyAtomicType.class)}
			);

			// A null concatenation result becomes a null index, which the check below treats as a
			// failure rather than storing the text "null".
			String eventSequenceIndex = (o==null)?null:o.toString();

			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// The check reads back from the holder instead of the local variable, so it reflects
			// whatever the holder kept after the setter ran.
			if (eventInfoHolder.getEventSequenceIndex() == null)
			{
				// Both conditions must hold for the SEVERE entry; the empty last argument fills
				// the exception slot of the CWMRT0052E message since no exception exists on this
				// path.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E", //$NON-NLS-1$
						new Object[] {
						"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						"2010-03-24T11:39:35Z", //$NON-NLS-1$
						"Dynamic_Order_Fulfillment", //$NON-NLS-1$
						"Dynamic Order Fulfillment", //$NON-NLS-1$
						"Decompose_Supplier-Partner_OrdersEXIT", //$NON-NLS-1$
						"Decompose Supplier-Partner OrdersEXIT", //$NON-NLS-1$
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
						event.getEventDisplayKey(),
                        ""}); //$NON-NLS-1$
				}
				// The detailed message is set whether or not logging happened, so the holder
				// always carries the reason for a failed index even when log reporting is off.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"DynamicOrderFulfillmentMM",
					"DynamicOrderFulfillmentMM",
					"2010-03-24T11:39:35Z",
					"Dynamic_Order_Fulfillment",
				    "Dynamic Order Fulfillment",
				    "Decompose_Supplier-Partner_OrdersEXIT",
				    "Decompose Supplier-Partner OrdersEXIT",
				    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
				    event.getEventDisplayKey(),
                    "")); //$NON-NLS-1$
				// The status is set last, after the message, and marks the event as failed at the
				// sequence number stage.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// The computed index, possibly null, is traced only at FINEST, after any failure
			// handling has already run.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+eventSequenceIndex); //$NON-NLS-1$
		}
		catch (Throwable e)
		{
			// The full stack goes only to the FINE trace; the SEVERE entry below carries the
			// exception as a string from StringUtil.stringify.
			if (getLogger().isLoggable(WsLevel.FINE))
			   getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e); //$NON-NLS-1$
			// Catching Throwable means errors as well as exceptions from the lookup, marshalling
			// or casts end up here instead of propagating to the caller.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0052E", //$NON-NLS-1$
					new Object[] {
						"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						"2010-03-24T11:39:35Z", //$NON-NLS-1$
						"Dynamic_Order_Fulfillment", //$NON-NLS-1$
						"Dynamic Order Fulfillment", //$NON-NLS-1$
						"Decompose_Supplier-Partner_OrdersEXIT", //$NON-NLS-1$
						"Decompose Supplier-Partner OrdersEXIT", //$NON-NLS-1$
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
						event.getEventDisplayKey(),
                        StringUtil.stringify(e)});
			}
			// Storing the exception lets callers inspect the cause; when evaluation threw,
			// setEventSequenceIndex was never reached on this call.
			eventInfoHolder.setFailureCausingException(e);
			// Same message arguments as the null case, except the final slot now holds the
			// stringified exception.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
				"DynamicOrderFulfillmentMM",
				"DynamicOrderFulfillmentMM",
				"2010-03-24T11:39:35Z",
				"Dynamic_Order_Fulfillment",
			    "Dynamic Order Fulfillment",
			    "Decompose_Supplier-Partner_OrdersEXIT",
			    "Decompose Supplier-Partner OrdersEXIT",
			    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventProgressCounter))), Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventLocalCounter))), Decompose_Supplier-Partner_OrdersEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
			    event.getEventDisplayKey(),
                StringUtil.stringify(e)));
			// A thrown failure and a null result both end in the same status, so callers cannot
			// tell them apart by status alone, only by the stored exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}


	/**
	 * Get the hierarchy instance ID for this event.  The ECSParentID of the event is used.
	 * The result is stored on the event info holder; a missing result or an error is logged
	 * and recorded on the holder as a failure.
	 *
	 * @param currentEvent
	 * @param eventInfoHolder
	 * @param config
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersEXIT_38(final EventWrapper currentEvent, final EventInfoHolder eventInfoHolder, final Config config)
	{
		// Used as the source method name in this step's log calls.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Decompose_SupplierPartner_OrdersEXIT_38"; //$NON-NLS-1$

		// Skipped entirely when the config does not need a hierarchy instance ID, leaving the
		// holder unchanged.
		if(!needsHierarchyInstanceID(config)) return;

		try
		{
			// Reads the text of the ECSParentID header element and converts it with
			// xsString_PreservingNull; unlike the sequence index, no padding or joining is
			// applied.
			final Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
				(String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",  //$NON-NLS-1$
									   				  "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",   //$NON-NLS-1$
									   				  String.class));

			// A null conversion result is kept as null so the check below reports it instead of
			// storing the text "null".
			String hierarchyInstanceID = (o==null)?null:o.toString();

			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// As in the sequence step, the check reads the value back from the holder after
			// setting it.
			if (eventInfoHolder.getHierarchyInstanceID() == null)
			{
				// The SEVERE entry uses CWMRT0051E and quotes the Java lookup expression rather
				// than an XPath expression as the failing expression argument.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				{
					LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E", //$NON-NLS-1$
						new Object[] {
						"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						"2010-03-24T11:39:35Z", //$NON-NLS-1$
						"Dynamic_Order_Fulfillment", //$NON-NLS-1$
						"Dynamic Order Fulfillment", //$NON-NLS-1$
						"Decompose_Supplier-Partner_OrdersEXIT", //$NON-NLS-1$
						"Decompose Supplier-Partner OrdersEXIT", //$NON-NLS-1$
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", //$NON-NLS-1$
						currentEvent.getEventDisplayKey(),
                        ""}); //$NON-NLS-1$
				}
				// Set regardless of logging, so the holder explains the failure even when log
				// reporting is disabled.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"DynamicOrderFulfillmentMM",
					"DynamicOrderFulfillmentMM",
					"2010-03-24T11:39:35Z",
					"Dynamic_Order_Fulfillment",
				    "Dynamic Order Fulfillment",
				    "Decompose_Supplier-Partner_OrdersEXIT",
				    "Decompose Supplier-Partner OrdersEXIT",
				    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", //$NON-NLS-1$
				    currentEvent.getEventDisplayKey(),
                    "")); //$NON-NLS-1$
				// Marks the event as failed at the root instance ID stage, a status distinct from
				// the sequence number failure.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+hierarchyInstanceID); //$NON-NLS-1$
		}
		catch (Throwable e)
		{
			// Stack trace only at FINE; the SEVERE entry below gets the stringified exception
			// instead.
			if (getLogger().isLoggable(WsLevel.FINE))
			   getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e); //$NON-NLS-1$
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			{
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0051E", //$NON-NLS-1$
					new Object[] {
						"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						"DynamicOrderFulfillmentMM", //$NON-NLS-1$
						"2010-03-24T11:39:35Z", //$NON-NLS-1$
						"Dynamic_Order_Fulfillment", //$NON-NLS-1$
						"Dynamic Order Fulfillment", //$NON-NLS-1$
						"Decompose_Supplier-Partner_OrdersEXIT", //$NON-NLS-1$
						"Decompose Supplier-Partner OrdersEXIT", //$NON-NLS-1$
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", //$NON-NLS-1$
						currentEvent.getEventDisplayKey(),
                        StringUtil.stringify(e)});
			}
			// The exception is kept on the holder next to the message and status so callers have
			// the cause as well as the text.
			eventInfoHolder.setFailureCausingException(e);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
				"DynamicOrderFulfillmentMM",
				"DynamicOrderFulfillmentMM",
				"2010-03-24T11:39:35Z",
				"Dynamic_Order_Fulfillment",
			    "Dynamic Order Fulfillment",
			    "Decompose_Supplier-Partner_OrdersEXIT",
			    "Decompose Supplier-Partner OrdersEXIT",
			    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", //$NON-NLS-1$
			    currentEvent.getEventDisplayKey(),
                StringUtil.stringify(e)));
			// Thrown failures and null results share this one status, just as in the sequence
			// step.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
