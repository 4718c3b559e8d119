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
 * The superclass has the same simple name as this class, so it has to be written fully qualified;
 * importing it would clash with this class's own name.
 */
public class ModeratorEventFilter extends com.ibm.wbimonitor.server.moderator.util.ModeratorEventFilter {
    
    /**
     * Applies the filter Process_Definition.Step_Definition.Step_Execution.IE_Called_Execution_Exists.
     * If the filter does not match, then the event filter status is set to <code>false</code> for this filter.
     * If the filter matches, then the following actions are performed:
     * 
     * @li The root instance id and the sequence id of the event are determined.
     * @li The event filter status is set to <code>true</code> and the event key is taken from the <code>globalInstanceId</code>
     *     attribute of the first <code>CommonBaseEvent</code> element; if the event has no creation time yet, it is taken from
     *     the <code>creationTime</code> attribute of that element.
     * @li The event info holder is marked as holding an event for this model.
     *
     * If evaluating the filter fails, the failure is recorded in the event info holder.
     */
    private void filter_MC_Step_Execution_IE_Called_Execution_Exists(
        EventWrapper event,
        EventInfoHolder eventInfoHolder,
        Config config
        ) {
        
        final String METHOD = "filter_MC_Step_Execution_IE_Called_Execution_Exists";
        
        // The ID lookups and all setters sit inside this try, so a failure anywhere in the method
        // is handled by the catch. Nothing propagates to the caller, not even an Error, because
        // the catch takes Throwable.
        try {
            // The four tests are combined as (parent id AND current id) AND (BPC code OR HTM code)
            // AND no top-level task template name. An event carrying both event codes still
            // matches. Any event with a topLevelTaskTemplateName never matches, whatever else it
            // holds. The Java && and || short-circuit, so once a clause decides the result, the
            // later XPath lookups are not run. Each lookup gets "Global_Process_Monitor
            // 2010-04-28T00:00:00Z", which is the model id and version from the error message
            // joined by a space.
            boolean __eventMatchedThisSpecModel =
                XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(
                            new XsBoolean(
                                XPathFunctionsAndOperators.fnBoolean(
                                    new XsBoolean(
                                        // The parent activation id must be present.
                                        XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.fnExists(
                                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                                    event.getValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSParentID/text()",
                                                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                        String.class
                                                        )
                                                    )
                                                )
                                            ).toBoolean()
                                        &&
                                        // The current activation id must be present.
                                        XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.fnExists(
                                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                                    event.getValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
                                                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                        String.class
                                                        )
                                                    )
                                                )
                                            ).toBoolean()
                                        )
                                    ).toBoolean()
                                &&
                                XPathFunctionsAndOperators.fnBoolean(
                                    new XsBoolean(
                                        // Either a business process event code ...
                                        XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.fnExists(
                                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                                    event.getValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()",
                                                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                        String.class
                                                        )
                                                    )
                                                )
                                            ).toBoolean()
                                        ||
                                        // ... or a task event code must be present.
                                        XPathFunctionsAndOperators.fnBoolean(
                                            XPathFunctionsAndOperators.fnExists(
                                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                                    event.getValueOf(
                                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:HTMEventCode/text()",
                                                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                        String.class
                                                        )
                                                    )
                                                )
                                            ).toBoolean()
                                        )
                                    ).toBoolean()
                                )
                            ).toBoolean()
                        &&
                        // The top level task template name must be absent.
                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.fnEmpty(
                                XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                    event.getValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/htm:topLevelTaskTemplateName/text()",
                                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                        String.class
                                        )
                                    )
                                )
                            ).toBoolean()
                        )
                    ).toBoolean();
            // Either branch writes this filter's status, so after a normal return the event always
            // holds an explicit true or false for this filter.
            if (__eventMatchedThisSpecModel) {
                // The event matched the filter, so update the event info holder state accordingly:
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Step_Execution_IE_Called_Execution_Exists", "Filter for Called Execution Exists matched!");
                // This is set before the ID lookups on purpose. If either lookup throws, the catch
                // block sets the same flag, so the holder ends up marked for this model whether
                // the lookups succeed or fail.
                eventInfoHolder.setEventForModel( true );
                // The root instance ID is obtained first, and the sequence ID lookup follows.
                getRootInstanceID_MC_Step_Execution_IE_Called_Execution_Exists_23(
                    event,
                    eventInfoHolder,
                    config
                    );
                // The sequence ID is obtained only after the root instance ID lookup has returned.
                getSequenceID_MC_Step_Execution_IE_Called_Execution_Exists_23(
                    event,
                    eventInfoHolder,
                    config
                    );
                // The filter status turns true only after both ID lookups have returned. A throw
                // from them leaves this filter's status untouched. A throw from the key or
                // creation-time lookups below happens after this point, so the status stays true
                // while the holder is marked FAILED_UNKNOWN_CAUSES. The status key is the dotted
                // filter name from the Javadoc with each "." replaced by "__". For example,
                // Process_Definition.Step_Definition becomes Process_Definition__Step_Definition.
                // The else branch must use the identical key.
                event.setEventFilterStatus(
                    "Process_Definition__Step_Definition__Step_Execution__IE_Called_Execution_Exists",
                    true
                    );
                // The event key is the @globalInstanceId of the first CommonBaseEvent:
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                        String.class
                        )
                    );
                // Take the creation time from the first CommonBaseEvent if the event has none yet:
                if (event.getCreationTime() == null)
                    event.setCreationTime(
                        (String)event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "Global_Process_Monitor 2010-04-28T00:00:00Z",
                            String.class
                            )
                        );
            }
            else {
                // Filter does not match. So update the filter status for the respective filter:
                event.setEventFilterStatus(
                    "Process_Definition__Step_Definition__Step_Execution__IE_Called_Execution_Exists",
                    false
                    );
                // A non-match is logged at FINEST, one level below the FINER used for a match.
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Step_Execution_IE_Called_Execution_Exists", "Filter for Called Execution Exists did NOT match!");
            }
        }
        catch (Throwable t) {
            // The stack trace is logged at FINE whether or not the configuration asks for failures
            // to be reported. Only the SEVERE message below depends on the configuration.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Step_Execution_IE_Called_Execution_Exists", "stack", t);
            // Checking the SEVERE level first means reportFilterFailureInLog is not consulted when
            // SEVERE output is disabled.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // Only log an error if the configuration asks for filter failures to be reported:
                if (reportFilterFailureInLog(config)) {
                    // The message parameters are positional and number ten. They are the model id,
                    // display name and version, the context id and display name, the event id and
                    // display name, the filter expression, the event display key, and the
                    // stringified throwable. Reordering or dropping an entry shifts every later
                    // placeholder.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                     "filter_MC_Step_Execution_IE_Called_Execution_Exists", "CWMRT0204E",
                                     new Object[]
                                     {
                                         // Monitoring model id, display name and version:
                                         "Global_Process_Monitor",
                                         "Global Process Monitor",
                                         "2010-04-28T00:00:00Z",
                                         // Monitoring context id and display name:
                                         "Step_Execution",
                                         "Step Execution",
                                         // Inbound event id and display name:
                                         "Called_Execution_Exists",
                                         "Called Execution Exists",
                                         // Filter expression:
                                         "fn:exists( Called_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSParentID ) and fn:exists( Called_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) and ( fn:exists( Called_Execution_Exists/eventPointDataProcessEvents/bpc:BPCEventCode ) or fn:exists(Called_Execution_Exists/eventPointDataTaskEvents/htm:HTMEventCode) ) and fn:empty(Called_Execution_Exists/topLevelTaskTemplateName)",
                                         event.getEventDisplayKey(),
                                         StringUtil.stringify(t)
                                     });
                }
            }
            // Record the failure in the event info holder; the event is still marked as one for this model:
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
            // No filter status is written here, so the status for this filter stays whatever it
            // was when the exception occurred.
            eventInfoHolder.setFailureCausingException( t );
            // The failed event is flagged for this model even when the exception came from the
            // filter expression itself, before any match was known.
            eventInfoHolder.setEventForModel(true);
            // This exit trace is written only on the failure path. A normal match or non-match
            // returns without it.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Step_Execution_IE_Called_Execution_Exists", "Exit: infoHolder="+eventInfoHolder);
        }
    }
        
    /**
     * Applies the filter Process_Definition.Step_Definition.Step_Execution.IE_Aux_Receive_Called_Execution_Waiting_Duration.
     * If the filter does not match, then the event filter status is set to <code>false</code> for this filter.
     * If the filter matches, then the following actions are performed:
     * 
     * @li The root instance id and the sequence id of the event are determined.
     * @li The event filter status is set to <code>true</code> and the event key is taken from the <code>globalInstanceId</code>
     *     attribute of the first <code>CommonBaseEvent</code> element; if the event has no creation time yet, it is taken from
     *     the <code>creationTime</code> attribute of that element.
     * @li The event info holder is marked as holding an event for this model.
     *
     * If evaluating the filter fails, the failure is recorded in the event info holder.
     */
    private void filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration(
        EventWrapper event,
        EventInfoHolder eventInfoHolder,
        Config config
        ) {
        
        final String METHOD = "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration";
        
        try {
            // This filter is (waitingDuration present AND executionId present) AND model id equal
            // to Constants.constant1. The waiting duration text goes through the xs:duration list
            // conversion, while executionId uses the string conversion. Because of the
            // short-circuit, the context-data lookup runs only when both elements exist.
            boolean __eventMatchedThisSpecModel =
                XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(
                            new XsBoolean(
                                // The waiting duration must be present.
                                XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.fnExists(
                                        XPathFunctionsAndOperators.listOfXsDuration_from_ListOfString(
                                            event.getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:waitingDuration/text()",
                                                "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                String.class
                                                )
                                            )
                                        )
                                    ).toBoolean()
                                &&
                                // The execution id must be present.
                                XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.fnExists(
                                        XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                            event.getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()",
                                                "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                String.class
                                                )
                                            )
                                        )
                                    ).toBoolean()
                                )
                            ).toBoolean()
                        &&
                        // The monitoring model id carried by the event must equal this model's id.
                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()",
                                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                        String.class
                                        )
                                    ),
                                Constants.constant1
                                )
                            ).toBoolean()
                        )
                    ).toBoolean();
            // A match runs the same steps in the same order as the Called_Execution_Exists filter.
            // The holder is flagged, then both ID lookups run, then the status is set to true,
            // then the key and creation time are read.
            if (__eventMatchedThisSpecModel) {
                // The event matched the filter, so update the event info holder state accordingly:
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration", "Filter for Aux Receive Called Execution Waiting Duration matched!");
                // This is set before the ID lookups, and the catch sets it as well, so a failing
                // lookup still leaves the holder marked for this model.
                eventInfoHolder.setEventForModel( true );
                getRootInstanceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration_24(
                    event,
                    eventInfoHolder,
                    config
                    );
                // The sequence ID lookup follows the root instance ID lookup in every filter. Both
                // run before the filter status is set.
                getSequenceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration_24(
                    event,
                    eventInfoHolder,
                    config
                    );
                // This status is set only after both "_24" lookups return. A throw from the key or
                // creation-time lookup below leaves it true while the holder records the failure.
                // The key is the dotted filter name with "." replaced by "__", and the else branch
                // repeats it exactly.
                event.setEventFilterStatus(
                    "Process_Definition__Step_Definition__Step_Execution__IE_Aux_Receive_Called_Execution_Waiting_Duration",
                    true
                    );
                // The event key is the @globalInstanceId of the first CommonBaseEvent:
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                        String.class
                        )
                    );
                // Take the creation time from the first CommonBaseEvent if the event has none yet:
                if (event.getCreationTime() == null)
                    event.setCreationTime(
                        (String)event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "Global_Process_Monitor 2010-04-28T00:00:00Z",
                            String.class
                            )
                        );
            }
            else {
                // Filter does not match. So update the filter status for the respective filter:
                event.setEventFilterStatus(
                    "Process_Definition__Step_Definition__Step_Execution__IE_Aux_Receive_Called_Execution_Waiting_Duration",
                    false
                    );
                // A non-match is traced at FINEST, one level below the FINER used for a match.
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration", "Filter for Aux Receive Called Execution Waiting Duration did NOT match!");
            }
        }
        catch (Throwable t) {
            // As in the other filters, the stack trace goes to FINE regardless of the report
            // setting.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration", "stack", t);
            // reportFilterFailureInLog is consulted only when SEVERE logging is enabled.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // Only log an error if the configuration asks for filter failures to be reported:
                if (reportFilterFailureInLog(config)) {
                    // This uses the same ten positional parameters as the other filters. Only the
                    // event id, display name and filter expression differ.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                     "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration", "CWMRT0204E",
                                     new Object[]
                                     {
                                         // Monitoring model id, display name and version:
                                         "Global_Process_Monitor",
                                         "Global Process Monitor",
                                         "2010-04-28T00:00:00Z",
                                         // Monitoring context id and display name:
                                         "Step_Execution",
                                         "Step Execution",
                                         // Inbound event id and display name:
                                         "Aux_Receive_Called_Execution_Waiting_Duration",
                                         "Aux Receive Called Execution Waiting Duration",
                                         // Filter expression:
                                         "fn:exists( Aux_Receive_Called_Execution_Waiting_Duration/waitingDuration ) and fn:exists( Aux_Receive_Called_Execution_Waiting_Duration/executionId ) and Aux_Receive_Called_Execution_Waiting_Duration/monitorModelId = fct:monitor-model-id()",
                                         event.getEventDisplayKey(),
                                         StringUtil.stringify(t)
                                     });
                }
            }
            // Record the failure in the event info holder; the event is still marked as one for this model:
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
            // The filter status is not changed on failure.
            eventInfoHolder.setFailureCausingException( t );
            // The event is flagged for this model even if the failure happened while evaluating
            // the expression, before a match was decided.
            eventInfoHolder.setEventForModel(true);
            // Only the failure path writes this exit trace.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Waiting_Duration", "Exit: infoHolder="+eventInfoHolder);
        }
    }
        
    /**
     * Applies the filter Process_Definition.Step_Definition.Step_Execution.IE_Aux_Receive_Called_Execution_Working_Duration.
     * If the filter does not match, then the event filter status is set to <code>false</code> for this filter.
     * If the filter matches, then the following actions are performed:
     * 
     * @li The root instance id and the sequence id of the event are determined.
     * @li The event filter status is set to <code>true</code> and the event key is taken from the <code>globalInstanceId</code>
     *     attribute of the first <code>CommonBaseEvent</code> element; if the event has no creation time yet, it is taken from
     *     the <code>creationTime</code> attribute of that element.
     * @li The event info holder is marked as holding an event for this model.
     *
     * If evaluating the filter fails, the failure is recorded in the event info holder.
     */
    private void filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration(
        EventWrapper event,
        EventInfoHolder eventInfoHolder,
        Config config
        ) {
        
        final String METHOD = "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration";
        
        try {
            // This has the same shape as the waiting-duration filter, with workingDuration in
            // place of waitingDuration. executionId and the model id comparison against
            // Constants.constant1 are unchanged, so only the duration element distinguishes these
            // two filters.
            boolean __eventMatchedThisSpecModel =
                XPathFunctionsAndOperators.fnBoolean(
                    new XsBoolean(
                        XPathFunctionsAndOperators.fnBoolean(
                            new XsBoolean(
                                // The working duration must be present.
                                XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.fnExists(
                                        XPathFunctionsAndOperators.listOfXsDuration_from_ListOfString(
                                            event.getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:workingDuration/text()",
                                                "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                String.class
                                                )
                                            )
                                        )
                                    ).toBoolean()
                                &&
                                // The execution id must be present.
                                XPathFunctionsAndOperators.fnBoolean(
                                    XPathFunctionsAndOperators.fnExists(
                                        XPathFunctionsAndOperators.listOfXsString_from_ListOfString(
                                            event.getValueOf(
                                                "cbe:CommonBaseEvents/cbe:CommonBaseEvent/evt:executionId/text()",
                                                "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                                String.class
                                                )
                                            )
                                        )
                                    ).toBoolean()
                                )
                            ).toBoolean()
                        &&
                        // The monitoring model id carried by the event must equal this model's id.
                        XPathFunctionsAndOperators.fnBoolean(
                            XPathFunctionsAndOperators.generalCompEq(
                                XPathFunctionsAndOperators.xsString_PreservingNull(
                                    (String)event.getScalarValueOf(
                                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/cbe:contextDataElements[@name='MonitoringModelID']/cbe:contextValue/text()",
                                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                                        String.class
                                        )
                                    ),
                                Constants.constant1
                                )
                            ).toBoolean()
                        )
                    ).toBoolean();
            // After a normal return, this filter's status is always explicitly true or false.
            if (__eventMatchedThisSpecModel) {
                // The event matched the filter, so update the event info holder state accordingly:
                if (getLogger().isLoggable(WsLevel.FINER))
                    getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration", "Filter for Aux Receive Called Execution Working Duration matched!");
                // This is flagged before the "_25" ID lookups so that the match path and the
                // failure path both leave the holder marked for this model.
                eventInfoHolder.setEventForModel( true );
                getRootInstanceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration_25(
                    event,
                    eventInfoHolder,
                    config
                    );
                // The sequence ID is obtained after the root instance ID, as in the other two
                // filters.
                getSequenceID_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration_25(
                    event,
                    eventInfoHolder,
                    config
                    );
                // The status becomes true only after both ID lookups succeed, and the key must be
                // identical to the one in the else branch. A later failure in the key or
                // creation-time lookup leaves it true alongside a FAILED_UNKNOWN_CAUSES status.
                event.setEventFilterStatus(
                    "Process_Definition__Step_Definition__Step_Execution__IE_Aux_Receive_Called_Execution_Working_Duration",
                    true
                    );
                // The event key is the @globalInstanceId of the first CommonBaseEvent:
                event.setEventSpecifiedKey(
                    (String)event.getScalarValueOf(
                        "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
                        "Global_Process_Monitor 2010-04-28T00:00:00Z",
                        String.class
                        )
                    );
                // Take the creation time from the first CommonBaseEvent if the event has none yet:
                if (event.getCreationTime() == null)
                    event.setCreationTime(
                        (String)event.getScalarValueOf(
                            "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
                            "Global_Process_Monitor 2010-04-28T00:00:00Z",
                            String.class
                            )
                        );
            }
            else {
                // Filter does not match. So update the filter status for the respective filter:
                event.setEventFilterStatus(
                    "Process_Definition__Step_Definition__Step_Execution__IE_Aux_Receive_Called_Execution_Working_Duration",
                    false
                    );
                // As in the other filters, a non-match is traced at FINEST and a match at FINER.
                if (getLogger().isLoggable(WsLevel.FINEST))
                    getLogger().logp(WsLevel.FINEST, getLoggerName(), "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration", "Filter for Aux Receive Called Execution Working Duration did NOT match!");
            }
        }
        catch (Throwable t) {
            // The stack trace is logged at FINE independently of reportFilterFailureInLog.
            if (getLogger().isLoggable(WsLevel.FINE))
                getLogger().logp(WsLevel.FINE, getLoggerName(), "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration", "stack", t);
            // The SEVERE level is checked before the configuration, so the configuration is not
            // read when SEVERE output is off.
            if (getLogger().isLoggable(WsLevel.SEVERE)) {
                // Only log an error if the configuration asks for filter failures to be reported:
                if (reportFilterFailureInLog(config)) {
                    // These are the same positional parameters, with this filter's event id,
                    // display name and expression in the sixth to eighth slots.
                    LoggingUtil.logp(getLogger(), WsLevel.SEVERE, getLoggerName(),
                                     "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration", "CWMRT0204E",
                                     new Object[]
                                     {
                                         // Monitoring model id, display name and version:
                                         "Global_Process_Monitor",
                                         "Global Process Monitor",
                                         "2010-04-28T00:00:00Z",
                                         // Monitoring context id and display name:
                                         "Step_Execution",
                                         "Step Execution",
                                         // Inbound event id and display name:
                                         "Aux_Receive_Called_Execution_Working_Duration",
                                         "Aux Receive Called Execution Working Duration",
                                         // Filter expression:
                                         "fn:exists( Aux_Receive_Called_Execution_Working_Duration/workingDuration ) and fn:exists( Aux_Receive_Called_Execution_Working_Duration/executionId ) and Aux_Receive_Called_Execution_Working_Duration/monitorModelId = fct:monitor-model-id()",
                                         event.getEventDisplayKey(),
                                         StringUtil.stringify(t)
                                     });
                }
            }
            // Record the failure in the event info holder; the event is still marked as one for this model:
            eventInfoHolder.setStatus( EventDeserializationStatus.FAILED_UNKNOWN_CAUSES );
            // The filter status for this event is left as it was at the moment of failure.
            eventInfoHolder.setFailureCausingException( t );
            // The holder is flagged for this model regardless of how far evaluation got before the
            // exception.
            eventInfoHolder.setEventForModel(true);
            // This exit trace appears only on the failure path.
            if (getLogger().isLoggable(WsLevel.FINER))
                getLogger().logp(WsLevel.FINER, getLoggerName(), "filter_MC_Step_Execution_IE_Aux_Receive_Called_Execution_Working_Duration", "Exit: infoHolder="+eventInfoHolder);
        }
    }
        
}
