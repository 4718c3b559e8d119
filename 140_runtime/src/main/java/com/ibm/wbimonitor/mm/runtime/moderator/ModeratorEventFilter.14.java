/*
 * Decides for a monitor model which inbound event definitions an incoming Common Base Event
 * matches, using three private filter methods that all follow the same pattern. Each method reads
 * scalar values from the event's XML through XPath paths, compares them with values from
 * Constants, and records the outcome on the EventWrapper under its own filter-status key. On a
 * match it also fills in the shared EventInfoHolder and event fields: the model flag, the root
 * instance and sequence IDs, the event key and the creation time. Any Throwable is caught inside
 * the method, logged, and recorded on the holder as a failure, so it never reaches the caller.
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
 * Filters event occurrence XML into a model context using xPath expressions.
 */


public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

 /**
  * Tests the human-task DisplayStatus ENTRY event: eventNature must equal Constants.constant10 and
  * taskTemplateName must equal Constants.constant28.
  */
 private void filter_MC_ProductDataExchangeModuleModule_IE_DisplayStatusENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
  // Used only as the source-method name in log records.
  String METHOD = "filter_MC_ProductDataExchangeModuleModule_IE_DisplayStatusENTRY";
  try {
   // The two comparisons are joined by Java's && operator, so if eventNature does not equal
   // constant10, the taskTemplateName path is never read. Each XPath read passes the same model
   // key as its second argument, and xsString_PreservingNull keeps a missing value as null instead
   // of turning it into a string.
   if (XPathFunctionsAndOperators.fnBoolean(
       new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
        Constants.constant10)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:taskTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
        Constants.constant28)).toBoolean())).toBoolean()) {
    // The isLoggable guard means the message is formatted only when FINER tracing is on.
    if (getLogger().isLoggable(WsLevel.FINER)) {
     getLogger().logp(WsLevel.FINER,
       getLoggerName(),
       METHOD,
       "Filter for DisplayStatusENTRY matched!");
    }
    // The model flag is set before the ID helpers run, so it stays true even if one of them throws
    // and control moves to the catch block.
    eventInfoHolder.setEventForModel(true);

    // The root instance ID helper runs before the sequence ID helper, and each takes the same
    // event, holder and config.
    getRootInstanceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusENTRY_28(event, eventInfoHolder, config);
    getSequenceID_MC_ProductDataExchangeModuleModule_IE_DisplayStatusENTRY_28(event, eventInfoHolder, config);
    // This is reached only if both helper calls returned normally; if one of them throws, this key
    // is never set to true.
    event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_DisplayStatusENTRY", true);
    // The event key always comes from the globalInstanceId attribute of the first CommonBaseEvent,
    // whichever filter matched.
    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
    // A creation time that is already set is kept, so if several filters match one event, the
    // first value stored wins.
    if (event.getCreationTime() == null)
     event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
   }
   else {
    // A non-match is recorded explicitly as false under the same key that a match would set to
    // true.
    event.setEventFilterStatus("ProductDataExchangeModuleModule__IE_DisplayStatusENTRY", false);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
     getLogger().logp(WsLevel.FINEST,
       getLoggerName(),
       METHOD,
       "Filter for DisplayStatusENTRY did NOT match!");
    }
   }
  } catch(Throwable t) {
   // The full stack trace is logged only at FINE. The SEVERE message below holds only the
   // stringified exception.
   if (getLogger().isLoggable(WsLevel.FINE)) {
    getLogger().logp(WsLevel.FINE,
      getLoggerName(),
      METHOD,
      "stack",
      t);
   }
   // Logs CWMRT0204E only when SEVERE is loggable and reportFilterFailureInLog(config) returns
   // true. The message arguments are the model, its version, the monitoring context, the event
   // name, the readable filter expression, the event's display key and the exception text.
   if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    LoggingUtil.logp(getLogger(),
      WsLevel.SEVERE,
      getLoggerName(),
      METHOD,
      "CWMRT0204E",
      new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","ProductDataExchangeModuleModule","ProductDataExchangeModuleModule","DisplayStatusENTRY","DisplayStatusENTRY","DisplayStatusENTRY/HumanTaskData/wbi:eventNature = 'ENTRY' and DisplayStatusENTRY/HumanTaskData/htm:taskTemplateName = 'http://ProductDataExchangeModule/Task1/DisplayStatus'",
          event.getEventDisplayKey() ,
          StringUtil.stringify(t)} );
   }
   // The failure status and its exception are stored on the shared holder for whatever reads it
   // after this method returns.
   eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
   eventInfoHolder.setFailureCausingException(t);
   // The model flag is set to true even on failure, so an error is recorded as a failed event for
   // this model and is not treated as a plain non-match.
   eventInfoHolder.setEventForModel(true);

   // The holder's state is traced on exit only on this failure path; the success and non-match
   // branches log no exit record.
   if (getLogger().isLoggable(WsLevel.FINER)) {
    getLogger().logp(WsLevel.FINER,
      getLoggerName(),
      METHOD,
      "Exit: infoHolder=" + eventInfoHolder);
   }
  }
 }

 /**
  * Tests the BPEL process ENTRY event: eventNature must equal constant10, BPCEventCode must equal
  * constant29, processTemplateName must equal constant30 and processTemplateValidFrom must equal
  * constant31.
  */
 private void filter_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelENTRY(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
  String METHOD = "filter_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelENTRY";
  try {
   // The four tests are nested from the left as ((a && b) && c) && d. For example, if BPCEventCode
   // does not equal constant29, neither template path is read. eventNature is compared with the
   // same constant10 as the DisplayStatus filter, but the other tests differ.
   if (XPathFunctionsAndOperators.fnBoolean(
       new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
       new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
       new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
        Constants.constant10)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
        Constants.constant29)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
        Constants.constant30)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
        Constants.constant31)).toBoolean())).toBoolean()) {
    if (getLogger().isLoggable(WsLevel.FINER)) {
     getLogger().logp(WsLevel.FINER,
       getLoggerName(),
       METHOD,
       "Filter for sendProductDataProcessBpelENTRY matched!");
    }
    // As in the other filters, this flag comes before the ID helpers, so a helper exception still
    // leaves the event marked for the model.
    eventInfoHolder.setEventForModel(true);

    // These helpers carry the suffix _29, which pairs them with this event definition.
    getRootInstanceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelENTRY_29(event, eventInfoHolder, config);
    getSequenceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelENTRY_29(event, eventInfoHolder, config);
    // The status key is spelled with a capital S and a double underscore, unlike the name used in
    // the log messages. Code that reads the status must use this exact key.
    event.setEventFilterStatus("SendProductDataProcessBpel__IE_SendProductDataProcessBpelENTRY", true);
    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
    // A creation time already set by an earlier matching filter is not overwritten.
    if (event.getCreationTime() == null)
     event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
   }
   else {
    // Records false under the same key that is used when the filter matches.
    event.setEventFilterStatus("SendProductDataProcessBpel__IE_SendProductDataProcessBpelENTRY", false);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
     getLogger().logp(WsLevel.FINEST,
       getLoggerName(),
       METHOD,
       "Filter for sendProductDataProcessBpelENTRY did NOT match!");
    }
   }
  } catch(Throwable t) {
   if (getLogger().isLoggable(WsLevel.FINE)) {
    getLogger().logp(WsLevel.FINE,
      getLoggerName(),
      METHOD,
      "stack",
      t);
   }
   // The expression quoted in the message is descriptive text only. The real test is the constant
   // comparison above, so changing one does not change the other.
   if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    LoggingUtil.logp(getLogger(),
      WsLevel.SEVERE,
      getLoggerName(),
      METHOD,
      "CWMRT0204E",
      new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelENTRY","sendProductDataProcessBpelENTRY","sendProductDataProcessBpelENTRY/BPELData/wbi:eventNature = 'ENTRY' and sendProductDataProcessBpelENTRY/BPELData/bpc:BPCEventCode = '21000' and sendProductDataProcessBpelENTRY/BPELData/bpc:processTemplateName = 'sendProductDataProcessBpel' and sendProductDataProcessBpelENTRY/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-10-07 04:45:57.000'",
          event.getEventDisplayKey() ,
          StringUtil.stringify(t)} );
   }
   // Any Throwable, including an Error from XPath evaluation or from the ID helpers, ends up here
   // as FAILED_UNKNOWN_CAUSES.
   eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
   eventInfoHolder.setFailureCausingException(t);
   // Set after the failure fields, matching the order used in the other two filters.
   eventInfoHolder.setEventForModel(true);

   if (getLogger().isLoggable(WsLevel.FINER)) {
    getLogger().logp(WsLevel.FINER,
      getLoggerName(),
      METHOD,
      "Exit: infoHolder=" + eventInfoHolder);
   }
  }
 }

 /**
  * Tests the BPEL process EXIT event. It uses the same processTemplateName (constant30) and
  * processTemplateValidFrom (constant31) tests as the ENTRY filter, but checks eventNature against
  * constant8 and BPCEventCode against constant32.
  */
 private void filter_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelEXIT(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
  String METHOD = "filter_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelEXIT";
  try {
   // The nesting and short-circuit order are the same as in the ENTRY filter. If eventNature does
   // not equal constant8, no other path is read.
   if (XPathFunctionsAndOperators.fnBoolean(
       new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
       new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
       new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
        Constants.constant8)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
        Constants.constant32)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
        Constants.constant30)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class)),
        Constants.constant31)).toBoolean())).toBoolean()) {
    // Logged at FINER on a match, while a non-match is logged only at the finer FINEST level.
    if (getLogger().isLoggable(WsLevel.FINER)) {
     getLogger().logp(WsLevel.FINER,
       getLoggerName(),
       METHOD,
       "Filter for sendProductDataProcessBpelEXIT matched!");
    }
    eventInfoHolder.setEventForModel(true);

    // The helpers carry the suffix _30, which pairs them with this EXIT definition. The root
    // instance ID helper is called first.
    getRootInstanceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelEXIT_30(event, eventInfoHolder, config);
    getSequenceID_MC_SendProductDataProcessBpel_IE_SendProductDataProcessBpelEXIT_30(event, eventInfoHolder, config);
    // This key is separate from the ENTRY key, so the two filters record their results
    // independently on the same event.
    event.setEventFilterStatus("SendProductDataProcessBpel__IE_SendProductDataProcessBpelEXIT", true);
    event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
    if (event.getCreationTime() == null)
     event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "ProductDataExchangeMModel 2009-10-27T20:11:13Z", String.class));
   }
   else {
    // An exception thrown before this line skips it, so on failure this key may never be set at
    // all.
    event.setEventFilterStatus("SendProductDataProcessBpel__IE_SendProductDataProcessBpelEXIT", false);
    if (getLogger().isLoggable(WsLevel.FINEST)) {
     getLogger().logp(WsLevel.FINEST,
       getLoggerName(),
       METHOD,
       "Filter for sendProductDataProcessBpelEXIT did NOT match!");
    }
   }
  } catch(Throwable t) {
   if (getLogger().isLoggable(WsLevel.FINE)) {
    getLogger().logp(WsLevel.FINE,
      getLoggerName(),
      METHOD,
      "stack",
      t);
   }
   // This message is gated on the same config switch as the other filters, so one setting controls
   // failure reporting for all three.
   if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
    LoggingUtil.logp(getLogger(),
      WsLevel.SEVERE,
      getLoggerName(),
      METHOD,
      "CWMRT0204E",
      new Object[]{"ProductDataExchangeMModel","ProductDataExchangeMModel","2009-10-27T20:11:13Z","sendProductDataProcessBpel","sendProductDataProcessBpel","sendProductDataProcessBpelEXIT","sendProductDataProcessBpelEXIT","sendProductDataProcessBpelEXIT/BPELData/wbi:eventNature = 'EXIT' and sendProductDataProcessBpelEXIT/BPELData/bpc:BPCEventCode = '21004' and sendProductDataProcessBpelEXIT/BPELData/bpc:processTemplateName = 'sendProductDataProcessBpel' and sendProductDataProcessBpelEXIT/BPELData/bpc:processTemplateValidFrom = 'Wed 2009-10-07 04:45:57.000'",
          event.getEventDisplayKey() ,
          StringUtil.stringify(t)} );
   }
   // The holder's status, failure exception and model flag are overwritten by whichever filter
   // fails last on this holder.
   eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
   eventInfoHolder.setFailureCausingException(t);
   // The event stays marked for the model even though filtering failed.
   eventInfoHolder.setEventForModel(true);

   // Logs the holder's state, including the failure fields just set, so the trace shows the final
   // result.
   if (getLogger().isLoggable(WsLevel.FINER)) {
    getLogger().logp(WsLevel.FINER,
      getLoggerName(),
      METHOD,
      "Exit: infoHolder=" + eventInfoHolder);
   }
  }
 }

}
