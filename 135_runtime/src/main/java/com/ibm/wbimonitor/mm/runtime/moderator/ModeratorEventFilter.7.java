/*
 * Applies three event filters for the Process_Execution_Step monitoring context to an incoming
 * event wrapper by evaluating XPath-style tests on its content. Each filter method follows the
 * same path: test the condition, and on a match flag the EventInfoHolder as meant for the model,
 * call the matching root-instance-ID and sequence-ID helpers, record a true filter status, then
 * set the event key and creation time. On a mismatch it records a false status. Any Throwable is
 * logged and written onto the EventInfoHolder as a failure. The EventWrapper and EventInfoHolder
 * passed in are the only state these methods read and change.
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
 * Subclass of the moderator's base event filter that adds one private filter method per inbound
 * event of the Process_Execution_Step context; logging, getLogger, getLoggerName and
 * reportFilterFailureInLog come from the parent class.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {


    /**
     * Selects events that carry both ECS parent and current IDs, carry a process or task event
     * code, and have no top-level task template name. On a match it derives the instance and
     * sequence IDs through the helpers suffixed _6.
     */
    private void filter_MC_Process_Execution_Step_IE_Called_Execution_Exists(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Method name passed to every log call, so trace and error entries point back to this
        // filter.
        String METHOD = "filter_MC_Process_Execution_Step_IE_Called_Execution_Exists" ;
        try  {
            // The condition is ECSParentID exists AND ECSCurrentID exists AND (BPCEventCode exists
            // OR HTMEventCode exists) AND topLevelTaskTemplateName is empty. Each XPath result is
            // converted to a list and tested with fnExists or fnEmpty. Java's && and ||
            // short-circuit, so once a test decides the result the remaining getValueOf lookups
            // are skipped. Example: parent and current IDs plus an HTM code and no template name
            // gives true; the same event with a template name gives false.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() || XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()) { //check filter
                if ((getLogger().isLoggable(WsLevel.FINER))) {
                    getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Called Execution Exists matched!"); // log filter selections
                }
                // The holder is flagged for the model before the ID helpers run, so the flag is
                // already set if a helper throws and control passes to the catch block.
                eventInfoHolder.setEventForModel(true);
                // Root instance ID is derived first and the sequence ID second; both helpers read
                // the same event and write into the same holder.
                getRootInstanceID_MC_Process_Execution_Step_IE_Called_Execution_Exists_6(event, eventInfoHolder, config);
                getSequenceID_MC_Process_Execution_Step_IE_Called_Execution_Exists_6(event, eventInfoHolder, config);
                // Status key follows the model path
                // Process_Definition/Process_Execution/Process_Execution_Step/event name. The else
                // branch writes false under the same key, so a status is recorded whether or not
                // the filter matches.
                event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__IE_Called_Execution_Exists",true);
                // The event key comes from the globalInstanceId attribute of the first
                // CommonBaseEvent only, even when the document contains more than one.
                event.setEventSpecifiedKey((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                // A creation time already on the wrapper is kept; only a missing one is filled
                // from the first CommonBaseEvent's creationTime attribute.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                }
            } else { //check filter
                // A non-match is not an error: it changes nothing on the info holder and only
                // records the false status.
                event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__IE_Called_Execution_Exists",false);
                if ((getLogger().isLoggable(WsLevel.FINEST))) {
                    getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Called Execution Exists did NOT match!"); // log filter selections
                }
            }
        } catch (java.lang.Throwable t) {
            // The stack trace is logged at FINE on its own, whether or not the SEVERE report below
            // is enabled.
            if ((getLogger().isLoggable(WsLevel.FINE))) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t); // log stack trace
            }
            // The SEVERE message is written only when the logger allows SEVERE and the config
            // permits reporting filter failures.
            if ((getLogger().isLoggable(WsLevel.SEVERE)) && reportFilterFailureInLog(config)) {
                // Message CWMRT0204E is passed the model and context identifiers and display
                // names, the event names, the filter expression in source form, the event display
                // key and the stringified throwable.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Step", "Process Execution Step", "Called_Execution_Exists", "Called Execution Exists", "fn:exists( Called_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSParentID ) and fn:exists( Called_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and ( fn:exists( Called_Execution_Exists/eventPointDataProcessEvents/bpc:BPCEventCode ) or fn:exists(Called_Execution_Exists/eventPointDataTaskEvents/htm:HTMEventCode) ) and fn:empty(Called_Execution_Exists/topLevelTaskTemplateName)", event.getEventDisplayKey(), StringUtil.stringify(t)}); //report filter evaluation failure
            }
            // record the failure on the info holder
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            // The exception itself is kept on the holder alongside the FAILED_UNKNOWN_CAUSES
            // status. No filter status is written on this path.
            eventInfoHolder.setFailureCausingException(t);
            // The holder is marked for the model on failure too, so a failing event keeps this
            // model's flag instead of being treated as a plain non-match.
            eventInfoHolder.setEventForModel(true);
            if ((getLogger().isLoggable(WsLevel.FINER))) {
                // Exit trace includes the holder's string form so the recorded failure state shows
                // up in the log.
                getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+(eventInfoHolder));
            }
        }
    }

    /**
     * Selects events that carry a waiting duration and an execution ID and whose MonitoringModelID
     * context value equals Constants.constant1. On a match it derives the instance and sequence
     * IDs through the helpers suffixed _7.
     */
    private void filter_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Waiting_Duration(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        String METHOD = "filter_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Waiting_Duration" ;
        try  {
            // The condition is waitingDuration exists AND executionId exists AND MonitoringModelID
            // equals Constants.constant1. The waiting duration text is converted to a duration
            // list and the execution ID to a string list before the existence tests. The model ID
            // is read as a single scalar through a null-preserving string and compared with
            // generalCompEq. Example: duration and execution ID both present but a different model
            // ID gives false.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDuration_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:waitingDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) { //check filter
                if ((getLogger().isLoggable(WsLevel.FINER))) {
                    getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Receive Called Execution Waiting Duration matched!"); // log filter selections
                }
                // As in the other filters, the flag is set before the ID helpers so it survives a
                // helper exception caught below.
                eventInfoHolder.setEventForModel(true);
                getRootInstanceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Waiting_Duration_7(event, eventInfoHolder, config);
                getSequenceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Waiting_Duration_7(event, eventInfoHolder, config);
                // Records the match under this event's own status key, separate from the other two
                // filters' keys on the same wrapper.
                event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__IE_Aux_Receive_Called_Execution_Waiting_Duration",true);
                event.setEventSpecifiedKey((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                // An existing creation time wins; the attribute is read only when none is set.
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                }
            } else { //check filter
                // A mismatch on any of the three tests, including only the model ID differing,
                // lands here and records false.
                event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__IE_Aux_Receive_Called_Execution_Waiting_Duration",false);
                if ((getLogger().isLoggable(WsLevel.FINEST))) {
                    getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Receive Called Execution Waiting Duration did NOT match!"); // log filter selections
                }
            }
        } catch (java.lang.Throwable t) {
            if ((getLogger().isLoggable(WsLevel.FINE))) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t); // log stack trace
            }
            // Failure reporting is the same as in the other filters; only the event names and
            // expression text passed to CWMRT0204E differ.
            if ((getLogger().isLoggable(WsLevel.SEVERE)) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Step", "Process Execution Step", "Aux_Receive_Called_Execution_Waiting_Duration", "Aux Receive Called Execution Waiting Duration", "fn:exists( Aux_Receive_Called_Execution_Waiting_Duration/waitingDuration ) and fn:exists( Aux_Receive_Called_Execution_Waiting_Duration/executionId ) and Aux_Receive_Called_Execution_Waiting_Duration/monitorModelId = fct:monitor-model-id()", event.getEventDisplayKey(), StringUtil.stringify(t)}); //report filter evaluation failure
            }
            // record the failure on the info holder
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // On failure the holder is flagged for the model as well as marked
            // FAILED_UNKNOWN_CAUSES.
            eventInfoHolder.setEventForModel(true);
            if ((getLogger().isLoggable(WsLevel.FINER))) {
                getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+(eventInfoHolder));
            }
        }
    }

    /**
     * Works like the waiting-duration filter but tests workingDuration instead of waitingDuration,
     * records status under its own key, and derives IDs through the helpers suffixed _8.
     */
    private void filter_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Working_Duration(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        String METHOD = "filter_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Working_Duration" ;
        try  {
            // The condition is workingDuration exists (parsed as a duration list) AND executionId
            // exists AND the MonitoringModelID context value equals Constants.constant1.
            // Evaluation is short-circuited left to right.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsDuration_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:workingDuration/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)), Constants.constant1)).toBoolean())).toBoolean()) { //check filter
                if ((getLogger().isLoggable(WsLevel.FINER))) {
                    getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Receive Called Execution Working Duration matched!"); // log filter selections
                }
                // Set before the _8 helpers so a failure inside them still leaves the event
                // flagged for the model.
                eventInfoHolder.setEventForModel(true);
                getRootInstanceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Working_Duration_8(event, eventInfoHolder, config);
                getSequenceID_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Working_Duration_8(event, eventInfoHolder, config);
                event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__IE_Aux_Receive_Called_Execution_Working_Duration",true);
                // The key is taken from the first CommonBaseEvent's globalInstanceId, the same
                // source every filter here uses.
                event.setEventSpecifiedKey((String)(event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)));
                if (event.getCreationTime() == null) {
                    event.setCreationTime((String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                }
            } else { //check filter
                // The false status is recorded under this filter's key; the holder is left
                // unchanged.
                event.setEventFilterStatus("Process_Definition__Process_Execution__Process_Execution_Step__IE_Aux_Receive_Called_Execution_Working_Duration",false);
                if ((getLogger().isLoggable(WsLevel.FINEST))) {
                    getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Receive Called Execution Working Duration did NOT match!"); // log filter selections
                }
            }
        } catch (java.lang.Throwable t) {
            if ((getLogger().isLoggable(WsLevel.FINE))) {
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t); // log stack trace
            }
            if ((getLogger().isLoggable(WsLevel.SEVERE)) && reportFilterFailureInLog(config)) {
                // The expression text in the message is descriptive only; it is not evaluated and
                // must be edited by hand if the condition above changes.
                LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, "CWMRT0204E", new Object[]{"Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "Process_Execution_Step", "Process Execution Step", "Aux_Receive_Called_Execution_Working_Duration", "Aux Receive Called Execution Working Duration", "fn:exists( Aux_Receive_Called_Execution_Working_Duration/workingDuration ) and fn:exists( Aux_Receive_Called_Execution_Working_Duration/executionId ) and Aux_Receive_Called_Execution_Working_Duration/monitorModelId = fct:monitor-model-id()", event.getEventDisplayKey(), StringUtil.stringify(t)}); //report filter evaluation failure
            }
            // record the failure on the info holder
            eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // A failed evaluation is flagged for the model, as on a match, with the failure
            // details already stored on the holder.
            eventInfoHolder.setEventForModel(true);
            if ((getLogger().isLoggable(WsLevel.FINER))) {
                getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder="+(eventInfoHolder));
            }
        }
    }

}
