/*
 * Decides, for each of three event kinds, whether an incoming event wrapper belongs to this
 * monitoring model by testing values read from the event through path lookups. On a match, a
 * method marks the info holder as meant for this model and has the root-instance and sequence
 * helpers fill in their ids. It then records a true filter status, the event's specified key and,
 * if none is set yet, its creation time on the wrapper. On no match, only a false filter status is
 * recorded. Any throwable on either path is caught and becomes a failed status on the holder, so
 * no exception leaves these methods.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Adds model-specific filter methods to the inherited base filter, whose logger, logger name and
 * failure-reporting switch all three methods use.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Matches events that carry both a top-level task execution identifier and a task execution
     * identifier and whose monitoring model id context value equals a model constant, then derives
     * their ids through the helpers numbered 42.
     */
    private void filter_MC_Task_Execution_IE_Aux_Report_From_Parent_Task(
        EventWrapper event,
        EventInfoHolder eventInfoHolder,
        Config config
	) {
        // The method name is passed to each log call so entries can be traced back to this filter.
        final String METHOD
			= "filter_MC_Task_Execution_IE_Aux_Report_From_Parent_Task";

        // Every step, including the id helpers below, runs inside this try, so a failure in any of
        // them ends in the catch branch instead of reaching the caller.
        try {
            // The condition is a nested AND. Each operand is wrapped as an XsBoolean and unwrapped
            // again, but the Java && operators still short-circuit, so once an identifier lookup
            // yields an empty list the later lookups never run. The model id is read as a single
            // scalar, kept as null rather than converted, and then compared with the model
            // constant by general equality.
            if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionTopLevelTaskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ))).toBoolean() )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ), com.ibm.wbimonitor.mm.runtime.Constants.constant1)).toBoolean() )).toBoolean() ) {
                // The level check skips building the log call when FINER is off; matched events
                // log at FINER, while misses log at FINEST.
                if ( getLogger().isLoggable(WsLevel.FINER) ) {
                    getLogger().logp(
                            WsLevel.FINER,
                            getLoggerName(),
                            METHOD,
                            "Filter for Aux Report From Parent Task matched!" 
                    );
                }

                // --------------------------------------------------------------------
                // The event matched the filter, so it is intended for this model.
                eventInfoHolder.setEventForModel(true);

                // --------------------------------------------------------------------
                // Populate the root instance id.
                //
                getRootInstanceID_MC_Task_Execution_IE_Aux_Report_From_Parent_Task_42(
                    event,
                    eventInfoHolder,
                    config
                );
                
                // --------------------------------------------------------------------
                // Populate the sequence id.
                //
                getSequenceID_MC_Task_Execution_IE_Aux_Report_From_Parent_Task_42(
                    event,
                    eventInfoHolder,
                    config
                );
                
            
                // The status is set only after both id helpers return, so if either one throws,
                // the catch runs and this true status is never recorded for the event.
                event.setEventFilterStatus("Task_Definition__Task_Execution__IE_Aux_Report_From_Parent_Task", true);
                // The specified key comes from the first event's globalInstanceId attribute and is
                // set on every match, unlike the creation time below.
                event.setEventSpecifiedKey((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );
                // The creation time is filled from the first event's creationTime attribute only
                // when the wrapper has none, so a value set earlier is kept.
                if (event.getCreationTime()==null)
                    event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ));
            } else {
                // A miss records a false status under the same key but leaves the info holder
                // untouched, so its model flag and ids keep whatever they held before this call.
                event.setEventFilterStatus("Task_Definition__Task_Execution__IE_Aux_Report_From_Parent_Task", false);
                if ( getLogger().isLoggable(WsLevel.FINEST) ) {
                    getLogger().logp(
                            WsLevel.FINEST,
                            getLoggerName(),
                            METHOD,
                            "Filter for Aux Report From Parent Task did NOT match!" 
                    );
                }
            }
        } catch (Throwable t) {
            // The full stack is logged only at FINE; the SEVERE message below carries the
            // stringified throwable instead.
            if ( getLogger().isLoggable(WsLevel.FINE) ) {
                getLogger().logp(
                        WsLevel.FINE,
                        getLoggerName(),
                        METHOD,
                        "stack",
                        t
                );
            }
            // The failure is logged only when both the SEVERE level and the config switch read by
            // reportFilterFailureInLog allow it. Its arguments name the model, the monitoring
            // context, the event kind, the condition as text and the event's display key.
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0204E",
                    new Object[] {
                        "Global_Process_Monitor",
                        "Global Process Monitor",
                        "2010-04-28T00:00:00Z",
                        "Task_Execution",
                        "Task Execution",
                        "Aux_Report_From_Parent_Task",
                        "Aux Report From Parent Task",
                        "fn:exists( Aux_Report_From_Parent_Task/taskExecutionTopLevelTaskExecutionIdentifier) and fn:exists( Aux_Report_From_Parent_Task/taskExecutionIdentifier ) and Aux_Report_From_Parent_Task/monitorModelId = fct:monitor-model-id()",
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    }
                );
            }
            // The failure is recorded on the holder with the throwable attached, and the event is
            // still flagged as meant for this model, the same flag a match sets.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
            eventInfoHolder.setFailureCausingException( t );
            eventInfoHolder.setEventForModel(true);

            // The holder is logged at FINER only on this failure path; the matched and unmatched
            // paths write no exit entry.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

    /**
     * Matches events that carry a called execution identifier and whose monitoring model id equals
     * the same model constant used by the first filter, then fills in ids with the helpers
     * numbered 43.
     */
    private void filter_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information(
        EventWrapper event,
        EventInfoHolder eventInfoHolder,
        Config config
	) {
        final String METHOD
			= "filter_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information";

        try {
            // Two tests are joined by a short-circuiting &&: the called execution identifier list
            // must be non-empty, and only then is the model id scalar read and compared for
            // equality with the model constant.
            if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:calledExecutionIdentifier/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ), com.ibm.wbimonitor.mm.runtime.Constants.constant1)).toBoolean() )).toBoolean() ) {
                if ( getLogger().isLoggable(WsLevel.FINER) ) {
                    getLogger().logp(
                            WsLevel.FINER,
                            getLoggerName(),
                            METHOD,
                            "Filter for Aux Related Process Execution Information matched!" 
                    );
                }

                // --------------------------------------------------------------------
                // The event matched the filter, so it is intended for this model.
                eventInfoHolder.setEventForModel(true);

                // --------------------------------------------------------------------
                // Populate the root instance id.
                //
                getRootInstanceID_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information_43(
                    event,
                    eventInfoHolder,
                    config
                );
                
                // --------------------------------------------------------------------
                // Populate the sequence id.
                //
                getSequenceID_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information_43(
                    event,
                    eventInfoHolder,
                    config
                );
                
            
                // As in the other filters, a true status is recorded only once both helpers have
                // returned without throwing.
                event.setEventFilterStatus("Task_Definition__Task_Execution__IE_Aux_Related_Process_Execution_Information", true);
                event.setEventSpecifiedKey((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );
                if (event.getCreationTime()==null)
                    event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ));
            } else {
                // The miss path sets only the wrapper's filter status and logs at FINEST.
                event.setEventFilterStatus("Task_Definition__Task_Execution__IE_Aux_Related_Process_Execution_Information", false);
                if ( getLogger().isLoggable(WsLevel.FINEST) ) {
                    getLogger().logp(
                            WsLevel.FINEST,
                            getLoggerName(),
                            METHOD,
                            "Filter for Aux Related Process Execution Information did NOT match!" 
                    );
                }
            }
        } catch (Throwable t) {
            // The throwable and its stack are logged at FINE, whatever the config switch that
            // governs the SEVERE report says.
            if ( getLogger().isLoggable(WsLevel.FINE) ) {
                getLogger().logp(
                        WsLevel.FINE,
                        getLoggerName(),
                        METHOD,
                        "stack",
                        t
                );
            }
            // This is the same failure report as in the first filter, but the condition text names
            // only the called execution identifier and model id tests.
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0204E",
                    new Object[] {
                        "Global_Process_Monitor",
                        "Global Process Monitor",
                        "2010-04-28T00:00:00Z",
                        "Task_Execution",
                        "Task Execution",
                        "Aux_Related_Process_Execution_Information",
                        "Aux Related Process Execution Information",
                        "fn:exists( Aux_Related_Process_Execution_Information/calledExecutionIdentifier ) and Aux_Related_Process_Execution_Information/monitorModelId = fct:monitor-model-id()",
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    }
                );
            }
            // Failure handling matches the other filters: a failed status, the stored throwable
            // and the model flag set to true.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
            eventInfoHolder.setFailureCausingException( t );
            eventInfoHolder.setEventForModel(true);

            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

    /**
     * Filters state-changed events by their header parent and current ids, the form and list
     * membership of their event code, and the absence of a top-level task template name. Unlike
     * the two filters above, it does not test the monitoring model id.
     */
    private void filter_MC_Aux_Task_Escalation_IE_State_Changed(
        EventWrapper event,
        EventInfoHolder eventInfoHolder,
        Config config
	) {
        final String METHOD
			= "filter_MC_Aux_Task_Escalation_IE_State_Changed";

        try {
            // Four tests are chained with short-circuiting &&. Both header ids must be present,
            // the event code's string length must equal one constant, and the code concatenated
            // with a second constant must occur within a third constant string. Finally, the
            // top-level template name lookup must be empty. The code is passed through the
            // marshaller into an atomic value before the concat. Per the condition text in the
            // failure message below, the list holds space-separated codes and a space is appended,
            // so a five-character code such as 53201 becomes "53201 " and is found.
            if ( XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ))).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ))).toBoolean() )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) )), com.ibm.wbimonitor.mm.runtime.Constants.constant90)).toBoolean() )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnContains(com.ibm.wbimonitor.mm.runtime.Constants.constant176,XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ), XsAnyAtomicType.class),(XsAnyAtomicType) com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall.instance.marshall(com.ibm.wbimonitor.mm.runtime.Constants.constant5, XsAnyAtomicType.class)))).toBoolean() )).toBoolean() && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(event.getValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) ))).toBoolean() )).toBoolean() ) {
                if ( getLogger().isLoggable(WsLevel.FINER) ) {
                    getLogger().logp(
                            WsLevel.FINER,
                            getLoggerName(),
                            METHOD,
                            "Filter for State Changed matched!" 
                    );
                }

                // --------------------------------------------------------------------
                // The event matched the filter, so it is intended for this model.
                eventInfoHolder.setEventForModel(true);

                // --------------------------------------------------------------------
                // Populate the root instance id.
                //
                getRootInstanceID_MC_Aux_Task_Escalation_IE_State_Changed_44(
                    event,
                    eventInfoHolder,
                    config
                );
                
                // --------------------------------------------------------------------
                // Populate the sequence id.
                //
                getSequenceID_MC_Aux_Task_Escalation_IE_State_Changed_44(
                    event,
                    eventInfoHolder,
                    config
                );
                
            
                // The status is recorded under the Aux_Task_Escalation key, and only after both
                // helpers numbered 44 have returned.
                event.setEventFilterStatus("Task_Definition__Task_Execution__Aux_Task_Escalation__IE_State_Changed", true);
                // The key and creation time read the first event through the [1] index, while the
                // filter tests above use paths without that index.
                event.setEventSpecifiedKey((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ) );
                if (event.getCreationTime()==null)
                    event.setCreationTime((String) event.getScalarValueOf( "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class ));
            } else {
                // A miss leaves the holder untouched here as well; only the wrapper's status
                // changes.
                event.setEventFilterStatus("Task_Definition__Task_Execution__Aux_Task_Escalation__IE_State_Changed", false);
                if ( getLogger().isLoggable(WsLevel.FINEST) ) {
                    getLogger().logp(
                            WsLevel.FINEST,
                            getLoggerName(),
                            METHOD,
                            "Filter for State Changed did NOT match!" 
                    );
                }
            }
        } catch (Throwable t) {
            if ( getLogger().isLoggable(WsLevel.FINE) ) {
                getLogger().logp(
                        WsLevel.FINE,
                        getLoggerName(),
                        METHOD,
                        "stack",
                        t
                );
            }
            // The logged condition text here writes out the length and code-list tests in full,
            // alongside the header id and template name tests.
            if ( getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config) ) {
                LoggingUtil.logp(
                    getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0204E",
                    new Object[] {
                        "Global_Process_Monitor",
                        "Global Process Monitor",
                        "2010-04-28T00:00:00Z",
                        "Aux_Task_Escalation",
                        "Aux Task Escalation",
                        "State_Changed",
                        "State Changed",
                        "fn:exists( State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID ) and fn:exists( State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:string-length( State_Changed/eventPointData/htm:HTMEventCode ) = 5 and fn:contains( '53001 53201 53202 53204 53205 ', fn:concat( State_Changed/eventPointData/htm:HTMEventCode ,' ') ) and fn:empty(State_Changed/topLevelTaskTemplateName)",
                        event.getEventDisplayKey(),
                        StringUtil.stringify(t)
                    }
                );
            }
            // As with the other filters, the throwable is stored and the model flag is set to
            // true, the same flag a match sets.
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
            eventInfoHolder.setFailureCausingException( t );
            eventInfoHolder.setEventForModel(true);

            // Exit logging of the holder happens only at FINER and only after all three failure
            // fields have been set.
            if (getLogger().isLoggable(WsLevel.FINER)) {
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder);
            }
        }
    }

}
