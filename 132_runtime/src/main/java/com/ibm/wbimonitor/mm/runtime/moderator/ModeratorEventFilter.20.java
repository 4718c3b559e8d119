/*
 * Derives two keys from one incoming event and stores them in the EventInfoHolder: a sequence
 * index built from the event's progress and local counters, and a hierarchy instance ID read from
 * its parent-ID header field. Each method first asks the inherited config checks whether its key
 * is needed and returns at once if not. Any failure, whether a null result or a thrown Throwable,
 * is recorded on the holder as a detailed message plus a failure status instead of being thrown. A
 * SEVERE log entry is also written when both the logger level and the config allow it. The two
 * methods share only the holder, the config and the inherited logger.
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
 * Extends the base filter of the same simple name in another package, so the superclass must be
 * written fully qualified; needsEventSequenceIndex, needsHierarchyInstanceID,
 * reportFilterFailureInLog, getLogger and getLoggerName all come from that base.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Computes the event sequence index and stores it on the holder, or marks the holder with
	 * FAILED_SEQUENCE_NUMBER_GETTING when no value can be produced.
	 */
	private void getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14";
		// When the config does not need a sequence index, the holder is left as it was, with no
		// index and no status change.
		if (!needsEventSequenceIndex(config))
			return;
		// Catching Throwable also covers ClassCastException from the XsAnyAtomicType casts and
		// errors raised during marshalling, so every failure ends up on the holder rather than
		// reaching the caller.
		try {
			// Under XPath fn:substring rules, the start position equals the counter's digit count,
			// so counter 42 (length 2) takes 19 of the 20 zeros and yields 21 characters; every
			// counter of 1 to 20 digits pads to that same width, which lets string order follow
			// numeric order for non-negative counters.
			String ret = null;
			// zero-padded progress counter, ':', zero-padded local counter
			Object result = XPathFunctionsAndOperators.fnConcat(
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(
					XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)), XsAnyAtomicType.class), new XsAnyAtomicType[]{
					(XsAnyAtomicType) InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(
					XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(
					XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
					(XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class)), XsAnyAtomicType.class)});
			// A null result stays null so the check below can catch it; any other result becomes
			// its toString text.
			ret = (result == null ? null : new StringBuilder().append(result).toString());
			eventInfoHolder.setEventSequenceIndex(ret);
			// Reads the value back from the holder rather than testing ret, so the failure branch
			// reflects whatever the setter actually stored.
			if (eventInfoHolder.getEventSequenceIndex() == null) {
				// The message arguments are the model identifiers, the XPath expression text, the
				// event display key, and an empty final slot where the catch branch puts the
				// stringified throwable.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14", "CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventProgressCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventLocalCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
				// Set whether or not logging is enabled, so the holder always explains why the
				// index is missing.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventProgressCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventLocalCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""}));
				// No failure-causing exception is set on this path, because nothing was thrown.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
			// Traces the computed index, printed as "null" when the failure branch above was
			// taken.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14", "eventSequenceIndex=" + (String) ret);
		} catch (Throwable t) {
			// The full stack goes only to FINE; the SEVERE entry below carries just the
			// stringified throwable.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14", "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14", "CWMRT0052E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventProgressCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventLocalCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
			// Keeping the throwable lets callers tell this path apart from the null-result path,
			// since both set the same status.
			eventInfoHolder.setFailureCausingException(t);
			// Same message key and arguments as the null-result branch, except that the last slot
			// holds the stringified throwable instead of an empty string.
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventProgressCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventLocalCounter))), If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)}));
			// Matches the status used for a null result.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
		}
	}

	/**
	 * Reads the ECSParentID header value as a string and stores it on the holder as the hierarchy
	 * instance ID, or marks the holder with FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14";
		// When the config does not need a hierarchy instance ID, the holder is left untouched.
		if (!needsHierarchyInstanceID(config))
			return;
		// As in the sequence method, any Throwable is caught and turned into holder state.
		try {
			String ret = null;
			// Unlike the sequence index, the value is taken as text without any padding or numeric
			// conversion.
			Object result = XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "HealthcarePayer 2008-07-30T12:05:02Z", java.lang.String.class));
			// Null is kept as null so the check below treats it as a failure.
			ret = (result == null ? null : new StringBuilder().append(result).toString());
			eventInfoHolder.setHierarchyInstanceID(ret);
			// The check is made on the holder's stored value, which mirrors the sequence method.
			if (eventInfoHolder.getHierarchyInstanceID() == null) {
				// Uses message key CWMRT0051E rather than the sequence method's CWMRT0052E, and
				// the expression argument here is the Java call text, not an XPath expression.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14", "CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
				// Recorded on the holder whatever the logger settings are.
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""}));
				// This status is kept separate from the sequence failure status, so a caller can
				// tell which key was missing.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
			// Traces the stored ID, printed as "null" on failure.
			if (getLogger().isLoggable(WsLevel.FINEST))
				getLogger().logp(WsLevel.FINEST, getLoggerName(), "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14", "hierarchyInstanceID=" + (String) ret);
		} catch (Throwable t) {
			// The full stack goes only to FINE; the SEVERE entry carries just the stringified
			// throwable.
			if (getLogger().isLoggable(WsLevel.FINE))
				getLogger().logp(WsLevel.FINE, getLoggerName(), "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14", "stack", t);
			if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
				LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), "getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14", "CWMRT0051E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
			// Only the catch path records a cause, so an absent cause together with this status
			// means the header value itself was null.
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"HealthcarePayer 2008-07-30T12:05:02Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)}));
			// Same status as the null-value branch above.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
		}
	}

}
