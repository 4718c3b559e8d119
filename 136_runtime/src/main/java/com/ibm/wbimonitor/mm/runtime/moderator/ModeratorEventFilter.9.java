/*
 * Decides, for three business-process event points, whether an incoming event wrapper matches, and
 * records the result on the wrapper and its info holder. Each private method reads four text
 * values from the event's common base event payload and compares each with a constant: event
 * nature, BPEL id, process template name and template valid-from. All four must be equal for a
 * match. On a match the method flags the event for the model, derives root instance and sequence
 * IDs, sets the filter status to true and copies the global instance id and creation time onto the
 * wrapper. On no match it sets the filter status to false, and any throwable is logged and
 * recorded as a failed status on the info holder instead of being propagated.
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
 * Event filter methods for the Dynamic Order Fulfillment entry and exit points, which match
 * incoming events and set their root instance and sequence IDs.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{

  /**
   * Filter for the Reservations Before Submission exit point. It compares eventNature with
   * constant21 and bpelId with constant29, so it differs from the Issue Customer Orders exit
   * filter only in the bpelId constant. It returns nothing; its result is the filter status on the
   * event and the fields of eventInfoHolder.
   */
  private void filter_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT
    (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
 
    // Used only as the method name of the SEVERE failure message; the other log calls pass the
    // same name as a literal.
    final String METHOD =
      "filter_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT";

      
    // The try covers both the match test and the match actions, so a failure in the root instance
    // or sequence ID lookups lands in the same catch as a failure while reading the event.
    try {
      
      
      // The test nests as ((nature and bpelId) and templateName) and validFrom. Each generalCompEq
      // result becomes a Java boolean through fnBoolean and toBoolean, and is rewrapped in
      // XsBoolean at every level. Java's && short-circuits, so if eventNature does not equal
      // constant21, the three later paths are never read. Each path is read as a String scalar and
      // passed through xsString_PreservingNull before the comparison.
      if 
      (XPathFunctionsAndOperators.fnBoolean(
      new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
      new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
      new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
      XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant29)).toBoolean())).toBoolean() && 
      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
      XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant20)).toBoolean())).toBoolean())
      {
        
        // Checking the level first keeps the log call and its arguments from running when FINER is
        // off.
        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), 
            "filter_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT", "Filter for Reservations Before SubmissionEXIT matched!");
        }
        
        // Set before the ID lookups, so if either lookup throws, the event stays flagged for the
        // model, and the catch sets the flag again.
        eventInfoHolder.setEventForModel(true);
        // The root instance ID is derived before the sequence ID, and both calls receive the same
        // holder.
        getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT_14(event, eventInfoHolder, config);
        getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT_14(event,eventInfoHolder, config);
        
        // The status is set to true only after both ID lookups return. If either throws, the catch
        // does not record any status under this filter name.
        event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Reservations_Before_SubmissionEXIT", true);

        // The key comes from the first CommonBaseEvent's globalInstanceId and replaces any key
        // already on the wrapper, unlike the creation time below, which is kept if already set.
        event.setEventSpecifiedKey(
           (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        );
        
        // Only set creation time if it wasn't set already
        if(event.getCreationTime() == null)
        {
          // Read from the first CommonBaseEvent's creationTime attribute. When several filters
          // match one event, only the first match stores it.
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
          );
        }
      }
      
      // Event did not match the filter.
      else
      {
        // A false status is written on every non-match, so a reader can tell a rejected event
        // apart from one where the filter threw before recording a status.
        event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Reservations_Before_SubmissionEXIT", false);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), 
            "filter_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT", "Filter for Reservations Before SubmissionEXIT did NOT match!");
        }
      }

    } catch (Throwable t) {
        
      // The full stack is logged at FINE independently of the SEVERE message, so it appears even
      // when reportFilterFailureInLog(config) turns that message off.
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), 
          "filter_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT", "stack", t);
      }
        
      // Both conditions must hold, and the config check is consulted only when SEVERE is loggable.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          
        // The parameters for CWMRT0204E are model and monitoring-context identifiers, the event
        // point's id and display name, the filter condition as readable text, the event's display
        // key and the stringified throwable.
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
          METHOD, "CWMRT0204E", 
          new Object [] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Reservations_Before_SubmissionEXIT", "Reservations Before SubmissionEXIT",
            "Reservations_Before_SubmissionEXIT/BPELData/wbi:eventNature = 'EXIT' and Reservations_Before_SubmissionEXIT/BPELData/bpc:bpelId = '-1490411733' and Reservations_Before_SubmissionEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Reservations_Before_SubmissionEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
            event.getEventDisplayKey(), StringUtil.stringify(t)});
      }
      
      // Every failure, whatever its type, is reported as FAILED_UNKNOWN_CAUSES, and the throwable
      // is kept on the holder next to the status.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      eventInfoHolder.setFailureCausingException(t);
      // A failed event is flagged for the model just as a matched one is, so it is not treated
      // like a non-match.
      eventInfoHolder.setEventForModel(true);

      // Traces the holder's final state, including the failure status just set.
      if(getLogger().isLoggable(WsLevel.FINER))
      {
        getLogger().logp(WsLevel.FINER, getLoggerName(), 
        "filter_MC_Dynamic_Order_Fulfillment_IE_Reservations_Before_SubmissionEXIT",
        "Exit: infoHolder=" + eventInfoHolder);
      }
    }
    
  }

  
  /**
   * Filter for the Issue Customer Orders entry point. It compares eventNature with constant17 and
   * bpelId with constant30. It shares constant30, constant19 and constant20 with the Issue
   * Customer Orders exit filter, so the two differ only in the event-nature constant.
   */
  private void filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY
    (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
 
    final String METHOD =
      "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY";

      
    try {
      
      
      // The same four-way test as the reservations filter, except that eventNature must equal
      // constant17. Template name and valid-from use constant19 and constant20, as in all three
      // filters.
      if 
      (XPathFunctionsAndOperators.fnBoolean(
      new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
      new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
      new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
      XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant17)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant30)).toBoolean())).toBoolean() && 
      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
      XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant20)).toBoolean())).toBoolean())
      {
        
        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), 
            "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY", "Filter for Issue Customer OrdersENTRY matched!");
        }
        
        // As in the other filters, the model flag is set before the ID lookups, which may throw.
        eventInfoHolder.setEventForModel(true);
        getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY_15(event, eventInfoHolder, config);
        getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY_15(event,eventInfoHolder, config);
        
        // Filter status is keyed by a per-event-point name, so one event can carry a separate true
        // or false result for each filter run on it.
        event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Issue_Customer_OrdersENTRY", true);

        event.setEventSpecifiedKey(
           (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        );
        
        // Only set creation time if it wasn't set already
        if(event.getCreationTime() == null)
        {
          // An existing creation time is kept. A null here means nothing has set it yet.
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
          );
        }
      }
      
      // Event did not match the filter.
      else
      {
        // A non-match records false under the same name that a match uses to record true.
        event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Issue_Customer_OrdersENTRY", false);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), 
            "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY", "Filter for Issue Customer OrdersENTRY did NOT match!");
        }
      }

    } catch (Throwable t) {
        
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), 
          "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY", "stack", t);
      }
        
      // The message is suppressed when reportFilterFailureInLog(config) returns false, but the
      // status updates below still run.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
          METHOD, "CWMRT0204E", 
          new Object [] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Customer_OrdersENTRY", "Issue Customer OrdersENTRY",
            "Issue_Customer_OrdersENTRY/BPELData/wbi:eventNature = 'ENTRY' and Issue_Customer_OrdersENTRY/BPELData/bpc:bpelId = '-316958053' and Issue_Customer_OrdersENTRY/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Issue_Customer_OrdersENTRY/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
            event.getEventDisplayKey(), StringUtil.stringify(t)});
      }
      
      // Status, exception and model flag are set in the same order in the catch of each filter.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setEventForModel(true);

      if(getLogger().isLoggable(WsLevel.FINER))
      {
        getLogger().logp(WsLevel.FINER, getLoggerName(), 
        "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersENTRY",
        "Exit: infoHolder=" + eventInfoHolder);
      }
    }
    
  }

  
  /**
   * Filter for the Issue Customer Orders exit point. It uses constant21 for eventNature, like the
   * reservations exit filter, and constant30 for bpelId, like the entry filter.
   */
  private void filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT
    (EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
  {
 
    final String METHOD =
      "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT";

      
    try {
      
      
      // Worked case: an event whose eventNature equals constant17 fails here at the first
      // comparison, but with bpelId equal to constant30 it matches the entry filter. An event with
      // eventNature constant21 and bpelId constant29 fails here at the second comparison and
      // matches the reservations exit filter.
      if 
      (XPathFunctionsAndOperators.fnBoolean(
      new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
      new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
      new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
      XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant21)).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant30)).toBoolean())).toBoolean() && 
      XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant19)).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(
      XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(
      (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        
      ), Constants.constant20)).toBoolean())).toBoolean())
      {
        
        if (getLogger().isLoggable(WsLevel.FINER)) {
          getLogger().logp(WsLevel.FINER, getLoggerName(), 
            "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT", "Filter for Issue Customer OrdersEXIT matched!");
        }
        
        eventInfoHolder.setEventForModel(true);
        getRootInstanceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT_16(event, eventInfoHolder, config);
        // The sequence ID lookup runs only after the root instance ID lookup has returned without
        // throwing.
        getSequenceID_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT_16(event,eventInfoHolder, config);
        
        // Reached only when all four comparisons held and both ID lookups completed.
        event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Issue_Customer_OrdersEXIT", true);

        event.setEventSpecifiedKey(
           (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
        );
        
        // Only set creation time if it wasn't set already
        if(event.getCreationTime() == null)
        {
          event.setCreationTime(
            (String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "DynamicOrderFulfillmentMM 2010-03-24T11:39:35Z", String.class)
          );
        }
      }
      
      // Event did not match the filter.
      else
      {
        // The non-match message is logged at FINEST, one level finer than the FINER match message.
        event.setEventFilterStatus("Dynamic_Order_Fulfillment__IE_Issue_Customer_OrdersEXIT", false);
        if (getLogger().isLoggable(WsLevel.FINEST)) {
          getLogger().logp(WsLevel.FINEST, getLoggerName(), 
            "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT", "Filter for Issue Customer OrdersEXIT did NOT match!");
        }
      }

    } catch (Throwable t) {
        
      if (getLogger().isLoggable(WsLevel.FINE)) {
        getLogger().logp(WsLevel.FINE, getLoggerName(), 
          "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT", "stack", t);
      }
        
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
          
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
          METHOD, "CWMRT0204E", 
          new Object [] {"DynamicOrderFulfillmentMM", "DynamicOrderFulfillmentMM", "2010-03-24T11:39:35Z", "Dynamic_Order_Fulfillment", "Dynamic Order Fulfillment", "Issue_Customer_OrdersEXIT", "Issue Customer OrdersEXIT",
            "Issue_Customer_OrdersEXIT/BPELData/wbi:eventNature = 'EXIT' and Issue_Customer_OrdersEXIT/BPELData/bpc:bpelId = '-316958053' and Issue_Customer_OrdersEXIT/BPELData/bpc:processTemplateName = 'DynamicOrderFulfillment' and Issue_Customer_OrdersEXIT/BPELData/bpc:processTemplateValidFrom = 'Mon 2010-03-15 07:55:44.000'",
            event.getEventDisplayKey(), StringUtil.stringify(t)});
      }
      
      // The exception object itself is stored here, while the SEVERE message above carries only
      // its string form.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setEventForModel(true);

      if(getLogger().isLoggable(WsLevel.FINER))
      {
        getLogger().logp(WsLevel.FINER, getLoggerName(), 
        "filter_MC_Dynamic_Order_Fulfillment_IE_Issue_Customer_OrdersEXIT",
        "Exit: infoHolder=" + eventInfoHolder);
      }
    }
    
  }

  
}
