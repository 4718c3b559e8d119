/*
 * Runs two triggers for a monitoring-context instance, each guarded by a gate method. The
 * Aux_Ended trigger is edge-gated: it fires only when fnBoolean(getM_Has_Ended()) changes from
 * false to true compared with the value kept through getLastEvaluationT_Aux_Ended and
 * setLastEvaluationT_Aux_Ended. When it fires, it increments a counter and runs seven maps on the
 * parent context returned by getParentMC(). The Aux_Save_Durations trigger has a gate that always
 * opens and runs three maps on this instance. Both triggers check ret.isStopFurtherExecution()
 * before the gate and between steps, pass each step's Throwable to MCExceptionHandler with a
 * record naming the step, and return TRUE only when the gate passed and no stop was seen before
 * the final step.
 */
package com.ibm.wbimonitor.mc;

import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.returninfo.CounterExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.MCInstanceProcessingResult;
import com.ibm.wbimonitor.server.common.returninfo.MapExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.BaseMonitoringContext;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.server.modellogic.SituationReference;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.websphere.logging.WsLevel;
import java.util.List;
import java.util.logging.Logger;

/**
 * Declared abstract; the members it calls but does not define, such as
 * getLastEvaluationT_Aux_Ended, getM_Has_Ended and fireMapMap_1032, come from
 * BaseMonitoringContext, BaseStep_Execution or a subclass.
 */
public abstract class BaseBeanStep_Execution extends BaseMonitoringContext implements
	BaseStep_Execution
{
	/**
	 * An instance field, so each object builds its own name. Field initializers run after the
	 * superclass constructor, so the beanCount appended here is the value it has once that
	 * constructor has finished. The name is passed as the source class of every logp call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution:" + beanCount;
	
    /**
     * Shared by all instances and tied to a resource bundle; the per-instance LOGGER_NAME is what
     * tells log lines apart.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanStep_Execution", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Returns FALSE when a stop is already recorded on entry, when the gate stays closed, or when
     * a stop appears between steps; otherwise it returns TRUE. The steps run in a fixed order:
     * first the parent's Finished counter is incremented, then the parent maps 1068, 1069, 1070,
     * 1057, 1072, 1073 and 1074 run, each receiving situationList.
     */
    @SuppressWarnings( "unchecked" )
    public XsBoolean triggerT_Aux_Ended(
    	List<SituationReference> situationList,
    	List<SituationReference> terminateList,
    	MCInstanceProcessingResult ret) throws OMRuntimeException
    {
    	// The levels are sampled once per call, so every later log site reuses the answer and
    	// builds no message strings while tracing is off.
    	boolean isFinerEnabled = logger.isLoggable(WsLevel.FINER);
    	boolean isFinestEnabled = logger.isLoggable(WsLevel.FINEST);
    	XsBoolean returnValue = null;

        if (isFinerEnabled)
        {
    	    logger.logp(WsLevel.FINER, LOGGER_NAME, 
    	        "triggerT_Aux_Ended(List situationList, List terminateList)",
                    "Entry: MCIID=" + getInstanceID());
        }
        
    	// Default result; every exit except a trigger that runs to its end reports FALSE.
    	returnValue = XsBoolean.FALSE;
    	
        // This check runs before the gate is evaluated, so while a stop is recorded the stored
        // previous evaluation does not move. A pending false-to-true change is therefore still
        // detected on a later call.
        if (ret.isStopFurtherExecution())
        {
            if (isFinerEnabled)
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, 
                    "triggerT_Aux_Ended(List situationList, List terminateList)", 
                    "Exit: MCIID=" + getInstanceID() + 
                        "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;                    
        }

    	
    	/* see if we should execute the trigger or not */
    	XsBoolean evalOfGatingAndNonGating = this.evaluteGatingConditionT_Aux_Ended();
    	// Evaluating the gate also stores the current value, so a second evaluation for the same
    	// event would not report the same change again.
    	if (evalOfGatingAndNonGating.toBoolean())
    	{
        	if (isFinestEnabled)
        	{
        	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Ended(List situationList, List terminateList)", 
        	        "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/" 
        	             + "Step_Definition/Step_Execution/Aux_Ended");
        	}
        	
                // Each step is preceded by a check of ret's stop flag, so a stop recorded while
                // one step runs prevents all later steps.
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Ended(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            // The counter and all maps in this trigger act on the parent context. Their failures
            // are recorded on the parent's child result inside ret, not on ret itself as in
            // triggerT_Aux_Save_Durations.
            BaseStep_Definition owner = this.getParentMC();   
            // Fetched with get-or-create keyed by the parent's static metadata, so ret is given a
            // child result for the parent if it has none yet.
            MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(
                    owner.getStaticMCInstanceMetadata());
                try
                {
                		// Runs before the maps: the error records of maps 1068 to 1070 and 1057
                		// name expressions that read Finished, and this order places the increment
                		// ahead of them.
                		owner.incrementC_Finished();
                }
                catch (Throwable t)
                {
                    // The record names the counter by display name, id and method, tags the
                    // operation as INCREMENT, and links to the parent's execution information.
                    CounterExecutionInformation executionInformation = new CounterExecutionInformation(
                        mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
                            "Finished", "Finished", "incrementC_Finished", "INCREMENT"); 
                    // The handler receives the child result and the current event. Whether the
                    // trigger goes on is decided afterwards, only by reading ret's stop flag.
                    MCExceptionHandler.handleCounterExecutionThrowable(getConfig(),
                        t, executionInformation, 
                        mcInstanceProcessingResult, this.getCurrentEvent(),
                        logger, LOGGER_NAME); 
                }
                // A stop recorded during the counter step ends the trigger here with FALSE; steps
                // that already ran are not undone.
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Ended(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            // getParentMC() is called again for each step instead of reusing owner, and each step
            // fetches its child result the same way.
            BaseStep_Definition mapOwner1068 = this.getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResultm1068 = ret.getOrCreateChildMCInstanceProcessingResult(
                mapOwner1068.getStaticMCInstanceMetadata());
                try
                {
                    mapOwner1068.fireMapMap_1068(situationList);
                }
                catch (Throwable t)
                {
                    // The record names the target Avg_Total_Duration and its expression text. That
                    // expression falls back to Aux_Empty_Duration when Finished is 0; for example,
                    // Sum_Total_Duration 20 with Finished 4 gives 5.
                    MapExecutionInformation executionInformation = new MapExecutionInformation(
                        mcInstanceProcessingResultm1068.getMcInstanceExecutionInformation(),
                        "Avg Total Duration", "Avg_Total_Duration", "fireMapMap_1068", 
                        "if ( Finished > 0 ) then Sum_Total_Duration div Finished else Aux_Empty_Duration", null); 
                    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                        t, executionInformation, 
                        mcInstanceProcessingResultm1068, this.getCurrentEvent(),
                        logger, LOGGER_NAME); 
                }
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Ended(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            BaseStep_Definition mapOwner1069 = this.getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResultm1069 = ret.getOrCreateChildMCInstanceProcessingResult(
                mapOwner1069.getStaticMCInstanceMetadata());
                try
                {
                    // Same pattern as map 1068, run after it.
                    mapOwner1069.fireMapMap_1069(situationList);
                }
                catch (Throwable t)
                {
                    // The record names Avg_Waiting_Duration, whose expression divides
                    // Sum_Waiting_Duration by Finished and falls back to Aux_Empty_Duration when
                    // Finished is 0.
                    MapExecutionInformation executionInformation = new MapExecutionInformation(
                        mcInstanceProcessingResultm1069.getMcInstanceExecutionInformation(),
                        "Avg Waiting Duration", "Avg_Waiting_Duration", "fireMapMap_1069", 
                        "if ( Finished > 0 ) then Sum_Waiting_Duration div Finished else Aux_Empty_Duration", null); 
                    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                        t, executionInformation, 
                        mcInstanceProcessingResultm1069, this.getCurrentEvent(),
                        logger, LOGGER_NAME); 
                }
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Ended(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            BaseStep_Definition mapOwner1070 = this.getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResultm1070 = ret.getOrCreateChildMCInstanceProcessingResult(
                mapOwner1070.getStaticMCInstanceMetadata());
                try
                {
                    // Third map in the sequence, again on the parent.
                    mapOwner1070.fireMapMap_1070(situationList);
                }
                catch (Throwable t)
                {
                    // The record names Avg_Working_Duration with the same Finished-guarded
                    // division, applied to Sum_Working_Duration.
                    MapExecutionInformation executionInformation = new MapExecutionInformation(
                        mcInstanceProcessingResultm1070.getMcInstanceExecutionInformation(),
                        "Avg Working Duration", "Avg_Working_Duration", "fireMapMap_1070", 
                        "if ( Finished > 0 ) then Sum_Working_Duration div Finished else Aux_Empty_Duration", null); 
                    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                        t, executionInformation, 
                        mcInstanceProcessingResultm1070, this.getCurrentEvent(),
                        logger, LOGGER_NAME); 
                }
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Ended(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            BaseStep_Definition mapOwner1057 = this.getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResultm1057 = ret.getOrCreateChildMCInstanceProcessingResult(
                mapOwner1057.getStaticMCInstanceMetadata());
                try
                {
                    // Of the maps called here, only this one also receives this instance. Its
                    // record names In_Progress computed as Started - Finished; for example, 7
                    // started and 4 finished gives 3, using the count incremented above.
                    mapOwner1057.fireMapMap_1057(situationList, this);
                }
                catch (Throwable t)
                {
                    MapExecutionInformation executionInformation = new MapExecutionInformation(
                        mcInstanceProcessingResultm1057.getMcInstanceExecutionInformation(),
                        "In Progress", "In_Progress", "fireMapMap_1057", 
                        "Started - Finished", null); 
                    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                        t, executionInformation, 
                        mcInstanceProcessingResultm1057, this.getCurrentEvent(),
                        logger, LOGGER_NAME); 
                }
                // A stop here leaves the four maps above applied and skips the three xs-format
                // maps that follow.
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Ended(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            BaseStep_Definition mapOwner1072 = this.getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResultm1072 = ret.getOrCreateChildMCInstanceProcessingResult(
                mapOwner1072.getStaticMCInstanceMetadata());
                try
                {
                    // Maps 1072 to 1074 record xs:string expressions over Avg_Total_Duration,
                    // Avg_Waiting_Duration and Avg_Working_Duration. Those values are named as
                    // targets of maps 1068 to 1070, which run earlier.
                    mapOwner1072.fireMapMap_1072(situationList);
                }
                catch (Throwable t)
                {
                    // The record names the target Avg_Total_Duration_xs_format and its conversion
                    // expression.
                    MapExecutionInformation executionInformation = new MapExecutionInformation(
                        mcInstanceProcessingResultm1072.getMcInstanceExecutionInformation(),
                        "Avg Total Duration (xs format)", "Avg_Total_Duration_xs_format", "fireMapMap_1072", 
                        "xs:string( Avg_Total_Duration )", null); 
                    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                        t, executionInformation, 
                        mcInstanceProcessingResultm1072, this.getCurrentEvent(),
                        logger, LOGGER_NAME); 
                }
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Ended(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            BaseStep_Definition mapOwner1073 = this.getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResultm1073 = ret.getOrCreateChildMCInstanceProcessingResult(
                mapOwner1073.getStaticMCInstanceMetadata());
                try
                {
                    // Map for the formatted waiting average, run on the parent like the rest.
                    mapOwner1073.fireMapMap_1073(situationList);
                }
                catch (Throwable t)
                {
                    MapExecutionInformation executionInformation = new MapExecutionInformation(
                        mcInstanceProcessingResultm1073.getMcInstanceExecutionInformation(),
                        "Avg Waiting Duration (xs format)", "Avg_Waiting_Duration_xs_format", "fireMapMap_1073", 
                        "xs:string( Avg_Waiting_Duration )", null); 
                    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                        t, executionInformation, 
                        mcInstanceProcessingResultm1073, this.getCurrentEvent(),
                        logger, LOGGER_NAME); 
                }
                // Last stop check; no check follows map 1074.
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Ended(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            BaseStep_Definition mapOwner1074 = this.getParentMC();
            MCInstanceProcessingResult mcInstanceProcessingResultm1074 = ret.getOrCreateChildMCInstanceProcessingResult(
                mapOwner1074.getStaticMCInstanceMetadata());
                try
                {
                    // Final step; a failure here is handled and does not change the TRUE result
                    // set below.
                    mapOwner1074.fireMapMap_1074(situationList);
                }
                catch (Throwable t)
                {
                    MapExecutionInformation executionInformation = new MapExecutionInformation(
                        mcInstanceProcessingResultm1074.getMcInstanceExecutionInformation(),
                        "Avg Working Duration (xs format)", "Avg_Working_Duration_xs_format", "fireMapMap_1074", 
                        "xs:string( Avg_Working_Duration )", null); 
                    MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                        t, executionInformation, 
                        mcInstanceProcessingResultm1074, this.getCurrentEvent(),
                        logger, LOGGER_NAME); 
                }
                // Reached after the last map even if some steps failed and were handled, because a
                // failure ends the trigger only through the stop flag.
                returnValue = XsBoolean.TRUE;
    	}
    	else
    	{
    		// Gate closed: no step runs and the caller learns that the trigger did not fire.
    		returnValue = XsBoolean.FALSE;
    	}

        if (isFinerEnabled)
    	{
    	    // The exit log reports the result only on paths that did not leave early on a stop.
    	    logger.logp(WsLevel.FINER, LOGGER_NAME, 
                "triggerT_Aux_Ended(List situationList, List terminateList)", 
    					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    	}
    	
    	return returnValue;
    }

    
	/**
	 * Edge detector that returns TRUE only on a change from false to true, and stores every
	 * change. With a stored false, the current values true, true, false, true give TRUE, FALSE,
	 * FALSE, TRUE. A null current value gives FALSE and leaves the stored value unchanged.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Ended() throws OMRuntimeException
	{
		try
		{
    		/* Result of the previous evaluation of the gating condition for this trigger. */
    		XsBoolean previousEvaluation = getLastEvaluationT_Aux_Ended();
    		if (logger.isLoggable(WsLevel.FINEST))
    		{
    		    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Ended()", "previousEvaluation is " + previousEvaluation);
    		}

			// fnBoolean turns the has-ended value into an XsBoolean using XPath effective-boolean
			// rules, so it can be compared with the stored value.
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(getM_Has_Ended());
            if (logger.isLoggable(WsLevel.FINEST))
            {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Ended()", "currentEvaluation is " + currentEvaluation);
            }
		    
			
			/*
			 * the gating condition changed value: 
			 * store the new value and fire only on a change to true.
			 */
    		if (currentEvaluation != null && previousEvaluation.toBoolean() != currentEvaluation.toBoolean() )
    		{
                if (logger.isLoggable(WsLevel.FINEST))
                {
                    logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Ended()", "setting previousEvaluation to " + currentEvaluation);
                }
    			// The stored value is updated on changes in both directions; if a change to false
    			// were not stored, a later return to true would not count as a change.
    			setLastEvaluationT_Aux_Ended(currentEvaluation);
    			if( currentEvaluation.toBoolean() )
    			{
    				// Only a change to true opens the gate; a change to false is stored but still
    				// yields FALSE.
    				return XsBoolean.TRUE;
    			} 
    		}
    		return XsBoolean.FALSE;
		}
		/* Any exception from the gating condition is rethrown as an OMRuntimeException. */
  		catch(Exception e)
  		{
  			// An OMRuntimeException is rethrown unchanged so that it is not nested inside a second
  			// one; any other exception becomes the cause of a new OMRuntimeException.
  			if( e instanceof OMRuntimeException )
  			{
  				throw (OMRuntimeException) e;
  			}
  			else
  			{
  				throw new OMRuntimeException(e);
  			}
  		}
	}
	
    /**
     * Follows the same stop and result rules as triggerT_Aux_Ended, but its three maps run on this
     * instance and their failures are recorded directly on ret. The records name the targets
     * Aux_Saved_Total_Duration, Aux_Saved_Waiting_Duration and Aux_Saved_Working_Duration with the
     * expressions Total_Duration, Waiting_Duration and Working_Duration.
     */
    @SuppressWarnings( "unchecked" )
    public XsBoolean triggerT_Aux_Save_Durations(
    	List<SituationReference> situationList,
    	List<SituationReference> terminateList,
    	MCInstanceProcessingResult ret) throws OMRuntimeException
    {
    	boolean isFinerEnabled = logger.isLoggable(WsLevel.FINER);
    	boolean isFinestEnabled = logger.isLoggable(WsLevel.FINEST);
    	XsBoolean returnValue = null;

        if (isFinerEnabled)
        {
    	    logger.logp(WsLevel.FINER, LOGGER_NAME, 
    	        "triggerT_Aux_Save_Durations(List situationList, List terminateList)",
                    "Entry: MCIID=" + getInstanceID());
        }
        
    	returnValue = XsBoolean.FALSE;
    	
        // Because the gate always opens, this check and the ones between maps are the only paths
        // that return FALSE without an exception.
        if (ret.isStopFurtherExecution())
        {
            if (isFinerEnabled)
            {
                logger.logp(WsLevel.FINER, LOGGER_NAME, 
                    "triggerT_Aux_Save_Durations(List situationList, List terminateList)", 
                    "Exit: MCIID=" + getInstanceID() + 
                        "  We're supposed to stop execution.");
            }
            return XsBoolean.FALSE;                    
        }

    	
    	/* see if we should execute the trigger or not */
    	XsBoolean evalOfGatingAndNonGating = this.evaluteGatingConditionT_Aux_Save_Durations();
    	// Always true here, since the gate method returns TRUE every time.
    	if (evalOfGatingAndNonGating.toBoolean())
    	{
        	if (isFinestEnabled)
        	{
        	    logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Save_Durations(List situationList, List terminateList)", 
        	        "MCIID=" + getInstanceID() + "Firing trigger : [TG] Process_Definition/" 
        	             + "Step_Definition/Step_Execution/Aux_Save_Durations");
        	}
        	
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Save_Durations(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            try
            {
                // The maps run in the order 1032, 1034, 1036. A failure in one is handled, and the
                // next still runs unless ret now asks to stop.
                this.fireMapMap_1032(situationList);
            }
            catch (Throwable t)
            {
                // Built from ret's own execution information, since this map belongs to this
                // instance and not to the parent.
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Aux Saved Total Duration", "Aux_Saved_Total_Duration", "fireMapMap_1032", "Total_Duration", null); 
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                    t, executionInformation, 
                    ret, this.getCurrentEvent(),
                    logger, LOGGER_NAME); 
            }
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Save_Durations(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            try
            {
                // Second map; runs only if the stop flag was still clear after map 1032.
                this.fireMapMap_1034(situationList);
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Aux Saved Waiting Duration", "Aux_Saved_Waiting_Duration", "fireMapMap_1034", "Waiting_Duration", null); 
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                    t, executionInformation, 
                    ret, this.getCurrentEvent(),
                    logger, LOGGER_NAME); 
            }
                if (ret.isStopFurtherExecution())
                {
                    if (isFinerEnabled)
                    {
                        logger.logp(WsLevel.FINER, LOGGER_NAME, 
                            "triggerT_Aux_Save_Durations(List situationList, List terminateList)", 
                            "Exit: MCIID=" + getInstanceID() + 
                                "  We're supposed to stop execution.");
                    }
                    return XsBoolean.FALSE;                    
                }

            try
            {
                // Last map; no stop check follows it.
                this.fireMapMap_1036(situationList);
            }
            catch (Throwable t)
            {
                MapExecutionInformation executionInformation = new MapExecutionInformation(
                    ret.getMcInstanceExecutionInformation(),
                    "Aux Saved Working Duration", "Aux_Saved_Working_Duration", "fireMapMap_1036", "Working_Duration", null); 
                MCExceptionHandler.handleMapExecutionThrowable(getConfig(),
                    t, executionInformation, 
                    ret, this.getCurrentEvent(),
                    logger, LOGGER_NAME); 
            }
                // Set even when map 1036 failed and was handled, since nothing after it reads the
                // stop flag.
                returnValue = XsBoolean.TRUE;
    	}
    	else
    	{
    		returnValue = XsBoolean.FALSE;
    	}

        if (isFinerEnabled)
    	{
    	    logger.logp(WsLevel.FINER, LOGGER_NAME, 
                "triggerT_Aux_Save_Durations(List situationList, List terminateList)", 
    					"Exit: MCIID=" + getInstanceID() + " retVal=" + returnValue);
    	}
    	
    	return returnValue;
    }

    
	/**
	 * Returns TRUE without reading or storing any state, so every call of
	 * triggerT_Aux_Save_Durations that is not stopped runs all three maps.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Save_Durations() throws OMRuntimeException
	{
		try
		{
    		/* No gating condition: the trigger always fires. */
    		return XsBoolean.TRUE;
		}
		/* Any exception from the gating condition is rethrown as an OMRuntimeException. */
  		catch(Exception e)
  		{
  			// Same unwrapping rule as in evaluteGatingConditionT_Aux_Ended.
  			if( e instanceof OMRuntimeException )
  			{
  				throw (OMRuntimeException) e;
  			}
  			else
  			{
  				throw new OMRuntimeException(e);
  			}
  		}
	}
	


}
