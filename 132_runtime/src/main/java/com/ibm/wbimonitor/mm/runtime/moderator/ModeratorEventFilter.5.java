/*
 * Decides, for one incoming event, whether it matches each of three event types of a monitor model
 * and, on a match, records the correlation data the moderator needs. Each private filter reads
 * four scalar values from the Common Base Event XML with event.getScalarValueOf, compares each to
 * a value in Constants, and requires all four to be equal. A match sets the event-for-model flag,
 * runs the root-instance and sequence-ID helpers, records a true filter status under the filter's
 * key, and copies the global instance ID and, if missing, the creation time onto the event. A miss
 * records a false status, and any Throwable is logged and stored in the EventInfoHolder as a
 * failed deserialization instead of being propagated.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

@SuppressWarnings({"unused", "unchecked"})
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/*-------------------------------------------------------------------*/
	/*- Matches BPEL ENTRY events of the submission process template -*/
	/*-------------------------------------------------------------------*/
	private void filter_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// METHOD is passed to every logp call so each log record names this filter.
		final String METHOD = "filter_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessENTRY";
		// The try covers both the match test and the follow-up helpers, so a failure in either
		// ends up in the catch below.
		try {
			
			// The test is ((nature == constant31 && BPC event code == constant36) && template name
			// == constant33) && template valid-from == constant34, with each step wrapped in
			// fnBoolean(new XsBoolean(...)) to turn the XPath result back into a Java boolean.
			// Because && short-circuits, an event whose nature differs from constant31 fails at
			// the first comparison and the other three paths are never read.
			if (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant31)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant36)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant33)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant34)).toBoolean())).toBoolean()
			) {
				// The isLoggable guard keeps the logp call off the path when FINER tracing is
				// disabled.
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for BenefitsAndEligibilitySubmissionProcessENTRY matched!");
				}
				// The flag is set before the helpers run, and the catch sets it again if they
				// throw, so a matched event ends up marked for the model either way.
				eventInfoHolder.setEventForModel(true);

				// The two ID helpers run in this order and before the filter status is set, so a
				// throw from either leaves the status unwritten and routes the event to the
				// failure handling.
				getRootInstanceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessENTRY_1(event,eventInfoHolder,config);
				getSequenceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessENTRY_1(event,eventInfoHolder,config);
				// The else branch writes false under the same key, so each call records one
				// outcome for this filter unless an exception intervenes first.
				event.setEventFilterStatus("BESubmissionModule__IE_BenefitsAndEligibilitySubmissionProcessENTRY",true);
				// The key comes from the globalInstanceId attribute of the first CommonBaseEvent;
				// the [1] predicate in XPath counts from one.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				// Creation time is filled only when nothing set it earlier, so an event wrapper
				// that already carries a time keeps it even if the XML attribute holds a different
				// value.
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				}
			} else {
				// On a mismatch only the status is written; the info holder is left untouched, so
				// its event-for-model flag keeps whatever value it already had.
				event.setEventFilterStatus("BESubmissionModule__IE_BenefitsAndEligibilitySubmissionProcessENTRY",false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for BenefitsAndEligibilitySubmissionProcessENTRY did NOT match!");
				}
			}
		} catch (Throwable t) {
			// Catching Throwable also traps errors raised during XPath evaluation and inside the
			// ID helpers; the stack trace is written only at FINE.
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				// CWMRT0204E is emitted only when the logger allows SEVERE and
				// reportFilterFailureInLog(config) agrees. Its arguments carry the model, module
				// and event type names, a readable form of the filter condition, the event's
				// display key and the stringified exception.
				if (reportFilterFailureInLog(config)) {
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessENTRY", "BenefitsAndEligibilitySubmissionProcessENTRY", "BenefitsAndEligibilitySubmissionProcessENTRY/BPELData/wbi:eventNature = 'ENTRY' and BenefitsAndEligibilitySubmissionProcessENTRY/BPELData/bpc:BPCEventCode = '21000' and BenefitsAndEligibilitySubmissionProcessENTRY/BPELData/bpc:processTemplateName = 'BenefitsAndEligibilitySubmissionProcess' and BenefitsAndEligibilitySubmissionProcessENTRY/BPELData/bpc:processTemplateValidFrom = 'Sat 2007-04-21 09:42:01.000'", event.getEventDisplayKey(), StringUtil.stringify(t) } );
				}
			}
			// The failure is recorded on the holder instead of being rethrown, so the caller
			// learns of it through the status and the stored exception.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// Marks the event as belonging to the model even though evaluation failed, which is
			// the same flag a successful match sets.
			eventInfoHolder.setEventForModel(true);
			// Only the failure path traces the holder at exit; the match and mismatch paths write
			// no exit record.
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}

	/*-------------------------------------------------------------------*/
	/*- Matches BPEL EXIT events of the submission process template -*/
	/*-------------------------------------------------------------------*/
	private void filter_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Same shape as the ENTRY filter; only the compared constants, helper names and status key
		// differ.
		final String METHOD = "filter_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessEXIT";
		try {
			
			// Nature and event code are compared with constant35 and constant37, while template
			// name and valid-from use constant33 and constant34, the same two constants the ENTRY
			// filter uses. An event whose nature differs from constant35 fails at the first
			// comparison, and the other three paths are not read.
			if (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant35)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant37)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant33)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant34)).toBoolean())).toBoolean()
			) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for BenefitsAndEligibilitySubmissionProcessEXIT matched!");
				}
				eventInfoHolder.setEventForModel(true);

				// These are the _2 helper variants for this filter, with the same ordering rule:
				// root ID, then sequence ID, then the status write.
				getRootInstanceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessEXIT_2(event,eventInfoHolder,config);
				getSequenceID_MC_BESubmissionModule_IE_BenefitsAndEligibilitySubmissionProcessEXIT_2(event,eventInfoHolder,config);
				event.setEventFilterStatus("BESubmissionModule__IE_BenefitsAndEligibilitySubmissionProcessEXIT",true);
				// Key and creation time follow the same rules as in the ENTRY filter, taken from
				// the first CommonBaseEvent.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				}
			} else {
				// The false status goes under this filter's own key, separate from the status the
				// ENTRY filter writes for the same event.
				event.setEventFilterStatus("BESubmissionModule__IE_BenefitsAndEligibilitySubmissionProcessEXIT",false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for BenefitsAndEligibilitySubmissionProcessEXIT did NOT match!");
				}
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
					// The condition text in this message is a fixed string, not built from the
					// constants tested above, so a change to the test has to be mirrored here by
					// hand.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT", "BenefitsAndEligibilitySubmissionProcessEXIT/BPELData/wbi:eventNature = 'EXIT' and BenefitsAndEligibilitySubmissionProcessEXIT/BPELData/bpc:BPCEventCode = '21004' and BenefitsAndEligibilitySubmissionProcessEXIT/BPELData/bpc:processTemplateName = 'BenefitsAndEligibilitySubmissionProcess' and BenefitsAndEligibilitySubmissionProcessEXIT/BPELData/bpc:processTemplateValidFrom = 'Sat 2007-04-21 09:42:01.000'", event.getEventDisplayKey(), StringUtil.stringify(t) } );
				}
			}
			// The failure is stored the same way as in the ENTRY filter, so callers see one status
			// regardless of which filter failed.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}

	/*-------------------------------------------------------------------*/
	/*- Matches SCA FAILURE events of ValidationPT.process -*/
	/*-------------------------------------------------------------------*/
	private void filter_MC_BESubmissionModule_IE_ValidationPTProcessFAILURE(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		// Matches component-level events instead of process events, testing SCA target fields in
		// place of the process template fields.
		final String METHOD = "filter_MC_BESubmissionModule_IE_ValidationPTProcessFAILURE";
		try {
			
			// The comparisons are nature == constant38, TARGET_COMPONENT == constant39,
			// TARGET_INTERFACE == constant40 and TARGET_METHOD == constant41, grouped left to
			// right like the process filters, so a mismatched nature stops evaluation before any
			// SCA field is read.
			if (
				XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant38)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_COMPONENT/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant39)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_INTERFACE/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant40)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/sca:TARGET_METHOD/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant41)).toBoolean())).toBoolean()
			) {
				if (getLogger().isLoggable(WsLevel.FINER)) {
					getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for ValidationPT.processFAILURE matched!");
				}
				eventInfoHolder.setEventForModel(true);

				// Uses the _3 helper variants; as in the other filters, a throw here skips the
				// true status write below.
				getRootInstanceID_MC_BESubmissionModule_IE_ValidationPTProcessFAILURE_3(event,eventInfoHolder,config);
				getSequenceID_MC_BESubmissionModule_IE_ValidationPTProcessFAILURE_3(event,eventInfoHolder,config);
				event.setEventFilterStatus("BESubmissionModule__IE_ValidationPTProcessFAILURE",true);
				// The global instance ID key is read from the same path as in the process filters,
				// so all three filters key events the same way.
				event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				if (event.getCreationTime() == null) {
					event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
				}
			} else {
				// Writes false under this filter's key; statuses set by the other two filters for
				// the same event are not touched.
				event.setEventFilterStatus("BESubmissionModule__IE_ValidationPTProcessFAILURE",false);
				if (getLogger().isLoggable(WsLevel.FINEST)) {
					getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for ValidationPT.processFAILURE did NOT match!");
				}
			}
		} catch (Throwable t) {
			if (getLogger().isLoggable(WsLevel.FINE)) {
				getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
			}
			if (getLogger().isLoggable(WsLevel.SEVERE)) {
				if (reportFilterFailureInLog(config)) {
					// The condition text refers to ComponentData fields instead of BPELData, and
					// like the other messages it must be kept in step with the test by hand.
					LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BESubmissionModule", "BESubmissionModule", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE", "ValidationPT.processFAILURE/ComponentData/wbi:eventNature = 'FAILURE' and ValidationPT.processFAILURE/ComponentData/sca:TARGET_COMPONENT = 'ValidationDA' and ValidationPT.processFAILURE/ComponentData/sca:TARGET_INTERFACE = 'ValidationPT' and ValidationPT.processFAILURE/ComponentData/sca:TARGET_METHOD = 'process'", event.getEventDisplayKey(), StringUtil.stringify(t) } );
				}
			}
			// The deserialization status is marked as failed with an unknown cause, whatever kind
			// of Throwable was caught.
			eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
			eventInfoHolder.setFailureCausingException(t);
			// The event is still flagged for the model, matching the behaviour of the other two
			// filters on failure.
			eventInfoHolder.setEventForModel(true);
			if (getLogger().isLoggable(WsLevel.FINER)) {
				getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
			}
		}
	}

	/*-------------------------------------------------------------------*/
}
