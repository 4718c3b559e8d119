/*
 * Tracks one task-execution monitoring context and the work done on it for each incoming event.
 * complete applies an event to the context through updateMonitoringContext. terminate ends this
 * context and, recursively, each child that is not yet terminated, then records a termination time
 * and marks the context for deletion. triggerSituation maps a numeric trigger id to one trigger
 * method and checks a shared stop flag on the result object first. If that method throws anything,
 * the throwable is packaged with the trigger's names and condition text and passed to
 * MCExceptionHandler instead of escaping. The event in currentEvent and the cached metadata object
 * are shared by these paths.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.EventWrapper;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.StaticMCInstanceMetadata;
import com.ibm.wbimonitor.server.common.returninfo.TriggerExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContextInterface;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.websphere.logging.WsLevel;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract, so only a concrete subclass can be instantiated. It inherits context state
 * such as currentEvent and the persistent instance ID from BaseMonitoringContext, and it meets the
 * BaseTask_Execution contract with the methods below.
 */
abstract public class BaseBeanTask_Execution
   extends BaseMonitoringContext
   implements BaseTask_Execution
{
    /**
     * Instance name passed as the source-class argument of every logp call, so records from
     * different beans on the one shared Logger can be told apart. It is built once per object when
     * field initializers run, after the superclass constructor, from the class name, a colon and
     * beanCount.
     */
    private String LOGGER_NAME =  
            "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc." +
            "BaseBeanTask_Execution" +":" + beanCount;

     /**
      * One static Logger shared by all instances, bound to a message resource bundle. Every call
      * is wrapped in an isLoggable check so that no message string is built when the level is off.
      */
     private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc." +
            "BaseBeanTask_Execution",    "com.ibm.wbimonitor.server.common.runtimeMessages");



    /**
     * Final, so it is set once per instance. It is returned by getConfig, and each trigger's error
     * path passes it to MCExceptionHandler.
     */
    private final Config CONFIG;

    /**
     * Applies the event to this context's state. The int returned by updateMonitoringContext is
     * only written to the FINEST exit log and is never returned to the caller. Any
     * OMRuntimeException from the update propagates unchanged.
     */
    public void complete (EventWrapper event)
       throws OMRuntimeException
    {
        // Used as the source-method argument in both the entry and exit log records.
        final String METHOD = "complete()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"   );
        }

        // terminate calls this method on each child right after terminating it, so the child still
        // receives the terminating event after its own shutdown.
        int result = updateMonitoringContext(  event );

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp (WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit: result=" + result);
        }
    }

    /**
     * The order of steps matters. Children are handled first, each on its own child result
     * obtained from ret, so the result tree mirrors the context tree. Timers are handled next,
     * then the termination time, then the deletion flag, and ret is flagged last. Because each
     * child's terminate repeats the same steps, the whole subtree below this context is terminated
     * depth first before this context records its own termination. This method does not consult
     * ret.isStopFurtherExecution.
     */
    public void terminate(MCInstanceProcessingResult ret)
      throws OMRuntimeException
    {
       if (logger.isLoggable(WsLevel.FINER)) {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
                  "Entry: MCIID=" + this.getInstanceID());
       }

       //Terminate and complete each child that is not yet terminated
       Collection<BaseMonitoringContextInterface> children = getAllNonTerminatedChildren();

       // When there are no children, the only effect is this FINER message. The loop below then
       // runs zero times and termination goes on for this context alone.
       if (logger.isLoggable(WsLevel.FINER))
       {
          if ( children.size() == 0)
          {
             logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate"," No child MC's to teminate");
          }
       }

       for(BaseMonitoringContextInterface bmci : children) {
          // Keyed by the child's static metadata, which getStaticMCInstanceMetadata fills with
          // that child's persistent ID. A repeat call for the same child therefore works on one
          // entry under ret instead of adding a second one.
          MCInstanceProcessingResult childRet = ret.getOrCreateChildMCInstanceProcessingResult(
                bmci.getStaticMCInstanceMetadata());
          // The child must see the parent's event before terminate runs, because the child's
          // terminate reads currentEvent for its creation time and hands it to its own children.
          bmci.setCurrentEvent(currentEvent);
          // Terminate comes before complete. Swapping the two would apply the event to a child
          // that is still active and then terminate it afterwards.
          bmci.terminate(childRet);
          bmci.complete(currentEvent);
       }

       //Terminate timers; a no-op here unless overridden
       terminateTimers(ret);

       // Both the try and the catch assign this variable, so it is never null when
       // setTerminationTime is called.
       XsDateTime currentTime = null;
       
       try {
         //Use the event creation time, falling back to the current time
         currentTime = new XsDateTime(currentEvent.getCreationTime());
       } catch (Exception e) {
         // Any exception, including a null currentEvent or a creation time that XsDateTime
         // rejects, lands here, so termination never fails for lack of a timestamp.
         currentTime = new XsDateTime();
       }
       
       // Stored before the deletion flag is set, so a context marked ready for deletion already
       // carries its termination time.
       setTerminationTime(   currentTime  );
       
       // Runs only after children, timers and the termination time are done. Any later step that
       // throws would leave the context marked for deletion with ret not yet flagged.
       setIsReadyForDeletionWrapperToTrue();

       // Tells the caller, through the shared result object, that this context ended during the
       // current event.
       ret.setTerminated(true);

       if (logger.isLoggable(WsLevel.FINER))
       {
          logger.logp(WsLevel.FINER, LOGGER_NAME, "terminate",
                "Exit: MCIID=" + this.getInstanceID());
       }
    }




    /**
     * Called by the main terminate code to properly terminate any
     * timers in this context.
     */
    public void  terminateTimers(MCInstanceProcessingResult ret) 
       throws OMRuntimeException
    {
       // By default there is not a timer, so no processing is done here.
    }


    /**
     * This method gets called for each TRIGGER situation that has been detected 
     * within this MC context
     * @param situationList - the list of situations references to be persisted/published that will be returned
     * @param terminateList - a list of MC's that it has been detected terminate themselves for this event.
     * @param situationID - the unique ID of the situation.
     * @param ret         - a class to stuff the return information in to
     * @throws OMRuntimeException - could throw unchecked application exception
     */
   public void triggerSituation(List<SituationReference> situationList,
         List<SituationReference> terminateList,
         int situationID, MCInstanceProcessingResult ret)
      throws OMRuntimeException
   {
      // Ids 0 through 13 each select one trigger. Any other id matches no case, and the method
      // then returns having done nothing. Every case has the same shape: check the stop flag, call
      // one trigger method, and route any throwable to MCExceptionHandler. The returns inside the
      // cases and the breaks have the same effect, because no code follows the switch.
      switch(situationID)
      {

         // Id 0 runs the aggregate-duration update. If an earlier trigger for this event already
         // set the stop flag on ret, the call is skipped and the method returns at once.
         case 0:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_UPDATE_AGGREGATE_DURATIONS",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               // Leaves triggerSituation entirely. situationList and terminateList are left as
               // they were, and nothing is added to ret for this trigger.
               return;
            }
            // Catches Throwable, so Errors as well as exceptions from the trigger body are caught.
            // The caller only sees a failure if the handler itself throws one.
            try {
               triggerT_Aux_Update_Aggregate_Durations(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               // Arguments in order: the instance execution information taken from ret, the
               // trigger's display name, its id, the Java method name, and the condition text.
               // These values are built only on the failure path.
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Update Aggregate Durations",
                        "Aux_Update_Aggregate_Durations",
                        "triggerT_Aux_Update_Aggregate_Durations",
                        "Has_Ended and fn:exists(Total_Duration) and fn:exists(Waiting_Duration) and fn:exists(Working_Duration) and fn:not( Total_Duration = Aux_Saved_Total_Duration and Waiting_Duration = Aux_Saved_Waiting_Duration and Working_Duration = Aux_Saved_Working_Duration )");
               
                  
               // The handler receives the config, the throwable, the trigger description, the
               // shared result object, the current event and this class's logger and logger name.
               // Whether processing goes on depends on what it does with ret.
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            // Without this break, control would fall into case 1 and run a second trigger for a
            // single id.
            break;
         // Id 1 runs the work-item-update trigger. Its condition text requires a five-character
         // Aux_Last_Event_Code that appears in the listed code string followed by a space.
         case 1:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_WORK_ITEM_UPDATE_CHANGED",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // A stop flag set by trigger 0 for the same event would have returned before
               // reaching this call.
               triggerT_Aux_Work_Item_Update_Changed(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Work Item Update Changed",
                        "Aux_Work_Item_Update_Changed",
                        "triggerT_Aux_Work_Item_Update_Changed",
                        "fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( '51201 51202 51204 51205 53201 53202 53204 53205 ', fn:concat( Aux_Last_Event_Code, ' ' ) )");
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 2 runs the potential-owners trigger. Its condition text is the id 1 condition plus
         // one further clause on the state-changed reason.
         case 2:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_POTENTIAL_OWNERS_CHANGED",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Called only when the stop flag is clear. Any failure is described with this
               // trigger's own names below.
               triggerT_Aux_Potential_Owners_Changed(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Potential Owners Changed",
                        "Aux_Potential_Owners_Changed",
                        "triggerT_Aux_Potential_Owners_Changed",
                        "fn:string-length( Aux_Last_Event_Code ) = 5 and fn:contains( '51201 51202 51204 51205 53201 53202 53204 53205 ', fn:concat( Aux_Last_Event_Code, ' ' ) ) and fn:not( State_Changed/eventPointDataIfWiStatus/htm:eventExt/htm:reason != '1' )");
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 3 dispatches to triggerT_Aux_Never. Its condition text is fn:false(), but this
         // switch still calls the method whenever id 3 is passed in.
         case 3:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_NEVER",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Throwables from this call are routed the same way as for every other id.
               triggerT_Aux_Never(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Never",
                        "Aux_Never",
                        "triggerT_Aux_Never",
                        "fn:false()");
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 4 clears the saved durations. No condition text exists for it, so null is passed as
         // the last TriggerExecutionInformation argument.
         case 4:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_CLEAR_SAVED_DURATIONS",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Same stop-flag gating and error routing as the other cases.
               triggerT_Aux_Clear_Saved_Durations(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Clear Saved Durations",
                        "Aux_Clear_Saved_Durations",
                        "triggerT_Aux_Clear_Saved_Durations",
                        null);
               
                  
               // The handler receives a description whose condition text is null.
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 5 saves the durations. Like ids 4 and 8, it passes null condition text to the
         // execution information.
         case 5:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_SAVE_DURATIONS",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Reached only if no earlier trigger for this event set the stop flag.
               triggerT_Aux_Save_Durations(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Save Durations",
                        "Aux_Save_Durations",
                        "triggerT_Aux_Save_Durations",
                        null);
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 6 runs when the condition text holds, that is when the last reported state differs
         // from the saved one.
         case 6:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_REPORTED_STATE_CHANGED",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Called directly, with no checks beyond the stop flag.
               triggerT_Aux_Reported_State_Changed(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Reported State Changed",
                        "Aux_Reported_State_Changed",
                        "triggerT_Aux_Reported_State_Changed",
                        "Aux_Last_State_Reported != Aux_Saved_Last_State_Reported");
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 7 handles the retried case. Its condition text pairs not Has_Ended with
         // Aux_Has_Ended_At_Least_Once.
         case 7:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_RETRIED",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Failures here are described with the Aux Retried names below.
               triggerT_Aux_Retried(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Retried",
                        "Aux_Retried",
                        "triggerT_Aux_Retried",
                        "fn:not( Has_Ended ) and Aux_Has_Ended_At_Least_Once");
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 8 is the started trigger and carries null condition text.
         case 8:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_STARTED",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Same pattern as the other cases: gate on the stop flag, then call the trigger.
               triggerT_Aux_Started(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Started",
                        "Aux_Started",
                        "triggerT_Aux_Started",
                        null);
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 9 is the ended trigger, and its condition text is just Has_Ended.
         case 9:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_ENDED",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // A throwable from this call does not stop termination-related work elsewhere; it
               // is only passed to the handler.
               triggerT_Aux_Ended(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Ended",
                        "Aux_Ended",
                        "triggerT_Aux_Ended",
                        "Has_Ended");
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 10 detects a new subtask. Its condition text checks that the subtask event's current
         // id is not already in Aux_Known_Subtask_Identifiers.
         case 10:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_NEW_SUBTASK_DETECTED",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Called only when the stop flag is clear.
               triggerT_Aux_New_Subtask_Detected(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux New Subtask Detected",
                        "Aux_New_Subtask_Detected",
                        "triggerT_Aux_New_Subtask_Detected",
                        "fn:not( fn:contains( Aux_Known_Subtask_Identifiers, Subtask_Execution_Exists/baseData/wbi:eventHeaderData/wbi:ECSCurrentID ) ) ");
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 11 runs when Nesting_Depth differs from Aux_Saved_Nesting_Depth, according to the
         // condition text passed below.
         case 11:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_NESTING_DEPTH_CHANGED",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Any throwable from this call goes to MCExceptionHandler.
               triggerT_Aux_Nesting_Depth_Changed(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Nesting Depth Changed",
                        "Aux_Nesting_Depth_Changed",
                        "triggerT_Aux_Nesting_Depth_Changed",
                        "Nesting_Depth != Aux_Saved_Nesting_Depth");
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 12 covers related process information. Its condition text requires all four Related_
         // identifiers to exist and to be non-blank after normalize-space.
         case 12:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_RELATED_PROCESS_INFORMATION_CHANGED",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Its condition text is identical to that of id 13. The two differ only in their
               // names and the method they call.
               triggerT_Aux_Related_Process_Information_Changed(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Related Process Information Changed",
                        "Aux_Related_Process_Information_Changed",
                        "triggerT_Aux_Related_Process_Information_Changed",
                        "fn:exists(Related_Process_Definition_Identifier) and fn:string-length(fn:normalize-space(Related_Process_Definition_Identifier)) > 0 and fn:exists(Related_Process_Execution_Identifier) and  fn:string-length(fn:normalize-space(Related_Process_Execution_Identifier)) > 0 and fn:exists(Related_Step_Definition_Identifier) and  fn:string-length(fn:normalize-space(Related_Step_Definition_Identifier)) > 0 and  fn:exists(Related_Step_Execution_Identifier) and fn:string-length(fn:normalize-space(Related_Step_Execution_Identifier)) > 0");
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
         // Id 13 is the last case handled. The id string passed below contains a hyphen,
         // Aux_Re-Broadcast_Information, while the method name has none, so the two must not be
         // treated as interchangeable.
         case 13:
            //Don't execute anything else once execution has been stopped
            if (ret.isStopFurtherExecution())
            {
               if (logger.isLoggable(WsLevel.FINER))
               {
                  logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerSituation::T_AUX_REBROADCAST_INFORMATION",
                        "Cancel: MCIID=" + this.getInstanceID() +
                          "  We're supposed to stop execution.");
               }

               return;
            }
            try {
               // Called only when the stop flag is clear. The error path reports the hyphenated
               // id.
               triggerT_Aux_ReBroadcast_Information(situationList, terminateList, ret );
            }
            catch(Throwable t)
            {
               TriggerExecutionInformation executionInformation = 
                  new TriggerExecutionInformation( ret.getMcInstanceExecutionInformation(),
                        "Aux Re-Broadcast Information",
                        "Aux_Re-Broadcast_Information",
                        "triggerT_Aux_ReBroadcast_Information",
                        "fn:exists(Related_Process_Definition_Identifier) and fn:string-length(fn:normalize-space(Related_Process_Definition_Identifier)) > 0 and fn:exists(Related_Process_Execution_Identifier) and  fn:string-length(fn:normalize-space(Related_Process_Execution_Identifier)) > 0 and fn:exists(Related_Step_Definition_Identifier) and  fn:string-length(fn:normalize-space(Related_Step_Definition_Identifier)) > 0 and  fn:exists(Related_Step_Execution_Identifier) and fn:string-length(fn:normalize-space(Related_Step_Execution_Identifier)) > 0");
               
                  
               MCExceptionHandler.handleTriggerExecutionThrowable( 
               getConfig(),
               t,
               executionInformation,
               ret,
               getCurrentEvent(),
               logger,
               LOGGER_NAME);
            }
            break;
      
      
      }
      
   }




   /**
    * @inheritDoc
    */
   public Config getConfig()
   {
      // The same instance is handed to every trigger's exception handler.
      return CONFIG;
   }

   //
   // We keep this around so we can avoid memory creation  
   // to re-create it every call
   private final StaticMCInstanceMetadata staticMCInstanceMetadata =
      new StaticMCInstanceMetadata(
          "Task Execution",
          "Task_Execution",
          false,
          "GLOBAL_PROCESS_MONITOR",
          "DCL_TASK_EXECTN_20100428000000"   );
        // we mutate this object with the instance ID instead of creating a new one on every call

   /**
    * @inheritDoc
    */   
   public StaticMCInstanceMetadata getStaticMCInstanceMetadata() {  
      // Writes the current persistent ID into the one cached object and returns that same object.
      // Any earlier reference a caller kept therefore reflects the latest ID, not the value it had
      // when first obtained. terminate relies on this ID being current when it looks up each
      // child's result.
      staticMCInstanceMetadata.setMciID(this.getPersistentInstanceID());
      return staticMCInstanceMetadata;
   }
 
    /**
    * @inheritDoc
    */
   public String getInstanceID() {
      // Decimal string of the persistent ID; for example, an ID of 42 gives "42". terminate's log
      // messages use this value as the MCIID.
      return Long.toString(this.getPersistentInstanceID());
   }
   
   /**
    * @inheritDoc
    */
    public String getFrameworkInstanceID()
    {
           // Identical to getInstanceID, so the framework ID and the instance ID always agree.
           return getInstanceID();
    }
       
    /**
     * @inheritDoc
     */
    public String getLoggerPrefix()
    {
       // The logger names above are built from this same prefix followed by ".mc." and the class
       // name.
       return "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000";
    }
}
