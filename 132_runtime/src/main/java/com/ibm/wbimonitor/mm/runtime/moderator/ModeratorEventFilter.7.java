/*
 * Decides, for one incoming monitoring event, whether it is one of the process activity events
 * this model listens for, and records the answer for the rest of the runtime. Each private filter
 * method reads four text fields from the event's XML through getScalarValueOf and compares each
 * with a fixed constant. On a match it posts the model flag, the root instance and sequence IDs, a
 * true filter status, the event key and, if missing, the creation time. A mismatch records only a
 * false status under the same key. Any Throwable from the try block is caught, optionally logged,
 * and turned into a failure status on the EventInfoHolder rather than thrown to the caller.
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

/**
 * Adds filter methods to the shared moderator filter base class, whose getLogger, getLoggerName
 * and reportFilterFailureInLog they use; the methods keep no state of their own and write results
 * only into the EventWrapper and EventInfoHolder they are given.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
 /**
     * Filter implementation for event of concept BenefitAndEligiblityAdapterProcess process instance Build_EDI_270_MessagesENTRY
     *
     * @param event
     *            <em>com.ibm.wbimonitor.server.common.EventWrapper</em> The wrapper containing the actual monitoring event to be filtered.
     * @param eventInfoHolder
     *            Results of the filtering operation are posted here.
     */
    private void filter_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Passed to every logp call so that trace and error entries from this filter can be told
        // apart from those of its sibling filters.
        final String METHOD = "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY";
        // Wraps both the test and the posting of results, so a failure in either is reported
        // through the holder in the catch block instead of being thrown.
        try {
            // Four equality tests joined by Java && are evaluated left to right: eventNature,
            // bpelId, processTemplateName, then processTemplateValidFrom. Each is read as text
            // from the event, passed through xsString_PreservingNull and compared with its
            // constant by generalCompEq. Because && short-circuits, a mismatch on eventNature
            // skips the reads of the other three fields. Each partial result is wrapped in
            // XsBoolean and passed through fnBoolean, and toBoolean gives the Java boolean tested
            // here. The SEVERE message in the catch block carries a readable form of the same
            // condition.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean( //line 0
                                XPathFunctionsAndOperators.fnBoolean(new XsBoolean( //line 1
                                                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean( //line 2
                                                                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant31)).toBoolean() && //line 3
                                                                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant61)).toBoolean() //line 4
                                                                                )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant62)).toBoolean()) //line 5
                        ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant63)).toBoolean())).toBoolean()) { //line 6
                // filter matched
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    // logp is only called when FINER is enabled for this logger.
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Build EDI 270 MessagesENTRY matched!");
                }

                // post results of drill-down into XML element hierarchy
                eventInfoHolder.setEventForModel(true);
                // Marks the event as relevant to this model before the ID helpers run; both
                // helpers receive the same holder and config, and the root instance ID is resolved
                // before the sequence ID.
                getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY_7(event, eventInfoHolder, config);
                // If either helper throws, control jumps to the catch block before the filter
                // status below is set to true, so the EventWrapper keeps whatever status it
                // already had for this key.
                getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesENTRY_7(event, eventInfoHolder, config);
                //Update filter status in the EventWrapper itself
                event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Build_EDI_270_MessagesENTRY", true);
                // The key comes from the globalInstanceId attribute of the first CommonBaseEvent
                // only, since [1] selects the first position in XPath, however many the envelope
                // holds.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                // A creation time already on the wrapper wins; the attribute is only read when
                // none is set, so running this filter again, or after something else has set it,
                // leaves the value unchanged.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                }
            } else {
                // filter did not match
                //Update filter status in the EventWrapper itself
                event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Build_EDI_270_MessagesENTRY", false);
                // Logged at FINEST, one level below the FINER used for a match; this path leaves
                // the holder untouched, including its model flag.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Build EDI 270 MessagesENTRY did NOT match!");
                }
            }
        } catch (Throwable t) {
            // The full stack trace goes only to FINE tracing; the SEVERE entry below carries the
            // exception as text instead.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // The SEVERE entry needs both the logger level and reportFilterFailureInLog(config) to
            // be true; the holder is updated below either way.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // CWMRT0204E takes its arguments by position: identifying strings for the model,
                // monitoring context and event in raw and display forms, the readable filter
                // condition, the event's display key and the stringified exception.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Build_EDI_270_MessagesENTRY", "Build EDI 270 MessagesENTRY", "Build_EDI_270_MessagesENTRY/BPELData/wbi:eventNature = 'ENTRY' and Build_EDI_270_MessagesENTRY/BPELData/bpc:bpelId = '25' and Build_EDI_270_MessagesENTRY/BPELData/bpc:processTemplateName = 'BenefitAndEligiblityAdapterProcess' and Build_EDI_270_MessagesENTRY/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-04-15 08:59:58.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
            }

            // determine equivalent event deserialization status
            EventDeserializationStatus status = EventDeserializationStatus.FAILED_UNKNOWN_CAUSES;

            // post results of filter exception
            eventInfoHolder.setStatus(status);
            // Every caught Throwable maps to the single status FAILED_UNKNOWN_CAUSES, whatever its
            // type, and is kept alongside it.
            eventInfoHolder.setFailureCausingException(t);
            // The model flag is set on failure too, so the failed event is reported against this
            // model with its failure rather than looking like a non-match. This path does not set
            // the filter status itself: it stays as the try block left it, which is true if the
            // failure came while setting the key or creation time.
            eventInfoHolder.setEventForModel(true);

            // The exit trace includes the holder's string form, so the posted status can be
            // checked in FINER output.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

    /**
     * Filter implementation for event of concept BenefitAndEligiblityAdapterProcess process instance Build_EDI_270_MessagesEXIT
     *
     * @param event
     *            <em>com.ibm.wbimonitor.server.common.EventWrapper</em> The wrapper containing the actual monitoring event to be filtered.
     * @param eventInfoHolder
     *            Results of the filtering operation are posted here.
     */
    private void filter_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Method name used in this filter's log and trace entries.
        final String METHOD = "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesEXIT";
        try {
            // Same four tests as the ENTRY filter above, except that eventNature is compared with
            // constant35 instead of constant31. The bpelId, template name and valid-from tests use
            // the same constants, so for this activity the ENTRY and EXIT filters are told apart
            // by the eventNature test alone.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean( //line 0
                                XPathFunctionsAndOperators.fnBoolean(new XsBoolean( //line 1
                                                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean( //line 2
                                                                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant35)).toBoolean() && //line 3
                                                                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant61)).toBoolean() //line 4
                                                                                )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant62)).toBoolean()) //line 5
                        ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant63)).toBoolean())).toBoolean()) { //line 6
                // filter matched
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    // Match trace, written only when FINER is enabled.
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Build EDI 270 MessagesEXIT matched!");
                }

                // post results of drill-down into XML element hierarchy
                eventInfoHolder.setEventForModel(true);
                // The _8 helpers serve this event; as in the ENTRY filter, a throw here skips the
                // true filter status and goes to the catch block.
                getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesEXIT_8(event, eventInfoHolder, config);
                // Sequence ID is resolved after the root instance ID, using the same holder.
                getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Build_EDI_270_MessagesEXIT_8(event, eventInfoHolder, config);
                //Update filter status in the EventWrapper itself
                event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Build_EDI_270_MessagesEXIT", true);
                // Same key rule as the other filters: globalInstanceId of the first
                // CommonBaseEvent only.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                // An existing creation time is kept; the attribute is read only when the wrapper
                // has none.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                }
            } else {
                // filter did not match
                //Update filter status in the EventWrapper itself
                event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Build_EDI_270_MessagesEXIT", false);
                // A mismatch is traced at FINEST and leaves the holder's model flag unset.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Build EDI 270 MessagesEXIT did NOT match!");
                }
            }
        } catch (Throwable t) {
            // Stack trace only at FINE; the SEVERE entry below carries it as text.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // SEVERE reporting again depends on reportFilterFailureInLog(config) as well as the
            // log level.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // Same message layout as the ENTRY filter; only the event names and the condition
                // text differ.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Build_EDI_270_MessagesEXIT", "Build EDI 270 MessagesEXIT", "Build_EDI_270_MessagesEXIT/BPELData/wbi:eventNature = 'EXIT' and Build_EDI_270_MessagesEXIT/BPELData/bpc:bpelId = '25' and Build_EDI_270_MessagesEXIT/BPELData/bpc:processTemplateName = 'BenefitAndEligiblityAdapterProcess' and Build_EDI_270_MessagesEXIT/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-04-15 08:59:58.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
            }

            // determine equivalent event deserialization status
            EventDeserializationStatus status = EventDeserializationStatus.FAILED_UNKNOWN_CAUSES;

            // post results of filter exception
            eventInfoHolder.setStatus(status);
            // Any failure becomes FAILED_UNKNOWN_CAUSES with the Throwable attached.
            eventInfoHolder.setFailureCausingException(t);
            // Failed events are still flagged for the model, so the failure is reported against
            // it.
            eventInfoHolder.setEventForModel(true);

            // FINER exit trace showing the holder's final contents.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

    /**
     * Filter implementation for event of concept BenefitAndEligiblityAdapterProcess process instance Submit_Benefit_EligibilityENTRY
     *
     * @param event
     *            <em>com.ibm.wbimonitor.server.common.EventWrapper</em> The wrapper containing the actual monitoring event to be filtered.
     * @param eventInfoHolder
     *            Results of the filtering operation are posted here.
     */
    private void filter_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Method name used in this filter's log and trace entries.
        final String METHOD = "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityENTRY";
        try {
            // Uses constant31 for eventNature like the Build ENTRY filter, but constant64 instead
            // of constant61 for bpelId, so the two ENTRY filters differ only in the bpelId test.
            // Short-circuiting still skips the template reads whenever eventNature or bpelId
            // fails.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean( //line 0
                                XPathFunctionsAndOperators.fnBoolean(new XsBoolean( //line 1
                                                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean( //line 2
                                                                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant31)).toBoolean() && //line 3
                                                                                XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant64)).toBoolean() //line 4
                                                                                )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant62)).toBoolean()) //line 5
                        ).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)),/*Literal*/ Constants.constant63)).toBoolean())).toBoolean()) { //line 6
                // filter matched
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    // Match trace, written only when FINER is enabled.
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Submit Benefit EligibilityENTRY matched!");
                }

                // post results of drill-down into XML element hierarchy
                eventInfoHolder.setEventForModel(true);
                // The _9 helpers serve this event; a throw from either reaches the catch block
                // before the filter status is set to true.
                getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityENTRY_9(event, eventInfoHolder, config);
                // Sequence ID follows the root instance ID, written into the same holder.
                getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Submit_Benefit_EligibilityENTRY_9(event, eventInfoHolder, config);
                //Update filter status in the EventWrapper itself
                event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Submit_Benefit_EligibilityENTRY", true);
                // The key is again taken from the first CommonBaseEvent's globalInstanceId.
                event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                // The creation time is filled in only if the wrapper has none yet.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
                }
            } else {
                // filter did not match
                //Update filter status in the EventWrapper itself
                event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Submit_Benefit_EligibilityENTRY", false);
                // A mismatch is traced at FINEST; the holder is left as it was.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Submit Benefit EligibilityENTRY did NOT match!");
                }
            }
        } catch (Throwable t) {
            // Full stack trace only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            }
            // SEVERE reporting requires both the log level and reportFilterFailureInLog(config).
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // Same argument order as the other filters; the event names and condition text
                // name this activity and its bpelId test.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Submit_Benefit_EligibilityENTRY", "Submit Benefit EligibilityENTRY", "Submit_Benefit_EligibilityENTRY/BPELData/wbi:eventNature = 'ENTRY' and Submit_Benefit_EligibilityENTRY/BPELData/bpc:bpelId = '10' and Submit_Benefit_EligibilityENTRY/BPELData/bpc:processTemplateName = 'BenefitAndEligiblityAdapterProcess' and Submit_Benefit_EligibilityENTRY/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-04-15 08:59:58.000'", event.getEventDisplayKey(), StringUtil.stringify(t)});
            }

            // determine equivalent event deserialization status
            EventDeserializationStatus status = EventDeserializationStatus.FAILED_UNKNOWN_CAUSES;

            // post results of filter exception
            eventInfoHolder.setStatus(status);
            // The Throwable is attached to the single FAILED_UNKNOWN_CAUSES status.
            eventInfoHolder.setFailureCausingException(t);
            // Set on failure as on a match, so the failed event stays tied to this model.
            eventInfoHolder.setEventForModel(true);

            // The exit trace prints the holder only when FINER is enabled.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }



}
