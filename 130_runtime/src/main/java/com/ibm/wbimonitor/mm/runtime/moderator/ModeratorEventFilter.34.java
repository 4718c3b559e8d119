/*
 * Adds two private steps to the moderator's event filter that pull keys out of one kind of
 * incoming business-process event and store them on an EventInfoHolder. One step builds a sequence
 * index from the event's progress and local counters; the other copies the event header's parent
 * ID as the hierarchy instance ID. Each step returns at once when the Config says its value is not
 * needed. Each turns a null result or any thrown Throwable into a detailed message and a failure
 * status on the same holder, so callers read the outcome from the holder, not from a return value
 * or an exception.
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
 * Takes the logger, the Config checks and the base filtering behavior from the utility
 * ModeratorEventFilter of the same simple name, which is why the superclass is fully qualified.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the event sequence index on the holder, or marks the holder
	 * FAILED_SEQUENCE_NUMBER_GETTING when the index cannot be built. Nothing reaches the caller as
	 * an exception, because every Throwable is caught below.
	 */
	private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY_14(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Passed to each log call so that the entries name this step.
		final String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY_14";

		// When sequencing is not needed, the holder is left untouched and neither the index nor
		// the status is set.
		if (!needsEventSequenceIndex(config))
			return;

		try {
			// Zero-padded progress counter and local counter, joined by ':'
			Object seq;

			// Each counter is read twice, once to measure its length and once to append it.
			// Padding takes fn:substring of a 20-zero string from the 1-based position equal to
			// the counter's length. A counter of 7 (length 1) keeps all 20 zeros and becomes 21
			// characters, and 123 (length 3) keeps 18 zeros and is also 21 characters. With both
			// counters at equal width, the string order of the indexes matches their numeric order
			// while counters have at most 21 digits. The ':' and the padded local counter are
			// passed in the trailing vararg array.
			seq = XPathFunctionsAndOperators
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
																													String.class)),
																							XsAnyAtomicType.class)))),
											XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance
									.marshall(
											XPathFunctionsAndOperators
													.xsInteger_PreservingNull((String) event
															.getScalarValueOf(
																	"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																	"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																	String.class)),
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
																															String.class)),
																									XsAnyAtomicType.class)))),
													XsAnyAtomicType.class),
									(XsAnyAtomicType) InternalMarshall.instance
											.marshall(
													XPathFunctionsAndOperators
															.xsInteger_PreservingNull((String) event
																	.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																			"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																			String.class)),
													XsAnyAtomicType.class) });
			// A null concat result stays null instead of becoming the string "null", which sends
			// it into the failure branch below.
			String ret = (seq == null) ? null : seq.toString();

			eventInfoHolder.setEventSequenceIndex(ret);

			// The check reads back what the holder stored, so the failure branch follows the
			// holder's value rather than the local ret.
			if (eventInfoHolder.getEventSequenceIndex() == null) {

				// The SEVERE entry needs both the log level and the Config's report flag. The
				// detailed message and status below are set even when nothing is logged. The
				// arguments carry identifying names, the source expression as text and the event's
				// display key, with an empty cause slot because no exception occurred.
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
											"MortgageRefinancingMainProcess",
											"MortgageRefinancingMainProcess",
											"Mortgage_Refinancing_ReplyENTRY",
											"Mortgage Refinancing ReplyENTRY",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventProgressCounter))), Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventLocalCounter))), Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(), "" });
				}
				// Built from the same message key and arguments as the log entry, so the holder
				// keeps the text whether or not logging was enabled.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
										RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0052E"),
										"MortgageRefinancingMM",
										"MortgageRefinancingMM",
										"2009-10-30T11:38:52Z",
										"MortgageRefinancingMainProcess",
										"MortgageRefinancingMainProcess",
										"Mortgage_Refinancing_ReplyENTRY",
										"Mortgage Refinancing ReplyENTRY",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventProgressCounter))), Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventLocalCounter))), Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(), ""));

				// Set after the message, this marks the event as failed at the sequencing step.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// Traced whether or not the index was built, so a missing index shows up as
			// eventSequenceIndex=null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"eventSequenceIndex=" + ret);
			}
		} catch (Throwable t) {

			// The full stack goes only to FINE. The SEVERE entry below carries the Throwable in
			// stringified form.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);
			}

			// Uses the same gating and arguments as the null case, except that the last argument
			// is the stringified Throwable instead of an empty string.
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
										"MortgageRefinancingMainProcess",
										"MortgageRefinancingMainProcess",
										"Mortgage_Refinancing_ReplyENTRY",
										"Mortgage Refinancing ReplyENTRY",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventProgressCounter))), Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventLocalCounter))), Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Stored on the holder together with the message and status set next; the three
			// together form the failure record for this event.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(
									RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0052E"),
									"MortgageRefinancingMM",
									"MortgageRefinancingMM",
									"2009-10-30T11:38:52Z",
									"MortgageRefinancingMainProcess",
									"MortgageRefinancingMainProcess",
									"Mortgage_Refinancing_ReplyENTRY",
									"Mortgage Refinancing ReplyENTRY",
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventProgressCounter))), Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventLocalCounter))), Mortgage_Refinancing_ReplyENTRY/BPELData/bpc:eventLocalCounter)",
									event.getEventDisplayKey(),
									StringUtil.stringify(t)));

			// Uses the same status as the null-result path, so callers see one failure kind
			// whether the expression returned null or threw.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Sets the hierarchy instance ID on the holder from the event header's parent ID, or marks the
	 * holder FAILED_ROOT_INSTANCE_ID_GETTING. Like the sequence step, it never throws and skips
	 * all work when the Config does not need the ID.
	 */
	private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY_14(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyENTRY_14";

		// Skipping leaves the holder's hierarchy ID and status unchanged.
		if (!needsHierarchyInstanceID(config))
			return;

		try {
			Object pid;

			// The parent ID is copied from the event header text as it is; the only processing is
			// the xs:string cast.
			pid = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) currentEvent
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
									String.class));
			// Null stays null so that an absent ID reaches the failure check.
			String ret = (pid == null) ? null : pid.toString();

			eventInfoHolder.setHierarchyInstanceID(ret);

			// As with the sequence index, the decision reads back the holder's stored value.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {

				// Logged only when SEVERE is enabled and the Config also asks for filter failures
				// in the log. The arguments embed the Java call that produced the ID, not an XPath
				// expression, and leave the cause slot empty.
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
											"MortgageRefinancingMainProcess",
											"MortgageRefinancingMainProcess",
											"Mortgage_Refinancing_ReplyENTRY",
											"Mortgage Refinancing ReplyENTRY",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											"" });
				}
				// Set whether or not logging happened, from the same message key and arguments.
				eventInfoHolder
						.setDetailedMessage(MessageFormat
								.format(
										RuntimeBundleKeys
												.resolveMessageAndKey("CWMRT0051E"),
										"MortgageRefinancingMM",
										"MortgageRefinancingMM",
										"2009-10-30T11:38:52Z",
										"MortgageRefinancingMainProcess",
										"MortgageRefinancingMainProcess",
										"Mortgage_Refinancing_ReplyENTRY",
										"Mortgage Refinancing ReplyENTRY",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(), ""));

				// Marks the event as failed at the root-instance step, a status distinct from the
				// sequencing failure.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Traced in both outcomes, so a missing ID appears as hierarchyInstanceID=null.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						"hierarchyInstanceID=" + ret);
			}
		} catch (Throwable t) {

			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);
			}

			// Mirrors the null case but fills the cause slot with the stringified Throwable.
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
										"MortgageRefinancingMainProcess",
										"MortgageRefinancingMainProcess",
										"Mortgage_Refinancing_ReplyENTRY",
										"Mortgage Refinancing ReplyENTRY",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}
			// Keeps the cause on the holder next to the detailed message and status that follow.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(
									RuntimeBundleKeys
											.resolveMessageAndKey("CWMRT0051E"),
									"MortgageRefinancingMM",
									"MortgageRefinancingMM",
									"2009-10-30T11:38:52Z",
									"MortgageRefinancingMainProcess",
									"MortgageRefinancingMainProcess",
									"Mortgage_Refinancing_ReplyENTRY",
									"Mortgage Refinancing ReplyENTRY",
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
									currentEvent.getEventDisplayKey(),
									StringUtil.stringify(t)));

			// Uses the same status as a null ID, so both failure routes look alike to callers.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
