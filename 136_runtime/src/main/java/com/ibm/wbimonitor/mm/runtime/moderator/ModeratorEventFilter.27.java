/*
 * Derives two per-event keys from an incoming event's XML and stores them in the EventInfoHolder
 * it is given: a sortable sequence index built from two counters, and a hierarchy instance ID read
 * from the event header. Each step first asks the inherited filter, through the Config, whether
 * its key is needed, and returns without touching the holder if not. A null result or any
 * Throwable is never passed to the caller. Instead the step records a CWMRT detailed message and a
 * failure status on the holder, and writes a SEVERE log entry only when both the logger level and
 * the Config allow it. Both steps write the holder's shared detailed-message and status fields, so
 * a later failure replaces an earlier one's message.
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
 * Adds model-specific key extraction to the generic moderator filter and reuses its logger, logger
 * name and Config checks.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the event sequence index from the progress and local counters in the event point
	 * data, padding each with zeros so that plain string comparison orders events the same way as
	 * the numbers.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestENTRY_7(
			EventWrapper event, EventInfoHolder eventInfoHolder,
			Config config) {
		// Used only as the source-method name in log records.
		String METHOD_NAME = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestENTRY_7"; //$NON-NLS-1$
		// When the Config says no sequence index is needed, the holder is left unchanged,
		// including its status.
		if (!this.needsEventSequenceIndex(config)) {
			return;
		}
		// Under XPath fn:substring, where positions start at 1, each counter gets 21 minus its
		// digit count zeros, so each half is 21 characters wide. Example: progress counter 42 has
		// length 2, so 19 zeros are taken, giving 19 zeros followed by 42. Local counter 7 has
		// length 1, so all 20 zeros are taken, giving 20 zeros followed by 7. The two halves are
		// joined by ':'. Each counter is read from the event twice, once to measure its length and
		// once as the value.
		try {
			// fn:concat(fn:substring('00000000000000000000',
			// fn:string-length(xs:string(Customer_Product_Order_RequestENTRY/BPELData/bpc:eventProgressCounter))),
			// Customer_Product_Order_RequestENTRY/BPELData/bpc:eventProgressCounter,
			// ':', fn:substring('00000000000000000000',
			// fn:string-length(xs:string(Customer_Product_Order_RequestENTRY/BPELData/bpc:eventLocalCounter))),
			// Customer_Product_Order_RequestENTRY/BPELData/bpc:eventLocalCounter)
			Object o = XPathFunctionsAndOperators
					.fnConcat(
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											XPathFunctionsAndOperators
													.fnSubstring(
															new XsString("00000000000000000000"), //$NON-NLS-1$
															XPathFunctionsAndOperators
																	.fnStringLength(XPathFunctionsAndOperators
																			.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
																					.marshall(
																							XPathFunctionsAndOperators
																									.xsInteger_PreservingNull((String) event
																											.getScalarValueOf(
																													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), //$NON-NLS-1$
											XsAnyAtomicType.class), 
							(XsAnyAtomicType) InternalMarshall.instance.marshall(
									
							XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),XsAnyAtomicType.class //$NON-NLS-1$
							) ,
							new XsAnyAtomicType[] {
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											new XsString(":"),XsAnyAtomicType.class), //$NON-NLS-1$
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											XPathFunctionsAndOperators
													.fnSubstring(
															new XsString("00000000000000000000"), //$NON-NLS-1$
															XPathFunctionsAndOperators
																	.fnStringLength(XPathFunctionsAndOperators
																			.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
																					.marshall(
																							XPathFunctionsAndOperators
																									.xsInteger_PreservingNull((String) event
																											.getScalarValueOf(
																													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)), XsAnyAtomicType.class)))), //$NON-NLS-1$
											XsAnyAtomicType.class), 
							(XsAnyAtomicType) InternalMarshall.instance.marshall(
									
							XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)),XsAnyAtomicType.class //$NON-NLS-1$
							) }
				);
			// A null result stays null rather than becoming the text "null", so the failure check
			// below can catch it.
			String ret = (o == null) ? null : o.toString(); 

			// The check below reads the value back from the holder, so it tests what the holder
			// actually stored.
			eventInfoHolder.setEventSequenceIndex(ret);

			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The severe log is written only if the level is enabled and the Config asks for
				// filter failures to be reported. The holder updates below happen either way.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& this.reportFilterFailureInLog(config)) {
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD_NAME,
									"CWMRT0052E", 
									new Object[] {
											"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Customer_Product_Order_RequestENTRY", "Customer Product Order RequestENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Customer_Product_Order_RequestENTRY/BPELData/bpc:eventProgressCounter))), Customer_Product_Order_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Customer_Product_Order_RequestENTRY/BPELData/bpc:eventLocalCounter))), Customer_Product_Order_RequestENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "" }); //$NON-NLS-1$ //$NON-NLS-2$
				}
				// The detailed message is set even when logging is off, so the holder always
				// carries the failure reason. It uses the same arguments as the log entry, with an
				// empty final argument because no exception exists in this case.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
										RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
										"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Customer_Product_Order_RequestENTRY", "Customer Product Order RequestENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Customer_Product_Order_RequestENTRY/BPELData/bpc:eventProgressCounter))), Customer_Product_Order_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Customer_Product_Order_RequestENTRY/BPELData/bpc:eventLocalCounter))), Customer_Product_Order_RequestENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), "")); //$NON-NLS-1$ //$NON-NLS-2$
				// Marks the event as failed, but the method goes on to the FINEST trace, which
				// then shows a null index.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Traces the computed index, null included, when finest logging is on.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD_NAME,
						"eventSequenceIndex" + ("=") + ret); //$NON-NLS-1$
			}
		} catch (Throwable t) {
			// The full stack trace goes only to FINE. The SEVERE entry below carries the
			// stringified throwable as its last message argument instead.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD_NAME,
						"stack", t); //$NON-NLS-1$
			}
			// Same gate as the null branch: the level must be enabled and the Config must ask for
			// failure reporting.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& this.reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD_NAME,
								"CWMRT0052E", 
								new Object[] {
										"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Customer_Product_Order_RequestENTRY", "Customer Product Order RequestENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Customer_Product_Order_RequestENTRY/BPELData/bpc:eventProgressCounter))), Customer_Product_Order_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Customer_Product_Order_RequestENTRY/BPELData/bpc:eventLocalCounter))), Customer_Product_Order_RequestENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t) }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// Unlike the null branch, the causing Throwable is stored on the holder as well as the
			// message.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(
									RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0052E"), //$NON-NLS-1$
									"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Customer_Product_Order_RequestENTRY", "Customer Product Order RequestENTRY", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Customer_Product_Order_RequestENTRY/BPELData/bpc:eventProgressCounter))), Customer_Product_Order_RequestENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Customer_Product_Order_RequestENTRY/BPELData/bpc:eventLocalCounter))), Customer_Product_Order_RequestENTRY/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t))); //$NON-NLS-1$ //$NON-NLS-2$
			// Sets the same failure status as a null result, so callers see one status for both a
			// missing value and an exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the ECSParentID text from the event header data as a string and stores it as the
	 * holder's hierarchy instance ID. A missing value or an exception produces a failure status,
	 * and nothing is passed to the caller.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestENTRY_7(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		// Used only as the source-method name in log records.
		String METHOD_NAME = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Customer_Product_Order_RequestENTRY_7"; //$NON-NLS-1$
		// When the Config does not need a hierarchy instance ID, the holder is left untouched.
		if (!this.needsHierarchyInstanceID(config)) {
			return;
		}

		try {
			// The null-preserving string conversion keeps a missing header value as null, which
			// the check below turns into a failure.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent
					.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()","DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)); //$NON-NLS-1$
			// Only a non-null result is converted to text, so a missing ID never becomes the
			// string "null".
			String ret = (o == null) ? null : o.toString(); 

			eventInfoHolder.setHierarchyInstanceID(ret);
			// The check is made on the value read back from the holder, as in the sequence index
			// step.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The severe log needs both an enabled level and the Config's report-failure
				// setting. The message argument shows the Java extraction call rather than an
				// XPath expression.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& this.reportFilterFailureInLog(config)) {
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD_NAME,
									"CWMRT0051E", 
									new Object[] {
											"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Customer_Product_Order_RequestENTRY", "Customer Product Order RequestENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "" }); //$NON-NLS-1$ //$NON-NLS-2$
				}
				// The detailed message is recorded regardless of logging, with an empty final
				// argument because no exception was thrown.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
										RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
										"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Customer_Product_Order_RequestENTRY", "Customer Product Order RequestENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), "")); //$NON-NLS-1$ //$NON-NLS-2$
				// This status is distinct from the sequence index failure, so the holder shows
				// which key could not be derived.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// The trace runs after the failure handling, so a null ID is also logged at FINEST.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(
						WsLevel.FINEST,
						getLoggerName(),
						METHOD_NAME,
						"hierarchyInstanceID" + ("=") + ret); //$NON-NLS-1$
			}

		} catch (Throwable t) {
			// The stack trace is logged only at FINE. The severe entry below carries the
			// stringified throwable instead.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD_NAME,
						"stack", t); //$NON-NLS-1$
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& this.reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD_NAME,
								"CWMRT0051E", 
								new Object[] {
										"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Customer_Product_Order_RequestENTRY", "Customer Product Order RequestENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t) }); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// The Throwable is kept on the holder so later handling can inspect the cause.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(
									RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
									"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Customer_Product_Order_RequestENTRY", "Customer Product Order RequestENTRY", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t))); //$NON-NLS-1$ //$NON-NLS-2$
			// Sets the same root-instance failure status as a null result.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
