/*
 * Decides, for each incoming event, whether it belongs to one of three subscriptions by evaluating
 * an XPath-style condition over paths in the event's XML. Each private filter method takes the
 * same route: it evaluates the condition. On a match it flags the event for the model, derives the
 * root instance ID and then the sequence ID, records a true filter status under the subscription's
 * key, and takes the event key and, if missing, the creation time from the first CommonBaseEvent.
 * On no match it records a false status. The EventWrapper and EventInfoHolder passed in are the
 * shared state every step writes to, and any Throwable is recorded in the holder instead of
 * propagating.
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
 * The three filter methods are private, so they can be reached only through other members of this
 * class, which pass in the event, its holder and the config.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter 
{

    /************ Filter methods ***********/
    
    private void filter_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    { final String METHOD = "filter_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update";

        // The try covers the condition and all follow-up steps, so an error while deriving IDs or
        // reading the key is handled the same way as an error in evaluating the condition.
        try {
            // Four terms are joined by Java &&, and each partial result is rewrapped in XsBoolean
            // and fnBoolean. Because && short-circuits, later paths are not read once a term is
            // false. For example, an event without taskDefinitionIdentifier fails at the second
            // term, and neither taskExecutionIdentifier nor MonitoringModelID is read. getValueOf
            // yields a list, and fnExists is true only when it is non-empty. The last term
            // compares the MonitoringModelID context value with Constants.constant1.
            if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionWorkItemUpdate/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class) ))).toBoolean() 
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskDefinitionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class) ))).toBoolean())).toBoolean() 
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:taskExecutionIdentifier/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class) ))).toBoolean())).toBoolean() 
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)), Constants.constant1)).toBoolean()))
            .toBoolean())
                {
                // The level check avoids the logp call when FINER tracing is off.
                if(this.getLogger().isLoggable(WsLevel.FINER))
                    this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Filter for Aux Report Work Item Update matched!");
                // This flag is set before the IDs are derived. The no-match branch never clears
                // it, so a true already set on this holder stays.
                eventInfoHolder.setEventForModel(true);
                
                // The root instance ID is derived first and the sequence ID second. Both helpers
                // write their results into the same holder.
                getRootInstanceID_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_48(event, eventInfoHolder, config);
                            getSequenceID_MC_Task_Execution_Work_Item_Update_History_IE_Aux_Report_Work_Item_Update_48(event, eventInfoHolder, config);
                
                // The key names the path from the task definition through the task execution to
                // this subscription. It is set to true here and to false in the else branch, but
                // it is not set at all when an exception is caught.
                event.setEventFilterStatus("Task_Definition__Task_Execution__Task_Execution_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update",true);
                
                // Only the first CommonBaseEvent ([1]) supplies the key, even if the envelope
                // holds several events.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
                // A creation time already on the wrapper is kept. Only a null one is filled from
                // the first event's attribute.
                if(event.getCreationTime()==null)
                    {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
                    }
                }
            else
                {
                // A miss records only the false status. The holder, the event key and the creation
                // time are left as they were.
                event.setEventFilterStatus("Task_Definition__Task_Execution__Task_Execution_Work_Item_Update_History__IE_Aux_Report_Work_Item_Update",false);
                if(this.getLogger().isLoggable(WsLevel.FINEST))
                    this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "Filter for Aux Report Work Item Update did NOT match!");
                }

        } catch (Throwable t) {
            // The stack trace goes out at FINE, independent of whether the SEVERE report below is
            // written.
            if(this.getLogger().isLoggable(WsLevel.FINE)) this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            // The SEVERE message is written only when reportFilterFailureInLog allows it for this
            // config. Its arguments carry the model and subscription names, the condition's source
            // text, the event's display key and the stringified throwable.
            if(this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                {
                LoggingUtil.logp( this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Task_Execution_Work_Item_Update_History","Work Item Update History","Aux_Report_Work_Item_Update","Aux Report Work Item Update","fn:exists ( Aux_Report_Work_Item_Update/taskExecutionWorkItemUpdate ) and fn:exists( Aux_Report_Work_Item_Update/taskDefinitionIdentifier ) and fn:exists( Aux_Report_Work_Item_Update/taskExecutionIdentifier ) and Aux_Report_Work_Item_Update/monitorModelId = fct:monitor-model-id()",event.getEventDisplayKey(),StringUtil.stringify(t)});
                }
                    // The failure is stored in the holder and not rethrown, so the caller gets
                    // back normally and must check the holder's status.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // A failed event is still flagged for the model, the same flag a match sets. Its
            // filter status, however, stays unset.
            eventInfoHolder.setEventForModel(true);
            // The exit trace prints the holder after the failure details have been stored in it.
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
                
            }
        }
    }
    
    /**
     * Matches events whose eventPointData has processTemplateName, bpelId and
     * activityTemplateName, and whose activityKind ends with Constants.constant210. The condition
     * text in the error message gives that suffix as 'KIND_STAFF'.
     */
    private void filter_MC_Task_Definition_Inline_IE_Exists_Inline(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    { 
        final String METHOD = "filter_MC_Task_Definition_Inline_IE_Exists_Inline";

        try {
            // The activityKind term uses getScalarValueOf, a single value cast to String.
            // xsString_PreservingNull passes null on to fnEndsWith instead of replacing it. The
            // three existence checks run first and short-circuit the rest when any of them fails.
            if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class) ))).toBoolean() 
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class) ))).toBoolean())).toBoolean() 
            && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class) ))).toBoolean())).toBoolean() 
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEndsWith(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityKind/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)), Constants.constant210)).toBoolean()))
            .toBoolean())
                {
                if(this.getLogger().isLoggable(WsLevel.FINER))
                    this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Filter for Exists Inline matched!");
                // As in the other filters, this is the only place on the match path that sets the
                // flag, and nothing here resets it to false.
                eventInfoHolder.setEventForModel(true);
                
                // The order is again root instance ID, then sequence ID, and both write into the
                // holder.
                getRootInstanceID_MC_Task_Definition_Inline_IE_Exists_Inline_49(event, eventInfoHolder, config);
                            getSequenceID_MC_Task_Definition_Inline_IE_Exists_Inline_49(event, eventInfoHolder, config);
                
                // This key has no parent-context prefix, unlike the keys of the other two filters.
                event.setEventFilterStatus("Task_Definition_Inline__IE_Exists_Inline",true);
                
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
                // Only a missing creation time is filled in, so an earlier value wins.
                if(event.getCreationTime()==null)
                    {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
                    }
                }
            else
                {
                // The false status is written under the same key that a match would set to true.
                event.setEventFilterStatus("Task_Definition_Inline__IE_Exists_Inline",false);
                if(this.getLogger().isLoggable(WsLevel.FINEST))
                    this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "Filter for Exists Inline did NOT match!");
                }

        } catch (Throwable t) {
            if(this.getLogger().isLoggable(WsLevel.FINE)) this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            // The logged condition text is the readable form of the test above, so a failure
            // report shows which condition was being evaluated.
            if(this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                {
                LoggingUtil.logp( this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Task_Definition_Inline","Task Definition Inline","Exists_Inline","Exists Inline","fn:exists( Exists_Inline/eventPointData/bpc:processTemplateName ) and fn:exists( Exists_Inline/eventPointData/bpc:bpelId ) and fn:exists( Exists_Inline/eventPointData/bpc:activityTemplateName ) and fn:ends-with( Exists_Inline/eventPointData/bpc:activityKind, 'KIND_STAFF' )",event.getEventDisplayKey(),StringUtil.stringify(t)});
                }
                    // The status is recorded as FAILED_UNKNOWN_CAUSES whatever the Throwable's
                    // type is.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // The event remains flagged for the model even though its evaluation failed.
            eventInfoHolder.setEventForModel(true);
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
                
            }
        }
    }
    
    /**
     * Matches events that carry an ECSCurrentID in the header and a processTemplateName, and whose
     * BPCEventCode equals Constants.constant137. The condition text in the error message gives
     * that code as '21020'.
     */
    private void filter_MC_Task_Execution_Inline_IE_Deleted_Inline(EventWrapper event, EventInfoHolder eventInfoHolder, Config config)
    { 
        final String METHOD = "filter_MC_Task_Execution_Inline_IE_Deleted_Inline";

        try {
            // With three terms there are only two && joins, so the wrapping is one level shallower
            // than in the other filters. The equality term is reached only when both paths exist.
            if( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean( new XsBoolean( XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class) ))).toBoolean() 
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString( event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class) ))).toBoolean())).toBoolean() 
                    && XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull( (String) event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class)), Constants.constant137)).toBoolean()))
            .toBoolean())
                {
                if(this.getLogger().isLoggable(WsLevel.FINER))
                    this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Filter for Deleted Inline matched!");
                // The flag is set before the ID helpers run, so it stays true even if one of them
                // throws and control moves to the catch.
                eventInfoHolder.setEventForModel(true);
                
                // The same order applies here: root instance ID, then sequence ID.
                getRootInstanceID_MC_Task_Execution_Inline_IE_Deleted_Inline_50(event, eventInfoHolder, config);
                            getSequenceID_MC_Task_Execution_Inline_IE_Deleted_Inline_50(event, eventInfoHolder, config);
                
                // The key places this subscription under the inline task definition and task
                // execution contexts.
                event.setEventFilterStatus("Task_Definition_Inline__Task_Execution_Inline__IE_Deleted_Inline",true);
                
                // The event key comes from the globalInstanceId of the first CommonBaseEvent.
                event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
                if(event.getCreationTime()==null)
                    {
                    event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z",String.class));
                    }
                }
            else
                {
                // Only the status is written on a miss. The event key and creation time are left
                // unchanged.
                event.setEventFilterStatus("Task_Definition_Inline__Task_Execution_Inline__IE_Deleted_Inline",false);
                if(this.getLogger().isLoggable(WsLevel.FINEST))
                    this.getLogger().logp(WsLevel.FINEST, this.getLoggerName(), METHOD, "Filter for Deleted Inline did NOT match!");
                }

        } catch (Throwable t) {
            if(this.getLogger().isLoggable(WsLevel.FINE)) this.getLogger().logp(WsLevel.FINE, this.getLoggerName(), METHOD, "stack", t);
            // The SEVERE report depends on both the logger level and the config check.
            if(this.getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config))
                {
                LoggingUtil.logp( this.getLogger(), WsLevel.SEVERE, this.getLoggerName(), METHOD, "CWMRT0204E", new Object[] {"Global_Process_Monitor","Global Process Monitor","2010-04-28T00:00:00Z","Task_Execution_Inline","Task Execution Inline","Deleted_Inline","Deleted Inline","fn:exists( Deleted_Inline/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:exists( Deleted_Inline/eventPointData/bpc:processTemplateName ) and Deleted_Inline/eventPointData/bpc:BPCEventCode = '21020'",event.getEventDisplayKey(),StringUtil.stringify(t)});
                }
                    // The failure cause is stored as FAILED_UNKNOWN_CAUSES together with the
                    // throwable itself on the next line.
                    eventInfoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            eventInfoHolder.setFailureCausingException(t);
            // As in the other catch blocks, the event is kept flagged for the model.
            eventInfoHolder.setEventForModel(true);
            if (this.getLogger().isLoggable(WsLevel.FINER)) {
                // The holder's string form, including the stored failure, is traced on exit.
                this.getLogger().logp(WsLevel.FINER, this.getLoggerName(), METHOD, "Exit: infoHolder="+eventInfoHolder);
                
            }
        }
    }
}
