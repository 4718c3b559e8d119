/*
 * Two private helpers in this subclass of the moderator event filter fill an EventInfoHolder for
 * one event type. One builds a sequence index from the event's progress and local counters, and
 * the other reads the parent ID from the event header as the hierarchy instance ID. Both follow
 * the same steps: return early if the config does not need the value, evaluate an XPath-style
 * expression, store the result in the holder, and mark the holder failed if the value is null or
 * anything is thrown. The holder passed in is the only state they write to.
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

public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the event sequence index on the holder, or on failure sets a detailed message and the
	 * FAILED_SEQUENCE_NUMBER_GETTING status; no value is returned to the caller.
	 */
	private void getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT_18(
			EventWrapper event, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getSequenceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT_18";
		// When needsEventSequenceIndex reports false, the holder is left untouched, so no status
		// or message is set.
		if (!needsEventSequenceIndex(config)) {
			return;
		}
		String eventSequenceIndex = null;
		// Each counter is read twice, once to measure its digit count and once for its value, and
		// is converted to an integer and back to a string before measuring. fn:substring keeps the
		// pad from position length to the end, which is 21 minus length zeros, so each part is 21
		// characters. For example, progress 42 and local 7 give 19 zeros then "42", a colon, then
		// 20 zeros then "7".
		try {
			// Zero-padded "progressCounter:localCounter"
			final Object o = XPathFunctionsAndOperators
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
																									.xsInteger_PreservingNull((String) event
																											.getScalarValueOf(
																													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																													"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																													java.lang.String.class)),
																							XsAnyAtomicType.class)
																					))),
											XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											XPathFunctionsAndOperators
													.xsInteger_PreservingNull((String) event
															.getScalarValueOf(
																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																	"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																	java.lang.String.class)),
											XsAnyAtomicType.class),
							new XsAnyAtomicType[] {
									(XsAnyAtomicType) InternalMarshall.instance
											.marshall(new XsString(":"),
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
																											.xsInteger_PreservingNull((String) event
																													.getScalarValueOf(
																															"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																															"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																															java.lang.String.class)),
																									XsAnyAtomicType.class)
																							))),
													XsAnyAtomicType.class),
									(XsAnyAtomicType) InternalMarshall.instance
											.marshall(
													XPathFunctionsAndOperators
															.xsInteger_PreservingNull((String) event
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																			"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																			java.lang.String.class)),
													XsAnyAtomicType.class) });
			// A non-null result is turned into its string form; null stays null so the check below
			// can catch it.
			eventSequenceIndex = (o == null) ? null
					: new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(eventSequenceIndex);
			// The check reads the value back from the holder, not from the local, so it tests what
			// the holder actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The severe log entry needs both the logger level and the config's
				// reportFilterFailureInLog flag; the detailed message and status below are set
				// either way.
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
											"MortgageRefinancingMM",
											"MortgageRefinancingMM",
											"2009-10-30T11:38:52Z",
											"CollateMortgageDetailsSubProcess",
											"CollateMortgageDetailsSubProcess",
											"Check_Credit_ScoreEXIT",
											"Check Credit ScoreEXIT",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXIT/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXIT/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreEXIT/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(), "" });

				}
				// The message arguments are the model, context and event identifiers, the
				// expression text, and the event display key. The trailing empty string fills the
				// slot that holds the exception text in the catch branch.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
										RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0052E"),
										"MortgageRefinancingMM",
										"MortgageRefinancingMM",
										"2009-10-30T11:38:52Z",
										"CollateMortgageDetailsSubProcess",
										"CollateMortgageDetailsSubProcess",
										"Check_Credit_ScoreEXIT",
										"Check Credit ScoreEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXIT/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXIT/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreEXIT/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(),
										""));
				// Setting this status marks the event as failed for sequence-number extraction,
				// even though no exception was thrown.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// The trace line is written on both paths, so a null result shows up as
			// "eventSequenceIndex=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								new StringBuilder().append("eventSequenceIndex=")
										.append(eventSequenceIndex).toString());
			}
		} catch (Throwable t) {
			// The full stack trace is logged only at FINE; the severe entry below carries just the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",
						t);
			}
			// This uses the same gating as the null path, so turning off reportFilterFailureInLog
			// suppresses only the log entry, not the holder updates.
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
										"MortgageRefinancingMM",
										"MortgageRefinancingMM",
										"2009-10-30T11:38:52Z",
										"CollateMortgageDetailsSubProcess",
										"CollateMortgageDetailsSubProcess",
										"Check_Credit_ScoreEXIT",
										"Check Credit ScoreEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXIT/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXIT/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreEXIT/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });

			}
			// The throwable is kept on the holder so that later handling can get at the cause, not
			// just the formatted text.
			eventInfoHolder.setFailureCausingException(t);
			// This is the same message as in the null case, but its last argument is the
			// stringified throwable instead of an empty string.
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(RuntimeBundleKeys
									.resolveMessageAndKey("CWMRT0052E"),
									"MortgageRefinancingMM",
									"MortgageRefinancingMM",
									"2009-10-30T11:38:52Z",
									"CollateMortgageDetailsSubProcess",
									"CollateMortgageDetailsSubProcess",
									"Check_Credit_ScoreEXIT",
									"Check Credit ScoreEXIT",
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXIT/BPELData/bpc:eventProgressCounter))), Check_Credit_ScoreEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Check_Credit_ScoreEXIT/BPELData/bpc:eventLocalCounter))), Check_Credit_ScoreEXIT/BPELData/bpc:eventLocalCounter)",
									event.getEventDisplayKey(),
									StringUtil.stringify(t)));
			// Any Throwable, including errors from marshalling or from the holder setters
			// themselves, ends here with the same failure status as a null result.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Sets the hierarchy instance ID on the holder from the event header's parent ID. On failure
	 * it records a detailed message and the FAILED_ROOT_INSTANCE_ID_GETTING status.
	 */
	private void getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT_18(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getRootInstanceID_MC_CollateMortgageDetailsSubProcess_IE_Check_Credit_ScoreEXIT_18";
		// When needsHierarchyInstanceID reports false, the method returns before touching the
		// holder.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		String hierarchyInstanceID = null;
		try {
			// The text of wbi:ECSParentID is read from the header data as a String and wrapped as
			// a string value; no padding or other transformation is applied.
			final Object o = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) currentEvent
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
									java.lang.String.class));
			// A non-null result becomes its string form, so a header value "abc" is stored as
			// "abc"; a null result stays null.
			hierarchyInstanceID = (o == null) ? null
					: new StringBuilder().append(o).toString();
			eventInfoHolder.setHierarchyInstanceID(hierarchyInstanceID);
			// As in the sequence helper, the stored value is read back from the holder to decide
			// whether extraction failed.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The severe entry is written only if SEVERE is loggable and
				// reportFilterFailureInLog is true for this config.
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
											"MortgageRefinancingMM",
											"MortgageRefinancingMM",
											"2009-10-30T11:38:52Z",
											"CollateMortgageDetailsSubProcess",
											"CollateMortgageDetailsSubProcess",
											"Check_Credit_ScoreEXIT",
											"Check Credit ScoreEXIT",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											"" });

				}
				// The expression argument here is the Java call text, not an XPath expression. The
				// final empty string stands where the catch branch puts the exception text.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
										RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0051E"),
										"MortgageRefinancingMM",
										"MortgageRefinancingMM",
										"2009-10-30T11:38:52Z",
										"CollateMortgageDetailsSubProcess",
										"CollateMortgageDetailsSubProcess",
										"Check_Credit_ScoreEXIT",
										"Check Credit ScoreEXIT",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(), ""));
				// This marks the event as failed for root instance ID extraction when the header
				// value is null.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// This trace is written whether or not the value was null, and reports the local value
			// computed above.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								new StringBuilder().append(
										"hierarchyInstanceID=").append(
										hierarchyInstanceID).toString());
			}
		} catch (Throwable t) {
			// The stack trace goes to the FINE log only; the severe entry and the holder carry the
			// stringified form.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack",
						t);
			}
			// The severe entry has the same two gates as the null path above it.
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
										"MortgageRefinancingMM",
										"MortgageRefinancingMM",
										"2009-10-30T11:38:52Z",
										"CollateMortgageDetailsSubProcess",
										"CollateMortgageDetailsSubProcess",
										"Check_Credit_ScoreEXIT",
										"Check Credit ScoreEXIT",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										StringUtil.stringify(t) });

			}
			// The exception is kept on the holder alongside the message and status set below.
			eventInfoHolder.setFailureCausingException(t);
			// The message is built from the same arguments as the null case, with
			// StringUtil.stringify of the throwable as the last one.
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(RuntimeBundleKeys
									.resolveMessageAndKey("CWMRT0051E"),
									"MortgageRefinancingMM",
									"MortgageRefinancingMM",
									"2009-10-30T11:38:52Z",
									"CollateMortgageDetailsSubProcess",
									"CollateMortgageDetailsSubProcess",
									"Check_Credit_ScoreEXIT",
									"Check Credit ScoreEXIT",
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
									currentEvent.getEventDisplayKey(),
									StringUtil.stringify(t)));
			// Both the null result and any thrown Throwable end with this same failure status.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
