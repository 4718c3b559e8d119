/*
 * Implements event filtering and ID derivation for one monitoring model on top of the shared
 * moderator filter base class. The filter method tests each incoming event against an
 * XPath-derived condition. On a match it claims the event for the model, derives root-instance and
 * sequence IDs, records a positive filter status, and fills the event key and creation time. On a
 * miss it records a negative status. The sequence-ID helpers store a null sequence index when the
 * base class asks for one and write the CWMRT0052E failure details into the shared
 * EventInfoHolder, while the root-instance helpers return without setting anything.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.RuntimeBundleKeys;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.text.MessageFormat;

/**
 * Overrides nothing visible here; each member is a private helper, and all state is passed in
 * through the EventWrapper, EventInfoHolder and Config arguments rather than kept in fields.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

  //------ filter for MC Task Execution Work Item Update History Inline IE Aux Report Work Item Update
  private void filter_MC_Task_Execution_Work_Item_Update_History_Inline_IE_Aux_Report_Work_Item_Update(final EventWrapper event,
      final EventInfoHolder eventInfoHolder,
      final Config config) {
    // The METHOD name is passed to every logp call so trace and error records identify this
    // filter.
    final String METHOD = "filter_MC_Task_Execution_Work_Item_Update_History_Inline_IE_Aux_Report_Work_Item_Update"; // use in tracing if needed

    try {
      // The condition has two parts joined by a short-circuit and. First, fnExists over the text
      // of taskExecutionWorkItemUpdate_Inline must be non-empty. Second, the MonitoringModelID
      // context value must equal Constants.constant1 under generalCompEq, and
      // xsString_PreservingNull keeps a missing value as null instead of an empty string. For
      // example, an event carrying the inline element with the matching model ID takes the then
      // branch, while one lacking the element fails fnExists and falls to the else branch without
      // evaluating the comparison.
      if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate_Inline/text()",
                  "Global_Process_Monitor 2010-04-28T00:00:00Z",
                  String.class)))).toBoolean() &&
          XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()",
                      "Global_Process_Monitor 2010-04-28T00:00:00Z",
                      String.class)),
                  Constants.constant1)).toBoolean())).toBoolean()) { //then: this event is an instance of Aux Report Work Item Update ...
        // The isLoggable guard avoids building the log call when FINER tracing is off; the same
        // pattern guards every log call in this class.
        if (getLogger().isLoggable(WsLevel.FINER))
          getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Report Work Item Update matched!");

        // The event is marked as belonging to this model before IDs are derived, so the holder
        // already reflects the match if a later step records a failure status.
        eventInfoHolder.setEventForModel(true);
        // Root instance ID is derived before the sequence ID. Both helpers receive the same holder
        // and config, and write their results into the holder instead of returning them.
        getRootInstanceID_MC_Task_Execution_Work_Item_Update_History_Inline_IE_Aux_Report_Work_Item_Update_54(event, eventInfoHolder, config);
        getSequenceID_MC_Task_Execution_Work_Item_Update_History_Inline_IE_Aux_Report_Work_Item_Update_54(event, eventInfoHolder, config);

        // fill in EventWrapper for attributes Task_Definition_Inline, Task_Execution_Inline, Task_Execution_Work_Item_Update_History_Inline, Aux_Report_Work_Item_Update
        event.setEventFilterStatus("Task_Definition_Inline__Task_Execution_Inline__Task_Execution_Work_Item_Update_History_Inline__IE_Aux_Report_Work_Item_Update", true);

        // The event key comes from the globalInstanceId attribute of the first CommonBaseEvent
        // only. It is cast to String, so a null scalar result is stored as a null key.
        event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

        // An existing creation time is left untouched; only a null one is filled from the
        // creationTime attribute of the first CommonBaseEvent.
        if (event.getCreationTime() == null)
          event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));

      } else {
        // fill in EventWrapper for attributes Task_Definition_Inline, Task_Execution_Inline, Task_Execution_Work_Item_Update_History_Inline, Aux_Report_Work_Item_Update
        event.setEventFilterStatus("Task_Definition_Inline__Task_Execution_Inline__Task_Execution_Work_Item_Update_History_Inline__IE_Aux_Report_Work_Item_Update", false);

        // A non-match is routine, so it is traced only at FINEST, the most detailed level, unlike
        // the FINER match message.
        if (getLogger().isLoggable(WsLevel.FINEST))
          getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Report Work Item Update did NOT match!");
      }
    } catch (Throwable t) {
      // Any Throwable from the XPath evaluation, the ID helpers or the EventWrapper setters lands
      // here. The full stack goes to FINE trace first, independent of the SEVERE report below.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

      // The SEVERE CWMRT0204E entry is written only if the logger allows SEVERE and
      // reportFilterFailureInLog(config) is true. Its arguments carry the model, monitoring
      // context, key, the filter expression text, the event display key and the stringified
      // Throwable.
      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"Global_Process_Monitor",
            "Global Process Monitor",
            "2010-04-28T00:00:00Z",
            "Task_Execution_Work_Item_Update_History_Inline",
            "Work Item Update History",
            "Aux_Report_Work_Item_Update",
            "Aux Report Work Item Update",
            "fn:exists ( Aux_Report_Work_Item_Update/taskExecutionWorkItemUpdate ) and Aux_Report_Work_Item_Update/monitorModelId = fct:monitor-model-id()",
            event.getEventDisplayKey(),
            StringUtil.stringify(t)});

      // The failure status and the causing Throwable are stored on the holder, so the caller can
      // see why the event failed, whether or not the log entry was written.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
      eventInfoHolder.setFailureCausingException(t);
      // Even after a failure the event is claimed for this model, so it is handled as this model's
      // failed event rather than as a non-match; no filter status is set on this path.
      eventInfoHolder.setEventForModel(true);
      if (getLogger().isLoggable(WsLevel.FINER))
        getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
    }
  }

  //------ get event sequence ID for MC Process Definition IE Exists instance Exists
  private void getSequenceID_MC_Process_Definition_IE_Exists_1(final EventWrapper event,
      final EventInfoHolder eventInfoHolder,
      final Config config) {
    // Each getSequenceID helper follows the same shape and differs only in the context and event
    // names placed in its message arguments.
    final String METHOD = "getSequenceID_MC_Process_Definition_IE_Exists_1"; // use in tracing if needed

    // When the config does not need a sequence index, the method returns at once and leaves the
    // holder's sequence index and status as they were.
    if (!needsEventSequenceIndex(config))
      return;

    try {
      // sequencing specification is "none", code will set event sequence index to null.

      final Object o = null;
      // With o fixed at null, ret is null, so the stored sequence index is null.
      final String ret = (o == null ? null : o+"");
      // The index is read back from the holder rather than tested through ret, so the branch below
      // follows whatever the holder now returns.
      eventInfoHolder.setEventSequenceIndex(ret);

      // A null index leads to CWMRT0052E. The log entry and the holder's detailed message are
      // built from the same ten arguments, with an empty string in the last slot because there is
      // no Throwable here.
      if (eventInfoHolder.getEventSequenceIndex() == null) {
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor",
              "Global Process Monitor",
              "2010-04-28T00:00:00Z",
              "Process_Definition",
              "Process Definition",
              "Exists",
              "Exists",
              "",
              event.getEventDisplayKey(),
              ""});

        // The detailed message is formatted from the resolved bundle text whether or not the
        // SEVERE log entry was written, so the holder always carries the explanation.
        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor",
            "Global Process Monitor",
            "2010-04-28T00:00:00Z",
            "Process_Definition",
            "Process Definition",
            "Exists",
            "Exists",
            "",
            event.getEventDisplayKey(),
            ""}));
        // The status is set last, after the detailed message, so a caller that checks the status
        // also finds the message already in place.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      // The computed index is traced at FINEST on both the success and failure paths inside the
      // try.
      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
    } catch (Throwable t) {
      // A Throwable from logging or formatting above ends up here. The stack goes to FINE trace,
      // and SEVERE reporting is again gated on reportFilterFailureInLog.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor",
            "Global Process Monitor",
            "2010-04-28T00:00:00Z",
            "Process_Definition",
            "Process Definition",
            "Exists",
            "Exists",
            "",
            event.getEventDisplayKey(),
            StringUtil.stringify(t)});

      // Unlike the null-index path, this path also stores the Throwable, and the final message
      // argument becomes its stringified form instead of an empty string.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor",
          "Global Process Monitor",
          "2010-04-28T00:00:00Z",
          "Process_Definition",
          "Process Definition",
          "Exists",
          "Exists",
          "",
          event.getEventDisplayKey(),
          StringUtil.stringify(t)}));
      // Both failure routes in this method end with the same FAILED_SEQUENCE_NUMBER_GETTING
      // status.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }

  //------ get event root instance ID for MC Process Definition IE Exists instance Exists
  @SuppressWarnings("unused")
  private void getRootInstanceID_MC_Process_Definition_IE_Exists_1(final EventWrapper currentEvent,
      final EventInfoHolder eventInfoHolder,
      final Config config) {
    final String METHOD = "getRootInstanceID_MC_Process_Definition_IE_Exists_1"; // use in tracing if needed

    // Returns early when the hierarchy instance ID is not needed. Otherwise the method also
    // returns, setting nothing on the holder or the event.
    if (!needsHierarchyInstanceID(config))
      return;
  }

  //------ get event sequence ID for MC Process Execution IE State Changed instance State Changed
  private void getSequenceID_MC_Process_Execution_IE_State_Changed_2(final EventWrapper event,
      final EventInfoHolder eventInfoHolder,
      final Config config) {
    // Same steps as the Process Definition helper; only the context and event names in the
    // CWMRT0052E arguments change to Process Execution and State Changed.
    final String METHOD = "getSequenceID_MC_Process_Execution_IE_State_Changed_2"; // use in tracing if needed

    // Skipping here leaves any sequence index set earlier on the holder unchanged.
    if (!needsEventSequenceIndex(config))
      return;

    try {
      // sequencing specification is "none", code will set event sequence index to null.

      final Object o = null;
      final String ret = (o == null ? null : o+"");
      eventInfoHolder.setEventSequenceIndex(ret);

      // Because ret is null, this branch is taken whenever the method gets past the config check.
      if (eventInfoHolder.getEventSequenceIndex() == null) {
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor",
              "Global Process Monitor",
              "2010-04-28T00:00:00Z",
              "Process_Execution",
              "Process Execution",
              "State_Changed",
              "State Changed",
              "",
              event.getEventDisplayKey(),
              ""});

        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor",
            "Global Process Monitor",
            "2010-04-28T00:00:00Z",
            "Process_Execution",
            "Process Execution",
            "State_Changed",
            "State Changed",
            "",
            event.getEventDisplayKey(),
            ""}));
        // Status is set after the detailed message, matching the order in the other sequence
        // helpers.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
    } catch (Throwable t) {
      // Throwables raised while logging or formatting are caught here rather than passed to the
      // caller.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor",
            "Global Process Monitor",
            "2010-04-28T00:00:00Z",
            "Process_Execution",
            "Process Execution",
            "State_Changed",
            "State Changed",
            "",
            event.getEventDisplayKey(),
            StringUtil.stringify(t)});

      // The Throwable is kept on the holder alongside a message whose last argument is its
      // stringified text.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor",
          "Global Process Monitor",
          "2010-04-28T00:00:00Z",
          "Process_Execution",
          "Process Execution",
          "State_Changed",
          "State Changed",
          "",
          event.getEventDisplayKey(),
          StringUtil.stringify(t)}));
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }

  //------ get event root instance ID for MC Process Execution IE State Changed instance State Changed
  @SuppressWarnings("unused")
  private void getRootInstanceID_MC_Process_Execution_IE_State_Changed_2(final EventWrapper currentEvent,
      final EventInfoHolder eventInfoHolder,
      final Config config) {
    final String METHOD = "getRootInstanceID_MC_Process_Execution_IE_State_Changed_2"; // use in tracing if needed

    // Returns early when the hierarchy instance ID is not needed. Otherwise it also returns,
    // leaving the holder unchanged.
    if (!needsHierarchyInstanceID(config))
      return;
  }

  //------ get event sequence ID for MC Process Execution IE Step State Changed instance Step State Changed
  private void getSequenceID_MC_Process_Execution_IE_Step_State_Changed_3(final EventWrapper event,
      final EventInfoHolder eventInfoHolder,
      final Config config) {
    // Same steps again; the message arguments name the Step State Changed event of Process
    // Execution.
    final String METHOD = "getSequenceID_MC_Process_Execution_IE_Step_State_Changed_3"; // use in tracing if needed

    if (!needsEventSequenceIndex(config))
      return;

    try {
      // sequencing specification is "none", code will set event sequence index to null.

      final Object o = null;
      final String ret = (o == null ? null : o+"");
      // The stored index is null, for the same reason as in the helpers above.
      eventInfoHolder.setEventSequenceIndex(ret);

      // This null check decides whether the failure details are recorded, using the value read
      // back from the holder.
      if (eventInfoHolder.getEventSequenceIndex() == null) {
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor",
              "Global Process Monitor",
              "2010-04-28T00:00:00Z",
              "Process_Execution",
              "Process Execution",
              "Step_State_Changed",
              "Step State Changed",
              "",
              event.getEventDisplayKey(),
              ""});

        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor",
            "Global Process Monitor",
            "2010-04-28T00:00:00Z",
            "Process_Execution",
            "Process Execution",
            "Step_State_Changed",
            "Step State Changed",
            "",
            event.getEventDisplayKey(),
            ""}));
        // Marks the sequence derivation as failed for this event.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
    } catch (Throwable t) {
      // Catch path: full stack to FINE, optional SEVERE log, then the failure is recorded on the
      // holder.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor",
            "Global Process Monitor",
            "2010-04-28T00:00:00Z",
            "Process_Execution",
            "Process Execution",
            "Step_State_Changed",
            "Step State Changed",
            "",
            event.getEventDisplayKey(),
            StringUtil.stringify(t)});

      // The exception is stored before the detailed message and status are set.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor",
          "Global Process Monitor",
          "2010-04-28T00:00:00Z",
          "Process_Execution",
          "Process Execution",
          "Step_State_Changed",
          "Step State Changed",
          "",
          event.getEventDisplayKey(),
          StringUtil.stringify(t)}));
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }

  //------ get event root instance ID for MC Process Execution IE Step State Changed instance Step State Changed
  @SuppressWarnings("unused")
  private void getRootInstanceID_MC_Process_Execution_IE_Step_State_Changed_3(final EventWrapper currentEvent,
      final EventInfoHolder eventInfoHolder,
      final Config config) {
    final String METHOD = "getRootInstanceID_MC_Process_Execution_IE_Step_State_Changed_3"; // use in tracing if needed

    // Returns early when the hierarchy instance ID is not needed. Otherwise it also returns,
    // leaving the holder unchanged.
    if (!needsHierarchyInstanceID(config))
      return;
  }

  //------ get event sequence ID for MC Process Execution IE Aux Report Initiator Identifier And Invocation Depth instance Aux Report Initiator Identifier And Invocation Depth
  private void getSequenceID_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth_4(final EventWrapper event,
      final EventInfoHolder eventInfoHolder,
      final Config config) {
    // Last sequence helper; its arguments name the Aux Report Initiator Identifier And Invocation
    // Depth event of Process Execution.
    final String METHOD = "getSequenceID_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth_4"; // use in tracing if needed

    if (!needsEventSequenceIndex(config))
      return;

    try {
      // sequencing specification is "none", code will set event sequence index to null.

      final Object o = null;
      final String ret = (o == null ? null : o+"");
      // Stores the null index on the holder.
      eventInfoHolder.setEventSequenceIndex(ret);

      // The null index triggers the CWMRT0052E report and the failure status, as in the other
      // helpers.
      if (eventInfoHolder.getEventSequenceIndex() == null) {
        if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
          LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor",
              "Global Process Monitor",
              "2010-04-28T00:00:00Z",
              "Process_Execution",
              "Process Execution",
              "Aux_Report_Initiator_Identifier_And_Invocation_Depth",
              "Aux Report Initiator Identifier And Invocation Depth",
              "",
              event.getEventDisplayKey(),
              ""});

        eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor",
            "Global Process Monitor",
            "2010-04-28T00:00:00Z",
            "Process_Execution",
            "Process Execution",
            "Aux_Report_Initiator_Identifier_And_Invocation_Depth",
            "Aux Report Initiator Identifier And Invocation Depth",
            "",
            event.getEventDisplayKey(),
            ""}));
        // The failure status follows the detailed message.
        eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
      }

      if (getLogger().isLoggable(WsLevel.FINEST))
        getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "eventSequenceIndex="+ret);
    } catch (Throwable t) {
      // Any Throwable from the steps above is handled here and not propagated.
      if (getLogger().isLoggable(WsLevel.FINE))
        getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", t);

      if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
        LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0052E", new Object[] {"Global_Process_Monitor",
            "Global Process Monitor",
            "2010-04-28T00:00:00Z",
            "Process_Execution",
            "Process Execution",
            "Aux_Report_Initiator_Identifier_And_Invocation_Depth",
            "Aux Report Initiator Identifier And Invocation Depth",
            "",
            event.getEventDisplayKey(),
            StringUtil.stringify(t)});

      // The Throwable is stored so that the holder carries the cause next to the formatted
      // message.
      eventInfoHolder.setFailureCausingException(t);
      eventInfoHolder.setDetailedMessage(MessageFormat.format(RuntimeBundleKeys.resolveMessageAndKey("CWMRT0052E"), new Object[] {"Global_Process_Monitor",
          "Global Process Monitor",
          "2010-04-28T00:00:00Z",
          "Process_Execution",
          "Process Execution",
          "Aux_Report_Initiator_Identifier_And_Invocation_Depth",
          "Aux Report Initiator Identifier And Invocation Depth",
          "",
          event.getEventDisplayKey(),
          StringUtil.stringify(t)}));
      // The catch path ends with the same status as the null-index path.
      eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_SEQUENCE_NUMBER_GETTING);
    }
  }

  //------ get event root instance ID for MC Process Execution IE Aux Report Initiator Identifier And Invocation Depth instance Aux Report Initiator Identifier And Invocation Depth
  @SuppressWarnings("unused")
  private void getRootInstanceID_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth_4(final EventWrapper currentEvent,
      final EventInfoHolder eventInfoHolder,
      final Config config) {
    final String METHOD = "getRootInstanceID_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth_4"; // use in tracing if needed

    // Returns early when the hierarchy instance ID is not needed. Otherwise it also returns,
    // leaving the holder unchanged.
    if (!needsHierarchyInstanceID(config))
      return;
  }
}
