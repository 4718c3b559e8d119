/*
 * Runs one trigger for a monitoring context. It checks a stop flag carried by the
 * MCInstanceProcessingResult passed in, then a gating condition, and then fires thirty-three maps
 * on the parent definition in a fixed order, checking the flag again before each one. A Throwable
 * from any map goes to MCExceptionHandler together with a MapExecutionInformation that describes
 * the failed map, and the run then moves on to the next stop check. The order matters because, by
 * the expressions recorded for them, later maps read values that earlier maps write: sums feed
 * averages, candidate lists feed minimums and maximums, and all of those feed the string-format
 * copies. Once all maps have run, the parent and this context are recorded as triggered elements
 * and TRUE is returned; every other path returns FALSE.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 *  Trigger logic for the Aux_Update_Aggregate_Durations task: it checks the stop flag
 *  and the gating condition, runs each aggregate-duration map in turn, and records
 *  the triggered elements.
 */
public abstract class BaseBeanTask_Execution extends
        BaseMonitoringContext implements BaseTask_Execution {
    
	
    /**
     *  Source name used in log records: the class name followed by the bean count.<p>
     */
    private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:"
          + beanCount;
	  /**
    	 *  The logger for this class.<p>
    	 */
    private     static Logger                  logger                          = 
                                 Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution", 
                         	                        "com.ibm.wbimonitor.server.common.runtimeMessages");

	

    /**
     * Reports its progress through ret. situationList goes to every map and to both
     * addTriggeredElement calls. FALSE comes back without any map running when ret already asks to
     * stop or the gate is false. FALSE also comes back part way through when the flag turns on
     * between maps, and this method does not undo the maps that already ran. TRUE comes back only
     * after every map block and both triggered-element records. An OMRuntimeException may
     * propagate from the calls made here.
     */
    public      XsBoolean  triggerT_Aux_Update_Aggregate_Durations(List<SituationReference> situationList
                                 , List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {

        // The isLoggable guard means the entry message, which joins in the instance ID, is only
        // built when FINER tracing is on. Every log call below uses the same guard, so with
        // tracing off the run costs only these level checks.
        if(logger.isLoggable(WsLevel.FINER)){
            // logp is given an explicit source class and method name. The source class is
            // LOGGER_NAME, which carries the bean count after the class name, so trace lines from
            // separate bean instances can be told apart.
            logger.logp(WsLevel.FINER, LOGGER_NAME,
            	    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                "Entry: MCIID=" + getInstanceID());
        }
        // Assigned on both branches of the gate test. The stop exits return their own constant
        // directly and never set it, so only runs that get past every stop check reach the final
        // trace with a value here.
        XsBoolean  retVal;
        // A stop that was already requested before this trigger ran ends it at once. In that case
        // the gating condition is never evaluated and no map or triggered element is touched.
        if(ret.isStopFurtherExecution()){
            // The stop exits log at FINER with a fixed message and no return value. Only the final
            // exit trace reports retVal.
            if(logger.isLoggable(WsLevel.FINER)){
                logger.logp(WsLevel.FINER, LOGGER_NAME,
                		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                    "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
            }
            // This is the same value a closed gate produces. A caller therefore cannot tell a
            // stopped run from a gated-out run by the return value alone; the stop flag on ret is
            // what separates them.
            return XsBoolean.FALSE;
        }
        // The gate comes from evaluteGatingConditionT_Aux_Update_Aggregate_Durations as an
        // XsBoolean and is unwrapped with toBoolean. When it is false, no map runs, nothing is
        // recorded as triggered, and the else branch sets FALSE.
        if(evaluteGatingConditionT_Aux_Update_Aggregate_Durations().toBoolean()){            

            
            // FINEST is one level finer than the entry and exit traces. It marks that the gate
            // passed and the maps are about to fire, and it names the trigger path in the message.
            if(logger.isLoggable(WsLevel.FINEST)){
                logger.logp(WsLevel.FINEST, LOGGER_NAME,
                		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                    "MCIID=" + getInstanceID() + 
                    "Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Update_Aggregate_Durations");            
            }
            // The flag is read from ret on every call instead of being cached. So a stop set while
            // the gate was being evaluated still prevents the first map from running.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Sum Total Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                // The child result for the parent's static metadata is fetched outside the try so
                // that the catch block can use it. A failure of this map is recorded there, not on
                // ret, and each later block asks for a child result with the same metadata.
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                // Stays null unless the map throws, so a map that succeeds never builds a
                // description.
                MapExecutionInformation mei = null;
                try{
                    // Fires the parent's Sum Total Duration map with this context as the source.
                    // By the recorded expression, the sum gains this task's Total_Duration and
                    // loses its saved value. Example: sum PT100S, total PT30S, saved PT20S gives
                    // PT110S. With no saved value, PT0S is subtracted and the result is PT130S.
                    mapOwner.fireMapMap_1987(situationList, this);
                            
                }catch(Throwable t){
                   // Catching Throwable also catches Errors. The failing map is described by its
                   // label, identifier, fire method name and expression text, linked to the child
                   // result's execution information. When a map changes, these strings have to be
                   // changed together with the fire call in the try.
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Sum Total Duration"
                        , "Sum_Total_Duration"
                        , "fireMapMap_1987"
                        , "Sum_Total_Duration + Task_Execution/Total_Duration - ( if ( fn:exists(Task_Execution/Aux_Saved_Total_Duration) ) then Task_Execution/Aux_Saved_Total_Duration else xs:dayTimeDuration('PT0S') )"
                        , null);
                    // The handler gets the config, the Throwable, the description, the child
                    // result, the current event, and this class's logger and source name. If it
                    // returns normally, control falls through to the next stop check, so one
                    // failing map does not by itself skip the maps after it.
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Checked before each map rather than once for the whole group. If the flag is set
            // during Sum Total Duration or while its failure is handled, Sum Waiting Duration and
            // every map after it are skipped.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Sum Waiting Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // The waiting sum follows the same rule of replacing the old contribution.
                    // Example: sum PT50S, Waiting_Duration PT15S, saved PT10S gives PT55S, so
                    // reprocessing an instance whose waiting time grew adds only the growth.
                    mapOwner.fireMapMap_1988(situationList, this);
                            
                }catch(Throwable t){
                   // Same description layout as the total-sum block. The identifier and fire
                   // method name here must match the Sum Waiting Duration call above.
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Sum Waiting Duration"
                        , "Sum_Waiting_Duration"
                        , "fireMapMap_1988"
                        , "Sum_Waiting_Duration + Task_Execution/Waiting_Duration - ( if ( fn:exists(Task_Execution/Aux_Saved_Waiting_Duration) ) then Task_Execution/Aux_Saved_Waiting_Duration else xs:dayTimeDuration('PT0S') )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Last stop check before the three plain sums are complete. A stop here leaves the
            // total and waiting sums updated and the working sum untouched.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Sum Working Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Working sum, by the same rule. Example: sum PT0S, Working_Duration PT40S and
                    // no saved value gives PT40S. A later event with PT45S and the saved value
                    // PT40S adds only PT5S.
                    mapOwner.fireMapMap_1989(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Sum Working Duration"
                        , "Sum_Working_Duration"
                        , "fireMapMap_1989"
                        , "Sum_Working_Duration + Task_Execution/Working_Duration - ( if ( fn:exists(Task_Execution/Aux_Saved_Working_Duration) ) then Task_Execution/Aux_Saved_Working_Duration else xs:dayTimeDuration('PT0S') )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // A stop here leaves all three sums updated but no sum of squares, so the sums and the
            // square sums can be left out of step for this event.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Aux Sum Squares Waiting Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Accumulates squared seconds instead of durations. Each duration is divided
                    // by PT1S to get a decimal number of seconds and squared, and the square of
                    // the saved value is taken back out. Example: sum 13.0, waiting PT3S, saved
                    // PT2S gives 13 + 9 - 4 = 18. With no saved value the subtracted term is 0.0.
                    mapOwner.fireMapMap_1990(situationList, this);
                            
                }catch(Throwable t){
                   // The expression text recorded here is the longest in the method. Any change to
                   // the squaring rule in the map has to be copied into this string, or failure
                   // reports will show an outdated formula.
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Aux Sum Squares Waiting Duration"
                        , "Aux_Sum_Squares_Waiting_Duration"
                        , "fireMapMap_1990"
                        , "Aux_Sum_Squares_Waiting_Duration + ( Task_Execution/Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution/Waiting_Duration div xs:dayTimeDuration('PT1S') ) - ( if ( fn:exists(Task_Execution/Aux_Saved_Waiting_Duration) ) then ( Task_Execution/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the second sum of squares. It is guarded like the others, so each sum of
            // squares updates or is skipped on its own.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Aux Sum Squares Total Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Sum of squares for total durations, by the same arithmetic. Example: sum
                    // 100.0, total PT10S, saved PT6S gives 100 + 100 - 36 = 164.
                    mapOwner.fireMapMap_1991(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Aux Sum Squares Total Duration"
                        , "Aux_Sum_Squares_Total_Duration"
                        , "fireMapMap_1991"
                        , "Aux_Sum_Squares_Total_Duration + ( Task_Execution/Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution/Total_Duration div xs:dayTimeDuration('PT1S') ) - ( if ( fn:exists(Task_Execution/Aux_Saved_Total_Duration) ) then ( Task_Execution/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // A stop here leaves the working sum of squares as it was while the waiting and total
            // ones have already moved.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Aux Sum Squares Working Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Sum of squares for working durations. Example: sum 0.0, working PT5S and no
                    // saved value gives 25.0. A PT0.5S duration adds 0.25, because dividing by
                    // PT1S keeps fractions of a second.
                    mapOwner.fireMapMap_1992(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Aux Sum Squares Working Duration"
                        , "Aux_Sum_Squares_Working_Duration"
                        , "fireMapMap_1992"
                        , "Aux_Sum_Squares_Working_Duration + ( Task_Execution/Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution/Working_Duration div xs:dayTimeDuration('PT1S') ) - ( if ( fn:exists(Task_Execution/Aux_Saved_Working_Duration) ) then ( Task_Execution/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // The candidate-list maps follow. They have to finish before any minimum or maximum is
            // read further down, so a stop in this stretch leaves those results based on the lists
            // as they were.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Aux Candidate Min Waiting Durations                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Updates the list that Min Waiting Duration reads later in this run. The
                    // recorded expression passes fct:update-duration-list the list,
                    // Aux_Empty_Duration, fn:false(), the current and saved waiting durations, and
                    // 4000. The min lists in this method all pass fn:false(); the max lists pass
                    // fn:true().
                    mapOwner.fireMapMap_1993(situationList, this);
                            
                }catch(Throwable t){
                   // The expression text records the call shape, including the flag and the 4000
                   // argument. Keep it identical to what fireMapMap_1993 evaluates.
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Aux Candidate Min Waiting Durations"
                        , "Aux_Candidate_Min_Waiting_Durations"
                        , "fireMapMap_1993"
                        , "fct:update-duration-list( Aux_Candidate_Min_Waiting_Durations, Aux_Empty_Duration, fn:false(), Task_Execution/Waiting_Duration, Task_Execution/Aux_Saved_Waiting_Duration, 4000 )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Guards the first max-side list update. A stop here leaves only the min waiting list
            // refreshed among the six lists.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Aux Candidate Max Working Durations                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // The max-side counterpart for working durations: the same call shape with
                    // fn:true() and the working durations. Max Working Duration reads this list
                    // further down.
                    mapOwner.fireMapMap_1994(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Aux Candidate Max Working Durations"
                        , "Aux_Candidate_Max_Working_Durations"
                        , "fireMapMap_1994"
                        , "fct:update-duration-list( Aux_Candidate_Max_Working_Durations, Aux_Empty_Duration, fn:true(), Task_Execution/Working_Duration, Task_Execution/Aux_Saved_Working_Duration, 4000 )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the max waiting list. Max Waiting Duration depends on it later, so skipping
            // it here also makes any later max waiting read pointless, and the stop exits before
            // that read anyway.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Aux Candidate Max Waiting Durations                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Max waiting candidates with fn:true(). Max Waiting Duration reads this list
                    // later, so this map has to stay ahead of it in the sequence.
                    mapOwner.fireMapMap_1995(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Aux Candidate Max Waiting Durations"
                        , "Aux_Candidate_Max_Waiting_Durations"
                        , "fireMapMap_1995"
                        , "fct:update-duration-list( Aux_Candidate_Max_Waiting_Durations, Aux_Empty_Duration, fn:true(), Task_Execution/Waiting_Duration, Task_Execution/Aux_Saved_Waiting_Duration, 4000 )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the total-duration lists, which use Total_Duration and
            // Aux_Saved_Total_Duration instead of the waiting or working fields.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Aux Candidate Min Total Durations                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Min total candidates with fn:false(), built from Total_Duration and its
                    // saved value. Min Total Duration reads this list later.
                    mapOwner.fireMapMap_1996(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Aux Candidate Min Total Durations"
                        , "Aux_Candidate_Min_Total_Durations"
                        , "fireMapMap_1996"
                        , "fct:update-duration-list( Aux_Candidate_Min_Total_Durations, Aux_Empty_Duration, fn:false(), Task_Execution/Total_Duration, Task_Execution/Aux_Saved_Total_Duration, 4000 )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the max total list. Lists that were already updated stay updated if the run
            // stops here.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Aux Candidate Max Total Durations                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Max total candidates with fn:true(). Max Total Duration, which runs after
                    // the averages, reads this list.
                    mapOwner.fireMapMap_1997(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Aux Candidate Max Total Durations"
                        , "Aux_Candidate_Max_Total_Durations"
                        , "fireMapMap_1997"
                        , "fct:update-duration-list( Aux_Candidate_Max_Total_Durations, Aux_Empty_Duration, fn:true(), Task_Execution/Total_Duration, Task_Execution/Aux_Saved_Total_Duration, 4000 )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the last list update. Every min and max read comes after this point, so all
            // six lists are current when the reads begin.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Aux Candidate Min Working Durations                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Min working candidates with fn:false(). This is the sixth and last list
                    // update, and Min Working Duration reads it.
                    mapOwner.fireMapMap_1998(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Aux Candidate Min Working Durations"
                        , "Aux_Candidate_Min_Working_Durations"
                        , "fireMapMap_1998"
                        , "fct:update-duration-list( Aux_Candidate_Min_Working_Durations, Aux_Empty_Duration, fn:false(), Task_Execution/Working_Duration, Task_Execution/Aux_Saved_Working_Duration, 4000 )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // The averages follow. Each divides a sum that was refreshed earlier in this run, so
            // moving them above the sum maps would average last event's sums.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Avg Total Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Average total duration. Sum_Total_Duration was updated earlier in this run,
                    // so the average reflects this event. Example: Sum PT90S and Finished 3 give
                    // PT30S. When Finished is 0, the expression yields Aux_Empty_Duration instead
                    // of dividing by zero.
                    mapOwner.fireMapMap_1999(situationList, this);
                            
                }catch(Throwable t){
                   // Both the Finished > 0 guard and the fallback to Aux_Empty_Duration are part
                   // of the recorded text, so a failure report shows which branch the formula has.
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Avg Total Duration"
                        , "Avg_Total_Duration"
                        , "fireMapMap_1999"
                        , "if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the waiting average. By this point the waiting sum it divides has already
            // been updated or the run has stopped.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Avg Waiting Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Average waiting duration, guarded on Finished > 0 in the same way. Example:
                    // Sum_Waiting_Duration PT55S over Finished 5 gives PT11S.
                    mapOwner.fireMapMap_2000(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Avg Waiting Duration"
                        , "Avg_Waiting_Duration"
                        , "fireMapMap_2000"
                        , "if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the working average. This is the last map that does arithmetic on sums; the
            // string copies come after it.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Avg Working Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Average working duration. Example: Finished 4 and Sum_Working_Duration PT40S
                    // give PT10S. With Finished 0 it falls back to Aux_Empty_Duration.
                    mapOwner.fireMapMap_2001(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Avg Working Duration"
                        , "Avg_Working_Duration"
                        , "fireMapMap_2001"
                        , "if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // The string-format copies follow, interleaved with the min and max reads. Each copy
            // must come after the map that sets its source.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Sum Total Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Copies Sum_Total_Duration as text with xs:string, which uses the canonical
                    // form. For example, PT110S is written as PT1M50S.
                    mapOwner.fireMapMap_2002(situationList, this);
                            
                }catch(Throwable t){
                   // The identifier carries the _xs_format suffix that separates this text copy
                   // from the duration it is made from.
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Sum Total Duration (xs format)"
                        , "Sum_Total_Duration_xs_format"
                        , "fireMapMap_2002"
                        , "xs:string( Sum_Total_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the waiting-sum text copy. A stop here leaves the total-sum copy current and
            // the other copies stale.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Sum Waiting Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of the waiting sum. Example: PT55S stays PT55S, since it is
                    // already in canonical form.
                    mapOwner.fireMapMap_2003(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Sum Waiting Duration (xs format)"
                        , "Sum_Waiting_Duration_xs_format"
                        , "fireMapMap_2003"
                        , "xs:string( Sum_Waiting_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the working-sum text copy.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Sum Working Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of the working sum. Example: a PT3600S sum is written as PT1H.
                    mapOwner.fireMapMap_2004(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Sum Working Duration (xs format)"
                        , "Sum_Working_Duration_xs_format"
                        , "fireMapMap_2004"
                        , "xs:string( Sum_Working_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // The min and max reads follow. They rely on the candidate lists updated above in this
            // run.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Min Working Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Min Working Duration is taken by fct:get-min-duration from the list
                    // refreshed by Aux Candidate Min Working Durations and cast to
                    // xs:dayTimeDuration. Its text copy, Min Working Duration (xs format), comes
                    // later.
                    mapOwner.fireMapMap_2005(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Min Working Duration"
                        , "Min_Working_Duration"
                        , "fireMapMap_2005"
                        , "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Working_Durations ) )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the min waiting read, whose list was the first one updated in this run.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Min Waiting Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Min Waiting Duration is read from the list updated earlier by Aux Candidate
                    // Min Waiting Durations, with the same cast to xs:dayTimeDuration.
                    mapOwner.fireMapMap_2006(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Min Waiting Duration"
                        , "Min_Waiting_Duration"
                        , "fireMapMap_2006"
                        , "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Waiting_Durations ) )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the max waiting read.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Max Waiting Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Max Waiting Duration comes from fct:get-max-duration over the max waiting
                    // candidates. Its text copy runs further down.
                    mapOwner.fireMapMap_2007(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Max Waiting Duration"
                        , "Max_Waiting_Duration"
                        , "fireMapMap_2007"
                        , "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Waiting_Durations ) )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the min total read.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Min Total Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Min Total Duration is taken from the min total candidates. It must run
                    // before its text copy, Min Total Duration (xs format), a few maps later.
                    mapOwner.fireMapMap_2008(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Min Total Duration"
                        , "Min_Total_Duration"
                        , "fireMapMap_2008"
                        , "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Total_Durations ) )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the max working read.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Max Working Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Max Working Duration is taken from the max working candidates. It feeds Max
                    // Working Duration (xs format) near the end of the sequence.
                    mapOwner.fireMapMap_2009(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Max Working Duration"
                        , "Max_Working_Duration"
                        , "fireMapMap_2009"
                        , "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Working_Durations ) )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the max total read, the last min or max computation.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Max Total Duration                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Max Total Duration is taken from the max total candidates. Max Total
                    // Duration (xs format) reads it two maps later.
                    mapOwner.fireMapMap_2010(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Max Total Duration"
                        , "Max_Total_Duration"
                        , "fireMapMap_2010"
                        , "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Total_Durations ) )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Only text copies remain from here. A stop now leaves every numeric result of this
            // run in place, with only some of their string forms out of date.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Min Total Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of Min Total Duration, which was computed a few maps earlier in
                    // this run.
                    mapOwner.fireMapMap_2011(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Min Total Duration (xs format)"
                        , "Min_Total_Duration_xs_format"
                        , "fireMapMap_2011"
                        , "xs:string( Min_Total_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the max total text copy.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Max Total Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of Max Total Duration. For example, PT7200S becomes PT2H.
                    mapOwner.fireMapMap_2012(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Max Total Duration (xs format)"
                        , "Max_Total_Duration_xs_format"
                        , "fireMapMap_2012"
                        , "xs:string( Max_Total_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the average total text copy.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Avg Total Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of Avg_Total_Duration. When Finished was 0 and the average fell
                    // back to Aux_Empty_Duration, this copies that fallback value.
                    mapOwner.fireMapMap_2013(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Avg Total Duration (xs format)"
                        , "Avg_Total_Duration_xs_format"
                        , "fireMapMap_2013"
                        , "xs:string( Avg_Total_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the min waiting text copy.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Min Waiting Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of Min Waiting Duration, which was read from its candidate list
                    // earlier in this run.
                    mapOwner.fireMapMap_2014(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Min Waiting Duration (xs format)"
                        , "Min_Waiting_Duration_xs_format"
                        , "fireMapMap_2014"
                        , "xs:string( Min_Waiting_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the max waiting text copy.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Max Waiting Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of Max Waiting Duration.
                    mapOwner.fireMapMap_2015(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Max Waiting Duration (xs format)"
                        , "Max_Waiting_Duration_xs_format"
                        , "fireMapMap_2015"
                        , "xs:string( Max_Waiting_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the average waiting text copy.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Avg Waiting Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of Avg_Waiting_Duration. For example, PT11S stays PT11S.
                    mapOwner.fireMapMap_2016(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Avg Waiting Duration (xs format)"
                        , "Avg_Waiting_Duration_xs_format"
                        , "fireMapMap_2016"
                        , "xs:string( Avg_Waiting_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the min working text copy.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Min Working Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of Min Working Duration.
                    mapOwner.fireMapMap_2017(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Min Working Duration (xs format)"
                        , "Min_Working_Duration_xs_format"
                        , "fireMapMap_2017"
                        , "xs:string( Min_Working_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Before the max working text copy.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Max Working Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of Max Working Duration.
                    mapOwner.fireMapMap_2018(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Max Working Duration (xs format)"
                        , "Max_Working_Duration_xs_format"
                        , "fireMapMap_2018"
                        , "xs:string( Max_Working_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            

            // Last stop check. If it passes, the final map runs and the triggered elements are
            // recorded no matter what that map does.
            if(ret.isStopFurtherExecution()){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, LOGGER_NAME,
                    		    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                        "Exit: MCIID=" + getInstanceID() + "  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }

        	{
        		     //  [MAP] Avg Working Duration (xs format)                             
                BaseTask_Definition mapOwner = getParentMC();
              
                MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
                MapExecutionInformation mei = null;
                try{
                    // Text copy of Avg_Working_Duration. This is the last map, and it reads the
                    // average computed near the middle of the run.
                    mapOwner.fireMapMap_2019(situationList, this);
                            
                }catch(Throwable t){
                   mei = new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation()
                        , "Avg Working Duration (xs format)"
                        , "Avg_Working_Duration_xs_format"
                        , "fireMapMap_2019"
                        , "xs:string( Avg_Working_Duration )"
                        , null);
                    MCExceptionHandler.handleMapExecutionThrowable(this.getConfig()
                                 , t
                                 , mei
                                 , mcInstanceProcessingResult
                                 , this.getCurrentEvent()
                                 , logger
                                 , LOGGER_NAME);
                }                
        	}
            
            // The owner is fetched again after the maps and its child result looked up with the
            // same static metadata the map blocks used. So the triggered record goes into the same
            // child result that collected the map failures.
            BaseTask_Definition triggerOwner = getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(triggerOwner.getStaticMCInstanceMetadata());
                     
            // Reached only when every stop check passed. The parent is recorded with the value 2
            // against the parent's child result, together with situationList.
            this.addTriggeredElement(situationList,
            	getParentMC(), 
                2,mcInstanceProcessingResult);
            // This context is recorded with the value 5 against ret, the top-level result, not
            // against the child result used for the parent.
            this.addTriggeredElement(situationList,
            	this, // pointer to myself
                5,ret);
            // TRUE means the gate held and the run passed every stop check. Failures caught inside
            // single maps do not change it.
            retVal = XsBoolean.TRUE;
        }else{
            // A false gate gives FALSE and still reaches the exit trace below. The stop exits, by
            // contrast, log their own message and return at once.
            retVal = XsBoolean.FALSE; 
        }

        // The exit trace includes retVal, so FINER logs show TRUE or FALSE for runs that passed
        // the first stop check and got no stop after the gate.
        if(logger.isLoggable(WsLevel.FINER)){
            logger.logp(WsLevel.FINER, LOGGER_NAME,
            	    "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)",
                "Exit: MCIID=" + getInstanceID() + " retVal=" + retVal);
        }
        return retVal;
    }
}
