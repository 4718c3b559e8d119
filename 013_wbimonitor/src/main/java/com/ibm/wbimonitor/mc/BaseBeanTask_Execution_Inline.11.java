/*
 * Evaluates one gated trigger for a task-execution monitoring context. When the trigger's
 * condition holds, it fires a fixed sequence of maps on the parent context that refresh aggregate
 * duration statistics: first running sums, sums of squares and candidate min/max lists, then min,
 * max and average values, then their string forms. Before each map call, the shared
 * MCInstanceProcessingResult's stop flag is checked, so a stop raised at any point ends the
 * sequence with FALSE. A failing map does not abort the method; its Throwable goes to
 * MCExceptionHandler together with a MapExecutionInformation describing that map. The parent and
 * this context are registered as triggered elements in the situation list, and TRUE is returned,
 * only if the sequence ran to its end.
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
 * Adds trigger handling on top of BaseMonitoringContext. The gating evaluation, the parent
 * context, the instance ID and the triggered-element bookkeeping used here are members this class
 * does not define itself; they come from its supertypes or subclasses.
 */
public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline {

	/**
	 * Source-class text passed to every logp call. It appends the inherited beanCount to the class
	 * path. Because it is an instance field initialiser, the value is taken once when the object
	 * is constructed, so later changes to beanCount do not show up in this instance's log entries.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:" + beanCount;
	/**
	 * Single static logger shared by all instances, created with a resource bundle name for
	 * localised messages. The calls below pass literal message text and use LOGGER_NAME, not this
	 * logger's name, as the source class.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// Runs the aggregate-duration maps of the parent context in order when the gating
	// condition holds, stopping early as soon as further execution is to be halted.
	public XsBoolean triggerT_Aux_Update_Aggregate_Durations(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		
		// Only the normal exit trace and the final return read this variable. Every early exit
		// returns the FALSE constant directly.
		XsBoolean returnValue = null;
		
		// Entry trace at FINER. The isLoggable guard keeps the message string, which calls
		// getInstanceID(), from being built when that level is disabled.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Entry: MCIID="+this.getInstanceID());        	
		
		// Default result, kept when the gating condition turns out false.
		returnValue = XsBoolean.FALSE;
	    
		// If earlier processing of the same event has already asked for execution to stop, nothing
		// is evaluated, not even the gating condition. The method logs its exit and returns FALSE,
		// so no map fires and no triggered element is registered.
		if (ret.isStopFurtherExecution()) {
			if (logger.isLoggable(WsLevel.FINER))	
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
					return XsBoolean.FALSE;
		}
		
		 // Evaluate GATING condition of trigger T_Aux_Update_Aggregate_Durations. 
        if(evaluteGatingConditionT_Aux_Update_Aggregate_Durations().toBoolean()){	

        	// The firing trace uses FINEST, one level finer than the entry and exit traces, and
        	// identifies the trigger by its model path rather than by the method name.
        	if (logger.isLoggable(WsLevel.FINEST)){
    			logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "MCIID="+this.getInstanceID()+"Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Update_Aggregate_Durations");
    		}
        	
        	// Every map block below reuses these two locals. Each block reassigns both before use,
        	// so nothing carries over from the previous block except through the shared ret.
        	BaseTask_Definition_Inline mapOwner1 = null;
            MCInstanceProcessingResult mcInstanceProcessingResult2;
            // The stop flag is checked again here, after the gating condition has been evaluated
            // and before the first map fires.
            if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			// Each map is fired on the parent context, with this context passed as the source of
			// the values. The parent is fetched again in every block rather than being held across
			// blocks.
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			// Catching Throwable means that any failure inside the map, an Error included, is
			// handed to the handler instead of leaving this method. Whether processing continues
			// is then decided by the stop check that follows.
			try {
				// The expression recorded for this map adds the square of the current
				// Total_Duration in seconds to a running sum of squares and subtracts the square
				// of the saved value, if one exists. For example, 3 s now and 2 s saved adds 9 − 4
				// = 5; with nothing saved it adds 9.
				mapOwner1.fireMapMap_2546(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				// The descriptor carries the target's display name, its identifier, the fire
				// method's name and the map's expression text, with null as the final argument.
				// The handler gets it together with the config, the current event, the logger and
				// LOGGER_NAME.
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Aux Sum Squares Total Duration","Aux_Sum_Squares_Total_Duration", "fireMapMap_2546", "Aux_Sum_Squares_Total_Duration + ( Task_Execution_Inline/Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution_Inline/Total_Duration div xs:dayTimeDuration('PT1S') ) - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Total_Duration) ) then ( Task_Execution_Inline/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution_Inline/Aux_Saved_Total_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )",null);
				// The child result passed here is the one the handler can update for this failure.
				// Every later block builds its descriptor the same way, with only the names and
				// expression text changing.
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
            // This check repeats between every pair of maps. A stop set by a map or by the handler
            // ends the trigger with FALSE. Updates from maps that already ran stay in place, while
            // the remaining maps and the triggered-element registration are skipped.
            if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Per its recorded expression, this map updates the candidate list for the minimum
				// waiting duration. It passes fn:false(), the current and saved Waiting_Duration,
				// Aux_Empty_Duration and 4000 as given. Min_Waiting_Duration, fired later by
				// fireMapMap_2564, reads this list, so this map must run before it.
				mapOwner1.fireMapMap_2547(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Aux Candidate Min Waiting Durations","Aux_Candidate_Min_Waiting_Durations", "fireMapMap_2547", "fct:update-duration-list( Aux_Candidate_Min_Waiting_Durations, Aux_Empty_Duration, fn:false(), Task_Execution_Inline/Waiting_Duration, Task_Execution_Inline/Aux_Saved_Waiting_Duration, 4000 )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
            if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Running sum of working duration: the current value is added and the saved value,
				// or PT0S if none exists, is subtracted. For example, a sum of PT10S with PT4S now
				// and PT1S saved becomes PT13S. Avg_Working_Duration and its string form, both
				// later in this method, read this sum.
				mapOwner1.fireMapMap_2548(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Sum Working Duration","Sum_Working_Duration", "fireMapMap_2548", "Sum_Working_Duration + Task_Execution_Inline/Working_Duration - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Working_Duration) ) then Task_Execution_Inline/Aux_Saved_Working_Duration else xs:dayTimeDuration('PT0S') )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
            if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Updates the candidate list for the minimum total duration from the current and
				// saved Total_Duration. Min_Total_Duration, fired later by fireMapMap_2560, reads
				// this list.
				mapOwner1.fireMapMap_2549(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Aux Candidate Min Total Durations","Aux_Candidate_Min_Total_Durations", "fireMapMap_2549", "fct:update-duration-list( Aux_Candidate_Min_Total_Durations, Aux_Empty_Duration, fn:false(), Task_Execution_Inline/Total_Duration, Task_Execution_Inline/Aux_Saved_Total_Duration, 4000 )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
          
			if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Same sum-of-squares pattern as the total-duration map, applied to
				// Working_Duration in seconds. For example, 5 s now and 4 s saved adds 25 − 16 =
				// 9.
				mapOwner1.fireMapMap_2550(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Aux Sum Squares Working Duration","Aux_Sum_Squares_Working_Duration", "fireMapMap_2550", "Aux_Sum_Squares_Working_Duration + ( Task_Execution_Inline/Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution_Inline/Working_Duration div xs:dayTimeDuration('PT1S') ) - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Working_Duration) ) then ( Task_Execution_Inline/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution_Inline/Aux_Saved_Working_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Running sum of waiting duration, adjusted the same way as the working-duration
				// sum. For example, PT20S with PT6S now and nothing saved becomes PT26S.
				// Avg_Waiting_Duration and the Sum_Waiting_Duration string, both fired later,
				// depend on it.
				mapOwner1.fireMapMap_2551(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Sum Waiting Duration","Sum_Waiting_Duration", "fireMapMap_2551", "Sum_Waiting_Duration + Task_Execution_Inline/Waiting_Duration - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Waiting_Duration) ) then Task_Execution_Inline/Aux_Saved_Waiting_Duration else xs:dayTimeDuration('PT0S') )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
         
			if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Candidate list for the maximum total duration. In this method, every max list
				// passes fn:true() as the third argument and every min list passes fn:false(); the
				// other arguments follow the same shape. Max_Total_Duration, fired later by
				// fireMapMap_2567, reads this list.
				mapOwner1.fireMapMap_2552(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Aux Candidate Max Total Durations","Aux_Candidate_Max_Total_Durations", "fireMapMap_2552", "fct:update-duration-list( Aux_Candidate_Max_Total_Durations, Aux_Empty_Duration, fn:true(), Task_Execution_Inline/Total_Duration, Task_Execution_Inline/Aux_Saved_Total_Duration, 4000 )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
            if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Candidate list for the maximum working duration, built from the current and
				// saved Working_Duration. Max_Working_Duration, fired later by fireMapMap_2563,
				// reads this list.
				mapOwner1.fireMapMap_2553(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Aux Candidate Max Working Durations","Aux_Candidate_Max_Working_Durations", "fireMapMap_2553", "fct:update-duration-list( Aux_Candidate_Max_Working_Durations, Aux_Empty_Duration, fn:true(), Task_Execution_Inline/Working_Duration, Task_Execution_Inline/Aux_Saved_Working_Duration, 4000 )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
         
			if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Sum of squares for Waiting_Duration in seconds. For example, 2 s now and 3 s
				// saved adds 4 − 9 = −5, so this running value can go down when a duration
				// shrinks.
				mapOwner1.fireMapMap_2554(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Aux Sum Squares Waiting Duration","Aux_Sum_Squares_Waiting_Duration", "fireMapMap_2554", "Aux_Sum_Squares_Waiting_Duration + ( Task_Execution_Inline/Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution_Inline/Waiting_Duration div xs:dayTimeDuration('PT1S') ) - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Waiting_Duration) ) then ( Task_Execution_Inline/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Task_Execution_Inline/Aux_Saved_Waiting_Duration div xs:dayTimeDuration('PT1S') ) else 0.0 )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
            if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Running sum of total duration, adjusted by the saved value or PT0S.
				// Avg_Total_Duration and the Sum_Total_Duration string, both fired later, read
				// this sum.
				mapOwner1.fireMapMap_2555(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Sum Total Duration","Sum_Total_Duration", "fireMapMap_2555", "Sum_Total_Duration + Task_Execution_Inline/Total_Duration - ( if ( fn:exists(Task_Execution_Inline/Aux_Saved_Total_Duration) ) then Task_Execution_Inline/Aux_Saved_Total_Duration else xs:dayTimeDuration('PT0S') )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
          
			if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Candidate list for the minimum working duration. Min_Working_Duration, fired
				// later by fireMapMap_2561, reads this list.
				mapOwner1.fireMapMap_2556(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Aux Candidate Min Working Durations","Aux_Candidate_Min_Working_Durations", "fireMapMap_2556", "fct:update-duration-list( Aux_Candidate_Min_Working_Durations, Aux_Empty_Duration, fn:false(), Task_Execution_Inline/Working_Duration, Task_Execution_Inline/Aux_Saved_Working_Duration, 4000 )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
          
 if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Candidate list for the maximum waiting duration, read later by
				// Max_Waiting_Duration. After this map, every running total and candidate list has
				// been updated; the remaining maps only derive values from them, which is why they
				// follow.
				mapOwner1.fireMapMap_2557(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Aux Candidate Max Waiting Durations","Aux_Candidate_Max_Waiting_Durations", "fireMapMap_2557", "fct:update-duration-list( Aux_Candidate_Max_Waiting_Durations, Aux_Empty_Duration, fn:true(), Task_Execution_Inline/Waiting_Duration, Task_Execution_Inline/Aux_Saved_Waiting_Duration, 4000 )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
   if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// The recorded expression divides Sum_Total_Duration by Finished only when
				// Finished is above zero; otherwise it yields Aux_Empty_Duration, so the division
				// never runs with zero. For example, PT30S with Finished = 3 gives PT10S.
				mapOwner1.fireMapMap_2558(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Avg Total Duration","Avg_Total_Duration", "fireMapMap_2558", "if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
          
     if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Converts Sum_Waiting_Duration to its XML Schema string form. For example, a
				// 90-second value would read "PT1M30S". This map comes after the sum map so that
				// it formats the updated sum.
				mapOwner1.fireMapMap_2559(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Sum Waiting Duration (xs format)","Sum_Waiting_Duration_xs_format", "fireMapMap_2559", "xs:string( Sum_Waiting_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Takes the minimum from the candidate list updated earlier in this method and
				// casts it to xs:dayTimeDuration.
				mapOwner1.fireMapMap_2560(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Min Total Duration","Min_Total_Duration", "fireMapMap_2560", "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Total_Durations ) )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
     if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Minimum working duration, taken from the Aux_Candidate_Min_Working_Durations
				// list that was refreshed earlier in this method.
				mapOwner1.fireMapMap_2561(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Min Working Duration","Min_Working_Duration", "fireMapMap_2561", "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Working_Durations ) )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
        if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Average working duration, with the same Finished > 0 guard as the total average.
				// For example, PT12S over 4 finished gives PT3S, and 0 finished gives
				// Aux_Empty_Duration.
				mapOwner1.fireMapMap_2562(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Avg Working Duration","Avg_Working_Duration", "fireMapMap_2562", "if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
     if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Maximum working duration, taken from the max candidate list that was updated
				// earlier in this method and cast to xs:dayTimeDuration.
				mapOwner1.fireMapMap_2563(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Max Working Duration","Max_Working_Duration", "fireMapMap_2563", "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Working_Durations ) )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
    if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Minimum waiting duration, taken from the candidate list updated by the
				// fireMapMap_2547 block earlier in this method.
				mapOwner1.fireMapMap_2564(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Min Waiting Duration","Min_Waiting_Duration", "fireMapMap_2564", "xs:dayTimeDuration( fct:get-min-duration( Aux_Candidate_Min_Waiting_Durations ) )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
   if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// String form of Sum_Working_Duration. This map runs after the sum has been
				// updated, so the string matches the new value.
				mapOwner1.fireMapMap_2565(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Sum Working Duration (xs format)","Sum_Working_Duration_xs_format", "fireMapMap_2565", "xs:string( Sum_Working_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
   if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Average waiting duration. When Finished is zero the expression yields
				// Aux_Empty_Duration instead of dividing. For example, PT45S over 5 finished gives
				// PT9S.
				mapOwner1.fireMapMap_2566(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Avg Waiting Duration","Avg_Waiting_Duration", "fireMapMap_2566", "if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
     if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Maximum total duration, taken from the candidate list updated by the
				// fireMapMap_2552 block earlier in this method.
				mapOwner1.fireMapMap_2567(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Max Total Duration","Max_Total_Duration", "fireMapMap_2567", "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Total_Durations ) )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
   if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// Maximum waiting duration, taken from the list updated by the fireMapMap_2557
				// block. This is the last numeric value derived in the method.
				mapOwner1.fireMapMap_2568(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Max Waiting Duration","Max_Waiting_Duration", "fireMapMap_2568", "xs:dayTimeDuration( fct:get-max-duration( Aux_Candidate_Max_Waiting_Durations ) )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
    if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// From here to the end of the sequence, each map turns a value computed earlier in
				// this method into a string. Reordering any of these maps ahead of its source
				// would format a value that has not yet been updated.
				mapOwner1.fireMapMap_2569(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Sum Total Duration (xs format)","Sum_Total_Duration_xs_format", "fireMapMap_2569", "xs:string( Sum_Total_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
   if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// String form of Min_Waiting_Duration, which was set earlier in this method by the
				// fireMapMap_2564 block.
				mapOwner1.fireMapMap_2570(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Min Waiting Duration (xs format)","Min_Waiting_Duration_xs_format", "fireMapMap_2570", "xs:string( Min_Waiting_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
    if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// String form of Max_Total_Duration, which was set earlier in this method by the
				// fireMapMap_2567 block.
				mapOwner1.fireMapMap_2571(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Max Total Duration (xs format)","Max_Total_Duration_xs_format", "fireMapMap_2571", "xs:string( Max_Total_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
     if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// String form of Avg_Working_Duration. When Finished was zero, it formats whatever
				// Aux_Empty_Duration holds.
				mapOwner1.fireMapMap_2572(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Avg Working Duration (xs format)","Avg_Working_Duration_xs_format", "fireMapMap_2572", "xs:string( Avg_Working_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// String form of Min_Working_Duration, which was set earlier in this method by the
				// fireMapMap_2561 block.
				mapOwner1.fireMapMap_2573(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Min Working Duration (xs format)","Min_Working_Duration_xs_format", "fireMapMap_2573", "xs:string( Min_Working_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
         
			if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// String form of Max_Waiting_Duration, which was set earlier in this method by the
				// fireMapMap_2568 block.
				mapOwner1.fireMapMap_2574(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Max Waiting Duration (xs format)","Max_Waiting_Duration_xs_format", "fireMapMap_2574", "xs:string( Max_Waiting_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
           if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// String form of Avg_Total_Duration, which was set earlier in this method by the
				// fireMapMap_2558 block.
				mapOwner1.fireMapMap_2575(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Avg Total Duration (xs format)","Avg_Total_Duration_xs_format", "fireMapMap_2575", "xs:string( Avg_Total_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				// String form of Avg_Waiting_Duration. This is the last map in the sequence, and
				// no stop check follows it before the registration below.
				mapOwner1.fireMapMap_2576(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Min Total Duration (xs format)","Min_Total_Duration_xs_format", "fireMapMap_2576", "xs:string( Min_Total_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
           if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				mapOwner1.fireMapMap_2577(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Max Working Duration (xs format)","Max_Working_Duration_xs_format", "fireMapMap_2577", "xs:string( Max_Working_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
          
 if(ret.isStopFurtherExecution()) {
            	if (logger.isLoggable(WsLevel.FINER))	
    				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
    					return XsBoolean.FALSE;
            }
			
			mapOwner1 = this.getParentMC();
			
			//build input for the map
			mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			try {
				mapOwner1.fireMapMap_2578(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation=null;
				executionInformation = new MapExecutionInformation(mcInstanceProcessingResult2.getMcInstanceExecutionInformation(),"Avg Waiting Duration (xs format)","Avg_Waiting_Duration_xs_format", "fireMapMap_2578", "xs:string( Avg_Waiting_Duration )",null);
				MCExceptionHandler.handleMapExecutionThrowable(this.getConfig(),t, executionInformation,mcInstanceProcessingResult2,this.getCurrentEvent(), logger, LOGGER_NAME);
			}
  			
			// Reached once every map has been fired. The parent and its child result are fetched
			// again so that the registration below uses them.
			mapOwner1 = this.getParentMC();
        	// The parent is registered in situationList together with its child result, with the
        	// int argument 1 passed as given.
        	mcInstanceProcessingResult2 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner1.getStaticMCInstanceMetadata());
			//build input for the trigger
			this.addTriggeredElement(situationList, this.getParentMC(), 1, mcInstanceProcessingResult2);
			// This context is then registered in situationList against ret itself, with 6 passed
			// as given, after the parent.
			this.addTriggeredElement(situationList, this, 6, ret);
        	
            // TRUE only on this path, that is, when the gating condition held and no stop check
            // ended the sequence early.
            returnValue = XsBoolean.TRUE;
        }else{
        	// When the gating condition is false, no map fires, nothing is registered and the stop
        	// flag is not consulted again.
        	returnValue = XsBoolean.FALSE;
        }
        
        // The exit trace includes the result. Early returns write their own exit trace instead and
        // never reach this line.
        if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Update_Aggregate_Durations(List situationList, List terminateList)", "Exit: MCIID="+this.getInstanceID()+" retVal="+returnValue);
        
        return returnValue;
        
	}
	
}
