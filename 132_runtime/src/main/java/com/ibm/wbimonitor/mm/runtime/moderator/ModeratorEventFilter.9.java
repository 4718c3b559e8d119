/*
 * Tests an event against three fixed sets of field equalities and records, for each filter,
 * whether the event matched. Each private filter method reads scalar values from the event by
 * XPath through the EventWrapper, compares them with entries in Constants, and folds the
 * comparisons into one boolean with short-circuit &&. On a match it marks the EventInfoHolder as
 * wanted, resolves root and sequence IDs through helper methods, sets its filter status true,
 * stores the event key and fills in a missing creation time; on no match it sets the status false.
 * Any Throwable is logged and recorded on the info holder as a failed status rather than rethrown.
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
 * Event filters for the BenefitAndEligiblityAdapterProcess branches. Each filter tests an event
 * against its XPath conditions, marks the event, and records the outcome.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Matches only when all five comparisons hold: event nature, branch BPEL id, BPEL id, process
     * template name and template valid-from. Everything the filter learns is written to the event
     * and the info holder passed in; it returns nothing.
     */
    private void filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
      String METHOD = "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True";

      try {
        // The comparisons nest as ((((a && b) && c) && d) && e), each wrapped in fnBoolean(new
        // XsBoolean(...)), so the result is their plain conjunction. Java's && stops at the first
        // false term. For example, if the event nature does not equal constant68, only one
        // getScalarValueOf lookup runs, filtersResult is false, and the other four paths are never
        // read.
        boolean filtersResult = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/wbi:eventNature/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant68
                )).toBoolean()
                &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/bpc:branchBpelId/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:branchBpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant69
                )).toBoolean()
                )).toBoolean()
                &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/bpc:bpelId/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant70
                )).toBoolean()
                )).toBoolean()
                &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/bpc:processTemplateName/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant62
                )).toBoolean()
                )).toBoolean()
                &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant63
                )).toBoolean()
                )).toBoolean()
                ;

        // A true result means all five fields matched. From here on, a Throwable from any later
        // call still lands in the catch block below, even though the event has already been marked
        // for the model.
        if (filtersResult) {
          // case of a filtered event
          if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", "Filter for If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True matched!");
          }

          // filters for the event passed, and we are interested in this event, set it on the infoHolder.
          eventInfoHolder.setEventForModel(true);
          // set the root and sequence ids in the event wrapper instance

          this.getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True_13(event, eventInfoHolder, config);
          // The root ID helper runs before the sequence ID helper. If either one throws, the steps
          // below are skipped and the catch runs, so this filter's status is never set to true or
          // false for this event.
          this.getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True_13(event, eventInfoHolder, config);

          // The status key is this filter's own string, so filters that run on the same event
          // record their results under separate keys.
          event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", true);
          // The key is read from the globalInstanceId attribute of the first CommonBaseEvent
          // ([1]). The filter conditions instead use paths without an index. Every filter that
          // matches writes this same path again.
          event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));

          // The creation time is filled in only when nothing has set it yet. The first writer
          // keeps its value, and later matching filters leave it alone.
          if (event.getCreationTime()==null) {
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
          }
        }
        else {
          // case of a non-filtered event
          event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", false);
          // A non-match is logged only at FINEST, one level below the FINER message used for a
          // match. The isLoggable guard keeps the message from being built when that level is off.
          if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", "Filter for If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True did NOT match!");
          }
        }
      }
      catch (Throwable ex) {
        // The full stack trace goes out at FINE. The SEVERE report below carries the exception
        // only as a stringified argument.
        if (getLogger().isLoggable(WsLevel.FINE)) {
          getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", "stack", ex);
        }

        // The SEVERE message needs both the logger level and reportFilterFailureInLog(config). Its
        // arguments include a readable text form of this filter's condition and the event's
        // display key, so the failing event can be identified from the log alone.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          LoggingUtil.logp(getLogger(),
            WsLevel.SEVERE,
            getLoggerName(),
            "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", 
            "CWMRT0204E",
            new Object[] {"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/wbi:eventNature = 'CONDTRUE' and If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:branchBpelId = '34' and If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:bpelId = '33' and If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:processTemplateName = 'BenefitAndEligiblityAdapterProcess' and If_Co-Pay_x002f_Deductible_Information_is_Not_Available_True/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-04-15 08:59:58.000'", event.getEventDisplayKey(), StringUtil.stringify(ex)});
        }

        // Whatever threw (an XPath lookup, a cast, or an ID helper), the info holder gets the same
        // generic failed status, and the exception is stored with it in the next step.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        eventInfoHolder.setFailureCausingException(ex);
        // The event is marked for the model even on failure, through the same flag a match sets.
        // The failed status and exception therefore stay attached to an event that is still
        // flagged as wanted.
        eventInfoHolder.setEventForModel(true);

        // This exit trace is written only on the failure path and includes the info holder's
        // string form. Normal exits from this method do not log an exit line.
        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_True", "Exit: infoHolder=" + eventInfoHolder);
        }
      }
    }

    /**
     * Same flow as the True filter, but with four conditions: event nature against constant71,
     * BPEL id, template name and template valid-from. There is no branch BPEL id term, so a
     * matching event passes here whatever its branch id is.
     */
    private void filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
      String METHOD = "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False";

      try {
        // The nesting is (((a && b) && c) && d). The BPEL id, template name and valid-from terms
        // use the same constants as the True filter (constant70, constant62, constant63), so the
        // two filters differ only in the event-nature constant and the extra branch term.
        boolean filtersResult = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/wbi:eventNature/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant71
                )).toBoolean()
                &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/bpc:bpelId/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant70
                )).toBoolean()
                )).toBoolean()
                &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/bpc:processTemplateName/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant62
                )).toBoolean()
                )).toBoolean()
                &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant63
                )).toBoolean()
                )).toBoolean()
                ;

        // On a match this runs the same sequence as the other filters: set the model flag, call
        // the ID helpers with suffix _14, set the filter status, set the event key and fill in a
        // missing creation time.
        if (filtersResult) {
          // case of a filtered event
          if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", "Filter for If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False matched!");
          }

          // filters for the event passed, and we are interested in this event, set it on the infoHolder.
          eventInfoHolder.setEventForModel(true);
          // set the root and sequence ids in the event wrapper instance

          this.getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14(event, eventInfoHolder, config);
          // A Throwable from this helper or the root ID helper skips the status write below. This
          // filter then has no recorded status, only the failure recorded in the catch block.
          this.getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False_14(event, eventInfoHolder, config);

          // This status is stored under this filter's own key, apart from the True filter's key.
          // An event can therefore carry independent results for both filters.
          event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", true);
          event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));

          // The creation time is skipped if the True filter, or anything before it, already set it
          // on this event.
          if (event.getCreationTime()==null) {
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
          }
        }
        else {
          // case of a non-filtered event
          event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", false);
          // Non-matching events are the common case for any single filter, so this trace appears
          // only at the finest level.
          if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", "Filter for If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False did NOT match!");
          }
        }
      }
      catch (Throwable ex) {
        // The stack trace is logged at FINE, before the configurable SEVERE report.
        if (getLogger().isLoggable(WsLevel.FINE)) {
          getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", "stack", ex);
        }

        // The condition text passed here has four clauses, matching the four comparisons evaluated
        // above.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          LoggingUtil.logp(getLogger(),
            WsLevel.SEVERE,
            getLoggerName(),
            "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", 
            "CWMRT0204E",
            new Object[] {"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False", "If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/wbi:eventNature = 'ALLCONDFALSE' and If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:bpelId = '33' and If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:processTemplateName = 'BenefitAndEligiblityAdapterProcess' and If_Co-Pay_x002f_Deductible_Information_is_Not_Available_False/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-04-15 08:59:58.000'", event.getEventDisplayKey(), StringUtil.stringify(ex)});
        }

        // The failure handling is the same as in the other filters: a generic failed status, the
        // causing exception, and the model flag set to true.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        eventInfoHolder.setFailureCausingException(ex);
        eventInfoHolder.setEventForModel(true);

        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_If_CoPay_X002F_Deductible_Information_Is_Not_Available_False", "Exit: infoHolder=" + eventInfoHolder);
        }
      }
    }

    /**
     * This filter checks four fields: event nature against constant31, BPEL id against constant72,
     * and the shared template name and valid-from constants 62 and 63. Its ID helpers carry the
     * suffix _15.
     */
    private void filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
      String METHOD = "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY";

      try {
        // The template name and valid-from terms are compared last. Events from other activities
        // of the same process template usually fail earlier, on the nature or BPEL id term, and
        // the last two lookups are then skipped.
        boolean filtersResult = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/wbi:eventNature/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant31
                )).toBoolean()
                &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/bpc:bpelId/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant72
                )).toBoolean()
                )).toBoolean()
                &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/bpc:processTemplateName/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant62
                )).toBoolean()
                )).toBoolean()
                &&
                XPathFunctionsAndOperators.fnBoolean(
                XPathFunctionsAndOperators.generalCompEq(
                  XPathFunctionsAndOperators.xsString_PreservingNull(
                      // wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()
                      (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)
                  ),
                  Constants.constant63
                )).toBoolean()
                )).toBoolean()
                ;

        // On a match, the info holder is flagged before the ID helpers run, so the flag is already
        // set even if a helper throws.
        if (filtersResult) {
          // case of a filtered event
          if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY", "Filter for Plan Type Specialist InvokerENTRY matched!");
          }

          // filters for the event passed, and we are interested in this event, set it on the infoHolder.
          eventInfoHolder.setEventForModel(true);
          // set the root and sequence ids in the event wrapper instance

          this.getRootInstanceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY_15(event, eventInfoHolder, config);
          // The sequence ID helper runs after the root ID helper. Both receive the same event,
          // info holder and config.
          this.getSequenceID_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY_15(event, eventInfoHolder, config);

          // The status becomes true only after both ID helpers have returned normally.
          event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Plan_Type_Specialist_InvokerENTRY", true);
          event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));

          // As in the other filters, an existing creation time is kept and only a null one is read
          // from the first CommonBaseEvent.
          if (event.getCreationTime()==null) {
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
          }
        }
        else {
          // case of a non-filtered event
          event.setEventFilterStatus("BenefitAndEligiblityAdapterProcess__IE_Plan_Type_Specialist_InvokerENTRY", false);
          // A false result also leaves the info holder's model flag untouched. This method only
          // sets that flag, to true, on a match or on a failure.
          if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY", "Filter for Plan Type Specialist InvokerENTRY did NOT match!");
          }
        }
      }
      catch (Throwable ex) {
        if (getLogger().isLoggable(WsLevel.FINE)) {
          getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY", "stack", ex);
        }

        // The condition text here uses the display name with spaces as one argument and the
        // underscored name in the expression. The remaining arguments follow the same order as in
        // the other two filters.
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          LoggingUtil.logp(getLogger(),
            WsLevel.SEVERE,
            getLoggerName(),
            "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY", 
            "CWMRT0204E",
            new Object[] {"HealthcarePayer", "HealthcarePayer", "2008-07-30T12:05:02Z", "BenefitAndEligiblityAdapterProcess", "BenefitAndEligiblityAdapterProcess", "Plan_Type_Specialist_InvokerENTRY", "Plan Type Specialist InvokerENTRY", "Plan_Type_Specialist_InvokerENTRY/BPELData/wbi:eventNature = 'ENTRY' and Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:bpelId = '35' and Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:processTemplateName = 'BenefitAndEligiblityAdapterProcess' and Plan_Type_Specialist_InvokerENTRY/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-04-15 08:59:58.000'", event.getEventDisplayKey(), StringUtil.stringify(ex)});
        }

        // Any Throwable ends with the same three info-holder updates. The exception is not
        // rethrown, so the caller sees only the changed state on the info holder.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
        eventInfoHolder.setFailureCausingException(ex);
        eventInfoHolder.setEventForModel(true);

        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_BenefitAndEligiblityAdapterProcess_IE_Plan_Type_Specialist_InvokerENTRY", "Exit: infoHolder=" + eventInfoHolder);
        }
      }
    }
}
