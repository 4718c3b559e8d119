/*
 * Computes two keys for incoming Resource_SelectionWI_CREATED events: a sequence index built from
 * two BPEL event counters, and a hierarchy instance ID read from the event header's ECSParentID.
 * Each method first asks the inherited filter, through the Config, whether its value is needed. It
 * then reads fields from the EventWrapper by XPath, evaluates the expression with the XPath
 * function library, and stores the result in the shared EventInfoHolder. A null result or a thrown
 * Throwable is recorded in that same holder as a detailed message and a failure status, so results
 * and failures both travel through the holder rather than through a return value.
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
 * Extends the shared moderator filter base class, which supplies the logger, the logger name, and
 * the Config checks used here to skip work or suppress severe logging.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the sequence index by padding the progress counter and the local counter with leading
	 * zeros and joining them with a colon. Under XPath fn:substring, taking the 20-zero string
	 * from position L, where L is the counter's string length, leaves 21 - L zeros, so each
	 * counter becomes 21 characters wide. Example: progress counter 5 and local counter 12 give
	 * twenty zeros then 5, a colon, then nineteen zeros then 12. For non-negative counters of at
	 * most 21 digits, this fixed width makes plain string order match numeric order.
	 */
	private void getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22(EventWrapper event,
			EventInfoHolder eventInfoHolder, Config config) {
		String METHOD = "getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22";

		// Don't do the work if the expression doesn't need to be evaluated.
		if (!needsEventSequenceIndex(config))
			return;

		// Catches Throwable rather than only Exception, so casts, marshalling or library errors
		// raised while evaluating end as a FAILED_SEQUENCE_NUMBER_GETTING status on the holder
		// instead of propagating out of this method.
		try {

			String ret;
			{
				// Each counter is read twice, once to measure its length and once for the digits
				// themselves. Both reads pass through xsInteger_PreservingNull, so the measured
				// length is that of the integer's string form, not of the raw event text. Each
				// marshall result is cast to XsAnyAtomicType, and a failed cast is handled by the
				// catch below.
				Object oret = XPathFunctionsAndOperators
						.fnConcat(
								(XsAnyAtomicType) InternalMarshall.instance
										.marshall(
												XPathFunctionsAndOperators
														.fnSubstring(
																new XsString("00000000000000000000"),
																XPathFunctionsAndOperators
																		.fnStringLength(XPathFunctionsAndOperators
																				.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
																						.marshall(
																								XPathFunctionsAndOperators
																										.xsInteger_PreservingNull(
																												(String) event
																														.getScalarValueOf(
																																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																																"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
																																String.class)),
																								XsAnyAtomicType.class)))),
												XsAnyAtomicType.class),
								(XsAnyAtomicType) InternalMarshall.instance
										.marshall(
												XPathFunctionsAndOperators
														.xsInteger_PreservingNull((String) event
																.getScalarValueOf(
																		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																		"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
																		String.class)),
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
																new XsString("00000000000000000000"),
																XPathFunctionsAndOperators
																		.fnStringLength(XPathFunctionsAndOperators
																				.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
																						.marshall(
																								XPathFunctionsAndOperators
																										.xsInteger_PreservingNull(
																												(String) event
																														.getScalarValueOf(
																																"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																																"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
																																String.class)),
																								XsAnyAtomicType.class)))),
												XsAnyAtomicType.class),
								(XsAnyAtomicType) InternalMarshall.instance
										.marshall(
												XPathFunctionsAndOperators
														.xsInteger_PreservingNull((String) event
																.getScalarValueOf(
																		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																		"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
																		String.class)),
												XsAnyAtomicType.class) });

				// A null concat result becomes a null index, which the check below treats as
				// failure; otherwise the XPath value's toString supplies the stored string.
				ret = oret == null ? null : (oret).toString();
			}

			// Stored before validation, so the holder carries the computed value, or null, even
			// when the event is then marked failed.
			eventInfoHolder.setEventSequenceIndex(ret);

			// Tests the value read back from the holder rather than ret, so the check follows
			// whatever the holder's setter kept.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// Severe log entry.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					// This severe entry is written only when the logger allows SEVERE and the
					// Config asks for filter failures to be reported. The detailed message and
					// status below are set in every null case regardless of either setting. The
					// last argument is empty because no exception exists on this path.
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									"getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22",
									"CWMRT0052E",
									new Object[] {
											"OrderFeasibilityProcessMM",
											"OrderFeasibilityProcess",
											"2009-06-22T20:11:50Z",
											"OrderFeasibilityProcess",
											"OrderFeasibilityProcess",
											"Resource_SelectionWI_CREATED",
											"Resource SelectionWI_CREATED",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionWI_CREATED/BPELData/bpc:eventProgressCounter))), Resource_SelectionWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionWI_CREATED/BPELData/bpc:eventLocalCounter))), Resource_SelectionWI_CREATED/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(), "" });
				}

				// Detailed message.
				eventInfoHolder
						.setDetailedMessage(MessageFormat.format(
								RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
								"OrderFeasibilityProcessMM",
								"OrderFeasibilityProcess",
								"2009-06-22T20:11:50Z",
								"OrderFeasibilityProcess",
								"OrderFeasibilityProcess",
								"Resource_SelectionWI_CREATED",
								"Resource SelectionWI_CREATED",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionWI_CREATED/BPELData/bpc:eventProgressCounter))), Resource_SelectionWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionWI_CREATED/BPELData/bpc:eventLocalCounter))), Resource_SelectionWI_CREATED/BPELData/bpc:eventLocalCounter)",
								event.getEventDisplayKey(), ""));

				// Mark the event as failed.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Runs after the failure handling, so the trace also fires for failed events and then
			// prints the index as null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								"getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22",
								"eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {

			// Fine log entry for stack trace.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				// The full stack trace goes only to FINE level, while the severe entry and the
				// detailed message carry StringUtil.stringify(t) as their last argument.
				getLogger()
						.logp(
								WsLevel.FINE,
								getLoggerName(),
								"getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22",
								"stack", t);
			}

			// Severe log entry.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				// Uses the same gate as the null path: the logger must allow SEVERE and the Config
				// must request failure reporting.
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								"getSequenceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22",
								"CWMRT0052E",
								new Object[] {
										"OrderFeasibilityProcessMM",
										"OrderFeasibilityProcess",
										"2009-06-22T20:11:50Z",
										"OrderFeasibilityProcess",
										"OrderFeasibilityProcess",
										"Resource_SelectionWI_CREATED",
										"Resource SelectionWI_CREATED",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionWI_CREATED/BPELData/bpc:eventProgressCounter))), Resource_SelectionWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionWI_CREATED/BPELData/bpc:eventLocalCounter))), Resource_SelectionWI_CREATED/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}

			// Keeps the Throwable itself on the holder alongside the formatted message and the
			// status. Unlike the severe log entry, all three are set whatever the log settings
			// are.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat.format(
							RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
							"OrderFeasibilityProcessMM",
							"OrderFeasibilityProcess", "2009-06-22T20:11:50Z",
							"OrderFeasibilityProcess",
							"OrderFeasibilityProcess",
							"Resource_SelectionWI_CREATED",
							"Resource SelectionWI_CREATED",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionWI_CREATED/BPELData/bpc:eventProgressCounter))), Resource_SelectionWI_CREATED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Resource_SelectionWI_CREATED/BPELData/bpc:eventLocalCounter))), Resource_SelectionWI_CREATED/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(), StringUtil
									.stringify(t)));
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads ECSParentID from the event header and stores it as the hierarchy instance ID,
	 * converting it only with xsString_PreservingNull and applying no padding. It follows the same
	 * guard, store, null check and catch steps as the sequence index method, but reports with
	 * CWMRT0051E and the FAILED_ROOT_INSTANCE_ID_GETTING status.
	 */
	private void getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		String METHOD = "getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22";

		// Don't do the work if the expression doesn't need to be evaluated.
		if (!needsHierarchyInstanceID(config))
			return;

		// As above, any Throwable raised while reading or converting the header value is turned
		// into a failure status instead of propagating to the caller.
		try {

			String ret;
			{
				// The String cast throws if the scalar lookup returns another type, and the catch
				// handles it. A null oret leads to a null ID and the failure branch.
				Object oret = XPathFunctionsAndOperators
						.xsString_PreservingNull((String) currentEvent
								.getScalarValueOf(
										"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
										"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z",
										String.class));

				ret = oret == null ? null : (oret).toString();
			}

			// Stored before the null check, so a missing ID is still written to the holder as
			// null.
			eventInfoHolder.setHierarchyInstanceID(ret);

			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Severe log entry.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					// Unlike the CWMRT0052E entries, the expression argument here is the text of
					// the Java lookup call rather than the model's XPath source. The empty final
					// argument again means no exception.
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									"getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22",
									"CWMRT0051E",
									new Object[] {
											"OrderFeasibilityProcessMM",
											"OrderFeasibilityProcess",
											"2009-06-22T20:11:50Z",
											"OrderFeasibilityProcess",
											"OrderFeasibilityProcess",
											"Resource_SelectionWI_CREATED",
											"Resource SelectionWI_CREATED",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											"" });
				}

				// Detailed message.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"OrderFeasibilityProcessMM", "OrderFeasibilityProcess",
						"2009-06-22T20:11:50Z", "OrderFeasibilityProcess",
						"OrderFeasibilityProcess", "Resource_SelectionWI_CREATED",
						"Resource SelectionWI_CREATED",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(), ""));

				// Mark the event as failed.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Trace of the stored ID, printed after failure handling, so null values appear here
			// too.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								"getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22",
								"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {

			// Fine log entry for stack trace.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger()
						.logp(
								WsLevel.FINE,
								getLoggerName(),
								"getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22",
								"stack", t);
			}

			// Severe log entry.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				// Severe entry for a thrown failure, gated as elsewhere, with the stringified
				// Throwable as the final argument.
				LoggingUtil
						.logp(
								getLogger(),
								WsLevel.SEVERE,
								getLoggerName(),
								"getRootInstanceID_MC_OrderFeasibilityProcess_IE_Resource_SelectionWI_CREATED_22",
								"CWMRT0051E",
								new Object[] {
										"OrderFeasibilityProcessMM",
										"OrderFeasibilityProcess",
										"2009-06-22T20:11:50Z",
										"OrderFeasibilityProcess",
										"OrderFeasibilityProcess",
										"Resource_SelectionWI_CREATED",
										"Resource SelectionWI_CREATED",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}

			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(
									RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0051E"),
									"OrderFeasibilityProcessMM",
									"OrderFeasibilityProcess",
									"2009-06-22T20:11:50Z",
									"OrderFeasibilityProcess",
									"OrderFeasibilityProcess",
									"Resource_SelectionWI_CREATED",
									"Resource SelectionWI_CREATED",
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"OrderFeasibilityProcessMM 2009-06-22T20:11:50Z\", java.lang.String.class))",
									currentEvent.getEventDisplayKey(),
									StringUtil.stringify(t)));
			// Set last, after the exception and message, so the holder carries both the failure
			// status and its cause.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
