/*
 * Runs filter tests against incoming events. Each private method checks one set of path conditions
 * against the wrapped event XML. On a match it marks the event as belonging to the model, calls
 * two ID helpers, records a named filter status of true, and copies the key and creation time from
 * the first CommonBaseEvent. On a miss it only records the status as false. Each method catches
 * any Throwable, logs it, and marks the info holder as failed but still for the model;
 * currentEvent and infoHolder are the shared state all five filters write.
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
 * The five filter methods share one shape and differ only in the condition, the status key, the
 * helper pair and the log arguments, so a change to match or failure handling has to be made in
 * each to keep them alike.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Matches when the event has both a process template name and a BPEL id and its BPC event code
     * equals Constants.constant120. Nothing is returned; results land in currentEvent (filter
     * status, key, creation time) and infoHolder (model flag, failure state).
     */
    private void filter_MC_Variable_Definition_IE_Accessed(final EventWrapper currentEvent,  
        final EventInfoHolder infoHolder, Config config) {
        // METHOD is passed to every trace and SEVERE log call, so each log line can be tied to
        // this filter.
        final String METHOD = "filter_MC_Variable_Definition_IE_Accessed";       
         
        // The try covers both the condition and every step of the matched branch, so a throw from
        // any helper or lookup ends up in the catch below.
        try {
            // getValueOf returns every text node at the path, and fnExists is true when that list
            // is non-empty. Java && short-circuits: for an event without processTemplateName the
            // first test is false, so bpelId and the event code are never read and the else branch
            // runs. The XsBoolean/fnBoolean wrapping turns each Java boolean into an XPath boolean
            // and back without changing its value.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                            &&
                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
                    &&
                    XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
                            Constants.constant120
                            )).toBoolean())).toBoolean()
            )
            {   // filter matches for "Accessed"
                // Matches are traced at FINER while misses use FINEST, so enabling FINER shows
                // matches without every miss.
                if (getLogger().isLoggable(WsLevel.FINER)){
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Accessed matched!");
                }
                // The model flag is set before the ID helpers run, so it is already true if one of
                // them throws; the catch sets it to true as well.
                infoHolder.setEventForModel(true);
                
                // The root instance ID is derived before the sequence ID, and both come before the
                // status is recorded. If either helper throws, control jumps to the catch and true
                // is never written under this filter's status key.
                getRootInstanceID_MC_Variable_Definition_IE_Accessed_34(currentEvent, infoHolder, config);
                getSequenceID_MC_Variable_Definition_IE_Accessed_34(currentEvent, infoHolder, config);
                // The else branch writes false under the same key, so after a run that does not
                // throw, this key always holds a value for the event.
                currentEvent.setEventFilterStatus("Process_Definition__Variable_Definition__IE_Accessed",true);
                
                //Set eventspecifiedkey
                currentEvent.setEventSpecifiedKey(
                    (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                );
                // Set creation time if not already set.
                if (currentEvent.getCreationTime() == null) {
                    // Like globalInstanceId above, the creation time comes from the first
                    // CommonBaseEvent only, through the [1] predicate; later events in the same
                    // envelope are not consulted.
                    currentEvent.setCreationTime(
                        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                    );
                }
            } else {
                // filter does NOT match
                currentEvent.setEventFilterStatus("Process_Definition__Variable_Definition__IE_Accessed",false);
                // Only the miss is recorded; infoHolder is left untouched, so its model flag and
                // status keep whatever values they already had.
                if (getLogger().isLoggable(WsLevel.FINEST)){
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Accessed did NOT match!");
                }
            }
        } catch (Throwable e) {
            
            // The catch takes any Throwable, Errors included. The full stack goes only to FINE;
            // the SEVERE message below carries the exception only as a string.
            if (getLogger().isLoggable(WsLevel.FINE)){
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
            }
            
            // Two things must both hold for the SEVERE message: the level must be enabled and
            // reportFilterFailureInLog(config) must be true. With the second false the message is
            // suppressed, but the failure is still recorded in infoHolder below.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                // The arguments name the model, the context and the event, each by id and display
                // name, then the filter expression text and the event's display key, so the log
                // line alone shows which filter failed on which event.
                LoggingUtil.logp(getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0204E",
                    new Object[] { 
                        "Global_Process_Monitor",
                        "Global Process Monitor",
                        "2010-04-28T00:00:00Z",
                        "Variable_Definition",
                        "Variable Definition",
                        "Accessed",
                        "Accessed",
                        "fn:exists( Accessed/eventPointData/bpc:processTemplateName ) and fn:exists( Accessed/eventPointData/bpc:bpelId ) and Accessed/eventPointData/bpc:BPCEventCode = '21090'",
                        currentEvent.getEventDisplayKey(),                        
                        StringUtil.stringify(e)
                      });

            }
            // No filter status is written in the catch. If the creation-time lookup throws, for
            // example, true was already recorded above and stays.
            infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            infoHolder.setFailureCausingException(e);
            // This is set to true even on failure, so the event is marked for the model with a
            // failed status rather than looking like an event no filter matched.
            infoHolder.setEventForModel(true);
            // infoHolder is concatenated into the message, so its string form is built only when
            // FINER is enabled.
            if (getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + infoHolder);
            }
        }    
    }

    /**
     * Matches when an HTM event code is present and no top-level task template name is present.
     * fnEmpty is the inverse of fnExists and is true when the path yields no text nodes.
     */
    private void filter_MC_Task_Definition_IE_Exists(final EventWrapper currentEvent,  
        final EventInfoHolder infoHolder, Config config) {
        final String METHOD = "filter_MC_Task_Definition_IE_Exists";       
         
        try {
            // For an event carrying both HTMEventCode and topLevelTaskTemplateName, the first test
            // is true and the fnEmpty test is false, so the event misses. If HTMEventCode is
            // absent, the template name is never read.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                    &&
                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
            )
            {   // filter matches for "Exists"
                if (getLogger().isLoggable(WsLevel.FINER)){
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Exists matched!");
                }
                infoHolder.setEventForModel(true);
                
                // This filter uses its own helper pair, in the same root-then-sequence order and
                // again before the status is set.
                getRootInstanceID_MC_Task_Definition_IE_Exists_35(currentEvent, infoHolder, config);
                getSequenceID_MC_Task_Definition_IE_Exists_35(currentEvent, infoHolder, config);
                // The status key differs from the context and event names used in the SEVERE
                // arguments below, so matching log lines to status keys needs both.
                currentEvent.setEventFilterStatus("Task_Definition__IE_Exists",true);
                
                //Set eventspecifiedkey
                currentEvent.setEventSpecifiedKey(
                    (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                );
                // Set creation time if not already set.
                if (currentEvent.getCreationTime() == null) {
                    currentEvent.setCreationTime(
                        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                    );
                }
            } else {
                // filter does NOT match
                currentEvent.setEventFilterStatus("Task_Definition__IE_Exists",false);
                if (getLogger().isLoggable(WsLevel.FINEST)){
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Exists did NOT match!");
                }
            }
        } catch (Throwable e) {
            
            if (getLogger().isLoggable(WsLevel.FINE)){
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
            }
            
            // This is the same reporting gate as the other filters; its arguments carry this
            // filter's context, event and expression text.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0204E",
                    new Object[] { 
                        "Global_Process_Monitor",
                        "Global Process Monitor",
                        "2010-04-28T00:00:00Z",
                        "Task_Definition",
                        "Task Definition",
                        "Exists",
                        "Exists",
                        "fn:exists( Exists/eventPointData/htm:HTMEventCode ) and fn:empty(Exists/topLevelTaskTemplateName)",
                        currentEvent.getEventDisplayKey(),                        
                        StringUtil.stringify(e)
                      });

            }
            // As in the other filters, the failure is stored and the model flag is forced on,
            // while any status already written is left as it was.
            infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            infoHolder.setFailureCausingException(e);
            infoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + infoHolder);
            }
        }    
    }

    /**
     * Matches on a single test: a processTemplateId directly under eventPointData. With only one
     * condition there is no && chain, so one path lookup decides the result.
     */
    private void filter_MC_Task_Definition_IE_Aux_Process_Event(final EventWrapper currentEvent,  
        final EventInfoHolder infoHolder, Config config) {
        final String METHOD = "filter_MC_Task_Definition_IE_Aux_Process_Event";       
         
        try {
            // Because the path stops at eventPointData's direct child, a processTemplateId nested
            // under activityExt does not satisfy this test. That nested case is what the Aux
            // Activity filter checks.
            if (XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
            )
            {   // filter matches for "Aux Process Event"
                if (getLogger().isLoggable(WsLevel.FINER)){
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Process Event matched!");
                }
                infoHolder.setEventForModel(true);
                
                // This is the third helper pair, called in the same order before the status is
                // written, so a throw here also leaves this status key unwritten.
                getRootInstanceID_MC_Task_Definition_IE_Aux_Process_Event_36(currentEvent, infoHolder, config);
                getSequenceID_MC_Task_Definition_IE_Aux_Process_Event_36(currentEvent, infoHolder, config);
                currentEvent.setEventFilterStatus("Task_Definition__IE_Aux_Process_Event",true);
                
                //Set eventspecifiedkey
                currentEvent.setEventSpecifiedKey(
                    (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                );
                // Set creation time if not already set.
                if (currentEvent.getCreationTime() == null) {
                    currentEvent.setCreationTime(
                        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                    );
                }
            } else {
                // filter does NOT match
                currentEvent.setEventFilterStatus("Task_Definition__IE_Aux_Process_Event",false);
                // Misses on this single-test filter are traced only at FINEST, like every other
                // miss.
                if (getLogger().isLoggable(WsLevel.FINEST)){
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Process Event did NOT match!");
                }
            }
        } catch (Throwable e) {
            
            if (getLogger().isLoggable(WsLevel.FINE)){
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
            }
            
            // A SEVERE message for this filter needs both the level enabled and
            // reportFilterFailureInLog(config) true.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0204E",
                    new Object[] { 
                        "Global_Process_Monitor",
                        "Global Process Monitor",
                        "2010-04-28T00:00:00Z",
                        "Task_Definition",
                        "Task Definition",
                        "Aux_Process_Event",
                        "Aux Process Event",
                        "fn:exists( Aux_Process_Event/eventPointData/bpc:processTemplateId )",
                        currentEvent.getEventDisplayKey(),                        
                        StringUtil.stringify(e)
                      });

            }
            // The failure state replaces any status already in infoHolder, whatever an earlier
            // filter wrote there.
            infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            infoHolder.setFailureCausingException(e);
            infoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + infoHolder);
            }
        }    
    }

    /**
     * This mirrors the Aux Process filter but looks for processTemplateId under
     * eventPointData/activityExt. An event with only the nested id matches here but not there, and
     * one with only the direct id matches there but not here.
     */
    private void filter_MC_Task_Definition_IE_Aux_Activity_Event(final EventWrapper currentEvent,  
        final EventInfoHolder infoHolder, Config config) {
        final String METHOD = "filter_MC_Task_Definition_IE_Aux_Activity_Event";       
         
        try {
            // If activityExt is missing or has no processTemplateId text, fnExists sees an empty
            // list and the else branch records false.
            if (XPathFunctionsAndOperators.fnBoolean(
                    XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:activityExt/bpc:processTemplateId/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
            )
            {   // filter matches for "Aux Activity Event"
                if (getLogger().isLoggable(WsLevel.FINER)){
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Aux Activity Event matched!");
                }
                infoHolder.setEventForModel(true);
                
                // This helper pair is again called before the status is set, so a throw here
                // leaves the status key unwritten.
                getRootInstanceID_MC_Task_Definition_IE_Aux_Activity_Event_37(currentEvent, infoHolder, config);
                getSequenceID_MC_Task_Definition_IE_Aux_Activity_Event_37(currentEvent, infoHolder, config);
                currentEvent.setEventFilterStatus("Task_Definition__IE_Aux_Activity_Event",true);
                
                //Set eventspecifiedkey
                currentEvent.setEventSpecifiedKey(
                    (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                );
                // Set creation time if not already set.
                if (currentEvent.getCreationTime() == null) {
                    currentEvent.setCreationTime(
                        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                    );
                }
            } else {
                // filter does NOT match
                currentEvent.setEventFilterStatus("Task_Definition__IE_Aux_Activity_Event",false);
                if (getLogger().isLoggable(WsLevel.FINEST)){
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Aux Activity Event did NOT match!");
                }
            }
        } catch (Throwable e) {
            
            if (getLogger().isLoggable(WsLevel.FINE)){
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
            }
            
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
                    WsLevel.SEVERE,
                    getLoggerName(),
                    METHOD,
                    "CWMRT0204E",
                    new Object[] { 
                        "Global_Process_Monitor",
                        "Global Process Monitor",
                        "2010-04-28T00:00:00Z",
                        "Task_Definition",
                        "Task Definition",
                        "Aux_Activity_Event",
                        "Aux Activity Event",
                        "fn:exists( Aux_Activity_Event/eventPointData/bpc:activityExt/bpc:processTemplateId )",
                        currentEvent.getEventDisplayKey(),                        
                        StringUtil.stringify(e)
                      });

            }
            infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            infoHolder.setFailureCausingException(e);
            // The model flag is forced on in the failure path here too, so failed events stay
            // marked as belonging to the model.
            infoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + infoHolder);
            }
        }    
    }

    /**
     * Matches on three conditions. An ECSCurrentID must exist in eventHeaderData rather than
     * eventPointData, the HTM event code must equal Constants.constant195, and there must be no
     * top-level task template name. The status key is nested under the task definition context.
     */
    private void filter_MC_Task_Execution_IE_Deleted(final EventWrapper currentEvent,  
        final EventInfoHolder infoHolder, Config config) {
        final String METHOD = "filter_MC_Task_Execution_IE_Deleted";       
         
        try {
            // The conditions are evaluated left to right with short-circuit &&. Without an
            // ECSCurrentID, neither the event code nor the template name is read. With an
            // ECSCurrentID but a different code, the template name is still never read.
            if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                    XPathFunctionsAndOperators.fnBoolean(new XsBoolean(
                            XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean()
                            &&
                            XPathFunctionsAndOperators.fnBoolean(
                                XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull((String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)),
                                Constants.constant195
                                )).toBoolean())).toBoolean()
                    &&
                    XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(currentEvent.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)))).toBoolean())).toBoolean()
            )
            {   // filter matches for "Deleted"
                if (getLogger().isLoggable(WsLevel.FINER)){
                    getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Filter for Deleted matched!");
                }
                infoHolder.setEventForModel(true);
                
                // This filter's helper pair runs in the same order as the others; a throw from
                // either skips the status write below.
                getRootInstanceID_MC_Task_Execution_IE_Deleted_38(currentEvent, infoHolder, config);
                getSequenceID_MC_Task_Execution_IE_Deleted_38(currentEvent, infoHolder, config);
                // The else branch uses this same nested key, so a match and a miss always write
                // under the same key.
                currentEvent.setEventFilterStatus("Task_Definition__Task_Execution__IE_Deleted",true);
                
                //Set eventspecifiedkey
                currentEvent.setEventSpecifiedKey(
                    (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                );
                // Set creation time if not already set.
                if (currentEvent.getCreationTime() == null) {
                    currentEvent.setCreationTime(
                        (String) currentEvent.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime","Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
                    );
                }
            } else {
                // filter does NOT match
                currentEvent.setEventFilterStatus("Task_Definition__Task_Execution__IE_Deleted",false);
                // A miss writes only the false status and leaves infoHolder untouched.
                if (getLogger().isLoggable(WsLevel.FINEST)){
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Deleted did NOT match!");
                }
            }
        } catch (Throwable e) {
            
            if (getLogger().isLoggable(WsLevel.FINE)){
                getLogger().logp(WsLevel.FINE, getLoggerName(), METHOD, "stack", e);
            }
            
            // The expression text logged here refers to baseData, while the code reads
            // eventHeaderData directly; both name the ECSCurrentID test.
            if (getLogger().isLoggable(WsLevel.SEVERE) && reportFilterFailureInLog(config)) {
                LoggingUtil.logp(getLogger(),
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
                        "Deleted",
                        "Deleted",
                        "fn:exists( Deleted/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and Deleted/eventPointData/htm:HTMEventCode = '51002' and fn:empty(Deleted/topLevelTaskTemplateName)",
                        currentEvent.getEventDisplayKey(),                        
                        StringUtil.stringify(e)
                      });

            }
            // The failure status, exception and model flag are set just as in the other filters,
            // so callers can handle a failure from any filter the same way.
            infoHolder.setStatus(EventDeserializationStatus.FAILED_UNKNOWN_CAUSES);
            infoHolder.setFailureCausingException(e);
            infoHolder.setEventForModel(true);
            if (getLogger().isLoggable(WsLevel.FINER)){
                getLogger().logp(WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + infoHolder);
            }
        }    
    }

}
