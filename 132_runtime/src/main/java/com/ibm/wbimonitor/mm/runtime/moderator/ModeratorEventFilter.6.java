/*
 * Applies inbound-event filters to a monitor event and records the outcome on the event wrapper
 * and on the info holder. Each filter method evaluates one XPath-style condition over values read
 * from the event's XML. On a match it marks the event as belonging to the model, derives the root
 * instance and sequence IDs through per-filter helper methods, sets a true filter status under its
 * own key, and copies the event key and, if still unset, the creation time. On a mismatch it sets
 * a false status. Any Throwable is logged and stored on the info holder as a failure instead of
 * being rethrown.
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
 * Extends the shared moderator filter base class, whose logger, logger name and
 * reportFilterFailureInLog are used by every filter method here.
 */
public class ModeratorEventFilter
  extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
  /**
   * Filter for the ENTRY event of Build271ServiceInvoke. It needs four string fields of the event
   * point data to equal four constants, and it writes its result under the key given to
   * setEventFilterStatus.
   */
  private void filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY(EventWrapper currentEvent, EventInfoHolder infoHolder, Config mmConfig)
  {
    String METHOD = "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY";
    try
    {
      // Java's && stops at the first false term, so later fields are never read. For example, if
      // eventNature equals the constant but bpelId does not, the second term is false. The
      // processTemplateName and processTemplateValidFrom lookups are then skipped and the else
      // branch runs. The nested fnBoolean(new XsBoolean(...)) calls only turn each Java boolean
      // back into an XPath boolean. The (String) casts sit inside the try, so a cast failure lands
      // in the catch.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant31)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant32)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant33)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant34)).toBoolean())).toBoolean())
      {
        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY", "Filter for Build271ServiceInvokeENTRY matched!");
        }
        // Marks the event as belonging to the model before the ID helpers run. If a helper throws,
        // the catch sets this flag again anyway.
        infoHolder.setEventForModel(true);
        // Root instance ID and then sequence ID are derived by the _4 helpers, which take the same
        // event, holder and config. If either helper throws, the true filter status below is never
        // set.
        getRootInstanceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY_4(currentEvent, infoHolder, mmConfig);
        getSequenceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY_4(currentEvent, infoHolder, mmConfig);
        // The status key joins the module, the monitoring context and the event names. The else
        // branch must use the same key so that both outcomes are recorded under one entry.
        currentEvent.setEventFilterStatus("BESubmissionModule__Build271ServiceInvoke__IE_Build271ServiceInvokeENTRY", true);
        // The event key is read from the globalInstanceId attribute of the first CommonBaseEvent
        // only, because of the [1] index. The match condition above reads its fields from a path
        // with no index.
        currentEvent.setEventSpecifiedKey((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
        // Keeps any creation time that is already set, so the attribute is read only when none
        // exists.
        if (currentEvent.getCreationTime() == null) {
          currentEvent.setCreationTime((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
        }
      }
      else
      {
        // A non-match is still recorded explicitly as false under the same key, unlike the catch
        // path, which sets no filter status.
        currentEvent.setEventFilterStatus("BESubmissionModule__Build271ServiceInvoke__IE_Build271ServiceInvokeENTRY", false);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY", "Filter for Build271ServiceInvokeENTRY did NOT match!");
        }
      }
    }
    catch (Throwable th)
    {
      // The full stack trace is logged at FINE independently of the SEVERE message below. It is
      // written whenever FINE is enabled, even if the configuration suppresses the failure report.
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY", "stack", th);
      }
      // The SEVERE report needs both the logger level and reportFilterFailureInLog(mmConfig) to
      // allow it.
      if ((getLogger().isLoggable(WsLevel.SEVERE)) && 
        (reportFilterFailureInLog(mmConfig))) {
        // Message arguments include the model, monitoring context and inbound event names, a
        // readable form of the filter condition, the event's display key and the stringified
        // throwable.
        LoggingUtil.logp(getLogger(), 
          WsLevel.SEVERE, 
          getLoggerName(), 
          "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY", 
          "CWMRT0204E", 
          new Object[] { "HealthcarePayer", 
          "HealthcarePayer", 
          "2008-07-30T12:05:02Z", 
          "Build271ServiceInvoke", 
          "Build271ServiceInvoke", 
          "Build271ServiceInvokeENTRY", 
          "Build271ServiceInvokeENTRY", 
          "Build271ServiceInvokeENTRY/BPELData/wbi:eventNature = 'ENTRY' and Build271ServiceInvokeENTRY/BPELData/bpc:bpelId = '84' and Build271ServiceInvokeENTRY/BPELData/bpc:processTemplateName = 'BenefitsAndEligibilitySubmissionProcess' and Build271ServiceInvokeENTRY/BPELData/bpc:processTemplateValidFrom = 'Sat 2007-04-21 09:42:01.000'",
          currentEvent.getEventDisplayKey(), StringUtil.stringify(th) });
      }
      // Records the failure on the holder with an unknown-cause status and keeps the Throwable,
      // then still marks the event for the model.
      infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      infoHolder.setFailureCausingException(th);
      infoHolder.setEventForModel(true);
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeENTRY", 
          "Exit: infoHolder=" + infoHolder);
      }
    }
  }
  
  /**
   * Same structure as the ENTRY filter, but the eventNature term compares with constant35 instead
   * of constant31. It reuses the bpelId, template name and valid-from constants, and it uses the
   * _5 ID helpers and its own status key.
   */
  private void filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT(EventWrapper currentEvent, EventInfoHolder infoHolder, Config mmConfig)
  {
    String METHOD = "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT";
    try
    {
      // Short-circuits in the same way as the ENTRY condition. When eventNature fails the first
      // comparison, none of the other three fields is read.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant35)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant32)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant33)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant34)).toBoolean())).toBoolean())
      {
        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT", "Filter for Build271ServiceInvokeEXIT matched!");
        }
        infoHolder.setEventForModel(true);
        // Root instance ID first, then sequence ID. An exception here skips the filter status, the
        // event key and the creation time below.
        getRootInstanceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT_5(currentEvent, infoHolder, mmConfig);
        getSequenceID_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT_5(currentEvent, infoHolder, mmConfig);
        // The EXIT key differs from the ENTRY key only in its suffix, so one event can hold a
        // separate status under each key.
        currentEvent.setEventFilterStatus("BESubmissionModule__Build271ServiceInvoke__IE_Build271ServiceInvokeEXIT", true);
        currentEvent.setEventSpecifiedKey((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
        if (currentEvent.getCreationTime() == null) {
          currentEvent.setCreationTime((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
        }
      }
      else
      {
        // Sets false under the EXIT key, leaving the ENTRY key's status to the ENTRY filter.
        currentEvent.setEventFilterStatus("BESubmissionModule__Build271ServiceInvoke__IE_Build271ServiceInvokeEXIT", false);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT", "Filter for Build271ServiceInvokeEXIT did NOT match!");
        }
      }
    }
    catch (Throwable th)
    {
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT", "stack", th);
      }
      // As in the ENTRY filter, the SEVERE report is subject to both the logger level and the
      // configuration check.
      if ((getLogger().isLoggable(WsLevel.SEVERE)) && 
        (reportFilterFailureInLog(mmConfig))) {
        LoggingUtil.logp(getLogger(), 
          WsLevel.SEVERE, 
          getLoggerName(), 
          "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT", 
          "CWMRT0204E", 
          new Object[] { "HealthcarePayer", 
          "HealthcarePayer", 
          "2008-07-30T12:05:02Z", 
          "Build271ServiceInvoke", 
          "Build271ServiceInvoke", 
          "Build271ServiceInvokeEXIT", 
          "Build271ServiceInvokeEXIT", 
          "Build271ServiceInvokeEXIT/BPELData/wbi:eventNature = 'EXIT' and Build271ServiceInvokeEXIT/BPELData/bpc:bpelId = '84' and Build271ServiceInvokeEXIT/BPELData/bpc:processTemplateName = 'BenefitsAndEligibilitySubmissionProcess' and Build271ServiceInvokeEXIT/BPELData/bpc:processTemplateValidFrom = 'Sat 2007-04-21 09:42:01.000'",
          currentEvent.getEventDisplayKey(), StringUtil.stringify(th) });
      }
      // Failure handling matches the ENTRY filter: unknown-cause status, the stored Throwable, and
      // the event still marked for the model.
      infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      infoHolder.setFailureCausingException(th);
      infoHolder.setEventForModel(true);
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Build271ServiceInvoke_IE_Build271ServiceInvokeEXIT", 
          "Exit: infoHolder=" + infoHolder);
      }
    }
  }
  
  /**
   * Filter for the Alert_Event inbound event of the Alert_Analysis_MC context. It keys on the
   * event's extension name and on the BusinessSituationName extended data element, not on the
   * event point data.
   */
  private void filter_MC_Alert_Analysis_MC_IE_Alert_Event(EventWrapper currentEvent, EventInfoHolder infoHolder, Config mmConfig)
  {
    String METHOD = "filter_MC_Alert_Analysis_MC_IE_Alert_Event";
    try
    {
      // checkExtensionName is tested first, so a different extension name skips all XPath lookups.
      // After that, the same BusinessSituationName path is read up to three times and compared
      // with constant46, constant42 and constant47 in that order. The || stops at the first equal
      // value, so a match on constant46 needs one read and a match on constant47 needs three.
      // Every lookup uses CommonBaseEvent[1].
      if ((currentEvent.checkExtensionName("OutBoundEventAlert")) && (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant46)).toBoolean() || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant42)).toBoolean())).toBoolean() || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/cbe:extendedDataElements[@name='BusinessSituationName']/cbe:values/text()", "HealthcarePayer 2008-07-30T12:05:02Z", String.class)), Constants.constant47)).toBoolean())).toBoolean()))
      {
        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Alert_Analysis_MC_IE_Alert_Event", "Filter for Alert Event matched!");
        }
        infoHolder.setEventForModel(true);
        // The _6 helpers derive the root instance ID and then the sequence ID for this filter.
        getRootInstanceID_MC_Alert_Analysis_MC_IE_Alert_Event_6(currentEvent, infoHolder, mmConfig);
        getSequenceID_MC_Alert_Analysis_MC_IE_Alert_Event_6(currentEvent, infoHolder, mmConfig);
        currentEvent.setEventFilterStatus("Alert_Analysis_MC__IE_Alert_Event", true);
        // As in the other filters, the event key comes from the first CommonBaseEvent's
        // globalInstanceId, and the creation time is filled only when missing.
        currentEvent.setEventSpecifiedKey((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
        if (currentEvent.getCreationTime() == null) {
          currentEvent.setCreationTime((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "HealthcarePayer 2008-07-30T12:05:02Z", String.class));
        }
      }
      else
      {
        // A non-match, including a wrong extension name, is recorded as false under the
        // Alert_Event key.
        currentEvent.setEventFilterStatus("Alert_Analysis_MC__IE_Alert_Event", false);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Alert_Analysis_MC_IE_Alert_Event", "Filter for Alert Event did NOT match!");
        }
      }
    }
    catch (Throwable th)
    {
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Alert_Analysis_MC_IE_Alert_Event", "stack", th);
      }
      if ((getLogger().isLoggable(WsLevel.SEVERE)) && 
        (reportFilterFailureInLog(mmConfig))) {
        // The condition text passed here lists the three situation names joined by "or", matching
        // the three-way || above.
        LoggingUtil.logp(getLogger(), 
          WsLevel.SEVERE, 
          getLoggerName(), 
          "filter_MC_Alert_Analysis_MC_IE_Alert_Event", 
          "CWMRT0204E", 
          new Object[] { "HealthcarePayer", 
          "HealthcarePayer", 
          "2008-07-30T12:05:02Z", 
          "Alert_Analysis_MC", 
          "Alert Analysis MC", 
          "Alert_Event", 
          "Alert Event", 
          "Alert_Event/extendedData/BusinessSituationName = 'Average response time is too long' or Alert_Event/extendedData/BusinessSituationName = 'Too many inactive patients' or Alert_Event/extendedData/BusinessSituationName = 'Too many rejected requests'",
          currentEvent.getEventDisplayKey(), StringUtil.stringify(th) });
      }
      // On any Throwable the holder gets an unknown-cause failure and the exception, and the event
      // stays marked for the model. No filter status is written for this key.
      infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      infoHolder.setFailureCausingException(th);
      infoHolder.setEventForModel(true);
      if (getLogger().isLoggable(WsLevel.FINER)) {
        getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Alert_Analysis_MC_IE_Alert_Event", 
          "Exit: infoHolder=" + infoHolder);
      }
    }
  }
}
