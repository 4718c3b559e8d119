/*
 * Reads two values from each incoming event's XML and stores them on the EventInfoHolder that is
 * passed in: a hierarchy instance ID taken from an event-header field, and a sequence index built
 * from two counters. Each method first asks the Config whether its value is needed, and returns
 * without touching the holder if not. If the result is null, or if any Throwable is thrown, the
 * method puts a formatted detailed message and a failure status on the holder instead of throwing.
 * It writes a SEVERE log record only when the config enables filter-failure reporting. Only the
 * catch path also stores the exception on the holder.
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
 * Subclasses the base moderator filter and reuses its logger accessors and its config checks:
 * needsHierarchyInstanceID, needsEventSequenceIndex and reportFilterFailureInLog.
 */
public class ModeratorEventFilter extends
		com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Sets the holder's hierarchy instance ID from the event-header field that the XPath below
	 * selects, or marks the holder with FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_InitiateMortgageRefinancingRequestCHANGED_3(
			EventWrapper currentEvent, EventInfoHolder eventInfoHolder,
			Config config) {
		// Passed as the source-method name in every log record this method writes, so that the
		// trace and SEVERE entries can be matched to it.
		final String METHOD = "getRootInstanceID_MC_MortgageRefinancingMainProcess_IE_InitiateMortgageRefinancingRequestCHANGED_3"; //$NON-NLS-1$

		// When the config does not need the ID, the holder's ID, status and message keep whatever
		// values they had before this call.
		if (!needsHierarchyInstanceID(config))
			return;

		String ret = null;
		try {
			// The cast assumes the lookup yields a String; if it does not, the ClassCastException
			// is handled by the catch below like any other failure.
			Object o = XPathFunctionsAndOperators
					.xsString_PreservingNull((String) currentEvent
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
									java.lang.String.class));
			// A null result stays null rather than becoming the text "null" through
			// StringBuilder.append; any other object is stored as its string form.
			ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setHierarchyInstanceID(ret);
			// The test reads back the holder's stored value rather than ret, so whatever
			// setHierarchyInstanceID keeps decides whether this counts as a failure.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Logging needs both the SEVERE level to be enabled and reporting to be turned on
				// in the config, but the detailed message and status below are set either way.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					// The last message argument is empty here because no exception exists; the
					// catch path fills that slot with the stringified throwable.
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0051E", //$NON-NLS-1$
									new Object[] {
											"MortgageRefinancingMM",
											"MortgageRefinancingMM",
											"2009-10-30T11:38:52Z",
											"MortgageRefinancingMainProcess",
											"MortgageRefinancingMainProcess",
											"InitiateMortgageRefinancingRequestCHANGED",
											"InitiateMortgageRefinancingRequestCHANGED",
											"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))", //$NON-NLS-1$
											currentEvent.getEventDisplayKey(),
											"" });

				}
				eventInfoHolder
						.setDetailedMessage(MessageFormat.format(
								RuntimeBundleKeys
										.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
								"MortgageRefinancingMM",
								"MortgageRefinancingMM",
								"2009-10-30T11:38:52Z",
								"MortgageRefinancingMainProcess",
								"MortgageRefinancingMainProcess",
								"InitiateMortgageRefinancingRequestCHANGED",
								"InitiateMortgageRefinancingRequestCHANGED",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(), ""));
				// The method never throws, so callers learn about the failure only by checking
				// this status on the holder.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// The trace record prints ret even when it is null, giving "hierarchyInstanceID=null".
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								new StringBuilder().append(
										"hierarchyInstanceID=").append(ret)
										.toString());
			}
			return;
		} catch (Throwable th) {
			// The full stack trace goes to FINE logging regardless of the config's reporting flag,
			// while the SEVERE summary below still depends on that flag.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", th); //$NON-NLS-1$
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0051E", //$NON-NLS-1$
						new Object[] { "MortgageRefinancingMM",
								"MortgageRefinancingMM", "2009-10-30T11:38:52Z",
								"MortgageRefinancingMainProcess",
								"MortgageRefinancingMainProcess",
								"InitiateMortgageRefinancingRequestCHANGED",
								"InitiateMortgageRefinancingRequestCHANGED",
								"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
								currentEvent.getEventDisplayKey(),
								StringUtil.stringify(th) });
			}
			// The throwable is kept on the holder so the caller can see the cause; the null-result
			// path above never sets it.
			eventInfoHolder.setFailureCausingException(th);
			// Same message key and arguments as the null-result path, except that the last
			// argument carries the stringified throwable.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), //$NON-NLS-1$
					"MortgageRefinancingMM", "MortgageRefinancingMM",
					"2009-10-30T11:38:52Z", "MortgageRefinancingMainProcess",
					"MortgageRefinancingMainProcess",
					"InitiateMortgageRefinancingRequestCHANGED",
					"InitiateMortgageRefinancingRequestCHANGED",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()\", \"MortgageRefinancingMM 2009-10-30T11:38:52Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(), StringUtil
							.stringify(th)));
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	/**
	 * Sets the holder's event sequence index to a padded string built from the event's progress
	 * and local counters, or marks the holder with FAILED_SEQUENCE_NUMBER_GETTING.
	 */
	private void getSequenceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingRequestFormCHANGED_4(
			EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Identifies this method in its log records, as in the ID method above.
		final String METHOD = "getSequenceID_MC_MortgageRefinancingMainProcess_IE_MortgageRefinancingRequestFormCHANGED_4"; //$NON-NLS-1$

		// Skipped entirely when the config does not need a sequence index, so the holder's index
		// and status stay unchanged.
		if (!needsEventSequenceIndex(config))
			return;

		String ret = null;
		// Each counter is read twice: once to measure its length and once as the value itself.
		// Casting to integer first drops leading zeros, so "007" is measured as 7. Under XPath
		// fn:substring, which keeps the characters from a 1-based start position to the end, an
		// n-digit counter receives 21 - n zeros. Each half is therefore 21 characters wide when n
		// is at most 20, and longer counters get no padding. For example, progress 42 and local 7
		// give nineteen zeros and 42, a colon, then twenty zeros and 7.
		try {
			// zero-padded progress counter, ':', zero-padded local counter
			Object o = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
									new XsString("00000000000000000000"), //$NON-NLS-1$
									XPathFunctionsAndOperators
											.fnStringLength(XPathFunctionsAndOperators
													.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
															.marshall(
																	XPathFunctionsAndOperators
																			.xsInteger_PreservingNull(
																					(String) event
																							.getScalarValueOf(
																									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",
																									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																									java.lang.String.class)),
																	XsAnyAtomicType.class)))),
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
							.marshall(
									new XsString(":"), XsAnyAtomicType.class), //$NON-NLS-1$
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
									new XsString("00000000000000000000"), //$NON-NLS-1$
									XPathFunctionsAndOperators
											.fnStringLength(XPathFunctionsAndOperators
													.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance
															.marshall(
																	XPathFunctionsAndOperators
																			.xsInteger_PreservingNull(
																					(String) event
																							.getScalarValueOf(
																									"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",
																									"MortgageRefinancingMM 2009-10-30T11:38:52Z",
																									java.lang.String.class)),
																	XsAnyAtomicType.class)))),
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
			// As in the ID method, a null concat result stays null instead of becoming the text
			// "null".
			ret = o == null ? null : new StringBuilder().append(o).toString();
			eventInfoHolder.setEventSequenceIndex(ret);
			// A null stored index, for example when the concat yields no value, is handled as a
			// failure rather than stored silently.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The message arguments include the model-level XPath expression text instead of
				// the Java call chain, so the log shows the expression as it was defined for this
				// event.
				if (getLogger().isLoggable(WsLevel.SEVERE)
						&& reportFilterFailureInLog(config)) {
					LoggingUtil
							.logp(
									getLogger(),
									WsLevel.SEVERE,
									getLoggerName(),
									METHOD,
									"CWMRT0052E", //$NON-NLS-1$
									new Object[] {
											"MortgageRefinancingMM",
											"MortgageRefinancingMM",
											"2009-10-30T11:38:52Z",
											"MortgageRefinancingMainProcess",
											"MortgageRefinancingMainProcess",
											"MortgageRefinancingRequestFormCHANGED",
											"MortgageRefinancingRequestFormCHANGED",
											"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventProgressCounter))), MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventLocalCounter))), MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
											event.getEventDisplayKey(), "" });

				}
				// This detailed message is set even when SEVERE logging is off or reporting is
				// disabled.
				eventInfoHolder
						.setDetailedMessage(MessageFormat.format(
								RuntimeBundleKeys.resolveMessageAndKey(
										"CWMRT0052E"), //$NON-NLS-1$
								"MortgageRefinancingMM",
								"MortgageRefinancingMM",
								"2009-10-30T11:38:52Z",
								"MortgageRefinancingMainProcess",
								"MortgageRefinancingMainProcess",
								"MortgageRefinancingRequestFormCHANGED",
								"MortgageRefinancingRequestFormCHANGED",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventProgressCounter))), MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventLocalCounter))), MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
								event.getEventDisplayKey(), ""));
				// This status differs from the root-ID failure status, so a caller can tell which
				// extraction failed.
				eventInfoHolder
						.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the computed index, or null, at FINEST level only.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger()
						.logp(
								WsLevel.FINEST,
								getLoggerName(),
								METHOD,
								new StringBuilder().append(
										"eventSequenceIndex=").append(ret)
										.toString());
			}
			return;
		} catch (Throwable th) {
			// The stack trace is logged at FINE level whether or not failure reporting is enabled.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", th); //$NON-NLS-1$
			// The SEVERE summary depends on the reporting flag and carries the stringified
			// throwable as its last argument.
			if (getLogger().isLoggable(WsLevel.SEVERE)
					&& reportFilterFailureInLog(config)) {
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
						"CWMRT0052E", //$NON-NLS-1$
						new Object[] { "MortgageRefinancingMM",
								"MortgageRefinancingMM", "2009-10-30T11:38:52Z",
								"MortgageRefinancingMainProcess",
								"MortgageRefinancingMainProcess",
								"MortgageRefinancingRequestFormCHANGED",
								"MortgageRefinancingRequestFormCHANGED",
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventProgressCounter))), MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventLocalCounter))), MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
								event.getEventDisplayKey(),
								StringUtil.stringify(th) });
			}
			// The cause is kept on the holder only on this exception path; a null result leaves it
			// unset.
			eventInfoHolder.setFailureCausingException(th);
			// The same CWMRT0052E message as the null path, with the stringified throwable
			// replacing the empty last argument.
			eventInfoHolder
					.setDetailedMessage(MessageFormat
							.format(
									RuntimeBundleKeys
											.resolveMessageAndKey(
													"CWMRT0052E"), //$NON-NLS-1$
									"MortgageRefinancingMM",
									"MortgageRefinancingMM",
									"2009-10-30T11:38:52Z",
									"MortgageRefinancingMainProcess",
									"MortgageRefinancingMainProcess",
									"MortgageRefinancingRequestFormCHANGED",
									"MortgageRefinancingRequestFormCHANGED",
									"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventProgressCounter))), MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventLocalCounter))), MortgageRefinancingRequestFormCHANGED/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
									event.getEventDisplayKey(), StringUtil
											.stringify(th)));
			// This is set last, so when a caller sees the failure status, the exception and
			// detailed message are already on the holder.
			eventInfoHolder
					.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}
}
