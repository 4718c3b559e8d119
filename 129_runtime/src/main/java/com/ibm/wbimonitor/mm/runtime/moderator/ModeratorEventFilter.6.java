/*
 * Three private filters each test one incoming event against its own criteria and record the
 * result on the event and its info holder. Each filter reads four text values from the event's XML
 * by XPath: event nature, BPEL id, process template name and template valid-from. It matches only
 * if every value equals a constant from Constants. A match marks the event for this model, runs
 * that filter's root-instance and sequence-ID helpers, and sets the filter status, key and
 * creation time; a mismatch records a false status. Any Throwable marks the holder failed.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.fnBoolean;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.generalCompEq;
import static com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators.xsString_PreservingNull;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * getLogger, getLoggerName and reportFilterFailureInLog are not declared here, so they come from
 * the superclass; the filter methods keep no fields of their own and work only on the event,
 * holder and config passed in.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  //  ============================  Methods =========================================

  private void filter_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY (EventWrapper                          event ,
                                                                                                EventInfoHolder                     eventInfoHolder ,
                                                                                                Config                              config )
  {
    // Every log record below passes this name as the source method, so trace output can be tied to
    // this one filter.
    final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY";

    // The try covers both the criteria test and the match actions, so an exception from an XPath
    // read or from the root-instance or sequence helpers ends in the catch and fails the event. In
    // the test, Java's && short-circuits: if the event nature differs from constant7, the bpelId,
    // template name and valid-from values are never read. For example, a matching nature with a
    // different bpelId makes the inner && false, every outer wrapper false, and control goes to
    // the else branch.
    try
    {

      //  Check event against filter criteria.

      if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(
              xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
              Constants.constant7)).toBoolean() && fnBoolean(
          generalCompEq(
            xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
            Constants.constant14)).toBoolean())).toBoolean() && fnBoolean(
        generalCompEq(
          xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
          Constants.constant9)).toBoolean())).toBoolean() && fnBoolean(
      generalCompEq(
        xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
        Constants.constant10)).toBoolean())).toBoolean())
      {


        //  Filter has matched!  Do appropriate actions.

        if (getLogger().isLoggable(WsLevel.FINER))
        {
          // This guard and the FINEST one below mean a run with fine logging off makes no logp
          // call for either outcome.
          getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Suitability Review and ApprovalENTRY matched!");
        }

        //  Mark the event as belonging to this model.

        eventInfoHolder.setEventForModel(true);

        //  Identify unique event that this event is associated with (if applicable)
        //  and its sequence identifier.

        getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7(event, eventInfoHolder, config);
        // Both helpers run only after setEventForModel(true), and they take the same event, holder
        // and config. If either throws, the catch marks the event failed and no filter status is
        // recorded for this filter.
        getSequenceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalENTRY_7(event, eventInfoHolder, config);

        //  Record the filter status.

        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Suitability_Review_And_ApprovalENTRY", true);

        //  Remember the unique identifier value for this event.

        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
        // The key is overwritten on every match, but the creation time is set only when still
        // null, so a time already on the event is kept. The values come from the first
        // CommonBaseEvent ([1]), whereas the criteria paths carry no index.
        if (event.getCreationTime() == null)
        {
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
        }
      }
      else
      {

        //  Filter did not match.

        //  Record the filter status.

        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Suitability_Review_And_ApprovalENTRY", false);

        //  Log message that we didn't match, just for completeness.

        if (getLogger().isLoggable(WsLevel.FINEST))
        {
          // A mismatch is logged at FINEST, one level finer than the FINER match message, so it
          // shows only in the most verbose traces.
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Suitability Review and ApprovalENTRY did NOT match!");
        }
      }

    } catch (Throwable t)
    {

      //  The XPath evaluation above failed.

      if (getLogger().isLoggable(WsLevel.FINE))
      {
        // The Throwable itself is passed to logp so the stack trace is logged, at FINE, before and
        // apart from the SEVERE message.
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      }

      //  Let user know processing is failing in the log (if they don't have it suppressed).

      if (getLogger().isLoggable(WsLevel.SEVERE))
      {
        // The SEVERE message goes out only when SEVERE is loggable and the config allows
        // filter-failure reports. Its arguments are the model identifiers, the filter's internal
        // and display names, a readable form of the filter expression, the event's display key and
        // the stringified throwable.
        if (reportFilterFailureInLog(config))
        {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Suitability_Review_and_ApprovalENTRY", "Suitability Review and ApprovalENTRY", "Suitability_Review_and_ApprovalENTRY/BPELData/wbi:eventNature = 'ENTRY' and Suitability_Review_and_ApprovalENTRY/BPELData/bpc:bpelId = '1837199210' and Suitability_Review_and_ApprovalENTRY/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Suitability_Review_and_ApprovalENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
        }
      }

      //  Mark the event as failed and keep its cause.

      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      // The holder keeps both the FAILED_UNKNOWN_CAUSES status and the exception, so whoever reads
      // the holder sees why the event failed.
      eventInfoHolder.setFailureCausingException(t);

      //  Keep the failed event associated with this model.

      eventInfoHolder.setEventForModel(true);

      //  Log exit from method (verbose).

      if (getLogger().isLoggable(WsLevel.FINER))
      {
        // This exit record is written only on the failure path; the match and mismatch branches
        // return without it.
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
      }
    }
  }

  /**
   * Same steps as the ENTRY filter above, with two differences: the event nature is compared to
   * constant11 instead of constant7, and the helpers end in _8. The bpelId, template name and
   * valid-from constants are the same. So an event whose nature equals constant7 but not
   * constant11 passes the ENTRY filter and fails this one at the first comparison.
   */
  private void filter_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalEXIT (EventWrapper                          event ,
                                                                                               EventInfoHolder                     eventInfoHolder ,
                                                                                               Config                              config )
  {
    // This name differs from the ENTRY method's only in its suffix, which is what tells the two
    // apart in traces.
    final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalEXIT";

    // As in the ENTRY filter, only the match actions and XPath reads sit inside the try; the catch
    // treats any Throwable from them the same way.
    try
    {

      //  Check event against filter criteria.

      if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(
              xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
              Constants.constant11)).toBoolean() && fnBoolean(
          generalCompEq(
            xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
            Constants.constant14)).toBoolean())).toBoolean() && fnBoolean(
        generalCompEq(
          xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
          Constants.constant9)).toBoolean())).toBoolean() && fnBoolean(
      generalCompEq(
        xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
        Constants.constant10)).toBoolean())).toBoolean())
      {


        //  Filter has matched!  Do appropriate actions.

        if (getLogger().isLoggable(WsLevel.FINER))
        {
          // The display text in this message and in the SEVERE arguments uses spaces, while the
          // filter status key below uses underscores; the two are not interchangeable.
          getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Suitability Review and ApprovalEXIT matched!");
        }

        //  Mark the event as belonging to this model.

        eventInfoHolder.setEventForModel(true);

        //  Identify unique event that this event is associated with (if applicable)
        //  and its sequence identifier.

        getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalEXIT_8(event, eventInfoHolder, config);
        // The _8 helpers belong to this EXIT filter, so root instance and sequence ID can be
        // derived differently from the ENTRY event of the same activity.
        getSequenceID_MC_Variable_Annuity_New_Business_IE_Suitability_Review_And_ApprovalEXIT_8(event, eventInfoHolder, config);

        //  Record the filter status.

        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Suitability_Review_And_ApprovalEXIT", true);

        //  Remember the unique identifier value for this event.

        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
        // An event that already has a creation time keeps it; only the key is replaced here.
        if (event.getCreationTime() == null)
        {
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
        }
      }
      else
      {

        //  Filter did not match.

        //  Record the filter status.

        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Suitability_Review_And_ApprovalEXIT", false);

        //  Log message that we didn't match, just for completeness.

        if (getLogger().isLoggable(WsLevel.FINEST))
        {
          // The false status above is recorded before this log call, so it is set whether or not
          // FINEST logging is on.
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Suitability Review and ApprovalEXIT did NOT match!");
        }
      }

    } catch (Throwable t)
    {

      //  The XPath evaluation above failed.

      if (getLogger().isLoggable(WsLevel.FINE))
      {
        // Failures of this filter log the same way as the ENTRY filter's, differing only in METHOD
        // and the message arguments.
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      }

      //  Let user know processing is failing in the log (if they don't have it suppressed).

      if (getLogger().isLoggable(WsLevel.SEVERE))
      {
        // The expression text in this message is descriptive only; the test actually run is the
        // Java condition above.
        if (reportFilterFailureInLog(config))
        {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Suitability_Review_and_ApprovalEXIT", "Suitability Review and ApprovalEXIT", "Suitability_Review_and_ApprovalEXIT/BPELData/wbi:eventNature = 'EXIT' and Suitability_Review_and_ApprovalEXIT/BPELData/bpc:bpelId = '1837199210' and Suitability_Review_and_ApprovalEXIT/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Suitability_Review_and_ApprovalEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
        }
      }

      //  Mark the event as failed and keep its cause.

      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      // The holder's status and cause are overwritten here, so only the last failing filter's
      // exception stays on the holder.
      eventInfoHolder.setFailureCausingException(t);

      //  Keep the failed event associated with this model.

      eventInfoHolder.setEventForModel(true);

      //  Log exit from method (verbose).

      if (getLogger().isLoggable(WsLevel.FINER))
      {
        // The holder's string form is concatenated only when FINER is loggable.
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
      }
    }
  }

  /**
   * Same steps as the Suitability Review ENTRY filter, with the same event nature constant
   * (constant7), but bpelId is compared to constant15 instead of constant14, and the helpers end
   * in _9. An ENTRY event for the other activity fails here at the second comparison, after its
   * nature has matched.
   */
  private void filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyENTRY (EventWrapper                          event ,
                                                                                         EventInfoHolder                     eventInfoHolder ,
                                                                                         Config                              config )
  {
    // Kept in line with the method name so log records name the right filter.
    final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyENTRY";

    // Template name and valid-from are still compared to constant9 and constant10, as in both
    // Suitability Review filters.
    try
    {

      //  Check event against filter criteria.

      if (fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(new XsBoolean(fnBoolean(generalCompEq(
              xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
              Constants.constant7)).toBoolean() && fnBoolean(
          generalCompEq(
            xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
            Constants.constant15)).toBoolean())).toBoolean() && fnBoolean(
        generalCompEq(
          xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
          Constants.constant9)).toBoolean())).toBoolean() && fnBoolean(
      generalCompEq(
        xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)),
        Constants.constant10)).toBoolean())).toBoolean())
      {


        //  Filter has matched!  Do appropriate actions.

        if (getLogger().isLoggable(WsLevel.FINER))
        {
          // When this message appears, the event has passed all four comparisons.
          getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Conduct Signing CeremonyENTRY matched!");
        }

        //  Mark the event as belonging to this model.

        eventInfoHolder.setEventForModel(true);

        //  Identify unique event that this event is associated with (if applicable)
        //  and its sequence identifier.

        getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyENTRY_9(event, eventInfoHolder, config);
        // The _9 helpers are specific to this filter; its other steps match the two filters above.
        getSequenceID_MC_Variable_Annuity_New_Business_IE_Conduct_Signing_CeremonyENTRY_9(event, eventInfoHolder, config);

        //  Record the filter status.

        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Conduct_Signing_CeremonyENTRY", true);

        //  Remember the unique identifier value for this event.

        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
        // Another filter that matched the same event earlier may already have set the creation
        // time; it is not replaced.
        if (event.getCreationTime() == null)
        {
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));
        }
      }
      else
      {

        //  Filter did not match.

        //  Record the filter status.

        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Conduct_Signing_CeremonyENTRY", false);

        //  Log message that we didn't match, just for completeness.

        if (getLogger().isLoggable(WsLevel.FINEST))
        {
          // Like the other filters, a mismatch leaves the holder untouched: only the event's
          // filter status changes.
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Conduct Signing CeremonyENTRY did NOT match!");
        }
      }

    } catch (Throwable t)
    {

      //  The XPath evaluation above failed.

      if (getLogger().isLoggable(WsLevel.FINE))
      {
        // The throwable is logged whole here; the SEVERE message below carries only its string
        // form.
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
      }

      //  Let user know processing is failing in the log (if they don't have it suppressed).

      if (getLogger().isLoggable(WsLevel.SEVERE))
      {
        // With reporting turned off in the config, a failure leaves only the FINE stack trace and
        // the holder's status as evidence.
        if (reportFilterFailureInLog(config))
        {
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM", "2010-03-19T23:10:21Z", "Variable_Annuity_New_Business", "Variable Annuity New Business", "Conduct_Signing_CeremonyENTRY", "Conduct Signing CeremonyENTRY", "Conduct_Signing_CeremonyENTRY/BPELData/wbi:eventNature = 'ENTRY' and Conduct_Signing_CeremonyENTRY/BPELData/bpc:bpelId = '-581055035' and Conduct_Signing_CeremonyENTRY/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Conduct_Signing_CeremonyENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'", event.getEventDisplayKey(), StringUtil.stringify(t) });
        }
      }

      //  Mark the event as failed and keep its cause.

      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      // Even on failure the event stays flagged for this model on the next line, unlike a
      // mismatch, which never sets that flag.
      eventInfoHolder.setFailureCausingException(t);

      //  Keep the failed event associated with this model.

      eventInfoHolder.setEventForModel(true);

      //  Log exit from method (verbose).

      if (getLogger().isLoggable(WsLevel.FINER))
      {
        // Exit logging happens only on the failure path, as in the other two filters.
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
      }
    }
  }


}
