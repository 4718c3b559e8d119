/*
 * Decides, for each of three event kinds, whether an incoming event wrapper matches that kind, by
 * evaluating a fixed XPath-style condition over values read from the wrapped event with the
 * runtime's XPath function helpers. Each private method follows the same path: test the condition;
 * on a match, flag the event for model processing, call that kind's root-instance and sequence ID
 * helpers, record a true filter status under the kind's key, then set the event key and, if
 * absent, the creation time. On no match it records a false status. On any Throwable it logs,
 * marks the holder failed with the cause, and still flags the event for the model. The methods
 * share state only through the EventWrapper and EventInfoHolder passed in.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.moderator.util.EventDeserializationStatus;
import com.ibm.wbimonitor.server.moderator.util.EventInfoHolder;
import com.ibm.wbimonitor.util.LoggingUtil;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;

/**
 * Extends the moderator filter base class of the same simple name; getLogger, getLoggerName and
 * reportFilterFailureInLog are not declared here, so they come from that base.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {

    /**
     * Tests four conditions joined by Java &&, so they run left to right and stop at the first
     * false. The header must have an ECSCurrentID text. The HTMEventCode string length must equal
     * Constants.constant90. Constants.constant206 must contain the code concatenated with
     * Constants.constant5. No topLevelTaskTemplateName text may exist. For example, an event
     * without ECSCurrentID fails the first test, and its HTMEventCode is never read.
     */
    private void filter_MC_Task_Execution_IE_State_Changed(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        // Passed to every logp call so trace entries from this filter can be told apart.
        final String METHOD = "filter_MC_Task_Execution_IE_State_Changed";
        // The test and all follow-up steps share one try block, so a failure in a lookup, a cast
        // or an ID helper ends in the catch block instead of reaching the caller.
        try {
        // Each fnBoolean(new XsBoolean(...)) pair wraps a Java boolean back into an XPath boolean
        // and unwraps it again, which keeps the grouping of the expression while short-circuit &&
        // decides the result. getValueOf yields every matching text node as a list for the exists
        // and empty tests, while getScalarValueOf yields one value, cast to String, for the length
        // and contains tests.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
        .fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ) ) ).toBoolean()
         &&
        XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.fnStringLength(
        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ) ), Constants.constant90
        ) ).toBoolean() ) ).toBoolean()
         &&
        XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.fnContains(
        Constants.constant206
        ,
        XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance
        .marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ), XsAnyAtomicType.class)
        , (XsAnyAtomicType) InternalMarshall.instance
        .marshall(Constants.constant5, XsAnyAtomicType.class) ) ) ).toBoolean() ) ).toBoolean()
         &&
        XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ) ) ).toBoolean() ) ).toBoolean()
        ) {
                 // The isLoggable guard skips the logging call entirely when FINER tracing is off.
                 if ( getLogger().isLoggable( WsLevel.FINER ) )
                    getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for State Changed matched!");
                 // To be considered for model processing
                 eventInfoHolder.setEventForModel( true );
                 
                        // Runs only after the holder is already flagged for the model; if this
                        // helper or the next one throws, control goes to the catch block and the
                        // true filter status below is never recorded.
                        getRootInstanceID_MC_Task_Execution_IE_State_Changed_39( event, eventInfoHolder, config );
                        // Receives the same event, holder and config as the root instance helper
                        // just above.
                        getSequenceID_MC_Task_Execution_IE_State_Changed_39( event, eventInfoHolder, config );
                 
                 // Recorded under a key naming this kind, and only after both ID helpers returned
                 // normally.
                 event.setEventFilterStatus("Task_Definition__Task_Execution__IE_State_Changed", true);
                 // The key comes from the globalInstanceId attribute of the first CommonBaseEvent;
                 // the [1] index picks a single node even if the document holds several.
                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                 // A creation time already on the wrapper is kept; only a null one is filled from
                 // the first CommonBaseEvent's creationTime attribute.
                 if (event.getCreationTime() == null) {
                      event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                 }
             }
             else {
                 // A non-match still records an explicit false status, so this kind gets a result
                 // on both branches of the test; only the catch path leaves it unset.
                 event.setEventFilterStatus("Task_Definition__Task_Execution__IE_State_Changed", false);
                 if ( getLogger().isLoggable( WsLevel.FINEST ) )
                      getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for State Changed did NOT match!");
             }
        }
        catch (Throwable t) {
            // The stack is traced at FINE independently of the SEVERE report below. That report is
            // written only when the logger level and reportFilterFailureInLog(config) both allow
            // it. Its inserts carry the model, type and event names, the condition text, the event
            // display key and the stringified Throwable.
            if ( getLogger().isLoggable( WsLevel.FINE  ) )
                 getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Report the filter failure for this event
            if ( getLogger().isLoggable( WsLevel.SEVERE  ) && reportFilterFailureInLog(config) )
                 LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
                           "CWMRT0204E",
                           new Object[] { "Global_Process_Monitor" , "Global Process Monitor" , "2010-04-28T00:00:00Z" , "Task_Execution" , "Task Execution" , "State_Changed" , "State Changed" , "fn:exists( State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:string-length( State_Changed/eventPointData/htm:HTMEventCode ) = 5 and fn:contains( '51001 51003 51004 51005 51006 51007 51008 51009 51010 51011 51012 51013 51014 51015 51201 51202 51204 51205 ', fn:concat( State_Changed/eventPointData/htm:HTMEventCode, ' ' ) ) and fn:empty(State_Changed/topLevelTaskTemplateName)" , event.getEventDisplayKey(), StringUtil.stringify(t)
                           } );
            // Set the status and cause and continue
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
            // The Throwable is kept on the holder alongside the failed status set just above.
            eventInfoHolder.setFailureCausingException( t );
            // A failed event is still flagged for model processing, the same as a match, while no
            // filter status is recorded for this kind on this path.
            eventInfoHolder.setEventForModel( true );
            // The trace text is built from the holder's string form, so it reflects the status and
            // cause just stored.
            if ( getLogger().isLoggable( WsLevel.FINER  ) )
                 getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder );
        }
    }


    /**
     * Same flow as the State Changed filter, with two differences: the header test reads
     * ECSParentID instead of ECSCurrentID, and the contains test searches Constants.constant176.
     * The length constant, the appended constant and the empty topLevelTaskTemplateName test are
     * unchanged. An event whose code passes the length test but whose concatenation is not a
     * substring of constant176 takes the else branch.
     */
    private void filter_MC_Task_Execution_IE_Escalation_State_Changed(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_Task_Execution_IE_Escalation_State_Changed";
        try {
        // HTMEventCode is fetched twice, once for the length test and once for the contains test.
        // Each fetch is reached only if every test before it passed.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(
        new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
        .fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ) ) ).toBoolean()
         &&
        XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.generalCompEq(
        XPathFunctionsAndOperators.fnStringLength(
        XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ) ), Constants.constant90
        ) ).toBoolean() ) ).toBoolean()
         &&
        XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.fnContains(
        Constants.constant176
        ,
        XPathFunctionsAndOperators.fnConcat((XsAnyAtomicType) InternalMarshall.instance
        .marshall(XPathFunctionsAndOperators.xsString_PreservingNull((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ), XsAnyAtomicType.class)
        , (XsAnyAtomicType) InternalMarshall.instance
        .marshall(Constants.constant5, XsAnyAtomicType.class) ) ) ).toBoolean() ) ).toBoolean()
         &&
        XPathFunctionsAndOperators.fnBoolean(
        XPathFunctionsAndOperators.fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ) ) ).toBoolean() ) ).toBoolean()
        ) {
                 if ( getLogger().isLoggable( WsLevel.FINER ) )
                      getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Escalation State Changed matched!");
                 // To be considered for model processing
                 eventInfoHolder.setEventForModel( true );
                 
                        // Uses the helpers numbered for this kind. If either one throws, the true
                        // status below is skipped, although the holder is already flagged for the
                        // model.
                        getRootInstanceID_MC_Task_Execution_IE_Escalation_State_Changed_40( event, eventInfoHolder, config );
                        getSequenceID_MC_Task_Execution_IE_Escalation_State_Changed_40( event, eventInfoHolder, config );
                 
                 // Set only after both ID helpers have returned normally.
                 event.setEventFilterStatus("Task_Definition__Task_Execution__IE_Escalation_State_Changed", true);
                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                 if (event.getCreationTime() == null) {
                      // Fills the creation time only when no earlier step has set one.
                      event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                 }
             }
             else {
                 // A false status under this kind's key records the non-match.
                 event.setEventFilterStatus("Task_Definition__Task_Execution__IE_Escalation_State_Changed", false);
                 if ( getLogger().isLoggable( WsLevel.FINEST ) )
                     getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Escalation State Changed did NOT match!");
            }
        }
        catch (Throwable t) {
            // Reached by any Throwable from the test or from the matched branch. Handling mirrors
            // the State Changed filter, with this kind's names and condition text in the SEVERE
            // report.
            if ( getLogger().isLoggable( WsLevel.FINE  ) )
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Report the filter failure for this event
            if ( getLogger().isLoggable( WsLevel.SEVERE  ) && reportFilterFailureInLog(config) )
               LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
                          "CWMRT0204E",
                          new Object[] { "Global_Process_Monitor" , "Global Process Monitor" , "2010-04-28T00:00:00Z" , "Task_Execution" , "Task Execution" , "Escalation_State_Changed" , "Escalation State Changed" , "fn:exists( Escalation_State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID ) and fn:string-length( Escalation_State_Changed/eventPointData/htm:HTMEventCode ) = 5 and fn:contains( '53001 53201 53202 53204 53205 ', fn:concat( Escalation_State_Changed/eventPointData/htm:HTMEventCode, ' ' ) ) and fn:empty(Escalation_State_Changed/topLevelTaskTemplateName)" , event.getEventDisplayKey(), StringUtil.stringify(t)
                          } );
            // Set the status and cause and continue
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
            // The failure cause is stored together with the failed status.
            eventInfoHolder.setFailureCausingException( t );
            // The event stays flagged for the model even though filtering failed.
            eventInfoHolder.setEventForModel( true );
            if ( getLogger().isLoggable( WsLevel.FINER  ) )
                 getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder );
        }
    }


    /**
     * Uses three tests instead of four and checks no event code. The header must have an
     * ECSCurrentID text, the event point data must have an htm:baseExt/htm:parentTaskId text, and
     * topLevelTaskTemplateName must be absent. An event that has both IDs and also a
     * topLevelTaskTemplateName fails only on the last test, after both existence lookups have run.
     */
    private void filter_MC_Task_Execution_IE_Subtask_Execution_Exists(EventWrapper event, EventInfoHolder eventInfoHolder, Config config) {
        final String METHOD = "filter_MC_Task_Execution_IE_Subtask_Execution_Exists";
        try {
        // All three tests use list lookups through getValueOf. A path with several text nodes
        // therefore still counts as existing, and only zero nodes counts as empty.
        if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
        .fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ) ) ).toBoolean()
         &&
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
        .fnExists(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:baseExt/htm:parentTaskId/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ) ) ).toBoolean() ) ).toBoolean()
         &&
        XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators
        .fnEmpty(XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
        event.getValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class)
        ) ) ).toBoolean() ) ).toBoolean()
        ) {
                 if ( getLogger().isLoggable( WsLevel.FINER ) )
                      getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Filter for Subtask Execution Exists matched!");
                 // To be considered for model processing
                 eventInfoHolder.setEventForModel( true );
                 
                        // Called only on a match, after the holder is flagged; a throw here skips
                        // the sequence ID helper and the status update.
                        getRootInstanceID_MC_Task_Execution_IE_Subtask_Execution_Exists_41( event, eventInfoHolder, config );
                        getSequenceID_MC_Task_Execution_IE_Subtask_Execution_Exists_41( event, eventInfoHolder, config );
                 
                 // Set after both ID helpers have succeeded, under this kind's own key.
                 event.setEventFilterStatus("Task_Definition__Task_Execution__IE_Subtask_Execution_Exists", true);
                 // Takes the key from the first CommonBaseEvent, whichever event in the document
                 // satisfied the tests.
                 event.setEventSpecifiedKey((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                 if (event.getCreationTime() == null) {
                      // Runs only when the wrapper had no creation time yet.
                      event.setCreationTime((String)event.getScalarValueOf("cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime", "Global_Process_Monitor 2010-04-28T00:00:00Z", String.class));
                 }
             }
             else {
                 // Records the non-match explicitly as false.
                 event.setEventFilterStatus("Task_Definition__Task_Execution__IE_Subtask_Execution_Exists", false);
                 if ( getLogger().isLoggable( WsLevel.FINEST ) )
                     getLogger().logp( WsLevel.FINEST, getLoggerName(), METHOD, "Filter for Subtask Execution Exists did NOT match!");
           }
        }
        catch (Throwable t) {
            // Same failure handling as the other two filters; the condition text in the SEVERE
            // inserts lists this filter's three tests.
            if ( getLogger().isLoggable( WsLevel.FINE  ) )
                getLogger().logp( WsLevel.FINE, getLoggerName(), METHOD, "stack", t);
            // Report the filter failure for this event
            if ( getLogger().isLoggable( WsLevel.SEVERE  ) && reportFilterFailureInLog(config) )
                LoggingUtil.logp( getLogger(), WsLevel.SEVERE, getLoggerName(), METHOD, 
                        "CWMRT0204E",
                        new Object[] { "Global_Process_Monitor" , "Global Process Monitor" , "2010-04-28T00:00:00Z" , "Task_Execution" , "Task Execution" , "Subtask_Execution_Exists" , "Subtask Execution Exists" , "fn:exists( Subtask_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and fn:exists( Subtask_Execution_Exists/eventPointData/htm:baseExt/htm:parentTaskId ) and fn:empty(Subtask_Execution_Exists/topLevelTaskTemplateName)" , event.getEventDisplayKey(), StringUtil.stringify(t)
                        } );
            // Set the status and cause and continue
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
            // Keeps the failure cause with the status for this event.
            eventInfoHolder.setFailureCausingException( t );
            // The failed event is still passed on for model processing.
            eventInfoHolder.setEventForModel( true );
            // Final trace of the holder after the failure was recorded.
            if ( getLogger().isLoggable( WsLevel.FINER  ) )
                 getLogger().logp( WsLevel.FINER, getLoggerName(), METHOD, "Exit: infoHolder=" + eventInfoHolder );
        }
    }


}
