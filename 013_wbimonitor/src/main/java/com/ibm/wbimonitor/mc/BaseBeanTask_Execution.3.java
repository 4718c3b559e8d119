/*
 * Updates a task-execution monitoring context when an escalation state-changed event arrives. A
 * single handler adds one to an audit counter on this instance and on its parent, runs a fixed
 * sequence of map methods, and then passes the situations it collected to the trigger and
 * termination steps. Each counter increment and each map call has its own try block that catches
 * Throwable and gives MCExceptionHandler a descriptor built from the target's names, the method
 * name and, for maps, the expression text, so a failure is reported and the remaining steps still
 * run as long as the handler returns. All steps share two lists created at entry and the current
 * event, which is set before any of them runs. The recorded expressions show that later maps read
 * targets written by earlier ones, so the order of the calls matters.
 */
package com.ibm.wbimonitor.mc;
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

public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution{
	/**
	 * Instance field, so the suffix is whatever beanCount holds when this object's field
	 * initializers run, which is after the superclass constructor has finished. It is passed as
	 * the source-class argument of every logp call and in every handler call, so trace lines and
	 * error reports can be told apart per instance.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution" + ":" + beanCount;
	/**
	 * Static and shared by all instances. The second argument names the resource bundle that the
	 * logger uses to localize message keys; the per-instance detail comes from LOGGER_NAME, not
	 * from this logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Handles the escalation state-changed event: increments the audit counters of this instance and its
	 * parent, runs the maps in order (each failure is reported and the next map still runs), then triggers
	 * situations and terminates instances.
	 */
	public void onIE_Escalation_State_Changed(EventWrapper argEvent,MCInstanceProcessingResult mcIR) throws OMRuntimeException{
		// The isLoggable guard skips building the message string when FINER tracing is off. The
		// matching exit trace at the end is skipped if an exception escapes the method.
		if(logger.isLoggable(WsLevel.FINER))        { logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Escalation_State_Changed", "Entry: MCIID=" + getInstanceID()); }
		// Every map call adds to this one list, and after all maps have run it goes to
		// addTriggeredElement and triggerSitutations, so it gathers results from the whole event,
		// not from one map.
		List<SituationReference> situationList = new ArrayList<SituationReference>();

		// Starts empty, and this method hands it only to triggerSitutations before
		// terminateInstances reads it, so anything it holds must come from that call.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();

		// Has to run before any counter or map step, because every exception handler below reports
		// this.getCurrentEvent(). Moving it later would attribute failures to whatever event was
		// stored earlier.
		this.setCurrentEvent(argEvent);

		// The cast always succeeds because this class implements BaseTask_Execution. The interface
		// type gives access to the counter increment and the static metadata used to key the child
		// result.
		BaseTask_Execution contextInstance = (BaseTask_Execution) this;
		{ 		MCInstanceProcessingResult new_mcIR = mcIR.getOrCreateChildMCInstanceProcessingResult(contextInstance.getStaticMCInstanceMetadata());
			try{
			// Throwable, not only Exception, is caught, so even an Error from the increment does
			// not stop the parent counter or the maps from running.
			contextInstance.incrementC_Audit_Events();

		}catch(Throwable t){
			// Describes the failed counter by its two names, the increment method and the
			// operation "INCREMENT", so the handler can tell which counter and which kind of
			// update went wrong.
			CounterExecutionInformation ei = new CounterExecutionInformation(
											  new_mcIR.getMcInstanceExecutionInformation(),
											  "Audit Events"
											, "Audit_Events"
											, "incrementC_Audit_Events"
											, "INCREMENT"
											);
			// The handler receives the child result, not mcIR. If it returns normally, the method
			// goes on to the parent's counter; whether it can rethrow depends on
			// MCExceptionHandler.
			MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, ei, new_mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		};
		}

		{ BaseTask_Definition parentContextInstance = (BaseTask_Definition) this.getParentMC();
					// Keyed by the parent's own metadata, so a failure of the parent counter is
					// recorded under the parent's result and not under this instance's.
					MCInstanceProcessingResult new_mcIR = mcIR.getOrCreateChildMCInstanceProcessingResult(parentContextInstance.getStaticMCInstanceMetadata());
			try{
			// Same counter method name as on this instance, but called on the parent, so each
			// event counts once on each level.
			parentContextInstance.incrementC_Audit_Events();

		}catch(Throwable t){
			CounterExecutionInformation ei = new CounterExecutionInformation(
											  new_mcIR.getMcInstanceExecutionInformation(),
											  "Audit Events"
											, "Audit_Events"
											, "incrementC_Audit_Events"
											, "INCREMENT"
											);
			// Same report as for this instance's counter, but against the parent's child result.
			// Processing continues with the maps once the handler returns.
			MCExceptionHandler.handleCounterExecutionThrowable(this.getConfig(), t, ei, new_mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		};
		}

		{
		// First of the map steps. Each map gets the shared situationList, and each failure is
		// reported against mcIR. Its target, Identifier, is read later by the ID and Top Level
		// Task Execution Identifier maps, so it must stay ahead of them.
		try{	this.fireMapMap_1785(situationList); 	}catch(Throwable t){
			// The fifth argument is the expression text recorded for error reports. The sixth is
			// null for every map in this method.
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Identifier"
											, "Identifier"
											, "fireMapMap_1785"
											, "Escalation_State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID"
											, null
											);
			// Map failures go to a separate handler method from counter failures and carry mcIR
			// rather than a child result. Once it returns, the next map block runs.
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Sets Aux_Last_Event_Timestamp from the event's creation time. Time Started, State
		// Timestamp, the durations and the history maps all read it later, so it must come before
		// them.
		try{	this.fireMapMap_1786(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Aux Last Event Timestamp"
											, "Aux_Last_Event_Timestamp"
											, "fireMapMap_1786"
											, "Escalation_State_Changed/predefinedData/creationTime"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// The recorded expression checks four event codes, and only when the reason is absent or
		// equals '1'. In XPath, "reason != '1'" is false for an absent reason, so fn:not makes
		// that case true. Each result is cut to its first 2048 characters, and any other code
		// leaves Potential_Owners unchanged.
		try{	this.fireMapMap_1787(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Potential Owners"
											, "Potential_Owners"
											, "fireMapMap_1787"
											, "if ( Escalation_State_Changed/eventPointData/htm:HTMEventCode = '53202' and fn:not( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1') ) then fn:substring( fct:add-to-list( Potential_Owners, wbm:serialize( Escalation_State_Changed/username, '' ) ), 1, 2048) else ( if ( Escalation_State_Changed/eventPointData/htm:HTMEventCode = '53201' and fn:not( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1') ) then fn:substring( fct:remove-from-list( Potential_Owners, Escalation_State_Changed/username ), 1, 2048) else ( if ( Escalation_State_Changed/eventPointData/htm:HTMEventCode = '53205' and fn:not( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1') ) then fn:substring( fct:add-to-list( '', wbm:serialize( Escalation_State_Changed/username, '' ) ), 1, 2048) else ( if ( Escalation_State_Changed/eventPointData/htm:HTMEventCode = '53204' and fn:not( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1') ) then fn:substring( fct:add-to-list( fct:remove-from-list( Potential_Owners, Escalation_State_Changed/current_username ), Escalation_State_Changed/target_username ), 1, 2048) else Potential_Owners ) ) )"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// The role text in the expression takes 32 characters of Aux_User_Roles starting at 32
		// times the reason. For example, reason 2 gives fn:substring(..., 64, 32), which is
		// characters 64 to 95, with spaces normalized. An unlisted code keeps the previous
		// Last_Work_Item_Update.
		try{	this.fireMapMap_1788(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Last Work Item Update"
											, "Last_Work_Item_Update"
											, "fireMapMap_1788"
											, "if ( Escalation_State_Changed/eventPointData/htm:HTMEventCode = '53202' ) then fn:concat( 'WORK_ITEMS_CREATED for ', fct:add-to-list( '', wbm:serialize( Escalation_State_Changed/username, '' ) ), ( if ( fn:exists( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ) ) then fn:concat('; role: ', fn:normalize-space( fn:substring( ../Aux_User_Roles, 32 * xs:integer( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ), 32 ) ) ) else '' ) ) else ( if ( Escalation_State_Changed/eventPointData/htm:HTMEventCode = '53201' ) then fn:concat( 'WORK_ITEMS_DELETED for ', Escalation_State_Changed/username, ( if ( fn:exists( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ) ) then fn:concat('; role: ', fn:normalize-space( fn:substring( ../Aux_User_Roles, 32 * xs:integer( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ), 32 ) ) ) else '' ) ) else ( if ( Escalation_State_Changed/eventPointData/htm:HTMEventCode = '53205' ) then 'WORK_ITEMS_REFRESHED' else ( if ( Escalation_State_Changed/eventPointData/htm:HTMEventCode = '53204' ) then fn:concat( 'WORK_ITEMS_TRANSFERRED from ', Escalation_State_Changed/current_username, ' to ', Escalation_State_Changed/target_username, ( if ( fn:exists( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ) ) then fn:concat('; role: ', fn:normalize-space( fn:substring( ../Aux_User_Roles, 32 * xs:integer( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ), 32 ) ) ) else '' ) ) else Last_Work_Item_Update ) ) )"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Stores the raw event code in Aux_Last_Event_Code. The two history maps near the end test
		// this value, so it must be set before them.
		try{	this.fireMapMap_1789(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Aux Last Event Code"
											, "Aux_Last_Event_Code"
											, "fireMapMap_1789"
											, "Escalation_State_Changed/eventPointData/htm:HTMEventCode"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Fault Name and, in the next block, Fault Message are filled only while still empty. The
		// first fault reported wins, and the message is cut to 4000 characters.
		try{	this.fireMapMap_1790(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Fault Name"
											, "Fault_Name"
											, "fireMapMap_1790"
											, "if ( fn:empty(Fault_Name) and fn:exists(Escalation_State_Changed/eventPointDataIfFailure/htm:eventExt/htm:faultName) ) then Escalation_State_Changed/eventPointDataIfFailure/htm:eventExt/htm:faultName else Fault_Name"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1791(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Fault Message"
											, "Fault_Message"
											, "fireMapMap_1791"
											, "if ( fn:empty(Fault_Message) and fn:exists( Escalation_State_Changed/eventPointDataIfFailure/htm:taskFailedException ) ) then fn:substring(Escalation_State_Changed/eventPointDataIfFailure/htm:taskFailedException, 1, 4000) else Fault_Message"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Set only if still empty and the event carries a process instance id. Unlike the activity
		// id in the next block, a later event cannot overwrite it.
		try{	this.fireMapMap_1792(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Related Process Execution Identifier"
											, "Related_Process_Execution_Identifier"
											, "fireMapMap_1792"
											, "if ( fn:empty(Related_Process_Execution_Identifier) and fn:exists(Escalation_State_Changed/eventPointData/htm:baseExt/htm:processInstanceId) ) then Escalation_State_Changed/eventPointData/htm:baseExt/htm:processInstanceId else Related_Process_Execution_Identifier"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Overwritten whenever the event carries an activity instance id, so the most recent value
		// wins.
		try{	this.fireMapMap_1793(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Related Staff Activity Execution Identifier"
											, "Related_Staff_Activity_Execution_Identifier"
											, "fireMapMap_1793"
											, "if ( fn:exists(Escalation_State_Changed/eventPointData/htm:baseExt/htm:activityInstanceId) ) then Escalation_State_Changed/eventPointData/htm:baseExt/htm:activityInstanceId else Related_Staff_Activity_Execution_Identifier"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// A single space marks an unset Name. It is replaced only when the event's display name is
		// non-empty. Task Structure and Top Level Task Name below read the result.
		try{	this.fireMapMap_1794(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Name"
											, "Name"
											, "fireMapMap_1794"
											, "if ( Name = ' ' and fn:string-length(Escalation_State_Changed/eventPointData/htm:baseExt/htm:displayName) > 0) then Escalation_State_Changed/eventPointData/htm:baseExt/htm:displayName else Name"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// The recorded expression combines with "or", so once Is_Subtask is true, later events
		// cannot turn it back to false.
		try{	this.fireMapMap_1795(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Is Subtask"
											, "Is_Subtask"
											, "fireMapMap_1795"
											, "Is_Subtask or Escalation_State_Changed/eventPointData/htm:baseExt/htm:isSubTask "
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1796(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Is Waiting For Subtask"
											, "Is_Waiting_For_Subtask"
											, "fireMapMap_1796"
											, "if ( fn:exists( Escalation_State_Changed/eventPointData/htm:baseExt/htm:isWaitingForSubTask ) ) then Escalation_State_Changed/eventPointData/htm:baseExt/htm:isWaitingForSubTask else Is_Waiting_For_Subtask"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1797(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Aux Last Principal"
											, "Aux_Last_Principal"
											, "fireMapMap_1797"
											, "Escalation_State_Changed/eventPointData/htm:baseExt/htm:principal "
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Keeps the earliest timestamp seen. A stored 10:00 and an event at 09:50 give 09:50,
		// while an event at 10:10 keeps 10:00. This depends on Aux_Last_Event_Timestamp having
		// been set by the earlier map.
		try{	this.fireMapMap_1717(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Time Started"
											, "Time_Started"
											, "fireMapMap_1717"
											, "if ( fn:empty( Time_Started ) or Aux_Last_Event_Timestamp < Time_Started ) then Aux_Last_Event_Timestamp else Time_Started"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// The formatted copy of the event timestamp is used as the line prefix by both history
		// maps further down.
		try{	this.fireMapMap_1718(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Aux Last Event Timestamp (xs format)"
											, "Aux_Last_Event_Timestamp_xs_format"
											, "fireMapMap_1718"
											, "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Aux_Last_Event_Timestamp ) ) )"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Adds the time aggregated from State_History in two state names, measured up to the event
		// timestamp. Working Duration (xs format) later converts this sum to a string.
		try{	this.fireMapMap_1719(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Working Duration"
											, "Working_Duration"
											, "fireMapMap_1719"
											, "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) ) + xs:dayTimeDuration( fct:aggregate-duration-in-state( 'SUBTASKS_COMPLETED', State_History, Aux_Last_Event_Timestamp ) )"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Moves forward only. A stored 10:00 and an event at 10:05 give 10:05; an out-of-order
		// event at 09:55 leaves 10:00. The State map later compares against this updated value.
		try{	this.fireMapMap_1720(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "State Timestamp"
											, "State_Timestamp"
											, "fireMapMap_1720"
											, "if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp ) then Aux_Last_Event_Timestamp else State_Timestamp"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Copies Identifier into ID, so it must stay after the map that sets Identifier.
		try{	this.fireMapMap_1721(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "ID"
											, "ID"
											, "fireMapMap_1721"
											, "Identifier"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Rebuilds Task_Structure from Name and Nesting_Depth only when Name is no longer the
		// single-space unset value. Otherwise it keeps Name as it is.
		try{	this.fireMapMap_1722(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Task Structure"
											, "Task_Structure"
											, "fireMapMap_1722"
											, "if ( Name != ' ' ) then fct:prefix-N-times( Name, '<font color=\"#c6c6c6\">&deg;&nbsp;</font>', Nesting_Depth ) else Name"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Takes Name once, while the top-level name is still the single-space unset value and Name
		// has been set. Later changes to Name do not reach it.
		try{	this.fireMapMap_1723(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Top Level Task Name"
											, "Top_Level_Task_Name"
											, "fireMapMap_1723"
											, "if ( Top_Level_Task_Name = ' ' and Name != ' ' ) then Name else Top_Level_Task_Name"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1724(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Top Level Task Execution Identifier"
											, "Top_Level_Task_Execution_Identifier"
											, "fireMapMap_1724"
											, "if ( Top_Level_Task_Execution_Identifier = ' ' and fn:string-length(Identifier) > 0) then Identifier else Top_Level_Task_Execution_Identifier"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Must run before Waiting Duration, whose recorded expression adds this value to the time
		// spent in the state named in that expression.
		try{	this.fireMapMap_1725(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Waiting For Subtask Duration"
											, "Waiting_For_Subtask_Duration"
											, "fireMapMap_1725"
											, "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'WAITING_FOR_SUBTASK', State_History, Aux_Last_Event_Timestamp ) )"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Prepends one line, the formatted timestamp and current owners followed by a line break,
		// to the history, and cuts the whole text to 2048 characters. This means the oldest
		// entries are dropped first. The length-5 test together with the trailing space makes the
		// code match exactly one listed entry.
		try{	this.fireMapMap_1807(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Potential Owners History"
											, "Potential_Owners_History"
											, "fireMapMap_1807"
											, "if ( fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( '51201 51202 51204 51205 53201 53202 53204 53205 ', fn:concat( Aux_Last_Event_Code, ' ' ) ) and fn:not( Escalation_State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1' ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Potential_Owners, '<br/>', Potential_Owners_History ), 1, 2048 ) else Potential_Owners_History"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Same gating as the owners history but without the reason test. It prepends
		// Last_Work_Item_Update, so it relies on that map having run for this event.
		try{	this.fireMapMap_1726(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Work Item Update History"
											, "Work_Item_Update_History"
											, "fireMapMap_1726"
											, "if ( fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( '51201 51202 51204 51205 53201 53202 53204 53205 ', fn:concat( Aux_Last_Event_Code, ' ' ) ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Last_Work_Item_Update, '<br/>', Work_Item_Update_History ), 1, 2048 ) else Work_Item_Update_History"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1727(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Time Started (xs format)"
											, "Time_Started_xs_format"
											, "fireMapMap_1727"
											, "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Started ) ) )"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Adds the time aggregated in the state named in the expression to the Waiting For Subtask
		// Duration already computed above, which makes the two blocks' order significant.
		try{	this.fireMapMap_1728(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Waiting Duration"
											, "Waiting_Duration"
											, "fireMapMap_1728"
											, "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) ) + Waiting_For_Subtask_Duration"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1729(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Working Duration (xs format)"
											, "Working_Duration_xs_format"
											, "fireMapMap_1729"
											, "xs:string(Working_Duration)"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// "and" binds tighter than "or", so the condition is "State_Timestamp empty, or (event not
		// older and Aux_Last_State_Reported non-empty)". Because State Timestamp was already
		// raised, a 10:05 event after a 10:00 state sees equality and takes the reported state; a
		// 09:55 event keeps State.
		try{	this.fireMapMap_1730(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "State"
											, "State"
											, "fireMapMap_1730"
											, "if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp and fn:string-length(Aux_Last_State_Reported) > 0 ) then Aux_Last_State_Reported else State"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1731(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "State Timestamp (xs format)"
											, "State_Timestamp_xs_format"
											, "fireMapMap_1731"
											, "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Timestamp ) ) )"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1732(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Waiting For Subtask Duration (xs format)"
											, "Waiting_For_Subtask_Duration_xs_format"
											, "fireMapMap_1732"
											, "xs:string(Waiting_For_Subtask_Duration)"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Has_Ended is true when State starts with any of the six listed prefixes. Time Ended and
		// Aux Has Ended At Least Once read it, so it must follow the State map.
		try{	this.fireMapMap_1733(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Has Ended"
											, "Has_Ended"
											, "fireMapMap_1733"
											, "fn:starts-with( State, 'FINISHED' ) or fn:starts-with( State, 'TERMINATED' ) or fn:starts-with( State, 'FAILED' ) or fn:starts-with( State, 'EXPIRED' ) or fn:starts-with( State, 'SKIPPED' ) or fn:starts-with( State, 'DELETED' )"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1734(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Waiting Duration (xs format)"
											, "Waiting_Duration_full"
											, "fireMapMap_1734"
											, "xs:string(Waiting_Duration)"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1735(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Aux Start Times Hierarchy"
											, "Aux_Start_Times_Hierarchy"
											, "fireMapMap_1735"
											, "if ( fn:empty( Aux_Start_Times_Hierarchy ) ) then Time_Started_xs_format else Aux_Start_Times_Hierarchy"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// While not ended, Time_Ended is set to Aux_Empty_DateTime. Once ended, it keeps an
		// existing value, or otherwise takes State_Timestamp.
		try{	this.fireMapMap_1736(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Time Ended"
											, "Time_Ended"
											, "fireMapMap_1736"
											, "if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Uses "or" with its own previous value, so once true it stays true even if a later State
		// no longer matches an end prefix.
		try{	this.fireMapMap_1737(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Aux Has Ended At Least Once"
											, "Aux_Has_Ended_At_Least_Once"
											, "fireMapMap_1737"
											, "Has_Ended or Aux_Has_Ended_At_Least_Once"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		try{	this.fireMapMap_1738(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Time Ended (xs format)"
											, "Time_Ended_xs_format"
											, "fireMapMap_1738"
											, "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) ) "
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Measures from Time_Started to Time_Ended if present, else to the event timestamp. For
		// example, a start at 10:00 and an event at 10:30 with no end give thirty minutes. If
		// Time_Started is empty, the old value is kept.
		try{	this.fireMapMap_1739(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Total Duration"
											, "Total_Duration"
											, "fireMapMap_1739"
											, "if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		{
		// Last map, converting Total Duration to a string. It must follow the Total Duration map
		// because it reads that value.
		try{	this.fireMapMap_1740(situationList); 	}catch(Throwable t){
			MapExecutionInformation ei = new MapExecutionInformation(
											  mcIR.getMcInstanceExecutionInformation()
											, "Total Duration (xs format)"
											, "Total_Duration_xs"
											, "fireMapMap_1740"
											, "xs:string(Total_Duration)"
											, null
											);
			MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(), t, ei, mcIR, this.getCurrentEvent(),logger, LOGGER_NAME );
		}			}

		// Runs only after every map, so each call sees the state and the situationList left by all
		// of them. The calls pass the indices 0, 1, 7, 8, 9, 12 and 13 in that order, together
		// with mcIR.
		this.addTriggeredElement(situationList,this,0,mcIR);		this.addTriggeredElement(situationList,this,1,mcIR);		this.addTriggeredElement(situationList,this,7,mcIR);		this.addTriggeredElement(situationList,this,8,mcIR);		this.addTriggeredElement(situationList,this,9,mcIR);		this.addTriggeredElement(situationList,this,12,mcIR);		this.addTriggeredElement(situationList,this,13,mcIR);
		// Gets both lists. situationList holds what the maps and the calls above gathered, and
		// terminateList is still empty at this point.
		this.triggerSitutations(situationList, terminateList);
		// Reads only terminateList, so it acts on nothing unless the previous call added entries
		// to it.
		this.terminateInstances(terminateList);
		// Exit trace, reached only when no exception has left the method. It mirrors the entry
		// line with the same instance id.
		if(logger.isLoggable(WsLevel.FINER))        { logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Escalation_State_Changed", "Exit: MCIID=" + getInstanceID()); }
	}
}
