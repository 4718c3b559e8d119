/*
 * Handles a State_Changed event for one process execution step: it updates the step's monitored
 * fields and then raises the situations that the update triggers. onIE_State_Changed makes the
 * event current and calls thirty-four fireMapMap methods in a fixed order. Each call has its own
 * guard, so a failure goes to MCExceptionHandler together with the map's names and expression
 * text. The method then registers seven trigger identifiers and passes the collected situations to
 * triggerSitutations and the resulting terminate list to terminateInstances. A static counter
 * gives each bean its own LOGGER_NAME suffix, while all beans share one Logger.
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

/**
 * Monitoring context bean for a process execution step. On a state change event it
 * evaluates the mapped fields and then records any triggered situations.
 */
public abstract class BaseBeanProcess_Execution_Step extends BaseMonitoringContext implements
		BaseProcess_Execution_Step {

	/** Counter for logger instances */
	public static int counter = 1;
	
	/** The instance of this current bean */
	private int beanCount = counter++;
	
	/** A String identifying the logger for this class */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step:" + beanCount; 

	/** A logger for this class */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanProcess_Execution_Step", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * A convenience private reference to the configuration object for this monitor context.
	 */
	private final Config CONFIG;



	
	//auxiliary objects
	static final int T_AUX_REPORTED_STATE_CHANGED					=  0;
	/**
	 * Trigger identifiers passed as the third argument to addTriggeredElement. The values 0
	 * through 10 are all distinct, so each identifier selects exactly one auxiliary trigger.
	 */
	static final int T_AUX_SAVE_WAITING_DURATION					=  1;
	static final int T_AUX_UPDATE_AGGREGATE_WAITING_DURATION		=  2;
	static final int T_AUX_STARTED									=  3;
	static final int T_AUX_ESCALATION_CHANGED						=  4;
	static final int T_AUX_WORK_ITEM_UPDATE_CHANGED					=  5;
	static final int T_AUX_POTENTIAL_OWNERS_CHANGED					=  6;
	static final int T_AUX_UPDATE_AGGREGATE_WORKING_DURATION		=  7;
	static final int T_AUX_SAVE_WORKING_DURATION					=  8;
	static final int T_AUX_NEVER									=  9;
	/**
	 * The highest identifier. A new trigger needs a value above 10 so it does not collide with an
	 * existing one.
	 */
	static final int T_AUX_ADD_CALLED_EXECUTION_IDENTIFIER			= 10;


	/**
	 * The event handler does not use this constructor argument directly; its exception path reads
	 * the configuration through getConfig().
	 */
	public BaseBeanProcess_Execution_Step(Config config) {
		// CONFIG is final, so it can be assigned only here, once per bean.
		CONFIG = config;
	}

	
	/**
	 * Runs the whole update for one event: all field maps first, then the trigger registrations,
	 * then situation triggering and termination. A map failure is handed to the exception handler
	 * inside the loop of guards. OMRuntimeException declares what may still leave the method.
	 */
	public void onIE_State_Changed(EventWrapper event, MCInstanceProcessingResult processingResult) throws OMRuntimeException {
		// The guard skips building the concatenated entry message when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			// logp uses LOGGER_NAME as the source class, so entry lines from different beans can
			// be told apart by their counter suffix, for example ":1" versus ":2".
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_State_Changed", "Entry: MCIID=" + getInstanceID());
		}
		// A fresh list for each event, so situations collected for one event never carry over to
		// the next. Every fireMapMap call and every trigger registration below receives this same
		// list.
		List<SituationReference> situationList = new ArrayList<SituationReference>();
		// No code here adds to this list. It is handed to triggerSitutations and then to
		// terminateInstances, so only those two calls decide its contents.
		List<SituationReference> terminateList = new ArrayList<SituationReference>();
				
		//Set our current event
		setCurrentEvent(event);
		
		//Mapping Function for Attribute Map
		//Identifier.Identifier
		try{
			// Runs after setCurrentEvent, so the catch below can pass this event to the handler
			// through getCurrentEvent(). The recorded expression copies ECSCurrentID from the
			// event header into Identifier.
			fireMapMap_168(situationList);
		}catch (Throwable t) {
			// The failure record names the map three ways (display name, field name, method name)
			// and carries the expression text, so a report points to the exact map that failed.
			// The last argument is null in every map of this method.
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Identifier", "Identifier","fireMapMap_168", 
				"State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID",
				null
			);
			// Each catch takes Throwable, so errors as well as exceptions from one map reach the
			// handler instead of leaving the method directly. Whether the remaining maps still run
			// depends on what the handler does with t.
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Aux Last State Reported.Aux_Last_State_Reported
		try{
			// The recorded expression turns the event code, and for some codes the state text,
			// into a label, and otherwise keeps the old Aux_Last_State_Reported. Example: code
			// '21022' with username u1 gives "CLAIMED by u1", and "CLAIMED" if no username exists.
			// Code '42057' with branchesStarted 2 gives "FINISHED (3 branches)".
			fireMapMap_169(situationList);
		}catch (Throwable t) {
			// The last test appends a space to the code before searching the list, so only whole
			// codes match. '4204 ' is not found in '42039 42040 42050 42054 42055 ' even though
			// '4204' is.
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Aux Last State Reported", "Aux_Last_State_Reported","fireMapMap_169", 
				"if ( State_Changed/eventPointData/bpc:BPCEventCode = '21006' or State_Changed/eventPointData/bpc:BPCEventCode = '21021' ) then 'READY' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42020' or State_Changed/eventPointData/bpc:BPCEventCode = '21007' and State_Changed/eventPointData/bpc:state = '3 - STATE_RUNNING' ) then 'RUNNING' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21011' or State_Changed/eventPointData/bpc:BPCEventCode = '42026' or State_Changed/eventPointData/bpc:BPCEventCode = '42036' ) then 'FINISHED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42005' or State_Changed/eventPointData/bpc:BPCEventCode = '42021' ) then 'SKIPPED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21080' or State_Changed/eventPointData/bpc:BPCEventCode = '42022' ) then 'FAILED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42023' ) then 'FAILING' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21027' or State_Changed/eventPointData/bpc:BPCEventCode = '42024' ) then 'TERMINATED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21022' ) then ( if ( fn:exists( State_Changed/username ) ) then fn:concat( 'CLAIMED by ', State_Changed/username ) else 'CLAIMED' ) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21007' and State_Changed/eventPointData/bpc:state = '11 - STATE_WAITING' ) then 'WAITING' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21081' ) then 'EXPIRED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42015' or State_Changed/eventPointData/bpc:BPCEventCode = '42066' ) then 'STOPPED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42043' ) then 'COMPENSATING' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42044' ) then 'COMPENSATED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42045' ) then 'COMPFAILED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42031' or State_Changed/eventPointData/bpc:BPCEventCode = '42068' ) and State_Changed/eventPointData/bpc:state = '1 - STATE_INACTIVE' ) then 'INACTIVE_FRETRIED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42031' or State_Changed/eventPointData/bpc:BPCEventCode = '42068' ) and State_Changed/eventPointData/bpc:state = '2 - STATE_READY' ) then 'READY_FRETRIED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42031' or State_Changed/eventPointData/bpc:BPCEventCode = '42068' ) and State_Changed/eventPointData/bpc:state = '3 - STATE_RUNNING' ) then 'RUNNING_FRETRIED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42031' and State_Changed/eventPointData/bpc:state = '11 - STATE_WAITING' ) then 'WAITING_FRETRIED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42031' or State_Changed/eventPointData/bpc:BPCEventCode = '42068' ) and State_Changed/eventPointData/bpc:state = '13 - STATE_STOPPED' ) then 'STOPPED_FRETRIED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42032' or State_Changed/eventPointData/bpc:BPCEventCode = '42067' ) and State_Changed/eventPointData/bpc:state = '5 - STATE_FINISHED' ) then 'FINISHED_FCOMPLETED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42032' or State_Changed/eventPointData/bpc:BPCEventCode = '42067' ) and State_Changed/eventPointData/bpc:state = '4 - STATE_SKIPPED' ) then 'SKIPPED_FCOMPLETED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42032' or State_Changed/eventPointData/bpc:BPCEventCode = '42067' ) and State_Changed/eventPointData/bpc:state = '6 - STATE_FAILED' ) then 'FAILED_FCOMPLETED' else ( if ( ( State_Changed/eventPointData/bpc:BPCEventCode = '42032' or State_Changed/eventPointData/bpc:BPCEventCode = '42067' ) and State_Changed/eventPointData/bpc:state = '13 - STATE_STOPPED' ) then 'STOPPED_FCOMPLETED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42037' ) then 'LOOP_CONDITION_TRUE' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42038' ) then 'LOOP_CONDITION_FALSE' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42057' ) then fn:concat( 'FINISHED (', xs:integer( State_Changed/branchesStarted ) + 1,' branches)' ) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42061' ) then 'FINISHED_CONDTRUE' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42062' ) then 'FINISHED_ALLCONDFALSE' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42064' ) then 'SKIP_REQUESTED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42065' ) then 'SKIPPED_ON_REQUEST' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42070' ) then 'SKIPPED_ON_EXIT_CONDITION_TRUE' else ( if ( fn:contains( '42039 42040 42050 42054 42055 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode , ' ' ) ) and State_Changed/eventPointData/bpc:state = '1 - STATE_INACTIVE' ) then 'INACTIVE' else Aux_Last_State_Reported ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) ) )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Kind.Kind
		try{
			// The recorded expression fills Kind only while it still holds the single-space
			// placeholder. It takes activityKind from position 5 (1-based), or from 6 when
			// position 5 is a space. Example: "abcd efg" gives "efg", and "abcdefg" also gives
			// "efg".
			fireMapMap_170(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Kind", "Kind","fireMapMap_170", 
				"if ( fn:exists( State_Changed/eventPointData/bpc:activityKind ) and Kind = ' ' ) then ( if ( fn:substring( State_Changed/eventPointData/bpc:activityKind, 5, 1 ) = ' ' ) then fn:substring( State_Changed/eventPointData/bpc:activityKind, 6) else fn:substring( State_Changed/eventPointData/bpc:activityKind, 5) ) else Kind",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Name.Name
		try{
			// The recorded expression keeps Name when it already starts with the template name;
			// otherwise it prepends that name. Example: template T and Name X give "T <- X". A
			// Name of one space gives just "T", because the single space counts as unset.
			fireMapMap_171(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Name", "Name","fireMapMap_171", 
				"if ( fn:starts-with( Name, State_Changed/eventPointData/bpc:activityTemplateName ) ) then Name else fn:concat( State_Changed/eventPointData/bpc:activityTemplateName, ( if ( Name = ' ' ) then '' else fn:concat(' <- ', Name) ) )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Owner.Owner
		try{
			// The recorded expression sets Owner to the username for code '21022' with a non-empty
			// username, and resets it to the single-space placeholder for code '21021'. Any other
			// code keeps the current Owner.
			fireMapMap_172(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Owner", "Owner","fireMapMap_172", 
				"if ( State_Changed/eventPointData/bpc:BPCEventCode = '21022' and fn:string-length(State_Changed/username) > 0 ) then State_Changed/username else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '21021' ) then ' ' else Owner )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Potential Owners.Potential_Owners
		try{
			// fn:not(reason != '1') is true when reason equals '1' and also when reason is absent,
			// because an XPath comparison against an empty sequence is false. Every branch that
			// changes the list cuts it to its first 4000 characters with fn:substring.
			fireMapMap_173(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Potential Owners", "Potential_Owners","fireMapMap_173", 
				"if ( State_Changed/eventPointData/bpc:BPCEventCode = '42040' and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:add-to-list( Potential_Owners, wbm:serialize( State_Changed/username, '' ) ), 1, 4000) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42039' and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:remove-from-list( Potential_Owners, State_Changed/username ), 1, 4000) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42054' and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:add-to-list( '', wbm:serialize( State_Changed/username, '' ) ), 1, 4000) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42055' and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fct:add-to-list( fct:remove-from-list( Potential_Owners, State_Changed/current_username ), State_Changed/target_username ), 1, 4000) else Potential_Owners ) ) )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Aux Last Event Timestamp.Aux_Last_Event_Timestamp
		try{
			// Sets Aux_Last_Event_Timestamp from the event's creationTime. Several later
			// expressions read this value (Time_Started, State_Timestamp, the durations, the xs
			// formats), so this call has to stay ahead of theirs.
			fireMapMap_174(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Aux Last Event Timestamp", "Aux_Last_Event_Timestamp","fireMapMap_174", 
				"State_Changed/predefinedData/creationTime",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Escalations.Escalations
		try{
			// The recorded expression adds one to Escalations only for code '42050'. Every other
			// event leaves the count unchanged, so the count grows by exactly one per such event.
			fireMapMap_175(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Escalations", "Escalations","fireMapMap_175", 
				"if ( State_Changed/eventPointData/bpc:BPCEventCode = '42050' ) then Escalations + 1 else Escalations",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Qualified Name.Qualified_Name
		try{
			// Fills Qualified_Name once, while it still holds the single-space placeholder.
			// Example: Identifier P1 two levels up and template T give "[P1] T".
			fireMapMap_176(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Qualified Name", "Qualified_Name","fireMapMap_176", 
				"if ( fn:exists( State_Changed/eventPointData/bpc:activityTemplateName ) and Qualified_Name = ' ' ) then fn:concat( '[', ../../Identifier, '] ', State_Changed/eventPointData/bpc:activityTemplateName ) else Qualified_Name",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Last Work Item Update.Last_Work_Item_Update
		try{
			// For the code lists, the role text is cut from ../../Aux_User_Roles in 32-character
			// slots starting at 32 times reason. Example: reason 2 reads characters 64 through 95,
			// and normalize-space then trims padding. The expression for code '42040' reuses the
			// add-to-list formatting on an empty list.
			fireMapMap_177(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Last Work Item Update", "Last_Work_Item_Update","fireMapMap_177", 
				"if ( State_Changed/eventPointData/bpc:BPCEventCode = '42040' ) then fn:concat( 'WORK_ITEMS_CREATED for user: ', fct:add-to-list( '', wbm:serialize( State_Changed/username, '' ) ), ( if ( fn:exists(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason) ) then fn:concat('; role: ', fn:normalize-space( fn:substring( ../../Aux_User_Roles, 32 * xs:integer(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason), 32 ) ) ) else '' ) ) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42039' ) then fn:concat( 'WORK_ITEMS_DELETED for user ', State_Changed/username, ( if ( fn:exists(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason) ) then fn:concat(  '; role: ', fn:normalize-space( fn:substring( ../../Aux_User_Roles, 32 * xs:integer(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason), 32 ) ) ) else '' ) ) else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42050' ) then 'ESCALATED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42054' ) then 'WORK_ITEMS_REFRESHED' else ( if ( State_Changed/eventPointData/bpc:BPCEventCode = '42055' ) then fn:concat( 'WORK_ITEMS_TRANSFERRED from ', State_Changed/current_username, ' to ', State_Changed/target_username, ( if ( fn:exists(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason) ) then fn:concat( '; role: ', fn:normalize-space( fn:substring( ../../Aux_User_Roles, 32 * xs:integer(State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason), 32 ) ) ) else '' ) ) else Last_Work_Item_Update ) ) ) )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Aux Last Event Principal.Aux_Last_Event_Principal
		try{
			// Unlike most maps here, this one overwrites on every event: the principal when
			// present, otherwise the empty string. A missing principal therefore clears the
			// previous value.
			fireMapMap_178(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Aux Last Event Principal", "Aux_Last_Event_Principal","fireMapMap_178", 
				"if ( fn:exists( State_Changed/eventPointData/bpc:principal ) ) then State_Changed/eventPointData/bpc:principal else ''",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Fault Name.Fault_Name
		try{
			// Fault_Name is written only while empty, so the first fault reported wins and later
			// faults never replace it. Example: namespace urn:x and name F give "{urn:x}F".
			fireMapMap_179(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Fault Name", "Fault_Name","fireMapMap_179", 
				"if ( fn:empty(Fault_Name) and fn:exists(State_Changed/eventPointDataIfFailure/bpc:eventExt/bpc:faultName) ) then fn:concat( '{', State_Changed/eventPointDataIfFailure/bpc:eventExt/bpc:faultNamespace, '}',State_Changed/eventPointDataIfFailure/bpc:eventExt/bpc:faultName ) else Fault_Name",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Fault Message.Fault_Message
		try{
			// Same first-wins rule as Fault_Name. The exception text is cut to its first 4000
			// characters.
			fireMapMap_180(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Fault Message", "Fault_Message","fireMapMap_180", 
				"if ( fn:empty(Fault_Message) and fn:exists(State_Changed/eventPointDataIfFailure/bpc:activityFailedException) ) then fn:substring(State_Changed/eventPointDataIfFailure/bpc:activityFailedException, 1, 4000) else Fault_Message",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Description.Description
		try{
			// Unlike the fault fields, Description is replaced by every event that carries a
			// non-empty description (cut to 4000 characters). An empty or missing description
			// keeps the old value.
			fireMapMap_181(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Description", "Description","fireMapMap_181", 
				"if ( fn:exists(State_Changed/eventPointData/bpc:activityInstanceDescription) and fn:string-length(State_Changed/eventPointData/bpc:activityInstanceDescription) > 0 ) then fn:substring(State_Changed/eventPointData/bpc:activityInstanceDescription, 1, 4000) else Description",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Related Task Execution Identifier.Related_Task_Execution_Identifier
		try{
			// The task instance id is recorded once, by the first event that carries it; later
			// events keep the stored value.
			fireMapMap_182(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Related Task Execution Identifier", "Related_Task_Execution_Identifier","fireMapMap_182", 
				"if ( fn:empty(Related_Task_Execution_Identifier) and fn:exists(State_Changed/eventPointData/bpc:activityExt/bpc:taskInstanceId) ) then State_Changed/eventPointData/bpc:activityExt/bpc:taskInstanceId else Related_Task_Execution_Identifier",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Step Definition Identifier.Step_Definition_Identifier
		try{
			// Overwritten from bpelId on every event. There is no existence check in the recorded
			// expression.
			fireMapMap_183(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Step Definition Identifier", "Step_Definition_Identifier","fireMapMap_183", 
				"State_Changed/eventPointData/bpc:bpelId ",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Time Started.Time_Started
		try{
			// Keeps the earliest timestamp seen, so events that arrive out of order still yield
			// the true start. Example: stored 10:05 and an event at 10:02 give 10:02; a later
			// event at 10:07 leaves 10:05.
			fireMapMap_184(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Time Started", "Time_Started","fireMapMap_184", 
				"if ( fn:empty(Time_Started) or Aux_Last_Event_Timestamp < Time_Started ) then Aux_Last_Event_Timestamp else Time_Started",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//State Timestamp.State_Timestamp
		try{
			// Keeps the latest timestamp seen; with >=, an equal timestamp also counts as current.
			// Example: stored 10:05 and an event at 10:02 keep 10:05.
			fireMapMap_185(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"State Timestamp", "State_Timestamp","fireMapMap_185", 
				"if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp ) then Aux_Last_Event_Timestamp else State_Timestamp",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Waiting Duration.Waiting_Duration
		try{
			// The recorded expression adds up the time spent in state 'READY' from State_History,
			// up to the last event timestamp. It uses Aux_Called_Execution_Waiting_Duration
			// instead whenever that field exists.
			fireMapMap_186(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Waiting Duration", "Waiting_Duration","fireMapMap_186", 
				"if ( fn:empty( Aux_Called_Execution_Waiting_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Waiting_Duration",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Working Duration.Working_Duration
		try{
			// Same rule as Waiting_Duration, but it adds up the time in state 'CLAIMED' and is
			// overridden by Aux_Called_Execution_Working_Duration.
			fireMapMap_187(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Working Duration", "Working_Duration","fireMapMap_187", 
				"if ( fn:empty( Aux_Called_Execution_Working_Duration ) ) then xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) ) else Aux_Called_Execution_Working_Duration",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Aux Last Event Timestamp (xs format).Aux_Last_Event_Timestamp_xs_format
		try{
			// Formats the last event timestamp. This has to run before the history maps below,
			// because each history entry starts with this formatted value.
			fireMapMap_188(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Aux Last Event Timestamp (xs format)", "Aux_Last_Event_Timestamp_xs_format","fireMapMap_188", 
				"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone(  Aux_Last_Event_Timestamp ) ) )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Work Item Update History.Work_Item_Update_History
		try{
			// The length-5 check and the trailing-space search make only the five listed codes
			// match as whole codes. The new entry goes in front and the result is cut to 4000
			// characters, so the oldest entries drop off the end first.
			fireMapMap_189(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Work Item Update History", "Work_Item_Update_History","fireMapMap_189", 
				"if ( fn:string-length( State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '42040 42039 42050 42054 42055 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Last_Work_Item_Update, '<br/>', Work_Item_Update_History ), 1, 4000 ) else Work_Item_Update_History",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Potential Owners History.Potential_Owners_History
		try{
			// Reads Potential_Owners, which the earlier Potential_Owners map has already handled
			// for this event, so the history entry shows the updated list. The same reason rule as
			// that map applies.
			fireMapMap_190(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Potential Owners History", "Potential_Owners_History","fireMapMap_190", 
				"if ( fn:string-length( State_Changed/eventPointData/bpc:BPCEventCode ) = 5 and fn:contains( '42040 42039 42054 42055 ', fn:concat( State_Changed/eventPointData/bpc:BPCEventCode, ' ' ) )  and fn:not( State_Changed/eventPointDataIfWiStatus/bpc:eventExt/bpc:reason != '1' ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Potential_Owners, '<br/>', Potential_Owners_History ), 1, 4000 ) else Potential_Owners_History",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Time Started (xs format).Time_Started_xs_format
		try{
			// Formats Time_Started after its map above has run, so the text matches the earliest
			// start kept.
			fireMapMap_191(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Time Started (xs format)", "Time_Started_xs_format","fireMapMap_191", 
				"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Started ) ) ) ",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Working Duration (xs format).Working_Duration_xs_format
		try{
			// A string copy of Working_Duration, which is why it comes after the Working_Duration
			// map.
			fireMapMap_192(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Working Duration (xs format)", "Working_Duration_xs_format","fireMapMap_192", 
				"xs:string( Working_Duration )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Waiting Duration (xs format).Waiting_Duration_xs_format
		try{
			// A string copy of Waiting_Duration, which is why it comes after the Waiting_Duration
			// map.
			fireMapMap_193(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Waiting Duration (xs format)", "Waiting_Duration_xs_format","fireMapMap_193", 
				"xs:string( Waiting_Duration )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//State.State
		try{
			// The State_Timestamp map has already run. A newer or equal event has therefore set
			// State_Timestamp to Aux_Last_Event_Timestamp, and the comparison holds, so State
			// takes the reported label. A late event at 10:02, against a stored 10:05, fails the
			// comparison and keeps State. An empty reported label never overwrites State.
			fireMapMap_194(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"State", "State","fireMapMap_194", 
				"if ( ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp ) and fn:exists(Aux_Last_State_Reported) and fn:string-length(Aux_Last_State_Reported) > 0 ) then Aux_Last_State_Reported else State",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Escalation History.Escalation_History
		try{
			// For code '42050' the recorded expression puts the formatted timestamp and
			// escalationName in front of Escalation_History, cut to 4000 characters, so the newest
			// entry comes first.
			fireMapMap_195(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Escalation History", "Escalation_History","fireMapMap_195", 
				"if ( State_Changed/eventPointData/bpc:BPCEventCode = '42050' ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', State_Changed/escalationName, '<br />', Escalation_History ), 1, 4000 ) else Escalation_History",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//State Timestamp (xs format).State_Timestamp_xs_format
		try{
			// Formats State_Timestamp after the State map, so it matches the timestamp the State
			// decision was based on.
			fireMapMap_196(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"State Timestamp (xs format)", "State_Timestamp_xs_format","fireMapMap_196", 
				"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Timestamp ) ) )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Has Ended.Has_Ended
		try{
			// Prefix tests count labels such as "FINISHED (3 branches)", "FINISHED_CONDTRUE" and
			// "FAILED_FCOMPLETED" as ended, but "FAILING" does not start with "FAILED". XPath and
			// binds tighter than or, so each loop label counts only together with its matching
			// Kind.
			fireMapMap_197(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Has Ended", "Has_Ended","fireMapMap_197", 
				"fn:starts-with( State, 'FINISHED' ) or fn:starts-with( State, 'SKIPPED' ) or fn:starts-with( State, 'FAILED' ) or fn:starts-with( State, 'TERMINATED' ) or fn:starts-with( State, 'EXPIRED' ) or fn:starts-with( State, 'COMPENSATED' ) or fn:starts-with( State, 'COMPFAILED' ) or State = 'LOOP_CONDITION_TRUE' and Kind = 'KIND_REPEAT_UNTIL' or State = 'LOOP_CONDITION_FALSE' and Kind = 'KIND_WHILE'",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Time Ended.Time_Ended
		try{
			// Gives Aux_Empty_DateTime while the step has not ended. Once it has ended, an
			// existing Time_Ended is kept and otherwise State_Timestamp is used. This relies on
			// Has_Ended being computed first.
			fireMapMap_198(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Time Ended", "Time_Ended","fireMapMap_198", 
				"if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Total Duration.Total_Duration
		try{
			// The recorded expression takes Time_Ended minus Time_Started when both exist.
			// Example: 10:02 to 10:30 gives 28 minutes. Without Time_Ended it measures up to the
			// last event timestamp.
			fireMapMap_199(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Total Duration", "Total_Duration","fireMapMap_199", 
				"if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Time Ended (xs format).Time_Ended_xs_format
		try{
			// Formats Time_Ended after its map above, so it reflects the Aux_Empty_DateTime
			// placeholder while the step is still running.
			fireMapMap_200(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Time Ended (xs format)", "Time_Ended_xs_format","fireMapMap_200", 
				"fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) ) ",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
	
		//Mapping Function for Attribute Map
		//Total Duration (xs format).Total_Duration_xs_format
		try{
			// A string copy of Total_Duration; it is the last map because it depends on the
			// Time_Started and Time_Ended chain.
			fireMapMap_201(situationList);
		}catch (Throwable t) {
			MapExecutionInformation executionInformation = new MapExecutionInformation(processingResult.getMcInstanceExecutionInformation(),
				"Total Duration (xs format)", "Total_Duration_xs_format","fireMapMap_201", 
				"xs:string( Total_Duration )",
				null
			);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, processingResult, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		

		
		
		
		//Aux object trigger for Reported State Changed
		addTriggeredElement(situationList, this, T_AUX_REPORTED_STATE_CHANGED, processingResult);
		
		
		
		//Aux object trigger for Update aggregate waiting duration
		addTriggeredElement(situationList, this, T_AUX_UPDATE_AGGREGATE_WAITING_DURATION, processingResult);
		
		
		
		//Aux object trigger for Started
		addTriggeredElement(situationList, this, T_AUX_STARTED, processingResult);
		
		
		
		//Aux object trigger for Escalation Changed
		addTriggeredElement(situationList, this, T_AUX_ESCALATION_CHANGED, processingResult);
		
		
		
		//Aux object trigger for Work Item Update Changed
		addTriggeredElement(situationList, this, T_AUX_WORK_ITEM_UPDATE_CHANGED, processingResult);
		
		
		
		//Aux object trigger for Potential Owners Changed
		addTriggeredElement(situationList, this, T_AUX_POTENTIAL_OWNERS_CHANGED, processingResult);
		
		
		
		//Aux object trigger for Update aggregate working duration
		addTriggeredElement(situationList, this, T_AUX_UPDATE_AGGREGATE_WORKING_DURATION, processingResult);
		

		
		
		// Called once, after all maps and the seven trigger registrations have added to
		// situationList, so the situations are triggered against the fully updated fields. It
		// receives terminateList alongside so termination can be collected during triggering.
		triggerSitutations(situationList, terminateList);		
		// Runs after triggering, so it sees whatever triggerSitutations placed in terminateList.
		// An empty list reaches it when nothing was added.
		terminateInstances(terminateList);
		
		// An exception that leaves the method earlier skips this exit trace, so an entry line
		// without a matching exit line marks an event whose handling was cut short.
		if (logger.isLoggable(WsLevel.FINER)) {
			// Uses the same method name and instance ID as the entry line, so the two can be
			// paired in the trace.
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_State_Changed", "Exit: MCIID=" + getInstanceID());
		}
	}



}
