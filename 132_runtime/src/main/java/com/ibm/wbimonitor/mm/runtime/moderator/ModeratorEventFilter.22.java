/*
 * Works out two metadata values for one kind of incoming event and stores them in an
 * EventInfoHolder: a sequence index built from the progress and local counters in the event point
 * data, and a root instance ID read from the ECSParentID in the event header. Each extraction
 * method first asks a decision method whether the Config's processing strategy needs the value,
 * and returns without touching the holder if not. A null result or any Throwable marks the holder
 * with a failure status and a formatted detailed message. reportFilterFailureInLog decides only
 * whether a SEVERE log entry is also written. Both extraction methods share one static logger,
 * whose name getLoggerName also returns.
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
import java.util.logging.Logger;

// Event filter of the monitoring model. It works out metadata values for the incoming
// event (the event sequence index and the root instance ID), where the configuration
// needs them.
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	// ==================================================
	// Hierarchy ID extraction methods
	// ==================================================

	// Extract the sequence index (for monitor model event Plan_Type_Specialist_InvokerEXIT)
	private void getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerEXIT_16(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// METHOD is passed as the source-method name to every log call below, so it should be kept
		// in step with the method's name.
		final String METHOD = "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerEXIT_16"; //$NON-NLS-1$

		// When the strategy does not need the index, the holder is left as it is: no index, no
		// status and no detailed message are set.
		if (!needsEventSequenceIndex(config)) return;

		try {
			// Each counter is read as text, turned into an integer, and prefixed with fn:substring
			// of twenty zeros starting at its own digit count. Under XPath's 1-based substring, a
			// progress counter 42 (two digits) gets 19 zeros and a local counter 7 gets 20 zeros.
			// The result is 19 zeros, 42, ':', 20 zeros, 7, with each side 21 characters wide.
			// Because of this fixed width, string order follows numeric order for counters of up
			// to 21 digits. Each counter path is evaluated twice, once for its length and once for
			// its value.
			final Object o = 
				// The following XPath represents the sequence number of the event. It is made of
				// the event progress counter and the event local counter, each padded with
				// leading zeros, joined by ':'.
				XPathFunctionsAndOperators.fnConcat

					// 1. Pad out the event progress counter with leading zeros
					((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), //$NON-NLS-1$
							XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
									(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",//$NON-NLS-1$
											"HealthcarePayer 2008-07-30T12:05:02Z", String.class)), XsAnyAtomicType.class)))), //$NON-NLS-1$
							XsAnyAtomicType.class),

					// 2. Add the event progress counter
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()",//$NON-NLS-1$
									"HealthcarePayer 2008-07-30T12:05:02Z", String.class)), XsAnyAtomicType.class), //$NON-NLS-1$

					new XsAnyAtomicType[] {
					// 3. Divider
					(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class), //$NON-NLS-1$
					
					// 4. Pad out the local counter of the event
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), //$NON-NLS-1$
							XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
									(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",//$NON-NLS-1$
											"HealthcarePayer 2008-07-30T12:05:02Z", String.class)), XsAnyAtomicType.class)))), //$NON-NLS-1$
							XsAnyAtomicType.class),

					// 5. Add the event local counter of the event
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull(
							(String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()",//$NON-NLS-1$
									"HealthcarePayer 2008-07-30T12:05:02Z", String.class)), XsAnyAtomicType.class) }); //$NON-NLS-1$
			// The ternary keeps a null concatenation as null; String.valueOf on a null Object
			// would otherwise give the text null and hide the failure.
			final String ret = o == null ? null : String.valueOf(o);

			// The value is stored even when it is null, and the check below reads it back from the
			// holder rather than testing ret.
			eventInfoHolder.setEventSequenceIndex(ret);

			// A null index is treated as a failed extraction even though nothing was thrown.
			if (eventInfoHolder.getEventSequenceIndex() == null) {

				// This condition guards only the log call. Without braces, the detailed message
				// and status below are set whenever the index is null, even under SUPPRESS. The
				// tenth argument is empty because there is no exception to show.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", //$NON-NLS-1$
							new Object[] { "HealthcarePayer", //$NON-NLS-1$
								"HealthcarePayer", //$NON-NLS-1$
								"2008-07-30T12:05:02Z", //$NON-NLS-1$
								"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
								"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
								"Plan_Type_Specialist_InvokerEXIT", //$NON-NLS-1$
								"Plan Type Specialist InvokerEXIT", //$NON-NLS-1$
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventProgressCounter))), Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventLocalCounter))), Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
								event.getEventDisplayKey(), "" } );

					// MessageFormat fills the CWMRT0052E text, resolved through RuntimeBundleKeys,
					// with the same ten arguments as the log entry, so the holder keeps the reason
					// even when logging is suppressed.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "HealthcarePayer", //$NON-NLS-1$
								"HealthcarePayer", //$NON-NLS-1$
								"2008-07-30T12:05:02Z", //$NON-NLS-1$
								"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
								"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
								"Plan_Type_Specialist_InvokerEXIT", //$NON-NLS-1$
								"Plan Type Specialist InvokerEXIT", //$NON-NLS-1$
								"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventProgressCounter))), Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventLocalCounter))), Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
								event.getEventDisplayKey(), ""} ));
				// Unlike the catch path, this path records no failure-causing exception, only the
				// status and the message.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}

			// The trace is written for every evaluation that did not throw, including one that
			// produced null.
			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex=" + ret); //$NON-NLS-1$
		} catch (Throwable t) {
			// Catching Throwable means even an Error raised while evaluating the expression is
			// turned into a status on the holder rather than propagated. The full stack goes only
			// to FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
			// This is the same SEVERE message as in the null case, but its last argument is the
			// stringified throwable instead of an empty string.
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] { "HealthcarePayer", //$NON-NLS-1$
						"HealthcarePayer", //$NON-NLS-1$
						"2008-07-30T12:05:02Z", //$NON-NLS-1$
						"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
						"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
						"Plan_Type_Specialist_InvokerEXIT", //$NON-NLS-1$
						"Plan Type Specialist InvokerEXIT", //$NON-NLS-1$
						"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventProgressCounter))), Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventLocalCounter))), Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
						event.getEventDisplayKey(), StringUtil.stringify(t)} );
			// The exception, message and status are recorded whatever the configured behaviour is;
			// the configuration affects only the log entry above.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] { "HealthcarePayer", //$NON-NLS-1$
					"HealthcarePayer", //$NON-NLS-1$
					"2008-07-30T12:05:02Z", //$NON-NLS-1$
					"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
					"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
					"Plan_Type_Specialist_InvokerEXIT", //$NON-NLS-1$
					"Plan Type Specialist InvokerEXIT", //$NON-NLS-1$
					"fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventProgressCounter))), Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventLocalCounter))), Plan_Type_Specialist_InvokerEXIT/BPELData/bpc:eventLocalCounter)", //$NON-NLS-1$
					event.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	// Extract the root instance ID (for monitor model event Plan_Type_Specialist_InvokerEXIT)
	private void getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerEXIT_16(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		// Same role as METHOD in the sequence index method, used as the source-method name in each
		// log call.
		final String METHOD = "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerEXIT_16"; //$NON-NLS-1$

		// Only the RESUBMISSION and SERIAL_ST strategies skip this; see needsHierarchyInstanceID.
		if (!needsHierarchyInstanceID(config)) return;

		try {
			// The ECSParentID text of the event header is taken with only a string conversion, so
			// whatever non-null text it holds becomes the root instance ID unchanged.
			final Object o =
				// The following XPath represents the root instance ID of the event. 
				XPathFunctionsAndOperators.xsString_PreservingNull(
						(String) currentEvent.getScalarValueOf(
						"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", //$NON-NLS-1$
						"HealthcarePayer 2008-07-30T12:05:02Z", //$NON-NLS-1$
						java.lang.String.class));
			// As in the sequence index method, the ternary stops a null result from becoming the
			// text null.
			final String ret = o == null ? null : String.valueOf(o);
			eventInfoHolder.setHierarchyInstanceID(ret);

			// This failure uses CWMRT0051E and FAILED_ROOT_INSTANCE_ID_GETTING, distinct from
			// CWMRT0052E and FAILED_SEQUENCE_NUMBER_GETTING for the index, so the holder's status
			// shows which extraction failed. Here the expression argument is the Java call text
			// rather than an XPath string.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {

				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", //$NON-NLS-1$
							new Object[] { "HealthcarePayer", //$NON-NLS-1$
							"HealthcarePayer", //$NON-NLS-1$
							"2008-07-30T12:05:02Z", //$NON-NLS-1$
							"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
							"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
							"Plan_Type_Specialist_InvokerEXIT", //$NON-NLS-1$
							"Plan Type Specialist InvokerEXIT", //$NON-NLS-1$
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",  //$NON-NLS-1$
							currentEvent.getEventDisplayKey(), ""} );

				// This runs whether or not the log entry above was written, because only the
				// logger call sits under the if.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] { "HealthcarePayer", //$NON-NLS-1$
						"HealthcarePayer", //$NON-NLS-1$
						"2008-07-30T12:05:02Z", //$NON-NLS-1$
						"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
						"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
						"Plan_Type_Specialist_InvokerEXIT", //$NON-NLS-1$
						"Plan Type Specialist InvokerEXIT", //$NON-NLS-1$
						"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",  //$NON-NLS-1$
						currentEvent.getEventDisplayKey(), ""} ));
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}

			if (getLogger().isLoggable(WsLevel.FINEST)) getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID=" + ret); //$NON-NLS-1$
		} catch (Throwable t) {
			// As in the sequence index method, any Throwable is absorbed here and turned into
			// holder state.
			if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t); //$NON-NLS-1$
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0051E", new Object[] { "HealthcarePayer", //$NON-NLS-1$
							"HealthcarePayer", //$NON-NLS-1$
							"2008-07-30T12:05:02Z", //$NON-NLS-1$
							"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
							"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
							"Plan_Type_Specialist_InvokerEXIT", //$NON-NLS-1$
							"Plan Type Specialist InvokerEXIT", //$NON-NLS-1$
							"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",  //$NON-NLS-1$
							currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			// The holder keeps the throwable itself, while the detailed message carries only its
			// stringified form.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[] { "HealthcarePayer", //$NON-NLS-1$
					"HealthcarePayer", //$NON-NLS-1$
					"2008-07-30T12:05:02Z", //$NON-NLS-1$
					"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
					"BenefitAndEligiblityAdapterProcess", //$NON-NLS-1$
					"Plan_Type_Specialist_InvokerEXIT", //$NON-NLS-1$
					"Plan Type Specialist InvokerEXIT", //$NON-NLS-1$
					"XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))",  //$NON-NLS-1$
					currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

	// ==================================================
	// Decision making methods
	// ==================================================

	private boolean needsHierarchyInstanceID(Config config) {
		// Returns true for SERIAL_MT, PARALLEL_MT, SMP and any strategy not listed. Only
		// RESUBMISSION and SERIAL_ST return false.
		switch(config.getConsumptionConfig().getProcessingStrategy()) {
			case SERIAL_MT:
			case PARALLEL_MT:
			case SMP:
				return true;
			case RESUBMISSION:
			case SERIAL_ST:
				return false;
			// A strategy with no case of its own falls back to computing the root instance ID.
			default:
				return true;
		}
	}

	/**
	 * Follows the same case split as needsHierarchyInstanceID, but the index is never
	 * unconditionally needed for the listed multi-case group.
	 */
	private boolean needsEventSequenceIndex(Config config) {
		switch(config.getConsumptionConfig().getProcessingStrategy()) {
			case SERIAL_MT:
			case PARALLEL_MT:
			case SMP:
				// For SERIAL_MT, PARALLEL_MT and SMP, the answer depends on event reordering. For
				// example, PARALLEL_MT with reordering off returns false, so no index is built and
				// no failure can be reported for it.
				return config.getCapabilityConfig().isEventReordering();
			case RESUBMISSION:
			case SERIAL_ST:
				return false;
			// An unlisted strategy returns true without consulting the event reordering setting.
			default:
				return true;
		}
	}

	/**
	 * Affects only whether SEVERE entries are written. FAIL and REPORT both log, SUPPRESS does
	 * not, and any other behaviour logs. The holder's status and message are set in every case.
	 */
	private boolean reportFilterFailureInLog(Config config) {
		switch(config.getErrorHandlingConfig().getModeratorFilterFailedBehavior()) {
			case FAIL:
			case REPORT:
				return true;
			// SUPPRESS silences only the log, not the failure recorded in the holder.
			case SUPPRESS:
				return false;
			default:
				return true;
		}
	}

	// ==================================================
	// Logging related methods
	// ==================================================

	private static final Logger LOGGER = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.moderator.ModeratorEventFilter", "com.ibm.wbimonitor.server.common.runtimeMessages");  //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * LOGGER is created with the runtimeMessages resource bundle under the same name that
	 * getLoggerName returns, so the two strings should be kept identical for logp calls to name
	 * the logger actually in use.
	 */
	protected static Logger getLogger() { return LOGGER; }
	/**
	 * The logger name is repeated here as a literal rather than read from LOGGER, so a change to
	 * one must be made to the other.
	 */
	protected static String getLoggerName() { return "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.moderator.ModeratorEventFilter"; }  //$NON-NLS-1$
}
