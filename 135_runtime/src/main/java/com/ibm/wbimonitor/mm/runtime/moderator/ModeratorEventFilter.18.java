/*
 * Checks each incoming event against three monitoring-context filters, for task state, escalation
 * and potential-owner reports, and records the outcome on the event and on the shared
 * EventInfoHolder. Each private method builds one boolean: three existence checks on element text,
 * followed by an equality test between the MonitoringModelID context value and
 * Constants.constant1. On a match it marks the event for the model and calls its own root-instance
 * and sequence-id helpers, in that order. It then sets the filter status to true, sets the event
 * key, and fills the creation time only when it is still null. On no match it sets the status to
 * false, and any Throwable is logged and turned into a FAILED_UNKNOWN_CAUSES status on the holder.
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
 * The three filter methods share no fields; each works only through its event, holder and config
 * arguments and the logger calls, so they can run in any order on the same event.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

	/**
    * Evaluate event against filters and extract pivot id's for: Task Execution State History within Task Execution within Task Definition
    * 
    * @param event
    *            - The event to process.
    * @param eventInfoHolder
    *            - Used to track the event filter infoHolder to the calling functions.
    * @param config
    *            - The configuration parameters used to load and run models.
    */
   private void  filter_MC_Task_Execution_State_History_IE_Aux_Report_State(
         EventWrapper event, EventInfoHolder eventInfoHolder,
         Config config) {
      // Passed as the source method on every log record below, so each trace, stack or error line
      // names this filter.
      final String METHOD = "filter_MC_Task_Execution_State_History_IE_Aux_Report_State"; //$NON-NLS-1$
      /* ** Filter for Aux Report State ** */

      try {
         // The fnBoolean/XsBoolean wrappers flatten to one chain of Java && terms, so evaluation
         // stops at the first false term. For example, an event with taskExecutionState and
         // taskDefinitionIdentifier but no taskExecutionIdentifier fails at the third fnExists,
         // the model-ID lookup never runs, and control goes to the else branch. Each fnExists term
         // is true only when getValueOf returns at least one text value.
         if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionState/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean()))
               .toBoolean()) {
         // The isLoggable guard skips the logp call entirely when FINER tracing is off.
         if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(),
                  METHOD, "Filter for Aux Report State matched!");
         }
         // Set before the id helpers run, so the holder already says the event belongs to this
         // model while they work on it.
         eventInfoHolder.setEventForModel(true);
         // The root-instance helper runs before the sequence-id helper; both get the same event,
         // holder and config.
         getRootInstanceID_MC_Task_Execution_State_History_IE_Aux_Report_State_45(
               event, eventInfoHolder, config);
         getSequenceID_MC_Task_Execution_State_History_IE_Aux_Report_State_45(
               event, eventInfoHolder, config);
         // The status key joins the definition, execution, history context and event names; the
         // else branch writes false under the same key, so either way a completed call leaves an
         // entry for this filter.
         event.setEventFilterStatus("Task_Definition__Task_Execution__Task_Execution_State_History__IE_Aux_Report_State", true);
         // [1] is XPath's one-based index, so the key comes from the globalInstanceId attribute of
         // the first CommonBaseEvent only.
         event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
               "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
         // Since the user did not set the creation time, just get it from the
         // CBE.
         if (event.getCreationTime() == null) {
            // The null check means a creation time set earlier on the event is kept; only a
            // missing one is filled from the first event's creationTime attribute.
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
         }
      } else {
         // Recorded as false rather than left unset, so a later reader can tell this filter ran
         // and did not match.
         event.setEventFilterStatus("Task_Definition__Task_Execution__Task_Execution_State_History__IE_Aux_Report_State", false);
         if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(),
                  METHOD, "Filter for Aux Report State did NOT match!");
         }
      }
      
         
      } catch (Throwable t) {
         // The full stack trace is written only at FINE; the SEVERE message below carries the
         // Throwable as a string instead.
         if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
             }
         // Both conditions must hold: reportFilterFailureInLog(config) returning false suppresses
         // the SEVERE message, but the failure is still recorded on the holder below.
         if (getLogger().isLoggable(WsLevel.SEVERE) &&
                 reportFilterFailureInLog(config)) {
              

              // The arguments give the model, context and event names in id and display form, the
              // filter expression as source text, the event's display key and the stringified
              // Throwable.
              LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
                     getLoggerName(), METHOD,
                     "CWMRT0204E",
                     new Object[]{"Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution_State_History", " State History", "Aux_Report_State", "Aux Report State", "fn:exists ( Aux_Report_State/taskExecutionState ) and fn:exists( Aux_Report_State/taskDefinitionIdentifier ) and fn:exists( Aux_Report_State/taskExecutionIdentifier ) and Aux_Report_State/monitorModelId = fct:monitor-model-id()", event.getEventDisplayKey(), StringUtil.stringify(t)});
                 

         }
         // Catching Throwable means Errors as well as exceptions end here, and each one is stored
         // on the holder with this status.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
	      eventInfoHolder.setFailureCausingException(t);
	      // Leaves the holder with event-for-model true alongside the failed status, the same flag
	      // a match sets.
	      eventInfoHolder.setEventForModel(true);
	      // This exit trace is written only on the failure path, showing the holder's final state.
	      if (getLogger().isLoggable(WsLevel.FINER)) {
	          getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, 
	              "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
	      }
      }
      // All paths end here without rethrowing, so the caller learns of a failure only through the
      // holder.
      return ;    
   }
   /**
    * Evaluate event against filters and extract pivot id's for: Task Execution Escalation History within Task Execution within Task Definition
    * 
    * @param event
    *            - The event to process.
    * @param eventInfoHolder
    *            - Used to track the event filter infoHolder to the calling functions.
    * @param config
    *            - The configuration parameters used to load and run models.
    */
   private void  filter_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation(
         EventWrapper event, EventInfoHolder eventInfoHolder,
         Config config) {
      // Names this filter in every log record it writes.
      final String METHOD = "filter_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation"; //$NON-NLS-1$
      /* ** Filter for Aux Report Escalation ** */

      try {
         // Same short-circuit chain as the state filter, but the first term tests
         // taskExecutionEscalation; an event with no escalation text fails at once and the other
         // three lookups are skipped.
         if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionEscalation/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean()))
               .toBoolean()) {
         // Trace for a match; written only when FINER is enabled.
         if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(),
                  METHOD, "Filter for Aux Report Escalation matched!");
         }
         // Marks the event for the model before the escalation helpers run.
         eventInfoHolder.setEventForModel(true);
         // Root instance id is derived first, then the sequence id, each by the helper named for
         // this escalation filter.
         getRootInstanceID_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation_46(
               event, eventInfoHolder, config);
         getSequenceID_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation_46(
               event, eventInfoHolder, config);
         // True under the escalation key; the else branch writes false under the identical key.
         event.setEventFilterStatus("Task_Definition__Task_Execution__Task_Execution_Escalation_History__IE_Aux_Report_Escalation", true);
         // Key comes from the first CommonBaseEvent's globalInstanceId attribute, whatever the
         // later events hold.
         event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
               "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
         // Since the user did not set the creation time, just get it from the
         // CBE.
         if (event.getCreationTime() == null) {
            // Filled only when no creation time was set, from the first event's creationTime
            // attribute.
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
         }
      } else {
         // An explicit false marks that the escalation filter was evaluated and rejected the
         // event.
         event.setEventFilterStatus("Task_Definition__Task_Execution__Task_Execution_Escalation_History__IE_Aux_Report_Escalation", false);
         if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(),
                  METHOD, "Filter for Aux Report Escalation did NOT match!");
         }
      }
      
         
      } catch (Throwable t) {
         // Stack trace at FINE only.
         if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
             }
         // Config can silence this SEVERE report without changing the failure status recorded
         // below.
         if (getLogger().isLoggable(WsLevel.SEVERE) &&
                 reportFilterFailureInLog(config)) {
              

              // Carries the escalation filter's names, its expression text, the event display key
              // and the Throwable as a string.
              LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
                     getLoggerName(), METHOD,
                     "CWMRT0204E",
                     new Object[]{"Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution_Escalation_History", "Escalation History", "Aux_Report_Escalation", "Aux Report Escalation", "fn:exists ( Aux_Report_Escalation/taskExecutionEscalation ) and fn:exists( Aux_Report_Escalation/taskDefinitionIdentifier ) and fn:exists( Aux_Report_Escalation/taskExecutionIdentifier ) and Aux_Report_Escalation/monitorModelId = fct:monitor-model-id()", event.getEventDisplayKey(), StringUtil.stringify(t)});
                 

         }
         // Any Throwable from the lookups, helpers or setters becomes FAILED_UNKNOWN_CAUSES, and
         // the cause is kept on the holder.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
	      eventInfoHolder.setFailureCausingException(t);
	      // Event-for-model stays true even though the filter failed.
	      eventInfoHolder.setEventForModel(true);
	      // Exit trace with the holder's final state, written only on failure.
	      if (getLogger().isLoggable(WsLevel.FINER)) {
	          getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, 
	              "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
	      }
      }
      // No exception leaves this method; failure shows only on the holder.
      return ;    
   }
   /**
    * Evaluate event against filters and extract pivot id's for: Task Execution Potential Owners History within Task Execution within Task Definition
    * 
    * @param event
    *            - The event to process.
    * @param eventInfoHolder
    *            - Used to track the event filter infoHolder to the calling functions.
    * @param config
    *            - The configuration parameters used to load and run models.
    */
   private void  filter_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners(
         EventWrapper event, EventInfoHolder eventInfoHolder,
         Config config) {
      // Source method name for this filter's log records.
      final String METHOD = "filter_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners"; //$NON-NLS-1$
      /* ** Filter for Aux Report Potential Owners ** */

      try {
         // Same four-term chain; here the first test is for taskExecutionPotentialOwners text, and
         // the MonitoringModelID comparison runs only after all three existence checks are true.
         if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionPotentialOwners/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
               && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean()))
               .toBoolean()) {
         // Match trace, guarded so nothing is built when FINER is off.
         if (getLogger().isLoggable(WsLevel.FINER)) {
            getLogger().logp(WsLevel.FINER, getLoggerName(),
                  METHOD, "Filter for Aux Report Potential Owners matched!");
         }
         // Holder is marked for the model ahead of the potential-owner helpers.
         eventInfoHolder.setEventForModel(true);
         // Root instance id first, then sequence id, each through the helper named for the
         // potential-owners filter.
         getRootInstanceID_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_47(
               event, eventInfoHolder, config);
         getSequenceID_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners_47(
               event, eventInfoHolder, config);
         // True under the potential-owners key; a non-match writes false under the same key.
         event.setEventFilterStatus("Task_Definition__Task_Execution__Task_Execution_Potential_Owners_History__IE_Aux_Report_Potential_Owners", true);
         // Taken from the globalInstanceId attribute of the first CommonBaseEvent.
         event.setEventSpecifiedKey((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
               "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
         // Since the user did not set the creation time, just get it from the
         // CBE.
         if (event.getCreationTime() == null) {
            // Only a missing creation time is replaced; an existing one is left as is.
            event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                  "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
         }
      } else {
         // False here records that the potential-owners filter ran and did not match.
         event.setEventFilterStatus("Task_Definition__Task_Execution__Task_Execution_Potential_Owners_History__IE_Aux_Report_Potential_Owners", false);
         if (getLogger().isLoggable(WsLevel.FINEST)) {
            getLogger().logp(WsLevel.FINEST, getLoggerName(),
                  METHOD, "Filter for Aux Report Potential Owners did NOT match!");
         }
      }
      
         
      } catch (Throwable t) {
         // Stack trace is logged only at FINE.
         if (getLogger().isLoggable(WsLevel.FINE)) {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
             }
         // The SEVERE report needs both the level enabled and reportFilterFailureInLog(config)
         // true.
         if (getLogger().isLoggable(WsLevel.SEVERE) &&
                 reportFilterFailureInLog(config)) {
              

              // Arguments name the potential-owners context and event, quote the filter
              // expression, and add the event display key and the stringified Throwable.
              LoggingUtil.logp(getLogger(), WsLevel.SEVERE,
                     getLoggerName(), METHOD,
                     "CWMRT0204E",
                     new Object[]{"Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Task_Execution_Potential_Owners_History", "Potential Owners History", "Aux_Report_Potential_Owners", "Aux Report Potential Owners", "fn:exists ( Aux_Report_Potential_Owners/taskExecutionPotentialOwners ) and fn:exists( Aux_Report_Potential_Owners/taskDefinitionIdentifier ) and fn:exists( Aux_Report_Potential_Owners/taskExecutionIdentifier ) and Aux_Report_Potential_Owners/monitorModelId = fct:monitor-model-id()", event.getEventDisplayKey(), StringUtil.stringify(t)});
                 

         }
         // Records the failure status and its cause on the holder, the only place the caller can
         // read it.
         eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
	      eventInfoHolder.setFailureCausingException(t);
	      // Event-for-model is set to true on failure too, matching what a successful match sets.
	      eventInfoHolder.setEventForModel(true);
	      // Final holder state is traced at FINER on the failure path only.
	      if (getLogger().isLoggable(WsLevel.FINER)) {
	          getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, 
	              "Exit: infoHolder=" + eventInfoHolder); //$NON-NLS-1$
	      }
      }
      // The method returns normally on every path, including after a caught Throwable.
      return ;    
   }
}
