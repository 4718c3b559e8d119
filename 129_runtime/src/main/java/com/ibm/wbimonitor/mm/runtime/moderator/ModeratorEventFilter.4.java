/*
 * Decides, for one incoming event, whether it belongs to one of three monitored process steps. It
 * reads four fields of the event point data through XPath and compares each with a shared
 * constant. On a match a method marks the holder as for the model, derives the root instance and
 * sequence IDs through per-filter helpers, records a true filter status, and copies the key and
 * creation time from the first common base event; on a miss it records false. Any Throwable is
 * caught and written into the EventInfoHolder as an unknown-cause failure, so callers read the
 * outcome from the wrapper and the holder, not from a return value or an exception.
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

/*
 * Event filters for the Perform Financial Planning ENTRY/EXIT and Present Products ENTRY
 * steps of Variable Annuity New Business. Each filter tests an incoming event against its
 * XPath conditions and records the outcome.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  /**
   * Results come only through side effects on event and eventInfoHolder; the method returns
   * normally even when evaluation throws.
   */
  private void filter_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    // Passed as the source method name to every log call below, so log records can be traced to
    // this filter.
    final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY";
    try {

      // The four comparisons are chained with Java &&, nested as ((nature && bpelId) &&
      // templateName) && validFrom, so lookups stop at the first mismatch. For example, an event
      // whose eventNature matches but whose bpelId differs causes two getScalarValueOf calls; the
      // template name and valid-from lookups are skipped, and the else branch runs. Each
      // fnBoolean/XsBoolean wrap only converts the Java boolean back into the XPath boolean type
      // for the next level.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant8)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant10)).toBoolean())).toBoolean())
      { // if for Perform_Financial_PlanningENTRY filter
         // The isLoggable guard avoids building the log call when FINER is off; the message text
         // is fixed, so only the guard cost matters.
         if(getLogger().isLoggable(WsLevel.FINER))
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Perform Financial PlanningENTRY matched!");

        // Set before the ID helpers run, so the holder is already flagged for the model if one of
        // them throws and the catch block takes over.
        eventInfoHolder.setEventForModel(true);
        // The root instance ID and then the sequence ID are derived by helpers specific to this
        // filter and numbered with it; a new or renamed filter needs its own matching pair.
        this.getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1(event,eventInfoHolder,config);
        this.getSequenceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningENTRY_1(event,eventInfoHolder,config);
        // The status is recorded only after both ID helpers return, so an exception in either
        // leaves this key without a true status while the catch records the failure.
        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Perform_Financial_PlanningENTRY", true);
        // The index [1] selects the first CommonBaseEvent in the envelope (XPath positions start
        // at 1), so the key comes from that event even if more are present.
        event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)); 
        // A creation time already present on the wrapper is kept; the first event's creationTime
        // attribute fills it only when nothing was set before.
        if (event.getCreationTime() == null)
        	event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));        	
      }
      else
      {
        // On a miss only the false status is written; the holder's model flag is left untouched,
        // unlike both the match and failure paths.
        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Perform_Financial_PlanningENTRY", false);
         if(getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Perform Financial PlanningENTRY did NOT match!");
      }
    }
    catch (Throwable t) {
          // The full stack trace goes to the FINE level independently of the SEVERE report below,
          // so it is available even when failure reporting is switched off in config.
          if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

          if(getLogger().isLoggable(WsLevel.SEVERE))
          {
            // Both the logger's SEVERE level and the config setting must allow it before the
            // failure message is written.
            if(reportFilterFailureInLog(config))
            {
				               // The arguments carry the model and step names, a readable form of
				               // the filter condition, the event's display key and the stringified
				               // Throwable; the condition text is only for the message and is not
				               // evaluated.
				               LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Perform_Financial_PlanningENTRY","Perform Financial PlanningENTRY","Perform_Financial_PlanningENTRY/BPELData/wbi:eventNature = 'ENTRY' and Perform_Financial_PlanningENTRY/BPELData/bpc:bpelId = '2108330054' and Perform_Financial_PlanningENTRY/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Perform_Financial_PlanningENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'",event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
          }
          
          // Any Throwable, Errors included, ends up here, so the holder gets a generic failure
          // status rather than one tied to the cause.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
          eventInfoHolder.setFailureCausingException(t);
          // The model flag is set on failure just as on a match, while the status and the stored
          // exception mark the event as failed.
          eventInfoHolder.setEventForModel(true);
       // Logs the final holder state so the recorded failure can be seen at FINER.
       if(getLogger().isLoggable(WsLevel.FINER))
    	  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+ eventInfoHolder);
    }
  }
  
  /**
   * Same flow as the ENTRY filter above; the condition and names differ.
   */
  private void filter_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningEXIT";
    try {

      // Differs from the ENTRY condition only in its first comparison, which uses constant11
      // instead of constant7; bpelId, template name and valid-from use the same constants, so one
      // event cannot satisfy both this filter and the ENTRY one.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant11)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant8)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant10)).toBoolean())).toBoolean())
      { // if for Perform_Financial_PlanningEXIT filter
         if(getLogger().isLoggable(WsLevel.FINER))
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Perform Financial PlanningEXIT matched!");

        eventInfoHolder.setEventForModel(true);
        this.getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningEXIT_2(event,eventInfoHolder,config);
        this.getSequenceID_MC_Variable_Annuity_New_Business_IE_Perform_Financial_PlanningEXIT_2(event,eventInfoHolder,config);
        // The status key names the EXIT step and is separate from the ENTRY key, so each filter's
        // outcome is recorded on the same wrapper independently.
        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Perform_Financial_PlanningEXIT", true);
        event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)); 
        if (event.getCreationTime() == null)
        	event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));        	
      }
      else
      {
        // Written as false even if the ENTRY filter set its own key to true for this event.
        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Perform_Financial_PlanningEXIT", false);
         if(getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Perform Financial PlanningEXIT did NOT match!");
      }
    }
    catch (Throwable t) {
          if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

          if(getLogger().isLoggable(WsLevel.SEVERE))
          {
            if(reportFilterFailureInLog(config))
            {
				               // The condition text in this message names the EXIT nature to match
				               // this filter's first comparison.
				               LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Perform_Financial_PlanningEXIT","Perform Financial PlanningEXIT","Perform_Financial_PlanningEXIT/BPELData/wbi:eventNature = 'EXIT' and Perform_Financial_PlanningEXIT/BPELData/bpc:bpelId = '2108330054' and Perform_Financial_PlanningEXIT/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Perform_Financial_PlanningEXIT/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'",event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
          }
          
          // As in the other filters, the failure is recorded only in the holder; the wrapper's
          // status for this filter stays unset unless the exception came after the true status was
          // written.
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
          eventInfoHolder.setFailureCausingException(t);
          eventInfoHolder.setEventForModel(true);
       if(getLogger().isLoggable(WsLevel.FINER))
    	  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+ eventInfoHolder);
    }
  }
  
  /**
   * Same flow as the two filters above, for a different step of the same process template.
   */
  private void filter_MC_Variable_Annuity_New_Business_IE_Present_ProductsENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
    final String METHOD = "filter_MC_Variable_Annuity_New_Business_IE_Present_ProductsENTRY";
    try {

      // Shares the eventNature constant with the first filter and the template-name and valid-from
      // constants with both; only the bpelId comparison uses its own constant12, so the activity
      // ID is the sole criterion separating it from the first filter.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant7)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant12)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant9)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)), Constants.constant10)).toBoolean())).toBoolean())
      { // if for Present_ProductsENTRY filter
         if(getLogger().isLoggable(WsLevel.FINER))
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Present ProductsENTRY matched!");

        eventInfoHolder.setEventForModel(true);
        // The helpers numbered 3 belong to this filter; calling another filter's helpers would
        // derive IDs by that filter's rules.
        this.getRootInstanceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsENTRY_3(event,eventInfoHolder,config);
        this.getSequenceID_MC_Variable_Annuity_New_Business_IE_Present_ProductsENTRY_3(event,eventInfoHolder,config);
        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Present_ProductsENTRY", true);
        event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class)); 
        if (event.getCreationTime() == null)
        	event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "VariableAnnuityNewBusinessMM 2010-03-19T23:10:21Z", String.class));        	
      }
      else
      {
        // The false status is written under this filter's own key, leaving the outcomes of the
        // other filters on the same wrapper untouched.
        event.setEventFilterStatus("Variable_Annuity_New_Business__IE_Present_ProductsENTRY", false);
         if(getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Present ProductsENTRY did NOT match!");
      }
    }
    catch (Throwable t) {
          if (getLogger().isLoggable(WsLevel.FINE)) getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

          if(getLogger().isLoggable(WsLevel.SEVERE))
          {
            if(reportFilterFailureInLog(config))
            {
				               // The condition text names this filter's activity ID, so a logged
				               // failure can be told apart from one in the first filter, which
				               // checks the same nature.
				               LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] { "VariableAnnuityNewBusinessMM", "VariableAnnuityNewBusinessMM","2010-03-19T23:10:21Z","Variable_Annuity_New_Business","Variable Annuity New Business","Present_ProductsENTRY","Present ProductsENTRY","Present_ProductsENTRY/BPELData/wbi:eventNature = 'ENTRY' and Present_ProductsENTRY/BPELData/bpc:bpelId = '-1346718453' and Present_ProductsENTRY/BPELData/bpc:processTemplateName = 'VariableAnnuityNewBusiness' and Present_ProductsENTRY/BPELData/bpc:processTemplateValidFrom = 'Tue 2010-03-09 06:27:06.000'",event.getEventDisplayKey(), StringUtil.stringify(t) });
            }
          }
          
          eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
          eventInfoHolder.setFailureCausingException(t);
          // Flags the event for the model after the failure is stored, the same order used in the
          // other two catch blocks.
          eventInfoHolder.setEventForModel(true);
       if(getLogger().isLoggable(WsLevel.FINER))
    	  getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+ eventInfoHolder);
    }
  }
  
}
