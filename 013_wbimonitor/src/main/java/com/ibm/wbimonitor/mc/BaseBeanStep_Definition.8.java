/*
 * Keeps per-step aggregate counters and runs two gated triggers that recompute a step's duration
 * statistics. The counter helpers read a value through its getter and write the adjusted result
 * back through the matching setter on the same instance. Each trigger first checks the stop flag
 * in the shared MCInstanceProcessingResult, then asks its gating method whether to fire. If it
 * fires, the trigger calls a fixed sequence of map methods, re-checking that flag before every
 * call. The Aux_Never gate records each evaluation in per-instance state, so it fires once per
 * rise of its condition rather than on every call.
 */
package com.ibm.wbimonitor.mc;
import com.ibm.wbimonitor.mm.runtime.Constants;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Abstract base whose counters, last-evaluation state and fireMapMap_ methods are reached through
 * getters, setters and calls on this instance, so a concrete subclass or BaseMonitoringContext
 * must supply them. The triggers share one MCInstanceProcessingResult per call, and its stop flag
 * is the only thing that cuts a map sequence short.
 */
public abstract class BaseBeanStep_Definition extends BaseMonitoringContext implements BaseStep_Definition {

    /**
     * Per-instance source name passed to every logp call. It is the class-level logger name with
     * the inherited beanCount value appended, so log lines can be told apart per instance while
     * all instances share one static logger.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition:"+beanCount;
    /**
     * Static logger tied to the runtimeMessages resource bundle. Every call site checks isLoggable
     * first, so entry and exit strings that concatenate the instance ID are only built when FINER
     * or FINEST is enabled.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Definition", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Lowers the finished count by one. Nothing here stops the value going below zero: called at 0
     * it stores -1.
     */
    public void decrementC_Finished() throws OMRuntimeException {
        this.setC_Finished(this.getC_Finished().subtract(XsInteger.ONE));
    }

    /**
     * Sets the finished count back to XsInteger.ZERO whatever its current value, including a
     * negative one.
     */
    public void resetC_Finished() throws OMRuntimeException {
        this.setC_Finished(XsInteger.ZERO);
    }

    /**
     * Raises the subtask count by one through a read, add and write on this instance, so two
     * threads sharing one instance could interleave between the get and the set.
     */
    public void incrementC_Subtasks() throws OMRuntimeException {
        this.setC_Subtasks(this.getC_Subtasks().add(XsInteger.ONE));
    }

    /**
     * Lowers the subtask count by one with no floor, so 0 becomes -1, the same as
     * decrementC_Finished.
     */
    public void decrementC_Subtasks() throws OMRuntimeException {
        this.setC_Subtasks(this.getC_Subtasks().subtract(XsInteger.ONE));
    }

    /**
     * Sets the subtask count back to XsInteger.ZERO.
     */
    public void resetC_Subtasks() throws OMRuntimeException {
        this.setC_Subtasks(XsInteger.ZERO);
    }

    /**
     * Runs the Aux_Never trigger. It returns TRUE only when the gate fires and the whole map
     * sequence finishes without a stop request. A FALSE result can still follow partial work,
     * because the method also returns FALSE when the stop flag is raised after some maps have run
     * and changed fields.
     */
    public XsBoolean triggerT_Aux_Never(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Entry: MCIID="+this.getInstanceID());
    	}
        // Default result, used unchanged if the gate stays closed.
        XsBoolean returnValue = XsBoolean.FALSE;
        // Stops before evaluating the gate, so a stop request from earlier processing also leaves
        // the stored last evaluation untouched.
        if (ret.isStopFurtherExecution() == true) {
        	// If we don't have any more excecution to do, get out.
        	if (logger.isLoggable(WsLevel.FINER)) {
        		logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); 
        	}
        	return XsBoolean.FALSE;
        }
        // Opening the gate also updates the stored last evaluation, so the same rise is not seen
        // again on the next call.
        if (this.evaluteGatingConditionT_Aux_Never().toBoolean()) {
        	if (logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","MCIID="+this.getInstanceID()+"Firing trigger : [TG] Process_Definition/Step_Definition/Aux_Never");
        	}
            // Before each map the stop flag is checked again, because the exception handler for
            // the previous map receives ret and the flag is what ends the sequence.
            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
            		logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); 
            	}
                return XsBoolean.FALSE;
            }
            // Runs first because the averages computed below fall back to Aux_Empty_Duration when
            // Finished is 0. Per the recorded expression, that field is set here to a zero
            // duration, PT0S.
            try {
                this.fireMapMap_1283( situationList );
            } catch( Throwable t ) {
                // A failure is not rethrown. It is described by label, field name, map method and
                // expression, then passed with ret to MCExceptionHandler, and the next stop-flag
                // check decides whether later maps still run.
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Aux Empty Duration", "Aux_Empty_Duration", "fireMapMap_1283", "xs:dayTimeDuration(\"PT0S\")" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
            		logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); 
            	}
                return XsBoolean.FALSE;
            }
            // Average total duration. Per the recorded expression, a Sum_Total_Duration of PT30S
            // with Finished 3 gives PT10S, while Finished 0 avoids division by zero by using
            // Aux_Empty_Duration.
            try {
                this.fireMapMap_1068( situationList );
            } catch( Throwable t ) {
                // The expression text is only carried as error context here; the calculation
                // itself happens inside fireMapMap_1068.
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Avg Total Duration", "Avg_Total_Duration", "fireMapMap_1068", "if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
            		logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); 
            	}
                return XsBoolean.FALSE;
            }
            // Average waiting duration, with the same guard on Finished as the total average. For
            // example, PT12S of waiting over 4 finished gives PT3S.
            try {
                this.fireMapMap_1069( situationList );
            } catch( Throwable t ) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Avg Waiting Duration", "Avg_Waiting_Duration", "fireMapMap_1069", "if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
            		logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); 
            	}
                return XsBoolean.FALSE;
            }
            // Average working duration, computed from Sum_Working_Duration with the same Finished
            // > 0 guard.
            try {
                this.fireMapMap_1070( situationList );
            } catch( Throwable t ) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Avg Working Duration", "Avg_Working_Duration", "fireMapMap_1070", "if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
            		logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); 
            	}
                return XsBoolean.FALSE;
            }
            // The string forms run after all three averages, because each one reads an average
            // just set above. Running these first would format stale values.
            try {
                this.fireMapMap_1072( situationList );
            } catch( Throwable t ) {
                // Recorded expression: xs:string of the average, so a PT10S duration is kept as
                // its lexical text.
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Avg Total Duration (xs format)", "Avg_Total_Duration_xs_format", "fireMapMap_1072", "xs:string( Avg_Total_Duration )" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
            		logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); 
            	}
                return XsBoolean.FALSE;
            }
            // String form of the average waiting duration, read from the field set by
            // fireMapMap_1069.
            try {
                this.fireMapMap_1073( situationList );
            } catch( Throwable t ) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Avg Waiting Duration (xs format)", "Avg_Waiting_Duration_xs_format", "fireMapMap_1073", "xs:string( Avg_Waiting_Duration )" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
            		logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); 
            	}
                return XsBoolean.FALSE;
            }
            // String form of the average working duration, read from the field set by
            // fireMapMap_1070.
            try {
                this.fireMapMap_1074( situationList );
            } catch( Throwable t ) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "Avg Working Duration (xs format)", "Avg_Working_Duration_xs_format", "fireMapMap_1074", "xs:string( Avg_Working_Duration )" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            // Reached only if no stop check returned early. A map that failed but did not raise
            // the stop flag still leaves the result TRUE.
            returnValue = XsBoolean.TRUE;
        } else {
            // The gate was closed: no maps run and the fields keep their previous values.
            returnValue = XsBoolean.FALSE;
        }
    	// Single exit log for the two normal outcomes; the early stop returns log their own exit
    	// lines.
    	if (logger.isLoggable(WsLevel.FINER)) {
    		logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Never(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+" retVal="+returnValue);
    	}
        return returnValue;
    }
    /**
     * Decides whether Aux_Never fires by comparing the current result with the stored one. It
     * stores any change in either direction but answers TRUE only for false to true. For example,
     * stored false and current true stores true and returns TRUE. A repeat call with true returns
     * FALSE, and a later false is stored so that another true can fire again.
     */
    private XsBoolean evaluteGatingConditionT_Aux_Never() throws OMRuntimeException {
        try {
            // Per-instance state from the last evaluation that changed. Its toBoolean is called
            // below without a null check, so a value must already be stored before the first call.
            XsBoolean previousEvaluation = this.getLastEvaluationT_Aux_Never();
        	if (logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST, LOGGER_NAME,"evaluteGatingConditionT_Aux_Never()","previousEvaluation is "+previousEvaluation);
        	}
            // The condition is the effective boolean value of a fixed constant, not of any
            // instance field, so its result does not depend on the event being processed.
            XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean( Constants.constant118 );
        	if (logger.isLoggable(WsLevel.FINEST)) {
        		logger.logp(WsLevel.FINEST, LOGGER_NAME,"evaluteGatingConditionT_Aux_Never()","currentEvaluation is "+currentEvaluation);
        	}
            // Fires only on a change of the condition from false to true
            if( (currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean() )) {
            	if (logger.isLoggable(WsLevel.FINEST)) {
            		logger.logp(WsLevel.FINEST, LOGGER_NAME,"evaluteGatingConditionT_Aux_Never()","setting previousEvaluation to "+currentEvaluation);
            	}
                // Written before the TRUE/FALSE decision so that a true-to-false change is
                // remembered too.
                this.setLastEvaluationT_Aux_Never(currentEvaluation);
                // Only a rise opens the gate; a fall has been recorded above and yields FALSE.
                if (currentEvaluation.toBoolean()) {
                    return XsBoolean.TRUE;
                }
            }
            // Covers no change, a fall, and a null current evaluation; in the null case the stored
            // value is left as it was.
            return XsBoolean.FALSE;
        } catch( Exception e ) {
            if( e instanceof OMRuntimeException ) {
                throw (OMRuntimeException) e;
            } else {
                throw new OMRuntimeException( e );
            }
        }
    }

    /**
     * Runs the Aux_Update_StdDev trigger with the same stop-flag checks, result rules and error
     * handling as triggerT_Aux_Never, but fires the standard deviation maps instead.
     */
    public XsBoolean triggerT_Aux_Update_StdDev(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret ) throws OMRuntimeException {
    	if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Update_StdDev(List situationList, List terminateList)","Entry: MCIID="+this.getInstanceID());
        }
        XsBoolean returnValue = XsBoolean.FALSE;
        if (ret.isStopFurtherExecution() == true) {
        	// If we don't have any more excecution to do, get out.
        	if (logger.isLoggable(WsLevel.FINER)) {
            	logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Update_StdDev(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
            }
        	return XsBoolean.FALSE;
        }
        // Its gate follows the same pattern: TRUE opens a single pass through the six maps below.
        if (this.evaluteGatingConditionT_Aux_Update_StdDev().toBoolean()) {
        	if (logger.isLoggable(WsLevel.FINEST)) {
            	logger.logp(WsLevel.FINEST, LOGGER_NAME,"triggerT_Aux_Update_StdDev(List situationList, List terminateList)","MCIID="+this.getInstanceID()+"Firing trigger : [TG] Process_Definition/Step_Definition/Aux_Update_StdDev");
            }
            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Update_StdDev(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
            // Total-duration standard deviation in seconds, per the recorded expression. With
            // Finished 4, Aux_Sum_Squares_Total_Duration 100 and Avg_Total_Duration PT4S, it takes
            // 100/4 − 4×4 = 9, and the square root gives PT3S. Finished 1 gives PT0S, and Finished
            // 0 or a missing input gives Aux_Empty_Duration.
            try {
                this.fireMapMap_1262( situationList );
            } catch( Throwable t ) {
                // The failure context records the full expression, including the existence checks
                // on the sum of squares and the average, so a reported error shows which guarded
                // branch applies.
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Total Duration", "StdDev_Total_Duration", "fireMapMap_1262", "if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Total_Duration) and fn:exists(Avg_Total_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Total_Duration div Finished - ( Avg_Total_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Total_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration('PT0S') else Aux_Empty_Duration )" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Update_StdDev(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
            // Waiting-duration standard deviation. It needs Avg_Waiting_Duration already computed,
            // which the Aux_Never trigger's maps provide.
            try {
                this.fireMapMap_1263( situationList );
            } catch( Throwable t ) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Waiting Duration", "StdDev_Waiting_Duration", "fireMapMap_1263", "if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Waiting_Duration) and fn:exists(Avg_Waiting_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Waiting_Duration div Finished - ( Avg_Waiting_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Waiting_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration('PT0S') else Aux_Empty_Duration )" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Update_StdDev(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
            // Working-duration standard deviation, with the same Finished > 1 and Finished = 1
            // branches as the total.
            try {
                this.fireMapMap_1264( situationList );
            } catch( Throwable t ) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Working Duration", "StdDev_Working_Duration", "fireMapMap_1264", "if ( Finished > 1 and fn:exists(Aux_Sum_Squares_Working_Duration) and fn:exists(Avg_Working_Duration) ) then xs:dayTimeDuration( fn:concat( \"PT\", fct:sqrt( Aux_Sum_Squares_Working_Duration div Finished - ( Avg_Working_Duration div xs:dayTimeDuration('PT1S') ) * ( Avg_Working_Duration div xs:dayTimeDuration('PT1S') ) ), \"S\" ) ) else ( if ( Finished = 1 ) then xs:dayTimeDuration('PT0S') else Aux_Empty_Duration )" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Update_StdDev(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
            // String forms run after the three deviations, because each one reads a deviation set
            // just above in this same pass.
            try {
                this.fireMapMap_1265( situationList );
            } catch( Throwable t ) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Total Duration (xs format)", "StdDev_Total_Duration_xs_format", "fireMapMap_1265", "xs:string( StdDev_Total_Duration )" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Update_StdDev(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
            // String form of the waiting-duration deviation set by fireMapMap_1263.
            try {
                this.fireMapMap_1266( situationList );
            } catch( Throwable t ) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Waiting Duration (xs format)", "StdDev_Waiting_Duration_xs_format", "fireMapMap_1266", "xs:string( StdDev_Waiting_Duration )" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            if (ret.isStopFurtherExecution() == true) {
            	// If we don't have any more excecution to do, get out.
            	if (logger.isLoggable(WsLevel.FINER)) {
                	logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Update_StdDev(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution.");
                }
                return XsBoolean.FALSE;
            }
            // String form of the working-duration deviation set by fireMapMap_1264.
            try {
                this.fireMapMap_1267( situationList );
            } catch( Throwable t ) {
                MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(), "StdDev Working Duration (xs format)", "StdDev_Working_Duration_xs_format", "fireMapMap_1267", "xs:string( StdDev_Working_Duration )" ,null );
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret, this.getCurrentEvent(), logger, LOGGER_NAME);
            }

            // TRUE means the gate fired and every map was attempted. Individual map failures that
            // did not raise the stop flag do not change this result.
            returnValue = XsBoolean.TRUE;
        } else {
            returnValue = XsBoolean.FALSE;
        }
    	if (logger.isLoggable(WsLevel.FINER)) {
        	logger.logp(WsLevel.FINER, LOGGER_NAME,"triggerT_Aux_Update_StdDev(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+" retVal="+returnValue);
        }
        // FALSE here means the gate stayed closed; a stop request returns FALSE earlier without
        // reaching this point.
        return returnValue;
    }

}
