/*
 * Derives two keys for one kind of monitored event from values read out of its XML. The first key
 * is a sequence index built from the BPEL progress and local counters. The second is a hierarchy
 * instance ID taken from the ECS parent ID header field. Both private methods first ask an
 * inherited config check whether their key is needed and return at once if not. They then evaluate
 * their expression and store the string on the shared EventInfoHolder. On a null result or any
 * Throwable they write a formatted message and a failure status to that same holder, while the
 * config gates only the SEVERE log entry.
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

// Helpers that compute the event sequence index and the root instance ID for
// the Plan_Type_Specialist_InvokerENTRY event, and record the result or any
// failure on the event info holder.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the sequence index string. Each counter is read twice, once to measure its length and
	 * once as the value, so a change to either XPath path must be made in both places.
	 */
	private void getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY_15(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY_15";
		// When the config does not call for sequence indexes, the holder is left untouched, so any
		// index or status already on it stands.
		if (!needsEventSequenceIndex(config)) {
			return;
		}

		// Under XPath fn:substring rules, taking the twenty-zero string from position
		// string-length(n) keeps 21 minus that length zeros, so each numeric part comes out 21
		// characters wide. For example, progress counter 42 gives 19 zeros then 42, and local
		// counter 7 gives 20 zeros then 7, joined by ':'. With fixed widths, string order matches
		// numeric order for counters of up to 21 digits.
		try {
			// Zero-padded progress counter, ':', zero-padded local counter
			Object o = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.fnSubstring(
									new XsString("00000000000000000000"),
									XPathFunctionsAndOperators.fnStringLength(
											XPathFunctionsAndOperators.xsStringAtomic(
													(XsAnyAtomicType) InternalMarshall.instance.marshall(
															XPathFunctionsAndOperators.xsInteger_PreservingNull(
																	(String) event.getScalarValueOf(
																			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),
															XsAnyAtomicType.class)))),
							XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
							XPathFunctionsAndOperators.xsInteger_PreservingNull(
									(String) event.getScalarValueOf(
											"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),
							XsAnyAtomicType.class),
					new XsAnyAtomicType[] {
							(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.fnSubstring(
											new XsString("00000000000000000000"),
											XPathFunctionsAndOperators.fnStringLength(
													XPathFunctionsAndOperators.xsStringAtomic(
															(XsAnyAtomicType) InternalMarshall.instance.marshall(
																	XPathFunctionsAndOperators.xsInteger_PreservingNull(
																			(String) event.getScalarValueOf(
																					"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),
																	XsAnyAtomicType.class)))),
									XsAnyAtomicType.class),
							(XsAnyAtomicType) InternalMarshall.instance.marshall(
									XPathFunctionsAndOperators.xsInteger_PreservingNull(
											(String) event.getScalarValueOf(
													"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),
									XsAnyAtomicType.class)
					}
			);
			// A null result stays null rather than becoming the text "null", so the check below
			// can detect it; any other value is turned into its string form.
			String ret = o == null ? null : new StringBuilder().append(o).toString();
			// The index is stored before it is validated, so a null is written to the holder as
			// well as flagged.
			eventInfoHolder.setEventSequenceIndex(ret);

			// Tests the holder's stored value rather than ret, so this branch relies on the setter
			// keeping what it was given.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The SEVERE entry is written only when the logger accepts that level and the
				// config asks for filter failures in the log; the message and status below are set
				// either way.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The arguments carry fixed identifying strings, the XPath text of the failed
					// expression and the event's display key, with an empty final slot because
					// there is no exception to report on this path.
					LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0052E",
						new Object[] {
							"HealthcarePayer",
							"HealthcarePayer",
							"2008-07-30T12:05:02Z",
							"BenefitAndEligiblityAdapterProcess",
							"BenefitAndEligiblityAdapterProcess",
							"Plan_Type_Specialist_InvokerENTRY",
							"Plan Type Specialist InvokerENTRY",
							"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventProgressCounter))), Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventLocalCounter))), Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventLocalCounter)",
							event.getEventDisplayKey(),
							""
						}
					);
				}
				// The same arguments are formatted into the resolved CWMRT0052E text, so the
				// holder carries a readable reason even when SEVERE logging is off or disabled by
				// config.
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
						"HealthcarePayer",
						"HealthcarePayer",
						"2008-07-30T12:05:02Z",
						"BenefitAndEligiblityAdapterProcess",
						"BenefitAndEligiblityAdapterProcess",
						"Plan_Type_Specialist_InvokerENTRY",
						"Plan Type Specialist InvokerENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventProgressCounter))), Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventLocalCounter))), Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						""
					)
				);
				// Marks the event as failed at the sequence-number step, after the detailed
				// message is in place.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the computed index at FINEST, including a null one.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder().append("eventSequenceIndex=").append(ret).toString());
			}
		} catch (Throwable t) {
			// Catching Throwable means any failure while reading, casting or marshalling the
			// counters ends here instead of leaving the method.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				// The full stack trace goes only to FINE; the SEVERE entry below carries just the
				// stringified throwable.
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// Gated the same way as the null branch, by both log level and config.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0052E",
					new Object[] {
						"HealthcarePayer",
						"HealthcarePayer",
						"2008-07-30T12:05:02Z",
						"BenefitAndEligiblityAdapterProcess",
						"BenefitAndEligiblityAdapterProcess",
						"Plan_Type_Specialist_InvokerENTRY",
						"Plan Type Specialist InvokerENTRY",
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventProgressCounter))), Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventLocalCounter))), Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventLocalCounter)",
						event.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				);
			}
			// Keeps the throwable itself on the holder next to the text message.
			eventInfoHolder.setFailureCausingException(t);
			// Unlike the null branch, the final message argument here is the stringified throwable
			// rather than an empty string.
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"),
					"HealthcarePayer",
					"HealthcarePayer",
					"2008-07-30T12:05:02Z",
					"BenefitAndEligiblityAdapterProcess",
					"BenefitAndEligiblityAdapterProcess",
					"Plan_Type_Specialist_InvokerENTRY",
					"Plan Type Specialist InvokerENTRY",
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventProgressCounter))), Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventLocalCounter))), Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:eventLocalCounter)",
					event.getEventDisplayKey(),
					StringUtil.stringify(t)
				)
			);
			// Uses the same status as the null branch, so the status alone does not show which
			// kind of failure happened.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}

	}

	/**
	 * Takes the ECS parent ID from the event header as the hierarchy instance ID, with no change
	 * beyond conversion to a string.
	 */
	private void getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY_15(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY_15";
		// Skipped entirely when the config does not need hierarchy instance IDs, leaving the
		// holder as it was.
		if (!needsHierarchyInstanceID(config)) {
			return;
		}
		try {

			// Only a null result counts as a failure below; the parent ID is not checked for any
			// format or length.
			Object o = XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
						);
			// Uses the same null-preserving string conversion as the sequence index method.
			String ret = o == null ? null : new StringBuilder().append(o).toString();

			// Stored before the null check, so a missing ID is recorded on the holder as null.
			eventInfoHolder.setHierarchyInstanceID(ret); 

			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Logged at SEVERE only when both the level and the config allow it, as in the
				// sequence index method.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The expression argument here is the Java call text rather than an XPath
					// expression, and the final slot is empty since nothing was thrown.
					LoggingUtil.logp(
						getLogger(),
						WsLevel.SEVERE,
						getLoggerName(),
						METHOD,
						"CWMRT0051E",
						new Object[] {
							"HealthcarePayer",
							"HealthcarePayer",
							"2008-07-30T12:05:02Z",
							"BenefitAndEligiblityAdapterProcess",
							"BenefitAndEligiblityAdapterProcess",
							"Plan_Type_Specialist_InvokerENTRY",
							"Plan Type Specialist InvokerENTRY",
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
							currentEvent.getEventDisplayKey(),
							""
						}
					);
				}
				// Formats the resolved CWMRT0051E text with the same arguments so the reason is on
				// the holder whether or not it was logged.
				eventInfoHolder.setDetailedMessage(
					MessageFormat.format(
						RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
						"HealthcarePayer",
						"HealthcarePayer",
						"2008-07-30T12:05:02Z",
						"BenefitAndEligiblityAdapterProcess",
						"BenefitAndEligiblityAdapterProcess",
						"Plan_Type_Specialist_InvokerENTRY",
						"Plan Type Specialist InvokerENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						""
					)
				);
				// Marks the event as failed at the root-instance-ID step, after the message is
				// set.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the resulting ID at FINEST, including a null one.
			if (getLogger().isLoggable(WsLevel.FINEST)) {
				getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, new StringBuilder().append("hierarchyInstanceID=").append(ret).toString());
			}
		} catch (Throwable t) {
			// Any Throwable from reading or converting the header field is handled here rather
			// than propagated.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			// The SEVERE entry includes the stringified throwable and is gated like the null
			// branch.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
				LoggingUtil.logp(
					getLogger(),
					WsLevel.SEVERE,
					getLoggerName(),
					METHOD,
					"CWMRT0051E",
					new Object[] {
						"HealthcarePayer",
						"HealthcarePayer",
						"2008-07-30T12:05:02Z",
						"BenefitAndEligiblityAdapterProcess",
						"BenefitAndEligiblityAdapterProcess",
						"Plan_Type_Specialist_InvokerENTRY",
						"Plan Type Specialist InvokerENTRY",
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
						currentEvent.getEventDisplayKey(),
						StringUtil.stringify(t)
					}
				);
			}
			// Keeps the throwable on the holder alongside the formatted message.
			eventInfoHolder.setFailureCausingException(t);
			// Same message as the null branch except that the final argument is the stringified
			// throwable.
			eventInfoHolder.setDetailedMessage(
				MessageFormat.format(
					RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"),
					"HealthcarePayer",
					"HealthcarePayer",
					"2008-07-30T12:05:02Z",
					"BenefitAndEligiblityAdapterProcess",
					"BenefitAndEligiblityAdapterProcess",
					"Plan_Type_Specialist_InvokerENTRY",
					"Plan Type Specialist InvokerENTRY",
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",
					currentEvent.getEventDisplayKey(),
					StringUtil.stringify(t)
				)
			);
			// Uses the same status as the null branch, so both failure kinds share one status
			// value.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}

	}
}
