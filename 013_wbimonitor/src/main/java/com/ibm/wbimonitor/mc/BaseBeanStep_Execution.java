/*
 * Processes one state-changed event for a monitoring context instance. It stores the event as the
 * current event, runs thirty-three field-mapping steps in a fixed order, then adds eight trigger
 * indexes to the situation list, fires the collected situations and terminates the instances
 * gathered for termination. Every mapping step writes into one shared situationList and has its
 * own try/catch, so a failure is passed to MCExceptionHandler with a description of the step
 * rather than propagating straight out. The order of the steps matters: by the expressions
 * recorded with each failure, later fields such as State, Has_Ended and Total_Duration are
 * computed from fields that earlier steps set.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.websphere.logging.WsLevel;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

// Handles an incoming state-changed event: runs the field-mapping steps against the situation list,
// records any mapping failure, then triggers situations and terminates instances.
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext
implements BaseStep_Execution {						

	/**
	 * Shared across all instances and bumped once per construction, so it holds the sequence
	 * number the next instance will take; the first instance gets 1 and leaves it at 2.
	 */
	public static int counter=1;
	/**
	 * Runs as a field initializer before the constructor body, taking the current counter value
	 * and then incrementing it, so each instance gets its own number for log naming.
	 */
	private int beanCount=counter++;
	/**
	 * Per-instance source-class name passed to logp, with the bean number appended after a colon,
	 * so entry, exit and error log records from different instances can be told apart even though
	 * they share one Logger.
	 */
	private String LOGGER_NAME =   "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:"+beanCount;
	/**
	 * One static Logger for all instances, bound to a message resource bundle; only the
	 * LOGGER_NAME passed on each call differs per instance.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

	

	
	
	/**
	 * Takes the configuration once at construction; the final CONFIG field is declared further
	 * down but, as a final field, must be assigned here exactly once.
	 */
	public BaseBeanStep_Execution(com.ibm.wbimonitor.server.common.Config config) {
		// Assigned before any event handling; later calls to getConfig() in the error paths come
		// from the inherited context, not from this field directly.
		this.CONFIG=config;
	}
	
	/******************************************
	* Configuration
	*/
	private final Config CONFIG;
	
	
	
	/*****************************************
	* State Changed
	*
	*/
     // Trigger indexes
                   static final int T_AUX_STARTED = 0;
                   /**
                    * Trigger index handed to addTriggeredElement after all maps have run; the
                    * indexes here are small ints from 0 to 10 that select which trigger the call
                    * refers to.
                    */
                   static final int T_AUX_ENDED = 1;
                   /**
                    * Index 2 in the same numbering; the values must stay distinct because each one
                    * picks out a separate trigger.
                    */
                   static final int T_AUX_SAVE_DURATIONS = 2;
                   static final int T_AUX_UPDATE_AGGREGATE_DURATIONS = 3;
                   static final int T_AUX_POTENTIAL_OWNERS_CHANGED = 4;
                   /**
                    * Index 5, passed for the "Retried" trigger once all maps have finished.
                    */
                   static final int T_AUX_RETRIED = 5;
                   static final int T_AUX_NEVER = 6;
                   static final int T_AUX_CLEAR_SAVED_DURATIONS = 7;
                   /**
                    * Index 8, passed for the "Reported State Changed" trigger after the
                    * State-related maps have run.
                    */
                   static final int T_AUX_REPORTED_STATE_CHANGED = 8;
                   static final int T_AUX_ESCALATION_CHANGED = 9;
                   /**
                    * Highest index in the set; this handler passes it last, after the escalation
                    * trigger.
                    */
                   static final int T_AUX_WORK_ITEM_UPDATE_CHANGED = 10;

	
	
	
	/**
	 * Produces no return value; its outcome is written into ret, both by the error handler for
	 * failing maps and by addTriggeredElement for triggers. The body runs in three phases: every
	 * map in order, then the trigger registrations, then situation firing followed by instance
	 * termination. A failing map does not stop the later ones unless the exception handler itself
	 * throws.
	 */
	public void onIE_State_Changed (EventWrapper event, MCInstanceProcessingResult ret) throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException  
	{
		// The isLoggable guard keeps the message string and the getInstanceID() call from being
		// built when FINER is off; this entry record pairs with the exit record at the end of the
		// method.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_State_Changed", "Entry: MCIID="+getInstanceID());
		// Collects situation references: every map receives it, and it is handed on to each
		// addTriggeredElement call and finally to triggerSitutations.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// Starts empty and is not touched by the maps; it is passed to triggerSitutations and then
		// to terminateInstances, so triggering has to come before termination.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
		// Has to happen before the first map, because each catch block calls getCurrentEvent() to
		// attach this event to the failure report.
		setCurrentEvent(event);
		//EXECUTION NODE: Map 1 *********************************************************
		
		try {
			// Recorded expression copies the event's ECSCurrentID header into Identifier; a later
			// map reads Identifier back (as ../../Identifier) when it builds Qualified_Name.
			fireMapMap_961(situationList);
		} catch (Throwable t) {
			// Arguments are the result's execution information, the field's display name, its
			// field name, the firing method's name and the field's expression text, so the report
			// can name exactly which step failed.
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Identifier","Identifier","fireMapMap_961","State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID",null);
			// Catches Throwable, Errors included, so the next map still gets a chance to run; the
			// handler receives the config, the failure, its description, ret and the current
			// event.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 2 *********************************************************
		
		try {
			// Recorded expression turns the event code, and for some codes the state text, into a
			// reported-state string, and falls back to the previous Aux_Last_State_Reported when
			// nothing matches. Example: with code 42057 and branchesStarted 2 the value becomes
			// 'FINISHED (3 branches)'.
			fireMapMap_962(situationList);
		} catch (Throwable t) {
			// The state-mapping expression is long but is only passed along as descriptive text
			// for the failure report.
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Aux Last State Reported","Aux_Last_State_Reported","fireMapMap_962","if ( State_Changed/eventPointData/bpc:BPCEventCode = '21006' or State_Changed/eventPointData/bpc:BPCEventCode = '21021' ) then 'READY' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42020' or State_Changed/eventPointData/bpc:BPCEventCode = '21007' and State_Changed/eventPointData/bpc:state = '3 - STATE_RUNNING' ) then 'RUNNING' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21011' or State_Changed/eventPointData/bpc:BPCEventCode = '42026' or State_Changed/eventPointData/bpc:BPCEventCode = '42036' ) then 'FINISHED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42005' or State_Changed/eventPointData/bpc:BPCEventCode = '42021' ) then 'SKIPPED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21080' or State_Changed/eventPointData/bpc:BPCEventCode = '42022' ) then 'FAILED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42023' ) then 'FAILING' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21027' or State_Changed/eventPointData/bpc:BPCEventCode = '42024' ) then 'TERMINATED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21022' ) then ( if ( fn:exists( State_Changed/username ) ) then fn:concat( 'CLAIMED by ', State_Changed/username ) else 'CLAIMED' ) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21007' and State_Changed/eventPointData/bpc:state = '11 - STATE_WAITING' ) then 'WAITING' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21081' ) then 'EXPIRED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42015' or State_Changed/eventPointData/bpc:BPCEventCode = '42066' ) then 'STOPPED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42043' ) then 'COMPENSATING' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42044' ) then 'COMPENSATED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42045' ) then 'COMPFAILED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42031' or State_Changed/eventPointData/bpc:BPCEventCode = '42068' ) and State_Changed/eventPointData/bpc:state = '1 - STATE_INACTIVE' ) then 'INACTIVE_FRETRIED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42031' or State_Changed/eventPointData/bpc:BPCEventCode = '42068' ) and State_Changed/eventPointData/bpc:state = '2 - STATE_READY' ) then 'READY_FRETRIED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42031' or State_Changed/eventPointData/bpc:BPCEventCode = '42068' ) and State_Changed/eventPointData/bpc:state = '3 - STATE_RUNNING' ) then 'RUNNING_FRETRIED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42031' and State_Changed/eventPointData/bpc:state = '11 - STATE_WAITING' ) then 'WAITING_FRETRIED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42031' or State_Changed/eventPointData/bpc:BPCEventCode = '42068' ) and State_Changed/eventPointData/bpc:state = '13 - STATE_STOPPED' ) then 'STOPPED_FRETRIED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42032' or State_Changed/eventPointData/bpc:BPCEventCode = '42067' ) and State_Changed/eventPointData/bpc:state = '5 - STATE_FINISHED' ) then 'FINISHED_FCOMPLETED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42032' or State_Changed/eventPointData/bpc:BPCEventCode = '42067' ) and State_Changed/eventPointData/bpc:state = '4 - STATE_SKIPPED' ) then 'SKIPPED_FCOMPLETED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42032' or State_Changed/eventPointData/bpc:BPCEventCode = '42067' ) and State_Changed/eventPointData/bpc:state = '6 - STATE_FAILED' ) then 'FAILED_FCOMPLETED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42032' or State_Changed/eventPointData/bpc:BPCEventCode = '42067' ) and State_Changed/eventPointData/bpc:state = '13 - STATE_STOPPED' ) then 'STOPPED_FCOMPLETED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42037' ) then 'LOOP_CONDITION_TRUE' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42038' ) then 'LOOP_CONDITION_FALSE' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42057' ) then fn:concat( 'FINISHED (', xs:integer( State_Changed/branchesStarted ) + 1,' branches)' ) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42061' ) then 'FINISHED_CONDTRUE' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42062' ) then 'FINISHED_ALLCONDFALSE' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42064' ) then 'SKIP_REQUESTED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42065' ) then 'SKIPPED_ON_REQUEST' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42070' ) then 'SKIPPED_ON_EXIT_CONDITION_TRUE' else ( if ( fn:contains( '42039 42040 42050 42054 42055 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode , ' ' ) ) and State_Changed/eventPointData/bpc:state = '1 - STATE_INACTIVE' ) then 'INACTIVE' else Aux_Last_State_Reported ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 3 *********************************************************
		
		try {
			// Recorded expression takes the parent ID from the event header, so
			// Process_Execution_Identifier links this execution to its enclosing one.
			fireMapMap_963(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Process Execution Identifier","Process_Execution_Identifier","fireMapMap_963","State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 4 *********************************************************
		
		try {
			// Per the recorded expression, Owner becomes the event username only when that
			// username is non-empty, becomes a single space for one other code, and otherwise
			// keeps its value.
			fireMapMap_964(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Owner","Owner","fireMapMap_964","if ( State_Changed/eventPointData/bpc:BPCEventCode = '21022' and fn:string-length(State_Changed/username) > 0 ) then State_Changed/username else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21021' ) then ' ' else Owner )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 5 *********************************************************
		
		try {
			// Aux_Last_Event_Timestamp, taken from the event's creationTime, is read by many later
			// maps (durations, State_Timestamp, Time_Started, the history entries), so this map
			// has to run before them.
			fireMapMap_965(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Aux Last Event Timestamp","Aux_Last_Event_Timestamp","fireMapMap_965","State_Changed/predefinedData/creationTime",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 6 *********************************************************
		
		try {
			// Qualified_Name is filled only while it still equals a single space and an activity
			// template name exists, giving '[' + Identifier + '] ' + template name; once set, it
			// is kept on later events.
			fireMapMap_966(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Qualified Name","Qualified_Name","fireMapMap_966","if ( fn:exists( State_Changed/eventPointData/bpc:activityTemplateName ) and Qualified_Name = ' ' ) then fn:concat( '[', ../../Identifier, '] ', State_Changed/eventPointData/bpc:activityTemplateName ) else Qualified_Name",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 7 *********************************************************
		
		try {
			// Escalations grows by one only for the escalation event code and otherwise stays as
			// it is; for example, 2 becomes 3 on such an event.
			fireMapMap_967(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Escalations","Escalations","fireMapMap_967","if ( State_Changed/eventPointData/bpc:BPCEventCode = '42050' ) then Escalations + 1 else Escalations",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 8 *********************************************************
		
		try {
			// Recorded expression adds to, removes from, replaces or transfers entries in the
			// Potential_Owners list, and only when the reason element is absent or equal to '1';
			// each result is cut to its first 4000 characters.
			fireMapMap_968(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Potential Owners","Potential_Owners","fireMapMap_968","if ( State_Changed/eventPointData/bpc:BPCEventCode = '42040' and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:add-to-list( Potential_Owners, wbm:serialize( State_Changed/username, '' ) ), 1, 4000) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42039' and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:remove-from-list( Potential_Owners, State_Changed/username ), 1, 4000) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42054' and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:add-to-list( '', wbm:serialize( State_Changed/username, '' ) ), 1, 4000) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42055' and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:add-to-list( fct:remove-from-list( Potential_Owners, State_Changed/current_username ), State_Changed/target_username ), 1, 4000) else Potential_Owners ) ) )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 9 *********************************************************
		
		try {
			// Aux_Last_Event_Principal becomes the event principal, or the empty string when the
			// event has none, so a principal from an older event is not carried forward.
			fireMapMap_969(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Aux Last Event Principal","Aux_Last_Event_Principal","fireMapMap_969","if ( fn:exists( State_Changed/eventPointData/bpc:principal ) ) then State_Changed/eventPointData/bpc:principal else ''",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 10 *********************************************************
		
		try {
			// Role text is taken from Aux_User_Roles as 32-character slots chosen by the reason
			// value: with reason 2 the slice starts at character 64 and runs 32 characters, then
			// its spaces are normalized.
			fireMapMap_970(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Last Work Item Update","Last_Work_Item_Update","fireMapMap_970","if ( State_Changed/eventPointData/bpc:BPCEventCode = '42040' ) then fn:concat( 'WORK_ITEMS_CREATED for user: ', fct:add-to-list( '', wbm:serialize( State_Changed/username, '' ) ), ( if ( fn:exists(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason) ) then fn:concat('; role: ', fn:normalize-space( fn:substring( ../../Aux_User_Roles, 32 * xs:integer(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason), 32 ) ) ) else '' ) ) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42039' ) then fn:concat( 'WORK_ITEMS_DELETED for user ', State_Changed/username, ( if ( fn:exists(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason) ) then fn:concat(  '; role: ', fn:normalize-space( fn:substring( ../../Aux_User_Roles, 32 * xs:integer(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason), 32 ) ) ) else '' ) ) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42050' ) then 'ESCALATED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42054' ) then 'WORK_ITEMS_REFRESHED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42055' ) then fn:concat( 'WORK_ITEMS_TRANSFERRED from ', State_Changed/current_username, ' to ', State_Changed/target_username, ( if ( fn:exists(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason) ) then fn:concat( '; role: ', fn:normalize-space( fn:substring( ../../Aux_User_Roles, 32 * xs:integer(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason), 32 ) ) ) else '' ) ) else Last_Work_Item_Update ) ) ) )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 11 *********************************************************
		
		try {
			// Fault_Name is written only while it is still empty, so the first fault seen is kept,
			// formatted as '{namespace}name'.
			fireMapMap_971(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Fault Name","Fault_Name","fireMapMap_971","if ( fn:empty(Fault_Name) and fn:exists(State_Changed/eventPointDataIfFailure/bpc:eventExt/bpc:faultName) ) then fn:concat( '{', State_Changed/eventPointDataIfFailure/bpc:eventExt/bpc:faultNamespace, '}',State_Changed/eventPointDataIfFailure/bpc:eventExt/bpc:faultName ) else Fault_Name",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 12 *********************************************************
		
		try {
			// Like the fault name, Fault_Message keeps the first failure message it sees, cut to
			// 4000 characters.
			fireMapMap_972(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Fault Message","Fault_Message","fireMapMap_972","if ( fn:empty(Fault_Message) and fn:exists(State_Changed/eventPointDataIfFailure/bpc:activityFailedException) ) then fn:substring(State_Changed/eventPointDataIfFailure/bpc:activityFailedException, 1, 4000) else Fault_Message",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 13 *********************************************************
		
		try {
			// Description is refreshed only by a non-empty instance description, so an empty one
			// cannot wipe out a stored value.
			fireMapMap_973(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Description","Description","fireMapMap_973","if ( fn:exists(State_Changed/eventPointData/bpc:activityInstanceDescription) and fn:string-length(State_Changed/eventPointData/bpc:activityInstanceDescription) > 0 ) then fn:substring(State_Changed/eventPointData/bpc:activityInstanceDescription, 1, 4000) else Description",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 14 *********************************************************
		
		try {
			// Related_Task_Execution_Identifier is set once, from the task instance ID, and kept
			// after that.
			fireMapMap_974(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Related Task Execution Identifier","Related_Task_Execution_Identifier","fireMapMap_974","if ( fn:empty(Related_Task_Execution_Identifier) and fn:exists(State_Changed/eventPointData/bpc:activityExt/bpc:taskInstanceId) ) then State_Changed/eventPointData/bpc:activityExt/bpc:taskInstanceId else Related_Task_Execution_Identifier",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 15 *********************************************************
		
		try {
			// Waiting_Duration uses the called execution's waiting duration when that is present;
			// otherwise it adds up the time spent in 'READY' from State_History up to the last
			// event timestamp.
			fireMapMap_975(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Waiting Duration","Waiting_Duration","fireMapMap_975","if ( fn:empty( Aux_Called_Execution_Waiting_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Waiting_Duration",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 16 *********************************************************
		
		try {
			// Working_Duration follows the same rule as the waiting duration, but adds up the time
			// spent in 'CLAIMED'.
			fireMapMap_976(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Working Duration","Working_Duration","fireMapMap_976","if ( fn:empty( Aux_Called_Execution_Working_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Working_Duration",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 17 *********************************************************
		
		try {
			// Formatting map; it has to follow the map that sets Aux_Last_Event_Timestamp, and the
			// two history maps further on read its output.
			fireMapMap_977(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Aux Last Event Timestamp (xs format)","Aux_Last_Event_Timestamp_xs_format","fireMapMap_977","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone(  Aux_Last_Event_Timestamp ) ) )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 18 *********************************************************
		
		try {
			// State_Timestamp only moves forward: with a stored 10:05 and an event stamped 10:02
			// it stays at 10:05, so events arriving out of order cannot pull it back.
			fireMapMap_978(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"State Timestamp","State_Timestamp","fireMapMap_978","if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp ) then Aux_Last_Event_Timestamp else State_Timestamp",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 19 *********************************************************
		
		try {
			// Time_Started only moves backward, keeping the earliest value: with a stored 10:05
			// and an event at 10:02 it becomes 10:02.
			fireMapMap_979(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Time Started","Time_Started","fireMapMap_979","if ( fn:empty(Time_Started) or Aux_Last_Event_Timestamp < Time_Started ) then Aux_Last_Event_Timestamp else Time_Started",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 20 *********************************************************
		
		try {
			// Formats Time_Started, so it has to come after the map that may have just lowered it.
			fireMapMap_980(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Time Started (xs format)","Time_Started_xs_format","fireMapMap_980","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Started ) ) )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 21 *********************************************************
		
		try {
			// String form of the Waiting_Duration computed earlier in this same pass.
			fireMapMap_981(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Waiting Duration (xs format)","Waiting_Duration_xs_format","fireMapMap_981","xs:string( Waiting_Duration )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 22 *********************************************************
		
		try {
			// String form of Working_Duration; it depends on the Working_Duration map having run
			// first.
			fireMapMap_982(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Working Duration (xs format)","Working_Duration_xs_format","fireMapMap_982","xs:string( Working_Duration )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 23 *********************************************************
		
		try {
			// State takes the reported state only if this event is not older than State_Timestamp
			// and the reported state is non-empty, so a late event cannot roll State back.
			fireMapMap_983(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"State","State","fireMapMap_983","if ( ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp ) and fn:string-length(Aux_Last_State_Reported) > 0 ) then Aux_Last_State_Reported else State",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 24 *********************************************************
		
		try {
			// Newest entries go first: the line is timestamp, two spaces, owners, '<br/>', then
			// the old history, cut to 4000 characters. The length-5 check blocks short codes such
			// as '0', whose '0 ' would otherwise be found inside the code list.
			fireMapMap_984(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Potential Owners History","Potential_Owners_History","fireMapMap_984","if ( fn:string-length( State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '42040 42039 42054 42055 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) ) and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Potential_Owners, '<br/>', Potential_Owners_History ), 1, 4000 ) else Potential_Owners_History",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 25 *********************************************************
		
		try {
			// For the escalation code, it puts the formatted timestamp and escalation name in
			// front of Escalation_History and keeps the first 4000 characters.
			fireMapMap_985(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Escalation History","Escalation_History","fireMapMap_985","if ( State_Changed/eventPointData/bpc:BPCEventCode = '42050' ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', State_Changed/escalationName, '<br />', Escalation_History ), 1, 4000 ) else Escalation_History",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 26 *********************************************************
		
		try {
			// Puts the Last_Work_Item_Update text written by the earlier map in front of the
			// history, using the same length-5 and trailing-space check for the code.
			fireMapMap_986(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Work Item Update History","Work_Item_Update_History","fireMapMap_986","if ( fn:string-length( State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '42040 42039 42050 42054 42055 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Last_Work_Item_Update, '<br/>', Work_Item_Update_History), 1, 4000 ) else Work_Item_Update_History",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 27 *********************************************************
		
		try {
			// Formats State_Timestamp after both the timestamp map and the State map have run in
			// this pass.
			fireMapMap_987(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"State Timestamp (xs format)","State_Timestamp_xs_format","fireMapMap_987","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Timestamp ) ) )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 28 *********************************************************
		
		try {
			// Has_Ended is read from the State set just above; XPath 'and' binds tighter than
			// 'or', so the loop-condition states count as ended only with the matching Kind.
			fireMapMap_988(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Has Ended","Has_Ended","fireMapMap_988","fn:starts-with( State, 'FINISHED' ) or fn:starts-with( State, 'SKIPPED' ) or fn:starts-with( State, 'FAILED' ) or fn:starts-with( State, 'TERMINATED' ) or fn:starts-with( State, 'EXPIRED' ) or fn:starts-with( State, 'COMPENSATED' ) or fn:starts-with( State, 'COMPFAILED' ) or State = 'LOOP_CONDITION_TRUE' and Kind = 'KIND_REPEAT_UNTIL' or State = 'LOOP_CONDITION_FALSE' and Kind = 'KIND_WHILE'",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 29 *********************************************************
		
		try {
			// Time_Ended is the empty date-time while the instance has not ended; otherwise it
			// keeps an existing Time_Ended or takes State_Timestamp, so it has to follow the
			// Has_Ended map.
			fireMapMap_989(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Time Ended","Time_Ended","fireMapMap_989","if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 30 *********************************************************
		
		try {
			// An OR with its own previous value, so once true it stays true even if Has_Ended
			// turns false again later.
			fireMapMap_990(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Aux Has Ended At Least Once","Aux_Has_Ended_At_Least_Once","fireMapMap_990","Has_Ended or Aux_Has_Ended_At_Least_Once",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 31 *********************************************************
		
		try {
			// Total_Duration is Time_Ended minus Time_Started (10:00 to 10:45 gives 45 minutes),
			// or the time up to the last event while the instance is still running; it is left as
			// it was while there is no start time.
			fireMapMap_991(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Total Duration","Total_Duration","fireMapMap_991","if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 32 *********************************************************
		
		try {
			// Formats Time_Ended, which the map just before may have changed in this pass.
			fireMapMap_992(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Time Ended (xs format)","Time_Ended_xs_format","fireMapMap_992","fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) ) ",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Map 33 *********************************************************
		
		try {
			// Last map; its string form of Total_Duration depends on the duration computed just
			// above.
			fireMapMap_993(situationList);
		} catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(
					ret.getMcInstanceExecutionInformation(),"Total Duration (xs format)","Total_Duration_xs_format","fireMapMap_993","xs:string( Total_Duration )",null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
			
		}
		
		//EXECUTION NODE: Once-Time Start *********************************************************
		addTriggeredElement(situationList, this, T_AUX_STARTED, ret);
		//EXECUTION NODE: Trigger Situation "Ended" *********************************************************
		addTriggeredElement(situationList, this, T_AUX_ENDED, ret);
		//EXECUTION NODE: Trigger Situation "Update Aggregate Durations" *********************************************************
		addTriggeredElement(situationList, this, T_AUX_UPDATE_AGGREGATE_DURATIONS, ret);
		//EXECUTION NODE: Trigger Situation "Potential Owners Changed" *********************************************************
		addTriggeredElement(situationList, this, T_AUX_POTENTIAL_OWNERS_CHANGED, ret);
		//EXECUTION NODE: Trigger Situation "Retried" *********************************************************
		addTriggeredElement(situationList, this, T_AUX_RETRIED, ret);
		//EXECUTION NODE: Trigger Situation "Reported State Changed" *********************************************************
		addTriggeredElement(situationList, this, T_AUX_REPORTED_STATE_CHANGED, ret);
		//EXECUTION NODE: Trigger Situation "Escalation Changed" *********************************************************
		addTriggeredElement(situationList, this, T_AUX_ESCALATION_CHANGED, ret);
		//EXECUTION NODE: Trigger Situation "Work Item Update Changed" *********************************************************
		addTriggeredElement(situationList, this, T_AUX_WORK_ITEM_UPDATE_CHANGED, ret);
		// Receives the situations gathered by the maps and trigger calls together with the
		// still-empty termination list.
		triggerSitutations(situationList,terminateList);
		
		// Comes after triggering, so anything the triggering step placed in terminateList is
		// handled here.
		terminateInstances(terminateList);
		// Exit record paired with the entry log; it is skipped if an exception propagates out of
		// the method.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_State_Changed", "Exit: MCIID="+getInstanceID());
	}
	
	
	
}
