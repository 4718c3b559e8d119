/*
 * Processes one inline state-changed event for a monitoring-context instance: it bumps an audit
 * counter on the parent and on this instance, runs a fixed sequence of field maps, then fires
 * situations and terminations. The event is stored as the current event first. Each counter and
 * map call sits in its own try/catch that hands any Throwable, plus a descriptor naming the field
 * and its expression, to MCExceptionHandler. The maps run in a set order because later expressions
 * read fields that earlier ones write, such as the last event timestamp, event code and reported
 * state. Every map receives the shared situationList; that list is then extended with indexed
 * elements and passed to triggerSitutations along with terminateList, and terminateInstances runs
 * last.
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

/**
 * Abstract, so it runs only through a concrete subclass; the handler reads the parent instance
 * through getParentMC and passes getConfig to every error handler call.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline {

	/**
	 * Per-instance name passed as the source-class argument of every logp call, suffixed with
	 * beanCount; it is not final, but nothing here reassigns it.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:" + beanCount;
	/**
	 * One logger shared by all instances, bound to the runtimeMessages resource bundle; only the
	 * FINER entry and exit traces use it directly, and the exception handlers also receive it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Handles an inline state-changed event: counts the audit event on the parent and on this
	 * instance, evaluates the mapped fields, then triggers situations and terminates instances.
	 */
	public void onIE_State_Changed_Inline(
			EventWrapper event,
			MCInstanceProcessingResult ret) throws OMRuntimeException{
		// Reused for the two counter steps: it first holds the child result for the parent's
		// metadata, then the child result for this instance's metadata, so each counter failure is
		// recorded against the instance that owns the counter.
		MCInstanceProcessingResult mcInstanceProcessingResult;
		// The level check skips building the entry message, with its instance ID concatenation,
		// when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_State_Changed_Inline","Entry: MCIID=" + this.getInstanceID());

		// Collects situations during one call: every map receives it, the addTriggeredElement
		// calls append to it, and triggerSitutations consumes it.
		List<SituationReference> situationList=new ArrayList<>();
		// Starts empty and is handed to triggerSitutations before terminateInstances reads it, so
		// termination acts only on what the triggering step leaves here.
		List<SituationReference> terminateList=new ArrayList<>();

		// Set before any counter or map runs, because every exception handler below reads the
		// event back through getCurrentEvent when it reports a failure.
		setCurrentEvent(event);

		// The parent instance; its audit counter is incremented before this instance's own
		// counter.
		BaseTask_Definition_Inline owner = this.getParentMC();

		// Gets the parent's child processing result from ret, creating it on first use, so a
		// counter failure is recorded under the parent's metadata rather than under ret itself.
		mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());

		try{
			// Any Throwable from the increment is caught, so a counter failure does not stop the
			// maps from running unless the handler itself throws.
			owner.incrementC_Audit_Events();
		}catch(Throwable t){
			// Describes the failed step for the handler: the counter's display name, its id, the
			// method that failed, and the operation kind.
			CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Audit Events",
					"Audit_Events", "incrementC_Audit_Events", "INCREMENT");
			MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Alias of this typed by the interface, matching the parent step so both counter blocks
		// have the same shape.
		BaseTask_Execution_Inline thisMC = this;
		// Switches the result holder to this instance's own child result before its counter is
		// incremented.
		mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(thisMC.getStaticMCInstanceMetadata());

		try{
			// Same audit counter as the parent's, now on this instance; if the parent's increment
			// failed, this one still runs.
			thisMC.incrementC_Audit_Events();
		}catch(Throwable t){
			// Same descriptor as for the parent, but tied to this instance's child result.
			CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
					"Audit Events",
					"Audit_Events", "incrementC_Audit_Events", "INCREMENT");
			MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// Call code to evaluate mappings and calculations.
		try{
			// Unlike the counter failures, map failures are reported against ret's own execution
			// information. The recorded expression sets Aux_Last_State_Reported from the event
			// code, and for some codes also from the state text; a code no branch matches leaves
			// the previous value. State reads this field later.
			fireMapMap_2459(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Aux Last State Reported" ,
					"Aux_Last_State_Reported","fireMapMap_2459", "if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '21006' or State_Changed_Inline/eventPointData/bpc:BPCEventCode = '21021' ) then 'READY' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '21011' ) then 'FINISHED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42005' ) then 'SKIPPED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '21080' ) then 'FAILED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '21027' ) then 'TERMINATED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '21022' ) then ( if ( fn:exists( State_Changed_Inline/username ) ) then fn:concat( 'CLAIMED by ', State_Changed_Inline/username ) else 'CLAIMED' ) else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '21081' ) then 'EXPIRED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42015' ) then 'STOPPED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42031' and State_Changed_Inline/eventPointData/bpc:state = '1 - STATE_INACTIVE' ) then 'INACTIVE_FRETRIED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42031' and State_Changed_Inline/eventPointData/bpc:state = '2 - STATE_READY' ) then 'READY_FRETRIED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42031' and State_Changed_Inline/eventPointData/bpc:state = '13 - STATE_STOPPED' ) then 'STOPPED_FRETRIED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42032' and State_Changed_Inline/eventPointData/bpc:state = '5 - STATE_FINISHED' ) then 'FINISHED_FCOMPLETED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42032' and State_Changed_Inline/eventPointData/bpc:state = '4 - STATE_SKIPPED' ) then 'SKIPPED_FCOMPLETED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42032' and State_Changed_Inline/eventPointData/bpc:state = '6 - STATE_FAILED' ) then 'FAILED_FCOMPLETED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42032' and State_Changed_Inline/eventPointData/bpc:state = '13 - STATE_STOPPED' ) then 'STOPPED_FCOMPLETED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42064' ) then 'SKIP_REQUESTED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42065' ) then 'SKIPPED_ON_REQUEST' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42070' ) then 'SKIPPED_ON_EXIT_CONDITION_TRUE' else ( if ( fn:contains( '42039 42040 42050 42054 42055 ', fn:concat( State_Changed_Inline/eventPointData/bpc:BPCEventCode , ' ' ) ) and State_Changed_Inline/eventPointData/bpc:state = '1 - STATE_INACTIVE' ) then 'INACTIVE' else Aux_Last_State_Reported ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Per its expression, Caller_Identifier is filled from the event's parent ID only
			// while it is empty, so the first parent ID seen sticks across later events.
			fireMapMap_2460(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Caller Identifier" ,
					"Caller_Identifier","fireMapMap_2460", "if ( fn:empty( Caller_Identifier ) and fn:exists( State_Changed_Inline/baseData/wbi:eventHeaderData/wbi:ECSParentID) ) then State_Changed_Inline/baseData/wbi:eventHeaderData/wbi:ECSParentID else Caller_Identifier", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Identifier is overwritten on every event with the event's current ID, unlike
			// Caller_Identifier, which is set once.
			fireMapMap_2461(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Identifier" ,
					"Identifier","fireMapMap_2461", "State_Changed_Inline/baseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Aux_Last_Event_Timestamp takes the event's creationTime. Time_Started, both
			// durations, State_Timestamp and Total_Duration read it further down, so this map must
			// run before them.
			fireMapMap_2462(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Aux Last Event Timestamp" ,
					"Aux_Last_Event_Timestamp","fireMapMap_2462", "State_Changed_Inline/predefinedData/creationTime", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Potential_Owners is added to, removed from, reset, or transferred depending on the
			// code. Each branch requires fn:not(reason != '1'), which holds when reason equals '1'
			// or is absent, because a comparison with an empty sequence is false. Results are cut
			// to 4000 characters.
			fireMapMap_2463(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Potential Owners" ,
					"Potential_Owners","fireMapMap_2463", "if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42040' and fn:not( State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:add-to-list( Potential_Owners, wbm:serialize( State_Changed_Inline/username, '' ) ), 1, 4000) else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42039' and fn:not( State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:remove-from-list( Potential_Owners, State_Changed_Inline/username ), 1, 4000) else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42054' and fn:not( State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:add-to-list( '', wbm:serialize( State_Changed_Inline/username, '' ) ), 1, 4000) else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42055' and fn:not( State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:add-to-list( fct:remove-from-list( Potential_Owners, State_Changed_Inline/current_username ), State_Changed_Inline/target_username ), 1, 4000) else Potential_Owners ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Owner becomes the username on one code when the name is non-empty, becomes a single
			// space on another code, and otherwise keeps its value.
			fireMapMap_2464(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Owner" ,
					"Owner","fireMapMap_2464", "if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '21022' and fn:string-length(State_Changed_Inline/username) > 0 ) then State_Changed_Inline/username else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '21021' ) then ' ' else Owner )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Description changes only when the event carries a non-empty activity description,
			// cut to 4000 characters; an empty one keeps the old text.
			fireMapMap_2465(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Description" ,
					"Description","fireMapMap_2465", "if ( fn:exists(State_Changed_Inline/eventPointData/bpc:activityInstanceDescription) and fn:string-length(State_Changed_Inline/eventPointData/bpc:activityInstanceDescription) > 0 ) then fn:substring(State_Changed_Inline/eventPointData/bpc:activityInstanceDescription, 1, 4000) else Description", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Builds a text entry for work-item codes. The role is taken from fixed 32-character
			// slots of ../Aux_User_Roles: a reason of 2 gives substring(Aux_User_Roles, 64, 32),
			// which is trimmed by normalize-space. Other codes keep the previous value.
			fireMapMap_2466(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Last Work Item Update" ,
					"Last_Work_Item_Update","fireMapMap_2466", "if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42040' ) then fn:concat( 'WORK_ITEMS_CREATED for user: ', fct:add-to-list( '', wbm:serialize( State_Changed_Inline/username, '' ) ), ( if ( fn:exists(State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason) ) then fn:concat('; role: ', fn:normalize-space( fn:substring( ../Aux_User_Roles, 32 * xs:integer(State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason), 32 ) ) ) else '' ) ) else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42039' ) then fn:concat( 'WORK_ITEMS_DELETED for user ', State_Changed_Inline/username, ( if ( fn:exists(State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason) ) then fn:concat(  '; role: ', fn:normalize-space( fn:substring( ../Aux_User_Roles, 32 * xs:integer(State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason), 32 ) ) ) else '' ) ) else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42054' ) then 'WORK_ITEMS_REFRESHED' else ( if ( State_Changed_Inline/eventPointData/bpc:BPCEventCode = '42055' ) then fn:concat( 'WORK_ITEMS_TRANSFERRED from ', State_Changed_Inline/current_username, ' to ', State_Changed_Inline/target_username, ( if ( fn:exists(State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason) ) then fn:concat( '; role: ', fn:normalize-space( fn:substring( ../Aux_User_Roles, 32 * xs:integer(State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason), 32 ) ) ) else '' ) ) else Last_Work_Item_Update ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Stores the raw event code; Potential_Owners_History and Work_Item_Update_History
			// test this value later in the same call.
			fireMapMap_2467(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Aux Last Event Code" ,
					"Aux_Last_Event_Code","fireMapMap_2467", "State_Changed_Inline/eventPointData/bpc:BPCEventCode", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Fault_Name is written only while empty, as '{namespace}name', so the first fault
			// name reported is kept.
			fireMapMap_2468(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Fault Name" ,
					"Fault_Name","fireMapMap_2468", "if ( fn:empty(Fault_Name) and fn:exists(State_Changed_Inline/eventPointDataIfFailure/bpc:eventExt/bpc:faultName) ) then fn:concat( '{', State_Changed_Inline/eventPointDataIfFailure/bpc:eventExt/bpc:faultNamespace, '}',State_Changed_Inline/eventPointDataIfFailure/bpc:eventExt/bpc:faultName ) else Fault_Name", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Fault_Message, like Fault_Name, is set once, from the failure text cut to 4000
			// characters.
			fireMapMap_2469(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Fault Message" ,
					"Fault_Message","fireMapMap_2469", "if ( fn:empty(Fault_Message) and fn:exists(State_Changed_Inline/eventPointDataIfFailure/bpc:activityFailedException) ) then fn:substring(State_Changed_Inline/eventPointDataIfFailure/bpc:activityFailedException, 1, 4000) else Fault_Message", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// A single space marks this identifier as unset: it is replaced by the current event
			// ID only while it equals ' ' and the ID exists.
			fireMapMap_2470(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Aux Step Execution Identifier" ,
					"Aux_Step_Execution_Identifier","fireMapMap_2470", "if ( Aux_Step_Execution_Identifier = ' ' and fn:exists(State_Changed_Inline/baseData/wbi:eventHeaderData/wbi:ECSCurrentID) ) then State_Changed_Inline/baseData/wbi:eventHeaderData/wbi:ECSCurrentID else Aux_Step_Execution_Identifier", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Uses the same single-space sentinel, filled from the task instance ID carried in the
			// event.
			fireMapMap_2471(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Aux Task Execution Identifier" ,
					"Aux_Task_Execution_Identifier","fireMapMap_2471", "if ( Aux_Task_Execution_Identifier = ' ' and fn:exists(State_Changed_Inline/eventPointData/bpc:activityExt/bpc:taskInstanceId) ) then State_Changed_Inline/eventPointData/bpc:activityExt/bpc:taskInstanceId else Aux_Task_Execution_Identifier", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Related_Process_Execution_Identifier is overwritten on every event with the parent
			// ID, even when that ID is already in Caller_Identifier.
			fireMapMap_2472(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Related Process Execution Identifier" ,
					"Related_Process_Execution_Identifier","fireMapMap_2472", "State_Changed_Inline/baseData/wbi:eventHeaderData/wbi:ECSParentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Set only while empty, so it keeps the first task instance ID seen.
			fireMapMap_2473(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Related Task Execution Identifier" ,
					"Related_Task_Execution_Identifier","fireMapMap_2473", "if ( fn:empty(Related_Task_Execution_Identifier) and fn:exists(State_Changed_Inline/eventPointData/bpc:activityExt/bpc:taskInstanceId) ) then State_Changed_Inline/eventPointData/bpc:activityExt/bpc:taskInstanceId else Related_Task_Execution_Identifier", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Name is taken from the activity template name on every event.
			fireMapMap_2474(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Name" ,
					"Name","fireMapMap_2474", "State_Changed_Inline/eventPointData/bpc:activityTemplateName ", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Keeps the earliest timestamp seen: if Time_Started is 10:05 and this event's
			// timestamp is 10:00, it becomes 10:00; a 10:10 event leaves 10:05.
			fireMapMap_2442(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Time Started" ,
					"Time_Started","fireMapMap_2442", "if ( fn:empty( Time_Started ) or Aux_Last_Event_Timestamp < Time_Started ) then Aux_Last_Event_Timestamp else Time_Started", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Waiting_Duration totals the time State_History records in 'READY', measured up to
			// the last event timestamp.
			fireMapMap_2443(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Waiting Duration" ,
					"Waiting_Duration","fireMapMap_2443", "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Working_Duration uses the same aggregation as Waiting_Duration, for the 'CLAIMED'
			// state.
			fireMapMap_2444(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Working Duration" ,
					"Working_Duration","fireMapMap_2444", "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Formatted copy of the last event timestamp, adjusted to the time zone; the two
			// history maps below put this text in front of each entry.
			fireMapMap_2445(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Aux Last Event Timestamp (xs format)" ,
					"Aux_Last_Event_Timestamp_xs_format","fireMapMap_2445", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone(  Aux_Last_Event_Timestamp ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Keeps the latest timestamp: 10:05 stored and a 10:05 event gives 10:05 (>= accepts
			// ties), while a 09:55 event keeps 10:05. State relies on this having run first.
			fireMapMap_2446(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"State Timestamp" ,
					"State_Timestamp","fireMapMap_2446", "if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp ) then Aux_Last_Event_Timestamp else State_Timestamp", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Runs only for a 5-character code found in '42039 42040 42054 42055 '. The length
			// check and trailing space stop partial hits; '2040' plus a space would match inside
			// '42040 '. The newest entry goes in front, so the 4000-character cut drops the oldest
			// text.
			fireMapMap_2480(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Potential Owners History" ,
					"Potential_Owners_History","fireMapMap_2480", "if ( fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( '42039 42040 42054 42055 ', fn:concat( Aux_Last_Event_Code, ' ' ) ) and fn:not( State_Changed_Inline/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Potential_Owners, '<br/>', Potential_Owners_History ), 1, 4000 ) else Potential_Owners_History", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Same code test as the owners history, without the reason condition. It puts the
			// Last_Work_Item_Update computed earlier in this call in front of the existing
			// history.
			fireMapMap_2447(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Work Item Update History" ,
					"Work_Item_Update_History","fireMapMap_2447", "if ( fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( '42039 42040 42054 42055 ', fn:concat( Aux_Last_Event_Code, ' ' ) ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Last_Work_Item_Update, '<br/>', Work_Item_Update_History ), 1, 4000 ) else Work_Item_Update_History", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Formats Time_Started, which must already hold this event's minimum.
			fireMapMap_2448(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Time Started (xs format)" ,
					"Time_Started_xs_format","fireMapMap_2448", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Started ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// String form of Working_Duration, which was computed above in this call.
			fireMapMap_2449(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Working Duration (xs format)" ,
					"Working_Duration_xs_format","fireMapMap_2449", "xs:string( Working_Duration )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// String form of Waiting_Duration, stored under the id Waiting_Duration_full.
			fireMapMap_2450(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Waiting Duration (xs format)" ,
					"Waiting_Duration_full","fireMapMap_2450", "xs:string( Waiting_Duration )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// 'and' binds tighter than 'or', so State takes the reported value when
			// State_Timestamp is empty, or when the event is not older and the reported text is
			// non-empty. A 10:05 event after State_Timestamp became 10:05 with 'READY' sets State
			// to 'READY'; a 09:55 event leaves State alone.
			fireMapMap_2451(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"State" ,
					"State","fireMapMap_2451", "if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp and fn:string-length(Aux_Last_State_Reported) > 0 ) then Aux_Last_State_Reported else State", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Formats State_Timestamp after its update and after State has used it.
			fireMapMap_2452(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"State Timestamp (xs format)" ,
					"State_Timestamp_xs_format","fireMapMap_2452", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Timestamp ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Has_Ended tests prefixes of State, so 'FINISHED_FCOMPLETED' and 'SKIPPED_ON_REQUEST'
			// count as ended, but 'STOPPED' and 'READY' do not.
			fireMapMap_2453(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Has Ended" ,
					"Has_Ended","fireMapMap_2453", "fn:starts-with( State, 'FINISHED' ) or fn:starts-with( State, 'TERMINATED' ) or fn:starts-with( State, 'FAILED' ) or fn:starts-with( State, 'EXPIRED' ) or fn:starts-with( State, 'SKIPPED' ) or fn:starts-with( State, 'DELETED' )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Time_Ended falls back to Aux_Empty_DateTime while not ended. Once ended, it keeps
			// any existing Time_Ended, or else takes State_Timestamp.
			fireMapMap_2454(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Time Ended" ,
					"Time_Ended","fireMapMap_2454", "if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Once true, this flag stays true, because the expression ORs in its own previous
			// value even if State later leaves an ended state.
			fireMapMap_2455(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Aux Has Ended At Least Once" ,
					"Aux_Has_Ended_At_Least_Once","fireMapMap_2455", "Has_Ended or Aux_Has_Ended_At_Least_Once", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// Formats Time_Ended, which may be the empty fallback value.
			fireMapMap_2456(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Time Ended (xs format)" ,
					"Time_Ended_xs_format","fireMapMap_2456", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// If Time_Started is 10:00 and Time_Ended 10:30, Total_Duration is 30 minutes. With
			// Time_Ended absent and a last event at 10:20, it is 20 minutes. Without Time_Started,
			// it keeps its value.
			fireMapMap_2457(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Total Duration" ,
					"Total_Duration","fireMapMap_2457", "if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		try{
			// String form of the Total_Duration just computed, so it must follow that map.
			fireMapMap_2458(situationList);
		}catch(Throwable t){
			MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
					"Total Duration (xs format)" ,
					"Total_Duration_xs","fireMapMap_2458", "xs:string( Total_Duration )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// perform triggering and termination
		addTriggeredElement(situationList, this, 0, ret);
		// Adds the indexed elements to situationList after all maps have run, so they follow any
		// situations the maps added. Index 0 is added just before this call, and 1 through 3 and 7
		// through 10 follow.
		addTriggeredElement(situationList, this, 1, ret);
		addTriggeredElement(situationList, this, 2, ret);
		addTriggeredElement(situationList, this, 3, ret);
		addTriggeredElement(situationList, this, 7, ret);
		addTriggeredElement(situationList, this, 8, ret);
		addTriggeredElement(situationList, this, 9, ret);
		addTriggeredElement(situationList, this, 10, ret);

		// Call triggering function to trigger situations.
		triggerSitutations(situationList, terminateList);

		// Call terminating function to terminate instances.
		terminateInstances(terminateList);

		// Exit trace, reached only when triggering and termination return normally.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER,LOGGER_NAME,"onIE_State_Changed_Inline","Exit: MCIID=" + this.getInstanceID());
	}
}
