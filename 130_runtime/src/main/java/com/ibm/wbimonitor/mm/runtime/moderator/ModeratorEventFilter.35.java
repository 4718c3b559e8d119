/*
 * Derives two correlation keys from one kind of incoming event and records them in the
 * EventInfoHolder: an event sequence index built from two counters in the event's point data, and
 * a hierarchy instance ID read from a header field. Each method first asks an inherited config
 * check whether its key is needed, evaluates XPath helper functions over scalars read from the
 * event by path, and stores the result's string form. A null result, or any Throwable, marks the
 * holder with a key-specific failure status and a formatted detailed message, and the same message
 * may also go to the SEVERE log. The two methods share nothing except the holder passed in, so
 * they can run in either order.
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
	 * Builds the event sequence index and stores it in the holder; on failure, sets the holder's
	 * status and detailed message instead of throwing.
	 */
	private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT_15(
			EventWrapper event,
			EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT_15";

		// When the index is not needed the method returns before touching the holder, so no index,
		// status or message is set.
		if (!needsEventSequenceIndex(config))
			return;

		// Everything below sits in one try block catching Throwable, so a bad counter value, a
		// failed cast or an Error all end in the same failure status.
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
											.marshall(
													new XsString(
															":"),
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
			// The concatenation takes its first two parts as separate arguments and the rest as an
			// array. Each counter is padded by taking the 20-zero string from the position equal
			// to the counter's digit count, which leaves 21 - length zeros. For example, progress
			// 42 and local 7 give 19 zeros then 42, a colon, then 20 zeros then 7. Every counter
			// of up to 20 digits therefore fills 21 characters, so comparing the strings matches
			// comparing the numbers. Longer counters get no zeros and break that fixed width.
			String ret = o == null ? null : new StringBuilder().append(o)
					.toString();
			// The value is stored first and then read back, so the null check below tests what the
			// holder actually kept.
			eventInfoHolder.setEventSequenceIndex(ret);

			// A null result is a failure but has no exception, so the log entry and the message
			// get an empty string where the catch block passes the stringified throwable.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The SEVERE entry needs both an enabled logger and the config flag. The detailed
				// message and status below are set whether or not anything is logged.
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
											"Mortgage_Refinancing_ReplyEXIT",
											"Mortgage Refinancing ReplyEXIT",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventProgressCounter))), Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventLocalCounter))), Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventLocalCounter)",
											event.getEventDisplayKey(), "" });
				}

				// The message arguments name the model, the monitoring context and the event, plus
				// the XPath expression text, so a reader can see which expression produced
				// nothing.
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
										"Mortgage_Refinancing_ReplyEXIT",
										"Mortgage Refinancing ReplyEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventProgressCounter))), Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventLocalCounter))), Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(), ""));
				// This status is the holder's record that the sequence index could not be
				// obtained.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// The trace runs on success and on the null path alike, so a null index appears here
			// as the text null.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						new StringBuilder().append("eventSequenceIndex=")
								.append(ret).toString());
		} catch (Throwable t) {
			// The full stack goes only to FINE. The SEVERE entry below carries the throwable only
			// as the stringified last message argument.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);

			// Same gate as the null path, so turning off failure reporting in config also silences
			// this entry.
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
										"Mortgage_Refinancing_ReplyEXIT",
										"Mortgage Refinancing ReplyEXIT",
										"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventProgressCounter))), Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventLocalCounter))), Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventLocalCounter)",
										event.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}

			// Only the exception path attaches a cause; the null path leaves the holder's failure
			// exception untouched.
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
									"Mortgage_Refinancing_ReplyEXIT",
									"Mortgage Refinancing ReplyEXIT",
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventProgressCounter))), Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventLocalCounter))), Mortgage_Refinancing_ReplyEXIT/BPELData/bpc:eventLocalCounter)",
									event.getEventDisplayKey(), StringUtil
											.stringify(t)));
			// The status matches the null path, so a caller reading the holder cannot tell from
			// the status alone whether an exception occurred; the failure exception tells them
			// apart.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the parent ID from the event header into the holder's hierarchy instance ID, using the
	 * same check, store, read-back and failure pattern as the sequence index.
	 */
	private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT_15(
			EventWrapper currentEvent,
			EventInfoHolder eventInfoHolder,
			Config config) {
		final String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_Mortgage_Refinancing_ReplyEXIT_15";

		// Returns without touching the holder when the config does not need this ID.
		if (!needsHierarchyInstanceID(config))
			return;

		try {
			// The header text is converted as a plain string without padding or arithmetic, so any
			// non-null text, even empty, is accepted.
			Object o = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) currentEvent
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
									String.class));
			// A non-null value is turned into a string through a StringBuilder, so it is stored as
			// its text form.
			String ret = o == null ? null : new StringBuilder().append(o)
					.toString();
			eventInfoHolder.setHierarchyInstanceID(ret);

			// This failure branch is taken only when the header field yields null, or when the
			// holder does not keep the value.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					// Unlike the sequence-index message, the expression argument here is the Java
					// call text, not an XPath expression.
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
											"Mortgage_Refinancing_ReplyEXIT",
											"Mortgage Refinancing ReplyEXIT",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
											currentEvent.getEventDisplayKey(),
											"" });
				}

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
										"Mortgage_Refinancing_ReplyEXIT",
										"Mortgage Refinancing ReplyEXIT",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(), ""));
				// This status is specific to the ID lookup, so it stays apart from a
				// sequence-number failure recorded on the same holder.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			// Traces the stored value, null included, whenever FINEST is enabled.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD,
						new StringBuilder().append("hierarchyInstanceID=")
								.append(ret).toString());
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD,
						"stack", t);

			// Logged only when SEVERE is enabled and the config asks for filter failures to be
			// reported. Status and message are recorded regardless.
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
										"Mortgage_Refinancing_ReplyEXIT",
										"Mortgage Refinancing ReplyEXIT",
										"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
										currentEvent.getEventDisplayKey(),
										StringUtil.stringify(t) });
			}

			// Attaches the thrown cause before the message and status are set, the same order as
			// in the sequence-index method.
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
									"Mortgage_Refinancing_ReplyEXIT",
									"Mortgage Refinancing ReplyEXIT",
									"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
									currentEvent.getEventDisplayKey(),
									StringUtil.stringify(t)));
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}
}
