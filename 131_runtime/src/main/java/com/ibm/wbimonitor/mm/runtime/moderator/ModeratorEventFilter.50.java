/*
 * Derives two per-event keys for the PerformCustomerOrderFeasibilityFAILED event of the
 * OrderFeasibility model: a sequence index built from the BPEL progress and local counters, and a
 * hierarchy instance ID taken from the event header. Each helper reads values from the wrapped
 * Common Base Event by path, converts them through the XPath function library, and stores the
 * result on the EventInfoHolder it is given. Both helpers first ask the config whether the value
 * is needed and return early if not. The two methods share no fields and do not call each other;
 * their only output is what they write to the holder. On a null result or any Throwable, each
 * writes a detailed message and a failure status to the holder instead of throwing, and logs at
 * SEVERE when the config allows.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Declares no fields, so all per-event state lives in the EventInfoHolder passed to each helper,
 * while the logger, the logger name and the config checks come from the inherited base filter.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Never lets an exception escape. On success the holder gets the index as a string; on a null
	 * result or any Throwable it gets a CWMRT0052E detailed message and the
	 * FAILED_SEQUENCE_NUMBER_GETTING status.
	 */
	private void getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityFAILED_36(
			EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config) {
		// Passed as the source method name in every log record written below.
		final String METHOD = "getSequenceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityFAILED_36";
		// When the config needs no sequence index, the event is not read at all, and the holder's
		// index, status and message keep whatever they held before.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		// The event reads sit inside the try as well, so a failure to fetch a counter takes the
		// same failure path as a failure in the concatenation.
		try {
			// Zero-padded progress counter and local counter, joined by ':'
			Object eventSequenceIndex = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
					.fnConcat(
							(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
									.marshall(
											com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
													.fnSubstring(
															new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"),
															com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
																	.fnStringLength(
																			com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
																					.xsStringAtomic(
																							(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
																									.marshall(
																											com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
																													.xsInteger_PreservingNull(
																															(String) event
																																	.getScalarValueOf(
																																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																																			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
																																			String.class)),
																											com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),
											com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
							(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
									.marshall(
											com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
													.xsInteger_PreservingNull(
															(String) event
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
																			String.class)),
											com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
							new com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType[] {
									(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
											.marshall(
													new com.ibm.wbimonitor.xml.server.gen.exp.XsString(":"),
													com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
									(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
											.marshall(
													com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
															.fnSubstring(
																	new com.ibm.wbimonitor.xml.server.gen.exp.XsString("00000000000000000000"),
																	com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
																			.fnStringLength(
																					com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
																							.xsStringAtomic(
																									(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
																											.marshall(
																													com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
																															.xsInteger_PreservingNull(
																																	(String) event
																																			.getScalarValueOf(
																																					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																																					"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
																																					String.class)),
																													com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class)))),
													com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class),
									(com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance
											.marshall(
													com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
															.xsInteger_PreservingNull(
																	(String) event.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																			"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
																			String.class)),
													com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType.class) });
			// Worked example: progress counter 7 and local counter 42. XPath fn:substring is
			// 1-based, so it keeps all 20 zeros before "7" and 19 zeros before "42", and each part
			// comes out 21 characters wide, giving equal-width fields whose string order matches
			// numeric order. A null result stays null here instead of turning into the text
			// "null".
			String ret = eventSequenceIndex == null ? null
					: "" + eventSequenceIndex;
			// The value is stored before the check, so on the failure path the holder is left
			// holding null.
			eventInfoHolder.setEventSequenceIndex(ret);
			// Checks the value read back from the holder. Null means the counters gave no usable
			// index even though nothing threw.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Writing to the log needs both an enabled SEVERE level and the config flag. The
				// last message argument is empty because no exception exists in this branch.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0052E",
									new Object[] {
											"OrderFeasibilityProcessMM",
											"OrderFeasibilityProcess",
											"2009-06-22T20:11:50Z",
											"OrderFeasibility",
											"OrderFeasibility",
											"PerformCustomerOrderFeasibilityFAILED",
											"PerformCustomerOrderFeasibilityFAILED",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(), "" });
				}
				// The detailed message is set whether or not anything was logged. It uses the same
				// arguments as the log entry, formatted with MessageFormat against the bundle text
				// resolved for the key.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
										RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0052E"),
										new Object[] {
												"OrderFeasibilityProcessMM",
												"OrderFeasibilityProcess",
												"2009-06-22T20:11:50Z",
												"OrderFeasibility",
												"OrderFeasibility",
												"PerformCustomerOrderFeasibilityFAILED",
												"PerformCustomerOrderFeasibilityFAILED",
												"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventLocalCounter)",
												event.getEventDisplayKey(), "" }));
				// Callers can read this status from the holder to tell that the sequence number
				// step failed for this event.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the result at FINEST even after a failure, when it prints null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {
			// Log the failure and mark the event as failed
			if (getLogger().isLoggable(WsLevel.FINE)) {
				// The full stack trace goes out only at FINE; the SEVERE entry below carries just
				// the stringified throwable.
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);
			}
			// Same report as in the null case, except that the last argument now holds the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0052E",
								new Object[] {
										"OrderFeasibilityProcessMM",
										"OrderFeasibilityProcess",
										"2009-06-22T20:11:50Z",
										"OrderFeasibility",
										"OrderFeasibility",
										"PerformCustomerOrderFeasibilityFAILED",
										"PerformCustomerOrderFeasibilityFAILED",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// The throwable is stored only on this path, so a non-null failure-causing exception
			// is what separates a thrown failure from a null result.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(
									RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0052E"),
									new Object[] {
											"OrderFeasibilityProcessMM",
											"OrderFeasibilityProcess",
											"2009-06-22T20:11:50Z",
											"OrderFeasibility",
											"OrderFeasibility",
											"PerformCustomerOrderFeasibilityFAILED",
											"PerformCustomerOrderFeasibilityFAILED",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventProgressCounter))), PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventLocalCounter))), PerformCustomerOrderFeasibilityFAILED/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(),
											StringUtil.stringify(t) }));
			// Both failure paths set the same status, so the status alone cannot show which of
			// them happened.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Sets the hierarchy instance ID from the header's ECSCurrentID as a string, with the same
	 * failure pattern as the sequence index but with key CWMRT0051E and status
	 * FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityFAILED_36(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		// Used as the source method name in the log records of this helper.
		final String METHOD = "getRootInstanceID_MC_OrderFeasibility_IE_PerformCustomerOrderFeasibilityFAILED_36";
		// When the config needs no hierarchy instance ID, the method returns before the event is
		// read and leaves the holder unchanged.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		// A Throwable from the header read or from the string conversion both lead to the catch
		// block below rather than to the caller.
		try {
			// The hierarchy instance ID is the event's current ECS ID
			Object rootInstanceID = com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators
					.xsString_PreservingNull((String) currentEvent
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
									"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
									String.class));
			// The null-preserving conversion keeps a missing ECSCurrentID as null, so it is not
			// stored as the text "null".
			String ret = rootInstanceID == null ? null : "" + rootInstanceID;
			// Stored first, so a failed lookup leaves null in the holder's hierarchy instance ID.
			eventInfoHolder.setHierarchyInstanceID(ret);
			// A null read back from the holder means the header had no usable ECSCurrentID.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Logged only when SEVERE is enabled and the config asks for filter failures to be
				// reported. The quoted expression text is the Java call used above, and the final
				// argument is empty because nothing was thrown.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0051E",
									new Object[] {
											"OrderFeasibilityProcessMM",
											"OrderFeasibilityProcess",
											"2009-06-22T20:11:50Z",
											"OrderFeasibility",
											"OrderFeasibility",
											"PerformCustomerOrderFeasibilityFAILED",
											"PerformCustomerOrderFeasibilityFAILED",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(), "" });
				}
				// The detailed message is set whether or not the log entry above was written,
				// using the same argument list.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
										RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0051E"),
										new Object[] {
												"OrderFeasibilityProcessMM",
												"OrderFeasibilityProcess",
												"2009-06-22T20:11:50Z",
												"OrderFeasibility",
												"OrderFeasibility",
												"PerformCustomerOrderFeasibilityFAILED",
												"PerformCustomerOrderFeasibilityFAILED",
												"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
												currentEvent.getEventDisplayKey(), "" }));
				// Marks the event as failed at the root instance ID step.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the stored ID at FINEST, including the null case after the failure has been
			// recorded.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {
			// Log the failure and mark the event as failed
			if (getLogger().isLoggable(WsLevel.FINE)) {
				// The stack trace is written only at FINE or finer levels.
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);
			}
			// The same SEVERE report as in the null case, except that the final argument carries
			// the stringified throwable.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								METHOD,
								"CWMRT0051E",
								new Object[] {
										"OrderFeasibilityProcessMM",
										"OrderFeasibilityProcess",
										"2009-06-22T20:11:50Z",
										"OrderFeasibility",
										"OrderFeasibility",
										"PerformCustomerOrderFeasibilityFAILED",
										"PerformCustomerOrderFeasibilityFAILED",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Kept on the holder so the throwable itself stays available after this method
			// returns, unlike in the null case.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(
									RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0051E"),
									new Object[] {
											"OrderFeasibilityProcessMM",
											"OrderFeasibilityProcess",
											"2009-06-22T20:11:50Z",
											"OrderFeasibility",
											"OrderFeasibility",
											"PerformCustomerOrderFeasibilityFAILED",
											"PerformCustomerOrderFeasibilityFAILED",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											StringUtil.stringify(t) }));
			// The same status as for a null ID, so only the stored exception tells the two failure
			// causes apart.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
