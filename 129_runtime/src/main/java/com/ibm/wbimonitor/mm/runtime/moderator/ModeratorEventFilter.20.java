/*
 * Derives two values from an event's XML content and stores them in an EventInfoHolder: a sequence
 * index built from two counters, and a hierarchy instance ID copied from the event header. Each
 * method first asks the Config whether its value is needed, and otherwise leaves the holder
 * untouched. A null result or any Throwable is not rethrown. Instead it becomes a formatted
 * detailed message and a failure status on the holder, plus a severe log entry when both the
 * logger level and the config allow it.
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
 * Adds only private helpers. The config checks, the logger and the logger name all come from the
 * inherited base class, since they are called unqualified with no static imports.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
	 * Builds the event sequence index as zero-padded progress counter, a colon, then zero-padded
	 * local counter, and stores it in eventInfoHolder. A failure is recorded as
	 * FAILED_SEQUENCE_NUMBER_GETTING instead of being thrown, so callers must inspect the holder's
	 * status.
	 */
	private void getSequenceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT_12(EventWrapper event, EventInfoHolder eventInfoHolder, Config config){
		// Passed to every log call so entries from this helper can be told apart from its
		// sibling's.
		final String METHOD= "getSequenceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT_12";

		// When the config does not need a sequence index, the method returns at once. The holder
		// then keeps whatever index and status it already had.
		if (needsEventSequenceIndex(config)) {
			String ret = null;
			try {
				// Follows the XPath expression quoted in the log message. Each counter is read
				// from the event twice: once inside fnStringLength to size the padding, once as
				// the value itself. Under XPath's 1-based fn:substring, the padding is the 20-zero
				// string from position length(counter) to its end. For example, progress counter
				// 123 and local counter 7 give 18 zeros plus "123", then ":", then 20 zeros plus
				// "7".
				Object o = 
					XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
						(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class),
						new XsAnyAtomicType[] {(XsAnyAtomicType)InternalMarshall.instance.marshall(new XsString(":"), XsAnyAtomicType.class),
						(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)))), XsAnyAtomicType.class),
						(XsAnyAtomicType)InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsInteger_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), XsAnyAtomicType.class)});
				// A null concat result stays null rather than becoming the string "null", so the
				// null check below can catch it.
				ret = (o == null ? null : o.toString());
				eventInfoHolder.setEventSequenceIndex(ret);
				// Checks the value read back from the holder rather than ret. Any normalisation
				// the holder applies in its setter is therefore what decides failure.
				if (eventInfoHolder.getEventSequenceIndex() == null) {
					// The severe entry needs both the logger level and the config flag. The
					// detailed message and status below are set either way.
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyEXIT", "Variable Annuity New BusinessReplyEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventProgressCounter))), Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventLocalCounter))), Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""});
					}
					// With no exception here, the last message argument is an empty string. The
					// catch block passes the stringified Throwable in that slot instead.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyEXIT", "Variable Annuity New BusinessReplyEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventProgressCounter))), Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventLocalCounter))), Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), ""));
					// The null value has already been stored in the holder by this point. Only the
					// status marks it as a failure.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
				}
				// Logs the computed index, which may be null, at the finest level only.
				if( getLogger().isLoggable(WsLevel.FINEST) )
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
			} catch (Throwable t) {
				// The full stack trace goes only to the FINE level. The severe entry carries just
				// the stringified Throwable.
				if(getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				}
				// Same message key and arguments as the null case, except that the final argument
				// describes the caught Throwable.
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyEXIT", "Variable Annuity New BusinessReplyEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventProgressCounter))), Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventLocalCounter))), Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)});
				}
				// Keeps the Throwable itself on the holder, so the cause is not lost when the
				// exception is swallowed here.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyEXIT", "Variable Annuity New BusinessReplyEXIT","fn:concat(fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventProgressCounter))), Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventProgressCounter, ':', fn:substring('00000000000000000000', fn:string-length(xs:string(Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventLocalCounter))), Variable_Annuity_New_BusinessReplyEXIT/BPELData/bpc:eventLocalCounter)", event.getEventDisplayKey(), StringUtil.stringify(t)));
				// Any Throwable, including Errors, ends in the same status as a null result, and
				// the method returns normally.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
			}
		}
	}

	/**
	 * Copies the event header's ECSParentID text into the holder as its hierarchy instance ID. A
	 * null value or an exception is recorded as FAILED_ROOT_INSTANCE_ID_GETTING.
	 */
	private void getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT_12(EventWrapper currentEvent, EventInfoHolder eventInfoHolder, Config config){
		final String METHOD= "getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Variable_Annuity_New_BusinessReplyEXIT_12";

		// When the config does not need a hierarchy instance ID, nothing is read and the holder is
		// unchanged.
		if (needsHierarchyInstanceID(config)) {
			String ret = null;
			try {
				// Unlike the sequence index, no padding or arithmetic is applied. The header text
				// is converted straight to an xs:string.
				Object o = XPathFunctionsAndOperators.xsString_PreservingNull((String)currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
				// As in the sequence helper, a null conversion result is kept as null and not
				// turned into text.
				ret = (o == null ? null : o.toString());
				eventInfoHolder.setHierarchyInstanceID(ret);
				// Tests the value stored on the holder, so a missing ECSParentID element and a
				// holder that drops the value both count as failure.
				if (eventInfoHolder.getHierarchyInstanceID() == null) {
					// The logged argument is the Java form of the extraction call, not an XPath
					// expression as in the sequence helper.
					if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
						LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyEXIT", "Variable Annuity New BusinessReplyEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""});
					}
					// The detailed message is always built and stored, even when the severe log
					// entry above was skipped.
					eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyEXIT", "Variable Annuity New BusinessReplyEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), ""));
					// The holder's hierarchy instance ID is left null here, and only this status
					// flags it.
					eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
				}
				// Traces the extracted ID, which may be null, at the finest level only.
				if( getLogger().isLoggable(WsLevel.FINEST) )
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "hierarchyInstanceID="+ret);
			} catch (Throwable t) {
				// The stack trace is written only when FINE is enabled, separately from the severe
				// report.
				if(getLogger().isLoggable(WsLevel.FINE)) {
					getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
				}
				if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
					// The stringified Throwable fills the slot that holds an empty string in the
					// null case.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE,getLoggerName(), METHOD, "CWMRT0051E", new Object[] {"VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyEXIT", "Variable Annuity New BusinessReplyEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)});
				}
				// Stores the cause before the message and status, so the holder carries all three
				// together.
				eventInfoHolder.setFailureCausingException(t);
				eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0051E"), "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Variable_Annuity_New_BusinessReplyEXIT", "Variable Annuity New BusinessReplyEXIT","XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getScalarValueOf(\"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()\", \"VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z\", java.lang.String.class))", currentEvent.getEventDisplayKey(), StringUtil.stringify(t)));
				// The error is absorbed here and the method returns normally with the failure
				// status set.
				eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_ROOT_INSTANCE_ID_GETTING);
			}
		}
	}

}
