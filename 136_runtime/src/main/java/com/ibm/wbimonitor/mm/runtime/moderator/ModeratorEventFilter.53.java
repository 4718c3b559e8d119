/*
 * Pulls two correlation values out of an incoming event for one inbound event type: a sequence
 * index built from the event's progress and local counters, and a hierarchy instance ID taken from
 * the event header's parent ID. Each private method first asks an inherited check on the Config
 * whether its value is needed. It then evaluates its expression against the EventWrapper and
 * stores the result in the shared EventInfoHolder. A null result or any thrown Throwable marks the
 * holder with a failure status and a formatted detailed message, and a severe log entry is written
 * only when the config asks for filter failures to be reported.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

/**
 * Extends the base moderator event filter, which has the same simple name and so must be named in
 * full; the logger, logger name and the config checks used below are all inherited from it.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the event's sequence index and stores it in eventInfoHolder, or records why it could
	 * not be built; it returns nothing, so callers read the outcome from the holder's index and
	 * status.
	 */
	private void getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT_34(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder,
			Config config) {
		// Passed as the source method name to every log call in this method.
		final String METHOD = "getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT_34";
		
		// When the config does not need a sequence index, the method returns before touching the
		// holder, so its index and status keep whatever they held.
		if (!needsEventSequenceIndex(config))
			return;
		
		// Each counter is read from the event twice with the same path: once for its digits and
		// once to size its padding. With XPath fn:substring(s, start), 20 zeros starting at
		// position L+1−1 = L leave 21−L zeros; a progress counter "42" (L=2) gives 19 zeros +
		// "42", and a local counter "7" gives 20 zeros + "7", so both halves are 21 characters
		// wide. For non-negative counters of up to 20 digits, comparing the indices as strings
		// then follows their numeric order.
		try {
			// zero-padded progress counter, ':', zero-padded local counter
			Object o = XPathFunctionsAndOperators
					.fnConcat(
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											XPathFunctionsAndOperators
													.fnSubstring(
															new XsString(
																	"00000000000000000000"),
															XPathFunctionsAndOperators
																	.fnStringLength(XPathFunctionsAndOperators
																			.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
																					.marshall(
																							XPathFunctionsAndOperators
																									.xsInteger_PreservingNull((java.lang.String) currentEvent
																											.getScalarValueOf(
																													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																													"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																													java.lang.String.class)),
																							XsAnyAtomicType.class)))),
											XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											XPathFunctionsAndOperators
													.xsInteger_PreservingNull((java.lang.String) currentEvent
															.getScalarValueOf(
																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																	"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																	java.lang.String.class)),
											XsAnyAtomicType.class),
							new XsAnyAtomicType[] {
									(XsAnyAtomicType) InternalMarshall.instance
											.marshall(
													new XsString(":"),
													XsAnyAtomicType.class),
									(XsAnyAtomicType) InternalMarshall.instance
											.marshall(
													XPathFunctionsAndOperators
															.fnSubstring(
																	new XsString(
																			"00000000000000000000"),
																	XPathFunctionsAndOperators
																			.fnStringLength(XPathFunctionsAndOperators
																					.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
																							.marshall(
																									XPathFunctionsAndOperators
																											.xsInteger_PreservingNull((java.lang.String) currentEvent
																													.getScalarValueOf(
																															"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																															"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																															java.lang.String.class)),
																									XsAnyAtomicType.class)))),
													XsAnyAtomicType.class),
									(XsAnyAtomicType) InternalMarshall.instance
											.marshall(
													XPathFunctionsAndOperators
															.xsInteger_PreservingNull((java.lang.String) currentEvent
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																			"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
																			java.lang.String.class)),
													XsAnyAtomicType.class) });
			// A null value is kept as null instead of becoming the text "null", so the null check
			// below can detect it.
			String result = o == null ? null : String.valueOf(o);
			// The index is stored before it is checked, so a null is also written into the holder.
			eventInfoHolder.setEventSequenceIndex(result);
			
			// Reads the value back from the holder instead of testing result, so the check covers
			// what the holder actually kept.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Only the log entry depends on the logger level and on reportFilterFailureInLog;
				// the detailed message and the status below are set in either case.
				if (this.getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config))
					LoggingUtil
							.logp(
									this.getLogger(),
									WsLevel.SEVERE,
									this.getLoggerName(),
									METHOD,
									"CWMRT0052E",
									new Object[] {
											"DynamicOrderFulfillmentMM",
											"DynamicOrderFulfillmentMM",
											"2010-03-24T11:39:35Z",
											"Dynamic_Order_Fulfillment",
											"Dynamic Order Fulfillment",
											"Track__x0026__Manage_Resource_ProvisioningEXIT",
											"Track & Manage Resource ProvisioningEXIT",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventLocalCounter)",
											currentEvent.getEventDisplayKey(), "" });
				
				// Formats the same message key and arguments as the log entry; the last argument
				// is empty because no exception is involved on this path.
				eventInfoHolder
						.setDetailedMessage(java.text.MessageFormat
								.format(
										com.ibm.wbimonitor.server.common.RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0052E"),
										new Object[] {
												"DynamicOrderFulfillmentMM",
												"DynamicOrderFulfillmentMM",
												"2010-03-24T11:39:35Z",
												"Dynamic_Order_Fulfillment",
												"Dynamic Order Fulfillment",
												"Track__x0026__Manage_Resource_ProvisioningEXIT",
												"Track & Manage Resource ProvisioningEXIT",
												"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventLocalCounter)",
												currentEvent.getEventDisplayKey(),
												"" }));
				// The failure status is set last, after the detailed message, and the trace below
				// still runs.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			
			// The trace prints result even when it is null, which shows which path was taken.
			if (this.getLogger().isLoggable(WsLevel.FINEST))
				this.getLogger().logp(
						WsLevel.FINEST,
						this.getLoggerName(),
						METHOD,
						"eventSequenceIndex=" + result);
		} catch (Throwable t) {
			// The full stack trace goes to the log only at FINE; the severe entry below carries
			// the throwable as text instead.
			if (this.getLogger().isLoggable(WsLevel.FINE))
				this.getLogger().logp(WsLevel.FINE,
						this.getLoggerName(),
						METHOD,
						"stack",
						t);
			// Uses the same message key and arguments as the null path, except that the last
			// argument is the stringified throwable.
			if (this.getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil
						.logp(
								this.getLogger(),
								WsLevel.SEVERE,
								this.getLoggerName(),
								METHOD,
								"CWMRT0052E",
								new Object[] {
										"DynamicOrderFulfillmentMM",
										"DynamicOrderFulfillmentMM",
										"2010-03-24T11:39:35Z",
										"Dynamic_Order_Fulfillment",
										"Dynamic Order Fulfillment",
										"Track__x0026__Manage_Resource_ProvisioningEXIT",
										"Track & Manage Resource ProvisioningEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventLocalCounter)",
										currentEvent.getEventDisplayKey(),
										com.ibm.wbimonitor.util.StringUtil
												.stringify(t) });
			// Only this catch path stores a failure-causing exception, which is what tells a
			// thrown failure apart from a null result that has the same status.
			eventInfoHolder.setFailureCausingException(t);
			// The detailed message is set even when the severe log entry above was skipped.
			eventInfoHolder
					.setDetailedMessage(java.text.MessageFormat
							.format(
									com.ibm.wbimonitor.server.common.RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0052E"),
									new Object[] {
											"DynamicOrderFulfillmentMM",
											"DynamicOrderFulfillmentMM",
											"2010-03-24T11:39:35Z",
											"Dynamic_Order_Fulfillment",
											"Dynamic Order Fulfillment",
											"Track__x0026__Manage_Resource_ProvisioningEXIT",
											"Track & Manage Resource ProvisioningEXIT",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventProgressCounter))), Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventLocalCounter))), Track__x0026__Manage_Resource_ProvisioningEXIT/BPELData/bpc:eventLocalCounter)",
											currentEvent.getEventDisplayKey(),
											com.ibm.wbimonitor.util.StringUtil
													.stringify(t) }));
			// Sets the same status as the null path, so any evaluation failure leaves the holder
			// marked as failed at sequence-number extraction.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the event header's parent ID into the holder's hierarchy instance ID, and follows the
	 * same check, store and report steps as the sequence-index method.
	 */
	private void getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT_34(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder,
			Config config) {
		// Passed as the source method name to every log call in this method.
		final String METHOD = "getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Track__X0026__Manage_Resource_ProvisioningEXIT_34";
		
		// When the config does not need a hierarchy instance ID, the method returns with the
		// holder unchanged.
		if (!needsHierarchyInstanceID(config))
			return;
		
		// A Throwable from the lookup or the conversion is caught below and becomes a failure
		// status instead of leaving this method.
		try {
			// Only a single header field is read and converted to a string, with no padding or
			// concatenation; if the conversion yields null, the branch below records a failure.
			Object o = XPathFunctionsAndOperators
					.xsString_PreservingNull((java.lang.String) currentEvent.getScalarValueOf(
							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
							"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z",
							java.lang.String.class));
			// Keeps null as null so the check below can fire.
			String result = o == null ? null : String.valueOf(o);
			// The parent ID read from the header becomes the holder's hierarchy instance ID.
			eventInfoHolder.setHierarchyInstanceID(result);
			
			// The check reads the value back from the holder, as the sequence-index method does.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// This path uses a different message key from the sequence index; its expression
				// argument is the Java call text instead of an XPath expression.
				if (this.getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config))
					LoggingUtil
							.logp(
									this.getLogger(),
									WsLevel.SEVERE,
									this.getLoggerName(),
									METHOD,
									"CWMRT0051E",
									new Object[] {
											"DynamicOrderFulfillmentMM",
											"DynamicOrderFulfillmentMM",
											"2010-03-24T11:39:35Z",
											"Dynamic_Order_Fulfillment",
											"Dynamic Order Fulfillment",
											"Track__x0026__Manage_Resource_ProvisioningEXIT",
											"Track & Manage Resource ProvisioningEXIT",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											"" });
				
				// Set whether or not the log entry above was written; the last argument is empty
				// because no exception is involved.
				eventInfoHolder
						.setDetailedMessage(java.text.MessageFormat
								.format(
										com.ibm.wbimonitor.server.common.RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0051E"),
										new Object[] {
												"DynamicOrderFulfillmentMM",
												"DynamicOrderFulfillmentMM",
												"2010-03-24T11:39:35Z",
												"Dynamic_Order_Fulfillment",
												"Dynamic Order Fulfillment",
												"Track__x0026__Manage_Resource_ProvisioningEXIT",
												"Track & Manage Resource ProvisioningEXIT",
												"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
												currentEvent.getEventDisplayKey(),
												"" }));
				// Marks the holder as failed at root-instance-ID extraction; the trace below still
				// runs.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			
			// Prints the value even when it is null.
			if (this.getLogger().isLoggable(WsLevel.FINEST))
				this.getLogger().logp(
						WsLevel.FINEST,
						this.getLoggerName(),
						METHOD,
						"hierarchyInstanceID=" + result);
		} catch (Throwable t) {
			// The stack trace appears only at FINE level.
			if (this.getLogger().isLoggable(WsLevel.FINE))
				this.getLogger().logp(WsLevel.FINE,
						this.getLoggerName(),
						METHOD,
						"stack",
						t);
			// Same arguments as the null path, but the last one carries the stringified throwable.
			if (this.getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config))
				LoggingUtil
						.logp(
								this.getLogger(),
								WsLevel.SEVERE,
								this.getLoggerName(),
								METHOD,
								"CWMRT0051E",
								new Object[] {
										"DynamicOrderFulfillmentMM",
										"DynamicOrderFulfillmentMM",
										"2010-03-24T11:39:35Z",
										"Dynamic_Order_Fulfillment",
										"Dynamic Order Fulfillment",
										"Track__x0026__Manage_Resource_ProvisioningEXIT",
										"Track & Manage Resource ProvisioningEXIT",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										com.ibm.wbimonitor.util.StringUtil
												.stringify(t) });
			// Stores the throwable so callers can tell a thrown failure from a missing value.
			eventInfoHolder.setFailureCausingException(t);
			// Formatted and stored regardless of logger level and of the reporting setting.
			eventInfoHolder
					.setDetailedMessage(java.text.MessageFormat
							.format(
									com.ibm.wbimonitor.server.common.RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0051E"),
									new Object[] {
											"DynamicOrderFulfillmentMM",
											"DynamicOrderFulfillmentMM",
											"2010-03-24T11:39:35Z",
											"Dynamic_Order_Fulfillment",
											"Dynamic Order Fulfillment",
											"Track__x0026__Manage_Resource_ProvisioningEXIT",
											"Track & Manage Resource ProvisioningEXIT",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											com.ibm.wbimonitor.util.StringUtil
													.stringify(t) }));
			// Same status as the null path, so either kind of failure leaves the holder marked the
			// same way.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
