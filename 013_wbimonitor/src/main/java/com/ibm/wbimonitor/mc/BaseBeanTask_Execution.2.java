/*
 * Handles one State_Changed event for a monitoring-context instance. It makes the event current,
 * increments an audit-event counter on this instance and on its parent, and then runs a fixed
 * chain of map methods that update the instance's metrics. Last, it gathers the triggered
 * situations, fires them, and passes the resulting terminate list on for termination. Each counter
 * and map call sits in its own try/catch that hands the failure to MCExceptionHandler, so later
 * steps still run unless the handler throws. The map order matters, because the expressions
 * recorded for later maps read metrics that earlier maps write.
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
 * Abstract base for the task-execution monitoring context; the shared context behaviour comes from
 * BaseMonitoringContext, and the event handler below is the BaseTask_Execution contract that this
 * class fills in.
 */
public abstract class BaseBeanTask_Execution extends BaseMonitoringContext
   implements BaseTask_Execution
{
   // Attribute definitions.
   private     String         LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
   /**
    * One logger shared by all instances of the class, bound to the server's runtime message bundle
    * so that the exception handler and the trace calls resolve message keys against it.
    */
   private             static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
                                                              "com.ibm.wbimonitor.server.common.runtimeMessages");

   /**
    * Processes one State_Changed event against this instance and records every outcome in ret. The
    * steps run in a fixed order: set the current event, increment the instance and parent
    * counters, run every map in dependency order, add this instance's triggered elements, trigger
    * situations, then terminate whatever ended up in the terminate list. Failures inside counters
    * or maps do not stop the method; they go to MCExceptionHandler with ret or a child result, and
    * the method carries on with the next step.
    */
   public void onIE_State_Changed( EventWrapper event, MCInstanceProcessingResult ret ) throws OMRuntimeException
   {
      // The level check avoids building the entry string from getInstanceID when FINER tracing is
      // off.
      if( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_State_Changed", "Entry: MCIID=" + this.getInstanceID() );
      }

      
      // Filled by each fire method and by addTriggeredElement, then consumed by
      // triggerSitutations; it starts empty for every event, so situations never carry over
      // between events.
      List<SituationReference>   situationList = new ArrayList<SituationReference>();
      // Handed to triggerSitutations and then to terminateInstances, so whatever the first call
      // puts in it reaches the second.
      final List<SituationReference>   terminateList = new ArrayList<SituationReference>();
      
      // These locals are declared without values; each catch block assigns the one it uses before
      // the handler call, so no stale value from an earlier catch reaches a handler.
      Throwable t;
      CounterExecutionInformation cinf;
      MapExecutionInformation     minf;
      MCInstanceProcessingResult  cinstRet;
      MCInstanceProcessingResult  minstRet;

      // Must come first, because every handler call below reads the event back through
      // getCurrentEvent, and the map methods run against this same event.
      setCurrentEvent( event );
      
      // The 'I'Counters.
      BaseTask_Execution     mcinst = this;
      // The counter result is a child of ret keyed by this instance's static metadata; it is
      // created on first use and reused on later calls, so counter failures are filed apart from
      // map failures, which go to ret itself.
      cinstRet = ret.getOrCreateChildMCInstanceProcessingResult( mcinst.getStaticMCInstanceMetadata() );
      try
      {
         // Runs once per State_Changed event, so the audit count on this instance rises by one for
         // each event processed.
         mcinst.incrementC_Audit_Events();
      }
      catch( Throwable ttt )
      {
         t = ttt;
         // Describes the failing counter for the handler: its display name, its target name, the
         // method that failed and the INCREMENT operation, tied to this instance's execution
         // information.
         cinf = new CounterExecutionInformation( cinstRet.getMcInstanceExecutionInformation(),
                                                 "Audit Events",
                                                 "Audit_Events",
                                                 "incrementC_Audit_Events",
                                                 "INCREMENT" );
         
         // A counter failure is reported but not rethrown here, so the parent counter and all maps
         // still run for this event.
         MCExceptionHandler.handleCounterExecutionThrowable( this.getConfig(), t, cinf,
                                                             cinstRet,  //  MCInstanceProcessingResult for MCInstance.
                                                             this.getCurrentEvent(),   // Current Event.
                                                             logger, LOGGER_NAME );
      }
      
      // The 'P'Counters.
      BaseTask_Definition            mcdef;
      // The parent context is also counted, so one event raises the audit count both on this
      // instance and on its parent.
      mcdef = this.getParentMC();
      // A separate child result keyed by the parent's metadata, so a parent counter failure is
      // filed against the parent and not against this instance.
      minstRet = ret.getOrCreateChildMCInstanceProcessingResult( mcdef.getStaticMCInstanceMetadata() );
      try
      {
         // Same increment as above but on the parent; a failure here does not undo the instance
         // increment that already succeeded.
         mcdef.incrementC_Audit_Events();
      }
      catch( Throwable ttt )
      {
         t = ttt;
         // Built from minstRet so that the failure description points to the parent's execution
         // information.
         cinf = new CounterExecutionInformation( minstRet.getMcInstanceExecutionInformation(),
                                                 "Audit Events",
                                                 "Audit_Events",
                                                 "incrementC_Audit_Events",
                                                 "INCREMENT" );
         
         // After this handler returns, control falls through to the maps, so a parent counter
         // failure never blocks the metric updates.
         MCExceptionHandler.handleCounterExecutionThrowable( this.getConfig(), t, cinf,
                                                             minstRet,  //  MCInstanceProcessingResult for MCInstance.
                                                             this.getCurrentEvent(),   // Current Event.
                                                             logger, LOGGER_NAME );
      }
      
      // The 'I'Maps.
      try{fireMapMap_1741( situationList );}
      catch( Throwable ttt )
      {
         // Unlike the counter failures, map failures are described against ret's own execution
         // information and reported to ret directly.
         t = ttt;
         // The expression recorded for this map turns the event's HTM event code into a state
         // label. For example, code '51001' yields 'CREATED'; '51006' yields 'CLAIMED by ' plus
         // the username when one exists, else 'CLAIMED'; any code not listed keeps the previous
         // Aux_Last_State_Reported.
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Aux Last State Reported",
                                             "Aux_Last_State_Reported",
                                             "fireMapMap_1741",
                                             "if ( State_Changed/eventPointData/htm:HTMEventCode = '51001' ) then 'CREATED' else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51003' or State_Changed/eventPointData/htm:HTMEventCode = '51005' or State_Changed/eventPointData/htm:HTMEventCode = '51014' ) then 'READY' else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51004' or State_Changed/eventPointData/htm:HTMEventCode = '51015' ) then 'FINISHED' else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51006' ) then ( if ( fn:exists( State_Changed/username ) ) then fn:concat( 'CLAIMED by ', State_Changed/username ) else 'CLAIMED' ) else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51007' ) then 'TERMINATED' else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51008' ) then 'FAILED' else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51009' ) then 'EXPIRED' else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51010' ) then 'WAITING_FOR_SUBTASK' else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51011' ) then 'SUBTASKS_COMPLETED' else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51012' ) then 'RESTARTED' else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51013' ) then 'SUSPENDED' else Aux_Last_State_Reported ) ) ) ) ) ) ) ) ) )",
                                             null );
         // Every map handler call passes the same config, event, logger and source name; only the
         // failure description and the throwable differ from map to map.
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Per its recorded expression, Caller_Identifier is written once: it takes the event
      // header's ECSParentID only while the metric is still empty, so later events with another
      // parent ID leave the first value in place.
      try{fireMapMap_1742( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Caller Identifier",
                                             "Caller_Identifier",
                                             "fireMapMap_1742",
                                             "if ( fn:empty( Caller_Identifier ) and  fn:exists( State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID) ) then State_Changed/baseData/wbi:eventHeaderData/wbi:ECSParentID else Caller_Identifier",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // The recorded expression copies ECSCurrentID into Identifier on every event. The ID map
      // (1721) and the top-level identifier map (1724) read Identifier later in this method.
      try{fireMapMap_1743( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Identifier",
                                             "Identifier",
                                             "fireMapMap_1743",
                                             "State_Changed/baseData/wbi:eventHeaderData/wbi:ECSCurrentID",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Aux_Last_Event_Timestamp takes the event's creationTime. The recorded expressions of many
      // later maps (Time_Started, State_Timestamp, the durations and the formatted timestamp) read
      // it, which is why this map runs before all of them.
      try{fireMapMap_1744( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Aux Last Event Timestamp",
                                             "Aux_Last_Event_Timestamp",
                                             "fireMapMap_1744",
                                             "State_Changed/predefinedData/creationTime",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // The recorded expression edits the owner list only when the reason is absent or equals '1'.
      // Under XPath general comparison, fn:not(reason != '1') is true for an empty reason, since
      // != against an empty sequence is false. Code '51202' adds the user, '51201' removes the
      // user, '51205' rebuilds the list from the user alone, and '51204' swaps current_username
      // for target_username. Each result is cut to its first 2048 characters.
      try{fireMapMap_1745( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Potential Owners",
                                             "Potential_Owners",
                                             "fireMapMap_1745",
                                             "if ( State_Changed/eventPointData/htm:HTMEventCode = '51202' and fn:not( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1') ) then fn:substring( fct:add-to-list( Potential_Owners, wbm:serialize( State_Changed/username, '' ) ), 1, 2048) else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51201' and fn:not( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1') ) then fn:substring( fct:remove-from-list( Potential_Owners, State_Changed/username ), 1, 2048) else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51205' and fn:not( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1') ) then fn:substring( fct:add-to-list( '', wbm:serialize( State_Changed/username, '' ) ), 1, 2048) else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51204' and fn:not( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1') ) then fn:substring( fct:add-to-list( fct:remove-from-list( Potential_Owners, State_Changed/current_username ), State_Changed/target_username ), 1, 2048) else Potential_Owners ) ) )",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Per the recorded expression, code '51006' with a non-empty username sets Owner to that
      // username, code '51005' resets Owner to a single space, and any other event leaves Owner
      // unchanged. A '51006' event with an empty username therefore keeps the previous owner.
      try{fireMapMap_1746( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Owner",
                                             "Owner",
                                             "fireMapMap_1746",
                                             "if ( State_Changed/eventPointData/htm:HTMEventCode = '51006' and fn:string-length(State_Changed/username) > 0 ) then State_Changed/username else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51005' ) then ' ' else Owner )",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Description changes only when the event carries a non-empty task description, which is cut
      // to its first 2048 characters; an absent or empty description keeps the stored value.
      try{fireMapMap_1747( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Description",
                                             "Description",
                                             "fireMapMap_1747",
                                             "if ( fn:exists(State_Changed/eventPointData/htm:taskInstanceDescription) and fn:string-length(State_Changed/eventPointData/htm:taskInstanceDescription) > 0 ) then fn:substring(State_Changed/eventPointData/htm:taskInstanceDescription, 1, 2048) else Description",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // The recorded expression builds a work-item message for codes 51202, 51201, 51205 and
      // 51204. When a reason is present, the role is taken from ../Aux_User_Roles as a
      // 32-character slice starting at 32 times the reason: reason '2' selects characters 64
      // through 95, which are then space-normalized. Other codes keep the previous message.
      try{fireMapMap_1748( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Last Work Item Update",
                                             "Last_Work_Item_Update",
                                             "fireMapMap_1748",
                                             "if ( State_Changed/eventPointData/htm:HTMEventCode = '51202' ) then fn:concat( 'WORK_ITEMS_CREATED for ', fct:add-to-list( '', wbm:serialize( State_Changed/username, '' ) ), ( if ( fn:exists( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ) ) then fn:concat('; role: ', fn:normalize-space( fn:substring( ../Aux_User_Roles, 32 * xs:integer( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ), 32 ) ) ) else '' ) ) else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51201' ) then fn:concat( 'WORK_ITEMS_DELETED for ', State_Changed/username, ( if ( fn:exists( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ) ) then fn:concat('; role: ', fn:normalize-space( fn:substring( ../Aux_User_Roles, 32 * xs:integer( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ), 32 ) ) ) else '' ) ) else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51205' ) then 'WORK_ITEMS_REFRESHED' else ( if ( State_Changed/eventPointData/htm:HTMEventCode = '51204' ) then fn:concat( 'WORK_ITEMS_TRANSFERRED from ', State_Changed/current_username, ' to ', State_Changed/target_username, ( if ( fn:exists( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ) ) then fn:concat('; role: ', fn:normalize-space( fn:substring( ../Aux_User_Roles, 32 * xs:integer( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason ), 32 ) ) ) else '' ) ) else Last_Work_Item_Update ) ) )",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Stores the raw HTM event code. The two history maps later in this method test
      // Aux_Last_Event_Code, so this map must run before them.
      try{fireMapMap_1749( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Aux Last Event Code",
                                             "Aux_Last_Event_Code",
                                             "fireMapMap_1749",
                                             "State_Changed/eventPointData/htm:HTMEventCode",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Fault_Name is write-once: the failure's faultName fills it only while it is empty, so a
      // later failure event does not overwrite the first fault.
      try{fireMapMap_1750( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Fault Name",
                                             "Fault_Name",
                                             "fireMapMap_1750",
                                             "if ( fn:empty(Fault_Name) and fn:exists(State_Changed/eventPointDataIfFailure/htm:eventExt/htm:faultName) ) then State_Changed/eventPointDataIfFailure/htm:eventExt/htm:faultName else Fault_Name",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Like Fault_Name, but the exception text is cut to its first 4000 characters, and only the
      // first one seen is kept.
      try{fireMapMap_1751( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Fault Message",
                                             "Fault_Message",
                                             "fireMapMap_1751",
                                             "if ( fn:empty(Fault_Message) and fn:exists( State_Changed/eventPointDataIfFailure/htm:taskFailedException ) ) then fn:substring(State_Changed/eventPointDataIfFailure/htm:taskFailedException, 1, 4000) else Fault_Message",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // The process instance ID is stored only while the metric is empty, so the first event that
      // carries one fixes it.
      try{fireMapMap_1752( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Related Process Execution Identifier",
                                             "Related_Process_Execution_Identifier",
                                             "fireMapMap_1752",
                                             "if ( fn:empty(Related_Process_Execution_Identifier) and fn:exists(State_Changed/eventPointData/htm:baseExt/htm:processInstanceId) ) then State_Changed/eventPointData/htm:baseExt/htm:processInstanceId else Related_Process_Execution_Identifier",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Unlike the write-once identifiers above, this one is overwritten by every event that
      // carries an activityInstanceId, so the latest value wins.
      try{fireMapMap_1753( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Related Staff Activity Execution Identifier",
                                             "Related_Staff_Activity_Execution_Identifier",
                                             "fireMapMap_1753",
                                             "if ( fn:exists(State_Changed/eventPointData/htm:baseExt/htm:activityInstanceId) ) then State_Changed/eventPointData/htm:baseExt/htm:activityInstanceId else Related_Staff_Activity_Execution_Identifier",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // The recorded expression treats a single space as the unset marker. Only while Name is ' '
      // does it take displayName, or failing that taskInstanceName when that is non-empty; once
      // Name holds a real value, later events never change it.
      try{fireMapMap_1754( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Name",
                                             "Name",
                                             "fireMapMap_1754",
                                             "if ( Name = ' ' ) then ( if ( fn:string-length(State_Changed/eventPointData/htm:baseExt/htm:displayName) > 0) then State_Changed/eventPointData/htm:baseExt/htm:displayName else ( if ( fn:string-length(State_Changed/eventPointData/htm:taskExt/htm:taskInstanceName)  > 0 ) then State_Changed/eventPointData/htm:taskExt/htm:taskInstanceName else Name ) ) else Name",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // A logical or with the stored value makes the flag sticky: once any event reports isSubTask
      // as true, later events cannot turn it back to false.
      try{fireMapMap_1755( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Is Subtask",
                                             "Is_Subtask",
                                             "fireMapMap_1755",
                                             "Is_Subtask or State_Changed/eventPointData/htm:baseExt/htm:isSubTask ",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Replaced whenever the event carries isWaitingForSubTask, so the flag can go from true back
      // to false; events without the field keep the stored value.
      try{fireMapMap_1756( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Is Waiting For Subtask",
                                             "Is_Waiting_For_Subtask",
                                             "fireMapMap_1756",
                                             "if ( fn:exists( State_Changed/eventPointData/htm:baseExt/htm:isWaitingForSubTask ) ) then State_Changed/eventPointData/htm:baseExt/htm:isWaitingForSubTask else Is_Waiting_For_Subtask",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Overwritten on every event with the event's principal, so it always reflects the latest
      // event processed.
      try{fireMapMap_1757( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Aux Last Principal",
                                             "Aux_Last_Principal",
                                             "fireMapMap_1757",
                                             "State_Changed/eventPointData/htm:baseExt/htm:principal ",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Write-once like the other identifiers: parentTaskId fills the metric only while it is
      // empty.
      try{fireMapMap_1758( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Parent Task Identifier",
                                             "Parent_Task_Identifier",
                                             "fireMapMap_1758",
                                             "if ( fn:empty( Parent_Task_Identifier ) and fn:exists(State_Changed/eventPointData/htm:baseExt/htm:parentTaskId) ) then State_Changed/eventPointData/htm:baseExt/htm:parentTaskId else Parent_Task_Identifier",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Updated only by events whose taskInstanceName has a non-zero length; unlike Name, it
      // follows later non-empty values instead of keeping the first.
      try{fireMapMap_1759( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Task Instance Name",
                                             "Task_Instance_Name",
                                             "fireMapMap_1759",
                                             "if ( fn:string-length(State_Changed/eventPointData/htm:taskExt/htm:taskInstanceName) > 0 ) then State_Changed/eventPointData/htm:taskExt/htm:taskInstanceName else Task_Instance_Name",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // From here the maps use values that the event-copy maps above have just written.
      // Time_Started keeps the earliest timestamp seen: with a stored 10:05 and an event at 10:00,
      // the test Aux_Last_Event_Timestamp < Time_Started holds and the value becomes 10:00, while
      // a later event at 10:10 leaves it at 10:00.
      try{fireMapMap_1717( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Time Started",
                                             "Time_Started",
                                             "fireMapMap_1717",
                                             "if ( fn:empty( Time_Started ) or Aux_Last_Event_Timestamp < Time_Started ) then Aux_Last_Event_Timestamp else Time_Started",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Formats Aux_Last_Event_Timestamp after adjusting it to the implicit timezone. The
      // Potential Owners History map reads this text form later in this method.
      try{fireMapMap_1718( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Aux Last Event Timestamp (xs format)",
                                             "Aux_Last_Event_Timestamp_xs_format",
                                             "fireMapMap_1718",
                                             "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Aux_Last_Event_Timestamp ) ) )",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Working_Duration adds up the time spent in CLAIMED and in SUBTASKS_COMPLETED, as read from
      // State_History up to the last event timestamp; for example, 20 minutes claimed plus 5
      // minutes in SUBTASKS_COMPLETED gives PT25M.
      try{fireMapMap_1719( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Working Duration",
                                             "Working_Duration",
                                             "fireMapMap_1719",
                                             "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'CLAIMED', State_History, Aux_Last_Event_Timestamp ) ) + xs:dayTimeDuration( fct:aggregate-duration-in-state( 'SUBTASKS_COMPLETED', State_History, Aux_Last_Event_Timestamp ) )",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // State_Timestamp keeps the latest timestamp: an event that is equal or newer replaces it,
      // and an older, out-of-order event leaves it unchanged.
      try{fireMapMap_1720( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "State Timestamp",
                                             "State_Timestamp",
                                             "fireMapMap_1720",
                                             "if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp ) then Aux_Last_Event_Timestamp else State_Timestamp",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // ID is a straight copy of Identifier, which the 1743 map set earlier in this same pass.
      try{fireMapMap_1721( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "ID",
                                             "ID",
                                             "fireMapMap_1721",
                                             "Identifier",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Only a real Name, one that is not the single-space marker, is passed to fct:prefix-N-times
      // with the HTML fragment and Nesting_Depth; while Name is still ' ', Task_Structure takes
      // that placeholder as is.
      try{fireMapMap_1722( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Task Structure",
                                             "Task_Structure",
                                             "fireMapMap_1722",
                                             "if ( Name != ' ' ) then fct:prefix-N-times( Name, '<font color=\"#c6c6c6\">&deg;&nbsp;</font>', Nesting_Depth ) else Name",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Filled once: it copies Name only while the top-level name is still the ' ' marker and Name
      // has become real. This map must run after the Name map, which is why it comes later here.
      try{fireMapMap_1723( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Top Level Task Name",
                                             "Top_Level_Task_Name",
                                             "fireMapMap_1723",
                                             "if ( Top_Level_Task_Name = ' ' and Name != ' ' ) then Name else Top_Level_Task_Name",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Same write-once rule as the top-level name, but keyed on a non-empty Identifier instead of
      // the space marker on Identifier.
      try{fireMapMap_1724( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Top Level Task Execution Identifier",
                                             "Top_Level_Task_Execution_Identifier",
                                             "fireMapMap_1724",
                                             "if ( Top_Level_Task_Execution_Identifier = ' ' and fn:string-length(Identifier) > 0) then Identifier else Top_Level_Task_Execution_Identifier",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Measures the time in WAITING_FOR_SUBTASK from State_History. It runs before the Waiting
      // Duration map, whose recorded expression adds this value.
      try{fireMapMap_1725( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Waiting For Subtask Duration",
                                             "Waiting_For_Subtask_Duration",
                                             "fireMapMap_1725",
                                             "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'WAITING_FOR_SUBTASK', State_History, Aux_Last_Event_Timestamp ) )",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Per the recorded expression, the history is updated only for codes in the space-separated
      // list. Appending a space before the contains test, and requiring five characters, stops
      // partial matches: '51202' becomes '51202 ' and matches, while '5120' fails the length test.
      // The same reason rule as Potential Owners applies; the new entry goes in front and the
      // result is cut to 2048 characters.
      try{fireMapMap_1769( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Potential Owners History",
                                             "Potential_Owners_History",
                                             "fireMapMap_1769",
                                             "if ( fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( '51201 51202 51204 51205 53201 53202 53204 53205 ', fn:concat( Aux_Last_Event_Code, ' ' ) ) and fn:not( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1' ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Potential_Owners, '<br/>', Potential_Owners_History ), 1, 2048 ) else Potential_Owners_History",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Same code filter as the owners history, but with no reason condition. It puts the
      // formatted timestamp and Last_Work_Item_Update in front of the old history, newest first,
      // within 2048 characters.
      try{fireMapMap_1726( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Work Item Update History",
                                             "Work_Item_Update_History",
                                             "fireMapMap_1726",
                                             "if ( fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( '51201 51202 51204 51205 53201 53202 53204 53205 ', fn:concat( Aux_Last_Event_Code, ' ' ) ) ) then fn:substring( fn:concat( Aux_Last_Event_Timestamp_xs_format, '  ', Last_Work_Item_Update, '<br/>', Work_Item_Update_History ), 1, 2048 ) else Work_Item_Update_History",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Formats Time_Started, which the 1717 map may have just lowered. The Aux Start Times
      // Hierarchy map reads this text later in this method.
      try{fireMapMap_1727( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Time Started (xs format)",
                                             "Time_Started_xs_format",
                                             "fireMapMap_1727",
                                             "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Started ) ) )",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Adds the time spent in READY to the Waiting_For_Subtask_Duration that was computed earlier
      // in this pass; for example, 15 minutes READY plus 10 minutes waiting gives PT25M.
      try{fireMapMap_1728( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Waiting Duration",
                                             "Waiting_Duration",
                                             "fireMapMap_1728",
                                             "xs:dayTimeDuration( fct:aggregate-duration-in-state( 'READY', State_History, Aux_Last_Event_Timestamp ) ) + Waiting_For_Subtask_Duration",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // A string form of the Working_Duration computed by the 1719 map earlier in this pass.
      try{fireMapMap_1729( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Working Duration (xs format)",
                                             "Working_Duration_xs_format",
                                             "fireMapMap_1729",
                                             "xs:string(Working_Duration)",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // State takes Aux_Last_State_Reported only when the label is non-empty and the event is not
      // older. Since the 1720 map has already advanced State_Timestamp, a newer event makes both
      // values equal, so the >= test holds; an out-of-order older event fails it and State stays
      // as it was.
      try{fireMapMap_1730( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "State",
                                             "State",
                                             "fireMapMap_1730",
                                             "if ( fn:empty( State_Timestamp ) or Aux_Last_Event_Timestamp >= State_Timestamp and fn:string-length(Aux_Last_State_Reported) > 0 ) then Aux_Last_State_Reported else State",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Formats the State_Timestamp settled by the 1720 map above.
      try{fireMapMap_1731( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "State Timestamp (xs format)",
                                             "State_Timestamp_xs_format",
                                             "fireMapMap_1731",
                                             "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( State_Timestamp ) ) )",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Text form of the Waiting_For_Subtask_Duration computed by the 1725 map.
      try{fireMapMap_1732( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Waiting For Subtask Duration (xs format)",
                                             "Waiting_For_Subtask_Duration_xs_format",
                                             "fireMapMap_1732",
                                             "xs:string(Waiting_For_Subtask_Duration)",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Prefix tests on State mean that any label starting with one of the six terminal words
      // counts as ended; 'FINISHED' matches, while 'CLAIMED by x' and 'READY' do not. It runs
      // after the State map so that it sees this event's state.
      try{fireMapMap_1733( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Has Ended",
                                             "Has_Ended",
                                             "fireMapMap_1733",
                                             "fn:starts-with( State, 'FINISHED' ) or fn:starts-with( State, 'TERMINATED' ) or fn:starts-with( State, 'FAILED' ) or fn:starts-with( State, 'EXPIRED' ) or fn:starts-with( State, 'SKIPPED' ) or fn:starts-with( State, 'DELETED' )",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Text form of Waiting_Duration; the target name recorded here differs from the pattern of
      // the other xs-format targets and is kept as it stands.
      try{fireMapMap_1734( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Waiting Duration (xs format)",
                                             "Waiting_Duration_full",
                                             "fireMapMap_1734",
                                             "xs:string(Waiting_Duration)",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Set once: while it is empty it takes the formatted start time, and later events leave it
      // unchanged even if Time_Started moves earlier.
      try{fireMapMap_1735( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Aux Start Times Hierarchy",
                                             "Aux_Start_Times_Hierarchy",
                                             "fireMapMap_1735",
                                             "if ( fn:empty( Aux_Start_Times_Hierarchy ) ) then Time_Started_xs_format else Aux_Start_Times_Hierarchy",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Per the recorded expression, a task that has not ended gets Aux_Empty_DateTime. An ended
      // task keeps an existing Time_Ended, or otherwise takes State_Timestamp, so the first end
      // time is fixed. This map relies on Has_Ended from the 1733 map just before.
      try{fireMapMap_1736( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Time Ended",
                                             "Time_Ended",
                                             "fireMapMap_1736",
                                             "if ( fn:not( Has_Ended ) ) then Aux_Empty_DateTime else ( if ( fn:exists( Time_Ended ) ) then Time_Ended else State_Timestamp )",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Sticky or, like Is_Subtask: once Has_Ended has been true, this stays true even if State
      // later leaves the terminal states.
      try{fireMapMap_1737( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Aux Has Ended At Least Once",
                                             "Aux_Has_Ended_At_Least_Once",
                                             "fireMapMap_1737",
                                             "Has_Ended or Aux_Has_Ended_At_Least_Once",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // Formats the Time_Ended settled by the 1736 map just before.
      try{fireMapMap_1738( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Time Ended (xs format)",
                                             "Time_Ended_xs_format",
                                             "fireMapMap_1738",
                                             "fct:format-dateTime-value( xs:string( fn:adjust-dateTime-to-timezone( Time_Ended ) ) ) ",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // If a start is known, the result is end minus start when an end exists, and otherwise last
      // event minus start. For example, a start of 10:00, no end and a last event at 10:30 give
      // PT30M. Without a start, the stored value is kept.
      try{fireMapMap_1739( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Total Duration",
                                             "Total_Duration",
                                             "fireMapMap_1739",
                                             "if ( fn:exists( Time_Started ) ) then ( if ( fn:exists( Time_Ended ) ) then Time_Ended - Time_Started else Aux_Last_Event_Timestamp - Time_Started ) else Total_Duration",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      // The last map in the chain; it turns the Total_Duration computed just before into a string.
      try{fireMapMap_1740( situationList );}
      catch( Throwable ttt )
      {
         t = ttt;
         minf = new MapExecutionInformation( ret.getMcInstanceExecutionInformation(),
                                             "Total Duration (xs format)",
                                             "Total_Duration_xs",
                                             "fireMapMap_1740",
                                             "xs:string(Total_Duration)",
                                             null );
         MCExceptionHandler.handleMapExecutionThrowable( this.getConfig(), t, minf,
                                                         ret,  //  MCInstanceProcessingResult for MCInstance.
                                                         this.getCurrentEvent(),   // Current Event.
                                                         logger, LOGGER_NAME );
      }
      
      
      // Add our elements which are triggered by this event,
      // then trigger the corresponding situations.
      
      addTriggeredElement( situationList, this, 0, ret );
      // These calls come only after every map, so any situations the maps added come first in
      // situationList. The indices are passed as given.
      addTriggeredElement( situationList, this, 1, ret );
      addTriggeredElement( situationList, this, 2, ret );
      addTriggeredElement( situationList, this, 6, ret );
      addTriggeredElement( situationList, this, 7, ret );
      addTriggeredElement( situationList, this, 8, ret );
      addTriggeredElement( situationList, this, 9, ret );
      addTriggeredElement( situationList, this, 12, ret );
      addTriggeredElement( situationList, this, 13, ret );
      
      // Fires everything collected in situationList for this event; terminateList is passed in
      // here and then handed on to the next call.
      triggerSitutations( situationList, terminateList );
      // Must follow triggerSitutations, because it works on the list that call has just been given
      // to fill.
      terminateInstances( terminateList );
      
      // Exit trace is reached only when no step above threw past its handler; a rethrow from a
      // handler or from the final three calls skips it.
      if( logger.isLoggable(WsLevel.FINER) )
      {
         logger.logp( WsLevel.FINER, LOGGER_NAME, "onIE_State_Changed", "Exit: MCIID=" + this.getInstanceID() );
      }
   }

}
