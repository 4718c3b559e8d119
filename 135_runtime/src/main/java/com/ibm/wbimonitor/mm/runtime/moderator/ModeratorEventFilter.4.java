/*
 * Sends one incoming event through a fixed, ordered chain of filter calls and records the outcome
 * in the EventInfoHolder that the filters share. locateValues first sets the event's extension
 * name from an XPath lookup and clears the holder's model flag. It then calls each filter in turn.
 * A filter is skipped once the holder's status is FAILED_UNKNOWN_CAUSES, and also once the event
 * has been marked for the model, unless values are not passed by reference. After the chain,
 * determineIfTransferEvent runs and a status still at RUNNING becomes SUCCESS. A Throwable raised
 * in that span is logged and turned into a failed status on the holder, and getXPathCompiler picks
 * one of two static compilers by the same pass-by-reference flag.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xsp.XPathCompiler;
import com.ibm.websphere.logging.WsLevel;

/**
 * The superclass has the same simple name, so it is written fully qualified in the extends clause;
 * an import of it would clash with this class's own name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter
{
    /**
     * Static, so one compiler is shared by every instance of this filter; getXPathCompiler returns
     * it when values are passed by reference.
     */
    static private XPathCompiler xpathCompiler1;

    /**
     * Static companion to xpathCompiler1; getXPathCompiler returns it when values are not passed
     * by reference.
     */
    static private XPathCompiler xpathCompiler2;

    /**
     * Picks the compiler by the flag alone, so a caller gets xpathCompiler1 for true and
     * xpathCompiler2 for false, with no other lookup.
     */
    public XPathCompiler getXPathCompiler(boolean valuesPassByReference)
    {
        if (valuesPassByReference)
        {
            return xpathCompiler1;
        }
        else
        {
            return xpathCompiler2;
        }
    }

    /**
     * The holder's status and model flag tie the filter calls together: each filter reads them and
     * may change them, and the guards before each call read them again. Config is used before the
     * try block, so a null config or event makes an exception that reaches the caller instead of
     * the catch below.
     */
    public void locateValues(
        EventWrapper event,
        EventInfoHolder infoHolder,
        Config config)
    {
        // Method name passed to every logp call in this method so entry, exit and failure records
        // name the same source method.
        String METHOD = "locateValues";
        // The level check avoids building the entry record when FINER tracing is off; the exit
        // trace at the end uses the same guard.
        if (getLogger().isLoggable(WsLevel.FINER))
        {
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Entry");
        }

        // When values are not passed by reference, every filter is applied even after a match
        boolean retry = !config.getCapabilityConfig().isPassByReference();

        // The extension name comes from the extensionName attribute of the first CommonBaseEvent
        // in the payload. This runs outside the try, so an XPath or cast failure here reaches the
        // caller and no filter runs.
        event.setExtensionName((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
        // Clearing the flag makes the first guard's isEventForModel test pass, so the first filter
        // runs whatever the holder held before, unless its status is already
        // FAILED_UNKNOWN_CAUSES.
        infoHolder.setEventForModel(false);

        // The try spans the whole filter chain, determineIfTransferEvent and the SUCCESS
        // promotion, so a failure in any of them goes to the catch and leaves the status as
        // FAILED_UNKNOWN_CAUSES.
        try
        {
            // Every block repeats this guard. With pass-by-reference on, retry is false, and the
            // first filter that sets eventForModel to true ends the chain. For example, if the
            // process state-changed filter at the second block sets it, every filter from the
            // step-state-changed one on is skipped. With retry true, each remaining filter is
            // still tried.
            if (!infoHolder.isEventForModel() || retry)
            {
                // The status is not reset at entry. A holder that arrives with
                // FAILED_UNKNOWN_CAUSES runs no filter at all, and a filter that sets that status
                // stops every later filter even when retry is true.
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    // Order matters: when retry is false, the first filter to claim the event
                    // wins, so moving a block changes which filter handles events that more than
                    // one would accept.
                    filter_MC_Process_Definition_IE_Exists(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_IE_State_Changed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_IE_Step_State_Changed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_IE_Aux_Report_Initiator_Identifier_And_Invocation_Depth(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Step_IE_State_Changed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Step_IE_Called_Execution_Exists(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Waiting_Duration(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Step_IE_Aux_Receive_Called_Execution_Working_Duration(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Step_State_History_IE_Aux_Report_State(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Step_Potential_Owners_History_IE_Aux_Report_Potential_Owners(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Step_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Step_Escalation_History_IE_Aux_Report_Escalation(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Step_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    // From here the chain moves on to variable, state history, process event and
                    // migration filters for process executions, still under the same two guards.
                    filter_MC_Process_Execution_Variable_IE_Accessed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Variable_Value_History_IE_Aux_Report_Variable_Value(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_State_History_IE_Aux_Report_State(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Event_IE_Process_Event_Received(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Event_IE_Scope_Event_Received(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Migration_IE_Started(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Execution_Migration_IE_Completed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    // Filters for step definitions and step executions follow. They are tried only
                    // after every process-execution filter above has declined the event or retry
                    // is true.
                    filter_MC_Step_Definition_IE_Exists(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Step_Execution_IE_State_Changed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Step_Execution_IE_Called_Execution_Exists(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Step_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Step_Execution_State_History_IE_Aux_Report_State(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Step_Execution_Escalation_History_IE_Aux_Report_Escalation(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Step_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Step_Execution_Related_Task_Execution_IE_Aux_Related_Task_Execution_Update(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    // Process migration and process version filters sit between the step and
                    // variable groups. Their place in the order decides precedence only when retry
                    // is false.
                    filter_MC_Process_Migration_IE_Started(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Migration_IE_Completed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Process_Version_IE_Detected(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Variable_Definition_IE_Accessed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    // Task definition and task execution filters begin here. When retry is false
                    // they can claim an event only if no process, step or variable filter above
                    // already did.
                    filter_MC_Task_Definition_IE_Exists(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Definition_IE_Aux_Process_Event(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Definition_IE_Aux_Activity_Event(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_IE_Deleted(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_IE_State_Changed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_IE_Escalation_State_Changed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_IE_Subtask_Execution_Exists(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_IE_Aux_Report_From_Parent_Task(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_IE_Aux_Related_Process_Execution_Information(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    // This escalation state filter is called with the same guards between the task
                    // execution filters and their history filters, so its position in the chain
                    // follows the same first-match rule.
                    filter_MC_Aux_Task_Escalation_IE_State_Changed(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_State_History_IE_Aux_Report_State(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_Escalation_History_IE_Aux_Report_Escalation(event, infoHolder, config);
                }
            }
            
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_Potential_Owners_History_IE_Aux_Report_Potential_Owners(event, infoHolder, config);
                }
            }            
            
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    // The inline task filters run last in the chain, so when retry is false any
                    // non-inline filter above that accepts the event takes precedence over them.
                    filter_MC_Task_Definition_Inline_IE_Exists_Inline(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_Inline_IE_Deleted_Inline(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_Inline_IE_State_Changed_Inline(event, infoHolder, config);
                }
            }
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_State_History_Inline_IE_Aux_Report_State(event, infoHolder, config);
                }
            }
 
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_Potential_Owners_History_Inline_IE_Aux_Report_Potential_Owners(event, infoHolder, config);
                }
            }   
            if (!infoHolder.isEventForModel() || retry)
            {
                if (infoHolder.getStatus() != EventDeserializationStatus.FAILED_UNKNOWN_CAUSES)
                {
                    filter_MC_Task_Execution_Work_Item_Update_History_Inline_IE_Aux_Report_Work_Item_Update(event, infoHolder, config);
                }
            }
            // Called without the guards, so it runs whether or not a filter matched and even when
            // the status is already FAILED_UNKNOWN_CAUSES.
            determineIfTransferEvent(event, infoHolder, config);

            // Only RUNNING is promoted. Any other status a filter left, such as
            // FAILED_UNKNOWN_CAUSES, is kept, and a holder that was not RUNNING on entry keeps its
            // status too.
            if (infoHolder.getStatus() == EventDeserializationStatus.RUNNING)
            {
                infoHolder.setStatus(EventDeserializationStatus.SUCCESS);
            }
        }
        catch (Throwable err)
        {
            // The full stack trace is written only at FINE. The SEVERE record below carries the
            // error as a string instead.
            if (getLogger().isLoggable(WsLevel.FINE))
            {
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", err);
            }
            // The SEVERE message needs both the logger level and reportFilterFailureInLog(config)
            // to allow it; otherwise the failure is recorded only on the holder.
            if (getLogger().isLoggable(WsLevel.SEVERE))
            {
                if (reportFilterFailureInLog(config))
                {
                    // The message takes ten inserts: the fixed identifiers and version string of
                    // this filter, five empty strings, then the event's display key and the
                    // stringified error, in that order.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD,
                        "CWMRT0204E", new Object[] { "Global_Process_Monitor", "Global Process Monitor", "2010-04-28T00:00:00Z", "", "", "", "", "", 
                             event.getEventDisplayKey(), StringUtil.stringify(err) });
                }
            }
            // The same status value that the guards test, so a caller sees a thrown failure the
            // same way as a failure a filter reported itself.
            infoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
            // Keeps the Throwable on the holder so the cause is still there for the caller even
            // when the logging above is suppressed.
            infoHolder.setFailureCausingException( err );
            // Unlike the false set before the chain, a caught Throwable always leaves
            // eventForModel true, together with FAILED_UNKNOWN_CAUSES and the stored exception.
            infoHolder.setEventForModel(true);
        }
        
        // Runs on both the success and the failure paths, so the exit trace shows the final status
        // and flag the holder ends with.
        if (getLogger().isLoggable(WsLevel.FINER))
        {
            getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + infoHolder);
        }
    }       
}
