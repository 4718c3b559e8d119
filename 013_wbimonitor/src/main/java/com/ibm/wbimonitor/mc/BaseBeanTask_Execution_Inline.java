/*
 * Applies one deleted-inline event to a task's monitoring context. The handler records the event
 * as current, then increments the audit-event counter on the parent context and on this instance.
 * It then runs a fixed sequence of field maps, each in its own try/catch, so a failing map is
 * passed to MCExceptionHandler instead of skipping the maps after it. Maps and triggers add
 * situations to one shared list, which is then fired, and any instances collected for termination
 * are then terminated. Map order matters because later maps read fields written by earlier ones.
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
 * Abstract base whose onIE_Deleted_Inline calls counter, map, trigger and termination methods that
 * it does not declare here, so it relies on the subclass and BaseMonitoringContext to supply them.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline {
	
	/**
	 * Shared by all instances and incremented once per construction to number them; it is not tied
	 * to any one context.
	 */
	public static int counter = 1;
	/**
	 * Each new instance takes the current counter value and then bumps it, so the first instance
	 * gets 1 and leaves counter at 2, and the second gets 2.
	 */
	private int beanCount = counter++;
	// The logger name, cached in a field because each log statement needs it; beanCount tells the instances apart.
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:" + beanCount;
	
	// Get the logger.
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	private final Config CONFIG;

	/**
	 * Distinct trigger identifiers, 0 through 10, passed as the third argument of
	 * addTriggeredElement to choose which trigger to enable for this instance.
	 */
	static final int T_AUX_UPDATE_AGGREGATE_DURATIONS = 0;
	static final int T_AUX_WORK_ITEM_UPDATE_CHANGED = 1;
	static final int T_AUX_INLINE_TASK_ESCALATION = 2;
	static final int T_AUX_POTENTIAL_OWNERS_CHANGED = 3;
	static final int T_AUX_NEVER = 4;
	static final int T_AUX_CLEAR_SAVED_DURATIONS = 5;
	static final int T_AUX_SAVE_DURATIONS = 6;
	static final int T_AUX_REPORTED_STATE_CHANGED = 7;
	static final int T_AUX_RETRIED = 8;
	static final int T_AUX_STARTED = 9;
	static final int T_AUX_ENDED = 10;

	public BaseBeanTask_Execution_Inline(Config config) {
		CONFIG = config;
	}
	
	/**
	 * Results and failures go into ret or into child results obtained from it, and the method
	 * declares OMRuntimeException for anything the helpers let through.
	 */
	public void onIE_Deleted_Inline(EventWrapper event, MCInstanceProcessingResult ret) throws OMRuntimeException {
		// The level check avoids building the entry message string when FINER tracing is off; the
		// exit trace at the end uses the same guard.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Deleted_Inline", "Entry: MCIID="+getInstanceID());
		}
		// Every map and every addTriggeredElement call appends to this one list, and
		// triggerSitutations reads it only after all of them have run.
		List<SituationReference> situationsList = new ArrayList<SituationReference>();
		// Starts empty, is filled by triggerSitutations, and is then handed to terminateInstances,
		// so those two calls must stay in that order.
		List<SituationReference> terminateInstancesList = new ArrayList<SituationReference>();
		// These three locals are reassigned in each block below rather than shared between blocks.
		MCInstanceProcessingResult mcInstanceProcessingResult;
		CounterExecutionInformation counterExecutionInformation;
		MapExecutionInformation mapExecutionInformation;
		// The exception handlers below are given getCurrentEvent(), so the event has to be set
		// before any counter or map can fail.
		setCurrentEvent(event);
		// Process Mapping
		// Increment C_Audit_Events
		BaseTask_Definition_Inline t = getParentMC();
		// Counter failures for the parent are recorded in the child result for the parent's static
		// metadata, not in ret itself.
		mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(t.getStaticMCInstanceMetadata());
		try {
			// Any Throwable from the increment is wrapped with a description of the counter and
			// passed to MCExceptionHandler; whether processing continues after that depends on the
			// handler.
			t.incrementC_Audit_Events();
		} catch (Throwable throwable) {
			counterExecutionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Audit Events", "Audit_Events", "incrementC_Audit_Events", "INCREMENT");
			MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), throwable, counterExecutionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
		}

		BaseTask_Execution_Inline instance = this;
		// The same audit counter is incremented on this instance, and its failures are recorded in
		// the result for this instance's metadata.
		mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(instance.getStaticMCInstanceMetadata());
		try {
			instance.incrementC_Audit_Events();
		} catch (Throwable throwable) {
			counterExecutionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(), "Audit Events", "Audit_Events", "incrementC_Audit_Events", "INCREMENT");
			MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), throwable, counterExecutionInformation, mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Aux_Last_State_Reported
		try {
			// Map failures, unlike counter failures, are recorded against ret's own execution
			// information, and the expression text given to the handler is descriptive only.
			fireMapMap_2438(situationsList);
		} catch (Throwable throwable) {
			// Per the recorded expression, the field becomes 'DELETED' only when the event code is
			// '21020', and 'INTERNAL ERROR' for any other code.
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Last State Reported", "Aux_Last_State_Reported", "fireMapMap_2438", "if ( Deleted_Inline/eventPointData/bpc:BPCEventCode = '21020' ) then 'DELETED' else 'INTERNAL ERROR'", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Aux_Last_Event_Timestamp
		try {
			// This timestamp must be mapped first because most of the later maps compare against
			// it or compute from it.
			fireMapMap_2439(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Last Event Timestamp", "Aux_Last_Event_Timestamp", "fireMapMap_2439", "Deleted_Inline/predefinedData/creationTime", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Aux_Last_Event_Code
		try {
			fireMapMap_2440(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Last Event Code", "Aux_Last_Event_Code", "fireMapMap_2440", "Deleted_Inline/eventPointData/bpc:BPCEventCode", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Related_Process_Execution_Identifier
		try {
			fireMapMap_2441(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Related Process Execution Identifier", "Related_Process_Execution_Identifier", "fireMapMap_2441", "Deleted_Inline/baseData/wbi:eventHeaderData/wbi:ECSCurrentID", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Time_Started
		try {
			// Keeps the earliest time seen: if Time_Started is empty or later than this event's
			// timestamp, the event timestamp replaces it; otherwise it is unchanged.
			fireMapMap_2442(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Started", "Time_Started", "fireMapMap_2442", "if ( fn:empty( Time_Started ) or Aux_Last_Event_Timestamp < Time_Started ) then Aux_Last_Event_Timestamp else Time_Started", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Waiting_Duration
		try {
			// Runs after the timestamp map because the READY time aggregated from State_History is
			// measured up to Aux_Last_Event_Timestamp; the CLAIMED duration below works the same
			// way.
			fireMapMap_2443(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Waiting Duration", "Waiting_Duration", "fireMapMap_2443", "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Working_Duration
		try {
			fireMapMap_2444(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Working Duration", "Working_Duration", "fireMapMap_2444", "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Aux_Last_Event_Timestamp_xs_format
		try {
			// Formatting maps like this one only read a field that has already been mapped, so
			// each must stay after its source map.
			fireMapMap_2445(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Last Event Timestamp (xs format)", "Aux_Last_Event_Timestamp_xs_format", "fireMapMap_2445", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone(  Aux_Last_Event_Timestamp ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map State_Timestamp
		try {
			// Keeps the latest time: an equal or later event timestamp replaces State_Timestamp,
			// so two events with the same time still update it.
			fireMapMap_2446(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "State Timestamp", "State_Timestamp", "fireMapMap_2446", "if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp ) then Aux_Last_Event_Timestamp else State_Timestamp", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Work_Item_Update_History
		try {
			// Needs Aux_Last_Event_Code and the formatted timestamp from earlier maps. Code
			// '42039' has length 5 and '42039 ' is in the list, so the entry is prepended; code
			// '4203' fails the length check. The trailing space stops a code from matching only
			// part of a listed code, and the result is cut to 4000 characters.
			fireMapMap_2447(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Work Item Update History", "Work_Item_Update_History", "fireMapMap_2447", "if ( fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( '42039 42040 42054 42055 ', fn:concat( Aux_Last_Event_Code, ' ' ) ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Last_Work_Item_Update, '<br/>', Work_Item_Update_History ), 1, 4000 ) else Work_Item_Update_History", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Time_Started_xs_format
		try {
			fireMapMap_2448(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Started (xs format)", "Time_Started_xs_format", "fireMapMap_2448", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Started ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Working_Duration_xs_format
		try {
			fireMapMap_2449(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Working Duration (xs format)", "Working_Duration_xs_format", "fireMapMap_2449", "xs:string( Working_Duration )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Waiting_Duration_full
		try {
			fireMapMap_2450(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Waiting Duration (xs format)", "Waiting_Duration_full", "fireMapMap_2450", "xs:string( Waiting_Duration )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map State
		try {
			// Because 'and' binds tighter than 'or', an empty State_Timestamp alone selects
			// Aux_Last_State_Reported, even when it is empty; otherwise that value needs a current
			// timestamp and a non-empty string. Because the state-timestamp map above has already
			// run, its updated value is the one compared here.
			fireMapMap_2451(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "State", "State", "fireMapMap_2451", "if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp and fn:string-length(Aux_Last_State_Reported) > 0 ) then Aux_Last_State_Reported else State", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map State_Timestamp_xs_format
		try {
			fireMapMap_2452(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "State Timestamp (xs format)", "State_Timestamp_xs_format", "fireMapMap_2452", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Timestamp ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Has_Ended
		try {
			// Must follow the State map, since it tests the new State by prefix; for example a
			// State of 'DELETED' makes it true.
			fireMapMap_2453(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Has Ended", "Has_Ended", "fireMapMap_2453", "fn:starts-with( State, 'FINISHED' ) or fn:starts-with( State, 'TERMINATED' ) or fn:starts-with( State, 'FAILED' ) or fn:starts-with( State, 'EXPIRED' ) or fn:starts-with( State, 'SKIPPED' ) or fn:starts-with( State, 'DELETED' )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Time_Ended
		try {
			// When Has_Ended is false, Time_Ended is reset to Aux_Empty_DateTime; when it is true,
			// an existing Time_Ended is kept, and otherwise State_Timestamp is used.
			fireMapMap_2454(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Ended", "Time_Ended", "fireMapMap_2454", "if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Aux_Has_Ended_At_Least_Once
		try {
			// Once true this stays true, because the old value is ORed in even if Has_Ended later
			// becomes false.
			fireMapMap_2455(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Has Ended At Least Once", "Aux_Has_Ended_At_Least_Once", "fireMapMap_2455", "Has_Ended or Aux_Has_Ended_At_Least_Once", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Time_Ended_xs_format
		try {
			fireMapMap_2456(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Time Ended (xs format)", "Time_Ended_xs_format", "fireMapMap_2456", "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Total_Duration
		try {
			// Depends on Time_Started and Time_Ended from above: a start of 10:00 and an end of
			// 10:30 give 30 minutes; without an end, it measures to the last event timestamp;
			// without a start, the old value is kept.
			fireMapMap_2457(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Total Duration", "Total_Duration", "fireMapMap_2457", "if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Map Total_Duration_xs
		try {
			// The string form is taken after Total_Duration is updated, so it reflects this event.
			fireMapMap_2458(situationsList);
		} catch (Throwable throwable) {
			mapExecutionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Total Duration (xs format)", "Total_Duration_xs", "fireMapMap_2458", "xs:string( Total_Duration )", null);
			MCExceptionHandler.handleMapExecutionThrowable(getConfig(), throwable, mapExecutionInformation, ret, getCurrentEvent(), logger, LOGGER_NAME );
		}
		// Enable the triggers affected by this event
		addTriggeredElement(situationsList, this, T_AUX_UPDATE_AGGREGATE_DURATIONS, ret);
		addTriggeredElement(situationsList, this, T_AUX_WORK_ITEM_UPDATE_CHANGED, ret);
		addTriggeredElement(situationsList, this, T_AUX_REPORTED_STATE_CHANGED, ret);
		addTriggeredElement(situationsList, this, T_AUX_RETRIED, ret);
		// These five triggers are registered only after every map has run, and before
		// triggerSitutations uses the list they add to.
		addTriggeredElement(situationsList, this, T_AUX_ENDED, ret);
		// Trigger Counters/Maps as required.
		triggerSitutations(situationsList, terminateInstancesList);
		// Terminate instances as required
		terminateInstances(terminateInstancesList);
		// Exit is traced only after situations have fired and termination has run, so the exit
		// trace marks the end of all processing for this event.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, LOGGER_NAME, "onIE_Deleted_Inline", "Exit: MCIID="+getInstanceID());
		}
	}
}
