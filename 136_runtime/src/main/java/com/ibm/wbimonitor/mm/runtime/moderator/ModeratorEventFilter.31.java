/*
 * Derives two keys from an incoming event: a fixed-width sequence index built from the event's
 * progress and local counters, and a hierarchy instance ID read from its ECS parent ID header.
 * Each private method first asks an inherited config check whether its value is needed. It then
 * evaluates the expression against the event and stores the result on the shared EventInfoHolder.
 * On a null result or any Throwable it records a failure status and message on that holder instead
 * of returning or rethrowing, so callers learn of failure only by reading the holder after the
 * call.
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
 * Logging, the config checks and the failure-reporting switch all come from the base filter class;
 * this subclass adds only the per-event extraction methods.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter 
{

	/**
	 * Writes the sequence index into eventInfoHolder; on failure it leaves
	 * FAILED_SEQUENCE_NUMBER_GETTING as the holder's status and returns normally.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationEXIT_12(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
	{
		// Passed as the source method name to every log call below, so it must match the method
		// name for log entries to be traced back here.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationEXIT_12";
		// When the config does not need a sequence index, nothing on the holder is touched, not
		// even the status.
		if (!needsEventSequenceIndex(config)) return;

		// Following XPath fn:substring, which is 1-based, a counter of length L keeps 21 - L
		// zeros, so each counter comes out 21 characters wide. For progress counter 42 and local
		// counter 7 the result is 19 zeros, then 42, a colon, 20 zeros, then 7. Equal widths make
		// string comparison of two results order them as the numbers would. Each counter path is
		// read from the event twice, once to measure and once to append, and text that fails
		// integer conversion throws into the catch below.
		try {
			// The XPath expression
			Object value = 
			// fn:concat
			XPathFunctionsAndOperators.fnConcat(
				// fn:substring('00000000000000000000', fn:string-length(xs:string(eventProgressCounter)))
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(
						new XsString("00000000000000000000"),
						XPathFunctionsAndOperators.fnStringLength(
							XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
								XPathFunctionsAndOperators.xsInteger_PreservingNull(
									(java.lang.String)event.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
										"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
										java.lang.String.class)),
								XsAnyAtomicType.class)))),
					XsAnyAtomicType.class),
				// eventProgressCounter
				(XsAnyAtomicType)InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.xsInteger_PreservingNull(
						(java.lang.String)event.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
							java.lang.String.class)),
					XsAnyAtomicType.class),
				new XsAnyAtomicType [] 
				{ (XsAnyAtomicType)InternalMarshall.instance.marshall(
						new XsString(":"),
						XsAnyAtomicType.class), 
					// fn:substring('00000000000000000000', fn:string-length(xs:string(eventLocalCounter)))
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.fnSubstring(
							new XsString("00000000000000000000"),
							XPathFunctionsAndOperators.fnStringLength(
								XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(
										(java.lang.String)event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
											"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
											java.lang.String.class)),
									XsAnyAtomicType.class)))),
						XsAnyAtomicType.class), 
					// eventLocalCounter
					(XsAnyAtomicType)InternalMarshall.instance.marshall(
						XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(java.lang.String)event.getScalarValueOf(
								"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
								"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
								java.lang.String.class)),
						XsAnyAtomicType.class) }
			);
					
			// String transform
			String ret = value == null ? null : value.toString();

			// The value is stored before the null check, and the check reads it back through the
			// getter, so the holder briefly carries a null index before the failure status is set.
			eventInfoHolder.setEventSequenceIndex(ret);
			// Null value got generated, it is not desireable
			if (eventInfoHolder.getEventSequenceIndex() == null) 
			{
			    // Reported at SEVERE only when both the logger level and the config allow it; the
			    // holder's status and message below are set either way.
			    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
			                new Object [] {
			                    "DynamicOrderFulfillmentMM",
			                    "DynamicOrderFulfillmentMM",
			                    "2010-03-24T11:39:35Z",
		                        "Dynamic_Order_Fulfillment",
		                        "Dynamic Order Fulfillment",
			                    "Finalize_Customer_NegotiationEXIT",
			                    "Finalize Customer NegotiationEXIT",
			                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventProgressCounter))), Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventLocalCounter))), Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventLocalCounter)",
			                    event.getEventDisplayKey(),
			                    "" } );
			    // The message arguments repeat the log arguments in the same order, so a change to
			    // one list must be made to the other; the last argument is empty here because
			    // there is no exception.
			    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
			            "DynamicOrderFulfillmentMM",
			            "DynamicOrderFulfillmentMM",
	                    "2010-03-24T11:39:35Z",
                        "Dynamic_Order_Fulfillment",
                        "Dynamic Order Fulfillment",
			            "Finalize_Customer_NegotiationEXIT",
			            "Finalize Customer NegotiationEXIT",
	                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventProgressCounter))), Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventLocalCounter))), Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventLocalCounter)",
	                    event.getEventDisplayKey(),
	                    ""));
			    // This status is the only signal to the caller that no usable sequence index was
			    // produced.
			    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Logs the computed index, which may be null, at the finest trace level.
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret);
		} catch (final Throwable t) {
				// The full stack trace goes only to FINE logging; the SEVERE entry below carries
				// the throwable only in string form.
				if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				// Same gating as the null-result path: whether to log depends on the config, while
				// recording on the holder below does not.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", 
										new Object [] {
							                    "DynamicOrderFulfillmentMM",
							                    "DynamicOrderFulfillmentMM",
							                    "2010-03-24T11:39:35Z",
								                "Dynamic_Order_Fulfillment",
								                "Dynamic Order Fulfillment",
								                "Finalize_Customer_NegotiationEXIT",
								                "Finalize Customer NegotiationEXIT",
								                "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventProgressCounter))), Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventLocalCounter))), Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventLocalCounter)",
										        event.getEventDisplayKey(),
										        StringUtil.stringify(t)});
				// Keeps the throwable on the holder so later handling can inspect the real cause,
				// not just the formatted message.
				eventInfoHolder.setFailureCausingException(t);
				// Same arguments as the null-result message except the last, which holds the
				// stringified throwable instead of an empty string.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), 
				            "DynamicOrderFulfillmentMM",
		                    "DynamicOrderFulfillmentMM",
		                    "2010-03-24T11:39:35Z",
	                        "Dynamic_Order_Fulfillment",
	                        "Dynamic Order Fulfillment",
		                    "Finalize_Customer_NegotiationEXIT",
		                    "Finalize Customer NegotiationEXIT",
		                    "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventProgressCounter))), Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventLocalCounter))), Finalize_Customer_NegotiationEXIT/BPELData/bpc:eventLocalCounter)",
		                    event.getEventDisplayKey(),
		                    StringUtil.stringify(t)));
                // Throwable is caught, so errors as well as exceptions end here and the method
                // still returns normally.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the ECS parent ID header and stores it as the hierarchy instance ID; on a missing
	 * value or an exception it sets FAILED_ROOT_INSTANCE_ID_GETTING on the holder.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationEXIT_12(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config)
	{
		// Used as the source method name in every log entry this method writes.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Finalize_Customer_NegotiationEXIT_12";
		// Returns at once, leaving the holder unchanged, when the config does not ask for a
		// hierarchy instance ID.
		if (!needsHierarchyInstanceID(config)) return;
		// Unlike the sequence index, the header text is stored as read, with no padding or integer
		// conversion.
		try {
			// The XPath expression
			Object value = 
			// xs:string?(ECSParentID)
			XPathFunctionsAndOperators.xsString_PreservingNull(
				(java.lang.String)currentEvent.getScalarValueOf(
					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
					"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
					java.lang.String.class)
			);
			// String transform
			String ret = value == null ? null : value.toString();

			// Stored first and then read back for the null check, the same order the sequence
			// index method uses.
			eventInfoHolder.setHierarchyInstanceID(ret);

			// Null value got generated, it is not desireable
			if (eventInfoHolder.getHierarchyInstanceID() == null) 
			{
			    // The expression argument here is the Java call text, not an XPath string, so it
			    // must be edited by hand if the header path above changes.
			    if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
			        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
			                new Object [] {
			                    "DynamicOrderFulfillmentMM",
			                    "DynamicOrderFulfillmentMM",
			                    "2010-03-24T11:39:35Z",
		                        "Dynamic_Order_Fulfillment",
		                        "Dynamic Order Fulfillment",
			                    "Finalize_Customer_NegotiationEXIT",
			                    "Finalize Customer NegotiationEXIT",
			                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
			                    currentEvent.getEventDisplayKey(),
			                    "" } );
			    // Arguments repeat the log entry above in the same order, with an empty final
			    // argument because no exception occurred.
			    eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
				            "DynamicOrderFulfillmentMM",
		                    "DynamicOrderFulfillmentMM",
		                    "2010-03-24T11:39:35Z",
	                        "Dynamic_Order_Fulfillment",
	                        "Dynamic Order Fulfillment",
				            "Finalize_Customer_NegotiationEXIT",
				            "Finalize Customer NegotiationEXIT",
		                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
				            currentEvent.getEventDisplayKey(),
			                ""));
                // The caller learns that the hierarchy ID could not be derived only through this
                // status.
                eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the stored value, including null, at the finest level.
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret);
		} catch (final Throwable t) {
				// Stack trace goes only to FINE; the SEVERE entry and the holder message carry it
				// as a string.
				if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				// Logging depends on the config switch; the failure is still recorded on the
				// holder below even when this entry is suppressed.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) 
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", 
									new Object [] {
							                    "DynamicOrderFulfillmentMM",
							                    "DynamicOrderFulfillmentMM",
							                    "2010-03-24T11:39:35Z",
								                "Dynamic_Order_Fulfillment",
								                "Dynamic Order Fulfillment",
								                "Finalize_Customer_NegotiationEXIT",
								                "Finalize Customer NegotiationEXIT",
				                                "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
										        currentEvent.getEventDisplayKey(),
										        StringUtil.stringify(t)});
				// The throwable is kept on the holder alongside the formatted message.
				eventInfoHolder.setFailureCausingException(t);
				// Same arguments as the null-result message except that the last is the
				// stringified throwable.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), 
				            "DynamicOrderFulfillmentMM",
		                    "DynamicOrderFulfillmentMM",
		                    "2010-03-24T11:39:35Z",
	                        "Dynamic_Order_Fulfillment",
	                        "Dynamic Order Fulfillment",
		                    "Finalize_Customer_NegotiationEXIT",
		                    "Finalize Customer NegotiationEXIT",
		                    "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
		                    currentEvent.getEventDisplayKey(),
		                    StringUtil.stringify(t)));
				// Catching Throwable means any failure while reading the header ends with this
				// status and a normal return.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
