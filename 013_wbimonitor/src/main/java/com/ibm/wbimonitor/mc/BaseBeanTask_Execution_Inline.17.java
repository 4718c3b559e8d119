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
import java.util.List;

public abstract class BaseBeanTask_Execution_Inline extends BaseMonitoringContext implements BaseTask_Execution_Inline
{
	
	// Name of this bean, for logging
	private String LOGGER_NAME="com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline:"+beanCount;

	// Logger for this bean
	private static java.util.logging.Logger logger=java.util.logging.Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution_Inline","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Contains the logic to evaluate a trigger's gating condition.
	 *
	 * This returns a value indicating whether the trigger should actually
	 * be fired.  It will return true if the gating condition is satisfied
	 * and was not satisfied last time when evaluated.  In this case, the
	 * lastEvaluation property is set appropriately.
	 *
	 * If the returned value is false, the lastEvaluation property may
	 * still have been updated.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Retried() throws OMRuntimeException 
	{	
		
		try {
		
			// The stored value from the previous evaluation, which the edge test compares against.
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Retried();
			
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Retried()","previousEvaluation is "+previousEvaluation); } 
			
			// True if the monitoring context has not ended and its auxiliary
			// has ended at least once
			XsBoolean currentEvaluation = XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.fnNot(this.getM_Has_Ended())).toBoolean() && XPathFunctionsAndOperators.fnBoolean(this.getM_Aux_Has_Ended_At_Least_Once()).toBoolean()));
			
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Retried()","currentEvaluation is "+currentEvaluation); } 
			
			// The trigger fires only on a change from false to true. A change from true to false
			// is stored without firing, which lets a later true evaluation fire again.
			// previousEvaluation must not be null, because toBoolean is called on it without a
			// check.
			if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) { 
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Retried()","setting previousEvaluation to "+currentEvaluation); } 
				setLastEvaluationT_Aux_Retried(currentEvaluation);
				if (currentEvaluation.toBoolean())
				{
					return XsBoolean.TRUE;
				}
			}
		
			return XsBoolean.FALSE;
		} catch (Exception e) {
			// An OMRuntimeException is rethrown unchanged so it is not wrapped twice. Any other
			// Exception, including a NullPointerException from a null stored evaluation, is
			// wrapped once.
			if ( e instanceof OMRuntimeException ){
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}	

	}

	/**
	 * Evaluates the gating condition and, if it is satisfied, runs the
	 * counter and map actions of this trigger.
	 *
	 * Returns true if the trigger fired, false otherwise.
	 */
	public XsBoolean triggerT_Aux_Started(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException 
	{
		// ENTRY
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Started(List situationList, List terminateList)","Entry: MCIID="+this.getInstanceID()); } 
		XsBoolean			retVal = XsBoolean.FALSE;

		// If the execution of child monitoring contexts is supposed to stop, don't do anything.
		if (ret.isStopFurtherExecution()) {
			// EXIT
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); } 
			return XsBoolean.FALSE;
		}

		// The gating evaluation may update the stored last evaluation even when it returns FALSE.
		if (evaluteGatingConditionT_Aux_Started().toBoolean()) {
			
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"triggerT_Aux_Started(List situationList, List terminateList)","MCIID="+this.getInstanceID()+"Firing trigger : [TG] Task_Definition_Inline/Task_Execution_Inline/Aux_Started"); } 

			// If the execution of child monitoring contexts is supposed to stop, don't do anything.
			if (ret.isStopFurtherExecution()) {
				// EXIT
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); } 
				return XsBoolean.FALSE;
			}

			// Call Counter Method
{
	BaseTask_Definition_Inline owner=this.getParentMC();
	
	// The counter belongs to the parent context, so a failure is recorded in the child result for
	// the parent's metadata rather than in ret.
	MCInstanceProcessingResult mcInstanceProcessingResult=ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
	
	try {
		// Catching Throwable keeps a failing counter from aborting the trigger. The handler
		// decides whether to set the stop flag, which is checked right after this block.
		owner.incrementC_Started();
	} catch (Throwable t) {
		CounterExecutionInformation executionInformation=new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),"Started","Started","incrementC_Started","INCREMENT");
		MCExceptionHandler.handleCounterExecutionThrowable(getConfig(),t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
	}
}

			// Check to see if we need to stop execution for this trigger             
			if (ret.isStopFurtherExecution()) {
				// EXIT
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); } 
				// Each action can set the stop flag through its exception handler. The flag is
				// checked after every action so that no later action runs once execution is
				// stopped.
				return XsBoolean.FALSE;
			}

			// Call Map method on parent and pass in the existing context object
{
	BaseTask_Definition_Inline owner=this.getParentMC();
	
	MCInstanceProcessingResult mcInstanceProcessingResult=ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
	
	try {
		// This map runs on the parent and receives this context as its source. Errors are recorded
		// against the parent, as for the counter.
		owner.fireMapMap_2616(situationList, this);
	} catch (Throwable t) {
		MapExecutionInformation executionInformation=new MapExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),"In Progress","In_Progress","fireMapMap_2616","Started - Finished",null);
		MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,mcInstanceProcessingResult,getCurrentEvent(),logger,LOGGER_NAME);
	}
}

			// If the mapping that we just did kills the execution, we don't want to continue.
			if (ret.isStopFurtherExecution()) {
				// EXIT
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); } 
				return XsBoolean.FALSE;
			}

			// Call Map method
			{
				try {
					// This map and the next run on this context itself, so their failures are
					// recorded directly in ret.
					fireMapMap_2518(situationList); 
				} catch (Throwable t) {
					MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Task Definition Identifier Inline","Task_Definition_Identifier_Inline","fireMapMap_2518","if ( fn:string-length(../Identifier) > 0 ) then ../Identifier else Task_Definition_Identifier_Inline",null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
				}
			}

			// Check to see if we need to stop execution for this trigger             
			if (ret.isStopFurtherExecution()) {
				// EXIT
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+"  We're supposed to stop execution."); } 
				return XsBoolean.FALSE;
			}

			// Call Map method
			{
				try {
					fireMapMap_2534(situationList); 
				} catch (Throwable t) {
					MapExecutionInformation executionInformation=new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),"Task Definition Name","Task_Definition_Name","fireMapMap_2534","if ( fn:string-length(../Name) > 0 ) then ../Name else Task_Definition_Name",null);
					MCExceptionHandler.handleMapExecutionThrowable(getConfig(),t,executionInformation,ret,getCurrentEvent(),logger,LOGGER_NAME);
				}
			}

			// TRUE means the gating condition passed and every stop check before the last map was
			// clear. Map failures that the handlers absorbed without requesting a stop still count
			// as fired.
			retVal = XsBoolean.TRUE;
		} else {
			retVal = XsBoolean.FALSE;
		}	
			
		// EXIT
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINER,LOGGER_NAME,"triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID()+" retVal="+retVal); } 
		return retVal;
		
	}

	/**
	 * Contains the logic to evaluate a trigger's gating condition.
	 *
	 * This returns a value indicating whether the trigger should actually
	 * be fired.  It will return true if the gating condition is satisfied
	 * and was not satisfied last time when evaluated.  In this case, the
	 * lastEvaluation property is set appropriately.
	 *
	 * If the returned value is false, the lastEvaluation property may
	 * still have been updated.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Started() throws OMRuntimeException 
	{	
		
		try {
		
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Started();
			
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Started()","previousEvaluation is "+previousEvaluation); } 
			
			// This gating condition is always TRUE, so the trigger fires only while the stored
			// last evaluation is false. After it fires, TRUE is stored and later calls return
			// FALSE.
			XsBoolean currentEvaluation = XsBoolean.TRUE;
			
			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Started()","currentEvaluation is "+currentEvaluation); } 
			
			// Same edge rule as the Aux_Retried condition. With a constant TRUE the only possible
			// change is false to true, so this branch always returns TRUE when entered.
			if ((currentEvaluation != null) && (previousEvaluation.toBoolean() != currentEvaluation.toBoolean())) { 
				if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) { logger.logp(com.ibm.websphere.logging.WsLevel.FINEST,LOGGER_NAME,"evaluteGatingConditionT_Aux_Started()","setting previousEvaluation to "+currentEvaluation); } 
				setLastEvaluationT_Aux_Started(currentEvaluation);
				if (currentEvaluation.toBoolean())
				{
					return XsBoolean.TRUE;
				}
			}
		
			return XsBoolean.FALSE;
		} catch (Exception e) {
			if ( e instanceof OMRuntimeException ){
				throw (OMRuntimeException)e;
			}
			throw new OMRuntimeException(e);
		}	

	}

}
