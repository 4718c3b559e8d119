/*
 * Three private steps derive ordering keys for one kind of monitored event from XPath expressions
 * over its XML payload, and record each outcome in an EventInfoHolder. One step reads the parent
 * ID into the holder's hierarchy instance ID. The other two build a padded progress:local counter
 * string and store it as the event sequence index. Every step returns early when the inherited
 * config check says the value is not needed. On a missing value or any thrown Throwable, each step
 * stores a detailed message and a failure status on the holder instead of throwing, so the caller
 * must inspect the holder afterwards.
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
 * Extends the shared moderator filter base and uses its logger, logger name and config predicates;
 * it adds no fields, so the three steps share state only through the EventInfoHolder passed to
 * them.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Fills the hierarchy instance ID from the event header's ECSParentID text; the value is used
	 * as-is, with no padding or number conversion.
	 */
	private void getRootInstanceID_MC_Process_Claims_IE_Validate_ClaimEXIT_3(EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder, Config config) {
		// Used only as the source-method name in every log record this method writes.
		final String METHOD = "getRootInstanceID_MC_Process_Claims_IE_Validate_ClaimEXIT_3";

		// When the config says no hierarchy ID is needed, the holder is left untouched, with no
		// value, message or status written.
		if (!needsHierarchyInstanceID(config))return;

		try {

			// Reads the ECSParentID text node as a String and casts it through xs:string; a
			// missing node ends up in the null branch below only if the holder then reports no
			// value.
			Object result = XPathFunctionsAndOperators
					.xsString_PreservingNull(

					(String) currentEvent
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
									"ProcessClaim 2009-10-31T00:04:34Z", String.class));

			// Converts the atomic result to a plain Java string, keeping null as null rather than
			// producing the text "null".
			String ret = result==null ? null:result.toString();

			// Stores the value before checking it, so the null test below reads back what the
			// holder actually kept.
			eventInfoHolder.setHierarchyInstanceID(ret);

			// A missing parent ID is treated as a failure here, not as an exception: the holder
			// gets a message and status, and the method still goes on to the trace log.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// The SEVERE record is written only when both the logger level and the config's
				// report-failure flag allow it; the array is built inside the guard, so nothing is
				// allocated when it is suppressed.
				if (
					getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0051E",
									new Object[] {
											"ProcessClaim",
											"ProcessClaim",
											"2009-10-31T00:04:34Z",
											"Process_Claims",
											"Process Claims",
											"Validate_ClaimEXIT",
											"Validate ClaimEXIT",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(), "" });

				// Unlike the log record, the detailed message is always formatted and stored, so
				// the holder explains the failure even when logging is off; the trailing empty
				// string fills the cause slot that the catch block fills with the stack text.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						new Object[] {
								"ProcessClaim",
								"ProcessClaim",
								"2009-10-31T00:04:34Z",
								"Process_Claims",
								"Process Claims",
								"Validate_ClaimEXIT",
								"Validate ClaimEXIT",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(), "" }));

				// This status is what marks the event as failed for the caller; without it only
				// the message would show the problem.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// The trace line is written for both success and failure, so a null value also appears
			// as hierarchyInstanceID=null.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
						METHOD, "hierarchyInstanceID=" + ret);

		} catch (Throwable t) {

			// Catches Throwable, so errors as well as exceptions from the XPath helpers or the
			// cast end here and never reach the caller; the full stack goes to FINE.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE,
						getLoggerName(), METHOD, "stack", t);

			// Same arguments as the null branch, except that the last slot carries the stringified
			// throwable instead of an empty string.
			if (
				getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E",
								new Object[] {
										"ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z",
										"Process_Claims",
										"Process Claims",
										"Validate_ClaimEXIT",
										"Validate ClaimEXIT",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}

			// Keeps the throwable itself on the holder so the caller can reach the original cause,
			// not only the formatted text.
			eventInfoHolder.setFailureCausingException(t);

			// Formatted regardless of log level, just like the null branch, so every failure
			// leaves a message on the holder.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z",
							"Process_Claims",
							"Process Claims",
							"Validate_ClaimEXIT",
							"Validate ClaimEXIT",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"ProcessClaim 2009-10-31T00:04:34Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							StringUtil.stringify(t) }));

			// Same status as the null-value case, so the caller cannot tell a missing ID from a
			// thrown exception by status alone; the stored exception tells them apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);

		}

	}

	/**
	 * Builds the sequence index for the reply-entry event from the progress and local counters,
	 * each left-padded with zeros and joined by a colon.
	 */
	private void getSequenceID_MC_Process_Claims_IE_Process_ClaimsReplyENTRY_4(
			EventWrapper event, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getSequenceID_MC_Process_Claims_IE_Process_ClaimsReplyENTRY_4";

		// Skipped entirely, leaving the holder as it was, when the config says no sequence index
		// is needed.
		if (!needsEventSequenceIndex(config))return;

		try {

			// Each counter is read as text, cast to xs:integer and back to a string, and its
			// length L picks fn:substring('0'×20, L), which keeps 21−L zeros. With progress 42 and
			// local 7 this gives 19 zeros + "42" + ":" + 20 zeros + "7". Each half is 21
			// characters for counters of 1 to 20 digits, so the strings sort in the same order as
			// the numbers. Each counter is read twice, once for its length and once for its value.
			Object result = XPathFunctionsAndOperators
					.fnConcat(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
									.fnSubstring(
											new XsString("00000000000000000000"),
											XPathFunctionsAndOperators
													.fnStringLength(XPathFunctionsAndOperators
															.xsStringAtomic(
															(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
																	.xsInteger_PreservingNull(
																	(String) event
																			.getScalarValueOf(
																					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																					"ProcessClaim 2009-10-31T00:04:34Z",
																					java.lang.String.class)), 
																			XsAnyAtomicType.class)))),
									XsAnyAtomicType.class),
							(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
									.xsInteger_PreservingNull(
									(String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
											"ProcessClaim 2009-10-31T00:04:34Z",
											java.lang.String.class)), XsAnyAtomicType.class),
							new XsAnyAtomicType[] {
									(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
									(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
											.fnSubstring(
													new XsString(
															"00000000000000000000"),
													XPathFunctionsAndOperators
															.fnStringLength(XPathFunctionsAndOperators
																	.xsStringAtomic(
																	(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
																			.xsInteger_PreservingNull(
																			(String) event
																					.getScalarValueOf(
																							"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																							"ProcessClaim 2009-10-31T00:04:34Z",
																							java.lang.String.class)),
																					XsAnyAtomicType.class)))),
											XsAnyAtomicType.class),
							(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
									.xsInteger_PreservingNull(
									(String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
											"ProcessClaim 2009-10-31T00:04:34Z",
											java.lang.String.class)),XsAnyAtomicType.class) });

			// Turns the concatenated atomic value into a Java String, mapping a null result to
			// null.
			String ret = result==null ? null:result.toString();

			// Stored first and then read back, so the check below sees the holder's view of the
			// value.
			eventInfoHolder.setEventSequenceIndex(ret);

			// A null index from the holder is recorded as a sequence-number failure with message
			// key CWMRT0052E; the method does not throw.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (
					getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0052E",
									new Object[] {
											"ProcessClaim",
											"ProcessClaim",
											"2009-10-31T00:04:34Z",
											"Process_Claims",
											"Process Claims",
											"Process_ClaimsReplyENTRY",
											"Process ClaimsReplyENTRY",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsReplyENTRY/BPELData/bpc:eventProgressCounter))), Process_ClaimsReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsReplyENTRY/BPELData/bpc:eventLocalCounter))), Process_ClaimsReplyENTRY/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(), "" });

				// The message text embeds the XPath source of the expression so that a failure
				// report shows which counters were being read.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						new Object[] {
								"ProcessClaim",
								"ProcessClaim",
								"2009-10-31T00:04:34Z",
								"Process_Claims",
								"Process Claims",
								"Process_ClaimsReplyENTRY",
								"Process ClaimsReplyENTRY",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsReplyENTRY/BPELData/bpc:eventProgressCounter))), Process_ClaimsReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsReplyENTRY/BPELData/bpc:eventLocalCounter))), Process_ClaimsReplyENTRY/BPELData/bpc:eventLocalCounter)",
								event.getEventDisplayKey(), "" }));

				// Marks the event as failed to get its sequence number; the caller relies on this
				// status, because nothing is thrown.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
						METHOD, "eventSequenceIndex=" + ret);

		} catch (Throwable t) {

			// Any Throwable from reading, casting or concatenating the counters is absorbed here;
			// for example a counter text that cannot be cast to xs:integer fails at that cast and
			// lands in this block.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE,
						getLoggerName(), METHOD, "stack", t);

			// Logged only when both SEVERE is enabled and the config asks for filter failures in
			// the log; the last argument is the stringified throwable.
			if (
				getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
								new Object[] {
										"ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z",
										"Process_Claims",
										"Process Claims",
										"Process_ClaimsReplyENTRY",
										"Process ClaimsReplyENTRY",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsReplyENTRY/BPELData/bpc:eventProgressCounter))), Process_ClaimsReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsReplyENTRY/BPELData/bpc:eventLocalCounter))), Process_ClaimsReplyENTRY/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}

			// The original throwable is kept alongside the formatted message for later inspection.
			eventInfoHolder.setFailureCausingException(t);

			// Always set, whatever the log level, so the holder carries the same explanation that
			// the log would show.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z",
							"Process_Claims",
							"Process Claims",
							"Process_ClaimsReplyENTRY",
							"Process ClaimsReplyENTRY",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsReplyENTRY/BPELData/bpc:eventProgressCounter))), Process_ClaimsReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Process_ClaimsReplyENTRY/BPELData/bpc:eventLocalCounter))), Process_ClaimsReplyENTRY/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(), StringUtil.stringify(t) }));

			// Same status as the null-result path; the stored exception is what tells the two
			// failure kinds apart.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

		}

	}

	/**
	 * Same padded progress:local construction as the reply-entry method, applied to the
	 * claim-validation exit event; only the labels and the expression text in the messages differ.
	 */
	private void getSequenceID_MC_Process_Claims_IE_Validate_ClaimEXIT_3(EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getSequenceID_MC_Process_Claims_IE_Validate_ClaimEXIT_3";

		// Checks the same config predicate as the other sequence step, so turning it off disables
		// both.
		if (!needsEventSequenceIndex(config))return;

		try {

			// Same computation as the reply-entry method: each counter is zero-padded to 21
			// characters and the two are joined with ":". For example, progress 5 and local 12
			// give 20 zeros + "5" + ":" + 19 zeros + "12".
			Object result = XPathFunctionsAndOperators
					.fnConcat(
							(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
									.fnSubstring(
											new XsString("00000000000000000000"),
											XPathFunctionsAndOperators
													.fnStringLength(XPathFunctionsAndOperators
															.xsStringAtomic(
																	(XsAnyAtomicType)InternalMarshall.instance.marshall(
															XPathFunctionsAndOperators
																	.xsInteger_PreservingNull(
																	(String) event
																			.getScalarValueOf(
																					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																					"ProcessClaim 2009-10-31T00:04:34Z",
																					java.lang.String.class)),
																					XsAnyAtomicType.class)))),
									XsAnyAtomicType.class),
							(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
									.xsInteger_PreservingNull(
									(String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
											"ProcessClaim 2009-10-31T00:04:34Z",
											java.lang.String.class)),XsAnyAtomicType.class),
							new XsAnyAtomicType[] {
									(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"),XsAnyAtomicType.class),
									(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
											.fnSubstring(
													new XsString(
															"00000000000000000000"),
													XPathFunctionsAndOperators
															.fnStringLength(XPathFunctionsAndOperators
																	.xsStringAtomic(
																			(XsAnyAtomicType)InternalMarshall.instance.marshall(
																	XPathFunctionsAndOperators
																			.xsInteger_PreservingNull(
																					(String) event
																							.getScalarValueOf(
																									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																									"ProcessClaim 2009-10-31T00:04:34Z",
																									java.lang.String.class)), XsAnyAtomicType.class)))),
											XsAnyAtomicType.class),
							(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators
									.xsInteger_PreservingNull(
							(String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
						"ProcessClaim 2009-10-31T00:04:34Z",
						java.lang.String.class)), 			XsAnyAtomicType.class) });

			// Null stays null; any non-null atomic result becomes its string form.
			String ret = result==null ? null:result.toString();

			eventInfoHolder.setEventSequenceIndex(ret);

			// A null index leads to a failure message and status, not an exception, and execution
			// then continues to the trace log.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				if (
					getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0052E",
									new Object[] {
											"ProcessClaim",
											"ProcessClaim",
											"2009-10-31T00:04:34Z",
											"Process_Claims",
											"Process Claims",
											"Validate_ClaimEXIT",
											"Validate ClaimEXIT",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimEXIT/BPELData/bpc:eventProgressCounter))), Validate_ClaimEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimEXIT/BPELData/bpc:eventLocalCounter))), Validate_ClaimEXIT/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(), "" });

				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						new Object[] {
								"ProcessClaim",
								"ProcessClaim",
								"2009-10-31T00:04:34Z",
								"Process_Claims",
								"Process Claims",
								"Validate_ClaimEXIT",
								"Validate ClaimEXIT",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimEXIT/BPELData/bpc:eventProgressCounter))), Validate_ClaimEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimEXIT/BPELData/bpc:eventLocalCounter))), Validate_ClaimEXIT/BPELData/bpc:eventLocalCounter)",
								event.getEventDisplayKey(), "" }));

				// Uses the same sequence-number failure status as the catch block below.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(),
						METHOD, "eventSequenceIndex=" + ret);

		} catch (Throwable t) {

			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE,
						getLoggerName(), METHOD, "stack", t);

			if (
				getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil
						.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E",
								new Object[] {
										"ProcessClaim",
										"ProcessClaim",
										"2009-10-31T00:04:34Z",
										"Process_Claims",
										"Process Claims",
										"Validate_ClaimEXIT",
										"Validate ClaimEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimEXIT/BPELData/bpc:eventProgressCounter))), Validate_ClaimEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimEXIT/BPELData/bpc:eventLocalCounter))), Validate_ClaimEXIT/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}

			// Stores the throwable so the failure cause survives even when SEVERE logging is
			// suppressed.
			eventInfoHolder.setFailureCausingException(t);

			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					new Object[] {
							"ProcessClaim",
							"ProcessClaim",
							"2009-10-31T00:04:34Z",
							"Process_Claims",
							"Process Claims",
							"Validate_ClaimEXIT",
							"Validate ClaimEXIT",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimEXIT/BPELData/bpc:eventProgressCounter))), Validate_ClaimEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Validate_ClaimEXIT/BPELData/bpc:eventLocalCounter))), Validate_ClaimEXIT/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(), StringUtil.stringify(t) }));

			// After this the method returns normally, so the event's failure is visible only
			// through the holder's status, message and stored exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);

		}

	}

}
