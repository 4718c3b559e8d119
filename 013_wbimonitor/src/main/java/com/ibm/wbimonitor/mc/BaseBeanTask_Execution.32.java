/*
 * Decides whether the Aux_Retried and Aux_Started triggers of a monitoring context fire, and runs
 * the actions of Aux_Started when it does. Each gating method compares a fresh evaluation with the
 * last one stored through its getter and setter pair. It reports TRUE only on a false-to-true
 * change, so a condition that stays true fires once. triggerT_Aux_Started checks the shared stop
 * flag in the processing result before and between every action. It increments the parent's
 * counter, runs the parent's map and then four local maps.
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

public abstract class BaseBeanTask_Execution extends BaseMonitoringContext implements BaseTask_Execution {

	/**
	 * Per-instance log source name; beanCount is appended so entries from different instances can
	 * be told apart, while the static logger and its message bundle are shared.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution:" + beanCount;
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.Global_Process_Monitor.20100428000000.mc.BaseBeanTask_Execution",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Edge-triggered gate over "not ended and has ended at least once". Example: stored FALSE,
	 * M_Has_Ended false, M_Aux_Has_Ended_At_Least_Once true gives current TRUE; it differs, so
	 * TRUE is stored and returned. A repeat call with the same values returns FALSE. If
	 * M_Has_Ended turns true, FALSE is stored, which re-arms the gate.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Retried() throws OMRuntimeException {
		try {
			XsBoolean currentEvaluation;
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Retried();
			if ( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Retried()",
							"previousEvaluation is " + previousEvaluation);

			// Each operand is reduced to a Java boolean before &&, so
			// getM_Aux_Has_Ended_At_Least_Once is only read when the context has not ended.
			currentEvaluation = XPathFunctionsAndOperators.fnBoolean
								(
									new XsBoolean
									(
										XPathFunctionsAndOperators.fnBoolean
										(
												XPathFunctionsAndOperators.fnNot(getM_Has_Ended())
										).toBoolean()
										&&
										XPathFunctionsAndOperators.fnBoolean
										(
											getM_Aux_Has_Ended_At_Least_Once()
										).toBoolean()
									)
								);

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Retried()",
						"currentEvaluation is " + currentEvaluation);

			// The stored value is replaced only when it changes, so the previous value always
			// holds the last distinct evaluation.
			if ( 	( currentEvaluation != null )				// current is not null and
					&&
					( previousEvaluation.toBoolean() != currentEvaluation.toBoolean())	// values differ
			)
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Retried()",
							"setting previousEvaluation to " + currentEvaluation);
				setLastEvaluationT_Aux_Retried(currentEvaluation);
				// A true-to-false change is recorded but reports FALSE, so only rising edges fire.
				if ( currentEvaluation.toBoolean() )
				// fire trigger value only if going from false to true
				{
					return XsBoolean.TRUE;
				}
				else
				{
					return XsBoolean.FALSE;
				}
			}
			else
			{
				return XsBoolean.FALSE;
			}
		} catch (Exception e) {
			// Callers see only OMRuntimeException: it passes through as is, and any other
			// exception from a getter or XPath function is wrapped.
			if ( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
	}

	/**
	 * Returns TRUE only when the gate fired and the run reached the end. It returns FALSE when the
	 * gate did not fire or the stop flag in ret was found set at any check. Failures in the
	 * counter or a map are handed to MCExceptionHandler rather than thrown, so one failing action
	 * does not skip the rest on its own.
	 */
	public XsBoolean triggerT_Aux_Started(List<SituationReference> situationList, List<SituationReference> terminateList, MCInstanceProcessingResult ret) throws OMRuntimeException {
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)", "Entry: MCIID="+getInstanceID());
				
		XsBoolean returnValue = XsBoolean.FALSE;
		
		// Checked before the gate is evaluated, so a stopped run leaves the stored gating state
		// untouched.
		if ( ret.isStopFurtherExecution() )
		{	
			if ( logger.isLoggable(WsLevel.FINER) )	
				logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID() + "  We're supposed to stop execution." );
			return XsBoolean.FALSE;
		}
		
		if ( evaluteGatingConditionT_Aux_Started().toBoolean() )
		{
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)",
					"MCIID=" + getInstanceID() + "Firing trigger : [TG] Task_Definition/Task_Execution/Aux_Started");		
			
			// [CE] If a processing instruction was set to not fire further, we exit here.
			if ( ret.isStopFurtherExecution() )
			{	
				if ( logger.isLoggable(WsLevel.FINER) )	
					logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID() + "  We're supposed to stop execution." );
				return XsBoolean.FALSE;
			}

			/*
			 *   Executing the Counter actions associated to the trigger.
			 */
			BaseTask_Definition owner = getParentMC();
			// The counter result is kept in a child result keyed by the parent's static metadata,
			// because the counter belongs to the parent context rather than to this one.
			MCInstanceProcessingResult mcInstanceProcessingResult = ret.getOrCreateChildMCInstanceProcessingResult(owner.getStaticMCInstanceMetadata());
			try {
				// Throwable is caught, so Errors are also routed to the handler along with the
				// counter's name, its identifier and the INCREMENT operation.
				owner.incrementC_Started();
			} catch (Throwable t) {
				CounterExecutionInformation executionInformation = new CounterExecutionInformation(mcInstanceProcessingResult.getMcInstanceExecutionInformation(),
						"Started", "Started", "incrementC_Started", "INCREMENT");
				MCExceptionHandler.handleCounterExecutionThrowable(getConfig(), t, executionInformation,
						mcInstanceProcessingResult, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// [CE] If a processing instruction was set to not fire further, we exit here.
			if ( ret.isStopFurtherExecution() )
			{	
				if ( logger.isLoggable(WsLevel.FINER) )	
					logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID() + "  We're supposed to stop execution." );
				return XsBoolean.FALSE;
			}

			/*
			 * Executing the Map actions associated to the trigger.
			 */	
			BaseTask_Definition mapOwner = getParentMC();
			MCInstanceProcessingResult mcInstanceProcessingResult1 = ret.getOrCreateChildMCInstanceProcessingResult(mapOwner.getStaticMCInstanceMetadata());
			try {
				// The parent's map receives this instance as well as the situation list, and its
				// failures are recorded against the parent's child result.
				mapOwner.fireMapMap_2055(situationList, this);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(mcInstanceProcessingResult1.getMcInstanceExecutionInformation(),
						"In Progress", "In_Progress", "fireMapMap_2055", "Started - Finished", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation,
						mcInstanceProcessingResult1, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// CE. If a processing instruction was set to not fire further, we exit here.
			if ( ret.isStopFurtherExecution() )
			{	
				if ( logger.isLoggable(WsLevel.FINER) )	
					logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID() + "  We're supposed to stop execution." );
				return XsBoolean.FALSE;
			}
			try {
				// The four local maps record failures in ret itself, not in a child result, since
				// their targets are this context's own fields. The expression passed to the
				// handler is only a description for the report.
				fireMapMap_1890(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Task Definition Identifier", "Task_Definition_Identifier", "fireMapMap_1890",
						"if ( fn:string-length(../Identifier) > 0 ) then ../Identifier else Task_Definition_Identifier",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
			}
	
			// CE. If a processing instruction was set to not fire further, we exit here.
			if ( ret.isStopFurtherExecution() )
			{	
				if ( logger.isLoggable(WsLevel.FINER) )	
					logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID() + "  We're supposed to stop execution." );
				return XsBoolean.FALSE;
			}
			try {
				fireMapMap_1908(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Task Definition Name", "Task_Definition_Name", "fireMapMap_1908",
						"if ( fn:string-length(../Name) > 0 ) then ../Name else Task_Definition_Name", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
			}
	
			// CE. If a processing instruction was set to not fire further, we exit here.
			if ( ret.isStopFurtherExecution() )
			{	
				if ( logger.isLoggable(WsLevel.FINER) )	
					logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID() + "  We're supposed to stop execution." );
				return XsBoolean.FALSE;
			}
			try {
				fireMapMap_1962(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Qualified Name", "Qualified_Name", "fireMapMap_1962", "../Qualified_Name", null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
			}
	
			// CE. If a processing instruction was set to not fire further, we exit here.
			if ( ret.isStopFurtherExecution() )
			{	
				if ( logger.isLoggable(WsLevel.FINER) )	
					logger.logp(WsLevel.FINER,LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)","Exit: MCIID="+this.getInstanceID() + "  We're supposed to stop execution." );
				return XsBoolean.FALSE;
			}
			try {
				fireMapMap_1963(situationList);
			} catch (Throwable t) {
				MapExecutionInformation executionInformation = new MapExecutionInformation(ret.getMcInstanceExecutionInformation(),
						"Top Level Task Qualified Name", "Top_Level_Task_Qualified_Name", "fireMapMap_1963",
						"if ( fn:string-length(../Qualified_Name) > 0 ) then ../Qualified_Name else Top_Level_Task_Qualified_Name",
						null);
				MCExceptionHandler.handleMapExecutionThrowable(getConfig(), t, executionInformation, ret,
						getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			// Reached even when some actions failed and were handled. No stop check follows the
			// last map, so a flag set while it runs does not change this TRUE.
			returnValue = XsBoolean.TRUE;
			
		}
		else
		{
			returnValue = XsBoolean.FALSE;
		}
		
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER, LOGGER_NAME, "triggerT_Aux_Started(List situationList, List terminateList)", "Exit: MCIID="+getInstanceID()+" retVal="+returnValue);
		
		return returnValue;

	}

	/**
	 * Same edge-triggered pattern as the Retried gate, but its condition is the constant TRUE.
	 */
	private XsBoolean evaluteGatingConditionT_Aux_Started() throws OMRuntimeException {
		try {
			XsBoolean currentEvaluation;
			XsBoolean previousEvaluation = getLastEvaluationT_Aux_Started();
			if ( logger.isLoggable(WsLevel.FINEST) )
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Started()",
							"previousEvaluation is " + previousEvaluation);

			// Since the current value is always TRUE, the gate fires only while the stored value
			// is not true. After the first firing, TRUE is stored and this method never stores
			// anything else, so later calls return FALSE unless the stored value is reset
			// elsewhere.
			currentEvaluation = XsBoolean.TRUE;

			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Started()",
						"currentEvaluation is " + currentEvaluation);

			if ( 	( currentEvaluation != null )				// current is not null and
					&&
					( previousEvaluation.toBoolean() != currentEvaluation.toBoolean())	// values differ
			)
			{
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, "evaluteGatingConditionT_Aux_Started()",
							"setting previousEvaluation to " + currentEvaluation);
				setLastEvaluationT_Aux_Started(currentEvaluation);
				if ( currentEvaluation.toBoolean() )
				// fire trigger value only if going from false to true
				{
					return XsBoolean.TRUE;
				}
				else
				{
					return XsBoolean.FALSE;
				}
			}
			else
			{
				return XsBoolean.FALSE;
			}
		} catch (Exception e) {
			// Same wrapping as the Retried gate: non-OM exceptions, such as a failure reading the
			// stored evaluation, surface as OMRuntimeException.
			if ( e instanceof OMRuntimeException ) {
				throw (OMRuntimeException)e;
			}
			else {
				throw new OMRuntimeException(e);
			}
		}
	}

}
