/*
 * Decides whether an incoming event belongs to the New Account Opening monitor model by reading
 * values from the event-point data and comparing them with model constants. Three private filter
 * methods share one shape. Each reads four fields and requires all four to equal their constants.
 * On a match, it flags the info holder, derives root instance and sequence IDs through numbered
 * helpers, records a true filter status and copies the event key and creation time; a mismatch
 * records only a false status. Anything thrown during evaluation or ID derivation is caught,
 * logged and stored on the info holder as a failed deserialization instead of propagating.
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
 * Filter methods for the New Account Opening process. Each filter checks an event's
 * XPath conditions, records the outcome on the event and its info holder, and
 * logs any failure.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    
    /**
     * Tests whether the event is the process-level EXIT event and claims it if so. The condition
     * nests as ((nature and bpelId) and template name) and template valid-from, each an equality
     * test via generalCompEq against a constant. Because Java && short-circuits, a failed early
     * test skips the remaining XPath lookups. The outcome is left on the event under the status
     * key "New_Account_Opening__IE_New_Account_OpeningEXIT" and on the info holder.
     */
    private void filter_MC_New_Account_Opening_IE_New_Account_OpeningEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_New_Account_Opening_IE_New_Account_OpeningEXIT";
        try {
            // Each lookup is cast to String and wrapped by xsString_PreservingNull before the
            // comparison. The outer fnBoolean(new XsBoolean(...)) layers only turn each partial
            // Java boolean back into an XPath boolean so it can be combined with the next test.
            if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant3)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant30)).toBoolean()
                    )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant31)).toBoolean()
                    )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant32)).toBoolean()
                    )).toBoolean()    ){
                // The guard keeps the logging call off the path when FINER tracing is disabled.
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_New_Account_OpeningEXIT",
                                     "Filter for New Account OpeningEXIT matched!");
                }

                // Set before the ID helpers run. The catch block sets the same flag, so it ends up
                // true on both the match and failure paths, and only a mismatch leaves it
                // untouched.
                eventInfoHolder.setEventForModel(true);
                // Root instance ID is derived before sequence ID, both from the same event, holder
                // and config. If either helper throws, control jumps to the catch and the true
                // status below is never written.
                getRootInstanceID_MC_New_Account_Opening_IE_New_Account_OpeningEXIT_13( event, eventInfoHolder, config ) ;
                getSequenceID_MC_New_Account_Opening_IE_New_Account_OpeningEXIT_13( event, eventInfoHolder, config ) ;
                // Written only after both ID helpers return, so a true status for this key implies
                // both IDs were derived without an exception.
                event.setEventFilterStatus("New_Account_Opening__IE_New_Account_OpeningEXIT", true);
				// The key comes from the globalInstanceId attribute of the first CommonBaseEvent,
				// since XPath [1] is one-based. Unlike the creation time below, it is set with no
				// null check.
				event.setEventSpecifiedKey((String) event
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
                // Filled in only while still null, so the first matching filter keeps its value
                // and later matches on the same event leave it alone. The value is the raw
                // creationTime attribute string of the first CommonBaseEvent.
                if ( event.getCreationTime() == null) {
						event.setCreationTime((String) event
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
                }
            }
            else {
                // A mismatch records false under the same key but does not touch the info holder,
                // whose status and flags keep whatever earlier processing set.
                event.setEventFilterStatus("New_Account_Opening__IE_New_Account_OpeningEXIT", false);
                // Mismatch tracing uses FINEST, one level finer than the match message.
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_New_Account_Opening_IE_New_Account_OpeningEXIT",
                                     "Filter for New Account OpeningEXIT did NOT match!");
                }
            }
        }
        catch (Throwable t) {
            // Catching Throwable routes errors as well as exceptions from XPath evaluation, casts
            // or the ID helpers here. The full stack trace is written only at FINE.
            if (getLogger().isLoggable(WsLevel.FINE)) {
       	        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_New_Account_Opening_IE_New_Account_OpeningEXIT","stack", t);
            }
        	// CWMRT0204E is logged only when reportFilterFailureInLog(config) allows it. Its
        	// parameters name the model, version, monitoring context and event, and give a
        	// readable form of the filter condition, the event's display key and the stringified
        	// throwable.
        	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                 "filter_MC_New_Account_Opening_IE_New_Account_OpeningEXIT", "CWMRT0204E",
                                 new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","New_Account_OpeningEXIT","New Account OpeningEXIT","New_Account_OpeningEXIT/BPELData/wbi:eventNature = 'EXIT' and New_Account_OpeningEXIT/BPELData/bpc:bpelId = '682184757' and New_Account_OpeningEXIT/BPELData/bpc:processTemplateName = 'NewAccountOpening' and New_Account_OpeningEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
            // Records the failure with the throwable attached. The event is still flagged for this
            // model, and no filter status is recorded on this path.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException (t);
            eventInfoHolder.setEventForModel(true);
            // The holder is concatenated into the message only inside the guard, so its string
            // form is built only when FINER is enabled.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(),
                                 "filter_MC_New_Account_Opening_IE_New_Account_OpeningEXIT", 
                                 "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }
    
    /**
     * Same structure as the process-level EXIT filter, but for the Add Applicant ENTRY event. The
     * nature test uses constant7 and the bpelId test uses constant33, while the template name and
     * valid-from tests share constant31 and constant32 with the other filters. Its status key is
     * "New_Account_Opening__IE_Add_ApplicantENTRY" and its ID helpers carry the suffix 14.
     */
    private void filter_MC_New_Account_Opening_IE_Add_ApplicantENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_New_Account_Opening_IE_Add_ApplicantENTRY";
        try {
            // Only the nature constant differs from the Add_ApplicantEXIT filter, since both
            // compare bpelId with constant33. The eventNature test alone tells this activity's
            // ENTRY and EXIT events apart.
            if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant7)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant33)).toBoolean()
                    )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant31)).toBoolean()
                    )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant32)).toBoolean()
                    )).toBoolean()    ){
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Add_ApplicantENTRY",
                                     "Filter for Add ApplicantENTRY matched!");
                }

                // Flagged before the helpers run, as in the other filters. A throw from either
                // helper still leaves the holder flagged, now with a failure status.
                eventInfoHolder.setEventForModel(true);
                // Suffix 14 helpers, root instance ID first and then sequence ID. An exception
                // from either skips the status, key and creation-time steps.
                getRootInstanceID_MC_New_Account_Opening_IE_Add_ApplicantENTRY_14( event, eventInfoHolder, config ) ;
                getSequenceID_MC_New_Account_Opening_IE_Add_ApplicantENTRY_14( event, eventInfoHolder, config ) ;
                // Reached only when both helpers returned normally.
                event.setEventFilterStatus("New_Account_Opening__IE_Add_ApplicantENTRY", true);
				// Key taken from the first CommonBaseEvent's globalInstanceId, with no null check.
				event.setEventSpecifiedKey((String) event
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
                // Kept if an earlier match already set it, so the earliest matching filter decides
                // the creation time.
                if ( event.getCreationTime() == null) {
						event.setCreationTime((String) event
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
                }
            }
            else {
                // False is recorded, and the holder keeps its prior state.
                event.setEventFilterStatus("New_Account_Opening__IE_Add_ApplicantENTRY", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_New_Account_Opening_IE_Add_ApplicantENTRY",
                                     "Filter for Add ApplicantENTRY did NOT match!");
                }
            }
        }
        catch (Throwable t) {
            // Stack trace only at FINE. The SEVERE report below depends on configuration.
            if (getLogger().isLoggable(WsLevel.FINE)) {
       	        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Add_ApplicantENTRY","stack", t);
            }
        	// The message parameters carry the Add_ApplicantENTRY condition text, so a log reader
        	// can tell which filter failed.
        	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                 "filter_MC_New_Account_Opening_IE_Add_ApplicantENTRY", "CWMRT0204E",
                                 new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Add_ApplicantENTRY","Add ApplicantENTRY","Add_ApplicantENTRY/BPELData/wbi:eventNature = 'ENTRY' and Add_ApplicantENTRY/BPELData/bpc:bpelId = '1287174798' and Add_ApplicantENTRY/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Add_ApplicantENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
            // Failure recorded with its cause, and the model flag is set as on a match.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException (t);
            eventInfoHolder.setEventForModel(true);
            // The holder's string form is built only under FINER.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(),
                                 "filter_MC_New_Account_Opening_IE_Add_ApplicantENTRY", 
                                 "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }
    
    /**
     * Filter for the Add Applicant EXIT event. It takes constant3 for nature, as the process-level
     * EXIT filter does, and constant33 for bpelId, as the Add Applicant ENTRY filter does, so both
     * must be present to match. Its status key is "New_Account_Opening__IE_Add_ApplicantEXIT" and
     * its helpers carry the suffix 15.
     */
    private void filter_MC_New_Account_Opening_IE_Add_ApplicantEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
		final String METHOD = "filter_MC_New_Account_Opening_IE_Add_ApplicantEXIT";
        try {
            // The bpelId test separates this filter from the process-level EXIT filter. Both use
            // constant3 for nature, but that filter compares bpelId with constant30.
            if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant3)).toBoolean()
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant33)).toBoolean()
                    )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant31)).toBoolean()
                    )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event
                                .getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
                                        "NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class)), Constants.constant32)).toBoolean()
                    )).toBoolean()    ){
                if (getLogger().isLoggable(WsLevel.FINER)) {
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_New_Account_Opening_IE_Add_ApplicantEXIT",
                                     "Filter for Add ApplicantEXIT matched!");
                }

                // Flag set ahead of the suffix 15 helpers. The failure path sets it too.
                eventInfoHolder.setEventForModel(true);
                // Root instance ID before sequence ID. A throw from either leaves the filter
                // status for this key unset.
                getRootInstanceID_MC_New_Account_Opening_IE_Add_ApplicantEXIT_15( event, eventInfoHolder, config ) ;
                getSequenceID_MC_New_Account_Opening_IE_Add_ApplicantEXIT_15( event, eventInfoHolder, config ) ;
                // True status follows successful ID derivation.
                event.setEventFilterStatus("New_Account_Opening__IE_Add_ApplicantEXIT", true);
				// Event key from the first CommonBaseEvent's globalInstanceId, written without a
				// null check.
				event.setEventSpecifiedKey((String) event
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
                // Creation time is written only when no earlier filter has set it.
                if ( event.getCreationTime() == null) {
						event.setCreationTime((String) event
							.getScalarValueOf(
									"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
									"NewAccountOpeningMM 2010-03-24T20:18:24Z", String.class));
                }
            }
            else {
                // Mismatch records false and leaves the info holder as it was.
                event.setEventFilterStatus("New_Account_Opening__IE_Add_ApplicantEXIT", false);
                if (getLogger().isLoggable(WsLevel.FINEST)) {
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_New_Account_Opening_IE_Add_ApplicantEXIT",
                                     "Filter for Add ApplicantEXIT did NOT match!");
                }
            }
        }
        catch (Throwable t) {
            // Throwable includes errors. The stack trace goes to FINE only.
            if (getLogger().isLoggable(WsLevel.FINE)) {
       	        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_New_Account_Opening_IE_Add_ApplicantEXIT","stack", t);
            }
        	// Gated by reportFilterFailureInLog(config) as well as the SEVERE level check.
        	if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                 "filter_MC_New_Account_Opening_IE_Add_ApplicantEXIT", "CWMRT0204E",
                                 new Object[]{"NewAccountOpeningMM","NewAccountOpeningMM","2010-03-24T20:18:24Z","New_Account_Opening","New Account Opening","Add_ApplicantEXIT","Add ApplicantEXIT","Add_ApplicantEXIT/BPELData/wbi:eventNature = 'EXIT' and Add_ApplicantEXIT/BPELData/bpc:bpelId = '1287174798' and Add_ApplicantEXIT/BPELData/bpc:processTemplateName = 'NewAccountOpening' and Add_ApplicantEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 14:10:57.000'",event.getEventDisplayKey(),StringUtil.stringify(t)});
            }
            // Status FAILED_UNKNOWN_CAUSES, cause attached, model flag true.
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException (t);
            eventInfoHolder.setEventForModel(true);
            // Final holder state is traced only when FINER is on.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(),
                                 "filter_MC_New_Account_Opening_IE_Add_ApplicantEXIT", 
                                 "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }
    
    

}
