/*
 * Handles a Deleted event for one task-execution monitoring-context instance. onIE_Deleted records
 * the event as the current event and increments the audit-events counter on this instance and on
 * its parent. It then runs the fireMapMap_1705 through fireMapMap_1740 map updates in a fixed
 * order, adds the auxiliary triggered elements, notifies the collected situations and terminates
 * any instances reported for termination. Each counter and map call has its own try/catch, so a
 * failing step is handed to MCExceptionHandler and the remaining steps still run. The steps share
 * the current event and the instance's metric values, and the recorded map expressions show later
 * maps reading metrics that earlier ones set, so the call order carries meaning.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Because the class is abstract, it is only used through a concrete subclass. It combines the
 * monitoring-context behaviour inherited from BaseMonitoringContext with the BaseTask_Execution
 * contract.
 */
public abstract class BaseBeanTask_Execution 
    extends BaseMonitoringContext implements BaseTask_Execution {
	
    /***
     *  Counts the created beans; each bean gets its own suffix on the logger name.
     */
    public static int counter = 1;
    /**
     * Post-increment: the first instance gets 1 and leaves counter at 2, the second gets 2, and so
     * on. The value only labels this instance's log output.
     */
    private int beanCount = BaseBeanTask_Execution.counter++;
    /**
     * Passed as the source-class argument of every logp call, so log lines from different
     * instances are told apart by the trailing colon and beanCount. For example, the third
     * instance created logs under a name ending in ':3'.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
    /**
     * One logger shared by all instances and bound to the runtimeMessages resource bundle.
     * Per-instance identity comes from LOGGER_NAME, not from the logger itself.
     */
    static private Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
            "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Assigned once in the constructor and never reassigned. The handler calls in onIE_Deleted
	 * obtain their config through getConfig().
	 */
	private final Config CONFIG;

    // Declare the sets of auxiliary structures for triggering elements

    static final int T_AUX_UPDATE_AGGREGATE_DURATIONS = 0;
    /**
     * Indices that name auxiliary triggering elements. onIE_Deleted passes eight of them to
     * addTriggeredElement: aggregate durations, work-item update, reported state, retried,
     * started, ended, related process information and rebroadcast information.
     */
    static final int T_AUX_WORK_ITEM_UPDATE_CHANGED = 1;
    static final int T_AUX_POTENTIAL_OWNERS_CHANGED = 2;
    static final int T_AUX_NEVER = 3;
    static final int T_AUX_CLEAR_SAVED_DURATIONS = 4;
    static final int T_AUX_SAVE_DURATIONS = 5;
    static final int T_AUX_REPORTED_STATE_CHANGED = 6;
    static final int T_AUX_RETRIED = 7;
    static final int T_AUX_STARTED = 8;
    static final int T_AUX_ENDED = 9;
    static final int T_AUX_NEW_SUBTASK_DETECTED = 10;
    static final int T_AUX_NESTING_DEPTH_CHANGED = 11;
    static final int T_AUX_RELATED_PROCESS_INFORMATION_CHANGED = 12;
    static final int T_AUX_REBROADCAST_INFORMATION = 13;
    
    /**
     * Stores the given config as is, with no null check here.
     */
    public BaseBeanTask_Execution(Config config) {
    	this.CONFIG = config;
    }

    /***
     * Process the Deleted event (IE) for this MC instance
     * @throws OMRuntimeException 
     */

    public void onIE_Deleted(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
        // The level check skips building the entry message string when FINER tracing is off. The
        // exit trace at the end of the method uses the same guard.
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Deleted", "Entry: MCIID="+getInstanceID());

        // Declare the lists of potentially triggered situations and MC instances to terminate
        List<SituationReference> situationList = new ArrayList<SituationReference>();
        // Both lists are local, so every Deleted event starts with neither holding anything.
        // situationList is handed to each map call and each addTriggeredElement call.
        // terminateList goes first to triggerSitutations and then to terminateInstances.
        List<SituationReference> terminateList = new ArrayList<SituationReference>();
        // Set the current event information
        this.setCurrentEvent(event);
        // fire any counter maps defined for this IE
        MCInstanceProcessingResult childResult = ret.getOrCreateChildMCInstanceProcessingResult(this.getStaticMCInstanceMetadata());
        // The counter update is wrapped so that a failure is reported, and processing then
        // continues with the parent counter and the maps instead of ending the event.
        try {
            // Runs after setCurrentEvent, so any handler reached from here sees this Deleted event
            // as the current event.
            this.incrementC_Audit_Events();
        } catch (Throwable t) {
                // Describes the failing counter for the error handler: its map name, key name,
                // method name and INCREMENT action, all as fixed strings that match the call
                // above.
                CounterExecutionInformation executionInformation = new CounterExecutionInformation(
                        childResult.getMcInstanceExecutionInformation(), 
                        "Audit Events",          // mapName,
                        "Audit_Events",          // auxKeyActionName,
                        "incrementC_Audit_Events",  // methodName,
                        "INCREMENT"              // action
                        );
                // The failure is recorded on childResult, the result entry created for this
                // instance's static metadata, together with the current event. Every Throwable is
                // routed here, Errors included, so none of them escapes the method from this step.
                MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, executionInformation, childResult, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        
        // fire parent counter maps
        BaseTask_Definition fireParent = this.getParentMC();
        // getParentMC must return a non-null parent, because its metadata is read here outside any
        // try block. The parent gets its own result entry inside ret, separate from childResult.
        MCInstanceProcessingResult parentResult = ret.getOrCreateChildMCInstanceProcessingResult(fireParent.getStaticMCInstanceMetadata());
        
        try {
        	// The same audit counter is incremented on the parent, so one Deleted event raises the
        	// count by one on this instance and by one on its parent.
        	fireParent.incrementC_Audit_Events();
        } catch (Throwable t) {
                // Built with the same fixed strings as the instance counter's description, but
                // tied to parentResult's execution information.
                CounterExecutionInformation executionInformation = new CounterExecutionInformation(
                        parentResult.getMcInstanceExecutionInformation(), 
                        "Audit Events",          // mapName,
                        "Audit_Events",          // auxKeyActionName,
                        "incrementC_Audit_Events",  // methodName,
                        "INCREMENT"              // action
                        );
                // Errors from the parent counter are recorded under parentResult, so they appear
                // against the parent's entry rather than this instance's.
                MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, parentResult, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        
        // fire map maps
        try {
            // Maps run strictly in this order because, going by their recorded expressions, later
            // maps read metrics set by earlier ones. Each call has its own try so that one failing
            // map does not stop the rest.
            fireMapMap_1705(situationList);
        } catch (Throwable t) {
                // Expression text and names are handed to the handler only to describe a failure.
                // Map errors are recorded on ret's own execution information, not on childResult.
                // By this expression the reported state becomes 'DELETED' when the event code
                // equals the tested value, else 'INTERNAL ERROR'. The State map further down
                // copies it.
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Aux Last State Reported",          // mapName,
                        "Aux_Last_State_Reported",          // auxKeyActionName,
                        "fireMapMap_1705",  // methodName,
                        "if ( Deleted/eventPointData/htm:HTMEventCode = '51002' ) then 'DELETED' else 'INTERNAL ERROR'",  // expression
                        null
                        );
                // After the handler returns, control falls through to the next map. The same
                // config, event and logger are passed as in the counter handlers.
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Caller_Identifier is filled only once: the event's parent ID is taken only while the
            // metric is still empty and the event carries that ID. An existing value is always
            // kept.
            fireMapMap_1706(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Caller Identifier",          // mapName,
                        "Caller_Identifier",          // auxKeyActionName,
                        "fireMapMap_1706",  // methodName,
                        "if ( fn:empty( Caller_Identifier ) and fn:exists( Deleted/baseData/wbi:eventHeaderData/wbi:ECSParentID) ) then Deleted/baseData/wbi:eventHeaderData/wbi:ECSParentID else Caller_Identifier",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Identifier is overwritten with the event's current ID on every Deleted event. The ID
            // and Top Level Task Execution Identifier maps further down derive from it, so this
            // call must stay before them.
            fireMapMap_1707(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Identifier",          // mapName,
                        "Identifier",          // auxKeyActionName,
                        "fireMapMap_1707",  // methodName,
                        "Deleted/baseData/wbi:eventHeaderData/wbi:ECSCurrentID",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Aux_Last_Event_Timestamp becomes the event's creation time. Eight later maps read it
            // (start time, working duration, state timestamp, subtask and waiting durations, state
            // and total duration), so it must be set before them.
            fireMapMap_1708(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Aux Last Event Timestamp",          // mapName,
                        "Aux_Last_Event_Timestamp",          // auxKeyActionName,
                        "fireMapMap_1708",  // methodName,
                        "Deleted/predefinedData/creationTime",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Stores the raw event code. The Work Item Update History map further down tests this
            // value to decide whether to add a history line.
            fireMapMap_1709(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Aux Last Event Code",          // mapName,
                        "Aux_Last_Event_Code",          // auxKeyActionName,
                        "fireMapMap_1709",  // methodName,
                        "Deleted/eventPointData/htm:HTMEventCode",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Set-once rule: the process instance ID is copied only while the metric is empty and
            // the event carries one. After that, later events never replace it.
            fireMapMap_1710(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Related Process Execution Identifier",          // mapName,
                        "Related_Process_Execution_Identifier",          // auxKeyActionName,
                        "fireMapMap_1710",  // methodName,
                        "if ( fn:empty(Related_Process_Execution_Identifier) and fn:exists(Deleted/eventPointData/htm:baseExt/htm:processInstanceId) ) then Deleted/eventPointData/htm:baseExt/htm:processInstanceId else Related_Process_Execution_Identifier",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Unlike the previous map, this one overwrites the value whenever the event has an
            // activity instance ID. It keeps the old value only when that field is absent.
            fireMapMap_1711(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Related Staff Activity Execution Identifier",          // mapName,
                        "Related_Staff_Activity_Execution_Identifier",          // auxKeyActionName,
                        "fireMapMap_1711",  // methodName,
                        "if ( fn:exists(Deleted/eventPointData/htm:baseExt/htm:activityInstanceId) ) then Deleted/eventPointData/htm:baseExt/htm:activityInstanceId else Related_Staff_Activity_Execution_Identifier",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }

        try {
            // A single space in Name counts as unset. In that case the display name is used if
            // non-empty, else the task instance name if non-empty, else Name stays ' '. Any other
            // Name is kept unchanged.
            fireMapMap_1712(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Name",          // mapName,
                        "Name",          // auxKeyActionName,
                        "fireMapMap_1712",  // methodName,
                        "if ( Name = ' ' ) then ( if ( fn:string-length(Deleted/eventPointData/htm:baseExt/htm:displayName) > 0) then Deleted/eventPointData/htm:baseExt/htm:displayName else ( if ( fn:string-length(Deleted/eventPointData/htm:taskExt/htm:taskInstanceName) > 0) then Deleted/eventPointData/htm:taskExt/htm:taskInstanceName else Name ) ) else Name",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }

        try {
            // The logical or makes Is_Subtask sticky: once true, it stays true whatever later
            // events report.
            fireMapMap_1713(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Is Subtask",          // mapName,
                        "Is_Subtask",          // auxKeyActionName,
                        "fireMapMap_1713",  // methodName,
                        "Is_Subtask or Deleted/eventPointData/htm:baseExt/htm:isSubTask ",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Overwritten whenever the event carries the waiting-for-subtask flag; otherwise the
            // stored value is kept.
            fireMapMap_1714(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Is Waiting For Subtask",          // mapName,
                        "Is_Waiting_For_Subtask",          // auxKeyActionName,
                        "fireMapMap_1714",  // methodName,
                        "if ( fn:exists( Deleted/eventPointData/htm:baseExt/htm:isWaitingForSubTask ) ) then Deleted/eventPointData/htm:baseExt/htm:isWaitingForSubTask else Is_Waiting_For_Subtask",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }

        try {
            // Takes the event's principal directly, with no fallback to the previous value in the
            // recorded expression.
            fireMapMap_1715(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Aux Last Principal",          // mapName,
                        "Aux_Last_Principal",          // auxKeyActionName,
                        "fireMapMap_1715",  // methodName,
                        "Deleted/eventPointData/htm:baseExt/htm:principal ",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Replaced only by a non-empty task instance name, so an event with an empty name
            // leaves the stored one in place.
            fireMapMap_1716(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Task Instance Name",          // mapName,
                        "Task_Instance_Name",          // auxKeyActionName,
                        "fireMapMap_1716",  // methodName,
                        "if ( fn:string-length(Deleted/eventPointData/htm:taskExt/htm:taskInstanceName) > 0 ) then Deleted/eventPointData/htm:taskExt/htm:taskInstanceName else Task_Instance_Name",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Time_Started keeps the earliest timestamp seen. With Time_Started at 10:05 and an
            // event at 10:00, the less-than test picks 10:00. An event at 10:10 leaves 10:05.
            fireMapMap_1717(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Time Started",          // mapName,
                        "Time_Started",          // auxKeyActionName,
                        "fireMapMap_1717",  // methodName,
                        "if ( fn:empty( Time_Started ) or Aux_Last_Event_Timestamp < Time_Started ) then Aux_Last_Event_Timestamp else Time_Started",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Formats the last event timestamp as a string after timezone adjustment. The history
            // map below concatenates this string, so it must run first.
            fireMapMap_1718(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Aux Last Event Timestamp (xs format)",          // mapName,
                        "Aux_Last_Event_Timestamp_xs_format",          // auxKeyActionName,
                        "fireMapMap_1718",  // methodName,
                        "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Aux_Last_Event_Timestamp ) ) )",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Working time is the aggregated time in CLAIMED plus the time in SUBTASKS_COMPLETED
            // from State_History, measured up to the last event. For example, 20 minutes claimed
            // and 5 after subtasks completed give 25 minutes.
            fireMapMap_1719(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Working Duration",          // mapName,
                        "Working_Duration",          // auxKeyActionName,
                        "fireMapMap_1719",  // methodName,
                        "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) ) + xs:dayTimeDuration( fct:aggregate-duration-in-state( 'SUBTASKS_COMPLETED', State_History, Aux_Last_Event_Timestamp ) )",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Keeps the latest timestamp. The '>=' test means an event with the same time as
            // State_Timestamp still replaces it, while an older event leaves it unchanged.
            fireMapMap_1720(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "State Timestamp",          // mapName,
                        "State_Timestamp",          // auxKeyActionName,
                        "fireMapMap_1720",  // methodName,
                        "if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp ) then Aux_Last_Event_Timestamp else State_Timestamp",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // ID is a plain copy of Identifier, as set by the earlier map for this same event.
            fireMapMap_1721(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "ID",          // mapName,
                        "ID",          // auxKeyActionName,
                        "fireMapMap_1721",  // methodName,
                        "Identifier",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // For a real Name, the grey marker fragment is placed in front Nesting_Depth times;
            // depth 2 gives two markers followed by Name. A blank Name ' ' is left without prefix.
            fireMapMap_1722(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Task Structure",          // mapName,
                        "Task_Structure",          // auxKeyActionName,
                        "fireMapMap_1722",  // methodName,
                        "if ( Name != ' ' ) then fct:prefix-N-times( Name, '<font color=\"#c6c6c6\">&deg;&nbsp;</font>', Nesting_Depth ) else Name",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Filled once from Name: the value is replaced only while it is still ' ' and Name is
            // no longer ' ', so the first real name sticks.
            fireMapMap_1723(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Top Level Task Name",          // mapName,
                        "Top_Level_Task_Name",          // auxKeyActionName,
                        "fireMapMap_1723",  // methodName,
                        "if ( Top_Level_Task_Name = ' ' and Name != ' ' ) then Name else Top_Level_Task_Name",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Filled once from Identifier while still ' ' and Identifier is non-empty. It
            // therefore depends on the Identifier map above having run.
            fireMapMap_1724(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Top Level Task Execution Identifier",          // mapName,
                        "Top_Level_Task_Execution_Identifier",          // auxKeyActionName,
                        "fireMapMap_1724",  // methodName,
                        "if ( Top_Level_Task_Execution_Identifier = ' ' and fn:string-length(Identifier) > 0) then Identifier else Top_Level_Task_Execution_Identifier",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Aggregated time in WAITING_FOR_SUBTASK up to the last event. The Waiting Duration
            // map and its string form below both read this value, so it runs first.
            fireMapMap_1725(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Waiting For Subtask Duration",          // mapName,
                        "Waiting_For_Subtask_Duration",          // auxKeyActionName,
                        "fireMapMap_1725",  // methodName,
                        "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'WAITING_FOR_SUBTASK', State_History, Aux_Last_Event_Timestamp ) )",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // A line is added only when Aux_Last_Event_Code is five characters long and, followed
            // by a space, occurs in the listed codes. The new line goes in front of the old
            // history, and the whole string is cut to its first 2048 characters, so the oldest
            // text is dropped first.
            fireMapMap_1726(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Work Item Update History",          // mapName,
                        "Work_Item_Update_History",          // auxKeyActionName,
                        "fireMapMap_1726",  // methodName,
                        "if ( fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( '51201 51202 51204 51205 53201 53202 53204 53205 ', fn:concat( Aux_Last_Event_Code, ' ' ) ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Last_Work_Item_Update, '<br/>', Work_Item_Update_History ), 1, 2048 ) else Work_Item_Update_History",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Formatted start time. The start-times hierarchy map further down reads this string.
            fireMapMap_1727(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Time Started (xs format)",          // mapName,
                        "Time_Started_xs_format",          // auxKeyActionName,
                        "fireMapMap_1727",  // methodName,
                        "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Started ) ) )",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // READY time plus Waiting_For_Subtask_Duration. For example, 15 minutes ready and 10
            // minutes waiting on subtasks give 25 minutes.
            fireMapMap_1728(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Waiting Duration",          // mapName,
                        "Waiting_Duration",          // auxKeyActionName,
                        "fireMapMap_1728",  // methodName,
                        "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) ) + Waiting_For_Subtask_Duration",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // String form of the working duration computed a few maps earlier.
            fireMapMap_1729(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Working Duration (xs format)",          // mapName,
                        "Working_Duration_xs_format",          // auxKeyActionName,
                        "fireMapMap_1729",  // methodName,
                        "xs:string(Working_Duration)",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // In XPath, 'and' binds tighter than 'or'. So the reported state is taken when
            // State_Timestamp is empty, or when the last event is not older than it and
            // Aux_Last_State_Reported is non-empty; otherwise State is kept.
            fireMapMap_1730(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "State",          // mapName,
                        "State",          // auxKeyActionName,
                        "fireMapMap_1730",  // methodName,
                        "if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp and fn:string-length(Aux_Last_State_Reported) > 0 ) then Aux_Last_State_Reported else State",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Formatted state timestamp, taken after the State Timestamp map has updated the value
            // for this event.
            fireMapMap_1731(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "State Timestamp (xs format)",          // mapName,
                        "State_Timestamp_xs_format",          // auxKeyActionName,
                        "fireMapMap_1731",  // methodName,
                        "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Timestamp ) ) )",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // String form of the waiting-for-subtask duration.
            fireMapMap_1732(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Waiting For Subtask Duration (xs format)",          // mapName,
                        "Waiting_For_Subtask_Duration_xs_format",          // auxKeyActionName,
                        "fireMapMap_1732",  // methodName,
                        "xs:string(Waiting_For_Subtask_Duration)",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Has_Ended is true when State starts with any of six prefixes. For example, 'DELETED'
            // from the first map makes it true, while 'INTERNAL ERROR' does not.
            fireMapMap_1733(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Has Ended",          // mapName,
                        "Has_Ended",          // auxKeyActionName,
                        "fireMapMap_1733",  // methodName,
                        "fn:starts-with( State, 'FINISHED' ) or fn:starts-with( State, 'TERMINATED' ) or fn:starts-with( State, 'FAILED' ) or fn:starts-with( State, 'EXPIRED' ) or fn:starts-with( State, 'SKIPPED' ) or fn:starts-with( State, 'DELETED' )",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // String form of Waiting_Duration; it must follow the map that sums that value.
            fireMapMap_1734(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Waiting Duration (xs format)",          // mapName,
                        "Waiting_Duration_full",          // auxKeyActionName,
                        "fireMapMap_1734",  // methodName,
                        "xs:string(Waiting_Duration)",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Filled once: only while the metric is empty does it take the formatted start time,
            // so it must run after the Time Started string map.
            fireMapMap_1735(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Aux Start Times Hierarchy",          // mapName,
                        "Aux_Start_Times_Hierarchy",          // auxKeyActionName,
                        "fireMapMap_1735",  // methodName,
                        "if ( fn:empty( Aux_Start_Times_Hierarchy ) ) then Time_Started_xs_format else Aux_Start_Times_Hierarchy",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // While not ended, Time_Ended is set to Aux_Empty_DateTime. Once ended, an existing
            // Time_Ended is kept, and otherwise State_Timestamp becomes the end time.
            fireMapMap_1736(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Time Ended",          // mapName,
                        "Time_Ended",          // auxKeyActionName,
                        "fireMapMap_1736",  // methodName,
                        "if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Sticky flag: once Has_Ended has been true on any event, this stays true even if
            // State later stops matching an end prefix.
            fireMapMap_1737(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Aux Has Ended At Least Once",          // mapName,
                        "Aux_Has_Ended_At_Least_Once",          // auxKeyActionName,
                        "fireMapMap_1737",  // methodName,
                        "Has_Ended or Aux_Has_Ended_At_Least_Once",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Formatted end time, read after the Time Ended map has run for this event.
            fireMapMap_1738(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Time Ended (xs format)",          // mapName,
                        "Time_Ended_xs_format",          // auxKeyActionName,
                        "fireMapMap_1738",  // methodName,
                        "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) ) ",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // Started at 10:00 and ended at 10:30 gives 30 minutes. With no end time, it measures
            // from the start to the last event timestamp instead. With no start time,
            // Total_Duration is left unchanged.
            fireMapMap_1739(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Total Duration",          // mapName,
                        "Total_Duration",          // auxKeyActionName,
                        "fireMapMap_1739",  // methodName,
                        "if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }
        try {
            // String form of the total duration just computed.
            fireMapMap_1740(situationList);
        } catch (Throwable t) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                        ret.getMcInstanceExecutionInformation(), 
                        "Total Duration (xs format)",          // mapName,
                        "Total_Duration_xs",          // auxKeyActionName,
                        "fireMapMap_1740",  // methodName,
                        "xs:string(Total_Duration)",  // expression
                        null
                        );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME );
        }

        // Apply the T set of auxiliary structures
        // Execute auxiliary structures
                this.addTriggeredElement(situationList, this, T_AUX_UPDATE_AGGREGATE_DURATIONS, ret);
                // These addTriggeredElement calls, starting with the one above, run after every
                // map, so the auxiliary structures see this event's final metric values. Each
                // receives the same situationList and ret.
                this.addTriggeredElement(situationList, this, T_AUX_WORK_ITEM_UPDATE_CHANGED, ret);
                this.addTriggeredElement(situationList, this, T_AUX_REPORTED_STATE_CHANGED, ret);
                this.addTriggeredElement(situationList, this, T_AUX_RETRIED, ret);
                this.addTriggeredElement(situationList, this, T_AUX_STARTED, ret);
                this.addTriggeredElement(situationList, this, T_AUX_ENDED, ret);
                this.addTriggeredElement(situationList, this, T_AUX_RELATED_PROCESS_INFORMATION_CHANGED, ret);
                this.addTriggeredElement(situationList, this, T_AUX_REBROADCAST_INFORMATION, ret);
        

        // Tell each situation in the list that its MC instance has changed	
        this.triggerSitutations(situationList,terminateList);
        
        // Check to see if any MC instances should be terminated
        this.terminateInstances(terminateList);
        
        // Logged only after terminateInstances has run, so an Exit line shows that the whole
        // sequence completed with nothing escaping.
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Deleted", "Exit: MCIID="+getInstanceID());
    }

}
